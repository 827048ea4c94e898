/*
 * Converts a member card list response from the CRM data layer into domain models through a tree
 * of static, one-way copy methods. The public transform reads the response's data section and
 * converts its card records. Each card conversion fans out into helpers for its nested parts:
 * additional info, card type parameters, discount parameters, customer details and tags, deposit
 * packages with their gifts, cash and exchange vouchers, and runnable promotions with their foods
 * and member info. List fields go to MapperUtil.transformList with a per-element converter, and
 * several scalar fields pass through MapperUtil's mapBoolean, mapInt or mapDecimal helpers.
 * Helpers differ on null input: some return null, others return an empty new model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CanExePromotionModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardAdditionalInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardDiscountParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeCrmParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CustomerDetailInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CustomerTagInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.ExchangeVoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.GiftListItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCouponFoodScopesModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.SaveMoneySetItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CanExePromotionRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardAdditionalInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardDiscountParamRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardTypeCrmParamRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CashVoucherRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CustomerDetailInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CustomerTagInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.ExchangeVoucherRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.FoodLstRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GiftListRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardDetailRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardListRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCouponFoodScopesRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.SaveMoneySetRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.VipInfoRecord;

import java.util.List;

/**
 * Holds only static methods and no fields, so calls share no state and need no particular order.
 */
public class MemberCardListMapper {

    /**
     * Private so the mapper cannot be instantiated; every entry point is static.
     */
    private MemberCardListMapper() {
    }

    /**
     * Returns null when the response or its data section is null, so callers must null-check the
     * result. Order count, version, records and promotion records come from the data section.
     * Customer tag detail and the consumed food list come from the top level of the response.
     * Promotion records, tag detail and food list are set straight from the getters with no
     * mapping step.
     */
    public static MemberCardListModel transform(MemberCardListRespEntity memberCardListRespEntity) {
        if (memberCardListRespEntity != null
                && memberCardListRespEntity.getData() != null) {
            MemberCardListModel dest = new MemberCardListModel();
            dest.setOrderCount(memberCardListRespEntity.getData().getOrderCount());
            dest.setVersion(memberCardListRespEntity.getData().getVersion());
            // Java overload resolution picks the transformCardListItem variant that matches the
            // type returned by getRecords. The list variant maps each card through the single-card
            // variant.
            dest.setRecords(transformCardListItem(memberCardListRespEntity.getData().getRecords()));
            dest.setCustomerTagDetail(memberCardListRespEntity.getCustomerTagDetail());
            dest.setConsumeFoodList(memberCardListRespEntity.getConsumeFoodList());
            dest.setPromotionRecords(memberCardListRespEntity.getData().getPromotionRecords());
            return dest;
        }
        return null;
    }

    /**
     * Copies one card record into a MemberCardDetailModel and returns null for a null record.
     * Additional info, CRM card type parameters, discount parameters and customer details always
     * come back as non-null models, even when the record holds null for them. Customer tag info
     * and individual promotion entries come back null for null input.
     */
    private static MemberCardDetailModel transformCardListItem(MemberCardDetailRecord source) {
        if (source != null) {
            MemberCardDetailModel dest = new MemberCardDetailModel();
            // Boolean, integer and decimal fields such as this flag, customer sex, credit amount
            // and the balances go through MapperUtil helpers rather than being set straight from
            // the getter.
            dest.setCardIsCanUsing(MapperUtil.mapBoolean(source.getCardIsCanUsing()));
            dest.setCardAdditionalInfo(transCardAdditionalInfoModel(source.getCardAdditionalInfo()));
            dest.setCardLevelName(source.getCardLevelName());
            dest.setCardTypeName(source.getCardTypeName());
            dest.setCustomerSex(MapperUtil.mapInt(source.getCustomerSex()));
            dest.setCardPWD(source.getCardPWD());
            dest.setCustomerPrnTxt(source.getCustomerPrnTxt());
            dest.setCardValidUntiDate(source.getCardValidUntiDate());
            dest.setCreateStamp(source.getCreateStamp());
            dest.setGiveBalance(MapperUtil.mapDecimal(source.getGiveBalance()));
            dest.setCardInterestListSize(source.getCardInterestListSize());
            dest.setCardTypeCrmParam(transCardTypeCrmParamModel(source.getCardTypeCrmParam()));
            dest.setCardID(source.getCardID());
            dest.setSaveMoneySetIDs(source.getSaveMoneySetIDs());
            dest.setCardBalance(MapperUtil.mapDecimal(source.getCardBalance()));
            dest.setCreateShopName(source.getCreateShopName());
            dest.setCustomerBirthday(source.getCustomerBirthday());
            dest.setCardStatus(source.getCardStatus());
            dest.setPointBalance(MapperUtil.mapDecimal(source.getPointBalance()));
            dest.setCustomerPrnTxt2(source.getCustomerPrnTxt2());
            dest.setGroupID(source.getGroupID());
            dest.setCardNO(source.getCardNO());
            dest.setCustomerName(source.getCustomerName());
            dest.setCreateShopID(source.getCreateShopID());
            dest.setMoneyBalance(MapperUtil.mapDecimal(source.getMoneyBalance()));
            dest.setCustomerID(source.getCustomerID());
            dest.setCardDiscountParam(transCardDiscountParamModel(source.getCardDiscountParam()));
            dest.setCustomerDetailInfo(transCustomerDetailInfoModel(source.getCustomerDetailInfo()));
            dest.setCardLevelID(source.getCardLevelID());
            dest.setCardTypeID(source.getCardTypeID());
            dest.setCreditAmount(MapperUtil.mapDecimal(source.getCreditAmount()));
            dest.setCustomerMobile(source.getCustomerMobile());
            dest.setCardNotCanUsingNotes(source.getCardNotCanUsingNotes());
            // Deposit packages, cash vouchers and exchange vouchers are list fields, and each is
            // converted by its own list helper with its own element converter.
            dest.setSaveMoneySets(transformSaveMoneySetItemModel(source.getSaveMoneySets()));
            dest.setCashVoucherLst(transformCashVoucherLst(source.getCashVoucherLst()));
            dest.setExchangeVoucherLst(transformExchangeVoucherLst(source.getExchangeVoucherLst()));
            dest.setCardRemark(source.getCardRemark());
            dest.setInvoiceValue(source.getInvoiceValue());
            dest.setCustomerTagInfo(transformCustomerTagInfoModel(source.getCustomerTagInfo()));
            dest.setFeatureKey(source.getFeatureKey());
            dest.setTips(source.getTips());
            dest.setTagIDs(source.getTagIDs());
            dest.setFaceID(source.getFaceID());
            dest.setAreaCode(source.getAreaCode());
            dest.setDeposit(source.getDeposit());
            dest.setLockMoney(source.getLockMoney());
            dest.setLockMoneySave(source.getLockMoneySave());
            dest.setLockMoneyGive(source.getLockMoneyGive());
            dest.setCanExePromotionList(transformCanExePromotionList(source.getCanExePromotionList()));
            dest.setFeature(source.getFeature());
            dest.setCardLevelValidUntiDate(source.getCardLevelValidUntiDate());
            dest.setCardLevelValidUntiStartDate(source.getCardLevelValidUntiStartDate());
            dest.setPayStatus(source.getPayStatus());
            // The model field verifyDefaultPassword is filled from the record's defaultPassword
            // value, passed through mapBoolean.
            dest.setVerifyDefaultPassword(MapperUtil.mapBoolean(source.getDefaultPassword()));
            // This reads from the source record, not from the customer detail model built above.
            // That model is never null, but when the record has no customer detail info, the
            // description on the card stays null.
            dest.setDescription(source.getCustomerDetailInfo() != null
                    ? source.getCustomerDetailInfo().getDescription() : null);
            return dest;
        }
        return null;
    }

    /**
     * Converts one promotion that can run for the card; a null record gives null. Member info and
     * the food list are mapped by their helpers. All other fields, including the card ID and role
     * lists, amounts, points and food order keys, are set straight from the getters.
     */
    private static CanExePromotionModel transformCanExePromotion(CanExePromotionRecord source) {
        if (source != null) {
            CanExePromotionModel dest = new CanExePromotionModel();
            dest.setProgramType(source.getProgramType());
            // Member info can be null in the model, because transformVipInfo returns null for a
            // null record.
            dest.setVipInfo(transformVipInfo(source.getVipInfo()));
            dest.setPrintCode(source.getPrintCode());
            dest.setCardIDList(source.getCardIDList());
            dest.setRoleIDLst(source.getRoleIDLst());
            dest.setReceivableAmount(source.getReceivableAmount());
            dest.setPromotionAmount(source.getPromotionAmount());
            dest.setPromotionPoint(source.getPromotionPoint());
            dest.setFoodOrderKeys(source.getFoodOrderKeys());
            dest.setFoodLst(transformFoodLst(source.getFoodLst()));
            return dest;
        }
        return null;
    }

    /**
     * Public so other code can map a single food line; a null record gives null. The getters
     * isDiscount, isGift and isSetFood feed setIsDiscount, setIsGift and setIsSetFood. No value is
     * converted on the way.
     */
    public static CanExePromotionModel.FoodLstModel transformFood(FoodLstRecord source) {
        if (source != null) {
            CanExePromotionModel.FoodLstModel dest = new CanExePromotionModel.FoodLstModel();
            dest.setCount(source.getCount());
            dest.setExecuteHistories(source.getExecuteHistories());
            dest.setFoodCategoryName(source.getFoodCategoryName());
            dest.setFoodName(source.getFoodName());
            dest.setFoodUnit(source.getFoodUnit());
            dest.setFromSequenceID(source.getFromSequenceID());
            dest.setIsDiscount(source.isDiscount());
            dest.setIsGift(source.isGift());
            dest.setIsSetFood(source.isSetFood());
            dest.setMark(source.getMark());
            dest.setOrderTime(source.getOrderTime());
            dest.setPayPrice(source.getPayPrice());
            dest.setPayTotal(source.getPayTotal());
            dest.setPrice(source.getPrice());
            dest.setReducePrice(source.getReducePrice());
            dest.setSequenceID(source.getSequenceID());
            dest.setVipPrice(source.getVipPrice());
            return dest;
        }
        return null;
    }

    /**
     * transformFood has a single overload, so the method reference is unambiguous.
     */
    private static List<CanExePromotionModel.FoodLstModel> transformFoodLst(List<FoodLstRecord> source) {
        return MapperUtil.transformList(source, MemberCardListMapper::transformFood);
    }

    /**
     * Copies card number, PID, promotion ID, member type and promotion name; a null record gives
     * null.
     */
    private static CanExePromotionModel.VipInfoModel transformVipInfo(VipInfoRecord source) {
        if (source != null) {
            CanExePromotionModel.VipInfoModel dest = new CanExePromotionModel.VipInfoModel();
            dest.setCardNO(source.getCardNO());
            dest.setPID(source.getPID());
            dest.setPromotionID(source.getPromotionID());
            dest.setVipType(source.getVipType());
            dest.setPromotionName(source.getPromotionName());
            return dest;
        }
        return null;
    }

    private static List<CanExePromotionModel.VipInfoModel> transformVipInfos(List<VipInfoRecord> source) {
        return MapperUtil.transformList(source, record -> transformVipInfo(record));
    }

    /**
     * Each promotion element goes through transformCanExePromotion, which returns null for a null
     * element.
     */
    private static List<CanExePromotionModel> transformCanExePromotionList(List<CanExePromotionRecord> source) {
        return MapperUtil.transformList(source, record -> transformCanExePromotion(record));
    }

    /**
     * Copies only birthday, customer ID and label ID. A null record gives null, so a card model's
     * tag info can be null.
     */
    private static CustomerTagInfoModel transformCustomerTagInfoModel(CustomerTagInfoRecord source) {
        if (source != null) {
            CustomerTagInfoModel dest = new CustomerTagInfoModel();
            dest.setBirthday(source.getBirthday());
            dest.setCustomerID(source.getCustomerID());
            dest.setCustomerLabelID(source.getCustomerLabelID());
            return dest;
        }
        return null;
    }

    /**
     * Each exchange voucher element is mapped by transformExchangeVoucher.
     */
    private static List<ExchangeVoucherModel> transformExchangeVoucherLst(List<ExchangeVoucherRecord> source) {
        return MapperUtil.transformList(source, record -> transformExchangeVoucher(record));
    }

    /**
     * Copies one exchange voucher into an ExchangeVoucherModel; a null record gives null. Period
     * settings, time intervals, food scopes, food offers and subjects each go through their own
     * list helper, which builds ExchangeVoucherModel nested types. Of the scalar fields, only
     * voucher price and reduce value pass through mapDecimal, and reduce type through mapInt. The
     * rest are set straight from the getters.
     */
    private static ExchangeVoucherModel transformExchangeVoucher(ExchangeVoucherRecord source) {
        if (source != null) {
            ExchangeVoucherModel dest = new ExchangeVoucherModel();
            dest.setCustomerUseCountLimit(source.getCustomerUseCountLimit());
            dest.setUseStatistic(source.getUseStatistic());
            dest.setAmountType(source.getAmountType());
            dest.setCouponItemIDs(source.getCouponItemIDs());
            dest.setCouponPeriodSettings(transformCouponPeriodSettings(source.getCouponPeriodSettings()));
            dest.setCrmChannelID(source.getCrmChannelID());
            dest.setDiscountOffMax(source.getDiscountOffMax());
            dest.setDiscountRate(source.getDiscountRate());
            dest.setDiscountType(source.getDiscountType());
            dest.setFoodNameList(source.getFoodNameList());
            dest.setFoodScope(source.getFoodScope());
            dest.setGiftCount(source.getGiftCount());
            dest.setGiftItemID(source.getGiftItemID());
            dest.setGiftPWD(source.getGiftPWD());
            dest.setGiftShareType(source.getGiftShareType());
            dest.setGiftType(source.getGiftType());
            dest.setGiveFoodCount(source.getGiveFoodCount());
            dest.setIsFoodCatNameList(source.isFoodCatNameList());
            dest.setIsHolidaysUsing(source.isHolidaysUsing());
            dest.setIsOfflineCanUsing(source.isOfflineCanUsing());
            dest.setMaxDeductionAmount(source.getMaxDeductionAmount());
            dest.setMoneyLimitType(source.getMoneyLimitType());
            dest.setMoneyLimitValue(source.getMoneyLimitValue());
            dest.setPromotionID(source.getPromotionID());
            dest.setSharedGiftID(source.getSharedGiftID());
            dest.setShareType(source.getShareType());
            dest.setStageAmount(source.getStageAmount());
            dest.setSupportOrderType(source.getSupportOrderType());
            dest.setSupportOrderTypeLst(source.getSupportOrderTypeLst());
            dest.setTrdMemberCouponType(source.getTrdMemberCouponType());
            dest.setTrdMinConsuAmount(source.getTrdMinConsuAmount());
            dest.setTrdOuterTypeId(source.getTrdOuterTypeId());
            dest.setTrdVoucherCode(source.getTrdVoucherCode());
            // The list helper's element type, ExchangeVoucherRecord.UsingTimeIntervalBean, binds
            // it to the exchange overload of transformUsingTimeInterval, so the model receives
            // ExchangeVoucherModel intervals.
            dest.setUsingTimeInterval(transformUsingTimeIntervals(source.getUsingTimeInterval()));
            dest.setUsingTimeType(source.getUsingTimeType());
            dest.setVoucherID(source.getVoucherID());
            dest.setVoucherName(source.getVoucherName());
            dest.setVoucherPrice(MapperUtil.mapDecimal(source.getVoucherPrice()));
            dest.setVoucherUsingNotes(source.getVoucherUsingNotes());
            dest.setVoucherValidDate(source.getVoucherValidDate());
            dest.setVoucherValue(source.getVoucherValue());
            // Food scopes use the shared transFoodScopesList helper, the same one cash vouchers
            // use, so both voucher kinds hold MemberCouponFoodScopesModel entries.
            dest.setCouponFoodScopes(transFoodScopesList(source.getCouponFoodScopes()));
            dest.setMaxUseLimit(source.getMaxUseLimit());
            dest.setEGiftEffectTime(source.getEGiftEffectTime());
            dest.setIsUseMerge(source.isUseMerge());
            dest.setPriceSortRule(source.getPriceSortRule());
            dest.setUsingDateType(source.getUsingDateType());
            dest.setCouponFoodOffers(transformCouponFoodOffers(source.getCouponFoodOffers()));
            dest.setSubjectList(transformSubjectModels(source.getSubjectList()));
            dest.setReduceType(MapperUtil.mapInt(source.getReduceType()));
            dest.setReduceValue(MapperUtil.mapDecimal(source.getReduceValue()));
            return dest;
        }
        return null;
    }

    /**
     * Maps each subject entry with transformSubjectModel. A method reference works here because
     * that converter has one overload.
     */
    private static List<ExchangeVoucherModel.SubjectModel> transformSubjectModels(List<ExchangeVoucherRecord.SubjectRecord> source) {
        return MapperUtil.transformList(source, MemberCardListMapper::transformSubjectModel);
    }

    /**
     * Public single-subject converter that copies code, name, type and value; a null record gives
     * null.
     */
    public static ExchangeVoucherModel.SubjectModel transformSubjectModel(ExchangeVoucherRecord.SubjectRecord source) {
        if (source != null) {
            ExchangeVoucherModel.SubjectModel dest = new ExchangeVoucherModel.SubjectModel();
            dest.setSubjectCode(source.getSubjectCode());
            dest.setSubjectName(source.getSubjectName());
            dest.setSubjectType(source.getSubjectType());
            dest.setSubjectValue(source.getSubjectValue());
            return dest;
        }
        return null;
    }

    /**
     * Each food offer element is mapped by transformCouponFoodOffer.
     */
    private static List<ExchangeVoucherModel.CouponFoodOffersModel> transformCouponFoodOffers(List<ExchangeVoucherRecord.CouponFoodOffersRecord> source) {
        return MapperUtil.transformList(source, record -> transformCouponFoodOffer(record));
    }

    /**
     * Copies brand ID, target name and target unit name of one food offer; a null record gives
     * null.
     */
    private static ExchangeVoucherModel.CouponFoodOffersModel transformCouponFoodOffer(ExchangeVoucherRecord.CouponFoodOffersRecord source) {
        if (source != null) {
            ExchangeVoucherModel.CouponFoodOffersModel dest = new ExchangeVoucherModel.CouponFoodOffersModel();
            dest.setBrandID(source.getBrandID());
            dest.setTargetName(source.getTargetName());
            dest.setTargetUnitName(source.getTargetUnitName());
            return dest;
        }
        return null;
    }

    /**
     * The lambda parameter takes the list's element type. That is how this call selects the
     * exchange-voucher overload of transformUsingTimeInterval over the cash-voucher one.
     */
    private static List<ExchangeVoucherModel.UsingTimeIntervalModel> transformUsingTimeIntervals(List<ExchangeVoucherRecord.UsingTimeIntervalBean> source) {
        return MapperUtil.transformList(source, bean -> transformUsingTimeInterval(bean));
    }

    /**
     * Exchange-voucher overload: copies period start and end into an
     * ExchangeVoucherModel.UsingTimeIntervalModel; a null bean gives null.
     */
    private static ExchangeVoucherModel.UsingTimeIntervalModel transformUsingTimeInterval(ExchangeVoucherRecord.UsingTimeIntervalBean source) {
        if (source != null) {
            ExchangeVoucherModel.UsingTimeIntervalModel dest = new ExchangeVoucherModel.UsingTimeIntervalModel();
            dest.setPeriodEnd(source.getPeriodEnd());
            dest.setPeriodStart(source.getPeriodStart());
            return dest;
        }
        return null;
    }

    /**
     * Same pattern for cash vouchers: the CashVoucherRecord.UsingTimeIntervalRecord element type
     * selects the overload that builds VoucherModel intervals.
     */
    private static List<VoucherModel.UsingTimeIntervalModel> transformCashUsingTimeIntervals(List<CashVoucherRecord.UsingTimeIntervalRecord> source) {
        return MapperUtil.transformList(source, record -> transformUsingTimeInterval(record));
    }

    /**
     * Cash-voucher overload with the same two-field body as the exchange overload, so the two stay
     * parallel only if they are edited together.
     */
    private static VoucherModel.UsingTimeIntervalModel transformUsingTimeInterval(CashVoucherRecord.UsingTimeIntervalRecord source) {
        if (source != null) {
            VoucherModel.UsingTimeIntervalModel dest = new VoucherModel.UsingTimeIntervalModel();
            dest.setPeriodEnd(source.getPeriodEnd());
            dest.setPeriodStart(source.getPeriodStart());
            return dest;
        }
        return null;
    }

    /**
     * The ExchangeVoucherRecord.CouponPeriodSettingsBean element type selects the exchange
     * overload of transformCouponPeriodSetting.
     */
    private static List<ExchangeVoucherModel.CouponPeriodSettingsModel> transformCouponPeriodSettings(List<ExchangeVoucherRecord.CouponPeriodSettingsBean> source) {
        return MapperUtil.transformList(source, bean -> transformCouponPeriodSetting(bean));
    }

    /**
     * Copies the nine period fields: active type, board, group, ID, start, end, interval, label
     * and type. A null bean gives null.
     */
    private static ExchangeVoucherModel.CouponPeriodSettingsModel transformCouponPeriodSetting(ExchangeVoucherRecord.CouponPeriodSettingsBean source) {
        if (source != null) {
            ExchangeVoucherModel.CouponPeriodSettingsModel dest = new ExchangeVoucherModel.CouponPeriodSettingsModel();
            dest.setActiveType(source.getActiveType());
            dest.setBoardID(source.getBoardID());
            dest.setGroupID(source.getGroupID());
            dest.setPeriodEnd(source.getPeriodEnd());
            dest.setPeriodID(source.getPeriodID());
            dest.setPeriodInterval(source.getPeriodInterval());
            dest.setPeriodLabel(source.getPeriodLabel());
            dest.setPeriodStart(source.getPeriodStart());
            dest.setPeriodType(source.getPeriodType());
            return dest;
        }
        return null;
    }


    /**
     * CashVoucherRecord.CouponPeriodSettingsRecord elements bind this lambda to the cash overload
     * below, which produces VoucherModel period settings.
     */
    private static List<VoucherModel.CouponPeriodSettingsModel> transformCashVoucherCouponPeriodSettings(List<CashVoucherRecord.CouponPeriodSettingsRecord> source) {
        return MapperUtil.transformList(source, record -> transformCouponPeriodSetting(record));
    }


    /**
     * Cash-voucher overload that copies the same nine fields as the exchange one into
     * VoucherModel.CouponPeriodSettingsModel; a null record gives null.
     */
    private static VoucherModel.CouponPeriodSettingsModel transformCouponPeriodSetting(CashVoucherRecord.CouponPeriodSettingsRecord source) {
        if (source != null) {
            VoucherModel.CouponPeriodSettingsModel dest = new VoucherModel.CouponPeriodSettingsModel();
            dest.setActiveType(source.getActiveType());
            dest.setBoardID(source.getBoardID());
            dest.setGroupID(source.getGroupID());
            dest.setPeriodEnd(source.getPeriodEnd());
            dest.setPeriodID(source.getPeriodID());
            dest.setPeriodInterval(source.getPeriodInterval());
            dest.setPeriodLabel(source.getPeriodLabel());
            dest.setPeriodStart(source.getPeriodStart());
            dest.setPeriodType(source.getPeriodType());
            return dest;
        }
        return null;
    }

    /**
     * The list and single converters share the name transformCashVoucherLst. The lambda's element
     * type, CashVoucherRecord, picks the single-record overload, so this call does not recurse on
     * the list.
     */
    private static List<VoucherModel> transformCashVoucherLst(List<CashVoucherRecord> source) {
        return MapperUtil.transformList(source, record -> transformCashVoucherLst(record));
    }

    /**
     * Unlike the exchange voucher converter, this one always returns a VoucherModel; a null record
     * yields an empty model with nothing set. Money limit value, voucher value, voucher price and
     * reduce value pass through mapDecimal, and reduce type through mapInt. In the exchange
     * converter, money limit and voucher value are set straight from the getters.
     */
    private static VoucherModel transformCashVoucherLst(CashVoucherRecord source) {
        VoucherModel dest = new VoucherModel();
        if (source != null) {
            dest.setCustomerUseCountLimit(source.getCustomerUseCountLimit());
            dest.setUseStatistic(source.getUseStatistic());
            dest.setOfflineCanUsing(source.isOfflineCanUsing());
            dest.setTrdMemberCouponType(source.getTrdMemberCouponType());
            // The holidays flag from isHolidaysUsing is written here and again through
            // setHolidaysUsing further down, so both model fields carry the same value.
            dest.setTsHolidaysUsing(source.isHolidaysUsing());
            dest.setVoucherUsingNotes(source.getVoucherUsingNotes());
            dest.setFoodScope(source.getFoodScope());
            dest.setGiftType(source.getGiftType());
            dest.setGiftPWD(source.getGiftPWD());
            dest.setMoneyLimitValue(MapperUtil.mapDecimal(source.getMoneyLimitValue()));
            dest.setShareType(source.getShareType());
            dest.setGiftItemID(source.getGiftItemID());
            dest.setSupportOrderType(source.getSupportOrderType());
            dest.setVoucherName(source.getVoucherName());
            dest.setTrdMinConsuAmount(source.getTrdMinConsuAmount());
            dest.setVoucherID(source.getVoucherID());
            dest.setVoucherValue(MapperUtil.mapDecimal(source.getVoucherValue()));
            dest.setFoodNameList(source.getFoodNameList());
            dest.setUsingTimeType(source.getUsingTimeType());
            dest.setTrdVoucherCode(source.getTrdVoucherCode());
            dest.setUsingDateType(source.getUsingDateType());
            dest.setFoodCatNameList(source.isFoodCatNameList());
            dest.setMoneyLimitType(source.getMoneyLimitType());
            dest.setVoucherValidDate(source.getVoucherValidDate());
            dest.setTrdOuterTypeId(source.getTrdOuterTypeId());
            dest.setCouponFoodScopes(transFoodScopesList(source.getCouponFoodScopes()));
            dest.setGiftCount(source.getGiftCount());
            dest.setGiftType(source.getGiftType());
            dest.setCouponItemIDs(source.getCouponItemIDs());
            dest.setDiscountRate(source.getDiscountRate());
            dest.setCrmChannelID(source.getCrmChannelID());
            dest.setHolidaysUsing(source.isHolidaysUsing());
            dest.setGiftShareType(source.getGiftShareType());
            dest.setStageAmount(source.getStageAmount());
            dest.setDiscountType(source.getDiscountType());
            dest.setAmountType(source.getAmountType());
            dest.setMaxDeductionAmount(source.getMaxDeductionAmount());
            dest.setSupportOrderTypeLst(source.getSupportOrderTypeLst());
            dest.setGiveFoodCount(source.getGiveFoodCount());
            dest.setPromotionID(source.getPromotionID());
            dest.setVoucherPrice(MapperUtil.mapDecimal(source.getVoucherPrice()));
            dest.setSharedGiftID(source.getSharedGiftID());
            dest.setDiscountOffMax(source.getDiscountOffMax());
            // Intervals and period settings use the cash-specific helpers, so the nested objects
            // are VoucherModel types, not ExchangeVoucherModel types.
            dest.setUsingTimeInterval(transformCashUsingTimeIntervals(source.getUsingTimeInterval()));
            dest.setCouponPeriodSettings(transformCashVoucherCouponPeriodSettings(source.getCouponPeriodSettings()));
            dest.setMaxUseLimit(source.getMaxUseLimit());
            dest.setPrintContent(source.getPrintContent());
            dest.setEGiftEffectTime(source.getEGiftEffectTime());
            dest.setPriceSortRule(source.getPriceSortRule());
            dest.setCheck(source.isCheck());
            dest.setUseMerge(source.isUseMerge());
            dest.setReduceType(MapperUtil.mapInt(source.getReduceType()));
            dest.setReduceValue(MapperUtil.mapDecimal(source.getReduceValue()));
        }
        return dest;
    }

    /**
     * Always returns a model; a null deposit package gives an empty SaveMoneySetItemModel. Return
     * point, return money and the set save amount pass through mapDecimal, and the sell-gift flag
     * through mapBoolean. The gift list is mapped element by element.
     */
    private static SaveMoneySetItemModel transformSaveMoneySetItemModel(SaveMoneySetRecord source) {
        SaveMoneySetItemModel dest = new SaveMoneySetItemModel();
        if (source != null) {
            dest.setSetName(source.getSetName());
            dest.setReturnPoint(MapperUtil.mapDecimal(source.getReturnPoint()));
            dest.setSaveMoneySetID(source.getSaveMoneySetID());
            dest.setGroupID(source.getGroupID());
            dest.setReturnMoney(MapperUtil.mapDecimal(source.getReturnMoney()));
            dest.setSetSaveMoney(MapperUtil.mapDecimal(source.getSetSaveMoney()));
            dest.setSellGift(MapperUtil.mapBoolean(source.getIsSellGift()));
            dest.setGiftList(transformGiftListItemModel(source.getGiftList()));
        }
        return dest;
    }

    /**
     * Shares its name with the single-gift overload below; the lambda's GiftListRecord element
     * type selects that overload.
     */
    private static List<GiftListItemModel> transformGiftListItemModel(List<GiftListRecord> source) {
        return MapperUtil.transformList(source, record -> transformGiftListItemModel(record));
    }

    /**
     * Copies thirteen gift fields unchanged. A null gift element, if one is passed in, yields an
     * empty GiftListItemModel rather than null.
     */
    private static GiftListItemModel transformGiftListItemModel(GiftListRecord source) {
        GiftListItemModel dest = new GiftListItemModel();
        if (source != null) {
            dest.setGiftValidUntilDayCount(source.getGiftValidUntilDayCount());
            dest.setEventID(source.getEventID());
            dest.setGiftName(source.getGiftName());
            dest.setGiftCount(source.getGiftCount());
            dest.setEventType(source.getEventType());
            dest.setGiftEffectTimeHours(source.getGiftEffectTimeHours());
            dest.setValidUntilDate(source.getValidUntilDate());
            dest.setEffectType(source.getEffectType());
            dest.setGiftID(source.getGiftID());
            dest.setItemID(source.getItemID());
            dest.setEventName(source.getEventName());
            dest.setCardTypeID(source.getCardTypeID());
            dest.setEffectTime(source.getEffectTime());
        }
        return dest;
    }

    /**
     * List overload of the deposit package mapper; the lambda's SaveMoneySetRecord element type
     * selects the single overload above.
     */
    private static List<SaveMoneySetItemModel> transformSaveMoneySetItemModel(List<SaveMoneySetRecord> source) {
        return MapperUtil.transformList(source, record -> transformSaveMoneySetItemModel(record));
    }

    /**
     * Always returns a model, empty when the record is null, so the card's customer detail info is
     * never null. The card's own description, set separately from the record, can still be null.
     */
    private static CustomerDetailInfoModel transCustomerDetailInfoModel(CustomerDetailInfoRecord source) {

        CustomerDetailInfoModel dest = new CustomerDetailInfoModel();
        if (source != null) {
            dest.setIDCard(source.getIDCard());
            dest.setAddress(source.getAddress());
            dest.setCompanyName(source.getCompanyName());
            dest.setDescription(source.getDescription());
            dest.setTelephone(source.getTelephone());
            dest.setCustomerLunarBirthDay(source.getCustomerLunarBirthDay());
            dest.setIDCardType(source.getIDCardType());
            dest.setPhotoImage(source.getPhotoImage());
            dest.setOperator(source.getOperator());
            dest.setBirthdayType(source.getBirthdayType());
            dest.setPostalcode(source.getPostalcode());
            dest.setCustomerEmail(source.getCustomerEmail());
            dest.setPosition(source.getPosition());
            dest.setSourceTypeName(source.getSourceTypeName());
            dest.setSourceType(source.getSourceType());
            dest.setCustomerQQ(source.getCustomerQQ());
        }
        return dest;
    }

    /**
     * Always returns a model, empty for null input. Point-as-money, discount range, shop discount
     * rate, shop point rate and point rate pass through mapDecimal, and the VIP price flag through
     * mapBoolean. The interest, share, deduction and level fields are set as they are.
     */
    private static CardDiscountParamModel transCardDiscountParamModel(CardDiscountParamRecord source) {
        CardDiscountParamModel dest = new CardDiscountParamModel();
        if (source != null) {
            dest.setCardPointAsMoney(MapperUtil.mapDecimal(source.getCardPointAsMoney()));
            dest.setDiscountRange(MapperUtil.mapDecimal(source.getDiscountRange()));
            dest.setShopDiscountRate(MapperUtil.mapDecimal(source.getShopDiscountRate()));
            dest.setViPPrice(MapperUtil.mapBoolean(source.isViPPrice()));
            dest.setDiscountRange(MapperUtil.mapDecimal(source.getDiscountRange()));
            dest.setPointRulesRemark(source.getPointRulesRemark());
            dest.setShopPointRate(MapperUtil.mapDecimal(source.getShopPointRate()));
            dest.setPointRate(MapperUtil.mapDecimal(source.getPointRate()));
            dest.setInterestDiscountRate(source.getInterestDiscountRate());
            dest.setCardPrivilegeRemark(source.getCardPrivilegeRemark());
            dest.setSpecialPriceShare(source.getSpecialPriceShare());
            dest.setInterestVipPrice(source.isInterestVipPrice());
            dest.setPointMaxDeductAmount(source.getPointMaxDeductAmount());
            dest.setNotEnoughLevel(source.getNotEnoughLevel());
            dest.setNotEnoughLevelBalanceLimit(source.getNotEnoughLevelBalanceLimit());
        }
        return dest;
    }

    /**
     * Copies the card's running totals unchanged: consumption count and total, points earned and
     * deducted, saved money and last transaction time. A null record yields an empty model.
     */
    private static CardAdditionalInfoModel transCardAdditionalInfoModel(CardAdditionalInfoRecord source) {
        CardAdditionalInfoModel dest = new CardAdditionalInfoModel();
        if (source != null) {
            dest.setConsumptionCount(source.getConsumptionCount());
            dest.setConsumptionTotal(source.getConsumptionTotal());
            dest.setPointGetTotal(source.getPointGetTotal());
            dest.setLastTransTime(source.getLastTransTime());
            dest.setPointDeductTotal(source.getPointDeductTotal());
            dest.setSaveMoneyTotal(source.getSaveMoneyTotal());
        }
        return dest;
    }

    /**
     * Always returns a model, empty for null input. The online save-money flag, point-can-pay flag
     * and affirmance code go through mapBoolean, the point exchange rate through mapDecimal, and
     * the transaction safe level through mapInt. The remaining display, limit and point rule
     * fields are set from the getters.
     */
    private static CardTypeCrmParamModel transCardTypeCrmParamModel(CardTypeCrmParamRecord source) {
        CardTypeCrmParamModel dest = new CardTypeCrmParamModel();
        if (source != null) {
            dest.setActiveOnlineSaveMoney(MapperUtil.mapBoolean(source.isActiveOnlineSaveMoney()));
            dest.setVipServiceTel(source.getVipServiceTel());
            dest.setCardBackgroundColor(source.getCardBackgroundColor());
            dest.setPointCanPay(MapperUtil.mapBoolean(source.isPointCanPay()));
            dest.setCardUseShopRemark(source.getCardUseShopRemark());
            dest.setCrmChannelID(source.getCrmChannelID());
            dest.setLogoImage(source.getLogoImage());
            dest.setCardBackgroundImage(source.getCardBackgroundImage());
            dest.setCardForegroundColor(source.getCardForegroundColor());
            dest.setVipServiceRemark(source.getVipServiceRemark());
            dest.setPointExchangeRate(MapperUtil.mapDecimal(source.getPointExchangeRate()));
            dest.setTransSafeLevel(MapperUtil.mapInt(source.getTransSafeLevel()));
            dest.setPointExchangeMethod(source.getPointExchangeMethod());
            dest.setCardTypeName(source.getCardTypeName());
            dest.setPointExchangeUpperLimitType(source.getPointExchangeUpperLimitType());
            dest.setPointExchangeUpperLimit(source.getPointExchangeUpperLimit());
            dest.setIsActive(source.isActive());
            dest.setCardFee(source.getCardFee());
            dest.setShopCurbed(source.getShopCurbed());
            dest.setIsNeedSexAndBirthday(source.isNeedSexAndBirthday());
            dest.setPointExchangeLowerLimit(source.getPointExchangeLowerLimit());
            dest.setAffirmanceCode(MapperUtil.mapBoolean(source.getAffirmanceCode()));
            dest.setPointDeductionRule(source.getPointDeductionRule());
            dest.setPointBase(source.getPointBase());
            dest.setPointBaseResUpperLimit(source.getPointBaseResUpperLimit());
            dest.setPointAgainstIntegral(source.getPointAgainstIntegral());
        }
        return dest;
    }

    /**
     * List overload used by transform. The lambda's element type picks the single-card overload,
     * which returns null for a null element.
     */
    private static List<MemberCardDetailModel> transformCardListItem(List<MemberCardDetailRecord> source) {
        return MapperUtil.transformList(source, record -> transformCardListItem(record));
    }

    /**
     * Shared by both voucher mappers. Copies scope type, target name, unit name and brand ID, and
     * returns an empty model for a null record.
     */
    private static MemberCouponFoodScopesModel transFoodScopesModel(MemberCouponFoodScopesRecord record) {
        MemberCouponFoodScopesModel dest = new MemberCouponFoodScopesModel();
        if (record != null) {
            dest.setScopeType(record.getScopeType());
            dest.setTargetName(record.getTargetName());
            dest.setTargetUnitName(record.getTargetUnitName());
            dest.setBrandID(record.getBrandID());
        }
        return dest;
    }

    /**
     * Each food scope element is mapped by transFoodScopesModel.
     */
    private static List<MemberCouponFoodScopesModel> transFoodScopesList(List<MemberCouponFoodScopesRecord> records) {
        return MapperUtil.transformList(records, record -> transFoodScopesModel(record));
    }

}
