/*
 * Wires a MemberStoreTypeAdapter.ViewHolder to its row views. The constructor looks up four views
 * in the source layout by id and assigns them to the holder's fields. unbind clears those fields
 * and the target reference so the holder no longer points at the views.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class MemberStoreTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberStoreTypeAdapter.ViewHolder target;

  @UiThread
  public MemberStoreTypeAdapter$ViewHolder_ViewBinding(MemberStoreTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_store_type_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_store_type_price, "field 'mTvPrice'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_store_type_send, "field 'mTvIntegral'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_member_store_type_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberStoreTypeAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvIntegral = null;
    target.imgCheck = null;
  }
}
