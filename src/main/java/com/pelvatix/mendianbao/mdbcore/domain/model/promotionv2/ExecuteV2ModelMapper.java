/*
 * Converts an ExecuteV2Response from the data layer into domain ExecuteV2Model objects, either as
 * a plain list or wrapped in an ExecuteV2ModelList. The two entry points pass each record of the
 * response to the per-record transform. That method copies scalar fields and hands every nested
 * object or list to its own overload, so data flows down a tree of methods that all share the name
 * transform. The compiler picks an overload by parameter type, including when
 * ExecuteV2ModelMapper::transform is passed to MapperUtil.transformList. Amounts go through
 * MapperUtil.mapDecimal or mapInt and some flags through mapBoolean, while other fields are copied
 * as they are.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Record;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Response;

import java.util.Collections;
import java.util.List;

public class ExecuteV2ModelMapper {

    private final static Gson sGson = new Gson();

    /**
     * Private, so the class cannot be instantiated; every method in it is static.
     */
    private ExecuteV2ModelMapper() {

    }

    /**
     * Maps the response's records with the per-record overload. For example, a response whose data
     * holds two records yields a list of two ExecuteV2Model objects.
     */
    public static List<ExecuteV2Model> transform(final ExecuteV2Response recordWrap) {
        // The response itself goes through Precondition.checkDataNotNull before getData() is read.
        Precondition.checkDataNotNull(recordWrap);
        ExecuteV2Response.Data data = recordWrap.getData();

        // Missing records give Collections.emptyList(), which is immutable, so callers must not
        // add to the list returned in this case.
        if (data.getRecords() == null) {
            return Collections.emptyList();
        }

        return MapperUtil.transformList(recordWrap.getData().getRecords(), ExecuteV2ModelMapper::transform);
    }

    /**
     * Does the same mapping as transform(ExecuteV2Response) but returns the result inside an
     * ExecuteV2ModelList wrapper.
     */
    public static ExecuteV2ModelList transform2ExecuteV2ModelList(final ExecuteV2Response recordWrap) {
        Precondition.checkDataNotNull(recordWrap);
        ExecuteV2ModelList modelList = new ExecuteV2ModelList();

        ExecuteV2Response.Data data = recordWrap.getData();
        // With no records the wrapper is returned with promotionDetailList never set, so its
        // getter gives null rather than the empty list that the list-returning entry point gives.
        if (data.getRecords() == null) {
            return modelList;
        }

        modelList.setPromotionDetailList(MapperUtil.transformList(recordWrap.getData().getRecords(), ExecuteV2ModelMapper::transform));
        return modelList;
    }

    /**
     * Builds one ExecuteV2Model from a record: plain values are copied, amounts pass through
     * mapDecimal, and each nested object or list is delegated to the matching overload below. The
     * work runs inside MapperUtil.transform, so what a null record yields depends on that helper.
     */
    public static ExecuteV2Model transform(ExecuteV2Record record) {
        return MapperUtil.transform(record, (iRecord) -> {
            ExecuteV2Model model = new ExecuteV2Model();
            model.setProgramType(iRecord.getProgramType());
            model.setPrintCode(iRecord.getPrintCode());
            // Both calls resolve to transform(ExecuteV2Record.SelectFoodList), which returns null
            // when the source object is null.
            model.setSelectPresentFoodList(transform(iRecord.getSelectPresentFoodList()));
            model.setSelectReduceFoodList(transform(iRecord.getSelectReduceFoodList()));

            List<ExecuteV2Model.SelectFoodList.OptionalFood> presentAllFoodList = MapperUtil.transformList(iRecord.getPresentAllFoodList(), ExecuteV2ModelMapper::transform);
            // An empty mapped list is stored as null here, while the other lists in this method
            // are stored exactly as transformList returns them. For example, zero present foods
            // give a null presentAllFoodList.
            model.setPresentAllFoodList(presentAllFoodList.size() <= 0 ? null : presentAllFoodList);

            model.setCardIDList(iRecord.getCardIDList());
            model.setReceivableAmount(MapperUtil.mapDecimal(iRecord.getReceivableAmount()));
            model.setPromotionAmount(MapperUtil.mapDecimal(iRecord.getPromotionAmount()));
            model.setFoodDiscountList(MapperUtil.transformList(iRecord.getFoodDiscountList(),ExecuteV2ModelMapper::transform));
            model.setFoodLst(MapperUtil.transformList(iRecord.getFoodLst(), ExecuteV2ModelMapper::transform));
            model.setFoodOrderKeys(iRecord.getFoodOrderKeys());
            // Promotion, voucher and VIP info each go to their own overload, chosen by the record
            // type of the argument.
            model.setPromotion(transform(iRecord.getPromotion()));
            model.setVoucher(transform(iRecord.getVoucher()));
            model.setVipInfo(transform(iRecord.getVipInfo()));
            model.setRoleIDLst(iRecord.getRoleIDLst());
            model.setPromotionPoint(iRecord.getPromotionPoint());
            model.setCanTansferTimes(iRecord.getCanTansferTimes());
            model.setGiftCardID(iRecord.getGiftCardID());
            model.setGiftItemID(iRecord.getGiftItemID());
            model.setMoneyBalance(iRecord.getMoneyBalance());
            model.setGroupID(iRecord.getGroupID());
            model.setCustomerID(iRecord.getCustomerID());
            model.setGiftCardNo(iRecord.getGiftCardNo());
            model.setGiftCardBalance(iRecord.getGiftCardBalance());
            model.setGiveBalance(iRecord.getGiveBalance());
            model.setFoodDiscountInfo(transform(iRecord.getFoodDiscountInfo()));
            model.setVouchGroup(transform(iRecord.getVouchGroup()));
            model.setUpgradeFoodInfo(transform(iRecord.getUpgradeFoodInfo()));
            model.setSelectReduceFoodListByStageNum(MapperUtil.transformList(iRecord.getSelectReduceFoodListByStageNum(), ExecuteV2ModelMapper::transform));
            model.setPreConsumeNo(iRecord.getPreConsumeNo());
            return model;
        });
    }

    /**
     * Returns null for a null info. Otherwise addPrice, foodMaxNum and totalMaxNum pass through
     * mapDecimal, and each upgrade food is mapped by the UpgradeFoodModel overload.
     */
    public static ExecuteV2Model.UpgradeFoodInfo transform(ExecuteV2Record.UpgradeFoodInfo info) {
        ExecuteV2Model.UpgradeFoodInfo model = null;
        if (info != null) {
            model = new ExecuteV2Model.UpgradeFoodInfo();
            model.setAddPrice(MapperUtil.mapDecimal(info.getAddPrice()));
            model.setFoodMaxNum(MapperUtil.mapDecimal(info.getFoodMaxNum()));
            model.setPreFoodKeyList(info.getPreFoodKeyList());
            model.setTotalMaxNum(MapperUtil.mapDecimal(info.getTotalMaxNum()));
            model.setUpgradeFoodList(MapperUtil.transformList(info.getUpgradeFoodList(), ExecuteV2ModelMapper::transform));
        }
        return model;
    }

    /**
     * Copies only the name, unit and present count of an upgrade food, inside MapperUtil.transform
     * like the per-record overload.
     */
    public static ExecuteV2Model.UpgradeFoodInfo.UpgradeFoodModel transform(ExecuteV2Record.UpgradeFoodInfo.UpgradeFoodModel model) {
        return MapperUtil.transform(model, (iModel) -> {
            ExecuteV2Model.UpgradeFoodInfo.UpgradeFoodModel resultModel = new ExecuteV2Model.UpgradeFoodInfo.UpgradeFoodModel();
            resultModel.setFoodName(iModel.getFoodName());
            resultModel.setFoodUnit(iModel.getFoodUnit());
            resultModel.setPresentCount(iModel.getPresentCount());
            return resultModel;
        });
    }

    /**
     * A null input gives null. maxCount and stageNum go through mapInt, discountRate goes through
     * mapDecimal, and each optional food is mapped by the OptionalFood overload.
     */
    public static ExecuteV2Model.SelectFoodList transform(ExecuteV2Record.SelectFoodList record) {
        ExecuteV2Model.SelectFoodList model = null;
        if (record != null) {
            model = new ExecuteV2Model.SelectFoodList();
            model.setOptionalFood(MapperUtil.transformList(record.getOptionalFood(), ExecuteV2ModelMapper::transform));
            model.setMaxCount(MapperUtil.mapInt(record.getMaxCount()));
            model.setDiscountRate(MapperUtil.mapDecimal(record.getDiscountRate()));
            model.setStageNum(MapperUtil.mapInt(record.getStageNum()));
        }
        return model;
    }

    /**
     * A null input gives null. presentCount is copied as is here while prices pass through
     * mapDecimal; the FoodDiscount overload below maps its presentCount through mapDecimal
     * instead.
     */
    public static ExecuteV2Model.SelectFoodList.OptionalFood transform(ExecuteV2Record.SelectFoodList.OptionalFood food) {
        ExecuteV2Model.SelectFoodList.OptionalFood model = null;
        if (food != null) {
            model = new ExecuteV2Model.SelectFoodList.OptionalFood();
            model.setFoodName(food.getFoodName());
            model.setPayPrice(MapperUtil.mapDecimal(food.getPayPrice()));
            model.setPresentCount(food.getPresentCount());
            model.setPrice(MapperUtil.mapDecimal(food.getPrice()));
            model.setFoodUnit(food.getFoodUnit());
            model.setFoodCategoryName(food.getFoodCategoryName());
            model.setSendFood(food.getSendFood());
        }
        return model;
    }

    public static ExecuteV2Model.FoodDiscount transform(ExecuteV2Record.FoodDiscount food) {
        return MapperUtil.transform(food, (record) -> {
            ExecuteV2Model.FoodDiscount model = new ExecuteV2Model.FoodDiscount();
            model.setFoodName(record.getFoodName());
            model.setPayPrice(MapperUtil.mapDecimal(record.getPayPrice()));
            model.setPresentCount(MapperUtil.mapDecimal(record.getPresentCount()));
            model.setPrice(MapperUtil.mapDecimal(record.getPrice()));
            model.setFoodUnit(record.getFoodUnit());
            return model;
        });
    }

    /**
     * Maps one ordered food. The count and every price field go through mapDecimal and the
     * discount flag through mapBoolean, while isSetFood, the sequence IDs and promotionList are
     * copied unchanged. Each execute history is mapped by the ExecuteHistory overload.
     */
    public static ExecuteV2Model.Food transform(ExecuteV2Record.Food food) {
        return MapperUtil.transform(food, (record) -> {
            ExecuteV2Model.Food model = new ExecuteV2Model.Food();
            model.setFromSequenceID(record.getFromSequenceID());
            model.setCount(MapperUtil.mapDecimal(record.getCount()));
            model.setDiscount(MapperUtil.mapBoolean(record.isDiscount()));
            model.setOriginPrice(MapperUtil.mapDecimal(record.getOriginPrice()));
            model.setFoodCategoryName(record.getFoodCategoryName());
            model.setIsSetFood(record.isSetFood());
            model.setSequenceID(record.getSequenceID());
            model.setFoodName(record.getFoodName());
            model.setPayTotal(MapperUtil.mapDecimal(record.getPayTotal()));
            model.setPayPrice(MapperUtil.mapDecimal(record.getPayPrice()));
            model.setPrice(MapperUtil.mapDecimal(record.getPrice()));
            model.setVipPrice(MapperUtil.mapDecimal(record.getVipPrice()));
            // isGift() returns a boxed number that is converted with intValue(). A null gift value
            // gives false, like a null discount flag.
            model.setGift(record.isGift() != null && MapperUtil.mapBoolean(record.isGift().intValue()));
            model.setReducePrice(MapperUtil.mapDecimal(record.getReducePrice()));
            model.setFoodUnit(record.getFoodUnit());
            model.setPromotionList(record.getPromotionList());
            model.setMark(record.getMark());
            model.setExecuteHistories(MapperUtil.transformList(record.getExecuteHistories(), ExecuteV2ModelMapper::transform));
            model.setOrderTime(record.getOrderTime());
            model.setParentSequenceID(record.getParentSequenceID());
            return model;
        });
    }

    /**
     * A null input gives null. reduceAmount and reduceCount are copied without mapDecimal.
     */
    public static ExecuteV2Model.Food.ExecuteHistory transform(ExecuteV2Record.Food.ExecuteHistory history) {
        ExecuteV2Model.Food.ExecuteHistory model = null;
        if (history != null) {
            model = new ExecuteV2Model.Food.ExecuteHistory();
            model.setExeActiveID(history.getExeActiveID());
            model.setExeActiveType(history.getExeActiveType());
            model.setExecuteType(history.getExecuteType());
            model.setReduceAmount(history.getReduceAmount());
            model.setReduceCount(history.getReduceCount());
        }
        return model;
    }

    /**
     * Vip and VipInfo are separate types with separate overloads. Here a null vip yields null, and
     * every field, promotionAmount included, is copied unchanged.
     */
    public static ExecuteV2Model.Vip transform(ExecuteV2Record.Vip vip) {
        ExecuteV2Model.Vip model = null;
        if (vip != null) {
            model = new ExecuteV2Model.Vip();
            model.setFoodOrderKeys(vip.getFoodOrderKeys());
            model.setVipType(vip.getVipType());
            model.setDiscountRange(vip.getDiscountRange());
            model.setGiftID(vip.getGiftID());
            model.setPID(vip.getPID());
            model.setPromotionAmount(vip.getPromotionAmount());
        }
        return model;
    }

    /**
     * A null input gives null. giftCount, voucherPrice and giftValue go through mapDecimal while
     * transFee is copied as is. The subject list goes to the private List overload.
     */
    public static ExecuteV2Model.Voucher transform(ExecuteV2Record.Voucher voucher) {
        ExecuteV2Model.Voucher model = null;
        if (voucher != null) {
            model = new ExecuteV2Model.Voucher();
            model.setFoodOrderKeys(voucher.getFoodOrderKeys());
            model.setGiftCount(MapperUtil.mapDecimal(voucher.getGiftCount()));
            model.setGiftID(voucher.getGiftID());
            model.setGiftName(voucher.getGiftName());
            model.setGiftType(voucher.getGiftType());
            model.setItemID(voucher.getItemID());
            model.setTransFee(voucher.getTransFee());
            model.setVoucherPrice(MapperUtil.mapDecimal(voucher.getVoucherPrice()));
            model.setVoucherValidDate(voucher.getVoucherValidDate());
            model.setGiftValue(MapperUtil.mapDecimal(voucher.getGiftValue()));
            model.setGiftShareType(voucher.getGiftShareType());
            model.setSharedGiftID(voucher.getSharedGiftID());
            model.setPwds(voucher.getPwds());
            model.setSubjectList(transform(voucher.getSubjectList()));
        }
        return model;
    }

    /**
     * Reached only through the List overload below; a null subject maps to null.
     */
    private static ExecuteV2Model.Voucher.SubjectModel transform(ExecuteV2Record.Voucher.Subject subject) {
        ExecuteV2Model.Voucher.SubjectModel model = null;
        if (subject != null) {
            model = new ExecuteV2Model.Voucher.SubjectModel();
            model.setSubjectCode(subject.getSubjectCode());
            model.setSubjectName(subject.getSubjectName());
            model.setSubjectType(subject.getSubjectType());
            model.setSubjectValue(subject.getSubjectValue());
        }
        return model;
    }

    /**
     * ExecuteV2ModelMapper::transform resolves to the single-subject overload above by element
     * type.
     */
    private static List<ExecuteV2Model.Voucher.SubjectModel> transform(List<ExecuteV2Record.Voucher.Subject> subject) {
        return MapperUtil.transformList(subject, ExecuteV2ModelMapper::transform);
    }

    /**
     * The record's getPromotionID feeds the model's setPromotionId, and vouchGroup is mapped by
     * the VouchGroup overload below.
     */
    public static ExecuteV2Model.Promotion transform(ExecuteV2Record.Promotion promotion) {
        return MapperUtil.transform(promotion, (iPromotion) -> {
            ExecuteV2Model.Promotion modelPromotion = new ExecuteV2Model.Promotion();
            modelPromotion.setPromotionName(iPromotion.getPromotionName());
            modelPromotion.setPromotionType(iPromotion.getPromotionType());
            modelPromotion.setPromotionCode(iPromotion.getPromotionCode());
            modelPromotion.setCategoryName(iPromotion.getCategoryName());
            modelPromotion.setPromotionId(iPromotion.getPromotionID());
            modelPromotion.setVouchGroup(transform(iPromotion.getVouchGroup()));

            // The multi-language names go to the one-argument MapperUtil.transform rather than to
            // a method of this class.
            modelPromotion.setPromotionNameMutiLangs(MapperUtil.transform(iPromotion.getPromotionNameMutiLangs()));

            return modelPromotion;
        });
    }

    /**
     * Every VipInfo field is copied unchanged inside MapperUtil.transform, and none of them passes
     * through mapDecimal.
     */
    public static ExecuteV2Model.VipInfo transform(ExecuteV2Record.VipInfo vipInfo) {
        return MapperUtil.transform(vipInfo, (iVipInfo) -> {
            ExecuteV2Model.VipInfo modelVipInfo = new ExecuteV2Model.VipInfo();
            modelVipInfo.setDiscountRange(iVipInfo.getDiscountRange());
            modelVipInfo.setPromotionName(iVipInfo.getPromotionName());
            modelVipInfo.setPID(iVipInfo.getPID());
            modelVipInfo.setPromotionAmount(iVipInfo.getPromotionAmount());
            modelVipInfo.setVipType(iVipInfo.getVipType());
            modelVipInfo.setCardNO(iVipInfo.getCardNO());
            modelVipInfo.setPromotionID(iVipInfo.getPromotionID());
            return modelVipInfo;
        });
    }

    /**
     * A null input gives null. voucherPrice, transFee, voucherValue and deductibleAmount go
     * through mapDecimal, while maxUseCount, costIncome, groupIncome and points are copied as they
     * are.
     */
    public static ExecuteV2Model.Promotion.VouchGroup transform(ExecuteV2Record.Promotion.VouchGroup group) {
        ExecuteV2Model.Promotion.VouchGroup model = null;
        if (group != null) {
            model = new ExecuteV2Model.Promotion.VouchGroup();
            model.setVoucherVerify(group.getVoucherVerify());
            model.setVoucherPrice(MapperUtil.mapDecimal(group.getVoucherPrice()));
            model.setEvidence(group.getEvidence());
            model.setTransFee(MapperUtil.mapDecimal(group.getTransFee()));
            model.setVoucherValue(MapperUtil.mapDecimal(group.getVoucherValue()));
            model.setVoucherVerifyChannel(group.getVoucherVerifyChannel());
            model.setMaxUseCount(group.getMaxUseCount());
            model.setCostIncome(group.getCostIncome());
            model.setGroupIncome(group.getGroupIncome());
            model.setPoints(group.getPoints());
            model.setDeductibleAmount(MapperUtil.mapDecimal(group.getDeductibleAmount()));
            model.setInvoice(group.getInvoice());
        }
        return model;
    }
}
