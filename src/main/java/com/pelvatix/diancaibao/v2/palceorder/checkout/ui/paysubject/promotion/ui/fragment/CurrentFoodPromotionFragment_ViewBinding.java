/*
 * Connects CurrentFoodPromotionFragment to its layout. The constructor looks up recycleFood and
 * the backIv view, failing if either is absent, and routes backIv clicks through a debouncing
 * listener to onClick. unbind undoes this once, and a second call throws.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class CurrentFoodPromotionFragment_ViewBinding implements Unbinder {
    private CurrentFoodPromotionFragment target;

    private View view7f090032;

    @UiThread
    public CurrentFoodPromotionFragment_ViewBinding(final CurrentFoodPromotionFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a RecyclerView.
        target.recycleFood = Utils.findRequiredViewAsType(source, R.id.recycleFood, "field 'recycleFood'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
        // Kept so that unbind can remove its click listener.
        view7f090032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrentFoodPromotionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleFood = null;

        view7f090032.setOnClickListener(null);
        view7f090032 = null;
    }
}
