/*
 * Drives a checkout screen's QR-code payment flow: fetching a payment QR code, submitting a
 * scanned barcode for payment, and querying the payment result. Each request builds use-case
 * params and runs the use case with a fresh observer. The observer switches a loading flag on at
 * start and off on success or error, then publishes the result or throwable through LiveData the
 * view observes. The payment-result query also writes the returned order back into OrderStoreV2
 * and, when local printing is requested, publishes formatted print content.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode.GetQrCodeUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode.PelvatixPayUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode.QueryPelvatixPayResultUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class CheckoutPageScanQrcodeViewModel(context: Application) : BaseViewModel(context) {

    /**
     * Read from the shared store on first access and then kept, so queryPayResult and
     * fetchApplyPay both use the order reference obtained at that first read.
     */
    private val _order: OrderModel by lazy {
        OrderStoreV2.getInstance().order
    }

    /**
     * Plain MutableLiveData, so a newly attached observer receives the last QR code and loading
     * state again.
     */
    private val _qrcodeLiveData: MutableLiveData<QrCodeModel> = MutableLiveData()
    val qrcodeLiveData: MutableLiveData<QrCodeModel>
        get() = _qrcodeLiveData

    private val _qrCodeLoadingState: MutableLiveData<Boolean> = MutableLiveData()
    val qrCodeLoadingState: MutableLiveData<Boolean>
        get() = _qrCodeLoadingState
    /**
     * Each use case is created lazily from the app's service on first use and reused for every
     * later call.
     */
    private val mGetQrCodeUseCase: GetQrCodeUseCase by lazy {
        App.getMdbService().create(GetQrCodeUseCase::class.java)
    }


    // 查询付款结果使用的对象
    private val _payResultLoadingState: UnPeekLiveData<Boolean> = UnPeekLiveData()

    /**
     * UnPeekLiveData is used for one-shot events such as errors and print content, so a value is
     * not meant to be delivered again to observers that attach later.
     */
    private val _errorInfo: UnPeekLiveData<Throwable>  = UnPeekLiveData()
    val errorInfo: UnPeekLiveData<Throwable>
        get() = _errorInfo

    private val _orderInfoLiveData : UnPeekLiveData<OrderModel> = UnPeekLiveData()
    val orderInfoLiveData: UnPeekLiveData<OrderModel>
        get() = _orderInfoLiveData

    private val _printContentLiveData: UnPeekLiveData<String> = UnPeekLiveData()
    val printContentLiveData: UnPeekLiveData<String>
        get() = _printContentLiveData

    private val queryPayResultUseCase: QueryPelvatixPayResultUseCase by lazy {
        App.getMdbService().create(QueryPelvatixPayResultUseCase::class.java)
    }

    // pelvatix pay 条码支付功能
    private val _applyPayLiveData : UnPeekLiveData<Boolean> = UnPeekLiveData()
    private val _applyPayLoadingState: UnPeekLiveData<Boolean> = UnPeekLiveData()
    private val _applyPayErrorLiveData: UnPeekLiveData<Throwable> = UnPeekLiveData()

    private val applyPayUseCase: PelvatixPayUseCase by lazy {
        App.getMdbService().create(PelvatixPayUseCase::class.java)
    }

    /**
     * Chooses the params factory by subjectKey: "DCEP_QRCODE" uses the channel factory with that
     * key, "dummy_key_dpmt" ignores channel and uses the MeiTuan factory, and any other key uses
     * the normal channel factory.
     */
    fun fetchQrcode(subjectKey: String, channel: String, fjzFlag: Boolean, order: OrderModel) {
        when (subjectKey) {
            "DCEP_QRCODE" -> queryQrcodeForDECP(channel, order, fjzFlag)
            "dummy_key_dpmt" -> queryQrcodeForMeiTuan(order, fjzFlag)
            else -> queryQrcode(channel, order, fjzFlag)
        }


    }

    /**
     * 查询美团二维码：
     */
    private fun queryQrcodeForMeiTuan(order: OrderModel, fjzFlag: Boolean) {
        // The front-printer flag is read from PrintManager each time a request is built, so a
        // change in printer settings applies to the next fetch.
        val params: GetQrCodeUseCase.Params = GetQrCodeUseCase.Params.forMeiTuan(order, fjzFlag,
                PrintManager.getInstance().isFrontPrinterEnabled())
        doExecute(params)
    }

    /**
     * 查询数字人民币二维码：
     */
    private fun queryQrcodeForDECP(channel: String, order: OrderModel, fjzFlag: Boolean) {
        // The subject key is passed through explicitly here, while the normal path uses
        // forChannelNormal without one.
        val params: GetQrCodeUseCase.Params = GetQrCodeUseCase.Params.forChannel(channel, order,
                fjzFlag, PrintManager.getInstance().isFrontPrinterEnabled(), "DCEP_QRCODE")
        doExecute(params)
    }

    /**
     * 查询普通二维码：
     */
    private fun queryQrcode(channel: String, order: OrderModel, fjzFlag: Boolean) {
        val params = GetQrCodeUseCase.Params.forChannelNormal(channel, order, fjzFlag,
                PrintManager.getInstance().isFrontPrinterEnabled())
        doExecute(params)
    }

    /**
     * A new observer is created for every call, so each request reports its own start, result and
     * error.
     */
    private fun doExecute(params: GetQrCodeUseCase.Params) {
        mGetQrCodeUseCase.execute(QueryQrCodeObserver(), params)
    }


    /**
     * for query pay result
     */
    fun getPayResultLoadingState(): UnPeekLiveData<Boolean> {
        return _payResultLoadingState
    }
    /**
     * Queries the payment result for the stored order; zeros are passed to retry, and the print
     * flags are both sent to the use case and kept in the observer to decide on local printing.
     */
    fun queryPayResult(pageSize: Int, localPrint: Boolean, printInvoice: Boolean,
                       needPrint: Boolean, fjzFlag: Boolean) {
        val params: QueryPelvatixPayResultUseCase.Params = QueryPelvatixPayResultUseCase.Params
                .Builder(_order, needPrint)
                .retry(0, 0)
                .fjzFlag(fjzFlag)
                .printerPageSize(localPrint, printInvoice, pageSize)
                .build()

        queryPayResultUseCase.execute(QueryPayResultObserver(needPrint, localPrint), params)
    }


    fun getApplyPayLiveData(): UnPeekLiveData<Boolean> {
        return _applyPayLiveData
    }

    fun getApplyPayLoadingState(): UnPeekLiveData<Boolean> {
        return _applyPayLoadingState
    }

    fun getApplyPayErrorLiveData(): UnPeekLiveData<Throwable> {
        return _applyPayErrorLiveData
    }


    // pelvatix pay
    fun fetchApplyPay(channel: String, code: String, payWayType: String?,
                      localPrint: Boolean, fjzFlag: Boolean) {
        // The scanned code and optional payWayType are sent with the stored order; only success or
        // failure is published, not the returned model.
        val params: PelvatixPayUseCase.Params = PelvatixPayUseCase.Params
                .forChannel(channel, _order, code, payWayType, fjzFlag, localPrint)

        applyPayUseCase.execute(ApplyPayObserver(), params)
    }

    /**
     * Clears the loading flag in both onNext and onError so the view does not stay in the loading
     * state after either outcome.
     */
    private inner class ApplyPayObserver: DefaultObserver<QrCodeModel>() {
        override fun onStart() {
            super.onStart()
            _applyPayLoadingState.value = true
        }

        override fun onNext(qrCodeModel: QrCodeModel) {
            super.onNext(qrCodeModel)
            _applyPayLoadingState.value = false
            // Success is reported as a plain true; the QrCodeModel is not passed on.
            _applyPayLiveData.value = true
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            _applyPayLoadingState.value = false
            _applyPayErrorLiveData.value = throwable
        }

    }

    /**
     * Publishes the fetched QR code only after clearing the loading flag, so the view sees loading
     * end before the new code arrives.
     */
    private inner class QueryQrCodeObserver: DefaultObserver<QrCodeModel>() {
        override fun onStart() {
            super.onStart()
            _qrCodeLoadingState.value = true
        }

        override fun onNext(qrCodeModel: QrCodeModel) {
            super.onNext(qrCodeModel)
            _qrCodeLoadingState.value = false
            _qrcodeLiveData.value = qrCodeModel
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            // Uses postValue here, which delivers on the main thread later, unlike the direct
            // value assignments in the other callbacks.
            _qrCodeLoadingState.postValue(false)
            mErrorInfo.postValue(throwable)
        }
    }

    /**
     * needPrint and localPrint are captured when the query starts, so changing print settings
     * afterwards does not affect this result.
     */
    private inner class QueryPayResultObserver(var needPrint: Boolean = false,
                                                var localPrint: Boolean = false):
            DefaultObserver<OrderModel>() {
        override fun onStart() {
            super.onStart()
            _payResultLoadingState.value = true
        }

        override fun onNext(orderModel: OrderModel) {
            super.onNext(orderModel)
            _payResultLoadingState.value = false
            _orderInfoLiveData.setValue(orderModel)
            // Writing the returned order back to the store keeps other screens that read
            // OrderStoreV2 in step with the paid order.
            OrderStoreV2.getInstance().updateOrder(orderModel)
            // Print content is built only when both flags are true; for example needPrint true
            // with localPrint false updates the order but publishes nothing to print.
            if (needPrint && localPrint) {
                val content: String = orderModel.formatPrintContentWithQrCode(orderModel.printContent)
                _printContentLiveData.setValue(content)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            _payResultLoadingState.value = false
            // The error goes to errorInfo, the same event stream the view observes for other
            // failures.
            errorInfo.value = e
        }
    }
}
