/*
 * Holds a mutable record of member, card and customer fields whose properties all start as null
 * and can be read or assigned by any caller. Amounts, dates, IDs and statuses are all kept as
 * nullable text, so callers parse them and handle null themselves.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class MemberByWechatCodeEntity {
    var areaCode: String? = null
    var cardBalance: String? = null
    var cardID: String? = null
    var cardInterestListSize: String? = null
    var cardIsCanUsing: String? = null
    var cardLevelID: String? = null
    var cardLevelName: String? = null
    var cardLevelvaridUntiDate: String? = null
    var cardLevelvaridUntiStartDate: String? = null
    var cardNO: String? = null
    var cardNotCanUsingNotes: String? = null
    var cardPWD: String? = null
    var cardRemark: String? = null
    var cardStatus: String? = null
    var cardTypeID: String? = null
    var cardTypeName: String? = null
    var cardvaridUntiDate: String? = null
    /**
     * Elements are typed as Any, so readers must cast each entry themselves; the same holds for
     * exchangeVoucherLst and tagIDs.
     */
    var cashVoucherLst: List<Any>? = null
    var createShopID: String? = null
    var createShopName: String? = null
    var createStamp: String? = null
    var creditAmount: String? = null
    var customerBirthday: String? = null
    var customerID: String? = null
    var customerMobile: String? = null
    var customerName: String? = null
    var customerPrnTxt: String? = null
    var customerPrnTxt2: String? = null
    var customerSex: String? = null
    /**
     * The only nested object here; it stays null unless assigned, so readers need a null check
     * before touching its fields.
     */
    var customerTagInfo: CustomerTagInfoEntity? = null
    var deposit: String? = null
    var exchangeVoucherLst: List<Any>? = null
    var faceID: String? = null
    var feature: String? = null
    var featureKey: String? = null
    var giveBalance: String? = null
    var groupID: String? = null
    var invoicevarue: String? = null
    var lockMoney: String? = null
    var lockMoneyGive: String? = null
    var lockMoneySave: String? = null
    var moneyBalance: String? = null
    var payStatus: String? = null
    var pointBalance: String? = null
    var saveMoneySetIDs: String? = null
    var tagIDs: List<Any>? = null
    var tips: String? = null
}
