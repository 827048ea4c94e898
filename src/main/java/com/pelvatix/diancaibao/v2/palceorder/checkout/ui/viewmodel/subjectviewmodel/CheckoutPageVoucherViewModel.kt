/*
 * Drives the voucher step of checkout in two calls. First, queryVoucher asks which promotions a
 * voucher code yields for the order and posts that list to promotionInfo. Then executePromotion
 * applies one chosen ExecuteV2Model and posts the updated order to resultLiveData. Both use cases
 * are created lazily from the app's service. Results arrive through observer subclasses that call
 * the base onNext before postValue. onCleared disposes both use cases.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel.subjectviewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.ExecuteByPromotionV2UseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model

class CheckoutPageVoucherViewModel(application: Application) : BaseViewModel(application) {

    val promotionInfo: MutableLiveData<List<ExecuteV2Model>> by lazy { MutableLiveData<List<ExecuteV2Model>>() }

    val resultLiveData: MutableLiveData<OrderModel> by lazy { MutableLiveData<OrderModel>() }

    private val mExecuteByPromotionV2UseCase: ExecuteByPromotionV2UseCase by lazy {
        App.getMdbService().create(ExecuteByPromotionV2UseCase::class.java)
    }

    private val mPromotionExecuteV2UseCase: PromotionExecuteV2UseCase by lazy {
        App.getMdbService().create(PromotionExecuteV2UseCase::class.java)
    }

    /**
     * voucherID is passed to the builder as giftPWDs, together with a fixed promotion type and
     * source string and the fjzFlag.
     */
    fun queryVoucher(order: OrderModel, crmChannelID: String, voucherID: String, fjzFlag:Boolean) {
        val params = PromotionExecuteV2UseCase.Params.Builder(order)
                .crmChannelID(crmChannelID)
                .giftPWDs(voucherID)
                .promotionType("VOUCHER")
                .source("PC")
                .isFjz(fjzFlag)
                .build()
        mPromotionExecuteV2UseCase.execute(PromotionListObserver(true), params)
    }

    fun executePromotion(giftPWDs: String, promotion: ExecuteV2Model, order: OrderModel,fjzFlag:Boolean) {
        // Only the order's saasOrderKey is sent here, not the whole order, along with the chosen
        // promotion and the voucher string.
        val params = ExecuteByPromotionV2UseCase.Params.forPromotion(promotion, giftPWDs, order.saasOrderKey,fjzFlag)
        mExecuteByPromotionV2UseCase.execute(OrderObserver(true), params)
    }


    /**
     * loadingState is kept as a property here, unlike in OrderObserver, and is also handed to the
     * base observer.
     */
    private inner class PromotionListObserver(val loadingState: Boolean) : ViewModelStateObserver<List<ExecuteV2Model>>(loadingState) {
        override fun onNext(t: List<ExecuteV2Model>) {
            super.onNext(t)
            promotionInfo.postValue(t)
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
        mPromotionExecuteV2UseCase.dispose()
        mExecuteByPromotionV2UseCase.dispose()
    }
}
