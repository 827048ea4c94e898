/*
 * Loads one page of member card transaction records, filtered by card type, a card number or
 * mobile keyword, and a date range, and hands that page's records to the view. getTransDetail
 * builds the request, and MemberTransDetailObservable shows loading around it and routes errors
 * through ErrorUtil. destroy disposes the use case.
 */
package com.pelvatix.diancaibao.v2.member.presenter;

import androidx.core.util.Pair;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.member.ui.MemberTransDetailView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.MemberTransDetailUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailModel;

import org.jetbrains.annotations.NotNull;

public class MemberTransDetailPresenter extends BasePresenter<MemberTransDetailView> {

    /**
     * Fixed page size sent as "20" with every request; only pageNum changes between calls.
     */
    private static final int PAGE_SIZE = 20;
    private MemberTransDetailUseCase mMemberTransDetailUseCase = App.getMdbService().create(MemberTransDetailUseCase.class);

    @Override
    public void destroy() {
        super.destroy();
        mMemberTransDetailUseCase.dispose();
    }

    /**
     * timeRange.first is sent as the start date and timeRange.second as the end date, unchanged.
     * includeOnline is fixed at "0", and pageNum becomes a string, so 2 is sent as "2".
     */
    public void getTransDetail(int pageNum, String cardTypeID, String cardNoORMobile, Pair<String, String> timeRange) {
        MemberTransDetailUseCase.Params params = new MemberTransDetailUseCase.Params.Builder()
                .cardTypeID(cardTypeID)
                .keyword(cardNoORMobile)
                .startDate(timeRange.first)
                .endDate(timeRange.second)
                .includeOnline("0")
                .pageNo(String.valueOf(pageNum))
                .pageSize(String.valueOf(PAGE_SIZE))
                .build();
        mMemberTransDetailUseCase.execute(new MemberTransDetailObservable(), params);
    }

    private final class MemberTransDetailObservable extends DefaultObserver<MemberTransDetailModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull MemberTransDetailModel model) {
            super.onNext(model);
            mView.hideLoading();
            // Only the records list of the model reaches the view.
            mView.renderMemberTransDetail(model.getRecords());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

}
