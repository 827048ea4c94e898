/*
 * Binds the six views of a sold-out food row holder by id: the name, price, hot tag,
 * remaining-quantity tip, no-taste notice and row container. The constructor looks each view up
 * under the given source view and stores it in the holder's field. unbind clears this binding's
 * reference first, then nulls every field so the holder keeps no views.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class SoldOutSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SoldOutSettingAdapter.ViewHolder target;

  @UiThread
  public SoldOutSettingAdapter$ViewHolder_ViewBinding(SoldOutSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the class given; if the view is
    // missing, it fails with a message that names the quoted field.
    target.mFoodName = Utils.findRequiredViewAsType(source, R.id.tv_item_sold_out_food_name, "field 'mFoodName'", TextView.class);
    target.mFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_sold_out_food_price, "field 'mFoodPrice'", TextView.class);
    target.mHotTag = Utils.findRequiredViewAsType(source, R.id.img_item_sold_out_food_hot_tag, "field 'mHotTag'", ImageView.class);
    target.mTvSoldOutRemain = Utils.findRequiredViewAsType(source, R.id.tv_sold_out_setting_item_tips, "field 'mTvSoldOutRemain'", TextView.class);
    target.mTvSoldOutNoTasteMake = Utils.findRequiredViewAsType(source, R.id.tv_food_no_taste_make, "field 'mTvSoldOutNoTasteMake'", TextView.class);
    target.mRlSoldOut = Utils.findRequiredViewAsType(source, R.id.rl_item_sold_out_food, "field 'mRlSoldOut'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SoldOutSettingAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoodName = null;
    target.mFoodPrice = null;
    target.mHotTag = null;
    target.mTvSoldOutRemain = null;
    target.mTvSoldOutNoTasteMake = null;
    target.mRlSoldOut = null;
  }
}
