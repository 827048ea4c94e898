/*
 * Binds MainActivityV2's search bar, pager, tab layout and amount TextView by id from a root view,
 * the window's decor view by default, and clears them on unbind. Each lookup is required, failing
 * when a view is missing or has the wrong type.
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

public class MainActivityV2_ViewBinding implements Unbinder {
  private MainActivityV2 target;

  @UiThread
  public MainActivityV2_ViewBinding(MainActivityV2 target) {
    // Uses the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityV2_ViewBinding(MainActivityV2 target, View source) {
    this.target = target;

    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv_table, "field 'mSv'", SearchView.class);
    target.mVpTable = Utils.findRequiredViewAsType(source, R.id.vp_place_order, "field 'mVpTable'", ViewPager.class);
    target.recyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
    target.mTvTableAmount = Utils.findRequiredViewAsType(source, R.id.tv_table_amount_type, "field 'mTvTableAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityV2 target = this.target;
    // A second unbind throws; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSv = null;
    target.mVpTable = null;
    target.recyclerTabLayout = null;
    target.mTvTableAmount = null;
  }
}
