/*
 * Binds RecvOrderActivity's views and click handling to a source view. The constructor looks up
 * each required view by resource id and stores the typed results in the activity's fields. It also
 * attaches a debouncing click listener to eight views, and each listener forwards the clicked view
 * to target.onClicked. The eight view fields keep those clickable views so that unbind can detach
 * their listeners. unbind clears the activity fields and the listeners once, and any later call
 * throws.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.SearchView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Holds the activity being bound; the activity receives views and click callbacks until unbind is
 * called.
 */
public class RecvOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks bindings that were already
   * cleared.
   */
  private RecvOrderActivity target;

  /**
   * Each of these fields keeps one clicked view, solely so that unbind can remove its listener;
   * five of these views get no activity field.
   */
  private View view7f09048a;

  private View view7f09048b;

  private View view7f0902ee;

  private View view7f0902f4;

  private View view7f0902f3;

  private View view7f090569;

  private View view7f090567;

  private View view7f090568;

  @UiThread
  public RecvOrderActivity_ViewBinding(RecvOrderActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecvOrderActivity_ViewBinding(final RecvOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field for that error message.
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv_recv_search, "field 'mSv'", SearchView.class);
    target.mTvNotifyCount = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_notify_count, "field 'mTvNotifyCount'", TextView.class);
    // Found and cast in two steps because this view is both a field and a click target; the
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.qrb_recv_order_from_time, "field 'mQrbFromTime' and method 'onClicked'");
    target.mQrbFromTime = Utils.castView(view, R.id.qrb_recv_order_from_time, "field 'mQrbFromTime'", QMUIRoundButton.class);
    view7f09048a = view;
    // Every listener calls the same onClicked with the clicked view, so the activity must tell the
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrb_recv_order_to_time, "field 'mQrbToTime' and method 'onClicked'");
    target.mQrbToTime = Utils.castView(view, R.id.qrb_recv_order_to_time, "field 'mQrbToTime'", QMUIRoundButton.class);
    view7f09048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_type, "field 'mTvType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatusPay = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_status_pay, "field 'mTvStatusPay'", TextView.class);
    target.mRvRecvOrder = Utils.findRequiredViewAsType(source, R.id.rv_recv_order, "field 'mRvRecvOrder'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_recv_order, "field 'mSwipeContainer'", SwipyRefreshLayout.class);
    // The back, search and notify views get click handling only and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_recv_order_back, "method 'onClicked'");
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_revc_order_search, "method 'onClicked'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_revc_order_notify, "method 'onClicked'");
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The three filter rows are likewise bound only for clicks.
    view = Utils.findRequiredView(source, R.id.rl_recv_order_type, "method 'onClicked'");
    view7f090569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recv_order_status, "method 'onClicked'");
    view7f090567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recv_order_status_pay, "method 'onClicked'");
    view7f090568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and nulls the field before clearing, so a second unbind hits the exception
    // instead of clearing twice.
    RecvOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor filled, so the activity no longer holds these views
    // after unbind.
    target.mSv = null;
    target.mTvNotifyCount = null;
    target.mQrbFromTime = null;
    target.mQrbToTime = null;
    target.mTvType = null;
    target.mTvStatus = null;
    target.mTvStatusPay = null;
    target.mRvRecvOrder = null;
    target.mSwipeContainer = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f09048b.setOnClickListener(null);
    view7f09048b = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f090569.setOnClickListener(null);
    view7f090569 = null;
    view7f090567.setOnClickListener(null);
    view7f090567 = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
  }
}
