/*
 * Connects InputReasonActivity's four text and container fields and its two click targets to views
 * found under a root view. Both clicks are routed to onViewClicked. unbind nulls the fields and
 * removes the click listeners, and it may run only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class InputReasonActivity_ViewBinding implements Unbinder {
  private InputReasonActivity target;

  /**
   * Held only so unbind can detach the listener from the back button.
   */
  private View view7f0902eb;

  /**
   * Held for the same reason for the confirm button.
   */
  private View view7f09008e;

  @UiThread
  public InputReasonActivity_ViewBinding(InputReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputReasonActivity_ViewBinding(final InputReasonActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_title, "field 'mTvTitle'", TextView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'mEtReason'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_refund_tips, "field 'mTvTips'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_refund_box_container, "field 'mContainer'", QMUIFloatLayout.class);
    // findRequiredView throws if the id is missing. The method name in the description appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.img_refund_back, "method 'onViewClicked'");
    view7f0902eb = view;
    // The debouncing listener drops a click that arrives before the previous click's debounce
    // resets, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refund_now, "method 'onViewClicked'");
    view7f09008e = view;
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
    InputReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtReason = null;
    target.mTvTips = null;
    target.mContainer = null;

    // Removing the listeners drops their reference to the activity, which the anonymous listeners
    // captured through the final target parameter.
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
  }
}
