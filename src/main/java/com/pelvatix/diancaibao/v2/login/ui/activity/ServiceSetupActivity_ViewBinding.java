/*
 * Binds ServiceSetupActivity's mTvName to its view and clears the reference again on unbind.
 */
package com.pelvatix.diancaibao.v2.login.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class ServiceSetupActivity_ViewBinding implements Unbinder {
    private ServiceSetupActivity target;

    @UiThread
    public ServiceSetupActivity_ViewBinding(ServiceSetupActivity target) {
        // The decor view is the search root, so setContentView must already have run or the
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceSetupActivity_ViewBinding(ServiceSetupActivity target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_service_setup_shop_name, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceSetupActivity target = this.target;
        // A second unbind throws instead of passing silently, because target was nulled by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
    }
}
