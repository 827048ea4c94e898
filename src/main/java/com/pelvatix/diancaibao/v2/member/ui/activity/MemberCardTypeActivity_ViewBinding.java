/*
 * Connects a MemberCardTypeActivity to its layout. The constructor looks up the card-type list and
 * stores it in the activity, and routes clicks on the back image and the confirm button to the
 * activity's onClick. unbind reverses all of it and may run only once.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MemberCardTypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MemberCardTypeActivity target;

  /**
   * Kept so unbind can detach the back image's click listener.
   */
  private View view2131297384;

  private View view2131299932;

  @UiThread
  public MemberCardTypeActivity_ViewBinding(MemberCardTypeActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the content
    // view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCardTypeActivity_ViewBinding(final MemberCardTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mRvMemberCardType = Utils.findRequiredViewAsType(source, R.id.rv_member_card_type, "field 'mRvMemberCardType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_member_card_type_back, "method 'onClick'");
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmb_member_card_type_confirm, "method 'onClick'");
    view2131299932 = view;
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
    MemberCardTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMemberCardType = null;

    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131299932.setOnClickListener(null);
    view2131299932 = null;
  }
}
