/*
 * Binds the three views of one pay-way row onto a PayWayAdapter.ViewHolder and clears them again.
 * The constructor looks up each required view by id and type and stores it in the holder's fields.
 * unbind clears those fields and can run only once: a second call throws IllegalStateException.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class PayWayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayWayAdapter.ViewHolder target;

  @UiThread
  public PayWayAdapter$ViewHolder_ViewBinding(PayWayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_pay_way_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_name, "field 'tvName'", TextView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_pay_way_state, "field 'imgState'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayWayAdapter.ViewHolder target = this.target;
    // Clearing target right after this check makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.imgState = null;
  }
}
