/*
 * Holds four strings describing one operation on a single dish: its name, reason, operator and
 * time. Values are set through setters and read back through getters, with no validation or
 * formatting.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.viewmodel;

public class SingleFoodOpViewModel {

    private String operationName;
    private String operationReason;
    private String operationBy;
    private String operationTime;

    public void setOperationBy(String operationBy) {
        this.operationBy = operationBy;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public void setOperationReason(String operationReason) {
        this.operationReason = operationReason;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    @Override
    public String toString() {
        // Reads through the getters, so a field never set prints as the text null in the result.
        return "SingleFoodOpViewModel(" +
                "operationName=" + getOperationName() + ", " +
                "operationReason=" + getOperationReason() + ", " +
                "operationBy=" + getOperationBy() + ", " +
                "operationTime=" + getOperationTime() + ")";
    }

    public String getOperationName() {
        return operationName;
    }

    public String getOperationReason() {
        return operationReason;
    }

    public String getOperationBy() {
        return operationBy;
    }

    public String getOperationTime() {
        return operationTime;
    }
}
