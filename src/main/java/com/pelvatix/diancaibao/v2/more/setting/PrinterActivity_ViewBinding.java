/*
 * Connects PrinterActivity to its layout: the constructor finds the three printer items, the two
 * switches and the toggle group and assigns them to the activity's fields, then hooks the back
 * icon and the receipt-management button to onViewClicked. The two clicked views are held in
 * fields so unbind can detach their listeners, after which every reference is cleared; a second
 * unbind throws.
 */
package com.pelvatix.diancaibao.v2.more.setting;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.more.printer.PrinterItemView;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public class PrinterActivity_ViewBinding implements Unbinder {
  private PrinterActivity target;

  private View view7f0902e7;

  private View view7f0900b0;

  @UiThread
  public PrinterActivity_ViewBinding(PrinterActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterActivity_ViewBinding(final PrinterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, so the layout and
    // the fields must stay in step.
    target.mPivPos = Utils.findRequiredViewAsType(source, R.id.piv_more_printer_pos, "field 'mPivPos'", PrinterItemView.class);
    target.mSwFrontEnabled = Utils.findRequiredViewAsType(source, R.id.sw_more_printer_front_enabled, "field 'mSwFrontEnabled'", Switch.class);
    target.mPivNetwork = Utils.findRequiredViewAsType(source, R.id.piv_more_printer_network, "field 'mPivNetwork'", PrinterItemView.class);
    target.switchEmptyLine = Utils.findRequiredViewAsType(source, R.id.sch_printer_setting_empty_line, "field 'switchEmptyLine'", Switch.class);
    target.mPivBluetooth = Utils.findRequiredViewAsType(source, R.id.piv_more_printer_bluetooth, "field 'mPivBluetooth'", PrinterItemView.class);
    target.mSingleFrontPrinter = Utils.findRequiredViewAsType(source, R.id.single_more_printer_front, "field 'mSingleFrontPrinter'", SingleSelectToggleGroup.class);
    view = Utils.findRequiredView(source, R.id.img_printer_back, "method 'onViewClicked'");
    view7f0902e7 = view;
    // Debounced, so rapid repeated taps on back or receipt management normally reach onViewClicked
    // once instead of opening or closing a screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receipt_manage, "method 'onViewClicked'");
    view7f0900b0 = view;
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
    PrinterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so the null check above stops any later call.
    this.target = null;

    target.mPivPos = null;
    target.mSwFrontEnabled = null;
    target.mPivNetwork = null;
    target.switchEmptyLine = null;
    target.mPivBluetooth = null;
    target.mSingleFrontPrinter = null;

    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
