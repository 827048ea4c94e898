/*
 * Fills the icon, name and address fields of a BluetoothDeviceAdapter row holder from its item
 * view, and each id must exist with the matching view type. unbind nulls those fields and the held
 * reference; calling it a second time throws IllegalStateException.
 */
package com.pelvatix.diancaibao.v2.more.printer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class BluetoothDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BluetoothDeviceAdapter.ViewHolder target;

  @UiThread
  public BluetoothDeviceAdapter$ViewHolder_ViewBinding(BluetoothDeviceAdapter.ViewHolder target,
      View source) {
    // The holder reference is kept only so that unbind can clear its fields later.
    this.target = target;

    target.mIvBtPrinterType = Utils.findRequiredViewAsType(source, R.id.iv_bt_printer_type, "field 'mIvBtPrinterType'", ImageView.class);
    target.mTvBtDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_bt_device_name, "field 'mTvBtDeviceName'", TextView.class);
    target.mTvBtDeviceAddress = Utils.findRequiredViewAsType(source, R.id.tv_bt_device_address, "field 'mTvBtDeviceAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothDeviceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtPrinterType = null;
    target.mTvBtDeviceName = null;
    target.mTvBtDeviceAddress = null;
  }
}
