/*
 * Connects MoreActivity's seven annotated view fields to the views found under a given root, and
 * sends debounced clicks on four of them to onViewClicked. The constructor must run after the
 * activity's layout is in place. unbind clears both the fields and the listeners, and it can run
 * only once per instance.
 */
package com.pelvatix.diancaibao.v2.more;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class MoreActivity_ViewBinding implements Unbinder {
    private MoreActivity target;

    /**
     * Clickable views are also held here, not only in target fields, so unbind can still remove
     * their listeners after it has cleared the target fields.
     */
    private View imgMoreBackView;
    private View tvMoreUpdateView;
    private View tvMoreLogoutView;
    private View tvMoreSettingView;

    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreActivity_ViewBinding(final MoreActivity target, View source) {
        this.target = target;

        // Each clickable view is looked up once and then used for both the field and the listener.
        // findRequiredView throws IllegalStateException if the id is absent under source, and
        // castView throws if the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.img_more_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.img_more_back, "field 'mImgBack'", ImageView.class);
        imgMoreBackView = view;
        // Butter Knife's debouncing listener ignores further clicks, on this or any other
        // debounced view, until a runnable posted to the clicked view re-enables clicks. The same
        // anonymous listener shape repeats for the other three controls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_more_update, "field 'mTvUpdate' and method 'onViewClicked'");
        target.mTvUpdate = Utils.castView(view, R.id.tv_more_update, "field 'mTvUpdate'", TextView.class);
        tvMoreUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_more_logout, "field 'mTvLogout' and method 'onViewClicked'");
        target.mTvLogout = Utils.castView(view, R.id.tv_more_logout, "field 'mTvLogout'", TextView.class);
        tvMoreLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_more_setting, "field 'mTvSetting' and method 'onViewClicked'");
        target.mTvSetting = Utils.castView(view, R.id.tv_more_setting, "field 'mTvSetting'", TextView.class);
        tvMoreSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These three fields are not clickable, so they are only looked up and type-checked, and
        // unbind has no listener to remove for them.
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_more_version, "field 'mTvVersion'", TextView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_more_content, "field 'mRvContent'", RecyclerView.class);
        target.mImgState = Utils.findRequiredViewAsType(source, R.id.img_more_connect_state, "field 'mImgState'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MoreActivity target = this.target;
        // Clearing this.target before anything else makes a second call fail fast with this
        // exception, rather than touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBack = null;
        target.mTvUpdate = null;
        target.mTvLogout = null;
        target.mTvSetting = null;
        target.mTvVersion = null;
        target.mRvContent = null;
        target.mImgState = null;

        imgMoreBackView.setOnClickListener(null);
        imgMoreBackView = null;
        tvMoreUpdateView.setOnClickListener(null);
        tvMoreUpdateView = null;
        tvMoreLogoutView.setOnClickListener(null);
        tvMoreLogoutView = null;
        tvMoreSettingView.setOnClickListener(null);
        tvMoreSettingView = null;
    }
}
