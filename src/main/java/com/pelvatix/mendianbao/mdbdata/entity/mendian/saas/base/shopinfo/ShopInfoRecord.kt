/*
 * Stores the shop's profile in Realm: names, logo, address, phone, group and shop IDs,
 * multi-language name lists and second-screen advertising settings, with the advert image list
 * persisted only in its string form.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore

open class ShopInfoRecord : RealmObject(){

    var deviceCode: String? = null
    /**
     * 账套名称
     */
    var shopName: String? = null

    /**
     * 账套logo的URL
     */
    var logoUrl: String? = null
    /**
     * Logo图标
     */
    var brandLogoImg: String? = null
    /**
     * 屏保图片
     */
    var screen2AdImageLstStr: String? = null
    /**
     * Realm neither saves nor loads this property, so it is null on any object read back from
     * Realm unless set again; only screen2AdImageLstStr survives storage.
     */
    @Ignore
    var screen2AdImageLst: List<String>? = null


    // ----- 多语言支持 ------
    /**
     * 集团名称的多语言
     */
    var groupNameMutiLangs: RealmList<String>? = null

    /**
     * 店铺所在城市的多语言
     */
    var cityNameMutiLangs: RealmList<String>? = null

    /**
     * 账套名称（集团）的多语言
     */
    var shopNameMutiLangs: RealmList<String>? = null

    /**
     * 多语言支持
     * 店铺地址
     */
    var addressMutiLangs: RealmList<String>? = null

    /**
     * 金额抹零类型
     */
    var moneyWipeZeroType: Int = 0



    /**
     * IDs are kept as text, like groupID and shopID in LocalServerInfoResponse.Data, whereas
     * moneyWipeZeroType here is an Int against a String there, so copying it across takes a
     * conversion.
     */
    var groupID: String? = null
    var groupName: String? = null
    var shopID: String? = null

    var saasServer: String? = null
    var brandID: String? = null

    /**
     * 门店所在城市
     */
    var cityName: String? = null

    /**
     * 门店的地址
     */
    var address: String? = null

    /**
     * 电话
     */
    var tel: String? = null


    var operationMode: String? = null
    var kitchenPrintQuickModeAfterCheckouted: String? = null

    /**
     * WebSocket服务端口
     */
    var webSocketServerPort : String? = null

    /**
     * 屏2图片播放的时间间隔
     */
    var screen2AdImageIntervalTime: String? = null

    /**
     * 程序图片保存的目录
     */
    var imagePath: String? = null
}
