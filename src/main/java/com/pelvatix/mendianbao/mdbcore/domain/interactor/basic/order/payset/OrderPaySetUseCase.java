/*
 * Sends an order payment-setting request to the cloud repository and turns the reply into an
 * OrderModel. Callers build a string map through Params.Builder, starting with an action type such
 * as ACTION_ADD_UPDATE, then adding the order key, two flags and a JSON-encoded pay list. build()
 * hands that same map to Params, and buildUseCaseObservable forwards it to orderPaySet. The reply
 * goes through Precondition.checkSuccess before OrderPaySetModelMapper converts it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.payset;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderPaySetModelMapper;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPaySetUseCase extends MdbUseCase<OrderModel, OrderPaySetUseCase.Params> {

    public OrderPaySetUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .orderPaySet(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(OrderPaySetModelMapper::transform);
    }

    public static final class Params {

        public final static String ACTION_ADD_UPDATE = "ADD_UPDATE";

        private static final Gson sGson = new Gson();

        /**
         * Holds the builder's own map, not a copy, so a builder used again after build() also
         * changes any Params it already built.
         */
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            private Map<String, String> mParamsMap;

            public Builder(String actionType) {
                mParamsMap = new HashMap<>();
                mParamsMap.put("actionType", actionType);
            }

            public Builder saasOrderKey(String saasOrderKey) {
                mParamsMap.put("saasOrderKey", saasOrderKey);
                return this;
            }

            public Builder hisFlag(boolean hisFlag) {
                // Booleans are sent as "1" or "0"; for example hisFlag(true) stores hisFlag=1.
                mParamsMap.put("hisFlag", hisFlag ? "1" : "0");
                return this;
            }

            public Builder fjzFlag(boolean fjzFlag) {
                // The wire key is upper-case FJZFlag even though the method name is camel case.
                mParamsMap.put("FJZFlag", fjzFlag ? "1" : "0");
                return this;
            }

            /**
             * Wraps one item in a one-element list so payLst is a JSON array, the same shape the
             * list overload produces. Either overload replaces any earlier payLst value.
             */
            public Builder payList(PayLstParamItem item) {
                mParamsMap.put("payLst", sGson.toJson(Collections.singletonList(item)));
                return this;
            }

            public Builder payList(List<PayLstParamItem> payLst) {
                mParamsMap.put("payLst", sGson.toJson(payLst));
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }

}
