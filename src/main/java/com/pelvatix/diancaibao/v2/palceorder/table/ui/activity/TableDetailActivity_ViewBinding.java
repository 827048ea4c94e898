/*
 * Binds eighteen views of TableDetailActivity's layout into its fields by resource ID, with no
 * click handling. It must run after the layout is set, because each lookup throws when the ID is
 * missing or the view has a different type. unbind sets the same fields back to null and can run
 * only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TableDetailActivity_ViewBinding implements Unbinder {
  private TableDetailActivity target;

  @UiThread
  public TableDetailActivity_ViewBinding(TableDetailActivity target) {
    // Looks views up from the window's decor view, which is the root of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableDetailActivity_ViewBinding(TableDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view; a view of a different class throws,
    // and the error message includes the quoted field name.
    target.mTvQuickPay = Utils.findRequiredViewAsType(source, R.id.tv_quick_pay, "field 'mTvQuickPay'", TextView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_confirm_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.img_confirm_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_head_table_time, "field 'mTvTime'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_head_table_price, "field 'mTvPrice'", TextView.class);
    target.mTvWaiter = Utils.findRequiredViewAsType(source, R.id.tv_head_table_waiter, "field 'mTvWaiter'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_head_table_bill_type, "field 'mTvType'", TextView.class);
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_bottom_sheet_menu, "field 'mRvMenu'", RecyclerView.class);
    target.mImgPrint = Utils.findRequiredViewAsType(source, R.id.img_table_detail_print, "field 'mImgPrint'", ImageView.class);
    // The dish list must be declared in the layout as com.yanzhenjie.recyclerview's
    // SwipeRecyclerView for this cast to succeed.
    target.mRvDishLst = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order, "field 'mRvDishLst'", SwipeRecyclerView.class);
    target.mTvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_head_table_person_num, "field 'mTvPersonNum'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_head_table_remark_content, "field 'mTvRemark'", TextView.class);
    target.mTvHeaderNo = Utils.findRequiredViewAsType(source, R.id.tv_head_bill_head_no_content, "field 'mTvHeaderNo'", TextView.class);
    target.mTvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_head_table_head_no_content, "field 'mTvTableNo'", TextView.class);
    target.mCbSelectedAll = Utils.findRequiredViewAsType(source, R.id.cb_bottom_sheet_select_all, "field 'mCbSelectedAll'", CheckBox.class);
    target.mClConfirmOrder = Utils.findRequiredViewAsType(source, R.id.cl_confirm_order_title, "field 'mClConfirmOrder'", ConstraintLayout.class);
    target.mBottomSheetConfirmOrder = Utils.findRequiredViewAsType(source, R.id.confirm_order_bottom_sheet, "field 'mBottomSheetConfirmOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableDetailActivity target = this.target;
    // Clearing target first makes a repeated call fail straight away instead of setting the fields
    // to null twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds its views, and any later use of these fields in the
    // activity will meet null.
    target.mTvQuickPay = null;
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvTotalPrice = null;
    target.mTvPrice = null;
    target.mTvWaiter = null;
    target.mTvType = null;
    target.mRvMenu = null;
    target.mImgPrint = null;
    target.mRvDishLst = null;
    target.mTvPersonNum = null;
    target.mTvRemark = null;
    target.mTvHeaderNo = null;
    target.mTvTableNo = null;
    target.mCbSelectedAll = null;
    target.mClConfirmOrder = null;
    target.mBottomSheetConfirmOrder = null;
  }
}
