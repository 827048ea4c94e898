/*
 * Connects ChuanView to four use cases created from App.getMdbService(). Each public method starts
 * one use case with its own params and a new observer. Every observer shows loading on start,
 * hides it on a value or an error, and passes results to the view or errors to ErrorUtil. The
 * three fetch methods share mFoodLstUseCase and FoodLstObserver, so the new, patch and confirm
 * lists all reach renderFoodLst. destroy() disposes all four use cases after the base cleanup.
 */
package com.pelvatix.diancaibao.v2.chuanchuan.presenter;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.chuanchuan.ChuanView;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.inventory.CatchFoodLstUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.inventory.CheckFinishUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.inventory.FoodLstUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.inventory.FoodOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.inventory.FoodModel;

import java.util.List;

public class ChuanPresenter extends BasePresenter<ChuanView> {
    private static final String TAG = ChuanPresenter.class.getSimpleName();

    /**
     * Each presenter creates its own four use case instances when it is constructed.
     */
    private FoodLstUseCase mFoodLstUseCase = App.getMdbService().create(FoodLstUseCase.class);
    private CatchFoodLstUseCase mCatchFoodLstUseCase = App.getMdbService().create(CatchFoodLstUseCase.class);
    private CheckFinishUseCase mCheckFinishUseCase = App.getMdbService().create(CheckFinishUseCase.class);
    private FoodOperationUseCase mFoodOperationUseCase = App.getMdbService().create(FoodOperationUseCase.class);

    public ChuanPresenter() {
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then each use case is disposed, which cancels any work still
        // running.
        super.destroy();

        mFoodLstUseCase.dispose();
        mCatchFoodLstUseCase.dispose();
        mCheckFinishUseCase.dispose();
        mFoodOperationUseCase.dispose();
    }

    /**
     * 拉取菜品列表-新下菜
     */
    public void fetchFoodIn() {
        // The fetch methods differ only in the Params factory they use.
        mFoodLstUseCase.execute(new FoodLstObserver(), FoodLstUseCase.Params.forFoodIn());
    }

    /**
     * 拉取菜品列表-补发
     */
    public void fetchFoodPatch() {
        mFoodLstUseCase.execute(new FoodLstObserver(), FoodLstUseCase.Params.forFoodPatch());
    }

    /**
     * 拉取菜品列表-确认
     */
    public void fetchFoodConfirm() {
        mFoodLstUseCase.execute(new FoodLstObserver(), FoodLstUseCase.Params.forFoodConfirm());
    }

    /**
     * 拉取菜品列表-缓存
     */
    public void fetchCacheFoodLst() {
        // Uses a separate use case, and its result goes to renderCacheFoodLst rather than
        // renderFoodLst.
        mCatchFoodLstUseCase.execute(new CacheLstObserver(), CatchFoodLstUseCase.Params.forEmpty());
    }

    /**
     * 确认并打印
     */
    public void confirm() {
        mCheckFinishUseCase.execute(new ConfirmObserver(), CheckFinishUseCase.Params.forCheckFinish58());
    }

    /**
     * 提交菜品操作
     *
     * @param foodLst
     * @param installation
     */
    public void foodOperating(List<FoodModel> foodLst, String installation) {
        // The list and the installation string are passed unchanged to the submit params.
        mFoodOperationUseCase.execute(new FoodOperatingObserver(), FoodOperationUseCase.Params.forSubmit(foodLst, installation));
    }

    /**
     * Success is handled in onComplete, not onNext, so the emitted Boolean is ignored. The view's
     * success handler runs only once the stream completes.
     */
    private class FoodOperatingObserver extends DefaultObserver<Boolean> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.handleFoodOperationSuccess();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * The string emitted by the check-finish use case is handed to the PrintManager singleton,
     * after loading is hidden.
     */
    private class ConfirmObserver extends DefaultObserver<String> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(String currNo) {
            super.onNext(currNo);
            mView.hideLoading();
            PrintManager.getInstance().print(currNo);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Like the other observers, it calls mView from the enclosing presenter, so the callbacks
     * assume a view is attached.
     */
    private class CacheLstObserver extends DefaultObserver<List<FoodModel>> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(List<FoodModel> foodLst) {
            super.onNext(foodLst);
            mView.hideLoading();
            mView.renderCacheFoodLst(foodLst);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private class FoodLstObserver extends DefaultObserver<List<FoodModel>> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(List<FoodModel> foodLst) {
            super.onNext(foodLst);
            mView.hideLoading();
            mView.renderFoodLst(foodLst);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
