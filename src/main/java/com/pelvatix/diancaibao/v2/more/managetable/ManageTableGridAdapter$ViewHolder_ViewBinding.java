/*
 * Finds the four views of one table grid cell under the given item view and stores them in the
 * ViewHolder's fields. Each lookup fails when its ID is missing or the view has another type.
 */
package com.pelvatix.diancaibao.v2.more.managetable;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public class ManageTableGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageTableGridAdapter.ViewHolder target;

  @UiThread
  public ManageTableGridAdapter$ViewHolder_ViewBinding(ManageTableGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The adapter later overwrites this root layout's height so that every cell gets the computed
    // grid height.
    target.mRlItemRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_root, "field 'mRlItemRoot'", RelativeLayout.class);
    target.mTvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'mTvTableName'", QMUIFontFitTextView.class);
    target.mTvTablePersonCount = Utils.findRequiredViewAsType(source, R.id.tv_table_person_count, "field 'mTvTablePersonCount'", TextView.class);
    target.mImgChecked = Utils.findRequiredViewAsType(source, R.id.img_table_selected_checked, "field 'mImgChecked'", ImageView.class);
  }

  /**
   * Clears the holder's view fields; calling it again after the target has been cleared throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManageTableGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlItemRoot = null;
    target.mTvTableName = null;
    target.mTvTablePersonCount = null;
    target.mImgChecked = null;
  }
}
