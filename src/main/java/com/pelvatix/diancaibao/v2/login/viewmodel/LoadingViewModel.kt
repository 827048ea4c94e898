/*
 * Asks the server whether a newer app version exists and exposes the answer to observers.
 * checkVersion builds request parameters from the installed version name and, when the loaded
 * config holds shop parameters, from that shop and group. The lazily built use case runs the
 * request, and CheckVersionObserver posts the result to updateModel or the error to mErrorInfo.
 * onCleared disposes the use case so no callback arrives after the model is gone.
 */
package com.pelvatix.diancaibao.v2.login.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel
import com.pelvatix.mendianbao.common.interactor.executor.UiThread
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.shopapi.CheckVersionUseCaseV2
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor
import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.UpdateModelV2
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionParamsV2
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepository
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepositoryImpl

class LoadingViewModel(application: Application) : BaseViewModel(application) {

    val updateModel by lazy {
        MutableLiveData<UpdateModelV2>()
    }

    /**
     * Read once at construction from the package manager; Android may return null here when the
     * package declares no version name.
     */
    private val appVersionName: String? =
            application.packageManager.getPackageInfo(application.packageName, 0).versionName

    private val repository: ShopApiRepository by lazy {
        ShopApiRepositoryImpl()
    }

    private val mCheckVersionUseCaseV2: CheckVersionUseCaseV2 by lazy {
        CheckVersionUseCaseV2(JobExecutor(), UiThread.getInstance(), repository)
    }

    fun checkVersion() {
        // Shop "1" and group "0" are sent only when the loaded config has no shopParam; otherwise
        // they are replaced below.
        val builder = CheckVersionParamsV2.Builder()
                .clientType("376")
                .versionNo(appVersionName)
                .shopID("1")
                .groupId("0")
        val config = App.loadConfig()
        config?.shopParam?.let {
            builder.shopID(it.shopId)
                    .groupId(it.groupId)
        }
        mCheckVersionUseCaseV2.execute(CheckVersionObserver(), builder.build())
    }

    private inner class CheckVersionObserver : DefaultObserver<UpdateModelV2>() {
        override fun onNext(t: UpdateModelV2) {
            super.onNext(t)
            // postValue delivers the update to observers even when this callback runs off the main
            // thread.
            updateModel.postValue(t)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mErrorInfo.postValue(throwable)
        }
    }

    override fun onCleared() {
        super.onCleared()
        mCheckVersionUseCaseV2.dispose()
    }
}
