/*
 * Holds the order payload that carries its food lines along with table, channel, customer and
 * print settings. Every field is a nullable string except foodLst, which is a nullable list of
 * Food.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit

class OrderJson {
    var allFoodRemark: String? = null
    var printWay: String? = null
    var printerPageSize: String? = null
    /**
     * Stays null until it is set, since there is no empty-list default.
     */
    var foodLst: List<Food>? = null
    var areaName: String? = null
    var channelName: String? = null
    var tableName: String? = null
    var channelKey: String? = null
    var person: String? = null
    var userName: String? = null
    var userSex: String? = null
    var userMobile: String? = null
    var userAddress: String? = null
    var isReturnPrintContent: String? = null
    var orderRemark: String? = null
    var orderSubType: String? = null
    var saasOrderKey: String? = null
    var saasOrderRemark: String? = null

    var FJZFlag: String? = null
}
