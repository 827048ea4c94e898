/*
 * Connects MemberTransactionDetailActivity to its layout. It looks up the content text and the
 * print image into the activity's fields, and routes clicks on the print and back images to
 * onClick through debouncing listeners. Both clickable views are kept so that unbind can remove
 * their listeners. unbind clears the fields and listeners, and it may run only once.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MemberTransactionDetailActivity_ViewBinding implements Unbinder {
  private MemberTransactionDetailActivity target;

  private View view7f0902d1;

  private View view7f0902d2;

  @UiThread
  public MemberTransactionDetailActivity_ViewBinding(MemberTransactionDetailActivity target) {
    // With only the activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberTransactionDetailActivity_ViewBinding(final MemberTransactionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_member_transaction_detail_print, "field 'mImgPrint' and method 'onClick'");
    target.mImgPrint = Utils.castView(view, R.id.img_member_transaction_detail_print, "field 'mImgPrint'", ImageView.class);
    view7f0902d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_member_transaction_detail_back, "method 'onClick'");
    view7f0902d1 = view;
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
    MemberTransactionDetailActivity target = this.target;
    // The target is nulled before the views are touched, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mImgPrint = null;

    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
  }
}
