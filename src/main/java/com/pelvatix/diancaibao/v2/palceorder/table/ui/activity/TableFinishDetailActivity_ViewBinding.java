/*
 * Binds the views of a table finish-detail screen to fields of its activity, then releases them.
 * The one-argument constructor searches the activity window's decor view and hands off to the
 * two-argument constructor. That constructor looks up each id under the given root and stores the
 * typed view in the matching activity field. unbind nulls those same fields and works once per
 * binding.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TableFinishDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value here means the bindings are
   * already gone.
   */
  private TableFinishDetailActivity target;

  @UiThread
  public TableFinishDetailActivity_ViewBinding(TableFinishDetailActivity target) {
    // Searches the entire window decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableFinishDetailActivity_ViewBinding(TableFinishDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and to match the given class; the quoted
    // text names the field when a lookup fails.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_bottom_right, "field 'mBtnRight'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.img_confirm_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_head_table_time, "field 'mTvTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_head_table_price, "field 'mTvPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvWaiter = Utils.findRequiredViewAsType(source, R.id.tv_head_table_waiter, "field 'mTvWaiter'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_head_table_bill_type, "field 'mTvType'", TextView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_finish_order_back, "field 'mImgBack'", ImageView.class);
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_bottom_sheet_menu, "field 'mRvMenu'", RecyclerView.class);
    // The dish list is bound as a SwipeRecyclerView, so the layout must declare that exact widget
    // type for this id.
    target.mRvDishLst = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order, "field 'mRvDishLst'", SwipeRecyclerView.class);
    target.mTvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_head_table_person_num, "field 'mTvPersonNum'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_head_table_remark_content, "field 'mTvRemark'", TextView.class);
    target.mTvHeaderNo = Utils.findRequiredViewAsType(source, R.id.tv_head_bill_head_no_content, "field 'mTvHeaderNo'", TextView.class);
    target.mTvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_head_table_head_no_content, "field 'mTvTableNo'", TextView.class);
    target.mCbSelectedAll = Utils.findRequiredViewAsType(source, R.id.cb_bottom_sheet_select_all, "field 'mCbSelectedAll'", CheckBox.class);
    target.mClConfirmOrder = Utils.findRequiredViewAsType(source, R.id.cl_confirm_order_title, "field 'mClConfirmOrder'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the field can be cleared first while the fields below are still nulled on
    // the activity.
    TableFinishDetailActivity target = this.target;
    // A second call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after unbind.
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvTotalPrice = null;
    target.mTvWaiter = null;
    target.mTvType = null;
    target.mImgBack = null;
    target.mRvMenu = null;
    target.mRvDishLst = null;
    target.mTvPersonNum = null;
    target.mTvRemark = null;
    target.mTvHeaderNo = null;
    target.mTvTableNo = null;
    target.mCbSelectedAll = null;
    target.mClConfirmOrder = null;
  }
}
