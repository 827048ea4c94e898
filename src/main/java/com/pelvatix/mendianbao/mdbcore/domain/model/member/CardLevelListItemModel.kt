/*
 * Serializable description of one member card level with its sort order, level switching
 * thresholds, and discount and points rates. Numeric fields default to 0 and text to null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

import java.io.Serializable
import java.math.BigDecimal

class CardLevelListItemModel : Serializable {
    var groupID: String? = null
    var cardTypeID: String? = null
    var cardLevelID: String? = null
    var cardLevelName: String? = null
    var levelSort: Int = 0
    var isDefaultLevel: Boolean = false
    var switchLevelUpPoint: Int = 0
    var switchLevelDownPoint: Int = 0
    var switchLevelUpTime: Int = 0
    var switchLevelDownTime: Int = 0
    /**
     * Here discountRate is the BigDecimal and discountRange the Boolean, the reverse of
     * CardDiscountParamModel.
     */
    var discountRate: BigDecimal? = null
    var pointRate: BigDecimal? = null
    var description: String? = null
    var operator: String? = null
    var isCreditCustomer: Int = 0
    var isVipPrice: Boolean = false
    var discountRange: Boolean = false
    var discountDescription: String? = null
    var isActive: Boolean = false
}
