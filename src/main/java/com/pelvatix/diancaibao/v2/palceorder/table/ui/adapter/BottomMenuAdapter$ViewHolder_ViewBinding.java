/*
 * Binds the icon and name fields of a bottom-menu row holder to the views in its inflated row, and
 * clears them again on unbind. The constructor looks each view up by id and expected type. A
 * failed lookup raises an error that names the field.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class BottomMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomMenuAdapter.ViewHolder target;

  @UiThread
  public BottomMenuAdapter$ViewHolder_ViewBinding(BottomMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_sheet_menu_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_sheet_menu_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomMenuAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran. The stored holder is cleared before the fields, so a
    // second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTvName = null;
  }
}
