/*
 * Collects the full parameter set of one card type: identity and group, display styling, SMS
 * templates and switches, point and deposit totals, validity, and nested level and save-money
 * lists. Every property is a nullable read-only val starting at null, so the class has only a
 * no-argument constructor and ordinary Kotlin code cannot change the values after construction.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class CardTypeParamsRecord {


    /**
     * These three names begin with capitals, unlike the camelCase used elsewhere, so anything
     * matching fields by name must use them exactly as written.
     */
    val SMSTemplateCheckMobile: String? = null
    val SMSTemplateMoneyChange: String? = null
    val SMSTemplateOpenCard: String? = null
    val action: String? = null
    val actionTime: Int? = null
    val cardBackgroundColor: String? = null
    val cardBackgroundImage: String? = null
    val cardForegroundColor: String? = null
    val cardTypeID: String? = null
    val cardTypeName: String? = null
    val cardUseShopRemark: String? = null
    val consumptionCount: String? = null
    val consumptionTotal: String? = null
    val createTime: Int? = null
    val crmChannelID: Int? = null
    val deductMoneyType: String? = null
    val deposit: String? = null
    val groupID: Int? = null
    val groupName: String? = null
    val isActive: String? = null
    /**
     * These flags are Strings here, while CardTypeCrmParamRecord types isActiveOnlineSaveMoney and
     * isPointCanPay as Int, so code reading both must convert.
     */
    val isActiveOnlineSaveMoney: String? = null
    val isDefaultCardType: String? = null
    val isMoneyChangeSendSMS: String? = null
    val isOpenCardSendSMS: String? = null
    val isPointCanPay: String? = null
    val isRechargeShopSettle: String? = null
    val lastTransTime: String? = null
    val logoImage: String? = null
    val onlineSaveMoneySettleUnitID: String? = null
    val openFeeLst: String? = null
    val periodOfValidity: String? = null
    val pointClearDate: String? = null
    val pointExchangeRate: String? = null
    val pointGetTotal: String? = null
    val regCustomerFromPay: String? = null
    val regFromLimit: String? = null
    val saveMoneyTotal: String? = null
    val setUseShop: String? = null
    val transSafeLevel: String? = null
    val vipPriceSwitch: String? = null
    val vipServiceRemark: String? = null
    val vipServiceTel: String? = null
    val switchLevelType: String? = null
    /**
     * Both lists are nullable, so callers must handle null separately from an empty list.
     */
    val cardLevelList: List<CardLevelListRecord>? = null
    val saveMoneySetList: List<SaveMoneySetRecord>? = null
}
