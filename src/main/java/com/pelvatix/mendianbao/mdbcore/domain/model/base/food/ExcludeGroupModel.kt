/*
 * Holds a taste-making group's name, ID and special flag, each defaulting to an empty string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food

// 口味做法组
data class ExcludeGroupModel(
    val batchingFoodTagName: String? = "", //口味做法组名称
    val batchingFoodTagID: String? = "", //口味做法组ID
    val isTasteMakingGroup: String? = ""//口味做法组特殊字段
) {
    /**
     * Joins ID then name with no separator, so ID "7" and name "Spicy" give "7Spicy"; a null field
     * appears as the text "null".
     */
    fun renderTagIDAndName(): String {
        return batchingFoodTagID + batchingFoodTagName;
    }

}
