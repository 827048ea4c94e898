/*
 * Data payload of a balance deduction response: card and customer identity, amounts charged, and
 * money and point balances after the transaction. It also carries the transaction ID and two
 * receipt texts, all read-only from outside.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class DeductMoneyEntity : BaseResponse<DeductMoneyEntity.Data>() {
    class Data {
        var cardID: String? = null
            private set
        var cardNO: String? = null // 卡号
            private set
        var creditPay // 挂账金额
                = 0.0
            private set
        var customerMobile: String? = null
            private set
        var customerName: String? = null
            private set
        /**
         * Amounts are Double with 0.0 defaults, so an absent amount cannot be told apart from
         * zero, and values carry binary floating-point rounding.
         */
        var deductionMoneyAmount = 0.0
            private set
        var giveBalancePay // 赠送金额
                = 0.0
            private set
        var groupID = 0
            private set
        var transAfterMoneyBalance // 余额
                = 0.0
            private set
        var transAfterPointBalance = 0.0
            private set
        var transID: String? = null
            private set
        var transReceiptsTxt: String? = null
            private set
        var transReceiptsTxt2: String? = null
            private set
    }


}
