/*
 * Describes one member card transaction as a flat record: customer and card, shop and time, amount
 * and point changes, balances after the transaction, credit and gift-balance payments, and top-up
 * payment details in the save_ group. Unlike the response entities it is not wrapped in
 * BaseResponse, and every property, including IDs, amounts and flags, is a nullable String. All
 * setters are private and nothing here assigns them, so readers get null for any value that was
 * never filled.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class CloudMemberTransDetailRecord {

    /**
     * IDs are strings here but Ints in CloudMemberStoringRespEntity.Data, so matching records
     * across the two needs a conversion.
     */
    var transID: String? = null
        private set
    var groupID: String? = null
        private set
    var operator: String? = null
        private set
    var action: String? = null
        private set
    var clientTypeName: String? = null
        private set
    var actionTime: String? = null
        private set
    var cardID: String? = null
        private set
    var cardNO: String? = null
        private set
    var customerName: String? = null
        private set
    var customerMobile: String? = null
        private set
    var customerSex: String? = null
        private set
    var customerSexName: String? = null
        private set
    var cardLevelID: String? = null
        private set
    var cardLevelName: String? = null
        private set
    var cityID: String? = null
        private set
    var cityName: String? = null
        private set
    var transType: String? = null
        private set
    var transTypeName: String? = null
        private set
    var transShopID: String? = null
        private set
    var transShopName: String? = null
        private set
    var transTime: String? = null
        private set
    var transWay: String? = null
        private set
    var consumptionAmount: String? = null
        private set
    var consumptionCanPointAmount: String? = null
        private set
    var discountAmount: String? = null
        private set
    var deductionPointAmount: String? = null
        private set
    var deductionGiftAmount: String? = null
        private set
    var deductionMoneyAmount: String? = null
        private set
    /**
     * The abs values sit beside the signed pointChange and moneyChange; the class stores both as
     * given and derives neither from the other.
     */
    var absPointChange: String? = null
        private set
    var pointChange: String? = null
        private set
    var returnPointAmount: String? = null
        private set
    var absMoneyChange: String? = null
        private set
    var moneyChange: String? = null
        private set
    var cashMoneyChange: String? = null
        private set
    var giveMoneyChange: String? = null
        private set
    var transAfterPointBalance: String? = null
        private set
    var transAfterMoneyBalance: String? = null
        private set
    var transAfterGiveBalance: String? = null
        private set
    var creditPay: String? = null
        private set
    var pay4creditByCash: String? = null
        private set
    var pay4creditByGiven: String? = null
        private set
    var giveBalancePay: String? = null
        private set
    /**
     * Properties ending in Sum are stored alongside their single-transaction counterparts; nothing
     * in this class computes them, so their agreement depends entirely on how the record was
     * filled.
     */
    var giveBalancePaySum: String? = null
        private set
    var transReceiptsTxt: String? = null
        private set
    var transRemark: String? = null
        private set
    var createTime: String? = null
        private set
    /**
     * The formatted ID and time are separate strings from transID and transTime; no code here
     * derives one from the other.
     */
    var transIDFormat: String? = null
        private set
    var transTimeFormat: String? = null
        private set
    var eventID: String? = null
        private set
    var posOrderNo: String? = null
        private set
    var linkOrderNo: String? = null
        private set
    var cancelStatus: String? = null
        private set
    var clientIP: String? = null
        private set

    var deductionPointMoneyAmount: String? = null
        private set
    var transAfterMoneyBalanceSum: String?= null
        private set
    var saveMoneyAmountSum: String?= null
        private set
    var saveReturnMoneyAmount: String?= null
        private set
    var saveMoneyAmount: String? = null
        private set
    var save_pay_TransNo: String? = null
        private set
    var save_pay_thirdPartyType: String? = null
        private set
    var save_pay_thirdPartyAmount: String? = null
        private set
    var save_pay_HLLReturnCashBalance: String? = null
        private set
    var save_pay_HLLCashBalance: String? = null
        private set
    var save_pay_HLLCredit: String? = null
        private set
    var save_isSettled: String? = null
        private set
    /**
     * save_settledTime appears in this record but has no counterpart in
     * CloudMemberStoringRespEntity.Data, so a settled time is available only from detail records.
     */
    var save_settledTime: String? = null
        private set
    var save_pay_thirdPartyName: String? = null
        private set
    var save_saveMoneySetID: String? = null
        private set

}
