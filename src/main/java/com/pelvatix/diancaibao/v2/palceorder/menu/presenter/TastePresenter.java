/*
 * Loads order notes through a use case, keeps only those whose notes type is "30", and passes them
 * to a TasteView as flavors; errors go to ErrorUtil with the view's context.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.presenter;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.TasteView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;

import java.util.ArrayList;
import java.util.List;

public class TastePresenter extends BasePresenter<TasteView> {
    private GetOrderNoteListUseCase mGetOrderNoteUseCase;

    public TastePresenter() {
        mGetOrderNoteUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Disposes the use case created in the constructor after the base teardown.
        mGetOrderNoteUseCase.dispose();
    }

    public void init() {
        fetchOrderNote();
    }

    private void fetchOrderNote() {
        // The result is delivered to OrderNoteObserver, which filters and renders it.
        mGetOrderNoteUseCase.execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.USE_CACHE);
    }

    /**
     * Returns a new list in input order; a list with no type "30" notes gives an empty result.
     */
    private List<OrderNoteModel> filterFlavors(List<OrderNoteModel> orderNoteModels) {
        List<OrderNoteModel> flavors = new ArrayList<>();
        for (OrderNoteModel orderNoteModel : orderNoteModels) {
            if (orderNoteModel.getNotesType().equals("30")) {
                flavors.add(orderNoteModel);
            }
        }
        return flavors;
    }

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {

        @Override
        public void onNext(List<OrderNoteModel> orderNoteModels) {
            super.onNext(orderNoteModels);
            // An empty input is rendered as it is; a non-empty one goes through the filter, which
            // can still yield an empty list.
            if (!orderNoteModels.isEmpty()) {
                List<OrderNoteModel> flavors = filterFlavors(orderNoteModels);
                mView.renderFlavors(flavors);
            } else {
                mView.renderFlavors(orderNoteModels);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
