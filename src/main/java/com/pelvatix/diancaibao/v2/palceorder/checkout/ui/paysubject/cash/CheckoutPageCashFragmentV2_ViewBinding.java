/*
 * Connects the cash checkout fragment to its layout: the constructor looks up each view by id and
 * assigns it to the matching fragment field, then attaches a click handler on the left button that
 * calls the fragment's onClick. unbind reverses this by clearing the fields and the listener, and
 * may be called only once per binding.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.cash;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;

/**
 * Implements ButterKnife's Unbinder, holding the fragment and the button it listens to so both can
 * be released later.
 */
public class CheckoutPageCashFragmentV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that the bindings were already cleared.
   */
  private CheckoutPageCashFragmentV2 target;

  /**
   * Kept apart from the fragment field so unbind can still detach the listener after that field is
   * cleared.
   */
  private View btnLeftView;

  /**
   * Must run on the UI thread with a source view containing every id below; findRequiredViewAsType
   * throws IllegalStateException naming the field when an id is missing or the view has another
   * type.
   */
  @UiThread
  public CheckoutPageCashFragmentV2_ViewBinding(final CheckoutPageCashFragmentV2 target, View
      source) {
    this.target = target;

    View view;
    target.tvCheckoutPageCashShoudao = Utils.findRequiredViewAsType(source, R.id
        .tv_checkout_page_cash_shoudao, "field 'tvCheckoutPageCashShoudao'", TextView.class);
    target.llCheckoutPageCash = Utils.findRequiredViewAsType(source, R.id
        .ll_checkout_page_cash, "field 'llCheckoutPageCash'", LinearLayout.class);
    target.tvCheckoutPageCashCurrency = Utils.findRequiredViewAsType(source, R.id
        .tv_checkout_page_cash_currency, "field 'tvCheckoutPageCashCurrency'", TextView.class);
    target.rlCheckoutPageCashStandardCurrency = Utils.findRequiredViewAsType(source, R.id
        .rl_checkout_page_cash_standard_currency, "field 'rlCheckoutPageCashStandardCurrency'",
        RelativeLayout.class);
    target.tvCheckoutPageCashUnpaidLabel = Utils.findRequiredViewAsType(source, R.id
        .tv_checkout_page_cash_unpaid_label, "field 'tvCheckoutPageCashUnpaidLabel'", TextView.class);
    target.tvCheckoutPageCashPaidLabel = Utils.findRequiredViewAsType(source, R.id
        .tv_checkout_page_cash_paid_label, "field 'tvCheckoutPageCashPaidLabel'", TextView.class);
    target.tvCheckoutPageCashChangeLabel = Utils.findRequiredViewAsType(source, R.id
        .tv_checkout_page_cash_change_label, "field 'tvCheckoutPageCashChangeLabel'", TextView.class
    );
    target.rlCheckoutPageCashCurrency = Utils.findRequiredViewAsType(source, R.id
        .rl_checkout_page_cash_currency, "field 'rlCheckoutPageCashCurrency'", RelativeLayout
        .class);
    target.tvCheckoutPageCashStandardCurrency = Utils.findRequiredViewAsType(source, R.id
        .tv_checkout_page_cash_standard_currency, "field 'tvCheckoutPageCashStandardCurrency'",
        TextView.class);
    target.tvCheckoutPageCashStandardCurrencyUnpaidLabel = Utils.findRequiredViewAsType(source, R
        .id.tv_checkout_page_cash_standard_currency_unpaid_label,
        "field 'tvCheckoutPageCashStandardCurrencyUnpaidLabel'", TextView.class);
    target.tvCheckoutPageCashStandardCurrencyUnpaid = Utils.findRequiredViewAsType(source, R.id
        .tv_checkout_page_cash_standard_currency_unpaid, "field "
        + "'tvCheckoutPageCashStandardCurrencyUnpaid'", TextView.class);
    target.tvCheckoutPageCashStandardCurrencyPaidLabel = Utils.findRequiredViewAsType(source, R.id
        .tv_checkout_page_cash_standard_currency_paid_label,
        "field 'tvCheckoutPageCashStandardCurrencyPaidLabel'", TextView.class);
    target.tvCheckoutPageCashStandardCurrencyPaid = Utils.findRequiredViewAsType(source, R.id
        .tv_checkout_page_cash_standard_currency_paid, "field "
        + "'tvCheckoutPageCashStandardCurrencyPaid'", TextView.class);
    target.tvCheckoutPageCashStandardCurrencyChangeLabel = Utils.findRequiredViewAsType(source, R
        .id.tv_checkout_page_cash_standard_currency_change_label,
        "field 'tvCheckoutPageCashStandardCurrencyChangeLabel'", TextView.class);
    target.tvCheckoutPageCashStandardCurrencyChange = Utils.findRequiredViewAsType(source, R.id
        .tv_checkout_page_cash_standard_currency_change, "field "
        + "'tvCheckoutPageCashStandardCurrencyChange'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field"
        + " 'contentContainer'", RelativeLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field "
        + "'mainContainer'", FrameLayout.class);
    target.mTvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_cash_unpaid, "field "
        + "'mTvUnpaid'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_cash_change, "field "
        + "'mTvChange'", TextView.class);
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_cash_input, "field "
        + "'mTvInput'", TextView.class);
    target.mNpPad = Utils.findRequiredViewAsType(source, R.id.np_checkout_page_cash_pad, "field "
        + "'mNpPad'", NumberPad.class);
    target.tvCheckoutPageCashPaid = Utils.findRequiredViewAsType(source, R.id
        .tv_checkout_page_cash_paid, "field 'tvCheckoutPageCashPaid'", TextView.class);
    // The left button is found untyped first because the same view also receives the click
    // listener; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs a reset it posts
    // after each accepted click, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView
        .class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button
        .class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutPageCashFragmentV2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above trip on any later call.
    this.target = null;

    // Each view field is set to null so the fragment keeps no references to views after unbinding.
    target.tvCheckoutPageCashShoudao = null;
    target.llCheckoutPageCash = null;
    target.tvCheckoutPageCashCurrency = null;
    target.rlCheckoutPageCashStandardCurrency = null;
    target.tvCheckoutPageCashUnpaidLabel = null;
    target.tvCheckoutPageCashPaidLabel = null;
    target.tvCheckoutPageCashChangeLabel = null;
    target.rlCheckoutPageCashCurrency = null;
    target.tvCheckoutPageCashStandardCurrency = null;


    target.tvCheckoutPageCashStandardCurrencyUnpaidLabel = null;
    target.tvCheckoutPageCashStandardCurrencyUnpaid = null;
    target.tvCheckoutPageCashStandardCurrencyPaidLabel = null;
    target.tvCheckoutPageCashStandardCurrencyPaid = null;
    target.tvCheckoutPageCashStandardCurrencyChangeLabel = null;
    target.tvCheckoutPageCashStandardCurrencyChange = null;
    target.contentContainer = null;
    target.mainContainer = null;
    target.mTvUnpaid = null;
    target.mTvChange = null;
    target.mTvInput = null;
    target.mNpPad = null;
    target.tvCheckoutPageCashPaid = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.btnRight = null;

    // The listener is detached through the saved view reference, since target.btnLeft was already
    // cleared above.
    btnLeftView.setOnClickListener(null);
    // Dropping the saved view completes the release of everything the constructor bound.
    btnLeftView = null;
  }
}
