package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.exception

/**
 * 找不到应该有的食物
 */
data class FoodNotFoundException(var position: Int) : RuntimeException("Food not found at $position")
