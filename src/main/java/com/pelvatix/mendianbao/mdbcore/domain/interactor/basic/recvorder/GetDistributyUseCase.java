/*
 * Fetches authorized delivery information from the cloud repository and emits it as
 * DistributyData. The request map is always empty, since forDada is the only way to build Params
 * and it adds no keys. The reply passes Precondition.checkSuccess and then DistributyMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.DistributyMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DistributyData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetDistributyUseCase extends MdbUseCase<DistributyData, GetDistributyUseCase.Params> {

    public GetDistributyUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<DistributyData> buildUseCaseObservable(Params params) {
        return this.mRepositoryFactory.getCloudRepository()
                .getAuthDeliveryInfo(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(DistributyMapper::transform);
    }

    public static final class Params {

        private final Map<String, String> mParamsMap;

        private Params() {
            this.mParamsMap = new HashMap<>();
        }

        /**
         * Each call returns a new Params with its own empty map, so separate requests never share
         * state.
         */
        public static Params forDada() {
            return new Params();
        }

    }
}
