/*
 * Binds the scan-QR checkout fragment's layout views to fields of that fragment, and sends clicks
 * on three of them to its onViewClicked. The constructor looks up every view in source by id
 * through ButterKnife's Utils, which throws if a required view is missing or has the wrong type.
 * It keeps the three clickable views in fields so that unbind can detach their listeners. unbind
 * clears the fragment's view fields and those listeners, and it may run only once per binding.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.scanqrcode;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.CustomViewfinderView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CheckoutPageScanQrcodeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null once unbind has run, and that is how a repeated unbind is
   * detected.
   */
  private CheckoutPageScanQrcodeFragment target;

  /**
   * Holds the view that got the left-button listener, so unbind can set its listener to null.
   */
  private View btnLeftListenerView2131296405;

  /**
   * Holds the right-button view for the same listener cleanup.
   */
  private View btnRightListenerView2131296438;

  /**
   * Holds the help view for the same listener cleanup.
   */
  private View tvHelpListenerView2131297915;

  @UiThread
  public CheckoutPageScanQrcodeFragment_ViewBinding(CheckoutPageScanQrcodeFragment target,
      View source) {
    this.target = target;

    // One local view is reused for each view that needs both a field and a click listener.
    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    // The view is found once without a type so the same object can be cast into the field and also
    // receive the listener; the description string names the field and method in the error if the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftListenerView2131296405 = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click's
    // re-enable post has run, and all such listeners share that flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same onViewClicked, so it has to tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightListenerView2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dbvScanner = Utils.findRequiredViewAsType(source, R.id.dbv_scanner, "field 'dbvScanner'", DecoratedBarcodeView.class);
    target.fraQrCode = Utils.findRequiredViewAsType(source, R.id.fra_qr_code, "field 'fraQrCode'", FrameLayout.class);
    target.relQrcode = Utils.findRequiredViewAsType(source, R.id.rel_qrcode, "field 'relQrcode'", NestedScrollView.class);
    // Whatever view the layout has under this id must be a CustomViewfinderView, or the typed
    // lookup throws.
    target.customViewfinderView = Utils.findRequiredViewAsType(source, R.id.zxing_viewfinder_view, "field 'customViewfinderView'", CustomViewfinderView.class);
    target.relScan = Utils.findRequiredViewAsType(source, R.id.rel_scan, "field 'relScan'", RelativeLayout.class);
    target.imgContainer = Utils.findRequiredViewAsType(source, R.id.imgContainer, "field 'imgContainer'", LinearLayout.class);
    target.imgContainerQrCode = Utils.findRequiredViewAsType(source, R.id.imgContainerQrCode, "field 'imgContainerQrCode'", LinearLayout.class);
    // These five are bound as plain View with no cast, so any widget type under these ids is
    // accepted.
    target.rbQrcode = Utils.findRequiredView(source, R.id.rb_qrcode, "field 'rbQrcode'");
    target.vHeader = Utils.findRequiredView(source, R.id.v_header, "field 'vHeader'");
    target.llBottom = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.clBottom = Utils.findRequiredView(source, R.id.clBottom, "field 'clBottom'");
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    view = Utils.findRequiredView(source, R.id.tvHelp, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tvHelp, "field 'tvHelp'", TextView.class);
    tvHelpListenerView2131297915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id comes from the mdbcore module's R rather than this module's, so the inflated layout
    // must contain a view with that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.pelvatix.mendianbao.mdbcore.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayNotice = Utils.findRequiredViewAsType(source, R.id.tv_pay_notice, "field 'tvPayNotice'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
    target.tvSubjectsQrCode = Utils.findRequiredViewAsType(source, R.id.tvSubjectsQrCode, "field 'tvSubjectsQrCode'", TextView.class);
    target.tvSubjects = Utils.findRequiredViewAsType(source, R.id.tvSubjects, "field 'tvSubjects'", TextView.class);
    target.tv_scan_bind_table_tips = Utils.findRequiredViewAsType(source, R.id.tv_scan_bind_table_tips, "field 'tv_scan_bind_table_tips'", TextView.class);
    target.symbolQrCode = Utils.findRequiredViewAsType(source, R.id.symbolQrCode, "field 'symbolQrCode'", TextView.class);
    target.tvPayAmountQrcode = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_qrcode, "field 'tvPayAmountQrcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutPageScanQrcodeFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later unbind call fails at the guard above.
    this.target = null;

    // Setting the fragment's view fields to null means code that touches them after unbind gets a
    // NullPointerException instead of reaching destroyed views.
    target.ivQrCode = null;
    target.pbLoading = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.dbvScanner = null;
    target.fraQrCode = null;
    target.relQrcode = null;
    target.customViewfinderView = null;
    target.relScan = null;
    target.imgContainer = null;
    target.imgContainerQrCode = null;
    target.rbQrcode = null;
    target.vHeader = null;
    target.llBottom = null;
    target.clBottom = null;
    target.dividerLine = null;
    target.tvHelp = null;
    target.tvTitle = null;
    target.tvPayNotice = null;
    target.tvPayAmount = null;
    target.tvSymbol = null;
    target.tvSubjectsQrCode = null;
    target.tvSubjects = null;
    target.tv_scan_bind_table_tips = null;
    target.symbolQrCode = null;
    target.tvPayAmountQrcode = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable.
    btnLeftListenerView2131296405.setOnClickListener(null);
    btnLeftListenerView2131296405 = null;
    btnRightListenerView2131296438.setOnClickListener(null);
    btnRightListenerView2131296438 = null;
    tvHelpListenerView2131297915.setOnClickListener(null);
    tvHelpListenerView2131297915 = null;
  }
}
