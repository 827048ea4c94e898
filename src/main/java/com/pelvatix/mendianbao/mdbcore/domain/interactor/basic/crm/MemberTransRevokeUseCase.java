/*
 * Revokes a member card transaction by sending the collected parameters to the cloud repository's
 * memberTransRevoke call. The reply is checked with Precondition.checkSuccess and mapped to a
 * MemberTransRevokeModel. Params.Builder fills a string map key by key, except for fjzFlag, which
 * is held as a boolean and becomes a map entry only inside build.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberTransRevokeMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：会员交易撤销
 */
public class MemberTransRevokeUseCase extends MdbUseCase<MemberTransRevokeModel, MemberTransRevokeUseCase.Params> {

    public MemberTransRevokeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberTransRevokeModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().memberTransRevoke(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberTransRevokeMapper::transform);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> params) {
            this.mParamsMap = params;
        }


        public static class Builder {

            /**
             * Defaults to false; only build reads it.
             */
            private boolean mFjz;
            private Map<String, String> params = new HashMap<>();

            /**
             * Later calls overwrite earlier ones, so the value in place when build runs decides
             * the flag.
             */
            public Builder fjzFlag(boolean val) {
                mFjz = val;
                return this;
            }

            public Builder cardID(String val) {
                params.put("cardID", val);
                return this;
            }

            public Builder transType(String val) {
                params.put("transType", val);
                return this;
            }

            public Builder transWay(String val) {
                params.put("transWay", val);
                return this;
            }

            public Builder saasOrderKey(String val) {
                params.put("saasOrderKey", val);
                return this;
            }

            public Builder transID(String val) {
                params.put("transID", val);
                return this;
            }

            public Builder printWay(String val) {
                params.put("printWay", val);
                return this;
            }

            public Params build() {
                // When the flag is true, the "FJZFlag" key gets the fixed value "FJZ"; when it is
                // false, the key is left out rather than sent empty. The entry goes into the
                // builder's own map, which Params then keeps without copying.
                if(mFjz){
                    params.put("FJZFlag", "FJZ");
                }

                return new Params(params);
            }
        }

    }
}
