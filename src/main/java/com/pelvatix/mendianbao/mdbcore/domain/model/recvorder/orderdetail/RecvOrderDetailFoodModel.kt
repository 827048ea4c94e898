/*
 * Holds one dish line of a received order as mutable, mostly nullable fields, and decides from the
 * unit key alone whether that dish needs binding.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail

import java.math.BigDecimal

class RecvOrderDetailFoodModel {
    var setFoodDetailList: String? = null
    var sfDetail: String? = null
    var itemKey: String? = null
    var unitKey: String? = null
    /**
     * 下单数量
     */
    var number: BigDecimal? = null
    var foodName: String? = null

    var unit: String? = null
    /**
     * 实际售卖的价格
     */
    var payPrice: BigDecimal? = null

    var price: BigDecimal? = null
    var unitCode: String? = null
    var originalPrice: BigDecimal? = null
    var setFood: Boolean = false
    /**
     * vip专属价
     */
    var vipPrice: BigDecimal? = null

    /**
     * 菜品包装费
     */
    var takeoutPackagingFee: BigDecimal? = null

    var discount: Boolean = false

    /**
     * 备注
     */
    var foodRemark: String? = null

    /**
     * Returns true only when unitKey equals "-1". A null unitKey falls through the elvis to false,
     * and any other value such as "12" also gives false.
     */
    fun needBinding(): Boolean {
        return this.unitKey?.equals("-1") ?: false
    }
}
