/*
 * Shows a grid of optional promotion foods where tapping a cell adds one to that food's present
 * count and a clear icon resets it to zero. A total limit across all foods comes from setMaxCount
 * and a per-food limit from setFoodMaxCount, and both are checked on every tap. Each change
 * redraws the whole list, and every bind recounts actualCount over all data, so tap checks compare
 * against the total as of the last bind. getPresentFood hands back the foods picked so far.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.ui.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.misc.DpiUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.util.ArrayList;
import java.util.List;

public class SelectPromotionFoodAdapter extends BaseQuickAdapter<ExecuteV2Model.SelectFoodList.OptionalFood, SelectPromotionFoodAdapter.SelectPromotionFoodViewHolder> {

    /**
     * Defaults to 0, so until setMaxCount gives a positive value any tap is rejected while the
     * total is not negative.
     */
    private int maxCount;
    private int actualCount;
    /**
     * A value of 0 disables the per-food limit in the tap check.
     */
    private int foodMaxNum;

    public SelectPromotionFoodAdapter(@Nullable List<ExecuteV2Model.SelectFoodList.OptionalFood> data) {
        super(R.layout.item_promotion_food, data);
    }

    @Override
    protected void convert(SelectPromotionFoodViewHolder helper, final ExecuteV2Model.SelectFoodList.OptionalFood item) {
        SpannableStringBuilder spannableStr = getStyle(item.getFoodName(), item.getFoodUnit());
        helper.tvFoodName.setText(spannableStr);
        if (item.getPresentCount() > 0) {
            helper.tvAmount.setVisibility(View.VISIBLE);
            helper.ivClear.setVisibility(View.VISIBLE);
            helper.tvAmount.setText(item.getPresentCount() + "");
        } else {
            helper.tvAmount.setVisibility(View.GONE);
            helper.ivClear.setVisibility(View.GONE);
        }
        // Total selected count is recounted over all items on each bind
        actualCount = getTotalPresentCount();
        // Assumes three columns: positions 0, 3, 6 show the left divider, and only positions 0 to
        // 2 show the top one. Position 4 gives 4 % 3 = 1 and 4 >= 3, so both are hidden. INVISIBLE
        // keeps the divider's space, so cells stay aligned.
        helper.divingLeft.setVisibility(helper.getLayoutPosition() % 3 == 0?View.VISIBLE:View.INVISIBLE);
        helper.divingTop.setVisibility(helper.getLayoutPosition() >= 3?View.INVISIBLE:View.VISIBLE);

        // Listeners are set again on each bind so they capture the item now shown in this recycled
        // row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With maxCount 5 and a total of 5, the tap is refused; with foodMaxNum 2 and this
                // food already at 2, it is also refused.
                if (actualCount >= maxCount || (foodMaxNum != 0 && item.getPresentCount() >= foodMaxNum)) {
                    ToastUtil.showWithoutIconToast(helper.itemView.getContext(), R.string.caption_msg_over_max_count);
                    return;
                }
                item.setPresentCount(item.getPresentCount() + 1);
                // Zeroed before the rebind so that convert() recounts the total from scratch.
                // The total is taken from all items, not only the rebound rows.
                actualCount = 0;
                notifyDataSetChanged();
            }
        });

        // Resets only this food; the new total comes from the rebind that follows.
        helper.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setPresentCount(0);
                actualCount = 0;
                notifyDataSetChanged();
            }
        });
    }

    private SpannableStringBuilder getStyle(String foodName, String foodUnit) {
        // Names longer than 8 characters keep their first 8 plus an ellipsis. A 10-character name
        // becomes 9 characters, and the span offsets below use that shortened length.
        if (foodName.length() > 8) {
            foodName = foodName.substring(0, 8) + "…";
        }
        String replaceUnit = "/" + foodUnit;
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(foodName + replaceUnit);

        // The name is styled at 15 dp in the title color, then the "/unit" suffix at 13 dp in the
        // unit color, converted to pixels for AbsoluteSizeSpan.
        int textSize = DpiUtil.dip2px(App.getContext(), 15);
        spannable.setSpan(new AbsoluteSizeSpan(textSize), 0, foodName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.textcolor_title)), 0, foodName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int textSizeUnit = DpiUtil.dip2px(App.getContext(), 13);
        spannable.setSpan(new AbsoluteSizeSpan(textSizeUnit), foodName.length(), foodName.length() + replaceUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.textColor_unit)), foodName.length(), foodName.length() + replaceUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }


    /**
     * Builds a new list on each call, holding the same item objects in data order, with zero-count
     * foods left out.
     */
    public List<ExecuteV2Model.SelectFoodList.OptionalFood> getPresentFood() {
        List<ExecuteV2Model.SelectFoodList.OptionalFood> presentFood = new ArrayList<>();
        for (ExecuteV2Model.SelectFoodList.OptionalFood optionalFood : getData()) {
            if (optionalFood.getPresentCount() > 0) {
                presentFood.add(optionalFood);
            }
        }
        return presentFood;
    }

    /**
     * Sums present counts over all data, not just visible rows; convert() stores the result in
     * actualCount.
     */
    private int getTotalPresentCount() {
        int total = 0;
        for (ExecuteV2Model.SelectFoodList.OptionalFood optionalFood : getData()) {
            total += optionalFood.getPresentCount();
        }
        return total;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setFoodMaxCount(int foodMaxCount) {
        this.foodMaxNum = foodMaxCount;
    }


    /**
     * Non-static inner class; its annotated fields stay null until ButterKnife.bind runs in the
     * constructor.
     */
    public class SelectPromotionFoodViewHolder extends BaseViewHolder {
        @BindView(R.id.tvFoodName)
        TextView tvFoodName;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.ivClear)
        ImageView ivClear;

        @BindView(R.id.divingTop)
        View divingTop;
        @BindView(R.id.divingLeft)
        View divingLeft;


        public SelectPromotionFoodViewHolder(View view) {
            super(view);
            // Runs after super so the row view exists; convert() relies on these fields being set.
            ButterKnife.bind(this, view);
        }
    }
}
