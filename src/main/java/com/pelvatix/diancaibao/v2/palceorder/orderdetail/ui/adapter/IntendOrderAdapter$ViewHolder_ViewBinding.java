/*
 * Connects each view field of an IntendOrderAdapter.ViewHolder to the child view with the matching
 * id under a row's root view, and clears those fields again on unbind. The constructor looks up
 * every id and casts the result to the field's type. unbind drops the holder reference first and
 * then nulls every field, so the holder stops holding the row's views.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class IntendOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is set by the constructor and reset to null by unbind, and that
     * null is how a second unbind is detected.
     */
    private IntendOrderAdapter.ViewHolder target;


    /**
     * Butterknife's findRequiredViewAsType throws if an id is missing from the row layout or the
     * view has another type. The quoted field name only appears in that error message, so a layout
     * change that drops one of these ids fails here, when the holder is created.
     */
    @UiThread
    public IntendOrderAdapter$ViewHolder_ViewBinding(IntendOrderAdapter.ViewHolder target, View view) {
        this.target = target;

        target.mTvFavour = Utils.findRequiredViewAsType(view, R.id.tv_favour, "field 'mTvFavour'", TextView.class);
        target.mTvRecipe = Utils.findRequiredViewAsType(view, R.id.tv_recipe, "field 'mTvRecipe'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(view, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.relRecipe = Utils.findRequiredViewAsType(view, R.id.rel_recipe, "field 'relRecipe'", RelativeLayout.class);
        // mViewBottom is declared as a plain View, so it is looked up without a type cast.
        target.mViewBottom = Utils.findRequiredView(view, R.id.v_shop_cart_bottom, "field 'mViewBottom'");
        target.mTvIngredient = Utils.findRequiredViewAsType(view, R.id.tv_ingredient, "field 'mTvIngredient'", TextView.class);
        target.mBtnDel = Utils.findRequiredViewAsType(view, R.id.btn_intend_order_delete, "field 'mBtnDel'", Button.class);
        target.mFoodName = Utils.findRequiredViewAsType(view, R.id.tv_intend_order_name, "field 'mFoodName'", TextView.class);
        target.mFoodCount = Utils.findRequiredViewAsType(view, R.id.tv_intend_order_count, "field 'mFoodCount'", TextView.class);
        target.mFoodPrice = Utils.findRequiredViewAsType(view, R.id.tv_intend_order_price, "field 'mFoodPrice'", TextView.class);
        target.mTvLess = Utils.findRequiredViewAsType(view, R.id.tv_intend_order_less_tag, "field 'mTvLess'", TextView.class);
        target.mRecipeChild = Utils.findRequiredViewAsType(view, R.id.ll_recipe_child, "field 'mRecipeChild'", LinearLayout.class);
        target.relIngredient = Utils.findRequiredViewAsType(view, R.id.rel_ingredient, "field 'relIngredient'", RelativeLayout.class);
        target.mLlChild = Utils.findRequiredViewAsType(view, R.id.ll_intend_order_child, "field 'mLlChild'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(view, R.id.ll_intend_order_content, "field 'llContent'", LinearLayout.class);
        target.mTvSoldout = Utils.findRequiredViewAsType(view, R.id.tv_intend_order_sold_out_tag, "field 'mTvSoldout'", TextView.class);
        target.mIngredientChild = Utils.findRequiredViewAsType(view, R.id.ll_ingredient_child, "field 'mIngredientChild'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IntendOrderAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws instead of doing nothing, so each binding can be
        // cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled. Any later call therefore sees the
        // cleared state even though the holder object itself stays alive.
        this.target = null;

        target.mTvFavour = null;
        target.mTvRecipe = null;
        target.mTvRemark = null;
        target.mTvStatus = null;
        target.relRecipe = null;
        target.mViewBottom = null;
        target.mTvIngredient = null;
        target.mBtnDel = null;
        target.mFoodName = null;
        target.mFoodCount = null;
        target.mFoodPrice = null;
        target.mTvLess = null;
        target.mRecipeChild = null;
        target.relIngredient = null;
        target.mLlChild = null;
        target.llContent = null;
        target.mTvSoldout = null;
        target.mIngredientChild = null;
    }
}
