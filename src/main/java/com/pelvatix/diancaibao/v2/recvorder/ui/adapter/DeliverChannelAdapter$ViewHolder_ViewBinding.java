/*
 * Fills the one text field of DeliverChannelAdapter.ViewHolder from a row view and clears it on
 * unbind, which throws IllegalStateException if called a second time.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class DeliverChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DeliverChannelAdapter.ViewHolder target;

    @UiThread
    public DeliverChannelAdapter$ViewHolder_ViewBinding(DeliverChannelAdapter.ViewHolder target,
                                                        View source) {
        this.target = target;

        // Throws IllegalStateException if the row layout lacks this id or holds something other
        // than a TextView there.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_deliver_channel, "field 'mTvContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DeliverChannelAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvContent = null;
    }
}
