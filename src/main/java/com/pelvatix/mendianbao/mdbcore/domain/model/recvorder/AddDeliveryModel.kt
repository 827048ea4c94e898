/*
 * Immutable pair of delivery distance and fee, both nullable but defaulting to 0.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder

data class AddDeliveryModel (
    // 配送距离
    val distance: Int? = 0,
    // 配送费
    val fee: Int? = 0
)
