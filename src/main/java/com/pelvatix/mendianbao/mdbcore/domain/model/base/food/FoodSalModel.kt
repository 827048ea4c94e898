/*
 * Holds two nullable lists of food IDs, the sell-only ones and the sold-out ones.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food

class FoodSalModel {
    var showFoodIDs: List<String>? = null // 仅售ID
    var hideFoodIDs: List<String>? = null // 沽清ID
}
