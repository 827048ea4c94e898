/*
 * Asks the cloud repository to reset an order's promotions and returns the order as an OrderModel.
 * Callers fill a Params.Builder with the order key and an optional FJZ flag, then build it, and
 * the map it holds is sent unchanged as the request. The reply passes Precondition.checkSuccess
 * and is then mapped by SubmitOrderModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ResetPromotionUseCase extends MdbUseCase<OrderModel, ResetPromotionUseCase.Params> {

    public ResetPromotionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // If checkSuccess throws, RxJava turns that into onError and the mapper never runs.
        return this.mRepositoryFactory.getCloudRepository()
                .resetPromotion(params.mParams)
                .map(Precondition::checkSuccess)
                .map(SubmitOrderModelMapper::transform);
    }

    public static class Params {
        private final Map<String, String> mParams;

        private Params(Map<String, String> params) {
            this.mParams = params;
        }

        public static class Builder {
            Map<String, String> mParamsMap = new HashMap<>();

            public Builder orderKey(String orderKey) {
                mParamsMap.put("orderKey", orderKey);
                return this;
            }

            /**
             * Passing false adds nothing and does not remove a flag set by an earlier true call.
             */
            public Builder fJZFlag(boolean isFJZ) {
                if (isFJZ) {
                    mParamsMap.put("FJZFlag", "FJZ");
                }
                return this;
            }

            /**
             * The Params keeps the builder's own map, so builder calls made after build still
             * change the built Params.
             */
            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }
}
