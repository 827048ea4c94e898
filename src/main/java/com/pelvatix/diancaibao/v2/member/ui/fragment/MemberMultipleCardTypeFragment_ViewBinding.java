/*
 * Wires MemberMultipleCardTypeFragment's card-type list and confirm button to its views. The
 * constructor looks up the RecyclerView and assigns it to the fragment, then attaches a debouncing
 * click listener to the confirm button that calls the fragment's onClick. unbind nulls the
 * fragment field and detaches that listener, and it throws IllegalStateException if it is called
 * twice.
 */
package com.pelvatix.diancaibao.v2.member.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MemberMultipleCardTypeFragment_ViewBinding implements Unbinder {
  private MemberMultipleCardTypeFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the same button.
   */
  private View view2131297384;

  @UiThread
  public MemberMultipleCardTypeFragment_ViewBinding(final MemberMultipleCardTypeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_member_multiple_multiple_card_type, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.qmb_member_multiple_card_type_confirm, "method 'onClick'");
    view2131297384 = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click has been
    // handled, so a fast double tap posts only one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberMultipleCardTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;

    // Detaching the listener drops the listener's reference to the fragment.
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
  }
}
