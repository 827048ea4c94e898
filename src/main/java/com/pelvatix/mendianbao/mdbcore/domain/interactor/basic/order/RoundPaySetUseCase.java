/*
 * Sends a round-pay-set request to the cloud repository for an order, checks it with checkSuccess
 * and maps the result to an OrderModel with RoundPaySetMapper. Params comes either from forOrder
 * or from the Builder. forOrder sends only an orderKey entry. The Builder sends saasOrderKey and,
 * optionally, FJZFlag. The two paths use different key names for the order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.RoundPaySetMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RoundPaySetUseCase extends MdbUseCase<OrderModel, RoundPaySetUseCase.Params> {

    public RoundPaySetUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().roundPaySet(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(RoundPaySetMapper::transform);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static Params forOrder(String orderKey) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("orderKey", orderKey);
            return new Params(paramsMap);
        }

        /**
         * The Builder keeps one map for its whole life, and build wraps that same map without
         * copying it. Setters called after build therefore also change any Params already built
         * from this builder.
         */
        public static class Builder {
            private Map<String, String> mParamsMap;

            public Builder() {
                mParamsMap = new HashMap<>();
            }

            /**
             * A repeated call overwrites the previous saasOrderKey, since the map holds one value
             * per key.
             */
            public Builder saasOrderKey(String saasOrderKey) {
                mParamsMap.put("saasOrderKey", saasOrderKey);
                return this;
            }

            /**
             * Passing false adds nothing, so FJZFlag is either "FJZ" or absent. Calling with false
             * after true does not remove the earlier entry.
             */
            public Builder fjzFlag(boolean isOpen) {
                if (isOpen) {
                    mParamsMap.put("FJZFlag", "FJZ");
                }
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
