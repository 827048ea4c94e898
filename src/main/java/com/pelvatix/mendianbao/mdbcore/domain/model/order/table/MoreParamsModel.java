/*
 * Holds ten optional order parameters as a plain mutable bean. Each field has a setter and a
 * getter that store and return it unchanged, with no checks, defaults or conversion. Callers fill
 * the fields they need and read them back later. There are no equals, hashCode or toString
 * overrides, so instances compare by identity.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table;

public class MoreParamsModel {

    private String slaveCreatetime;
    private String qrCodeID;
    private String serviceFeeID;
    private String hasSlaveFood;
    private String waitCall;
    /**
     * This is the only int field, so it reads 0 until set, while every String field reads null.
     */
    private int realPayFlag;
    private String cardID;
    private String customerBirthday;
    private String empKey;
    private String checkCode;

    /**
     * Setters just assign. Calling one again overwrites the earlier value, and null is stored as
     * given.
     */
    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCustomerBirthday(String customerBirthday) {
        this.customerBirthday = customerBirthday;
    }

    public void setEmpKey(String empKey) {
        this.empKey = empKey;
    }

    public void setHasSlaveFood(String hasSlaveFood) {
        this.hasSlaveFood = hasSlaveFood;
    }

    public void setQrCodeID(String qrCodeID) {
        this.qrCodeID = qrCodeID;
    }

    public void setRealPayFlag(int realPayFlag) {
        this.realPayFlag = realPayFlag;
    }

    public void setServiceFeeID(String serviceFeeID) {
        this.serviceFeeID = serviceFeeID;
    }

    public void setSlaveCreatetime(String slaveCreatetime) {
        this.slaveCreatetime = slaveCreatetime;
    }

    public void setWaitCall(String waitCall) {
        this.waitCall = waitCall;
    }

    /**
     * Getters return the stored reference, so a field that was never set comes back as null.
     */
    public String getSlaveCreatetime() {
        return slaveCreatetime;
    }

    public String getQrCodeID() {
        return qrCodeID;
    }

    public String getServiceFeeID() {
        return serviceFeeID;
    }

    public String getHasSlaveFood() {
        return hasSlaveFood;
    }

    public String getWaitCall() {
        return waitCall;
    }

    public int getRealPayFlag() {
        return realPayFlag;
    }

    public String getCardID() {
        return cardID;
    }

    public String getCustomerBirthday() {
        return customerBirthday;
    }

    public String getEmpKey() {
        return empKey;
    }

    public String getCheckCode() {
        return checkCode;
    }
}
