/*
 * Binds the six views of a food-operation row to the holder's fields by id and expected type:
 * name, unit, count, price, description and counter. unbind nulls them again. A lookup that finds
 * no matching view fails with a message naming the field. unbind clears the stored holder first,
 * so calling it twice throws instead of passing silently.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;

public final class DialogFoodOpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogFoodOpAdapter.ViewHolder target;

  @UiThread
  public DialogFoodOpAdapter$ViewHolder_ViewBinding(DialogFoodOpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_bottom_dialog_food_op_name, "field 'mTvName'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_bottom_dialog_food_op_unit, "field 'mTvUnit'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_bottom_dialog_food_op_count, "field 'mTvCount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_bottom_dialog_food_op_price, "field 'mTvPrice'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_bottom_dialog_food_op_desc, "field 'mTvDesc'", TextView.class);
    // Looked up as the custom counter view class, so the row layout must declare that view type
    // under this id.
    target.mCcv = Utils.findRequiredViewAsType(source, R.id.ccv_item_bottom_dialog_food_op, "field 'mCcv'", CustomCarCounterView.class);
  }

  @Override
  public void unbind() {
    DialogFoodOpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvUnit = null;
    target.mTvCount = null;
    target.mTvPrice = null;
    target.mTvDesc = null;
    target.mCcv = null;
  }
}
