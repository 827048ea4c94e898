/*
 * Looks up the six views of a package food row in the source view and stores them in an
 * ItemViewHolder's fields, then nulls them all on unbind. Construction fails if any required id is
 * missing from the source view or has an incompatible type. Unbind works only once per binding
 * instance.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class PackageInfoAdapterV2$ItemViewHolder_ViewBinding implements Unbinder {
  private PackageInfoAdapterV2.ItemViewHolder target;

  @UiThread
  public PackageInfoAdapterV2$ItemViewHolder_ViewBinding(PackageInfoAdapterV2.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mRlItemView = Utils.findRequiredViewAsType(source, R.id.ll_item_package, "field 'mRlItemView'", LinearLayout.class);
    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_package_content_name, "field 'mTvItemName'", TextView.class);
    target.mTvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_item_package_content_sold_out, "field 'mTvSoldOut'", TextView.class);
    target.mTvUnits = Utils.findRequiredViewAsType(source, R.id.tv_item_package_content_unit, "field 'mTvUnits'", TextView.class);
    target.mBtnConfirmCount = Utils.findRequiredViewAsType(source, R.id.btn_item_package_confirm_count, "field 'mBtnConfirmCount'", QMUIRoundButton.class);
    target.mCcgvCount = Utils.findRequiredViewAsType(source, R.id.ccgv_item_package_info, "field 'mCcgvCount'", CustomCarCounterView.class);
  }

  @Override
  public void unbind() {
    PackageInfoAdapterV2.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any later unbind call hit the null check
    // above and throw.
    this.target = null;

    target.mRlItemView = null;
    target.mTvItemName = null;
    target.mTvSoldOut = null;
    target.mTvUnits = null;
    target.mBtnConfirmCount = null;
    target.mCcgvCount = null;
  }
}
