/*
 * Connects SelectEmpPop's view fields and click handlers to views found under a given root, and
 * undoes all of it in unbind. The constructor looks up the back button, title, list and confirm
 * button, wiring the two buttons to onViewClicked and onBtnClicked. unbind clears the fields and
 * both listeners and may run only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.dialog;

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

public class SelectEmpPop_ViewBinding implements Unbinder {
  private SelectEmpPop target;

  /**
   * Kept only so unbind can detach the listeners from the two buttons.
   */
  private View btnLeftView;
  private View confirmBtnView;

  @UiThread
  public SelectEmpPop_ViewBinding(final SelectEmpPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the given description, if the id is missing from the layout,
    // so a layout without btn_left fails at bind time.
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    // The debouncing listener ignores repeated taps that arrive before the first tap has been
    // handled, so the popup is closed once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tv_title is resolved through the core library's R, while the other ids use the app's R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSelectEmp = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.rv_select_emp, "field 'rvSelectEmp'", RecyclerView.class);
    // btn_center has no field; only its click handler and the view kept for unbind are set.
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_center, "method 'onBtnClicked'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEmpPop target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.rvSelectEmp = null;

    // Removing the listeners stops the buttons from holding a reference back to the popup.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
