/*
 * Shows a set meal's contents as one flat RecyclerView list in which category headers are followed
 * by their dishes. The row type comes from the runtime class of each element in the data list. A
 * header shows the category name and an ordered/choosable count that depends on the split type and
 * start count. A dish row shows name, unit and quantity, plus a counter, a confirm button or a
 * sold-out label. The data list and both maps are handed in by reference and read on every bind,
 * so the owner mutates them and then rebinds.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail.OnConfirmCountListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail.OnExpendListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.packgedetail.OnSelectedCountListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Package info adapter
 */
public class PackageInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = PackageInfoAdapter.class.getSimpleName();
    /**
     * Layout ids double as view-type values: they are distinct ints, and onCreateViewHolder
     * inflates the layout that matches the type it receives.
     */
    private static final int VIEW_TYPE_CATEGORY = R.layout.item_package_info_category;
    private static final int VIEW_TYPE_ITEM = R.layout.item_package_info_content;
    /**
     * Mixed list: SetItemModel elements are headers, and any other element is cast to
     * FoodItemModel when bound. It must be set before the adapter is asked for its item count.
     */
    private List<Object> data;
    /**
     * This is keyed by food key. A key present here renders the row as fixed at mStartCount; a
     * missing key gets an editable counter that shows the dish's stored ordered number.
     */
    private Map<String, FoodModel> mCannotSwitchItem;
    /**
     * Keyed by food key; a present key always leaves the sold-out label visible, and the map value
     * is handed to the confirm listener. It must be set before the first dish row binds.
     */
    private Map<String, FoodModel> mSoldOutItem;
    private OnExpendListener onExpendListener;
    private OnConfirmCountListener mOnOnConfirmCountListener;
    private OnSelectedCountListener mOnSelectedCountListener;

    /**
     * 设置套餐的份数
     */
    private int mStartCount = 1;
    /**
     * 菜品拆分类型
     */
    private String mDetailSplit;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_CATEGORY:
                View category = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_info_category, parent, false);
                return new CategoryViewHolder(category);

            case VIEW_TYPE_ITEM:
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_info_content, parent, false);
                return new ItemViewHolder(item);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        dispatchRenderData(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isCategory(position)) {
            return VIEW_TYPE_CATEGORY;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    public void setOnExpendListener(OnExpendListener onExpendListener) {
        this.onExpendListener = onExpendListener;
    }

    public void setOperatingListener(OnConfirmCountListener listener) {
        this.mOnOnConfirmCountListener = listener;
    }

    public void setOnSelectedCountListener(OnSelectedCountListener listener) {
        this.mOnSelectedCountListener = listener;

    }

    /**
     * Headers are recognised purely by class, so the data list must hold only SetItemModel and
     * FoodItemModel elements.
     */
    private boolean isCategory(int position) {
        return data.get(position) instanceof SetFoodDetailModel.SetItemModel;
    }

    private void dispatchRenderData(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            renderCategoryData(((CategoryViewHolder) holder), position);
        } else {
            renderItemData(((ItemViewHolder) holder), position);
        }
    }

    /**
     * The three visibility blocks below run in order, and each one overrides the earlier ones. The
     * can-switch check runs last, so for a switchable dish that is not sold out it shows the
     * counter and hides the sold-out label.
     */
    private void renderItemData(final ItemViewHolder itemHolder, final int position) {
        // Reached only for non-header positions, so this cast holds for every element that is not
        // a SetItemModel.
        final SetFoodDetailModel.SetItemModel.FoodItemModel menu = (SetFoodDetailModel.SetItemModel.FoodItemModel) data.get(position);
        FoodModel foodModel = menu.getFoodModel();
        itemHolder.mTvItemName.setText(menu.getFoodName() + "/" + menu.getUnit());
        // toPlainString avoids exponent notation, so a quantity of 1E+1 shows as "x 10".
        itemHolder.mTvUntis.setText("x " + menu.getNumber().toPlainString());
        // Looked up once and captured by the confirm-button lambda below, so that listener gets
        // the sold-out state as of this bind.
        final FoodModel soldOutFood = mSoldOutItem.get(menu.getFoodKey());


        if (soldOutFood != null) {
            itemHolder.mTvSoldOut.setVisibility(View.VISIBLE);
            itemHolder.mCcgvCount.setVisibility(View.GONE);
        } else {
            itemHolder.mTvSoldOut.setVisibility(View.GONE);
            itemHolder.mCcgvCount.setVisibility(View.VISIBLE);
        }

        // 是否需要确认份数
        if (foodModel.getIsNeedConfirmFoodNumber() > 0) {
            itemHolder.mCcgvCount.setVisibility(View.GONE);
            itemHolder.mBtnConfirmCount.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mCcgvCount.setVisibility(View.VISIBLE);
            itemHolder.mBtnConfirmCount.setVisibility(View.GONE);
        }

        // 判断菜品是否可操作
        if (mCannotSwitchItem.get(menu.getFoodKey()) == null) {
            itemHolder.mCcgvCount.setNumber(BigDecimal.valueOf(menu.getOrderedNumber()));
            if (soldOutFood == null) {
                itemHolder.mCcgvCount.setVisibility(View.VISIBLE);
                itemHolder.mBtnConfirmCount.setVisibility(View.GONE);

                itemHolder.mTvSoldOut.setVisibility(View.GONE);
            }
            itemHolder.mCcgvCount.setCanSwitch(soldOutFood == null);
            itemHolder.mLlItemView.setBackgroundColor(ContextCompat.getColor(itemHolder.itemView.getContext(), R.color.theme_bg_place_order_pink));
        } else {
            itemHolder.mCcgvCount.setCanSwitch(false);
            itemHolder.mCcgvCount.setNumber(BigDecimal.valueOf(mStartCount));
            itemHolder.mLlItemView.setBackgroundColor(ContextCompat.getColor(itemHolder.itemView.getContext(), R.color.white));
        }

        // The lambda captures the bind-time position and always passes 1 as the middle argument;
        // any rebind after notifyDataSetChanged installs a new lambda with the current position.
        itemHolder.mBtnConfirmCount.setOnClickListener(v -> {
            if (mOnOnConfirmCountListener != null) {
                mOnOnConfirmCountListener.confirmCount(position, 1, soldOutFood);
            }
        });

        // Counter changes are written straight back into the item model as a float, and the next
        // bind reads them through getOrderedNumber, so edits survive scrolling and collapsing.
        itemHolder.mCcgvCount.setUpdateNumberListener(number -> {
            menu.setOrderedNumber(number.floatValue());
        });
    }

    private void renderCategoryData(CategoryViewHolder itemHolder, final int position) {
        SetFoodDetailModel.SetItemModel setItemModel = (SetFoodDetailModel.SetItemModel) data.get(position);
        int totalOrderedNumber;
        int chooseCount;

        // Only the exact strings "0" and "1" are recognised; anything else leaves -1. mDetailSplit
        // must be non-null here, because a switch on a null String throws NullPointerException.
        int splitType = -1;
        switch (mDetailSplit) {
            case "0":
                splitType = 0;
                break;
            case "1":
                splitType = 1;
                break;
        }


        // Split "0" scales both counts by mStartCount; "1" and unrecognised values show them as
        // stored. Example: choose 2, ordered 1, start count 3 gives (3/6份) under "0" and (1/2份)
        // under "1".
        switch (splitType) {
            case 0:
                chooseCount = setItemModel.getChooseCount() * mStartCount;
                totalOrderedNumber = setItemModel.getTotalOrderedNumber() * mStartCount;
                break;
            case 1:
            default:
                chooseCount = setItemModel.getChooseCount();
                totalOrderedNumber = setItemModel.getTotalOrderedNumber();
        }
        itemHolder.mTvCategoryName.setText(setItemModel.getFoodCategoryName() + "   " + "还可以选择(" + totalOrderedNumber + "/" + chooseCount + "份)");
    }

    /**
     * set food detail split.
     *
     * @param detailSplit
     */
    public void setDetailSplit(String detailSplit) {
        this.mDetailSplit = detailSplit;
    }


    public void setData(List<Object> data) {
        this.data = data;
    }

    /**
     * The map stored here is the one read as fixed dishes; every row is rebound so the change
     * shows at once.
     */
    public void setCanSwitchData(Map<String, FoodModel> canSwitch) {
        this.mCannotSwitchItem = canSwitch;

        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows because both fixed-dish counters and split-"0" header counts read
     * mStartCount.
     */
    public void setStartCount(int startCount) {
        mStartCount = startCount;

        notifyDataSetChanged();
    }

    /**
     * Unlike the other map setter this does not notify, so the caller must trigger a rebind before
     * a new map shows.
     */
    public void setSoldOut(Map<String, FoodModel> soldOutModels) {
        this.mSoldOutItem = soldOutModels;

    }

    /**
     * 品类分组
     */
    final class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_package_category_name)
        TextView mTvCategoryName;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is read at click time, not bind time, so one set after the holder
            // exists still receives taps.
            itemView.setOnClickListener(v -> {
                PackageInfoAdapter adapter = getOuterAdapter();
                if (adapter.onExpendListener != null) {
                    // getAdapterPosition gives the header's current position, which the expand
                    // listener uses to find the category to toggle.
                    adapter.onExpendListener.expend(getAdapterPosition());
                }
            });
        }

        private PackageInfoAdapter getOuterAdapter() {
            return PackageInfoAdapter.this;
        }
    }

    /**
     * 品类下的详情
     */
    final class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_package)
        LinearLayout mLlItemView;
        @BindView(R.id.tv_item_package_content_name)
        TextView mTvItemName;
        @BindView(R.id.tv_item_package_content_sold_out)
        TextView mTvSoldOut;
        @BindView(R.id.tv_item_package_content_unit)
        TextView mTvUntis;
        @BindView(R.id.btn_item_package_confirm_count)
        QMUIRoundButton mBtnConfirmCount;
        @BindView(R.id.ccgv_item_package_info)
        CustomCarCounterView mCcgvCount;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
