/*
 * Shapes a response whose payload, the nested Data bean, carries order keys, group and shop IDs, a
 * remark and title, four amounts and three QR code values. BaseRecordsResponse is typed with Data,
 * and Data in turn extends BaseRecordsData typed with Void. Every field is a String with a plain
 * getter and setter, so nothing is parsed, checked or derived here: a value set is returned
 * unchanged, and a value never set is null.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.qrcode;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

public class GetOrderCheckOutQrCodeResponse extends BaseRecordsResponse<GetOrderCheckOutQrCodeResponse.Data> {

    /**
     * Void has no instances, so whatever value of the BaseRecordsData type parameter this holds
     * can only be null.
     */
    public static class Data extends BaseRecordsData<Void> {

        private String saasOrderKey;
        private String groupID;
        private String shopID;
        private String remark;
        private String title;
        /**
         * The four amounts stay raw text with no numeric check; a caller doing arithmetic must
         * parse them and handle null or non-numeric text itself.
         */
        private String promotionAmount;
        private String paidAmount;
        private String payableAmount;
        private String payAmount;
        /**
         * These three fields begin with two capitals, so under the JavaBeans rule in
         * Introspector.decapitalize the getter getQRCodeTxt maps to property QRCodeTxt, not
         * qRCodeTxt; renaming the field or accessor changes that name.
         */
        private String QRCodeTxt;
        /**
         * The expiry is a plain string with no enforced format or time zone, so comparing it with
         * the clock is left to the caller.
         */
        private String QRExpireTime;
        private String QRCodeType;
        /**
         * payOrderKey and saasOrderKey are independent strings; nothing here links or checks one
         * against the other.
         */
        private String payOrderKey;

        public String getSaasOrderKey() {
            return saasOrderKey;
        }

        public void setSaasOrderKey(String saasOrderKey) {
            this.saasOrderKey = saasOrderKey;
        }

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public String getShopID() {
            return shopID;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPromotionAmount() {
            return promotionAmount;
        }

        public void setPromotionAmount(String promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getPayableAmount() {
            return payableAmount;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getQRCodeTxt() {
            return QRCodeTxt;
        }

        public void setQRCodeTxt(String QRCodeTxt) {
            this.QRCodeTxt = QRCodeTxt;
        }

        public String getQRExpireTime() {
            return QRExpireTime;
        }

        public void setQRExpireTime(String QRExpireTime) {
            this.QRExpireTime = QRExpireTime;
        }

        public String getQRCodeType() {
            return QRCodeType;
        }

        public void setQRCodeType(String QRCodeType) {
            this.QRCodeType = QRCodeType;
        }

        public String getPayOrderKey() {
            return payOrderKey;
        }

        public void setPayOrderKey(String payOrderKey) {
            this.payOrderKey = payOrderKey;
        }
    }
}
