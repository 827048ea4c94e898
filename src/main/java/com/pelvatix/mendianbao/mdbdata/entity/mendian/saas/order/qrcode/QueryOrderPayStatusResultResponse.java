/*
 * Binds the reply to a payment status query. Data has getters only, so Gson fills its fields from
 * the JSON, and they are read as two ints and one String key.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.qrcode;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Where a QR code payment stands: orderStatus 40 is checked out, payStatus 40 is paid.
 */
public class QueryOrderPayStatusResultResponse extends BaseResponse<QueryOrderPayStatusResultResponse.Data> {

    public static class Data {

        /**
         * A reply without this key leaves 0 here, never 40.
         */
        private int orderStatus;
        private int payStatus;
        private String shopOrderKey;

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getShopOrderKey() {
            return shopOrderKey;
        }
    }
}
