/*
 * Turns a voucher response into a PayVoucherModel by reading the VoucherEntity once and copying
 * each field into the model. The stage amount, face value and voucher price pass through
 * MapperUtil.mapDecimal. The remaining fields, including lists such as coupon item IDs and
 * supported order types, are handed over as the entity getters return them. A response without
 * data yields null rather than an empty model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.PayVoucherModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.pay.VoucherEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.pay.VoucherResponse;

public class VoucherMapper {

    public static PayVoucherModel tramsfrom(VoucherResponse voucherResponse){
        PayVoucherModel voucherModel = null;

        // The response must be non-null because getData is called on it directly. Callers must
        // also handle the null result returned when data is missing.
        if (voucherResponse.getData() != null){
            VoucherEntity voucherResponseData = voucherResponse.getData();
            voucherModel = new PayVoucherModel();
            voucherModel.setCouponItemIDs(voucherResponseData.getCouponItemIDs());
            voucherModel.setCrmChannelID(voucherResponseData.getCrmChannelID());
            voucherModel.setDiscountType(voucherResponseData.getDiscountType());
            voucherModel.setGiftCount(voucherResponseData.getGiftCount());
            voucherModel.setGiftShareType(voucherResponseData.getGiftShareType());
            voucherModel.setGiftType(voucherResponseData.getGiftType());
            voucherModel.setGiveFoodCount(voucherResponseData.getGiveFoodCount());
            voucherModel.setMaxDeductionAmount(voucherResponseData.getMaxDeductionAmount());
            voucherModel.setMinConsuAmount(voucherResponseData.getMinConsuAmount());
            voucherModel.setPrintText(voucherResponseData.getPrintText());
            // Only these three amounts are converted. maxDeductionAmount and minConsuAmount go
            // through unchanged.
            voucherModel.setStageAmount(MapperUtil.mapDecimal(voucherResponseData.getStageAmount()));
            voucherModel.setSupportOrderTypeLst(voucherResponseData.getSupportOrderTypeLst());
            voucherModel.setTransID(voucherResponseData.getTransID());
            voucherModel.setVoucherFaceValueAmount(MapperUtil.mapDecimal(voucherResponseData.getVoucherFaceValueAmount()));
            voucherModel.setVoucherPrice(MapperUtil.mapDecimal(voucherResponseData.getVoucherPrice()));
            voucherModel.setVoucherName(voucherResponseData.getVoucherName());
            voucherModel.setVoucherPasswords(voucherResponseData.getVoucherPasswords());
            voucherModel.setVoucherID(voucherResponseData.getVoucherID());
            voucherModel.setUsingTimeInterval(voucherResponseData.getUsingTimeInterval());

        }

        return voucherModel;
    }
}
