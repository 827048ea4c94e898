/*
 * One table of a joined group, giving its order key, status and host flag as nullable Strings that
 * outside code can read but not set.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common

class UnionTablesRecord {
	var isHostTable: String? = null
		get
		private set
	var orderKey: String? = null
		get
		private set
	var tableName: String? = null
		get
		private set
	var tableStatus: String? = null
		get
		private set
}
