/*
 * Looks up the four text views of a search row in the given view and stores them on the holder's
 * fields, then clears them again on unbind. The constructor must run before the holder's fields
 * are read, and each binding can be unbound only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MenuSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuSearchAdapter.ViewHolder target;

  @UiThread
  public MenuSearchAdapter$ViewHolder_ViewBinding(MenuSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the view or the view found is
    // not a TextView.
    target.mTvNameAndUnit = Utils.findRequiredViewAsType(source, R.id.tv_search_name_and_unit, "field 'mTvNameAndUnit'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_search_price, "field 'mTvPrice'", TextView.class);
    target.mTvSoldout = Utils.findRequiredViewAsType(source, R.id.tv_search_sold_out_tag, "field 'mTvSoldout'", TextView.class);
    target.mTvLess = Utils.findRequiredViewAsType(source, R.id.tv_search_less_tag, "field 'mTvLess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuSearchAdapter.ViewHolder target = this.target;
    // Because the first unbind nulls target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNameAndUnit = null;
    target.mTvPrice = null;
    target.mTvSoldout = null;
    target.mTvLess = null;
  }
}
