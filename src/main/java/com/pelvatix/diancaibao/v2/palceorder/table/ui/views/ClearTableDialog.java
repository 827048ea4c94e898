/*
 * Shows a yes/no dialog for clearing a table. Yes calls the confirm listener if one is set and
 * leaves the dialog open, so the listener must close it. No only dismisses.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;

public class ClearTableDialog extends Dialog {

    public interface OnConfirmListener {
        void confirm();
    }

    private OnConfirmListener onConfirmListener;

    public ClearTableDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_table);

        findViewById(R.id.btn_yes).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.confirm();
            }
        });

        findViewById(R.id.btn_no).setOnClickListener(v -> {
            ClearTableDialog.this.dismiss();
        });
    }

    /**
     * The click handler reads the field at click time, so the listener can be set before or after
     * the dialog is shown.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
