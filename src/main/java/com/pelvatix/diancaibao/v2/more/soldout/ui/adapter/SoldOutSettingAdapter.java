/*
 * Shows a menu for setting sold-out state as a flat list: each category name is a header row,
 * followed by that category's food rows. setFoodBundleModel flattens a food bundle into itemData
 * and builds two maps that translate between header index and list position. getItemViewType, the
 * grid span lookup and onBindViewHolder all read itemData, so the kind of each element decides the
 * row layout, span and rendering. Food rows show name and price according to mSoldOutType and a
 * sold-out or remaining marker from the snapshot passed to setSoldOuts. A tap on a food row reads
 * the current state from SoldOutManager and passes it to the listener.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class SoldOutSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_CONTENT = 1;
    /**
     * Mixed list in display order: a String is a category header row and any other element is cast
     * to FoodModel when bound or clicked.
     */
    final private List<Object> itemData = new ArrayList<>();
    /**
     * Maps a header's list position to its index among headers, for example 3 to 1 when the second
     * header sits at position 3.
     */
    private final Map<Integer, Integer> mGroupPosition = new HashMap<>();
    /**
     * Maps a header index to the list position of that header, the reverse of mGroupPosition.
     */
    private final SparseIntArray mCategoryPosition = new SparseIntArray();
    private OnMenuItemClickListener mListener;
    private SoldOutBundleModel mSoldOuts;
    private final FoodManager mFoodManager = App.getMdbService().getFoodManager();
    private final SoldOutManager mSoldOutManager = App.getMdbService().getSoldOutManager();
    /**
     * Remaining quantities at or below this number are shown on food rows; it is read once in the
     * constructor, so later config changes are not seen.
     */
    private final BigDecimal estimatesAccordingNumber;
    /**
     * Counts headers while setFoodBundleModel builds the maps; reSet returns it to 0.
     */
    private int mPosition = 0;
    /**
     * Starts as "dish"; only the value "tasteMake" changes how renderFoodInfo draws rows.
     */
    private String mSoldOutType;
    private final int mLangIndex;
    private static final String HOT_TAG_LV_1 = "1";
    private static final String HOT_TAG_LV_2 = "2";
    private static final String HOT_TAG_LV_3 = "3";
    private static final String KEY_ALL = "key_all";

    public SoldOutSettingAdapter() {
        MdbConfig mdbConfig = App.getMdbConfig();
        mLangIndex = mdbConfig.getLangeIndex();
        estimatesAccordingNumber =
                mdbConfig.getShopParam().getTransParamMap().getEstimatesAccordingNumber();
        mSoldOutType = "dish";
    }

    @Override
    public int getItemCount() {
        return itemData.isEmpty() ? 0 : itemData.size();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Every view type except the header gets the food layout and holder.
        if (viewType != ITEM_TYPE_HEADER) {
            View convert = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sold_out_menu, parent, false);
            return new ViewHolder(convert);
        } else {
            View convert = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sold_out_group, parent, false);
            return new GroupViewHolder(convert);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (itemData.get(position) instanceof String) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Object data = itemData.get(position);
        if (holder instanceof ViewHolder) {
            FoodModel food = (FoodModel) data;
            renderFoodInfo((ViewHolder) holder, food);
            renderSoldOut((ViewHolder) holder, food);
        }
        if (holder instanceof GroupViewHolder) {
            String category = (String) data;
            renderGroupInfo((GroupViewHolder) holder, category);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers take 3 spans and food rows 1, so three food rows share the width of
                    // one header.
                    if (getItemViewType(position) == ITEM_TYPE_HEADER) {
                        return 3;
                    }
                    return 1;
                }
            });
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the snapshot renderSoldOut reads; clicks do not use it and query SoldOutManager
     * instead.
     */
    public void setSoldOuts(SoldOutBundleModel soldOuts) {
        mSoldOuts = soldOuts;
        notifyDataSetChanged();
    }

    private void renderFoodInfo(final ViewHolder holder, final FoodModel food) {
        final Context context = holder.itemView.getContext();
        // Assumes every food has at least one unit; only the first unit's price and unit name are
        // shown.
        final FoodUnitModel foodUnit = food.getUnits().get(0); // 因为这里单位只会取一个
        holder.mFoodName.setText(this.getFinalFoodName(context, food));
        // In "tasteMake" mode a food with no taste or required options gets the notice, a hidden
        // price and a different background. Every branch sets the notice, price and background,
        // since a recycled holder may carry state from another row.
        if (TextUtils.equals(mSoldOutType, "tasteMake")) { // 加料不可用不能设置售罄或估清
            if (FoodAide.hasTasteOrRequired(food)) {
                holder.mFoodPrice.setVisibility(View.VISIBLE);
                holder.mFoodPrice.setText(String.format(context.getString(R.string.caption_price_and_unit),
                        ValueUtil.formatPrice(foodUnit.getPrice()),
                        foodUnit.getUnit(mLangIndex)));
                holder.mTvSoldOutNoTasteMake.setVisibility(View.GONE);
                holder.mRlSoldOut.setBackgroundColor(Color.parseColor("#F4F5FB"));
            } else {
                holder.mTvSoldOutNoTasteMake.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the price's space in the layout, so the row
                // does not shift.
                holder.mFoodPrice.setVisibility(View.INVISIBLE);
                holder.mRlSoldOut.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
        } else {
            holder.mFoodPrice.setText(String.format(context.getString(R.string.caption_price_and_unit),
                    ValueUtil.formatPrice(foodUnit.getPrice()),
                    foodUnit.getUnit(mLangIndex)));
            holder.mTvSoldOutNoTasteMake.setVisibility(View.GONE);
            holder.mFoodPrice.setVisibility(View.VISIBLE);
            holder.mRlSoldOut.setBackgroundColor(Color.parseColor("#F4F5FB"));
        }
    }

    private void renderSoldOut(ViewHolder holder, FoodModel food) {
        // Without a snapshot the marker view keeps whatever state the holder last had.
        if (mSoldOuts == null) {
            return;
        }
        SoldOutModel soldOutModel = mSoldOuts.getSoldOut(food.getFoodUnitKey());
        if (soldOutModel == null) {
            holder.mTvSoldOutRemain.setVisibility(View.GONE);
        } else {
            BigDecimal qty = soldOutModel.getQty();
            // 售罄
            if (soldOutModel.isSoldOut()) {
                holder.mTvSoldOutRemain.setVisibility(View.VISIBLE);
                // 如果売完为负数也要显示数字
                if (soldOutModel.isSoldOutNegative()) {
                    holder.mTvSoldOutRemain.setText(ValueUtil.stripTrailingZeros(qty));
                } else {
                    holder.mTvSoldOutRemain.setText(R.string.caption_common_food_sold_out);
                }
                // 只估清
            } else if (qty == null || estimatesAccordingNumber.compareTo(qty) < 0) {
                holder.mTvSoldOutRemain.setVisibility(View.GONE);
                // 显示数字
            } else {
                holder.mTvSoldOutRemain.setVisibility(View.VISIBLE);
                holder.mTvSoldOutRemain.setText(ValueUtil.stripTrailingZeros(qty));
            }
        }

    }

    private void renderGroupInfo(GroupViewHolder holder, String category) {
        holder.mTvGroupName.setText(category);
    }

    public int getCategoryPosition(int position) {
        // Returns -1 when no headers exist or the index is past the last header. With headers at
        // positions 0 and 3, index 1 gives 3 and index 2 gives -1.
        if ((mCategoryPosition.size() <= 0 || mCategoryPosition.size() <= position)) {
            return -1;
        }
        return mCategoryPosition.get(position);
    }

    public int getGroupPosition(int position) {
        if (mGroupPosition.isEmpty()) {
            return -1;
        }
        // Keys are only header list positions, so position should be one for which isGroupView
        // returns true.
        return mGroupPosition.get(position);
    }

    public boolean isGroupView(int position) {
        return itemData.get(position) instanceof String;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSoldOutType(String currentTabItem) {
        mSoldOutType = currentTabItem;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFoodBundleModel(FoodBundleModel model) {

        // Clearing first makes header indexes start again from 0 and drops entries left by the
        // previous bundle.
        reSet();
        for (String category : model.getCategories()) {
            String categoryName = mFoodManager.getFoodCache().getCategory(category, mLangIndex);
            // The header row stores the display name for the current language, not the category
            // key.
            itemData.add(categoryName);
            List<FoodModel> items = model.getFoods(category);
            itemData.addAll(items);
        }
        // A second pass numbers the headers. For itemData [A, f1, f2, B, f3] it gives
        // mCategoryPosition {0→0, 1→3} and mGroupPosition {0→0, 3→1}.
        for (int i = 0; i < itemData.size(); i++) {
            if (itemData.get(i) instanceof String) {
                mCategoryPosition.put(mPosition, i);
                mGroupPosition.put(i, mPosition);
                mPosition = mPosition + 1;
            }
        }
        notifyDataSetChanged();
    }

    private void reSet() {
        mPosition = 0;
        itemData.clear();
        mGroupPosition.clear();
        mCategoryPosition.clear();
    }

    public void setData(List<?> data){
        // Only itemData changes here; the two position maps keep whatever setFoodBundleModel last
        // built.
        itemData.clear();
        itemData.addAll(data);
        notifyDataSetChanged();
    }

    private Spanned getFinalFoodName(Context context, FoodModel model) {
        // Captions for temporary, set and ingredient-bearing foods come before the localized name,
        // in that order.
        StringBuilder sb = new StringBuilder();
        if (model.isTempFood()) {
            sb.append(context.getString(R.string.caption_menu_zxj_temp));
        }
        if (model.isSetFood()) { // 套餐
            sb.append(context.getString(R.string.caption_menu_zxj_set));
        }
        if (!FoodAide.hasNoBatchingFoods(model)) {
            sb.append(context.getString(R.string.caption_menu_zxj_ingredients));
        }
        sb.append(model.getFoodName(mLangIndex));
        // The joined string is parsed as HTML, so any tags in the captions or the food name become
        // formatting rather than literal text.
        return renderHtml(sb.toString()); // 应用html
    }

    private Spanned renderHtml(String source) {
        // API 24 and later need an explicit mode; FROM_HTML_MODE_LEGACY matches the behavior of
        // the one-argument call used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            return Html.fromHtml(source);
        }
    }

    private void setHotTag(ImageView imageView, String hotTag) {
        // Levels "1" to "3" pick the matching spicy icon; any other value clears the image.
        switch (hotTag) {
            case HOT_TAG_LV_1:
                imageView.setImageResource(R.drawable.ic_spicy_1);
                break;
            case HOT_TAG_LV_2:
                imageView.setImageResource(R.drawable.ic_spicy_2);
                break;
            case HOT_TAG_LV_3:
                imageView.setImageResource(R.drawable.ic_spicy_3);
                break;
            default:
                imageView.setImageDrawable(null);
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_sold_out_food_name)
        TextView mFoodName;
        @BindView(R.id.tv_item_sold_out_food_price)
        TextView mFoodPrice;
        @BindView(R.id.img_item_sold_out_food_hot_tag)
        ImageView mHotTag;
        @BindView(R.id.tv_sold_out_setting_item_tips)
        TextView mTvSoldOutRemain;
        @BindView(R.id.tv_food_no_taste_make)
        TextView mTvSoldOutNoTasteMake;
        @BindView(R.id.rl_item_sold_out_food)
        RelativeLayout mRlSoldOut;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is read at click time, so one set after the holder was created still
            // receives clicks.
            itemView.setOnClickListener(view -> {
                if (getAdapter().mListener != null) {
                    int position = getAdapterPosition();
                    // A missing position or one past the end of the list is ignored.
                    if (position == RecyclerView.NO_POSITION || position >= getAdapter().itemData.size()) {
                        return;
                    }
                    FoodModel data = (FoodModel) getAdapter().itemData.get(position);
                    // Sold-out state comes from SoldOutManager when the row is tapped, not from
                    // the mSoldOuts snapshot used for drawing, so the two can differ.
                    SoldOutModel soldOutModel = getAdapter().mSoldOutManager.getSoldOut(data.getFoodUnitKey());
                    getAdapter().mListener.onItemClick(data, soldOutModel);
                }
            });
        }

        private SoldOutSettingAdapter getAdapter() {
            return SoldOutSettingAdapter.this;
        }
    }

    /**
     * Holds only the category name text bound by renderGroupInfo.
     */
    final class GroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_menu_item_group)
        TextView mTvGroupName;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets the tapped food and its current sold-out state, which may be null if SoldOutManager has
     * no entry for the food's unit key.
     */
    public interface OnMenuItemClickListener {
        void onItemClick(FoodModel model, SoldOutModel mSoldModel);
    }


}
