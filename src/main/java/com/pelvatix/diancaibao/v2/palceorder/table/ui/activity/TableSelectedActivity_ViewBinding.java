/*
 * Connects TableSelectedActivity's bound fields and click method to its layout. The constructor
 * looks up each view by id and fails if one is missing or of the wrong type. It routes clicks on
 * the finish text and the back image to onViewClicked through debouncing listeners. The two view
 * fields keep those clickable views so that unbind can remove their listeners and clear the
 * activity's fields.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class TableSelectedActivity_ViewBinding implements Unbinder {
  private TableSelectedActivity target;

  private View view2131297063;

  private View view2131298589;

  @UiThread
  public TableSelectedActivity_ViewBinding(TableSelectedActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableSelectedActivity_ViewBinding(final TableSelectedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type.
    target.mRlGrid = Utils.findRequiredViewAsType(source, R.id.rl_table_selected, "field 'mRlGrid'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_table_selected_title, "field 'mTvTitle'", TextView.class);
    target.mRlCategory = Utils.findRequiredViewAsType(source, R.id.rl_table_selected_category, "field 'mRlCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_table_selected_finish, "field 'tv_table_selected_finish' and method 'onViewClicked'");
    target.tv_table_selected_finish = Utils.castView(view, R.id.tv_table_selected_finish, "field 'tv_table_selected_finish'", TextView.class);
    view2131298589 = view;
    // The debouncing listener ignores a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_table_selected_back, "method 'onViewClicked'");
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TableSelectedActivity target = this.target;
    // Unbinding a second time throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGrid = null;
    target.mTvTitle = null;
    target.mRlCategory = null;
    target.tv_table_selected_finish = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    view2131298589.setOnClickListener(null);
    view2131298589 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
  }
}
