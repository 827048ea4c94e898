/*
 * Looks up UnionOptionSelectDialog's pay button, query button and close image in the dialog's
 * window and writes them into its fields; unbind sets all three back to null. The dialog's
 * initView reaches this class through ButterKnife.bind after setContentView, so the decor view
 * already holds these views.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class UnionOptionSelectDialog_ViewBinding implements Unbinder {
    private UnionOptionSelectDialog target;

    @UiThread
    public UnionOptionSelectDialog_ViewBinding(UnionOptionSelectDialog target) {
        // Binding against the decor view needs the layout to be set first, as initView does before
        // ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnionOptionSelectDialog_ViewBinding(UnionOptionSelectDialog target, View source) {
        this.target = target;

        target.btn_union_to_pay = Utils.findRequiredViewAsType(source, R.id.btn_union_to_pay, "field 'btn_union_to_pay'", Button.class);
        target.btn_union_to_query = Utils.findRequiredViewAsType(source, R.id.btn_union_to_query, "field 'btn_union_to_query'", Button.class);
        target.mClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionOptionSelectDialog target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_union_to_pay = null;
        target.btn_union_to_query = null;
        target.mClose = null;
    }
}
