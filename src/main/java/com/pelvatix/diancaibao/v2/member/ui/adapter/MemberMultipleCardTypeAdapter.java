/*
 * Lists a member's cards with name, level, balance, points, discount, VIP-price and point-rate
 * captions, and tracks which card is selected. setData installs the list and keeps the current
 * selection only while it still fits. renderData fills each row from its model and gives the row
 * at mSelectedPosition the checked image and the colorAccent stroke. A click reports the clicked
 * model to any listener, then moves the selection and rebinds all rows. getSelectionItem lets the
 * host read the selected card afterwards.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.math.BigDecimal;
import java.util.List;

public class MemberMultipleCardTypeAdapter extends RecyclerView.Adapter<MemberMultipleCardTypeAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first card counts as selected before any click and getSelectionItem
     * returns it. setData keeps this index while it is within the new list, else resets it to 0.
     */
    private int mSelectedPosition = 0;

    private List<MemberCardDetailModel> memberCardDetailModels;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_mulit_card_type, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    private void renderData(ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        // Each card's getCardDiscountParam() is dereferenced below without a check, so it has to
        // be present for the row to bind.
        MemberCardDetailModel memberCardDetailModel = memberCardDetailModels.get(position);
        holder.mTvName.setText(memberCardDetailModel.getCardTypeName());
        holder.mTvValue.setText(ValueUtil.stripTrailingZeros(memberCardDetailModel.getCardBalance()));
        holder.mTvIntegral.setText(ValueUtil.stripTrailingZeros(memberCardDetailModel.getPointBalance()));
        holder.mTvLv.setText(memberCardDetailModel.getCardLevelName());
        // compareTo ignores scale, so a rate stored as 1 or as 1.00 shows the no-discount caption.
        // Any other rate is scaled by ten, so 0.9 becomes 9.0 before ValueUtil formats it into the
        // partial caption.
        if (memberCardDetailModel.getCardDiscountParam().getShopDiscountRate().compareTo(BigDecimal.ONE) == 0) {
            holder.mTvDiscount.setText(R.string.caption_flavor_no_discount);
        } else {
            holder.mTvDiscount.setText(String.format(context.getString(R.string.caption_flavor_part_discount), ValueUtil
                    .stripTrailingZeros(memberCardDetailModel.getCardDiscountParam().getShopDiscountRate().multiply(BigDecimal.TEN))));
        }

        // Either branch hands setText a string resource id, so the caption follows the card's
        // isViPPrice flag.
        holder.mTvVipPrice.setText(memberCardDetailModel.getCardDiscountParam().isViPPrice() ? R.string.caption_member_checkout_vip_price
                : R.string.caption_member_checkout_vip_price_no);
        // The point rate is shown unscaled, unlike the discount rate.
        holder.mTvCoefficient.setText(String.format(context.getString(R.string.caption_flavor_integral_coefficient),
                ValueUtil.stripTrailingZeros(memberCardDetailModel.getCardDiscountParam().getShopPointRate())));

        final QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) holder.mQrbBorder.getBackground();
        background.setIsRadiusAdjustBounds(false);

        // Both branches reset the checkbox image and the stroke, so recycled rows drop a stale
        // selection border.
        if (mSelectedPosition == position) {
            //选中
            holder.imgCheck.setImageResource(R.drawable.ic_checkbox2_checked);
            background.setStrokeData(1, ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent)));
        } else {
            //未选中
            holder.imgCheck.setImageResource(R.drawable.ic_checkbox2_unchecked);
            background.setStrokeData(1, ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_grey)));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns null for a missing or empty list; otherwise it indexes with mSelectedPosition, which
     * setData keeps inside the list it was given. Called from within the click listener, it still
     * returns the previously selected card.
     */
    public MemberCardDetailModel getSelectionItem() {
        if (memberCardDetailModels != null && !memberCardDetailModels.isEmpty()) {
            return memberCardDetailModels.get(mSelectedPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return memberCardDetailModels == null ? 0 : this.memberCardDetailModels.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<MemberCardDetailModel> memberCardDetailModels) {
        this.memberCardDetailModels = memberCardDetailModels;
        // For example, with the selection at 3, a new list of 2 cards resets it to 0, while a list
        // of 5 keeps 3. A null list also resets it to 0.
        if (memberCardDetailModels == null || mSelectedPosition >= memberCardDetailModels.size()) {
            mSelectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(MemberCardDetailModel memberCardDetailModel);
    }

    @SuppressLint("NonConstantResourceId")
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_multiple_card_type_lv)
        TextView mTvLv;
        @BindView(R.id.tv_multiple_card_type_name)
        TextView mTvName;
        @BindView(R.id.tv_multiple_card_type_discount)
        TextView mTvDiscount;
        @BindView(R.id.qmui_multiple_card_type_bg)
        QMUIRoundButton mQrbBorder;
        @BindView(R.id.tv_multiple_card_type_vip_price)
        TextView mTvVipPrice;
        @BindView(R.id.tv_multiple_card_type_value_content)
        TextView mTvValue;
        @BindView(R.id.img_member_multiple_card_type_check)
        ImageView imgCheck;
        @BindView(R.id.tv_multiple_card_type_coefficient)
        TextView mTvCoefficient;
        @BindView(R.id.tv_multiple_card_type_integral_content)
        TextView mTvIntegral;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // Read once, so the listener, the list lookup and the new selection all use the
                // same position.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(memberCardDetailModels.get(position));
                }
                mSelectedPosition = position;
                // Rebinding every row moves the checked image and the colorAccent stroke from the
                // old selection to the new one.
                notifyDataSetChanged();
            });
        }
    }
}
