/*
 * Dialog for typing a new item count, which is reported on confirm as a BigDecimal with scale 4 to
 * an OnModifyCountListener. Back and outside touches do not cancel it; only the close icon and
 * confirm close it, and both dismiss. The limit filter is installed only by setDefaultCount, so
 * setMaxCount must come before that call. setDefaultCount also needs the views created in
 * onCreate, so the dialog must already be shown.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.EditTextInputFilter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.math.BigDecimal;

public class ModifyCountDialog extends Dialog {

    private static final String LOG_TAG   = "ModifyCountDialog";
    private static final String NUMBERFORMAT = "1234567890";

    private EditText             mEtCount;
    private TextView             mTvConfirm;
    private ImageView            mImgClose;
    private BigDecimal           mMaxCount;
    private OnModifyCountListener mOnModifyCountListener;

    private boolean allowDecimal = true;

    public ModifyCountDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        // Upper limit used until setMaxCount replaces it.
        mMaxCount = new BigDecimal(9999);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_count);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        init();
    }

    private void init() {
        initView();
        initEvent();
    }

    public void setMaxCount(BigDecimal maxCount) {
        this.mMaxCount = maxCount;
    }

    public void setDefaultCount(BigDecimal count) {
        mEtCount.setText(ValueUtil.stripTrailingZerosForNum(count));
        setSelection(mEtCount);
    }

    private void initView() {
        mEtCount = findViewById(R.id.et_modify_count);
        mTvConfirm = findViewById(R.id.btn_modify_count_confirm);
        mImgClose = findViewById(R.id.img_modify_count_close);
    }

    public void setOnModifyCountListener(OnModifyCountListener listener) {
        this.mOnModifyCountListener = listener;
    }

    private void initEvent() {
        mTvConfirm.setOnClickListener(v -> {
            // With no listener, the input is ignored and the dialog just closes.
            if (mOnModifyCountListener != null) {
                String input = getInputCount();
                if (TextUtils.isEmpty(input)) {
                    mOnModifyCountListener.modifyCount(BigDecimal.ZERO);
                } else {
                    if (allowDecimal) {
                        // Rounded half-up to four places: "2.34567" becomes 2.3457, and "5"
                        // becomes 5.0000.
                        mOnModifyCountListener.modifyCount(new BigDecimal(input).setScale(4, BigDecimal.ROUND_HALF_UP));
                    } else {
                        // In integer mode, any dot shows a toast and skips the callback, yet the
                        // dialog still dismisses below.
                        if (input.contains(".")) {
                            if (mMaxCount.compareTo(BigDecimal.valueOf(999)) == 0) {
                                ToastUtil.showNegativeIconToast(getContext(), "不能输入小数");
                            } else {
                                ToastUtil.showNegativeIconToast(getContext(), "不能输入小数");
                            }
                        } else {
                            mOnModifyCountListener.modifyCount(new BigDecimal(input).setScale(4, BigDecimal.ROUND_HALF_UP));
                        }
                    }
                }
            }
            dismiss();
        });

        mImgClose.setOnClickListener(v -> dismiss());
    }

    private void addInputFilter() {
        EditTextInputFilter filter = new EditTextInputFilter();
        filter.setMaxValue(mMaxCount);
        // The filter takes the limit and the selection state as they stand now, so later
        // setMaxCount calls do not reach it. When the input exceeds the limit, a toast is shown
        // and the field is replaced by the value the filter passes back, with the cursor moved to
        // the end.
        filter.setHasSelection(mEtCount.hasSelection());
        filter.setOnLargerThanListener(inputMax -> {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_modify_count_max_value);
            mEtCount.setText(ValueUtil.stripTrailingZerosForNum(inputMax));
            mEtCount.setSelection(mEtCount.getText().length());
        });
        mEtCount.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void show() {
        super.show();
        // The first show runs onCreate, so mEtCount is set by the time the keyboard is requested.
        if (isShowing()) {
            QMUIKeyboardHelper.showKeyboard(mEtCount, true);
        }
    }

    public void setAllowDecimal(boolean allowDecimal){
         this.allowDecimal = allowDecimal;
    }

    private String getInputCount() {
        String result = mEtCount.getText().toString().trim();
        // Only a leading digit counts: ".5" or "-3" become "", which confirm reports as zero.
        if (TextUtils.isEmpty(result)
                || !NUMBERFORMAT.contains(String.valueOf(result.charAt(0)))) {
            result = "";
        }
        return result;
    }

    private void setSelection(EditText editText) {
        // Selecting all lets the next keystroke replace the default count. The filter added
        // afterwards sees this selection.
        editText.setSelection(0, mEtCount.getText().length());
        addInputFilter();
    }

    public void setHint(String text) {
        mEtCount.setHint(text);
    }


    public interface OnModifyCountListener {
        void modifyCount(BigDecimal count);
    }
}
