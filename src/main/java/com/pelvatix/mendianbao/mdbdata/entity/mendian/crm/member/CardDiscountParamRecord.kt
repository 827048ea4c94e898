/*
 * Discount and point parameters of a card: card and shop rates, points as money, a deduction cap,
 * VIP price flags and remarks.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class CardDiscountParamRecord {
    var cardPointAsMoney: String? = null
    var cardPrivilegeRemark: String? = null
    var discountRange: String? = null
    var discountRate: String? = null
    var interestDiscountRate: String? = null
    /**
     * The VIP price flags are strings, not Booleans, so compare their text rather than treating
     * them as true or false.
     */
    var isInterestVipPrice: String? = null
    var isViPPrice: String? = null
    var notEnoughLevel: String? = null
    var notEnoughLevelBalanceLimit: String? = null
    var pointMaxDeductAmount: String? = null
    var pointRate: String? = null
    var pointRulesRemark: String? = null
    var shopDiscountRate: String? = null
    var shopPointRate: String? = null
    var specialPriceShare: String? = null
}
