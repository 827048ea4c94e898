/*
 * Lists an order's foods, one row per RecvOrderDetailFoodModel. setData swaps in the list and
 * redraws. renderData fills each row from two format strings, one with name and unit and one with
 * the formatted price and quantity. Rows get no click handling.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailFoodModel;

import java.util.List;

/**
 * 订单详情菜品列表
 */
public class RecvOrderDetailAdapter extends RecyclerView.Adapter<RecvOrderDetailAdapter.ViewHolder> {
    /**
     * Held as given, not copied; null means zero rows.
     */
    private List<RecvOrderDetailFoodModel> mData;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_revc_order_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<RecvOrderDetailFoodModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    private void renderData(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        RecvOrderDetailFoodModel detail = mData.get(position);

        holder.mTvName.setText(String.format(context.getString(R.string.caption_name_and_unit),
                detail.getFoodName(), detail.getUnit()));

        // getNumber() must not return null, since toPlainString is called on it directly.
        holder.mTvPrice.setText(String.format(context.getString(R.string.caption_price_and_count),
                ValueUtil.formatPrice(detail.getPrice()), detail.getNumber().toPlainString()));
    }

    /**
     * Static because the row reaches no adapter state, unlike the inner holders of the selectable
     * adapters.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_recv_order_detail_name)
        TextView mTvName;

        @BindView(R.id.tv_item_recv_order_detail_price)
        TextView mTvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
