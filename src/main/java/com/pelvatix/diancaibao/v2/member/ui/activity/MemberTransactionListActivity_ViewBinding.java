/*
 * Binds MemberTransactionListActivity's views with ButterKnife. The constructor looks up the
 * transaction RecyclerView and the SwipyRefreshLayout into the activity's fields. It routes clicks
 * on the back image and the title-date image to the activity's single onClick, which tells them
 * apart by the view it receives. Both clickable views are kept so that unbind can detach their
 * listeners, and unbind also nulls every field the constructor set.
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
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MemberTransactionListActivity_ViewBinding implements Unbinder {
  private MemberTransactionListActivity target;

  private View view7f0902d0;

  private View view7f0902d3;

  @UiThread
  public MemberTransactionListActivity_ViewBinding(MemberTransactionListActivity target) {
    // With no root given, the lookup searches the window's decor view, so the ids must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberTransactionListActivity_ViewBinding(final MemberTransactionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvMemberTransaction = Utils.findRequiredViewAsType(source, R.id.rv_member_transaction, "field 'rvMemberTransaction'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_member_list, "field 'mSwipeContainer'", SwipyRefreshLayout.class);
    // Throws if the view is absent from the layout; the quoted text names the member in that
    // error.
    view = Utils.findRequiredView(source, R.id.img_member_transaction_back, "method 'onClick'");
    view7f0902d0 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_member_transaction_title_date, "method 'onClick'");
    view7f0902d3 = view;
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
    MemberTransactionListActivity target = this.target;
    // Clearing target below makes a second unbind fail here instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMemberTransaction = null;
    target.mSwipeContainer = null;

    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
  }
}
