/*
 * Connects ModifyActivity to its layout: the constructor looks up the three password fields and
 * assigns them to the activity, then attaches click listeners to the back icon, the save text and
 * the save button, all calling onViewClicked. Each clicked view is kept in its own field so unbind
 * can remove its listener, after which every reference is cleared; unbind may run only once.
 */
package com.pelvatix.diancaibao.v2.more.setting;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class ModifyActivity_ViewBinding implements Unbinder {
  private ModifyActivity target;

  private View view7f0902ea;

  private View view7f0908b4;

  private View view7f0900ae;

  @UiThread
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    // With no source given, the activity's decor view is searched, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not an EditText, naming the field
    // in the message.
    target.mEtOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'mEtOld'", EditText.class);
    target.mEtNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'mEtNew'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_new_again, "field 'mEtConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_pwd_back, "method 'onViewClicked'");
    view7f0902ea = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on a
    // save control normally submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_save, "method 'onViewClicked'");
    view7f0908b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pwd_save, "method 'onViewClicked'");
    view7f0900ae = view;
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
    ModifyActivity target = this.target;
    // A second call throws rather than passing silently; clearing target first marks the binding
    // as finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOld = null;
    target.mEtNew = null;
    target.mEtConfirm = null;

    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0908b4.setOnClickListener(null);
    view7f0908b4 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
  }
}
