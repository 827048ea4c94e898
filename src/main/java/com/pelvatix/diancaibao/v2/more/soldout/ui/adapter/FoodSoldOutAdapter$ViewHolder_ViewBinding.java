/*
 * Binds the seven view fields of a sold-out list row holder to views found by id inside the row's
 * root view, and clears them again on unbind. The constructor fills every field at once and fails
 * if any id is missing or has the wrong view type. Unbind may be called only once per binding.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class FoodSoldOutAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind so that a second unbind call can
   * be detected.
   */
  private FoodSoldOutAdapter.ViewHolder target;

  @UiThread
  public FoodSoldOutAdapter$ViewHolder_ViewBinding(FoodSoldOutAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // string names the field in that error message.
    target.mFoodName = Utils.findRequiredViewAsType(source, R.id.tv_item_dish_name, "field 'mFoodName'", TextView.class);
    target.mNbCount = Utils.findRequiredViewAsType(source, R.id.nb_menu_item_count, "field 'mNbCount'", TextView.class);
    target.mNbFoodSal = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_food_sal, "field 'mNbFoodSal'", ImageView.class);
    target.mFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_dish_price, "field 'mFoodPrice'", TextView.class);
    target.mTvSoldOutRemain = Utils.findRequiredViewAsType(source, R.id.nb_menu_item_tips, "field 'mTvSoldOutRemain'", TextView.class);
    target.mImgHotTag = Utils.findRequiredViewAsType(source, R.id.img_item_dish_hot_tag, "field 'mImgHotTag'", ImageView.class);
    target.mImgFoodRate = Utils.findRequiredViewAsType(source, R.id.img_food_rate, "field 'mImgFoodRate'", ImageView.class);
  }

  @Override
  public void unbind() {
    FoodSoldOutAdapter.ViewHolder target = this.target;
    // A second unbind call throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mFoodName = null;
    target.mNbCount = null;
    target.mNbFoodSal = null;
    target.mFoodPrice = null;
    target.mTvSoldOutRemain = null;
    target.mImgHotTag = null;
    target.mImgFoodRate = null;
  }
}
