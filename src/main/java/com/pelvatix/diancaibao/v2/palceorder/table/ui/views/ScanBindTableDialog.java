/*
 * Centred message dialog with bind and unbind buttons that forward taps to a listener. Neither
 * button dismisses the dialog, so it stays open until the listener or the caller closes it.
 * setMessage writes to a view found in onCreate, so it works only after show().
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;

public class ScanBindTableDialog extends Dialog {

    private TextView mTvMessage;
    private Button mBtnBind;
    private Button mBtnUnBind;

    private OnBindOrUnbindListener onBindOrUnbindListener;

    public ScanBindTableDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_bind_table_message);
        initView();
        initEvent();
    }

    private void initView() {
        mTvMessage = findViewById(R.id.tv_scan_bind_message);
        mBtnBind = findViewById(R.id.btn_scan_bind_bind);
        mBtnUnBind = findViewById(R.id.btn_scan_bind_unbind);
    }

    private void initEvent() {
        // With no listener set, a tap on either button does nothing.
        mBtnBind.setOnClickListener(v -> {
            if (onBindOrUnbindListener != null) {
                onBindOrUnbindListener.onBind();
            }
        });

        mBtnUnBind.setOnClickListener(v -> {
            if (onBindOrUnbindListener != null) {
                onBindOrUnbindListener.onUnBind();
            }
        });
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }

    /**
     * Takes a string resource id, which TextView resolves to its text.
     */
    public void setMessage(int rid) {
        mTvMessage.setText(rid);
    }

    public void setOnBindOrUnbindListener(
            OnBindOrUnbindListener onBindOrUnbindListener) {
        this.onBindOrUnbindListener = onBindOrUnbindListener;
    }

    public interface OnBindOrUnbindListener {
        void onBind();

        void onUnBind();
    }

}
