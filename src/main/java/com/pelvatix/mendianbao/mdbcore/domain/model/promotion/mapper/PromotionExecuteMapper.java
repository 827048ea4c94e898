/*
 * Turns a promotion-execution response into a list of PromotionExecuteModel objects, converting
 * one layer of nested record types at a time. The public static transform passes the whole
 * response to a single shared ResponseMapper. That mapper gets its list-level logic from
 * BaseCloudRecordModelMapper, and its overridden transform(record) builds each top-level model.
 * That method fills the nested promotion, food, voucher and vip lists through
 * MapperUtil.transformList with ResponseMapper::transform, so Java picks the static overload that
 * matches each list's element type. Every overload returns null on null input; amount fields
 * mostly go through MapperUtil.mapDecimal, while other fields are copied straight across.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionExecuteModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.execute.PromotionExecuteRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.execute.PromotionExecuteResponse;

import java.util.List;

public class PromotionExecuteMapper {
    /**
     * One instance serves every call; ResponseMapper declares no fields, so calls share no mapping
     * state through it.
     */
    private static final ResponseMapper sMapper = new ResponseMapper();

    public static List<PromotionExecuteModel> transform(PromotionExecuteResponse response) {
        return sMapper.transform(response);
    }

    public static class ResponseMapper extends BaseCloudRecordModelMapper<PromotionExecuteResponse,
            PromotionExecuteRecord, PromotionExecuteModel> {

        /**
         * Per-record hook of the base mapper; a null record maps to null rather than to an empty
         * model.
         */
        @Override
        public PromotionExecuteModel transform(PromotionExecuteRecord record) {
            if (record == null) {
                return null;
            }
            PromotionExecuteModel target = new PromotionExecuteModel();
            target.setProgramType(record.getProgramType());
            // The method reference resolves to the Promotion overload because transformList is
            // given the record's promotion list; the same pattern below picks the Food, Voucher
            // and Vip overloads.
            target.setPromotions(MapperUtil.transformList(record.getPromotions(), PromotionExecuteMapper
                    .ResponseMapper::transform));
            // The receivable and promotion totals are routed through mapDecimal, whereas
            // programType above is assigned unchanged.
            target.setReceivableAmount(MapperUtil.mapDecimal(record.getReceivableAmount()));
            target.setPromotionAmount(MapperUtil.mapDecimal(record.getPromotionAmount()));
            target.setFoodLst(MapperUtil.transformList(record.getFoodLst(), PromotionExecuteMapper
                    .ResponseMapper::transform));
            target.setVouchers(MapperUtil.transformList(record.getVouchers(), PromotionExecuteMapper
                    .ResponseMapper::transform));
            target.setVips(MapperUtil.transformList(record.getVips(), PromotionExecuteMapper
                    .ResponseMapper::transform));
            return target;
        }

        /**
         * Maps the voucher-group block nested inside a promotion; price, transfer fee and voucher
         * value go through mapDecimal, and the remaining fields are copied as the getters return
         * them.
         */
        public static PromotionExecuteModel.Promotion.VouchGroup transform(PromotionExecuteRecord.Promotion.VouchGroup vouchGroup) {
            if (vouchGroup == null) {
                return null;
            }
            PromotionExecuteModel.Promotion.VouchGroup target = new PromotionExecuteModel.Promotion.VouchGroup();
            target.setVoucherVerify(vouchGroup.getVoucherVerify());
            target.setVoucherPrice(MapperUtil.mapDecimal(vouchGroup.getVoucherPrice()));
            target.setEvidence(vouchGroup.getEvidence());
            target.setTransFee(MapperUtil.mapDecimal(vouchGroup.getTransFee()));
            target.setVoucherValue(MapperUtil.mapDecimal(vouchGroup.getVoucherValue()));
            target.setVoucherVerifyChannel(vouchGroup.getVoucherVerifyChannel());
            target.setMaxUseCount(vouchGroup.getMaxUseCount());
            target.setCostIncome(vouchGroup.getCostIncome());
            target.setGroupIncome(vouchGroup.getGroupIncome());
            target.setPoints(vouchGroup.getPoints());
            return target;
        }

        /**
         * Builds a promotion model and fills its nested vouch group by calling the VouchGroup
         * overload, so a promotion without a group keeps a null group.
         */
        public static PromotionExecuteModel.Promotion transform(PromotionExecuteRecord.Promotion promotion) {
            if (promotion == null) {
                return null;
            }
            PromotionExecuteModel.Promotion target = new PromotionExecuteModel.Promotion();
            target.setVouchGroup(transform(promotion.getVouchGroup()));
            target.setPromotionName(promotion.getPromotionName());
            target.setPromotionType(promotion.getPromotionType());
            target.setPromotionCode(promotion.getPromotionCode());
            target.setCategoryName(promotion.getCategoryName());
            target.setPromotionAmount(MapperUtil.mapDecimal(promotion.getPromotionAmount()));
            target.setPromotionID(promotion.getPromotionID());
            target.setFoodOrderKeys(promotion.getFoodOrderKeys());
            return target;
        }

        /**
         * Maps one food line; count and every price or total go through mapDecimal, and the
         * discount and gift flags, read via isDiscount and isGift, go through mapBoolean, so the
         * model's flags follow whatever mapBoolean returns for those values.
         */
        public static PromotionExecuteModel.Food transform(PromotionExecuteRecord.Food food) {
            if (food == null) {
                return null;
            }
            PromotionExecuteModel.Food target = new PromotionExecuteModel.Food();
            target.setFromSequenceID(food.getFromSequenceID());
            target.setCount(MapperUtil.mapDecimal(food.getCount()));
            target.setDiscount(MapperUtil.mapBoolean(food.isDiscount()));
            target.setFoodCategoryName(food.getFoodCategoryName());
            target.setSequenceID(food.getSequenceID());
            target.setFoodName(food.getFoodName());
            target.setPayTotal(MapperUtil.mapDecimal(food.getPayTotal()));
            target.setPayPrice(MapperUtil.mapDecimal(food.getPayPrice()));
            target.setPrice(MapperUtil.mapDecimal(food.getPrice()));
            target.setVipPrice(MapperUtil.mapDecimal(food.getVipPrice()));
            target.setGift(MapperUtil.mapBoolean(food.isGift()));
            target.setFoodUnit(food.getFoodUnit());
            target.setMark(food.getMark());
            return target;
        }

        /**
         * Maps one voucher entry; gift count, promotion amount, voucher price and gift value go
         * through mapDecimal, while transFee is assigned directly.
         */
        public static PromotionExecuteModel.Voucher transform(PromotionExecuteRecord.Voucher voucher) {
            if (voucher == null) {
                return null;
            }
            PromotionExecuteModel.Voucher target = new PromotionExecuteModel.Voucher();
            target.setFoodOrderKeys(voucher.getFoodOrderKeys());
            target.setGiftCount(MapperUtil.mapDecimal(voucher.getGiftCount()));
            target.setGiftID(voucher.getGiftID());
            target.setGiftName(voucher.getGiftName());
            target.setGiftType(voucher.getGiftType());
            target.setItemID(voucher.getItemID());
            target.setPromotionAmount(MapperUtil.mapDecimal(voucher.getPromotionAmount()));
            target.setTransFee(voucher.getTransFee());
            target.setVoucherPrice(MapperUtil.mapDecimal(voucher.getVoucherPrice()));
            target.setGiftValue(MapperUtil.mapDecimal(voucher.getGiftValue()));
            target.setFoodOrderKeys(voucher.getFoodOrderKeys());
            return target;
        }

        /**
         * Maps one vip entry; unlike the other overloads, none of its fields pass through
         * MapperUtil, including promotionAmount.
         */
        public static PromotionExecuteModel.Vip transform(PromotionExecuteRecord.Vip vip) {
            if (vip == null) {
                return null;
            }
            PromotionExecuteModel.Vip target = new PromotionExecuteModel.Vip();
            target.setFoodOrderKeys(vip.getFoodOrderKeys());
            target.setVipType(vip.getVipType());
            target.setDiscountRange(vip.getDiscountRange());
            target.setGiftID(vip.getGiftID());
            target.setPID(vip.getPID());
            target.setPromotionAmount(vip.getPromotionAmount());
            return target;
        }
    }
}
