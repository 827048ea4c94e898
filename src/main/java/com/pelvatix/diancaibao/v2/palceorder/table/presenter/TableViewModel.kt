/*
 * Exposes table status and per-table CRM info to the UI as LiveData, filled by two inner
 * observers. refreshOnManual hands a GetTableObserver to the shared TableCenter, which drives the
 * inherited loading and error LiveData and, on success, stores the status bundle back into
 * TableCenter before posting it. fetchTableCrmInfo runs the CRM use case the same way, writing its
 * list into TableCenter and then into tableCrmInfo. Only the CRM use case is disposed when the
 * ViewModel is cleared.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.presenter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.table.crm.info.GetTableCrmInfoUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel

class TableViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Instance from TableCenter.getInstance(), fetched on first use; both observers push their
     * results into it as well as into this ViewModel's LiveData.
     */
    private val tableCenter by lazy { TableCenter.getInstance() }
    private val tableStatusLiveData by lazy { MutableLiveData<TableStatusBundleModel>() }
    private val mGetTableCrmInfoUseCase: GetTableCrmInfoUseCase by lazy {
        App.getMdbService()
            .create(GetTableCrmInfoUseCase::class.java)
    }

    private val tableCrmInfo by lazy {
        MutableLiveData<List<TableCrmInfoModel>>()
    }

    /**
     * Hands out the mutable LiveData itself; values arrive through postValue, so they may be
     * delivered after the posting callback has returned.
     */
    fun renderTableStatus() = tableStatusLiveData

    fun setTablePage(isTablePage: Boolean) {
        tableCenter.setTablePage(isTablePage)
    }

    fun refreshOnManual(){
        // A fresh observer is made per call, and its onStart raises the loading flag before any
        // result arrives.
        tableCenter.refreshTable(GetTableObserver())
    }

    fun renderTableCrmInfo() = tableCrmInfo

    fun fetchTableCrmInfo(){
        mGetTableCrmInfoUseCase.execute(TableCrmInfoObserver(), null)
    }

    override fun onCleared() {
        super.onCleared()
        // Only the CRM request is disposed here; the table refresh is driven through TableCenter
        // and is left to it.
        mGetTableCrmInfoUseCase.dispose()
    }

    private inner class GetTableObserver : TableCenter.TableBaseObserver<TableStatusBundleModel>() {

        override fun onStart() {
            super.onStart()
            mLoadingState.postValue(true)
        }

        override fun onNext(t: TableStatusBundleModel) {
            super.onNext(t)
            mLoadingState.postValue(false)
            // TableCenter is updated before the bundle is posted, so a UI observer reacting to the
            // post finds the center already holding the same data.
            tableCenter.updateTableStatus(t)
            tableStatusLiveData.postValue(t)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            // Loading is cleared on failure too, otherwise the loading flag would stay true after
            // an error.
            mLoadingState.postValue(false)
            mErrorInfo.postValue(throwable)
        }
    }

    private inner class TableCrmInfoObserver : DefaultObserver<List<TableCrmInfoModel>>(){
        /**
         * Only onNext is overridden; errors and completion fall to DefaultObserver's own handling.
         */
        override fun onNext(t: List<TableCrmInfoModel>) {
            super.onNext(t)
            tableCenter.setTableCrmInfoModels(t)
            tableCrmInfo.postValue(t)
        }
    }
}
