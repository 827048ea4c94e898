/*
 * Chain step that stops submission when the order is flagged abnormal, and trims the order's
 * union-table list in two cases before passing control on. In fast mode it forwards at once
 * without any checks. It reads and changes the order held by the shop cart, so later links see the
 * cleared union tables.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

/**
 * 异常单检测处理类
 */
public class AberrantOrderVerifyHandler extends AbstractHandler {

    private final static String LOG_TAG  = AberrantOrderVerifyHandler.class.getSimpleName();

    @Override
    public void requestProgress(Context context, ShopCartManager shopCart) {
        Log.i(LOG_TAG, "requestProgress: 异常订单检测链");

        OrderModel order = shopCart.getOrder();
        boolean isFastMode = ShopInfoUtils.Params.isFastMode();
        String tableName = order.getTableName();
        // Fast mode skips every check here and hands straight to the next link.
        if (isFastMode) {
            mHandler.requestProgress(context, shopCart);
            return;
        }
        // 拦截异常单
        if (OrderAide.isAbnormalBillInDinner(order)){
            ToastUtil.showNegativeIconToast(context, "当前订单存在异常,请重新获取当前桌台最新订单信息后在执行落单操作");
            // Returning without calling mHandler ends the chain, so no later link runs.
            return;
        }
        // 拦截当桌台并台 同时取号主台
        if (OrderAide.hasLinkedTableInfoWithoutHost(tableName, order) && OrderAide.linkedTableInfoMerged(order)) {
            // Clears the list on the order itself, so later links and the submitted order carry no
            // union tables.
            order.getUnionTables().clear();
        }
        // 国际版支持一台一台一开 不支持一号多台
        if (ShopInfoUtils.Params.isInternationalServer() && OrderAide.hasLinkedTableInfoSingle(order)) {
            order.getUnionTables().clear();
        }
        mHandler.requestProgress(context, shopCart);
    }
}
