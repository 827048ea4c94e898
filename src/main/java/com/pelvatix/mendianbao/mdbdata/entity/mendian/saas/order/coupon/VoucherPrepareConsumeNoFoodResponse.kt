/*
 * Declares a BaseResponse subtype whose payload is the nested Data class, a flat record of coupon
 * and deal fields.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class VoucherPrepareConsumeNoFoodResponse : BaseResponse<VoucherPrepareConsumeNoFoodResponse.Data>() {

    /**
     * All fields are strings that default to empty, including the prices and count, except
     * foodLst, an untyped list that defaults to empty.
     */
    data class Data(
        val couponEndTime: String = "",
        val result: String = "",
        val dealBeginTime: String = "",
        val dealValue: String = "",
        val dealid: String = "",
        val dealTitle: String = "",
        val count: String = "",
        val dealPrice: String = "",//商品单价
        val message: String = "",
        val couponCode: String = "",
        val minConsume: String = "",
        val couponBuyPrice: String = "",
        val foodLst: List<Any> = emptyList()
    )
}
