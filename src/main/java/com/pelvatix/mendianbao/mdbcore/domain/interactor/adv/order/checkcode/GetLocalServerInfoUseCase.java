/*
 * Fetches local server information from the cloud repository and turns the response into a
 * LocalServerInfoModel. Params wraps the request parameters, with one factory per kind of request.
 * The response must pass Precondition's success and non-null-data checks before it is mapped.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkcode;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.LocalServerInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.mapper.LocalServerInfoMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetLocalServerInfoUseCase extends MdbUseCase<LocalServerInfoModel, GetLocalServerInfoUseCase.Params> {

    public static class Params {
        Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Request map holding needCommitSafeLevel set to 1.
         */
        public static GetLocalServerInfoUseCase.Params buildParams() {
            Map<String, String> map = new HashMap<>();
            map.put("needCommitSafeLevel", "1");

            return new GetLocalServerInfoUseCase.Params(map);
        }

        /**
         * Request map holding only a checkKey entry.
         */
        public static GetLocalServerInfoUseCase.Params forServiceInfo() {
            Map<String, String> map = new HashMap<>();
            map.put("checkKey", "CHECK_KEY_PLACEHOLDER");

            return new GetLocalServerInfoUseCase.Params(map);
        }
    }

    public GetLocalServerInfoUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<LocalServerInfoModel> buildUseCaseObservable(final GetLocalServerInfoUseCase.Params params) {
        // params must not be null, since its map is read directly; the checks run in order, so the
        // mapper only sees a successful response that carries data.
        return mRepositoryFactory.getCloudRepository().getLocalServerInfo(params.mParamsMap)
                .map(Precondition::checkSuccess).map(Precondition::checkDataNotNull).map(LocalServerInfoMapper::transform);
    }

}
