/*
 * Callbacks through which checkout logic reports food-level promotion results to the screen:
 * refreshed or submitted orders, the executed promotions with their integral text and total
 * amount, and the success of applying or cancelling a promotion.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.math.BigDecimal;
import java.util.List;

/**
 * @desc 当前账单商品级别优惠View接口
 */
public interface CurrentFoodPromotionView extends BaseView {

    void submitOrder(OrderModel order);

    void flushOrder(OrderModel orderModel);

    void handleRequestPromotionSucceed(List<ExecuteV2Model> items, String integralText, BigDecimal totalPromotionAmount);

    void handleFoodPromotionSucceed(OrderModel successModel);

    void handleCancelPromotionSucceed();

    Context getContext();
}
