/*
 * Connects a FoodOpAdapter.ViewHolder to its row layout. The constructor finds four TextViews by
 * id and stores them in the holder, and unbind clears them again.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class FoodOpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodOpAdapter.ViewHolder target;

  @UiThread
  public FoodOpAdapter$ViewHolder_ViewBinding(FoodOpAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or the view is not a
    // TextView, so the layout must contain all four.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_item_food_op_type, "field 'mTvType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_food_op_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_food_op_time, "field 'mTvTime'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_item_food_op_type_reason, "field 'mTvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodOpAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvReason = null;
  }
}
