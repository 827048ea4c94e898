/*
 * Mutable holder pairing an order key with a fee that defaults to 0.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder

data class DeliverModel(
    var saasOrderKey: String? = null,
    // 预计及时达运费
    var deductFee: Int? = 0
)
