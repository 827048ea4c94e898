/*
 * Wires the three clickable views of CallSettingActivity to its onClick method, and detaches them
 * on unbind. Each view is found by id with a required lookup that throws if the layout lacks it.
 * It is then given a DebouncingOnClickListener, which drops a click arriving while an earlier one
 * is still being debounced. The views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class CallSettingActivity_ViewBinding implements Unbinder {
  private CallSettingActivity target;

  /**
   * Held only so that unbind can clear this view's listener.
   */
  private View rlSettingCallNumber;

  private View imgCallNumberBack;

  private View rlSettingIp;

  @UiThread
  public CallSettingActivity_ViewBinding(CallSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallSettingActivity_ViewBinding(final CallSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_setting_call_number, "method 'onClick'");
    rlSettingCallNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call_number_back, "method 'onClick'");
    imgCallNumberBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_ip, "method 'onClick'");
    rlSettingIp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null. The views are released only after
    // their listeners are removed, so they no longer reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    rlSettingCallNumber.setOnClickListener(null);
    rlSettingCallNumber = null;
    imgCallNumberBack.setOnClickListener(null);
    imgCallNumberBack = null;
    rlSettingIp.setOnClickListener(null);
    rlSettingIp = null;
  }
}
