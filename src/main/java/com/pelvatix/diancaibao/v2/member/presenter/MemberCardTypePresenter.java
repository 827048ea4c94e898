/*
 * Loads the active member card types for the current shop and hands them to MemberCardTypeView. A
 * loading indicator is shown from the start of the request until the result or an error arrives.
 * init is the only public entry point. destroy disposes the single use case after the base
 * teardown.
 */
package com.pelvatix.diancaibao.v2.member.presenter;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.member.ui.MemberCardTypeView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetCardTypeParamsUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsModel;

public class MemberCardTypePresenter extends BasePresenter<MemberCardTypeView> {
    private GetCardTypeParamsUseCase mGetCardTypeParamsUseCase;

    public MemberCardTypePresenter() {
        mGetCardTypeParamsUseCase = App.getMdbService().create(GetCardTypeParamsUseCase.class);
    }

    @Override
    public void destroy() {
        super.destroy();

        mGetCardTypeParamsUseCase.dispose();
    }


    /**
     * Each call sends a new request; the presenter keeps no copy of the result.
     */
    public void init() {
        fetchCardParams();
    }

    /**
     * 获取会员卡类型参数
     */
    private void fetchCardParams() {
        // The shop ID is read from App's config at call time, so the request uses whichever shop
        // is configured when init runs.
        GetCardTypeParamsUseCase.Params params = new GetCardTypeParamsUseCase.Params.Builder()
                .needCardLevel("1")
                .shopIDs(App.getMdbConfig().getShopInfo().getShopId())
                .isActive("1")
                .build();
        mGetCardTypeParamsUseCase.execute(new MemberParamsObservable(), params);
    }

    private final class MemberParamsObservable extends DefaultObserver<CardTypeParamsModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(CardTypeParamsModel model) {
            super.onNext(model);
            // The view renders the model before loading is hidden. On error, loading is hidden
            // before the ErrorUtil dialog appears.
            mView.renderMemberCardType(model);
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
