/*
 * Binds the one category-name view of a group header holder in the sold-out adapter by id, and
 * unbind releases it. The constructor fills the holder's field from the given view; unbind clears
 * both this binding's reference and that field.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class SoldOutSettingAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private SoldOutSettingAdapter.GroupViewHolder target;

  @UiThread
  public SoldOutSettingAdapter$GroupViewHolder_ViewBinding(
      SoldOutSettingAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_menu_item_group, "field 'mTvGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    SoldOutSettingAdapter.GroupViewHolder target = this.target;
    // Clearing target before nulling the field makes any second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupName = null;
  }
}
