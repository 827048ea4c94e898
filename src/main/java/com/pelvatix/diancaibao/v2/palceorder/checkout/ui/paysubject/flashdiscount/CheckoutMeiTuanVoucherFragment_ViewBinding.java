/*
 * Connects the voucher fragment to its inflated layout. The constructor stores each required view
 * on the fragment's matching field, cast to that field's type. It also wires btn_left,
 * iv_meituan_scan, img_meituan_query and btn_confirm to debouncing click listeners that all pass
 * the clicked view to onViewClicked, where its id picks the action. unbind clears every field,
 * detaches the four listeners and drops the saved views; calling it a second time throws.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;

public class CheckoutMeiTuanVoucherFragment_ViewBinding implements Unbinder {
  private CheckoutMeiTuanVoucherFragment target;

  /**
   * The four saved views are kept only so unbind can remove their click listeners. The scan, query
   * and confirm views have no fragment field of their own.
   */
  private View btnLeftView;

  private View ivMeituanScanView;

  private View imgMeituanQueryView;

  private View btnConfirmView;

  @UiThread
  public CheckoutMeiTuanVoucherFragment_ViewBinding(final CheckoutMeiTuanVoucherFragment target,
      View source) {
    this.target = target;

    View view;
    // btn_left is both a field and a click source, so it is found once, cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCanUsedNum = Utils.findRequiredViewAsType(source, R.id.tv_can_used_num, "field 'tvCanUsedNum'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvVoucherName = Utils.findRequiredViewAsType(source, R.id.tv_voucher_name, "field 'tvVoucherName'", TextView.class);
    target.rlMeituanOp = Utils.findRequiredViewAsType(source, R.id.rl_meituan_op, "field 'rlMeituanOp'", LinearLayout.class);
    target.etMeituanInput = Utils.findRequiredViewAsType(source, R.id.et_meituan_input, "field 'etMeituanInput'", EditText.class);
    target.tvVoucherAmount = Utils.findRequiredViewAsType(source, R.id.tv_voucher_amount, "field 'tvVoucherAmount'", TextView.class);
    target.tvVoucherBuyAmount = Utils.findRequiredViewAsType(source, R.id.tv_voucher_buy_amount, "field 'tvVoucherBuyAmount'", TextView.class);
    target.cccvMeituanVoucherNum = Utils.findRequiredViewAsType(source, R.id.cccv_meituan_voucher_num, "field 'cccvMeituanVoucherNum'", CustomCarCounterView.class);
    // The scan, query and confirm views are looked up only for their clicks; a missing view fails
    // here just as a missing field does.
    view = Utils.findRequiredView(source, R.id.iv_meituan_scan, "method 'onViewClicked'");
    ivMeituanScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_meituan_query, "method 'onViewClicked'");
    imgMeituanQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutMeiTuanVoucherFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeat call fails at this check rather
    // than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.tvCanUsedNum = null;
    target.llContainer = null;
    target.tvVoucherName = null;
    target.rlMeituanOp = null;
    target.etMeituanInput = null;
    target.tvVoucherAmount = null;
    target.tvVoucherBuyAmount = null;
    target.cccvMeituanVoucherNum = null;

    // Listeners are removed from the saved views after the fields are cleared. The saved
    // references are then dropped too, so this binding no longer holds any view.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    ivMeituanScanView.setOnClickListener(null);
    ivMeituanScanView = null;
    imgMeituanQueryView.setOnClickListener(null);
    imgMeituanQueryView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
