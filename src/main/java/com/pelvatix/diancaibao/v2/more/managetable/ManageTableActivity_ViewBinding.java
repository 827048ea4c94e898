/*
 * Connects ManageTableActivity's two RecyclerView fields and its onViewClicked handler to views
 * under a given root, and undoes these links in unbind. The back image and the finish text each
 * get a DebouncingOnClickListener that passes on the clicked view, so onViewClicked tells the two
 * apart by ID.
 */
package com.pelvatix.diancaibao.v2.more.managetable;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class ManageTableActivity_ViewBinding implements Unbinder {
  private ManageTableActivity target;

  /**
   * Kept so that unbind can detach the back image's listener.
   */
  private View view7f090327;

  private View view7f09091d;

  @UiThread
  public ManageTableActivity_ViewBinding(ManageTableActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageTableActivity_ViewBinding(final ManageTableActivity target, View source) {
    this.target = target;

    View view;
    target.mRlCategory = Utils.findRequiredViewAsType(source, R.id.rl_table_selected_category, "field 'mRlCategory'", RecyclerView.class);
    target.mRlGrid = Utils.findRequiredViewAsType(source, R.id.rl_table_selected, "field 'mRlGrid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_table_selected_back, "method 'onViewClicked'");
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_table_selected_finish, "method 'onViewClicked'");
    view7f09091d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call finds the target null and throws. Otherwise the fields are nulled and both
   * listeners removed, so the views no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManageTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCategory = null;
    target.mRlGrid = null;

    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f09091d.setOnClickListener(null);
    view7f09091d = null;
  }
}
