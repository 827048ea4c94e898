/*
 * Request parameters for cancelling a promotion. The nested builder writes each value into the
 * inherited string map under a fixed key, and build passes that map to the private constructor.
 * Each setter returns the builder so calls chain, and calling the same setter twice overwrites the
 * earlier value.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.cancelpromotionv2;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.util.Map;

public class CancelPromotionV2Params extends BaseParams {

    private CancelPromotionV2Params(Map<String, String> params) {
        super(params);
    }

    public static class Builder extends BaseParams.Builder<CancelPromotionV2Params> {

        public Builder orderKey(String orderKey) {
            mParams.put("orderKey", orderKey);
            return this;
        }

        public Builder promotionID(String promotionID) {
            mParams.put("promotionID", promotionID);
            return this;
        }

        public Builder payItemID(String payItemID) {
            mParams.put("payItemID", payItemID);
            return this;
        }

        public Builder currFoodItemKey(String currFoodItemKey) {
            mParams.put("currFoodItemKey", currFoodItemKey);
            return this;
        }

        /**
         * Only a true flag adds FJZFlag=FJZ. False leaves the key absent rather than writing a
         * false value.
         */
        public Builder isFjz(boolean isFjz) {
            if (isFjz) {
                mParams.put("FJZFlag", "FJZ");
            }
            return this;
        }

        @Override
        public CancelPromotionV2Params build() {
            return new CancelPromotionV2Params(mParams);
        }
    }

}
