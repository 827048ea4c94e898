/*
 * Lets the user pick a preset amount from the cash rules or type one in, and returns the parsed
 * amount through onConfirmListener. Callers show() the dialog, then call suggestChoose and
 * setData. setData adds one chip view per rule, using the list index as the view id, and
 * preselects a rule whose range holds the suggested number. Picking a chip runs setCheckItem,
 * which checks only that chip and writes its deposit into the single EditText through renderValue.
 * Index 0 locks the field and any other index unlocks it. The close button calls onCancelListener
 * and dismisses without a value.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil
import com.pelvatix.diancaibao.v2.misc.EditTextInputFilter
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomFoodUnitView
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.CashRuleModel
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout

import java.math.BigDecimal

/**
 * @tips 与其说是押金 本质上是自定义金额
 */
class DepositDialog(context: Context) : Dialog(context, R.style.common_dialog) {

    /**
     * Receives the amount parsed from the field at confirm, or zero when the text does not parse.
     */
    var onConfirmListener: ((BigDecimal) -> Unit)? = null
    var onCancelListener: (() -> Unit)? = null

    //收银桌上的金额
    private var suggestPrice = 0
    //可选的定值
    private var defaultChoose: CashRuleModel = CashRuleModel.createDefault()
    //记录选中项的下标
    private val suggestPriceSelected by lazy {
        // Only key 0 is used, and it holds the index of the preselected rule.
        mutableMapOf<Int, Int>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_deposit)
        setCanceledOnTouchOutside(false)
        init()
    }

    private fun init() {
        initView()
        initEvent()
    }

    private fun initView() {
        QMUIKeyboardHelper.showKeyboard(findViewById(R.id.et_dialog_deposit), true)
        renderValue(ValueUtil.stripTrailingZeros(suggestPrice.toBigDecimal()))
    }

    private fun initEvent() {
        findViewById<Button>(R.id.btn_dialog_deposit_confirm).setOnClickListener {
            val value = findViewById<EditText>(R.id.et_dialog_deposit).text
            // Parsing goes through renderValue, so text that does not parse yields zero instead of
            // throwing.
            val decimal = renderValue(value.toString())
            onConfirmListener?.invoke(decimal)
            dismiss()
        }

        findViewById<ImageView>(R.id.btn_dialog_deposit_close).setOnClickListener {
            onCancelListener?.invoke()
            dismiss()
        }
    }

    fun suggestChoose(priceInCart: Int) {
        suggestPrice = priceInCart
    }

    fun setData(depositData: List<CashRuleModel>) {
        // Defaults to the last rule. Each rule that needs a deposit and whose range holds
        // suggestPrice overwrites this, so the last match wins. Example: with three rules where
        // only index 1 matches suggestPrice 5, index 1 is selected. If none match, index 2 is
        // selected.
        suggestPriceSelected[0] = depositData.size - 1
        depositData.forEachIndexed { index, cashRuleModel ->
            if (cashRuleModel.noNeedDeposit.not() && cashRuleModel.range.contains(suggestPrice)) {
                suggestPriceSelected[0] = index
            }
            addItemToFloatLayout(cashRuleModel, index)
        }
        setCheckItem(suggestPriceSelected[0]!!)
    }

    private fun addItemToFloatLayout(cashRuleModel: CashRuleModel, index: Int) {
        val customFoodUnitView = CustomFoodUnitView(context)
        customFoodUnitView.setCheck(false)
        renderValue(cashRuleModel.deposit)
        val showText = cashRuleModel.getContent()
        // The id is the rule's list index so setCheckItem can find the chip. The tag carries the
        // deposit text to render when the chip is picked.
        customFoodUnitView.id = index
        customFoodUnitView.tag = cashRuleModel.deposit
        customFoodUnitView.setText(showText)
        customFoodUnitView.setOnClickListener {
            setCheckItem(it.id)
        }
        val floatLayout = findViewById<QMUIFloatLayout>(R.id.fl_dialog_deposit_container)
        val layoutParam = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        floatLayout.addView(customFoodUnitView, layoutParam)
    }

    private fun setCheckItem(i: Int) {
        val floatLayout = findViewById<QMUIFloatLayout>(R.id.fl_dialog_deposit_container)
        val floatLayoutCount = floatLayout.childCount
        var isNeedRequestInput = true

        for (j in 0 until floatLayoutCount) {
            val view = findViewById<QMUIFloatLayout>(R.id.fl_dialog_deposit_container).getChildAt(j) as CustomFoodUnitView
            if (view.id == i) {
                val tag = view.tag.toString()
                view.setCheck(true)
                // Index 0 holds the default rule placed there by the caller, so its amount is
                // shown read-only. All other chips allow editing.
                isNeedRequestInput = i != 0
                renderValue(tag, isNeedRequestInput)
            } else {
                view.setCheck(false)
            }
        }
    }

    private fun renderValue(depositValue: String, canInput: Boolean = true): BigDecimal {
        var value = BigDecimal.ZERO
        // If parsing fails, value stays zero, so the field shows zero and zero is returned.
        try {
            value = depositValue.toBigDecimal()
            findViewById<EditText>(R.id.et_dialog_deposit)
                    .setText(ValueUtil.stripTrailingZeros(value))
        } catch (e: Exception) {
            findViewById<EditText>(R.id.et_dialog_deposit)
                    .setText(ValueUtil.stripTrailingZeros(value))
        }
        setEditTextEnable(findViewById(R.id.et_dialog_deposit), canInput)
        // Selecting all the text lets the next typed digit replace the shown amount.
        findViewById<EditText>(R.id.et_dialog_deposit).setSelection(0, findViewById<EditText>(R.id.et_dialog_deposit).text.length)
        addInputFilter()
        findViewById<EditText>(R.id.et_dialog_deposit).inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        return value
    }

    //限制输入
    private fun addInputFilter() {
        val filter = EditTextInputFilter()
        filter.setHasSelection(findViewById<EditText>(R.id.et_dialog_deposit).hasSelection())
        // Caps typed amounts at 99999999. The filter is rebuilt on each render so it picks up the
        // current selection state.
        filter.setMaxValue(BigDecimal("99999999"))
        findViewById<EditText>(R.id.et_dialog_deposit)
                .filters = arrayOf<InputFilter>(filter)
    }

    //锁定输入
    private fun setEditTextEnable(input: EditText, mode: Boolean) {
        input.isEnabled = mode
        input.isFocusable = mode
        input.isFocusableInTouchMode = mode
        // TYPE_NULL keeps the soft keyboard from editing a locked field.
        input.inputType = if (mode) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NULL
        if (mode) {
            input.requestFocus()
            QMUIKeyboardHelper.showKeyboard(input, true)
        }
    }

}
