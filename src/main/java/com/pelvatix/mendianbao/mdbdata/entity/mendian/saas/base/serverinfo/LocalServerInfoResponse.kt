/*
 * Models the local server's response: BaseResponse is parameterized with the nested Data class,
 * whose properties carry shop, group, delivery-platform switches, cloud connection and local
 * printer settings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.serverinfo

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class LocalServerInfoResponse : BaseResponse<LocalServerInfoResponse.Data>() {

    /**
     * Every property is a read-only String that defaults to null, so Kotlin code cannot assign it
     * and values can only arrive through reflection-based parsing; flags such as meituanShopIsOpen
     * or IsShopReged stay text, so callers compare strings rather than booleans.
     */
    class Data {
        val appPath: String? = null
        val tel: String? = null
        val submitOrderCheckCode: String? = null
        val apiAPIHost: String? = null
        // 首字母大写的字段名与接口返回的键名保持一致
        val IsShopReged: String? = null
        val meituanShopIsOpen: String? = null
        val commitSafeLevel: String? = null
        val address: String? = null
        val groupID: String? = null
        val elemeShopIsOpen: String? = null
        val appVersionNo: String? = null
        val shoppingMallName: String? = null
        val shopBizMode: String? = null
        val shopCityName: String? = null
        val groupName: String? = null
        val shopID: String? = null
        val serviceFeatures: String? = null
        val CloudHostConnectionStatus: String? = null
        val IsRevMsgFormAPIHost: String? = null
        val shopName: String? = null

        val moneyWipeZeroType: String? = null
        val shoppingMallInterfaceIsActive: String? = null
        val HttpServerComputerName: String? = null
        val HttpServerSysDateTimeFormatStr: String? = null
        val LocalSitePrinterPortType: String? = null
        val LocalSitePrinterPortName: String? = null
        val LocalSitePrinterPageSize: String? = null
        val cloudPusherStatus: String? = null
    }
}
