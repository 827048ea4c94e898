/*
 * Records a deposit to a member card through the cloud repository's saveMoney call. The reply is
 * converted by MemberSaveMoneyMapper into a CardSaveMoneyModel. Params is built only through its
 * Builder, whose setters each put one fixed key into a HashMap. That map is passed on without a
 * copy. The response must pass Precondition.checkSuccess before mapping.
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

public class CardSaveMoneyUseCase extends MdbUseCase<CardSaveMoneyModel, CardSaveMoneyUseCase.Params> {

    public CardSaveMoneyUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CardSaveMoneyModel> buildUseCaseObservable(Params params) {
        // Only fields the caller set are present in the request map. Unset ones are absent rather
        // than empty.
        return mRepositoryFactory.getCloudRepository()
                .saveMoney(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberSaveMoneyMapper::transform);
    }

    public static final class Params {
        /**
         * Shares its instance with the Builder that made it.
         */
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * Each setter overwrites any earlier value for its key. A null argument is stored as a
             * key mapped to null.
             */
            private Map<String, String> params = new HashMap<>();

            public Builder cardTypeID(String cardTypeID) {
                params.put("cardTypeID", cardTypeID);
                return this;
            }

            public Builder clientType(String clientType) {
                params.put("clientType", clientType);
                return this;
            }

            public Builder posOrderNo(String posOrderNo) {
                params.put("posOrderNo", posOrderNo);
                return this;
            }

            public Builder linkOrderNo(String linkOrderNo) {
                params.put("linkOrderNo", linkOrderNo);
                return this;
            }

            public Builder giftCardNO(String giftCardNO) {
                params.put("giftCardNO", giftCardNO);
                return this;
            }

            /**
             * The gift card password goes into the same plain string map as the other fields.
             */
            public Builder giftPWD(String giftPWD) {
                params.put("giftPWD", giftPWD);
                return this;
            }

            public Builder cardID(String cardID) {
                params.put("cardID", cardID);
                return this;
            }

            public Builder cardNO(String cardNO) {
                params.put("cardNO", cardNO);
                return this;
            }

            public Builder subjectCode(String subjectCode) {
                params.put("subjectCode", subjectCode);
                return this;
            }

            public Builder subjectName(String subjectName) {
                params.put("subjectName", subjectName);
                return this;
            }

            public Builder transType(String transType) {
                params.put("transType", transType);
                return this;
            }

            public Builder transWay(String transWay) {
                params.put("transWay", transWay);
                return this;
            }

            /**
             * The source card's id is kept apart from "cardID", so both the source and target
             * cards can be sent.
             */
            public Builder fromCardID(String fromCardID) {
                params.put("fromCardID", fromCardID);
                return this;
            }

            public Builder printWay(String printWay) {
                params.put("printWay", printWay);
                return this;
            }

            public Builder saveMoneySetID(String saveMoneySetID) {
                params.put("saveMoneySetID", saveMoneySetID);
                return this;
            }

            /**
             * The amount is a string and is sent as given. No parsing or rounding happens here.
             */
            public Builder transAmount(String transAmount) {
                params.put("transAmount", transAmount);
                return this;
            }

            public Builder transRemark(String transRemark) {
                params.put("transRemark", transRemark);
                return this;
            }

            /**
             * The money and point return amounts are independent keys, and neither is derived from
             * transAmount.
             */
            public Builder transReturnMoneyAmount(String transReturnMoneyAmount) {
                params.put("transReturnMoneyAmount", transReturnMoneyAmount);
                return this;
            }

            public Builder transReturnPointAmount(String transReturnPointAmount) {
                params.put("transReturnPointAmount", transReturnPointAmount);
                return this;
            }

            public Builder invoiceFlag(String invoiceFlag) {
                params.put("invoiceFlag", invoiceFlag);
                return this;
            }

            public Builder invoiceTitle(String invoiceTitle) {
                params.put("invoiceTitle", invoiceTitle);
                return this;
            }

            public Builder invoiceNO(String invoiceNO) {
                params.put("invoiceNO", invoiceNO);
                return this;
            }

            public Builder sourceType(String sourceType) {
                params.put("sourceType", sourceType);
                return this;
            }

            public Builder sourceWay(String sourceWay) {
                params.put("sourceWay", sourceWay);
                return this;
            }

            public Builder QRCodeType(String QRCodeType) {
                params.put("QRCodeType", QRCodeType);
                return this;
            }

            public Builder QRAuthCode(String QRAuthCode) {
                params.put("QRAuthCode", QRAuthCode);
                return this;
            }

            public Builder QRPayType(String QRPayType) {
                params.put("QRPayType", QRPayType);
                return this;
            }

            /**
             * The method name starts with a capital T, but the key written is "tempAllowEmpCode",
             * starting with a lowercase t.
             */
            public Builder TempAllowEmpCode(String TempAllowEmpCode) {
                params.put("tempAllowEmpCode", TempAllowEmpCode);
                return this;
            }

            /**
             * The same casing applies here: the key is "tempAllowEmpPWD".
             */
            public Builder TempAllowEmpPWD(String TempAllowEmpPWD) {
                params.put("tempAllowEmpPWD", TempAllowEmpPWD);
                return this;
            }

            /**
             * Wraps the current map without copying it, so one builder reused for a second build()
             * shares its entries.
             */
            public Params build() {
                return new Params(params);
            }

        }
    }

}
