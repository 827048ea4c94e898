/*
 * Binds the validate-volume fragment's views to its fields and routes clicks from three views (the
 * confirm button, the scan image and the query image) to the fragment's single onViewClicked
 * handler. unbind undoes this by nulling the fields and detaching the listeners. It can run only
 * once: the second call finds target already null and throws.
 */
package com.pelvatix.diancaibao.v2.member.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class ValidateVolumeFragment_ViewBinding implements Unbinder {
    private ValidateVolumeFragment target;

    @UiThread
    public ValidateVolumeFragment_ViewBinding(ValidateVolumeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if the id is missing from the layout, and the
        // description string names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.btn_volume_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_volume_confirm, "field 'mBtnConfirm'", Button.class);
        // The view is kept in its own field so unbind can detach this listener later.
        view7f0900e2 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etVolumeInput = Utils.findRequiredViewAsType(source, R.id.et_volume_input, "field 'etVolumeInput'", EditText.class);
        target.tvVolumeContent = Utils.findRequiredViewAsType(source, R.id.tv_volume_content, "field 'tvVolumeContent'", TextView.class);
        target.llValidateTips = Utils.findRequiredViewAsType(source, R.id.ll_validate_tips, "field 'llValidateTips'", LinearLayout.class);
        // The scan and query images have no field on the target, only a click handler. All three
        // clicks therefore reach the same onViewClicked, which must tell them apart by the view
        // passed in.
        view = Utils.findRequiredView(source, R.id.img_volume_scan, "method 'onViewClicked'");
        view7f090335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_volume_query, "method 'onViewClicked'");
        view7f090332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ValidateVolumeFragment target = this.target;
        // Clearing target before anything else makes a repeated unbind fail loudly instead of
        // running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnConfirm = null;
        target.etVolumeInput = null;
        target.tvVolumeContent = null;
        target.llValidateTips = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener classes.
        view7f0900e2.setOnClickListener(null);
        view7f0900e2 = null;
        view7f090335.setOnClickListener(null);
        view7f090335 = null;
        view7f090332.setOnClickListener(null);
        view7f090332 = null;
    }

    private View view7f0900e2;

    private View view7f090335;

    private View view7f090332;
}
