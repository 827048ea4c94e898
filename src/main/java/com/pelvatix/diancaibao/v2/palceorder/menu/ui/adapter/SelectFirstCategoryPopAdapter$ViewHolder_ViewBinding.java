/*
 * Finds the rbFirstCategory RadioButton in a SelectFirstCategoryPopAdapter.ViewHolder's item view
 * and assigns it to the holder, then clears that field again on unbind.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class SelectFirstCategoryPopAdapter$ViewHolder_ViewBinding implements Unbinder  {

  private SelectFirstCategoryPopAdapter.ViewHolder target;

  @UiThread
  public SelectFirstCategoryPopAdapter$ViewHolder_ViewBinding(SelectFirstCategoryPopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: it fails if the layout has no view with this id, or if that view is not a
    // RadioButton.
    target.rbFirstCategory = Utils.findRequiredViewAsType(source, R.id.rbFirstCategory, "field 'rbFirstCategory'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectFirstCategoryPopAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbFirstCategory = null;
  }
}
