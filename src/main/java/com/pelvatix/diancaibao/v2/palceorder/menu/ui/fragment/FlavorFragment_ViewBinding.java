/*
 * Connects a FlavorFragment to its layout: the constructor finds four required views by id in the
 * source view and stores them in the fragment's fields, and unbind later sets those fields back to
 * null. The two calls pair up, so unbind works once per construction.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.NumberPad;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class FlavorFragment_ViewBinding implements Unbinder {
  private FlavorFragment target;

  @UiThread
  public FlavorFragment_ViewBinding(FlavorFragment target, View source) {
    this.target = target;

    target.mTasteInput = Utils.findRequiredViewAsType(source, R.id.fl_taste_input, "field 'mTasteInput'", TextView.class);
    target.mNumberPad = Utils.findRequiredViewAsType(source, R.id.np_food_taste, "field 'mNumberPad'", NumberPad.class);
    target.mTasteContent = Utils.findRequiredViewAsType(source, R.id.fl_taste_content, "field 'mTasteContent'", QMUIFloatLayout.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_food_flavor_category, "field 'mRvCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlavorFragment target = this.target;
    // The target doubles as a once-only flag: clearing it before the fields makes a second unbind
    // fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTasteInput = null;
    target.mNumberPad = null;
    target.mTasteContent = null;
    target.mRvCategory = null;
  }
}
