/*
 * Fills the four TextViews of an AlreadyReceiveAdapter row from its item view when the ViewHolder
 * is built, and nulls them again on unbind. Any id missing from the row layout makes the
 * constructor throw, and the quoted field name appears in that error.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class AlreadyReceiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlreadyReceiveAdapter.ViewHolder target;

  @UiThread
  public AlreadyReceiveAdapter$ViewHolder_ViewBinding(AlreadyReceiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The price view is looked up by tv_voucher_item_price, an id without the already_receive
    // prefix the other three use.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_already_receive_item_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_voucher_item_price, "field 'mTvPrice'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_already_receive_item_date, "field 'mTvDate'", TextView.class);
    target.mTvClick = Utils.findRequiredViewAsType(source, R.id.tv_already_receive_item, "field 'mTvClick'", TextView.class);
  }

  @Override
  public void unbind() {
    AlreadyReceiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of running
    // twice.
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvDate = null;
    target.mTvClick = null;
  }
}
