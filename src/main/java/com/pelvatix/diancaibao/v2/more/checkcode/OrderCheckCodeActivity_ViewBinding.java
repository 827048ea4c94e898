/*
 * Connects OrderCheckCodeActivity's annotated fields and click method to views found in a layout,
 * and undoes this in unbind. The constructor fills the activity's two fields and attaches
 * debounced click listeners to three views. It keeps those three views so that unbind can clear
 * their listeners. Unbind may run only once per binding.
 */
package com.pelvatix.diancaibao.v2.more.checkcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class OrderCheckCodeActivity_ViewBinding implements Unbinder {
    private OrderCheckCodeActivity target;

    private View view2131298033;
    private View view2131296889;
    private View view2131298034;

    @UiThread
    public OrderCheckCodeActivity_ViewBinding(OrderCheckCodeActivity target) {
        // Binding against the decor view lets the lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCheckCodeActivity_ViewBinding(final OrderCheckCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mIvCheckCode = Utils.findRequiredViewAsType(source, R.id.iv_check_code, "field 'mIvCheckCode'", ImageView.class);
        // The check-code text view is looked up once and used twice, both as the mTvCheckCode
        // field and as a click source; the description names both uses in case the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'mTvCheckCode' and method 'onViewClicked'");
        target.mTvCheckCode = Utils.castView(view, R.id.tv_check_code, "field 'mTvCheckCode'", TextView.class);
        view2131298033 = view;
        // DebouncingOnClickListener routes each click to onViewClicked, and the activity decides
        // what to do by switching on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_check_code_back, "method 'onViewClicked'");
        view2131296889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_code_refresh, "method 'onViewClicked'");
        view2131298034 = view;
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
        OrderCheckCodeActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCheckCode = null;
        target.mTvCheckCode = null;

        // The listeners are cleared before the stored views are dropped; each anonymous listener
        // holds the activity, so this releases the reference it would otherwise keep.
        view2131298033.setOnClickListener(null);
        view2131298033 = null;
        view2131296889.setOnClickListener(null);
        view2131296889 = null;
        view2131298034.setOnClickListener(null);
        view2131298034 = null;
    }
}
