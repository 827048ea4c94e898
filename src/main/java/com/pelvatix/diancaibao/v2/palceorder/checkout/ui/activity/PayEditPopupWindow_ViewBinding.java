/*
 * Binds the edit popup's buttons, title, labels and two grids onto PayEditPopupWindow's fields.
 * Clicks on the left button, the title and the right button go to its onClicked through debouncing
 * listeners. unbind nulls the fields, detaches the listeners and throws if called a second time.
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

public class PayEditPopupWindow_ViewBinding implements Unbinder {
  private PayEditPopupWindow target;

  private View viewBtnLeft;

  private View viewTvTitle;

  private View viewBtnRight;

  /**
   * There is only the two-argument form; the popup passes its inflated content view as source.
   */
  @UiThread
  public PayEditPopupWindow_ViewBinding(PayEditPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field, if the id is missing from
    // the content view.
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_left, "field 'btnLeft' and method 'onClicked'");
    target.btnLeft = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.btn_left, "field 'btnLeft'", Button.class);
    viewBtnLeft = view;
    // The anonymous listener captures target, which is why unbind must detach it as well as null
    // the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // The common-use grid is looked up by the rcv_promotion id; the name differs from the id.
    target.rcvCommonUse = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.rcv_promotion, "field 'rcvCommonUse'", RecyclerView.class);
    target.tvPromotionLaber = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_promotion_laber, "field 'tvPromotionLaber'", TextView.class);
    target.tvPaySubjectLaber = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_pay_subject_laber, "field 'tvPaySubjectLaber'", TextView.class);
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_right, "field 'btnRight' and method 'onClicked'");
    target.btnRight = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.btn_right, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.rcvPaySubject = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.rcv_paysubject, "field 'rcvPaySubject'", RecyclerView.class);
  }

  /**
   * Single use: target is nulled first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayEditPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.rcvCommonUse = null;
    target.tvPromotionLaber = null;
    target.tvPaySubjectLaber = null;
    target.btnRight = null;
    target.rcvPaySubject = null;

    // Removing the listeners drops their captured reference to the popup.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
