/*
 * Holds one payment entry of an order detail; every field is mutable, nullable and null by
 * default, the amount a BigDecimal.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail

import java.math.BigDecimal

data class RecvOrderDetailPaymentModel(
    /**
     * 支付方式名称
     */
    var payDetailName: String? = null,
    /**
     * 支付金额
     */
    var payAmount: BigDecimal? = null,
    /**
     * 备注
     */
    var payRemark: String? = null,
    /**
     * 支付名称
     */
    var payName: String? = null,
)
