/*
 * Holds the result payload of a cloud member storing transaction: who acted and from where, the
 * card, the shop and time, amounts and the balances after it, QR code details and third-party
 * payment details. BaseResponse is given a nullable Data, and every property has a private setter
 * with no assignment in this file, so callers only read values that default to 0 or null.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class CloudMemberStoringRespEntity :
    BaseResponse<CloudMemberStoringRespEntity.Data?>() {
    class Data {

        /**
         * Identifiers, type codes and status values are Ints here, while
         * CloudMemberTransDetailRecord keeps the same kinds of fields as strings, so moving data
         * between the two needs a conversion.
         */
        var transID = 0
            private set
        var groupID = 0
            private set
        var operator: String? = null
            private set
        var action = 0
            private set
        var clientTypeName: String? = null
            private set
        var actionTime: String? = null
            private set
        var cardID = 0
            private set
        var cardNO: String? = null
            private set
        var transType = 0
            private set
        var clientIP: String? = null
            private set
        var transShopID = 0
            private set
        var transShopName: String? = null
            private set
        var transTime: String? = null
            private set
        var transWay = 0
            private set
        /**
         * Amounts and balances are nullable strings; an absent amount stays null rather than zero,
         * so compute with them only after a null check and a parse.
         */
        var consumptionAmount: String? = null
            private set
        var consumptionCanPointAmount: String? = null
            private set
        var discountAmount: String? = null
            private set
        var deductionMoneyAmount: String? = null
            private set
        var returnPointAmount: String? = null
            private set
        var transAfterPointBalance: String? = null
            private set
        var transAfterMoneyBalance: String? = null
            private set
        var transReceiptsTxt: String? = null
            private set
        var transRemark: String? = null
            private set
        var createTime: String? = null
            private set
        var qrcodeType: String? = null
            private set
        var qrcodeTxt: String? = null
            private set
        var saveMoneyAmount: String? = null
            private set
        var saveReturnMoneyAmount: String? = null
            private set
        var payableAmount: String? = null
            private set
        var payStatus = 0
            private set
        /**
         * The save_ group records how the stored amount was paid and settled; save_isSettled and
         * save_saveMoneySetID are strings even though payStatus above is an Int.
         */
        var save_pay_thirdPartyType: String? = null
            private set
        var save_pay_TransNo: String? = null
            private set
        var save_pay_thirdPartyName: String? = null
            private set
        var save_pay_thirdPartyAmount: String? = null
            private set
        var save_pay_HLLCashBalance: String? = null
            private set
        var save_pay_HLLReturnCashBalance: String? = null
            private set
        var save_pay_HLLCredit: String? = null
            private set
        var qrexpireTime: String? = null
            private set
        var save_isSettled: String? = null
            private set
        var save_saveMoneySetID: String? = null
            private set
        var eventID = 0
            private set
    }
}
