/*
 * Copies a promotion-execution model tree into the matching record tree, one static transform
 * overload per nested type, with Java choosing the overload from the static type of each argument.
 * The top-level conversion hands every nested object or list to the overload for that type, so
 * whole subtrees are converted depth-first. Some overloads return null on null input themselves,
 * while others wrap their body in MapperUtil.transform, and lists go through
 * MapperUtil.transformList with a method reference to the element overload. Numeric fields pass
 * through ParamMapperUtil helpers or are turned into strings on the spot. Nothing is cached or
 * shared between calls.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Record;

import java.util.List;

public class ExecuteV2RecordMapper {

    /**
     * The private constructor stops instances, so every conversion goes through the static
     * methods.
     */
    private ExecuteV2RecordMapper() {
    }

    /**
     * Builds the root record inside MapperUtil.transform. Nested objects and lists recurse into
     * the other overloads before the record is returned.
     */
    public static ExecuteV2Record transform(ExecuteV2Model executeV2Model) {

        return MapperUtil.transform(executeV2Model, input -> {

            ExecuteV2Record executeV2Record = new ExecuteV2Record();
            executeV2Record.setProgramType(input.getProgramType());
            // The same SelectFoodList overload serves both the present and the reduce selections,
            // so a change to it affects both fields.
            executeV2Record.setSelectPresentFoodList(transform(input.getSelectPresentFoodList()));
            executeV2Record.setSelectReduceFoodList(transform(input.getSelectReduceFoodList()));
            // The method reference resolves to the overload whose parameter matches the list's
            // element type, so each list field may reach a different method.
            executeV2Record.setPresentAllFoodList(MapperUtil.transformList(input.getPresentAllFoodList(), ExecuteV2RecordMapper::transform));
            executeV2Record.setCardIDList(input.getCardIDList());
            executeV2Record.setReceivableAmount(ParamMapperUtil.mapBigDecimal(input.getReceivableAmount()));
            executeV2Record.setPromotionAmount(ParamMapperUtil.mapBigDecimal(input.getPromotionAmount()));
            executeV2Record.setFoodDiscountList(MapperUtil.transformList(input.getFoodDiscountList(), ExecuteV2RecordMapper::transform));
            executeV2Record.setFoodLst(MapperUtil.transformList(input.getFoodLst(), ExecuteV2RecordMapper::transform));
            executeV2Record.setFoodOrderKeys(input.getFoodOrderKeys());
            executeV2Record.setPromotion(transform(input.getPromotion()));
            executeV2Record.setVipInfo(transform(input.getVipInfo()));
            executeV2Record.setVoucher(transform(input.getVoucher()));
            executeV2Record.setCanTansferTimes(input.getCanTansferTimes());
            executeV2Record.setGiftCardID(input.getGiftCardID());
            executeV2Record.setGiftItemID(input.getGiftItemID());
            executeV2Record.setMoneyBalance(input.getMoneyBalance());
            executeV2Record.setGroupID(input.getGroupID());
            executeV2Record.setCustomerID(input.getCustomerID());
            executeV2Record.setGiftCardNo(input.getGiftCardNo());
            executeV2Record.setGiftCardBalance(input.getGiftCardBalance());
            executeV2Record.setGiveBalance(input.getGiveBalance());
            executeV2Record.setFoodDiscountInfo(transform(input.getFoodDiscountInfo()));
            executeV2Record.setVouchGroup(transform(input.getVouchGroup()));
            executeV2Record.setUpgradeFoodInfo(transform(input.getUpgradeFoodInfo()));
            // The used count is written only when present, leaving the record's field unset
            // otherwise. toPlainString avoids exponent notation, so a value of 1E+2 is stored as
            // "100" rather than "1E+2".
            if (input.getUsedCount() != null) {
                executeV2Record.setUsedCount(input.getUsedCount().toPlainString());
            }
            executeV2Record.setPreConsumeNo(input.getPreConsumeNo());
            // The stage-keyed reduce lists go through the element overload one by one, like the
            // other list fields.
            executeV2Record.setSelectReduceFoodListByStageNum(MapperUtil.transformList(input.getSelectReduceFoodListByStageNum(), ExecuteV2RecordMapper::transform));
            return executeV2Record;
        });
    }

    /**
     * Null in gives null out. The three numeric limits go through mapBigDecimal, and the nested
     * food list is converted element by element.
     */
    public static ExecuteV2Record.UpgradeFoodInfo transform(ExecuteV2Model.UpgradeFoodInfo upgradeFoodInfo) {
        if (upgradeFoodInfo == null) return null;
        ExecuteV2Record.UpgradeFoodInfo info = new ExecuteV2Record.UpgradeFoodInfo();
        info.setAddPrice(ParamMapperUtil.mapBigDecimal(upgradeFoodInfo.getAddPrice()));
        info.setFoodMaxNum(ParamMapperUtil.mapBigDecimal(upgradeFoodInfo.getFoodMaxNum()));
        info.setPreFoodKeyList(upgradeFoodInfo.getPreFoodKeyList());
        info.setTotalMaxNum(ParamMapperUtil.mapBigDecimal(upgradeFoodInfo.getTotalMaxNum()));
        info.setUpgradeFoodList(MapperUtil.transformList(upgradeFoodInfo.getUpgradeFoodList(), ExecuteV2RecordMapper::transform));
        return info;
    }

    /**
     * Unlike most overloads here, this one has no explicit null check and relies on
     * MapperUtil.transform to run the lambda.
     */
    public static ExecuteV2Record.UpgradeFoodInfo.UpgradeFoodModel transform(ExecuteV2Model.UpgradeFoodInfo.UpgradeFoodModel upgradeFoodModel) {
        return MapperUtil.transform(upgradeFoodModel, input -> {
            ExecuteV2Record.UpgradeFoodInfo.UpgradeFoodModel upgradeFood = new ExecuteV2Record.UpgradeFoodInfo.UpgradeFoodModel();
            upgradeFood.setFoodName(input.getFoodName());
            upgradeFood.setFoodUnit(input.getFoodUnit());
            upgradeFood.setPresentCount(input.getPresentCount());
            return upgradeFood;
        });
    }

    /**
     * Null in gives null out, but voucherPrice, giftCount and giftValue must be non-null because
     * toString is called on each directly.
     */
    public static ExecuteV2Record.Voucher transform(ExecuteV2Model.Voucher voucher) {
        if (voucher == null) return null;
        ExecuteV2Record.Voucher record = new ExecuteV2Record.Voucher();
        // toString is used here, whereas the VouchGroup overload uses toPlainString, so the text
        // form of equal amounts can differ between the two records.
        record.setVoucherPrice(voucher.getVoucherPrice().toString());
        record.setGiftName(voucher.getGiftName());
        record.setGiftCount(voucher.getGiftCount().toString());
        record.setTransFee(voucher.getTransFee());
        record.setItemID(voucher.getItemID());
        record.setGiftType(voucher.getGiftType());
        record.setGiftValue(voucher.getGiftValue().toString());
        record.setGiftID(voucher.getGiftID());
        record.setVoucherValidDate(voucher.getVoucherValidDate());
        record.setGiftShareType(voucher.getGiftShareType());
        record.setSharedGiftID(voucher.getSharedGiftID());
        record.setFoodOrderKeys(voucher.getFoodOrderKeys());
        record.setPwds(voucher.getPwds());
        return record;
    }

    /**
     * Converts a whole list of root models; the method reference binds to the single-model
     * overload above.
     */
    public static List<ExecuteV2Record> transform(List<ExecuteV2Model> models) {
        return MapperUtil.transformList(models, ExecuteV2RecordMapper::transform);
    }

    /**
     * Requires a non-null discount rate because toString is called on it without a check. Only the
     * input object itself is null-checked.
     */
    public static ExecuteV2Record.SelectFoodList transform(ExecuteV2Model.SelectFoodList input) {
        if (input == null) return null;
        ExecuteV2Record.SelectFoodList selectFoodList = new ExecuteV2Record.SelectFoodList();
        selectFoodList.setOptionalFood(MapperUtil.transformList(input.getOptionalFood(), ExecuteV2RecordMapper::transform));
        // The maximum count goes through mapInt, while the stage number is only turned into text.
        selectFoodList.setMaxCount(ParamMapperUtil.mapInt(input.getMaxCount()));
        // String.valueOf never throws here. If the stage number is a boxed value and is null, the
        // stored text is "null".
        selectFoodList.setStageNum(String.valueOf(input.getStageNum()));
        selectFoodList.setDiscountRate(input.getDiscountRate().toString());
        return selectFoodList;
    }

    /**
     * Each optional food is copied field by field. Both prices go through mapBigDecimal, and the
     * present count is passed as is.
     */
    public static ExecuteV2Record.SelectFoodList.OptionalFood transform(ExecuteV2Model.SelectFoodList.OptionalFood optionalFood) {
        if (optionalFood == null) return null;
        ExecuteV2Record.SelectFoodList.OptionalFood record = new ExecuteV2Record.SelectFoodList.OptionalFood();
        record.setFoodName(optionalFood.getFoodName());
        record.setPayPrice(ParamMapperUtil.mapBigDecimal(optionalFood.getPayPrice()));
        record.setPrice(ParamMapperUtil.mapBigDecimal(optionalFood.getPrice()));
        record.setFoodUnit(optionalFood.getFoodUnit());
        record.setPresentCount(optionalFood.getPresentCount());
        record.setFoodCategoryName(optionalFood.getFoodCategoryName());
        record.setSendFood(optionalFood.getSendFood());
        return record;
    }

    /**
     * Unlike the optional-food copy, the present count here goes through mapBigDecimal.
     */
    public static ExecuteV2Record.FoodDiscount transform(ExecuteV2Model.FoodDiscount foodDiscount) {
        if (foodDiscount == null) return null;
        ExecuteV2Record.FoodDiscount record = new ExecuteV2Record.FoodDiscount();
        record.setFoodName(foodDiscount.getFoodName());
        record.setPayPrice(ParamMapperUtil.mapBigDecimal(foodDiscount.getPayPrice()));
        record.setPresentCount(ParamMapperUtil.mapBigDecimal(foodDiscount.getPresentCount()));
        record.setPrice(ParamMapperUtil.mapBigDecimal(foodDiscount.getPrice()));
        record.setFoodUnit(foodDiscount.getFoodUnit());
        return record;
    }

    /**
     * Copies one food line, including its sequence and parent-sequence ids, which link set-meal
     * items to their parent line.
     */
    public static ExecuteV2Record.Food transform(ExecuteV2Model.Food food) {
        if (food == null) return null;
        ExecuteV2Record.Food record = new ExecuteV2Record.Food();
        record.setFromSequenceID(food.getFromSequenceID());
        record.setCount(ParamMapperUtil.mapBigDecimal(food.getCount()));
        // The discount flag stays boolean-shaped through mapBoolean, while the gift flag below is
        // stored as an int through mapBooleanToInt.
        record.setDiscount(ParamMapperUtil.mapBoolean(food.isDiscount()));
        record.setOriginPrice(ParamMapperUtil.mapBigDecimal(food.getOriginPrice()));
        record.setFoodCategoryName(food.getFoodCategoryName());
        record.setSetFood(food.getIsSetFood());
        record.setSequenceID(food.getSequenceID());
        record.setFoodName(food.getFoodName());
        record.setPayTotal(ParamMapperUtil.mapBigDecimal(food.getPayTotal()));
        record.setPayPrice(ParamMapperUtil.mapBigDecimal(food.getPayPrice()));
        record.setPrice(ParamMapperUtil.mapBigDecimal(food.getPrice()));
        record.setVipPrice(ParamMapperUtil.mapBigDecimal(food.getVipPrice()));
        record.setGift(ParamMapperUtil.mapBooleanToInt(food.isGift()));
        record.setReducePrice(ParamMapperUtil.mapBigDecimal(food.getReducePrice()));
        record.setFoodUnit(food.getFoodUnit());
        record.setPromotionList(food.getPromotionList());
        record.setMark(food.getMark());
        record.setOrderTime(food.getOrderTime());
        record.setParentSequenceID(food.getParentSequenceID());
        return record;
    }

    /**
     * Copies the promotion header and recurses into its voucher group, which is null when the
     * model has none.
     */
    public static ExecuteV2Record.Promotion transform(ExecuteV2Model.Promotion promotion) {
        if (promotion == null) return null;
        ExecuteV2Record.Promotion record = new ExecuteV2Record.Promotion();
        record.setPromotionName(promotion.getPromotionName());
        record.setPromotionType(promotion.getPromotionType());
        record.setPromotionCode(promotion.getPromotionCode());
        record.setCategoryName(promotion.getCategoryName());
        // The getter and setter differ in case (Id versus ID), so renaming either side needs both
        // updated.
        record.setPromotionID(promotion.getPromotionId());
        record.setVouchGroup(transform(promotion.getVouchGroup()));
        return record;
    }

    /**
     * A straight field copy with no type conversions. The promotion amount is passed as is, not
     * through mapBigDecimal.
     */
    public static ExecuteV2Record.VipInfo transform(ExecuteV2Model.VipInfo vipInfo) {
        if (vipInfo == null) return null;
        ExecuteV2Record.VipInfo record = new ExecuteV2Record.VipInfo();
        record.setDiscountRange(vipInfo.getDiscountRange());
        record.setPromotionName(vipInfo.getPromotionName());
        record.setPID(vipInfo.getPID());
        record.setPromotionAmount(vipInfo.getPromotionAmount());
        record.setVipType(vipInfo.getVipType());
        record.setCardNO(vipInfo.getCardNO());
        record.setPromotionID(vipInfo.getPromotionID());
        return record;
    }

    /**
     * Null in gives null out. voucherPrice, transFee, voucherValue and deductibleAmount must be
     * non-null, since toPlainString is called on each without a check.
     */
    public static ExecuteV2Record.Promotion.VouchGroup transform(ExecuteV2Model.Promotion.VouchGroup vouchGroup) {
        if (vouchGroup == null) return null;
        ExecuteV2Record.Promotion.VouchGroup record = new ExecuteV2Record.Promotion.VouchGroup();
        record.setVoucherVerify(vouchGroup.getVoucherVerify());
        // toPlainString keeps amounts like 5E+1 as "50" in the stored text.
        record.setVoucherPrice(vouchGroup.getVoucherPrice().toPlainString());
        record.setEvidence(vouchGroup.getEvidence());
        record.setTransFee(vouchGroup.getTransFee().toPlainString());
        record.setVoucherValue(vouchGroup.getVoucherValue().toPlainString());
        record.setVoucherVerifyChannel(vouchGroup.getVoucherVerifyChannel());
        record.setMaxUseCount(vouchGroup.getMaxUseCount());
        record.setCostIncome(vouchGroup.getCostIncome());
        record.setGroupIncome(vouchGroup.getGroupIncome());
        record.setPoints(vouchGroup.getPoints());
        record.setDeductibleAmount(vouchGroup.getDeductibleAmount().toPlainString());
        record.setInvoice(vouchGroup.getInvoice());
        return record;
    }

}
