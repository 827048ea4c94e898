/*
 * Binds the name and price TextViews of a RecvOrderDetailAdapter row into its ViewHolder and nulls
 * them on unbind; a second unbind throws IllegalStateException.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class RecvOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecvOrderDetailAdapter.ViewHolder target;

    @UiThread
    public RecvOrderDetailAdapter$ViewHolder_ViewBinding(RecvOrderDetailAdapter.ViewHolder target,
                                                         View source) {
        this.target = target;

        // Throws when the row layout lacks the id or holds another view type there, with the
        // quoted field in the message.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_detail_name, "field 'mTvName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_recv_order_detail_price, "field 'mTvPrice'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecvOrderDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvName = null;
        target.mTvPrice = null;
    }
}
