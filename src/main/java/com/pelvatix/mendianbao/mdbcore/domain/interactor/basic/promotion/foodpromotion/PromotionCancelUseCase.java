/*
 * Cancels one promotion on an order through the cloud repository and returns the updated order.
 * Params.forOrder builds the request map from the order key, the promotion ID and an optional FJZ
 * flag, and setCurrFoodItemKey may add one more key. The reply is checked with
 * Precondition.checkSuccess before its getData payload goes through OrderModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.foodpromotion;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PromotionCancelUseCase extends MdbUseCase<OrderModel, PromotionCancelUseCase.Params> {

    public PromotionCancelUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        return this.mRepositoryFactory.getCloudRepository()
                .cancelPromotion(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(data -> OrderModelMapper.transform(data.getData()));


    }

    public static final class Params {

        private final Map<String, String> mParamsMap;
        private String currFoodItemKey;


        private Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        /**
         * Writes the key even for null or empty values, so a null item key becomes a null map
         * entry rather than leaving the key out.
         */
        public Params setCurrFoodItemKey(String currFoodItemKey) {
            this.currFoodItemKey = currFoodItemKey;
            mParamsMap.put("currFoodItemKey", currFoodItemKey);
            return this;
        }

        public static Params forOrder(String orderKey, String promotionID, boolean isCloth) {
            Map<String, String> params = new HashMap<>();
            params.put("orderKey", orderKey);
            params.put("promotionID", promotionID);
            // With isCloth false, the FJZFlag key is absent rather than set to some other value.
            if (isCloth) {
                params.put("FJZFlag", "FJZ");
            }
            return new Params(params);
        }

    }
}
