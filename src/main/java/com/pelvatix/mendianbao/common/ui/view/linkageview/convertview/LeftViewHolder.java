/*
 * Left-list holder that keeps the item view and the child found by the config's root view id.
 */
package com.pelvatix.mendianbao.common.ui.view.linkageview.convertview;

import android.view.View;

import com.pelvatix.mendianbao.common.ui.view.linkageview.contract.ILeftAdapterConfig;

public class LeftViewHolder extends BaseViewHolder {

    private final View mItemView;
    private final View mRootView;

    public LeftViewHolder(View itemView, ILeftAdapterConfig config) {
        super(itemView);
        mItemView = itemView;
        // The config must already return the right id; findViewById gives null when no descendant
        // has it.
        mRootView = itemView.findViewById(config.fetchRootViewId());
    }

    /**
     * 根布局
     *
     * @return 根布局View
     */
    public View getRootView() {
        return mRootView;
    }

    public View getItemView() {
        return mItemView;
    }
}
