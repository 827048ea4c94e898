/*
 * Plain, non-persisted table summary in which every field, isRoom and person included, is a
 * nullable string.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table

class TableInfoRecord {
    var tableCode: String? = null

    var itemID: String? = null

    var isRoom: String? = null

    var person: String? = null

    var areaName: String? = null

    var tableName: String? = null

    var areaKey: String? = null
}
