/*
 * An adapter base whose getItemCount delegates to the abstract renderItemCount, so each subclass
 * reports its size through that method.
 */
package com.pelvatix.mendianbao.common.ui.view.linkageview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.mendianbao.common.ui.view.linkageview.convertview.BaseViewHolder;

public abstract class BaseAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public BaseAdapter() {
    }

    @Override
    public int getItemCount() {
        return renderItemCount();
    }

    abstract public int renderItemCount();
}
