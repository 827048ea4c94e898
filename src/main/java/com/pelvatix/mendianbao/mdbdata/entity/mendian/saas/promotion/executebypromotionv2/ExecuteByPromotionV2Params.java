/*
 * Request parameters for applying a promotion to an order, built by chaining builder calls that
 * each store one string under a fixed key in the inherited map. Structured values are turned into
 * JSON text with the shared Gson instance before storage, since the map holds only strings. build
 * hands the accumulated map to the private constructor. The order of setter calls does not matter,
 * except that a later call writing the same key replaces the earlier value.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotionv2;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Record;

import java.util.List;
import java.util.Map;

public class ExecuteByPromotionV2Params extends BaseParams {
    private ExecuteByPromotionV2Params(Map<String, String> params) {
        super(params);
    }

    public static class Builder extends BaseParams.Builder<ExecuteByPromotionV2Params> {

        public Builder orderKey(String orderKey) {
            mParams.put("orderKey", orderKey);
            return this;
        }

        public Builder currItemKey(String currItemKey) {
            mParams.put("currItemKey", currItemKey);
            return this;
        }

        /**
         * Both promotionProgramData overloads write the same key, so whichever is called last
         * decides the value sent.
         */
        public Builder promotionProgramData(String promotionProgramData) {
            mParams.put("promotionProgramData", promotionProgramData);
            return this;
        }

        public Builder promotionProgramData(ExecuteV2Record record) {
            mParams.put("promotionProgramData", sGson.toJson(record));
            return this;
        }

        /**
         * The whole list is serialized as one JSON array string under its own key, separate from
         * the single-record key.
         */
        public Builder promotionProgramDataLst(List<ExecuteV2Record> recordList) {
            mParams.put("promotionProgramDataLst", sGson.toJson(recordList));
            return this;
        }

        public Builder groupVoucherCount(String groupVoucherCount) {
            mParams.put("groupVoucherCount", groupVoucherCount);
            return this;
        }

        public Builder groupVoucherID(String groupVoucherID) {
            mParams.put("groupVoucherID", groupVoucherID);
            return this;
        }

        public Builder giftPWDs(String giftPWDs) {
            mParams.put("giftPWDs", giftPWDs);
            return this;
        }

        public Builder isFjz(boolean isFjz) {
            if (isFjz) {
                mParams.put("FJZFlag", "FJZ");
            }
            return this;
        }

        public Builder source(String source) {
            mParams.put("source", source);
            return this;
        }

        public Builder cardID(String cardID) {
            mParams.put("cardID", cardID);
            return this;
        }

        public Builder crmChannelID(String crmChannelID) {
            mParams.put("crmChannelID", crmChannelID);
            return this;
        }

        public Builder isThirdCallOrder(String isThirdCallOrder){
            mParams.put("isThirdCallOrder", isThirdCallOrder);
            return this;
        }

        public Builder thirdChannelName(String thirdChannelName){
            mParams.put("thirdChannelName",thirdChannelName);
            return this;
        }

        /**
         * Null or empty input is skipped, so the key is left out instead of being sent empty. A
         * value stored by an earlier call stays in place.
         */
        public Builder customerVoucherLst(String customerVoucherLst) {
            if (!TextUtils.isEmpty(customerVoucherLst)) {
                mParams.put("customerVoucherLst", customerVoucherLst);
            }
            return this;
        }

        @Override
        public ExecuteByPromotionV2Params build() {
            return new ExecuteByPromotionV2Params(mParams);
        }
    }
}
