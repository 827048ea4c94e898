/*
 * Backs the left category list. It keeps its own copy of the items, tracks one selected position,
 * and hands layout, binding and click handling to an ILeftAdapterConfig. setData diffs the new
 * list against the old one before copying it in. setSelectedPosition notifies the config and
 * rebinds every row, so the selected flag is redrawn. A click goes first to the listener passed in
 * (in LinkedRecyclerView, the one that scrolls the right grid) and then to the config.
 */
package com.pelvatix.mendianbao.common.ui.view.linkageview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.mendianbao.common.ui.view.linkageview.compare.DiffCallBack;
import com.pelvatix.mendianbao.common.ui.view.linkageview.contract.ILeftAdapterConfig;
import com.pelvatix.mendianbao.common.ui.view.linkageview.convertview.LeftViewHolder;
import com.pelvatix.mendianbao.common.ui.view.linkageview.model.BaseItemViewModel;

import java.util.LinkedList;
import java.util.List;

public class LeftAdapter<T extends BaseItemViewModel> extends BaseAdapter<LeftViewHolder> {


    public interface OnLeftItemClickListener {
        void onItemClick(LeftViewHolder holder, int position);
    }

    private final List<T> mItemData = new LinkedList<>();
    private final ILeftAdapterConfig<T> mConfig;
    private final OnLeftItemClickListener mOnLeftItemClickListener;
    /**
     * Any int is accepted; a value outside the list matches no row when rows are bound.
     */
    private int mSelectedPosition;

    public LeftAdapter(ILeftAdapterConfig<T> config, OnLeftItemClickListener listener) {
        mConfig = config;
        mOnLeftItemClickListener = listener;
    }

    public ILeftAdapterConfig<T> getConfig() {
        return mConfig;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
        getConfig().onItemSelected(mSelectedPosition);
        update();
    }

    public void update() {
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        // The diff must be computed before mItemData is cleared, because the callback is given
        // that same list as the old data. Move detection is turned off.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallBack(mItemData, data), false);
        mItemData.clear();
        mItemData.addAll(data);
        // The config sees the list after it has been replaced and before the updates are
        // dispatched.
        mConfig.renderData(mItemData);
        diffResult.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public LeftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final Context context = parent.getContext();
        // The config's context is refreshed from the parent each time a holder is created.
        mConfig.setContext(context);
        final View view = LayoutInflater.from(context).inflate(mConfig.fetchLayoutId(), parent, false);
        return new LeftViewHolder(view, mConfig);
    }

    @Override
    public void onBindViewHolder(@NonNull LeftViewHolder leftViewHolder, int position) {
        final int adapterPosition = leftViewHolder.getAdapterPosition();
        // adapterPosition is read at bind time; the click handler below reads the position again
        // when clicked.
        mConfig.onBindViewHolder(leftViewHolder, position, mItemData.get(adapterPosition), position == mSelectedPosition);
        leftViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int clickedPosition = leftViewHolder.getAdapterPosition();
                // Returning on NO_POSITION skips clicks on rows that are being removed or are not
                // yet laid out.
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mOnLeftItemClickListener != null) {
                    // The listener runs before the config's own click handling.
                    mOnLeftItemClickListener.onItemClick(leftViewHolder, clickedPosition);
                }
                mConfig.onItemClick(leftViewHolder, v, clickedPosition);
            }
        });
    }

    @Override
    public int renderItemCount() {
        return mItemData.size();
    }

}
