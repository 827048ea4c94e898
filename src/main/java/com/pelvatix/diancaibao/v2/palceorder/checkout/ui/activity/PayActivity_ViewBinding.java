/*
 * Binds the pay screen's layout onto PayActivity's view fields and sends clicks on six widgets to
 * PayActivity.onClicked. The constructor finds, casts and stores each view. It keeps the clickable
 * ones in its own fields so unbind can later clear both the activity's fields and every listener.
 * Binding happens once per instance, and unbind may run only once after it.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Each view field keeps a clickable widget so unbind can detach its listener after the
   * activity's fields are nulled. For the back image this is the only reference, because
   * PayActivity has no field for it.
   */
  private View viewBtnCheckout;

  private View viewImgPayPrint;

  private View viewQmrbWipeZero;

  private View viewQmrbPayDeposit;

  private View viewQmrbOrderRemark;

  private View viewImgPayBack;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity.
   * Otherwise the required lookups below throw.
   */
  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws IllegalStateException, naming the field, when an id is absent
   * from source. castView throws when the view has another type. A layout change therefore fails
   * at bind time rather than as a later null.
   */
  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // view is reused for each clickable widget: it is found, cast into the activity's field,
    // stored for unbind, then given a listener.
    View view;
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_checkout, "field 'btnCheckout' and method 'onClicked'");
    target.btnCheckout = Utils.castView(view, R.id.btn_checkout, "field 'btnCheckout'", Button.class);
    viewBtnCheckout = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable step posted by the
    // first click has run. A quick double tap on checkout therefore reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners share target.onClicked, so the View passed in is what tells the
        // widgets apart.
        target.onClicked(v);
      }
    });
    // The Switch and the plain views below are only looked up and cast; they get no listener here.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.sch_pay_print_qr, "field 'mSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.img_pay_print, "field 'imgPayPrint' and method 'onClicked'");
    target.imgPayPrint = Utils.castView(view, R.id.img_pay_print, "field 'imgPayPrint'", ImageView.class);
    viewImgPayPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.llPayRight = Utils.findRequiredViewAsType(source, R.id.ll_pay_right, "field 'llPayRight'", LinearLayout.class);
    target.rlPayTitle = Utils.findRequiredViewAsType(source, R.id.rl_pay_title, "field 'rlPayTitle'", RelativeLayout.class);
    target.rvPaySubject = Utils.findRequiredViewAsType(source, R.id.rv_pay_subject, "field 'rvPaySubject'", RecyclerView.class);
    target.tvPayTableName = Utils.findRequiredViewAsType(source, R.id.tv_pay_table_name, "field 'tvPayTableName'", TextView.class);
    target.tvPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_total_price, "field 'tvPayTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qmrb_wipe_zero, "field 'qmrbWipeZero' and method 'onClicked'");
    target.qmrbWipeZero = Utils.castView(view, R.id.qmrb_wipe_zero, "field 'qmrbWipeZero'", QMUIRoundButton.class);
    viewQmrbWipeZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmrb_pay_deposit, "field 'qmrbPayDeposit' and method 'onClicked'");
    target.qmrbPayDeposit = Utils.castView(view, R.id.qmrb_pay_deposit, "field 'qmrbPayDeposit'", QMUIRoundButton.class);
    viewQmrbPayDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmrb_order_remark, "field 'qmrbOrderRemark' and method 'onClicked'");
    target.qmrbOrderRemark = Utils.castView(view, R.id.qmrb_order_remark, "field 'qmrbOrderRemark'", QMUIRoundButton.class);
    viewQmrbOrderRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.tvPayAlreadyPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_already_pay_price, "field 'tvPayAlreadyPayPrice'", TextView.class);
    // The need-pay price view is cast to QMUIFontFitTextView, so PayActivity's field must accept
    // that type.
    target.tvPayNeedPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_need_pay_price, "field 'tvPayNeedPayPrice'", QMUIFontFitTextView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    // The back image is bound only for its click and is never assigned to a field on PayActivity.
    view = Utils.findRequiredView(source, R.id.img_pay_back, "method 'onClicked'");
    viewImgPayBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  /**
   * Single use: a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so the already-cleared check holds from here on.
    this.target = null;

    // Nulling the activity's view fields drops its references to the inflated views.
    target.rvPay = null;
    target.btnCheckout = null;
    target.mSwitch = null;
    target.imgPayPrint = null;
    target.llPayRight = null;
    target.rlPayTitle = null;
    target.rvPaySubject = null;
    target.tvPayTableName = null;
    target.tvPayTotalPrice = null;
    target.qmrbWipeZero = null;
    target.qmrbPayDeposit = null;
    target.qmrbOrderRemark = null;
    target.tvPayAlreadyPayPrice = null;
    target.tvPayNeedPayPrice = null;
    target.tvPayTitle = null;

    // Each anonymous listener captures the activity as target. Removing the listeners stops the
    // views from keeping the activity reachable.
    viewBtnCheckout.setOnClickListener(null);
    viewBtnCheckout = null;
    viewImgPayPrint.setOnClickListener(null);
    viewImgPayPrint = null;
    viewQmrbWipeZero.setOnClickListener(null);
    viewQmrbWipeZero = null;
    viewQmrbPayDeposit.setOnClickListener(null);
    viewQmrbPayDeposit = null;
    viewQmrbOrderRemark.setOnClickListener(null);
    viewQmrbOrderRemark = null;
    viewImgPayBack.setOnClickListener(null);
    viewImgPayBack = null;
  }
}
