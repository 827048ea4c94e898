/*
 * Changes a member card's password through the cloud repository's changeCardPWD call. The reply is
 * converted by MemberCardListMapper into a MemberCardListModel. Params is built only through its
 * Builder, which puts string fields into a HashMap that build wraps without copying. The reply
 * must pass Precondition.checkSuccess before mapping.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberCardListMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ChangeCardPasswordUseCase extends MdbUseCase<MemberCardListModel, ChangeCardPasswordUseCase.Params> {

    public ChangeCardPasswordUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberCardListModel> buildUseCaseObservable(Params params) {
        // The map is sent unchanged, so any field the caller skipped is simply absent.
        return mRepositoryFactory.getCloudRepository()
                .changeCardPWD(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberCardListMapper::transform);
    }

    public static final class Params {
        /**
         * Shares its instance with the Builder that produced it.
         */
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * A repeated setter call replaces the earlier value for that key.
             */
            private Map<String, String> params = new HashMap<>();

            public Builder cardID(String cardID) {
                params.put("cardID", cardID);
                return this;
            }

            public Builder cardPWD(String cardPWD) {
                params.put("cardPWD", cardPWD);
                return this;
            }

            public Builder cardTypeID(String cardTypeID) {
                params.put("cardTypeID", cardTypeID);
                return this;
            }

            /**
             * The current password and the new one in "cardPWD" travel as separate keys in the
             * same request.
             */
            public Builder oldCardPWD(String oldCardPWD) {
                params.put("oldCardPWD", oldCardPWD);
                return this;
            }

            /**
             * The update kind is sent as a free string with no check here.
             */
            public Builder updateCardInfoType(String updateCardInfoType) {
                params.put("updateCardInfoType", updateCardInfoType);
                return this;
            }

            /**
             * Reusing the builder after this call also changes the returned Params, since the map
             * is shared.
             */
            public Params build() {
                return new Params(params);
            }

        }
    }

}
