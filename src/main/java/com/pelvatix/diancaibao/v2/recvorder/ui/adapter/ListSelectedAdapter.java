/*
 * Lists strings and marks one selected entry with a check image and accent text. setData sets the
 * list and the preselected text together. renderData compares each row's text with the selection.
 * A tap stores the tapped text as the new selection, passes it to the listener and redraws all
 * rows. A defaultSelect that is not in the list leaves no row marked.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.adapter;

import android.content.Context;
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

import java.util.List;

public class ListSelectedAdapter extends RecyclerView.Adapter<ListSelectedAdapter.ViewHolder> {
    private List<String> mData;
    /**
     * Holds the selected item's text. Rows are matched by text, so duplicate entries
     * all show as selected.
     */
    private String mSelectedText;
    private OnItemClickListener mOnItemClickListener;

    public ListSelectedAdapter() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_popup_selected, parent, false);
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void renderData(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        String content = mData.get(position);
        // TextUtils.equals treats two nulls as equal, so with a null selection any null entry
        // shows as selected.
        boolean isSelected = TextUtils.equals(content, mSelectedText);

        // GONE rather than INVISIBLE frees the check mark's space in unselected rows.
        holder.mImgOk.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        holder.mTvName.setText(content);

        if (isSelected) {
            holder.mTvName.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            holder.mTvName.setTextColor(ContextCompat.getColor(context, R.color.mdbui_main_text_content));
        }
    }

    public void setData(List<String> data, String defaultSelect) {
        // Selection and data are replaced together before one redraw, so no row renders against
        // the old selection.
        mSelectedText = defaultSelect;
        mData = data;
        notifyDataSetChanged();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_img_item_popup_selected_name)
        TextView mTvName;

        @BindView(R.id.img_item_popup_selected_ok)
        ImageView mImgOk;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 注册监听器
            itemView.setOnClickListener(v -> {
                // Without a listener, taps neither report nor change the selection; NO_POSITION is
                // skipped because the row is not mapped to data at that moment.
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    String data = mData.get(getAdapterPosition());
                    mOnItemClickListener.onItemClick(data);

                    // The listener sees the tapped text before the selection moves and the list
                    // redraws.
                    mSelectedText = data;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String content);
    }
}
