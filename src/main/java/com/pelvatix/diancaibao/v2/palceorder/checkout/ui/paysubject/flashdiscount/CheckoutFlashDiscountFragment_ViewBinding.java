/*
 * Connects the flash-discount fragment's view fields to the inflated layout and sends clicks on
 * the query, scan and back views to `onViewClicked`. References to those three clickable views are
 * kept so `unbind` can clear their listeners along with the fragment's fields.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount;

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

public class CheckoutFlashDiscountFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by `unbind`. A null value marks the bindings as already released.
     */
    private CheckoutFlashDiscountFragment target;

    /**
     * Holds the `btn_query` view so `unbind` can remove its click listener.
     */
    private View view7f090090;

    /**
     * Holds the header back button so `unbind` can remove its click listener.
     */
    private View view7f090326;

    /**
     * Holds the `btn_scan` view so `unbind` can remove its click listener.
     */
    private View view7f09037d;

    @UiThread
    public CheckoutFlashDiscountFragment_ViewBinding(final CheckoutFlashDiscountFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
        target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onViewClicked'");
        target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", ImageView.class);
        view7f09037d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVoucher = Utils.findRequiredViewAsType(source, R.id.et_voucher, "field 'etVoucher'", EditText.class);
        target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", RelativeLayout.class);
        target.tvBillAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount_title, "field 'tvBillAmountTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.mdbui_tv_partial_dialog_header_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mdbui_btn_partial_dialog_header_negative, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.mdbui_btn_partial_dialog_header_negative, "field 'btnLeft'", Button.class);
        view7f090326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.mdbui_btn_partial_dialog_header_positive, "field 'btnRight'", Button.class);
    }

    /**
     * Calling this a second time throws, because `target` is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CheckoutFlashDiscountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnQuery = null;
        target.btnScan = null;
        target.etVoucher = null;
        target.tvBillAmount = null;
        target.mainContainer = null;
        target.tvBillAmountTitle = null;
        target.tvTitle = null;
        target.btnLeft = null;
        target.btnRight = null;

        // Removing the listeners stops the views from keeping the fragment reachable after its
        // view is gone.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f09037d.setOnClickListener(null);
        view7f09037d = null;
        view7f090326.setOnClickListener(null);
        view7f090326 = null;
    }
}
