/*
 * Shows delivery channels as a single-choice list. setData supplies the items and redraws.
 * renderData shows each platform name and styles the row at mLastSelectedPosition as selected. A
 * tap moves that position, reports it to the listener and redraws every row. The adapter and its
 * inner ViewHolder share the selection index, which is why ViewHolder is a non-static inner class.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DistributyItemData;

import java.util.List;

/**
 * 配送渠道
 */
public class DeliverChannelAdapter extends RecyclerView.Adapter<DeliverChannelAdapter.ViewHolder> {
    /**
     * Null until setData; getItemCount then reports zero, so renderData never runs without a list.
     */
    private List<DistributyItemData> mPlatforms;

    /**
     * 配送渠道选中下标
     */
    private int mLastSelectedPosition = 0;

    private OnItemSelectedListener mListener;

    public DeliverChannelAdapter() {

    }

    @NonNull
    @Override
    public DeliverChannelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deliver_channel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliverChannelAdapter.ViewHolder holder, int position) {
        renderData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mPlatforms == null ? 0 : mPlatforms.size();
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private void renderData(DeliverChannelAdapter.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        String platformName = mPlatforms.get(position).getPlatformName();
        holder.mTvContent.setText(platformName);

        // The index starts at 0, so the first row shows as selected before any tap, and setData
        // leaves it unchanged, so a new list keeps the old index.
        if (mLastSelectedPosition == position) {
            holder.mTvContent.setBackgroundResource(R.drawable.shape_deliver_channel_bg_selected);
            holder.mTvContent.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            holder.mTvContent.setBackgroundResource(R.drawable.shape_deliver_channel_bg_unselected);
            holder.mTvContent.setTextColor(ContextCompat.getColor(context, R.color.theme_text_content));
        }
    }

    public void setData(List<DistributyItemData> platforms) {
        mPlatforms = platforms;
        notifyDataSetChanged();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_deliver_channel)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 注册监听器
            itemView.setOnClickListener(v -> {
                // Taps do nothing while no listener is set, or while the row has no adapter
                // position, as happens after a data change that is not yet laid out.
                if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mLastSelectedPosition = getAdapterPosition();
                    mListener.onItemSelected(mLastSelectedPosition);
                    // A full redraw is needed because both the old and the new selected rows must
                    // restyle; the listener is told before it.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
