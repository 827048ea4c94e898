/*
 * Finds the four views the fragment uses inside the given root view and assigns them to its
 * fields; unbind nulls those fields and forgets the fragment, so only one unbind per binding is
 * allowed.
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

public class RecipeFragmentV3_ViewBinding implements Unbinder {
  private RecipeFragmentV3 target;

  @UiThread
  public RecipeFragmentV3_ViewBinding(RecipeFragmentV3 target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.fl_practice_input, "field 'mTvInput'", TextView.class);
    target.mNpPractice = Utils.findRequiredViewAsType(source, R.id.np_food_practice, "field 'mNpPractice'", NumberPad.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_food_practice_category, "field 'mRvCategory'", RecyclerView.class);
    target.mFlPracticeContent = Utils.findRequiredViewAsType(source, R.id.fl_practice_content, "field 'mFlPracticeContent'", QMUIFloatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeFragmentV3 target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInput = null;
    target.mNpPractice = null;
    target.mRvCategory = null;
    target.mFlPracticeContent = null;
  }
}
