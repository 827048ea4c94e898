/*
 * Connects a MemberTransactionDetailAdapter.ViewHolder to the nine views of one transaction row.
 * Three TextViews hold the type, shop and time, and six QMUIFontFitTextViews hold the cash, gift
 * and point changes and balances. The constructor finds each view by id in the source layout and
 * checks it against the field's type. unbind nulls every field and drops the target.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public final class MemberTransactionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberTransactionDetailAdapter.ViewHolder target;

  @UiThread
  public MemberTransactionDetailAdapter$ViewHolder_ViewBinding(MemberTransactionDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view is of another class. The row layout must therefore contain all nine ids
    // with matching view types.
    target.tvCardTransactionType = Utils.findRequiredViewAsType(source, R.id.tv_card_transaction_type, "field 'tvCardTransactionType'", TextView.class);
    target.tvCardTransactionShopName = Utils.findRequiredViewAsType(source, R.id.tv_card_transaction_shop_name, "field 'tvCardTransactionShopName'", TextView.class);
    target.tvCardTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_card_transaction_time, "field 'tvCardTransactionTime'", TextView.class);
    // The six numeric fields are looked up as QMUIFontFitTextView, so a plain TextView placed at
    // these ids in the layout would fail the type check.
    target.tvCardTransactionChangeCash = Utils.findRequiredViewAsType(source, R.id.tv_card_transaction_change_cash_value, "field 'tvCardTransactionChangeCash'", QMUIFontFitTextView.class);
    target.tvCardTransactionChangeSend = Utils.findRequiredViewAsType(source, R.id.tv_card_transaction_change_send_value, "field 'tvCardTransactionChangeSend'", QMUIFontFitTextView.class);
    target.tvCardTransactionChangePoint = Utils.findRequiredViewAsType(source, R.id.tv_card_transaction_change_point_value, "field 'tvCardTransactionChangePoint'", QMUIFontFitTextView.class);
    target.tvCardTransactionBalanceCash = Utils.findRequiredViewAsType(source, R.id.tv_card_transaction_balance_cash_value, "field 'tvCardTransactionBalanceCash'", QMUIFontFitTextView.class);
    target.tvCardTransactionBalanceSend = Utils.findRequiredViewAsType(source, R.id.tv_card_transaction_balance_send_value, "field 'tvCardTransactionBalanceSend'", QMUIFontFitTextView.class);
    target.tvCardTransactionBalancePoint = Utils.findRequiredViewAsType(source, R.id.tv_card_transaction_balance_point_value, "field 'tvCardTransactionBalancePoint'", QMUIFontFitTextView.class);
  }

  @Override
  public void unbind() {
    MemberTransactionDetailAdapter.ViewHolder target = this.target;
    // The binding is one-shot: after the first unbind, target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardTransactionType = null;
    target.tvCardTransactionShopName = null;
    target.tvCardTransactionTime = null;
    target.tvCardTransactionChangeCash = null;
    target.tvCardTransactionChangeSend = null;
    target.tvCardTransactionChangePoint = null;
    target.tvCardTransactionBalanceCash = null;
    target.tvCardTransactionBalanceSend = null;
    target.tvCardTransactionBalancePoint = null;
  }
}
