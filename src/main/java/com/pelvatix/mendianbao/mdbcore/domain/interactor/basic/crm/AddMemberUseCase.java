/*
 * Creates a member card by sending a map of string fields to the cloud repository's
 * createMemberCard call. The response passes Precondition.checkSuccess and is then converted by
 * AddMemberMapper into an AddMemberModel. Params can only be made through its Builder. Each
 * Builder setter puts one fixed key into a HashMap, and build wraps that same map. Fields that are
 * never set are simply absent from the request.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.AddMemberModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.AddMemberMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AddMemberUseCase extends MdbUseCase<AddMemberModel, AddMemberUseCase.Params> {

    public AddMemberUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<AddMemberModel> buildUseCaseObservable(Params params) {
        // The raw map from Params goes to the repository unchanged. Which keys are required is
        // decided by the repository call, not here.
        return mRepositoryFactory.getCloudRepository()
                .createMemberCard(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(AddMemberMapper::transform);
    }

    public static final class Params {
        /**
         * This is the builder's own map, not a copy. Calling setters on the builder after build()
         * also changes this Params.
         */
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            /**
             * Any setter called twice keeps only the last value. A null argument is stored as a
             * key mapped to null, since HashMap allows null values.
             */
            private Map<String, String> params = new HashMap<>();

            /**
             * Keys are written exactly as shown and are case-sensitive. For example,
             * cardTypeID("5") adds the entry "cardTypeID" to "5".
             */
            public Builder cardTypeID(String cardTypeID) {
                params.put("cardTypeID", cardTypeID);
                return this;
            }

            public Builder intTelCode(String intTelCode) {
                params.put("intTelCode", intTelCode);
                return this;
            }

            public Builder customerMobile(String customerMobile) {
                params.put("customerMobile", customerMobile);
                return this;
            }

            public Builder cardSerialNumber(String cardSerialNumber) {
                params.put("cardSerialNumber", cardSerialNumber);
                return this;
            }

            public Builder sourceWay(String sourceWay) {
                params.put("sourceWay", sourceWay);
                return this;
            }

            public Builder sourceType(String sourceType) {
                params.put("sourceType", sourceType);
                return this;
            }

            public Builder customerName(String customerName) {
                params.put("customerName", customerName);
                return this;
            }

            public Builder customerSex(String customerSex) {
                params.put("customerSex", customerSex);
                return this;
            }

            public Builder customerBirthday(String customerBirthday) {
                params.put("customerBirthday", customerBirthday);
                return this;
            }

            public Builder birthdayType(String birthdayType) {
                params.put("birthdayType", birthdayType);
                return this;
            }

            public Builder operator(String operator) {
                params.put("operator", operator);
                return this;
            }

            public Builder cardLevelID(String cardLevelID) {
                params.put("cardLevelID", cardLevelID);
                return this;
            }

            public Builder cardNO(String cardNO) {
                params.put("cardNO", cardNO);
                return this;
            }

            public Builder cardFee(String cardFee) {
                params.put("cardFee", cardFee);
                return this;
            }

            /**
             * The key keeps its leading capitals, "IDCard", as do "IDCardType" and the QR keys
             * below.
             */
            public Builder IDCard(String IDCard) {
                params.put("IDCard", IDCard);
                return this;
            }

            public Builder IDCardType(String IDCardType) {
                params.put("IDCardType", IDCardType);
                return this;
            }

            /**
             * The card password is stored as plain string text in the same map as every other
             * field.
             */
            public Builder cardPWD(String cardPWD) {
                params.put("cardPWD", cardPWD);
                return this;
            }

            public Builder cardRemark(String cardRemark) {
                params.put("cardRemark", cardRemark);
                return this;
            }

            public Builder subjectName(String subjectName) {
                params.put("subjectName", subjectName);
                return this;
            }

            public Builder subjectCode(String subjectCode) {
                params.put("subjectCode", subjectCode);
                return this;
            }

            /**
             * Writes the key spelled "sassOrderKey", exactly as in the method name.
             */
            public Builder sassOrderKey(String sassOrderKey) {
                params.put("sassOrderKey", sassOrderKey);
                return this;
            }

            /**
             * The amount is passed as a string and sent as given, with no number parsing or
             * formatting here.
             */
            public Builder payAmount(String payAmount) {
                params.put("payAmount", payAmount);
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

            public Builder orderType(String orderType) {//订单正反结账模式
                params.put("orderType", orderType);
                return this;
            }

            public Builder posOrderNo(String posOrderNo) {//POS订单号
                params.put("posOrderNo", posOrderNo);
                return this;
            }

            public Builder deposit(String deposit) {//余额转储蓄
                params.put("deposit", deposit);
                return this;
            }

            public Builder orderSubtype(String orderSubtype) {//来源标志
                params.put("orderSubtype", orderSubtype);
                return this;
            }

            /**
             * Wraps the current map without copying it. One builder used for two build() calls
             * yields two Params that share one map.
             */
            public Params build() {
                return new Params(params);
            }

        }
    }

}
