/*
 * A RecyclerView adapter that keeps its own copy of the foods. Each row shows the name and the
 * unit in the language index read when the adapter is built, and the count formatted by ValueUtil
 * with an "x" in front.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only list of cart foods (name, chosen unit and count), e.g. the sold-out foods in
 * ListNotifyDialog.
 */
public class SimpleFoodAdapter extends RecyclerView.Adapter<SimpleFoodAdapter.ViewHolder> {
    /**
     * Owned copy: setData copies the caller's list, so later changes to that list show only after
     * another setData.
     */
    private final List<FoodModel> data = new ArrayList<>();
    /**
     * Read once when the adapter is built; a later language change is not picked up by this
     * instance.
     */
    private final int mLangIndex = App.getMdbConfig().getLangeIndex();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_food, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FoodModel model = data.get(position);
        FoodUnitModel unit = model.getFoodUnitModel();
        holder.mTvFoodName.setText(model.getFoodName(mLangIndex));
        // With no unit the text is set to empty, so a recycled row does not keep the previous
        // food's unit.
        holder.mTvFoodUnit.setText(unit == null ? "" : unit.getUnit(mLangIndex));
        holder.mTvFoodCount.setText("x".concat(ValueUtil.stripTrailingZerosForNum(model.getConfirmCount())));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<FoodModel> data) {
        this.data.clear();
        this.data.addAll(data);
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Holds the three TextViews found once per inflated row, so binding needs no lookups.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvFoodName;
        private final TextView mTvFoodUnit;
        private final TextView mTvFoodCount;

        ViewHolder(View itemView) {
            super(itemView);
            mTvFoodName = itemView.findViewById(R.id.tv_item_food_simple_list_name);
            mTvFoodUnit = itemView.findViewById(R.id.tv_item_food_simple_list_unit);
            mTvFoodCount = itemView.findViewById(R.id.tv_item_food_simple_list_number);
        }
    }
}
