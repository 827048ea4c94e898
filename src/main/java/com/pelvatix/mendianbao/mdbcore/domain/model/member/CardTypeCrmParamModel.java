/*
 * Holds the settings of one card type as plain mutable fields with no behaviour of its own.
 * Callers fill it through the setters, read values back through the getters, and toString prints
 * every field by calling those same getters. Setters and getters touch only their own field, so no
 * call order is needed and no field depends on another. Values are stored exactly as given:
 * strings are never parsed and numbers are never range-checked.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No constructor is declared, so a new instance starts with every String and BigDecimal null,
 * every int and long 0 and every boolean false. Each field is a primitive, a String or a
 * BigDecimal, all of which are serializable, so default Java serialization covers the whole
 * object.
 */
public class CardTypeCrmParamModel implements Serializable{

    private String mVipServiceTel;
    private String mCardBackgroundColor;
    /**
     * A real boolean here, whereas CardTypeParamsItemModel keeps its mIsPointCanPay as a String,
     * so code copying between the two models must convert it.
     */
    private boolean mIsPointCanPay;
    private String mCardUseShopRemark;
    /**
     * An int defaults to 0, so a channel that was never set cannot be told apart from one set to
     * 0.
     */
    private int mCrmChannelID;
    private String mLogoImage;
    private String mCardBackgroundImage;
    private String mCardForegroundColor;
    private String mVipServiceRemark;
    private boolean mIsActiveOnlineSaveMoney;
    /**
     * A BigDecimal here but a String in CardTypeParamsItemModel. Compare values with compareTo
     * rather than equals, because BigDecimal.equals counts scale: 1.0 and 1.00 are not equal.
     */
    private BigDecimal mPointExchangeRate;
    /**
     * An int here but a String in CardTypeParamsItemModel.
     */
    private int mTransSafeLevel;
    private String mPointExchangeMethod;
    private String mCardTypeName;
    /**
     * Named like a flag but held as a String with no check, so any text, including null or an
     * empty string, is kept as is.
     */
    private String mIsActive;
    /**
     * The fee is a String and is never checked as a number here; a caller doing arithmetic has to
     * parse it and handle text that is not numeric.
     */
    private String mCardFee;
    private String mShopCurbed;
    private String mIsNeedSexAndBirthday;
    /**
     * The limit type and both limits are Strings, while mPointBase and mPointBaseResUpperLimit
     * below are longs, so comparing a limit against those needs a parse first.
     */
    private String mPointExchangeUpperLimitType;
    private String mPointExchangeUpperLimit;
    private String mPointExchangeLowerLimit;
    private boolean mAffirmanceCode;
    private int mPointDeductionRule;
    /**
     * These longs default to 0 when never set.
     */
    private long mPointBase;
    private long mPointBaseResUpperLimit;
    private BigDecimal mPointAgainstIntegral;

    /**
     * Like every setter below, this assigns the argument straight to one field with no validation
     * and no effect on any other field.
     */
    public void setActiveOnlineSaveMoney(boolean activeOnlineSaveMoney) {
        mIsActiveOnlineSaveMoney = activeOnlineSaveMoney;
    }

    public void setAffirmanceCode(boolean affirmanceCode) {
        mAffirmanceCode = affirmanceCode;
    }

    public void setCardBackgroundColor(String cardBackgroundColor) {
        mCardBackgroundColor = cardBackgroundColor;
    }

    public void setCardBackgroundImage(String cardBackgroundImage) {
        mCardBackgroundImage = cardBackgroundImage;
    }

    public void setCardFee(String cardFee) {
        mCardFee = cardFee;
    }

    public void setCardForegroundColor(String cardForegroundColor) {
        mCardForegroundColor = cardForegroundColor;
    }

    public void setCardTypeName(String cardTypeName) {
        mCardTypeName = cardTypeName;
    }

    public void setCardUseShopRemark(String cardUseShopRemark) {
        mCardUseShopRemark = cardUseShopRemark;
    }

    public void setCrmChannelID(int crmChannelID) {
        mCrmChannelID = crmChannelID;
    }

    public void setIsActive(String isActive) {
        mIsActive = isActive;
    }

    public void setIsNeedSexAndBirthday(String isNeedSexAndBirthday) {
        mIsNeedSexAndBirthday = isNeedSexAndBirthday;
    }

    public void setLogoImage(String logoImage) {
        mLogoImage = logoImage;
    }

    public void setPointAgainstIntegral(BigDecimal pointAgainstIntegral) {
        mPointAgainstIntegral = pointAgainstIntegral;
    }

    public void setPointBase(long pointBase) {
        mPointBase = pointBase;
    }

    public void setPointBaseResUpperLimit(long pointBaseResUpperLimit) {
        mPointBaseResUpperLimit = pointBaseResUpperLimit;
    }

    /**
     * The field is mIsPointCanPay, but the methods are setPointCanPay and isPointCanPay.
     * Bean-style mappers take the property name from the methods, so they see pointCanPay rather
     * than the field name.
     */
    public void setPointCanPay(boolean pointCanPay) {
        mIsPointCanPay = pointCanPay;
    }

    public void setPointDeductionRule(int pointDeductionRule) {
        mPointDeductionRule = pointDeductionRule;
    }

    public void setPointExchangeLowerLimit(String pointExchangeLowerLimit) {
        mPointExchangeLowerLimit = pointExchangeLowerLimit;
    }

    public void setPointExchangeMethod(String pointExchangeMethod) {
        mPointExchangeMethod = pointExchangeMethod;
    }

    public void setPointExchangeRate(BigDecimal pointExchangeRate) {
        mPointExchangeRate = pointExchangeRate;
    }

    public void setPointExchangeUpperLimit(String pointExchangeUpperLimit) {
        mPointExchangeUpperLimit = pointExchangeUpperLimit;
    }

    public void setPointExchangeUpperLimitType(String pointExchangeUpperLimitType) {
        mPointExchangeUpperLimitType = pointExchangeUpperLimitType;
    }

    public void setShopCurbed(String shopCurbed) {
        mShopCurbed = shopCurbed;
    }

    public void setTransSafeLevel(int transSafeLevel) {
        mTransSafeLevel = transSafeLevel;
    }

    public void setVipServiceRemark(String vipServiceRemark) {
        mVipServiceRemark = vipServiceRemark;
    }

    public void setVipServiceTel(String vipServiceTel) {
        mVipServiceTel = vipServiceTel;
    }

    @Override
    public String toString() {
        // Reads every value through its getter, so a subclass that overrides a getter changes this
        // text too. The labels keep the m-prefixed field names. Unset references print as "null",
        // and a BigDecimal prints through its own toString, which can use exponent notation, for
        // example 1E+3.
        return "CardTypeCrmParamModel(" +
                "mVipServiceTel=" + getVipServiceTel() +
                ", mCardBackgroundColor=" + getCardBackgroundColor()  +
                ", mIsPointCanPay=" + isPointCanPay()  +
                ", mCardUseShopRemark=" + getCardUseShopRemark()  +
                ", mCrmChannelID=" + getCrmChannelID()  +
                ", mLogoImage=" + getLogoImage()  +
                ", mCardBackgroundImage=" + getCardBackgroundImage()  +
                ", mCardForegroundColor=" + getCardForegroundColor()  +
                ", mVipServiceRemark=" + getVipServiceRemark()  +
                ", mIsActiveOnlineSaveMoney=" + isActiveOnlineSaveMoney()  +
                ", mPointExchangeRate=" + getPointExchangeRate()  +
                ", mTransSafeLevel=" + getTransSafeLevel()  +
                ", mPointExchangeMethod=" + getPointExchangeMethod()  +
                ", mCardTypeName=" + getCardTypeName()  +
                ", mIsActive=" + getIsActive()  +
                ", mCardFee=" + getCardFee()  +
                ", mShopCurbed=" + getShopCurbed()  +
                ", mIsNeedSexAndBirthday=" + getIsNeedSexAndBirthday()  +
                ", mPointExchangeUpperLimitType=" + getPointExchangeUpperLimitType()  +
                ", mPointExchangeUpperLimit=" + getPointExchangeUpperLimit()  +
                ", mPointExchangeLowerLimit=" + getPointExchangeLowerLimit()  +
                ", mAffirmanceCode=" + isAffirmanceCode()  +
                ", mPointDeductionRule=" + getPointDeductionRule()  +
                ", mPointBase=" + getPointBase()  +
                ", mPointBaseResUpperLimit=" + getPointBaseResUpperLimit()  +
                ", mPointAgainstIntegral=" + getPointAgainstIntegral()  +
                ")";
    }

    /**
     * Each getter returns the stored value or reference unchanged. String and BigDecimal are
     * immutable, so handing them out cannot alter this object.
     */
    public String getVipServiceTel() {
        return mVipServiceTel;
    }

    public String getCardBackgroundColor() {
        return mCardBackgroundColor;
    }

    public boolean isPointCanPay() {
        return mIsPointCanPay;
    }

    public String getCardUseShopRemark() {
        return mCardUseShopRemark;
    }

    public int getCrmChannelID() {
        return mCrmChannelID;
    }

    public String getLogoImage() {
        return mLogoImage;
    }

    public String getCardBackgroundImage() {
        return mCardBackgroundImage;
    }

    public String getCardForegroundColor() {
        return mCardForegroundColor;
    }

    public String getVipServiceRemark() {
        return mVipServiceRemark;
    }

    public boolean isActiveOnlineSaveMoney() {
        return mIsActiveOnlineSaveMoney;
    }

    public BigDecimal getPointExchangeRate() {
        return mPointExchangeRate;
    }

    public int getTransSafeLevel() {
        return mTransSafeLevel;
    }

    public String getPointExchangeMethod() {
        return mPointExchangeMethod;
    }

    public String getCardTypeName() {
        return mCardTypeName;
    }

    public String getIsActive() {
        return mIsActive;
    }

    public String getCardFee() {
        return mCardFee;
    }

    public String getShopCurbed() {
        return mShopCurbed;
    }

    public String getIsNeedSexAndBirthday() {
        return mIsNeedSexAndBirthday;
    }

    public String getPointExchangeUpperLimitType() {
        return mPointExchangeUpperLimitType;
    }

    public String getPointExchangeUpperLimit() {
        return mPointExchangeUpperLimit;
    }

    public String getPointExchangeLowerLimit() {
        return mPointExchangeLowerLimit;
    }

    public boolean isAffirmanceCode() {
        return mAffirmanceCode;
    }

    public int getPointDeductionRule() {
        return mPointDeductionRule;
    }

    public long getPointBase() {
        return mPointBase;
    }

    public long getPointBaseResUpperLimit() {
        return mPointBaseResUpperLimit;
    }

    public BigDecimal getPointAgainstIntegral() {
        return mPointAgainstIntegral;
    }
}
