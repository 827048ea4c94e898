/*
 * Holds one order record as a mutable data bean: a caller fills it through the setters, reads
 * values back through the matching getters, and toString renders every instance field as one line
 * of text. No method computes or validates anything. Each setter stores its argument unchanged,
 * and each getter returns what was stored, so keeping related values such as the amounts
 * consistent is left entirely to callers. Fields never set stay null, 0 or false, because there is
 * no constructor or initializer. The public static string constants carry no logic here and are
 * not part of any instance's state.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import java.math.BigDecimal;

/**
 * Suppresses every compiler and IDE warning for the whole class. Warnings raised by code added
 * later anywhere in this class, for example about unused members, will therefore not be reported
 * either.
 */
@SuppressWarnings("all")
public class LocalOrderModel {

    /**
     * Public string codes shared through the class. Being static, they are left out of toString.
     * No setter compares against them, so setFoodAlert stores any string, not only one of these
     * five values.
     */
    public static final String FOOD_ALERT_GJ = "GJ";
    public static final String FOOD_ALERT_TC = "TC";
    public static final String FOOD_ALERT_LSC = "LSC";
    public static final String FOOD_ALERT_ZC = "ZC";
    /**
     * Unlike the other four codes, this one is a digit string. It is still a String, so an equals
     * check against a numeric 0 never matches it.
     */
    public static final String FOOD_ALERT_FZJ = "0";

    /**
     * Held as a single String and returned exactly as given. The class does no splitting, trimming
     * or parsing of it, so whatever separator or format a caller uses passes through unchanged.
     */
    private String mAlertFlagLst;

    /**
     * 金额相关属性
     */
    private BigDecimal mFoodAmount;

    /**
     * None of the amount fields is derived from another. Setting mFoodAmount does not update
     * mPaidAmount, mPromotionAmount or any other total, so after a change the caller has to set
     * each affected amount itself.
     */
    private BigDecimal mPaidAmount;

    private BigDecimal mPromotionAmount;

    private BigDecimal mSpecialStatAmount;

    private BigDecimal mSendCouponAmount;

    private BigDecimal mInvoiceAmount;

    /**
     * Nothing here computes mInvoiceTaxAmount from mInvoiceAmount and mInvoiceTaxRate. With an
     * amount of 100 and a rate of 0.06 set, the tax amount stays null until setInvoiceTaxAmount is
     * called explicitly.
     */
    private BigDecimal mInvoiceTaxAmount;

    private BigDecimal mInvoiceTaxRate;

    /**
     * Any BigDecimal is accepted as is, so both 0.8 and 80 would be stored without complaint.
     * Neither scale nor sign is normalized or checked.
     */
    private BigDecimal mDiscountRate;

    private BigDecimal mSendFoodAmount;

    private String mChannelUserKey;
    private String mModifyOrderLog;
    private String mNetOrderTypeCode;
    private String mCardNo;
    private String mDeviceName;
    /**
     * Held as a String, unlike the int mFoodCount, so a non-numeric value is stored without error.
     * Any numeric use needs parsing by the reader; the same holds for mYJZCount.
     */
    private String mFJZCount;
    private String mTableName;
    /**
     * Primitive int, so an unset value reads 0 and cannot be told apart from an explicitly set 0.
     * The same applies to mPerson, mOrderSubType, mOrderStatus and mChargeBackFlag.
     */
    private int mFoodCount;
    private String mHis;
    /**
     * Dates and times such as mReportDate, mCheckoutTime, mCreateTime and mUploadTime are kept as
     * plain text and never parsed here. Format checks, time zones and ordering by time are up to
     * the code that sets and reads them.
     */
    private String mReportDate;
    private String mAreaName;
    private String mSendCouponRemark;
    private String mPayAlert;
    private String mUserMobile;
    private String mAction;
    private String mOrderOtherRemark;
    private String mCheckoutTime;
    private String mInvoiceTitle;
    private String mUserSex;
    private String mReviewBy;
    private String mSaasOrderKey;
    private String mTimeNameStart;
    private String mChannelOrderKey;
    private String mGroupID;
    private String mDiscountRange;
    private String mDeviceKey;
    private String mCardKey;
    private String mMoneyWipeZeroType;
    private String mUserAddress;
    private String mChannelKey;
    private int mPerson;
    private String mServerMAC;
    private String mShopID;
    private String mFoodAlert;
    private String mReviewTime;
    private String mCheckoutBy;
    private int mOrderSubType;
    private String mCardTransID;
    private String mActionTime;
    private String mDiscountWayKey;
    private int mOrderStatus;
    private String mChannelOrderNo;
    private String mPromotionDesc;
    private String mShiftTime;
    private String mSaasOrderRemark;
    private String mInvoiceTaxpayerIdentCode;
    private String mStartTime;
    private boolean mVipPrice;
    private String mDiscountWayName;
    private String mTimeNameCheckout;
    private String mSaasOrderNo;
    private String mLockedFlag;
    private String mYJZCount;
    private String mCardTransAfterRemark;
    private String mDeviceCode;
    private String mUserName;
    private String mUploadTime;
    private String mChannelUserImage;
    private String mChannelOrderTime;
    private String mCreateBy;
    private String mChannelUserID;
    private String mCreateTime;
    private String mChannelName;
    private int mChargeBackFlag;
    private String mSaasDeviceOrderNo;

    private String mSaasOrderId;


    /**
     * Primitive boolean defaulting to false for every new instance, as does mVipPrice. An order
     * counts as a test order only after setTestOrder(true).
     */
    private boolean mTestOrder;

    /**
     * The setters below assign their argument directly: no null check, trimming, range test or
     * copy happens, and no other field changes. Strings are immutable, so a stored String cannot
     * change afterwards. A stored BigDecimal is the same reference the caller passed. There is no
     * synchronization and no field is volatile, so an instance written by one thread and read by
     * another needs outside locking for the writes to be seen.
     */
    public void setAction(String action) {
        mAction = action;
    }

    public void setActionTime(String actionTime) {
        mActionTime = actionTime;
    }

    public void setAlertFlagLst(String alertFlagLst) {
        mAlertFlagLst = alertFlagLst;
    }

    public void setAreaName(String areaName) {
        mAreaName = areaName;
    }

    public void setCardKey(String cardKey) {
        mCardKey = cardKey;
    }

    public void setCardNo(String cardNo) {
        mCardNo = cardNo;
    }

    public void setCardTransAfterRemark(String cardTransAfterRemark) {
        mCardTransAfterRemark = cardTransAfterRemark;
    }

    public void setCardTransID(String cardTransID) {
        mCardTransID = cardTransID;
    }

    public void setChannelKey(String channelKey) {
        mChannelKey = channelKey;
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }

    public void setChannelOrderKey(String channelOrderKey) {
        mChannelOrderKey = channelOrderKey;
    }

    public void setChannelOrderNo(String channelOrderNo) {
        mChannelOrderNo = channelOrderNo;
    }

    public void setChannelOrderTime(String channelOrderTime) {
        mChannelOrderTime = channelOrderTime;
    }

    public void setChannelUserID(String channelUserID) {
        mChannelUserID = channelUserID;
    }

    public void setChannelUserImage(String channelUserImage) {
        mChannelUserImage = channelUserImage;
    }

    public void setChannelUserKey(String channelUserKey) {
        mChannelUserKey = channelUserKey;
    }

    /**
     * Any int is stored, including negative values. The class defines no allowed set of flag
     * values and nothing reacts to a change.
     */
    public void setChargeBackFlag(int chargeBackFlag) {
        mChargeBackFlag = chargeBackFlag;
    }

    public void setCheckoutBy(String checkoutBy) {
        mCheckoutBy = checkoutBy;
    }

    public void setCheckoutTime(String checkoutTime) {
        mCheckoutTime = checkoutTime;
    }

    public void setCreateBy(String createBy) {
        mCreateBy = createBy;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public void setDeviceCode(String deviceCode) {
        mDeviceCode = deviceCode;
    }

    public void setDeviceKey(String deviceKey) {
        mDeviceKey = deviceKey;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setDiscountRange(String discountRange) {
        mDiscountRange = discountRange;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        mDiscountRate = discountRate;
    }

    public void setDiscountWayKey(String discountWayKey) {
        mDiscountWayKey = discountWayKey;
    }

    public void setDiscountWayName(String discountWayName) {
        mDiscountWayName = discountWayName;
    }

    /**
     * The parameter name starts with a capital letter but is an ordinary local name. The value
     * goes straight into mFJZCount with no numeric check.
     */
    public void setFJZCount(String FJZCount) {
        mFJZCount = FJZCount;
    }

    public void setFoodAlert(String foodAlert) {
        mFoodAlert = foodAlert;
    }

    public void setFoodAmount(BigDecimal foodAmount) {
        mFoodAmount = foodAmount;
    }

    public void setFoodCount(int foodCount) {
        mFoodCount = foodCount;
    }

    public void setGroupID(String groupID) {
        mGroupID = groupID;
    }

    public void setHis(String his) {
        mHis = his;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        mInvoiceAmount = invoiceAmount;
    }

    public void setInvoiceTaxAmount(BigDecimal invoiceTaxAmount) {
        mInvoiceTaxAmount = invoiceTaxAmount;
    }

    /**
     * Changing the rate leaves mInvoiceTaxAmount as it was. For example, with 100 invoiced, a tax
     * amount of 6 set earlier and the rate changed from 0.06 to 0.09, getInvoiceTaxAmount still
     * returns 6, not 9.
     */
    public void setInvoiceTaxRate(BigDecimal invoiceTaxRate) {
        mInvoiceTaxRate = invoiceTaxRate;
    }

    public void setInvoiceTaxpayerIdentCode(String invoiceTaxpayerIdentCode) {
        mInvoiceTaxpayerIdentCode = invoiceTaxpayerIdentCode;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        mInvoiceTitle = invoiceTitle;
    }

    public void setLockedFlag(String lockedFlag) {
        mLockedFlag = lockedFlag;
    }

    public void setModifyOrderLog(String modifyOrderLog) {
        mModifyOrderLog = modifyOrderLog;
    }

    public void setMoneyWipeZeroType(String moneyWipeZeroType) {
        mMoneyWipeZeroType = moneyWipeZeroType;
    }

    public void setNetOrderTypeCode(String netOrderTypeCode) {
        mNetOrderTypeCode = netOrderTypeCode;
    }

    public void setOrderOtherRemark(String orderOtherRemark) {
        mOrderOtherRemark = orderOtherRemark;
    }

    public void setOrderStatus(int orderStatus) {
        mOrderStatus = orderStatus;
    }

    public void setOrderSubType(int orderSubType) {
        mOrderSubType = orderSubType;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        mPaidAmount = paidAmount;
    }

    public void setPayAlert(String payAlert) {
        mPayAlert = payAlert;
    }

    /**
     * A zero or negative value is stored as is. Nothing here checks it against mFoodCount or any
     * other field.
     */
    public void setPerson(int person) {
        mPerson = person;
    }

    public void setPromotionAmount(BigDecimal promotionAmount) {
        mPromotionAmount = promotionAmount;
    }

    public void setPromotionDesc(String promotionDesc) {
        mPromotionDesc = promotionDesc;
    }

    public void setReportDate(String reportDate) {
        mReportDate = reportDate;
    }

    public void setReviewBy(String reviewBy) {
        mReviewBy = reviewBy;
    }

    public void setReviewTime(String reviewTime) {
        mReviewTime = reviewTime;
    }

    public void setSaasDeviceOrderNo(String saasDeviceOrderNo) {
        mSaasDeviceOrderNo = saasDeviceOrderNo;
    }

    public void setSaasOrderId(String saasOrderId) {
        mSaasOrderId = saasOrderId;
    }

    public void setSaasOrderKey(String saasOrderKey) {
        mSaasOrderKey = saasOrderKey;
    }

    public void setSaasOrderNo(String saasOrderNo) {
        mSaasOrderNo = saasOrderNo;
    }

    public void setSaasOrderRemark(String saasOrderRemark) {
        mSaasOrderRemark = saasOrderRemark;
    }

    public void setSendCouponAmount(BigDecimal sendCouponAmount) {
        mSendCouponAmount = sendCouponAmount;
    }

    public void setSendCouponRemark(String sendCouponRemark) {
        mSendCouponRemark = sendCouponRemark;
    }

    public void setSendFoodAmount(BigDecimal sendFoodAmount) {
        mSendFoodAmount = sendFoodAmount;
    }

    public void setServerMAC(String serverMAC) {
        mServerMAC = serverMAC;
    }

    public void setShiftTime(String shiftTime) {
        mShiftTime = shiftTime;
    }

    public void setShopID(String shopID) {
        mShopID = shopID;
    }

    public void setSpecialStatAmount(BigDecimal specialStatAmount) {
        mSpecialStatAmount = specialStatAmount;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public void setTableName(String tableName) {
        mTableName = tableName;
    }

    public void setTestOrder(boolean testOrder) {
        mTestOrder = testOrder;
    }

    public void setTimeNameCheckout(String timeNameCheckout) {
        mTimeNameCheckout = timeNameCheckout;
    }

    public void setTimeNameStart(String timeNameStart) {
        mTimeNameStart = timeNameStart;
    }

    public void setUploadTime(String uploadTime) {
        mUploadTime = uploadTime;
    }

    public void setUserAddress(String userAddress) {
        mUserAddress = userAddress;
    }

    public void setUserMobile(String userMobile) {
        mUserMobile = userMobile;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setUserSex(String userSex) {
        mUserSex = userSex;
    }

    public void setVipPrice(boolean vipPrice) {
        mVipPrice = vipPrice;
    }

    public void setYJZCount(String YJZCount) {
        mYJZCount = YJZCount;
    }

    /**
     * Builds one string by concatenation, reading each instance field through its getter in an
     * order that differs from the declaration order; static constants are left out. Null
     * references print as the text null. BigDecimal values print through BigDecimal.toString, so
     * 12.50 keeps its scale and prints as 12.50, while a value built as new BigDecimal("1E+3")
     * prints as 1E+3. Because it calls public, overridable getters, a subclass that overrides one
     * changes this output.
     */
    @Override
    public String toString() {
        // Every instance field appears verbatim, among them mCardNo, mUserMobile, mUserAddress and
        // mInvoiceTaxpayerIdentCode, so anything that logs this string logs those values too. A
        // newly added field shows up here only if it is given its own entry in this expression.
        return "LocalOrderModel(mSaasDeviceOrderNo=" + this.getSaasDeviceOrderNo() + ", mDiscountRate=" + this.getDiscountRate() + ", mChannelUserKey=" + this.getChannelUserKey() + ", mModifyOrderLog=" + this.getModifyOrderLog() + ", mInvoiceTaxAmount=" + this.getInvoiceTaxAmount() + ", mInvoiceAmount=" + this.getInvoiceAmount() + ", mNetOrderTypeCode=" + this.getNetOrderTypeCode() + ", mCardNo=" + this.getCardNo() + ", mDeviceName=" + this.getDeviceName() + ", mFJZCount=" + this.getFJZCount() + ", mTableName=" + this.getTableName() + ", mSendFoodAmount=" + this.getSendFoodAmount() + ", mFoodCount=" + this.getFoodCount() + ", mHis=" + this.getHis() + ", mReportDate=" + this.getReportDate() + ", mAreaName=" + this.getAreaName() + ", mSendCouponRemark=" + this.getSendCouponRemark() + ", mPayAlert=" + this.getPayAlert() + ", mUserMobile=" + this.getUserMobile() + ", mAction=" + this.getAction() + ", mOrderOtherRemark=" + this.getOrderOtherRemark() + ", mCheckoutTime=" + this.getCheckoutTime() + ", mInvoiceTitle=" + this.getInvoiceTitle() + ", mUserSex=" + this.getUserSex() + ", mReviewBy=" + this.getReviewBy() + ", mSaasOrderKey=" + this.getSaasOrderKey() + ", mTimeNameStart=" + this.getTimeNameStart() + ", mChannelOrderKey=" + this.getChannelOrderKey() + ", mGroupID=" + this.getGroupID() + ", mDiscountRange=" + this.getDiscountRange() + ", mDeviceKey=" + this.getDeviceKey() + ", mCardKey=" + this.getCardKey() + ", mMoneyWipeZeroType=" + this.getMoneyWipeZeroType() + ", mSendCouponAmount=" + this.getSendCouponAmount() + ", mInvoiceTaxRate=" + this.getInvoiceTaxRate() + ", mUserAddress=" + this.getUserAddress() + ", mChannelKey=" + this.getChannelKey() + ", mPerson=" + this.getPerson() + ", mServerMAC=" + this.getServerMAC() + ", mShopID=" + this.getShopID() + ", mFoodAlert=" + this.getFoodAlert() + ", mPromotionAmount=" + this.getPromotionAmount() + ", mPaidAmount=" + this.getPaidAmount() + ", mReviewTime=" + this.getReviewTime() + ", mCheckoutBy=" + this.getCheckoutBy() + ", mOrderSubType=" + this.getOrderSubType() + ", mCardTransID=" + this.getCardTransID() + ", mActionTime=" + this.getActionTime() + ", mDiscountWayKey=" + this.getDiscountWayKey() + ", mOrderStatus=" + this.getOrderStatus() + ", mAlertFlagLst=" + this.getAlertFlagLst() + ", mChannelOrderNo=" + this.getChannelOrderNo() + ", mPromotionDesc=" + this.getPromotionDesc() + ", mShiftTime=" + this.getShiftTime() + ", mSaasOrderRemark=" + this.getSaasOrderRemark() + ", mInvoiceTaxpayerIdentCode=" + this.getInvoiceTaxpayerIdentCode() + ", mStartTime=" + this.getStartTime() + ", mVipPrice=" + this.isVipPrice() + ", mDiscountWayName=" + this.getDiscountWayName() + ", mTimeNameCheckout=" + this.getTimeNameCheckout() + ", mSaasOrderNo=" + this.getSaasOrderNo() + ", mLockedFlag=" + this.getLockedFlag() + ", mYJZCount=" + this.getYJZCount() + ", mCardTransAfterRemark=" + this.getCardTransAfterRemark() + ", mDeviceCode=" + this.getDeviceCode() + ", mUserName=" + this.getUserName() + ", mUploadTime=" + this.getUploadTime() + ", mChannelUserImage=" + this.getChannelUserImage() + ", mChannelOrderTime=" + this.getChannelOrderTime() + ", mSpecialStatAmount=" + this.getSpecialStatAmount() + ", mCreateBy=" + this.getCreateBy() + ", mChannelUserID=" + this.getChannelUserID() + ", mCreateTime=" + this.getCreateTime() + ", mFoodAmount=" + this.getFoodAmount() + ", mChannelName=" + this.getChannelName() + ", mChargeBackFlag=" + this.getChargeBackFlag() + ", mSaasOrderId=" + this.getSaasOrderId() + ", mTestOrder=" + this.isTestOrder() + ")";
    }



    /**
     * Each getter returns the stored value directly. For a reference field, that is the same
     * object last passed to its setter, or null if it was never set. The class does not override
     * equals or hashCode, so two instances holding identical values compare unequal and hash by
     * identity.
     */
    public String getSaasDeviceOrderNo() {
        return mSaasDeviceOrderNo;
    }


    public BigDecimal getDiscountRate() {
        return mDiscountRate;
    }

    public String getChannelUserKey() {
        return mChannelUserKey;
    }

    public String getModifyOrderLog() {
        return mModifyOrderLog;
    }

    public BigDecimal getInvoiceTaxAmount() {
        return mInvoiceTaxAmount;
    }

    public BigDecimal getInvoiceAmount() {
        return mInvoiceAmount;
    }

    public String getNetOrderTypeCode() {
        return mNetOrderTypeCode;
    }

    public String getCardNo() {
        return mCardNo;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getFJZCount() {
        return mFJZCount;
    }

    public String getTableName() {
        return mTableName;
    }

    public BigDecimal getSendFoodAmount() {
        return mSendFoodAmount;
    }

    public int getFoodCount() {
        return mFoodCount;
    }

    public String getHis() {
        return mHis;
    }

    public String getReportDate() {
        return mReportDate;
    }

    public String getAreaName() {
        return mAreaName;
    }

    public String getSendCouponRemark() {
        return mSendCouponRemark;
    }

    public String getPayAlert() {
        return mPayAlert;
    }

    public String getUserMobile() {
        return mUserMobile;
    }

    public String getAction() {
        return mAction;
    }

    public String getOrderOtherRemark() {
        return mOrderOtherRemark;
    }

    public String getCheckoutTime() {
        return mCheckoutTime;
    }

    public String getInvoiceTitle() {
        return mInvoiceTitle;
    }

    public String getUserSex() {
        return mUserSex;
    }

    public String getReviewBy() {
        return mReviewBy;
    }

    public String getSaasOrderKey() {
        return mSaasOrderKey;
    }

    public String getTimeNameStart() {
        return mTimeNameStart;
    }

    public String getChannelOrderKey() {
        return mChannelOrderKey;
    }

    public String getGroupID() {
        return mGroupID;
    }

    public String getDiscountRange() {
        return mDiscountRange;
    }

    public String getDeviceKey() {
        return mDeviceKey;
    }

    public String getCardKey() {
        return mCardKey;
    }

    public String getMoneyWipeZeroType() {
        return mMoneyWipeZeroType;
    }

    public BigDecimal getSendCouponAmount() {
        return mSendCouponAmount;
    }

    public BigDecimal getInvoiceTaxRate() {
        return mInvoiceTaxRate;
    }

    public String getUserAddress() {
        return mUserAddress;
    }

    public String getChannelKey() {
        return mChannelKey;
    }

    public int getPerson() {
        return mPerson;
    }

    public String getServerMAC() {
        return mServerMAC;
    }

    public String getShopID() {
        return mShopID;
    }

    public String getFoodAlert() {
        return mFoodAlert;
    }

    public BigDecimal getPromotionAmount() {
        return mPromotionAmount;
    }

    public BigDecimal getPaidAmount() {
        return mPaidAmount;
    }

    public String getReviewTime() {
        return mReviewTime;
    }

    public String getCheckoutBy() {
        return mCheckoutBy;
    }

    public int getOrderSubType() {
        return mOrderSubType;
    }

    public String getCardTransID() {
        return mCardTransID;
    }

    public String getActionTime() {
        return mActionTime;
    }

    public String getDiscountWayKey() {
        return mDiscountWayKey;
    }

    /**
     * Returns 0 for an order whose status was never set, the same as for one explicitly set to 0.
     */
    public int getOrderStatus() {
        return mOrderStatus;
    }

    public String getAlertFlagLst() {
        return mAlertFlagLst;
    }

    public String getChannelOrderNo() {
        return mChannelOrderNo;
    }

    public String getPromotionDesc() {
        return mPromotionDesc;
    }

    public String getShiftTime() {
        return mShiftTime;
    }

    public String getSaasOrderRemark() {
        return mSaasOrderRemark;
    }

    public String getInvoiceTaxpayerIdentCode() {
        return mInvoiceTaxpayerIdentCode;
    }

    public String getStartTime() {
        return mStartTime;
    }

    /**
     * Boolean getters use the is prefix, which JavaBeans-style tools map to a property named
     * vipPrice; isTestOrder follows the same pattern.
     */
    public boolean isVipPrice() {
        return mVipPrice;
    }

    public String getDiscountWayName() {
        return mDiscountWayName;
    }

    public String getTimeNameCheckout() {
        return mTimeNameCheckout;
    }

    public String getSaasOrderNo() {
        return mSaasOrderNo;
    }

    public String getLockedFlag() {
        return mLockedFlag;
    }

    public String getYJZCount() {
        return mYJZCount;
    }

    public String getCardTransAfterRemark() {
        return mCardTransAfterRemark;
    }

    public String getDeviceCode() {
        return mDeviceCode;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUploadTime() {
        return mUploadTime;
    }

    public String getChannelUserImage() {
        return mChannelUserImage;
    }

    public String getChannelOrderTime() {
        return mChannelOrderTime;
    }

    public BigDecimal getSpecialStatAmount() {
        return mSpecialStatAmount;
    }

    public String getCreateBy() {
        return mCreateBy;
    }

    public String getChannelUserID() {
        return mChannelUserID;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    /**
     * May return null when no amount was set. Arithmetic such as
     * getFoodAmount().subtract(getPromotionAmount()) throws a NullPointerException unless both
     * amounts were set first.
     */
    public BigDecimal getFoodAmount() {
        return mFoodAmount;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public int getChargeBackFlag() {
        return mChargeBackFlag;
    }

    public String getSaasOrderId() {
        return mSaasOrderId;
    }

    /**
     * Returns false unless setTestOrder(true) was called on this instance, since the field is
     * never assigned anywhere else.
     */
    public boolean isTestOrder() {
        return mTestOrder;
    }

}
