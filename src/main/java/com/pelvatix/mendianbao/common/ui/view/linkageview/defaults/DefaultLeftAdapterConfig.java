/*
 * Left-list config in which every method does nothing: both ids return 0 and every callback is
 * empty, so a subclass can override only what it needs.
 */
package com.pelvatix.mendianbao.common.ui.view.linkageview.defaults;

import android.content.Context;
import android.view.View;

import com.pelvatix.mendianbao.common.ui.view.linkageview.contract.ILeftAdapterConfig;
import com.pelvatix.mendianbao.common.ui.view.linkageview.convertview.LeftViewHolder;
import com.pelvatix.mendianbao.common.ui.view.linkageview.model.BaseItemViewModel;

import java.util.List;

public class DefaultLeftAdapterConfig<T extends BaseItemViewModel> implements ILeftAdapterConfig<T> {

    @Override
    public void renderData(List<T> dataInfo) {
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void setContext(Context context) {
    }

    @Override
    public int fetchLayoutId() {
        return 0;
    }

    @Override
    public int fetchRootViewId() {
        return 0;
    }

    /**
     * Declaring the item as BaseItemViewModel, the erasure of T, still overrides the generic
     * interface method.
     */
    @Override
    public void onBindViewHolder(LeftViewHolder holder, int position, BaseItemViewModel item, boolean isSelected) {
    }

    @Override
    public void onItemClick(LeftViewHolder holder, View rootView, int position) {
    }
}
