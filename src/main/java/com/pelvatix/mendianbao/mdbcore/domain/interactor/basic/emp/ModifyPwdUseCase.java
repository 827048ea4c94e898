/*
 * Changes the password of the user held in mMdbConfig. A Builder collects the old and new
 * passwords into a string map, and the use case adds that user's empKey before sending the map to
 * the cloud repository, emitting true once the response passes the success check.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.emp;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdUseCase extends MdbUseCase<Boolean, ModifyPwdUseCase.Params> {

    public ModifyPwdUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .modifyPwd(params.forModifyPwd(mMdbConfig.getUser().getEmpKey()))
                .map(Precondition::checkSuccess)
                .map(__ -> true);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Writes empKey into the same map it returns, so the Params is changed in place and a
         * second call simply overwrites the key.
         */
        private Map<String, String> forModifyPwd(String empKey) {
            mParamsMap.put("empKey", empKey);
            return mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder setNewPwd(String newPwd) {
                params.put("empNewPWD", newPwd);
                return this;
            }

            public Builder setOldPwd(String oldPwd) {
                params.put("empOldPWD", oldPwd);
                return this;
            }

            /**
             * Hands over the builder's own map, so setters called after build still change the
             * built Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
