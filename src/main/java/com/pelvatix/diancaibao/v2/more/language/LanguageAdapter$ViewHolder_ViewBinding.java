/*
 * Puts the row's language text view into the ViewHolder's mTvName, and clears it again on unbind,
 * which may run only once.
 */
package com.pelvatix.diancaibao.v2.more.language;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LanguageAdapter.ViewHolder target;

    @UiThread
    public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Throws if the row layout has no tv_item_language view or if that view is not a TextView.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_language, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
        LanguageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
    }
}
