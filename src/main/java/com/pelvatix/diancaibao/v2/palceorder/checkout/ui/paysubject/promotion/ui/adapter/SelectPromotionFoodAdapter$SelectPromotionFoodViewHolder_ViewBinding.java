/*
 * Wires the fields of a food-cell view holder to the views found by id in its layout, and later
 * clears them. The constructor looks up each required id under the source view, checking the type
 * where a TextView or ImageView is expected. unbind() releases the holder's references and may run
 * only once per binding.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class SelectPromotionFoodAdapter$SelectPromotionFoodViewHolder_ViewBinding implements Unbinder {
  private SelectPromotionFoodAdapter.SelectPromotionFoodViewHolder target;

  @UiThread
  public SelectPromotionFoodAdapter$SelectPromotionFoodViewHolder_ViewBinding(
      SelectPromotionFoodAdapter.SelectPromotionFoodViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout, so a missing view fails at
    // bind time rather than later in convert().
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tvFoodName, "field 'tvFoodName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.divingTop = Utils.findRequiredView(source, R.id.divingTop, "field 'divingTop'");
    target.divingLeft = Utils.findRequiredView(source, R.id.divingLeft, "field 'divingLeft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPromotionFoodAdapter.SelectPromotionFoodViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind() call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFoodName = null;
    target.tvAmount = null;
    target.ivClear = null;
    target.divingTop = null;
    target.divingLeft = null;
  }
}
