/*
 * Shows a food item's operation history as a RecyclerView list. setData replaces the list and
 * refreshes every row. Each row is inflated from item_food_operating, and renderData fills in the
 * operation type, operator, optional reason and a reformatted time.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.viewmodel.SingleFoodOpViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @title: 菜品操作历时记录
 */
public class FoodOpAdapter extends RecyclerView.Adapter<FoodOpAdapter.ViewHolder> {
    private List<SingleFoodOpViewModel> mFoodOperating;

    /**
     * The format operation times are expected in: digits only, from year down to seconds.
     * renderData parses with it and prints the result as year-month-day hour:minute.
     */
    private static final String DATA_FORMAT = "yyyyMMddHHmmss";

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat(DATA_FORMAT);

    public void setData(List<SingleFoodOpViewModel> foodOperating) {
        this.mFoodOperating = foodOperating;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_operating, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    private void renderData(ViewHolder holder, int position) {
        SingleFoodOpViewModel model = mFoodOperating.get(position);
        holder.mTvType.setText(model.getOperationName());
        holder.mTvName.setText(model.getOperationBy());
        // Both branches set visibility because holders are reused. A reason view hidden for one
        // row must be shown again for a later row that has a reason.
        if (TextUtils.isEmpty(model.getOperationReason())) {
            holder.mTvReason.setVisibility(View.GONE);
        } else {
            holder.mTvReason.setVisibility(View.VISIBLE);
            holder.mTvReason.setText(model.getOperationReason());
        }
        // If the stored time does not match DATA_FORMAT, the ParseException is only printed and
        // mTvTime is left unwritten for this bind.
        try {
            Date date = dateFormat.parse(model.getOperationTime());
            SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String outputStr = output.format(date);
            holder.mTvTime.setText(outputStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero before setData is called, so the adapter never indexes a null list.
        return mFoodOperating == null ? 0 : mFoodOperating.size();
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_food_op_type)
        TextView mTvType;
        @BindView(R.id.tv_item_food_op_name)
        TextView mTvName;
        @BindView(R.id.tv_item_food_op_time)
        TextView mTvTime;
        @BindView(R.id.tv_item_food_op_type_reason)
        TextView mTvReason;

        public ViewHolder(View v) {
            super(v);
            // Binding happens once per holder, so each row's four views are looked up when the
            // holder is created, not on every bind.
            ButterKnife.bind(this, v);
        }
    }
}
