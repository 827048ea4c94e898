/*
 * Holds one food line of an inventory check as nullable strings covering identity, category, unit,
 * counts and flags; each property has a private setter, so callers can only read it.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.catchfood

class CatchFoodRecord {
    var action: String? = null
        private set
    var foodCategoryKey: String? = null
        private set
    var foodCategoryName: String? = null
        private set
    /**
     * Counts and flags alike are strings, so callers must parse them and handle null.
     */
    var foodCheckNum: String? = null
        private set
    var foodCode: String? = null
        private set
    var foodKey: String? = null
        private set
    var foodName: String? = null
        private set
    var foodNumber: String? = null
        private set
    var foodSubNum: String? = null
        private set
    var isChecked: String? = null
        private set
    var isNeedConfirmCheckNum: String? = null
        private set
    var isNeedConfirmSubNum: String? = null
        private set
    var orderBy: String? = null
        private set
    var unit: String? = null
        private set
    var unitKey: String? = null
        private set
}
