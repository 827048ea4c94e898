/*
 * Binds the popup's layout views to its fields by id and routes both header buttons to onClicked.
 * Each required view lookup fails if the id is absent or has the wrong type. unbind nulls the
 * fields and detaches the click listeners, and can run only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.mdbcore.R;

public class PayMorePopupWindow_ViewBinding implements Unbinder {
  private PayMorePopupWindow target;

  /**
   * Kept so unbind can detach the listener after the field is cleared.
   */
  private View btnLeftView;

  private View btnRightView;

  @UiThread
  public PayMorePopupWindow_ViewBinding(final PayMorePopupWindow target, View source) {
    this.target = target;

    View view;
    // The button is looked up once, assigned to the field, and reused for the listener.
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_left, "field 'btnLeft' and method 'onClicked'");
    target.btnLeft = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // Debouncing drops rapid repeat clicks before they reach onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_right, "field 'btnRight' and method 'onClicked'");
    target.btnRight = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.rcvPromotion = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.rcv_promotion, "field 'rcvPromotion'", RecyclerView.class);
    target.rcvPaysubject = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.rcv_paysubject, "field 'rcvPaysubject'", RecyclerView.class);
    target.tvPromotionLaber = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_promotion_laber, "field 'tvPromotionLaber'", TextView.class);
    target.tvPaySubjectLaber = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_pay_subject_laber, "field 'tvPaySubjectLaber'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayMorePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.rcvPromotion = null;
    target.rcvPaysubject = null;
    target.tvPromotionLaber = null;
    target.tvPaySubjectLaber = null;

    // Detaches listeners so the buttons no longer hold a reference back to the popup.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
