/*
 * Looks up the icon and title views of a promotion row and stores them on its holder, then nulls
 * them on unbind. ButterKnife.bind in the holder's constructor creates this binding.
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

public class BillPromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillPromotionAdapter.ViewHolder target;

  @UiThread
  public BillPromotionAdapter$ViewHolder_ViewBinding(BillPromotionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at once if the item layout has no view with this id or that view is not an ImageView.
    target.mIvPromotion = Utils.findRequiredViewAsType(source, R.id.iv_promotion, "field 'mIvPromotion'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_checkout_promotion_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillPromotionAdapter.ViewHolder target = this.target;
    // Target is null only after an earlier unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPromotion = null;
    target.mTvTitle = null;
  }
}
