/*
 * Binds a MoreAdapter row holder to its views: the constructor finds the title text and bottom
 * divider inside the row view and stores them on the holder, and unbind clears both again so the
 * holder no longer refers to them.
 */
package com.pelvatix.diancaibao.v2.more.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreAdapter.ViewHolder target;

  @UiThread
  public MoreAdapter$ViewHolder_ViewBinding(MoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_more_item, "field 'mTvItem'", TextView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_more_item_bottom_line, "field 'mVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItem = null;
    target.mVLine = null;
  }
}
