/*
 * Looks up each view that a bill row's holder needs inside the row layout and stores it in the
 * holder's fields, then lets those references be released once. The constructor does every lookup
 * up front, so a layout missing any listed id fails when the binding is built, not when the field
 * is first used. unbind clears the same sixteen fields and can succeed only one time per binding.
 */
package com.pelvatix.diancaibao.v2.more.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public final class BillAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a repeat call is detected.
   */
  private BillAdapter.ViewHolder target;

  @UiThread
  public BillAdapter$ViewHolder_ViewBinding(BillAdapter.ViewHolder target, View source) {
    this.target = target;

    // This lookup has no type check, since the field is a plain View.
    target.clSubject = Utils.findRequiredView(source, R.id.clSubject, "field 'clSubject'");
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted name only labels that error.
    target.mImgVip = Utils.findRequiredViewAsType(source, R.id.img_bill_item_vip, "field 'mImgVip'", ImageView.class);
    target.mImgFjz = Utils.findRequiredViewAsType(source, R.id.img_bill_item_fjz, "field 'mImgFjz'", ImageView.class);
    target.mImgType = Utils.findRequiredViewAsType(source, R.id.img_item_bill_type, "field 'mImgType'", ImageView.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_service, "field 'mTvService'", TextView.class);
    target.mTvPaySubject = Utils.findRequiredViewAsType(source, R.id.tv_bill_pay_subject, "field 'mTvPaySubject'", TextView.class);
    target.mTvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_no_content, "field 'mTvBillNo'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_bill_content, "field 'mTvPrice'", TextView.class);
    // Both amount views must be QMUIFontFitTextView instances in the layout, not plain TextViews,
    // or this type check fails.
    target.mTvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_real_content, "field 'mTvRealPrice'", QMUIFontFitTextView.class);
    target.mTvOfferPrice = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_offer_content, "field 'mTvOfferPrice'", QMUIFontFitTextView.class);
    target.mTvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_table_no, "field 'mTvTableNo'", TextView.class);
    target.mImgTypeFlag = Utils.findRequiredViewAsType(source, R.id.img_bill_item_type_flag, "field 'mImgTypeFlag'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.tvTimeLabel, "field 'tvTimeLabel'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tvOperator, "field 'tvOperator'", TextView.class);
  }

  @Override
  public void unbind() {
    BillAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.clSubject = null;
    target.mImgVip = null;
    target.mImgFjz = null;
    target.mImgType = null;
    target.mTvService = null;
    target.mTvPaySubject = null;
    target.mTvBillNo = null;
    target.mTvPrice = null;
    target.mTvRealPrice = null;
    target.mTvOfferPrice = null;
    target.mTvTableNo = null;
    target.mImgTypeFlag = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvTimeLabel = null;
    target.tvOperator = null;
  }
}
