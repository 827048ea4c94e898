/*
 * Holds one voucher record as a mutable bean. The implicit no-argument constructor leaves each
 * object field null, each int 0 and the double 0.0; each field then changes only through its
 * hand-written setter, and the matching getter returns it as stored. Nothing here parses, checks
 * or links fields, so numeric-looking values kept as String stay as text, and the list setters
 * keep the caller's list reference rather than a copy. toString builds its text from the getters.
 * Four static nested holders, each with Lombok-generated setters and toString plus hand-written
 * getters, give the element types of four of the lists.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.math.BigDecimal;
import java.util.List;

import lombok.Setter;
import lombok.ToString;

/**
 * The class is not final and declares no equals or hashCode, so two instances with identical
 * values are equal only if they are the same object. A subclass that overrides a getter also
 * changes what toString prints.
 */
public class ExchangeVoucherModel {

    private String voucherName;
    private String voucherID;
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String voucherValidDate;
    /**
     * Exact decimal, unlike voucherValue, which is a double; moving a value between them can
     * change it, since a decimal such as 0.1 has no exact double form.
     */
    private BigDecimal voucherPrice;
    private double voucherValue;
    /**
     * An int rather than a boolean, so any int is accepted. Its bean getter is
     * getIsOfflineCanUsing rather than an is-prefixed accessor.
     */
    private int isOfflineCanUsing;
    private int crmChannelID;
    /**
     * An amount held as a String, so comparing it with a BigDecimal or double needs the caller to
     * parse it first; null if never set.
     */
    private String trdMinConsuAmount;
    private String trdVoucherCode;
    private String foodNameList;
    private String moneyLimitType;
    private String moneyLimitValue;
    /**
     * A separate field from supportOrderTypeLst, and setting one never touches the other.
     */
    private String supportOrderType;
    private String supportOrderTypeLst;
    /**
     * The list reference is shared with whoever passed it to setCouponFoodScopes.
     */
    private List<MemberCouponFoodScopesModel> couponFoodScopes;
    private List<SubjectModel> subjectList;
    private String amountType;
    private String priceSortRule;
    /**
     * discountType is an int, while discountOffMax and discountRate below are Strings, so only
     * this one defaults to 0 rather than null.
     */
    private int discountType;
    private String discountOffMax;
    private String discountRate;
    /**
     * A String count limit, distinct from the int maxUseLimit declared further down.
     */
    private String customerUseCountLimit;
    private String maxDeductionAmount;
    private String trdMemberCouponType;
    private String trdOuterTypeId;
    private String promotionID;
    private String voucherUsingNotes;
    private String foodScope;
    private String couponItemIDs;
    private String isUseMerge;
    private String shareType;
    private String isFoodCatNameList;
    private String isHolidaysUsing;
    private String useStatistic;
    private List<CouponFoodOffersModel> couponFoodOffers;
    /**
     * Defaults to 0 when never set, which the class does not distinguish from an explicit 0.
     */
    private int maxUseLimit;
    private String usingTimeType;
    private String usingDateType;
    /**
     * Element type is the nested UsingTimeIntervalModel below; each element holds its own start
     * and end as text.
     */
    private List<UsingTimeIntervalModel> usingTimeInterval;
    private List<CouponPeriodSettingsModel> couponPeriodSettings;
    private int giftType;

    /**
     * reduceValue is a BigDecimal that stays null until set, while reduceType is an int that
     * starts at 0.
     */
    private BigDecimal reduceValue;
    private int reduceType;


    /**
     * Starts with a capital letter. JavaBeans introspection keeps names whose first two characters
     * are uppercase unchanged, so bean tools see this property as EGiftEffectTime.
     */
    private String EGiftEffectTime;
    private String giftItemID;
    private int giftCount;
    /**
     * A plain list of String ids, with no nested holder type.
     */
    private List<String> sharedGiftID;
    /**
     * Whole numbers only, unlike the BigDecimal amount fields.
     */
    private int stageAmount;
    /**
     * toString prints this value as-is, along with every other field.
     */
    private String giftPWD;


    private int giveFoodCount;


    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    /**
     * Stores the given reference, so later changes the caller makes to the list show through
     * getCouponFoodOffers. Passing null is accepted and read back as null.
     */
    public void setCouponFoodOffers(List<CouponFoodOffersModel> couponFoodOffers) {
        this.couponFoodOffers = couponFoodOffers;
    }

    public void setCouponFoodScopes(List<MemberCouponFoodScopesModel> couponFoodScopes) {
        this.couponFoodScopes = couponFoodScopes;
    }

    public void setCouponItemIDs(String couponItemIDs) {
        this.couponItemIDs = couponItemIDs;
    }

    public void setCouponPeriodSettings(List<CouponPeriodSettingsModel> couponPeriodSettings) {
        this.couponPeriodSettings = couponPeriodSettings;
    }

    public void setCrmChannelID(int crmChannelID) {
        this.crmChannelID = crmChannelID;
    }

    public void setCustomerUseCountLimit(String customerUseCountLimit) {
        this.customerUseCountLimit = customerUseCountLimit;
    }

    public void setDiscountOffMax(String discountOffMax) {
        this.discountOffMax = discountOffMax;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    /**
     * Setter name follows the capitalised field name, giving setEGiftEffectTime.
     */
    public void setEGiftEffectTime(String EGiftEffectTime) {
        this.EGiftEffectTime = EGiftEffectTime;
    }

    public void setFoodNameList(String foodNameList) {
        this.foodNameList = foodNameList;
    }

    public void setFoodScope(String foodScope) {
        this.foodScope = foodScope;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftItemID(String giftItemID) {
        this.giftItemID = giftItemID;
    }

    public void setGiftPWD(String giftPWD) {
        this.giftPWD = giftPWD;
    }

    /**
     * Assigns giftShareType, declared at the very end of the class; Java resolves a field
     * regardless of where it is declared.
     */
    public void setGiftShareType(int giftShareType) {
        this.giftShareType = giftShareType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiveFoodCount(int giveFoodCount) {
        this.giveFoodCount = giveFoodCount;
    }

    public void setIsFoodCatNameList(String isFoodCatNameList) {
        this.isFoodCatNameList = isFoodCatNameList;
    }

    public void setIsHolidaysUsing(String isHolidaysUsing) {
        this.isHolidaysUsing = isHolidaysUsing;
    }

    public void setIsOfflineCanUsing(int isOfflineCanUsing) {
        this.isOfflineCanUsing = isOfflineCanUsing;
    }

    public void setIsUseMerge(String isUseMerge) {
        this.isUseMerge = isUseMerge;
    }

    public void setMaxDeductionAmount(String maxDeductionAmount) {
        this.maxDeductionAmount = maxDeductionAmount;
    }

    public void setMaxUseLimit(int maxUseLimit) {
        this.maxUseLimit = maxUseLimit;
    }

    public void setMoneyLimitType(String moneyLimitType) {
        this.moneyLimitType = moneyLimitType;
    }

    public void setMoneyLimitValue(String moneyLimitValue) {
        this.moneyLimitValue = moneyLimitValue;
    }

    public void setPriceSortRule(String priceSortRule) {
        this.priceSortRule = priceSortRule;
    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;
    }

    public void setReduceType(int reduceType) {
        this.reduceType = reduceType;
    }

    /**
     * The value is stored with its scale intact, so 1.0 and 1.00 remain distinct, since
     * BigDecimal.equals compares scale.
     */
    public void setReduceValue(BigDecimal reduceValue) {
        this.reduceValue = reduceValue;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    /**
     * Keeps the caller's list reference; an empty list and null remain different states.
     */
    public void setSharedGiftID(List<String> sharedGiftID) {
        this.sharedGiftID = sharedGiftID;
    }

    public void setStageAmount(int stageAmount) {
        this.stageAmount = stageAmount;
    }

    public void setSubjectList(List<SubjectModel> subjectList) {
        this.subjectList = subjectList;
    }

    public void setSupportOrderType(String supportOrderType) {
        this.supportOrderType = supportOrderType;
    }

    public void setSupportOrderTypeLst(String supportOrderTypeLst) {
        this.supportOrderTypeLst = supportOrderTypeLst;
    }

    public void setTrdMemberCouponType(String trdMemberCouponType) {
        this.trdMemberCouponType = trdMemberCouponType;
    }

    public void setTrdMinConsuAmount(String trdMinConsuAmount) {
        this.trdMinConsuAmount = trdMinConsuAmount;
    }

    public void setTrdOuterTypeId(String trdOuterTypeId) {
        this.trdOuterTypeId = trdOuterTypeId;
    }

    public void setTrdVoucherCode(String trdVoucherCode) {
        this.trdVoucherCode = trdVoucherCode;
    }

    public void setUseStatistic(String useStatistic) {
        this.useStatistic = useStatistic;
    }

    public void setUsingDateType(String usingDateType) {
        this.usingDateType = usingDateType;
    }

    public void setUsingTimeInterval(List<UsingTimeIntervalModel> usingTimeInterval) {
        this.usingTimeInterval = usingTimeInterval;
    }

    public void setUsingTimeType(String usingTimeType) {
        this.usingTimeType = usingTimeType;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public void setVoucherPrice(BigDecimal voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    public void setVoucherUsingNotes(String voucherUsingNotes) {
        this.voucherUsingNotes = voucherUsingNotes;
    }

    public void setVoucherValidDate(String voucherValidDate) {
        this.voucherValidDate = voucherValidDate;
    }

    /**
     * A double, so a value such as 0.1 is stored as the nearest binary fraction.
     */
    public void setVoucherValue(double voucherValue) {
        this.voucherValue = voucherValue;
    }

    @Override
    public String toString() {
        // Joins every field's getter result in an order unlike the declaration order. A null
        // prints as "null", and each list prints through List.toString, so nested holder elements
        // appear in their Lombok format. For example, a voucherID set to "A1" shows as
        // "voucherID=A1".
        return "ExchangeVoucherModel(discountRate=" + getDiscountRate() + ", isOfflineCanUsing="
                + getIsOfflineCanUsing() + ", crmChannelID=" + getCrmChannelID() + ", isHolidaysUsing="
                + getIsHolidaysUsing() + ", voucherUsingNotes=" + getVoucherUsingNotes() + ", giftShareType="
                + getGiftShareType() + ", foodScope=" + getFoodScope() + ", giftCount=" + getGiftCount()
                + ", stageAmount=" + getStageAmount() + ", giftPWD=" + getGiftPWD() + ", moneyLimitValue="
                + getMoneyLimitValue() + ", shareType=" + getShareType() + ", foodNameList=" + getFoodNameList()
                + ", usingTimeType=" + getUsingTimeType() + ", discountType=" + getDiscountType() + ", moneyLimitType="
                + getMoneyLimitType() + ", couponItemIDs=" + getCouponItemIDs() + ", amountType=" + getAmountType()
                + ", maxDeductionAmount=" + getMaxDeductionAmount() + ", trdMemberCouponType="
                + getTrdMemberCouponType() + ", supportOrderTypeLst=" + getSupportOrderTypeLst() + ", giftType="
                + getGiftType() + ", giveFoodCount=" + getGiveFoodCount() + ", promotionID=" + getPromotionID()
                + ", giftItemID=" + getGiftItemID() + ", supportOrderType=" + getSupportOrderType() + ", voucherName="
                + getVoucherName() + ", voucherPrice=" + getVoucherPrice() + ", trdMinConsuAmount="
                + getTrdMinConsuAmount() + ", voucherID=" + getVoucherID() + ", subjectList=" + getSubjectList()
                + ", voucherValue=" + getVoucherValue() + ", trdVoucherCode=" + getTrdVoucherCode()
                + ", isFoodCatNameList=" + getIsFoodCatNameList() + ", discountOffMax=" + getDiscountOffMax()
                + ", voucherValidDate=" + getVoucherValidDate() + ", trdOuterTypeId=" + getTrdOuterTypeId()
                + ", couponPeriodSettings=" + getCouponPeriodSettings() + ", usingTimeInterval="
                + getUsingTimeInterval() + ", sharedGiftID=" + getSharedGiftID() + ", couponFoodScopes="
                + getCouponFoodScopes() + ", EGiftEffectTime=" + getEGiftEffectTime() + ", isUseMerge="
                + getIsUseMerge() + ", priceSortRule=" + getPriceSortRule() + ", couponFoodOffers="
                + getCouponFoodOffers() + ", usingDateType=" + getUsingDateType() + ", customerUseCountLimit="
                + getCustomerUseCountLimit() + ", useStatistic=" + getUseStatistic() + ", maxUseLimit="
                + getMaxUseLimit() + ", reduceValue=" + getReduceValue() + ", reduceType=" + getReduceType() + ")";
    }

    @ToString
    public static class UsingTimeIntervalModel {
        @Setter
        private String periodStart;
        @Setter
        private String periodEnd;

        public String getPeriodStart() {
            return this.periodStart;
        }

        public String getPeriodEnd() {
            return this.periodEnd;
        }
    }

    /**
     * Also carries periodStart and periodEnd, but as its own type, so these values are independent
     * of any UsingTimeIntervalModel element.
     */
    @ToString
    public static class CouponPeriodSettingsModel {
        @Setter
        private String periodID;
        @Setter
        private String periodLabel;
        @Setter
        private String periodType;
        @Setter
        private String activeType;
        @Setter
        private String periodInterval;
        @Setter
        private String groupID;
        @Setter
        private String boardID;
        @Setter
        private String periodStart;
        @Setter
        private String periodEnd;

        public String getPeriodID() {
            return this.periodID;
        }

        public String getPeriodLabel() {
            return this.periodLabel;
        }

        public String getPeriodType() {
            return this.periodType;
        }

        public String getActiveType() {
            return this.activeType;
        }

        public String getPeriodInterval() {
            return this.periodInterval;
        }

        public String getGroupID() {
            return this.groupID;
        }

        public String getBoardID() {
            return this.boardID;
        }

        public String getPeriodStart() {
            return this.periodStart;
        }

        public String getPeriodEnd() {
            return this.periodEnd;
        }
    }

    /**
     * Holds four String values, so subjectValue stays text even when it looks numeric.
     */
    @ToString
    public static class SubjectModel {
        @Setter
        private String subjectCode;
        @Setter
        private String subjectName;
        @Setter
        private String subjectType;
        @Setter
        private String subjectValue;

        public String getSubjectCode() {
            return this.subjectCode;
        }

        public String getSubjectName() {
            return this.subjectName;
        }

        public String getSubjectType() {
            return this.subjectType;
        }

        public String getSubjectValue() {
            return this.subjectValue;
        }
    }

    /**
     * Three String fields set through Lombok setters; nothing enforces any of them being non-null.
     */
    @ToString
    public static class CouponFoodOffersModel {
        @Setter
        private String targetName;
        @Setter
        private String targetUnitName;
        @Setter
        private String brandID;

        public String getTargetName() {
            return this.targetName;
        }

        public String getTargetUnitName() {
            return this.targetUnitName;
        }

        public String getBrandID() {
            return this.brandID;
        }
    }

    /**
     * Getters from here on are plain field reads, and toString depends on each of them.
     */
    public String getDiscountRate() {
        return discountRate;
    }

    public int getIsOfflineCanUsing() {
        return isOfflineCanUsing;
    }

    public int getCrmChannelID() {
        return crmChannelID;
    }

    public String getIsHolidaysUsing() {
        return isHolidaysUsing;
    }

    public String getVoucherUsingNotes() {
        return voucherUsingNotes;
    }

    /**
     * Reads the int field declared after all methods; it returns 0 until setGiftShareType is
     * called.
     */
    public int getGiftShareType() {
        return giftShareType;
    }

    public String getFoodScope() {
        return foodScope;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getStageAmount() {
        return stageAmount;
    }

    public String getGiftPWD() {
        return giftPWD;
    }

    public String getMoneyLimitValue() {
        return moneyLimitValue;
    }

    public String getShareType() {
        return shareType;
    }

    public String getFoodNameList() {
        return foodNameList;
    }

    public String getUsingTimeType() {
        return usingTimeType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getMoneyLimitType() {
        return moneyLimitType;
    }

    public String getCouponItemIDs() {
        return couponItemIDs;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getMaxDeductionAmount() {
        return maxDeductionAmount;
    }

    public String getTrdMemberCouponType() {
        return trdMemberCouponType;
    }

    public String getSupportOrderTypeLst() {
        return supportOrderTypeLst;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getGiveFoodCount() {
        return giveFoodCount;
    }

    public String getPromotionID() {
        return promotionID;
    }

    public String getGiftItemID() {
        return giftItemID;
    }

    public String getSupportOrderType() {
        return supportOrderType;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public BigDecimal getVoucherPrice() {
        return voucherPrice;
    }

    public String getTrdMinConsuAmount() {
        return trdMinConsuAmount;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public List<SubjectModel> getSubjectList() {
        return subjectList;
    }

    /**
     * Returns 0.0 when never set, the same as an explicit zero.
     */
    public double getVoucherValue() {
        return voucherValue;
    }

    public String getTrdVoucherCode() {
        return trdVoucherCode;
    }

    public String getIsFoodCatNameList() {
        return isFoodCatNameList;
    }

    public String getDiscountOffMax() {
        return discountOffMax;
    }

    public String getVoucherValidDate() {
        return voucherValidDate;
    }

    public String getTrdOuterTypeId() {
        return trdOuterTypeId;
    }

    public List<CouponPeriodSettingsModel> getCouponPeriodSettings() {
        return couponPeriodSettings;
    }

    public List<UsingTimeIntervalModel> getUsingTimeInterval() {
        return usingTimeInterval;
    }

    public List<String> getSharedGiftID() {
        return sharedGiftID;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this object's list.
     */
    public List<MemberCouponFoodScopesModel> getCouponFoodScopes() {
        return couponFoodScopes;
    }

    /**
     * Paired with setEGiftEffectTime; the capital E keeps the property name EGiftEffectTime for
     * bean tools.
     */
    public String getEGiftEffectTime() {
        return EGiftEffectTime;
    }

    public String getIsUseMerge() {
        return isUseMerge;
    }

    public String getPriceSortRule() {
        return priceSortRule;
    }

    public List<CouponFoodOffersModel> getCouponFoodOffers() {
        return couponFoodOffers;
    }

    public String getUsingDateType() {
        return usingDateType;
    }

    public String getCustomerUseCountLimit() {
        return customerUseCountLimit;
    }

    public String getUseStatistic() {
        return useStatistic;
    }

    public int getMaxUseLimit() {
        return maxUseLimit;
    }

    /**
     * Returns null, not zero, when never set, so arithmetic on it needs a null check.
     */
    public BigDecimal getReduceValue() {
        return reduceValue;
    }

    public int getReduceType() {
        return reduceType;
    }

    /**
     * Placed after the methods; its position has no effect on access or initialization order here,
     * and it starts at 0.
     */
    private int giftShareType;
}
