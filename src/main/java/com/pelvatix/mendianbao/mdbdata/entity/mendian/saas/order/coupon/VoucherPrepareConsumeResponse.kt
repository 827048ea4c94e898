package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse
import java.math.BigDecimal

/**
 * A third-party voucher checked (or verified) against an order: what it gives and what it takes
 * off the bill.
 */
class VoucherPrepareConsumeResponse : BaseResponse<VoucherPrepareConsumeResponse.Data>() {

    class Data {
        var couponCode: String? = null
        var couponBuyPrice: BigDecimal? = null
        var debitAmount: BigDecimal? = null
        var giftCount: Int = 0
        var giftName: String? = null
        var giftValue: BigDecimal? = null
        var giftType: Int = 0
    }
}
