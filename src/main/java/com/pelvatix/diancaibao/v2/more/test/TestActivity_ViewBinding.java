/*
 * Sets TestActivity's mTvInfo from a view tree and clears it again on unbind. The target is held
 * only until unbind.
 */
package com.pelvatix.diancaibao.v2.more.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if tv_test_info is missing or is not a TextView.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_test_info, "field 'mTvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws, because the target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;
  }
}
