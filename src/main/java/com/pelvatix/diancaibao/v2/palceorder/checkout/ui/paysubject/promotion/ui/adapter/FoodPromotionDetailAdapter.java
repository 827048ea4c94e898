/*
 * Shows the promotions offered for one food item, one row each, with the promotion name and
 * confirm and cancel buttons. Taps are not handled here: they become EventBus events, so whoever
 * subscribes decides what a confirm or a cancel does.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event.FoodPromotionSelectEvent;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event.FoodPromotionUnShowEvent;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FoodPromotionDetailAdapter extends BaseQuickAdapter<ExecuteV2Model, FoodPromotionDetailAdapter.FoodPromotionDetailViewHolder> {

    /**
     * The language index is read once, when the adapter is built. Names are shown in that language
     * for the adapter's lifetime.
     */
    private final int mLangIndex = App.getMdbConfig().getLangeIndex();


    public FoodPromotionDetailAdapter(@Nullable List<ExecuteV2Model> data) {
        super(R.layout.item_food_promotion_detail, data);
    }

    @Override
    protected void convert(FoodPromotionDetailViewHolder helper, ExecuteV2Model item) {
        helper.tvPromotionName.setText(item.getPromotion().getPromotionName(mLangIndex));
        helper.tvConfirm.setOnClickListener(v -> {
            // Taps that OnClickUtils.isFastDoubleClick flags are dropped, so one quick press posts
            // a single event.
            if (OnClickUtils.isFastDoubleClick(-1, 260)) return;
            FoodPromotionSelectEvent event = new FoodPromotionSelectEvent();
            // The event carries the row's whole ExecuteV2Model, so the subscriber gets the chosen
            // promotion itself.
            event.setPromotionDetail(item);
            EventBus.getDefault().post(event);
        });

        helper.tvCancel.setOnClickListener(v -> {
            if (OnClickUtils.isFastDoubleClick(-1, 260)) return;
            // The cancel event has no payload, so it does not say which row was tapped.
            FoodPromotionUnShowEvent event = new FoodPromotionUnShowEvent();
            EventBus.getDefault().post(event);
        });
    }


    public class FoodPromotionDetailViewHolder extends BaseViewHolder {

        private TextView tvCancel;
        private TextView tvConfirm;
        private TextView tvPromotionName;

        public FoodPromotionDetailViewHolder(View view) {
            super(view);
            this.tvCancel = (TextView) view.findViewById(R.id.tvCancel);
            this.tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
            this.tvPromotionName = (TextView) view.findViewById(R.id.tvPromotionName);
        }
    }
}
