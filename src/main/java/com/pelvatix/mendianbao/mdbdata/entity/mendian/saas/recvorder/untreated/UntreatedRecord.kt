/*
 * Holds per-channel counts of pending orders: exceptions, unconfirmed, and not yet submitted.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.untreated

// 待处理列表
class UntreatedRecord {
    val channelKey: String? = null //渠道类型
    val exceptionNumber: Int? = null //异常订单数
    val unAcceptOrderNumber: Int? = null //待确认订单数
    val unSubmitOrderNumber: Int? = null //待传打单订单数
}
