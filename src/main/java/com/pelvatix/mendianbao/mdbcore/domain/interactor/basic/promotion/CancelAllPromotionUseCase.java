/*
 * Cancels every promotion on one order through the cloud repository and returns the updated order.
 * The caller builds Params with forCancelAllPromotion, which sends a map holding only the orderKey
 * entry. The reply goes through Precondition.checkSuccess, and its data is then converted to an
 * OrderModel by OrderModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CancelAllPromotionUseCase extends MdbUseCase<OrderModel, CancelAllPromotionUseCase.Params> {

    public CancelAllPromotionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // mRepositoryFactory is inherited from MdbUseCase. The second map reads getData from
        // whatever checkSuccess returns, so the check always sees the raw response first.
        return mRepositoryFactory.getCloudRepository()
                .cancelAllPromotion(params.mParams)
                .map(Precondition::checkSuccess)
                .map(response -> OrderModelMapper.transform(response.getData()));
    }


    public static class Params {
        private final Map<String, String> mParams;

        protected Params(Map<String, String> params) {
            mParams = params;
        }

        /**
         * Builds a map with one entry under the key orderKey. A null orderKey is stored as it is,
         * because HashMap accepts null values.
         */
        public static Params forCancelAllPromotion(String orderKey) {
            Map<String, String> params = new HashMap<>();
            params.put("orderKey", orderKey);
            return new Params(params);
        }

    }


}
