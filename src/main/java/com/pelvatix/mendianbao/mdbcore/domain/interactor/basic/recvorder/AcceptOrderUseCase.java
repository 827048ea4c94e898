/*
 * Accepts an incoming order through the cloud repository and returns the result as an AcceptModel.
 * Params.forOrderByOrderKey builds a one-entry map holding the order key, which is sent unchanged.
 * The reply passes Precondition.checkSuccess and then AcceptModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.AcceptModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper.AcceptModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AcceptOrderUseCase extends MdbUseCase<AcceptModel, AcceptOrderUseCase.Params> {

    public AcceptOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<AcceptModel> buildUseCaseObservable(Params params) {
        return this.mRepositoryFactory.getCloudRepository()
                .accept(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(AcceptModelMapper::transform);
    }

    public static final class Params {

        /**
         * Not final, but only the private constructor assigns it, so the map built by
         * forOrderByOrderKey is the one the request reads.
         */
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        public static Params forOrderByOrderKey(String orderKey) {
            Map<String, String> params = new HashMap<>();
            params.put("orderKey", orderKey);
            return new Params(params);
        }
    }

}
