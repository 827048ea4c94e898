package com.renralia.hll_uikit.alert;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Toast;

/**
 * Stand-in for the hll_uikit library's SafeToastContext (not served): the context HLLToastUtil
 * puts under a toast's view on Android 7.1. It wraps the caller's context and keeps the toast it
 * belongs to.
 */
public class SafeToastContext extends ContextWrapper {

    private final Toast toast;

    public SafeToastContext(Context base, Toast toast) {
        super(base);
        this.toast = toast;
    }

    public Toast getToast() {
        return toast;
    }
}
