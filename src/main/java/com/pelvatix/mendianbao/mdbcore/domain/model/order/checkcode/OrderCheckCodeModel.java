/*
 * Holds the two order check codes that OrderCheckCodeMapper copies from the service record.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode;

public class OrderCheckCodeModel {
    //提交订单校验码
    private String submitOrderCheckCode;
    //改价校验码
    private String newCode;

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public void setSubmitOrderCheckCode(String submitOrderCheckCode) {
        this.submitOrderCheckCode = submitOrderCheckCode;
    }

    @Override
    public String toString() {
        // Reads through the getters, so an unset code prints as null.
        return "OrderCheckCodeModel(submitOrderCheckCode=" + this.getSubmitOrderCheckCode() + ", newCode=" + this.getNewCode() + ")";
    }

    public String getSubmitOrderCheckCode() {
        return this.submitOrderCheckCode;
    }

    public String getNewCode() {
        return this.newCode;
    }
}
