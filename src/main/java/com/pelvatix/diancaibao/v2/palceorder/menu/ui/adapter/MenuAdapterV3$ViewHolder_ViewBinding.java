/*
 * Connects a MenuAdapterV3.ViewHolder to one row's views. The constructor looks up the category
 * radio button, the count text and the bottom marker by id and stores them in the holder, and
 * unbind clears them. A missing id, or a view of another class, makes the Butter Knife lookups
 * throw.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MenuAdapterV3$ViewHolder_ViewBinding implements Unbinder {
    private MenuAdapterV3.ViewHolder target;

    @UiThread
    public MenuAdapterV3$ViewHolder_ViewBinding(MenuAdapterV3.ViewHolder target, View source) {
        this.target = target;

        target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.rb_menu_category_name, "field 'mCategoryName'", RadioButton.class);
        target.mCategoryCount = Utils.findRequiredViewAsType(source, R.id.tv_item_menu_category_count, "field 'mCategoryCount'", TextView.class);
        target.mVBottom = Utils.findRequiredView(source, R.id.v_menu_bottom, "field 'mVBottom'");
    }

    /**
     * Subclasses that override unbind must call this version; it may run only once, and a repeated
     * call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        MenuAdapterV3.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCategoryName = null;
        target.mCategoryCount = null;
        target.mVBottom = null;
    }
}
