/*
 * Looks up member cards and submits card deductions during checkout. fetchMemberCard builds a
 * lookup request and runs it with an observer that posts the loading flag, then posts either the
 * card list to crmInfoLiveData or the failure to mErrorInfo. Both deduction entry points start
 * from deDuctMoneyInfo. It returns an unbuilt builder, so each caller can add the point amount
 * and, for the LXJ variant, a JSON voucher promotion before calling build and execute. Both use
 * cases are created lazily from App.getMdbService() on first use.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel
import com.pelvatix.diancaibao.v2.misc.GsonUtil
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.DeDuctMoneyUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.member.DeductMoneyModel
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model

import java.math.BigDecimal

/**
 * <p>
 * Function:会员卡支付
 * </p>
 */
class MemberViewModel constructor(context: Application) : BaseViewModel(context) {
    /**
     * 检查会员卡
     */
    private val _crmInfoLiveData: MutableLiveData<MemberCardListModel> by lazy { MutableLiveData<MemberCardListModel>() }
    /**
     * Returns the same backing instance, so observers see every value the lookup observer posts.
     */
    val crmInfoLiveData: MutableLiveData<MemberCardListModel>
        get() = _crmInfoLiveData

    /**
     * 微信会员卡
     */
    private val getMemberCardUseCase by lazy { App.getMdbService().create(GetMemberCardUseCase::class.java) }

    /**
     * 扣款
     */
    private val _deductMoneyLiveData: MutableLiveData<DeductMoneyModel> by lazy { MutableLiveData<DeductMoneyModel>() }
    val deductMoneyLiveData: MutableLiveData<DeductMoneyModel>
        get() = _deductMoneyLiveData
    private val deDuctMoneyUseCase by lazy { App.getMdbService().create(DeDuctMoneyUseCase::class.java) }

    /**
     * 会员信息
     */
    fun fetchMemberCard(cardNumber: String, crmChannelID: String, trdPlatformID: String, saasOrderKey: String, isInternationalSaas: Boolean, isMobile: Boolean, isPhysical: Boolean) {
        // Apart from the channel, platform and order key arguments, every flag is a fixed string,
        // so each lookup sends the same options.
        val params = GetMemberCardUseCase.Params.Builder()
                .source("PC")
                .sourceWay("0")
                .sourceType("20")
                .autoExecute("0")
                .needVoucherList("1")
                .needCardInterest("1")
                .needCardAdditional("1")
                .needSaveMoneySetIDs("0")
                .crmChannelID(crmChannelID)
                .needCardDiscountParam("1")
                .needCardTypeCrmParams("1")
                .saasOrderKey(saasOrderKey)
                .needCustomerDetailInfo("1")
                .trdPlatformID(trdPlatformID)
                .enableSpecialPriceAutoExecMember("0")
        // Platforms "30" and "40" also get the number as trdCardNo, in addition to one of the
        // fields chosen below.
        if (TextUtils.equals(trdPlatformID, "30") || TextUtils.equals(trdPlatformID, "40")) {
            params.trdCardNo(cardNumber)
        }
        // Exactly one identifier field is chosen. A physical card is sent as a serial number.
        // Otherwise international mode splits mobile from card number, and any other mode sends
        // one combined card-or-mobile field. For example, a physical card on platform "30" sets
        // both trdCardNo and cardSerialNumber to the same value.
        if (isPhysical) {
            params.cardSerialNumber(cardNumber)
        } else {
            if (isInternationalSaas) {
                if (isMobile) {
                    params.setCustomerMobile(cardNumber)
                } else {
                    params.setCardNO(cardNumber)
                }
            } else {
                params.cardNoOrMobile(cardNumber)
            }
        }
        getMemberCardUseCase.execute(GetMemberByWechatCodeObserver(), params.build())
    }

    /**
     * 整单扣款
     */
    fun deDuctMoney(saasOrderKey: String, crmChannelID: Int, cardPwd: String, dynamicPwd: String, voucherValue: BigDecimal, consumptionAmount: BigDecimal, deductMoneyAmount: BigDecimal, deductPointAmount: BigDecimal, cardModel: MemberCardDetailModel, fjzFlag: Boolean, isHotKey: Boolean) {
        val params = deDuctMoneyInfo(saasOrderKey, crmChannelID, cardPwd, dynamicPwd, voucherValue, consumptionAmount, deductMoneyAmount, cardModel, fjzFlag)
        // A hot-key deduction always sends "0" points and ignores deductPointAmount. Otherwise the
        // amount goes out in plain notation, so 1E+2 becomes "100".
        params.deductPointAmount(if (isHotKey) "0" else deductPointAmount.toPlainString())
        deDuctMoneyUseCase.execute(DeDuctMoneyObserver(), params.build())
    }

    fun deDuctMoneyForLXJ(saasOrderKey: String, crmChannelID: Int, cardPwd: String, dynamicPwd: String, voucherValue: BigDecimal, consumptionAmount: BigDecimal, deductMoneyAmount: BigDecimal, deductPointAmount: BigDecimal, cardModel: MemberCardDetailModel, executeV2Model: ExecuteV2Model, fjzFlag: Boolean, isHotKey: Boolean) {
        val params = deDuctMoneyInfo(saasOrderKey, crmChannelID, cardPwd, dynamicPwd, voucherValue, consumptionAmount, deductMoneyAmount, cardModel, fjzFlag)
        params.deductPointAmount(if (isHotKey) "0" else deductPointAmount.toPlainString())
        // The promotion list is added only here. progressPromotionInfoForLXJ changes the caller's
        // executeV2Model in place before it is serialized.
        params.promotionLst(progressPromotionInfoForLXJ(executeV2Model))
        deDuctMoneyUseCase.execute(DeDuctMoneyObserver(), params.build())
    }

    /**
     * Prepares the voucher promotion of the given model and serializes it as a JSON list.
     */
    private fun progressPromotionInfoForLXJ(executeV2Model: ExecuteV2Model): String {
        val executeV2ModelList = arrayListOf<ExecuteV2Model>()
        // The card, food and food-order lists are emptied on the passed model itself, so the
        // caller's object keeps these changes after the request.
        executeV2Model.cardIDList = emptyList()
        executeV2Model.foodLst = emptyList()
        executeV2Model.foodOrderKeys = emptyList()
        val voucher = executeV2Model.voucher
        // The voucher's item IDs come from getHandlerItemList, using the use count as an Int. Gift
        // count and used count are then set to the same use number.
        voucher.itemID = voucher.getHandlerItemList(voucher.useNumber.toInt())
        voucher.giftCount = voucher.useNumber
        executeV2Model.usedCount = voucher.useNumber
        val promotionAmount = calculationTotalChooseVoucherValue(executeV2Model)
        ValueUtil.stripTrailingZeros(promotionAmount)
        executeV2Model.promotionAmount = promotionAmount
        executeV2ModelList.add(executeV2Model)
        // The single model is wrapped in a list, so the JSON is an array with one element.
        return GsonUtil.toJson(executeV2ModelList)
    }

    /**
     * Total value of the chosen vouchers: gift value times use count.
     */
    private fun calculationTotalChooseVoucherValue(executeV2Model: ExecuteV2Model): BigDecimal {
        val voucher = executeV2Model.voucher
        val useNumber = voucher.useNumber
        // Total is gift value times use number: a voucher worth 20 used 3 times gives 60.
        return voucher.giftValue.multiply(useNumber)
    }

    fun deDuctMoneyInfo(saasOrderKey: String, crmChannelID: Int, cardPwd: String, dynamicPwd: String, voucherValue: BigDecimal, consumptionAmount: BigDecimal, deductMoneyAmount: BigDecimal, cardModel: MemberCardDetailModel, fjzFlag: Boolean): DeDuctMoneyUseCase.Params.Builder {
        val cardID = cardModel.cardID
        val cardNO = cardModel.cardNO
        val customerID = cardModel.customerID
        // A null customer name or mobile is sent as an empty string.
        val customerName = cardModel.customerName ?: ""
        val customerMobile = cardModel.customerMobile ?: ""
        val crmChannelID_ = crmChannelID.toString()
        // A zero voucher value of any scale, such as 0.00, is sent as "0". Any other value keeps
        // its scale in plain notation, so 12.50 stays "12.50".
        val giftAmount = if (voucherValue.compareTo(BigDecimal.ZERO) == 0) "0" else voucherValue.toPlainString()
        val consumptionAmount_ = ValueUtil.stripTrailingZeros(consumptionAmount)
        val deductMoneyAmount_ = ValueUtil.stripTrailingZeros(deductMoneyAmount)
        val printManager = PrintManager.getInstance()
        // The print way is read from the PrintManager singleton at call time, not passed in by the
        // caller.
        val printWay = printManager.printWay
        val params = DeDuctMoneyUseCase.Params.Builder()
        params.isFJZ(fjzFlag)
        params.cardID(cardID)
        params.cardNO(cardNO)
        params.cardPWD(cardPwd)
        params.printWay(printWay)
        params.transWay("0")
        params.transType("30")
        params.dynamicPWD(dynamicPwd)
        params.exchangeItemIDList("")
        params.customerID(customerID)
        params.posOrderNo(saasOrderKey)
        params.customerName(customerName)
        params.crmChannelID(crmChannelID_)
        params.customerMobile(customerMobile)
        params.deductGiftAmount(giftAmount)
        params.consumptionAmount(consumptionAmount_)
        params.deductMoneyAmount(deductMoneyAmount_)
        // The builder is returned unbuilt so callers can add point and promotion fields before
        // calling build.
        params.isSaveCardPayIntoOrder("1")
        return params
    }


    /**
     * 微信会员卡
     */
    private inner class GetMemberByWechatCodeObserver : DefaultObserver<MemberCardListModel>() {
        override fun onStart() {
            super.onStart()
            // postValue is used so these updates can come from a background thread. The loading
            // flag is set to true here and back to false on both the success and the error path.
            mLoadingState.postValue(true)
        }

        override fun onNext(t: MemberCardListModel) {
            super.onNext(t)
            mLoadingState.postValue(false)
            crmInfoLiveData.postValue(t)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mLoadingState.postValue(false)
            // On failure the throwable goes to mErrorInfo and crmInfoLiveData is left unchanged.
            mErrorInfo.postValue(throwable)
        }
    }

    /**
     * 会员付款
     */
    private inner class DeDuctMoneyObserver : DefaultObserver<DeductMoneyModel>()
}
