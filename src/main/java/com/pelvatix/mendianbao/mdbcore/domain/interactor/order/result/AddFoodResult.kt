/*
 * Describes the outcome of adding foods to a local order, and the private constructor means it can
 * only be built through the companion factories. `from` copies the error and position of a food
 * lookup, with no foods and a null remaining, while the food factories use error 0.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel
import java.math.BigDecimal

/**
 * 添加菜品至本地订单结果
 */
class AddFoodResult private constructor(
    error: Int,
    position: Int,
    var foods: List<OrderFoodModel>,
    var remaining: BigDecimal?
) : LocalOperationResult(error, position) {

    companion object {

        @JvmStatic fun from(getFoodResult: GetLocalModifiableFoodResult): AddFoodResult {
            return AddFoodResult(getFoodResult.error, getFoodResult.position, emptyList(), null)
        }

        @JvmStatic fun forSoldOutError(remaining: BigDecimal?): AddFoodResult {
            return AddFoodResult(2, -1, emptyList(), remaining)
        }

        @JvmStatic fun forFood(position: Int, food: OrderFoodModel, remaining: BigDecimal?): AddFoodResult {
            return AddFoodResult(0, position, listOf(food), remaining)
        }

        @JvmStatic fun forFoods(position: Int, foods: List<OrderFoodModel>, remainingQuantity: BigDecimal?): AddFoodResult {
            return AddFoodResult(0, position, foods, remainingQuantity)
        }

    }

    /**
     * Null when `foods` is empty, otherwise its first element; `foods` is a var, so this follows
     * any later reassignment.
     */
    val firstFood
        get() = if (foods.isEmpty()) null else foods[0]

}
