/*
 * Carries the full parameter set of one card type, including its nested card-level and save-money
 * lists, as mutable fields set and read in any order. Most values, including flags, rates, totals
 * and dates, are kept as raw Strings and are never parsed, so callers must convert them. Only the
 * IDs, times, mDeposit and the two lists have other types. toString builds its output from the
 * getters, so it shows exactly what the getters return.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.SaveMoneySetRecord;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Declared Serializable, but Java serialization of an instance succeeds only if the list objects
 * held in mCardLevelList and mSaveMoneySetList, and every element in them, are serializable too.
 */
public class CardTypeParamsItemModel implements Serializable{

    /**
     * A date kept as a String with no format check.
     */
    private String mPointClearDate;
    /**
     * A String here but a boolean in CardTypeCrmParamModel, so copying between the two models
     * needs an explicit conversion and a rule for text that is neither value.
     */
    private String mIsPointCanPay;
    /**
     * mActionTime and mCreateTime are ints, while mLastTransTime is a String. Time values in this
     * class therefore come in two forms, and an unset int time reads as 0.
     */
    private int mActionTime;
    private int mCrmChannelID;
    /**
     * Counts and totals such as this, mConsumptionTotal, mSaveMoneyTotal and mPointGetTotal are
     * Strings, so summing or comparing them means parsing them first.
     */
    private String mConsumptionCount;
    private String mCardTypeName;
    private String mIsMoneyChangeSendSMS;
    private String mConsumptionTotal;
    private String mVipServiceRemark;
    private String mDeductMoneyType;
    private String mIsActiveOnlineSaveMoney;
    private String mSaveMoneyTotal;
    private String mIsActive;
    /**
     * A String here but an int in CardTypeCrmParamModel.
     */
    private String mTransSafeLevel;
    /**
     * The SMS templates are stored verbatim; nothing here fills in or checks placeholders.
     */
    private String mSMSTemplateOpenCard;
    private String mSMSTemplateMoneyChange;
    private String mCardForegroundColor;
    private String mSMSTemplateCheckMobile;
    private String mAction;
    private String mPeriodOfValidity;
    private String mIsOpenCardSendSMS;
    private String mLastTransTime;
    private String mIsRechargeShopSettle;
    private String mIsDefaultCardType;
    /**
     * An int that defaults to 0 when never set.
     */
    private int mGroupID;
    private String mSwitchLevelType;
    private String mRegFromLimit;
    /**
     * Despite the name, this holds a single String, not a collection.
     */
    private String mOpenFeeLst;
    /**
     * A String here but a BigDecimal in CardTypeCrmParamModel, so mapping across needs new
     * BigDecimal(String) or similar, which throws NumberFormatException on text that is not
     * numeric.
     */
    private String mPointExchangeRate;
    private String mSetUseShop;
    private String mVipServiceTel;
    private String mCardBackgroundColor;
    private String mCardUseShopRemark;
    private String mGroupName;
    private String mOnlineSaveMoneySettleUnitID;
    private String mLogoImage;
    private String mCardBackgroundImage;
    private int mCreateTime;
    private String mPointGetTotal;
    private String mVipPriceSwitch;
    private String mCardTypeID;
    private String mRegCustomerFromPay;
    /**
     * The one money value typed as BigDecimal. It stays null until set.
     */
    private BigDecimal mDeposit;
    /**
     * Both lists start as null, not empty, so callers must check for null before iterating.
     */
    private List<CardLevelListItemModel> mCardLevelList;
    private List<SaveMoneySetRecord> mSaveMoneySetList;

    /**
     * Like every setter below, this assigns the argument directly to one field with no validation,
     * so null and empty strings are accepted.
     */
    public void setAction(String action) {
        mAction = action;
    }

    public void setActionTime(int actionTime) {
        mActionTime = actionTime;
    }

    public void setCardBackgroundColor(String cardBackgroundColor) {
        mCardBackgroundColor = cardBackgroundColor;
    }

    public void setCardBackgroundImage(String cardBackgroundImage) {
        mCardBackgroundImage = cardBackgroundImage;
    }

    public void setCardForegroundColor(String cardForegroundColor) {
        mCardForegroundColor = cardForegroundColor;
    }

    /**
     * Stores the caller's list reference itself. Later changes to that list show up through
     * getCardLevelList and in toString output.
     */
    public void setCardLevelList(List<CardLevelListItemModel> cardLevelList) {
        mCardLevelList = cardLevelList;
    }

    public void setCardTypeID(String cardTypeID) {
        mCardTypeID = cardTypeID;
    }

    public void setCardTypeName(String cardTypeName) {
        mCardTypeName = cardTypeName;
    }

    public void setCardUseShopRemark(String cardUseShopRemark) {
        mCardUseShopRemark = cardUseShopRemark;
    }

    public void setConsumptionCount(String consumptionCount) {
        mConsumptionCount = consumptionCount;
    }

    public void setConsumptionTotal(String consumptionTotal) {
        mConsumptionTotal = consumptionTotal;
    }

    public void setCreateTime(int createTime) {
        mCreateTime = createTime;
    }

    public void setCrmChannelID(int crmChannelID) {
        mCrmChannelID = crmChannelID;
    }

    public void setDeductMoneyType(String deductMoneyType) {
        mDeductMoneyType = deductMoneyType;
    }

    public void setDeposit(BigDecimal deposit) {
        mDeposit = deposit;
    }

    public void setGroupID(int groupID) {
        mGroupID = groupID;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    public void setIsActive(String isActive) {
        mIsActive = isActive;
    }

    public void setIsActiveOnlineSaveMoney(String isActiveOnlineSaveMoney) {
        mIsActiveOnlineSaveMoney = isActiveOnlineSaveMoney;
    }

    public void setIsDefaultCardType(String isDefaultCardType) {
        mIsDefaultCardType = isDefaultCardType;
    }

    public void setIsMoneyChangeSendSMS(String isMoneyChangeSendSMS) {
        mIsMoneyChangeSendSMS = isMoneyChangeSendSMS;
    }

    public void setIsOpenCardSendSMS(String isOpenCardSendSMS) {
        mIsOpenCardSendSMS = isOpenCardSendSMS;
    }

    public void setIsPointCanPay(String isPointCanPay) {
        mIsPointCanPay = isPointCanPay;
    }

    public void setIsRechargeShopSettle(String isRechargeShopSettle) {
        mIsRechargeShopSettle = isRechargeShopSettle;
    }

    public void setLastTransTime(String lastTransTime) {
        mLastTransTime = lastTransTime;
    }

    public void setLogoImage(String logoImage) {
        mLogoImage = logoImage;
    }

    public void setOnlineSaveMoneySettleUnitID(String onlineSaveMoneySettleUnitID) {
        mOnlineSaveMoneySettleUnitID = onlineSaveMoneySettleUnitID;
    }

    public void setOpenFeeLst(String openFeeLst) {
        mOpenFeeLst = openFeeLst;
    }

    public void setPeriodOfValidity(String periodOfValidity) {
        mPeriodOfValidity = periodOfValidity;
    }

    public void setPointClearDate(String pointClearDate) {
        mPointClearDate = pointClearDate;
    }

    public void setPointExchangeRate(String pointExchangeRate) {
        mPointExchangeRate = pointExchangeRate;
    }

    public void setPointGetTotal(String pointGetTotal) {
        mPointGetTotal = pointGetTotal;
    }

    public void setRegCustomerFromPay(String regCustomerFromPay) {
        mRegCustomerFromPay = regCustomerFromPay;
    }

    public void setRegFromLimit(String regFromLimit) {
        mRegFromLimit = regFromLimit;
    }

    public void setSMSTemplateCheckMobile(String SMSTemplateCheckMobile) {
        mSMSTemplateCheckMobile = SMSTemplateCheckMobile;
    }

    public void setSMSTemplateMoneyChange(String SMSTemplateMoneyChange) {
        mSMSTemplateMoneyChange = SMSTemplateMoneyChange;
    }

    public void setSMSTemplateOpenCard(String SMSTemplateOpenCard) {
        mSMSTemplateOpenCard = SMSTemplateOpenCard;
    }

    /**
     * Stores the passed reference, as setCardLevelList does, so the caller and this model share
     * the same list.
     */
    public void setSaveMoneySetList(List<SaveMoneySetRecord> saveMoneySetList) {
        mSaveMoneySetList = saveMoneySetList;
    }

    public void setSaveMoneyTotal(String saveMoneyTotal) {
        mSaveMoneyTotal = saveMoneyTotal;
    }

    public void setSetUseShop(String setUseShop) {
        mSetUseShop = setUseShop;
    }

    public void setSwitchLevelType(String switchLevelType) {
        mSwitchLevelType = switchLevelType;
    }

    /**
     * Takes a String, unlike the int setter of the same name in CardTypeCrmParamModel.
     */
    public void setTransSafeLevel(String transSafeLevel) {
        mTransSafeLevel = transSafeLevel;
    }

    public void setVipPriceSwitch(String vipPriceSwitch) {
        mVipPriceSwitch = vipPriceSwitch;
    }

    public void setVipServiceRemark(String vipServiceRemark) {
        mVipServiceRemark = vipServiceRemark;
    }

    public void setVipServiceTel(String vipServiceTel) {
        mVipServiceTel = vipServiceTel;
    }

    @Override
    public String toString() {
        // Goes through the getters for every field. The two lists are printed through their own
        // toString, so the output grows with their size, and a null list prints as "null".
        return "CardTypeParamsItemModel(" +
                "mPointClearDate=" + getPointClearDate() +
                ", mIsPointCanPay=" + getIsPointCanPay() +
                ", mActionTime=" + getActionTime() +
                ", mCrmChannelID=" + getCrmChannelID() +
                ", mConsumptionCount=" + getConsumptionCount() +
                ", mCardTypeName=" + getCardTypeName() +
                ", mIsMoneyChangeSendSMS=" + getIsMoneyChangeSendSMS() +
                ", mConsumptionTotal=" + getConsumptionTotal() +
                ", mVipServiceRemark=" + getVipServiceRemark() +
                ", mDeductMoneyType=" + getDeductMoneyType() +
                ", mIsActiveOnlineSaveMoney=" + getIsActiveOnlineSaveMoney() +
                ", mSaveMoneyTotal=" + getSaveMoneyTotal() +
                ", mIsActive=" + getIsActive() +
                ", mTransSafeLevel=" + getTransSafeLevel() +
                ", mSMSTemplateOpenCard=" + getSMSTemplateOpenCard() +
                ", mSMSTemplateMoneyChange=" + getSMSTemplateMoneyChange() +
                ", mCardForegroundColor=" + getCardForegroundColor() +
                ", mSMSTemplateCheckMobile=" + getSMSTemplateCheckMobile() +
                ", mAction=" + getAction() +
                ", mPeriodOfValidity=" + getPeriodOfValidity() +
                ", mIsOpenCardSendSMS=" + getIsOpenCardSendSMS() +
                ", mLastTransTime=" + getLastTransTime() +
                ", mIsRechargeShopSettle=" + getIsRechargeShopSettle() +
                ", mIsDefaultCardType=" + getIsDefaultCardType() +
                ", mGroupID=" + getGroupID() +
                ", mSwitchLevelType=" + getSwitchLevelType() +
                ", mRegFromLimit=" + getRegFromLimit() +
                ", mOpenFeeLst=" + getOpenFeeLst() +
                ", mPointExchangeRate=" + getPointExchangeRate() +
                ", mSetUseShop=" + getSetUseShop() +
                ", mVipServiceTel=" + getVipServiceTel() +
                ", mCardBackgroundColor=" + getCardBackgroundColor() +
                ", mCardUseShopRemark=" + getCardUseShopRemark() +
                ", mGroupName=" + getGroupName() +
                ", mOnlineSaveMoneySettleUnitID=" + getOnlineSaveMoneySettleUnitID() +
                ", mLogoImage=" + getLogoImage() +
                ", mCardBackgroundImage=" + getCardBackgroundImage() +
                ", mCreateTime=" + getCreateTime() +
                ", mPointGetTotal=" + getPointGetTotal() +
                ", mVipPriceSwitch=" + getVipPriceSwitch() +
                ", mCardTypeID=" + getCardTypeID() +
                ", mRegCustomerFromPay=" + getRegCustomerFromPay() +
                ", mDeposit=" + getDeposit() +
                ", mCardLevelList=" + getCardLevelList() +
                ", mSaveMoneySetList=" + getSaveMoneySetList() +
                ")";
    }

    /**
     * Each getter returns the stored value as is, with no defaulting or conversion.
     */
    public String getPointClearDate() {
        return mPointClearDate;
    }

    public String getIsPointCanPay() {
        return mIsPointCanPay;
    }

    public int getActionTime() {
        return mActionTime;
    }

    public int getCrmChannelID() {
        return mCrmChannelID;
    }

    public String getConsumptionCount() {
        return mConsumptionCount;
    }

    public String getCardTypeName() {
        return mCardTypeName;
    }

    public String getIsMoneyChangeSendSMS() {
        return mIsMoneyChangeSendSMS;
    }

    public String getConsumptionTotal() {
        return mConsumptionTotal;
    }

    public String getVipServiceRemark() {
        return mVipServiceRemark;
    }

    public String getDeductMoneyType() {
        return mDeductMoneyType;
    }

    public String getIsActiveOnlineSaveMoney() {
        return mIsActiveOnlineSaveMoney;
    }

    public String getSaveMoneyTotal() {
        return mSaveMoneyTotal;
    }

    public String getIsActive() {
        return mIsActive;
    }

    public String getTransSafeLevel() {
        return mTransSafeLevel;
    }

    public String getSMSTemplateOpenCard() {
        return mSMSTemplateOpenCard;
    }

    public String getSMSTemplateMoneyChange() {
        return mSMSTemplateMoneyChange;
    }

    public String getCardForegroundColor() {
        return mCardForegroundColor;
    }

    public String getSMSTemplateCheckMobile() {
        return mSMSTemplateCheckMobile;
    }

    public String getAction() {
        return mAction;
    }

    public String getPeriodOfValidity() {
        return mPeriodOfValidity;
    }

    public String getIsOpenCardSendSMS() {
        return mIsOpenCardSendSMS;
    }

    public String getLastTransTime() {
        return mLastTransTime;
    }

    public String getIsRechargeShopSettle() {
        return mIsRechargeShopSettle;
    }

    public String getIsDefaultCardType() {
        return mIsDefaultCardType;
    }

    public int getGroupID() {
        return mGroupID;
    }

    public String getSwitchLevelType() {
        return mSwitchLevelType;
    }

    public String getRegFromLimit() {
        return mRegFromLimit;
    }

    public String getOpenFeeLst() {
        return mOpenFeeLst;
    }

    public String getPointExchangeRate() {
        return mPointExchangeRate;
    }

    public String getSetUseShop() {
        return mSetUseShop;
    }

    public String getVipServiceTel() {
        return mVipServiceTel;
    }

    public String getCardBackgroundColor() {
        return mCardBackgroundColor;
    }

    public String getCardUseShopRemark() {
        return mCardUseShopRemark;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getOnlineSaveMoneySettleUnitID() {
        return mOnlineSaveMoneySettleUnitID;
    }

    public String getLogoImage() {
        return mLogoImage;
    }

    public String getCardBackgroundImage() {
        return mCardBackgroundImage;
    }

    public int getCreateTime() {
        return mCreateTime;
    }

    public String getPointGetTotal() {
        return mPointGetTotal;
    }

    public String getVipPriceSwitch() {
        return mVipPriceSwitch;
    }

    public String getCardTypeID() {
        return mCardTypeID;
    }

    public String getRegCustomerFromPay() {
        return mRegCustomerFromPay;
    }

    public BigDecimal getDeposit() {
        return mDeposit;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller can change this model's card levels
     * in place when the list is mutable.
     */
    public List<CardLevelListItemModel> getCardLevelList() {
        return mCardLevelList;
    }

    /**
     * Also returns the stored reference, so in-place edits to the returned list change this model.
     */
    public List<SaveMoneySetRecord> getSaveMoneySetList() {
        return mSaveMoneySetList;
    }
}
