/*
 * Binds MemberQueryFragment's member-detail text views by layout id and routes clicks from the
 * store button and the paper and detail rows to one handler, target.onViewClicked(View). The
 * constructor does all lookups at once against a caller-supplied root view. unbind() then nulls
 * every bound field and detaches each listener, so the fragment must not use these views after
 * unbinding, and a second unbind() throws.
 */
package com.pelvatix.diancaibao.v2.member.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MemberQueryFragment_ViewBinding implements Unbinder {
  private MemberQueryFragment target;

  /**
   * These three click views are kept only so unbind() can remove their listeners later; the
   * fragment gets no field for them.
   */
  private View btnMemberQueryStore;

  private View llMemberQueryPaper;

  private View llMemberQueryDetail;

  /**
   * There is no one-argument constructor, so the caller must pass the inflated root view that
   * holds all these ids.
   */
  @UiThread
  public MemberQueryFragment_ViewBinding(final MemberQueryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not a TextView;
    // the quoted text names the field in that message.
    target.tvMemberQueryName = Utils.findRequiredViewAsType(source, R.id.tv_member_query_name, "field 'tvMemberQueryName'", TextView.class);
    target.tvMemberQueryPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_query_phone, "field 'tvMemberQueryPhone'", TextView.class);
    target.tvMemberQueryBirthday = Utils.findRequiredViewAsType(source, R.id.tv_member_query_birthday, "field 'tvMemberQueryBirthday'", TextView.class);
    target.tvMemberQueryCardType = Utils.findRequiredViewAsType(source, R.id.tv_member_query_card_type, "field 'tvMemberQueryCardType'", TextView.class);
    target.tvMemberQueryCardNo = Utils.findRequiredViewAsType(source, R.id.tv_member_query_card_no, "field 'tvMemberQueryCardNo'", TextView.class);
    target.tvMemberQueryCardLv = Utils.findRequiredViewAsType(source, R.id.tv_member_query_card_lv, "field 'tvMemberQueryCardLv'", TextView.class);
    target.tvMemberQueryCoefficient = Utils.findRequiredViewAsType(source, R.id.tv_member_query_coefficient, "field 'tvMemberQueryCoefficient'", TextView.class);
    target.tvMemberQueryCreateShop = Utils.findRequiredViewAsType(source, R.id.tv_member_query_create_shop, "field 'tvMemberQueryCreateShop'", TextView.class);
    target.tvMemberQueryValidityDate = Utils.findRequiredViewAsType(source, R.id.tv_member_query_validity_date, "field 'tvMemberQueryValidityDate'", TextView.class);
    target.storedBalanceTv = Utils.findRequiredViewAsType(source, R.id.storedBalanceTv, "field 'storedBalanceTv'", TextView.class);
    target.integralBalanceTv = Utils.findRequiredViewAsType(source, R.id.integralBalanceTv, "field 'integralBalanceTv'", TextView.class);
    target.tvMemberQueryIntegral = Utils.findRequiredViewAsType(source, R.id.tv_member_query_integral, "field 'tvMemberQueryIntegral'", TextView.class);
    target.tvMemberQueryPaperCount = Utils.findRequiredViewAsType(source, R.id.tv_member_query_paper_count, "field 'tvMemberQueryPaperCount'", TextView.class);
    // All three click targets share onViewClicked, which gets the clicked view as p0, so the
    // fragment must tell them apart, for example by id.
    view = Utils.findRequiredView(source, R.id.btn_member_query_store, "method 'onViewClicked'");
    btnMemberQueryStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shared local view is reassigned here; the listener's p0 still delivers the correct
    // clicked view.
    view = Utils.findRequiredView(source, R.id.ll_member_query_paper, "method 'onViewClicked'");
    llMemberQueryPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_query_detail, "method 'onViewClicked'");
    llMemberQueryDetail = view;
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
    // Copying target to a local and nulling the field first makes a repeated unbind() fail at the
    // check below.
    MemberQueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be garbage-collected while the fragment instance
    // lives on.
    target.tvMemberQueryName = null;
    target.tvMemberQueryPhone = null;
    target.tvMemberQueryBirthday = null;
    target.tvMemberQueryCardType = null;
    target.tvMemberQueryCardNo = null;
    target.tvMemberQueryCardLv = null;
    target.tvMemberQueryCoefficient = null;
    target.tvMemberQueryCreateShop = null;
    target.tvMemberQueryValidityDate = null;
    target.storedBalanceTv = null;
    target.integralBalanceTv = null;
    target.tvMemberQueryIntegral = null;
    target.tvMemberQueryPaperCount = null;

    // Each anonymous listener captures target, so detaching it drops the views' path back to the
    // fragment.
    btnMemberQueryStore.setOnClickListener(null);
    btnMemberQueryStore = null;
    llMemberQueryPaper.setOnClickListener(null);
    llMemberQueryPaper = null;
    llMemberQueryDetail.setOnClickListener(null);
    llMemberQueryDetail = null;
  }
}
