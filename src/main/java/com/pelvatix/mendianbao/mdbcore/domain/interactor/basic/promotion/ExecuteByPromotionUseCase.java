/*
 * Applies a single promotion to an order through the cloud repository's executeByPromotion call
 * and maps the checked reply with ExecuteByPromotionMapper. Params offers three factories:
 * generic, group voucher and member card. Each puts orderKey and a newPromotions JSON array with
 * exactly one ParamPromotion into a string map. The voucher and member forms add their own extra
 * keys on top.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionExecuteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper.ExecuteByPromotionMapper;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExecuteByPromotionUseCase extends MdbUseCase<OrderModel, ExecuteByPromotionUseCase.Params> {

    public ExecuteByPromotionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .executeByPromotion(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(ExecuteByPromotionMapper::transform);

    }

    public static class Params {
        /**
         * Shared Gson instance; Gson is thread-safe, so the static factories can run concurrently.
         * It serializes ParamPromotion's private fields, giving an array such as
         * [{"programType":5,"programID":"p1"}].
         */
        private static final Gson sGson = new Gson();
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * 公共营销执行
         */
        public static Params forPromotion(String orderKey, PromotionExecuteModel promotionExecuteParamModel) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("newPromotions",
                    sGson.toJson(Collections.singletonList(
                            //这里暂定掉单只有一个promotion
                            ParamPromotion.forPromotion(promotionExecuteParamModel))));
            return new Params(paramsMap);
        }

        /**
         * 团购券营销执行专用
         */
        public static Params forVoucher(String orderKey, PromotionExecuteModel promotionExecuteParamModel, int groupVoucherCount) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("newPromotions",
                    sGson.toJson(Collections.singletonList(
                            //这里暂定掉单只有一个promotion
                            ParamPromotion.forPromotion(promotionExecuteParamModel))));
            // The count is sent as decimal text, so 3 becomes "3". Apart from this key, the map is
            // identical to the one forPromotion builds.
            paramsMap.put("groupVoucherCount", String.valueOf(groupVoucherCount));
            return new Params(paramsMap);
        }

        /**
         * 会员营销执行专用
         */
        public static Params forMember(String orderKey, PromotionExecuteModel.Vip promotion, MemberCardDetailModel cardDetailModel) {
            Map<String, String> paramsMap = new HashMap<>();
            // The card discount values come from the card detail. toPlainString avoids exponent
            // notation, so a BigDecimal of 1E+1 is sent as "10" rather than "1E+1".
            paramsMap.put("discountRange", cardDetailModel.getCardDiscountParam().getDiscountRange().toPlainString());
            paramsMap.put("shopDiscountRate", cardDetailModel.getCardDiscountParam().getShopDiscountRate().toPlainString());
            // The boolean is encoded as the text "1" or "0".
            paramsMap.put("isVipPrice", cardDetailModel.getCardDiscountParam().isViPPrice() ? "1" : "0");
            paramsMap.put("cardID", cardDetailModel.getCardID());
            paramsMap.put("orderKey", orderKey);
            // Unlike the other two factories, the single promotion here is built from the fixed
            // program type 20 and the Vip promotion's PID, not from a PromotionExecuteModel.
            paramsMap.put("newPromotions", sGson.toJson(Collections.singletonList(
                    ParamPromotion.forPromotion(20, promotion.getPID()))));
            return new Params(paramsMap);
        }

    }


}
