/*
 * Mutable holder for one order operation's keys, status codes, times and print output, exposed
 * through plain getters and setters with no validation or copying logic. The subclasses in this
 * package add nothing, so they share this exact shape. The int status fields read 0 until set,
 * which cannot be told apart from a real status of 0. The time fields are plain strings and are
 * never parsed here.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;

import java.util.List;

public class BaseRecvOrderOperationModel {
    /**
     * Three identifiers are kept side by side: the order key, the SaaS order key and the SaaS
     * order number. None is derived from another.
     */
    private String mOrderKey;
    private String mSaasOrderKey;
    private String mSaasOrderNo;
    /**
     * A primitive int, so it is 0 before any setter runs.
     */
    private int mOrderStatus;
    private String mTakeoutConfirmTime;
    /**
     * Stores whatever list reference is passed in. Null stays null, and toString then prints
     * "null" for it.
     */
    private List<OrderPrintItemModel> mPrintList;
    /**
     * Like the order status, this reads 0 until set.
     */
    private int mPayStatus;
    private String mPrintText;
    private String mTakeoutDeliveryTime;

    public String getOrderKey() {
        return mOrderKey;
    }

    public void setOrderKey(String orderKey) {
        mOrderKey = orderKey;
    }

    public String getSaasOrderKey() {
        return mSaasOrderKey;
    }

    public void setSaasOrderKey(String saasOrderKey) {
        mSaasOrderKey = saasOrderKey;
    }

    public String getSaasOrderNo() {
        return mSaasOrderNo;
    }

    public void setSaasOrderNo(String saasOrderNo) {
        mSaasOrderNo = saasOrderNo;
    }

    public int getOrderStatus() {
        return mOrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        mOrderStatus = orderStatus;
    }

    public String getTakeoutConfirmTime() {
        return mTakeoutConfirmTime;
    }

    public void setTakeoutConfirmTime(String takeoutConfirmTime) {
        mTakeoutConfirmTime = takeoutConfirmTime;
    }

    public List<OrderPrintItemModel> getPrintList() {
        return mPrintList;
    }

    public void setPrintList(List<OrderPrintItemModel> printList) {
        mPrintList = printList;
    }

    public int getPayStatus() {
        return mPayStatus;
    }

    public void setPayStatus(int payStatus) {
        mPayStatus = payStatus;
    }

    public String getPrintText() {
        return mPrintText;
    }

    public void setPrintText(String printText) {
        mPrintText = printText;
    }

    public String getTakeoutDeliveryTime() {
        return mTakeoutDeliveryTime;
    }

    public void setTakeoutDeliveryTime(String takeoutDeliveryTime) {
        mTakeoutDeliveryTime = takeoutDeliveryTime;
    }

    @Override
    public String toString() {
        // Built from the getters rather than the fields, so a subclass that overrides a getter
        // also changes this text. The print list appears through the list's own toString.
        return "BaseRecvOrderOperationModel(mOrderKey=" + getOrderKey() + ", mSaasOrderKey=" + getSaasOrderKey()
                + ", mSaasOrderNo=" + getSaasOrderNo() + ", mOrderStatus=" + getOrderStatus() + ", mTakeoutConfirmTime="
                + getTakeoutConfirmTime() + ", mPrintList=" + getPrintList() + ", mPayStatus=" + getPayStatus()
                + ", mPrintText=" + getPrintText() + ", mTakeoutDeliveryTime=" + getTakeoutDeliveryTime() + ")";
    }
}
