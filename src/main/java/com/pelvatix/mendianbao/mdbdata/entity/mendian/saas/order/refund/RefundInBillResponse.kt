/*
 * Models the refund-bill response, with its Data payload typed through BaseResponse and holding
 * the refund print output and print records.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPrintItemRecord

open class RefundInBillResponse : BaseResponse<RefundInBillResponse.Data>(){
    class Data {
        var refundPrintContent: String? = null
        var tips: Int = 0
        /**
         * Has a non-null type and defaults to an empty list.
         */
        var printLst: List<OrderPrintItemRecord> = listOf()
    }
}
