/*
 * Connects the eight views of a MenuAdapter dish row to the fields of MenuAdapter.ViewHolder. The
 * constructor finds each required view by id in the row and casts it to the declared type. The
 * quoted field name is used in the failure message if a view is absent or of another class. unbind
 * nulls every field and then refuses to run again.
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

public final class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.ViewHolder target;

  @UiThread
  public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once when the layout lacks the id, so a renamed id in item_menu_02
    // breaks row creation rather than producing a null field.
    target.mFoodName = Utils.findRequiredViewAsType(source, R.id.tv_item_dish_name, "field 'mFoodName'", TextView.class);
    target.mFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_dish_price, "field 'mFoodPrice'", TextView.class);
    target.mNbCount = Utils.findRequiredViewAsType(source, R.id.nb_menu_item_count, "field 'mNbCount'", TextView.class);
    target.mSoldOut = Utils.findRequiredViewAsType(source, R.id.nb_menu_item_tips, "field 'mSoldOut'", TextView.class);
    target.mImgFoodRate = Utils.findRequiredViewAsType(source, R.id.img_food_rate, "field 'mImgFoodRate'", ImageView.class);
    target.mRlCover = Utils.findRequiredViewAsType(source, R.id.rl_item_dish_cover, "field 'mRlCover'", RelativeLayout.class);
    target.mNbFoodSal = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_food_sal, "field 'mNbFoodSal'", ImageView.class);
    target.mImgSoldOut = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_food_sold_out, "field 'mImgSoldOut'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated call fail here instead of writing to a
    // holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoodName = null;
    target.mFoodPrice = null;
    target.mNbCount = null;
    target.mSoldOut = null;
    target.mImgFoodRate = null;
    target.mRlCover = null;
    target.mNbFoodSal = null;
    target.mImgSoldOut = null;
  }
}
