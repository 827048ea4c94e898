/*
 * A ViewModel for the order header that exposes the shared OrderStoreV2 singleton, a channel list
 * and header-update results through LiveData. fetchChannel runs the channel use case and lets it
 * use cached data, and its observer publishes the list. updateHeaderInfo sends the order together
 * with the store's isFjz flag. On success the observer writes the returned order into the store
 * and then publishes it; on failure it posts the throwable to mErrorInfo. Both use cases are
 * created lazily from App.getMdbService() and disposed in onCleared.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetChannelListUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ChannelModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel

class HeaderInfoViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Resolved on first use, so every call on this ViewModel shares the same store instance
     * afterwards.
     */
    private val orderStore: OrderStoreV2 by lazy {
        OrderStoreV2.getInstance()
    }

    fun renderOrderStore(): OrderStoreV2 {
        return orderStore
    }

    fun renderOrder(): OrderModel? {
        return orderStore.order
    }

    private val mGetChannelListUseCase by lazy {
        App.getMdbService().create(GetChannelListUseCase::class.java)
    }

    private val mChannelModelLiveData: MutableLiveData<List<ChannelModel>> by lazy {
        MutableLiveData<List<ChannelModel>>()
    }

    fun renderChannelLst(): MutableLiveData<List<ChannelModel>> {
        return mChannelModelLiveData
    }

    fun fetchChannel() {
        // CacheParam.USE_CACHE allows the channel list to come from cache instead of a fresh
        // request.
        mGetChannelListUseCase.execute(OrderNoteObserver(), CacheParam.USE_CACHE)
    }

    private val mUpdateOrderHeadUseCase by lazy {
        App.getMdbService().create(UpdateOrderHeadUseCase::class.java)
    }

    private val orderModelLiveData by lazy {
        MutableLiveData<OrderModel>()
    }

    fun fetchOrderModel(): MutableLiveData<OrderModel> {
        return orderModelLiveData
    }

    fun updateHeaderInfo(order: OrderModel) {
        // The store's isFjz flag is passed along with the order, so the store must hold the
        // current order context before this is called.
        mUpdateOrderHeadUseCase.execute(
            UpdateOrderHeaderObserver(),
            UpdateOrderHeadUseCase.Params.forOrder(order, orderStore.isFjz)
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here ends any request still running when the ViewModel is cleared, so no
        // observer writes to LiveData afterwards.
        mGetChannelListUseCase.dispose()
        mUpdateOrderHeadUseCase.dispose()
    }

    private inner class OrderNoteObserver : ViewModelStateObserver<List<ChannelModel>>() {
        override fun onNext(channelModels: List<ChannelModel>) {
            super.onNext(channelModels)
            // Assigning value directly relies on onNext arriving on the main thread, as
            // LiveData.setValue requires.
            mChannelModelLiveData.value = channelModels
        }
    }

    /**
     * Used with the default false, which is passed on to the base observer.
     */
    private inner class UpdateOrderHeaderObserver(needLoadingState: Boolean = false) :
        ViewModelStateObserver<OrderModel>(needLoadingState) {
        override fun onNext(t: OrderModel) {
            super.onNext(t)
            // The store is updated before the LiveData fires, so observers that call renderOrder
            // already see the new order.
            orderStore.updateOrder(t)
            orderModelLiveData.value = t
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            // After the base handling, the throwable is also posted to mErrorInfo for the screen
            // to observe.
            mErrorInfo.value = throwable
        }
    }
}
