/*
 * Shows checkout promotions as rows of an icon and a title, and reports a tapped promotion to an
 * optional listener. setPromotions swaps in the list and redraws every row, and onBindViewHolder
 * picks the title and icon from the promotion's fields and flags. Each holder's click handler is
 * set once when the holder is created, and it looks up the tapped row's position in the current
 * list at tap time. Until a list is set, the adapter shows no rows.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter;

import android.annotation.SuppressLint;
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
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class BillPromotionAdapter extends RecyclerView.Adapter<BillPromotionAdapter.ViewHolder>{

    /**
     * Read once when the adapter is built; it selects which translation of a promotion name is
     * shown.
     */
    private final int mLangIndex = App.getMdbConfig().getLangeIndex();
    private List<ExecuteV2Model> mPromotions;
    private OnSelectListener mListener;

    public interface OnSelectListener{
        void onSelect(ExecuteV2Model promotion);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_promotion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExecuteV2Model promotion = mPromotions.get(position);
        // Title order: a promotion object's name comes first, then the fixed caption for a food
        // promotion, then the member info's name. The empty-text fallback clears any title left
        // over on a recycled row.
        if (promotion.getPromotion()!=null) {
            holder.mTvTitle.setText(promotion.getPromotion().getPromotionName(mLangIndex));
        }else if(promotion.isFoodPromotion()){
            holder.mTvTitle.setText(R.string.caption_msg_promotion_discount);
        }else if(promotion.getVipInfo()!=null){
            holder.mTvTitle.setText(promotion.getVipInfo().getPromotionName());
        }else {
            holder.mTvTitle.setText("");
        }
        // The icon checks use their own order, so a row with no promotion object and both flags
        // set shows the food promotion caption but the bill discount icon.
        if (promotion.isBillDiscount()) {
            holder.mIvPromotion.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.ic_discount));
        } else if (promotion.isFoodPromotion()) {
            holder.mIvPromotion.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.ic_food_promotion));
        } else if (promotion.isVoucherChecked()) {
            holder.mIvPromotion.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.icon_meituan_dianping));
        }  else {
            holder.mIvPromotion.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.ic_promotion));
        }
    }

    @Override
    public int getItemCount() {
        return mPromotions == null ? 0 : mPromotions.size();
    }

    public void setPromotions(List<ExecuteV2Model> promotions){
        this.mPromotions = promotions;
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener listener){
        mListener = listener;
    }

    /**
     * Non-static, so its click handler reads the adapter's current listener and list rather than
     * values captured at creation.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_promotion)
        ImageView mIvPromotion;
        @BindView(R.id.tv_item_checkout_promotion_title)
        TextView mTvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(view2 -> {
                if(mListener != null){
                    // The position can be NO_POSITION (-1) while the row is being removed, or out
                    // of range if the list was replaced since the last layout; the checks drop
                    // such taps.
                    int position = getAdapterPosition();
                    if(mPromotions != null && position >= 0 && position < mPromotions.size()) {
                        mListener.onSelect(mPromotions.get(position));
                    }
                }
            });
        }
    }
}
