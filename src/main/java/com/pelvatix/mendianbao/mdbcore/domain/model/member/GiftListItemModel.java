/*
 * Holds one gift-list entry as a Serializable bean whose thirteen fields are all Strings,
 * including the count, hour and date values, so no parsing happens here. Each field carries an m
 * prefix that its setter and getter drop; for example, mGiftID is reached through setGiftID and
 * getGiftID. toString reads through the getters but labels each value with the prefixed field
 * name.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java serialization derives the stream version from the class
 * structure, so adding, removing or retyping members changes it.
 */
public class GiftListItemModel implements Serializable {
    private String mGiftValidUntilDayCount;

    private String mEventID;

    private String mGiftName;

    /**
     * A count kept as text, whereas ExchangeVoucherModel keeps giftCount as an int; the caller
     * must parse it.
     */
    private String mGiftCount;

    private String mEventType;

    /**
     * Hours kept as a String, for example "24", with no check that it is numeric.
     */
    private String mGiftEffectTimeHours;

    /**
     * A date as text, separate from mGiftValidUntilDayCount; nothing keeps the two consistent.
     */
    private String mValidUntilDate;

    private String mEffectType;

    private String mGiftID;

    private String mItemID;

    private String mEventName;

    private String mCardTypeID;

    private String mEffectTime;

    public void setCardTypeID(String mCardTypeID) {
        this.mCardTypeID = mCardTypeID;
    }

    public void setEffectTime(String mEffectTime) {
        this.mEffectTime = mEffectTime;
    }

    public void setEffectType(String mEffectType) {
        this.mEffectType = mEffectType;
    }

    public void setEventID(String mEventID) {
        this.mEventID = mEventID;
    }

    public void setEventName(String mEventName) {
        this.mEventName = mEventName;
    }

    public void setEventType(String mEventType) {
        this.mEventType = mEventType;
    }

    public void setGiftCount(String mGiftCount) {
        this.mGiftCount = mGiftCount;
    }

    public void setGiftEffectTimeHours(String mGiftEffectTimeHours) {
        this.mGiftEffectTimeHours = mGiftEffectTimeHours;
    }

    public void setGiftID(String mGiftID) {
        this.mGiftID = mGiftID;
    }

    public void setGiftName(String mGiftName) {
        this.mGiftName = mGiftName;
    }

    public void setGiftValidUntilDayCount(String mGiftValidUntilDayCount) {
        this.mGiftValidUntilDayCount = mGiftValidUntilDayCount;
    }

    public void setItemID(String mItemID) {
        this.mItemID = mItemID;
    }

    public void setValidUntilDate(String mValidUntilDate) {
        this.mValidUntilDate = mValidUntilDate;
    }

    @Override
    public String toString() {
        // Labels use the m-prefixed field names even though the values come from the unprefixed
        // getters, so a gift id of "G1" prints as mGiftID=G1.
        return "GiftListItemModel(mGiftValidUntilDayCount=" + getGiftValidUntilDayCount() + ", mEventID=" + getEventID()
                + ", mGiftName=" + getGiftName() + ", mGiftCount=" + getGiftCount() + ", mEventType=" + getEventType()
                + ", mGiftEffectTimeHours=" + getGiftEffectTimeHours() + ", mValidUntilDate=" + getValidUntilDate()
                + ", mEffectType=" + getEffectType() + ", mGiftID=" + getGiftID() + ", mItemID=" + getItemID()
                + ", mEventName=" + getEventName() + ", mCardTypeID=" + getCardTypeID() + ", mEffectTime="
                + getEffectTime() + ")";
    }

    public String getGiftValidUntilDayCount() {
        return mGiftValidUntilDayCount;
    }

    public String getEventID() {
        return mEventID;
    }

    public String getGiftName() {
        return mGiftName;
    }

    /**
     * Returns the stored text or null, never a number.
     */
    public String getGiftCount() {
        return mGiftCount;
    }

    public String getEventType() {
        return mEventType;
    }

    public String getGiftEffectTimeHours() {
        return mGiftEffectTimeHours;
    }

    public String getValidUntilDate() {
        return mValidUntilDate;
    }

    public String getEffectType() {
        return mEffectType;
    }

    public String getGiftID() {
        return mGiftID;
    }

    public String getItemID() {
        return mItemID;
    }

    public String getEventName() {
        return mEventName;
    }

    public String getCardTypeID() {
        return mCardTypeID;
    }

    public String getEffectTime() {
        return mEffectTime;
    }
}
