/*
 * Confirmation dialog with a message, a close icon and two text buttons. The close icon always
 * dismisses. The right button only calls the confirm listener and leaves dismissal to it. The left
 * button calls the cancel listener, or dismisses when none is set.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;

public class MenuBackDialog extends Dialog {

    private TextView mTvLeft;
    private TextView mTvR;
    private TextView mMessage;
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;

    public MenuBackDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu_back);
        mMessage = findViewById(R.id.tv_back_message);
        findViewById(R.id.img_close).setOnClickListener(v -> this.dismiss());
        mTvR = findViewById(R.id.btn_yes);
        mTvR.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.confirm();
            }
        });
        mTvLeft = findViewById(R.id.btn_no);

        mTvLeft.setOnClickListener(v -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            } else {
                this.dismiss();
            }


        });
    }

    /**
     * Views are looked up in onCreate, which runs on the first show. The text and message setters
     * therefore need the dialog shown first, or the fields are null.
     */
    public void setLeftText(String text) {
        mTvLeft.setText(text);
    }

    public void setRightText(String text) {
        mTvR.setText(text);
    }

    /**
     * The int overloads take string resource ids, which TextView.setText resolves.
     */
    public void setLeftText(int text) {
        mTvLeft.setText(text);
    }

    public void setRightText(int text) {
        mTvR.setText(text);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Takes this class's own OnCancelListener type, so it is an overload that leaves Dialog's
     * DialogInterface cancel listener untouched. It only decides what the left button does.
     */
    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setMessage(String text) {
        mMessage.setText(text);
    }

    public void setMessage(int text) {
        mMessage.setText(text);
    }

    public interface OnConfirmListener {
        void confirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
