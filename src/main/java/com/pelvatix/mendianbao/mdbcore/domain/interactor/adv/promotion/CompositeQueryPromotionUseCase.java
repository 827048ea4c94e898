/*
 * Queries the promotions that apply to an order, optionally saving the order's pending dishes
 * first. When Params carries save parameters, the order is saved through SubmitOrderParamsUtil and
 * the saved order is fed into the promotion query; otherwise the query runs alone with no order.
 * The query result is checked, mapped to promotion records and wrapped with the order, or null,
 * into a CompositeQueryPromotionResult.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.promotion;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util.SubmitOrderParamsUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2ModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit.SubmitOrderParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Params;

import io.reactivex.Observable;

public class CompositeQueryPromotionUseCase
        extends MdbUseCase<CompositeQueryPromotionResult, CompositeQueryPromotionUseCase.Params> {

    public CompositeQueryPromotionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CompositeQueryPromotionResult> buildUseCaseObservable(Params params) {
        if (params.mSubmitOrderParams != null) {
            return SubmitOrderParamsUtil.buildSubmitOrderObservable(mContext, params.mSubmitOrderParams)
                    .flatMap((OrderModel order) -> queryPromotion(params, order));
        } else {
            return queryPromotion(params, null);
        }
    }

    /**
     * order is null when no save step ran. When it is present, its key is passed to
     * mExecuteParams.orderKey before getParams() builds the request, and the same order is handed
     * to the response check and to the result.
     */
    private Observable<CompositeQueryPromotionResult> queryPromotion(Params params, OrderModel order) {
        if (order != null) {
            params.mExecuteParams.orderKey(order.getSaasOrderKey());
        }
        return mRepositoryFactory.getCloudRepository().promotionExecuteV2(params.mExecuteParams.getParams())
                .map(response -> Precondition.checkSuccessForOrderRequest(response, order))
                .map(ExecuteV2ModelMapper::transform)
                .map(records -> CompositeQueryPromotionResult.from(records, order));
    }

    public static class Params {
        private final SubmitOrderParams mSubmitOrderParams;
        private final ExecuteV2Params mExecuteParams;

        private Params(SubmitOrderParams submitOrderParams, ExecuteV2Params executeV2Params) {
            mSubmitOrderParams = submitOrderParams;
            mExecuteParams = executeV2Params;
        }

        /**
         * The order key given here is read at construction; queryPromotion passes the saved
         * order's key again when a save step ran.
         */
        public static Params forBillPromotion(OrderModel orderModel, boolean fjz) {
            SubmitOrderParams op = buildSubmitOrderParams(orderModel, fjz);

            ExecuteV2Params ep = new ExecuteV2Params.Builder()
                    .forBillPromotion()
                    .orderKey(orderModel.getSaasOrderKey())
                    .isFjz(fjz)
                    .build();
            return new Params(op, ep);
        }

        public static Params forFoodPromotion(OrderModel orderModel,
                                              String itemKey,
                                              boolean fjz) {
            SubmitOrderParams op = buildSubmitOrderParams(orderModel, fjz);

            ExecuteV2Params ep = new ExecuteV2Params.Builder()
                    .forFoodPromotion()
                    .orderKey(orderModel.getSaasOrderKey())
                    .currItemKey(itemKey)
                    .isFjz(fjz)
                    .build();
            return new Params(op, ep);
        }

        /**
         * Returns null when the order has no pending dishes, which makes buildUseCaseObservable
         * skip the save step. Page size -1 selects server printing and requests no print content.
         */
        private static SubmitOrderParams buildSubmitOrderParams(OrderModel orderModel, boolean fjz) {
            if (orderModel.hasPendingFood()) {
                return new SubmitOrderParams.Builder()
                        .forSave()
                        .orderJson(SubmitOrderParamsUtil.buildOrderJson(orderModel, -1, fjz))
                        .build();
            } else {
                return null;
            }
        }
    }
}
