/*
 * Connects NetworkActivity's address field and page radio group to their layout views, and sends
 * clicks on both the back image and the save button to the one onViewClicked, which tells them
 * apart by view id. Lookups fail at bind time if an id is missing or the view has the wrong type.
 * Both clicked views are kept so that unbind can detach their listeners. unbind clears the fields
 * and listeners once and throws IllegalStateException on a second call.
 */
package com.pelvatix.diancaibao.v2.more.printer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class NetworkActivity_ViewBinding implements Unbinder {
  private NetworkActivity target;

  private View imgNetworkPrinterBackView;

  private View btnNwPrinterSaveView;

  @UiThread
  public NetworkActivity_ViewBinding(NetworkActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkActivity_ViewBinding(final NetworkActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNwPrinterAddress = Utils.findRequiredViewAsType(source, R.id.et_nw_printer_address, "field 'mEtNwPrinterAddress'", EditText.class);
    target.mRgNwPrinterPage = Utils.findRequiredViewAsType(source, R.id.rg_nw_printer_page, "field 'mRgNwPrinterPage'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.img_network_printer_back, "method 'onViewClicked'");
    imgNetworkPrinterBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nw_printer_save, "method 'onViewClicked'");
    btnNwPrinterSaveView = view;
    // Uses the same debouncing listener type as the back image, so rapid repeat taps on save are
    // filtered before they reach onViewClicked.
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
    NetworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail the check above.
    this.target = null;

    target.mEtNwPrinterAddress = null;
    target.mRgNwPrinterPage = null;

    imgNetworkPrinterBackView.setOnClickListener(null);
    imgNetworkPrinterBackView = null;
    btnNwPrinterSaveView.setOnClickListener(null);
    btnNwPrinterSaveView = null;
  }
}
