/*
 * Holds a discount rate with food category keys and exception food keys, each a single string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule

import java.math.BigDecimal

data class DiscountRangeFoodCategoryKeyModel(
        var mDiscountRate: BigDecimal? = null,
        var mExceptionFoodKeyLst: String? = null,
        var mFoodCategoryKeyLst: String? = null
)
