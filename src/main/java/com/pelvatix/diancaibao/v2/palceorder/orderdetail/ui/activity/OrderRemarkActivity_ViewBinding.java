/*
 * Connects OrderRemarkActivity's views to its fields and sends clicks on the back image and the
 * confirm button to the activity's single onViewClicked handler, which must tell them apart by
 * view id. The one-argument constructor uses the activity window's decor view as the root for the
 * lookups. The two clickable views are kept in private fields only so that unbind can remove their
 * listeners. A binding is meant to be built once and unbound once; a second unbind throws
 * IllegalStateException.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class OrderRemarkActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private OrderRemarkActivity target;

  private View imgReasonBackView;

  private View btnInputReasonConfirmView;

  @UiThread
  public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRemarkActivity_ViewBinding(final OrderRemarkActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is absent from the layout or the view has
    // a different type.
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.qmfl_reason_container, "field 'mContainer'", QMUIFloatLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_content_tip, "field 'mTvTips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_reason_back, "method 'onViewClicked'");
    imgReasonBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // doesn't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_input_reason_confirm, "method 'onViewClicked'");
    btnInputReasonConfirmView = view;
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
    OrderRemarkActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReasonTitle = null;
    target.mEtReason = null;
    target.mContainer = null;
    target.mTvTips = null;

    // Removing the listeners drops the anonymous listeners that hold the activity.
    imgReasonBackView.setOnClickListener(null);
    imgReasonBackView = null;
    btnInputReasonConfirmView.setOnClickListener(null);
    btnInputReasonConfirmView = null;
  }
}
