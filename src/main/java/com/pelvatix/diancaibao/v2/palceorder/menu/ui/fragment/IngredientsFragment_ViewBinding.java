/*
 * Looks up the two RecyclerViews in the inflated fragment view, assigns them to the fragment's
 * fields, and clears them again on `unbind`.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class IngredientsFragment_ViewBinding implements Unbinder {
    private IngredientsFragment target;

    @UiThread
    public IngredientsFragment_ViewBinding(IngredientsFragment target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws when a view with this id is missing or has another type,
        // so a layout without these lists fails at bind time.
        target.mIngredients = Utils.findRequiredViewAsType(source, R.id.rl_ingredients, "field 'mIngredients'", RecyclerView.class);
        target.mRlCategory = Utils.findRequiredViewAsType(source, R.id.rl_ingredients_category, "field 'mRlCategory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IngredientsFragment target = this.target;
        // A second `unbind` throws, because the first one set `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIngredients = null;
        target.mRlCategory = null;
    }
}
