/*
 * Dialog with an on-screen digit pad that edits one EditText whose soft keyboard is suppressed.
 * Digit buttons go through setSeatNo and insertInputContent, which insert at the cursor and
 * replace any selection. Backspace goes through delContent. Confirm accepts only an integer from 1
 * to defaultMaxNum, then dismisses and passes the string to onConfirmListener. Every helper looks
 * the field up with findViewById, so they work only after onCreate has set the content view.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import java.lang.reflect.Method

class NumberKeyBoardDialog(context: Context) : Dialog(context, R.style.common_dialog){

    /**
     * Receives the confirmed digits exactly as typed, leading zeros included, after the dialog is
     * dismissed.
     */
    var onConfirmListener: ((String) -> Unit)? = null

    private val LOG_TAG = NumberKeyBoardDialog::class.java.simpleName!!

    /**
     * Upper bound parsed with toInt when confirming. It must hold a valid integer string, or
     * confirming throws.
     */
    var defaultMaxNum = "999"

    private val num by lazy { StringBuilder() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_number_keyboard)
        init()
    }

    private fun init() {
        initEvent()
    }

    private fun initEvent() {
        val editText = findViewById<View>(R.id.et_dialog_number_keyboard_num) as EditText

        // 输入框的输入方式由软键盘转为自定义键盘，需要阻止输入框进入编辑状态
        disableShowSoftInput(editText)

        //点击 关闭
        findViewById<View>(R.id.img_dialog_number_keyboard_close).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                dismiss()
            }
        })

        //数字按钮
        findViewById<View>(R.id.btn_dialog_number_keyboard_1).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                setSeatNo("1")
            }
        })
        findViewById<View>(R.id.btn_dialog_number_keyboard_2).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                setSeatNo("2")
            }
        })
        findViewById<View>(R.id.btn_dialog_number_keyboard_3).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                setSeatNo("3")
            }
        })
        findViewById<View>(R.id.btn_dialog_number_keyboard_4).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                setSeatNo("4")
            }
        })
        findViewById<View>(R.id.btn_dialog_number_keyboard_5).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                setSeatNo("5")
            }
        })
        findViewById<View>(R.id.btn_dialog_number_keyboard_6).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                setSeatNo("6")
            }
        })
        findViewById<View>(R.id.btn_dialog_number_keyboard_7).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                setSeatNo("7")
            }
        })
        findViewById<View>(R.id.btn_dialog_number_keyboard_8).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                setSeatNo("8")
            }
        })
        findViewById<View>(R.id.btn_dialog_number_keyboard_9).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                setSeatNo("9")
            }
        })
        findViewById<View>(R.id.btn_dialog_number_keyboard_0).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                setSeatNo("0")
            }
        })


        //删除
        findViewById<View>(R.id.btn_dialog_number_keyboard_backspace).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                // Backspace does nothing on empty text. delContent also checks the cursor position
                // itself.
                if (!TextUtils.isEmpty(getInputContent())){
                    delContent()
                }
            }

        })

        //确认
        findViewById<View>(R.id.btn_dialog_number_keyboard_confirm).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                val resStr = getInputContent().toString()

                // The empty check runs first so toInt is never called on "". Example: "000" parses
                // to 0 and is rejected. "007" parses to 7 and is accepted, and the listener still
                // receives "007".
                if (TextUtils.isEmpty(resStr) || resStr.toInt() <= 0 || resStr.toInt() > defaultMaxNum.toInt()){
                    ToastUtil.showWithoutIconToast(context, "请输入1~999以内的整数")
                    return
                }
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dismiss()
                onConfirmListener?.invoke(resStr)
            }
        })
    }

    private fun updateNum(res: String){

        // Moving the cursor to the end lets the next digit append rather than land at the start.
        findViewById<EditText>(R.id.et_dialog_number_keyboard_num).setText(res)
        findViewById<EditText>(R.id.et_dialog_number_keyboard_num).setSelection(res.length)
    }

    /**
     * Plain digit entry: it inserts at the cursor and leaves no selection.
     */
    fun setSeatNo(seatNo: String) {
        setSeatNo(seatNo, false)
    }

    fun setSeatNo(seatNo: String, selectedAll: Boolean) {
        val start: Int = findViewById<EditText>(R.id.et_dialog_number_keyboard_num).selectionStart    // 光标起始位置
        val end: Int = findViewById<EditText>(R.id.et_dialog_number_keyboard_num).selectionEnd   // 光标结束位置

        // The three-character cap applies only when nothing is selected, because a selection gets
        // replaced. Example: "123" with a bare cursor ignores the press. "123" with "2" selected
        // becomes "193" after pressing 9.
        if (start == end && getInputContent().toString().length >= 3) { //光标没有选中内容时限制最大长度
            return
        }
        insertInputContent(seatNo)
        // Selecting all of the text makes the next digit press take the replace path, so a preset
        // value is overwritten instead of extended.
        if (selectedAll) {
            findViewById<EditText>(R.id.et_dialog_number_keyboard_num).setSelection(0, getInputContent().toString().length)
        }
    }

    /**
     * 输入框 - 插入内容
     */
    private fun insertInputContent(resStr: CharSequence) {
        val mEditable: Editable = getEditTable(findViewById<EditText>(R.id.et_dialog_number_keyboard_num))
        val start: Int = findViewById<EditText>(R.id.et_dialog_number_keyboard_num).selectionStart    // 光标起始位置
        val end: Int = findViewById<EditText>(R.id.et_dialog_number_keyboard_num).selectionEnd   // 光标结束位置
        // With no selection, start and end are both the cursor position.
        if (start == end) { // 是否为选中文本
            mEditable.insert(start, resStr) //光标所在位置插入文字
        } else {
            // delContent removes the range from start to end, and start stays valid afterwards.
            // Inserting there puts the digit where the selection began.
            delContent() // 选中文本进行删除
            mEditable.insert(start, resStr) //光标所在位置插入文字
        }
    }

    /**
     * 输入框 - 删除内容
     */
    private fun delContent() {
        val mEditable: Editable = getEditTable(findViewById<EditText>(R.id.et_dialog_number_keyboard_num))
        val start: Int = findViewById<EditText>(R.id.et_dialog_number_keyboard_num).selectionStart   // 光标起始位置
        val end: Int = findViewById<EditText>(R.id.et_dialog_number_keyboard_num).selectionEnd    // 光标结束位置
        // With no selection and the cursor at 0 there is nothing before it to delete. A selection
        // starting at 0 still has end > 0 and is deleted.
        if (end > 0) {
            if (start == end) { //选择的文字为空
                // Removes the single character just before the cursor.
                mEditable.delete(end - 1, end)
            } else {
                mEditable.delete(start, end)
            }
        }
    }

    private fun getEditTable(editText: EditText): Editable {
        return editText.text
    }

    /**
     * 获取输入内容
     */
    private fun getInputContent(): CharSequence {
        // Returns a String snapshot, so later edits to the Editable do not change a value already
        // read.
        return getEditTable(findViewById<EditText>(R.id.et_dialog_number_keyboard_num)).toString()
    }

    private fun disableShowSoftInput(editText: EditText) {
        // On API 10 and below, making the input type TYPE_NULL blocks keyboard input.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.inputType = InputType.TYPE_NULL
        } else {
            // On newer APIs it looks up each method name by reflection and tries both
            // independently. Every exception is swallowed, so if a name is missing that attempt
            // does nothing and the dialog still opens.
            val cls: Class<EditText> = EditText::class.java
            var method: Method
            try {
                method = cls.getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
                // setShowSoftInputOnFocus(false) stops focus on the field from opening the soft
                // keyboard while the cursor and selection keep working.
                method.isAccessible = true
                method.invoke(editText, false)
            } catch (e: Exception) {
            }

            try {
                method = cls.getMethod("setSoftInputShownOnFocus", Boolean::class.javaPrimitiveType)
                method.isAccessible = true
                method.invoke(editText, false)
            } catch (e: Exception) {
            }
        }
    }

}
