/*
 * Shows area names as a row of check boxes with one of them checked and reports clicks by
 * position. The checked index is kept in defaultChooseItem. A click moves that index, calls the
 * listener and redraws the row, so only one box stays checked. Each item takes an even share of
 * the screen width when that share is wide enough, and otherwise keeps its layout's own width.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil;
import com.pelvatix.diancaibao.v2.misc.ViewUtil;

import java.util.LinkedList;
import java.util.List;

public class TableSelectedAreaAdapter extends RecyclerView.Adapter<TableSelectedAreaAdapter.ViewHolder> {

    private static final String TAG = "TableSelectedAreaAdapter";

    private List<String> mData = new LinkedList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the checked item; setData keeps it below the list size.
     */
    private int defaultChooseItem = 0;
    /**
     * Taken from the first parent seen in onCreateViewHolder, along with the screen width used for
     * item widths.
     */
    private Context mContext;
    private int mScreenWidth;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
            mScreenWidth = DeviceInfoUtil.getScreenWidth(mContext);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_practice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnIteClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 类别数据
     *
     * @param data List
     */
    public void setData(List<String> data) {
        // Stores the caller's list itself rather than a copy. A selection past the new end falls
        // back to the first item; for example, index 5 with a new list of 3 items becomes 0.
        this.mData = data;
        if (data != null && defaultChooseItem >= data.size()) {
            defaultChooseItem = 0;
        }
        notifyDataSetChanged();
    }

    private void renderData(ViewHolder holder, final int position) {
        int size = getItemCount();
        // The width is split evenly, e.g. 1080 px over 4 areas gives 270 px each. It is applied
        // only above 80 dp, otherwise the layout width is restored. size is never zero here,
        // because binding happens only when items exist.
        int width = mScreenWidth / size;
        if (width > ViewUtil.dpToPx(80.0F)) {
            holder.itemView.getLayoutParams().width = width;
        } else {
            holder.itemView.getLayoutParams().width = holder.mLayoutWidth;
        }
        holder.mCbGroupName.setText(mData.get(position));
        // The state is set explicitly on every bind, because a recycled box would otherwise keep
        // the state it last showed.
        if (defaultChooseItem == position) {
            holder.mCbGroupName.setChecked(true);
        } else {
            holder.mCbGroupName.setChecked(false);
        }
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_item_practice)
        CheckBox mCbGroupName;

        /**
         * Width from the inflated layout, used when the even share of the screen is too narrow.
         */
        private final int mLayoutWidth;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLayoutWidth = itemView.getLayoutParams().width;

            itemView.setOnClickListener(v -> {
                // Without a listener, clicks do nothing and the checked item does not move.
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    defaultChooseItem = getAdapterPosition();
                    mOnItemClickListener.onItemClick(defaultChooseItem);
                    notifyDataSetChanged();
                }
            });
        }

    }

    public interface OnItemClickListener {
        /**
         * 回调
         * @param position int
         */
        void onItemClick(int position);
    }
}
