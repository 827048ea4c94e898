/*
 * Describes one food item in an inventory food list, with codes, names, unit, type price and
 * confirm flags held as nullable read-only strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.foodlst

class FoodRecord {
    var defaultNumber: String? = null
        private set
    var foodCategoryName: String? = null
        private set
    var foodCode: String? = null
        private set
    var foodKey: String? = null
        private set
    var foodMnemonicCode: String? = null
        private set
    var foodName: String? = null
        private set
    var foodUnit: String? = null
        private set
    var isChecked: String? = null
        private set
    var isNeedConfirmCheckNum: String? = null
        private set
    var isNeedConfirmSubNum: String? = null
        private set
    var qianNumber: String? = null
        private set
    var typeFoodKey: String? = null
        private set
    var typeFoodName: String? = null
        private set
    var typeFoodPrice: String? = null
        private set
    var unit: String? = null
        private set
    var unitKey: String? = null
        private set
    /**
     * Unlike the other fields, the sub and check counts are vals fixed at "0", so every instance
     * reports zero for both.
     */
    val foodSubNum: String = "0"
    val foodCheckNum: String = "0"
}
