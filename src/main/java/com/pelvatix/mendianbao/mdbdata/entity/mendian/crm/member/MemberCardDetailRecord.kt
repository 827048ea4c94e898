/*
 * Describes one member card with its balances, customer details, vouchers, promotions and tag IDs
 * as read-only properties. Every setter is private and no member of the class assigns anything, so
 * outside code can only read values, and anything other than the defaults must be written past the
 * Kotlin setter, for example reflectively. Compared with MemberByWechatCodeEntity it adds nested
 * records for promotions, discounts, card type, customer details and save-money sets, and gives
 * its lists element types.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class MemberCardDetailRecord {

    var areaCode: String? = null
        private set

    var canExePromotionList: List<CanExePromotionRecord>? = null
        private set

    var cardAdditionalInfo: CardAdditionalInfoRecord? = null
        private set

    var cardBalance: String? = null
        private set

    var cardDiscountParam: CardDiscountParamRecord? = null
        private set

    var cardID: String? = null
        private set

    var cardInterestListSize: String? = null
        private set

    var cardIsCanUsing: String? = null
        private set

    var cardLevelID: String? = null
        private set

    var cardLevelName: String? = null
        private set

    /**
     * Named cardLevelValidUntiDate here but cardLevelvaridUntiDate in MemberByWechatCodeEntity, so
     * name-based copying between them will not match; the same applies to the start date,
     * cardValidUntiDate and invoiceValue.
     */
    var cardLevelValidUntiDate: String? = null
        private set

    var cardLevelValidUntiStartDate: String? = null
        private set

    var cardNO: String? = null
        private set

    var cardNotCanUsingNotes: String? = null
        private set

    var cardPWD: String? = null
        private set

    var cardRemark: String? = null
        private set

    /**
     * Non-null Int defaulting to 0, so a status that was never set reads the same as an explicit
     * 0; the entity keeps this field as String? instead.
     */
    var cardStatus: Int = 0
        private set

    var cardTypeCrmParam: CardTypeCrmParamRecord? = null
        private set

    var cardTypeID: String? = null
        private set

    var cardTypeName: String? = null
        private set

    var cardValidUntiDate: String? = null
        private set

    var cashVoucherLst: List<CashVoucherRecord>? = null
        private set

    var createShopID: String? = null
        private set

    var createShopName: String? = null
        private set

    var createStamp: String? = null
        private set

    var creditAmount: String? = null
        private set

    var customerBirthday: String? = null
        private set

    var customerDetailInfo: CustomerDetailInfoRecord? = null
        private set

    var customerID: String? = null
        private set

    var customerMobile: String? = null
        private set

    var customerName: String? = null
        private set

    var customerPrnTxt: String? = null
        private set

    var customerPrnTxt2: String? = null
        private set

    var customerSex: String? = null
        private set

    var customerTagInfo: CustomerTagInfoRecord? = null
        private set

    var defaultPassword: String? = null
        private set

    var deposit: String? = null
        private set

    var exchangeVoucherLst: List<ExchangeVoucherRecord>? = null
        private set

    var faceID: String? = null
        private set

    var feature: String? = null
        private set

    var featureKey: String? = null
        private set

    var giveBalance: String? = null
        private set

    /**
     * Also a non-null Int defaulting to 0, unlike the String? groupID in MemberByWechatCodeEntity,
     * so copying between the two needs a conversion.
     */
    var groupID: Int = 0
        private set

    var invoiceValue: String? = null
        private set

    var lockMoney: String? = null
        private set

    var lockMoneyGive: String? = null
        private set

    var lockMoneySave: String? = null
        private set

    var moneyBalance: String? = null
        private set

    var payStatus: String? = null
        private set

    var pointBalance: String? = null
        private set

    var saveMoneySetIDs: String? = null
        private set

    var saveMoneySets: List<SaveMoneySetRecord>? = null
        private set

    var tagIDs: List<String>? = null
        private set

    var tips: String? = null
        private set

}
