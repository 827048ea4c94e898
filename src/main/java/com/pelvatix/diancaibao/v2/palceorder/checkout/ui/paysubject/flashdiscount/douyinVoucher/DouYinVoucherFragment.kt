/*
 * Lets the cashier type or scan a voucher code, looks it up through a view model, shows the
 * matching voucher, and applies it to the current order on confirmation. init registers observers
 * on the view model's loading, promotion and error streams, then sets the title and click
 * listeners. A query sends the trimmed code to fetchVoucherInfo, and the promotion observer picks
 * a promotion that has a voucher and renders it. The chosen promotion is kept in executeV2Model,
 * which the observer sets and rendering and confirmation read. Confirming passes it to the order
 * session, notifies the order change and closes the fragment through PayActivity.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount.douyinVoucher

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil
import com.pelvatix.diancaibao.v2.misc.ViewUtil
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup
import com.pelvatix.diancaibao.v2.misc.OnClickUtils
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model

import java.math.BigDecimal

class DouYinVoucherFragment : BasePaySubjectFragment() {

    private lateinit var viewModel: DouYinVoucherModel
    /**
     * Null means the latest lookup found no promotion with a voucher, or no lookup has run yet. In
     * that case confirm just closes the fragment without applying anything.
     */
    private var executeV2Model: ExecuteV2Model? = null

    companion object {

        /**
         * The pay subject is attached before the fragment is shown, so its name can serve as the
         * title in initView.
         */
        fun newInstance(paySubject: PaySubjectModel): BasePaySubjectFragment {
            return DouYinVoucherFragment().also { it.putPaySubject(paySubject) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_douyin_voucher, container, false)
    }

    /**
     * Every step below calls requireView, which throws when there is no view, so init must run
     * only after onCreateView has returned the inflated layout.
     */
    override fun init() {
        setupViewModel()
        initView()
        initEvent()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(DouYinVoucherModel::class.java)
        viewModel.isLoading.observe(this, Observer {
            it?.let { if (it) showLoading() else hideLoading() }
        })
        viewModel.promotionsList.observe(this, Observer {
            it?.let {
                // Clearing the selection and hiding confirm first keeps a promotion from an
                // earlier query from surviving a new result that has no voucher.
                executeV2Model = null
                requireView().findViewById<Button>(R.id.btnConfirm).visibility = View.GONE
                // No loop break, so the last promotion with a voucher wins: for [A with voucher, B
                // without, C with voucher], C is selected and confirm is shown.
                it.forEach { promotion ->
                    if (promotion.voucher != null) {
                        val button = requireView().findViewById<Button>(R.id.btnConfirm)
                        button.visibility = View.VISIBLE
                        executeV2Model = promotion
                    }
                }

                // When no promotion has a voucher, the voucher card is hidden instead.
                if (executeV2Model != null) {
                    renderVoucherData()
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.ll_container).visibility = View.GONE
                }
            }
        })
        // On a failed lookup the voucher card and the confirm button are both hidden after the
        // error is reported.
        viewModel.errorMessage.observe(this, Observer {
            it?.let {
                ErrorUtil.handle(App.getContext(), it)
                val container = requireView().findViewById<ConstraintLayout>(R.id.ll_container)
                container.visibility = View.GONE
                val button = requireView().findViewById<Button>(R.id.btnConfirm)
                button.visibility = View.GONE
            }
        })
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.tvTitle)?.let {
            it.text = mPaySubject.subjectName
        }
    }

    private fun initEvent() {
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            remove()
        }

        requireView().findViewById<ImageView>(R.id.iv_third_voucher_scan).setOnClickListener {
            navigateScan()
        }

        requireView().findViewById<TextView>(R.id.img_third_voucher_query).setOnClickListener {
            query()
        }

        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // Ignores rapid repeat taps, so one promotion is not submitted twice while the first
            // request is still pending.
            if (OnClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            confirm()
        }
    }

    private fun query() {
        val code = getInputContext()
        // The code is trimmed first, so input of only spaces also gets the prompt and no request
        // is made.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showWithoutIconToast(requireContext(), R.string.caption_please_input_code)
            return
        }

        viewModel.fetchVoucherInfo(mOrderSession, code)
    }


    private fun confirm() {
        if (executeV2Model == null) {
            remove()
            return
        }

        // With no order session the safe call does nothing, and the fragment stays open.
        mOrderSession?.executeDouYinPromotionV2(
            executeV2Model,
            requireView().findViewById<EditText>(R.id.et_third_input).text.toString(),
            object : OnResultListener<OrderModel> {
                // The order is notified before the fragment removes itself, so the pay screen sees
                // the updated order.
                override fun onSuccess(data: OrderModel?) {
                    notifyOrderChanged()
                    remove()
                }

                // On failure the fragment stays open, so the cashier can retry or change the code.
                override fun onError(tr: Throwable?) {
                    ErrorUtil.handle(context, tr)
                }
            })
    }

    /**
     * Reads the selected promotion: its voucher supplies the name and gift count, and the
     * promotion itself supplies the amount.
     */
    private fun renderVoucherData() {
        val voucher = executeV2Model?.voucher
        requireView().findViewById<ConstraintLayout>(R.id.ll_container).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvVoucherName).text = voucher?.giftName

        requireView().findViewById<TextView>(R.id.tvVoucherAmount).text =
            String.format(getString(R.string.txt_voucher_amount), ValueUtil.stripTrailingZeros(executeV2Model?.promotionAmount))

        val formatContent =
            String.format(getString(R.string.txt_max_num), ValueUtil.stripTrailingZeros(voucher?.giftCount))
        ViewUtil.renderHtml(requireView().findViewById<TextView>(R.id.tvMaxNum), formatContent)

        // The counter starts at the full gift count, with that count as its maximum and one as its
        // minimum. It allows whole numbers only and has modifying turned off.
        requireView().findViewById<CustomCarCounterView>(R.id.cvVoucherNum)?.apply {
            setNumber(voucher?.giftCount)
        }


        requireView().findViewById<CustomCarCounterView>(R.id.cvVoucherNum)?.let {
            it.setMaxCount(voucher?.giftCount)
        }
        requireView().findViewById<CustomCarCounterView>(R.id.cvVoucherNum)?.let {
            it.setMinCount(BigDecimal.ONE)
        }
        requireView().findViewById<CustomCarCounterView>(R.id.cvVoucherNum)?.let {
            it.setAllowDecimal(false)
        }
        requireView().findViewById<CustomCarCounterView>(R.id.cvVoucherNum)?.let {
            it.setCanShowModify(false)
        }
    }

    private fun navigateScan() {
        val scannerPopup = ScannerPopup(requireContext())
        scannerPopup.width = ViewGroup.LayoutParams.MATCH_PARENT
        scannerPopup.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Asks the popup to scan coupons, and the popup fills the whole screen over the input
        // field.
        scannerPopup.setScanType("coupon")
        scannerPopup.setOnScanResultListener(object : ScannerPopup.OnScanResultListener {
            // A scanned code goes into the input field and is queried at once, through the same
            // empty check as a typed code.
            override fun onScanSuccess(result: String) {
                requireView().findViewById<EditText>(R.id.et_third_input).setText(result)
                query()
            }

            override fun onRequestQrCode(channel: String) {}
        })
        scannerPopup.showAtLocation(
            requireView().findViewById<EditText>(R.id.et_third_input),
            Gravity.TOP or Gravity.START, 0, 0
        )
    }

    private fun getInputContext(): String {
        val code = requireView().findViewById<EditText>(R.id.et_third_input)
        return code.text.toString().trim()
    }

    /**
     * Order changes are ignored here, so the voucher card changes only after a new query.
     */
    override fun onOrderChanged() {

    }

    /**
     * The cast throws a ClassCastException if this fragment is hosted by any activity other than
     * PayActivity.
     */
    private fun remove() {
        (requireActivity() as PayActivity).removeFragment()
    }
}
