/*
 * Binds the RadioButton field of FirstCategoryAdapter's ViewHolder to a view found under the
 * item's root, and clears that field again on unbind.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class FirstCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstCategoryAdapter.ViewHolder target;

  @UiThread
  public FirstCategoryAdapter$ViewHolder_ViewBinding(FirstCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or is not a RadioButton, so a layout mismatch fails when the
    // holder is created.
    target.rvFirstCategory = Utils.findRequiredViewAsType(source, R.id.rvFirstCategory, "field 'rvFirstCategory'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FirstCategoryAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFirstCategory = null;
  }
}
