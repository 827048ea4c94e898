/*
 * Sets PlaceOrderFragment's mVpTable and mTabIndicator from the fragment's root view, and unbind
 * sets both back to null. The binding keeps its target until unbind.
 */
package com.pelvatix.diancaibao.v2.palceorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.diancaibao.v2.R;

public class PlaceOrderFragment_ViewBinding implements Unbinder {
  private PlaceOrderFragment target;

  /**
   * Only the source-view constructor exists here, because a fragment has its own view root and no
   * window decor view.
   */
  @UiThread
  public PlaceOrderFragment_ViewBinding(PlaceOrderFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view found has a different type.
    target.mVpTable = Utils.findRequiredViewAsType(source, R.id.vp_place_order, "field 'mVpTable'", ViewPager.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_place_order, "field 'mTabIndicator'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderFragment target = this.target;
    // Unbinding twice throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpTable = null;
    target.mTabIndicator = null;
  }
}
