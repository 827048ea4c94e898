/*
 * Fills six fields of a PackageInfoAdapter.ItemViewHolder row from the row view: the container,
 * name, sold-out label, unit text, confirm-count button and counter. unbind nulls those fields
 * again. The target reference is cleared before the fields, so a second unbind finds it null and
 * throws instead of clearing twice.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class PackageInfoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PackageInfoAdapter.ItemViewHolder target;

  @UiThread
  public PackageInfoAdapter$ItemViewHolder_ViewBinding(PackageInfoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, so the
    // row layout must contain all six views with these exact classes.
    target.mLlItemView = Utils.findRequiredViewAsType(source, R.id.ll_item_package, "field 'mLlItemView'", LinearLayout.class);
    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_package_content_name, "field 'mTvItemName'", TextView.class);
    target.mTvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_item_package_content_sold_out, "field 'mTvSoldOut'", TextView.class);
    target.mTvUntis = Utils.findRequiredViewAsType(source, R.id.tv_item_package_content_unit, "field 'mTvUntis'", TextView.class);
    target.mBtnConfirmCount = Utils.findRequiredViewAsType(source, R.id.btn_item_package_confirm_count, "field 'mBtnConfirmCount'", QMUIRoundButton.class);
    target.mCcgvCount = Utils.findRequiredViewAsType(source, R.id.ccgv_item_package_info, "field 'mCcgvCount'", CustomCarCounterView.class);
  }

  @Override
  public void unbind() {
    PackageInfoAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlItemView = null;
    target.mTvItemName = null;
    target.mTvSoldOut = null;
    target.mTvUntis = null;
    target.mBtnConfirmCount = null;
    target.mCcgvCount = null;
  }
}
