/*
 * Requests the promotions available for an order from the cloud repository and returns them as an
 * ExecuteV2ModelList. Params.forOrder seeds the order key, a source of PC and, for cloth orders,
 * FJZFlag=FJZ. The setters then add optional keys to the same map before buildUseCaseObservable
 * sends it. The reply passes Precondition.checkSuccess and then
 * ExecuteV2ModelMapper.transform2ExecuteV2ModelList.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.foodpromotion;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2ModelList;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2ModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PromotionUseCase extends MdbUseCase<ExecuteV2ModelList, PromotionUseCase.Params> {

    public PromotionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ExecuteV2ModelList> buildUseCaseObservable(Params params) {
        return this.mRepositoryFactory.getCloudRepository()
                .requestPromotion(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(ExecuteV2ModelMapper::transform2ExecuteV2ModelList);


    }

    public static final class Params {

        /**
         * This map is the only state the request reads. The String fields below keep copies of
         * what each setter was given, including values the map skipped.
         */
        private final Map<String, String> mParamsMap;

        private String cardNO;
        private String promotionType;
        private String autoExecute;
        private String currItemKey;
        private String giftPWDs;
        private String cardID;
        private String shopDiscountRate;
        private String isVipPrice;
        private String hisPromotions;
        private String discountRange;
        private String enableSpecialPriceAutoExecMember;


        /**
         * Empty or null input leaves the key out instead of sending it blank.
         */
        public Params setEnableSpecialPriceAutoExecMember(String enableSpecialPriceAutoExecMember) {
            this.enableSpecialPriceAutoExecMember = enableSpecialPriceAutoExecMember;
            if (!TextUtils.isEmpty(enableSpecialPriceAutoExecMember))
                mParamsMap.put("enableSpecialPriceAutoExecMember", enableSpecialPriceAutoExecMember);
            return this;
        }

        /**
         * autoMember overrides the value, but only when autoExecute is non-empty. ("1", true)
         * stores "0", ("1", false) stores "1", and ("", true) stores nothing, although the field
         * still becomes "".
         */
        public Params setAutoExecute(String autoExecute, boolean autoMember) {
            this.autoExecute = autoExecute;
            if (!TextUtils.isEmpty(autoExecute))
                mParamsMap.put("autoExecute", autoMember ? "0" : autoExecute);
            return this;
        }

        public Params setCardNO(String cardNO) {
            this.cardNO = cardNO;
            if (!TextUtils.isEmpty(cardNO)) mParamsMap.put("cardNO", cardNO);
            return this;
        }

        /**
         * Here the map is written before the field, unlike in setCardNO. The order has no effect,
         * since both steps only copy the argument.
         */
        public Params setCardID(String cardID) {
            if (!TextUtils.isEmpty(cardID)) mParamsMap.put("cardID", cardID);
            this.cardID = cardID;
            return this;
        }

        /**
         * The map key written is "hisPromorions", not the field name, so anything matching this
         * request by key must use that exact spelling. A null value is stored rather than skipped.
         */
        public Params setHisPromotions(String hisPromotions) {
            mParamsMap.put("hisPromorions", hisPromotions);
            this.hisPromotions = hisPromotions;
            return this;
        }

        /**
         * This setter and the remaining ones put the value with no empty check, so null or "" is
         * stored as given.
         */
        public Params setIsVipPrice(String isVipPrice) {
            this.isVipPrice = isVipPrice;
            mParamsMap.put("isVipPrice", isVipPrice);
            return this;
        }

        public Params setShopDiscountRate(String shopDiscountRate) {
            this.shopDiscountRate = shopDiscountRate;
            mParamsMap.put("shopDiscountRate", shopDiscountRate);
            return this;
        }

        public Params setDiscountRange(String discountRange) {
            mParamsMap.put("discountRange", discountRange);
            this.discountRange = discountRange;
            return this;
        }

        private Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        public Params setPromotionType(String promotionType) {
            this.promotionType = promotionType;
            mParamsMap.put("promotionType", promotionType);
            return this;
        }

        public Params setGiftPWDs(String giftPWDs) {
            this.giftPWDs = giftPWDs;
            mParamsMap.put("giftPWDs", giftPWDs);
            return this;
        }

        public Params setCurrItemKey(String currItemKey) {
            this.currItemKey = currItemKey;
            mParamsMap.put("currItemKey", currItemKey);
            return this;
        }

        /**
         * Source is fixed to PC here, and no setter in Params changes it. When isCloth is false,
         * FJZFlag is left out entirely.
         */
        public static Params forOrder(String orderKey, boolean isCloth) {
            Map<String, String> params = new HashMap<>();
            params.put("orderKey", orderKey);
            params.put("source", "PC");
            if (isCloth) {
                params.put("FJZFlag", "FJZ");
            }
            return new Params(params);
        }

    }
}
