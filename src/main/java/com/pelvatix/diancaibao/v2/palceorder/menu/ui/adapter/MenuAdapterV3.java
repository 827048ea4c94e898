/*
 * Shows the category list in a simpler form: rows come straight from categoryNames, and the only
 * row state is mSelectedPosition, which decides the single checked radio button. setCategoryData
 * replaces the names and redraws everything, and setCategoryDotNum supplies badge counts. A click
 * stores the new selection, tells the listener and redraws all rows.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 左侧的菜品目录
 *
 */
public class MenuAdapterV3 extends RecyclerView.Adapter<MenuAdapterV3.ViewHolder> {
    private List<String> categoryNames = new LinkedList<>();
    private OnItemClickListener mOnItemClickListener;
    private Map<String, Integer> mCategoryDotNum;
    /**
     * setCategoryData does not reset this value, so after a shorter list arrives it can point past
     * the last row, and then no row is checked.
     */
    private int mSelectedPosition = 0;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_lv_02, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        renderData(viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return categoryNames.size();
    }

    private void renderData(ViewHolder holder, int position) {

        String categoryName = categoryNames.get(position);
        // When the count map is null or empty, the badge is hidden.
        if (mCategoryDotNum != null && !mCategoryDotNum.isEmpty()) {
            Integer numCount = mCategoryDotNum.get(categoryName);
            boolean aBoolean = numCount != null && numCount > 0;
            if (aBoolean) {
                holder.mCategoryCount.setVisibility(View.VISIBLE);
                // Counts are shown in full, with no 99+ cap.
                holder.mCategoryCount.setText(String.valueOf(numCount));
            } else {
                holder.mCategoryCount.setVisibility(View.GONE);
            }
        } else {
            holder.mCategoryCount.setVisibility(View.GONE);
        }
        // While row 0 is selected, binding row 0 reports the first category to the click listener,
        // if one is set.
        if(mSelectedPosition == 0 && position == 0 && mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(categoryNames.get(0));
        }
        // One row is checked whenever mSelectedPosition is within range.
        holder.mCategoryName.setChecked(mSelectedPosition == position);
        holder.mCategoryName.setText(categoryName);
        if (position == categoryNames.size() - 1) {
            holder.mVBottom.setVisibility(View.VISIBLE);
        } else {
            holder.mVBottom.setVisibility(View.GONE);
        }


    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setCategoryDotNum(Map<String, Integer> categoryDotNum) {
        mCategoryDotNum = categoryDotNum;
        notifyDataSetChanged();
    }
    /**
     * 分类
     */
    public void setCategoryData(List<String> categoryData) {
        // Replaces the names already held.
        categoryNames.clear();
        categoryNames.addAll(categoryData);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_menu_category_name)
        RadioButton mCategoryName;
        @BindView(R.id.tv_item_menu_category_count)
        TextView mCategoryCount;
        @BindView(R.id.v_menu_bottom)
        View mVBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                // Clicks that arrive while the holder has no adapter position are ignored before
                // the list is read.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (getAdapter().mOnItemClickListener != null) {
                    getAdapter().mOnItemClickListener
                            .onItemClick(categoryNames.get(getAdapterPosition()));
                }
                // The selection moves even without a listener, and the full redraw unchecks the
                // previously selected row.
                mSelectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            });
        }

        private MenuAdapterV3 getAdapter() {
            return MenuAdapterV3.this;
        }
    }

    public interface OnItemClickListener {
        /**
         * @param categoryName 分类名
         *
         */
        void onItemClick(String categoryName);
    }
}
