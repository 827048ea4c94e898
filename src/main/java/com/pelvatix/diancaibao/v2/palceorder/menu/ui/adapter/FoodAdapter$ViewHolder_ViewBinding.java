/*
 * Wires the views of one dish cell in the menu grid into FoodAdapter.ViewHolder. The constructor
 * looks up each view by id under the given root and writes it into the matching holder field.
 * Utils throws if a view is missing, or if a typed lookup finds a view of the wrong class, and the
 * quoted field name labels that error. unbind clears the same fields and drops the holder
 * reference, so it only works after construction and can run once.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class FoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is kept only until unbind, which sets it to null.
   */
  private FoodAdapter.ViewHolder target;

  @UiThread
  public FoodAdapter$ViewHolder_ViewBinding(FoodAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mFoodName = Utils.findRequiredViewAsType(source, R.id.tv_item_dish_name, "field 'mFoodName'", TextView.class);
    target.mNbCount = Utils.findRequiredViewAsType(source, R.id.nb_menu_item_count, "field 'mNbCount'", TextView.class);
    target.mFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_dish_price, "field 'mFoodPrice'", TextView.class);
    target.mTvSoldOutRemain = Utils.findRequiredViewAsType(source, R.id.nb_menu_item_tips, "field 'mTvSoldOutRemain'", TextView.class);
    target.mImgHotTag = Utils.findRequiredViewAsType(source, R.id.img_item_dish_hot_tag, "field 'mImgHotTag'", ImageView.class);
    target.mImgFoodRate = Utils.findRequiredViewAsType(source, R.id.img_food_rate, "field 'mImgFoodRate'", ImageView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_item_dish_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.rl_item_dish_rootView, "field 'mRlRootView'", RelativeLayout.class);
    // The frame edge views are fetched without a type check, so any view class in the layout is
    // accepted for them.
    target.mVTop = Utils.findRequiredView(source, R.id.v_item_frame_top, "field 'mVTop'");
    target.mVBottom = Utils.findRequiredView(source, R.id.v_item_frame_bottom, "field 'mVBottom'");
    target.mVleft01 = Utils.findRequiredView(source, R.id.v_item_frame_left_01, "field 'mVleft01'");
    target.mVleft03 = Utils.findRequiredView(source, R.id.v_item_frame_left_03, "field 'mVleft03'");
    target.mVright01 = Utils.findRequiredView(source, R.id.v_item_frame_right_01, "field 'mVright01'");
    target.mVright03 = Utils.findRequiredView(source, R.id.v_item_frame_right_03, "field 'mVright03'");
    target.tvServiceOrderedCount = Utils.findRequiredViewAsType(source, R.id.tvServiceOrderedCount, "field 'tvServiceOrderedCount'", TextView.class);
    target.mRlCover = Utils.findRequiredViewAsType(source, R.id.rl_item_dish_cover, "field 'mRlCover'", RelativeLayout.class);
    target.mNbFoodSal = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_food_sal, "field 'mNbFoodSal'", ImageView.class);
    target.mImgSoldOut = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_food_sold_out, "field 'mImgSoldOut'", ImageView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tvVipPrice, "field 'tvVipPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodAdapter.ViewHolder target = this.target;
    // The null check makes a repeated unbind fail with IllegalStateException instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here. A field added there needs a matching line
    // here, or the holder keeps a reference to the old view after unbinding.
    target.mFoodName = null;
    target.mNbCount = null;
    target.mFoodPrice = null;
    target.mTvSoldOutRemain = null;
    target.mImgHotTag = null;
    target.mImgFoodRate = null;
    target.mRlContainer = null;
    target.mRlRootView = null;
    target.mVTop = null;
    target.mVBottom = null;
    target.mVleft01 = null;
    target.mVleft03 = null;
    target.mVright01 = null;
    target.mVright03 = null;
    target.tvServiceOrderedCount = null;
    target.mRlCover = null;
    target.mNbFoodSal = null;
    target.mImgSoldOut = null;
    target.tvVipPrice = null;
  }
}
