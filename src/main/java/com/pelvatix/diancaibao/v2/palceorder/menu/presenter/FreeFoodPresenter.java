/*
 * Loads the list of reasons for one note type and hands it to the gift view. init stores the type
 * and starts GetOrderNoteListUseCase at once. Its observer keeps the returned list and renders it,
 * or routes any error through ErrorUtil with the view's context. destroy disposes the use case.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.presenter;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.GiftView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;

import java.util.List;

public class FreeFoodPresenter extends BasePresenter<GiftView> {

    private static final String TAG = "FreeFoodPresenter";

    private GetOrderNoteListUseCase mGetOrderNoteListUseCase = App.getMdbService().create(
            GetOrderNoteListUseCase.class);

    private String mNoteType;

    private List<OrderNoteModel> mOrderNoteModels;

    private OrderNoteModel orderNoteModel;

    @Override
    public void destroy() {
        super.destroy();
        this.mGetOrderNoteListUseCase.dispose();
    }

    /**
     * The type has to be stored before fetchReason runs, because the request parameters are built
     * from it.
     */
    public void init(String noteType) {
        this.mNoteType = noteType;
        this.fetchReason();
    }

    private void fetchReason() {
        this.mGetOrderNoteListUseCase.execute(new OrderNoteObserver(),
                GetOrderNoteListUseCase.Params.forNoteType(this.mNoteType, true));
    }

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {

        @Override
        public void onNext(List<OrderNoteModel> orderNotes) {
            super.onNext(orderNotes);
            // The latest list replaces any earlier one before the view is told.
            mOrderNoteModels = orderNotes;
            mView.renderReasons(orderNotes);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

}
