/*
 * Chain step that, outside fast mode and for order sources 1 to 3, submits the order held by
 * OrderStoreV2 with its food list cleared. It waits for the server's reply, stores the returned
 * order and only then continues the chain. The union tables captured from the cart before
 * submitting are put back onto the returned order. A loading dialog opens in the observer's
 * onStart and closes on success or error. An error ends the chain, while other sources and fast
 * mode forward at once.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.UnionTablesModel;

import java.util.List;

/**
 * 待合单链校验
 */
public class DHDOrderHandler extends AbstractHandler {

    private final static String LOG_TAG = DHDOrderHandler.class.getSimpleName();

    /**
     * Read once when the handler is built, so a later mode change does not affect this instance.
     */
    private final boolean isFastMode = ShopInfoUtils.Params.isFastMode();
    private LoadingDialog mLoadingDialog;
    private SubmitOrderUseCase mSubmitOrderUseCase;

    public DHDOrderHandler() {
        if (!isFastMode) {
            // The use case is created only outside fast mode, and the same field keeps
            // requestProgress from reaching submitEmptyOrder in fast mode.
            mSubmitOrderUseCase = App.getMdbService().create(SubmitOrderUseCase.class);
        }
    }

    /**
     * Holds the cart order's union tables from the latest requestProgress so onNext can restore
     * them on the returned order.
     */
    private List<UnionTablesModel> chooseUnionTables;

    @Override
    public void requestProgress(Context context, ShopCartManager shopCart) {
        if (isFastMode) {
            mHandler.requestProgress(context, shopCart);
            return;
        }
        // Source and union tables come from the singleton cart, not from the shopCart argument.
        ShopCartManager cartManager = ShopCartManager.getInstance();
        int orderSource = cartManager.getOrderSource();
        chooseUnionTables = cartManager.getOrder().getUnionTables();
        Log.i(LOG_TAG, "requestProgress: 待合单检测链 订单来源类型 : " + orderSource);
        // 订单来源 1~3 时先提交空单进行合单处理
        if (orderSource > 0 && orderSource < 4) {
            submitEmptyOrder(context,shopCart);
        } else {
            mHandler.requestProgress(context, shopCart);
        }
    }

    private void submitEmptyOrder(Context context, ShopCartManager shopCart) {
        OrderModel order = OrderStoreV2.getInstance().getOrder();
        // Empties the foods on the stored order itself before it is submitted.
        order.getFoodList().clear();
        // 国际版支持一台一台一开 不支持一号多台
        if (ShopInfoUtils.Params.isInternationalServer() && OrderAide.hasLinkedTableInfoSingle(order)) {
            order.getUnionTables().clear();
        }
        //将订单内的菜品清空，进行合单处理
        Log.i(LOG_TAG, "submitEmptyOrder: ");
        mSubmitOrderUseCase.execute(new EmptyOrderObserver(context,shopCart), SubmitOrderUseCase.Params.forSave(order,0,false,false));
    }

    private final class EmptyOrderObserver extends DefaultObserver<OrderModel> {

        private final Context context;
        private final ShopCartManager shopCart;

        public EmptyOrderObserver(Context context, ShopCartManager shopCart) {
            this.context = context;
            this.shopCart = shopCart;
        }

        @Override
        protected void onStart() {
            super.onStart();
            showNotifyDHDDialog(context);
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            hiddenLoading();
            // When a list was captured, it replaces the union tables on the server's returned
            // order.
            if (chooseUnionTables != null) {
                orderModel.setUnionTables(chooseUnionTables);
            }
            OrderStoreV2.getInstance().updateOrder(orderModel);
            Log.i(LOG_TAG, "onNext:  确认订单数据处理完成");
            mHandler.requestProgress(context, shopCart);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(context, e);
            // There is no mHandler call here, so a failed submission ends the chain once the error
            // is reported.
            hiddenLoading();
        }
    }

    private void showNotifyDHDDialog(Context context) {
        mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.setMessage("正在处理确认订单数据");
        mLoadingDialog.show();
    }

    private void hiddenLoading() {
        // Relies on onStart having already created mLoadingDialog.
        mLoadingDialog.dismiss();
    }
}
