/*
 * Wires the same four resource ids into the fields of a RecipeFragment, finding each required view
 * in the root and casting it to the field's type, failing when absent. unbind drops the target
 * first and then nulls every field; a repeated call finds no target and throws
 * IllegalStateException.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.NumberPad;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class RecipeFragment_ViewBinding implements Unbinder {
  private RecipeFragment target;

  @UiThread
  public RecipeFragment_ViewBinding(RecipeFragment target, View source) {
    this.target = target;

    // Uses the same ids as the V2 binding, so both fragments expect layouts with these four ids.
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.fl_practice_input, "field 'mTvInput'", TextView.class);
    target.mNpPractice = Utils.findRequiredViewAsType(source, R.id.np_food_practice, "field 'mNpPractice'", NumberPad.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_food_practice_category, "field 'mRvCategory'", RecyclerView.class);
    target.mFlPracticeContent = Utils.findRequiredViewAsType(source, R.id.fl_practice_content, "field 'mFlPracticeContent'", QMUIFloatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInput = null;
    target.mNpPractice = null;
    target.mRvCategory = null;
    target.mFlPracticeContent = null;
  }
}
