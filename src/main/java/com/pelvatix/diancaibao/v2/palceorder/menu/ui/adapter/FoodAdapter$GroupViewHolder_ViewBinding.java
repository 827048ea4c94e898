/*
 * Binds the two views of a menu group header row into FoodAdapter.GroupViewHolder. The constructor
 * looks up the group-name button and the attach container by id and stores them on the holder.
 * unbind sets both fields back to null.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FoodAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private FoodAdapter.GroupViewHolder target;

  @UiThread
  public FoodAdapter$GroupViewHolder_ViewBinding(FoodAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_menu_item_group, "field 'mTvGroupName'", QMUIRoundButton.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_menu_item_group_attach, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoodAdapter.GroupViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupName = null;
    target.llContainer = null;
  }
}
