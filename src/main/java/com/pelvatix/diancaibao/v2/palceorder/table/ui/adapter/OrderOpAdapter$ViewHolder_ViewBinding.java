/*
 * Butter Knife binding for an order-food row holder. The constructor looks up the name, count and
 * price TextViews in the row view and stores them in the holder's fields. unbind clears those
 * fields and may run only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class OrderOpAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderOpAdapter.ViewHolder target;

    @UiThread
    public OrderOpAdapter$ViewHolder_ViewBinding(OrderOpAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.mFoodName =
                Utils.findRequiredViewAsType(source, R.id.tv_intend_order_name, "field 'mFoodName'",
                        TextView.class);
        target.mFoodCount =
                Utils.findRequiredViewAsType(source, R.id.tv_intend_order_count, "field 'mFoodCount'",
                        TextView.class);
        target.mFoodPrice =
                Utils.findRequiredViewAsType(source, R.id.tv_intend_order_price, "field 'mFoodPrice'",
                        TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderOpAdapter.ViewHolder target = this.target;
        // target is set to null on the first unbind, so a second call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFoodName = null;
        target.mFoodCount = null;
        target.mFoodPrice = null;
    }
}
