/*
 * Cancels one promotion on an order and returns the updated order. The promotion is located either
 * by a pay item ID or by the current food item key. Params wraps a CancelPromotionV2Params made by
 * one of two factories. buildUseCaseObservable sends that object's getParams() output to the cloud
 * repository, passes the reply through Precondition.checkSuccess and maps its data with
 * OrderModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.cancelpromotionv2.CancelPromotionV2Params;

import io.reactivex.Observable;

public class CancelPromotionV2UseCase extends MdbUseCase<OrderModel, CancelPromotionV2UseCase.Params> {

    public CancelPromotionV2UseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .cancelPromotionV2(params.mParams.getParams())
                .map(Precondition::checkSuccess)
                .map(data -> OrderModelMapper.transform(data.getData()));
    }

    public static class Params {

        private CancelPromotionV2Params mParams;

        private Params(CancelPromotionV2Params params) {
            mParams = params;
        }

        /**
         * Sets payItemID and leaves currFoodItemKey unset. The two factories differ only in which
         * of these two locators they fill.
         */
        public static Params forOrderPromotion(String orderKey, String promotionID, String payItemID, boolean isFjz) {

            CancelPromotionV2Params params = new CancelPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .promotionID(promotionID)
                    .payItemID(payItemID)
                    .isFjz(isFjz)
                    .build();
            return new Params(params);
        }

        /**
         * Sets currFoodItemKey instead of payItemID. orderKey, promotionID and isFjz go through
         * the same builder calls as in forOrderPromotion.
         */
        public static Params forFoodPromotion(final String orderKey, final String currFoodItemKey,
                final String promotionID, boolean isFjz) {

            CancelPromotionV2Params params = new CancelPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .currFoodItemKey(currFoodItemKey)
                    .promotionID(promotionID)
                    .isFjz(isFjz)
                    .build();
            return new Params(params);

        }
    }
}
