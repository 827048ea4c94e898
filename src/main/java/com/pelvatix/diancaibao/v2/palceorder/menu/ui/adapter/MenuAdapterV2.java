/*
 * Drives the left-hand category list, wrapping each category name in a MenuItemStatusModel whose
 * check flag and background state decide how its row is drawn. The models are held twice: in
 * categoryWrapperDatas, keyed by row index, which is the copy modifyItemStatus edits, and in
 * wrapperData, the list that rows are bound from; after setCategoryData both hold the same
 * objects. setCategoryData rebuilds the models, applies the current selection, diffs them against
 * the previous rows and dispatches the changes. A row click or updatePosition moves
 * mSelectedPosition, restyles the rows around it and redraws the whole list, while badge counts
 * come from a separate name-to-count map set through setCategoryDotNum.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 左侧的菜品目录
 *
 */
public class MenuAdapterV2 extends RecyclerView.Adapter<MenuAdapterV2.ViewHolder> {
    private static final String TAG = MenuAdapterV2.class.getSimpleName();
    /**
     * Holds the names last passed to setCategoryData; getCategories hands out this live list
     * itself.
     */
    private final List<String> categoryNames = new LinkedList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * May be null, in which case renderData hides every badge.
     */
    private Map<String, Integer> mCategoryDotNum;
    /**
     * Index of the selected row; it starts at 0 and survives setCategoryData unless the number of
     * categories changes.
     */
    private int mSelectedPosition = 0;

    /**
     * Keys are row indexes 0..n-1 inserted in order, so values() yields the models in row order,
     * and modifyItemStatus finds the neighbors of a row at index-1 and index+1.
     */
    private final LinkedHashMap<Integer, MenuItemStatusModel> categoryWrapperDatas = new LinkedHashMap<>();
    /**
     * Rows as currently shown; getItemCount and renderData read only this list.
     */
    private final List<MenuItemStatusModel> wrapperData = new ArrayList<>();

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

    public List<String> getCategories() {
        return this.categoryNames;
    }

    private OnItemSelectChangeListener onItemSelectChangeListener;

    public void setOnItemSelectChangeListener(OnItemSelectChangeListener onItemSelectChangeListener) {
        this.onItemSelectChangeListener = onItemSelectChangeListener;
    }

    /**
     * Selects position, recomputes every model's status around it and redraws all rows; there is
     * no range check, so with an index outside the keys no row ends up checked.
     */
    public void updatePosition(int position) {
        mSelectedPosition = position;
        modifyItemStatus(mSelectedPosition);
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }
    @Override
    public int getItemCount() {
        return wrapperData.size();
    }

    private void renderData(ViewHolder holder, int position) {
        final MenuItemStatusModel menuItemStatusModel = wrapperData.get(position);
        String categoryName = menuItemStatusModel.getCategoryName();
        // The badge shows only when the map has a positive count for this name, and counts above
        // 99 show as "99+", so 150 gives "99+" and 7 gives "7".
        if (mCategoryDotNum != null && !mCategoryDotNum.isEmpty()) {
            Integer numCount = mCategoryDotNum.get(categoryName);
            boolean aBoolean = numCount != null && numCount > 0;
            String dotValue;
            if (aBoolean) {
                dotValue = String.valueOf(numCount > 99 ? "99+" : numCount);
                holder.mCategoryCount.setVisibility(View.VISIBLE);
                holder.mCategoryCount.setText(dotValue);
            } else {
                holder.mCategoryCount.setVisibility(View.GONE);
            }
        } else {
            holder.mCategoryCount.setVisibility(View.GONE);
        }
        holder.mCategoryName.setChecked(menuItemStatusModel.isCheckStatus());
        // The check mark view follows the radio button state that was just set from the model.
        holder.checkbox.setVisibility(holder.mCategoryName.isChecked() ? View.VISIBLE : View.GONE);
        holder.mCategoryName.setText(categoryName);

        // The row just above the selection (UNCHECK_DOWN) gets a rounded bottom-right corner and
        // the row just below it (UNCHECK_UP) a rounded top-right one, so the two wrap around the
        // checked row; the checked row and all other rows share the plain selector.
        switch (menuItemStatusModel.getBgStatus()) {
            case MenuItemStatusModel.BG_STATUS_CHECK:// check
            case MenuItemStatusModel.BG_STATUS_UNCHECK: {// uncheck
                holder.mCategoryName.setBackgroundResource(R.drawable.selector_bg_menu_radio);
                break;
            }
            case MenuItemStatusModel.BG_STATUS_UNCHECK_DOWN://上
                holder.mCategoryName.setBackgroundResource(R.drawable.layer_bg_menu_radio_unselected_right_bottom_radius);
                break;
            case MenuItemStatusModel.BG_STATUS_UNCHECK_UP://下
                holder.mCategoryName.setBackgroundResource(R.drawable.layer_bg_menu_radio_unselected_right_top_radius);
                break;
        }

        // The top cap is visible only on row 0, and its drawable depends on whether row 0 is the
        // selected row.
        if (mSelectedPosition == 0) {
            holder.viewTopRadius.setBackground(ContextCompat.getDrawable(holder.viewTopRadius.getContext(), R.drawable.layer_bg_menu_selected_0));
        } else {
            holder.viewTopRadius.setBackground(ContextCompat.getDrawable(holder.viewTopRadius.getContext(), R.drawable.bg_menu_round));
        }
        //bg top
        holder.viewTopRadius.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // mVBottom marks only the last row. The bottom cap shows on the last row only while that
        // row is selected: with 5 rows, selecting index 4 shows it on row 4.
        if (position == wrapperData.size() - 1) {
            holder.mVBottom.setVisibility(View.VISIBLE);
        } else {
            holder.mVBottom.setVisibility(View.GONE);
        }
        //最后一个选中
        if (mSelectedPosition == wrapperData.size() - 1 && (position == wrapperData.size() - 1)) {
            holder.viewBottomRadius.setVisibility(View.VISIBLE);
        } else {
            holder.viewBottomRadius.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Replaces the count map and rebinds all rows; passing null or an empty map hides every badge.
     */
    public void setCategoryDotNum(Map<String, Integer> categoryDotNum) {
        mCategoryDotNum = categoryDotNum;
        notifyDataSetChanged();
    }

    /**
     * Tells DiffUtil how old rows map to new ones. Rows match by category name, and a matched row
     * is rebound when its toString differs; that text holds the check flag, the background state
     * and the name.
     */
    private final class DiffCompareCallBack extends DiffUtil.Callback {
        private final List<MenuItemStatusModel> newData;
        private final List<MenuItemStatusModel> oldData;

        private DiffCompareCallBack(List<MenuItemStatusModel> newData, List<MenuItemStatusModel> oldData) {
            this.newData = newData;
            this.oldData = oldData;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty.
            return this.oldData == null ? 0 : this.oldData.size();
        }

        @Override
        public int getNewListSize() {
            return this.newData == null ? 0 : this.newData.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final MenuItemStatusModel oldItem = oldData.get(oldItemPosition);
            final MenuItemStatusModel mewItem = newData.get(newItemPosition);
            // Names act as identity, so two categories with the same name look like one item to
            // the diff.
            return TextUtils.equals(oldItem.getCategoryName(), mewItem.getCategoryName());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final MenuItemStatusModel oldItem = oldData.get(oldItemPosition);
            final MenuItemStatusModel mewItem = newData.get(newItemPosition);
            return TextUtils.equals(oldItem.toString(), mewItem.toString());
        }
    }

    /**
     * 分类
     */
    public void setCategoryData(List<String> categoryData) {
        // Clearing first keeps indexes from a longer previous list from lingering in the map.
        categoryWrapperDatas.clear();
        final int size = categoryData.size();
        for (int index = 0; index < size; index++) {
            final String model = categoryData.get(index);
            MenuItemStatusModel itemStatusModel = new MenuItemStatusModel();
            itemStatusModel.setCategoryName(model);
            itemStatusModel.setBgStatus(MenuItemStatusModel.BG_STATUS_UNCHECK);
            itemStatusModel.setCheckStatus(false);
            categoryWrapperDatas.put(index, itemStatusModel);
        }
        // Styles the new models for the selection carried over from the previous data.
        modifyItemStatus(mSelectedPosition);

        //region diff
        final List<MenuItemStatusModel> newData = new ArrayList<>(categoryWrapperDatas.values());
        // newData, built just above, holds the same model objects as the map, so the restyling
        // done by updatePosition below also shows in newData. A change in the number of categories
        // counts as a new menu: the selection returns to row 0 and the select-change listener, if
        // set, is told.
        final boolean isDifferentDish = categoryData.size() != wrapperData.size();
        if (isDifferentDish) {
            updatePosition(0);
            if (onItemSelectChangeListener != null) {
                onItemSelectChangeListener.onItemChange();
            }
        }
        // The diff has to be computed before wrapperData is cleared, because the callback reads
        // the old rows from it.
        final DiffUtil.Callback callback = new DiffCompareCallBack(newData, wrapperData);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);

        categoryNames.clear();
        categoryNames.addAll(categoryData);

        wrapperData.clear();
        wrapperData.addAll(newData);

        // Dispatching only after wrapperData holds the new rows keeps getItemCount in line with
        // the notified changes.
        diffResult.dispatchUpdatesTo(MenuAdapterV2.this);

        //#endregion
    }

    /**
     * Restyles every row around position by resetting all rows, checking position and giving its
     * neighbors the rounded states. With 5 rows and position 2, row 2 becomes CHECK, row 1
     * UNCHECK_DOWN, row 3 UNCHECK_UP, and rows 0 and 4 stay UNCHECK. For position 0 there is no
     * key -1, so only rows 0 and 1 change. The method does nothing before any data has been set.
     */
    public void modifyItemStatus(int position) {
        if (categoryWrapperDatas.isEmpty()) {
            return;
        }
        resetCheckStatus();
        final int downStatus = position - 1;
        final int upStatus = position + 1;
        if (categoryWrapperDatas.containsKey(position)) {
            MenuItemStatusModel menuItemStatusModel = categoryWrapperDatas.get(position);
            menuItemStatusModel.setCheckStatus(true);
            menuItemStatusModel.setBgStatus(MenuItemStatusModel.BG_STATUS_CHECK);
        }
        if (categoryWrapperDatas.containsKey(downStatus)) {
            MenuItemStatusModel menuItemStatusModel = categoryWrapperDatas.get(downStatus);
            menuItemStatusModel.setCheckStatus(false);
            menuItemStatusModel.setBgStatus(MenuItemStatusModel.BG_STATUS_UNCHECK_DOWN);
        }
        if (categoryWrapperDatas.containsKey(upStatus)) {
            MenuItemStatusModel menuItemStatusModel = categoryWrapperDatas.get(upStatus);
            menuItemStatusModel.setCheckStatus(false);
            menuItemStatusModel.setBgStatus(MenuItemStatusModel.BG_STATUS_UNCHECK_UP);
        }

        Log.i(TAG, "modifyItemStatus: " + categoryWrapperDatas.toString());
    }

    private void resetCheckStatus() {
        for (MenuItemStatusModel menuItemStatusModel : categoryWrapperDatas.values()) {
            menuItemStatusModel.setCheckStatus(false);
            menuItemStatusModel.setBgStatus(MenuItemStatusModel.BG_STATUS_UNCHECK);
        }
    }

    @SuppressLint("NonConstantResourceId")
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_top_radius)
        View viewTopRadius;
        @BindView(R.id.rb_menu_category_name)
        RadioButton mCategoryName;
        @BindView(R.id.tv_item_menu_category_count)
        TextView mCategoryCount;
        @BindView(R.id.v_menu_bottom)
        View mVBottom;
        @BindView(R.id.view_bottom_radius)
        View viewBottomRadius;
        @BindView(R.id.checkbox)
        View checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                // Runs only when a listener is set and rows exist: negative positions are dropped,
                // statuses move to the clicked row, and the listener receives that row's name
                // unless the name is empty.
                if (getAdapter().mOnItemClickListener != null && !wrapperData.isEmpty()) {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition < 0 || adapterPosition > wrapperData.size()) {
                        return;
                    }
                    modifyItemStatus(adapterPosition);
                    String categoryName = wrapperData.get(adapterPosition).getCategoryName();
                    if (!TextUtils.isEmpty(categoryName)) {
                        getAdapter().mOnItemClickListener.onItemClick(categoryName);
                    }
                }
                // Runs with or without a listener: the clicked row becomes the selection, statuses
                // are recomputed and all rows are redrawn.
                mSelectedPosition = getAdapterPosition();
                modifyItemStatus(mSelectedPosition);
                notifyDataSetChanged();
            });
        }

        private MenuAdapterV2 getAdapter() {
            return MenuAdapterV2.this;
        }
    }

    public interface OnItemClickListener {
        /**
         * @param categoryName 分类名
         */
        void onItemClick(String categoryName);
    }

    public interface OnItemSelectChangeListener {
        void onItemChange();

    }

    /**
     * Display state for one row; the check and background fields are mutable so modifyItemStatus
     * can restyle the same objects that wrapperData holds.
     */
    public static final class MenuItemStatusModel {
        /**
         * Background states read by the switch in renderData: check and uncheck share one
         * drawable, while the other two add a rounded corner toward the selected neighbor.
         */
        private static final int BG_STATUS_CHECK = 0;
        private static final int BG_STATUS_UNCHECK = 1;
        private static final int BG_STATUS_UNCHECK_DOWN = 2;
        private static final int BG_STATUS_UNCHECK_UP = 3;

        private boolean checkStatus;
        private int bgStatus;
        private String categoryName;

        /**
         * Applies the same defaults that setCategoryData gives each model: unchecked, with the
         * plain background.
         */
        public static MenuItemStatusModel create(String categoryName) {
            MenuItemStatusModel itemStatusModel = new MenuItemStatusModel();
            itemStatusModel.setCategoryName(categoryName);
            itemStatusModel.setBgStatus(BG_STATUS_UNCHECK);
            itemStatusModel.setCheckStatus(false);
            return itemStatusModel;
        }

        public void setBgStatus(int bgStatus) {
            this.bgStatus = bgStatus;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCheckStatus(boolean checkStatus) {
            this.checkStatus = checkStatus;
        }

        /**
         * The diff's content check compares these strings, so every field that affects drawing
         * must stay in this text.
         */
        @Override
        public String toString() {
            return "MenuAdapterV2.MenuItemStatusModel(" +
                    "checkStatus=" + this.isCheckStatus() +
                    ", bgStatus=" + getBgStatus() +
                    ", categoryName=" + getCategoryName() + ")";
        }

        public boolean isCheckStatus() {
            return checkStatus;
        }

        public int getBgStatus() {
            return bgStatus;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
