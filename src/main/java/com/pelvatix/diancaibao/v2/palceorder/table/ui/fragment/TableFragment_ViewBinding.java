/*
 * Binds four views from a TableFragment's layout into its fields when constructed, and sets them
 * back to null on unbind. Each binding can be unbound once; a second call finds the target already
 * cleared and throws.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class TableFragment_ViewBinding implements Unbinder {
  private TableFragment target;

  @UiThread
  public TableFragment_ViewBinding(TableFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different class, so the
    // layout must contain each of these ids with matching view types.
    target.mRvTable = Utils.findRequiredViewAsType(source, R.id.rv_table_grid, "field 'mRvTable'", RecyclerView.class);
    target.mImgNoData = Utils.findRequiredViewAsType(source, R.id.iv_table_no_data, "field 'mImgNoData'", ImageView.class);
    target.mClRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mClRootView'", RelativeLayout.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_table_list, "field 'mSwipeContainer'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind throw instead of
    // running again.
    this.target = null;

    target.mRvTable = null;
    target.mImgNoData = null;
    target.mClRootView = null;
    target.mSwipeContainer = null;
  }
}
