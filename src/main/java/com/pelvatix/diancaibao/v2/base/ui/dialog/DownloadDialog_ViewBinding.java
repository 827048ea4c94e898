/*
 * Binds DownloadDialog's header and progress views, found under the dialog window's decor view,
 * into its fields and routes the cancel button's clicks to onCancel. unbind clears those fields
 * and the click listener and may run only once per binding.
 */
package com.pelvatix.diancaibao.v2.base.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class DownloadDialog_ViewBinding implements Unbinder {
  private DownloadDialog target;

  private View viewBtnCancel;

  @UiThread
  public DownloadDialog_ViewBinding(DownloadDialog target) {
    // Views are looked up under the dialog window's decor view, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadDialog_ViewBinding(final DownloadDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is missing or the
    // view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "field 'mBtnCancel' and method 'onCancel'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_dialog_header_negative, "field 'mBtnCancel'", Button.class);
    // Kept so unbind can detach the click listener.
    viewBtnCancel = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run onCancel
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_positive, "field 'mBtnConfirm'", Button.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_dialog_download_progress, "field 'mTvProgress'", TextView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_dialog_download_progress, "field 'mPbProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDialog target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mTvProgress = null;
    target.mPbProgress = null;

    // Detaches the listener so the button no longer refers to the dialog.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
