/*
 * Plain holder of a member card top-up result: payment status, card, customer, linked order and
 * receipt text. Unlike the other member models here, it does not implement Serializable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

/**
 * <会员卡充值信息类>
 *
 */
class CardSaveMoneyModel {
    var payStatus: Int = 0
    var cardID: String? = null
    var cardNO: String? = null
    var transID: String? = null
    var customerName: String? = null
    var customerMobile: String? = null
    var linkOrderNo: String? = null
    var operator: String? = null
    var transReceiptsTxt2: String? = null
    var transShopName: String? = null
    var save_pay_thirdPartyName: String? = null
    var transReceiptsTxt: String? = null
}
