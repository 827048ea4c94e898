/*
 * Holds the state of a checkout-sharing screen and sends its backend requests. Two boolean
 * switches (the fjz flag and the invoice flag), a page key and crmPayState are kept here, and the
 * member, order-print and promotion requests read the switches when they are built. So the
 * switches must be set before those calls. Four lazily created use cases run the requests, each
 * with a fresh inner observer that writes results into LiveData. Every order lookup and header
 * update feeds the same orderModel, so the latest response wins. onCleared disposes all four use
 * cases.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel
import com.pelvatix.diancaibao.v2.misc.Config
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberByWechatCodeUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 功能：分享结账信息ViewModel
 */
class SharePayInfoViewModel(context: Application) : BaseViewModel(context) {

    private val TAG = SharePayInfoViewModel::class.java.simpleName

    /**
     * fjzFlag below is initialised from this delegate at construction, so the lazy never defers,
     * and both names refer to one object that starts at false.
     */
    private val _fjzFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //防脚赚标记
    val fjzFlag: MutableLiveData<Boolean> = _fjzFlag.apply {  value = false  }

    //防脚赚标记更新
    fun updateFjzFlag(fjz: Boolean) {
        // setValue must run on the main thread, and the new value only affects requests built
        // after this call.
        fjzFlag.value = fjz
    }

    //防脚赚标记获取
    fun renderFjzFlag() = fjzFlag.value ?: false

    private val _invoiceState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Same pattern as fjzFlag: it starts at false and is the same object as _invoiceState.
     */
    val invoice: MutableLiveData<Boolean> = _invoiceState.apply { value = false }

    //开票更新
    fun updateInvoiceState(state: Boolean){
        // Also uses setValue, so call it from the main thread; renderInvoiceState reads this value
        // back into the invoice QR and print parameters.
        invoice.value = state
        Log.i(TAG, "updateInvoiceState: ${invoice.value}")
    }

    //开票获取
    fun renderInvoiceState() = invoice.value ?: false

    private val _orderCheckOutLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //下单状态
    val orderCheckOutLiveData: MutableLiveData<Boolean> = _orderCheckOutLiveData


    /**
     * 首页联动页面状态
     */

    companion object{
        //二次结账默认状态管理
        const val PAGE_DEFAULT = "page_default"

        //CRM状态管理
        const val PAGE_CRM = "page_crm"

        //CRM列表状态管理
        const val PAGE_SCAN = "page_scan"

        //不使用会员卡
        const val CRM_UNUSED = "crm_unused"

        //未完成
        const val CRM_UN_COMPLETE = "crm_un_complete"

        //完成
        const val CRM_COMPLETE = "crm_complete"

        //取消
        const val CRM_CANCEL = "crm_cancel"
    }

    /**
     * CRM选中结果
     */

    var crmPayState: String = CRM_UNUSED

    private val _pageSwitchLiveData: UnPeekLiveData<String> by lazy { UnPeekLiveData<String>() }

    //页面切换更新 CRM状态管理
    val pageSwitchLiveData: UnPeekLiveData<String> = _pageSwitchLiveData

    private val _dispatchPageLiveData: UnPeekLiveData<Boolean> by lazy { UnPeekLiveData<Boolean>() }

    //页面结果根据结果区分状态
    val dispatchPageLiveData: UnPeekLiveData<Boolean>
        get() = _dispatchPageLiveData

    /**
     * postValue applies the page on the main thread later, so a renderPageType call made right
     * after this may still return the previous page.
     */
    fun updatePageSwitch(page :String){
        Log.i(TAG, "更新跳转页面 ==>: $page")
        pageSwitchLiveData.postValue(page)
    }

    /**
     * Returns PAGE_DEFAULT until a page has been posted.
     */
    fun renderPageType() = pageSwitchLiveData.value ?: PAGE_DEFAULT

    /**
     * 1.使用微信授权码的时候 输入CRM/CRM+微信码/返回结果
     * 2.电子发票
     * 3.结账信息
     */

    private val _crmInfoLiveData: UnPeekLiveData<MemberCardListModel> by lazy { UnPeekLiveData<MemberCardListModel>() }

    val crmInfoLiveData: UnPeekLiveData<MemberCardListModel> = _crmInfoLiveData

    /**
     * Created on first use from the shared service factory and released in onCleared.
     */
    private val mGetMemberByWechatCodeUseCase: GetMemberByWechatCodeUseCase by lazy {
        App.getMdbService().create(
            GetMemberByWechatCodeUseCase::class.java
        )
    }

    /**
     * The two switches are read now and sent as "1" or "0". For example, with invoice on and fjz
     * off this sends printInvoiceQrcode "1" and FJZFlag "0".
     */
    fun fetchMemberByWechatCode(saasOrderKey: String, wechatCode: String) {
        val params = GetMemberByWechatCodeUseCase.Params
                .Builder()
                .authCode(wechatCode)
                .sourceType("20")
                .source("PC")
                .sourceWay("0")
                .needCardInterest("1")
                .needVoucherList("1")
                .needSaveMoneySetIDs("0")
                .needCardTypeCrmParams("1")
                .needCustomerDetailInfo("1")
                .needCardAdditional("1")
                .needCardDiscountParam("1")
                .saasOrderKey(saasOrderKey)
                .FJZFlag(if(renderFjzFlag()) "1" else "0")
                .printInvoiceQrcode(if (renderInvoiceState()) "1" else "0")
                .build()
        // A new observer per call means overlapping lookups each deliver their own result to
        // crmInfoLiveData.
        mGetMemberByWechatCodeUseCase.execute(GetMemberByWechatCodeObserver(), params)
    }

    fun clearCrmInfoForWechatQuery() {

    }

    /**
     * 3.结账信息
     */

    private val _orderInfo: MutableLiveData<OrderModel> by lazy { MutableLiveData<OrderModel>() }

    /**
     * Written by fetchOrderInfo, fetchOrderInfoWithPrint, updateOrderHeaderForAddMember and
     * removeMemberInfoInOrderHeader through OrderModelObserver.
     */
    val orderModel: MutableLiveData<OrderModel> = _orderInfo

    private val getOrderByKeyUseCase: GetOrderByKeyUseCase by lazy {
        App.getMdbService().create(GetOrderByKeyUseCase::class.java)
    }

    private val updateOrderHeadUseCase: UpdateOrderHeadUseCase by lazy {
        App.getMdbService().create(UpdateOrderHeadUseCase::class.java)
    }

    fun fetchOrderInfo(saasOrderKey: String) {
        // Plain lookup by key with no print options, unlike fetchOrderInfoWithPrint.
        val params = GetOrderByKeyUseCase.Params.forOrder(saasOrderKey)
        getOrderByKeyUseCase.execute(OrderModelObserver(), params)
    }

    fun fetchOrderInfoWithPrint(saasOrderKey: String) {
        // isPrintLocal is evaluated twice, so localPrint and isReturnPrintContent always match.
        // The page size is sent even when local printing is off.
        val params = GetOrderByKeyUseCase.Params.Builder()
                .saasOrderKey(saasOrderKey)
                .localPrint(isPrintLocal())
                .printerPageSize(printPageSize())
                .printInvoice(renderInvoiceState())
                .isReturnPrintContent(isPrintLocal())
                .returnPrintContentType("JZQD")
                .build()
        getOrderByKeyUseCase.execute(OrderModelObserver(), params)
    }

    fun updateOrderHeaderForAddMember(order: OrderModel, cardModel: MemberCardDetailModel, fjzFlag: Boolean) {
        // The fjz flag comes from the caller, not from renderFjzFlag, so it can differ from the
        // stored switch.
        val params = UpdateOrderHeadUseCase.Params.forMemberUpdate(order, cardModel, fjzFlag)
        updateOrderHeadUseCase.execute(OrderModelObserver(), params)
    }

    fun removeMemberInfoInOrderHeader(order: OrderModel, fjzFlag: Boolean) {
        val params = UpdateOrderHeadUseCase.Params.forRemoveMemberUpdate(order, fjzFlag)
        updateOrderHeadUseCase.execute(OrderModelObserver(), params)
    }


    private val _promotionLst: MutableLiveData<List<ExecuteV2Model>> by lazy { MutableLiveData<List<ExecuteV2Model>>() }

    val promotionLst: MutableLiveData<List<ExecuteV2Model>> = _promotionLst

    private val mPromotionExecuteV2UseCase : PromotionExecuteV2UseCase by lazy { App.getMdbService().create(PromotionExecuteV2UseCase::class.java) }

    fun fetchPromotions(order: OrderModel){
        // BILL-type promotions are requested with the current fjz switch, and the result goes
        // through buildPromotionLst.
        val params = PromotionExecuteV2UseCase.Params.Builder(order)
                .promotionType("BILL")
                .source("PC")
                .autoExecuteByPromotionAutoActivity("1")
                .isFjz(renderFjzFlag())
                .build()
        mPromotionExecuteV2UseCase.execute(PromotionObserver(),params)
    }

    /**
     * Output always has the food placeholder at index 0, followed by the server entries in their
     * order. Two returned promotions give three items, and an empty list gives one.
     */
    private fun buildPromotionLst(promotionWithOutFood : List<ExecuteV2Model>) : List<ExecuteV2Model> {
        val list = ArrayList<ExecuteV2Model>()
        list.add(buildFoodPromotion())
        list.addAll(promotionWithOutFood)
        return list
    }

    //使用菜品打包的促销活动
    private fun buildFoodPromotion(): ExecuteV2Model{
        // Only isFoodPromotion is set, which lets the list consumer tell this entry apart from
        // server results.
        val model =  ExecuteV2Model()
        model.isFoodPromotion = true
        return model
    }

    /**
     * 公用信息：Config、PrintManager
     * 1.是否使用本地打印
     * 2.打印纸张类型
     */

    fun isPrintLocal(): Boolean {
        val instance = PrintManager.getInstance()
        // Local printing needs both the front printer enabled and the print-check setting on;
        // either one alone gives false.
        if (instance.isFrontPrinterEnabled&&Config.getInstance().isPrintCheck) {
            return true
        }
        return false
    }

    fun printPageSize(): Int {
        val instance = PrintManager.getInstance()
        // Reads the selected front printer's page size whether or not that printer is enabled.
        return instance.selectedFrontPrinterPageSize
    }


    /**
     * 5.破除数据
     */
    override fun onCleared() {
        super.onCleared()
        // Reading each lazy here creates any use case that was never used and then disposes it.
        getOrderByKeyUseCase.dispose()
        updateOrderHeadUseCase.dispose()
        mGetMemberByWechatCodeUseCase.dispose()
        mPromotionExecuteV2UseCase.dispose()
    }


    /**
     * 观察者
     */
    private inner class GetMemberByWechatCodeObserver : DefaultObserver<MemberCardListModel>() {
        override fun onStart() {
            super.onStart()
            // Shows loading until onNext or onError clears it.
            mLoadingState.postValue(true)
        }

        override fun onNext(t: MemberCardListModel) {
            super.onNext(t)
            mLoadingState.postValue(false)
            // Unlike the other writes in these observers, this one uses setValue, so onNext must
            // be delivered on the main thread.
            crmInfoLiveData.value = t
            val records = t.records
            // Posts true when at least one card came back and false for an empty list, so the page
            // can choose what to show next.
            dispatchPageLiveData.postValue(records!!.isNotEmpty())
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mLoadingState.postValue(false)
            // Failures only reach the UI through mErrorInfo, and crmInfoLiveData keeps its
            // previous value.
            mErrorInfo.postValue(throwable)
        }
    }

    /**
     * 观察者
     */
    private inner class OrderModelObserver : DefaultObserver<OrderModel>() {
        override fun onStart() {
            super.onStart()
            mLoadingState.postValue(true)
        }

        override fun onNext(t: OrderModel) {
            super.onNext(t)
            mLoadingState.postValue(false)
            // postValue hands the order to the main thread, and when calls overlap the last one
            // posted is what observers see.
            orderModel.postValue(t)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mLoadingState.postValue(false)
            mErrorInfo.postValue(throwable)
        }
    }

    private inner class PromotionObserver : DefaultObserver<List<ExecuteV2Model>>() {
        /**
         * This observer overrides neither onStart nor onError, so promotion requests never change
         * mLoadingState or mErrorInfo.
         */
        override fun onNext(t: List<ExecuteV2Model>) {
            super.onNext(t)
            // Replaces the whole list each time, with the food placeholder put back at the front.
            promotionLst.value = buildPromotionLst(t)
        }
    }

}
