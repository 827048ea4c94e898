/*
 * Looks up a cash option row's name and selection image views and stores them on its holder, then
 * nulls them again on unbind. ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class CashSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashSelectAdapter.ViewHolder target;

  @UiThread
  public CashSelectAdapter$ViewHolder_ViewBinding(CashSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at once if the row layout lacks this id or that view is not a TextView.
    target.tv_cash_select_item = Utils.findRequiredViewAsType(source, R.id.tv_cash_select_item, "field 'tv_cash_select_item'", TextView.class);
    target.iv_cash_select_item = Utils.findRequiredViewAsType(source, R.id.iv_cash_select_item, "field 'iv_cash_select_item'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashSelectAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cash_select_item = null;
    target.iv_cash_select_item = null;
  }
}
