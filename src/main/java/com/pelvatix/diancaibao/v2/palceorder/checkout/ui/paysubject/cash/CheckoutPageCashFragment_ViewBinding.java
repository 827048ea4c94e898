/*
 * Connects CheckoutPageCashFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the fragment. It also attaches a
 * debouncing click listener to btn_left that calls the fragment's onClick. unbind reverses this by
 * clearing every field and the listener, and a second call throws because target is already null.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;

public class CheckoutPageCashFragment_ViewBinding implements Unbinder {
  private CheckoutPageCashFragment target;

  /**
   * Kept only so unbind can detach the click listener from the left button.
   */
  private View btnLeftView;

  @UiThread
  public CheckoutPageCashFragment_ViewBinding(final CheckoutPageCashFragment target, View source) {
    this.target = target;

    View view;
    target.mTvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_cash_unpaid, "field 'mTvUnpaid'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_cash_change, "field 'mTvChange'", TextView.class);
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_cash_input, "field 'mTvInput'", TextView.class);
    target.mNpPad = Utils.findRequiredViewAsType(source, R.id.np_checkout_page_cash_pad, "field 'mNpPad'", NumberPad.class);
    target.tvCheckoutPageCashPaid = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_cash_paid, "field 'tvCheckoutPageCashPaid'", TextView.class);
    // btn_left is looked up once and serves both as the btnLeft field and as the click source for
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutPageCashFragment target = this.target;
    // Guards against unbinding twice: target is cleared first, so a repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnpaid = null;
    target.mTvChange = null;
    target.mTvInput = null;
    target.mNpPad = null;
    target.tvCheckoutPageCashPaid = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.btnRight = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
