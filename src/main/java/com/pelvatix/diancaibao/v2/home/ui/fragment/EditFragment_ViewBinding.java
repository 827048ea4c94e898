/*
 * Butter Knife binding for EditFragment: the constructor finds both RecyclerViews by id in the
 * inflated view and assigns them to the fragment's fields, and unbind clears them again.
 */
package com.pelvatix.diancaibao.v2.home.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class EditFragment_ViewBinding implements Unbinder {
  private EditFragment target;

  @UiThread
  public EditFragment_ViewBinding(EditFragment target, View source) {
    this.target = target;

    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rl_edit_home, "field 'mRvHome'", RecyclerView.class);
    target.mRvMore = Utils.findRequiredViewAsType(source, R.id.rl_edit_more, "field 'mRvMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFragment target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.mRvMore = null;
  }
}
