/*
 * Exposes the sold-out state of tastes and makes to a screen through LiveData. Fetching runs
 * GetTasteMakeSettingLstUseCase, stores the resulting bundle in the shared
 * SoldOutForTasteMakeManager, then posts its full list. Setting or clearing runs the other two use
 * cases and only toggles the loading or error state. The list is posted again, read back from the
 * manager, whenever a TasteMakeSoldOutChangedEvent arrives. The EventBus registration made in init
 * is undone in onCleared, which also disposes all three use cases.
 */
package com.pelvatix.diancaibao.v2.more.soldout.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel
import com.pelvatix.diancaibao.v2.palceorder.event.TasteMakeSoldOutChangedEvent
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.ClearTasteMakeSettingUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.GetTasteMakeSettingLstUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.SetTasteMakeUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutForTasteMakeManager
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeBundleModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SoldOutMakeTasteViewModel(application: Application) : BaseViewModel(application) {

  private val LOG_TAG = SoldOutMakeTasteViewModel::class.java.simpleName

  private val mTasteMakeSoldOutManager: SoldOutForTasteMakeManager by lazy {
    App.getMdbService().soldOutForTasteMakeManager
  }

  private val mSetTasteMakeUseCase: SetTasteMakeUseCase by lazy {
    App.getMdbService().create(SetTasteMakeUseCase::class.java)
  }

  private val mClearTasteMakeSettingUseCase: ClearTasteMakeSettingUseCase by lazy {
    App.getMdbService().create(ClearTasteMakeSettingUseCase::class.java)
  }

  private val mGetTasteMakeSettingLstUseCase: GetTasteMakeSettingLstUseCase by lazy {
    App.getMdbService().create(GetTasteMakeSettingLstUseCase::class.java)
  }

  /**
   * Holds the full taste/make list, written with postValue from the observer callbacks and the
   * event handler.
   */
  val mTasteMakeModelLiveData = MutableLiveData<List<TasteMakeModel>>()

  init {
    EventBus.getDefault().register(this)
  }

  override fun onCleared() {
    super.onCleared()
    EventBus.getDefault().unregister(this)
    mSetTasteMakeUseCase.dispose()
    mClearTasteMakeSettingUseCase.dispose()
    mGetTasteMakeSettingLstUseCase.dispose()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: TasteMakeSoldOutChangedEvent) {
    // Reads from the manager instead of fetching again, so the list shows whatever the manager
    // last stored.
    mTasteMakeModelLiveData.postValue(mTasteMakeSoldOutManager.getTasteMakeLst())
  }

  fun fetchSoldOutForTasteMake() {
    mGetTasteMakeSettingLstUseCase.execute(GetTasteMakeObserver(), null)
  }

  fun cleanSoldOutForTaste() {
    val params = ClearTasteMakeSettingUseCase.Params.clearForTaste()
    // The clear result is a Boolean, so SetTasteMakeObserver is reused; success only clears the
    // loading flag, and the list is not fetched again here.
    mClearTasteMakeSettingUseCase.execute(SetTasteMakeObserver(), params)
  }

  fun cleanSoldOutForMake() {
    val params = ClearTasteMakeSettingUseCase.Params.clearForMake()
    mClearTasteMakeSettingUseCase.execute(SetTasteMakeObserver(), params)
  }

  /**
   * tasteOrMake is untyped and is passed unchanged to the builder's setDisableInfo.
   */
  fun setSoldOutForTasteMake(tasteOrMake: List<Any>) {
    val params = SetTasteMakeUseCase.Params.Builder()
        .setDisableInfo(tasteOrMake)
        .build()
    mSetTasteMakeUseCase.execute(SetTasteMakeObserver(), params)
  }


  inner class GetTasteMakeObserver : DefaultObserver<TasteMakeBundleModel>() {
    override fun onStart() {
      super.onStart()
      mLoadingState.postValue(true)
    }

    override fun onNext(t: TasteMakeBundleModel) {
      super.onNext(t)
      mLoadingState.postValue(false)
      // Stores the bundle in the manager before posting, so later change events read the same
      // data.
      mTasteMakeSoldOutManager.setTasteMakeSoldOut(t)
      mTasteMakeModelLiveData.postValue(t.all)
    }

    override fun onError(throwable: Throwable) {
      super.onError(throwable)
      mLoadingState.postValue(false)
      mErrorInfo.postValue(throwable)
    }
  }

  inner class SetTasteMakeObserver : DefaultObserver<Boolean>() {
    override fun onStart() {
      super.onStart()
      mLoadingState.postValue(true)
    }

    override fun onNext(t: Boolean) {
      super.onNext(t)
      mLoadingState.postValue(false)
    }

    override fun onError(throwable: Throwable) {
      super.onError(throwable)
      mLoadingState.postValue(false)
      mErrorInfo.postValue(throwable)
    }
  }
}
