/*
 * Request parameters for a promotion execution, with string constants that name the promotion
 * types. A builder stores each value under a fixed key in the inherited map. The promotion-type
 * shortcuts delegate to promotionType, so all type values go through one key.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class ExecuteV2Params extends BaseParams {

    public static final String PROMOTION_TYPE_BILL = "BILL";
    public static final String PROMOTION_TYPE_FOOD = "FOOD";
    public static final String PROMOTION_TYPE_P_FOOD = "P_FOOD";

    public static final String PROMOTION_TYPE_VOUCHER = "VOUCHER";

    /**
     * Source-retained marker for promotionType's argument. It lists no allowed values, so it
     * documents intent without restricting the string passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PromotionType {
    }

    private ExecuteV2Params(Map<String, String> params) {
        super(params);
    }

    /**
     * Lets an already built instance set or replace its orderKey after build.
     */
    public void orderKey(String orderKey) {
        mParams.put("orderKey", orderKey);
    }

    public static class Builder extends BaseParams.Builder<ExecuteV2Params> {

        public Builder promotionType(@ExecuteV2Params.PromotionType String promotionType) {
            mParams.put("promotionType", promotionType);
            return this;
        }

        public Builder forBillPromotion() {
            return promotionType(PROMOTION_TYPE_BILL);
        }

        /**
         * Food promotions send the P_FOOD constant, not FOOD.
         */
        public Builder forFoodPromotion() {
            return promotionType(PROMOTION_TYPE_P_FOOD);
        }

        public Builder orderKey(String orderKey) {
            mParams.put("orderKey", orderKey);
            return this;
        }

        public Builder currItemKey(String currItemKey) {
            mParams.put("currItemKey", currItemKey);
            return this;
        }

        public Builder isFjz(boolean isFjz) {
            if (isFjz) {
                mParams.put("FJZFlag", "FJZ");
            }
            return this;
        }

        @Override
        public ExecuteV2Params build() {
            return new ExecuteV2Params(mParams);
        }
    }

}
