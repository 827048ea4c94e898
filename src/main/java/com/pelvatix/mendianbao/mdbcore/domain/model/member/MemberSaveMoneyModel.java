/*
 * A mutable holder for a discount amount, an integer pay status, a QR code type and a QR auth
 * code; callers fill it through setters and read it back through getters, and no value is checked.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.math.BigDecimal;

public class MemberSaveMoneyModel {

    /**
     * Null until setDiscountAmount is called, so toString prints null for it.
     */
    private BigDecimal mDiscountAmount;

    /**
     * A primitive int, so it reads 0 if it is never set.
     */
    private int mPayStatus;

    private String mQRCodeType;

    private String mQRAuthCode;

    public void setDiscountAmount(BigDecimal mDiscountAmount) {
        this.mDiscountAmount = mDiscountAmount;
    }

    public void setPayStatus(int mPayStatus) {
        this.mPayStatus = mPayStatus;
    }

    public void setQRAuthCode(String mQRAuthCode) {
        this.mQRAuthCode = mQRAuthCode;
    }

    public void setQRCodeType(String mQRCodeType) {
        this.mQRCodeType = mQRCodeType;
    }


    /**
     * Builds the text from the getters rather than the fields, so it shows exactly the values that
     * callers read.
     */
    @Override
    public String toString() {
        return "MemberSaveMoneyModel(" +
                "mDiscountAmount=" + this.getDiscountAmount() +
                ", mPayStatus=" + this.getPayStatus()
                +", mQRCodeType="+this.getQRCodeType()
                +", mQRAuthCode="+this.getQRAuthCode()
                + ")";
    }
    public BigDecimal getDiscountAmount() {
        return mDiscountAmount;
    }

    public int getPayStatus() {
        return mPayStatus;
    }

    public String getQRCodeType() {
        return mQRCodeType;
    }

    public String getQRAuthCode() {
        return mQRAuthCode;
    }


}
