/*
 * ButterKnife binding for the bill-reduce fragment. The constructor looks up each view in the
 * inflated layout, assigns it to the fragment's fields and routes both button clicks to
 * onViewClicked; unbind reverses this, once.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.billreduce;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.mdbcore.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class CheckoutPageBillReduceFragment_ViewBinding implements Unbinder {
  private CheckoutPageBillReduceFragment target;

  /**
   * Kept so that unbind can detach the click listeners set here.
   */
  private View viewBtnLeft;
  private View viewBtnReduce;

  @UiThread
  public CheckoutPageBillReduceFragment_ViewBinding(
      final CheckoutPageBillReduceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout and names the field in its
    // message.
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.btn_left, "field 'btnLeft'", Button.class);
    viewBtnLeft = view;
    // DebouncingOnClickListener ignores repeated clicks fired in quick succession, so a double tap
    // on reduce does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title is resolved from the core module's R imported above, while the other ids use the
    // app's R, matching the fragment's annotations.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.btn_right, "field 'btnRight'", Button.class);
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_reduce, "field 'btnReduce' and method 'onViewClicked'");
    target.btnReduce = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.btn_reduce, "field 'btnReduce'", Button.class);
    viewBtnReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReduceAmount = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.et_reduce_amount, "field 'etReduceAmount'", EditText.class);
    target.etReduceReason = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.et_reduce_reason, "field 'etReduceReason'", EditText.class);
    target.mContainer = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.bill_reduce_reason_container, "field 'mContainer'", QMUIFloatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutPageBillReduceFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.btnReduce = null;
    target.etReduceAmount = null;
    target.etReduceReason = null;
    target.mContainer = null;

    // Clearing the listeners drops their references to target, so the view tree no longer holds
    // the fragment.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnReduce.setOnClickListener(null);
    viewBtnReduce = null;
  }
}
