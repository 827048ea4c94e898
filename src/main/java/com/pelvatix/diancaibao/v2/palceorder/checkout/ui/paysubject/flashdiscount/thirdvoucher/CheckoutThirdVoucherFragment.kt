/*
 * Lets the cashier enter or scan a third-party voucher code, look it up, pick how many units to
 * use, and apply them to the current order. init() first registers observers on
 * ThirdVoucherViewModel's LiveData, and only then wires the UI. query() and confirm() each choose
 * the food-matched or the no-food path from ShopInfoUtils.Params.couponMatchFoodName(). A lookup
 * result is kept in the lateinit field for its path and rendered, and confirm() later reads the
 * coupon code from that field. When a verify-status stream emits, the order is flagged as changed
 * and the fragment removes itself from PayActivity.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount.thirdvoucher

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup
import com.pelvatix.diancaibao.v2.misc.SpanHelper
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.VoucherPrepareConsumeModel
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.VoucherPrepareConsumeNoFoodModel

import java.math.BigDecimal

class CheckoutThirdVoucherFragmentKt : BasePaySubjectFragment() {

    /**
     * Read lazily on first use, after mOrderSession is available, and then cached for the life of
     * the fragment.
     */
    private val mSaasOrderKey: String by lazy {
        mOrderSession.order.saasOrderKey
    }

    private lateinit var mThirdVoucherViewModel: ThirdVoucherViewModel

    /**
     * Assigned only when a no-food lookup result arrives; confirm() on the no-food path reads it,
     * so a lookup must have succeeded first.
     */
    private lateinit var mPrepareConsumeNoFoodModel: VoucherPrepareConsumeNoFoodModel

    /**
     * Assigned only when a food-matched lookup result arrives; confirm() on the food-matched path
     * reads its couponCode.
     */
    private lateinit var mPrepareConsumeModel: VoucherPrepareConsumeModel

    /**
     * Set by initData() from the pay subject key and sent with food-matched lookup and consume
     * calls; keys that match no branch leave it at 0.
     */
    private var voucherType = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_third_voucher, container, false)
    }

    override fun init() {
        mThirdVoucherViewModel = ViewModelProviders.of(this).get(ThirdVoucherViewModel::class.java)

        // Null errors are ignored; anything else goes to ErrorUtil with the fragment's context.
        mThirdVoucherViewModel.mErrorMessageLiveData.observe(this, Observer {
            it?.apply {
                ErrorUtil.handle(requireContext(), it)
            }
        })

        // true shows the loading indicator and false hides it; null changes nothing.
        mThirdVoucherViewModel.mLoadStatusLiveData.observe(this, Observer {
            it?.run {
                if (it) showLoading() else hideLoading()
            }
        })

        // Any emission, even a null one, marks the order changed and closes this fragment, unlike
        // the no-food observer below.
        mThirdVoucherViewModel.mVoucherVerifyStatusLiveData.observe(this, Observer {
            notifyOrderChanged()
            (requireActivity() as PayActivity).removeFragment()
        })

        // The model is stored before rendering so that confirm() can take its couponCode; count is
        // converted to text for the counter bounds.
        mThirdVoucherViewModel.mVoucherPrepareConsumeLiveData.observe(this, Observer {
            it?.run {
                mPrepareConsumeModel = it

                renderVoucherData(
                        giftName = it.giftName!!,
                        giftValue = it.giftValue!!,
                        couponBuyPrice = it.couponBuyPrice!!,
                        giftCount = it.giftCount.toString()
                )
            }
        })

        mThirdVoucherViewModel.mVoucherVerifyStatusNoFoodLiveData.observe(this, Observer {
            it?.apply {
                notifyOrderChanged()
                (requireActivity() as PayActivity).removeFragment()
            }
        })

        // dealTitle and count are used as they are, while price fields are forced non-null.
        mThirdVoucherViewModel.mVoucherPrepareConsumeNoFoodLiveData.observe(this, Observer {
            it?.apply {
                mPrepareConsumeNoFoodModel = it
                renderVoucherData(
                        giftName = it.dealTitle,
                        giftValue = it.dealPrice!!,
                        couponBuyPrice = it.couponBuyPrice!!,
                        giftCount = it.count
                )
            }
        })

        // Observers are already registered, and initData() sets voucherType before any click can
        // trigger query().
        initData()
        initView()
        initEvent()
    }

    private fun initData() {
        when (mPaySubject.subjectKey) {
            "ps_11310020" -> voucherType = 0
            "ps_51010520" -> voucherType = 1
        }
    }

    private fun initView() {
        requireView().findViewById<Button>(R.id.btn_left).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_title).text = mPaySubject.subjectName
    }

    private fun initEvent() {


        // Closes the page without consuming any voucher.
        requireView().findViewById<Button>(R.id.btn_left).setOnClickListener {
            remove()
        }

        requireView().findViewById<ImageView>(R.id.iv_third_voucher_scan).setOnClickListener {
            navigateScan()
        }

        // Runs a lookup of the typed code.
        requireView().findViewById<TextView>(R.id.img_third_voucher_query).setOnClickListener {
            query()
        }

        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            confirm()
        }

    }

    /**
     * Input is trimmed first, so whitespace-only text counts as empty and gets a toast with no
     * request; voucherType is sent only on the food-matched lookup.
     */
    private fun query() {
        val input = getInputContext()
        if (TextUtils.isEmpty(input)) {
            ToastUtil.showWithoutIconToast(requireContext(), R.string.caption_please_input_code)
            return
        }
        if (ShopInfoUtils.Params.couponMatchFoodName()) {
            mThirdVoucherViewModel.fetchVoucherInfo(input, mSaasOrderKey, voucherType)
        } else {
            mThirdVoucherViewModel.fetchVoucherInfoWithoutFood(input, mSaasOrderKey)
        }
    }

    private fun confirm() {
        val usedNum = requireView().findViewById<CustomCarCounterView>(R.id.cccv_third_voucher_num).getNumber()
        // Zero or a negative value shows a toast instead of consuming.
        if (usedNum > BigDecimal.ZERO) {
            if (ShopInfoUtils.Params.couponMatchFoodName()) {
                // If the stored couponCode is null, no consume request is sent and nothing is
                // shown.
                mPrepareConsumeModel.couponCode?.apply {
                    mThirdVoucherViewModel.confirmToConsume(
                            couponCode = this,
                            saasOrderKey = mSaasOrderKey,
                            useNum = ValueUtil.stripTrailingZeros(usedNum),
                            voucherType = voucherType
                    )
                }
            } else {
                mThirdVoucherViewModel.confirmToConsumeWithoutFood(
                        voucherCode = mPrepareConsumeNoFoodModel.couponCode,
                        saasOrderKey = mSaasOrderKey,
                        useNum = ValueUtil.stripTrailingZeros(usedNum))
            }

        } else {
            ToastUtil.showWithoutIconToast(requireContext(), R.string.caption_please_input_used_num)
        }
    }

    /**
     * Shows the result panel and limits the counter to whole numbers from 1 to giftCount, then
     * presets a default count.
     */
    private fun renderVoucherData(
            giftName: String,
            giftValue: BigDecimal,
            couponBuyPrice: BigDecimal,
            giftCount: String
    ) {
        requireView().findViewById<LinearLayout>(R.id.ll_container).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_voucher_name).text = giftName//设定商品名
        requireView().findViewById<TextView>(R.id.tv_voucher_amount).text = ValueUtil.stripTrailingZeros(giftValue)//设定商品额度
        requireView().findViewById<TextView>(R.id.tv_voucher_buy_amount).text = ValueUtil.stripTrailingZeros(couponBuyPrice)//设定购买价格
        // Builds the limit text with the count in a larger orange style between two grey captions.
        requireView().findViewById<TextView>(R.id.tv_can_used_num).text = SpanHelper.start()
                .next(requireContext().getString(R.string.caption_most_can_use))
                .setTextColor(Color.parseColor("#787878"))
                .next(giftCount)
                .setTextColor(Color.parseColor("#FF6600"))
                .setTextSize(16)
                .next(requireContext().getString(R.string.caption_zhang))
                .setTextColor(Color.parseColor("#787878"))
                .get()       //设定最多可用数量
        requireView().findViewById<CustomCarCounterView>(R.id.cccv_third_voucher_num).setAllowDecimal(false)
        requireView().findViewById<CustomCarCounterView>(R.id.cccv_third_voucher_num).setMaxCount(BigDecimal.valueOf(giftCount.toLong()))
        requireView().findViewById<CustomCarCounterView>(R.id.cccv_third_voucher_num).setMinCount(BigDecimal.ONE)

        // Default count: if giftValue is positive and not above the unpaid amount, it is unpaid ÷
        // giftValue rounded down, capped at giftCount. Example: unpaid 100.00, value 30, count 5 →
        // 3.33 → "3"; with count 2 → "2". If giftValue is above unpaid or is zero, the default
        // stays "1".
        val unpaidAmount = mOrderSession.order.unpaidAmount
        var defaultNum = 1.toString()
        giftValue?.apply {
            if (this <= unpaidAmount && this > BigDecimal.ZERO) {
                // This divide overload keeps the dividend's scale, so the fractional part is cut
                // off again by setScale(0) below.
                val actualUsedNum = unpaidAmount.divide(this, BigDecimal.ROUND_DOWN)
                defaultNum = if (actualUsedNum > BigDecimal.valueOf(giftCount.toLong())) {
                    giftCount
                } else {
                    ValueUtil.stripTrailingZeros(actualUsedNum.setScale(0, BigDecimal.ROUND_DOWN))
                }
            }
        }

        requireView().findViewById<CustomCarCounterView>(R.id.cccv_third_voucher_num).setNumber(defaultNum)

    }

    /**
     * Opens a full-screen scanner anchored at the input field's top-start; a successful scan fills
     * the input and immediately runs query().
     */
    private fun navigateScan() {
        val scannerPopup = ScannerPopup(requireContext())
        scannerPopup.width = ViewGroup.LayoutParams.MATCH_PARENT
        scannerPopup.height = ViewGroup.LayoutParams.MATCH_PARENT
        scannerPopup.setScanType("meituanDiscount")
        scannerPopup.setOnScanResultListener(object : ScannerPopup.OnScanResultListener {
            override fun onScanSuccess(content: String) {
                requireView().findViewById<EditText>(R.id.et_third_input).setText(content)
                query()
            }

            // The QR-code callback has no effect here.
            override fun onRequestQrCode(content: String) {
                // do nothing
            }

        })

        scannerPopup.showAtLocation(requireView().findViewById<EditText>(R.id.et_third_input), Gravity.TOP or Gravity.START, 0, 0)
    }

    /**
     * Shared by query() and the scan callback, so both use the same trimmed input rule.
     */
    private fun getInputContext(): String {
        return requireView().findViewById<EditText>(R.id.et_third_input).text.toString().trim()
    }

    private fun remove() {
        (requireActivity() as PayActivity).removeFragment()
    }

    /**
     * Order changes from elsewhere do not refresh this page.
     */
    override fun onOrderChanged() {

    }

    companion object {
        /**
         * Stores the pay subject on the new fragment through putPaySubject, so initData() and
         * initView() can read mPaySubject.
         */
        fun newInstance(paySubject: PaySubjectModel): BasePaySubjectFragment {
            return CheckoutThirdVoucherFragmentKt().apply {
                putPaySubject(paySubject)
            }
        }
    }
}
