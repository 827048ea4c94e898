/*
 * Looks up the name and action TextViews of an IntendReceiveAdapter row when the ViewHolder is
 * built, and nulls them on unbind. A missing id throws with the quoted field name in the message.
 * A second unbind throws because target is already cleared.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class IntendReceiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntendReceiveAdapter.ViewHolder target;

  @UiThread
  public IntendReceiveAdapter$ViewHolder_ViewBinding(IntendReceiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_intend_receive_item_name, "field 'mTvName'", TextView.class);
    target.mTvClick = Utils.findRequiredViewAsType(source, R.id.tv_intend_receive_item, "field 'mTvClick'", TextView.class);
  }

  @Override
  public void unbind() {
    IntendReceiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvClick = null;
  }
}
