/*
 * Binds a MemberMultipleCardActivity to its views. The card-type RecyclerView is assigned to
 * mRvContent, and the confirm button and back image both forward debounced clicks to onClick,
 * which tells them apart by view id. unbind clears the field and both listeners and fails if run
 * twice.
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

public class MemberMultipleCardActivity_ViewBinding implements Unbinder {
  private MemberMultipleCardActivity target;

  private View view2131299932;

  private View view2131297385;

  @UiThread
  public MemberMultipleCardActivity_ViewBinding(MemberMultipleCardActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberMultipleCardActivity_ViewBinding(final MemberMultipleCardActivity target, View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_member_multiple_multiple_card_type, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.qmb_member_multiple_card_type_confirm, "method 'onClick'");
    view2131299932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_member_multiple_back, "method 'onClick'");
    view2131297385 = view;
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
    MemberMultipleCardActivity target = this.target;
    // Clearing target first means a second unbind hits this check and throws instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;

    view2131299932.setOnClickListener(null);
    view2131299932 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
  }
}
