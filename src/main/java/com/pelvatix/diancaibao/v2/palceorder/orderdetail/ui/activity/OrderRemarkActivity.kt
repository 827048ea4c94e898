/*
 * Lets the user edit one free-text remark for the whole order held in OrderStoreV2, with tappable
 * preset note tags fetched through GetOrderNoteListUseCase. init first loads the order's existing
 * remark into the text field, then attaches the text watcher, starts the note fetch and wires the
 * buttons. When notes arrive, one CustomFoodUnitView per note is added to the tag container.
 * Tapping a tag rebuilds the text from remarkContent, and every text change splits the text back
 * into remarkContent and re-marks the matching tags. Confirm trims the text, stores it on the
 * order and, when isFromPayActivity is set, also returns it as an activity result.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomFoodUnitView
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.TextWatcherWrapper
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import kotlinx.android.synthetic.main.activity_input_reason.*
import kotlin.math.min

class OrderRemarkActivity : BaseActivity() {
    /**
     * Passed to getNotesName so each tag shows the label for the configured language.
     */
    private var mLangIndex = 0
    private var isFromPayActivity = false
    /**
     * Segments of the current text split on separator. splitContent rebuilds it on every text
     * change, and tag clicks add or remove entries before joining them back into the field.
     */
    private val remarkContent: MutableList<String> = ArrayList()
    /** 菜品备注获取接口  */
    private val mGetOrderNoteListUseCase by lazy {  App.getMdbService().create(GetOrderNoteListUseCase::class.java) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_reason)
        StatusBarUtil.StatusBarDarkMode(this, R.color.white, R.color.white)
    }

    override fun init() {
        mLangIndex = App.getMdbConfig().langeIndex
        isFromPayActivity = intent.getBooleanExtra("isFromPayActivity", false)
        initView()
        initEvent()
        fetchData()
        onViewClicked()
    }

    private fun initEvent() {
        et_reason?.addTextChangedListener(object : TextWatcherWrapper() {
            override fun afterTextChanged(s: Editable) {
                validateCheckStatus()
                // Only the counter shows the limit of 50. Typing is not capped here; only the
                // cursor position is clamped in the tag click handler.
                val length = s.length.toString() + "/50"
                tvNum?.text = length
            }
        })
    }

    private fun initView() {
        tv_reason_title?.setText(R.string.order_remark)
        val order: OrderModel = OrderStoreV2.getInstance().order
        val reason = order.allFoodRemark
        if (!TextUtils.isEmpty(reason)) {
            et_reason?.setText(reason)
            // Puts the cursor after the loaded remark so typing continues at the end.
            et_reason?.setSelection(et_reason!!.text.length)
        }
        ll_refund?.visibility = View.GONE
        ll_reason?.visibility = View.VISIBLE
        et_reason?.visibility = View.VISIBLE
        QMUIKeyboardHelper.showKeyboard(et_reason, true)
    }

    /**
     * A tag is checked only when its text exactly equals a whole segment. For example, text "A，B"
     * checks the tags "A" and "B", but not a tag named "A，B".
     */
    private fun validateCheckStatus() {
        val finalReason = splitContent()
        val size = qmfl_reason_container.childCount
        for (i in 0 until size) {
            val child: CustomFoodUnitView = qmfl_reason_container?.getChildAt(i) as CustomFoodUnitView
            child.setCheck(false)
            val text = child.text
            if (finalReason.isNotEmpty()) {
                for (s in finalReason) {
                    if (TextUtils.equals(s, text)){
                        child.setCheck(true)
                    }
                }
            }
        }
    }

    /**
     * Returns an empty list for empty text. With limit 0, empty segments are kept, so "A，，B" gives
     * ["A", "", "B"]. The result also replaces remarkContent.
     */
    private fun splitContent(): MutableList<String> {
        val result: MutableList<String> = ArrayList()
        val et: String = et_reason?.text.toString()
        if (!TextUtils.isEmpty(et)) {
            if (et.contains(separator)) {
                val splits = Regex(separator).split(et, 0)
                result.addAll(splits)
            }else{
                result.add(et)
            }
        }else{
            remarkContent.clear()
        }
        remarkContent.clear();
        remarkContent.addAll(result)
        return result
    }

    /** 获取菜品备注 */
    private fun fetchData() {
        // Asks for notes of the order-remark type; the list, or any error, is delivered to
        // OrderNoteObserver.
        mGetOrderNoteListUseCase.execute(OrderNoteObserver(), GetOrderNoteListUseCase.Params.forNoteType(GetOrderNoteListUseCase.Params.NOTE_TYPE_ORDER_REMARK, true))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Paired with the execute call in fetchData, which is made once in init.
        mGetOrderNoteListUseCase.dispose()
    }


    fun onViewClicked() {
        img_reason_back.setOnClickListener { finishView() }
        btn_input_reason_confirm.setOnClickListener {
                val order = OrderStoreV2.getInstance().order
                // Stored on the shared order whether or not the screen was opened from the pay
                // screen.
                order.allFoodRemark = getInput(et_reason)
                if (isFromPayActivity){
                    val data = Intent()
                    data.putExtra("allFoodRemark", getInput(et_reason))
                    setResult(Activity.RESULT_OK, data)
                }
                finishView()
        }
    }

    private inner class OrderNoteObserver : DefaultObserver<List<OrderNoteModel>>() {
        override fun onNext(orderNoteModels: List<OrderNoteModel>) {
            super.onNext(orderNoteModels)
            renderReason(orderNoteModels)
        }

        override fun onError(exception: Throwable) {
            super.onError(exception)
            ErrorUtil.handle(this@OrderRemarkActivity, exception)
        }
    }

    /**
     * The list index becomes each tag's view id. Calling validateCheckStatus afterwards pre-checks
     * tags that already match the loaded remark. The tip and scroll area are hidden when the list
     * is empty.
     */
    fun renderReason(reason: List<OrderNoteModel>) {
        for (i in reason.indices) {
            val content = reason[i].getNotesName(mLangIndex)
            addItemToFloatLayout(content, i)
        }
        validateCheckStatus()
        tv_content_tip?.visibility = if (reason.isNotEmpty()) View.VISIBLE else View.GONE
        scroll?.visibility = if (reason.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A full-width comma, used both to split the text and to join the tags.
     */
    private val separator = "，"

    private fun addItemToFloatLayout(content: String, i: Int) {
        val item = CustomFoodUnitView(context)
        item.setCheckNewStyle(false)
        item.id = i
        item.text = content
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        qmfl_reason_container?.addView(item, params)
        item.setOnClickListener{
            val tempItem = it as CustomFoodUnitView
            // Flips the tag's checked state, then updates remarkContent to match.
            tempItem.setCheckNewStyle(!tempItem.isChecked)
            val reasonText = tempItem.text
            if (tempItem.isChecked) {
                remarkContent.add(reasonText)
            } else {
                // Removes only the first equal entry, if the text holds the same segment twice.
                remarkContent.remove(reasonText)
            }
            // Joins the segments with separator, so ["A", "B"] becomes "A，B". The setText below
            // fires the text watcher, which re-splits the text into remarkContent and refreshes
            // every tag's check state.
            val builder = StringBuilder()
            val size = remarkContent.size
            for (j in 0 until size) {
                builder.append(remarkContent[j])
                if (j != remarkContent.size - 1) {
                    builder.append(separator)
                }
            }
            et_reason?.setText(builder.toString())
            // Clamped to 50 so the cursor index never exceeds that count.
            et_reason?.setSelection(
                min(
                    50,
                    et_reason!!.text.length
                )
            )
        }
    }

    /**
     * Trims characters at or below the space character from both ends. It scans from the left
     * until a visible character is found, then from the right. For "  ab ", leftPos stops at 2 and
     * rightPos at 3, giving "ab". All-blank text pushes leftPos past rightPos and yields "".
     */
    private fun getInput(editText: EditText): String {
        val str = editText.text.toString()
        var leftPos = 0
        var rightPos = str.length - 1
        var leftLoopRunning = true
        var rightLoopRunning = true
        while (leftPos <= rightPos) {
            val c = if (leftLoopRunning) str[leftPos] else str[rightPos]
            if (c <= ' ') {
                if (leftLoopRunning) {
                    leftPos++
                } else {
                    rightPos--
                }
            } else {
                if (leftLoopRunning) {
                    leftLoopRunning = false
                } else {
                    rightLoopRunning = false
                }
            }
            if (!leftLoopRunning && !rightLoopRunning) break
        }
        return str.subSequence(
            leftPos,
            rightPos + 1
        ).toString()
    }
}
