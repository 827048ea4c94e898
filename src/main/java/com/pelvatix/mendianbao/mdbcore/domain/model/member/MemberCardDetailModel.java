/*
 * Holds one member card's full detail as a plain mutable bean: customer identity and contact data,
 * card balances, level, type and validity, the creating shop, nested parameter and tag models, and
 * lists of recharge plans, vouchers and promotions. There is no constructor or logic, so every
 * field starts at the Java default (null, 0 or false) until its setter is called. Getters return
 * and setters store references exactly as given, with no copying or checks. Money and point
 * balances are BigDecimal, while deposit, locked amounts, dates and timestamps are plain strings.
 * Serializing an instance also needs every non-null nested model and list element to be
 * serializable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 会员卡详细信息
 */

public class MemberCardDetailModel implements Serializable{

    /**
     * Returns the nested customer detail object as stored. It stays null until
     * setCustomerDetailInfo is called, and changes a caller makes to the returned object show
     * through this model.
     */
    public CustomerDetailInfoModel getCustomerDetailInfo() {
        return mCustomerDetailInfo;
    }

    /**
     * 顾客姓名
     */
    private String mCustomerName;

    /**
     * 顾客性别
     */
    private int mCustomerSex;

    /**
     * 顾客会员ID
     */
    private String mCustomerID;

    /**
     * 顾客手机号
     */
    private String mCustomerMobile;

    /**
     * 顾客详细信息
     */
    private CustomerDetailInfoModel mCustomerDetailInfo;

    /**
     * 卡余额
     */
    private BigDecimal mCardBalance;

    /**
     * 卡赠送余额
     */
    private BigDecimal mGiveBalance;

    /**
     * 卡赊账金额
     */
    private BigDecimal mCreditAmount;

    /**
     * 卡积分余额
     */
    private BigDecimal mPointBalance;

    /**
     * 卡密码
     */
    private String mCardPWD;

    /**
     * 是否验证过的默认密码；true:是；false:否
     */
    private boolean mVerifyDefaultPassword;

    /**
     * 卡当前状态
     */
    private int mCardStatus;

    /**
     * 生日
     */
    private String mCustomerBirthday;

    /**
     * 是否可用状态
     */
    private boolean mCardIsCanUsing;

    /**
     * 不可用原因
     */
    private String mCardNotCanUsingNotes;

    /**
     * 卡打印内容
     */
    private String mCustomerPrnTxt;

    /**
     * 卡打印内容（第二种）
     */
    private String mCustomerPrnTxt2;

    /**
     * 卡等级ID
     */
    private String mCardLevelID;

    /**
     * 卡等级有效期开始日期
     */
    private String mCardLevelValidUntiStartDate;

    /**
     * 卡等级有效期截止日期
     */
    private String mCardLevelValidUntiDate;

    /**
     * 卡等级名称
     */
    private String mCardLevelName;

    /**
     * 卡号
     */
    private String mCardNO;

    /**
     * 卡类型Id
     */
    private String mCardTypeID;

    /**
     * 卡类型名称
     */
    private String mCardTypeName;

    /**
     * 卡ID
     */
    private String mCardID;

    /**
     * 卡有效期
     */
    private String mCardValidUntiDate;

    /**
     * 创建商家ID
     */
    private String mCreateShopID;

    /**
     * 创建商家名称
     */
    private String mCreateShopName;

    /**
     * 创建时间
     */
    private String mCreateStamp;

    /**
     * 会员卡所属集团ID
     */
    private int mGroupID;

    /**
     * 卡类型扩展参数
     */
    private CardTypeCrmParamModel mCardTypeCrmParam;

    /**
     * 卡附加信息
     */
    private CardAdditionalInfoModel mCardAdditionalInfo;

    /**
     * Stored as text rather than a number, so this class never parses or range-checks it. A caller
     * that needs it as a number must convert it and handle null or non-numeric input.
     */
    private String mCardInterestListSize;

    /**
     * 货品折扣参数
     */
    private CardDiscountParamModel mCardDiscountParam;

    /**
     * 会员卡充值方案
     */
    private List<SaveMoneySetItemModel> mSaveMoneySets;

    /**
     * 充值方案ID集合
     */
    private String mSaveMoneySetIDs;

    /**
     * 储值代金券
     */
    private List<VoucherModel> mCashVoucherLst;

    /**
     * 储值兑换券
     */
    private List<ExchangeVoucherModel> mExchangeVoucherLst;

    /**
     * 会员卡备注
     */
    private String mCardRemark;

    /**
     * Held as free text with no format check, and null until setInvoiceValue is called.
     */
    private String mInvoiceValue;

    /**
     * 客户标记信息
     */
    private CustomerTagInfoModel mCustomerTagInfo;

    /**
     * Independent of mFeature below: each has its own setter, and setting one leaves the other
     * unchanged.
     */
    private String mFeatureKey;

    private String mTips;

    /**
     * 客户标记ID集合
     */
    private List<String> mTagIDs;

    /**
     * 人脸ID
     */
    private String mFaceID;

    /**
     * 省市标记
     */
    private String mAreaCode;

    /**
     * 押金
     */
    private String mDeposit;

    /**
     * The three locked-money amounts are strings, unlike the BigDecimal balances above. No
     * arithmetic or scale rules apply to them here, and this class never combines them with
     * mCardBalance or mGiveBalance.
     */
    private String mLockMoneyGive;
    private String mLockMoney;
    private String mLockMoneySave;


    /**
     * Null until set, not an empty list, so readers must check for null before iterating it.
     */
    private List<CanExePromotionModel> mCanExePromotionList;

    private String mFeature;

    /**
     * Kept as a string; this class enforces no fixed set of values for it.
     */
    private String mPayStatus;

    private String mDescription;

    /**
     * Returns false on a freshly built instance because the boolean defaults to false, so a card
     * reads as unusable until setCardIsCanUsing(true) is called. The reason text in
     * mCardNotCanUsingNotes is set separately and is not cleared when this flag changes.
     */
    public boolean isCardIsCanUsing() {
        return mCardIsCanUsing;
    }

    public String getCardNotCanUsingNotes() {
        return mCardNotCanUsingNotes;
    }

    public String getCustomerPrnTxt() {
        return mCustomerPrnTxt;
    }

    public String getCustomerPrnTxt2() {
        return mCustomerPrnTxt2;
    }

    public String getCardLevelID() {
        return mCardLevelID;
    }

    /**
     * The level start and end dates are returned as the raw strings given. Nothing checks their
     * format or that the start comes before the end.
     */
    public String getCardLevelValidUntiStartDate() {
        return mCardLevelValidUntiStartDate;
    }

    public String getCardLevelValidUntiDate() {
        return mCardLevelValidUntiDate;
    }

    public String getCardLevelName() {
        return mCardLevelName;
    }

    public String getCardNO() {
        return mCardNO;
    }

    public String getCardTypeID() {
        return mCardTypeID;
    }

    public String getCardTypeName() {
        return mCardTypeName;
    }

    public String getCardID() {
        return mCardID;
    }

    public String getCardValidUntiDate() {
        return mCardValidUntiDate;
    }

    public String getCreateShopID() {
        return mCreateShopID;
    }

    public String getCreateShopName() {
        return mCreateShopName;
    }

    public String getCreateStamp() {
        return mCreateStamp;
    }

    /**
     * A primitive int, so an unset group reads as 0 rather than null and cannot be told apart from
     * an explicitly stored 0.
     */
    public int getGroupID() {
        return mGroupID;
    }

    public CardTypeCrmParamModel getCardTypeCrmParam() {
        return mCardTypeCrmParam;
    }

    public CardAdditionalInfoModel getCardAdditionalInfo() {
        return mCardAdditionalInfo;
    }

    public String getCardInterestListSize() {
        return mCardInterestListSize;
    }

    public CardDiscountParamModel getCardDiscountParam() {
        return mCardDiscountParam;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * model. It is null until setSaveMoneySets runs.
     */
    public List<SaveMoneySetItemModel> getSaveMoneySets() {
        return mSaveMoneySets;
    }

    /**
     * Stored independently of the recharge plan list: nothing here derives one from the other or
     * keeps the two in step.
     */
    public String getSaveMoneySetIDs() {
        return mSaveMoneySetIDs;
    }

    public List<VoucherModel> getCashVoucherLst() {
        return mCashVoucherLst;
    }

    public List<ExchangeVoucherModel> getExchangeVoucherLst() {
        return mExchangeVoucherLst;
    }

    public String getCardRemark() {
        return mCardRemark;
    }

    public String getInvoiceValue() {
        return mInvoiceValue;
    }

    public CustomerTagInfoModel getCustomerTagInfo() {
        return mCustomerTagInfo;
    }

    public String getFeatureKey() {
        return mFeatureKey;
    }

    public String getTips() {
        return mTips;
    }

    /**
     * This ID list and the mCustomerTagInfo object are set through separate setters, and this
     * class does not keep them consistent.
     */
    public List<String> getTagIDs() {
        return mTagIDs;
    }

    public String getFaceID() {
        return mFaceID;
    }

    public String getAreaCode() {
        return mAreaCode;
    }

    /**
     * Defaults to false; only setVerifyDefaultPassword changes it.
     */
    public boolean isVerifyDefaultPassword() {
        return mVerifyDefaultPassword;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public int getCustomerSex() {
        return mCustomerSex;
    }

    public String getCustomerID() {
        return mCustomerID;
    }

    public String getCustomerMobile() {
        return mCustomerMobile;
    }

    /**
     * This balance and the three BigDecimal getters after it return null, not zero, until set. A
     * call such as getCardBalance().add(x) on an unset model throws NullPointerException.
     */
    public BigDecimal getCardBalance() {
        return mCardBalance;
    }

    public BigDecimal getGiveBalance() {
        return mGiveBalance;
    }

    public BigDecimal getCreditAmount() {
        return mCreditAmount;
    }

    public BigDecimal getPointBalance() {
        return mPointBalance;
    }

    public String getCardPWD() {
        return mCardPWD;
    }

    /**
     * Card status is an int with no constants or validation here, and an unset model reports 0.
     */
    public int getCardStatus() {
        return mCardStatus;
    }

    public String getCustomerBirthday() {
        return mCustomerBirthday;
    }

    public String getDeposit() {
        return mDeposit;
    }

    public String getLockMoneyGive() {
        return mLockMoneyGive;
    }

    public String getLockMoney() {
        return mLockMoney;
    }

    public String getLockMoneySave() {
        return mLockMoneySave;
    }

    public List<CanExePromotionModel> getCanExePromotionList() {
        return mCanExePromotionList;
    }

    public String getFeature() {
        return mFeature;
    }

    public String getPayStatus() {
        return mPayStatus;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * The setters below store the argument as given, with no null check, trimming or copying.
     * Passing null to an object setter returns that field to its unset state.
     */
    public void setAreaCode(String areaCode) {
        this.mAreaCode = areaCode;
    }

    public void setCanExePromotionList(List<CanExePromotionModel> canExePromotionList) {
        this.mCanExePromotionList = canExePromotionList;
    }

    public void setCardAdditionalInfo(CardAdditionalInfoModel cardAdditionalInfo) {
        this.mCardAdditionalInfo = cardAdditionalInfo;
    }

    public void setCardBalance(BigDecimal cardBalance) {
        this.mCardBalance = cardBalance;
    }

    public void setCardDiscountParam(CardDiscountParamModel cardDiscountParam) {
        this.mCardDiscountParam = cardDiscountParam;
    }

    public void setCardID(String cardID) {
        this.mCardID = cardID;
    }

    public void setCardInterestListSize(String cardInterestListSize) {
        this.mCardInterestListSize = cardInterestListSize;
    }

    public void setCardIsCanUsing(boolean cardIsCanUsing) {
        this.mCardIsCanUsing = cardIsCanUsing;
    }

    public void setCardLevelID(String cardLevelID) {
        this.mCardLevelID = cardLevelID;
    }

    public void setCardLevelName(String cardLevelName) {
        this.mCardLevelName = cardLevelName;
    }

    public void setCardLevelValidUntiDate(String cardLevelValidUntiDate) {
        this.mCardLevelValidUntiDate = cardLevelValidUntiDate;
    }

    public void setCardLevelValidUntiStartDate(String cardLevelValidUntiStartDate) {
        this.mCardLevelValidUntiStartDate = cardLevelValidUntiStartDate;
    }

    public void setCardNO(String cardNO) {
        this.mCardNO = cardNO;
    }

    public void setCardNotCanUsingNotes(String cardNotCanUsingNotes) {
        this.mCardNotCanUsingNotes = cardNotCanUsingNotes;
    }

    public void setCardPWD(String cardPWD) {
        this.mCardPWD = cardPWD;
    }

    public void setCardRemark(String cardRemark) {
        this.mCardRemark = cardRemark;
    }

    public void setCardStatus(int cardStatus) {
        this.mCardStatus = cardStatus;
    }

    public void setCardTypeCrmParam(CardTypeCrmParamModel cardTypeCrmParam) {
        this.mCardTypeCrmParam = cardTypeCrmParam;
    }

    public void setCardTypeID(String cardTypeID) {
        this.mCardTypeID = cardTypeID;
    }

    public void setCardTypeName(String cardTypeName) {
        this.mCardTypeName = cardTypeName;
    }

    public void setCardValidUntiDate(String cardValidUntiDate) {
        this.mCardValidUntiDate = cardValidUntiDate;
    }

    public void setCashVoucherLst(List<VoucherModel> cashVoucherLst) {
        this.mCashVoucherLst = cashVoucherLst;
    }

    public void setCreateShopID(String createShopID) {
        this.mCreateShopID = createShopID;
    }

    public void setCreateShopName(String createShopName) {
        this.mCreateShopName = createShopName;
    }

    public void setCreateStamp(String createStamp) {
        this.mCreateStamp = createStamp;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.mCreditAmount = creditAmount;
    }

    public void setCustomerBirthday(String customerBirthday) {
        this.mCustomerBirthday = customerBirthday;
    }

    public void setCustomerDetailInfo(CustomerDetailInfoModel customerDetailInfo) {
        this.mCustomerDetailInfo = customerDetailInfo;
    }

    public void setCustomerID(String customerID) {
        this.mCustomerID = customerID;
    }

    public void setCustomerMobile(String customerMobile) {
        this.mCustomerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.mCustomerName = customerName;
    }

    public void setCustomerPrnTxt(String customerPrnTxt) {
        this.mCustomerPrnTxt = customerPrnTxt;
    }

    public void setCustomerPrnTxt2(String customerPrnTxt2) {
        this.mCustomerPrnTxt2 = customerPrnTxt2;
    }

    public void setCustomerSex(int customerSex) {
        this.mCustomerSex = customerSex;
    }

    public void setCustomerTagInfo(CustomerTagInfoModel customerTagInfo) {
        this.mCustomerTagInfo = customerTagInfo;
    }

    public void setDeposit(String deposit) {
        this.mDeposit = deposit;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setExchangeVoucherLst(List<ExchangeVoucherModel> exchangeVoucherLst) {
        this.mExchangeVoucherLst = exchangeVoucherLst;
    }

    public void setFaceID(String faceID) {
        this.mFaceID = faceID;
    }

    public void setFeature(String feature) {
        this.mFeature = feature;
    }

    public void setFeatureKey(String featureKey) {
        this.mFeatureKey = featureKey;
    }

    public void setGiveBalance(BigDecimal giveBalance) {
        this.mGiveBalance = giveBalance;
    }

    public void setGroupID(int groupID) {
        this.mGroupID = groupID;
    }

    public void setInvoiceValue(String invoiceValue) {
        this.mInvoiceValue = invoiceValue;
    }

    public void setLockMoney(String lockMoney) {
        this.mLockMoney = lockMoney;
    }

    public void setLockMoneyGive(String lockMoneyGive) {
        this.mLockMoneyGive = lockMoneyGive;
    }

    public void setLockMoneySave(String lockMoneySave) {
        this.mLockMoneySave = lockMoneySave;
    }

    /**
     * Writes mMoneyBalance, which is declared after toString. It is separate from mCardBalance,
     * and nothing here keeps the two equal.
     */
    public void setMoneyBalance(BigDecimal moneyBalance) {
        this.mMoneyBalance = moneyBalance;
    }

    public void setPayStatus(String payStatus) {
        this.mPayStatus = payStatus;
    }

    public void setPointBalance(BigDecimal pointBalance) {
        this.mPointBalance = pointBalance;
    }

    public void setSaveMoneySetIDs(String saveMoneySetIDs) {
        this.mSaveMoneySetIDs = saveMoneySetIDs;
    }

    public void setSaveMoneySets(List<SaveMoneySetItemModel> saveMoneySets) {
        this.mSaveMoneySets = saveMoneySets;
    }

    public void setTagIDs(List<String> tagIDs) {
        this.mTagIDs = tagIDs;
    }

    public void setTips(String tips) {
        this.mTips = tips;
    }

    public void setVerifyDefaultPassword(boolean verifyDefaultPassword) {
        this.mVerifyDefaultPassword = verifyDefaultPassword;
    }

    /**
     * Builds the text by concatenating every field in an order that does not follow the
     * declarations. Null fields print as the word null, and nested models and lists add their own
     * toString output.
     */
    @Override
    public String toString() {
        // Each part calls the getter rather than reading the field, so if a getter is changed to
        // compute or transform its value, the printed text changes with it.
        return "MemberCardDetailModel(mCardIsCanUsing=" + this.isCardIsCanUsing() + ", mCardAdditionalInfo=" + this.getCardAdditionalInfo() + ", mCardLevelName=" + this.getCardLevelName() + ", mCardTypeName=" + this.getCardTypeName() + ", mCustomerSex=" + this.getCustomerSex() + ", mCardPWD=" + this.getCardPWD() + ", mCustomerPrnTxt=" + this.getCustomerPrnTxt() + ", mCardValidUntiDate=" + this.getCardValidUntiDate() + ", mCreateStamp=" + this.getCreateStamp() + ", mGiveBalance=" + this.getGiveBalance() + ", mCardInterestListSize=" + this.getCardInterestListSize() + ", mCardTypeCrmParam=" + this.getCardTypeCrmParam() + ", mCardID=" + this.getCardID() + ", mSaveMoneySetIDs=" + this.getSaveMoneySetIDs() + ", mCardBalance=" + this.getCardBalance() + ", mCreateShopName=" + this.getCreateShopName() + ", mCustomerBirthday=" + this.getCustomerBirthday() + ", mCardStatus=" + this.getCardStatus() + ", mPointBalance=" + this.getPointBalance() + ", mCustomerPrnTxt2=" + this.getCustomerPrnTxt2() + ", mGroupID=" + this.getGroupID() + ", mCardNO=" + this.getCardNO() + ", mCustomerName=" + this.getCustomerName() + ", mCreateShopID=" + this.getCreateShopID() + ", mCustomerDetailInfo=" + this.getCustomerDetailInfo() + ", mMoneyBalance=" + this.getMoneyBalance() + ", mCustomerID=" + this.getCustomerID() + ", mCardDiscountParam=" + this.getCardDiscountParam() + ", mCardLevelID=" + this.getCardLevelID() + ", mCardTypeID=" + this.getCardTypeID() + ", mCreditAmount=" + this.getCreditAmount() + ", mCustomerMobile=" + this.getCustomerMobile() + ", mCardNotCanUsingNotes=" + this.getCardNotCanUsingNotes() + ", mSaveMoneySets=" + this.getSaveMoneySets() + ", mCashVoucherLst=" + this.getCashVoucherLst() + ", mExchangeVoucherLst=" + this.getExchangeVoucherLst() + ", mCardRemark=" + this.getCardRemark() + ", mInvoiceValue=" + this.getInvoiceValue() + ", mCustomerTagInfo=" + this.getCustomerTagInfo() + ", mFeatureKey=" + this.getFeatureKey() + ", mTips=" + this.getTips() + ", mTagIDs=" + this.getTagIDs() + ", mFaceID=" + this.getFaceID() + ", mAreaCode=" + this.getAreaCode() + ", mDeposit=" + this.getDeposit() + ", mLockMoneyGive=" + this.getLockMoneyGive() + ", mLockMoney=" + this.getLockMoney() + ", mLockMoneySave=" + this.getLockMoneySave() + ", mCanExePromotionList=" + this.getCanExePromotionList() + ", mFeature=" + this.getFeature() + ", mCardLevelValidUntiStartDate=" + this.getCardLevelValidUntiStartDate() + ", mCardLevelValidUntiDate=" + this.getCardLevelValidUntiDate() + ", mPayStatus=" + this.getPayStatus() + ", mVerifyDefaultPassword=" + this.isVerifyDefaultPassword() + ", mDescription=" + this.getDescription() + ")";
    }

    /**
     * An ordinary instance field despite its position after the methods; it is written only by
     * setMoneyBalance.
     */
    private BigDecimal mMoneyBalance;

    /**
     * Returns null until setMoneyBalance is called. The value is not derived from mCardBalance,
     * mGiveBalance or mCreditAmount.
     */
    public BigDecimal getMoneyBalance() {
        return mMoneyBalance;
    }


}
