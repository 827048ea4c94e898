/*
 * Connects a HomeAdapter.ViewHolder to its layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the holder. unbind later clears those fields so
 * the holder no longer holds the views.
 */
package com.pelvatix.diancaibao.v2.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ViewHolder target;

  @UiThread
  public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or of the
    // wrong type.
    target.mImgAddRemove = Utils.findRequiredViewAsType(source, R.id.img_add_remove, "field 'mImgAddRemove'", ImageView.class);
    target.mImgbg = Utils.findRequiredViewAsType(source, R.id.img_item_home_bg, "field 'mImgbg'", ImageView.class);
    target.mRlbg = Utils.findRequiredViewAsType(source, R.id.rl_item_home_bg, "field 'mRlbg'", RelativeLayout.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_home_icon, "field 'mImgIcon'", ImageView.class);
    target.nTvDes = Utils.findRequiredViewAsType(source, R.id.tv_home_des, "field 'nTvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAddRemove = null;
    target.mImgbg = null;
    target.mRlbg = null;
    target.mImgIcon = null;
    target.nTvDes = null;
  }
}
