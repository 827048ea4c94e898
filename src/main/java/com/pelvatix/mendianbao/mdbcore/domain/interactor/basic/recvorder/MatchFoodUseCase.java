/*
 * Sends a food matching for one order to the cloud and reports true once the response passes
 * checkSuccess; the response body itself is discarded. The match list is sent as one JSON string
 * under "matchList", beside "orderKey".
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.MatchFoodItemParamModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchFoodUseCase extends MdbUseCase<Boolean,
        MatchFoodUseCase.Params> {

    public MatchFoodUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .matchFood(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(baseResponseEntity -> true);
    }

    public static class Params {

        /**
         * One Gson instance is shared by every Params; Gson can serialise from several threads at
         * once.
         */
        private static final Gson sGson = new Gson();

        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params forOrder(String orderKey, List<MatchFoodItemParamModel> matchList) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("orderKey", orderKey);
            // The whole list, with each MatchFoodItemParamModel's fields as Gson serialises them,
            // becomes a single string value.
            paramsMap.put("matchList", sGson.toJson(matchList));
            return new Params(paramsMap);
        }
    }
}
