/*
 * Connects MemberSuccessActivity to its layout. The constructor looks up the tips text and the
 * home, store and detail buttons into the activity's fields. It also routes clicks on those
 * buttons and on the back image to onViewClicked, through debouncing listeners. Each clickable
 * view is kept in its own field so that unbind can later remove its listener. unbind then clears
 * both the fields and the listeners.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MemberSuccessActivity_ViewBinding implements Unbinder {
  private MemberSuccessActivity target;

  private View view7f0902ce;

  private View view7f090488;

  private View view7f090487;

  private View view7f090489;

  @UiThread
  public MemberSuccessActivity_ViewBinding(MemberSuccessActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberSuccessActivity_ViewBinding(final MemberSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_member_success_tips, "field 'mTvTips'", TextView.class);
    // findRequiredView raises an error if the id is absent from the layout. The description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.qrb_member_success_home, "field 'mBtnHome' and method 'onViewClicked'");
    target.mBtnHome = Utils.castView(view, R.id.qrb_member_success_home, "field 'mBtnHome'", QMUIRoundButton.class);
    view7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrb_member_success_store, "field 'mBtnStore' and method 'onViewClicked'");
    target.mBtnStore = Utils.castView(view, R.id.qrb_member_success_store, "field 'mBtnStore'", QMUIRoundButton.class);
    view7f090489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrb_member_success_detail, "field 'mBtnDetail' and method 'onViewClicked'");
    target.mBtnDetail = Utils.castView(view, R.id.qrb_member_success_detail, "field 'mBtnDetail'", QMUIRoundButton.class);
    view7f090487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field in the activity; only its click listener is bound, and the view
    // is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.img_member_success_back, "method 'onViewClicked'");
    view7f0902ce = view;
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
    MemberSuccessActivity target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mBtnHome = null;
    target.mBtnStore = null;
    target.mBtnDetail = null;

    // Removing each listener drops the reference that the anonymous listener holds to the
    // activity.
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
    view7f090487.setOnClickListener(null);
    view7f090487 = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
  }
}
