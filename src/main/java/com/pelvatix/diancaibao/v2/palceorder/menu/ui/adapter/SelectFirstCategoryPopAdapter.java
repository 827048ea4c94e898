/*
 * Shows the first-level categories of a given second category as a single-choice list of radio
 * buttons. setFoodBundleModel loads the names and setSelectedByName picks a position. When rows
 * bind, only the button at mSelectedPosition is checked. Tapping a row reports its trimmed name to
 * the listener, unless that name is the selected one. The tap itself does not move the selection.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;

import java.util.List;

public class SelectFirstCategoryPopAdapter extends RecyclerView.Adapter<SelectFirstCategoryPopAdapter.ViewHolder> {

    /**
     * Defaults to 0, so the first entry shows as checked until setSelectedByName changes it.
     */
    private int mSelectedPosition = 0;
    private List<String> mFirstCategory;
    private OnPopItemClickListener onPopItemClickListener;

    public SelectFirstCategoryPopAdapter() {
    }

    public void setFoodBundleModel(FoodBundleModel foodBundleModel, String secondCategory) {
        // Replaces the whole list and redraws every row.
        this.mFirstCategory = foodBundleModel.getFirstCategories(secondCategory);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_first_category,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mFirstCategory.size();
    }

    private void renderData(ViewHolder holder, int position) {
        // Exactly one row, the one at mSelectedPosition, gets checked. Rebinding a recycled holder
        // clears any stale check.
        holder.rbFirstCategory.setChecked(mSelectedPosition == position);
        holder.rbFirstCategory.setText(mFirstCategory.get(position));
    }

    public void setSelectedByName(String firstCategoryName) {
        int index = getIndexByName(firstCategoryName);
        // No notify is issued here, so the new check appears only when rows are next bound, for
        // example after setFoodBundleModel.
        mSelectedPosition = index;
    }

    private int getIndexByName(String firstCategoryName) {
        for (int i = 0; i < mFirstCategory.size(); i++) {
            if (TextUtils.equals(firstCategoryName, mFirstCategory.get(i))) {
                return i;
            }
        }
        // A name that is not found falls back to index 0: with [X, Y], the name "Z" selects X.
        return 0;
    }


    @SuppressLint("NonConstantResourceId")
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rbFirstCategory)
        RadioButton rbFirstCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // The untrimmed row text is compared with the selected name. With X selected,
                // tapping X does nothing and tapping Y reports "Y".
                if (onPopItemClickListener != null && !TextUtils.equals(rbFirstCategory.getText().toString(), mFirstCategory.get(mSelectedPosition))) {
                    onPopItemClickListener.onItemClick(rbFirstCategory.getText().toString().trim());
                }
            });
        }
    }

    public void setOnPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;
    }

    public interface OnPopItemClickListener {
        void onItemClick(String firstCategoryName);
    }
}
