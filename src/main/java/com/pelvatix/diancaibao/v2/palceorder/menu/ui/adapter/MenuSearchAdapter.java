/*
 * Shows search results as a list of dishes, each row with a shortened name and unit, a price and
 * stock tags, and passes taps on dishes that are not sold out to a listener. setData replaces the
 * list and redraws every row. Binding reads the dish at the row's position, formats its first
 * unit, then asks the shared sold-out manager for that unit's stock state. The click handler reads
 * the same list and manager again at tap time, so both must still match what was bound.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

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
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;

import java.math.BigDecimal;
import java.util.List;

public class MenuSearchAdapter extends RecyclerView.Adapter<MenuSearchAdapter.ViewHolder> {

    /**
     * Fetched once when the adapter is built; both rendering and click handling query it.
     */
    private final SoldOutManager soldOutManager = App.getMdbService().getSoldOutManager();

    private List<FoodModel> mFoodModels;

    private OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null, which counts as zero rows.
        return mFoodModels == null ? 0 : mFoodModels.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The list is stored by reference, so later changes to it appear only after another notify.
     */
    public void setData(List<FoodModel> data) {
        mFoodModels = data;
        notifyDataSetChanged();
    }

    private void renderData(final ViewHolder viewHolder, final int position) {
        Context context = viewHolder.itemView.getContext();
        FoodModel foodModel = mFoodModels.get(position);

        // The dish must have at least one unit; only the first is named and priced.
        FoodUnitModel unit = foodModel.getUnits().get(0);
        String name = foodModel.getFoodName();
        String unitName = unit.getUnit();
        // Name and unit share about ten characters: with unit "bowl" (4 chars) start is 6, so
        // "Braised Pork" (12 chars) becomes "Braise...", while a name of 6 chars or fewer is kept
        // whole.
        int start = 10 - unitName.length();
        if (name.length() > start) {
            name = name.substring(0, start) + "...";
        }
        name = String.format(context.getString(R.string.caption_name_and_unit), name, unitName);
        viewHolder.mTvNameAndUnit.setText(name);
        String price = ValueUtil.formatPrice(unit.getPrice());
        viewHolder.mTvPrice.setText(price);

        renderSoldOut(viewHolder, foodModel);
    }

    private void renderSoldOut(final ViewHolder viewHolder, FoodModel foodModel) {
        // No stock record for the unit key means no limit, so both tags are hidden.
        SoldOutModel soldOutModel = soldOutManager.getSoldOut(foodModel.getFoodUnitKey());
        if (soldOutModel == null) {
            viewHolder.mTvSoldout.setVisibility(View.GONE);
            viewHolder.mTvLess.setVisibility(View.GONE);
        } else {
            BigDecimal qty = soldOutModel.getQty();
            // Every branch sets both tags because rows are recycled and would otherwise keep a
            // previous dish's tag. Sold out wins; otherwise a quantity below ten shows the low tag
            // with the remaining count, and ten or more hides both.
            if (soldOutModel.isSoldOut()) {
                viewHolder.mTvSoldout.setVisibility(View.VISIBLE);
                viewHolder.mTvLess.setVisibility(View.GONE);
            } else if (qty.compareTo(BigDecimal.TEN) < 0) {
                viewHolder.mTvSoldout.setVisibility(View.GONE);
                viewHolder.mTvLess.setVisibility(View.VISIBLE);
                viewHolder.mTvLess.setText(ValueUtil.stripTrailingZeros(qty));
            } else {
                viewHolder.mTvSoldout.setVisibility(View.GONE);
                viewHolder.mTvLess.setVisibility(View.GONE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FoodModel foodModel);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_search_name_and_unit)
        TextView mTvNameAndUnit;

        @BindView(R.id.tv_search_price)
        TextView mTvPrice;

        @BindView(R.id.tv_search_sold_out_tag)
        TextView mTvSoldout;

        @BindView(R.id.tv_search_less_tag)
        TextView mTvLess;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The state is checked again at tap time, here with the whole dish rather than its
            // unit key, so a dish sold out after binding shows a toast instead of reaching the
            // listener. With no listener set, taps do nothing.
            itemView.setOnClickListener(view -> {
                if (getAdapter().mOnItemClickListener != null) {
                    FoodModel foodModel = getAdapter().mFoodModels.get(getAdapterPosition());
                    SoldOutModel soldOutModel = getAdapter().soldOutManager.getSoldOut(foodModel);
                    if (soldOutModel != null && soldOutModel.isSoldOut()) {
                        ToastUtil.showWithoutIconToast(itemView.getContext(), R.string.caption_menu_food_sold_out);
                    } else {
                        getAdapter().mOnItemClickListener.onItemClick(foodModel);
                    }
                }
            });
        }

        private MenuSearchAdapter getAdapter() {
            return MenuSearchAdapter.this;
        }

    }

}
