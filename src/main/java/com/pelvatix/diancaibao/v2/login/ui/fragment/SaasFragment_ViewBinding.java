/*
 * Wires SaasFragment to its layout. It looks up six views, stores each on the fragment and
 * attaches click listeners to four clickable views; these listeners forward to onClick or debug.
 * It keeps its own reference to each clickable view so that unbind can detach the listeners as
 * well as null the fragment's fields.
 */
package com.pelvatix.diancaibao.v2.login.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.login.ui.widget.UrAgreementTextView;

public class SaasFragment_ViewBinding implements Unbinder {
    private SaasFragment target;

    /**
     * These four fields are used only here and in unbind, to hold the clicked views until their
     * listeners are cleared.
     */
    private View view2131296405;
    private View view2131298173;
    private View view2131298174;
    private View view2131298164;

    @UiThread
    public SaasFragment_ViewBinding(SaasFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain each of these views.
        target.mTvIp = Utils.findRequiredViewAsType(source, R.id.tv_saas_ip, "field 'mTvIp'", EditText.class);
        target.mTvPort = Utils.findRequiredViewAsType(source, R.id.tv_saas_port, "field 'mTvPort'", EditText.class);
        View view;
        // A view that needs both a field and a click listener is found once as a plain View and
        // then cast for the field, so the listener goes on the same instance.
        view = Utils.findRequiredView(source, R.id.btn_select_confirm, "field 'mBtnRegister' and method 'onClick'");
        target.mBtnRegister = Utils.castView(view, R.id.btn_select_confirm, "field 'mBtnRegister'", Button.class);
        view2131296405 = view;
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable has
        // run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_service_protocol, "field 'mTvProtocol'", UrAgreementTextView.class);
        // The debug view forwards to debug() rather than onClick, matching its own @OnClick.
        view = Utils.findRequiredView(source, R.id.tv_select_debug, "field 'debug' and method 'debug'");
        target.debug = Utils.castView(view, R.id.tv_select_debug, "field 'debug'", TextView.class);
        view2131298173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.debug();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_discovery, "field 'discovery' and method 'onClick'");
        target.discovery = Utils.castView(view, R.id.tv_select_discovery, "field 'discovery'", TextView.class);
        view2131298174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view has no field on the fragment, only a listener, so it is looked up without a
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_saas_to_login, "method 'onClick'");
        view2131298164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fragment's fields first, then detaches and drops the listeners; a repeated call
     * throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SaasFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvIp = null;
        target.mTvPort = null;
        target.mBtnRegister = null;
        target.mTvProtocol = null;
        target.debug = null;
        target.discovery = null;

        // The listeners capture target, so detaching them stops the views from keeping the
        // fragment reachable.
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131298173.setOnClickListener(null);
        view2131298173 = null;
        view2131298174.setOnClickListener(null);
        view2131298174 = null;
        view2131298164.setOnClickListener(null);
        view2131298164 = null;
    }
}
