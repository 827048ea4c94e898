/*
 * Describes removing foods from a local order, and it can only be built by its factories; every
 * failure factory gives an empty `removedFoods` list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel

/**
 * 移除菜品结果
 */
class RemoveFoodResult private constructor(
    error: Int,
    position: Int,
    val removedFoods: List<OrderFoodModel>
) : LocalOperationResult(error, position) {

    companion object {
        /**
         * Copies the lookup's error and position as they are, so a lookup with code 0 gives a
         * success with nothing removed.
         */
        @JvmStatic fun from(getFoodResult: GetLocalModifiableFoodResult): RemoveFoodResult {
            return RemoveFoodResult(getFoodResult.error, getFoodResult.position, listOf())
        }

        @JvmStatic fun forSuccess(
            position: Int,
            removedFoods: List<OrderFoodModel>
        ): RemoveFoodResult {
            return RemoveFoodResult(0, position, removedFoods)
        }

        /**
         * Uses error 4, the same code that `GetLocalModifiableFoodResult` gives a food that is not
         * locally modifiable.
         */
        @JvmStatic fun forOperationNotAllowed(
            position: Int
        ): RemoveFoodResult {
            return RemoveFoodResult(4, position, listOf())
        }
    }
}
