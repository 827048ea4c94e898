/*
 * Copies the fields shared by receive-order operation results from BaseRecvOrderOperationData into
 * a model. The one-argument form builds a plain BaseRecvOrderOperationModel; the generic form
 * fills a subtype the caller has already created, which is how the per-operation mappers use it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.BaseRecvOrderOperationModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.BaseRecvOrderOperationData;

public class BaseRecvOrderOperationModelMapper {

    private BaseRecvOrderOperationModelMapper() {

    }

    /**
     * Returns null for null data.
     */
    public static BaseRecvOrderOperationModel transform(BaseRecvOrderOperationData from) {
        BaseRecvOrderOperationModel to = null;

        if (null != from) {
            to = new BaseRecvOrderOperationModel();
            transform(from, to);
        }
        return to;
    }

    /**
     * to must be non-null whenever from is non-null, or the first setter throws; with a null from,
     * to is left untouched.
     */
    public static <T extends BaseRecvOrderOperationModel> void transform(BaseRecvOrderOperationData from,
                                                                         T to) {
        if (null != from) {

            to.setOrderKey(from.getOrderKey());
            to.setSaasOrderKey(from.getSaasOrderKey());
            to.setSaasOrderNo(from.getSaasOrderNo());
            to.setOrderStatus(MapperUtil.mapInt(from.getOrderStatus()));
            to.setTakeoutConfirmTime(from.getTakeoutConfirmTime());
            // The source getter is getPrintLst; each entry is converted by passing
            // OrderModelMapper::transformPrint to MapperUtil.transformList.
            to.setPrintList(MapperUtil.transformList(from.getPrintLst(), OrderModelMapper::transformPrint));
            to.setPayStatus(MapperUtil.mapInt(from.getPayStatus()));
            to.setPrintText(from.getPrintText());
            to.setTakeoutDeliveryTime(from.getTakeoutDeliveryTime());
        }
    }
}
