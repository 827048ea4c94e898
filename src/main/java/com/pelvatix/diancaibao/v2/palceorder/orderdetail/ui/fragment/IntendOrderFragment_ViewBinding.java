/*
 * Connects IntendOrderFragment's view fields to the views of its layout. The constructor looks up
 * each id in source and assigns it to the matching field on the fragment. unbind nulls those same
 * fields and drops the target. Between the two calls the fragment's fields point at views inside
 * source; after unbind they are all null.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.home.ui.views.ShopCarViewV2;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class IntendOrderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private IntendOrderFragment target;

    @UiThread
    public IntendOrderFragment_ViewBinding(IntendOrderFragment target, View source) {
        this.target = target;

        // ButterKnife fails here if the id is missing from source or has another type; the quoted
        // string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_intend_order, "field 'recyclerView'", SwipeRecyclerView.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.exlv_intend_order, "field 'expandableListView'", ExpandableListView.class);
        target.mRgOrderStatus = Utils.findRequiredViewAsType(source, R.id.rg_intend_order_status, "field 'mRgOrderStatus'", RadioGroup.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_intend_order_empty, "field 'mLlEmpty'", LinearLayout.class);
        target.shopCarViewV2 = Utils.findRequiredViewAsType(source, R.id.scv_intend_order, "field 'shopCarViewV2'", ShopCarViewV2.class);
        // The single radio buttons are bound by their own ids, apart from the RadioGroup above.
        target.mRgOrderStatusJq = Utils.findRequiredViewAsType(source, R.id.rb_intend_order_jq, "field 'mRgOrderStatusJq'", RadioButton.class);
        target.mRgOrderStatusJj = Utils.findRequiredViewAsType(source, R.id.rb_intend_order_jj, "field 'mRgOrderStatusJj'", RadioButton.class);
        target.mRgOrderStatusDj = Utils.findRequiredViewAsType(source, R.id.rb_intend_order_dj, "field 'mRgOrderStatusDj'", RadioButton.class);
        target.mRgOrderStatusBd = Utils.findRequiredViewAsType(source, R.id.rb_intend_order_bd, "field 'mRgOrderStatusBd'", RadioButton.class);
        target.mRgOrderMultiple = Utils.findRequiredViewAsType(source, R.id.rb_intend_order_multiple, "field 'mRgOrderMultiple'", RadioButton.class);
        target.mImgEmpty = Utils.findRequiredViewAsType(source, R.id.img_emp_intend, "field 'mImgEmpty'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept so the fields can still be cleared after this.target is nulled.
        IntendOrderFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled, the fragment no longer holds these views after the binding is
        // released.
        target.recyclerView = null;
        target.expandableListView = null;
        target.mRgOrderStatus = null;
        target.mLlEmpty = null;
        target.shopCarViewV2 = null;
        target.mRgOrderStatusJq = null;
        target.mRgOrderStatusJj = null;
        target.mRgOrderStatusDj = null;
        target.mRgOrderStatusBd = null;
        target.mRgOrderMultiple = null;
        target.mImgEmpty = null;
    }
}
