/*
 * Asks the cloud repository which promotions apply to an order and maps the reply to a list of
 * PromotionExecuteModel. Params.Builder is seeded from an OrderModel: its constructor records the
 * order key and serializes, as hisPromotions, each payment entry that carries a promotion id.
 * Optional setters then add date, time, card, voucher and discount fields as plain strings before
 * build() wraps the map. The reply passes Precondition.checkSuccess and then
 * PromotionExecuteMapper.transform.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionExecuteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper.PromotionExecuteMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionExecuteUseCase extends MdbUseCase<List<PromotionExecuteModel>, PromotionExecuteUseCase.Params> {

    public PromotionExecuteUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<PromotionExecuteModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory
                .getCloudRepository()
                .promotionExecute(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(PromotionExecuteMapper::transform);
    }

    public static class Params {
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private final static Gson sGson = new Gson();

            /**
             * Package-private, with one instance per builder; build() passes this same instance to
             * Params.
             */
            Map<String, String> mParamsMap = new HashMap<>();

            public Builder(OrderModel order) {
                mParamsMap.put("orderKey", order.getSaasOrderKey());

                List<ParamPromotion> hisPromotions = new ArrayList<>();
                // order.getPayList() must not be null, or the loop throws. A payment whose
                // promotion id is null or empty is skipped; for example, three payments of which
                // one has a promotion id produce a one-element hisPromotions array.
                for (OrderPayModel orderPay : order.getPayList()) {
                    if (!TextUtils.isEmpty(orderPay.getPromotionId())) {
                        hisPromotions.add(ParamPromotion.forPromotion(
                                orderPay.getProgramType(), orderPay.getPromotionId()));
                    }
                }

                // Always written, even when no payment qualified; in that case the value is the
                // JSON text [].
                mParamsMap.put("hisPromotions", sGson.toJson(hisPromotions));
            }

            public Builder orderDate(String orderDate) {
                mParamsMap.put("orderDate", orderDate);
                return this;
            }

            public Builder orderTime(String orderTime) {
                mParamsMap.put("orderTime", orderTime);
                return this;
            }

            public Builder cardID(String cardID) {
                mParamsMap.put("cardID", cardID);
                return this;
            }

            /**
             * voucherIds and voucherIdLst write separate keys. Setting one does not clear the
             * other, so both can be sent.
             */
            public Builder voucherIds(String voucherIds) {
                mParamsMap.put("voucherIds", voucherIds);
                return this;
            }

            public Builder voucherIdLst(String voucherIds) {
                mParamsMap.put("voucherIdLst", voucherIds);
                return this;
            }

            /**
             * Every setter takes a string and stores it unchanged, so callers must format values
             * such as rates themselves. Calling a setter twice keeps the last value.
             */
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

            public Params build() {
                return new Params(mParamsMap);
            }
        }

    }

}
