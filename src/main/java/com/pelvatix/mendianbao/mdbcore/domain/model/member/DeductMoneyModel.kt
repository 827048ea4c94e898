package com.pelvatix.mendianbao.mdbcore.domain.model.member

/**
 * des 会员卡扣金额
 */

data class DeductMoneyModel(

        var transID: String? = null,
        var cardNO: String? = null,
        var transReceiptsTxt: String? = null,
        var transReceiptsTxt2: String? = null
)
