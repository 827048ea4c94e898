/*
 * Loads the order notes of note type "120" for the checkout bill-reduction page, and applies a
 * reduction amount with a reason to an order. Each result is posted into a LiveData that the UI
 * observes. Both use cases are created lazily from the app's service on first use. Each request
 * gets a fresh observer whose onNext posts the data with postValue, which is safe from a
 * background thread. onCleared disposes both use cases.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel.subjectviewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.payset.OrderPaySetUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel

import java.math.BigDecimal

class CheckoutPageBillReduceViewModel(application: Application) : BaseViewModel(application) {

    val reasonLiveData: MutableLiveData<List<OrderNoteModel>> by lazy { MutableLiveData<List<OrderNoteModel>>() }

    val resultLiveData: MutableLiveData<OrderModel> by lazy { MutableLiveData<OrderModel>() }

    private val mGetOrderNoteListUseCase: GetOrderNoteListUseCase by lazy {
        App.getMdbService().create(GetOrderNoteListUseCase::class.java)
    }

    private val orderPaySetUseCase: OrderPaySetUseCase by lazy {
        App.getMdbService().create(OrderPaySetUseCase::class.java)
    }

    fun fetchBillReduceReason() {
        val params = GetOrderNoteListUseCase.Params.forNoteType("120")
        mGetOrderNoteListUseCase.execute(OrderNoteObserver(), params)
    }

    /**
     * reduceAmount is parsed with BigDecimal, so a blank or non-numeric string throws
     * NumberFormatException here, before the use case runs. The builder starts from the given
     * order and adds the reduction, the reason and fjzFlag.
     */
    fun reduce(order: OrderModel, reduceAmount: String, reason: String,fjzFlag:Boolean) {
        val params = OrderPaySetUseCase.Params.Builder(order).updateReduce(BigDecimal(reduceAmount), reason).fjzFlag(fjzFlag).build()
        // The observer's true argument goes to the base observer as its loading state, whereas the
        // note-list request passes no argument.
        orderPaySetUseCase.execute(OrderObserver(true), params)
    }

    private inner class OrderNoteObserver : ViewModelStateObserver<List<OrderNoteModel>>() {
        override fun onNext(t: List<OrderNoteModel>) {
            super.onNext(t)
            reasonLiveData.postValue(t)
        }
    }

    private inner class OrderObserver(loadingState: Boolean) : ViewModelStateObserver<OrderModel>(loadingState) {
        override fun onNext(t: OrderModel) {
            super.onNext(t)
            resultLiveData.postValue(t)
        }
    }

    override fun onCleared() {
        super.onCleared()
        orderPaySetUseCase.dispose()
        mGetOrderNoteListUseCase.dispose()
    }

}
