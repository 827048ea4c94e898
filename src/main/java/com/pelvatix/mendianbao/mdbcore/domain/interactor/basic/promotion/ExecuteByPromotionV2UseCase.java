/*
 * Executes a promotion on an order through the cloud repository's executeByPromotionV2 call. The
 * reply goes through Precondition.checkSuccess and OrderModelMapper, and the updated order is
 * returned. Every request field comes from an ExecuteByPromotionV2Params built inside one of the
 * Params factories; its getParams() output is what gets sent. The factories differ in which fields
 * they fill. Program data arrives either as ready text or as an ExecuteV2Model converted by
 * ExecuteV2RecordMapper, and some forms add an item key, a "PC" source, channel, card, voucher or
 * gift password fields.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2RecordMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotionv2.ExecuteByPromotionV2Params;

import io.reactivex.Observable;

public class ExecuteByPromotionV2UseCase extends MdbUseCase<OrderModel, ExecuteByPromotionV2UseCase.Params> {

    public ExecuteByPromotionV2UseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .executeByPromotionV2(params.mParams.getParams())
                .map(Precondition::checkSuccess)
                .map(data -> OrderModelMapper.transform(data.getData()));
    }

    public static class Params {

        private ExecuteByPromotionV2Params mParams;

        private Params(ExecuteByPromotionV2Params params) {
            mParams = params;
        }


        /**
         * Takes the program data as prepared text and targets one item through currItemKey. No
         * source is set, unlike the order-level forms below. Passing a null literal as the third
         * argument does not compile, because the String and ExecuteV2Model overloads would be
         * ambiguous.
         */
        public static Params forPromotion(String currItemKey, String orderKey, String programData, boolean isFjz) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .currItemKey(currItemKey)
                    .promotionProgramData(programData)
                    .isFjz(isFjz)
                    .build();
            return new Params(params);
        }

        /**
         * Fills the same fields as the text overload, but the program data comes from the model
         * through ExecuteV2RecordMapper.transform. The overload is chosen by the static type of
         * the third argument.
         */
        public static Params forPromotion(String currItemKey, String orderKey, ExecuteV2Model promotionExecuteParamModel, boolean isFjz) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .currItemKey(currItemKey)
                    .promotionProgramData(ExecuteV2RecordMapper.transform(promotionExecuteParamModel))
                    .isFjz(isFjz)
                    .build();
            return new Params(params);
        }

        /**
         * Order-level form with no item key; source is fixed to "PC".
         */
        public static Params forPromotion(String orderKey, String programData, boolean isFjz) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .promotionProgramData(programData)
                    .isFjz(isFjz)
                    .source("PC")
                    .build();
            return new Params(params);
        }

        /**
         * Member form: adds the customer voucher list text, the card ID and the CRM channel ID to
         * the order-level fields, with source "PC".
         */
        public static Params forMemberPromotion(String orderKey, String programData, String crmChannelID,
                String customerVoucherLst, String cardID, boolean isFjz) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .promotionProgramData(programData)
                    .customerVoucherLst(customerVoucherLst)
                    .isFjz(isFjz)
                    .source("PC")
                    .cardID(cardID)
                    .crmChannelID(crmChannelID)
                    .build();
            return new Params(params);
        }

        /**
         * Gift password form: the passwords string goes into giftPWDs, and the channel ID is read
         * from the model itself rather than passed in.
         */
        public static Params forPromotion(ExecuteV2Model promotionExecuteParamModel, String pwds, String orderKey,
                boolean isFjz) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .giftPWDs(pwds)
                    .promotionProgramData(ExecuteV2RecordMapper.transform(promotionExecuteParamModel))
                    .isFjz(isFjz)
                    .source("PC")
                    .crmChannelID(promotionExecuteParamModel.getCrmChannelId())
                    .build();
            return new Params(params);
        }

        /**
         * Same as the gift password form, plus fixed third-party fields: isThirdCallOrder "2" and
         * a fixed channel name. crmChannelID is set twice, first from the model and then to "1".
         */
        public static Params forDouYinPromotion(ExecuteV2Model promotionExecuteParamModel, String pwds, String orderKey,
                boolean isFjz) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .giftPWDs(pwds)
                    .promotionProgramData(ExecuteV2RecordMapper.transform(promotionExecuteParamModel))
                    .isFjz(isFjz)
                    .source("PC")
                    .crmChannelID(promotionExecuteParamModel.getCrmChannelId())
                    .isThirdCallOrder("2")
                    .crmChannelID("1")
                    .thirdChannelName("DOUYIN_UNKNOWN")
                    .build();
            return new Params(params);
        }

        /**
         * Minimal model form: only orderKey, the mapped program data and isFjz. There is no item
         * key and no source.
         */
        public static Params forPromotion(String orderKey, ExecuteV2Model promotionExecuteParamModel, boolean isFjz) {
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .promotionProgramData(ExecuteV2RecordMapper.transform(promotionExecuteParamModel))
                    .isFjz(isFjz)
                    .build();
            return new Params(params);
        }

        /**
         * 团购券营销执行专用
         */
        public static Params forVoucher(String orderKey, ExecuteV2Model promotionExecuteParamModel, int groupVoucherCount, boolean isFjz) {
            // The voucher count is converted from int to text, so 2 becomes "2". No group voucher
            // ID is set, unlike in forCoupon.
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .groupVoucherCount(String.valueOf(groupVoucherCount))
                    .promotionProgramData(ExecuteV2RecordMapper.transform(promotionExecuteParamModel))
                    .isFjz(isFjz)
                    .build();
            return new Params(params);
        }

        /**
         * 团购券营销执行专用
         */
        public static Params forCoupon(String orderKey, ExecuteV2Model promotionExecuteParamModel, String groupVoucherCount,
                String groupVoucherID, boolean isFjz) {
            // Takes the count already as text and adds groupVoucherID. Both are passed to the
            // builder unchanged.
            ExecuteByPromotionV2Params params = new ExecuteByPromotionV2Params.Builder()
                    .orderKey(orderKey)
                    .groupVoucherCount(groupVoucherCount)
                    .groupVoucherID(groupVoucherID)
                    .promotionProgramData(ExecuteV2RecordMapper.transform(promotionExecuteParamModel))
                    .isFjz(isFjz)
                    .build();
            return new Params(params);
        }
    }
}
