/*
 * Converts a part-refund info response into a PartRefundInfoModel, or into null when the response
 * carries no data. The cancel price, promotion amount and real cancel price pass through
 * MapperUtil.mapDecimal, while the promotion list and the pay subject name are set as they are.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.PartRefundInfoModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund.PartRefundInfoResponse;

public class PartRefundInfoModelMapper {

    private PartRefundInfoModelMapper() {}

    /**
     * The source itself must not be null, because getData() is called on it before any check.
     */
    public static PartRefundInfoModel transform(PartRefundInfoResponse source) {
        PartRefundInfoModel    target;
        if(source.getData()!=null) {
            target = new PartRefundInfoModel();

            PartRefundInfoResponse.PartRefundInfoEntity partRefundInfoEntity = source.getData();
            target.setCancelPrice(MapperUtil.mapDecimal(partRefundInfoEntity.getCancelPrice()));
            
            target.setPartRefundPromotionDataList(partRefundInfoEntity.getPartRefundPromotionDataList());
            target.setPaySubjectName(partRefundInfoEntity.getPaySubjectName());
            target.setPromotionAmount(MapperUtil.mapDecimal(partRefundInfoEntity.getPromotionAmount()));
            target.setRealCancelPrice(MapperUtil.mapDecimal(partRefundInfoEntity.getRealCancelPrice()));
            
        }
        else {
            // A response with null data gives null rather than an empty model, so callers must
            // null-check the result.
            target = null;
        }
        return target;
    }

}
