/*
 * Connects CouponDetailDialog's view fields to the views in its layout by id, and routes clicks
 * from five of those views into the dialog's onViewClicked. The constructor must run after the
 * dialog's content view is set, since it searches the window's decor view. unbind reverses every
 * assignment and detaches every click listener it attached, and it may run only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;

/**
 * Keeps the dialog and each clickable view, so that unbind can later clear fields and listeners.
 */
public class CouponDetailDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared; a second unbind then throws.
     */
    private CouponDetailDialog target;

    /**
     * These five fields hold the views that received click listeners; unbind uses them to detach
     * those listeners.
     */
    private View view7f090406;
    private View view7f0900af;
    private View view7f0900b7;
    private View view7f0906bc;
    private View view7f0900e3;

    @UiThread
    public CouponDetailDialog_ViewBinding(CouponDetailDialog target) {
        // Uses the dialog window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDetailDialog_ViewBinding(CouponDetailDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mdbui_tv_partial_dialog_header_title, "field 'mTvTitle'", TextView.class);
        // The description string names both the field and the click method, so a missing view
        // produces a message pointing at both.
        view = Utils.findRequiredView(source, R.id.mdbui_btn_partial_dialog_header_negative, "field 'mBtnLeft' and method 'onViewClicked'");
        target.mBtnLeft = Utils.castView(view, R.id.mdbui_btn_partial_dialog_header_negative, "field 'mBtnLeft'", Button.class);
        view7f090406 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding; onViewClicked's
        // own fast-double-click check adds a second filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The positive header button is bound as a field only, with no click listener.
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.mdbui_btn_partial_dialog_header_positive, "field 'mBtnRight'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
        target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
        view7f0900af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onViewClicked'");
        target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", ImageView.class);
        view7f0900b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etVoucher = Utils.findRequiredViewAsType(source, R.id.et_voucher, "field 'etVoucher'", EditText.class);
        target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'tvChecked'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        // The bill amount text is clickable and forwards to onViewClicked like the buttons.
        view = Utils.findRequiredView(source, R.id.tv_bill_amount, "field 'tvBillAmount' and method 'onViewClicked'");
        target.tvBillAmount = Utils.castView(view, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
        view7f0906bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
        target.tvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_voucher_confirm, "field 'btnVoucherConfirm' and method 'onViewClicked'");
        target.btnVoucherConfirm = Utils.castView(view, R.id.btn_voucher_confirm, "field 'btnVoucherConfirm'", Button.class);
        view7f0900e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The quantity counter is bound by its concrete CustomCarCounterView type, because the
        // dialog calls its range and listener methods directly.
        target.mNpvNumber = Utils.findRequiredViewAsType(source, R.id.npv_coupon_number, "field 'mNpvNumber'", CustomCarCounterView.class);
        target.relVoucherDetail = Utils.findRequiredViewAsType(source, R.id.rel_voucher_detail, "field 'relVoucherDetail'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponDetailDialog target = this.target;
        // Reading target into a local and nulling the field first makes any repeated unbind fail
        // here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the dialog from holding references to views from its old
        // layout.
        target.mTvTitle = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.btnQuery = null;
        target.btnScan = null;
        target.etVoucher = null;
        target.tvChecked = null;
        target.tvDiscount = null;
        target.tvBillAmount = null;
        target.tvCouponName = null;
        target.tvCouponPrice = null;
        target.tvCouponDetail = null;
        target.btnVoucherConfirm = null;
        target.mNpvNumber = null;
        target.relVoucherDetail = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call back into the dialog.
        view7f090406.setOnClickListener(null);
        view7f090406 = null;
        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f0906bc.setOnClickListener(null);
        view7f0906bc = null;
        view7f0900e3.setOnClickListener(null);
        view7f0900e3 = null;
    }
}
