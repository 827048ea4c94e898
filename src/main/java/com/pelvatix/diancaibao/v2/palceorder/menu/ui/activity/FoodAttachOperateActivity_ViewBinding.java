/*
 * Connects the activity's @BindView fields and its onClick handler to views in the inflated
 * layout, and undoes that in unbind(). Lookups go through ButterKnife's Utils, which throws if a
 * required id is missing or has the wrong view type.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class FoodAttachOperateActivity_ViewBinding implements Unbinder {
    private FoodAttachOperateActivity target;

    /**
     * Kept only so that unbind() can clear the click listeners on the back image and the confirm
     * button.
     */
    private View view7f09029a;
    private View view7f09008a;

    @UiThread
    public FoodAttachOperateActivity_ViewBinding(FoodAttachOperateActivity target) {
        // With no explicit root, views are looked up under the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodAttachOperateActivity_ViewBinding(final FoodAttachOperateActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_food_attach_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_food_attach_back, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = Utils.castView(view, R.id.img_food_attach_back, "field 'mImgBack'", ImageView.class);
        view7f09029a = view;
        // Back-image clicks go to onClick; the debouncing listener drops repeated clicks until the
        // main thread has handled the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_food_attach_search, "field 'mTvSearch'", TextView.class);
        target.rgTabs = Utils.findRequiredViewAsType(source, R.id.rg_food_attach_tags, "field 'rgTabs'", RadioGroup.class);
        target.mRbFlavors = Utils.findRequiredViewAsType(source, R.id.rb_food_attach_flavors, "field 'mRbFlavors'", RadioButton.class);
        target.mRbRecipes = Utils.findRequiredViewAsType(source, R.id.rb_food_attach_recipes, "field 'mRbRecipes'", RadioButton.class);
        target.mRbIngredients = Utils.findRequiredViewAsType(source, R.id.rb_food_attach_ingredients, "field 'mRbIngredients'", RadioButton.class);
        target.mRbPromotion = Utils.findRequiredViewAsType(source, R.id.rb_food_attach_promotion, "field 'mRbPromotion'", RadioButton.class);
        target.mRbFree = Utils.findRequiredViewAsType(source, R.id.rb_food_attach_free, "field 'mRbFree'", RadioButton.class);
        // The confirm button has no field, only a click binding, so it is fetched with
        // findRequiredView and not cast.
        view = Utils.findRequiredView(source, R.id.btn_food_attach_confirm, "method 'onClick'");
        view7f09008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodAttachOperateActivity target = this.target;
        // target is cleared first, so a second unbind() fails with IllegalStateException instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field and detaches both listeners so the views no longer point back at
        // the activity.
        target.mTvTitle = null;
        target.mImgBack = null;
        target.mTvSearch = null;
        target.rgTabs = null;
        target.mRbFlavors = null;
        target.mRbRecipes = null;
        target.mRbIngredients = null;
        target.mRbPromotion = null;
        target.mRbFree = null;

        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
        view7f09008a.setOnClickListener(null);
        view7f09008a = null;
    }
}
