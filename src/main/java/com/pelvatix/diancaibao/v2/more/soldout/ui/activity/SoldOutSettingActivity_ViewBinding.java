/*
 * Connects SoldOutSettingActivity's fields to views in its layout and routes clicks on the back
 * and search images to the activity's onClick. The constructor looks up each id under a root view
 * and stores the result in the matching field. unbind nulls those fields, detaches both click
 * listeners and can run only once per binding.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.SearchFoodView;

public class SoldOutSettingActivity_ViewBinding implements Unbinder {
    private SoldOutSettingActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view7f090313;
    private View view7f090317;

    @UiThread
    public SoldOutSettingActivity_ViewBinding(SoldOutSettingActivity target) {
        // When no root is given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SoldOutSettingActivity_ViewBinding(final SoldOutSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws when the id is missing from the layout, the typed form
        // also checks the view's class, and the description string names the field or method in
        // that error.
        target.mSv = Utils.findRequiredViewAsType(source, R.id.sv_menu, "field 'mSv'", SearchFoodView.class);
        target.mSplitLine = Utils.findRequiredView(source, R.id.v_split_line, "field 'mSplitLine'");
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_sold_out_all, "field 'mRvMenu'", RecyclerView.class);
        target.mIvMenuNoData = Utils.findRequiredViewAsType(source, R.id.iv_menu_no_data, "field 'mIvMenuNoData'", ImageView.class);
        target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rl_sold_out_category, "field 'mRvCategory'", RecyclerView.class);
        target.mRbSoldOutDish = Utils.findRequiredViewAsType(source, R.id.rb_button_sold_out_setting_all, "field 'mRbSoldOutDish'", RadioButton.class);
        target.mRbSoldOutTasteMake = Utils.findRequiredViewAsType(source, R.id.rb_button_sold_setting_sold_out, "field 'mRbSoldOutTasteMake'", RadioButton.class);
        target.mRgSoldOutType = Utils.findRequiredViewAsType(source, R.id.rg_button_sold_out_setting, "field 'mRgSoldOutType'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f090313 = view;
        // DebouncingOnClickListener ignores clicks that follow too soon after one it has just
        // passed on, so a quick double tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sold_out_search, "method 'onClick'");
        view7f090317 = view;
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
        SoldOutSettingActivity target = this.target;
        // A second unbind fails here, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSv = null;
        target.mSplitLine = null;
        target.mTvNoData = null;
        target.mRvMenu = null;
        target.mIvMenuNoData = null;
        target.mRvCategory = null;
        target.mRbSoldOutDish = null;
        target.mRbSoldOutTasteMake = null;
        target.mRgSoldOutType = null;

        // Clearing the listeners drops the references that lead from the views back to the
        // activity.
        view7f090313.setOnClickListener(null);
        view7f090313 = null;
        view7f090317.setOnClickListener(null);
        view7f090317 = null;
    }
}
