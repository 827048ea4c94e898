/*
 * Holds one food line of an order as read-only text: every property has a private setter and no
 * method writes them, so values stay null unless set directly.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

class FoodLstRecord {
    var fromSequenceID: String? = null
        private set
    var foodName: String? = null
        private set
    var foodCategoryName: String? = null
        private set
    var foodUnit: String? = null
        private set
    /**
     * Prices, count and totals are strings, so any sum or comparison needs a null check and
     * parsing first.
     */
    var price: String? = null
        private set
    var vipPrice: String? = null
        private set
    var count: String? = null
        private set
    var payPrice: String? = null
        private set
    var payTotal: String? = null
        private set
    var reducePrice: String? = null
        private set
    var isDiscount: String? = null
        private set
    var sequenceID: String? = null
        private set
    var isGift: String? = null
        private set
    var mark: String? = null
        private set
    var isSetFood: String? = null
        private set
    var orderTime: String? = null
        private set
    var executeHistories: List<Any>? = null//不确定类型
        private set
}
