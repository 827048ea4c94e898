/*
 * Connects RecvOrderDetailPopupWindow to its view. The constructor looks up each required view by
 * id, assigns it to the matching field of the window, and gives the four action buttons and the
 * back image a DebouncingOnClickListener that forwards to the window's onClick. The views that
 * have listeners are also kept in fields so that unbind can clear their listeners. unbind may run
 * only once, and afterwards the window's view fields are null.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class RecvOrderDetailPopupWindow_ViewBinding implements Unbinder {
  private RecvOrderDetailPopupWindow target;

  private View viewOperate01;

  private View viewOperate02;

  private View viewOperate03;

  private View viewOperate04;

  private View viewBack;

  /**
   * findRequiredView and findRequiredViewAsType fail if an id is missing from source or has the
   * wrong type. The quoted field or method name identifies the failing binding in that error.
   */
  @UiThread
  public RecvOrderDetailPopupWindow_ViewBinding(final RecvOrderDetailPopupWindow target, View source) {
    this.target = target;

    target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_recv_detail, "field 'mRvDetail'", RecyclerView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_detail_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_detail_food_price, "field 'mTvFoodPrice'", TextView.class);
    target.mTvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_detail_package_price, "field 'mTvPackagePrice'", TextView.class);
    target.mTvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_detail_deliver_price, "field 'mTvDeliverPrice'", TextView.class);
    target.mTvDeliverInfo = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_detail_deliver_info, "field 'mTvDeliverInfo'", TextView.class);
    target.mLlPayWay = Utils.findRequiredViewAsType(source, R.id.ll_recv_order_pay_way, "field 'mLlPayWay'", LinearLayout.class);
    // Each button is looked up once as a plain view, cast for its field, and then kept for unbind.
    // The same view carries the click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.qmrb_recv_order_operate01, "field 'mQmrbOrderOperate01' and method 'onClick'");
    target.mQmrbOrderOperate01 = Utils.castView(view, R.id.qmrb_recv_order_operate01, "field 'mQmrbOrderOperate01'", QMUIRoundButton.class);
    viewOperate01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmrb_recv_order_operate02, "field 'mQmrbOrderOperate02' and method 'onClick'");
    target.mQmrbOrderOperate02 = Utils.castView(view, R.id.qmrb_recv_order_operate02, "field 'mQmrbOrderOperate02'", QMUIRoundButton.class);
    viewOperate02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmrb_recv_order_operate03, "field 'mQmrbOrderOperate03' and method 'onClick'");
    target.mQmrbOrderOperate03 = Utils.castView(view, R.id.qmrb_recv_order_operate03, "field 'mQmrbOrderOperate03'", QMUIRoundButton.class);
    viewOperate03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmrb_recv_order_operate04, "field 'mQmrbOrderOperate04' and method 'onClick'");
    target.mQmrbOrderOperate04 = Utils.castView(view, R.id.qmrb_recv_order_operate04, "field 'mQmrbOrderOperate04'", QMUIRoundButton.class);
    viewOperate04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image has no field in the window and is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.img_recv_order_back, "method 'onClick'");
    viewBack = view;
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
    RecvOrderDetailPopupWindow target = this.target;
    // target is cleared before any other work, so a second unbind call throws instead of nulling
    // fields twice.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mRvDetail = null;
    target.mTvOrderPrice = null;
    target.mTvFoodPrice = null;
    target.mTvPackagePrice = null;
    target.mTvDeliverPrice = null;
    target.mTvDeliverInfo = null;
    target.mLlPayWay = null;
    target.mQmrbOrderOperate01 = null;
    target.mQmrbOrderOperate02 = null;
    target.mQmrbOrderOperate03 = null;
    target.mQmrbOrderOperate04 = null;

    // Each listener is removed before its view reference is dropped, because afterwards this
    // object can no longer reach those views.
    viewOperate01.setOnClickListener(null);
    viewOperate01 = null;
    viewOperate02.setOnClickListener(null);
    viewOperate02 = null;
    viewOperate03.setOnClickListener(null);
    viewOperate03 = null;
    viewOperate04.setOnClickListener(null);
    viewOperate04 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
