/*
 * Binds the group-name TextView of a MenuAdapter.GroupViewHolder. The constructor finds the
 * required view by id in the inflated header row and stores it in the holder. unbind clears that
 * field and drops the target, so calling it a second time throws IllegalStateException.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MenuAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.GroupViewHolder target;

  @UiThread
  public MenuAdapter$GroupViewHolder_ViewBinding(MenuAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_menu_item_group, "field 'mTvGroupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupName = null;
  }
}
