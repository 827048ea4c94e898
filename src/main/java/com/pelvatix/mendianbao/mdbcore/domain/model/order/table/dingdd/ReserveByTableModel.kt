/*
 * Holds one table reservation's details as nullable strings, and turns the comma-joined table
 * names into a list of names.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd

import android.text.TextUtils

class ReserveByTableModel(
    var tableNames: String? = null,
    var saasOrderKey: String? = null,
    var gender: String? = null,
    var mealTime: String? = null,
    var orderID: String? = null,
    var orderStatus: String? = null,
    var tableIDs: String? = null,
    var telephone: String? = null,
    var people: String? = null,
    var customerName: String? = null,
    var operator: String? = null,
    var itemID: String? = null,
    var favor: String? = null,
    var deposit: String? = null,
    var company: String? = null,
    var salesPerson: String? = null,
    var arrivedTableNames: String? = null
) {

    /**
     * A null table name is treated as an empty name.
     */
    fun tableNameLst(): List<String> {
        // Only a non-empty value that contains a comma is split, so a single name or an empty
        // string falls through to the else branch.
        if (!TextUtils.isEmpty(tableNames) && tableNames!!.contains(",")) {
            // Parts are neither trimmed nor filtered, so "A1, B2," gives "A1", " B2" and an empty
            // last entry.
            return tableNames!!.split(",")
        } else {
            // A single table name is wrapped as-is; null becomes ""
            return listOf(tableNames ?: "")
        }
    }
}
