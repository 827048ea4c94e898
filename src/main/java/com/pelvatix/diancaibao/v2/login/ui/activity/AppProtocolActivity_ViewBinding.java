/*
 * Fills AppProtocolActivity's title text and web view fields from the layout, and sends debounced
 * clicks on the back control to the activity's onClick, using Butter Knife. unbind undoes both,
 * and it may run only once per instance.
 */
package com.pelvatix.diancaibao.v2.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

/**
 * 软件协议页面
 */
public class AppProtocolActivity_ViewBinding implements Unbinder{

    private AppProtocolActivity target;
    private View imgProtocolBackView;

    @UiThread
    public AppProtocolActivity_ViewBinding(AppProtocolActivity target) {
        // Searches the whole window decor view, so the activity's content view must already be
        // set, or the required lookups below throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppProtocolActivity_ViewBinding(final AppProtocolActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.img_protocol_title, "field 'mTvTitle'", TextView.class);
        target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);

        // The back view is needed only for its listener, so it is kept in this class rather than
        // in a target field, which lets unbind detach the listener later.
        View view = Utils.findRequiredView(source, R.id.img_protocol_back, "method 'onClick'");
        imgProtocolBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AppProtocolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.webContent = null;
        imgProtocolBackView.setOnClickListener(null);
        imgProtocolBackView = null;

    }
}
