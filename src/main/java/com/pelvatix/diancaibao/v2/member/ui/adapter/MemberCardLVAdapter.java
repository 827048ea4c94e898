/*
 * Shows card levels as selectable rows, each with the level name, a VIP-price caption, a discount
 * caption and a checkbox image. The host supplies the list and the starting selection through
 * setData. renderData draws each row from the model at its position and compares that position
 * with mSelectedPosition. A click, handled in the holder, first reports the position to any
 * registered listener, then moves the selection and rebinds all rows, so only the clicked row
 * keeps the selected look.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardLevelListItemModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.math.BigDecimal;
import java.util.List;

public class MemberCardLVAdapter extends RecyclerView.Adapter<MemberCardLVAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private List<CardLevelListItemModel> mCardLevelListItemModels;
    /**
     * -1 means no row is selected until setData or a click sets it. An index outside the list
     * likewise highlights no row, since no position matches it.
     */
    private int mSelectedPosition = -1;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_card_lv, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    private void renderData(ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        // Only reached with a list, because getItemCount reports 0 while the list is null.
        CardLevelListItemModel cardLevelListItemModel = mCardLevelListItemModels.get(position);
        // A default level gets the default-level caption appended straight to its name, with no
        // separator added here.
        String cardLevelName = cardLevelListItemModel.isDefaultLevel() ? cardLevelListItemModel.getCardLevelName() + context.getString(R.string.caption_member_default_member_level)
                : cardLevelListItemModel.getCardLevelName();
        holder.tvName.setText(cardLevelName);

        if (cardLevelListItemModel.isVipPrice()) {
            holder.tvIsVipPrice.setText(R.string.caption_flavor_discount);
        } else {
            holder.tvIsVipPrice.setText(R.string.caption_member_checkout_vip_price_no);
        }

        boolean discountRange = cardLevelListItemModel.getDiscountRange();
        // The rate is scaled by ten before formatting, so a stored 0.85 becomes 8.50 and then goes
        // through ValueUtil for display.
        String discountRate = ValueUtil.stripTrailingZeros(cardLevelListItemModel.getDiscountRate().multiply(BigDecimal.TEN));
        String discountResult;
        // With discountRange set, the all-items caption is used for any rate, even one that would
        // otherwise show as no discount.
        if (discountRange) {
            discountResult = String.format(context.getString(R.string.caption_flavor_all_discount), discountRate);
        } else {
            // Without discountRange, the no-discount caption is chosen only when the formatted
            // text is exactly "10". Any other text fills the partial-discount caption.
            if (TextUtils.equals(discountRate, "10")) {
                discountResult = context.getString(R.string.caption_flavor_no_discount);
            } else {
                discountResult = String.format(context.getString(R.string.caption_flavor_part_discount), discountRate);
            }
        }

        holder.tvDesc.setText(discountResult);

        // The cast requires the border button's background to be a QMUIRoundButtonDrawable; any
        // other background throws ClassCastException here.
        QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) holder.mQrbBorder.getBackground();
        background.setIsRadiusAdjustBounds(false);

        // Both branches set the icon, checkbox, name colour and stroke, so a recycled row never
        // keeps the look of the row it showed before.
        if (mSelectedPosition == position) {
            //选中状态
            holder.imgIcon.setImageResource(R.drawable.ic_vip_selected);
            holder.imgCheck.setImageResource(R.drawable.ic_checkbox2_checked);
            holder.tvName.setTextColor(Color.parseColor("#FF6600"));
            background.setStrokeData(1, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent)));
        } else {
            //未选中状态
            holder.imgCheck.setImageResource(R.drawable.ic_checkbox2_unchecked);
            holder.imgIcon.setImageResource(R.drawable.ic_vip_unselected);
            holder.tvName.setTextColor(Color.parseColor("#999999"));
            background.setStrokeData(1, ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_grey)));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mCardLevelListItemModels == null ? 0 : mCardLevelListItemModels.size();
    }

    public void setData(List<CardLevelListItemModel> cardLevelListItemModels, int selectPosition) {
        this.mCardLevelListItemModels = cardLevelListItemModels;
        this.mSelectedPosition = selectPosition;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_member_card_lv)
        ImageView imgIcon;
        @BindView(R.id.tv_member_card_lv_name)
        TextView tvName;
        @BindView(R.id.tv_member_card_lv_desc)
        TextView tvIsVipPrice;
        @BindView(R.id.img_member_card_lv_check)
        ImageView imgCheck;
        @BindView(R.id.tv_member_card_lv_desc_content)
        TextView tvDesc;
        @BindView(R.id.qrb_member_card_lv)
        QMUIRoundButton mQrbBorder;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // A holder whose item is being removed or is not yet laid out has no adapter
                // position, so its click is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
                // The listener sees the clicked position before the selection moves. Notifying the
                // whole set repaints both the old and the new selected row.
                mSelectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            });
        }

    }
}
