/*
 * Shows a read-only list of order foods, one row per food: its name and unit in the language
 * chosen in the app config, and its count. setData copies the caller's list into the adapter's own
 * list and redraws every row. onBindViewHolder hands each row to renderData, which reads the food
 * at that position from the copied list.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FoodLstAdapter extends RecyclerView.Adapter<FoodLstAdapter.ViewHolder> {
    private static final String LOG_TAG = "FoodLstAdapter";
    private final List<OrderFoodModel> data = new ArrayList<>();
    /**
     * Read once when the adapter is built, so a language change made later is not seen by an
     * adapter that already exists.
     */
    private final int mLangIndex = App.getMdbConfig().getLangeIndex();

    @Override
    public @NotNull
    ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        View view =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_simple_food, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position) {
        renderData(viewHolder, position);
    }

    private void renderData(ViewHolder viewHolder, int position) {
        OrderFoodModel model = data.get(position);
        viewHolder.mTvFoodName.setText(model.getFoodName(mLangIndex));
        viewHolder.mTvFoodUnit.setText(model.getUnit(mLangIndex));
        // The count is the food number formatted by stripTrailingZerosForNum, with the letter x
        // put in front.
        viewHolder.mTvFoodCount.setText("x".concat(ValueUtil.stripTrailingZerosForNum(model.getFoodNumber())));
    }

    public void setData(List<OrderFoodModel> data) {
        // The rows are a copy of the given list, so later changes to the caller's list are not
        // shown until setData is called again. A null list makes addAll throw a
        // NullPointerException.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvFoodName;
        private final TextView mTvFoodUnit;
        private final TextView mTvFoodCount;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvFoodName = itemView.findViewById(R.id.tv_item_food_simple_list_name);
            mTvFoodUnit = itemView.findViewById(R.id.tv_item_food_simple_list_unit);
            mTvFoodCount = itemView.findViewById(R.id.tv_item_food_simple_list_number);
        }
    }
}
