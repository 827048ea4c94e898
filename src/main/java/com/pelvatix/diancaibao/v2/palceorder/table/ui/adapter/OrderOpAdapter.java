/*
 * Lists the food lines of an order. Each row is a SwipeMenuLayout with swiping turned off. It
 * shows a name-and-unit caption, the count and a price. The shop's subTotal setting is read once
 * when the adapter is built and decides whether the price is the unit pay price or that price
 * times the count. setData keeps the caller's list itself rather than a copy.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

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
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.math.BigDecimal;
import java.util.List;

public class OrderOpAdapter extends RecyclerView.Adapter<OrderOpAdapter.ViewHolder> {
    /**
     * Fixed for the life of the adapter; a settings change needs a new adapter.
     */
    private final boolean subTotal = App.getMdbConfig()
            .getShopParam()
            .getTransParamMap()
            .isSubTotal();

    private List<OrderFoodModel> mData;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_food_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        renderData(viewHolder, position);
    }

    private void renderData(@NonNull ViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        OrderFoodModel model = mData.get(position);
        ((SwipeMenuLayout) viewHolder.itemView).setSwipeEnable(false);
        // The caption_name_and_unit format string receives the food name and the unit, in that
        // order.
        viewHolder.mFoodName.setText(String.format(context.getString(R.string.caption_name_and_unit),
                model.getFoodName(), model.getUnit()));

        BigDecimal foodNumber = model.getFoodNumber();
        // A line whose number still needs confirming gets a trailing question mark after the
        // formatted count.
        String foodCounts = ValueUtil.stripTrailingZerosForNum(foodNumber)
                + (model.isNeedConfirmFoodNumber() ? "?" : "");
        viewHolder.mFoodCount.setText(foodCounts);
        // With subTotal on, a pay price of 12.00 and a count of 3 gives formatPrice the value
        // 36.00. With it off, formatPrice gets 12.00 whatever the count.
        if (subTotal) {
            viewHolder.mFoodPrice.setText(ValueUtil.formatPrice(model.getFoodPayPrice()
                    .multiply(foodNumber)));
        } else {
            viewHolder.mFoodPrice.setText(ValueUtil.formatPrice(model.getFoodPayPrice()));
        }

    }

    @Override
    public int getItemCount() {
        // mData stays null until setData is first called, and the list then shows no rows.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<OrderFoodModel> data) {
        // The list is not copied, so changes the caller makes later appear when the rows are next
        // bound. A change in size needs another setData or notify call to keep the count and the
        // rows in step.
        this.mData = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_intend_order_name)
        TextView mFoodName;

        @BindView(R.id.tv_intend_order_count)
        TextView mFoodCount;

        @BindView(R.id.tv_intend_order_price)
        TextView mFoodPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
