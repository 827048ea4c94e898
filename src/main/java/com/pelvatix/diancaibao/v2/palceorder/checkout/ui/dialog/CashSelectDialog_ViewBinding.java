/*
 * Connects CashSelectDialog's sure button, close image and list to the views in its layout, and
 * clears them again on unbind. Each lookup uses ButterKnife's required-view helper, so a missing
 * id or a wrong view type fails during binding.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class CashSelectDialog_ViewBinding implements Unbinder {
    private CashSelectDialog target;

    @UiThread
    public CashSelectDialog_ViewBinding(CashSelectDialog target) {
        // The window's decor view holds the content set by setContentView, so binding has to come
        // after the layout is set, as CashSelectDialog.initView does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashSelectDialog_ViewBinding(CashSelectDialog target, View source) {
        this.target = target;

        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sureBtn, "field 'sureBtn'", Button.class);
        target.mClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mClose'", ImageView.class);
        target.mRVCashSelect = Utils.findRequiredViewAsType(source, R.id.rv_cash_select, "field 'mRVCashSelect'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashSelectDialog target = this.target;
        // A second unbind throws because the target reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sureBtn = null;
        target.mClose = null;
        target.mRVCashSelect = null;
    }
}
