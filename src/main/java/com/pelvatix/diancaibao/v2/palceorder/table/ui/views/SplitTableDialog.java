/*
 * General two-button prompt with a message and a close icon. The left button runs the confirm
 * listener and the right button runs the cancel listener, each followed by dismiss. The close icon
 * only dismisses and calls neither listener. Every setter writes to views created in onCreate, so
 * it must be called after show().
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;

public class SplitTableDialog extends Dialog {
    private TextView mMessage;
    private TextView mTvLeft;
    private TextView mTvRight;
    private OnCancelListener onCancelListener;
    private OnConfirmListener onConfirmListener;
    private ImageView mImgClose;

    public SplitTableDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_split_table);

        mMessage = (TextView) findViewById(R.id.tv_message);
        mImgClose = (ImageView) findViewById(R.id.img_split_close);
        mImgClose.setOnClickListener(v -> dismiss());
        mTvLeft = (TextView) findViewById(R.id.btn_yes);
        // The listener runs before dismiss, while the dialog is still showing.
        mTvLeft.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.confirm();
            }
            dismiss();
        });
        mTvRight = (TextView) findViewById(R.id.btn_no);
        mTvRight.setOnClickListener(v -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            dismiss();
        });
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, unlike hiddenLeft and hiddenRight, which use
     * GONE and remove the button's space.
     */
    public void showCloseBtn(boolean isShow){
        mImgClose.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
    }

    public void setLeftText(String text) {
        mTvLeft.setText(text);
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public void setLeftText(int resId) {
        mTvLeft.setText(resId);
    }

    public void setRightText(int resId) {
        mTvRight.setText(resId);
    }

    public void hiddenLeft(){
        mTvLeft.setVisibility(View.GONE);
    }

    public void hiddenRight(){
        mTvRight.setVisibility(View.GONE);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * This overloads Dialog's setOnCancelListener by parameter type. It serves the right button
     * only and is not called when the dialog itself is cancelled.
     */
    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    public void setMessage(int resId) {
        mMessage.setText(resId);
    }

    public interface OnConfirmListener {
        void confirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
