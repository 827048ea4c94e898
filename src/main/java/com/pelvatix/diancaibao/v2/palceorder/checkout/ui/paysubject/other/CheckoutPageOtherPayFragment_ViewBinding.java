/*
 * Binds CheckoutPageOtherPayFragment's views, plus a click handler on the left title button, to
 * the fragment's fields. unbind must run once to clear those fields and remove the click listener.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;

public class CheckoutPageOtherPayFragment_ViewBinding implements Unbinder {
  private CheckoutPageOtherPayFragment target;

  /**
   * Kept so that unbind can remove the click listener it set on the view.
   */
  private View btnLeftClickView;

  @UiThread
  public CheckoutPageOtherPayFragment_ViewBinding(
      final CheckoutPageOtherPayFragment target, View source) {
    this.target = target;

    target.mTvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_other_unpaid, "field 'mTvUnpaid'", TextView.class);
    target.mTvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_total, "field 'mTvBillAmount'", TextView.class);
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_other_input, "field 'mTvInput'", TextView.class);
    target.mNpPad = Utils.findRequiredViewAsType(source, R.id.np_checkout_page_other_pad, "field 'mNpPad'", NumberPad.class);
    // One lookup serves both the btnLeft field and the onClicked handler, which is why the message
    // names both.
    View view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftClickView = view;
    // ButterKnife's debouncing listener drops a quick second tap, so one press triggers onClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.pelvatix.mendianbao.mdbcore.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutPageOtherPayFragment target = this.target;
    // A second unbind throws, because the target and the kept click view are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnpaid = null;
    target.mTvBillAmount = null;
    target.mTvInput = null;
    target.mNpPad = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.btnRight = null;

    // The listener is removed because it captures the fragment, and the view could otherwise keep
    // it alive after unbinding.
    btnLeftClickView.setOnClickListener(null);
    btnLeftClickView = null;
  }
}
