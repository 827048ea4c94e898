/*
 * Lists the foods of one promotion as checkable rows showing name, unit and price. For promotion
 * type "1050" each row also shows a rate label and a discounted price. setPromotionData picks the
 * display mode and setData supplies the foods; only setData refreshes the list, so the mode should
 * be set before the data. Tapping a row makes it the only checked entry in checkedCache, and
 * getSelectPromotionFoods returns the foods marked there. In discount mode, binding a row also
 * writes into the food model: its units list is replaced and its promotion discount is set.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> {

    private static final String TAG = PromotionAdapter.class.getSimpleName();

    // 存储 item 选择器的 cache
    private Map<Integer, Boolean> checkedCache = new HashMap<>();

    private List<FoodModel> mData;

    /**
     * True only while the last promotion passed to setPromotionData had type "1050".
     */
    private boolean isDiscountRate = false;
    /**
     * Multiplier applied to unit prices, e.g. a rule rate of 8.5 gives 0.85; set only in discount
     * mode and left unchanged otherwise.
     */
    private BigDecimal discountRate;
    /**
     * Raw first-stage rate from the rule JSON, shown as-is in the rate label (8.5 shows "8.5折").
     */
    private BigDecimal mDiscountRate;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Any type other than "1050" switches the discount columns off. No notifyDataSetChanged is
     * made here, so rows already bound keep their old mode until the next refresh.
     */
    public void setPromotionData(PromotionListModel model){
        PromotionListModel.Master master = model.getMaster();
        if(master.getPromotionType().equals("1050")) {
            isDiscountRate = true;
            discountRate = getDiscountRate(master.getRuleJson());
        } else{
            isDiscountRate = false;
        }
    }

    /**
     * Every row starts unchecked again, because the cache is rebuilt with false for each index of
     * the new list.
     */
    public void setData(List<FoodModel> data) {
        mData = data;
        checkedCache.clear();
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                checkedCache.put(i, false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Price source: if the food's unit key matches the unit key of the food held by
     * FoodAttachHelper, the helper's unit is used; otherwise the food's first unit is used. The
     * discounted price is price × discountRate, e.g. 20 × 0.85 = 17.00 before ValueUtil
     * formatting.
     */
    private void renderData(ViewHolder holder, int position){
        FoodModel foodModel = mData.get(position);
        holder.mTvFoodName.setText(foodModel.getFoodName());

        if(isDiscountRate){
            if(foodModel.getFoodUnitKey().equals(FoodAttachHelper.newInstance().getFoodModel().getFoodUnitKey())){
                FoodUnitModel foodUnitModel = FoodAttachHelper.newInstance().getFoodUnitModel();
                List<FoodUnitModel> foodUnitModels = foodModel.getUnits();
                // The list returned by getUnits is emptied and left holding only the helper's
                // unit, so later get(0) reads on this list see that unit.
                foodUnitModels.clear();
                foodUnitModels.add(foodUnitModel);
                BigDecimal discountRatePrice = foodUnitModel.getPrice().multiply(discountRate);
                // Stores the multiplier on the model itself, so foods returned by
                // getSelectPromotionFoods carry the discount that was displayed.
                foodModel.setPromotionDiscount(discountRate);
                holder.mTvFoodDiscountRatePrice.setText(ValueUtil.formatPrice(discountRatePrice));
            } else{
                FoodUnitModel foodUnitModel = foodModel.getUnits().get(0);
                BigDecimal discountRatePrice = foodUnitModel.getPrice().multiply(discountRate);
                foodModel.setPromotionDiscount(discountRate);
                holder.mTvFoodDiscountRatePrice.setText(ValueUtil.formatPrice(discountRatePrice));
            }
            holder.mTvFoodDiscountRate.setVisibility(View.VISIBLE);
            holder.mTvFoodDiscountRatePrice.setVisibility(View.VISIBLE);
            holder.mTvFoodDiscountRate.setText(mDiscountRate + "折");
        }else{
            holder.mTvFoodDiscountRate.setVisibility(View.GONE);
            holder.mTvFoodDiscountRatePrice.setVisibility(View.GONE);
        }

        // Read after the discount branch, so unit and base price come from whatever unit is first
        // at this point; the list must hold at least one unit.
        FoodUnitModel foodUnitModel = foodModel.getUnits().get(0);
        holder.mTvFoodUnit.setText(foodUnitModel.getUnit());
        holder.mTvFoodPrice.setText(ValueUtil.formatPrice(foodUnitModel.getPrice()));
        holder.mCbFood.setChecked(checkedCache.get(position));
    }

    /**
     * Single choice: every entry is cleared, then one position is set, and the full refresh
     * redraws every checkbox. A row that is already checked stays checked when tapped again.
     */
    private void selectedSingle(int position, boolean value) {
        resetCheck();
        checkedCache.put(position, value);
        notifyDataSetChanged();
    }

    /**
     * Only existing keys are overwritten, so the HashMap is not structurally changed while its key
     * set is iterated.
     */
    private void resetCheck() {
        Set<Integer> keys = checkedCache.keySet();
        for (Integer key : keys) {
            checkedCache.put(key, false);
        }
    }

    /**
     * Result order follows HashMap key iteration, not necessarily list order; the result is empty
     * when nothing is checked.
     */
    public List<FoodModel> getSelectPromotionFoods(){
        List<FoodModel> foodModels = new ArrayList<>();
        Set<Integer> keys = checkedCache.keySet();
        for (Integer key : keys) {
            if(checkedCache.get(key)){
                foodModels.add(mData.get(key));
            }
        }
        return foodModels;
    }

    /**
     * Fields are filled by the ButterKnife binding class for this holder. A tap anywhere on the
     * row checks it.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_item_promotions)
        CheckBox mCbFood;

        @BindView(R.id.tv_item_promotions_name)
        TextView mTvFoodName;

        @BindView(R.id.tv_item_promotions_unit)
        TextView mTvFoodUnit;

        @BindView(R.id.tv_item_promotions_count)
        TextView mTvFoodCount;

        @BindView(R.id.tv_item_promotions_price)
        TextView mTvFoodPrice;

        @BindView(R.id.tv_item_promotions_discount_rate)
        TextView mTvFoodDiscountRate;

        @BindView(R.id.tv_item_promotions_discount_rate_price)
        TextView mTvFoodDiscountRatePrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // Skips taps while the holder has no adapter position, e.g. during a pending
                // layout or after removal.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    selectedSingle(getAdapterPosition(), true);
                }
            });
        }
    }

    /**
     * Only the first stage is read. Dividing by ten is exact, so every decimal place of the rate
     * is kept, e.g. 8.55 gives 0.855.
     */
    private BigDecimal getDiscountRate(String ruleJson){
        RoleJson obj = new Gson().fromJson(ruleJson, RoleJson.class);
        // Side effect: keeps the undivided rate for the row label. Only the first stage is read,
        // so the stage list must not be empty.
        mDiscountRate = obj.getStage().get(0).getDiscountRate();
        return mDiscountRate.divide(BigDecimal.TEN);
    }

    /**
     * Gson target for the promotion rule JSON; fields are filled by name. The adapter only reads
     * stage[0].discountRate.
     */
    public static class RoleJson {

        private int stageType;
        private boolean blackList;
        private List<StageBean> stage;

        public void setStageType(int stageType) {
            this.stageType = stageType;
        }

        public void setBlackList(boolean blackList) {
            this.blackList = blackList;
        }

        public void setStage(List<StageBean> stage) {
            this.stage = stage;
        }

        @Override
        public String toString() {
            return "PromotionAdapter.RoleJson(stageType=" + this.getStageType() + ", blackList=" + this.isBlackList() + ", stage=" + this.getStage() + ")";
        }

        public int getStageType() {
            return this.stageType;
        }

        public boolean isBlackList() {
            return this.blackList;
        }

        public List<StageBean> getStage() {
            return this.stage;
        }

        /**
         * One rule stage: a threshold amount and the rate that goes with it.
         */
        public static class StageBean {

            private BigDecimal stageAmount;
            private BigDecimal discountRate;

            public void setStageAmount(BigDecimal stageAmount) {
                this.stageAmount = stageAmount;
            }

            public void setDiscountRate(BigDecimal discountRate) {
                this.discountRate = discountRate;
            }

            @Override
            public String toString() {
                return "PromotionAdapter.RoleJson.StageBean(stageAmount=" + this.getStageAmount() + ", discountRate=" + this.getDiscountRate() + ")";
            }

            public BigDecimal getStageAmount() {
                return this.stageAmount;
            }

            public BigDecimal getDiscountRate() {
                return this.discountRate;
            }
        }
    }
}
