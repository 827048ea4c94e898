/*
 * Butter Knife binding for MoreFragment: the constructor finds its grid RecyclerView in the
 * inflated view, and unbind clears that field.
 */
package com.pelvatix.diancaibao.v2.home.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    // The id is rl_page_home_grid because MoreFragment inflates the same layout as HomeFragment.
    target.mRvMore = Utils.findRequiredViewAsType(source, R.id.rl_page_home_grid, "field 'mRvMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMore = null;
  }
}
