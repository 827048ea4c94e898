/*
 * Converts a checkout QR-code response into a QrCodeModel by copying each field of its data block,
 * including the order key, titles, amounts and QR type, text and expiry. The result is null when
 * the response fails Precondition.isDataNotNull.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.qrcode.GetOrderCheckOutQrCodeResponse;

public class QrCodeModelMapper {

    /**
     * Private, so no instances are made and transform is used statically.
     */
    private QrCodeModelMapper() {}

    public static QrCodeModel transform(GetOrderCheckOutQrCodeResponse response) {
        if (Precondition.isDataNotNull(response)) {
            GetOrderCheckOutQrCodeResponse.Data data = response.getData();
            QrCodeModel model = new QrCodeModel();
            model.setSaasOrderKey(data.getSaasOrderKey());
            model.setGroupId(data.getGroupID());
            model.setShopId(data.getShopID());
            model.setRemark(data.getRemark());
            model.setTitle(data.getTitle());
            // The four amounts pass through MapperUtil.mapDecimal, so their model form follows
            // that helper. Every other field is copied unchanged.
            model.setPromotionAmount(MapperUtil.mapDecimal(data.getPromotionAmount()));
            model.setPaidAmount(MapperUtil.mapDecimal(data.getPaidAmount()));
            model.setPayableAmount(MapperUtil.mapDecimal(data.getPayableAmount()));
            model.setPayAmount(MapperUtil.mapDecimal(data.getPayAmount()));
            model.setQrCodeType(data.getQRCodeType());
            model.setQrCodeTxt(data.getQRCodeTxt());
            model.setQrExpireTime(data.getQRExpireTime());

            return model;
        }
        return null;
    }
}
