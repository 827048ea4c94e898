/*
 * Mutable holder for a print text, an integer defaulting to zero and a print-item list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel

class RefundInBillModel {
    var refundPrintContent: String? = null

    var tips: Int = 0
    var printLst: List<OrderPrintItemModel>? = null
}
