/*
 * Serializable print entry holding content, target printer key and copy count, all mutable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common

import java.io.Serializable

data class OrderPrintItemModel(
  var copies: Int = 0,
  var printContent: String? = null,
  var printerKey: String? = null
) : Serializable
