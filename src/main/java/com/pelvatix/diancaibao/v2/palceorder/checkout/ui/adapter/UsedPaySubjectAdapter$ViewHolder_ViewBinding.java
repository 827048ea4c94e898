/*
 * Looks up the six views of a used-payment row, stores them in an
 * UsedPaySubjectAdapter.ViewHolder, and nulls them on unbind. ButterKnife.bind in the holder
 * constructor runs this binding. Each lookup requires the view to exist under its id with the
 * stated type. A layout change that drops or retypes one of these views therefore fails when the
 * row is created, not later when the field is used.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class UsedPaySubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsedPaySubjectAdapter.ViewHolder target;

  @UiThread
  public UsedPaySubjectAdapter$ViewHolder_ViewBinding(UsedPaySubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row root is a SwipeMenuLayout, and the adapter switches its swiping through this field.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.sml, "field 'mRootView'", SwipeMenuLayout.class);
    target.mTvDel = Utils.findRequiredViewAsType(source, R.id.tv_pay_subject_del, "field 'mTvDel'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_pay_subject_name, "field 'mTvName'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_subject_value, "field 'mTvValue'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete_pay_subject, "field 'mBtnDelete'", Button.class);
    target.mBtnMultiPartRefund = Utils.findRequiredViewAsType(source, R.id.tv_pay_subject_multi_part_refund, "field 'mBtnMultiPartRefund'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedPaySubjectAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeat call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTvDel = null;
    target.mTvName = null;
    target.mTvValue = null;
    target.mBtnDelete = null;
    target.mBtnMultiPartRefund = null;
  }
}
