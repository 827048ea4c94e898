/*
 * Tops up a member card with a gift card by sending the collected parameters to the repository's
 * requestRechargeByGiftCard call. The reply is checked with Precondition.checkSuccess and mapped
 * with MemberSaveMoneyMapper into a CardSaveMoneyModel. Params.Builder stores every input as a
 * string under a fixed key, and build hands that map to Params uncopied.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberSaveMoneyMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RechargeByGiftUseCase extends MdbUseCase<CardSaveMoneyModel, RechargeByGiftUseCase.Params> {
    public RechargeByGiftUseCase(Context _Context) {
        super(_Context);
    }

    @Override
    public Observable<CardSaveMoneyModel> buildUseCaseObservable(Params params) {
        // The mapper receives whatever checkSuccess returns, so the check always runs first.
        return mRepositoryFactory.getCloudRepository().requestRechargeByGiftCard(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberSaveMoneyMapper::transform);
    }

    public static final class Params {
        private Map<String,String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder
        {
            private Map<String,String> params = new HashMap<>();


            public Builder giftPWD(String val)
            {
                params.put("giftPWD",val);
                return this;
            }

            public Builder cardID(String val)
            {
                params.put("cardID",val);
                return this;
            }

            public Builder cardNO(String val)
            {
                params.put("cardNO",val);
                return this;
            }

            public Builder transWay(String val)
            {
                params.put("transWay",val);
                return this;
            }

            /**
             * The flag is a string, not a boolean, and is sent exactly as given.
             */
            public Builder isPrintVisualCard(String val)
            {
                params.put("isPrintVisualCard",val);
                return this;
            }

            /**
             * Shop ID and shop name are set separately; nothing here keeps them consistent with
             * each other.
             */
            public Builder shopID(String val)
            {
                params.put("shopID",val);
                return this;
            }

            public Builder shopName(String val)
            {
                params.put("shopName",val);
                return this;
            }

            /**
             * Keys never set are absent from the map, and a repeated setter call keeps only the
             * last value.
             */
            public Params build()
            {
                return new Params(params);
            }
        }
    }
}
