/*
 * Shows five fixed actions for a finished order, each with a name caption and an icon. The icon
 * comes from one of three tables, chosen by a single menu status shared by every row.
 * updateButtonStatus stores that status and redraws all rows. Binding then sets the icon and the
 * row's clickable flag, and a tap hands the row position to the registered listener.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.content.Context;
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

public class FinishBottomMenuAdapter extends RecyclerView.Adapter<FinishBottomMenuAdapter.ViewHolder> {

    private static final String TAG = "FinishBottomMenuAdapter";

    /**
     * Status values; anything else renders like MENU_STATUS_NORMAL.
     */
    public static final int MENU_STATUS_NORMAL = 0;
    public static final int MENU_STATUS_DISABLE = 1;
    public static final int MENU_STATUS_MULTI_DISABLE = 2;

    /**
     * Shared by all rows, so a change redraws the whole list.
     */
    private int menuStatus = MENU_STATUS_NORMAL;

    private static final int[] FINISH_MENU_ICON_DISABLE = new int[]{
            R.drawable.img_re_order_unchecked,
            R.drawable.img_withdraw_food_uncheck,
            R.drawable.img_charge_back_uncheck,
            R.drawable.img_icon_invoice_uncheck,
            R.drawable.img_supplement_bill_certificate_uncheck,

    };

    private static final int[] FINISH_MENU_ICON = new int[]{
            R.drawable.img_re_order,
            R.drawable.img_withdraw_food,
            R.drawable.img_charge_back,
            R.drawable.img_icon_invoice,
            R.drawable.img_supplement_bill_certificate,
    };

    /**
     * Same as the disabled table except the last entry, which keeps its normal icon; this matches
     * the one row left clickable in this status.
     */
    private static final int[] FINISH_MENU_ICON_MULTI_DISABLE = new int[]{
            R.drawable.img_re_order_unchecked,
            R.drawable.img_withdraw_food_uncheck,
            R.drawable.img_charge_back_uncheck,
            R.drawable.img_icon_invoice_uncheck,
            R.drawable.img_supplement_bill_certificate
    };

    /**
     * Sets the row count. The three icon tables are read with the same position, so each must be
     * at least this long.
     */
    private static final int[] FINISH_MENU_NAME = new int[]{
            R.string.caption_order_repay,
            R.string.caption_menu_food_cancel,
            R.string.caption_recv_order_refund,
            R.string.caption_menu_food_invoice_qrcode,
            R.string.caption_recv_order_supplement
    };

    private FinishBottomMenuAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(FinishBottomMenuAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public FinishBottomMenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_sheet_menu,
                parent, false);
        return new FinishBottomMenuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FinishBottomMenuAdapter.ViewHolder holder, int position) {
        renderData(holder, position);
    }

    private void renderData(FinishBottomMenuAdapter.ViewHolder holder, int position) {

        Context context = holder.itemView.getContext();
        // The caption does not depend on status, so it is set once before the switch.
        holder.mTvName.setText(FINISH_MENU_NAME[position]);
        switch (menuStatus) {
            case MENU_STATUS_MULTI_DISABLE:
                holder.mImgIcon.setBackground(ContextCompat.getDrawable(context,FINISH_MENU_ICON_MULTI_DISABLE[position]));
                // Clickable only when the position is greater than length minus 2, which here
                // means position 4, the last action. Positions 0 to 3 are not clickable.
                holder.itemView.setClickable(position > FINISH_MENU_ICON_MULTI_DISABLE.length - 2);
                break;
            case MENU_STATUS_DISABLE:
                // Every branch sets both the icon and the clickable flag. Holders are reused, so a
                // skipped value would carry over from the previous status.
                holder.itemView.setClickable(false);
                holder.mImgIcon.setBackground(ContextCompat.getDrawable(context,FINISH_MENU_ICON_DISABLE[position]));
                break;
            case MENU_STATUS_NORMAL:
            default:
                holder.mImgIcon.setBackground(ContextCompat.getDrawable(context,FINISH_MENU_ICON[position]));
                // The row must be made clickable again here, because a holder returning from a
                // disabled status still has clickable set to false.
                holder.itemView.setClickable(true);
                break;

        }

    }

    @Override
    public int getItemCount() {
        // Always five, whatever the status.
        return FINISH_MENU_NAME.length;
    }


    public void updateButtonStatus(int menuStatus) {
        this.menuStatus = menuStatus;
        notifyDataSetChanged();
    }


    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_sheet_menu_icon)
        ImageView mImgIcon;

        @BindView(R.id.tv_sheet_menu_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Setting a click listener marks the view clickable. renderData runs after this
            // constructor and sets the flag per status.
            itemView.setOnClickListener(v -> {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Receives the tapped row's adapter position, 0 to 4, matching the order of FINISH_MENU_NAME.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
