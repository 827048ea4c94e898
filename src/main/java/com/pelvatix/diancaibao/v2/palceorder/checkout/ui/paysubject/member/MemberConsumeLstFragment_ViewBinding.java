/*
 * Binds MemberConsumeLstFragment's list and title views, and routes clicks on its confirm and back
 * views to the fragment's onClick(View). The two click views are kept in fields here only so that
 * unbind() can remove their listeners. unbind() nulls the fragment's fields and throws if it is
 * called twice.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MemberConsumeLstFragment_ViewBinding implements Unbinder {
    private MemberConsumeLstFragment target;

    /**
     * These two fields exist only so unbind() can reach the confirm and back views to remove their
     * listeners.
     */
    private View view7f090468;
    private View view7f0902c7;

    /**
     * Each required lookup throws IllegalStateException if the id is missing from source or the
     * view has a different class.
     */
    @UiThread
    public MemberConsumeLstFragment_ViewBinding(MemberConsumeLstFragment target, View source) {
        this.target = target;

        View view;
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_member_multiple_multiple_card_type, "field 'mRvContent'", RecyclerView.class);
        target.tv_member_title = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tv_member_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qmb_member_multiple_card_type_confirm, "method 'onClick'");
        view7f090468 = view;
        // The listener captures the target parameter, so it keeps the fragment reachable until
        // unbind() removes it from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_member_multiple_back, "method 'onClick'");
        view7f0902c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberConsumeLstFragment target = this.target;
        // A second call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
        target.tv_member_title = null;

        // Detaching the listeners frees the fragment they captured. Clearing target alone would
        // not.
        view7f090468.setOnClickListener(null);
        view7f090468 = null;
        view7f0902c7.setOnClickListener(null);
        view7f0902c7 = null;
    }
}
