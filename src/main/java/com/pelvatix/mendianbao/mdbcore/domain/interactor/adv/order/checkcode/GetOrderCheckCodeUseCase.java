/*
 * Requests local server info from the cloud repository with a fixed parameter map, runs the
 * response through Precondition.checkSuccess and then checkDataNotNull, and turns it into an
 * OrderCheckCodeModel with OrderCheckCodeMapper. Params can only come from buildParams, because
 * its constructor is private.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkcode;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.OrderCheckCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.mapper.OrderCheckCodeMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetOrderCheckCodeUseCase extends MdbUseCase<OrderCheckCodeModel, GetOrderCheckCodeUseCase.Params> {
    public GetOrderCheckCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderCheckCodeModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getLocalServerInfo(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(OrderCheckCodeMapper::transform);
    }

    public static class Params {
        /**
         * Package-private and read directly by buildUseCaseObservable, which hands it unchanged to
         * getLocalServerInfo.
         */
        Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params buildParams() {
            // A new map is made on each call, so no two Params objects share one.
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("needCommitSafeLevel", "1");
            return new Params(paramsMap);
        }
    }
}
