/*
 * Shows the dialog_initialized layout in the common_dialog style as a blocking dialog that the
 * user cannot dismiss.
 */
package com.pelvatix.diancaibao.v2.home.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;

public class InitializeDialog extends Dialog {

    public InitializeDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_initialized);
        // With both flags off, neither an outside touch nor the back key closes it, so it goes
        // away only when code dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
    }

    private void initEvent() {

    }

    private void initView() {

    }
}
