/*
 * Requests a member verification code from the cloud repository and emits it as a
 * MemberVerifyCodeModel. The builder's map, holding keys such as cardTypeID, customerMobile,
 * SMSVerCode and intTelCode, is passed to getVerifyCode. Each response goes through
 * Precondition.checkSuccess and then MemberVerifyCodeMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberVerifyCodeMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCodeUseCase extends MdbUseCase<MemberVerifyCodeModel, GetCodeUseCase.Params> {
    public GetCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberVerifyCodeModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getVerifyCode(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberVerifyCodeMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        /**
         * Setters only put strings into the map and none is required here. An untouched builder
         * yields Params with an empty map, and which combination of keys the request needs is left
         * to the repository call.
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

            public Builder cardTypeName(String cardTypeName) {
                params.put("cardTypeName", cardTypeName);
                return this;
            }

            public Builder customerMobile(String customerMobile) {
                params.put("customerMobile", customerMobile);
                return this;
            }

            public Builder SMSVerCode(String SMSVerCode) {
                params.put("SMSVerCode", SMSVerCode);
                return this;
            }

            public Builder intTelCode(String intTelCode) {
                params.put("intTelCode", intTelCode);
                return this;
            }

            public Builder cardID(String cardID) {
                params.put("cardID", cardID);
                return this;
            }

            /**
             * Params wraps this builder's map itself, not a copy, so setters called after build
             * also affect the Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
