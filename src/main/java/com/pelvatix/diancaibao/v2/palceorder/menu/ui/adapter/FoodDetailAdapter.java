/*
 * Shows a list of dishes, each row with a name, a price per unit, a sold-out or remaining-stock
 * label and a counter the user changes to choose a quantity. Chosen quantities live in one map
 * keyed by food-unit key. setData seeds the map, each counter change updates it, sold-out dishes
 * force it to zero, and getChooseFoodCount and the FoodAttachHelper price methods read it back.
 * setData must run before those readers, since they search the full food list it stores. Row views
 * are recycled, so each bind resets the text, the counter value and the listeners from the model
 * and the map.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class FoodDetailAdapter extends RecyclerView.Adapter<FoodDetailAdapter.ViewHolder> {
    private final static String TAG = "FoodDetailAdapter";
    private final SoldOutManager soldOutManager = App.getMdbService().getSoldOutManager();
    /**
     * Insertion-ordered map from food-unit key to chosen quantity; it outlives setData calls, so
     * counts survive when the shown list changes.
     */
    private final LinkedHashMap<String, BigDecimal> foodCountCache = new LinkedHashMap<>();
    /**
     * Rows currently shown; allFoodModel is the full list that the count map is resolved against.
     */
    private final List<FoodModel> mData = new ArrayList<>();
    private List<FoodModel> allFoodModel;
    //点菜金额限制相关
    private BigDecimal mMin,mMax;
    private String mLimit;
    private int isMax = -1,isMin = -1;
    //剩余估清数量不超过此值时显示剩余数量
    private final BigDecimal estimatesAccordingNumber;
    private final int mLangIndex = App.getMdbConfig().getLangeIndex();

    public void setListener(OnItemCountChangeListener listener) {
        mListener = listener;
    }

    private OnItemCountChangeListener mListener;

    public FoodDetailAdapter() {
        estimatesAccordingNumber = App.getMdbConfig().getShopParam().getTransParamMap()
                .getEstimatesAccordingNumber();
    }

    /**
     * Stores the amount limits and resets both flags to -1 before redrawing every row.
     */
    public void setRule(BigDecimal min, BigDecimal max, String limit) {
        mMin = min;
        mMax = max;
        mLimit = limit;
        isMax = isMin = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData.isEmpty() ? 0 : mData.size();
    }

    public void setData(List<FoodModel> foodModels, LinkedHashMap<String, BigDecimal> cacheFood, List<FoodModel> allList, boolean mDeFoodPrice) {
        mData.clear();
        mData.addAll(foodModels);
        // The map is seeded only while it is empty, so a later setData with a new page of dishes
        // keeps the counts the user has already set.
        if (foodCountCache.isEmpty()) {
            foodCountCache.putAll(cacheFood);
            getBathingTotalPriceDecimal(mDeFoodPrice);
        }
        // The full list is kept from the first call only; later lists passed here are ignored.
        if (allFoodModel == null) {
            allFoodModel = allList;
        }
        notifyDataSetChanged();
    }

    private void renderData(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        final FoodModel foodModel = mData.get(position);
        holder.mTvFoodName.setText(foodModel.getFoodName(mLangIndex));
        // Price and unit come from the dish's first unit, so each FoodModel needs at least one
        // unit.
        holder.mTvFoodUnitAndPrice.setText(getWrapperPriceAndUnit(String.format(context.getString(R.string.caption_price_and_unit), ValueUtil.formatPrice(foodModel.getUnits().get(0).getPrice()), foodModel.getUnits().get(0).getUnit(mLangIndex))));
        BigDecimal count = foodCountCache.get(foodModel.getFoodUnitKey());
        if (count != null) {
            holder.mGNCount.setNumber(count);
        } else {
            holder.mGNCount.setNumber(BigDecimal.ZERO);
        }
        // renderSoldOut runs after the counter is set from the map and may overwrite that value,
        // for example with zero when the dish is sold out.
        renderSoldOut(holder, context, foodModel);

        holder.mGNCount.setAllowDecimal(FoodAide.isAllowDecimal(foodModel));
        // The listener is replaced on every bind because holders are reused. The counter's sum
        // control is enabled only for a non-zero count, and the outside listener is told first.
        // The map then records the new count so that a rebind shows it.
        holder.mGNCount.setUpdateNumberListener(newCount -> {
            holder.mGNCount.setCanSum(newCount.compareTo(BigDecimal.ZERO) != 0);
            if (mListener != null) {
                mListener.onItemCountChange(foodModel.getFoodUnitKey(), newCount);
            }
            foodCountCache.put(foodModel.getFoodUnitKey(), newCount);
        });
        // A tap anywhere on the row is passed to the counter through addPerformClick.
        holder.itemView.setOnClickListener(v -> {
            holder.mGNCount.addPerformClick();
        });
    }

    /**
     * Chooses among three states from the sold-out record: sold out, stock at or under the
     * threshold, or stock above it. With no record, the dish is shown as freely orderable with its
     * cached count.
     */
    private void renderSoldOut(ViewHolder holder, Context context, FoodModel foodModel) {
        SoldOutModel soldOutModel = soldOutManager.getSoldOut(foodModel);
        if (soldOutModel != null) {
            BigDecimal num = soldOutModel.getQty();
            if (soldOutModel.isSoldOut()) {
                holder.mTvSoldOut.setVisibility(View.VISIBLE);
                // When isSoldOutNegative holds, the counter stays switchable and the label shows
                // the quantity. Otherwise the sold-out caption shows and the count is forced to
                // zero in the view, the model and the map.
                if (soldOutModel.isSoldOutNegative()) {
                    holder.mGNCount.setCanSwitch(true);
                    holder.mTvSoldOut.setText(ValueUtil.stripTrailingZeros(num));
                } else {
                    holder.mTvSoldOut.setText(context.getString(R.string.caption_common_food_sold_out));
                    holder.mGNCount.setCanSwitch(false);
                    holder.mGNCount.setNumber(BigDecimal.ZERO);
                    foodModel.setAutoAddCount(BigDecimal.ZERO);
                    foodCountCache.put(foodModel.getFoodUnitKey(), BigDecimal.ZERO);

                }
            } else {
                // Example: with a threshold of 5 and 3 left, the label shows 3 and the counter's
                // maximum becomes 3. With 8 left, the label is hidden and no maximum is set here.
                if (num != null && num.compareTo(estimatesAccordingNumber) <= 0) {
                    holder.mGNCount.setCanSwitch(true);
                    holder.mTvSoldOut.setVisibility(View.VISIBLE);
                    holder.mTvSoldOut.setText(ValueUtil.stripTrailingZeros(num));
                    // compareTo(num) > -1 means the auto-add count is at least the remaining
                    // stock; in that case the counter is reset to the cached count.
                    if (foodModel.getAutoAddCount().compareTo(num) > -1) {
                        holder.mGNCount.setNumber(foodCountCache.get(foodModel.getFoodUnitKey()));
                    }
                    holder.mGNCount.setMaxCount(num);
                } else {
                    holder.mGNCount.setCanSwitch(true);
                    holder.mTvSoldOut.setVisibility(View.GONE);
                    if (num != null && foodModel.getAutoAddCount().compareTo(num) > -1) {
                        holder.mGNCount.setNumber(foodCountCache.get(foodModel.getFoodUnitKey()));
                    }
                }
            }
        } else {
            holder.mTvSoldOut.setVisibility(View.GONE);
            holder.mGNCount.setCanSwitch(true);
            BigDecimal count = foodCountCache.get(foodModel.getFoodUnitKey());
            if (count != null) {
                holder.mGNCount.setNumber(count);
                holder.mGNCount.setCanSum(count.compareTo(BigDecimal.ZERO) != 0);
            } else {
                holder.mGNCount.setNumber(BigDecimal.ZERO);
            }
        }
    }

    /**
     * Walks the map's keys in insertion order and finds the first dish in the full list with each
     * key. A dish is returned with its count only if the count is above zero; keys with a zero
     * count or no match are dropped.
     */
    public List<Pair<FoodModel, BigDecimal>> getChooseFoodCount() {
        List<Pair<FoodModel, BigDecimal>> fakeChooseFoodCountModels = new ArrayList<>();
        Iterator<String> it = foodCountCache.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            Iterator<FoodModel> iterator = allFoodModel.iterator();
            while (iterator.hasNext()) {
                FoodModel foodModel = iterator.next();
                if (TextUtils.equals(key, foodModel.getFoodUnitKey())) {
                    BigDecimal count = foodCountCache.get(key);
                    if (count != null && count.compareTo(BigDecimal.ZERO) > 0) {
                        //加附属单位的时候数量是1的处理
                        if (!FoodAide.hasNoAttachUnit(foodModel)
                                && foodModel.getAttachUnit().compareTo(BigDecimal.ZERO) == 0) {
                            foodModel.setAttachUnit(BigDecimal.ONE);
                        }
                        fakeChooseFoodCountModels.add(Pair.create(foodModel, count));
                    }
                    break;
                }
            }
        }

        return fakeChooseFoodCountModels;
    }

    /**
     * When isDeFoodPrice is true, both values are zero and the helper is not consulted.
     */
    public Pair<BigDecimal, BigDecimal> getBathingMostPriceDecimal(boolean isDeFoodPrice) {
        if (isDeFoodPrice) {
            return Pair.create(BigDecimal.ZERO, BigDecimal.ZERO);
        }
        return FoodAttachHelper.newInstance().getBathingMostPriceDecimal(foodCountCache, allFoodModel);
    }

    //获取用于展示批量加菜品做法
    public String getShowIngredients() {
        return FoodAttachHelper.newInstance().getShowIngredients(foodCountCache, allFoodModel);
    }

    public BigDecimal getBathingTotalPriceDecimal(boolean isDeFoodPrice) {
        return FoodAttachHelper.newInstance()
                .getBathingTotalPriceDecimal(foodCountCache, allFoodModel, isDeFoodPrice);
    }

    public void setMostBatchingPriceToZero() {
        FoodAttachHelper.newInstance().setBathingMostPriceToZero(foodCountCache, allFoodModel);
    }

    /**
     * Splits the formatted text at its first slash: the price before it is orange, and the slash
     * and unit after it are grey. Example: for "12.00/kg", unitStart is 5, characters 0 to 4 are
     * orange and "/kg" is grey. The text must contain a slash, because indexOf returns -1
     * otherwise and the spans would get a negative bound.
     */
    private SpannableStringBuilder getWrapperPriceAndUnit(String priceAndUnit) {
        ForegroundColorSpan primarySpan = new ForegroundColorSpan(Color.parseColor("#FF6600"));
        ForegroundColorSpan normalSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(.7f);
        final int unitStart = priceAndUnit.indexOf("/");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(priceAndUnit).setSpan(primarySpan, 0, unitStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(normalSpan, unitStart, priceAndUnit.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A separate size span is used here, so the leading character and the unit part both
        // end up at 0.7 size.
        ssb.setSpan(new RelativeSizeSpan(.7f), unitStart, priceAndUnit.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Holds the four row views, which ButterKnife.bind fills from the row layout.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_food_detail_name) TextView mTvFoodName;
        @BindView(R.id.tv_item_food_detail_unit_and_price) TextView mTvFoodUnitAndPrice;
        @BindView(R.id.tv_item_food_detail_sold_out) TextView mTvSoldOut;
        @BindView(R.id.tv_food_detail_count) CustomCarCounterView mGNCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives a food-unit key and its new count each time a row's counter changes, before the
     * adapter's map is updated.
     */
    public interface OnItemCountChangeListener {
        void onItemCountChange(String foodUnitKey, BigDecimal count);
    }
}
