/*
 * Binds the category row's name TextView into a CategoryViewHolder by looking it up in the source
 * view, and clears that reference again on unbind. Unbind works once only: the second call finds
 * the target already null and throws.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class PackageInfoAdapterV2$CategoryViewHolder_ViewBinding implements Unbinder {
  private PackageInfoAdapterV2.CategoryViewHolder target;

  @UiThread
  public PackageInfoAdapterV2$CategoryViewHolder_ViewBinding(
      PackageInfoAdapterV2.CategoryViewHolder target, View source) {
    this.target = target;

    target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_item_package_category_name, "field 'mTvCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageInfoAdapterV2.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategoryName = null;
  }
}
