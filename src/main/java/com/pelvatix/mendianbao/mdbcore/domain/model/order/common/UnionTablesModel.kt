/*
 * Row for one table in a joined-table order; only select is mutable, so it can be toggled in
 * place.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common

data class UnionTablesModel(
  val orderKey: String? = null,
  val isHostTable: Boolean = false,
  val tableStatus: String? = null,
  val tableName: String? = null,
  var select: Boolean = false
)
