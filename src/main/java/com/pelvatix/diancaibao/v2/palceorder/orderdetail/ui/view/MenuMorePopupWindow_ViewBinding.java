/*
 * Fills the five TextView fields of a MenuMorePopupWindow from a source view by id, and clears
 * them again in unbind.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MenuMorePopupWindow_ViewBinding implements Unbinder {
  private MenuMorePopupWindow target;

  @UiThread
  public MenuMorePopupWindow_ViewBinding(MenuMorePopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or points to another view type, and names
    // the field in its message.
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_menu_more_clear, "field 'mTvClear'", TextView.class);
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_menu_more_head_info, "field 'mTvHeader'", TextView.class);
    target.mTvOrderChange = Utils.findRequiredViewAsType(source, R.id.tv_menu_more_change, "field 'mTvOrderChange'", TextView.class);
    target.mTvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_menu_more_order_remark, "field 'mTvOrderRemark'", TextView.class);
    target.mTvOrderMultiple = Utils.findRequiredViewAsType(source, R.id.tv_menu_more_multiple, "field 'mTvOrderMultiple'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuMorePopupWindow target = this.target;
    // The target is cleared first, so a second unbind throws IllegalStateException instead of
    // clearing twice. Subclasses that override unbind must call this one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClear = null;
    target.mTvHeader = null;
    target.mTvOrderChange = null;
    target.mTvOrderRemark = null;
    target.mTvOrderMultiple = null;
  }
}
