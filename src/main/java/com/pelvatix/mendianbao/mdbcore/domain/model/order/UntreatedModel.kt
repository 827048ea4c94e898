/*
 * Holds per-channel counts of orders needing attention, with derived sums.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order

class UntreatedModel {
    var exceptionNumber: Int = 0    // 异常单数
    var unAcceptOrderNumber: Int = 0       // 未接单
    var unSubmitOrderNumber: Int = 0       // 未提交入账

    var channelKey: String? = null

    val total get() = exceptionNumber + unAcceptOrderNumber + unSubmitOrderNumber
    /**
     * Leaves out exceptionNumber; both sums are recomputed on each read.
     */
    val pendingTotal get() = unAcceptOrderNumber + unSubmitOrderNumber
}
