/*
 * Binds ListSelectedPopupWindow's RecyclerView by id and fails if the view is missing or is not a
 * RecyclerView. unbind clears that reference and throws if it is called a second time.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class ListSelectedPopupWindow_ViewBinding implements Unbinder {
  private ListSelectedPopupWindow target;

  @UiThread
  public ListSelectedPopupWindow_ViewBinding(ListSelectedPopupWindow target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the lookup fails.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rl_popup_selected, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSelectedPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
