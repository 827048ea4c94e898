/*
 * Connects a CurrentFoodPromotionPopHelper to views of its inflated layout. The title text and the
 * food grid are assigned to its fields, and the cancel, close and confirm views call its matching
 * click methods through DebouncingOnClickListener. Utils.findRequiredView throws if a required
 * view is missing. unbind clears all of this and may be called only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class CurrentFoodPromotionPopHelper_ViewBinding implements Unbinder {
  private CurrentFoodPromotionPopHelper target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View tvCancelView;
  private View closeView;
  private View tvConfirmView;

  @UiThread
  public CurrentFoodPromotionPopHelper_ViewBinding(final CurrentFoodPromotionPopHelper target,
      View source) {
    this.target = target;

    View view;
    target.tvPromotionName = Utils.findRequiredViewAsType(source, R.id.tvPromotionName, "field 'tvPromotionName'", TextView.class);
    target.recycleFoodList = Utils.findRequiredViewAsType(source, R.id.recycleFoodList, "field 'recycleFoodList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onConfirmClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentFoodPromotionPopHelper target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners drops the references between the helper and the views
    // in both directions.
    target.tvPromotionName = null;
    target.recycleFoodList = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
