/*
 * Lists an order's foods, drawing each row either as a normal food line or as a promotion line,
 * chosen from the food's promotion code. The normal row whose item key matches the target set by
 * setTargetPromotion also gets a nested list of candidate promotions. Tapping a normal food posts
 * CheckFoodPromotionEvent, and the delete icon on a promotion line posts FoodPromotionCancelEvent,
 * both through EventBus. setTargetPromotion is the only way the target state changes, and it
 * rebinds every row.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.misc.DpiUtil;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event.CheckFoodPromotionEvent;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event.FoodPromotionCancelEvent;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PromotionFoodAdapter extends BaseQuickAdapter<OrderFoodModel, PromotionFoodAdapter.FoodViewHolder> {

    private final int mLangIndex = App.getMdbConfig().getLangeIndex();
    /**
     * These three target fields are only set together by setTargetPromotion. While foodItemKey is
     * null, no row's key equals it, so no nested list is shown.
     */
    private String foodItemKey;
    private List<ExecuteV2Model> promotionDetailList;
    private BigDecimal foodNumber;

    public PromotionFoodAdapter(@Nullable List<OrderFoodModel> data) {
        super(R.layout.item_food_promotion, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(PromotionFoodAdapter.FoodViewHolder helper, OrderFoodModel orderFoodModel) {
        // Both branches set the visibility of every view they toggle because rows are recycled. A
        // view left untouched would keep the state from the food it showed before.
        if (!isPromotionItem(orderFoodModel.getPromotionCode())) {
            // 普通菜品
            helper.rlPromotionFood.setVisibility(View.GONE);
            helper.rlNormalFood.setVisibility(View.VISIBLE);
            helper.viewPromotionDiving.setVisibility(View.GONE);
            helper.viewNormalDiving.setVisibility(View.VISIBLE);
            helper.tvFoodName.setVisibility(View.VISIBLE);
            helper.tvUnit.setVisibility(View.VISIBLE);
            helper.tvPriceAndAmount.setVisibility(View.VISIBLE);
            helper.tvPromotionFoodName.setVisibility(View.GONE);
            helper.tvPromotionUnit.setVisibility(View.GONE);
            helper.ivDelete.setVisibility(View.GONE);
            helper.tvPromotionFoodPrice.setVisibility(View.GONE);


            // The cancel tag appears only when the cancelled count is above zero.
            if (orderFoodModel.getFoodCancelNumber().compareTo(BigDecimal.ZERO) > 0) {
                helper.tvCancel.setVisibility(View.VISIBLE);
                helper.tvCancel.setText("[退 x " + ValueUtil.stripTrailingZerosForNum(orderFoodModel.getFoodCancelNumber()) + "]");
            } else {
                helper.tvCancel.setVisibility(View.GONE);
            }
            helper.tvFoodName.setText(orderFoodModel.getFoodName(mLangIndex));
            helper.tvUnit.setText(" / " + orderFoodModel.getUnit(mLangIndex));
            helper.tvPriceAndAmount.setText(ValueUtil.formatPrice(orderFoodModel.getFoodProPrice())
                    + " x "
                    + ValueUtil.stripTrailingZerosForNum(orderFoodModel.getFoodNumber()));

            // Only the target row gets the nested list. A new FoodPromotionDetailAdapter and
            // layout manager are built each time that row is bound.
            if (orderFoodModel.getItemKey().equals(foodItemKey)) {
                FoodPromotionDetailAdapter promotionDetailAdapter = new FoodPromotionDetailAdapter(promotionDetailList);
                helper.recycleFoodPromotion.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
                helper.recycleFoodPromotion.setAdapter(promotionDetailAdapter);
                if (!CollectionUtil.isEmpty(promotionDetailList)) {
                    helper.recycleFoodPromotion.setVisibility(View.VISIBLE);
                    // The height is set explicitly at 50dp per promotion. For example, 3
                    // promotions give 150dp converted to pixels.
                    int height = DpiUtil.dip2px(helper.itemView.getContext(), 50) * promotionDetailList.size();
                    // The cast requires the nested list's parent in the item layout to be a
                    // RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.recycleFoodPromotion.getLayoutParams();
                    layoutParams.height = height;
                    helper.recycleFoodPromotion.setLayoutParams(layoutParams);
                } else {
                    helper.recycleFoodPromotion.setVisibility(View.GONE);
                }
            } else {
                helper.recycleFoodPromotion.setVisibility(View.GONE);
            }
        } else {
            // 促销明细
            helper.rlNormalFood.setVisibility(View.GONE);
            helper.rlPromotionFood.setVisibility(View.VISIBLE);
            helper.tvCancel.setVisibility(View.GONE);
            helper.viewPromotionDiving.setVisibility(View.VISIBLE);
            helper.viewNormalDiving.setVisibility(View.GONE);
            helper.tvFoodName.setVisibility(View.GONE);
            helper.tvUnit.setVisibility(View.GONE);
            helper.tvPriceAndAmount.setVisibility(View.GONE);
            helper.tvPromotionFoodName.setVisibility(View.VISIBLE);
            helper.tvPromotionUnit.setVisibility(View.VISIBLE);
            helper.ivDelete.setVisibility(View.VISIBLE);
            // The price shows only for codes that hasPromotion accepts. It is the real pay price
            // times the count, so 12.5 × 2 shows 25.
            if (hasPromotion(orderFoodModel.getPromotionCode())) {
                helper.tvPromotionFoodPrice.setVisibility(View.VISIBLE);
                helper.tvPromotionFoodPrice.setText(ValueUtil.formatPrice(orderFoodModel.getFoodPayPriceReal()
                        .multiply(orderFoodModel.getFoodNumber())));
            } else {
                helper.tvPromotionFoodPrice.setVisibility(View.GONE);
            }
            // Promotion rows use getFoodName() and getUnit() without the language index, unlike
            // normal rows.
            helper.tvPromotionFoodName.setText(mContext.getString(R.string.caption_promotion_tips) + orderFoodModel.getFoodName());
            helper.tvPromotionUnit.setText("/"
                    + orderFoodModel.getUnit()
                    + "x" + ValueUtil.stripTrailingZerosForNum(orderFoodModel.getFoodNumber()));
            helper.recycleFoodPromotion.setVisibility(View.GONE);
        }

        // A tap only acts when the promotion code is empty. A 7-character code, for example, is
        // drawn as a normal row by isPromotionItem, yet tapping it posts nothing.
        helper.itemView.setOnClickListener(v -> {
            if (OnClickUtils.isFastDoubleClick(-1, 260)) return;
            if (TextUtils.isEmpty(orderFoodModel.getPromotionCode())) {
                CheckFoodPromotionEvent event = new CheckFoodPromotionEvent();
                // The food's item key and count go with the event, so the subscriber can ask for
                // promotions for this food.
                event.setItemKey(orderFoodModel.getItemKey()).setFoodNumber(orderFoodModel.getFoodNumber());
                EventBus.getDefault().post(event);
            }
        });

        helper.ivDelete.setOnClickListener(v -> {
            if (OnClickUtils.isFastDoubleClick(-1, 260)) return;
            // The delete icon is visible only on promotion rows, but the promotion code is checked
            // again before the event is posted.
            if (!TextUtils.isEmpty(orderFoodModel.getPromotionCode())) {
                FoodPromotionCancelEvent event = new FoodPromotionCancelEvent();
                // The event carries the food's promotion ID list together with its item key.
                event.setPromotionId(orderFoodModel.getPromotionIdLst())
                        .setCurrFoodItemKey(orderFoodModel.getItemKey());
                EventBus.getDefault().post(event);
            }
        });
    }

    public String getFoodItemKey() {
        return foodItemKey;
    }

    public BigDecimal getFoodNumber() {
        return foodNumber;
    }

    /**
     * Replaces the target and calls notifyDataSetChanged, because both the previous target row and
     * the new one need to be redrawn.
     */
    public void setTargetPromotion(List<ExecuteV2Model> promotionDetailList, String foodItemKey, BigDecimal foodNumber) {
        this.promotionDetailList = promotionDetailList;
        this.foodItemKey = foodItemKey;
        this.foodNumber = foodNumber;
        notifyDataSetChanged();
    }

    /**
     * True for non-empty codes shorter than 6 characters, or exactly 6 characters whose first
     * character sorts below '6'. So "12345" gives true, "512345" gives true, "612345" gives false
     * and "1234567" gives false.
     */
    private boolean isPromotionItem(String
                                            promotionCode) {
        return !TextUtils.isEmpty(promotionCode)
                && (((promotionCode.length() == 6) && promotionCode.charAt(0) < '6') || promotionCode.length() < 6);
    }

    /**
     * Returns true only for digit-only codes whose value is strictly between 300000 and 600000. So
     * "300000" gives false, "300001" gives true and "599999" gives true. It is called only after
     * isPromotionItem has accepted the code, which caps it at 6 characters, so parseLong cannot
     * overflow here.
     */
    private boolean hasPromotion(String promotionCode) {
        if (TextUtils.isDigitsOnly(promotionCode)) {
            long i = Long.parseLong(promotionCode);
            if (i > 300000 && i < 600000) return true;
        }
        return false;
    }

    public class FoodViewHolder extends BaseViewHolder {

        RelativeLayout rlNormalFood;
        TextView tvFoodName;
        TextView tvUnit;
        TextView tvPriceAndAmount;
        TextView tvPromotionFoodPrice;
        TextView tvCancel;
        RelativeLayout rlPromotionFood;
        TextView tvPromotionFoodName;
        TextView tvPromotionUnit;
        ImageView ivDelete;
        View viewPromotionDiving;
        View viewNormalDiving;
        RecyclerView recycleFoodPromotion;

        /**
         * Every child view is looked up once, when the holder is built, and reused across binds.
         */
        public FoodViewHolder(View view) {
            super(view);
            this.rlNormalFood = (RelativeLayout) view.findViewById(R.id.rlNormalFood);
            this.tvFoodName = (TextView) view.findViewById(R.id.tvFoodName);
            this.tvUnit = (TextView) view.findViewById(R.id.tvUnit);
            this.tvPriceAndAmount = (TextView) view.findViewById(R.id.tvPriceAndAmount);
            this.tvPromotionFoodPrice = (TextView) view.findViewById(R.id.tvPromotionFoodPrice);
            this.tvCancel = (TextView) view.findViewById(R.id.tvCancel);
            this.rlPromotionFood = (RelativeLayout) view.findViewById(R.id.rlPromotionFood);
            this.tvPromotionFoodName = (TextView) view.findViewById(R.id.tvPromotionFoodName);
            this.tvPromotionUnit = (TextView) view.findViewById(R.id.tvPromotionUnit);
            this.ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
            this.viewPromotionDiving = view.findViewById(R.id.viewPromotionDiving);
            this.viewNormalDiving = view.findViewById(R.id.viewNormalDiving);
            this.recycleFoodPromotion = (RecyclerView) view.findViewById(R.id.recycleFoodPromotion);
        }
    }
}
