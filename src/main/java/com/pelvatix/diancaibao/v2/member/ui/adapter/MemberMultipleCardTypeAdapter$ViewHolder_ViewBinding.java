/*
 * Wires MemberMultipleCardTypeAdapter's ViewHolder to its item layout. ButterKnife.bind in the
 * holder's constructor runs this constructor, and unbind undoes it. unbind first reads and nulls
 * target, so a second call throws IllegalStateException, and then sets every bound field back to
 * null.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Fills all nine view fields of the card holder by id. mQrbBorder is bound to the card background
 * view, whose drawable renderData casts and restrokes. Each lookup is required, so a layout change
 * that drops an id or swaps a view type fails when the holder is created.
 */
public final class MemberMultipleCardTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberMultipleCardTypeAdapter.ViewHolder target;

  @UiThread
  public MemberMultipleCardTypeAdapter$ViewHolder_ViewBinding(
      MemberMultipleCardTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // These ids must match the @BindView ids on the holder's fields, so renaming a layout id means
    // changing both places. The quoted field name only feeds the error message thrown when a
    // lookup fails.
    target.mTvLv = Utils.findRequiredViewAsType(source, R.id.tv_multiple_card_type_lv, "field 'mTvLv'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_multiple_card_type_name, "field 'mTvName'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_multiple_card_type_discount, "field 'mTvDiscount'", TextView.class);
    target.mQrbBorder = Utils.findRequiredViewAsType(source, R.id.qmui_multiple_card_type_bg, "field 'mQrbBorder'", QMUIRoundButton.class);
    target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_multiple_card_type_vip_price, "field 'mTvVipPrice'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_multiple_card_type_value_content, "field 'mTvValue'", TextView.class);
    // imgCheck is the only ImageView here; renderData swaps its checked or unchecked image on
    // every bind.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_member_multiple_card_type_check, "field 'imgCheck'", ImageView.class);
    target.mTvCoefficient = Utils.findRequiredViewAsType(source, R.id.tv_multiple_card_type_coefficient, "field 'mTvCoefficient'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_multiple_card_type_integral_content, "field 'mTvIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberMultipleCardTypeAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLv = null;
    target.mTvName = null;
    target.mTvDiscount = null;
    target.mQrbBorder = null;
    target.mTvVipPrice = null;
    target.mTvValue = null;
    target.imgCheck = null;
    target.mTvCoefficient = null;
    target.mTvIntegral = null;
  }
}
