/*
 * Connects a TableGridAdapter.ViewHolder to the five views of one grid cell and later releases
 * them. The constructor looks up each view by ID inside the inflated item and casts it, and unbind
 * clears the same fields, so the two lists must change together when a bound field is added or
 * removed.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public final class TableGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TableGridAdapter.ViewHolder target;

  @UiThread
  public TableGridAdapter$ViewHolder_ViewBinding(TableGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that ID or the view
    // there has another type.
    target.mRlItemRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_root, "field 'mRlItemRoot'", RelativeLayout.class);
    target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_table_selected_group, "field 'mTvGroup'", TextView.class);
    target.mTvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'mTvTableName'", QMUIFontFitTextView.class);
    target.mTvTablePersonCount = Utils.findRequiredViewAsType(source, R.id.tv_table_person_count, "field 'mTvTablePersonCount'", TextView.class);
    target.mImgChecked = Utils.findRequiredViewAsType(source, R.id.img_table_selected_checked, "field 'mImgChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    TableGridAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlItemRoot = null;
    target.mTvGroup = null;
    target.mTvTableName = null;
    target.mTvTablePersonCount = null;
    target.mImgChecked = null;
  }
}
