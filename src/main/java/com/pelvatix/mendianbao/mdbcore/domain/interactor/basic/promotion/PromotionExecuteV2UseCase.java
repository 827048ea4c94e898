/*
 * Calls the cloud repository's promotionExecuteV2 for promotion execution results on an order. The
 * checked reply is mapped into a list of ExecuteV2Model by ExecuteV2ModelMapper. Callers start a
 * Params.Builder from an OrderModel, which seeds the order key and the promotions already recorded
 * on its payments. They then add optional query fields through chained setters and call build.
 * Every value travels as a string in one map, so list-valued fields are serialized to JSON with
 * the builder's shared Gson instance.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.ExchangeVoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2ModelMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionExecuteV2UseCase extends
        MdbUseCase<List<ExecuteV2Model>, PromotionExecuteV2UseCase.Params> {


    public PromotionExecuteV2UseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<ExecuteV2Model>> buildUseCaseObservable(Params params) {

        return mRepositoryFactory.getCloudRepository()
                .promotionExecuteV2(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(ExecuteV2ModelMapper::transform);
    }


    public static class Params {
        /**
         * Constant values for promotionType and source. The builder does not apply them on its
         * own; callers pass them into promotionType and source.
         */
        public static final String PROMOTION_TYPE_ALL = "ALL";
        public static final String PROMOTION_TYPE_REDUCE = "REDUCE";
        public static final String PROMOTION_TYPE_GIVE = "GIVE";
        public static final String PROMOTION_TYPE_VOUCHER = "VOUCHER";
        public static final String PROMOTION_TYPE_BILL = "BILL";
        public static final String SOURCE = "PC";

        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            private static final Gson sGson = new Gson();

            /**
             * Request map filled by the constructor and the setters. HashMap keeps one value per
             * key, so repeating a setter replaces its earlier value.
             */
            Map<String, String> mParamsMap = new HashMap<>();

            /**
             * 初始化orderkey和hisPromotions
             */
            public Builder(OrderModel orderModel) {
                mParamsMap.put("orderKey", orderModel.getSaasOrderKey());
                List<ParamPromotion> hisPromotion = new ArrayList<>();
                // Payments whose promotion ID is null or empty are skipped; TextUtils.isEmpty
                // treats both the same way. Each remaining payment adds its program type and
                // promotion ID. hisPromotions is always written, as "[]" when no payment
                // qualifies, so the key is present even for an order without promotions.
                for (OrderPayModel orderPayModel : orderModel.getPayList()) {
                    if (!TextUtils.isEmpty(orderPayModel.getPromotionId()))
                        hisPromotion.add(
                                ParamPromotion.forPromotion(orderPayModel.getProgramType(),
                                        orderPayModel.getPromotionId()));
                }
                mParamsMap.put("hisPromotions", sGson.toJson(hisPromotion));
            }


            public Builder promotionType(String promotionType) {
                mParamsMap.put("promotionType", promotionType);
                return this;
            }

            public Builder cardID(String cardID) {
                mParamsMap.put("cardID", cardID);
                return this;
            }

            public Builder cardNO(String cardNO) {
                mParamsMap.put("cardNO", cardNO);
                return this;
            }

            /**
             * Merges vouchers first and exchange vouchers after into one JSON array. Two vouchers
             * and one exchange voucher give a three-element array with the vouchers at indices 0
             * and 1. Null and empty lists are both skipped, and the key is always set, to "[]"
             * when both lists are absent.
             */
            public Builder customerVoucherLst(List<VoucherModel> voucherModels,
                    List<ExchangeVoucherModel> exchangeVoucherModels) {
                String result = "[]";
                List<Object> total = new ArrayList<>();
                if (voucherModels != null && voucherModels.size() != 0) {
                    total.addAll(voucherModels);
                }
                if (exchangeVoucherModels != null && exchangeVoucherModels.size() != 0) {
                    total.addAll(exchangeVoucherModels);
                }
                if (total.size() != 0) {
                    result = sGson.toJson(total);
                }
                mParamsMap.put("customerVoucherLst", result);
                return this;
            }

            public Builder isVipPrice(String isVipPrice) {
                mParamsMap.put("isVipPrice", isVipPrice);
                return this;
            }

            public Builder shopDiscountRate(String shopDiscountRate) {
                mParamsMap.put("shopDiscountRate", shopDiscountRate);
                return this;
            }

            public Builder discountRange(String discountRange) {
                mParamsMap.put("discountRange", discountRange);
                return this;
            }

            public Builder cardCreateShopID(String cardCreateShopID) {
                mParamsMap.put("cardCreateShopID", cardCreateShopID);
                return this;
            }

            public Builder crmChannelID(String crmChannelID) {
                mParamsMap.put("crmChannelID", crmChannelID);
                return this;
            }

            public Builder giftPWDs(String giftPWDs) {
                mParamsMap.put("giftPWDs", giftPWDs);
                return this;
            }

            /**
             * Writes the same crmChannelID key as the String overload, so whichever overload is
             * called last wins. The int 7 is sent as "7".
             */
            public Builder crmChannelID(int crmChannelID) {
                mParamsMap.put("crmChannelID", String.valueOf(crmChannelID));
                return this;
            }

            public Builder source(String source) {
                mParamsMap.put("source", source);
                return this;
            }

            /**
             * Only true writes anything: FJZFlag is set to FJZ. False leaves the key absent rather
             * than sending a false value, and a later false call does not remove an earlier true.
             */
            public Builder isFjz(boolean isFjz) {
                if (isFjz) {
                    mParamsMap.put("FJZFlag", "FJZ");
                }
                return this;
            }

            public Builder reqType(String reqType) {
                mParamsMap.put("reqType", reqType);
                return this;
            }

            public Builder autoExecute(String autoExecute) {
                mParamsMap.put(("autoExecute"), autoExecute);
                return this;
            }

            public Builder enableSpecialPriceAutoExecMember(String enableSpecialPriceAutoExecMember) {
                mParamsMap.put(("enableSpecialPriceAutoExecMember"), enableSpecialPriceAutoExecMember);
                return this;
            }

            public Builder autoExecuteByPromotionAutoActivity(String autoExecuteByPromotionAutoActivity) {
                mParamsMap.put(("autoExecuteByPromotionAutoActivity"), autoExecuteByPromotionAutoActivity);
                return this;
            }

            public Builder thirdChannelName(String thirdChannelName) {
                mParamsMap.put("thirdChannelName", thirdChannelName);
                return this;
            }

            public Builder isThirdCallOrder(String isThirdCallOrder) {
                mParamsMap.put("isThirdCallOrder", isThirdCallOrder);
                return this;
            }

            /**
             * The built Params wraps the builder's own map, so later setter calls on the same
             * builder also change that Params.
             */
            public Params build() {
                return new Params(mParamsMap);
            }

        }
    }
}
