/*
 * Calls getMemberTransPWD on the cloud repository with a map of cardTypeID and cardID. It applies
 * Precondition.checkSuccess and maps the response with GetTransPWDMapper into a GetTransPWDModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.GetTransPWDModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.GetTransPWDMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetTransPWDUseCase extends MdbUseCase<GetTransPWDModel, GetTransPWDUseCase.Params> {

    public GetTransPWDUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable<GetTransPWDModel> buildUseCaseObservable(Params prams) {
        return mRepositoryFactory.getCloudRepository().getMemberTransPWD(prams.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(GetTransPWDMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        /**
         * Both setters store their argument under a fixed key, overwriting an earlier value. A
         * setter left uncalled means its key is absent rather than null.
         */
        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder cardTypeID(String cardTypeID) {
                params.put("cardTypeID", cardTypeID);
                return this;
            }

            public Builder cardID(String cardID) {
                params.put("cardID", cardID);
                return this;
            }

            /**
             * The returned Params shares this builder's map, so later setter calls on the builder
             * alter it.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
