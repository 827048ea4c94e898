/*
 * Wires BluetoothActivity's view fields to the views in its layout and routes clicks on the back
 * image to onViewClicked. The one-argument constructor searches the activity window's decor view.
 * The two-argument constructor does the lookups, and each lookup fails if the id is missing or the
 * view has the wrong type. unbind clears the fields and the click listener and is meant to run
 * once; a second call throws IllegalStateException.
 */
package com.pelvatix.diancaibao.v2.more.printer;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class BluetoothActivity_ViewBinding implements Unbinder {
  private BluetoothActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View imgBluetoothPrinterBackView;

  @UiThread
  public BluetoothActivity_ViewBinding(BluetoothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothActivity_ViewBinding(final BluetoothActivity target, View source) {
    this.target = target;

    View view;
    target.mSwBluetoothEnabled = Utils.findRequiredViewAsType(source, R.id.sw_bluetooth_enabled, "field 'mSwBluetoothEnabled'", Switch.class);
    target.mRgBtPrinterPage = Utils.findRequiredViewAsType(source, R.id.rg_bt_printer_page, "field 'mRgBtPrinterPage'", RadioGroup.class);
    target.mRvBtPaired = Utils.findRequiredViewAsType(source, R.id.rv_bt_paired, "field 'mRvBtPaired'", RecyclerView.class);
    target.mRvBtAvailable = Utils.findRequiredViewAsType(source, R.id.rv_bt_available, "field 'mRvBtAvailable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bluetooth_printer_back, "method 'onViewClicked'");
    imgBluetoothPrinterBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on back reaches
    // onViewClicked once rather than twice.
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
    BluetoothActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail the check above.
    this.target = null;

    target.mSwBluetoothEnabled = null;
    target.mRgBtPrinterPage = null;
    target.mRvBtPaired = null;
    target.mRvBtAvailable = null;

    imgBluetoothPrinterBackView.setOnClickListener(null);
    imgBluetoothPrinterBackView = null;
  }
}
