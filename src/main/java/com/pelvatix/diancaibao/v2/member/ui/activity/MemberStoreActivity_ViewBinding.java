/*
 * Wires a MemberStoreActivity to its layout. The constructor assigns the activity's view fields,
 * from the card number and password inputs through the custom amount and point fields, the two
 * lists and the remark box, and hooks debounced clicks on five views to the activity's single
 * onClick. unbind clears each field and listener so the activity no longer holds the old layout,
 * and a second call throws. Three of the clickable views are also stored as activity fields; the
 * back image and tvCardQuery are kept only here.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MemberStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private MemberStoreActivity target;

  /**
   * These five view fields keep references to the click targets only so unbind can remove their
   * listeners.
   */
  private View view2131298022;

  private View view2131298196;

  private View view2131297395;

  private View view2131297386;

  private View view2131298389;

  @UiThread
  public MemberStoreActivity_ViewBinding(MemberStoreActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberStoreActivity_ViewBinding(final MemberStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent from the layout or the view has
    // another type, so the layout must hold all of these ids.
    target.etCardNO = Utils.findRequiredViewAsType(source, R.id.etCardNO, "field 'etCardNO'", EditText.class);
    target.etCardPWD = Utils.findRequiredViewAsType(source, R.id.etCardPWD, "field 'etCardPWD'", EditText.class);
    target.mContentLin = Utils.findRequiredViewAsType(source, R.id.contentLin, "field 'mContentLin'", LinearLayout.class);
    target.mTvCardStatus = Utils.findRequiredViewAsType(source, R.id.tvCardStatus, "field 'mTvCardStatus'", TextView.class);
    target.mTvCardAmount = Utils.findRequiredViewAsType(source, R.id.tvCardAmount, "field 'mTvCardAmount'", TextView.class);
    target.mEtMemberID = Utils.findRequiredViewAsType(source, R.id.et_store_query_input, "field 'mEtMemberID'", EditText.class);
    // A view that is both a field and a click target is found once with findRequiredView, then
    // castView checks its type for the field before the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_store_query_query, "field 'mTvForQuery' and method 'onClick'");
    target.mTvForQuery = Utils.castView(view, R.id.tv_store_query_query, "field 'mTvForQuery'", TextView.class);
    view2131298022 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlMemberPay = Utils.findRequiredViewAsType(source, R.id.rl_member_pay, "field 'mRlMemberPay'", RelativeLayout.class);
    target.mRgStoreType = Utils.findRequiredViewAsType(source, R.id.rg_member_store_tab, "field 'mRgStoreType'", RadioGroup.class);
    target.mEtCustomPoint = Utils.findRequiredViewAsType(source, R.id.et_store_custom_point, "field 'mEtCustomPoint'", EditText.class);
    target.mLlMemberRemark = Utils.findRequiredViewAsType(source, R.id.ll_member_remark, "field 'mLlMemberRemark'", LinearLayout.class);
    target.mSrcollContent = Utils.findRequiredViewAsType(source, R.id.nsv_store_view, "field 'mSrcollContent'", NestedScrollView.class);
    target.mEtCustomAmount = Utils.findRequiredViewAsType(source, R.id.et_store_custom_price, "field 'mEtCustomAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_store_query_scan, "field 'mImgScanForQuery' and method 'onClick'");
    target.mImgScanForQuery = Utils.castView(view, R.id.img_store_query_scan, "field 'mImgScanForQuery'", ImageView.class);
    view2131298196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMemberCardStore = Utils.findRequiredViewAsType(source, R.id.tv_member_card_store, "field 'tvMemberCardStore'", TextView.class);
    target.mLlCustomStore = Utils.findRequiredViewAsType(source, R.id.ll_member_store_custom, "field 'mLlCustomStore'", LinearLayout.class);
    target.mTvCustomBack = Utils.findRequiredViewAsType(source, R.id.tv_member_store_custom_back, "field 'mTvCustomBack'", TextView.class);
    target.tvMemberCardNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_member_card_need_pay, "field 'tvMemberCardNeedPay'", TextView.class);
    target.mTvCustomValue = Utils.findRequiredViewAsType(source, R.id.tv_member_store_custom_value, "field 'mTvCustomValue'", TextView.class);
    target.mEtCustomAmountBack = Utils.findRequiredViewAsType(source, R.id.et_store_custom_price_back, "field 'mEtCustomAmountBack'", EditText.class);
    target.rvMemberPaySubject = Utils.findRequiredViewAsType(source, R.id.rv_member_store_pay_subject, "field 'rvMemberPaySubject'", RecyclerView.class);
    target.rvMemberCardStoreType = Utils.findRequiredViewAsType(source, R.id.rv_member_card_store_type, "field 'rvMemberCardStoreType'", RecyclerView.class);
    target.etMemberCardStoreRemark = Utils.findRequiredViewAsType(source, R.id.et_member_card_store_remark, "field 'etMemberCardStoreRemark'", EditText.class);
    // The confirm button is kept as btnMemberCareStoreConfirm so the activity can reach it
    // directly, unlike the back image and tvCardQuery below, which are only click targets.
    view = Utils.findRequiredView(source, R.id.btn_member_care_store_confirm, "field 'btnMemberCareStoreConfirm' and method 'onClick'");
    target.btnMemberCareStoreConfirm = Utils.castView(view, R.id.btn_member_care_store_confirm, "field 'btnMemberCareStoreConfirm'", Button.class);
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image and tvCardQuery have no activity field; only the binding holds them, through
    // view2131297386 and view2131298389.
    view = Utils.findRequiredView(source, R.id.img_member_store_back, "method 'onClick'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCardQuery, "method 'onClick'");
    view2131298389 = view;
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
    MemberStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields means a repeated unbind fails on the check above
    // rather than running on nulled views.
    this.target = null;

    // Every field set in the constructor is reset here; adding a bound view means adding its reset
    // too, or the activity keeps the old view after unbinding.
    target.etCardNO = null;
    target.etCardPWD = null;
    target.mContentLin = null;
    target.mTvCardStatus = null;
    target.mTvCardAmount = null;
    target.mEtMemberID = null;
    target.mTvForQuery = null;
    target.mRlMemberPay = null;
    target.mRgStoreType = null;
    target.mEtCustomPoint = null;
    target.mLlMemberRemark = null;
    target.mSrcollContent = null;
    target.mEtCustomAmount = null;
    target.mImgScanForQuery = null;
    target.tvMemberCardStore = null;
    target.mLlCustomStore = null;
    target.mTvCustomBack = null;
    target.tvMemberCardNeedPay = null;
    target.mTvCustomValue = null;
    target.mEtCustomAmountBack = null;
    target.rvMemberPaySubject = null;
    target.rvMemberCardStoreType = null;
    target.etMemberCardStoreRemark = null;
    target.btnMemberCareStoreConfirm = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    view2131298022.setOnClickListener(null);
    view2131298022 = null;
    view2131298196.setOnClickListener(null);
    view2131298196 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131298389.setOnClickListener(null);
    view2131298389 = null;
  }
}
