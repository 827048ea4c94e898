/*
 * Connects a MemberPayScannerPopup to its inflated views: the constructor finds the price text,
 * the tips text and the barcode scanner view and assigns them to the target's fields, then wires
 * two clickable views to the target's onClicked. unbind() undoes this and may be called only once
 * per binding.
 */
package com.pelvatix.diancaibao.v2.member.ui.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class MemberPayScannerPopup_ViewBinding implements Unbinder {
    private MemberPayScannerPopup target;

    /**
     * Kept only so that unbind() can detach the click listeners; the target has no field for these
     * views.
     */
    private View imgMemberScanBack;
    private View tvMemberScanPaySuccess;

    @UiThread
    public MemberPayScannerPopup_ViewBinding(final MemberPayScannerPopup target, View source) {
        this.target = target;

        View view;
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_scan_price, "field 'mTvPrice'", TextView.class);
        target.tvMemberScanTips = Utils.findRequiredViewAsType(source, R.id.tv_member_scan_tips, "field 'tvMemberScanTips'", TextView.class);
        target.mDbvScanner = Utils.findRequiredViewAsType(source, R.id.dbv_scan_member_pay_camera, "field 'mDbvScanner'", DecoratedBarcodeView.class);
        // If the layout lacks this id, findRequiredView throws here with "method 'onClicked'" in
        // the message, so the error shows at bind time rather than at the first tap.
        view = Utils.findRequiredView(source, R.id.img_member_scan_back, "method 'onClicked'");
        imgMemberScanBack = view;
        // Both clickable views go to the same target.onClicked, which gets the clicked view and
        // must tell them apart; the debouncing listener drops repeated taps until it re-enables
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member_scan_pay_success, "method 'onClicked'");
        tvMemberScanPaySuccess = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MemberPayScannerPopup target = this.target;
        if ((target == null)) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvPrice = null;
        target.tvMemberScanTips = null;
        target.mDbvScanner = null;

        // Removing the listeners releases the anonymous classes that capture target, so the views
        // stop referencing the popup.
        imgMemberScanBack.setOnClickListener(null);
        imgMemberScanBack = null;
        tvMemberScanPaySuccess.setOnClickListener(null);
        tvMemberScanPaySuccess = null;
    }
}
