/*
 * Binds MemberActivity's card-number field and wires six clickable views to its single onClick
 * method, which tells them apart by view ID: back, create, store, voucher, scan and query. unbind
 * nulls the field, detaches the six listeners and throws if called a second time.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Also marks the binding as live: unbind clears it, and a null value here makes a repeat call
   * throw.
   */
  private MemberActivity target;

  private View imgMemberBackView;

  private View cvMemberHomeCreateView;

  private View cvMemberHomeStoreView;

  private View cvMemberHomeVolumeView;

  private View imgMemberScanView;

  private View imgMemberQueryView;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // Binds against the window's decor view, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    // Throws if et_member_input is missing or is not an EditText, so MemberActivity can use
    // mEtCardNo without a null check once bound.
    target.mEtCardNo = Utils.findRequiredViewAsType(source, R.id.et_member_input, "field 'mEtCardNo'", EditText.class);
    View view;
    // The six views from here on are only click targets, so they are found untyped and kept solely
    // so unbind can reach them again.
    view = Utils.findRequiredView(source, R.id.img_member_back, "method 'onClick'");
    imgMemberBackView = view;
    // Each listener forwards the clicked view to the same onClick. The debouncing base class
    // ignores further clicks until the first has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_member_home_create, "method 'onClick'");
    cvMemberHomeCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_member_home_store, "method 'onClick'");
    cvMemberHomeStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_member_home_volume, "method 'onClick'");
    cvMemberHomeVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_member_scan, "method 'onClick'");
    imgMemberScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_member_query, "method 'onClick'");
    imgMemberQueryView = view;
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
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCardNo = null;

    // Removing each listener also drops the anonymous class's captured reference to the activity.
    imgMemberBackView.setOnClickListener(null);
    imgMemberBackView = null;
    cvMemberHomeCreateView.setOnClickListener(null);
    cvMemberHomeCreateView = null;
    cvMemberHomeStoreView.setOnClickListener(null);
    cvMemberHomeStoreView = null;
    cvMemberHomeVolumeView.setOnClickListener(null);
    cvMemberHomeVolumeView = null;
    imgMemberScanView.setOnClickListener(null);
    imgMemberScanView = null;
    imgMemberQueryView.setOnClickListener(null);
    imgMemberQueryView = null;
  }
}
