/*
 * Collects a confirmation code in a modal dialog and hands the trimmed, non-empty code to a
 * registered listener. onCreate inflates the layout and binds the views before wiring the clicks,
 * so the listener can be set any time before confirm is pressed.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;

/**
 * 输入确认码
 */
public class AffirmanceCodeDialog extends Dialog {

    private EditText mEtInput;
    private Button mBtnConfirm;
    private ImageView mImgBack;
    private OnAffirmanceCodeListener onAffirmanceCodeListener;

    public AffirmanceCodeDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_affirmance_code);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes the dialog; the back image is the only
        // close control the dialog provides itself.
        setCancelable(false);
        initView();
        initEvent();
    }

    private void initView() {
        mEtInput = findViewById(R.id.et_affirmance_code);
        mBtnConfirm = findViewById(R.id.btn_affirmance_code);
        mImgBack = findViewById(R.id.img_affirmance_code);
    }

    public void setOnAffirmanceCodeListener(OnAffirmanceCodeListener listener) {
        this.onAffirmanceCodeListener = listener;
    }

    private void initEvent() {
        mImgBack.setOnClickListener(v -> {
            // Clearing before dismiss lets the same instance reopen with an empty field.
            mEtInput.setText("");
            dismiss();
        });
        // Confirm does not dismiss; the listener decides whether and when to close the dialog.
        mBtnConfirm.setOnClickListener(view -> {
            String code = mEtInput.getText().toString().trim();
            // Because of the trim, input of only spaces counts as empty and shows the toast
            // instead of reaching the listener.
            if (!TextUtils.isEmpty(code)) {
                if (onAffirmanceCodeListener != null) {
                    onAffirmanceCodeListener.affirmanceCode(code);
                }
            } else {
                ToastUtil.showWithoutIconToast(getContext(), "确认码不能为空");
            }
        });
    }

    public interface OnAffirmanceCodeListener {
        void affirmanceCode(String code);
    }
}
