/*
 * Wires a FoodDetailAdapter.ViewHolder to its row layout. The constructor finds the name,
 * unit-and-price, sold-out and counter views in the inflated row and stores them in the holder's
 * fields, and unbind later drops those references.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;

public final class FoodDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodDetailAdapter.ViewHolder target;

  @UiThread
  public FoodDetailAdapter$ViewHolder_ViewBinding(FoodDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that ID or the view has another type, so the
    // layout and these IDs must stay in step.
    target.mTvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_item_food_detail_name, "field 'mTvFoodName'", TextView.class);
    target.mTvFoodUnitAndPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_food_detail_unit_and_price, "field 'mTvFoodUnitAndPrice'", TextView.class);
    target.mTvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_item_food_detail_sold_out, "field 'mTvSoldOut'", TextView.class);
    target.mGNCount = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_count, "field 'mGNCount'", CustomCarCounterView.class);
  }

  @Override
  public void unbind() {
    FoodDetailAdapter.ViewHolder target = this.target;
    // Because the target is cleared first, a second unbind call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFoodName = null;
    target.mTvFoodUnitAndPrice = null;
    target.mTvSoldOut = null;
    target.mGNCount = null;
  }
}
