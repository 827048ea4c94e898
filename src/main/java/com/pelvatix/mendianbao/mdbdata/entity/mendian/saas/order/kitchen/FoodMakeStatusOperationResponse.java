/*
 * Payload is a nested Data holding one String, deliverNo, read and written through a plain getter
 * and setter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class FoodMakeStatusOperationResponse
        extends BaseResponse<FoodMakeStatusOperationResponse.Data> {

    public static class Data {

        /**
         * Null until set; kept as text, so any leading zeros in the value survive.
         */
        private String deliverNo;

        public String getDeliverNo() {
            return deliverNo;
        }

        public void setDeliverNo(String deliverNo) {
            this.deliverNo = deliverNo;
        }
    }

}
