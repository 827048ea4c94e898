/*
 * Reports a change to a food's quantity, and it can only be built through the companion factories.
 * The sold-out case fixes error 2, position -1 and count 0, but it keeps the old quantity and the
 * remaining amount for the caller.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result

import java.math.BigDecimal

/**
 * 修改菜品数量结果
 */
class ModifyFoodQuantityResult private constructor(
    error: Int,
    position: Int,
    val count: Int,
    val oldQuantity: BigDecimal?,
    val remaining: BigDecimal?
) : LocalOperationResult(error, position) {

    companion object {
        /**
         * Count is 1 even though no quantity changed; only the error and position come from the
         * lookup, and both quantities stay null.
         */
        @JvmStatic fun from(getFoodResult: GetLocalModifiableFoodResult): ModifyFoodQuantityResult {
            return ModifyFoodQuantityResult(getFoodResult.error, getFoodResult.position, 1, null, null)
        }

        @JvmStatic fun forSoldOutError(
            oldQuantity: BigDecimal?,
            remaining: BigDecimal?
        ): ModifyFoodQuantityResult {
            return ModifyFoodQuantityResult(2, -1, 0, oldQuantity, remaining)
        }

        @JvmStatic fun forModifySuccess(
            position: Int,
            count: Int,
            oldQuantity: BigDecimal?,
            remaining: BigDecimal?
        ): ModifyFoodQuantityResult {
            return ModifyFoodQuantityResult(0, position, count, oldQuantity, remaining)
        }
    }
}
