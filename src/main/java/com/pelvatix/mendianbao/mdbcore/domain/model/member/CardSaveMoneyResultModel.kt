package com.pelvatix.mendianbao.mdbcore.domain.model.member

/**
 * des  充值返回结果
 */

data class CardSaveMoneyResultModel(

        var transReceiptsTxt2: String? = null,
        var transReceiptsTxt: String? = null,
        var save_pay_thirdPartyName: String? = null,
        var transID: String? = null,
        var cardID: String? = null,
        var transShopName: String? = null,
        var cardNO: String? = null,
        var customerMobile: String? = null,
        var payStatus: Int = 0,
        var customerName: String? = null,
        var operator: String? = null,
        var linkOrderNo: String? = null
)
