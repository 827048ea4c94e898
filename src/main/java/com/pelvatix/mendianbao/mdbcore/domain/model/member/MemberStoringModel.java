/*
 * Holds one flat transaction record of 41 private fields: 9 int fields and 32 String fields.
 * Callers fill it through the setters and read it back through the getters. toString reads every
 * field back through those same getters. Each setter and getter touches exactly one field, and no
 * method reads or writes any other field, so calls can come in any order. No method checks,
 * converts or relates one value to another, so any consistency between amounts, balances and
 * identifiers is up to the code that fills the record.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

/**
 * No constructor is declared, so the implicit no-argument constructor creates an instance with
 * every int at 0 and every String at null. State then builds up only through the setters, and a
 * later call to the same setter replaces the earlier value.
 */
public class MemberStoringModel {

    /**
     * For this and the other int fields, a record that was never set and one set to 0 look the
     * same, so 0 cannot be read as "absent".
     */
    private int mPayStatus;
    /**
     * Money-like values such as this one are kept as raw strings and never parsed here. They keep
     * whatever format the caller supplied, for example "12.50" or "12.5". Any sum or comparison
     * must parse them elsewhere.
     */
    private String mPayableAmount;
    private int mAction;
    private String mActionTime;
    /**
     * The numeric mCardID and the textual mCardNO are stored independently; nothing checks that
     * they refer to the same card.
     */
    private int mCardID;
    private String mCardNO;
    private String mClientIP;
    private String mClientTypeName;
    private String mConsumptionAmount;
    private String mConsumptionCanPointAmount;
    private String mCreateTime;
    private String mDeductionMoneyAmount;
    private String mDiscountAmount;
    private int mEventID;
    private int mGroupID;
    private String mOperator;
    private String mReturnPointAmount;
    private String mSaveMoneyAmount;
    private String mSaveReturnMoneyAmount;
    /**
     * All mSave_ fields are Strings, including the settled flag. Any test of that flag has to
     * compare text rather than a boolean, and null means it was never set.
     */
    private String mSave_isSettled;
    private String mSave_pay_HLLCashBalance;
    private String mSave_pay_HLLCredit;
    private String mSave_pay_HLLReturnCashBalance;
    private String mSave_pay_TransNo;
    private String mSave_pay_thirdPartyAmount;
    private String mSave_pay_thirdPartyName;
    private String mSave_pay_thirdPartyType;
    private String mSave_saveMoneySetID;
    /**
     * The after-transaction balances are stored as given. They are not computed from the save,
     * deduction or consumption amounts in this record, so they can disagree with them.
     */
    private String mTransAfterMoneyBalance;
    private String mTransAfterPointBalance;
    private int mTransID;
    private String mTransReceiptsTxt;
    private String mTransRemark;
    private int mTransShopID;
    private String mTransShopName;
    private String mTransTime;
    private int mTransType;
    private int mTransWay;
    /**
     * The three QR fields keep text, expiry and type as plain strings. No expiry parsing or time
     * comparison happens in this class.
     */
    private String mQrcodeTxt;
    private String mQrexpireTime;
    private String mQrcodeType;


    /**
     * Like every setter here, this one stores its argument unchanged, with no range check, null
     * check or validation.
     */
    public void setAction(int action) {
        mAction = action;
    }

    public void setActionTime(String actionTime) {
        mActionTime = actionTime;
    }

    public void setCardID(int cardID) {
        mCardID = cardID;
    }

    public void setCardNO(String cardNO) {
        mCardNO = cardNO;
    }

    public void setClientIP(String clientIP) {
        mClientIP = clientIP;
    }

    public void setClientTypeName(String clientTypeName) {
        mClientTypeName = clientTypeName;
    }

    public void setConsumptionAmount(String consumptionAmount) {
        mConsumptionAmount = consumptionAmount;
    }

    public void setConsumptionCanPointAmount(String consumptionCanPointAmount) {
        mConsumptionCanPointAmount = consumptionCanPointAmount;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public void setDeductionMoneyAmount(String deductionMoneyAmount) {
        mDeductionMoneyAmount = deductionMoneyAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        mDiscountAmount = discountAmount;
    }

    public void setEventID(int eventID) {
        mEventID = eventID;
    }

    public void setGroupID(int groupID) {
        mGroupID = groupID;
    }

    public void setOperator(String operator) {
        mOperator = operator;
    }

    public void setReturnPointAmount(String returnPointAmount) {
        mReturnPointAmount = returnPointAmount;
    }

    public void setSaveMoneyAmount(String saveMoneyAmount) {
        mSaveMoneyAmount = saveMoneyAmount;
    }

    public void setSaveReturnMoneyAmount(String saveReturnMoneyAmount) {
        mSaveReturnMoneyAmount = saveReturnMoneyAmount;
    }

    /**
     * Any string, including null or an empty string, is accepted as the settled value.
     */
    public void setSave_isSettled(String save_isSettled) {
        mSave_isSettled = save_isSettled;
    }

    public void setSave_pay_HLLCashBalance(String save_pay_HLLCashBalance) {
        mSave_pay_HLLCashBalance = save_pay_HLLCashBalance;
    }

    public void setSave_pay_HLLCredit(String save_pay_HLLCredit) {
        mSave_pay_HLLCredit = save_pay_HLLCredit;
    }

    public void setSave_pay_HLLReturnCashBalance(String save_pay_HLLReturnCashBalance) {
        mSave_pay_HLLReturnCashBalance = save_pay_HLLReturnCashBalance;
    }

    public void setSave_pay_TransNo(String save_pay_TransNo) {
        mSave_pay_TransNo = save_pay_TransNo;
    }

    public void setSave_pay_thirdPartyAmount(String save_pay_thirdPartyAmount) {
        mSave_pay_thirdPartyAmount = save_pay_thirdPartyAmount;
    }

    public void setSave_pay_thirdPartyName(String save_pay_thirdPartyName) {
        mSave_pay_thirdPartyName = save_pay_thirdPartyName;
    }

    public void setSave_pay_thirdPartyType(String save_pay_thirdPartyType) {
        mSave_pay_thirdPartyType = save_pay_thirdPartyType;
    }

    public void setSave_saveMoneySetID(String save_saveMoneySetID) {
        mSave_saveMoneySetID = save_saveMoneySetID;
    }

    /**
     * The caller must supply the balance already worked out, because this setter does no
     * arithmetic with the other amount fields.
     */
    public void setTransAfterMoneyBalance(String transAfterMoneyBalance) {
        mTransAfterMoneyBalance = transAfterMoneyBalance;
    }

    public void setTransAfterPointBalance(String transAfterPointBalance) {
        mTransAfterPointBalance = transAfterPointBalance;
    }

    public void setTransID(int transID) {
        mTransID = transID;
    }

    public void setTransReceiptsTxt(String transReceiptsTxt) {
        mTransReceiptsTxt = transReceiptsTxt;
    }

    public void setTransRemark(String transRemark) {
        mTransRemark = transRemark;
    }

    public void setTransShopID(int transShopID) {
        mTransShopID = transShopID;
    }

    public void setTransShopName(String transShopName) {
        mTransShopName = transShopName;
    }

    public void setTransTime(String transTime) {
        mTransTime = transTime;
    }

    public void setTransType(int transType) {
        mTransType = transType;
    }

    public void setTransWay(int transWay) {
        mTransWay = transWay;
    }

    /**
     * The pay status and payable amount appear first in toString even though their setters are
     * declared last. Setter order has no effect on stored state.
     */
    public void setPayStatus(int payStatus) {
        mPayStatus = payStatus;
    }

    public void setPayableAmount(String payableAmount) {
        mPayableAmount = payableAmount;
    }

    public void setQrcodeTxt(String qrcodeTxt) {
        mQrcodeTxt = qrcodeTxt;
    }

    public void setQrcodeType(String qrcodeType) {
        mQrcodeType = qrcodeType;
    }

    public void setQrexpireTime(String qrexpireTime) {
        mQrexpireTime = qrexpireTime;
    }

    @Override
    public String toString() {
        // The text is built by calling the getters, not by reading the fields directly, so a
        // subclass that overrides a getter changes this output. Never-set Strings print as "null"
        // and never-set ints as 0. For example, an instance with only setCardID(5) called starts
        // "MemberStoringModel(mPayStatus=0, mPayableAmount=null, mAction=0, mActionTime=null,
        // mCardID=5, ...". The labels are literal strings, so renaming a field does not update
        // them. All 41 fields are included, card number and client IP among them.
        return "MemberStoringModel(mPayStatus=" + getPayStatus() + ", mPayableAmount=" + getPayableAmount()
                + ", mAction=" + getAction() + ", mActionTime=" + getActionTime() + ", mCardID=" + getCardID()
                + ", mCardNO=" + getCardNO() + ", mClientIP=" + getClientIP() + ", mClientTypeName="
                + getClientTypeName() + ", mConsumptionAmount=" + getConsumptionAmount()
                + ", mConsumptionCanPointAmount=" + getConsumptionCanPointAmount() + ", mCreateTime=" + getCreateTime()
                + ", mDeductionMoneyAmount=" + getDeductionMoneyAmount() + ", mDiscountAmount=" + getDiscountAmount()
                + ", mEventID=" + getEventID() + ", mGroupID=" + getGroupID() + ", mOperator=" + getOperator()
                + ", mReturnPointAmount=" + getReturnPointAmount() + ", mSaveMoneyAmount=" + getSaveMoneyAmount()
                + ", mSaveReturnMoneyAmount=" + getSaveReturnMoneyAmount() + ", mSave_isSettled=" + getSave_isSettled()
                + ", mSave_pay_HLLCashBalance=" + getSave_pay_HLLCashBalance() + ", mSave_pay_HLLCredit="
                + getSave_pay_HLLCredit() + ", mSave_pay_HLLReturnCashBalance=" + getSave_pay_HLLReturnCashBalance()
                + ", mSave_pay_TransNo=" + getSave_pay_TransNo() + ", mSave_pay_thirdPartyAmount="
                + getSave_pay_thirdPartyAmount() + ", mSave_pay_thirdPartyName=" + getSave_pay_thirdPartyName()
                + ", mSave_pay_thirdPartyType=" + getSave_pay_thirdPartyType() + ", mSave_saveMoneySetID="
                + getSave_saveMoneySetID() + ", mTransAfterMoneyBalance=" + getTransAfterMoneyBalance()
                + ", mTransAfterPointBalance=" + getTransAfterPointBalance() + ", mTransID=" + getTransID()
                + ", mTransReceiptsTxt=" + getTransReceiptsTxt() + ", mTransRemark=" + getTransRemark()
                + ", mTransShopID=" + getTransShopID() + ", mTransShopName=" + getTransShopName() + ", mTransTime="
                + getTransTime() + ", mTransType=" + getTransType() + ", mTransWay=" + getTransWay() + ", mQrcodeTxt="
                + getQrcodeTxt() + ", mQrexpireTime=" + getQrexpireTime() + ", mQrcodeType=" + getQrcodeType() + ")";
    }

    /**
     * Each getter returns the stored value directly. For Strings this is the same immutable
     * instance the setter received, or null if none was set.
     */
    public int getPayStatus() {
        return mPayStatus;
    }

    public String getPayableAmount() {
        return mPayableAmount;
    }

    public int getAction() {
        return mAction;
    }

    public String getActionTime() {
        return mActionTime;
    }

    public int getCardID() {
        return mCardID;
    }

    /**
     * Returns the card number exactly as set, with no formatting or masking applied.
     */
    public String getCardNO() {
        return mCardNO;
    }

    public String getClientIP() {
        return mClientIP;
    }

    public String getClientTypeName() {
        return mClientTypeName;
    }

    public String getConsumptionAmount() {
        return mConsumptionAmount;
    }

    public String getConsumptionCanPointAmount() {
        return mConsumptionCanPointAmount;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public String getDeductionMoneyAmount() {
        return mDeductionMoneyAmount;
    }

    public String getDiscountAmount() {
        return mDiscountAmount;
    }

    public int getEventID() {
        return mEventID;
    }

    public int getGroupID() {
        return mGroupID;
    }

    public String getOperator() {
        return mOperator;
    }

    public String getReturnPointAmount() {
        return mReturnPointAmount;
    }

    public String getSaveMoneyAmount() {
        return mSaveMoneyAmount;
    }

    public String getSaveReturnMoneyAmount() {
        return mSaveReturnMoneyAmount;
    }

    /**
     * Returns the settled flag as text, so callers decide what values mean settled.
     */
    public String getSave_isSettled() {
        return mSave_isSettled;
    }

    public String getSave_pay_HLLCashBalance() {
        return mSave_pay_HLLCashBalance;
    }

    public String getSave_pay_HLLCredit() {
        return mSave_pay_HLLCredit;
    }

    public String getSave_pay_HLLReturnCashBalance() {
        return mSave_pay_HLLReturnCashBalance;
    }

    /**
     * This transaction number is a String kept apart from the int mTransID, and neither is derived
     * from the other.
     */
    public String getSave_pay_TransNo() {
        return mSave_pay_TransNo;
    }

    public String getSave_pay_thirdPartyAmount() {
        return mSave_pay_thirdPartyAmount;
    }

    public String getSave_pay_thirdPartyName() {
        return mSave_pay_thirdPartyName;
    }

    public String getSave_pay_thirdPartyType() {
        return mSave_pay_thirdPartyType;
    }

    public String getSave_saveMoneySetID() {
        return mSave_saveMoneySetID;
    }

    /**
     * Returns the money balance as set, unparsed, so callers needing a number must convert it and
     * handle null or badly formatted text.
     */
    public String getTransAfterMoneyBalance() {
        return mTransAfterMoneyBalance;
    }

    public String getTransAfterPointBalance() {
        return mTransAfterPointBalance;
    }

    public int getTransID() {
        return mTransID;
    }

    public String getTransReceiptsTxt() {
        return mTransReceiptsTxt;
    }

    public String getTransRemark() {
        return mTransRemark;
    }

    public int getTransShopID() {
        return mTransShopID;
    }

    public String getTransShopName() {
        return mTransShopName;
    }

    public String getTransTime() {
        return mTransTime;
    }

    public int getTransType() {
        return mTransType;
    }

    /**
     * Returns the raw int; no mapping from code to meaning exists in this class.
     */
    public int getTransWay() {
        return mTransWay;
    }

    public String getQrcodeTxt() {
        return mQrcodeTxt;
    }

    public String getQrexpireTime() {
        return mQrexpireTime;
    }

    /**
     * Returns the QR type string as stored; it is not checked against the QR text or the expiry
     * time.
     */
    public String getQrcodeType() {
        return mQrcodeType;
    }


}
