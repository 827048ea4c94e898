/*
 * Binds the one category-name TextView of a PackageInfoAdapter.CategoryViewHolder. The constructor
 * looks the view up by id in the row and stores it in the holder field. unbind drops that
 * reference, and a second unbind throws because the target is already null.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class PackageInfoAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private PackageInfoAdapter.CategoryViewHolder target;

  @UiThread
  public PackageInfoAdapter$CategoryViewHolder_ViewBinding(PackageInfoAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_item_package_category_name, "field 'mTvCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageInfoAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategoryName = null;
  }
}
