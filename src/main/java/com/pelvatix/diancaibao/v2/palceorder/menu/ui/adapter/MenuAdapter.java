/*
 * Feeds a RecyclerView with a flat list of category headers, each followed by the dishes of that
 * category that may be sold on their own. setFoodBundleModel or setData builds the ItemType list.
 * getItemViewType, onCreateViewHolder and onBindViewHolder then choose a header or dish row for
 * each position, and under a GridLayoutManager each header takes a whole row. Dish rows combine
 * counts pushed in through setCount with hidden-food and sold-out state read from the two managers
 * at bind and click time. Header positions are recorded in two maps so callers can convert between
 * a group ordinal and the adapter position of its header.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.misc.DpiUtil;
import com.pelvatix.diancaibao.v2.misc.SpanHelper;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.misc.AreaUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Rows hold no state of their own: every bind re-reads counts, hidden ids and sold-out records,
 * and each branch sets visibility explicitly so a recycled row does not carry over the previous
 * dish's badges or cover.
 */
@SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Header rows use type 0 and span the full grid row; every other row is a dish.
    private static final int ITEM_TYPE_HEADER = 0;//组头
    private static final int ITEM_TYPE_CONTENT = 1;//组内项（菜品）
    private static final String LOG_TAG = "MenuAdapter";
    private static final String KEY_ALL = "key_all";

    private final int mLangIndex;
    private final boolean useFoodAlias;
    // Remaining-quantity threshold from the shop parameters: a dish not yet sold out whose
    // quantity is at or below this shows that quantity as a warning.
    private final BigDecimal estimatesAccordingNumber;
    private final FoodManager mFoodManager;
    private final SoldOutManager mSoldOutManager;

    private final String firstCategoryName;
    private final String areaName;

    private List<ItemType> mItemTypeList;
    private OnMenuItemClickListener mListener;

    // Keyed by food unit key; it starts empty so rows can render before the first setCount.
    private Map<String, BigDecimal> foodCount = new HashMap<>();
    // Maps the adapter position of each header to its group ordinal.
    private final Map<Integer, Integer> mGroupPosition = new HashMap<>();
    // Maps a group ordinal to the adapter position of its header.
    private final SparseIntArray mCategoryPosition = new SparseIntArray();
    // Counter reused while rebuilding the maps; after setFoodBundleModel it equals the number of
    // headers.
    private int mPosition = 0;

    // Language index, alias flag and threshold are read once here, so later configuration changes
    // take effect only in a new adapter; the two names select categories in setFoodBundleModel and
    // filter headers in setData.
    public MenuAdapter(String firstCategoryName, String areaName) {
        this.mFoodManager = App.getMdbService().getFoodManager();
        this.mSoldOutManager = App.getMdbService().getSoldOutManager();
        MdbConfig mdbConfig = App.getMdbConfig();
        this.mLangIndex = mdbConfig.getLangeIndex();
        ShopParamModel shopParam = mdbConfig.getShopParam();
        this.useFoodAlias = shopParam.usingFoodAlias();
        this.estimatesAccordingNumber = shopParam.getTransParamMap().getEstimatesAccordingNumber();
        this.firstCategoryName = firstCategoryName;
        this.areaName = areaName;
    }

    @Override
    public int getItemCount() {
        // Before any data is set the list is null and the adapter reports no rows.
        return mItemTypeList == null ? 0 : mItemTypeList.size();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Any type other than the header type gets a dish row.
        if (viewType != ITEM_TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_02, parent, false);
            return new ViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_group, parent, false);
            return new GroupViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Requires the list to have been built; RecyclerView only asks for positions below
        // getItemCount.
        if (mItemTypeList.get(position).isGroup()) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, int position) {
        final ItemType itemType = mItemTypeList.get(position);

        // The two checks are independent and exactly one holder class matches, routing to the dish
        // or header renderer.
        if (holder instanceof ViewHolder) {
            renderFoodInfo((ViewHolder) holder, itemType);
        }
        if (holder instanceof GroupViewHolder) {
            renderGroupInfo((GroupViewHolder) holder, itemType);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // With a span count of 4, a header returns 4 and sits alone on its row while each dish
            // takes one cell.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == ITEM_TYPE_HEADER) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    // Stores the caller's map itself, so later changes to it appear on the next bind; the whole
    // list is redrawn because any dish may have changed.
    public void setCount(Map<String, BigDecimal> foodCount) {
        this.foodCount = foodCount;
        notifyDataSetChanged();
    }

    private void renderFoodInfo(final ViewHolder holder, ItemType itemType) {
        Context context = holder.itemView.getContext();
        FoodModel foodModel = itemType.getFoodModel();
        String foodUnitUuid = foodModel.getFoodUnitKey();
        // Price and unit come from the first unit only, so each dish must have at least one unit.
        FoodUnitModel unitModel = foodModel.getUnits().get(0);

        holder.mFoodName.setText(getFinalFoodName(context, foodModel));
        holder.mFoodPrice.setText(String.format(context.getString(R.string.caption_price_and_unit),
                ValueUtil.formatPrice(unitModel.getPrice()), unitModel.getUnit(mLangIndex)));

        // A missing key or a count equal to zero hides the badge; any other count is shown with
        // trailing zeros stripped.
        if (foodCount.containsKey(foodUnitUuid)) {
            BigDecimal count = foodCount.get(foodUnitUuid);
            if (count.compareTo(BigDecimal.ZERO) == 0) {
                holder.mNbCount.setVisibility(View.GONE);
            } else {
                holder.mNbCount.setVisibility(View.VISIBLE);
                holder.mNbCount.setText(ValueUtil.stripTrailingZeros(count));
            }
        } else {
            holder.mNbCount.setVisibility(View.GONE);
        }

        BigDecimal grossProfitMargin = unitModel.getGrossProfitMargin();
        // Margins at or above 70 show the red icon and at or below 50 the green one; a margin of
        // 60, like zero or null, shows no icon.
        if (grossProfitMargin == null || grossProfitMargin.compareTo(BigDecimal.ZERO) == 0) {
            holder.mImgFoodRate.setVisibility(View.GONE);
        } else {
            holder.mImgFoodRate.setVisibility(View.VISIBLE);
            if (grossProfitMargin.compareTo(BigDecimal.valueOf(70)) >= 0) {
                holder.mImgFoodRate.setImageResource(R.drawable.icon_rate_red);
            } else if (grossProfitMargin.compareTo(BigDecimal.valueOf(50)) <= 0) {
                holder.mImgFoodRate.setImageResource(R.drawable.icon_rate_green);
            } else {
                holder.mImgFoodRate.setVisibility(View.GONE);
            }
        }
        // Runs last because a fully sold-out dish must hide the count badge that was just made
        // visible.
        renderFoodSal(holder, foodModel);
    }

    private void renderFoodSal(final ViewHolder holder, FoodModel foodModel) {
        Context context = holder.itemView.getContext();
        List<String> hideFoodIds = mFoodManager.getHideFoodIDs();
        // A hidden dish is checked before sold-out records: it gets the cover with the sal icon
        // and a lighter name, and renderSoldOut is skipped.
        if (hideFoodIds.contains(foodModel.getFoodId())) {
            holder.mRlCover.setVisibility(View.VISIBLE);
            holder.mNbFoodSal.setVisibility(View.VISIBLE);
            holder.mImgSoldOut.setVisibility(View.GONE);
            holder.mSoldOut.setVisibility(View.GONE);
            holder.mFoodName.setTextColor(ContextCompat.getColor(context, R.color.common_text_color_light));
        } else {
            holder.mRlCover.setVisibility(View.GONE);
            holder.mNbFoodSal.setVisibility(View.GONE);
            holder.mImgSoldOut.setVisibility(View.GONE);
            holder.mFoodName.setTextColor(ContextCompat.getColor(context, R.color.common_text_color));
            renderSoldOut(holder, foodModel);
        }
    }

    private void renderSoldOut(final ViewHolder holder, FoodModel foodModel) {
        // Looked up by food unit key, the same key used for counts.
        SoldOutModel model = mSoldOutManager.getSoldOut(foodModel.getFoodUnitKey());

        if (model == null) {
            holder.mSoldOut.setVisibility(View.GONE);
            holder.mNbFoodSal.setVisibility(View.GONE);
            holder.mImgSoldOut.setVisibility(View.GONE);
            holder.mRlCover.setVisibility(View.GONE);
        } else {
            BigDecimal quantity = model.getQty();
            if (model.isSoldOut()) {
                // A negative sold-out record leaves the dish orderable and just shows its
                // quantity, matching the click handler, which lets these taps through.
                if (model.isSoldOutNegative()) {
                    holder.mSoldOut.setVisibility(View.VISIBLE);
                    holder.mSoldOut.setText(ValueUtil.stripTrailingZeros(quantity));
                } else {
                    // A plain sold-out dish gets the cover and sold-out icon and loses its count
                    // badge; the click handler ignores taps on it.
                    holder.mSoldOut.setVisibility(View.GONE);
                    holder.mRlCover.setVisibility(View.VISIBLE);
                    holder.mImgSoldOut.setVisibility(View.VISIBLE);
                    holder.mNbCount.setVisibility(View.GONE);
                }
            } else {
                // With a threshold of 5, a quantity of 3 shows "3" while 8 or a null quantity
                // hides the hint.
                if (quantity != null && quantity.compareTo(estimatesAccordingNumber) <= 0) {
                    //根据设置项显示预估集中提示
                    holder.mSoldOut.setVisibility(View.VISIBLE);
                    holder.mSoldOut.setText(ValueUtil.stripTrailingZeros(quantity));
                } else {
                    holder.mSoldOut.setVisibility(View.GONE);
                    holder.mRlCover.setVisibility(View.GONE);
                }
            }
        }
    }

    private void renderGroupInfo(final GroupViewHolder holder, ItemType itemType) {
        // For lists built by setFoodBundleModel the header name holds a category id, translated to
        // the current language here at bind time.
        String categoryName = mFoodManager.getFoodCache().getCategory(itemType.getHeaderName(), mLangIndex);
        holder.mTvGroupName.setText(categoryName);
    }

    /**
     * 获取category的position
     *
     * @param groupPos 组的position
     */
    public int getCategoryPosition(int groupPos) {
        if (mCategoryPosition.size() < 0) return -1;
        // SparseIntArray.get returns 0 for a group ordinal never recorded, so an unknown group
        // maps to position 0.
        return mCategoryPosition.get(groupPos);
    }

    /**
     * 获取group的position
     *
     * @param categoryPos 种类的position
     */
    public int getGroupPosition(int categoryPos) {
        if (mGroupPosition.isEmpty()) return -1;
        // Only header positions are keys and the value is unboxed to int, so callers pass a
        // position that isGroupView reports as a header.
        return mGroupPosition.get(categoryPos);
    }

    /**
     * 判断是否是group
     *
     * @param pos item的position
     * @return true为分组，false为非分组（菜品）
     */
    public boolean isGroupView(int pos) {
        if (pos < 0) return false;
        // Positions must be below getItemCount; only negatives are screened out.
        return mItemTypeList.get(pos).isGroup();
    }

    public void setFoodBundleModel(FoodBundleModel foodBundleModel) {
        mItemTypeList = new ArrayList<>();
        List<String> categoryList;
        // The shop setting decides whether categories are chosen by first category name and area
        // or by area alone.
        if (App.getMdbConfig().getShopParam().isFoodListSortingByGroup()) {
            categoryList = foodBundleModel.getCategories(firstCategoryName, areaName);
        } else {
            categoryList = foodBundleModel.getCategories(areaName);
        }

        // Each category adds its header even when none of its dishes pass the filter below.
        for (String categoryId : categoryList) {
            ItemType group = new ItemType();
            group.setGroup(true);
            group.setHeaderName(categoryId);
            mItemTypeList.add(group);
                List<FoodModel> foods = foodBundleModel.getFoods(categoryId);
            for (FoodModel foodModel : foods) {
                // Set, current-price and temporary foods are left out, and only foods sold on
                // their own are kept.
                if (!FoodAide.isSetFood(foodModel)
                        && !FoodAide.isCurrentPriceFood(foodModel)
                        && !FoodAide.isTempFood(foodModel)
                        && FoodAide.isFoodSingleSale(foodModel)) {
                    ItemType item = new ItemType();
                    item.setGroup(false);
                    item.setFoodModel(foodModel);
                    item.setCount(0);
                    mItemTypeList.add(item);
                }
            }
        }

        //记录下每个种类的position值
        mPosition = 0;
        mCategoryPosition.clear();
        mGroupPosition.clear();
        for (int i = 0; i < mItemTypeList.size(); i++) {
            // Headers are the entries with no food model. For categories A with two dishes and B
            // with one, the list is A,a1,a2,B,b1, giving mCategoryPosition {0→0, 1→3} and
            // mGroupPosition {0→0, 3→1}.
            if (mItemTypeList.get(i).getFoodModel() == null) {
                mCategoryPosition.put(mPosition, i);
                mGroupPosition.put(i, mPosition);
                mPosition++;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 设置value集合数据
     *
     * @param mValue 菜品及分类数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<?> mValue) {
        // Needs a list built earlier by setFoodBundleModel, and it leaves both position maps as
        // that call recorded them.
        mItemTypeList.clear();
        for (int i = 0; i < mValue.size(); i++) {
            // Entries that are neither FoodModel nor String are skipped; dishes pass the same
            // filter as in setFoodBundleModel.
            if (mValue.get(i) instanceof FoodModel) {
                FoodModel value = (FoodModel) mValue.get(i);
                if (!FoodAide.isSetFood(value)
                        && !FoodAide.isCurrentPriceFood(value)
                        && !FoodAide.isTempFood(value)
                        && FoodAide.isFoodSingleSale(value)) {
                    ItemType model = new ItemType();
                    model.setGroup(false);
                    model.setFoodModel(value);
                    model.setCount(0);
                    mItemTypeList.add(model);
                }
            } else if (mValue.get(i) instanceof String) {
                ItemType group = new ItemType();
                group.setGroup(true);
                String categoryId = (String) mValue.get(i);
                // Here the header keeps the translated category name rather than the id.
                String category = mFoodManager.getFoodCache().getCategory(categoryId, mLangIndex);
                group.setHeaderName(category);
                // The header is added only if AreaUtils allows this area to show the category
                // looked up through FoodBundleModel.idNameMap; dishes that follow are added either
                // way.
                if (AreaUtils.isCategoryCanShow(areaName, FoodBundleModel.idNameMap.get(category))) {
                    mItemTypeList.add(group);
                }
            }
        }
        notifyDataSetChanged();
    }

    // Builds the styled dish name: zero or more one-character badges, each followed by a space,
    // then the name itself.
    private Spanned getFinalFoodName(Context context, FoodModel foodModel) {

        SpanHelper spanHelper;
        int padding;
        // 分离菜名以及其他部分
        spanHelper = SpanHelper.start();
        // The 2dp badge padding is converted to pixels for the current screen density.
        padding = DpiUtil.dip2px(context, 2);

        // Badges are appended in this fixed order, each with its own background and text colour
        // and a text size of 13.
        if (FoodAide.isFaciaFood(foodModel)) {
            spanHelper.next("招")
                    .setTextBackground(
                            ContextCompat.getColor(context, R.color.color_z_bg),
                            ContextCompat.getColor(context, R.color.color_z),
                            padding
                    )
                    .setTextSize(13)
                    .next(" ").append();
        }

        if (FoodAide.isNewFood(foodModel)) {
            spanHelper.next("新")
                    .setTextBackground(
                            ContextCompat.getColor(context, R.color.color_x_bg),
                            ContextCompat.getColor(context, R.color.color_x),
                            padding
                    )
                    .setTextSize(13)
                    .next(" ").append();
        }

        if (FoodAide.isRecommendedFood(foodModel)) {
            spanHelper.next("荐")
                    .setTextBackground(
                            ContextCompat.getColor(context, R.color.color_j_bg),
                            ContextCompat.getColor(context, R.color.color_j),
                            padding
                    )
                    .setTextSize(13)
                    .next(" ").append();
        }

        if (FoodAide.isTempFood(foodModel)) {
            spanHelper.next("临")
                    .setTextBackground(
                            ContextCompat.getColor(context, R.color.color_l_bg),
                            ContextCompat.getColor(context, R.color.color_l),
                            padding
                    )
                    .setTextSize(13)
                    .next(" ").append();
        }

        if (FoodAide.isSetFood(foodModel)) {
            spanHelper.next("套")
                    .setTextBackground(
                            ContextCompat.getColor(context, R.color.color_t_bg),
                            ContextCompat.getColor(context, R.color.color_t),
                            padding
                    )
                    .setTextSize(13)
                    .next(" ").append();
        }

        // This badge appears when the food does have batching foods, since the check is negated.
        if (!FoodAide.hasNoBatchingFoods(foodModel)) {
            spanHelper.next("配")
                    .setTextBackground(
                            ContextCompat.getColor(context, R.color.color_p_bg),
                            ContextCompat.getColor(context, R.color.color_p),
                            padding
                    )
                    .setTextSize(13)
                    .next(" ").append();
        }

        if (FoodAide.isCurrentPriceFood(foodModel)) {
            spanHelper.next("时")
                    .setTextBackground(
                            ContextCompat.getColor(context, R.color.color_s_bg),
                            ContextCompat.getColor(context, R.color.color_s),
                            padding
                    )
                    .setTextSize(13)
                    .next(" ").append();
        }

        // With aliases enabled, a non-empty alias replaces the name; otherwise the plain name is
        // used without the language index.
        if (useFoodAlias) {
            String foodName = foodModel.getFoodName();
            String foodAliasName = foodModel.getFoodAliasName();
            if (!TextUtils.isEmpty(foodAliasName)) {
                spanHelper.next(foodAliasName).append();
            } else {
                spanHelper.next(foodName).append();
            }
        } else {
            // Without aliases the name is taken in the configured language.
            spanHelper.next(foodModel.getFoodName(mLangIndex)).append();
        }
        return spanHelper.get();
    }

    // Receives the tapped row view and its dish, only for dishes that are neither hidden nor
    // plainly sold out.
    public interface OnMenuItemClickListener {
        void onItemClick(View view, FoodModel model);
    }

    // One list entry: a header carrying headerName, or a dish carrying foodModel and a count that
    // starts at 0.
    private class ItemType {
        private String headerName;
        private FoodModel foodModel;
        private boolean isGroup;
        private int count;

        public void setCount(int count) {
            this.count = count;
        }

        public void setFoodModel(FoodModel foodModel) {
            this.foodModel = foodModel;
        }

        public void setGroup(boolean group) {
            isGroup = group;
        }

        public void setHeaderName(String headerName) {
            this.headerName = headerName;
        }

        public FoodModel getFoodModel() {
            return foodModel;
        }

        public boolean isGroup() {
            return isGroup;
        }

        public String getHeaderName() {
            return headerName;
        }

        public int getCount() {
            return count;
        }
    }

    // Inner class so the click handler can reach the listener, the managers and the current list.
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_dish_name)
        TextView mFoodName;
        @BindView(R.id.tv_item_dish_price)
        TextView mFoodPrice;
        @BindView(R.id.nb_menu_item_count)
        TextView mNbCount;
        @BindView(R.id.nb_menu_item_tips)
        TextView mSoldOut;
        @BindView(R.id.img_food_rate)
        ImageView mImgFoodRate;
        @BindView(R.id.rl_item_dish_cover)
        RelativeLayout mRlCover;
        @BindView(R.id.iv_menu_item_food_sal)
        ImageView mNbFoodSal;
        @BindView(R.id.iv_menu_item_food_sold_out)
        ImageView mImgSoldOut;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden and sold-out state is re-read at tap time, so a change since the last bind is
            // honoured even before the row is redrawn.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    int position = getAdapterPosition();
                    // A row removed or not yet laid out has no adapter position and the tap is
                    // dropped.
                    if (position == RecyclerView.NO_POSITION) return;
                    List<String> hideFoodIds = mFoodManager.getHideFoodIDs();
                    // Hidden dishes never reach the listener.
                    if (!CollectionUtil.isEmpty(hideFoodIds)
                            && hideFoodIds.contains(mItemTypeList.get(position).getFoodModel().getFoodId())) {
                        return;
                    }
                    SoldOutModel soldOutModel = mSoldOutManager.getSoldOut(
                            mItemTypeList.get(position).getFoodModel().getFoodUnitKey()
                    );
                    // Forwards the tap when there is no sold-out record, the dish is not sold out,
                    // or it is negative sold-out, which are the same cases in which renderSoldOut
                    // draws no sold-out cover.
                    if (soldOutModel == null || !soldOutModel.isSoldOut() || soldOutModel.isSoldOutNegative()) {
                        mListener.onItemClick(v, mItemTypeList.get(position).getFoodModel());
                    }
                }
            });
        }
    }

    /**
     * 种类
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_menu_item_group)
        TextView mTvGroupName;

        /**
         * Static, because a header needs nothing from the adapter beyond its bound TextView.
         */
        private GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
