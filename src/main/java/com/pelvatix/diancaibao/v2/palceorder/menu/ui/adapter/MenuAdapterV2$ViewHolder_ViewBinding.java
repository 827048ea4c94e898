/*
 * Connects a MenuAdapterV2.ViewHolder to the views of one inflated row. The constructor looks up
 * six views by id in the source view and stores them in the holder's fields, and unbind clears
 * those fields again. Butter Knife's Utils lookups throw when a required id is absent. The typed
 * lookups also throw when the view has another class, so a layout missing any of these ids fails
 * as soon as the holder is created.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class MenuAdapterV2$ViewHolder_ViewBinding implements Unbinder {
    private MenuAdapterV2.ViewHolder target;

    @UiThread
    public MenuAdapterV2$ViewHolder_ViewBinding(MenuAdapterV2.ViewHolder target, View source) {
        this.target = target;

        target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.rb_menu_category_name, "field 'mCategoryName'", RadioButton.class);
        target.mCategoryCount = Utils.findRequiredViewAsType(source, R.id.tv_item_menu_category_count, "field 'mCategoryCount'", TextView.class);
        target.mVBottom = Utils.findRequiredView(source, R.id.v_menu_bottom, "field 'mVBottom'");
        target.viewTopRadius = Utils.findRequiredView(source, R.id.view_top_radius, "field 'viewTopRadius'");
        target.viewBottomRadius = Utils.findRequiredView(source, R.id.view_bottom_radius, "field 'viewBottomRadius'");
        target.checkbox = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    }

    @Override
    public void unbind() {
        MenuAdapterV2.ViewHolder target = this.target;
        // unbind may run only once per binding; a second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCategoryName = null;
        target.mCategoryCount = null;
        target.mVBottom = null;
        target.viewTopRadius = null;
        target.viewBottomRadius = null;
        target.checkbox = null;
    }
}
