/*
 * Connects CustomVoucherFragment to its inflated layout. The constructor looks up each required
 * view by id and casts it into the matching fragment field. It also attaches debounced click
 * handlers to the back and confirm buttons, and both handlers forward to onViewClicked. The two
 * clickable views are kept so unbind can detach their listeners. unbind may run only once, and it
 * clears every view reference the constructor set.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.voucher;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;

public class CustomVoucherFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CustomVoucherFragment target;

    /**
     * The back button view, held only so unbind can remove its click listener.
     */
    private View view2131296405;

    /**
     * The confirm button view, held for the same reason. It has no matching field on the fragment.
     */
    private View view2131296359;

    @UiThread
    public CustomVoucherFragment_ViewBinding(CustomVoucherFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the id is absent, so binding
        // fails outright on a layout without btn_left.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
        view2131296405 = view;
        // The debouncing listener keeps rapid repeated clicks from reaching onViewClicked more
        // than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
        // This title id comes from the core module's resources rather than this app's R.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.pelvatix.mendianbao.mdbcore.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mTvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tv_custom_voucher_amount, "field 'mTvVoucherPrice'", TextView.class);
        target.mCcvCount = Utils.findRequiredViewAsType(source, R.id.ccv_custom_voucher_count, "field 'mCcvCount'", CustomCarCounterView.class);
        target.mTvVoucherPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_custom_voucher_real_amount, "field 'mTvVoucherPayPrice'", TextView.class);
        target.mTvVoucherName = Utils.findRequiredViewAsType(source, R.id.tv_custom_voucher_deduction_amount, "field 'mTvVoucherName'", TextView.class);
        target.mTvUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_custom_voucher_unpaid_amount, "field 'mTvUnpaidAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_custom_voucher_confirm, "method 'onViewClicked'");
        view2131296359 = view;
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
        CustomVoucherFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.btnRight = null;
        target.tvTitle = null;
        target.mTvVoucherPrice = null;
        target.mCcvCount = null;
        target.mTvVoucherPayPrice = null;
        target.mTvVoucherName = null;
        target.mTvUnpaidAmount = null;

        // Removing the listeners drops the anonymous handlers' reference to the fragment.
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
    }
}
