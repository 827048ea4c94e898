/*
 * Shows a dialog where staff enter how much table deposit to refund and pick a refund channel,
 * then passes the amount and a channel code ("1" cash, "2" member card, "0" online) to
 * onConfirmListener. The amount field is prefilled with the deposit total of the current order
 * from OrderStoreV2, and confirmation checks the entry against that total. For the member-card and
 * online channels it also checks against the largest amount paid by one card or one online
 * subject. suggestChoose must run before the dialog is created. setData finds views, so it needs
 * the layout set in onCreate.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil
import com.pelvatix.diancaibao.v2.misc.EditTextInputFilter
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.pay.PaySubjectAide
import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import java.math.BigDecimal
import java.util.Comparator
import java.util.LinkedHashMap

/**
 * 退押金弹窗
 */

class RefundDepositDialog(context: Context) : Dialog(context, R.style.common_dialog) {
    /**
     * Read only once, in initView during onCreate; setData later overwrites the field with the
     * deposit total.
     */
    private var suggestPrice = BigDecimal.ZERO
    /**
     * Both balances stay zero unless setData finds entries, so confirming that channel then
     * rejects any positive amount.
     */
    private var crmPayAmount = BigDecimal.ZERO //会员卡支付余额
    private var onlinePayAmount = BigDecimal.ZERO //线上支付余额
    private var mRefundChannel = "1" //默认现金
    private val suggestPriceSelected: Map<Int, Int> by lazy { LinkedHashMap<Int, Int>() }
    /**
     * Receives the amount with trailing zeros stripped, then the channel code.
     */
    var onConfirmListener: ((String, String) -> Unit)? = null
    var onCancelListener: (() -> Unit)? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refund_deposit)
        setCanceledOnTouchOutside(false)
        init()
    }

    private fun init() {
        initView()
        initEvent()
    }

    private fun initView() {
        QMUIKeyboardHelper.showKeyboard(findViewById<EditText>(R.id.et_dialog_refund_deposit), true)
        renderValue(ValueUtil.stripTrailingZeros(suggestPrice))
    }

    private fun initEvent() {
        findViewById<Button>(R.id.btn_dialog_refund_deposit_confirm)
            .setOnClickListener {
                val et = findViewById<EditText>(R.id.et_dialog_refund_deposit)
                // Re-parses the field and writes the result back; empty or unparseable text
                // becomes 0, so it fails the check below.
                val value = renderValue(et.text.toString())
                if (value <= BigDecimal.ZERO) {
                    ToastUtil.showWithoutIconToast(context, "可退押金不能为空或0")
                    return@setOnClickListener
                }

                // Recomputed from the live order at confirm time rather than cached from setData.
                val depositValue = fetchDepositValue()
                // With a deposit of 50, entering 60 is rejected and the dialog stays open.
                if (value > depositValue) {
                    ToastUtil.showWithoutIconToast(
                        context,
                        "最大可以金额${ValueUtil.stripTrailingZeros(depositValue)}"
                    )
                    return@setOnClickListener
                }
                // With 30 paid online, a refund of 40 through channel "0" is rejected; cash ("1")
                // has no balance check.
                if (mRefundChannel == "0" && value > onlinePayAmount) {
                    ToastUtil.showWithoutIconToast(
                        context,
                        "线上支付余额不足以退还指定押金金额，请重新输入退款金额或选择其他退款方式"
                    )
                    return@setOnClickListener
                }
                if (mRefundChannel == "2" && value > crmPayAmount) {
                    ToastUtil.showWithoutIconToast(
                        context,
                        "会员支付余额不足以退还指定押金金额，请重新输入退款金额或选择其他退款方式"
                    )
                    return@setOnClickListener
                }

                // The dialog closes only after the listener returns; onCancelListener is not
                // called on this path.
                onConfirmListener?.invoke(ValueUtil.stripTrailingZeros(value), mRefundChannel)
                dismiss()
            }

        findViewById<ImageView>(R.id.btn_dialog_refund_deposit_close)
            .setOnClickListener {
                onCancelListener?.invoke()
                dismiss()
            }

        // Resetting to "1" first means any checked id other than the three buttons leaves the
        // channel as cash.
        findViewById<RadioGroup>(R.id.rg_dialog_refund_deposit).setOnCheckedChangeListener { _, id ->
            //默认现金
            mRefundChannel = "1"
            when (id) {
                R.id.rb_dialog_refund_deposit_cash -> {
                    mRefundChannel = "1"
                }

                R.id.rb_dialog_refund_deposit_crm -> {
                    mRefundChannel = "2"
                }

                R.id.rb_dialog_refund_deposit_online -> {
                    mRefundChannel = "0"
                }
            }
        }
        // Runs after the listener is registered, so checking the last child also sets
        // mRefundChannel; that child must be a RadioButton or the cast throws.
        findViewById<RadioGroup>(R.id.rg_dialog_refund_deposit).run {
            (getChildAt(childCount - 1) as RadioButton).isChecked = true
        }
    }

    /**
     * Only stores the value; it has an effect only if called before onCreate runs initView.
     */
    fun suggestChoose(priceInCart: BigDecimal) {
        suggestPrice = priceInCart
    }

    //计算出指定支付列表中金额最大的支付项
    fun setData(depositData: MultiLinkedHashMap<String, OrderPayModel>) {
        val subjectKeys = depositData.keyList()
        val payAmount = fetchDepositValue()
        // Replaces the suggested price in the field with the order's deposit total.
        renderValue(ValueUtil.stripTrailingZeros(payAmount))

        //会员卡
        if (subjectKeys.contains("vipCardSubjects") &&
            depositData["vipCardSubjects"].isNotEmpty()
        ) {
            // Uses the biggest total from a single card, not the sum across cards.
            crmPayAmount =
                fetchMaxPayAmount(depositData["vipCardSubjects"])
            findViewById<RadioButton>(R.id.rb_dialog_refund_deposit_crm)
                .isEnabled = (crmPayAmount > BigDecimal.ZERO)
            // Preselects the card channel when it alone covers the whole deposit.
            if (crmPayAmount >= payAmount) {
                findViewById<RadioButton>(R.id.rb_dialog_refund_deposit_crm)
                    .isChecked = true
            }
        }

        //线上支付
        if (subjectKeys.contains("onLineSubjects") &&
            depositData["onLineSubjects"].isNotEmpty()
        ) {
            onlinePayAmount = fetchMaxPayAmount(depositData["onLineSubjects"])
            findViewById<RadioButton>(R.id.rb_dialog_refund_deposit_online)
                .isEnabled = (onlinePayAmount > BigDecimal.ZERO)
            // Runs after the card block, so if both channels cover the deposit, online ends up
            // checked.
            if (onlinePayAmount >= payAmount) {
                findViewById<RadioButton>(R.id.rb_dialog_refund_deposit_online)
                    .isChecked = true
            }
        }
    }

    //根据单据信息来查询购物车中的押金
    private fun fetchDepositValue(): BigDecimal {
        //获取押金商品
        val depositedFoodList = OrderAide.hasDepositFood(
            OrderStoreV2.getInstance().getOrder()
        )
        // With no deposit items the total is 0, so every positive entry fails the maximum check at
        // confirm.
        if (depositedFoodList.isNotEmpty()) {
            return OrderAide.getDepositFoodAmount(depositedFoodList)
        }
        return BigDecimal.ZERO
    }

    /**
     * 计算指定支付类型下面各个支付项的支付总额
     * 对支付金额进行排序，选出最大的金额
     */
    private fun fetchMaxPayAmount(mPayLst: List<OrderPayModel>): BigDecimal {
        // Groups debit amounts under the card number for CRM items and the pay subject key for
        // online items; an item passing both tests is counted under both keys.
        val multiLink: MultiLinkedHashMap<String, BigDecimal> = MultiLinkedHashMap.create()
        val allPayValues = mutableListOf<BigDecimal>()
        mPayLst.forEach {
            val payAmount = it.debitAmount
            val memberCardNo = it.memberCardNO
            val subjectKey = it.paySubjectKey

            if (PaySubjectAide.isCrmSubject(it)) {
                multiLink.putElement(memberCardNo, payAmount)
            }
            if (PaySubjectAide.isOnLineSubject(it)) {
                multiLink.putElement(subjectKey, payAmount)
            }
        }
        multiLink.keyList().forEach {
            allPayValues.add(
                calculateTotalDebit(
                    multiLink.get(it)
                )
            )
        }
        // Sorted in descending order so index 0 is the largest; e.g. card A paid 20 and 30 (total
        // 50) and card B paid 40, so the result is 50.
        allPayValues.sortWith(Comparator { a, b -> b.compareTo(a) })
        return if (allPayValues.isNotEmpty()) {
            allPayValues[0]
        } else {
            BigDecimal.ZERO
        }
    }

    //历史支付金额累计
    private fun calculateTotalDebit(payValues: List<BigDecimal>): BigDecimal {
        // An empty list returns zero.
        var total = BigDecimal.ZERO
        payValues.forEach {
            total += it
        }
        return total
    }

    private fun renderValue(depositValue: String): BigDecimal {
        return renderValue(depositValue, true)
    }

    /**
     * The only caller passes allowInput as true, so the field is always left editable and focused.
     */
    private fun renderValue(depositValue: String, allowInput: Boolean): BigDecimal {
        var amount: BigDecimal? = null
        try {
            amount = BigDecimal(depositValue)
            findViewById<EditText>(R.id.et_dialog_refund_deposit).setText(ValueUtil.stripTrailingZeros(amount))

        } catch (e: Exception) {
            // A parse failure shows 0 instead of throwing.
            amount = BigDecimal.ZERO
            findViewById<EditText>(R.id.et_dialog_refund_deposit).setText(ValueUtil.stripTrailingZeros(amount))
        }

        setEditTextEnable(findViewById(R.id.et_dialog_refund_deposit), allowInput)
        // Selects the whole text so the next keystroke replaces it.
        findViewById<EditText>(R.id.et_dialog_refund_deposit).setSelection(0, findViewById<EditText>(R.id.et_dialog_refund_deposit).text.length)
        // Called after the selection so the filter sees hasSelection as true; each call replaces
        // the field's filters with a fresh one.
        addInputFilter()
        // Must follow setEditTextEnable, which sets a plain number type; this line adds the
        // decimal flag back.
        findViewById<EditText>(R.id.et_dialog_refund_deposit).inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Both branches assign amount, so this never throws.
        return amount!!
    }

    private fun addInputFilter() {
        val filter = EditTextInputFilter()
        filter.setHasSelection(findViewById<EditText>(R.id.et_dialog_refund_deposit).hasSelection())
        // The filter is given a maximum of 99999999.
        filter.setMaxValue(BigDecimal("99999999"))
        findViewById<EditText>(R.id.et_dialog_refund_deposit).filters = arrayOf<InputFilter>(filter)
    }

    private fun setEditTextEnable(input: EditText, mode: Boolean) {
        input.isEnabled = mode
        input.isFocusable = mode
        input.isFocusableInTouchMode = mode
        // TYPE_NULL stops the keyboard from opening when the field is disabled.
        input.inputType = if (mode) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NULL
        if (mode) {
            input.requestFocus()
            QMUIKeyboardHelper.showKeyboard(input, true)
        }
    }
}
