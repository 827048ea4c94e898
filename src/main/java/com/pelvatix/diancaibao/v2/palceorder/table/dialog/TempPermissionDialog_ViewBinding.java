/*
 * Finds TempPermissionDialog's seven view fields under a root view and clears them again in
 * unbind. No click listeners are attached here; the dialog attaches its own.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class TempPermissionDialog_ViewBinding implements Unbinder {
  private TempPermissionDialog target;

  @UiThread
  public TempPermissionDialog_ViewBinding(TempPermissionDialog target) {
    // Uses the dialog window's decor view as the root, so the window must already have its content
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempPermissionDialog_ViewBinding(TempPermissionDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.idEt = Utils.findRequiredViewAsType(source, R.id.idEt, "field 'idEt'", EditText.class);
    target.pwEt = Utils.findRequiredViewAsType(source, R.id.pwEt, "field 'pwEt'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sureBtn, "field 'sureBtn'", Button.class);
    // mView is a plain View, so no cast type is needed.
    target.mView = Utils.findRequiredView(source, R.id.v_split_line, "field 'mView'");
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mClose'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempPermissionDialog target = this.target;
    // A second call throws. Afterwards the dialog's view fields are null, and any dialog method
    // that uses them would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEt = null;
    target.pwEt = null;
    target.sureBtn = null;
    target.mView = null;
    target.cancelBtn = null;
    target.mClose = null;
    target.tvTip = null;
  }
}
