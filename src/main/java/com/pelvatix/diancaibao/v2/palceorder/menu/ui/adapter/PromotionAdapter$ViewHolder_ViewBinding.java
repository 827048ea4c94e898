/*
 * Binds each view field of a PromotionAdapter.ViewHolder to its child view inside an inflated
 * promotion row, and sets those fields back to null on unbind. The constructor looks up each id
 * under source and casts the view to the declared type. ButterKnife's findRequiredViewAsType
 * throws if the id is missing or the view has another type. unbind works once and then fails.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class PromotionAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Held only so unbind can clear the holder's fields; null afterwards marks the bindings as
     * cleared.
     */
    private PromotionAdapter.ViewHolder target;

    @UiThread
    public PromotionAdapter$ViewHolder_ViewBinding(PromotionAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field description is used only in the error message when the view cannot be
        // found or cast.
        target.mCbFood = Utils
                .findRequiredViewAsType(source, R.id.cb_item_promotions, "field 'mCbFood'",
                        CheckBox.class);

        target.mTvFoodName =
                Utils.findRequiredViewAsType(source, R.id.tv_item_promotions_name, "field 'mTvFoodName'",
                        TextView.class);
        target.mTvFoodUnit =
                Utils.findRequiredViewAsType(source, R.id.tv_item_promotions_unit, "field 'mTvFoodUnit'",
                        TextView.class);
        target.mTvFoodCount =
                Utils.findRequiredViewAsType(source, R.id.tv_item_promotions_count, "field 'mTvFoodCount'",
                        TextView.class);
        target.mTvFoodPrice =
                Utils.findRequiredViewAsType(source, R.id.tv_item_promotions_price, "field 'mTvFoodPrice'",
                        TextView.class);
        target.mTvFoodDiscountRate =
                Utils.findRequiredViewAsType(source, R.id.tv_item_promotions_discount_rate,
                        "field 'mTvFoodDiscountRate'", TextView.class);
        target.mTvFoodDiscountRatePrice =
                Utils.findRequiredViewAsType(source, R.id.tv_item_promotions_discount_rate_price,
                        "field 'mTvFoodDiscountRatePrice'", TextView.class);

    }

    @Override
    public void unbind() {
        PromotionAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind call fails at the null check
        // instead of clearing twice.
        this.target = null;

        target.mCbFood = null;
        target.mTvFoodName = null;
        target.mTvFoodUnit = null;
        target.mTvFoodCount = null;
        target.mTvFoodPrice = null;
        target.mTvFoodDiscountRate = null;
        target.mTvFoodDiscountRatePrice = null;
    }
}
