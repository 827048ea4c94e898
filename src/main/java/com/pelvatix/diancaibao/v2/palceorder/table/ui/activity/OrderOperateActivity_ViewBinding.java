/*
 * Binds OrderOperateActivity's views by resource ID and routes clicks on four of them to its
 * onClick method. The constructor fills the activity's fields and installs the listeners, and
 * unbind undoes both, so the activity must not use these views after unbind. The four clickable
 * views are kept in fields only so that unbind can detach their listeners.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class OrderOperateActivity_ViewBinding implements Unbinder {
  private OrderOperateActivity target;

  private View btnOrderOpQueryView;

  private View imgOrderOperateTitleView;

  private View llOrderOpNavigateView;

  private View llOrderOpNavigateFromView;

  @UiThread
  public OrderOperateActivity_ViewBinding(OrderOperateActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOperateActivity_ViewBinding(final OrderOperateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the ID, and the quoted text names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.btn_order_op_query, "field 'mBtnBottom' and method 'onClick'");
    target.mBtnBottom = Utils.castView(view, R.id.btn_order_op_query, "field 'mBtnBottom'", Button.class);
    btnOrderOpQueryView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap does not run the operation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text and list views are only assigned to fields and get no listeners.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_operate_title, "field 'mTvTitle'", TextView.class);
    target.mTvNavigate = Utils.findRequiredViewAsType(source, R.id.tv_order_op_navigate, "field 'mTvNavigate'", TextView.class);
    target.mTvNavigateTo = Utils.findRequiredViewAsType(source, R.id.tv_order_op_navigate_to, "field 'mTvNavigateTo'", TextView.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_order_op_info, "field 'mRvInfo'", RecyclerView.class);
    target.mTvNavigateFrom = Utils.findRequiredViewAsType(source, R.id.tv_order_op_navigate_from, "field 'mTvNavigateFrom'", TextView.class);
    target.mTvNavigateNow = Utils.findRequiredViewAsType(source, R.id.tv_order_op_navigate_now, "field 'mTvNavigateNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_order_operate_title, "method 'onClick'");
    imgOrderOperateTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_op_navigate, "method 'onClick'");
    llOrderOpNavigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_op_navigate_from, "method 'onClick'");
    llOrderOpNavigateFromView = view;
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
    OrderOperateActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBottom = null;
    target.mTvTitle = null;
    target.mTvNavigate = null;
    target.mTvNavigateTo = null;
    target.mRvInfo = null;
    target.mTvNavigateFrom = null;
    target.mTvNavigateNow = null;

    // Detaching each listener drops its reference to the activity, whose view fields were just set
    // to null.
    btnOrderOpQueryView.setOnClickListener(null);
    btnOrderOpQueryView = null;
    imgOrderOperateTitleView.setOnClickListener(null);
    imgOrderOperateTitleView = null;
    llOrderOpNavigateView.setOnClickListener(null);
    llOrderOpNavigateView = null;
    llOrderOpNavigateFromView.setOnClickListener(null);
    llOrderOpNavigateFromView = null;
  }
}
