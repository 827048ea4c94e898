/*
 * Searches the network for servers and publishes each batch of found servers through dataList.
 * find starts the discovery use case with its default parameters. DiscoveryObserver logs the
 * start, each result and any error, and onCleared disposes the use case to stop further callbacks.
 */
package com.pelvatix.diancaibao.v2.login.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelvatix.mendianbao.common.interactor.executor.UiThread
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.hpos.discover.HposServerDiscoveryUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor
import com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.ServerDiscoveryModel

class RadarScanViewModel : ViewModel() {

    val dataList = MutableLiveData<List<ServerDiscoveryModel>>()

    companion object {
        private val LOG_TAG = RadarScanViewModel::class.java.simpleName
    }

    /**
     * Created eagerly with the view model, so one instance serves every find call until onCleared.
     */
    private val mHposServerDiscoveryUseCase: HposServerDiscoveryUseCase = HposServerDiscoveryUseCase(JobExecutor(), UiThread.getInstance())

    fun find() {
        mHposServerDiscoveryUseCase.execute(DiscoveryObserver(), HposServerDiscoveryUseCase.Params.forHposDefault())
    }

    override fun onCleared() {
        super.onCleared()
        mHposServerDiscoveryUseCase.dispose()
    }

    private inner class DiscoveryObserver : DefaultObserver<List<ServerDiscoveryModel>>() {

        override fun onStart() {
            super.onStart()
            Log.i(LOG_TAG, "onStart: 开始广播")
        }

        override fun onNext(serverDiscoveryModel: List<ServerDiscoveryModel>) {
            super.onNext(serverDiscoveryModel)
            Log.i(LOG_TAG, "serverDiscoveryModel: $serverDiscoveryModel")
            // setValue, unlike postValue, must run on the main thread, so this relies on results
            // being delivered there.
            dataList.value = serverDiscoveryModel
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            // Errors are only logged; dataList keeps its last value.
            Log.i(LOG_TAG, "onError: $throwable")
        }
    }
}
