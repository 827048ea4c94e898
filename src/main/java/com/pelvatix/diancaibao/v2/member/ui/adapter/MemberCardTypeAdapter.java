/*
 * Shows card types as selectable name buttons, each with a checkbox image. setData replaces the
 * list without touching mSelectedPosition. renderData colours the row at mSelectedPosition as
 * selected and all others as unselected. A click in the holder hands the clicked model to any
 * listener, then moves the selection to that row and rebinds the whole list.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsItemModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.List;

public class MemberCardTypeAdapter extends RecyclerView.Adapter<MemberCardTypeAdapter.ViewHolder> {

    private List<CardTypeParamsItemModel> cardTypeParamsItemModels;
    /**
     * -1 means nothing is selected. setData keeps this index, so after a new list arrives the same
     * index stays highlighted while it is still in range.
     */
    private int mSelectedPosition = -1;
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_card_type, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberCardTypeAdapter.ViewHolder holder, int position) {
        renderData(holder, position);
    }

    private void renderData(MemberCardTypeAdapter.ViewHolder holder, int position) {
        CardTypeParamsItemModel cardTypeParamsItemModel = cardTypeParamsItemModels.get(position);
        holder.mQrbName.setText(cardTypeParamsItemModel.getCardTypeName());

        // Here the round button itself carries the background drawable, and the cast throws if its
        // background is of another type. No stroke is set on it in this adapter.
        final QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) holder.mQrbName.getBackground();
        background.setIsRadiusAdjustBounds(false);

        // Both branches set the checkbox image and the text colour, so a recycled row does not
        // carry over a previous selected look.
        if (this.mSelectedPosition == position) {
            //选中
            holder.imgCheck.setImageResource(R.drawable.ic_checkbox2_checked);
            holder.mQrbName.setTextColor(Color.parseColor("#FF6600"));
        } else {
            //未选中
            holder.imgCheck.setImageResource(R.drawable.ic_checkbox2_unchecked);
            holder.mQrbName.setTextColor(Color.parseColor("#4D4B47"));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return cardTypeParamsItemModels == null ? 0 : this.cardTypeParamsItemModels.size();
    }

    public void setData(List<CardTypeParamsItemModel> cardTypeParamsItemModels) {
        this.cardTypeParamsItemModels = cardTypeParamsItemModels;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(CardTypeParamsItemModel cardTypeParamsItemModel);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.qrb_member_card_type_name)
        QMUIRoundButton mQrbName;
        @BindView(R.id.img_member_card_type_check)
        ImageView imgCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onItemClickListener != null) {
                    // Passes the model rather than the index, looked up in the current list at the
                    // clicked position before the selection changes.
                    onItemClickListener.onItemClick(cardTypeParamsItemModels.get(getAdapterPosition()));
                }
                mSelectedPosition = getAdapterPosition();
                // Rebinding every row clears the check from the previously selected row.
                notifyDataSetChanged();
            });
        }
    }
}
