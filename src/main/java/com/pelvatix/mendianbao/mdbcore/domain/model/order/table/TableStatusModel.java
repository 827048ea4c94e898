/*
 * Holds the state of one dining table as a mutable, serializable bean, along with its order, area,
 * reservation, price and member data. Callers fill it through setters, which store each value as
 * given with no checks, and read it back through getters. The few derived methods at the end read
 * only mTableStatus, mTemporary, mClearFlag, mUnionTableGroupName and mRealPayFlag. Their answers
 * therefore reflect whatever those setters last stored. Nothing is synchronized, so a model shared
 * across threads needs outside coordination.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * No field is marked transient, so default Java serialization writes every field, including the
 * nested model and the lists it holds at that moment.
 */
public class TableStatusModel implements Serializable {
    /**
     * These three codes are the only status values the class names, but setTableStatus accepts any
     * int. With status 2, for example, isFree, allowSplit, allowCancelConnect and allowCancelSplit
     * all return false, while isWalletShow still returns true if mRealPayFlag is 1.
     */
    public static final int TABLE_STATUS_FREE = 0;
    public static final int TABLE_STATUS_TAKEN = 1;
    public static final int TABLE_STATUS_DISABLED = 4;
    /**
     * Object fields stay null, and int and boolean fields stay 0 or false, until their setter
     * runs. toString prints a null field as the text null.
     */
    private String mAlertTime;
    private String mAreaID;
    private String mAreaKey;
    private String mAreaName;
    private String mBookOrderNo;
    private String mCardID;
    private String mCardNo;
    private int mChildTableIndex;
    /**
     * Read by isCleared, which accepts only a non-empty run of digits other than exactly "0" or
     * "1".
     */
    private String mClearFlag;
    private String mCreateBy;
    private int mCurrPerson;
    private String mCurrRecordID;
    private int mDefaultBillType;
    private int mDefaultPerson;
    private List<String> mFoodCategoryCodeLst;
    private int mFoodSalePrice;
    private int mFoodSaleVipPrice;
    private String mGroupId;
    private boolean mHasReserveOrder;
    private String mIsReceiveReserve;
    private String mItemId;
    private String mLockedBy;
    private boolean mMakingFinish;
    private MoreParamsModel mMoreParams;
    private List<String> mNotFoodNameLst;
    private String mOrderCreateTime;
    private BigDecimal mOrderTotalAmount;
    private String mOtherFlag;
    private String mPrinterKey;
    /**
     * Only the exact value 1 changes a result, in isWalletShow; 0, 2 and any other value act the
     * same there.
     */
    private int mRealPayFlag;
    private boolean mRoom;
    private String mSaasOrderKey;
    private boolean mSelfOrder;
    private String mShopId;
    private int mSortIndex;
    private String mTableCode;
    /**
     * Starts as the shared immutable empty list, so adding to the default list throws
     * UnsupportedOperationException. setTableCrmInfoModels can also replace it with null, so the
     * getter is non-null only until that happens.
     */
    private List<TableCrmInfoModel> mTableCrmInfoModels = Collections.emptyList();
    private String mTableID;
    private String mTableName;
    /**
     * Defaults to 0, which equals TABLE_STATUS_FREE, so a freshly built model reports isFree()
     * true before any status is set.
     */
    private int mTableStatus;
    /**
     * Combined with mTableStatus, this flag decides between allowSplit and allowCancelSplit. A
     * temporary table can only have a split cancelled, and a non-temporary one can only be split.
     */
    private boolean mTemporary;
    private String mUnReceivedAmount;
    /**
     * allowCancelConnect reads this field; null and "" both mean the table is in no union group.
     */
    private String mUnionTableGroupName;
    private String mUrl;
    private String mUserInfo;
    private String mWaitCall;
    private String mWxUrl;

    public TableStatusModel() {
    }

    public void setAlertTime(String alertTime) {
        this.mAlertTime = alertTime;
    }

    public void setAreaID(String areaID) {
        this.mAreaID = areaID;
    }

    public void setAreaKey(String areaKey) {
        this.mAreaKey = areaKey;
    }

    public void setAreaName(String areaName) {
        this.mAreaName = areaName;
    }

    public void setBookOrderNo(String bookOrderNo) {
        this.mBookOrderNo = bookOrderNo;
    }

    public void setCardID(String cardID) {
        this.mCardID = cardID;
    }

    public void setCardNo(String cardNo) {
        this.mCardNo = cardNo;
    }

    public void setChildTableIndex(int childTableIndex) {
        this.mChildTableIndex = childTableIndex;
    }

    public void setClearFlag(String clearFlag) {
        this.mClearFlag = clearFlag;
    }

    public void setCreateBy(String createBy) {
        this.mCreateBy = createBy;
    }

    public void setCurrPerson(int currPerson) {
        this.mCurrPerson = currPerson;
    }

    public void setCurrRecordID(String currRecordID) {
        this.mCurrRecordID = currRecordID;
    }

    public void setDefaultBillType(int defaultBillType) {
        this.mDefaultBillType = defaultBillType;
    }

    public void setDefaultPerson(int defaultPerson) {
        this.mDefaultPerson = defaultPerson;
    }

    /**
     * Stores the caller's list reference itself, not a copy. Later changes the caller makes to
     * that list show through the getter and toString.
     */
    public void setFoodCategoryCodeLst(List<String> foodCategoryCodeLst) {
        this.mFoodCategoryCodeLst = foodCategoryCodeLst;
    }

    public void setFoodSalePrice(int foodSalePrice) {
        this.mFoodSalePrice = foodSalePrice;
    }

    public void setFoodSaleVipPrice(int foodSaleVipPrice) {
        this.mFoodSaleVipPrice = foodSaleVipPrice;
    }

    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    public void setHasReserveOrder(boolean hasReserveOrder) {
        this.mHasReserveOrder = hasReserveOrder;
    }

    public void setIsReceiveReserve(String isReceiveReserve) {
        this.mIsReceiveReserve = isReceiveReserve;
    }

    public void setItemId(String itemId) {
        this.mItemId = itemId;
    }

    public void setLockedBy(String lockedBy) {
        this.mLockedBy = lockedBy;
    }

    public void setMakingFinish(boolean makingFinish) {
        this.mMakingFinish = makingFinish;
    }

    public void setMoreParams(MoreParamsModel moreParams) {
        this.mMoreParams = moreParams;
    }

    public void setNotFoodNameLst(List<String> notFoodNameLst) {
        this.mNotFoodNameLst = notFoodNameLst;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.mOrderCreateTime = orderCreateTime;
    }

    public void setOrderTotalAmount(BigDecimal orderTotalAmount) {
        this.mOrderTotalAmount = orderTotalAmount;
    }

    public void setOtherFlag(String otherFlag) {
        this.mOtherFlag = otherFlag;
    }

    public void setPrinterKey(String printerKey) {
        this.mPrinterKey = printerKey;
    }

    public void setRealPayFlag(int realPayFlag) {
        this.mRealPayFlag = realPayFlag;
    }

    public void setRoom(boolean room) {
        this.mRoom = room;
    }

    public void setSaasOrderKey(String saasOrderKey) {
        this.mSaasOrderKey = saasOrderKey;
    }

    public void setSelfOrder(boolean selfOrder) {
        this.mSelfOrder = selfOrder;
    }

    public void setShopId(String shopId) {
        this.mShopId = shopId;
    }

    public void setSortIndex(int sortIndex) {
        this.mSortIndex = sortIndex;
    }

    public void setTableCode(String tableCode) {
        this.mTableCode = tableCode;
    }

    /**
     * Like the other list setters, this keeps the caller's reference. Passing null replaces the
     * empty default, so readers must then handle null.
     */
    public void setTableCrmInfoModels(List<TableCrmInfoModel> tableCrmInfoModels) {
        this.mTableCrmInfoModels = tableCrmInfoModels;
    }

    public void setTableID(String tableID) {
        this.mTableID = tableID;
    }

    public void setTableName(String tableName) {
        this.mTableName = tableName;
    }

    /**
     * No range check, so codes other than 0, 1 and 4 are stored as given and fall through every
     * predicate below as not free and not taken.
     */
    public void setTableStatus(int tableStatus) {
        this.mTableStatus = tableStatus;
    }

    public void setTemporary(boolean temporary) {
        this.mTemporary = temporary;
    }

    public void setUnReceivedAmount(String unReceivedAmount) {
        this.mUnReceivedAmount = unReceivedAmount;
    }

    public void setUnionTableGroupName(String unionTableGroupName) {
        this.mUnionTableGroupName = unionTableGroupName;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setUserInfo(String userInfo) {
        this.mUserInfo = userInfo;
    }

    public void setWaitCall(String waitCall) {
        this.mWaitCall = waitCall;
    }

    public void setWxUrl(String wxUrl) {
        this.mWxUrl = wxUrl;
    }

    @Override
    public String toString() {
        // Builds one line from all 47 fields by calling their getters, in an order that differs
        // from the field declarations. Lists print through List.toString, and the nested models
        // print through their own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("TableStatusModel(mClearFlag=");
        sb.append(getClearFlag());
        sb.append(", mUserInfo=");
        sb.append(getUserInfo());
        sb.append(", mSaasOrderKey=");
        sb.append(getSaasOrderKey());
        sb.append(", mCurrPerson=");
        sb.append(getCurrPerson());
        sb.append(", mSortIndex=");
        sb.append(getSortIndex());
        sb.append(", mChildTableIndex=");
        sb.append(getChildTableIndex());
        sb.append(", mOrderCreateTime=");
        sb.append(getOrderCreateTime());
        sb.append(", mUnionTableGroupName=");
        sb.append(getUnionTableGroupName());
        sb.append(", mGroupId=");
        sb.append(getGroupId());
        sb.append(", mTemporary=");
        sb.append(isTemporary());
        sb.append(", mTableCode=");
        sb.append(getTableCode());
        sb.append(", mRoom=");
        sb.append(isRoom());
        sb.append(", mDefaultPerson=");
        sb.append(getDefaultPerson());
        sb.append(", mTableStatus=");
        sb.append(getTableStatus());
        sb.append(", mTableName=");
        sb.append(getTableName());
        sb.append(", mItemId=");
        sb.append(getItemId());
        sb.append(", mCreateBy=");
        sb.append(getCreateBy());
        sb.append(", mAreaKey=");
        sb.append(getAreaKey());
        sb.append(", mLockedBy=");
        sb.append(getLockedBy());
        sb.append(", mAreaName=");
        sb.append(getAreaName());
        sb.append(", mBookOrderNo=");
        sb.append(getBookOrderNo());
        sb.append(", mOrderTotalAmount=");
        sb.append(getOrderTotalAmount());
        sb.append(", mSelfOrder=");
        sb.append(isSelfOrder());
        sb.append(", mShopId=");
        sb.append(getShopId());
        sb.append(", mTableID=");
        sb.append(getTableID());
        sb.append(", mIsReceiveReserve=");
        sb.append(getIsReceiveReserve());
        sb.append(", mAreaID=");
        sb.append(getAreaID());
        sb.append(", mHasReserveOrder=");
        sb.append(isHasReserveOrder());
        sb.append(", mAlertTime=");
        sb.append(getAlertTime());
        sb.append(", mOtherFlag=");
        sb.append(getOtherFlag());
        sb.append(", mCurrRecordID=");
        sb.append(getCurrRecordID());
        sb.append(", mPrinterKey=");
        sb.append(getPrinterKey());
        sb.append(", mWxUrl=");
        sb.append(getWxUrl());
        sb.append(", mFoodCategoryCodeLst=");
        sb.append(getFoodCategoryCodeLst());
        sb.append(", mNotFoodNameLst=");
        sb.append(getNotFoodNameLst());
        sb.append(", mDefaultBillType=");
        sb.append(getDefaultBillType());
        sb.append(", mWaitCall=");
        sb.append(getWaitCall());
        sb.append(", mFoodSalePrice=");
        sb.append(getFoodSalePrice());
        sb.append(", mFoodSaleVipPrice=");
        sb.append(getFoodSaleVipPrice());
        sb.append(", mUrl=");
        sb.append(getUrl());
        sb.append(", mRealPayFlag=");
        sb.append(getRealPayFlag());
        sb.append(", mCardID=");
        sb.append(getCardID());
        sb.append(", mUnReceivedAmount=");
        sb.append(getUnReceivedAmount());
        sb.append(", mMoreParams=");
        sb.append(getMoreParams());
        sb.append(", mMakingFinish=");
        sb.append(isMakingFinish());
        sb.append(", mCardNo=");
        sb.append(getCardNo());
        sb.append(", mTableCrmInfoModels=");
        sb.append(getTableCrmInfoModels());
        sb.append(")");
        return sb.toString();
    }

    public String getClearFlag() {
        return this.mClearFlag;
    }

    public String getUserInfo() {
        return this.mUserInfo;
    }

    public String getSaasOrderKey() {
        return this.mSaasOrderKey;
    }

    public int getCurrPerson() {
        return this.mCurrPerson;
    }

    public int getSortIndex() {
        return this.mSortIndex;
    }

    public int getChildTableIndex() {
        return this.mChildTableIndex;
    }

    public String getOrderCreateTime() {
        return this.mOrderCreateTime;
    }

    public String getUnionTableGroupName() {
        return this.mUnionTableGroupName;
    }

    public String getGroupId() {
        return this.mGroupId;
    }

    public boolean isTemporary() {
        return this.mTemporary;
    }

    public String getTableCode() {
        return this.mTableCode;
    }

    public boolean isRoom() {
        return this.mRoom;
    }

    public int getDefaultPerson() {
        return this.mDefaultPerson;
    }

    public int getTableStatus() {
        return this.mTableStatus;
    }

    public String getTableName() {
        return this.mTableName;
    }

    public String getItemId() {
        return this.mItemId;
    }

    public String getCreateBy() {
        return this.mCreateBy;
    }

    public String getAreaKey() {
        return this.mAreaKey;
    }

    public String getLockedBy() {
        return this.mLockedBy;
    }

    public String getAreaName() {
        return this.mAreaName;
    }

    public String getBookOrderNo() {
        return this.mBookOrderNo;
    }

    public BigDecimal getOrderTotalAmount() {
        return this.mOrderTotalAmount;
    }

    public boolean isSelfOrder() {
        return this.mSelfOrder;
    }

    public String getShopId() {
        return this.mShopId;
    }

    public String getTableID() {
        return this.mTableID;
    }

    public String getIsReceiveReserve() {
        return this.mIsReceiveReserve;
    }

    public String getAreaID() {
        return this.mAreaID;
    }

    public boolean isHasReserveOrder() {
        return this.mHasReserveOrder;
    }

    public String getAlertTime() {
        return this.mAlertTime;
    }

    public String getOtherFlag() {
        return this.mOtherFlag;
    }

    public String getCurrRecordID() {
        return this.mCurrRecordID;
    }

    public String getPrinterKey() {
        return this.mPrinterKey;
    }

    public String getWxUrl() {
        return this.mWxUrl;
    }

    public List<String> getFoodCategoryCodeLst() {
        return this.mFoodCategoryCodeLst;
    }

    public List<String> getNotFoodNameLst() {
        return this.mNotFoodNameLst;
    }

    public int getDefaultBillType() {
        return this.mDefaultBillType;
    }

    public String getWaitCall() {
        return this.mWaitCall;
    }

    public int getFoodSalePrice() {
        return this.mFoodSalePrice;
    }

    public int getFoodSaleVipPrice() {
        return this.mFoodSaleVipPrice;
    }

    public String getUrl() {
        return this.mUrl;
    }

    public int getRealPayFlag() {
        return this.mRealPayFlag;
    }

    public String getCardID() {
        return this.mCardID;
    }

    public String getUnReceivedAmount() {
        return this.mUnReceivedAmount;
    }

    public MoreParamsModel getMoreParams() {
        return this.mMoreParams;
    }

    public boolean isMakingFinish() {
        return this.mMakingFinish;
    }

    public String getCardNo() {
        return this.mCardNo;
    }

    public List<TableCrmInfoModel> getTableCrmInfoModels() {
        return this.mTableCrmInfoModels;
    }

    // A table counts as cleared when its clear flag is a number other than "0" or "1".
    public boolean isCleared() {
        // TextUtils.isEmpty runs first so that a null flag returns false before equals is called.
        // Traced cases: "2" gives true; "01" also gives true, because the comparison is by string
        // and not by numeric value; "" gives false; "1.5" fails isNumber and gives false.
        return !TextUtils.isEmpty(this.mClearFlag) && !this.mClearFlag.equals("0") && !this.mClearFlag.equals("1") && isNumber(this.mClearFlag);
    }

    /**
     * matches() requires the whole string to be ASCII digits, so "-2" and " 2" fail. The pattern
     * also matches an empty string, so the empty check in isCleared is what rejects "". The regex
     * is compiled again on every call.
     */
    private boolean isNumber(String number) {
        return Pattern.compile("[0-9]*").matcher(number).matches();
    }

    /**
     * True only when the status is exactly 0; a taken table, a disabled table and any unnamed
     * status all give false.
     */
    public boolean isFree() {
        // A disabled table is not free.
        return this.mTableStatus == TABLE_STATUS_FREE;
    }

    /**
     * A taken temporary table returns false here, and a free table returns false whether or not it
     * is temporary.
     */
    public boolean allowSplit() {
        return this.mTableStatus == TABLE_STATUS_TAKEN && !this.mTemporary;
    }

    // Only a taken table in a union group, other than the group's main table, can be disconnected.
    public boolean allowCancelConnect() {
        // Any status other than taken exits here, before the group name is examined.
        if (this.mTableStatus != TABLE_STATUS_TAKEN) {
            return false;
        }
        String groupName = this.mUnionTableGroupName;
        return (groupName == null || groupName.isEmpty() || this.mUnionTableGroupName.contains("\u4e3b")) ? false : true;
    }

    /**
     * This is the mirror of allowSplit. For example, a temporary table with status 4 returns
     * false, and so does a non-temporary table that is free.
     */
    public boolean allowCancelSplit() {
        return this.mTableStatus == TABLE_STATUS_FREE && this.mTemporary;
    }

    /**
     * Because it relies on isFree, any status other than 0 passes the first test, status 4
     * included. The result is then true only when the real-pay flag is exactly 1.
     */
    public boolean isWalletShow() {
        return !isFree() && this.mRealPayFlag == 1;
    }
}
