/*
 * Assigns FlavorFragmentV2's four view fields from views found by id under a root view, and sets
 * them back to null on unbind.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.NumberPad;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class FlavorFragmentV2_ViewBinding implements Unbinder {
    private FlavorFragmentV2 target;

    @UiThread
    public FlavorFragmentV2_ViewBinding(FlavorFragmentV2 target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, so the layout must
        // contain all four views.
        target.mTasteInput = Utils.findRequiredViewAsType(source, R.id.fl_taste_input, "field 'mTasteInput'", TextView.class);
        target.mNumberPad = Utils.findRequiredViewAsType(source, R.id.np_food_taste, "field 'mNumberPad'", NumberPad.class);
        target.mTasteContent = Utils.findRequiredViewAsType(source, R.id.fl_taste_content, "field 'mTasteContent'", QMUIFloatLayout.class);
        target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_food_flavor_category, "field 'mRvCategory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlavorFragmentV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes a second unbind throw, as the check above shows.
        this.target = null;

        target.mTasteInput = null;
        target.mNumberPad = null;
        target.mTasteContent = null;
        target.mRvCategory = null;
    }
}
