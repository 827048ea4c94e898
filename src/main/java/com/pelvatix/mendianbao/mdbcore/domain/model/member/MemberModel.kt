/*
 * Holds a member card's profile, balances, discount and point settings, voucher lists and
 * member-day rules as one mutable record with no behaviour of its own, so callers read and assign
 * its properties directly. It implements Serializable, so for a populated instance to be written
 * out by Java serialization, each non-null value it holds must be serializable too, including the
 * VoucherModel elements of the three lists. Every reference property starts as null and the
 * primitives start at 0 or false, so a new instance carries no data until it is filled in.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

import java.io.Serializable
import java.math.BigDecimal

class MemberModel : Serializable {
    var cardTypeName: String? = null
    var cardID: String? = null
    var mpID: String? = null
    var userID: String? = null
    var userName: String? = null
    /**
     * Defaults to 0, so an unassigned value cannot be told apart from an explicit 0.
     */
    var userSex: Int = 0
    var userMobile: String? = null
    var photoImage: String? = null
    var customerBirthday: String? = null
    /**
     * A BigDecimal, while the shop-level rates below are plain Strings that callers must parse
     * themselves.
     */
    var discountRate: BigDecimal? = null
    var shopDiscountRate: String? = null
    var shopPointRate: String? = null
    var cardPWD: String? = null
    var cardNo: String? = null
    var cardKey: String? = null
    var cardIsCanUsing: String? = null
    var cardNotCanUsingNotes: String? = null
    var consumptionTotal: String? = null
    var consumptionCount: String? = null
    var isVIPPrice: Boolean = false
    var switchDynamicPWD: String? = null
    var cashVoucherLst: List<VoucherModel>? = null
    var parentCardGiftDetailsJson: String? = null
    var exchangeVoucherLst: List<VoucherModel>? = null
    var branchGiveMoneyTotal: String? = null
    var branchCardCount: String? = null
    var dynamicPWD: String? = null
    var cardInterestList: List<VoucherModel>? = null
    var cardInterestListSize: String? = null
    var memberDayIsActive: String? = null
    var saveMoneySetIDs: String? = null
    var isMobileCard: Boolean = false
    var cardPointAsMoney: String? = null
    var cardCreditAmount: String? = null
    /**
     * These three balances stay null until set, so arithmetic on them needs a null check first.
     */
    var cardBalance: BigDecimal? = null
    var cardPointBalance: BigDecimal? = null
    var cardCashBalance: BigDecimal? = null
    var cardGiveBalance: String? = null
    var customerPrnTxt: String? = null
    var customerPrnTxt2: String? = null
    var createShopName: String? = null
    var createTime: String? = null
    var lastConsumeTime: String? = null
    var memberDay: String? = null
    var memberDayCycle: String? = null
    var memberDayDiscountType: String? = null
    var memberDayDiscountRate: String? = null
    var memberDayPointType: String? = null
    var memberDayPointRate: String? = null
    var memberDayFuture: String? = null

    var pointRate: String? = null
    var vipPriceSwitch: String? = null

    var pointRulesRemark: String? = null

    var transSafeLevel: String? = null

    var mobileIsCardID: String? = null

    var discountRange: String? = null

    var branchPointTotal: String? = null

    var pointAsMoneyRate: BigDecimal? = null

    var branchGiftCount: String? = null

    var branchGiftValueTotal: String? = null

}
