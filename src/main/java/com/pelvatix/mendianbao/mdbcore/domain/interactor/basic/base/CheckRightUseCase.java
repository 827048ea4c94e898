/*
 * Sends a right-check request with an employee code, a password and a right ID to the cloud
 * repository, and maps the response into a CheckRightModel once it passes the success check.
 * Unlike the list use cases, the response goes to the mapper right after checkSuccess, with no
 * data null check.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.CheckRightModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.CheckRightModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CheckRightUseCase extends MdbUseCase<CheckRightModel, CheckRightUseCase.Params> {

    public CheckRightUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CheckRightModel> buildUseCaseObservable(Params params) {
        // Reads mParamsMap directly, which is allowed because Params is a nested class. Any key
        // that was never set is simply missing from the map that is sent.
        return mRepositoryFactory.getCloudRepository()
                .checkRight(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(CheckRightModelMapper::transform);
    }

    /**
     * A mutable setter chain rather than a BaseParams subclass. Each setter overwrites any earlier
     * value for its key and returns this.
     */
    public static class Params {
        private Map<String, String> mParamsMap = new HashMap<>();

        public Params setEmpCode(String empCode) {
            mParamsMap.put("tempAllowEmpCode", empCode);
            return this;
        }

        public Params setEmpPWD(String pwd) {
            mParamsMap.put("tempAllowEmpPWD", pwd);
            return this;
        }

        public Params setRightID(String rightID) {
            mParamsMap.put("rightID", rightID);
            return this;
        }
    }
}
