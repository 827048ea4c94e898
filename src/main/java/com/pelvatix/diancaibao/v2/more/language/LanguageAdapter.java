/*
 * Shows each ShopLanguageModel as one row with its langStandard text and draws the selected row in
 * the accent colour. Row taps move that highlight and report the position and model through
 * OnItemSelected. Selection lives in the adapter and is reset whenever a new list is set without a
 * position.
 */
package com.pelvatix.diancaibao.v2.more.language;

import android.annotation.SuppressLint;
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
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private static final String LOG_TAG = "LanguageAdapter";

    private List<ShopLanguageModel> data;
    /**
     * -1 highlights no row, because adapter positions start at 0.
     */
    private int mSelectedPosition;
    private OnItemSelected mOnItemSelected;

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    @Override public int getItemCount() {
        // A null list counts as empty, so the adapter is safe to attach before data arrives.
        return data == null ? 0 : data.size();
    }

    public void setData(List<ShopLanguageModel> data) {
        setData(-1, data);
    }

    /**
     * Replaces the list and the highlight together and redraws every row. The list is kept as
     * passed, not copied here.
     */
    public void setData(int selectedPosition, List<ShopLanguageModel> data) {
        this.data = data;
        this.mSelectedPosition = selectedPosition;

        notifyDataSetChanged();
    }

    public void setListener(OnItemSelected listener) {
        this.mOnItemSelected = listener;
    }

    private void renderData(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ShopLanguageModel model = data.get(position);
        holder.mTvName.setText(model.getLangStandard());

        // Both branches set a colour because rows are recycled. A view that was once highlighted
        // would otherwise keep the accent when it is reused for another position.
        if (position == mSelectedPosition) {
            holder.mTvName.setTextColor(ContextCompat.getColor(context, R.color.theme_accent));
        } else {
            holder.mTvName.setTextColor(ContextCompat.getColor(context, R.color.common_text_color));
        }
    }

    @SuppressLint("NonConstantResourceId")
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_language) TextView mTvName;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps are ignored when no listener is set or the holder has no adapter position
            // (NO_POSITION). In both cases the highlight does not move either.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (getAdapter().mOnItemSelected != null && position != RecyclerView.NO_POSITION) {
                    getAdapter().mSelectedPosition = position;
                    ShopLanguageModel model =
                            getAdapter().data.get(getAdapter().mSelectedPosition);
                    getAdapter().mOnItemSelected.selectedItem(getAdapter().mSelectedPosition,
                            model);
                    // Redraws all rows so that the previously highlighted row goes back to the
                    // normal text colour.
                    getAdapter().notifyDataSetChanged();
                }
            });
        }

        private LanguageAdapter getAdapter() {
            return LanguageAdapter.this;
        }
    }

    public interface OnItemSelected {
        void selectedItem(int position, ShopLanguageModel model);
    }
}
