/*
 * Looks up the promotion RadioGroup and RecyclerView in the inflated fragment view, assigns them
 * to the fragment's fields, and clears them on `unbind`.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class PromotionFragment_ViewBinding implements Unbinder {
    private PromotionFragment target;

    @UiThread
    public PromotionFragment_ViewBinding(PromotionFragment target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws when the id is missing or the view has another type.
        target.mPromotionType = Utils.findRequiredViewAsType(source, R.id.rg_promotion_type, "field 'mPromotionType'", RadioGroup.class);
        target.mRvPromotion = Utils.findRequiredViewAsType(source, R.id.rl_promotion_content, "field 'mRvPromotion'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionFragment target = this.target;
        // `unbind` can run only once; a second call throws because `target` was already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPromotionType = null;
        target.mRvPromotion = null;
    }
}
