/*
 * Holds the outcome of looking up a food in a local order that may be modified, giving an error
 * code, a position and the food if there is one. The `from` factories of the other result types
 * copy its error and position.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel

/**
 * 读取本地可修改菜品的结果
 */
class GetLocalModifiableFoodResult(
    error: Int,
    position: Int,
    val orderFood: OrderFoodModel?
) : LocalOperationResult(error, position) {

    companion object {
        @JvmStatic fun forFoodNotFoundError(position: Int): GetLocalModifiableFoodResult {
            return GetLocalModifiableFoodResult(1, position, null)
        }

        /**
         * Keeps the food even though the error is 4, so callers can still inspect it.
         */
        @JvmStatic fun forFoodNotLocalModifiableError(
            position: Int,
            food: OrderFoodModel?
        ): GetLocalModifiableFoodResult {
            return GetLocalModifiableFoodResult(4, position, food)
        }

        @JvmStatic fun forSuccess(position: Int, food: OrderFoodModel?): GetLocalModifiableFoodResult {
            return GetLocalModifiableFoodResult(0, position, food)
        }
    }
}
