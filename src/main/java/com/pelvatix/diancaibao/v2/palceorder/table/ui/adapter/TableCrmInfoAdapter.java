/*
 * Lists customer membership records in a RecyclerView as single-choice rows. Each row shows name,
 * card level and card balance with trailing zeros stripped. The adapter keeps one selected index
 * shared by all rows; a click moves it, redraws every row and passes the clicked record to the
 * listener. setData replaces the list and moves the selection back to the first row.
 * getSelectedItem reads the record at that index.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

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
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.List;

public class TableCrmInfoAdapter extends RecyclerView.Adapter<TableCrmInfoAdapter.ViewHolder> {


    private List<TableCrmInfoModel> data;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(TableCrmInfoModel itemData);
    }

    /**
     * Inner, not static, so click handling can reach the adapter's data, listener and selected
     * index.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_multi_table_crm_check_item)
        @SuppressLint("NonConstantResourceId")
        ImageView imgCheck;

        @BindView(R.id.qmui_multiple_table_crm_bg)
        @SuppressLint("NonConstantResourceId")
        QMUIRoundButton mQrbName;

        @BindView(R.id.tv_multi_table_crm_lv_content_item)
        @SuppressLint("NonConstantResourceId")
        TextView mTvLv;

        @BindView(R.id.tv_multi_table_crm_name_content_item)
        @SuppressLint("NonConstantResourceId")
        TextView mTvName;

        @BindView(R.id.tv_multi_table_crm_amount_content_item)
        @SuppressLint("NonConstantResourceId")
        TextView mTvAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // Ignores clicks on a row that is no longer bound to an adapter position, such as
                // one being removed.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                int position = getAdapterPosition();
                getOuterAdapter().mSelectedPosition = position;
                // A full refresh is needed so both the previously selected row and the new one
                // re-render their check icon and border.
                getOuterAdapter().notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // The record is read from the current list at the clicked position, the same
                    // index now stored as selected.
                    onItemClickListener.onItemClick(data.get(position));
                }
            });
        }

        private TableCrmInfoAdapter getOuterAdapter() {
            return TableCrmInfoAdapter.this;
        }
    }


    @Override
    public int getItemCount() {
        if (this.data == null) {
            return 0;
        }
        return this.data.size();
    }


    /**
     * Starts at 0, so the first entry counts as selected before any click. setData resets it to 0,
     * so a new list starts with its first entry selected.
     */
    private int mSelectedPosition = 0;

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_tabel_crm_info, parent,
                false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    public void setData(List<TableCrmInfoModel> data) {
        this.data = data;
        // Without this reset, an index from a longer earlier list could point past the end of the
        // new one.
        mSelectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void renderData(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        TableCrmInfoModel itemData = data.get(position);
        holder.mTvName.setText(itemData.getCustomerName());
        holder.mTvLv.setText(itemData.getCardLevelName());

        holder.mTvAmount.setText(ValueUtil.stripTrailingZeros(itemData.getCardBalance()));

        // The cast assumes the round button's background is a QMUIRoundButtonDrawable.
        QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) holder.mQrbName.getBackground();

        // Border data is set again on each bind because recycled holders keep the previous row's
        // stroke color.
        background.setIsRadiusAdjustBounds(false);

        // Only the row whose position equals the selected index gets the checked icon and the
        // accent-colored 1-pixel border; all others get the unchecked icon and a dark grey border.
        if (mSelectedPosition == position) {
            holder.imgCheck.setImageResource(R.drawable.ic_checkbox2_checked);
            background.setStrokeData(1, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent)));

        } else {
            holder.imgCheck.setImageResource(R.drawable.ic_checkbox2_unchecked);
            background.setStrokeData(1, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_grey)));
        }
    }

    /**
     * Returns the selected entry. Throws when data is null or empty.
     */
    public TableCrmInfoModel getSelectedItem() {
        return this.data.get(mSelectedPosition);
    }
}
