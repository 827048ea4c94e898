/*
 * Base RecyclerView holder extended by the left and right linkage-list holders; it keeps the item
 * view it was built with.
 */
package com.pelvatix.mendianbao.common.ui.view.linkageview.convertview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final View mItemRootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mItemRootView = itemView;
    }

    public <T extends View> T getView(int viewId) {
        return null;
    }
}
