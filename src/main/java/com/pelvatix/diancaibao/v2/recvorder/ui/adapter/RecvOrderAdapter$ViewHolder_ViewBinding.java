/*
 * Binds each view of one order card to the matching field of a RecvOrderAdapter.ViewHolder and
 * sends clicks on the four operate buttons to the holder's onClick. unbind undoes this work. The
 * constructor looks up every view id in source. The four button views are also kept in fields
 * here, so unbind can detach their listeners after the holder's fields have been cleared. unbind
 * can run only once per binding, because it clears target first and throws if target is already
 * null.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class RecvOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It stays set until unbind, and null means the bindings were already
   * cleared.
   */
  private RecvOrderAdapter.ViewHolder target;

  /**
   * Kept apart from the holder's own field so unbind can still reach this view to remove its
   * listener.
   */
  private View operate01View;

  private View operate02View;

  private View operate03View;

  private View operate04View;

  @UiThread
  public RecvOrderAdapter$ViewHolder_ViewBinding(RecvOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the description string, when the id is absent from source or the
    // view has another type. A missing view therefore fails at bind time, not later on first use.
    target.mImgOrderType = Utils.findRequiredViewAsType(source, R.id.img_item_recv_order_type, "field 'mImgOrderType'", ImageView.class);
    target.mImgOrderStatusPay = Utils.findRequiredViewAsType(source, R.id.img_item_recv_order_status_pay, "field 'mImgOrderStatusPay'", ImageView.class);
    target.mImgOrderAdvance = Utils.findRequiredViewAsType(source, R.id.img_item_recv_order_advance, "field 'mImgOrderAdvance'", ImageView.class);
    target.mTvOrderStatusPay = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_status_pay, "field 'mTvOrderStatusPay'", TextView.class);
    target.mTvOrderStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_status_time, "field 'mTvOrderStatusTime'", TextView.class);
    target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_name, "field 'mTvOrderName'", TextView.class);
    target.mTvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_phone, "field 'mTvOrderPhone'", TextView.class);
    target.mTvOrderArrayTime = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_array_time, "field 'mTvOrderArrayTime'", TextView.class);
    target.mTvOrderAddr = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_addr, "field 'mTvOrderAddr'", TextView.class);
    target.mTvOrderTableNo = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_table_no, "field 'mTvOrderTableNo'", TextView.class);
    target.mTvOrderPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_person_count, "field 'mTvOrderPersonCount'", TextView.class);
    target.mLlOrderTable = Utils.findRequiredViewAsType(source, R.id.ll_item_recv_order_table, "field 'mLlOrderTable'", LinearLayout.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderWorkNo = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_work_no, "field 'mTvOrderWorkNo'", TextView.class);
    target.mTvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_total_price, "field 'mTvOrderTotalPrice'", TextView.class);
    target.mTvOrderRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_real_price, "field 'mTvOrderRealPrice'", TextView.class);
    // Buttons are found first and then cast, because the same view is both stored in a holder
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.qmrb_recv_order_operate01, "field 'mQmrbOrderOperate01' and method 'onClick'");
    target.mQmrbOrderOperate01 = Utils.castView(view, R.id.qmrb_recv_order_operate01, "field 'mQmrbOrderOperate01'", QMUIRoundButton.class);
    operate01View = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share one handler, and onClick tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmrb_recv_order_operate02, "field 'mQmrbOrderOperate02' and method 'onClick'");
    target.mQmrbOrderOperate02 = Utils.castView(view, R.id.qmrb_recv_order_operate02, "field 'mQmrbOrderOperate02'", QMUIRoundButton.class);
    operate02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmrb_recv_order_operate03, "field 'mQmrbOrderOperate03' and method 'onClick'");
    target.mQmrbOrderOperate03 = Utils.castView(view, R.id.qmrb_recv_order_operate03, "field 'mQmrbOrderOperate03'", QMUIRoundButton.class);
    operate03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmrb_recv_order_operate04, "field 'mQmrbOrderOperate04' and method 'onClick'");
    target.mQmrbOrderOperate04 = Utils.castView(view, R.id.qmrb_recv_order_operate04, "field 'mQmrbOrderOperate04'", QMUIRoundButton.class);
    operate04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work, so a second
    // unbind fails at once instead of clearing again.
    RecvOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the holder got from this binding.
    target.mImgOrderType = null;
    target.mImgOrderStatusPay = null;
    target.mImgOrderAdvance = null;
    target.mTvOrderStatusPay = null;
    target.mTvOrderStatusTime = null;
    target.mTvOrderName = null;
    target.mTvOrderPhone = null;
    target.mTvOrderArrayTime = null;
    target.mTvOrderAddr = null;
    target.mTvOrderTableNo = null;
    target.mTvOrderPersonCount = null;
    target.mLlOrderTable = null;
    target.mTvOrderNo = null;
    target.mTvOrderWorkNo = null;
    target.mTvOrderTotalPrice = null;
    target.mTvOrderRealPrice = null;
    target.mQmrbOrderOperate01 = null;
    target.mQmrbOrderOperate02 = null;
    target.mQmrbOrderOperate03 = null;
    target.mQmrbOrderOperate04 = null;

    // Removing the listeners stops each button from holding the holder through the anonymous
    // listener.
    operate01View.setOnClickListener(null);
    operate01View = null;
    operate02View.setOnClickListener(null);
    operate02View = null;
    operate03View.setOnClickListener(null);
    operate03View = null;
    operate04View.setOnClickListener(null);
    operate04View = null;
  }
}
