/*
 * Binds the name, price and date text views of one voucher row onto a
 * VoucherListAdapter.ViewHolder. The constructor finds each required view by id and type. unbind
 * clears those references and can run only once; a second call throws IllegalStateException
 * because target has already been set to null.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class VoucherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoucherListAdapter.ViewHolder target;

  @UiThread
  public VoucherListAdapter$ViewHolder_ViewBinding(VoucherListAdapter.ViewHolder target,
      View source) {
    // target is kept so that unbind can null the same holder's fields later.
    this.target = target;

    target.tvVoucherItemName = Utils.findRequiredViewAsType(source, R.id.tv_voucher_item_name, "field 'tvVoucherItemName'", TextView.class);
    target.tvVoucherItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_voucher_item_price, "field 'tvVoucherItemPrice'", TextView.class);
    target.tvVoucherItemData = Utils.findRequiredViewAsType(source, R.id.tv_voucher_item_data, "field 'tvVoucherItemData'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoucherItemName = null;
    target.tvVoucherItemPrice = null;
    target.tvVoucherItemData = null;
  }
}
