/*
 * Runs a card operation through the cloud repository's cardOption call and converts the reply into
 * a CardOptionModel. The operation and its details are given as string fields gathered by
 * Params.Builder. The reply passes Precondition.checkSuccess before CardOptionMapper runs. Only
 * the fields a caller sets are sent, so one builder covers several kinds of operation selected by
 * optionType.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardOptionModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.CardOptionMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CardOptionUseCase extends MdbUseCase<CardOptionModel, CardOptionUseCase.Params> {
    public CardOptionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CardOptionModel> buildUseCaseObservable(Params params) {
        // The map from Params is sent as-is. Which fields each optionType needs is decided by the
        // repository call, not here.
        return mRepositoryFactory.getCloudRepository()
                .cardOption(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(CardOptionMapper::transform);
    }

    public static final class Params {
        /**
         * This is the builder's own map instance, not a copy.
         */
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * Setting the same field twice keeps only the last value, and a null value is stored
             * as an entry.
             */
            private Map<String, String> params = new HashMap<>();

            public Builder cardTypeID(String cardTypeID) {
                params.put("cardTypeID", cardTypeID);
                return this;
            }

            public Builder sourceWay(String sourceWay) {
                params.put("sourceWay", sourceWay);
                return this;
            }

            /**
             * The operation selector is sent as a plain string with no check against known values.
             */
            public Builder optionType(String optionType) {
                params.put("optionType", optionType);
                return this;
            }

            public Builder sourceType(String sourceType) {
                params.put("sourceType", sourceType);
                return this;
            }

            public Builder cardID(String cardID) {
                params.put("cardID", cardID);
                return this;
            }

            public Builder customerMobile(String customerMobile) {
                params.put("customerMobile", customerMobile);
                return this;
            }

            /**
             * The "new" fields carry replacement values, kept apart from the current "cardID" and
             * "customerMobile" entries.
             */
            public Builder newCardNO(String newCardNO) {
                params.put("newCardNO", newCardNO);
                return this;
            }

            public Builder newMobile(String newMobile) {
                params.put("newMobile", newMobile);
                return this;
            }

            public Builder remark(String remark) {
                params.put("remark", remark);
                return this;
            }

            /**
             * The three refund amounts are separate string fields. Setting one does not set or
             * clear the others.
             */
            public Builder refundMoneyAmount(String refundMoneyAmount) {
                params.put("refundMoneyAmount", refundMoneyAmount);
                return this;
            }

            public Builder refundGiveAmount(String refundGiveAmount) {
                params.put("refundGiveAmount", refundGiveAmount);
                return this;
            }

            public Builder refundPointAmount(String refundPointAmount) {
                params.put("refundPointAmount", refundPointAmount);
                return this;
            }

            public Builder needClearVoucher(String needClearVoucher) {
                params.put("needClearVoucher", needClearVoucher);
                return this;
            }

            /**
             * The new-mobile and old-mobile auth codes are stored under separate keys, so both can
             * be sent in one request.
             */
            public Builder newMobileAuthCode(String newMobileAuthCode) {
                params.put("newMobileAuthCode", newMobileAuthCode);
                return this;
            }

            public Builder oldMobileAuthCode(String oldMobileAuthCode) {
                params.put("oldMobileAuthCode", oldMobileAuthCode);
                return this;
            }

            public Builder cardSerialNumber(String cardSerialNumber) {
                params.put("cardSerialNumber", cardSerialNumber);
                return this;
            }

            /**
             * Wraps the builder's current map without copying it, so later setter calls also
             * change the built Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
