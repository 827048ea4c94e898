/*
 * Loads and resets the order check code for a CheckCodeView through two use cases from the app's
 * service. getOrderCheckCode runs the get-info use case and passes its result to the view.
 * setOrderCheckCode runs the set use case, and on success it calls getOrderCheckCode again, so a
 * refresh always ends in a fresh fetch. Both observers show loading on start, hide it on the final
 * result or on error, and hand errors to ErrorUtil.
 */
package com.pelvatix.diancaibao.v2.more.checkcode.presenter;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.more.checkcode.CheckCodeView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkcode.GetLocalServerInfoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkcode.SetOrderCheckCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.LocalServerInfoModel;

public class CheckCodePresenter extends BasePresenter<CheckCodeView> {

    private final GetLocalServerInfoUseCase mGetOrderCheckCodeUseCase;
    private final SetOrderCheckCodeUseCase mSetOrderCheckCodeUseCase;

    public CheckCodePresenter() {
        // Both use cases are created when the presenter is built, so destroy can dispose them
        // without a null check.
        mGetOrderCheckCodeUseCase = App.getMdbService().create(GetLocalServerInfoUseCase.class);
        mSetOrderCheckCodeUseCase = App.getMdbService().create(SetOrderCheckCodeUseCase.class);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Disposing the use cases stops pending results, so the observers do not call into a view
        // that has been destroyed.
        mGetOrderCheckCodeUseCase.dispose();
        mSetOrderCheckCodeUseCase.dispose();
    }

    public void getOrderCheckCode() {
        GetLocalServerInfoUseCase.Params params = GetLocalServerInfoUseCase.Params.buildParams();
        mGetOrderCheckCodeUseCase.execute(new OrderCheckCodeObservable(), params);
    }

    public void setOrderCheckCode() {
        // This use case is run with null params, so whatever it changes is not chosen here.
        mSetOrderCheckCodeUseCase.execute(new SetOrderCheckCodeObservable(), null);
    }

    private class OrderCheckCodeObservable extends DefaultObserver<LocalServerInfoModel> {

        @Override
        protected void onStart() {
            super.onStart();
            // Both observers read mView when their callbacks run, so the view must be set before
            // either use case executes.
            mView.showLoading();
        }

        @Override
        public void onNext(LocalServerInfoModel result) {
            super.onNext(result);
            // Loading is hidden before the view is told about success, which leaves the view free
            // to show its own UI, such as a toast, on top.
            mView.hideLoading();
            mView.getOrderCheckCodeSuccess(result);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private class SetOrderCheckCodeObservable extends DefaultObserver<LocalServerInfoModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(LocalServerInfoModel result) {
            super.onNext(result);
            // Loading is not hidden here; the chained fetch shows it again in its onStart and
            // hides it in onNext or onError, so the indicator covers both calls.
            getOrderCheckCode();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failed reset shows the error and does not fetch again, so the code on screen stays
            // as it was.
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
