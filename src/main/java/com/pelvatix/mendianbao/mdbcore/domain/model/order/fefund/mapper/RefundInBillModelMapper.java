/*
 * Builds the model for a refund-in-bill result. The two-argument transform copies the tips and
 * every print item (copies, content, printer key) from the refund response, then takes the refund
 * print content from a separate order-by-key response. The one-argument form reads the tips and
 * the refund print content from the refund response alone and leaves the print list unset. Both
 * return null when Precondition.isDataNotNull rejects the refund response.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.RefundInBillModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPrintItemRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderbykey.GetOrderByOrderKeyResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund.RefundInBillResponse;

import java.util.ArrayList;
import java.util.List;

public class RefundInBillModelMapper {

    private RefundInBillModelMapper() {}

    public static RefundInBillModel transform(RefundInBillResponse refundInBillResponse, GetOrderByOrderKeyResponse orderKeyResponse) {
        RefundInBillModel target;
        if (Precondition.isDataNotNull(refundInBillResponse)) {
            target = new RefundInBillModel();

            // A null print list leaves the model's list unset, while an empty one gives an empty
            // list; the items keep their order.
            if(refundInBillResponse.getData().getPrintLst()!=null) {
                List<OrderPrintItemModel>orderPrintItemModels = new ArrayList<>();
                for(OrderPrintItemRecord orderPrintItemRecord: refundInBillResponse.getData().getPrintLst()) {
                    OrderPrintItemModel orderPrintItemModel = new OrderPrintItemModel();
                    orderPrintItemModel.setCopies(orderPrintItemRecord.getCopies());
                    orderPrintItemModel.setPrintContent(orderPrintItemRecord.getPrintContent());
                    orderPrintItemModel.setPrinterKey(orderPrintItemRecord.getPrinterKey());
                    orderPrintItemModels.add(orderPrintItemModel);
                }
                target.setPrintLst(orderPrintItemModels);
            }
            target.setTips(refundInBillResponse.getData().getTips());
        }
        else {
            target = null;
        }

        // The order-key response is optional. If it is rejected, if it has no print content, or if
        // target is null because the refund response was rejected, the refund print content is
        // simply not set and the rest of the result is unchanged.
        if(Precondition.isDataNotNull(orderKeyResponse)) {
            if(orderKeyResponse.getData().getPrintContent()!=null) {
                if(target!=null) {
                    target.setRefundPrintContent(orderKeyResponse.getData().getPrintContent());
                }
            }
        }

        return target;
    }

    public static RefundInBillModel transform(RefundInBillResponse refundInBillResponse) {
        RefundInBillModel target;
        if (Precondition.isDataNotNull(refundInBillResponse)) {
            target = new RefundInBillModel();

            target.setTips(refundInBillResponse.getData().getTips());
            target.setRefundPrintContent(refundInBillResponse.getData().getRefundPrintContent());
        }
        else {
            target = null;
        }
        return target;
    }

}
