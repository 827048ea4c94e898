/*
 * Describes one food line of a submitted order as mutable fields that all start unset. Apart from
 * one Int flag, every field is a nullable string, so quantities, prices and flags are carried as
 * text rather than numbers.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit

class Food {
    var itemKey: String? = null
    var foodKey: String? = null
    var foodName: String? = null
    var takeMoney: String? = null
    var foodNumber: String? = null
    var foodPayPrice: String? = null
    var foodVipPrice: String? = null
    var foodProPrice: String? = null
    var foodRemark: String? = null
    var foodSendNumber: String? = null
    var unit:String? = null
    var unitAdjuvant:String? = null
    var unitAdjuvantNumber:String? = null
    var unitKey:String? = null
    var sendReason: String? = null
    var modifyReason: String? = null
    var makeStatus: String? = null
    var parentFoodFromItemKey: String? = null
    var allFoodRemark: String? = null

    /**
     * These flags are typed as nullable strings rather than booleans.
     */
    var isSetFood: String? = null
    var isTempFood: String? = null
    var isNeedConfirmFoodNumber: String? = null
    var isSFDetail: String? = null
    var isBatching: String? = null
    var isDiscount: String? = null
    /**
     * Unlike the other is-prefixed flags, this one is a non-null Int that defaults to 0.
     */
    var isCombinedFood: Int = 0
    var promotionCode: String? = null
    var promotionIDLst: String? = null
}
