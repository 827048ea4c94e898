/*
 * Sends a deduction request to the cloud repository and emits the result as a DeductMoneyModel.
 * Params.Builder gathers the request fields as string key/value pairs in one HashMap, and build
 * wraps that map in Params. buildUseCaseObservable passes the map to deductMoney, runs each
 * response through Precondition.checkSuccess and then through DeductMoneyMapper. No field is
 * validated here: whatever keys were set, null values included, reach the repository as given.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.DeductMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.DeductMoneyMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DeDuctMoneyUseCase extends MdbUseCase<DeductMoneyModel, DeDuctMoneyUseCase.Params> {
    public DeDuctMoneyUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<DeductMoneyModel> buildUseCaseObservable(Params params) {
        // checkSuccess is applied before the mapper. If that call throws, the stream ends with an
        // error and DeductMoneyMapper is never reached for that response.
        return mRepositoryFactory.getCloudRepository().deductMoney(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(DeductMoneyMapper::transform);
    }

    public static final class Params {
        private final Map<String, String> mParamsMap;
        private final OrderModel mOrder;

        /**
         * The constructor is private, so Builder.build is the way callers obtain a Params.
         */
        private Params(OrderModel mOrder,
                       Map<String, String> mParamsMap) {
            this.mOrder = mOrder;
            this.mParamsMap = mParamsMap;
        }

        /**
         * Each setter writes one key with HashMap.put. Calling a setter twice keeps only the last
         * value, and a key whose setter is never called is absent from the map rather than present
         * with a default.
         */
        public static class Builder {
            private OrderModel mOrder;
            private final Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder cardID(String cardID) {
                params.put("cardID", cardID);
                return this;
            }

            public Builder transType(String cardID) {
                params.put("transType", cardID);
                return this;
            }

            public Builder transWay(String cardID) {
                params.put("transWay", cardID);
                return this;
            }

            public Builder posOrderNo(String cardID) {
                params.put("posOrderNo", cardID);
                return this;
            }

            public Builder consumptionAmount(String consumptionAmount) {
                params.put("consumptionAmount", consumptionAmount);
                return this;
            }

            public Builder consumptionPointAmount(String consumptionPointAmount) {
                params.put("consumptionPointAmount", consumptionPointAmount);
                return this;
            }

            public Builder deductMoneyAmount(String deductMoneyAmount) {
                params.put("deductMoneyAmount", deductMoneyAmount);
                return this;
            }

            public Builder deductGiftAmount(String deductGiftAmount) {
                params.put("deductGiftAmount", deductGiftAmount);
                return this;
            }

            public Builder deductGiftFaceValueAmount(String deductGiftFaceValueAmount) {
                params.put("deductGiftFaceValueAmount", deductGiftFaceValueAmount);
                return this;
            }

            public Builder deductPointAmount(String deductPointAmount) {
                params.put("deductPointAmount", deductPointAmount);
                return this;
            }

            public Builder discountAmount(String discountAmount) {
                params.put("discountAmount", discountAmount);
                return this;
            }

            public Builder EGiftItemIDList(String EGiftItemIDList) {
                params.put("EGiftItemIDList", EGiftItemIDList);
                return this;
            }

            public Builder exchangeItemIDList(String exchangeItemIDList) {
                params.put("exchangeItemIDList", exchangeItemIDList);
                return this;
            }

            public Builder customerName(String customerName) {
                params.put("customerName", customerName);
                return this;
            }

            public Builder customerID(String customerID) {
                params.put("customerID", customerID);
                return this;
            }

            public Builder cardNO(String cardNO) {
                params.put("cardNO", cardNO);
                return this;
            }

            public Builder customerMobile(String customerMobile) {
                params.put("customerMobile", customerMobile);
                return this;
            }

            /**
             * Takes a string rather than a boolean and stores it unchanged, unlike isFJZ below,
             * which turns a boolean into a fixed flag.
             */
            public Builder isSaveCardPayIntoOrder(String isSaveCardPayIntoOrder) {
                params.put("isSaveCardPayIntoOrder", isSaveCardPayIntoOrder);
                return this;
            }

            public Builder dynamicPWD(String dynamicPWD) {
                params.put("dynamicPWD", dynamicPWD);
                return this;
            }

            public Builder cardPWD(String cardPWD) {
                params.put("cardPWD", cardPWD);
                return this;
            }

            public Builder crmChannelID(String crmChannelID) {
                params.put("crmChannelID", crmChannelID);
                return this;
            }

            public Builder promotionLst(String promotionLst) {
                params.put("promotionLst", promotionLst);
                return this;
            }

            public Builder printWay(String printWay) {
                params.put("printWay", printWay);
                return this;
            }

            /**
             * Adds FJZFlag only for true. Passing false writes nothing and does not remove a flag
             * set by an earlier true call, so it is the key's presence, not its value, that
             * separates the two cases.
             */
            public Builder isFJZ(boolean isFJZ) {
                if (isFJZ) {
                    params.put("FJZFlag", "FJZ");
                }
                return this;
            }

            /**
             * The built Params holds the builder's own map instance. Further setter calls on the
             * same builder after build also change the Params already returned.
             */
            public Params build() {
                return new Params(mOrder, params);
            }
        }
    }
}
