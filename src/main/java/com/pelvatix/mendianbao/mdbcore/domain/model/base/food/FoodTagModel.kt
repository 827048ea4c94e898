/*
 * Holds a food tag's name, type, description, shop and group IDs, audit fields and visibility
 * flags, plus an optional list of per-food relations that each carry a join flag, count and sort
 * index.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food

import java.math.BigDecimal

class FoodTagModel {
    var action: String? = null
    var actionTime: String? = null
    var active: Boolean = false
    var createBy: String? = null
    var createTime: String? = null
    var foodCount: BigDecimal? = null
    var foodIDs: String? = null
    var foodTagRelates: List<FoodTagRelatesModel>? = null
    var groupID: String? = null
    /**
     * Reading itemId before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var itemId: String
    var paramsJson: String? = null
    var shopID: String? = null
    var tagDesc: String? = null
    var tagName: String? = null
    var tagType: String? = null
    var userVisible: Boolean = false

    /**
     * Nested, not inner, so it keeps no reference to an enclosing FoodTagModel.
     */
    class FoodTagRelatesModel {
        var foodID: String? = null
        var isJoin: Boolean = false
        var relateCount: BigDecimal? = null
        var sortIndex: Int = 0
    }

}
