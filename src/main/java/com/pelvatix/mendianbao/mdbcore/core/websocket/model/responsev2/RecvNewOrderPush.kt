/*
 * Payload for a new order push. Besides the raw fields, MsgData derives a RecvOrderModel from
 * orderDetail in two steps: CloudRecvOrderDetailModelMapperUtil.transform first, then
 * RecvOrderModelMapper.fromDetail.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.RecvOrderModelMapper
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.mapper.CloudRecvOrderDetailModelMapperUtil
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.RecvOrderDetailRecord

/**
 * @desc RecvNewOrderPush
 */
class RecvNewOrderPush : BasePushData<RecvNewOrderPush.MsgData>() {
    class MsgData {
        var orderSubType: Int = 0
        var orderTransformStatus = 0
        var channelKey: String? = null
        var orderKey: String? = null
        var payStatus: Int = 0
        var printContent80: String? = null
        var printContent58: String? = null
        var orderDetail: RecvOrderDetailRecord? = null
        /**
         * Per-printer print items sent with the order; null when the message has none.
         */
        var separatePrints: List<OrderPrintItemModel>? = null
        // Rebuilt from orderDetail when present, otherwise the last mapped value is kept
        var recvOrder: RecvOrderModel? = null
            get() {
                // Every read runs both mapping steps again, so a caller that needs the model
                // several times should keep it in a local.
                orderDetail?.let {
                    field = RecvOrderModelMapper.fromDetail(CloudRecvOrderDetailModelMapperUtil.transform(it))
                }
                // With orderDetail null, this returns whatever the last read mapped, or null if
                // nothing was ever mapped.
                return field
            }
            /**
             * The setter is private, so code outside this class can change the result only by
             * changing orderDetail.
             */
            private set
    }
}
