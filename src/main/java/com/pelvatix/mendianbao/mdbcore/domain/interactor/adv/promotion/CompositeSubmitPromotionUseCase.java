/*
 * Saves an order, applies chosen promotions to it on the server and, outside save mode, also
 * submits the resulting order. Both modes start by saving with the payload built without promotion
 * dishes, then call the execute-by-promotion endpoint for the order and map its data to an
 * OrderModel. Submit mode then builds a new submit payload from that returned order, this time
 * including promotion dishes, and posts it. Params holds the prebuilt save and execute parameters,
 * fixed at creation, plus the fjz flag needed for the later submit.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.promotion;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util.SubmitOrderParamsUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2RecordMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit.SubmitOrderParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotionv2.ExecuteByPromotionV2Params;

import io.reactivex.Observable;

import java.util.List;

/**
 * Params 的 isSaveMode 为 true 时，先保存订单再执行营销；
 * 为 false 时，执行营销后还会提交订单
 */
public class CompositeSubmitPromotionUseCase extends MdbUseCase<OrderModel, CompositeSubmitPromotionUseCase.Params> {

    private static final String TAG = CompositeSubmitPromotionUseCase.class.getSimpleName();

    public CompositeSubmitPromotionUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        if (params.isSaveMode) {
            return SubmitOrderParamsUtil.buildSubmitOrderObservable(mContext, params.mSubmitOrderParams)
                    .flatMap(order -> executeByPromotion(order, params));
        } else {
            return SubmitOrderParamsUtil.buildSubmitOrderObservable(mContext, params.mSubmitOrderParams)
                    .flatMap(order -> executeByPromotion(order, params))
                    .flatMap(order -> submitOrder(order, params.fjz));
        }
    }

    /**
     * Both the orderKey check and the request read getParams(). When the key is empty or absent it
     * is taken from the saved order; otherwise the key given at creation is kept.
     */
    private Observable<OrderModel> executeByPromotion(OrderModel orderModel,
                                                      Params params) {
        if (TextUtils.isEmpty((CharSequence) params.mExecuteParams.getParams().get("orderKey"))) {
            params.mExecuteParams.getParams().put("orderKey", orderModel.getSaasOrderKey());
        }
        return mRepositoryFactory.getCloudRepository().executeByPromotionV2(params.mExecuteParams.getParams())
                .map(Precondition::checkSuccess)
                .map(response -> OrderModelMapper.transform(response.getData()));
    }

    /**
     * Builds its payload from the order returned by the promotion step, not the one given to
     * Params, using buildOrderJson, so promotion dishes are included and the submit action is
     * used.
     */
    private Observable<OrderModel> submitOrder(OrderModel orderModel, boolean fjz) {
        SubmitOrderParams params = Params.buildSubmitOrderParams(orderModel, fjz);
        return mRepositoryFactory.getCloudRepository().submitOrder(params.getParams())
                .map(Precondition::checkSuccess)
                .map(SubmitOrderModelMapper::transform);
    }

    public static class Params {

        private final boolean isSaveMode;

        private final SubmitOrderParams mSubmitOrderParams;

        private final ExecuteByPromotionV2Params mExecuteParams;
        private ExecuteV2Model executeV2Model;
        /**
         * fjz is set by forFoodPromotion after construction; Params made through the public
         * constructor keep false, which submitOrder then passes on.
         */
        private boolean fjz;

        public Params(boolean isSaveMode, SubmitOrderParams mSubmitOrderParams, ExecuteByPromotionV2Params mExecuteParams) {
            this.isSaveMode = isSaveMode;
            this.mSubmitOrderParams = mSubmitOrderParams;
            this.mExecuteParams = mExecuteParams;
        }

        public static Params forFoodPromotion(OrderModel order,
                                              List<ExecuteV2Model> promotions,
                                              boolean fjz,
                                              boolean isSaveMode) {
            // The save step drops promotion dishes through buildOrderJsonWithoutPromotion, and the
            // execute step then applies the given promotions to the saved order.
            SubmitOrderParams op = buildSaveOrderParams(order, fjz);
            ExecuteByPromotionV2Params ep = buildPromotionParams(order.getSaasOrderKey(), promotions, fjz);
            Params p = new Params(isSaveMode, op, ep);
            p.fjz = fjz;
            return p;
        }

        private static SubmitOrderParams buildSaveOrderParams(OrderModel orderModel, boolean fjz) {
            return new SubmitOrderParams.Builder()
                    .forSave()
                    .orderJson(SubmitOrderParamsUtil.buildOrderJsonWithoutPromotion(orderModel, -1, fjz))
                    .build();
        }

        /**
         * Both payload builders pass page size -1, so neither asks for print content back and both
         * select server printing.
         */
        private static SubmitOrderParams buildSubmitOrderParams(OrderModel orderModel, boolean fjz) {
            return new SubmitOrderParams.Builder()
                    .forSubmit()
                    .orderJson(SubmitOrderParamsUtil.buildOrderJson(orderModel, -1, fjz))
                    .build();
        }


        /**
         * Promotions are converted to request records by ExecuteV2RecordMapper. orderKey may be
         * null or empty here, in which case executeByPromotion fills it from the saved order.
         */
        private static ExecuteByPromotionV2Params buildPromotionParams(String orderKey,
                                                                       List<ExecuteV2Model> promotions,
                                                                       boolean fjz) {
            return new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .promotionProgramDataLst(ExecuteV2RecordMapper.transform(promotions))
                    .isFjz(fjz)
                    .build();
        }

    }
}
