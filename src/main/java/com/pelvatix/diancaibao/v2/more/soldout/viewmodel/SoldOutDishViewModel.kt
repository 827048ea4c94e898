/*
 * Keeps the sold-out dish screen's state in LiveData and drives two use cases: one fetches the
 * categorized sold-out list, and the other sends set, cancel or clear requests. Fetch results
 * reach SoldOutObserver, which posts the list to mSoldOutLst. SetSoldOutObserver posts no list, so
 * mSoldOutLst keeps its old value after a write until fetchSoldForDish or onMessageEvent runs
 * again. Both observers post true to mLoadStatus on start and false when the request finishes or
 * fails, and failures go to mErrorInfo.
 */
package com.pelvatix.diancaibao.v2.more.soldout.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout.GetCategorizedSoldOutFoodListUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.SetSoldOutFoodListUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SetSoldOutFoodParamModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel
import java.math.BigDecimal
import java.util.Collections

class SoldOutDishViewModel(application: Application) :AndroidViewModel(application){
    private val LOG_TAG=SoldOutDishViewModel::class.java.simpleName

    /**
     * True while a fetch or set request is running, and false once it finishes or fails.
     */
    val mLoadStatus=MutableLiveData<Boolean>()
    val mErrorInfo=MutableLiveData<Throwable>()

    /**
     * Written both by the fetch observer and by onMessageEvent, so the last one posted wins.
     */
    val mSoldOutLst=MutableLiveData<List<SoldOutModel>>()

    private val mSetSoldOutFoodListUseCase: SetSoldOutFoodListUseCase by lazy {
        App.getMdbService().create(SetSoldOutFoodListUseCase::class.java)
    }
    private val mGetSoldOutUseCase :GetCategorizedSoldOutFoodListUseCase by lazy {
        App.getMdbService().create(GetCategorizedSoldOutFoodListUseCase::class.java)
    }
    private val mSoldOutManager :SoldOutManager by lazy {
        App.getMdbService().soldOutManager
    }

    /**
     * Reading the lazy properties here creates any use case that was never used, only so that it
     * can be disposed.
     */
    override fun onCleared() {
        super.onCleared()
        mGetSoldOutUseCase.dispose()
        mSetSoldOutFoodListUseCase.dispose()
    }

    /**
     * Rebuilds the list from the manager's cached bundle and drops entries whose isEmptyFoodCode
     * is true. The bundle must be non-null here, otherwise the !! throws a NullPointerException.
     */
    fun onMessageEvent(){
        val soldOutBundleModel=mSoldOutManager.getSoldOutBundle()
        val soldOutModelLst=soldOutBundleModel!!.getSoldOutLst()
        val resultSoldOutModelLst= mutableListOf<SoldOutModel>()
        for (soldOutModel in soldOutModelLst){
            if (!soldOutModel.isEmptyFoodCode) {
                resultSoldOutModelLst.add(soldOutModel)
            }
        }
        // postValue lets this method run on any thread; the observers receive the value later on
        // the main thread.
        mSoldOutLst.postValue(resultSoldOutModelLst)
    }

    fun fetchSoldForDish (){
        // The fetch takes no parameters, so null is passed.
        mGetSoldOutUseCase?.execute(SoldOutObserver(),null)
    }

    private fun processSetSoldOut(params:MutableList<SetSoldOutFoodParamModel>):Unit{
        mSetSoldOutFoodListUseCase?.execute(SetSoldOutObserver(), SetSoldOutFoodListUseCase.Params.forFoods(params))
    }
    /**
     * A cancel sends the "DEL" action with the Params placeholders for an undefined quantity and
     * default quantity.
     */
    fun singleCancelSoldOut(food:FoodModel){
        processSetSoldOut(transforms(food,"DEL", SetSoldOutFoodListUseCase.Params.QTY_UNDEFINE,
            SetSoldOutFoodListUseCase.Params.DEFAULT_QTY_UNDEFINE
        ))
    }

    /**
     * A set sends the "SET" action with the given quantities and the negative-stock flag string.
     */
    fun singleSetSoldOut(food:FoodModel,qty:BigDecimal,defaultQty: BigDecimal, soldOutNegative: String){
        processSetSoldOut(transforms(food, "SET", qty, defaultQty, soldOutNegative))
    }



    /**
     * Wraps one converted food in a one-element list, because the use case's Params only accept a
     * list.
     */
    private fun transforms(model: FoodModel, actionType: String, qty: BigDecimal, defaultQty: BigDecimal, soldoutNegative: String?): MutableList<SetSoldOutFoodParamModel> {
        val params= mutableListOf<SetSoldOutFoodParamModel>()
        params.add(transform(model, actionType, qty, defaultQty, soldoutNegative))
        return params
    }

    private fun transforms(model: FoodModel, actionType: String, qty: BigDecimal, defaultQty: BigDecimal): MutableList<SetSoldOutFoodParamModel> {
        val params = mutableListOf<SetSoldOutFoodParamModel>()
        params.add(transform(model, actionType, qty, defaultQty))
        return params
    }


    /**
     * Only the food's first unit is sent, so units must not be empty or this throws
     * IndexOutOfBoundsException. defaultQty must also be non-null because of the !!.
     */
    private fun transform(model: FoodModel, actionType: String, qty: BigDecimal?, defaultQty: BigDecimal?): SetSoldOutFoodParamModel {
        return SetSoldOutFoodParamModel.Builder()
                .qty(qty)
                .defaultQty(defaultQty!!)
                .foodKey(model.foodKey)
                .foodName(model.foodName)
                .unit(model.units[0].unit)
                .unitKey(model.units[0].unitKey)
                .actionType(actionType)
                .build()
    }

    /**
     * Same as the overload above, but it also sets soldoutNegative, which must be non-null.
     */
    private fun transform(model: FoodModel, actionType: String, qty: BigDecimal?, defaultQty: BigDecimal?, soldoutNegative: String?): SetSoldOutFoodParamModel {
        return SetSoldOutFoodParamModel.Builder()
                .qty(qty)
                .defaultQty(defaultQty!!)
                .foodKey(model.foodKey)
                .foodName(model.foodName)
                .unit(model.units[0].unit)
                .unitKey(model.units[0].unitKey)
                .actionType(actionType)
                .soldoutNegative(soldoutNegative!!)
                .build()
    }

    /**
     * Sends an empty food list through the same set use case and observer.
     */
    fun cleanSoldOutForDish(){
        val params=SetSoldOutFoodListUseCase.Params.forFoods(Collections.emptyList<SetSoldOutFoodParamModel>())
        mSetSoldOutFoodListUseCase?.execute(SetSoldOutObserver(),params)
    }

    private inner class SoldOutObserver :DefaultObserver<SoldOutBundleModel>(){
        override fun onStart() {
            super.onStart()
            mLoadStatus.postValue(true)
        }

        override fun onNext(t: SoldOutBundleModel) {
            super.onNext(t)
            mLoadStatus.postValue(false)
            // Posts the bundle's whole list without the empty-food-code filter that onMessageEvent
            // applies.
            mSoldOutLst.postValue(t.soldOutLst)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mLoadStatus.postValue(false)
            // Unlike the postValue calls, setting value delivers at once and must run on the main
            // thread.
            mErrorInfo.value=throwable
        }
    }

    private inner class SetSoldOutObserver :DefaultObserver<List<SoldOutModel>>(){
        override fun onStart() {
            super.onStart()
            mLoadStatus.postValue(true)
        }

        /**
         * The set request only clears the load flag when it completes, and its result is not
         * posted anywhere.
         */
        override fun onComplete() {
            super.onComplete()
            mLoadStatus.postValue(false)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mLoadStatus.postValue(false)
            mErrorInfo.value=throwable
        }
    }
}
