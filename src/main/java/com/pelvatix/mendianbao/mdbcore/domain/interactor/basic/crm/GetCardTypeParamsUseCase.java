/*
 * Requests the parameters of a card type from the cloud repository and emits them as a
 * CardTypeParamsModel. Params.Builder collects string filters such as card type, shop ids and
 * transaction way into a HashMap. buildUseCaseObservable passes that map to getCardTypeParams,
 * then applies Precondition.checkSuccess followed by CardTypeParamsMapper, so the mapper is
 * skipped if the check throws.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.CardTypeParamsMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetCardTypeParamsUseCase extends MdbUseCase<CardTypeParamsModel, GetCardTypeParamsUseCase.Params> {
    public GetCardTypeParamsUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable<CardTypeParamsModel> buildUseCaseObservable(Params prams) {
        return mRepositoryFactory.getCloudRepository()
                .getCardTypeParams(prams.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(CardTypeParamsMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        /**
         * Every setter stores its argument unchanged, null included, and repeated calls overwrite.
         * Flags such as isActive or needCardLevel are plain strings, so the builder does not
         * restrict which values are passed on.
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

            public Builder shopIDs(String shopIDs) {
                params.put("shopIDs", shopIDs);
                return this;
            }

            public Builder transWay(String transWay) {
                params.put("transWay", transWay);
                return this;
            }

            public Builder isActive(String isActive) {
                params.put("isActive", isActive);
                return this;
            }

            public Builder needCardLevel(String needCardLevel) {
                params.put("needCardLevel", needCardLevel);
                return this;
            }

            public Builder needSaveMoneySet(String needSaveMoneySet) {
                params.put("needSaveMoneySet", needSaveMoneySet);
                return this;
            }

            /**
             * The new Params keeps a reference to this builder's map rather than a copy, so later
             * setter calls on the builder change it too.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
