/*
 * Finds the name text and check-mark image in a ListSelectedAdapter row and stores them in its
 * ViewHolder; unbind nulls both and throws IllegalStateException if repeated.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class ListSelectedAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListSelectedAdapter.ViewHolder target;

    @UiThread
    public ListSelectedAdapter$ViewHolder_ViewBinding(ListSelectedAdapter.ViewHolder target,
                                                      View source) {
        this.target = target;

        // A missing or mistyped view throws IllegalStateException quoting the field name.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_img_item_popup_selected_name, "field 'mTvName'", TextView.class);
        target.mImgOk = Utils.findRequiredViewAsType(source, R.id.img_item_popup_selected_ok, "field 'mImgOk'", ImageView.class);
    }

    @Override
    public void unbind() {
        ListSelectedAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvName = null;
        target.mImgOk = null;
    }
}
