/*
 * Numeric EditText for member payment amounts. Once addTextChanged() has been called, it rewrites
 * malformed input and reports the resulting value as a BigDecimal to the listener set by
 * setOnTextChangeListener. Each edit runs filterEdit, which may replace the text through setText.
 * That re-enters afterTextChanged with the corrected text, so the outer call returns and only the
 * settled text reaches the listener.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;

/**
 * 会员支付不规范输入过滤
 */

public class MemberPayEdit extends AppCompatEditText {

    /**
     * Optional receiver of the parsed amount. While it is null, edits are still filtered but
     * nothing is reported.
     */
    private TextChangedListener mListener = null;

    public MemberPayEdit(Context context) {
        this(context, null);
    }

    public MemberPayEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    interface TextChangedListener {
        void onTextChanged(BigDecimal cost);
    }

    public void setOnTextChangeListener(TextChangedListener listener) {
        this.mListener = listener;
    }


    public void addTextChanged() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                // Snapshot used to detect whether filterEdit changed the text. Example: typing
                // '05' makes filterEdit set '5'. The nested pass reports 5, then this outer pass
                // sees that '05' differs from '5' and stops.
                String before = editable.toString();
                filterEdit(editable);
                if (!before.equals(String.valueOf(MemberPayEdit.this.getText()))) {
                    // 已由过滤后的文本重新回调
                    return;
                }
                BigDecimal total = BigDecimal.ZERO;
                // Empty text is reported as zero. Text that BigDecimal rejects, such as '1.2.',
                // skips the listener.
                if (editable.length() != 0) {
                    try {
                        total = new BigDecimal(editable.toString());
                    } catch (NumberFormatException e) {
                        // 已由过滤后的文本重新回调
                        return;
                    }
                }
                if (mListener != null) {
                    //回调刷新UI
                    mListener.onTextChanged(total);
                }

            }
        });
    }


    /**
     * 过滤不正常输入
     */
    private void filterEdit(Editable editable) {
        String input = editable.toString();
        //如果输入..，则自动置为0.
        if (TextUtils.isEmpty(input) || input.startsWith(".")) {
            this.setText("0");
            this.setSelection(this.getText().length());

        }

        //如果输入0与数字，则清除0.  输入0，不执行
        if (input.startsWith("0") && !input.contains(".") && input.length() > 1) {
            this.setText(input.substring(1, editable.length()));
            this.setSelection(this.getText().length());
        }

        //过滤多余小数，例如只保留小数点后两位数
        if (input.contains(".")) {
            // Counts the characters after the first dot. For '1.234' this is (5-1)-1 = 3, which is
            // more than 2, so the text is cut to '1.23'.
            if ((input.length() - 1) - (editable.toString().indexOf(".")) > 2) {
                this.setText(editable.toString().subSequence(0, editable.toString().indexOf(".") + 3));
                this.setSelection(this.getText().length());
            }
        }
    }
}
