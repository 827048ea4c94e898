/*
 * Connects a CheckoutThirdVoucherFragment's view fields to the views under a given root, and sends
 * clicks on four views to the fragment's single onViewClicked handler. The constructor looks up
 * each view by id and fails at once if one is missing. It also keeps the clickable views so that
 * unbind can detach their listeners later. unbind may run only once after construction; a second
 * call throws.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.mendianbao.mdbcore.R;

public class CheckoutThirdVoucherFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CheckoutThirdVoucherFragment target;

  /**
   * These views have click listeners and are kept so that unbind can clear the listeners without a
   * second lookup.
   */
  private View btnLeftView;
  private View onClickView2;
  private View onClickView3;
  private View onClickView4;

  @UiThread
  public CheckoutThirdVoucherFragment_ViewBinding(final CheckoutThirdVoucherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text names the field and method so
    // that the error points at the failing binding.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    btnLeftView = view;
    // The debouncing listener drops a rapid second click, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, so the fragment must branch on the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it, so a layout view of the wrong class
    // fails here instead of at first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvCanUsedNum = Utils.findRequiredViewAsType(source, R.id.tv_can_used_num, "field 'tvCanUsedNum'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.tvVoucherName = Utils.findRequiredViewAsType(source, R.id.tvVoucherName, "field 'tvVoucherName'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.tvVoucherAmount = Utils.findRequiredViewAsType(source, R.id.tvVoucherAmount, "field 'tvVoucherAmount'", TextView.class);
    target.tvVoucherBuyAmount = Utils.findRequiredViewAsType(source, R.id.tvVoucherBuyAmount, "field 'tvVoucherBuyAmount'", TextView.class);
    target.cccvThirdVoucherNum = Utils.findRequiredViewAsType(source, R.id.cccvThirdVoucherNum, "field 'cccvThirdVoucherNum'", CustomCarCounterView.class);
    // The finish row is bound only for clicks and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.llFinish, "method 'onViewClicked'");
    onClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearInput, "method 'onViewClicked'");
    onClickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btConfirm, "method 'onViewClicked'");
    onClickView4 = view;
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
    // The target is copied and cleared before the fields are nulled, so any later call hits the
    // exception below.
    CheckoutThirdVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout it no longer shows.
    target.mBtnLeft = null;
    target.mTvTitle = null;
    target.tvCanUsedNum = null;
    target.llContainer = null;
    target.tvVoucherName = null;
    target.mEtInput = null;
    target.tvVoucherAmount = null;
    target.tvVoucherBuyAmount = null;
    target.cccvThirdVoucherNum = null;

    // Removing each listener releases the anonymous listener, which captures the fragment.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    onClickView2.setOnClickListener(null);
    onClickView2 = null;
    onClickView3.setOnClickListener(null);
    onClickView3 = null;
    onClickView4.setOnClickListener(null);
    onClickView4 = null;
  }
}
