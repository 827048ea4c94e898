/*
 * Attaches MemberOpActivity's title TextView and routes debounced clicks on the back image to
 * onClick, which runs the activity's back handling. unbind nulls both and throws if called a
 * second time.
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

public class MemberOpActivity_ViewBinding implements Unbinder {
  private MemberOpActivity target;

  /**
   * Held so unbind can remove the back image's click listener.
   */
  private View view2131296966;

  @UiThread
  public MemberOpActivity_ViewBinding(MemberOpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberOpActivity_ViewBinding(final MemberOpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tv_member_op_title is missing or not a TextView, using the
    // quoted field name in the message.
    target.tvMemberOpTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_op_title, "field 'tvMemberOpTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_member_input_back, "method 'onClick'");
    view2131296966 = view;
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
    MemberOpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberOpTitle = null;

    view2131296966.setOnClickListener(null);
    view2131296966 = null;
  }
}
