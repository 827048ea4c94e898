/*
 * Sends a taste and make setting update to the cloud repository and emits true after the response
 * passes Precondition.checkSuccess. Callers build Params with Params.Builder, whose setDisableInfo
 * serialises a list to JSON under the key "tasteMakeJson". build hands that map to BaseParams, and
 * buildUseCaseObservable passes params.getParams() to setTasteMake.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetTasteMakeUseCase extends MdbUseCase<Boolean,SetTasteMakeUseCase.Params>{

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .setTasteMake(params.getParams())
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }

    public SetTasteMakeUseCase(Context context) {
        super(context);
    }

    public static final class Params extends BaseParams {

        protected Params(Map<String, String> params) {
            super(params);
        }

        public static class Builder extends BaseParams.Builder<Params> {

            /**
             * The capacity is 1 because the builder only ever writes one key.
             */
            private final Map<String, String> mParams = new HashMap<>(1);

            /**
             * The same key is written on every call, so repeated calls overwrite one another and
             * only the last list is sent.
             */
            public Params.Builder setDisableInfo(List<?> goods){
                mParams.put("tasteMakeJson", sGson.toJson(goods));
                return this;
            }

            @Override
            public Params build() {
                return new Params(mParams);
            }

        }
    }
}
