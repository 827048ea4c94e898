/*
 * Binds the IP/port settings activity's views: it looks up two EditText fields and a RecyclerView
 * under a root view and stores them on the activity. It also routes clicks on the back view and
 * the confirm button to the activity's onClick through debouncing listeners. unbind undoes this by
 * nulling the activity's fields and detaching both listeners, and it may run only once per
 * binding.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class CallSettingIpPortActivitiy_ViewBinding implements Unbinder {
  private CallSettingIpPortActivitiy target;

  /**
   * Holds the back view so unbind can detach its click listener later.
   */
  private View view2131296344;

  /**
   * Holds the confirm button so unbind can detach its click listener later.
   */
  private View view2131296886;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or the
   * required lookups below throw.
   */
  @UiThread
  public CallSettingIpPortActivitiy_ViewBinding(CallSettingIpPortActivitiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallSettingIpPortActivitiy_ViewBinding(final CallSettingIpPortActivitiy target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is absent or the view has
    // another type, so a layout change fails here at bind time rather than later.
    target.tv_saas_port = Utils.findRequiredViewAsType(source, R.id.et_saas_port, "field 'tv_saas_port'", EditText.class);
    target.tv_saas_ip = Utils.findRequiredViewAsType(source, R.id.et_saas_ip, "field 'tv_saas_ip'", EditText.class);
    target.rcv_device = Utils.findRequiredViewAsType(source, R.id.rcv_device, "field 'rcv_device'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_call_number_back, "method 'onClick'");
    view2131296344 = view;
    // The debouncing listener collapses rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calling_ip_port_confirm, "method 'onClick'");
    view2131296886 = view;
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
    CallSettingIpPortActivitiy target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_saas_port = null;
    target.tv_saas_ip = null;
    target.rcv_device = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
