/*
 * Binds the voucher fragment's layout to its fields and wires click listeners on four views (left,
 * confirm, query and scan) to onViewClicked. Fourteen views go into fields, and query and scan get
 * only a listener with no field. The imported R is the mdbcore module's, so only tvTitle uses it;
 * every other id is qualified with the app's R. unbind clears the fields and the four listeners,
 * and a second call throws.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.voucher;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.mdbcore.R;

public class CheckoutPageVoucherFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, which makes any repeated unbind fail.
   */
  private CheckoutPageVoucherFragment target;

  /**
   * Kept only so unbind can detach the left-button listener.
   */
  private View btnLeftListenerView2131296405;

  /**
   * Kept so unbind can detach the confirm listener.
   */
  private View btnConfirmListenerView2131296357;

  /**
   * Kept so unbind can detach the query listener.
   */
  private View btnQueryListenerView2131296431;

  /**
   * Kept so unbind can detach the scan listener.
   */
  private View btnScanListenerView2131296439;

  @UiThread
  public CheckoutPageVoucherFragment_ViewBinding(CheckoutPageVoucherFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftListenerView2131296405 = view;
    // Each listener captures the fragment and hands the clicked view to onViewClicked, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right button gets a field but no listener, because btn_right is not one of the ids
    // handled by onViewClicked.
    target.btnRight = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.btn_right, "field 'btnRight'", Button.class);
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmListenerView2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etVoucher = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.et_voucher, "field 'etVoucher'", EditText.class);
    target.mTvVoucherCode = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_voucher_id, "field 'mTvVoucherCode'", TextView.class);
    target.mTvVoucherName = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_voucher_name, "field 'mTvVoucherName'", TextView.class);
    target.mCbSelected = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.cb_voucher_selected, "field 'mCbSelected'", CheckBox.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.ll_voucher_content, "field 'mLlContent'", LinearLayout.class);
    target.tvCheckoutPageTotal = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_checkout_page_total, "field 'tvCheckoutPageTotal'", TextView.class);
    target.mTvVoucherContent = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_voucher_value_content, "field 'mTvVoucherContent'", TextView.class);
    target.tvCheckoutPageVoucherPaid = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_checkout_page_voucher_paid, "field 'tvCheckoutPageVoucherPaid'", TextView.class);
    target.tvCheckoutPageVoucherUnpaid = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_checkout_page_voucher_unpaid, "field 'tvCheckoutPageVoucherUnpaid'", TextView.class);
    target.mTvVoucherDeductionContent = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_voucher_value_deduction_content, "field 'mTvVoucherDeductionContent'", TextView.class);
    // The description mentions only the method, since the query button has no field and is looked
    // up just to attach its listener.
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_query, "method 'onViewClicked'");
    btnQueryListenerView2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_scan, "method 'onViewClicked'");
    btnScanListenerView2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutPageVoucherFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means code that touches views after unbind fails fast instead of
    // reaching stale views.
    target.btnLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.btnConfirm = null;
    target.etVoucher = null;
    target.mTvVoucherCode = null;
    target.mTvVoucherName = null;
    target.mCbSelected = null;
    target.mLlContent = null;
    target.tvCheckoutPageTotal = null;
    target.mTvVoucherContent = null;
    target.tvCheckoutPageVoucherPaid = null;
    target.tvCheckoutPageVoucherUnpaid = null;
    target.mTvVoucherDeductionContent = null;

    // Removing the listeners stops the views from holding the fragment through the captured
    // target.
    btnLeftListenerView2131296405.setOnClickListener(null);
    btnLeftListenerView2131296405 = null;
    btnConfirmListenerView2131296357.setOnClickListener(null);
    btnConfirmListenerView2131296357 = null;
    btnQueryListenerView2131296431.setOnClickListener(null);
    btnQueryListenerView2131296431 = null;
    btnScanListenerView2131296439.setOnClickListener(null);
    btnScanListenerView2131296439 = null;
  }
}
