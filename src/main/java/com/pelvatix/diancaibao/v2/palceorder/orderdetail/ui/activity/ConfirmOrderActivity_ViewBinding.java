/*
 * Connects ConfirmOrderActivity to its layout. Each bound field is looked up in the root view by
 * id and cast to its declared type, and the lookup throws if the view is missing. The confirm
 * button, the back image and the remark text get debounced listeners that forward to
 * target.onClick, which switches on the view id. The one-argument constructor uses the window's
 * decor view as the root, so the content view must already be set. unbind clears every field and
 * listener and may run only once; a second call throws IllegalStateException.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View confirmButtonView;

  private View backView;

  private View remarkView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.mTvConfirmOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_title, "field 'mTvConfirmOrderTitle'", TextView.class);
    target.mTvHeaderNo = Utils.findRequiredViewAsType(source, R.id.tv_head_bill_head_no_content, "field 'mTvHeaderNo'", TextView.class);
    target.mTvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_head_table_head_no_content, "field 'mTvTableNo'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_head_table_bill_type, "field 'mTvType'", TextView.class);
    target.mTvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_head_table_person_num, "field 'mTvPersonNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_head_table_price, "field 'mTvPrice'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_head_table_remark_content, "field 'mTvRemark'", TextView.class);
    target.mTvWaiter = Utils.findRequiredViewAsType(source, R.id.tv_head_table_waiter, "field 'mTvWaiter'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_head_table_time, "field 'mTvTime'", TextView.class);
    target.mRvConfirmOrder = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order, "field 'mRvConfirmOrder'", RecyclerView.class);
    target.mRgOrderStatus = Utils.findRequiredViewAsType(source, R.id.rg_confirm_order_status, "field 'mRgOrderStatus'", RadioGroup.class);
    target.mRgOrderStatusJq = Utils.findRequiredViewAsType(source, R.id.rb_confirm_order_jq, "field 'mRgOrderStatusJq'", RadioButton.class);
    target.mRgOrderStatusHt = Utils.findRequiredViewAsType(source, R.id.rb_confirm_order_ht, "field 'mRgOrderStatusHt'", RadioButton.class);
    target.mRgOrderStatusBd = Utils.findRequiredViewAsType(source, R.id.rb_confirm_order_bd, "field 'mRgOrderStatusBd'", RadioButton.class);
    // One lookup serves as both the button field and the click source, so its error text names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_confirm_order, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm_order, "field 'mBtnConfirm'", Button.class);
    confirmButtonView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click,
    // before its guard resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mClConfirmOrder = Utils.findRequiredViewAsType(source, R.id.cl_confirm_order_title, "field 'mClConfirmOrder'", ConstraintLayout.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_total_amount, "field 'mTvTotalAmount'", TextView.class);
    // This view binds no field, only the onClick method.
    view = Utils.findRequiredView(source, R.id.img_confirm_order_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_order_remark, "method 'onClick'");
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at once instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirmOrderTitle = null;
    target.mTvHeaderNo = null;
    target.mTvTableNo = null;
    target.mTvType = null;
    target.mTvPersonNum = null;
    target.mTvPrice = null;
    target.mTvRemark = null;
    target.mTvWaiter = null;
    target.mTvTime = null;
    target.mRvConfirmOrder = null;
    target.mRgOrderStatus = null;
    target.mRgOrderStatusJq = null;
    target.mRgOrderStatusHt = null;
    target.mRgOrderStatusBd = null;
    target.mBtnConfirm = null;
    target.mClConfirmOrder = null;
    target.mTvTotalAmount = null;

    // Removing the listeners means these views no longer hold a reference to the activity through
    // target.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
  }
}
