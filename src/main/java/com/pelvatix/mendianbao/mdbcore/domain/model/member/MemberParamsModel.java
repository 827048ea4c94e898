/*
 * Holds one set of member-program settings as a plain mutable bean: card appearance, group
 * identity, SMS switches and templates, point and stored-value rates, service hours, VIP texts,
 * and two lists of item models. Values go in only through the public setters and come out through
 * the getters or the single toString. There is no constructor logic, validation or derived value,
 * so each getter returns exactly what its setter last stored. Until a setter runs, int fields read
 * 0, boolean fields false, and String, BigDecimal and List fields null. The class has no locking,
 * so one instance shared across threads gets no coordination from this code.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.math.BigDecimal;
import java.util.List;

/**
 * 会员参数数据模型
 */
public class MemberParamsModel {

    /**
     * Card display fields are kept as raw Strings, and nothing here checks their format, so a
     * colour or image value is returned exactly as the caller passed it.
     */
    private String mCardBackgroundColor;
    private String mCardBackgroundImage;
    private String mCardForegroundColor;
    private int mTransSafeLevel; /**交易安全级别*/
    private String mCardPrivilegeRemark;
    /**
     * The ID fields are primitive ints, so an ID that was never set cannot be told apart from one
     * set explicitly to 0.
     */
    private int mCrmChannelID;
    private int mGroupID;
    private String mGroupName;
    private String mGroupStory;
    private boolean mIsActiveOnlineSaveMoney;
    private boolean mIsActiveService;
    private boolean mIsCardLevelChangeSendSMS;
    private boolean mIsMoneyChangeSendSMS;
    private boolean mIsOpenCardSendSMS;
    private boolean mIsPointCanPay;
    private boolean mIsPointChangeSnedSMS;
    private boolean mIsSysSwitchActive;
    private int mItemID;
    private String mLogoImage;
    /**
     * Both rates are BigDecimal and default to null rather than zero, so callers doing arithmetic
     * with them must handle a rate that was never set.
     */
    private BigDecimal mOnlineSaveMoneyRate;
    private int mOnlineSaveMoneySettleUnitID;
    /**
     * Dates and service times are plain Strings with no parsing, so comparing or ordering them is
     * left to the caller.
     */
    private String mPointClearDate;
    private BigDecimal mPointExchangeRate;
    private String mServiceEndTime;
    private String mServiceStartTime;
    private int mSwitchLevelCycle; /**等级变更周期*/
    private String mVipAD; /**vip广告*/
    private String mVipNotic; /**vip公告*/
    private String mVipRulesRemark;/**vip规则说明*/
    private String mVipServiceRemark;/**vip服务说明*/
    private String mVipServiceTel;/**vip服务电话*/
    private String mVersion;
    /**
     * Despite the name, this field is a single String; this class never splits or parses it into
     * entries.
     */
    private String mOpenFeeLst;
    /**
     * These five template fields are the ones read and written by the setSmstemplate and
     * getSmstemplate methods below.
     */
    private String mSmstemplateCheckMobile;
    private String mSmstemplateMoneyChange;
    private String mSmstemplateOpenCard;
    private String mSmstemplatePointChange;
    private String mSmstemplateSwitchCardLevel;
    private String mSMSTemplateCheckMobile;
    private String mSMSTemplateMoneyChange;
    private String mSMSTemplateOpenCard;
    private String mSMSTemplatePointChange;
    private String mSMSTemplateSwitchCardLevel;
    /**
     * Both lists are held by reference: each setter stores the caller's list and each getter hands
     * back that same list, so changes made on either side are seen by the other.
     */
    private List<CardLevelListItemModel> mCardLevelList;
    private List<SaveMoneySetItemModel> mSaveMoneySet;

    /**
     * Boolean setters drop the "Is" from the field name and pair with isX getters in JavaBeans
     * style. The parameter shadows the field, which is why the assignment needs this.
     */
    public void setActiveOnlineSaveMoney(boolean mIsActiveOnlineSaveMoney) {
        this.mIsActiveOnlineSaveMoney = mIsActiveOnlineSaveMoney;
    }

    public void setActiveService(boolean mIsActiveService) {
        this.mIsActiveService = mIsActiveService;
    }

    public void setCardBackgroundColor(String mCardBackgroundColor) {
        this.mCardBackgroundColor = mCardBackgroundColor;
    }

    public void setCardBackgroundImage(String mCardBackgroundImage) {
        this.mCardBackgroundImage = mCardBackgroundImage;
    }

    public void setCardForegroundColor(String mCardForegroundColor) {
        this.mCardForegroundColor = mCardForegroundColor;
    }

    public void setCardLevelChangeSendSMS(boolean mIsCardLevelChangeSendSMS) {
        this.mIsCardLevelChangeSendSMS = mIsCardLevelChangeSendSMS;
    }

    /**
     * A null or empty list is accepted without complaint, and getCardLevelList then returns that
     * same null or empty list.
     */
    public void setCardLevelList(List<CardLevelListItemModel> mCardLevelList) {
        this.mCardLevelList = mCardLevelList;
    }

    public void setCardPrivilegeRemark(String mCardPrivilegeRemark) {
        this.mCardPrivilegeRemark = mCardPrivilegeRemark;
    }

    public void setCrmChannelID(int mCrmChannelID) {
        this.mCrmChannelID = mCrmChannelID;
    }

    public void setGroupID(int mGroupID) {
        this.mGroupID = mGroupID;
    }

    public void setGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
    }

    public void setGroupStory(String mGroupStory) {
        this.mGroupStory = mGroupStory;
    }

    public void setItemID(int mItemID) {
        this.mItemID = mItemID;
    }

    public void setLogoImage(String mLogoImage) {
        this.mLogoImage = mLogoImage;
    }

    public void setMoneyChangeSendSMS(boolean mIsMoneyChangeSendSMS) {
        this.mIsMoneyChangeSendSMS = mIsMoneyChangeSendSMS;
    }

    /**
     * The BigDecimal is stored as passed. Because BigDecimal is immutable, keeping the caller's
     * reference cannot let the caller change the stored rate later.
     */
    public void setOnlineSaveMoneyRate(BigDecimal mOnlineSaveMoneyRate) {
        this.mOnlineSaveMoneyRate = mOnlineSaveMoneyRate;
    }

    public void setOnlineSaveMoneySettleUnitID(int mOnlineSaveMoneySettleUnitID) {
        this.mOnlineSaveMoneySettleUnitID = mOnlineSaveMoneySettleUnitID;
    }

    public void setOpenCardSendSMS(boolean mIsOpenCardSendSMS) {
        this.mIsOpenCardSendSMS = mIsOpenCardSendSMS;
    }

    public void setOpenFeeLst(String mOpenFeeLst) {
        this.mOpenFeeLst = mOpenFeeLst;
    }

    public void setPointCanPay(boolean mIsPointCanPay) {
        this.mIsPointCanPay = mIsPointCanPay;
    }

    /**
     * The setter, the getter, the field and the toString label all use the spelling
     * PointChangeSned, so renaming any one of them means changing all four together.
     */
    public void setPointChangeSnedSMS(boolean mIsPointChangeSnedSMS) {
        this.mIsPointChangeSnedSMS = mIsPointChangeSnedSMS;
    }

    public void setPointClearDate(String mPointClearDate) {
        this.mPointClearDate = mPointClearDate;
    }

    public void setPointExchangeRate(BigDecimal mPointExchangeRate) {
        this.mPointExchangeRate = mPointExchangeRate;
    }

    public void setSaveMoneySet(List<SaveMoneySetItemModel> mSaveMoneySet) {
        this.mSaveMoneySet = mSaveMoneySet;
    }

    /**
     * Start and end times are set separately, and nothing checks that the start comes before the
     * end.
     */
    public void setServiceEndTime(String mServiceEndTime) {
        this.mServiceEndTime = mServiceEndTime;
    }

    public void setServiceStartTime(String mServiceStartTime) {
        this.mServiceStartTime = mServiceStartTime;
    }

    public void setSmstemplateCheckMobile(String mSmstemplateCheckMobile) {
        this.mSmstemplateCheckMobile = mSmstemplateCheckMobile;
    }

    public void setSmstemplateMoneyChange(String mSmstemplateMoneyChange) {
        this.mSmstemplateMoneyChange = mSmstemplateMoneyChange;
    }

    public void setSmstemplateOpenCard(String mSmstemplateOpenCard) {
        this.mSmstemplateOpenCard = mSmstemplateOpenCard;
    }

    public void setSmstemplatePointChange(String mSmstemplatePointChange) {
        this.mSmstemplatePointChange = mSmstemplatePointChange;
    }

    public void setSmstemplateSwitchCardLevel(String mSmstemplateSwitchCardLevel) {
        this.mSmstemplateSwitchCardLevel = mSmstemplateSwitchCardLevel;
    }

    public void setSwitchLevelCycle(int mSwitchLevelCycle) {
        this.mSwitchLevelCycle = mSwitchLevelCycle;
    }

    public void setSysSwitchActive(boolean mIsSysSwitchActive) {
        this.mIsSysSwitchActive = mIsSysSwitchActive;
    }

    /**
     * Any int is accepted, including negative values; no range of levels is enforced here.
     */
    public void setTransSafeLevel(int mTransSafeLevel) {
        this.mTransSafeLevel = mTransSafeLevel;
    }

    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
    }

    public void setVipAD(String mVipAD) {
        this.mVipAD = mVipAD;
    }

    public void setVipNotic(String mVipNotic) {
        this.mVipNotic = mVipNotic;
    }

    public void setVipRulesRemark(String mVipRulesRemark) {
        this.mVipRulesRemark = mVipRulesRemark;
    }

    public void setVipServiceRemark(String mVipServiceRemark) {
        this.mVipServiceRemark = mVipServiceRemark;
    }

    public void setVipServiceTel(String mVipServiceTel) {
        this.mVipServiceTel = mVipServiceTel;
    }

    @Override
    public String toString() {
        // Builds the text by calling the getters rather than reading fields directly, so a null
        // String prints as "null" and each list prints through its own toString. The labels from
        // mSMSTemplateCheckMobile onward are filled by the same getSmstemplate getters, so those
        // five entries repeat the values printed just before them. For example, after
        // setSmstemplateOpenCard("A"), the output contains both mSmstemplateOpenCard=A and
        // mSMSTemplateOpenCard=A.
        return "MemberParamsModel(mCardBackgroundColor=" + getCardBackgroundColor() + ", mCardBackgroundImage="
                + getCardBackgroundImage() + ", mCardForegroundColor=" + getCardForegroundColor() + ", mTransSafeLevel="
                + getTransSafeLevel() + ", mCardPrivilegeRemark=" + getCardPrivilegeRemark() + ", mCrmChannelID="
                + getCrmChannelID() + ", mGroupID=" + getGroupID() + ", mGroupName=" + getGroupName() + ", mGroupStory="
                + getGroupStory() + ", mIsActiveOnlineSaveMoney=" + isActiveOnlineSaveMoney() + ", mIsActiveService="
                + isActiveService() + ", mIsCardLevelChangeSendSMS=" + isCardLevelChangeSendSMS()
                + ", mIsMoneyChangeSendSMS=" + isMoneyChangeSendSMS() + ", mIsOpenCardSendSMS=" + isOpenCardSendSMS()
                + ", mIsPointCanPay=" + isPointCanPay() + ", mIsPointChangeSnedSMS=" + isPointChangeSnedSMS()
                + ", mIsSysSwitchActive=" + isSysSwitchActive() + ", mItemID=" + getItemID() + ", mLogoImage="
                + getLogoImage() + ", mOnlineSaveMoneyRate=" + getOnlineSaveMoneyRate()
                + ", mOnlineSaveMoneySettleUnitID=" + getOnlineSaveMoneySettleUnitID() + ", mPointClearDate="
                + getPointClearDate() + ", mPointExchangeRate=" + getPointExchangeRate() + ", mServiceEndTime="
                + getServiceEndTime() + ", mServiceStartTime=" + getServiceStartTime() + ", mSwitchLevelCycle="
                + getSwitchLevelCycle() + ", mVipAD=" + getVipAD() + ", mVipNotic=" + getVipNotic()
                + ", mVipRulesRemark=" + getVipRulesRemark() + ", mVipServiceRemark=" + getVipServiceRemark()
                + ", mVipServiceTel=" + getVipServiceTel() + ", mVersion=" + getVersion() + ", mOpenFeeLst="
                + getOpenFeeLst() + ", mSmstemplateCheckMobile=" + getSmstemplateCheckMobile()
                + ", mSmstemplateMoneyChange=" + getSmstemplateMoneyChange() + ", mSmstemplateOpenCard="
                + getSmstemplateOpenCard() + ", mSmstemplatePointChange=" + getSmstemplatePointChange()
                + ", mSmstemplateSwitchCardLevel=" + getSmstemplateSwitchCardLevel() + ", mSMSTemplateCheckMobile="
                + getSmstemplateCheckMobile() + ", mSMSTemplateMoneyChange=" + getSmstemplateMoneyChange()
                + ", mSMSTemplateOpenCard=" + getSmstemplateOpenCard() + ", mSMSTemplatePointChange="
                + getSmstemplatePointChange() + ", mSMSTemplateSwitchCardLevel=" + getSmstemplateSwitchCardLevel()
                + ", mCardLevelList=" + getCardLevelList() + ", mSaveMoneySet=" + getSaveMoneySet() + ")";
    }

    /**
     * Getters return the stored values directly with no defaulting, so a String field that was
     * never set comes back as null.
     */
    public String getCardBackgroundColor() {
        return mCardBackgroundColor;
    }

    public String getCardBackgroundImage() {
        return mCardBackgroundImage;
    }

    public String getCardForegroundColor() {
        return mCardForegroundColor;
    }

    public int getTransSafeLevel() {
        return mTransSafeLevel;
    }

    public String getCardPrivilegeRemark() {
        return mCardPrivilegeRemark;
    }

    public int getCrmChannelID() {
        return mCrmChannelID;
    }

    public int getGroupID() {
        return mGroupID;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getGroupStory() {
        return mGroupStory;
    }

    /**
     * Returns false until setActiveOnlineSaveMoney(true) has been called, because boolean fields
     * start as false.
     */
    public boolean isActiveOnlineSaveMoney() {
        return mIsActiveOnlineSaveMoney;
    }

    public boolean isActiveService() {
        return mIsActiveService;
    }

    public boolean isCardLevelChangeSendSMS() {
        return mIsCardLevelChangeSendSMS;
    }

    public boolean isMoneyChangeSendSMS() {
        return mIsMoneyChangeSendSMS;
    }

    public boolean isOpenCardSendSMS() {
        return mIsOpenCardSendSMS;
    }

    public boolean isPointCanPay() {
        return mIsPointCanPay;
    }

    public boolean isPointChangeSnedSMS() {
        return mIsPointChangeSnedSMS;
    }

    public boolean isSysSwitchActive() {
        return mIsSysSwitchActive;
    }

    public int getItemID() {
        return mItemID;
    }

    public String getLogoImage() {
        return mLogoImage;
    }

    /**
     * Returns null when no rate has been set, so a caller must check for null before calling
     * BigDecimal methods on the result.
     */
    public BigDecimal getOnlineSaveMoneyRate() {
        return mOnlineSaveMoneyRate;
    }

    public int getOnlineSaveMoneySettleUnitID() {
        return mOnlineSaveMoneySettleUnitID;
    }

    public String getPointClearDate() {
        return mPointClearDate;
    }

    public BigDecimal getPointExchangeRate() {
        return mPointExchangeRate;
    }

    public String getServiceEndTime() {
        return mServiceEndTime;
    }

    public String getServiceStartTime() {
        return mServiceStartTime;
    }

    /**
     * Returns 0 until a value is set, which cannot be told apart from a cycle set explicitly to 0.
     */
    public int getSwitchLevelCycle() {
        return mSwitchLevelCycle;
    }

    public String getVipAD() {
        return mVipAD;
    }

    public String getVipNotic() {
        return mVipNotic;
    }

    public String getVipRulesRemark() {
        return mVipRulesRemark;
    }

    public String getVipServiceRemark() {
        return mVipServiceRemark;
    }

    public String getVipServiceTel() {
        return mVipServiceTel;
    }

    /**
     * Returns the String last set; this class does no parsing or comparison of versions.
     */
    public String getVersion() {
        return mVersion;
    }

    public String getOpenFeeLst() {
        return mOpenFeeLst;
    }

    public String getSmstemplateCheckMobile() {
        return mSmstemplateCheckMobile;
    }

    public String getSmstemplateMoneyChange() {
        return mSmstemplateMoneyChange;
    }

    public String getSmstemplateOpenCard() {
        return mSmstemplateOpenCard;
    }

    public String getSmstemplatePointChange() {
        return mSmstemplatePointChange;
    }

    public String getSmstemplateSwitchCardLevel() {
        return mSmstemplateSwitchCardLevel;
    }

    /**
     * Returns the stored list itself, not a copy, or null if setCardLevelList was never called.
     */
    public List<CardLevelListItemModel> getCardLevelList() {
        return mCardLevelList;
    }

    /**
     * Returns the caller's list exactly as stored, or null if it was never set. The elements are
     * never inspected here, and toString relies on their own toString.
     */
    public List<SaveMoneySetItemModel> getSaveMoneySet() {
        return mSaveMoneySet;
    }
}
