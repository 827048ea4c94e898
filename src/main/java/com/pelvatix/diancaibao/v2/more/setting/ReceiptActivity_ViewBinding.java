/*
 * Binds ReceiptActivity's views. The constructor looks up seven checkboxes by id, assigns them
 * into the activity's fields, and wires the back icon and the save button to the activity's
 * onViewClicked through debouncing click listeners. It keeps the target and the two clickable
 * views so that unbind() can null the fields and detach both listeners. unbind works only once: a
 * second call finds the target already cleared and throws.
 */
package com.pelvatix.diancaibao.v2.more.setting;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  private View imgReceiptBackView;

  private View btnSwitchSaveView;

  @UiThread
  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a CheckBox. The quoted
    // text names the field in that error message.
    target.mCbReceiptTableReservation = Utils.findRequiredViewAsType(source, R.id.cb_receipt_table_reservation, "field 'mCbReceiptTableReservation'", CheckBox.class);
    target.mCbReceiptCheckDetail = Utils.findRequiredViewAsType(source, R.id.cb_receipt_check_detail, "field 'mCbReceiptCheckDetail'", CheckBox.class);
    target.mCbReceiptPrecheck = Utils.findRequiredViewAsType(source, R.id.cb_receipt_precheck, "field 'mCbReceiptPrecheck'", CheckBox.class);
    target.mCbReceiptCheck = Utils.findRequiredViewAsType(source, R.id.cb_receipt_check, "field 'mCbReceiptCheck'", CheckBox.class);
    target.mCbReceiptMemberStatement = Utils.findRequiredViewAsType(source, R.id.cb_receipt_member_statement, "field 'mCbReceiptMemberStatement'", CheckBox.class);
    target.mCbReceiptPlaceorderBill = Utils.findRequiredViewAsType(source, R.id.cb_receipt_placeorder_bill, "field 'mCbReceiptPlaceorderBill'", CheckBox.class);
    target.mCbReceiptRefundBill = Utils.findRequiredViewAsType(source, R.id.cb_receipt_placeorder_refund_bill, "field 'mCbReceiptRefundBill'", CheckBox.class);
    // Both clickable views are stored in fields because unbind needs them again to remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.img_receipt_back, "method 'onViewClicked'");
    imgReceiptBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_save, "method 'onViewClicked'");
    btnSwitchSaveView = view;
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
    ReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbReceiptTableReservation = null;
    target.mCbReceiptCheckDetail = null;
    target.mCbReceiptPrecheck = null;
    target.mCbReceiptCheck = null;
    target.mCbReceiptMemberStatement = null;
    target.mCbReceiptPlaceorderBill = null;
    target.mCbReceiptRefundBill = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects that call target.onViewClicked.
    imgReceiptBackView.setOnClickListener(null);
    imgReceiptBackView = null;
    btnSwitchSaveView.setOnClickListener(null);
    btnSwitchSaveView = null;
  }
}
