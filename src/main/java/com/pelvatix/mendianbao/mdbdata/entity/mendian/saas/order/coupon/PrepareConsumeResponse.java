/*
 * Payload of a coupon prepare-consume call, wrapped by BaseResponse with the nested Data type as
 * its body. Data is a flat bean of twelve fields, each with a getter and setter and no checks or
 * conversion.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class PrepareConsumeResponse extends BaseResponse<PrepareConsumeResponse.Data> {

    /**
     * Accessors are declared in a different order from the fields, but each getter and setter
     * pairs with the field it names.
     */
    public static class Data {

        /**
         * The int fields count, minConsume, result and dealid read 0 until set, so an unset value
         * cannot be told apart from an explicit 0.
         */
        private int count;
        /**
         * Prices and dealValue are Strings, so a caller doing arithmetic must parse them and
         * handle null or malformed text itself.
         */
        private String couponBuyPrice;
        private String dealPrice;
        private String message;
        private String couponCode;
        private int minConsume;
        /**
         * couponEndTime and dealBeginTime are also kept as raw Strings; no date parsing or
         * ordering check happens in this class.
         */
        private String couponEndTime;
        private String dealBeginTime;
        /**
         * result is a bare int with no meaning fixed here; message is a separate String field and
         * is not derived from it.
         */
        private int result;
        private String dealValue;
        private int dealid;
        private String dealTitle;

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getDealBeginTime() {
            return dealBeginTime;
        }

        public void setDealBeginTime(String dealBeginTime) {
            this.dealBeginTime = dealBeginTime;
        }

        public String getDealValue() {
            return dealValue;
        }

        public void setDealValue(String dealValue) {
            this.dealValue = dealValue;
        }

        public int getDealid() {
            return dealid;
        }

        public void setDealid(int dealid) {
            this.dealid = dealid;
        }

        public String getDealTitle() {
            return dealTitle;
        }

        public void setDealTitle(String dealTitle) {
            this.dealTitle = dealTitle;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getCouponBuyPrice() {
            return couponBuyPrice;
        }

        public void setCouponBuyPrice(String couponBuyPrice) {
            this.couponBuyPrice = couponBuyPrice;
        }

        public String getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(String dealPrice) {
            this.dealPrice = dealPrice;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public int getMinConsume() {
            return minConsume;
        }

        public void setMinConsume(int minConsume) {
            this.minConsume = minConsume;
        }
    }


}
