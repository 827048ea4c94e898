/*
 * Butter Knife binding for a bottom-menu row holder. It looks up the icon ImageView and the name
 * TextView by id, fails if either is missing, and assigns both into the holder. unbind clears the
 * fields and throws if it is called a second time.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class SingleBottomMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SingleBottomMenuAdapter.ViewHolder target;

    @UiThread
    public SingleBottomMenuAdapter$ViewHolder_ViewBinding(SingleBottomMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImgIcon =
                Utils.findRequiredViewAsType(source, R.id.img_sheet_menu_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvName =
                Utils.findRequiredViewAsType(source, R.id.tv_sheet_menu_name, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
        SingleBottomMenuAdapter.ViewHolder target = this.target;
        // Clearing target first makes any repeat unbind end here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIcon = null;
        target.mTvName = null;
    }
}
