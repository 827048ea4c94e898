/*
 * Runs two two-step third-party voucher flows, one with food items and one without. Each flow
 * first fetches voucher details before consumption, then confirms consumption with a use count.
 * Each public method builds params through the use case's own factory and executes that use case
 * with a private inner observer. The observer turns start, result and error callbacks into
 * LiveData updates. All four observers write to the same loading and error LiveData, so a UI
 * watching those cannot tell which call a loading state or error came from.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount.thirdvoucher

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.ThirdVerifyNoFoodUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.ThirdVerifyUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.VoucherPrepareConsumeNoFoodUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.VoucherPrepareConsumeUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.VoucherPrepareConsumeModel
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.VoucherPrepareConsumeNoFoodModel

class ThirdVoucherViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set to true when any request starts and back to false on its result or its error; with
     * overlapping calls, the first to finish clears it.
     */
    val mLoadStatusLiveData = MutableLiveData<Boolean>()
    /**
     * Carries the raw Throwable from whichever of the four calls failed.
     */
    val mErrorMessageLiveData = MutableLiveData<Throwable>()
    /**
     * These LiveData holders are created by lazy on first access, whether that is an observer
     * subscribing or a result arriving.
     */
    val mVoucherVerifyStatusLiveData by lazy { MutableLiveData<VoucherPrepareConsumeModel>() }
    val mVoucherPrepareConsumeLiveData by lazy { MutableLiveData<VoucherPrepareConsumeModel>() }
    val mVoucherPrepareConsumeNoFoodLiveData by lazy { MutableLiveData<VoucherPrepareConsumeNoFoodModel>() }
    val mVoucherVerifyStatusNoFoodLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Each use case is created through App.getMdbService().create only when first used.
     */
    private val mThirdVerifyUseCase: ThirdVerifyUseCase by lazy {
        App.getMdbService().create(ThirdVerifyUseCase::class.java)
    }

    private val prepareConsumeUseCase: VoucherPrepareConsumeUseCase by lazy {
        App.getMdbService().create(VoucherPrepareConsumeUseCase::class.java)
    }
    private val mVoucherPrepareConsumeNoFoodUseCase: VoucherPrepareConsumeNoFoodUseCase by lazy {
        App.getMdbService().create(VoucherPrepareConsumeNoFoodUseCase::class.java)
    }
    private val mThirdVerifyNoFoodUseCase: ThirdVerifyNoFoodUseCase by lazy {
        App.getMdbService().create(ThirdVerifyNoFoodUseCase::class.java)
    }

    /**
     * Starts the food flow; the result arrives on mVoucherPrepareConsumeLiveData.
     */
    fun fetchVoucherInfo(voucherCode: String, saasOrderKey: String, voucherType: Int) {
        val params = VoucherPrepareConsumeUseCase.Params.forPrepareConsume(voucherCode, saasOrderKey, voucherType)
        prepareConsumeUseCase.execute(PrepareConsumeObserver(), params)
    }

    /**
     * useNum is passed as a String to the verify params; the result arrives on
     * mVoucherVerifyStatusLiveData.
     */
    fun confirmToConsume(couponCode: String, saasOrderKey: String, useNum: String, voucherType: Int) {
        val params = ThirdVerifyUseCase.Params.forVerify(couponCode, saasOrderKey, useNum, voucherType)
        mThirdVerifyUseCase.execute(VerifyObserver(), params)
    }

    fun fetchVoucherInfoWithoutFood(voucherCode: String, saasOrderKey: String) {
        val params = VoucherPrepareConsumeNoFoodUseCase.Params.forPrepareConsumeNoFood(voucherCode, saasOrderKey)
        mVoucherPrepareConsumeNoFoodUseCase.execute(VoucherPrepareConsumeNoFoodObserver(), params)
    }

    /**
     * The no-food verify yields only a Boolean, not a model.
     */
    fun confirmToConsumeWithoutFood(voucherCode: String, saasOrderKey: String, useNum: String) {
        val params = ThirdVerifyNoFoodUseCase.Params.forVerify(voucherCode, saasOrderKey, useNum)
        mThirdVerifyNoFoodUseCase.execute(VoucherVerifyStatusNoFoodObserver(), params)
    }

    /**
     * Reading each lazy use case here creates any that was never used, just so it can be disposed.
     */
    override fun onCleared() {
        super.onCleared()
        mThirdVerifyUseCase.dispose()
        prepareConsumeUseCase.dispose()
        mVoucherPrepareConsumeNoFoodUseCase.dispose()
        mThirdVerifyNoFoodUseCase.dispose()
    }

    /**
     * The result model goes to mVoucherPrepareConsumeLiveData.
     */
    private inner class PrepareConsumeObserver : DefaultObserver<VoucherPrepareConsumeModel>() {
        override fun onStart() {
            super.onStart()
            mLoadStatusLiveData.postValue(true)
        }

        /**
         * Clears loading before the model is posted, so observers see loading end ahead of the
         * data.
         */
        override fun onNext(prepareConsumeModel: VoucherPrepareConsumeModel) {
            mLoadStatusLiveData.postValue(false)
            mVoucherPrepareConsumeLiveData.postValue(prepareConsumeModel)
        }

        override fun onError(e: Throwable) {
            mLoadStatusLiveData.postValue(false)
            mErrorMessageLiveData.postValue(e)
        }
    }

    /**
     * Takes the same model type as the prepare step but publishes to the separate verify LiveData.
     */
    private inner class VerifyObserver : DefaultObserver<VoucherPrepareConsumeModel>() {
        override fun onStart() {
            super.onStart()
            mLoadStatusLiveData.postValue(true)
        }

        override fun onNext(prepareConsumeModel: VoucherPrepareConsumeModel) {
            mLoadStatusLiveData.postValue(false)
            // Sets the value directly, which LiveData accepts only on the main thread; the other
            // observers use postValue.
            mVoucherVerifyStatusLiveData.value = prepareConsumeModel
        }

        override fun onError(e: Throwable) {
            mLoadStatusLiveData.postValue(false)
            mErrorMessageLiveData.postValue(e)
        }
    }


    /**
     * Unlike the food observers, these call super in onNext and onError as well as in onStart.
     */
    private inner class VoucherPrepareConsumeNoFoodObserver : DefaultObserver<VoucherPrepareConsumeNoFoodModel>() {

        override fun onStart() {
            super.onStart()
            mLoadStatusLiveData.postValue(true)
        }

        override fun onNext(t: VoucherPrepareConsumeNoFoodModel) {
            super.onNext(t)
            mLoadStatusLiveData.postValue(false)
            mVoucherPrepareConsumeNoFoodLiveData.postValue(t)
        }


        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mLoadStatusLiveData.postValue(false)
            mErrorMessageLiveData.postValue(throwable)
        }
    }

    /**
     * Publishes the Boolean consume result on mVoucherVerifyStatusNoFoodLiveData.
     */
    private inner class VoucherVerifyStatusNoFoodObserver : DefaultObserver<Boolean>() {
        override fun onStart() {
            super.onStart()
            mLoadStatusLiveData.postValue(true)
        }

        override fun onNext(t: Boolean) {
            super.onNext(t)
            mLoadStatusLiveData.postValue(false)
            mVoucherVerifyStatusNoFoodLiveData.postValue(t)
        }

        /**
         * Posts the error after clearing loading, the same order as every other observer.
         */
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mLoadStatusLiveData.postValue(false)
            mErrorMessageLiveData.postValue(throwable)
        }
    }

}
