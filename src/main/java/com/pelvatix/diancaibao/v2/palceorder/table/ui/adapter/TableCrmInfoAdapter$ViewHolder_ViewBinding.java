/*
 * ButterKnife view binding for TableCrmInfoAdapter.ViewHolder: the constructor fills the holder's
 * five view fields from the row layout, and unbind clears them again.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class TableCrmInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TableCrmInfoAdapter.ViewHolder target;

  /**
   * Each lookup fails with an error naming the field if its view id is missing from the source
   * view or has another type.
   */
  @UiThread
  public TableCrmInfoAdapter$ViewHolder_ViewBinding(TableCrmInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_multi_table_crm_check_item, "field 'imgCheck'", ImageView.class);
    target.mQrbName = Utils.findRequiredViewAsType(source, R.id.qmui_multiple_table_crm_bg, "field 'mQrbName'", QMUIRoundButton.class);
    target.mTvLv = Utils.findRequiredViewAsType(source, R.id.tv_multi_table_crm_lv_content_item, "field 'mTvLv'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_multi_table_crm_name_content_item, "field 'mTvName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_multi_table_crm_amount_content_item, "field 'mTvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    TableCrmInfoAdapter.ViewHolder target = this.target;
    // A second unbind is rejected because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCheck = null;
    target.mQrbName = null;
    target.mTvLv = null;
    target.mTvName = null;
    target.mTvAmount = null;
  }
}
