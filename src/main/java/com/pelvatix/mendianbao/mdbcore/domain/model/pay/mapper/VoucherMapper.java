package com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.PayVoucherModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.pay.VoucherEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.pay.VoucherResponse;

/**
 * Copies the voucher data block into a PayVoucherModel field by field.
 */
public class VoucherMapper {

    /**
     * Returns null when the response has no data. The response itself must not be null, or this
     * throws.
     */
    public static PayVoucherModel tramsfrom(VoucherResponse voucherResponse){
        // Despite its name, this holds the PayVoucherModel result, not a VoucherEntity.
        PayVoucherModel voucherEntity = null;

        if (voucherResponse.getData() != null){
            VoucherEntity voucherResponseData = voucherResponse.getData();
            voucherEntity = new PayVoucherModel();
            voucherEntity.setCouponItemIDs(voucherResponseData.getCouponItemIDs());
            voucherEntity.setCrmChannelID(voucherResponseData.getCrmChannelID());
            voucherEntity.setDiscountType(voucherResponseData.getDiscountType());
            voucherEntity.setGiftCount(voucherResponseData.getGiftCount());
            voucherEntity.setGiftShareType(voucherResponseData.getGiftShareType());
            voucherEntity.setGiftType(voucherResponseData.getGiftType());
            voucherEntity.setGiveFoodCount(voucherResponseData.getGiveFoodCount());
            voucherEntity.setMaxDeductionAmount(voucherResponseData.getMaxDeductionAmount());
            voucherEntity.setMinConsuAmount(voucherResponseData.getMinConsuAmount());
            voucherEntity.setPrintText(voucherResponseData.getPrintText());
            // Only stageAmount, face value and voucherPrice go through mapDecimal. The other
            // amount fields are passed on as received.
            voucherEntity.setStageAmount(MapperUtil.mapDecimal(voucherResponseData.getStageAmount()));
            voucherEntity.setSupportOrderTypeLst(voucherResponseData.getSupportOrderTypeLst());
            voucherEntity.setTransID(voucherResponseData.getTransID());
            voucherEntity.setVoucherFaceValueAmount(MapperUtil.mapDecimal(voucherResponseData.getVoucherFaceValueAmount()));
            voucherEntity.setVoucherPrice(MapperUtil.mapDecimal(voucherResponseData.getVoucherPrice()));
            voucherEntity.setVoucherName(voucherResponseData.getVoucherName());
            voucherEntity.setVoucherPasswords(voucherResponseData.getVoucherPasswords());
            voucherEntity.setVoucherID(voucherResponseData.getVoucherID());
            voucherEntity.setUsingTimeInterval(voucherResponseData.getUsingTimeInterval());

        }

        return voucherEntity;
    }
}
