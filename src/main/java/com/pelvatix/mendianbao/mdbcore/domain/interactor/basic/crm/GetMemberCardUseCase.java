/*
 * Looks up a member's cards through the cloud repository and emits them as a MemberCardListModel.
 * Params.Builder collects the lookup keys and need* switches into a HashMap, and the private
 * Params constructor then adds three fixed keys. buildUseCaseObservable passes the resulting map
 * to getMemberCard, applies Precondition.checkSuccess and maps the response with
 * MemberCardListMapper. Most setters store their value as given, while crmChannelID, trdPlatformID
 * and trdCardNo skip null or empty input.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberCardListMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetMemberCardUseCase extends MdbUseCase<MemberCardListModel, GetMemberCardUseCase.Params> {

    public GetMemberCardUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable<MemberCardListModel> buildUseCaseObservable(Params prams) {
        return mRepositoryFactory.getCloudRepository()
                .getMemberCard(prams.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberCardListMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        /**
         * The three fixed keys are written after the builder's values and into the builder's own
         * map, so they replace any same-named entry and stay in the builder after build. Every
         * Params therefore carries isNeedCustomerTag=1, isNeedCustomerConsumeFood=1 and
         * isExecuteV2=2 whatever setters were called.
         */
        private Params(Map<String, String> params) {
            this.mParamsMap = params;
            this.mParamsMap.put("isNeedCustomerTag", "1");
            this.mParamsMap.put("isNeedCustomerConsumeFood", "1");
            this.mParamsMap.put("isExecuteV2", "2");
        }

        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder sourceWay(String sourceWay) {
                params.put("sourceWay", sourceWay);
                return this;
            }

            public Builder source(String source) {
                params.put("source", source);
                return this;
            }

            public Builder sourceType(String sourceType) {
                params.put("sourceType", sourceType);
                return this;
            }

            public Builder needCardInterest(String needCardInterest) {
                params.put("needCardInterest", needCardInterest);
                return this;
            }

            public Builder needVoucherList(String needVoucherList) {
                params.put("needVoucherList", needVoucherList);
                return this;
            }

            public Builder needSaveMoneySetIDs(String needSaveMoneySetIDs) {
                params.put("needSaveMoneySetIDs", needSaveMoneySetIDs);
                return this;
            }

            public Builder needCardTypeCrmParams(String needCardTypeCrmParams) {
                params.put("needCardTypeCrmParams", needCardTypeCrmParams);
                return this;
            }

            public Builder needCustomerDetailInfo(String needCustomerDetailInfo) {
                params.put("needCustomerDetailInfo", needCustomerDetailInfo);
                return this;
            }

            public Builder needCardAdditional(String needCardAdditional) {
                params.put("needCardAdditional", needCardAdditional);
                return this;
            }

            public Builder needCardDiscountParam(String needCardDiscountParam) {
                params.put("needCardDiscountParam", needCardDiscountParam);
                return this;
            }

            public Builder cardNoOrMobile(String cardNoOrMobile) {
                params.put("cardNoOrMobile", cardNoOrMobile);
                return this;
            }

            /**
             * TextUtils.isEmpty makes both null and a zero-length string leave the key out
             * entirely. For example, crmChannelID(null) adds nothing, while cardNoOrMobile(null)
             * above would store a null value.
             */
            public Builder crmChannelID(String crmChannelID) {
                if (!TextUtils.isEmpty(crmChannelID)) {
                    params.put("crmChannelID", crmChannelID);
                }

                return this;
            }

            /**
             * Follows the same rule as crmChannelID: the key is written only for a non-empty
             * value, and an empty value does not remove one stored by an earlier call.
             */
            public Builder trdPlatformID(String trdPlatformID) {
                if (!TextUtils.isEmpty(trdPlatformID)) {
                    params.put("trdPlatformID", trdPlatformID);
                }
                return this;
            }

            public Builder trdCardNo(String trdCardNo) {
                if (!TextUtils.isEmpty(trdCardNo)) {
                    params.put("trdCardNo", trdCardNo);
                }
                return this;
            }

            public Builder saasOrderKey(String saasOrderKey) {
                params.put("saasOrderKey", saasOrderKey);
                return this;
            }

            public Builder autoExecute(String autoExecute) {
                params.put("autoExecute", autoExecute);
                return this;
            }

            /**
             * The value is stored as an arbitrary string and is not checked against any set of
             * allowed values.
             */
            public Builder enableSpecialPriceAutoExecMember(String enableSpecialPriceAutoExecMember) {
                params.put("enableSpecialPriceAutoExecMember",enableSpecialPriceAutoExecMember);
                return this;
            }

            /**
             * setCardNO and setCustomerMobile carry a set prefix but behave like the other
             * setters, storing the value unchanged even when null.
             */
            public Builder setCardNO(String cardNO){
                params.put("cardNO",cardNO);
                return this;
            }

            public Builder setCustomerMobile(String mobile){
                params.put("customerMobile",mobile);
                return this;
            }
            public Builder cardSerialNumber(String cardSerialNumber){
                params.put("cardSerialNumber", cardSerialNumber);
                return this;
            }
            /**
             * Because the Params constructor mutates the map it receives, calling build twice on
             * one builder returns two Params that share a single map.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }
}
