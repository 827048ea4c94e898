/*
 * Loads table status and table CRM info for the table screen and keeps both in the TableCenter
 * returned by getInstance. refreshOnManual hands GetTableObserver to TableCenter.refreshTable, and
 * that observer writes each status bundle into TableCenter before drawing it. fetchTableCrmInfo
 * runs a use case that init creates, and TableCrmInfoObserver caches the list in TableCenter and
 * renders it. init must run before fetchTableCrmInfo or destroy, because both dereference that use
 * case.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.presenter;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.TableView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.table.crm.info.GetTableCrmInfoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class TablePresenter extends BasePresenter<TableView> {

    private static final String TAG = TablePresenter.class.getSimpleName();
    /**
     * Both observers below write into this TableCenter, so whatever it holds follows the latest
     * results delivered here.
     */
    private final TableCenter tableCenter = TableCenter.getInstance();
    /**
     * Null until init runs.
     */
    private GetTableCrmInfoUseCase mGetTableCrmInfoUseCase;

    public void init() {
        initUseCase();
    }

    private void initUseCase() {
        mGetTableCrmInfoUseCase = App.getMdbService().create(GetTableCrmInfoUseCase.class);
    }

    public void refreshOnManual() {
        // TableCenter.refreshTable decides how the request is made. This presenter only supplies
        // the observer that shows loading, renders the result and reports errors.
        tableCenter.refreshTable(new GetTableObserver());
    }

    public void fetchTableCrmInfo() {
        // The CRM info use case is run with null params.
        mGetTableCrmInfoUseCase.execute(new TableCrmInfoObserver(), null);
    }

    @Override
    public void destroy() {
        super.destroy();
        mGetTableCrmInfoUseCase.dispose();
    }

    private final class TableCrmInfoObserver extends DefaultObserver<List<TableCrmInfoModel>> {
        @Override
        public void onNext(@NotNull List<TableCrmInfoModel> tableCrmInfoModels) {
            super.onNext(tableCrmInfoModels);
            // An empty list still passes this check, so it replaces the cached CRM info and is
            // rendered.
            if (tableCrmInfoModels != null) {
                tableCenter.setTableCrmInfoModels(tableCrmInfoModels);
                mView.renderTableCrmInfo(tableCrmInfoModels);
            }
        }
    }

    private final class GetTableObserver extends TableCenter.TableBaseObserver<TableStatusBundleModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(TableStatusBundleModel payload) {
            super.onNext(payload);
            // The status is stored before the view check, so TableCenter is updated even after the
            // view has gone.
            tableCenter.updateTableStatus(payload);
            if (mView != null) {
                mView.renderTables(payload);
                mView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.handle(mView.getContext(), e);
            }
        }
    }

}
