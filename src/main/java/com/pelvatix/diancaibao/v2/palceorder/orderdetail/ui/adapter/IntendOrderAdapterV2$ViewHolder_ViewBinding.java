/*
 * Fills the view fields of an IntendOrderAdapterV2.ViewHolder from one inflated row and clears
 * them again. The constructor keeps the holder as target. It then looks up each id under the given
 * source view through Butter Knife's Utils and casts the result where a widget class is passed.
 * unbind first drops target and then nulls every field, so it can run only once per binding; a
 * second call finds target null and throws.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public class IntendOrderAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind nulls it; that null is how a repeated
   * unbind is detected.
   */
  private IntendOrderAdapterV2.ViewHolder target;

  @UiThread
  public IntendOrderAdapterV2$ViewHolder_ViewBinding(IntendOrderAdapterV2.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: Butter Knife throws if the id is absent from source or, in the
    // AsType calls, if the view has another class. The quoted field name goes into that error so
    // the failing field can be found.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mLlRoot'", RelativeLayout.class);
    target.mCcvCount = Utils.findRequiredViewAsType(source, R.id.ccv_intend_order_food_number, "field 'mCcvCount'", CustomCarCounterView.class);
    target.mFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_intend_order_food_price, "field 'mFoodPrice'", QMUIFontFitTextView.class);
    // Indentation and bottom-line views use the untyped lookup because the holder declares them as
    // plain View.
    target.mViewIndentation = Utils.findRequiredView(source, R.id.v_intend_order_indentation, "field 'mViewIndentation'");
    target.mViewIndentation2 = Utils.findRequiredView(source, R.id.v_intend_order_indentation2, "field 'mViewIndentation2'");
    target.mFoodNameAndUnit = Utils.findRequiredViewAsType(source, R.id.tv_intend_order_food_unit, "field 'mFoodNameAndUnit'", TextView.class);
    target.mFoodStatus = Utils.findRequiredViewAsType(source, R.id.tv_intend_order_food_status, "field 'mFoodStatus'", TextView.class);
    target.mFoodFlavour = Utils.findRequiredViewAsType(source, R.id.tv_intend_order_flavour, "field 'mFoodFlavour'", TextView.class);
    target.mFoodRemark = Utils.findRequiredViewAsType(source, R.id.tv_intend_order_remark, "field 'mFoodRemark'", TextView.class);
    target.mTvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_intend_order_sold_out_tag, "field 'mTvSoldOut'", TextView.class);
    target.mTvLess = Utils.findRequiredViewAsType(source, R.id.tv_intend_order_less_tag, "field 'mTvLess'", TextView.class);
    target.mLlFavourContainer = Utils.findRequiredViewAsType(source, R.id.ll_intend_order_food_attach, "field 'mLlFavourContainer'", LinearLayout.class);
    target.mLlChildContainer = Utils.findRequiredViewAsType(source, R.id.ll_intend_order_food_child, "field 'mLlChildContainer'", LinearLayout.class);
    target.mLlIngredientContainer = Utils.findRequiredViewAsType(source, R.id.ll_intend_order_pc, "field 'mLlIngredientContainer'", LinearLayout.class);
    target.mLlRecipesContainer = Utils.findRequiredViewAsType(source, R.id.ll_intend_order_recipes, "field 'mLlRecipesContainer'", LinearLayout.class);
    target.mLlRemarkContainer = Utils.findRequiredViewAsType(source, R.id.ll_intend_order_remark, "field 'mLlRemarkContainer'", LinearLayout.class);
    target.mViewDrawLine = Utils.findRequiredView(source, R.id.v_intend_order_bottom_draw_line, "field 'mViewDrawLine'");
    target.mViewLine = Utils.findRequiredView(source, R.id.v_intend_order_bottom_line, "field 'mViewLine'");
    target.mCbSelected = Utils.findRequiredViewAsType(source, R.id.cb_intend_order, "field 'mCbSelected'", CheckBox.class);
    target.mTvFoodSubType = Utils.findRequiredViewAsType(source, R.id.tv_intend_order_food_subtype, "field 'mTvFoodSubType'", TextView.class);
    target.mLlFoodSubTypeContainer = Utils.findRequiredViewAsType(source, R.id.ll_intend_order_food_order_subtype_container, "field 'mLlFoodSubTypeContainer'", LinearLayout.class);
    target.mTvSeatNo = Utils.findRequiredViewAsType(source, R.id.tv_intend_order_food_seat_no, "field 'mTvSeatNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntendOrderAdapterV2.ViewHolder target = this.target;
    // Guard for a second unbind: target is cleared just below, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the inflated row views.
    target.mLlRoot = null;
    target.mCcvCount = null;
    target.mFoodPrice = null;
    target.mViewIndentation = null;
    target.mViewIndentation2 = null;
    target.mFoodNameAndUnit = null;
    target.mFoodStatus = null;
    target.mFoodFlavour = null;
    target.mFoodRemark = null;
    target.mTvSoldOut = null;
    target.mTvLess = null;
    target.mLlFavourContainer = null;
    target.mLlChildContainer = null;
    target.mLlIngredientContainer = null;
    target.mLlRecipesContainer = null;
    target.mLlRemarkContainer = null;
    target.mViewDrawLine = null;
    target.mViewLine = null;
    target.mCbSelected = null;
    target.mTvFoodSubType = null;
    target.mLlFoodSubTypeContainer = null;
    target.mTvSeatNo = null;
  }
}
