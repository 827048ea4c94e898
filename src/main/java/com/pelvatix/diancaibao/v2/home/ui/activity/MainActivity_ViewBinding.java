/*
 * Assigns MainActivity's four view fields from views found by id and nulls them again on unbind.
 * The one-argument constructor searches the activity window's decor view; the two-argument one
 * searches the given root. Each lookup is required and typed, so a missing or wrongly typed view
 * fails at bind time, with the field name in the message.
 */
package com.pelvatix.diancaibao.v2.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.SearchView;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mSv = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'mSv'", SearchView.class);
        target.mVpTable = Utils.findRequiredViewAsType(source, R.id.vp_place_order, "field 'mVpTable'", ViewPager.class);
        target.recyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
        target.mTvTableAmount = Utils.findRequiredViewAsType(source, R.id.tv_table_amount_type, "field 'mTvTableAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws. target is cleared before the fields, so the activity cannot be
        // reached again through this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSv = null;
        target.mVpTable = null;
        target.recyclerTabLayout = null;
        target.mTvTableAmount = null;
    }
}
