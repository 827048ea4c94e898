/*
 * Backs the right list, which mixes title rows and item rows. Each data item's type picks a view
 * type, and the view type picks both the layout to inflate and the config method that binds the
 * row. Titles become LINEAR rows built from the group layout; items become GRID cells built from
 * the item layout. The class extends BaseAdapter without a type argument, so holders are plain
 * RecyclerView.ViewHolder and are cast by view type when bound.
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
import com.pelvatix.mendianbao.common.ui.view.linkageview.contract.IRightAdapterConfig;
import com.pelvatix.mendianbao.common.ui.view.linkageview.convertview.RightGridViewHolder;
import com.pelvatix.mendianbao.common.ui.view.linkageview.convertview.RightLinearViewHolder;
import com.pelvatix.mendianbao.common.ui.view.linkageview.model.BaseItemViewModel;

import java.util.LinkedList;
import java.util.List;

public class RightAdapter<T extends BaseItemViewModel> extends BaseAdapter {

    private static final String LOG_TAG = RightAdapter.class.getSimpleName();

    /**
     * 类型 目录类型和项的类型
     */
    public static class ItemType {

        //线性布局 分类目录
        public static final int LINEAR = 0;
        //网格布局 具体项内容
        public static final int GRID = 1;
    }

    private final List<T> mItemData = new LinkedList<>();
    private final IRightAdapterConfig<T> mConfig;

    public RightAdapter(IRightAdapterConfig<T> config) {
        mConfig = config;
    }

    public IRightAdapterConfig<T> getConfig() {
        return mConfig;
    }

    /**
     * Returns the live list, not a copy; LinkedRecyclerView reads it on each scroll to find title
     * rows.
     */
    public List<T> getItemData() {
        return mItemData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final Context context = parent.getContext();
        if (viewType == ItemType.LINEAR) {
            final View view = LayoutInflater.from(context).inflate(mConfig.fetchGroupLayoutId(), parent, false);
            return new RightLinearViewHolder(view);
        } else {
            final View view = LayoutInflater.from(context).inflate(mConfig.fetchLayoutId(), parent, false);
            return new RightGridViewHolder(view);
        }
    }

    public void setData(List<T> data) {

        // The old list is diffed before it is cleared, with move detection on by default.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallBack(mItemData, data));
        mItemData.clear();
        mItemData.addAll(data);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final T item = mItemData.get(position);
        // The casts match onCreateViewHolder, because both methods switch on the same
        // getItemViewType value.
        switch (getItemViewType(position)) {
            case ItemType.LINEAR: {
                final RightLinearViewHolder holder = (RightLinearViewHolder) viewHolder;
                mConfig.onBindLinearViewHolder(item, holder, position);
                break;
            }
            case ItemType.GRID: {
                final RightGridViewHolder holder = (RightGridViewHolder) viewHolder;
                mConfig.onBindGridViewHolder(item, holder, position);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 数据类型0为具体项，1为分类目录
        switch (mItemData.get(position).getItemType()) {
            case BaseItemViewModel.ItemType.ITEM_TYPE_ITEM:
                return ItemType.GRID;
            case BaseItemViewModel.ItemType.ITEM_TYPE_TITLE:
                return ItemType.LINEAR;
            default:
                break;
        }
        // Any other item type reaches the base implementation, which returns 0. Such an item is
        // treated as LINEAR: it is inflated with the group layout, bound as a title, and spans a
        // full row in LinkedRecyclerView.
        return super.getItemViewType(position);
    }

    @Override
    public int renderItemCount() {
        return mItemData.size();
    }

}
