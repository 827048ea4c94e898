/*
 * Binds the single checkbox of a RecipeAdapter.ViewHolder to its view in the row and clears it
 * once on unbind.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class RecipeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecipeAdapter.ViewHolder target;

    @UiThread
    public RecipeAdapter$ViewHolder_ViewBinding(RecipeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mCbGroupName = Utils.findRequiredViewAsType(source, R.id.cb_item_practice, "field 'mCbGroupName'", CheckBox.class);
    }

    @Override
    public void unbind() {
        RecipeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.mCbGroupName = null;
    }
}
