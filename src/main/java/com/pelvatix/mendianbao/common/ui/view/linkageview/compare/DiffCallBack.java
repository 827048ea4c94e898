/*
 * DiffUtil callback over two lists of BaseItemViewModel items: two entries are the same item when
 * their ids match, and have the same content when their toString results match.
 */
package com.pelvatix.mendianbao.common.ui.view.linkageview.compare;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.pelvatix.mendianbao.common.ui.view.linkageview.model.BaseItemViewModel;

import java.util.List;

/**
 * @Description: DiffUtil Callback
 * @Usage: DiffCallBack<T extends BaseItemViewModel>
 */

public class DiffCallBack<T extends BaseItemViewModel> extends DiffUtil.Callback {

    /**
     * Kept by reference and read on every callback, so the positions DiffUtil passes index
     * straight into these lists.
     */
    private final List<T> mOldDataInfo;
    private final List<T> mNewDataInfo;

    public DiffCallBack(List<T> oldDataInfo, List<T> newDataInfo) {
        mOldDataInfo = oldDataInfo;
        mNewDataInfo = newDataInfo;
    }

    @Override
    public int getOldListSize() {
        return mOldDataInfo.size();
    }

    @Override
    public int getNewListSize() {
        return mNewDataInfo.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = mOldDataInfo.get(oldItemPosition);
        T newItem = mNewDataInfo.get(newItemPosition);
        // TextUtils.equals counts two null ids as equal, so any two items without an id match each
        // other.
        return TextUtils.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = mOldDataInfo.get(oldItemPosition);
        T newItem = mNewDataInfo.get(newItemPosition);
        // DiffUtil calls this only for pairs matched above; a differing toString marks the row for
        // rebinding.
        return TextUtils.equals(oldItem.toString(), newItem.toString());
    }
}
