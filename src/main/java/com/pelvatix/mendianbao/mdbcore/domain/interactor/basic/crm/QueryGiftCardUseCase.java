/*
 * Looks up a gift card from the cloud repository by card number and gift password, checks the
 * reply with Precondition.checkSuccess and maps it into a QueryGiftCardModel. Params.Builder
 * places each value in a string map under the key its method names. build passes that same map to
 * Params, which the use case sends as is.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.QueryGiftCardModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.QueryGiftCardMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QueryGiftCardUseCase extends MdbUseCase<QueryGiftCardModel, QueryGiftCardUseCase.Params> {

    public QueryGiftCardUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<QueryGiftCardModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .queryGiftCardByCardNOAndPwd(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(QueryGiftCardMapper::transform);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder groupID(String val) {
                params.put("groupID", val);
                return this;
            }

            public Builder cardNO(String val) {
                params.put("cardNO", val);
                return this;
            }

            /**
             * The password goes into the map as given, alongside the other keys.
             */
            public Builder giftPWD(String val) {
                params.put("giftPWD", val);
                return this;
            }

            /**
             * As with every setter here, a second call replaces the earlier value, and a null
             * argument is stored as null.
             */
            public Builder queryCard(String val) {
                params.put("queryCard", val);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }

    }
}
