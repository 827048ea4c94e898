/*
 * Feeds a RecyclerView menu from a mixed list: String entries become full-width category headers
 * and FoodModel entries become dish cells. Callers push state through setData, setSoldOuts,
 * setFoodDotNum and setSearchStatus, and each of these stores the value and rebinds every row.
 * onBindViewHolder then draws each dish from that state through renderData (name badges, price,
 * VIP price, margin icon), renderFoodNum (ordered-count badge), renderFoodSal (off-sale or
 * sold-out cover) and handleServiceOrderCount. The language index, shop parameters, margin
 * thresholds and the service-count map reference are captured once, in the constructor.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.DpiUtil;
import com.pelvatix.diancaibao.v2.misc.SpanHelper;
import com.pelvatix.diancaibao.v2.misc.SpanUtils;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FoodAdapter";

    /**
     * Hot-tag codes that setHotTag turns into spicy icons; any other value clears the icon.
     */
    private static final String HOT_TAG_LV_1 = "1";
    private static final String HOT_TAG_LV_2 = "2";
    private static final String HOT_TAG_LV_3 = "3";

    /**
     * getItemViewType returns VIEW_TYPE_FOOD for FoodModel entries and VIEW_TYPE_CATEGORYNAME for
     * anything else.
     */
    public static final int VIEW_TYPE_CATEGORYNAME = 0;
    public static final int VIEW_TYPE_FOOD = 1;
    public static final int VIEW_TYPE_EMPTY = 2;

    private int mPosition = 0;
    private OnMenuItemClickListener mListener;
    /**
     * Rows in display order, mixing String category names and FoodModel dishes. An adapter
     * position indexes straight into this list.
     */
    private final List<Object> mData = new ArrayList<>();
    private final List<String> mCategoriesData = new ArrayList<>();
    private final boolean useFoodAlias;
    /**
     * When true, renderFoodNum matches the exact unit key even in flat mode.
     */
    private boolean searchStatus = false;

    private final FoodManager foodManager;
    private final int mLanguageIndex;

    /**
     * Ordered quantity per key, set by setFoodDotNum. While it is null, renderFoodNum leaves the
     * count badges untouched.
     */
    private Map<String, Integer> mFoodNumDot;
    private SoldOutBundleModel mSoldOuts;
    /**
     * Thresholds for the red and green margin icons in renderData.
     */
    private final BigDecimal highFoodGrossProfitMargin;
    private final BigDecimal lowFoodGrossProfitMargin;
    /**
     * Stock threshold: a single-unit dish that is not sold out shows its remaining quantity when
     * it is at or below this value.
     */
    private final BigDecimal estimatesAccordingNumber;
    /**
     * Ordered counts keyed by food key or by food unit key, depending on the merge setting checked
     * in handleServiceOrderCount.
     */
    private final Map<String, BigDecimal> serviceOrderedCountMap;

    public FoodAdapter() {

        foodManager = App.getMdbService().getFoodManager();
        mLanguageIndex = foodManager.getLangIndex();

        ShopParamModel shopParamModel = App.getMdbConfig().getShopParam();
        estimatesAccordingNumber = shopParamModel.getTransParamMap().getEstimatesAccordingNumber();
        useFoodAlias = shopParamModel.usingFoodAlias();

        UserModel userModel = App.getMdbConfig().getUser();
        // Thresholds come from the user only when getIsYinshitong equals "0". Otherwise both are
        // zero, so renderData gives every positive margin the red icon and every negative margin
        // the green one.
        if (TextUtils.equals(userModel.getIsYinshitong(),"0")){
            highFoodGrossProfitMargin = userModel.getHighFoodGrossProfitMargin();
            lowFoodGrossProfitMargin = userModel.getLowFoodGrossProfitMargin();
        }else{
            lowFoodGrossProfitMargin = BigDecimal.ZERO;
            highFoodGrossProfitMargin = BigDecimal.ZERO;
        }

        serviceOrderedCountMap = OrderStoreV2.getInstance().getServiceOrderedCount();
    }

    public List<Object> getFoods() {
        return mData;
    }

    /**
     * A dish row maps its raw category name to the current language through the food cache. A
     * header row returns its own string unchanged. An out-of-range position or any other object
     * gives null.
     */
    public String getCategory(int position) {
        if (position < 0 || position > mData.size() - 1) {
            return null;
        }
        if (mData.get(position) instanceof FoodModel) {
            String categoryName = ((FoodModel) mData.get(position)).getFoodCategoryName();
            return foodManager.getFoodCache().getCategory(categoryName, mLanguageIndex);
        }
        if (mData.get(position) instanceof String){
            return mData.get(position).toString();
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Category rows get the group layout; every other view type gets the dish layout.
        Context context = viewGroup.getContext();
        if (viewType == VIEW_TYPE_CATEGORYNAME){
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_menu_group, viewGroup, false);
            return new GroupViewHolder(rootView);
        } else {
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_menu, viewGroup, false);
            return new ViewHolder(rootView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, int position) {

        // A ViewHolder is only created for FoodModel rows, so the cast below relies on
        // getItemViewType.
        if (rawHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) rawHolder;
            FoodModel item = (FoodModel) mData.get(position);
            // A dish without a unit key keeps its cell but hides the content. The service count
            // below is still applied.
            if (!TextUtils.isEmpty(item.getFoodUnitKey())) {
                holder.mRlContainer.setVisibility(View.VISIBLE);
                renderData(holder, item);
                renderFoodNum(holder, item);
                renderFoodSal(holder, item);
            }else {
                holder.mRlContainer.setVisibility(View.GONE);
            }
            // Both third frame edges are hidden on every bind, whatever the row.
            holder.mVleft03.setVisibility(View.GONE);
            holder.mVright03.setVisibility(View.GONE);
            handleServiceOrderCount(holder, item);
        } else if (rawHolder instanceof GroupViewHolder){
            String groupName = mData.get(position).toString();
            GroupViewHolder holder = (GroupViewHolder) rawHolder;
            if (foodManager != null && foodManager.getFoodCache() != null){
                String category = foodManager.getFoodCache().getCategory(groupName, mLanguageIndex);
                holder.mTvGroupName.setText(category);
            }
            // Only the header at position 0 hides its attach container; every later header shows
            // it.
            holder.llContainer.setVisibility((position == 0) ? View.GONE : View.VISIBLE);
            if(TextUtils.isEmpty(groupName)){
                holder.mTvGroupName.setVisibility(View.GONE);
            }else {
                holder.mTvGroupName.setVisibility(View.VISIBLE);
            }
        }
    }

    private void handleServiceOrderCount(final ViewHolder holder, final FoodModel item) {
        // Starts at zero, so a key missing from the map shows no badge. The map must not hold null
        // values, because compareTo below would fail on one.
        BigDecimal count = BigDecimal.ZERO;
        // With merged multi-unit display, the count is looked up by food key, covering all units
        // of the dish together. Otherwise it is looked up by the specific unit key.
        if (App.getMdbConfig().getShopParam().isOrderFoodMultiUnitFoodMergeShowIsActive()) {
            if (serviceOrderedCountMap.containsKey(item.getFoodKey())) {
                count = serviceOrderedCountMap.get(item.getFoodKey());
            }
        } else {
            if (serviceOrderedCountMap.containsKey(item.getFoodUnitKey())) {
                count = serviceOrderedCountMap.get(item.getFoodUnitKey());
            }
        }
        if (count.compareTo(BigDecimal.ZERO) > 0) {
            SpannableStringBuilder ssbFoodCount = new SpannableStringBuilder();
            // Counts above 99 show as "99+": 150 gives "99+" and 12 gives "12".
            if (count.compareTo(new BigDecimal(99)) > 0) {
                ssbFoodCount.append("99+");
            } else {
                ssbFoodCount.append(String.valueOf(count));
            }
            // Any three-character text is resized: the first two characters to 84% and the last
            // one to 67%. This applies to "99+" and also to a value such as "1.5".
            if (ssbFoodCount.length() == 3) {
                ssbFoodCount.setSpan(new RelativeSizeSpan(0.84f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssbFoodCount.setSpan(new RelativeSizeSpan(0.67f), ssbFoodCount.length() - 1, ssbFoodCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvServiceOrderedCount.setText(ssbFoodCount);
        } else {
            // Clearing is needed because a recycled holder may still show the previous row's
            // count.
            holder.tvServiceOrderedCount.setText("");
        }
    }

    private void renderFoodSal(final ViewHolder holder, final FoodModel item) {

        Context context = holder.itemView.getContext();
        // A dish whose id is in the hidden list gets the cover, the off-sale icon and a lighter
        // name colour, and sold-out rendering is skipped. Any other dish first resets the cover
        // and name colour, then renderSoldOut decides what to show.
        if (foodManager.getHideFoodIDs().contains(item.getFoodId())) {
            holder.mRlCover.setVisibility(View.VISIBLE);
            holder.mNbFoodSal.setVisibility(View.VISIBLE);
            holder.mImgSoldOut.setVisibility(View.GONE);

            holder.mTvSoldOutRemain.setVisibility(View.GONE);
            holder.mFoodName.setTextColor(ContextCompat.getColor(context, R.color.common_text_color_light));
        } else {
            holder.mRlCover.setVisibility(View.GONE);
            holder.mNbFoodSal.setVisibility(View.GONE);
            holder.mImgSoldOut.setVisibility(View.GONE);
            holder.mFoodName.setTextColor(ContextCompat.getColor(context, R.color.common_text_color));
            renderSoldOut(holder, item);
        }
    }

    /**
     * Search mode changes how renderFoodNum matches keys, so every row is rebound.
     */
    public void setSearchStatus(boolean searchStatus) {
        this.searchStatus = searchStatus;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // Category headers take the full span count, so each one fills its own grid row;
                // dish cells take one column. The lookup is only installed if the list already has
                // a GridLayoutManager when the adapter is attached.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (getItemViewType(position) == VIEW_TYPE_CATEGORYNAME) {
                            return gridLayoutManager.getSpanCount();
                        }
                        return 1;
                    }
                });

        }
    }

    @Override
    public int getItemViewType(int position){
        if (mData.get(position) instanceof FoodModel){
            return VIEW_TYPE_FOOD;
        }
        return VIEW_TYPE_CATEGORYNAME;

    }

    private void renderFoodNum(final ViewHolder holder, final FoodModel item) {

        if (mFoodNumDot == null) {
            return;
        }

        // In flat mode outside search, the counts of every key that contains the food key as a
        // substring are summed. For example, two such keys holding 2 and 3 give a badge of 5.
        // Otherwise only the exact unit key counts.
        if (foodManager.isFlat() && !searchStatus) {
            String foodKey = item.getFoodKey();
            // An empty map hides the badge without changing its text.
            if (mFoodNumDot.isEmpty()) {
                holder.mNbCount.setVisibility(View.GONE);
            } else {
                int showNum = 0;
                for (String key : mFoodNumDot.keySet()) {
                    if (key.contains(foodKey)) {
                        showNum = showNum + mFoodNumDot.get(key);
                    }
                }

                holder.mNbCount.setVisibility(showNum > 0 ? View.VISIBLE : View.GONE);
                holder.mNbCount.setText(calculateShowCount(showNum));
            }
        } else {
            String foodUnitKey = item.getFoodUnitKey();
            if (mFoodNumDot.get(foodUnitKey) != null && mFoodNumDot.get(foodUnitKey) > 0) {
                holder.mNbCount.setVisibility(View.VISIBLE);
                holder.mNbCount.setText(calculateShowCount(mFoodNumDot.get(foodUnitKey)));
            } else {
                holder.mNbCount.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Caps the badge text: 120 gives "99+" and 99 gives "99".
     */
    private String calculateShowCount(int showNum) {

        String showNumStr = String.valueOf(showNum);
        if (showNum > 99) {
            showNumStr = String.valueOf(99) + "+";
        }

        return showNumStr;

    }

    private void renderSoldOut(ViewHolder holder, FoodModel item) {

        // Without sold-out data every indicator is hidden, including the off-sale icon.
        if (mSoldOuts == null) {
            hideSoldOut(holder);
            return;
        }

        // 多单位菜品展示长时间估清
        if (FoodAide.isMultiUnit(item)) {
            // Multi-unit dishes never show a remaining quantity. They get the cover only when
            // every unit has a record that has no positive stock and is not marked both sold-out
            // and sold-out-negative.
            holder.mTvSoldOutRemain.setVisibility(View.GONE);
            holder.mRlCover.setVisibility(View.GONE);

            // Assumed sold out until some unit shows otherwise. An empty unit list therefore
            // leaves this true and shows the cover.
            boolean soldOut = true;
            List<FoodUnitModel> units = item.getUnits();

            for (FoodUnitModel unit : units) {

                SoldOutModel so = mSoldOuts.getSoldOut(item, unit);

                if (so != null) {

                    // 余量：数值或者为空
                    BigDecimal remain = so.getQty();

                    if (so.isSoldOut() && so.isSoldOutNegative()) {
                        soldOut = false;
                        break;
                    }

                    if (remain != null && remain.compareTo(BigDecimal.ZERO) > 0) {
                        soldOut = false;
                        break;
                    }

                } else {
                    // A unit with no sold-out record counts as available.
                    soldOut = false;
                    break;
                }

            }

            if (soldOut) {
                holder.mRlCover.setVisibility(View.VISIBLE);
                holder.mImgSoldOut.setVisibility(View.VISIBLE);
            }
        } else {
            // Single-unit dishes use only the first unit, so the dish needs at least one unit.
            FoodUnitModel unit = item.getUnits().get(0);
            SoldOutModel so = mSoldOuts.getSoldOut(item, unit);
            if (so != null) {
                BigDecimal remain = so.getQty();
                // A dish that is sold out with the negative flag shows its remaining quantity
                // instead of the cover. A plain sold-out dish shows the cover and also hides the
                // ordered-count badge.
                if (so.isSoldOut()) {
                    if (so.isSoldOutNegative()) {
                        holder.mTvSoldOutRemain.setVisibility(View.VISIBLE);
                        holder.mTvSoldOutRemain.setText(ValueUtil.stripTrailingZeros(remain));
                    } else {
                        holder.mTvSoldOutRemain.setVisibility(View.GONE);
                        holder.mRlCover.setVisibility(View.VISIBLE);
                        holder.mImgSoldOut.setVisibility(View.VISIBLE);
                        holder.mNbCount.setVisibility(View.GONE);
                    }
                } else {
                    // For a dish that is not sold out, the remaining quantity shows only at or
                    // below estimatesAccordingNumber. With a threshold of 5, a remain of 3 is
                    // shown and a remain of 8 is hidden. A null remain is also hidden.
                    if (remain != null && remain.compareTo(estimatesAccordingNumber) <= 0) {
                        holder.mTvSoldOutRemain.setVisibility(View.VISIBLE);
                        holder.mTvSoldOutRemain.setText(ValueUtil.stripTrailingZeros(remain));
                    } else {
                        holder.mTvSoldOutRemain.setVisibility(View.GONE);
                        holder.mRlCover.setVisibility(View.GONE);
                    }
                }
            } else {
                hideSoldOut(holder);
            }
        }
    }

    private void hideSoldOut(ViewHolder holder) {
        holder.mTvSoldOutRemain.setVisibility(View.GONE);
        holder.mNbFoodSal.setVisibility(View.GONE);
        holder.mImgSoldOut.setVisibility(View.GONE);
        holder.mRlCover.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Equals mData.size(); an empty list gives 0.
        return mData.isEmpty() ? 0 : mData.size();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Copies the entries of the given list, so later changes to the caller's list show up only
     * after another setData call.
     */
    public void setData(List<?> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps a copy of the category names without rebinding any rows.
     */
    public void setCategoriesData(List<String> categories){
        mCategoriesData.clear();
        mCategoriesData.addAll(categories);
    }

    private void renderData(ViewHolder holder, FoodModel item) {

        Context context = holder.itemView.getContext();
        holder.mFoodName.setText(getFinalFoodName(context, item));
        setHotTag(holder.mImgHotTag, item.getHotTag());
        // The price line uses the first unit's price and its unit name in the current language.
        FoodUnitModel unit = item.getUnits().get(0);

        String price = String.format(context.getString(R.string.caption_price_and_unit),
                ValueUtil.formatPrice(unit.getPrice()), unit.getUnit(mLanguageIndex));

        holder.mFoodPrice.setText(price);
        // The VIP text is set only when the VIP price is valid, but visibility is set on every
        // bind, so a recycled cell hides an old VIP price.
        if (unit.hasValidVipPrice()) {
            holder.tvVipPrice.setText(SpanUtils.spanSizeChange(ValueUtil.formatPrice(unit.getVipPrice()), 0, 1, 0.75F));
        }
        holder.tvVipPrice.setVisibility(unit.hasValidVipPrice() ? View.VISIBLE:View.GONE);

        BigDecimal grossProfitMargin = unit.getGrossProfitMargin();
        // A null or zero margin hides the icon. A margin at or above the high threshold gets red,
        // at or below the low threshold gets green, and anything between gets yellow. With
        // thresholds 0.6 and 0.2, a margin of 0.7 is red, 0.1 is green and 0.4 is yellow. The high
        // check runs first, so red wins if the thresholds overlap.
        if (grossProfitMargin == null || grossProfitMargin.compareTo(BigDecimal.ZERO) == 0) {
            holder.mImgFoodRate.setVisibility(View.GONE);
        }else {
            holder.mImgFoodRate.setVisibility(View.VISIBLE);
            if ( grossProfitMargin.compareTo(highFoodGrossProfitMargin)>=0) {
                holder.mImgFoodRate.setImageResource(R.drawable.icon_rate_red);
            } else if (grossProfitMargin.compareTo(lowFoodGrossProfitMargin) <=0) {
                holder.mImgFoodRate.setImageResource(R.drawable.icon_rate_green);
            } else  if (grossProfitMargin.compareTo(BigDecimal.ZERO) == 0) {
                holder.mImgFoodRate.setVisibility(View.GONE);
            } else {
                holder.mImgFoodRate.setImageResource(R.drawable.icon_rate_yellow);
            }
        }

    }


    public void setSoldOuts(SoldOutBundleModel soldOuts) {
        mSoldOuts = soldOuts;
        notifyDataSetChanged();
    }

    public void setFoodDotNum(Map<String, Integer> mFoodDotNum) {
        mFoodNumDot = mFoodDotNum;
        notifyDataSetChanged();
    }

    public interface OnMenuItemClickListener {

        void onItemClick(View view, FoodModel item);

    }

    private SpannableStringBuilder getFinalFoodName(Context context, FoodModel item) {

        // Badge padding of 2dp, converted to pixels for the screen density.
        int dp2px = DpiUtil.dip2px(context, 2.0F);

        // Each flag that matches adds one badge character in text size 13 with its own colours,
        // followed by a space. The badges are added in fixed order, and the name is appended after
        // them.
        SpanHelper spanHelper = SpanHelper.start();

        // 招牌菜
        if (FoodAide.isFaciaFood(item)) {
            spanHelper.next("招")
                    .setTextBackground(ContextCompat.getColor(context, R.color.color_z_bg), ContextCompat.getColor(context, R.color.color_z), dp2px)
                    .setTextSize(13)
                    .next(" ")
                    .append();
        }

        // 新品
        if (FoodAide.isNewFood(item)) {
            spanHelper.next("新")
                    .setTextBackground(ContextCompat.getColor(context, R.color.color_x_bg), ContextCompat.getColor(context, R.color.color_x), dp2px)
                    .setTextSize(13)
                    .next(" ")
                    .append();
        }

        // 推荐菜
        if (FoodAide.isRecommendedFood(item)) {
            spanHelper.next("荐")
                    .setTextBackground(ContextCompat.getColor(context, R.color.color_j_bg), ContextCompat.getColor(context, R.color.color_j), dp2px)
                    .setTextSize(13)
                    .next(" ")
                    .append();
        }

        // 临时菜
        if (FoodAide.isTempFood(item)) {
            spanHelper.next("临")
                    .setTextBackground(ContextCompat.getColor(context, R.color.color_l_bg), ContextCompat.getColor(context, R.color.color_l), dp2px)
                    .setTextSize(13)
                    .next(" ")
                    .append();
        }

        // 套餐菜
        if (FoodAide.isSetFood(item)) {
            spanHelper.next("套")
                    .setTextBackground(ContextCompat.getColor(context, R.color.color_t_bg), ContextCompat.getColor(context, R.color.color_t), dp2px)
                    .setTextSize(13)
                    .next(" ")
                    .append();
        }

        // 配料菜
        if (!FoodAide.hasNoBatchingFoods(item)) {
            spanHelper.next("配")
                    .setTextBackground(ContextCompat.getColor(context, R.color.color_p_bg), ContextCompat.getColor(context, R.color.color_p), dp2px)
                    .setTextSize(13)
                    .next(" ")
                    .append();
        }

        // 时价菜
        if (FoodAide.isCurrentPriceFood(item)) {
            spanHelper.next("时")
                    .setTextBackground(ContextCompat.getColor(context, R.color.color_s_bg), ContextCompat.getColor(context, R.color.color_s), dp2px)
                    .setTextSize(13)
                    .next(" ")
                    .append();
        }
        // With aliases enabled, a non-empty alias replaces the name, and neither one uses the
        // language index. Otherwise the name for mLanguageIndex is shown.
        if (useFoodAlias) {

            String foodName = item.getFoodName();
            String foodAliasStr = item.getFoodAliasName();
            if(!TextUtils.isEmpty(foodAliasStr)){
                spanHelper.next(foodAliasStr).append();
            } else {
                spanHelper.next(foodName).append();
            }
        } else {
            spanHelper.next(item.getFoodName(mLanguageIndex)).append();
        }


        return spanHelper.get();

    }


    private void setHotTag(ImageView imv, String hotTag) {

        // hotTag must not be null, because a switch on a null String throws NullPointerException.
        switch (hotTag) {
            case HOT_TAG_LV_1:
                imv.setImageResource(R.drawable.ic_spicy_1);
                break;

            case HOT_TAG_LV_2:
                imv.setImageResource(R.drawable.ic_spicy_2);
                break;

            case HOT_TAG_LV_3:
                imv.setImageResource(R.drawable.ic_spicy_3);
                break;

            default:
                // Clearing the image stops a recycled cell from showing the previous dish's spicy
                // icon.
                imv.setImageDrawable(null);
                break;

        }
    }

    /**
     * Dish cell holder. Its click handler reads the adapter's current list at click time, not the
     * data that was bound.
     */
    @SuppressLint("NonConstantResourceId")
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_dish_name)
        TextView mFoodName;

        @BindView(R.id.nb_menu_item_count)
        TextView mNbCount;

        @BindView(R.id.tv_item_dish_price)
        TextView mFoodPrice;

        @BindView(R.id.nb_menu_item_tips)
        TextView mTvSoldOutRemain;

        @BindView(R.id.img_item_dish_hot_tag)
        ImageView mImgHotTag;

        @BindView(R.id.img_food_rate)
        ImageView mImgFoodRate;

        @BindView(R.id.rl_item_dish_container)
        RelativeLayout mRlContainer;

        @BindView(R.id.rl_item_dish_rootView)
        RelativeLayout mRlRootView;

        @BindView(R.id.v_item_frame_top)
        View mVTop;
        @BindView(R.id.v_item_frame_bottom)
        View mVBottom;
        @BindView(R.id.v_item_frame_left_01)
        View mVleft01;
        @BindView(R.id.v_item_frame_left_03)
        View mVleft03;

        @BindView(R.id.v_item_frame_right_01)
        View mVright01;

        @BindView(R.id.v_item_frame_right_03)
        View mVright03;

        @BindView(R.id.tvServiceOrderedCount)
        TextView tvServiceOrderedCount;

        @BindView(R.id.rl_item_dish_cover)
        RelativeLayout mRlCover;

        @BindView(R.id.iv_menu_item_food_sal)
        ImageView mNbFoodSal;
        @BindView(R.id.iv_menu_item_food_sold_out)
        ImageView mImgSoldOut;

        @BindView(R.id.tvVipPrice)
        TextView tvVipPrice;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // A click is forwarded only when a listener is set, the position is in range and the
            // dish has a unit key, which matches the cells whose content onBindViewHolder shows.
            view.setOnClickListener(v -> {

                if (mListener != null) {

                    int position = getAdapterPosition();

                    // getAdapterPosition returns -1 while the holder has no position, and that
                    // case returns here.
                    if (position > mData.size() || position < 0) {
                        return;
                    }
                    FoodModel item = (FoodModel) mData.get(position);
                    if (item == null) {
                        return;
                    }

                    if (TextUtils.isEmpty(item.getFoodUnitKey())) {
                        return;
                    }
                    item.getFoodUnitKey();
                    mListener.onItemClick(v, item);
                }

            });

        }

    }

    /**
     * Category header holder; onBindViewHolder sets its text and the visibility of its attach
     * container.
     */
    final class GroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_menu_item_group)
        QMUIRoundButton mTvGroupName;

        @BindView(R.id.ll_menu_item_group_attach)
        LinearLayout llContainer;

        private GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }




}
