/*
 * Shows a set meal's selectable foods as one flat RecyclerView list that mixes category header
 * rows and food rows, one SelectedFoodModel per row, with each model's isCategoryName flag
 * choosing the row type. Callers pass the list through setSelectedFoods and register listeners.
 * Clicking a header reports its position to the OnExpendListener. Changing a food row's counter
 * reports the model, the position and the new count to the OnSelectedCountListener. Food rows are
 * tinted, locked or marked sold out from the model's flags.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail.OnExpendListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail.OnSelectedCountListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail.SelectedFoodModel;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.math.BigDecimal;
import java.util.List;

public class PackageInfoAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "PackageInfoAdapterV2";

    /**
     * Layout resource ids double as view type codes, so the two types stay distinct and
     * onCreateViewHolder can switch on them directly.
     */
    private static final int VIEW_TYPE_CATEGORY = R.layout.item_package_info_category;
    private static final int VIEW_TYPE_ITEM = R.layout.item_package_info_content;

    /**
     * Holds the caller's list by reference. It is null until setSelectedFoods runs, and
     * getItemCount treats null as an empty list.
     */
    private List<SelectedFoodModel> mSelectedFoods;

    private OnExpendListener mOnExpendListener;

    private OnSelectedCountListener mOnSelectedCountListener;

    public void setOnExpendListener(OnExpendListener onExpendListener) {
        mOnExpendListener = onExpendListener;
    }

    public void setOnSelectedCountListener(OnSelectedCountListener onSelectedCountListener) {
        mOnSelectedCountListener = onSelectedCountListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {

            case VIEW_TYPE_ITEM:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_package_info_content, parent, false);
                return new ItemViewHolder(itemView);
            case VIEW_TYPE_CATEGORY:
                View categoryView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_package_info_category, parent, false);
                return new CategoryViewHolder(categoryView);
        }

        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        dispatchRenderData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mSelectedFoods == null ? 0 : mSelectedFoods.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (isCategory(position)) {
            return VIEW_TYPE_CATEGORY;
        }

        return VIEW_TYPE_ITEM;
    }

    private boolean isCategory(int position) {
        // Assumes mSelectedFoods is set. RecyclerView asks for types only at positions below
        // getItemCount, which is zero while the list is null.
        return mSelectedFoods.get(position).isCategoryName();
    }

    /**
     * No notify call follows, so the caller must call notifyDataSetChanged or a similar method
     * after swapping or editing the list for rows to refresh.
     */
    public void setSelectedFoods(List<SelectedFoodModel> selectedFoods) {
        mSelectedFoods = selectedFoods;
    }

    private void dispatchRenderData(RecyclerView.ViewHolder holder, int position) {

        SelectedFoodModel selectedFoodModel = mSelectedFoods.get(position);

        // The holder type came from the same model's flag in getItemViewType, and only two holder
        // classes are created, so any non-category holder here is an ItemViewHolder.
        if (holder instanceof CategoryViewHolder) {

            renderCategoryData((CategoryViewHolder) holder, selectedFoodModel);
        } else {
            renderItemData((ItemViewHolder) holder, selectedFoodModel);
        }
    }

    private void renderItemData(ItemViewHolder holder, SelectedFoodModel selectedFoodModel) {
        SetFoodDetailModel.SetItemModel.FoodItemModel selected = selectedFoodModel.getSelected();

        // Joins name and unit with a slash, so food Rice with unit bowl shows Rice/bowl. The units
        // line shows getNumber in plain notation, so 1.5 becomes x 1.5.
        holder.mTvItemName.setText(selected.getFoodName() + "/" + selected.getUnit());
        holder.mTvUnits.setText("x " + selected.getNumber().toPlainString());

        // Both branches set a colour because recycled holders would otherwise keep the previous
        // row's background.
        holder.mRlItemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), selectedFoodModel.isModifiable() ?
                R.color.theme_bg_place_order_pink : R.color.white));

        holder.mCcgvCount.setCanSwitch(selectedFoodModel.isModifiable());
        holder.mCcgvCount.setNumber(BigDecimal.valueOf(selected.getOrderedNumber()));

        if (selectedFoodModel.isSoldOut()) {
            holder.mCcgvCount.setCanSwitch(false);
            holder.mTvSoldOut.setVisibility(View.VISIBLE);
        } else {
            holder.mTvSoldOut.setVisibility(View.GONE);
        }

        // The counter and the confirm button are never both visible. isNeedConfirmSetFoodNum
        // decides which one shows.
        holder.mCcgvCount.setVisibility(selectedFoodModel.isNeedConfirmSetFoodNum() ? View.GONE : View.VISIBLE);
        holder.mBtnConfirmCount.setVisibility(selectedFoodModel.isNeedConfirmSetFoodNum() ? View.VISIBLE : View.GONE);
    }

    private void renderCategoryData(CategoryViewHolder holder, SelectedFoodModel selectedFoodModel) {
        holder.mTvCategoryName.setText(selectedFoodModel.getCategoryName() + " 还可以选择 " + selectedFoodModel.getSelectCount());
    }

    /**
     * An inner rather than static class, so the click lambda reads the adapter's mOnExpendListener
     * at click time. A listener set after the holder was created still receives clicks.
     */
    final class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_package_category_name)
        TextView mTvCategoryName;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read when the click happens rather than captured at bind time, so it
            // follows later inserts and moves.
            itemView.setOnClickListener((v) -> {

                if (mOnExpendListener != null)
                    mOnExpendListener.expend(getAdapterPosition());
            });
        }
    }

    /**
     * An inner class for the same reason: its counter callback reads mOnSelectedCountListener and
     * mSelectedFoods from the adapter when the count changes.
     */
    final class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_package)
        LinearLayout mRlItemView;

        @BindView(R.id.tv_item_package_content_name)
        TextView mTvItemName;

        @BindView(R.id.tv_item_package_content_sold_out)
        TextView mTvSoldOut;

        @BindView(R.id.tv_item_package_content_unit)
        TextView mTvUnits;

        @BindView(R.id.btn_item_package_confirm_count)
        QMUIRoundButton mBtnConfirmCount;

        @BindView(R.id.ccgv_item_package_info)
        CustomCarCounterView mCcgvCount;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mCcgvCount.setUpdateNumberListener((number) -> {


                if (mOnSelectedCountListener != null) {

                    int adapterPosition = getAdapterPosition();
                    // NO_POSITION means the holder is not currently tied to a row, for example
                    // during a removal, so there is no model to report.
                    if (adapterPosition == RecyclerView.NO_POSITION) return;

                    // The counter's number is reduced to an int with intValue before it reaches
                    // the listener, along with the row's current model and position.
                    mOnSelectedCountListener.onSelectCount(mSelectedFoods.get(adapterPosition), adapterPosition, number.intValue());
                }

            });
        }
    }
}
