package com.pelvatix.mendianbao.mdbcore.domain.model.member

import java.math.BigDecimal

/**
 * 根据微信码查会员 Model
 *
 */
data class MemberByWechatCodeModel(
    var areaCode: String? = "",
    val cardBalance: BigDecimal?,
    val cardID: String? = "",
    val cardInterestListSize: Int?,
    val cardIsCanUsing: Boolean,
    val cardLevelID: String? = "",
    val cardLevelName: String? = "",
    val cardLevelValidUntiDate: String? = "",
    val cardLevelValidUntiStartDate: String? = "",
    val cardNO: String? = "",
    val cardNotCanUsingNotes: Boolean,
    val cardPWD: String? = "",
    val cardRemark: String? = "",
    val cardStatus: Int,
    val cardTypeID: String? = "",
    val cardTypeName: String? = "",
    val cardValidUntiDate: String? = "",
    val cashVoucherLst: List<Any?>? = null,
    val createShopID: String? = "",
    val createShopName: String? = "",
    val createStamp: String? = "",
    val creditAmount: BigDecimal,
    val customerBirthday: String? = "",
    val customerID: String? = "",
    val customerMobile: String? = "",
    val customerName: String? = "",
    val customerPrnTxt: String? = "",
    val customerPrnTxt2: String? = "",
    val customerSex: String? = "",
    val customerTagInfo: CustomerTagInfoModel? = null,
    val deposit: String? = "",
    val exchangeVoucherLst: List<Any?>? = null,
    val faceID: String? = "",
    val feature: String? = "",
    val featureKey: String? = "",
    val giveBalance: BigDecimal,
    val groupID: String? = "",
    val invoiceValue: BigDecimal,
    val lockMoney: BigDecimal,
    val lockMoneyGive: BigDecimal,
    val lockMoneySave: BigDecimal,
    val moneyBalance: BigDecimal,
    val payStatus: Int,
    val pointBalance: BigDecimal,
    val saveMoneySetIDs: String? = "",
    val tagIDs: List<Any?>? = null,
    val tips: String? = null
)
