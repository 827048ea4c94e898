/*
 * Applies a discount to an order through the cloud repository, taken from either a discount rule
 * or a member card. When the order still has pending or saved food, the order is submitted first.
 * The Builder collects the discount fields into one request map. Its build method decides whether
 * a submit request is needed and adds the order key and the FJZ flag. At run time the submit
 * response is written back into Params: its saasOrderKey overwrites the key in the discount map
 * and its model replaces mOrderCache. The discount step's success check and print-content copy
 * then read that cached model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.discount;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util.PlaceOrderUseCaseUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderDiscountSetModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CompositeOrderDiscountSetUseCase extends MdbUseCase<OrderModel, CompositeOrderDiscountSetUseCase.Params> {

    public CompositeOrderDiscountSetUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // The discount chain is assembled here but runs only when subscribed. Its lambdas read
        // params.mOrderCache as each item arrives, so they see a model stored by the submit step.
        CloudRepository mCloudRepository = mRepositoryFactory.getCloudRepository();
        Observable<OrderModel> orderDiscountSetObservable = mCloudRepository
                .orderDiscountSet(params.mOrderDiscountSetParams)
                .map(model -> Precondition.checkSuccessForOrderRequest(model, params.mOrderCache))
                .map(OrderDiscountSetModelMapper::transform)
                .map(orderModel -> PlaceOrderUseCaseUtil.insertPrintContent(params.mOrderCache, orderModel));

        // mSubmitParams is non-null only when build found pending or saved food. The submit result
        // is checked, mapped and stored into Params by doOnNext, then dropped by flatMap, so the
        // emitted OrderModel always comes from the discount request.
        if (params.mSubmitParams != null) {
            return mCloudRepository.submitOrder(params.mSubmitParams)
                    .map(Precondition::checkSuccess)
                    .map(SubmitOrderModelMapper::transform)
                    .doOnNext(orderModel -> updateSaasOrderKey(orderModel, params))
                    .flatMap(res -> orderDiscountSetObservable);
        }

        return orderDiscountSetObservable;
    }

    /**
     * Runs through doOnNext before flatMap switches to the discount call. It puts the submitted
     * order's key into the discount request map, replacing the key that build wrote.
     */
    private void updateSaasOrderKey(OrderModel orderModel, Params params) {
        params.mOrderDiscountSetParams.put("saasOrderKey", orderModel.getSaasOrderKey());
        // 更新缓存的OrderModel
        params.mOrderCache = orderModel;
    }

    public static class Params {

        private final Map<String, String> mSubmitParams;
        private final Map<String, String> mOrderDiscountSetParams;
        /**
         * Not final and not set by the constructor. It stays null unless updateSaasOrderKey ran
         * after a submit.
         */
        private OrderModel mOrderCache;

        private Params(Map<String, String> submitParams, Map<String, String> orderDiscountParams) {
            this.mSubmitParams = submitParams;
            this.mOrderDiscountSetParams = orderDiscountParams;
        }

        public static class Builder {

            private Map<String, String> mSubmitParams = null;
            /**
             * Shared by discountRule, memberCard, localPrint and build, and handed by reference to
             * the Params that build creates.
             */
            private final Map<String, String> mOrderDiscountSetParams = new HashMap<>();
            private boolean mFjz;

            private final OrderModel mOrder;

            public Builder(OrderModel order) {
                this.mOrder = order;
            }

            public Builder fjzFlag(boolean flag) {
                this.mFjz = flag;
                return this;
            }

            /**
             * Writes discountRange, discountRate, discountWayName, discountWayKey and isVipPrice,
             * the same keys memberCard writes, so whichever of the two is called last wins for
             * those keys. cardKey and cardNo from an earlier memberCard call stay in the map.
             */
            public Builder discountRule(DiscountRuleModel discountRuleModel) {
                mOrderDiscountSetParams.put("discountRange", discountRuleModel.getDiscountRange());
                mOrderDiscountSetParams.put("discountRate", ParamMapperUtil.mapBigDecimalStripZero(discountRuleModel.getDiscountRate()));
                mOrderDiscountSetParams.put("discountWayName", discountRuleModel.getDiscountWayName());
                mOrderDiscountSetParams.put("discountWayKey", discountRuleModel.getDiscountWayKey());
                mOrderDiscountSetParams.put("isVipPrice", ParamMapperUtil.mapBoolean(discountRuleModel.isVipPrice()));
                return this;
            }

            /**
             * Uses the fixed way key VIPCARD and the way name 会员优惠 instead of values from a rule,
             * and adds the card's cardKey and cardNo.
             */
            public Builder memberCard(MemberModel memberModel) {
                mOrderDiscountSetParams.put("discountRange", memberModel.getDiscountRange());
                mOrderDiscountSetParams.put("cardKey", memberModel.getCardKey());
                mOrderDiscountSetParams.put("discountRate", ParamMapperUtil.mapBigDecimalStripZero(memberModel.getDiscountRate()));
                mOrderDiscountSetParams.put("discountWayName", "会员优惠");
                mOrderDiscountSetParams.put("isVipPrice", ParamMapperUtil.mapBoolean(memberModel.isVIPPrice()));
                mOrderDiscountSetParams.put("discountWayKey", "VIPCARD");
                mOrderDiscountSetParams.put("cardNo", memberModel.getCardNo());
                return this;
            }

            /**
             * Call this before build so the submit step sees it: build reads "localPrint" back
             * from this map, and if it was never set, MapperUtil.mapBoolean receives null.
             */
            public Builder localPrint(boolean printArticle) {
                mOrderDiscountSetParams.put("localPrint", String.valueOf(printArticle));
                return this;
            }

            /**
             * The Params constructor stores this builder's map directly, so calling build twice
             * gives two Params that share one discount map. The saasOrderKey put here overrides
             * any earlier value.
             */
            public Params build() {
                if (mOrder.hasPendingAndSavedFood()) {
                    mSubmitParams = SubmitOrderUseCase.Params.forSubmit(mOrder, -1, mFjz, MapperUtil.mapBoolean(mOrderDiscountSetParams.get("localPrint"))).getParams();
                }

                mOrderDiscountSetParams.put("saasOrderKey", mOrder.getSaasOrderKey());
                if (mFjz) {
                    mOrderDiscountSetParams.put("FJZFlag", "FJZ");
                }

                return new Params(mSubmitParams, mOrderDiscountSetParams);
            }
        }

    }
}
