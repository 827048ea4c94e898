/*
 * Binds VoucherListActivity's RecyclerView field and wires the back image's click to
 * target.onClick(); unbind() undoes both and clears the target. The one-argument constructor
 * searches the whole window, so the activity's content view must already be set. unbind() may run
 * only once per binding.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class VoucherListActivity_ViewBinding implements Unbinder {
  private VoucherListActivity target;

  private View imgVoucherBack;

  @UiThread
  public VoucherListActivity_ViewBinding(VoucherListActivity target) {
    // Delegates with the window's decor view as the search root, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherListActivity_ViewBinding(final VoucherListActivity target, View source) {
    this.target = target;

    View view;
    target.rvVoucherList = Utils.findRequiredViewAsType(source, R.id.rv_voucher_list, "field 'rvVoucherList'", RecyclerView.class);
    // The "method 'onClick'" text only names the missing binding in the exception thrown when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.img_voucher_back, "method 'onClick'");
    imgVoucherBack = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before doClick reaches the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherListActivity target = this.target;
    // Nulling target right after this check makes any second unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVoucherList = null;

    // Detaching the listener stops the view keeping the activity reachable through the anonymous
    // listener.
    imgVoucherBack.setOnClickListener(null);
    imgVoucherBack = null;
  }
}
