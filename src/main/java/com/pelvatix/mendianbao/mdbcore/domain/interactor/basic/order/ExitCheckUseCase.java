/*
 * Runs an exit check of the SHIFT_CHECK kind against the cloud repository and maps the checked
 * response data into an ExitCheckModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.ExitCheckModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.ExitCheckModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ExitCheckUseCase extends MdbUseCase<ExitCheckModel, ExitCheckUseCase.Params> {

    public ExitCheckUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ExitCheckModel> buildUseCaseObservable(Params params) {
        // checkDataNotNull runs after checkSuccess, so ExitCheckModelMapper gets only what both
        // checks pass on.
        return mRepositoryFactory.getCloudRepository().exitCheck(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(ExitCheckModelMapper::transform);
    }

    public static final class Params {
        private static final String ACTION_TYPE_SHIFT_CHECK = "SHIFT_CHECK";

        private final Map<String, String> mParamsMap;

        /**
         * With the constructor private, forShiftCheck is the only factory, so every Params sends
         * actionType set to SHIFT_CHECK and nothing else.
         */
        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params forShiftCheck() {
            Map<String, String> map = new HashMap<>();
            map.put("actionType", ACTION_TYPE_SHIFT_CHECK);
            return new Params(map);
        }
    }

}
