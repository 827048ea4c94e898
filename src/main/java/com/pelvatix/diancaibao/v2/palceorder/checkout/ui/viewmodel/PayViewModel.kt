/*
 * Drives a checkout screen by starting use cases from App.getMdbService() and routing their
 * results through private observers. A table is locked or unlocked by name, and the lock info
 * lands in checkOutInfo. Order loads, optionally with print content, and promotion resets land in
 * orderInfo, which also clears the inherited loading flag. fetchPayTypeSubject is a two-step
 * chain: the pay type result sets hasShanHui, and then fetchPaySubjectLst runs on both success and
 * error. onCleared disposes most of the use cases when the view model ends.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkout.CheckOutCancelTableLocked
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkout.CheckOutTableLockedUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPayTypeListUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetPrintContentUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.CancelAllPromotionUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.ResetPromotionUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetPartRefundInfoUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.PartRefundUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.QueryPartRefundResultUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.pay.PaySubjectAide
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectData
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PayTypeModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.TableLockedInfoModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model

class PayViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Written with setValue in CheckOutInfoObserver, which LiveData allows only on the main
     * thread, so this relies on the lock use cases delivering onNext there.
     */
    private val checkOutInfo by lazy { MutableLiveData<TableLockedInfoModel>() }
    /**
     * Shared by every order-producing call (fetch, fetch with bill, reset promotion), so observers
     * cannot tell which call produced the latest value.
     */
    private val orderInfo by lazy { MutableLiveData<OrderModel>() }


    /**
     * Each use case is created on first access and then kept for the life of this view model, so
     * repeated calls reuse one instance.
     */
    private val mCheckOutTableLockedUseCase by lazy { App.getMdbService().create(CheckOutTableLockedUseCase::class.java) }
    private val mCheckOutCancelTableLocked by lazy { App.getMdbService().create(CheckOutCancelTableLocked::class.java) }
    private val mGetOrderByKeyUseCase by lazy { App.getMdbService().create(GetOrderByKeyUseCase::class.java) }
    private val mResetPromotionUseCase by lazy { App.getMdbService().create(ResetPromotionUseCase::class.java) }
    private val mPartRefundUseCase by lazy { App.getMdbService().create(PartRefundUseCase::class.java) }
    private val mGetPayTypeListUseCase by lazy { App.getMdbService().create(GetPayTypeListUseCase::class.java) }
    private val mUpdateOrderHeadUseCase by lazy { App.getMdbService().create(UpdateOrderHeadUseCase::class.java) }
    private val mGetPrintContentUseCase by lazy { App.getMdbService().create(GetPrintContentUseCase::class.java) }
    private val mGetPartRefundInfoUseCase by lazy {
        App.getMdbService().create(GetPartRefundInfoUseCase::class.java)
    }
    private val mQueryPartRefundResultUseCase by lazy {
        App.getMdbService().create(QueryPartRefundResultUseCase::class.java)
    }
    private val mGetPaySubjectListUseCase by lazy {
        App.getMdbService().create(GetPaySubjectListUseCase::class.java)
    }
    private val mPromotionExecuteV2UseCase by lazy {
        App.getMdbService().create(PromotionExecuteV2UseCase::class.java)
    }
    private val mCancelAllPromotionUseCase by lazy {
        App.getMdbService().create(CancelAllPromotionUseCase::class.java)
    }

    /**
     * Hands out the MutableLiveData itself, so a caller can also write to it.
     */
    fun renderCheckInfo() = checkOutInfo

    fun renderOrderInfo() = orderInfo

    /**
     * A null table name does nothing: no observer runs and no loading or error state changes.
     */
    fun locked(tableName: String?) {
        tableName?.let {
            mCheckOutTableLockedUseCase.execute(CheckOutInfoObserver(), CheckOutTableLockedUseCase.Params.lockByTableName(it));
        }
    }

    /**
     * Reuses CheckOutInfoObserver, so the unlock result replaces the lock info in checkOutInfo.
     */
    fun cancelLocked(tableName: String?) {
        tableName?.let {
            mCheckOutCancelTableLocked.execute(CheckOutInfoObserver(), CheckOutCancelTableLocked.Params.lockByTableName(it))
        }
    }

    fun fetchOrderInfo(saasOrderKey: String) {
        mGetOrderByKeyUseCase.execute(OrderInfoObserver(), GetOrderByKeyUseCase.Params.forOrder(saasOrderKey));
    }

    /**
     * The single localPrint flag drives both isReturnPrintContent and localPrint, so print content
     * is requested only when printing locally; the content type is a fixed string.
     */
    fun fetchOrderInfoWithBill(saasOrderKey: String, localPrint: Boolean, printInvoices: Boolean, pageSize: Int) {
        mGetOrderByKeyUseCase.execute(
                OrderInfoObserver(),
                GetOrderByKeyUseCase.Params.Builder()
                        .saasOrderKey(saasOrderKey)
                        .printerPageSize(pageSize)
                        .returnPrintContentType("JZQD")
                        .printInvoice(printInvoices)
                        .isReturnPrintContent(localPrint)
                        .localPrint(localPrint)
                        .build()
        )
    }

    /**
     * The reset result arrives as an OrderModel in orderInfo, exactly like a fetched order.
     */
    fun resetPromotion(saasOrderKey: String, fjzFlag: Boolean) {
        mResetPromotionUseCase.execute(
                OrderInfoObserver(),
                ResetPromotionUseCase.Params.Builder()
                        .orderKey(saasOrderKey)
                        .fJZFlag(fjzFlag)
                        .build()
        )
    }

    /**
     * The parameter orderInfo hides the LiveData field of the same name here. Results go to
     * PromotionInfo, which adds no handling of its own, so this call changes none of orderInfo,
     * loading or error state.
     */
    fun fetchPromotion(orderInfo : OrderModel,fjzFlag:Boolean){
        mPromotionExecuteV2UseCase.execute(
                PromotionInfo(),
                PromotionExecuteV2UseCase.Params.Builder(orderInfo)
                        .promotionType("BILL")
                        .source("PC")
                        .autoExecuteByPromotionAutoActivity("1")
                        .isFjz(fjzFlag)
                        .build()
        )
    }

    /**
     * Pay types skip the cache, while the subject list that follows uses it.
     */
    fun fetchPayTypeSubject(){
        mGetPayTypeListUseCase
                .execute(GetPayTypeLstObserver(),CacheParam.INVALIDATE_CACHE)
    }


    /**
     * Public, so a caller that already knows the flag can skip the pay type step.
     */
    fun fetchPaySubjectLst(hasShanHui: Boolean) {
        mGetPaySubjectListUseCase
                .execute(PaySubjectObserver(hasShanHui), CacheParam.USE_CACHE)
    }

    /**
     * Without an onError override, a failed lock or unlock never reaches mErrorInfo.
     */
    private inner class CheckOutInfoObserver : DefaultObserver<TableLockedInfoModel>() {
        override fun onNext(t: TableLockedInfoModel) {
            super.onNext(t)
            checkOutInfo.value = t

        }
    }

    /**
     * Both paths clear mLoadingState. They use postValue, which works from any thread, but if
     * several posts happen before the main thread runs, only the last value is delivered.
     */
    private inner class OrderInfoObserver : DefaultObserver<OrderModel>() {
        override fun onNext(t: OrderModel) {
            super.onNext(t)
            mLoadingState.postValue(false)
            orderInfo.postValue(t)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mLoadingState.postValue(false)
            mErrorInfo.postValue(throwable)
        }
    }

    private inner class PromotionInfo : DefaultObserver<List<ExecuteV2Model>>(){


    }

    /**
     * The flag is given at construction; a new observer is made per call.
     */
    private inner class PaySubjectObserver(var hasShanHui: Boolean = false) : DefaultObserver<PaySubjectData>() {
        override fun onNext(subjectData: PaySubjectData) {
            super.onNext(subjectData)
            val paySubjectLst = subjectData.paySubjectModels
            // A null list and an empty list are both skipped with no error posted.
            if (!paySubjectLst.isNullOrEmpty()) {
                paySubjectLst
                        .filter { PaySubjectAide.isPaySubjectActive(it) }
                        .forEach {
                            if (PaySubjectAide.isWeChatPayActive(it)) {
                            } else if (PaySubjectAide.isAliPayActive(it)) {
                            }
                        }
            }
        }

        /**
         * Posts the error but leaves mLoadingState unchanged.
         */
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mErrorInfo.postValue(throwable)
        }
    }

    private inner class GetPayTypeLstObserver : DefaultObserver<List<PayTypeModel>>() {
        /**
         * Starts false for each new observer, so one fetch's result never carries into the next.
         */
        private var hasShanHui = false
        override fun onNext(t: List<PayTypeModel>) {
            super.onNext(t)
            // TextUtils.equals is null-safe, so a pay type with a null qRCodeType simply fails
            // every match. For example, with types [HLLCRM, MEITUAN], the first is skipped, the
            // second sets the flag, and the loop stops.
            for (payType in t) {
                val qrCodeType = payType.qRCodeType
                if (!TextUtils.equals(payType.qRCodeType, "HLLCRM")
                        && (TextUtils.equals(qrCodeType, "DIANPING")
                                || TextUtils.equals(qrCodeType, "MEITUAN")
                                || TextUtils.equals(qrCodeType, "MEITUANTUANGOUSHANHUI"))) {
                    hasShanHui = true
                    break
                }
            }
            // Runs only after the whole list has been scanned, or after the break.
            fetchPaySubjectLst(hasShanHui)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            //即便在出现异常的情况下，也要调用拉取支付方式这个接口
            fetchPaySubjectLst(hasShanHui)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Reading a lazy property creates it, so a use case never used by this screen is created
        // here only to be disposed.
        mPartRefundUseCase.dispose()
        mGetPayTypeListUseCase.dispose()
        mUpdateOrderHeadUseCase.dispose()
        mCheckOutTableLockedUseCase.dispose()
        // mCheckOutCancelTableLocked is left running: the unlock is sent as the screen closes.
        mGetOrderByKeyUseCase.dispose()
        mResetPromotionUseCase.dispose()
        mPromotionExecuteV2UseCase.dispose()
        mGetPaySubjectListUseCase.dispose()
    }


}
