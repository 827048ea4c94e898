/*
 * Response whose payload is a list of card records tied to a table, each giving card type and
 * level, the customer, the balances and the shop and area it belongs to.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.info

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class TableCrmInfoResponse : BaseResponse<@JvmSuppressWildcards List<TableCrmInfoResponse.Data>>() {

    /**
     * One row per card; every field is a nullable string, so callers parse balances themselves and
     * handle absent values.
     */
    class Data {
        var actionTime: String? = null
        var areaID: String? = null
        var areaName: String? = null
        var cardBalance: String? = null
        var cardLevelID: String? = null
        var cardLevelName: String? = null
        var cardNO: String? = null
        var cardTypeID: String? = null
        var cardTypeName: String? = null
        var createTime: String? = null
        var customerName: String? = null
        var giveBalance: String? = null
        var groupID: String? = null
        var itemID: String? = null
        var moneyBalance: String? = null
        var pointBalance: String? = null
        var shopID: String? = null
        var tableID: String? = null
        var tableName: String? = null
    }
}
