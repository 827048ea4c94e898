/*
 * Asks the cloud repository, through obtainVoucher, for a voucher for a card and event. The result
 * is emitted as a MemberCardListModel, the same model and mapper GetMemberCardUseCase uses, after
 * Precondition.checkSuccess.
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

public class GetObtainVoucherUseCase extends MdbUseCase<MemberCardListModel, GetObtainVoucherUseCase.Params> {

    public GetObtainVoucherUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable<MemberCardListModel> buildUseCaseObservable(Params prams) {
        return mRepositoryFactory.getCloudRepository()
                .obtainVoucher(prams.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberCardListMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * The method is named cardId, but the key it writes is cardID, the same key the other
             * builders in this package use.
             */
            public Builder cardId(String cardId) {
                params.put("cardID", cardId);
                return this;
            }

            public Builder cardNoOrMobile(String cardNoOrMobile) {
                params.put("cardNoOrMobile", cardNoOrMobile);
                return this;
            }

            /**
             * Stores the value unchanged, null included.
             */
            public Builder eventID(String eventID) {
                params.put("eventID", eventID);
                return this;
            }

            /**
             * Params holds this builder's map directly. No key is required, so build on an
             * untouched builder gives an empty request map.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
