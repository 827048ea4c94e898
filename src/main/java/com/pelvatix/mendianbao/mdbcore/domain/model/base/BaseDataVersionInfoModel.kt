/*
 * Mutable holder of four nullable strings, all null by default, with no behaviour of its own. The
 * companion keeps seventeen string constants, each a distinct three-digit code whose name ties it
 * to a kind of base data.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base

class BaseDataVersionInfoModel {
    var msgType: String? = null
    var localLastUpdateTime: String? = null
    var baseTypeName: String? = null
    var lastUpdateTime: String? = null

    /**
     * The codes are strings, so any comparison against msgType is done as text, not as numbers.
     */
    companion object {
        const val MSG_TYPE_SHOP_INFO = "401"//店铺信息
        const val MSG_TYPE_DEPARTMENT = "450"//部门信息
        const val MSG_TYPE_FOOD = "410"//菜品下载
        const val MSG_TYPE_E_MENU = "402"//电子菜单
        const val MSG_TYPE_TABLE = "430"//桌台下载
        const val MSG_TYPE_ORDER_NOTE = "412"//订单备注下载
        const val MSG_TYPE_PERSONNEL = "440"//人员信息下载
        const val MSG_TYPE_PAY_SUBJECT = "460"//支付科目下载
        const val MSG_TYPE_CHANNEL = "470"//渠道下载
        const val MSG_TYPE_KITCHEN_PRINTER = "485"
        const val MSG_TYPE_DISCOUNT_RULE = "484"
        const val MSG_TYPE_SHOP_PARAM = "482"
        const val MSG_TYPE_STATION_PARAM = "483"
        const val MSG_TYPE_TIME = "481"
        const val MSG_TYPE_PAY_TYPE = "486"
        const val MSG_TYPE_PRINTER_LIST = "487"
        const val MSG_TYPE_THIRD_PARTY_PAYMENT = "488"
    }

}
