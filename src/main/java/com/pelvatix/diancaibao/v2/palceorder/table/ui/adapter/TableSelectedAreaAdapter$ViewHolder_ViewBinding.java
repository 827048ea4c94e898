/*
 * Binds the single check box of an area item to TableSelectedAreaAdapter.ViewHolder by looking it
 * up by ID, and unbind sets it back to null. A second unbind call throws, because the first call
 * clears the target reference.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class TableSelectedAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TableSelectedAreaAdapter.ViewHolder target;

  @UiThread
  public TableSelectedAreaAdapter$ViewHolder_ViewBinding(TableSelectedAreaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCbGroupName = Utils.findRequiredViewAsType(source, R.id.cb_item_practice, "field 'mCbGroupName'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TableSelectedAreaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbGroupName = null;
  }
}
