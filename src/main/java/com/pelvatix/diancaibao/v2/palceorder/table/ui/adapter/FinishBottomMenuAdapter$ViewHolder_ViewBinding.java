/*
 * Binds the icon and name fields of a finished-order menu row holder to the views in its inflated
 * row, and clears them on unbind. Each view is looked up by id and expected type. unbind detaches
 * the holder first, so a second call fails.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class FinishBottomMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FinishBottomMenuAdapter.ViewHolder target;

  @UiThread
  public FinishBottomMenuAdapter$ViewHolder_ViewBinding(
      FinishBottomMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_sheet_menu_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_sheet_menu_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishBottomMenuAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so repeated calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTvName = null;
  }
}
