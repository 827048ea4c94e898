/*
 * Binds the scanner popup's barcode view and routes taps on the back image to onViewClicked. It
 * keeps a reference to that image so unbind can detach the click listener. A second unbind throws
 * because the target is already cleared.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class BindTableScannerPopup_ViewBinding implements Unbinder {
  private BindTableScannerPopup target;

  private View mImgScanBindTableBack;

  @UiThread
  public BindTableScannerPopup_ViewBinding(final BindTableScannerPopup target, View source) {
    this.target = target;

    View view;
    target.mDbvScanner = Utils.findRequiredViewAsType(source, R.id.dbv_scan_bind_table_camera, "field 'mDbvScanner'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.img_scan_bind_table_back, "method 'onViewClicked'");
    mImgScanBindTableBack = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTableScannerPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDbvScanner = null;

    // Detaching the listener drops the anonymous class's hold on the popup.
    mImgScanBindTableBack.setOnClickListener(null);
    mImgScanBindTableBack = null;
  }
}
