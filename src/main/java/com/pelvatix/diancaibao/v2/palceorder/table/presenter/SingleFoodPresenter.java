/*
 * Runs single-dish actions on an order, such as urging, marking dishes done, returning, freeing,
 * repricing, splitting, quantity changes and call-later handling. It builds FoodOperationUseCase
 * parameters or saves through SubmitOrderUseCase. Results come back through two private observers
 * that keep the shared OrderStoreV2 order in step with the result and hand the order to the view.
 * Every action except the two finishFoodLifeCycle overloads replaces the stored order with the
 * returned one. Those two set a flag on their observer so it edits the stored order locally
 * instead.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.presenter;

import android.text.TextUtils;
import android.util.Pair;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.SingleFoodView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.CheckRightUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.foodoperation.FoodOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.math.BigDecimal;
import java.util.List;

public class SingleFoodPresenter extends BasePresenter<SingleFoodView> {
    private final SubmitOrderUseCase mSubmitOrderUseCase;
    private final FoodOperationUseCase mFoodOperationUseCase;
    private final CheckRightUseCase checkRightUseCase;

    /**
     * isHc and itemKey change only through setHc, called before execute. A new observer is created
     * for every call, so one call's flag never carries over to another.
     */
    private final class OrderObserver extends DefaultObserver<OrderModel> {
        private boolean isHc = false;
        private String itemKey;

        public void setHc(String itemKey, boolean hc) {
            isHc = hc;
            this.itemKey = itemKey;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            // In this mode the returned order is ignored. The first stored dish whose item key
            // matches gets make status 3, and the stored order is reported; if no key matches, it
            // is reported unchanged.
            if (isHc) {
                OrderModel mOrderModel = OrderStoreV2.getInstance().getOrder();
                for (OrderFoodModel comboFood : mOrderModel.getFoodList()) {
                    if (comboFood.getItemKey().equals(itemKey)) {
                        comboFood.setMakeStatus(3);
                        break;
                    }
                }
                mView.operateSuccess(mOrderModel);
            } else {
                // Otherwise the returned order becomes the shared order before the view sees it.
                OrderStoreV2.getInstance().setOrder(orderModel);
                mView.operateSuccess(orderModel);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private class SubmitOrderObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel order) {
            super.onNext(order);
            mView.hideLoading();
            mView.operateSuccess(order);
            // operateSuccess runs before the store is updated, so during that call OrderStoreV2
            // still holds the previous order.
            OrderStoreV2.getInstance().setOrder(order);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    public SingleFoodPresenter() {
        mSubmitOrderUseCase = App.getMdbService().create(SubmitOrderUseCase.class);
        mFoodOperationUseCase = App.getMdbService().create(FoodOperationUseCase.class);
        checkRightUseCase = App.getMdbService().create(CheckRightUseCase.class);
    }

    @Override
    public void destroy() {
        super.destroy();
        mSubmitOrderUseCase.dispose();
        mFoodOperationUseCase.dispose();
    }

    /**
     * The returned order replaces the shared order through a plain OrderObserver.
     */
    public void urging(OrderModel orderModel, OrderFoodModel orderFoodModel, boolean fjz) {
        FoodOperationUseCase.Params params = new FoodOperationUseCase
                .Params.Builder(orderModel)
                .urging(orderFoodModel)
                .fjzFlag(fjz)
                .build();
        mFoodOperationUseCase.execute(new OrderObserver(), params);
    }

    /**
     * 划菜
     */
    public void finishFoodLifeCycle(OrderModel orderModel, OrderFoodModel orderFoodModel, boolean fjz) {
        FoodOperationUseCase.Params params = new FoodOperationUseCase
                .Params.Builder(orderModel)
                .finishFoodLifeCycle(orderFoodModel)
                .fjzFlag(fjz)
                .build();
        // Giving the observer this dish's key makes the result update only that dish's make status
        // in the stored order.
        OrderObserver orderObserver = new OrderObserver();
        orderObserver.setHc(orderFoodModel.getItemKey(), true);
        mFoodOperationUseCase.execute(orderObserver, params);
    }

    /**
     * Overload for several dishes. The separate itemKey, not the list, picks the stored dish that
     * gets the local status change, so only one dish is updated in the store even when several are
     * sent.
     */
    public void finishFoodLifeCycle(OrderModel orderModel, String itemKey, List<OrderFoodModel> orderFoodModel, boolean fjz) {
        FoodOperationUseCase.Params params = new FoodOperationUseCase
                .Params.Builder(orderModel)
                .finishFoodLifeCycle(orderFoodModel)
                .fjzFlag(fjz)
                .build();
        OrderObserver orderObserver = new OrderObserver();
        orderObserver.setHc(itemKey, true);
        mFoodOperationUseCase.execute(orderObserver, params);
    }


    /**
     * 退菜
     */
    public void reject(OrderModel orderModel, List<OrderFoodModel> orderFoodModels, String reason, boolean fjz, Pair<String, String> empCodeAndPWD) {
        FoodOperationUseCase.Params params = new FoodOperationUseCase
                .Params.Builder(orderModel)
                .reject(orderFoodModels, reason)
                .fjzFlag(fjz)
                .build();
        // Credentials are attached only when a pair is given: first is the employee code, second
        // is the password.
        if (empCodeAndPWD != null) {
            params.setEmpCode(empCodeAndPWD.first);
            params.setEmpPWD(empCodeAndPWD.second);
        }
        mFoodOperationUseCase.execute(new OrderObserver(), params);
    }

    /**
     * 删除菜品后保存订单
     */
    public void removeFood(OrderModel orderModel, boolean fjz) {
        // Saves rather than submits. The front printer's page size and enabled state are read from
        // PrintManager at call time.
        SubmitOrderUseCase.Params params = SubmitOrderUseCase.Params.forSave(orderModel, PrintManager.getInstance().getSelectedFrontPrinterPageSize(), fjz, PrintManager.getInstance().isFrontPrinterEnabled());
        mSubmitOrderUseCase.execute(new SubmitOrderObserver(), params);
    }

    /**
     * 免单个菜品
     */
    public void foodFree(OrderModel orderModel, OrderFoodModel orderFoodModels, BigDecimal price, String reason, boolean fjz) {
        FoodOperationUseCase.Params params = new FoodOperationUseCase
                .Params.Builder(orderModel)
                .free(orderFoodModels, price, reason)
                .fjzFlag(fjz)
                .build();
        mFoodOperationUseCase.execute(new OrderObserver(), params);
    }

    /**
     * 免菜
     */
    public void foodFree(List<OrderFoodModel> orderFoodModels, OrderModel orderModel) {
        // Overload with no price or reason; fjz is always false here.
        mFoodOperationUseCase.execute(new OrderObserver(), new FoodOperationUseCase
                .Params.Builder(orderModel)
                .free(orderFoodModels)
                .fjzFlag(false).build());
    }

    /**
     * 消免
     */
    public void cancelFoodFree(OrderModel orderModel, OrderFoodModel orderFoodModel, boolean fjz) {
        FoodOperationUseCase.Params params = new FoodOperationUseCase
                .Params.Builder(orderModel)
                .cancelFree(orderFoodModel)
                .fjzFlag(fjz)
                .build();
        mFoodOperationUseCase.execute(new OrderObserver(), params);
    }

    /**
     * 调价
     */
    public void modifyPrice(OrderModel orderModel, OrderFoodModel orderFoodModel, BigDecimal price, String reason, boolean fjz, String empCode, String pwd) {
        FoodOperationUseCase.Params params = new FoodOperationUseCase
                .Params.Builder(orderModel)
                .modifyPrice(orderFoodModel, price, reason)
                .fjzFlag(fjz)
                .build();
        // Code and password are attached only when an employee code is given. TextUtils.isEmpty
        // treats null as empty, so a password given alone is dropped.
        if (!TextUtils.isEmpty(empCode)) {
            params.setEmpCode(empCode).setEmpPWD(pwd);
        }
        mFoodOperationUseCase.execute(new OrderObserver(), params);
    }

    /**
     * 分菜
     */
    public void splitFood(OrderModel orderModel, OrderFoodModel orderFoodModel, boolean fjz) {
        FoodOperationUseCase.Params params = new FoodOperationUseCase
                .Params.Builder(orderModel)
                .splitFood(orderFoodModel)
                .fjzFlag(fjz)
                .build();
        mFoodOperationUseCase.execute(new OrderObserver(), params);
    }

    /**
     * 修改数量
     */
    public void confirmOrderNum(OrderModel orderModel, OrderFoodModel orderFoodModel, BigDecimal orderNum, BigDecimal dishWeight, boolean fjz) {
        FoodOperationUseCase.Params params = new FoodOperationUseCase
                .Params.Builder(orderModel)
                .confirmQuantity(orderFoodModel, orderNum, dishWeight)
                .fjzFlag(fjz)
                .build();
        mFoodOperationUseCase.execute(new OrderObserver(), params);
    }

    /**
     * 叫菜
     */
    public void callFood(OrderModel orderModel, List<OrderFoodModel> orderFoodModel) {
        // fjz is read from the shared store rather than passed in, as in submittedWait.
        mFoodOperationUseCase.execute(new OrderObserver(), new FoodOperationUseCase
                .Params.Builder(orderModel)
                .callFood(orderFoodModel)
                .fjzFlag(OrderStoreV2.getInstance().isFjz())
                .build());
    }

    /**
     * 提交待叫菜品
     */
    public void submittedWait(OrderModel orderModel, List<OrderFoodModel> orderFoodModel) {
        FoodOperationUseCase.Params params = new FoodOperationUseCase
                .Params.Builder(orderModel)
                .submittedWaitFood(orderFoodModel)
                .fjzFlag(OrderStoreV2.getInstance().isFjz())
                .build();
        mFoodOperationUseCase.execute(new OrderObserver(), params);

    }

    /**
     * 保存待叫状态
     */
    public void updateWaitCall(OrderModel orderModel, List<OrderFoodModel> orderFoodModel) {
        // The order's own food list is emptied and refilled with the given dishes in place, so the
        // caller's orderModel is changed. The save then uses page size 0 with both flags false,
        // and OrderObserver puts the saved order into the shared store.
        orderModel.getFoodList().clear();
        orderModel.getFoodList().addAll(orderFoodModel);
        SubmitOrderUseCase.Params params = SubmitOrderUseCase.Params.forSave(orderModel, 0, false, false);
        mSubmitOrderUseCase.execute(new OrderObserver(), params);
    }

}
