/*
 * Attaches nine view fields of FoodOperateLogActivity to its layout. Each one is found by id in
 * the root view and cast to the field's type, and the lookup throws when the id is missing or the
 * type differs. No click listeners are set up. The one-argument constructor takes the window's
 * decor view as root, so the content view must be in place first. unbind nulls target and every
 * field, and calling it a second time throws IllegalStateException.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FoodOperateLogActivity_ViewBinding implements Unbinder {
  private FoodOperateLogActivity target;

  @UiThread
  public FoodOperateLogActivity_ViewBinding(FoodOperateLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodOperateLogActivity_ViewBinding(FoodOperateLogActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_single_dish_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.img_single_dish_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_single_dish_desc, "field 'mTvDesc'", TextView.class);
    target.mRvSingleDish = Utils.findRequiredViewAsType(source, R.id.rl_single_dish, "field 'mRvSingleDish'", RecyclerView.class);
    target.mTvDishPrice = Utils.findRequiredViewAsType(source, R.id.tv_single_dish_price, "field 'mTvDishPrice'", TextView.class);
    target.mTvDishStatus = Utils.findRequiredViewAsType(source, R.id.tv_single_dish_status, "field 'mTvDishStatus'", TextView.class);
    target.mTvDishNameUnit = Utils.findRequiredViewAsType(source, R.id.tv_confirm_dish_name, "field 'mTvDishNameUnit'", TextView.class);
    target.mRvBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_single_dish_bottom, "field 'mRvBottomMenu'", RecyclerView.class);
    // The confirm tag is bound as a QMUIRoundButton from the QMUI widget library, not as a plain
    // TextView.
    target.mConfirmTag = Utils.findRequiredViewAsType(source, R.id.tv_confirm_dish_confirm, "field 'mConfirmTag'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodOperateLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call fail.
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mRvSingleDish = null;
    target.mTvDishPrice = null;
    target.mTvDishStatus = null;
    target.mTvDishNameUnit = null;
    target.mRvBottomMenu = null;
    target.mConfirmTag = null;
  }
}
