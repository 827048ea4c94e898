/*
 * Lists order foods in a dialog, with a per-row counter for how many to act on, and writes the
 * chosen number back into each food model. setData must come first: it stores the list, records
 * each full quantity by index, and seeds the reject count of plain foods. Binding locks the
 * counter for set foods and for parents of child foods. Every other row gets a range from zero to
 * its quantity. The display type only switches the description caption.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodOperateDialog;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.math.BigDecimal;
import java.util.List;

public class DialogFoodOpAdapter extends RecyclerView.Adapter<DialogFoodOpAdapter.ViewHolder> {

    /**
     * Compared with FoodOperateDialog.TYPE_REJECT_FOOD in renderData to choose the caption.
     */
    private int mShowType;//记录展示的类型,0为退菜,其他为赠送
    /**
     * Full quantity per list index, filled by setData. getFoodCount hands out this same instance.
     */
    private final SparseArray<BigDecimal> foodCount = new SparseArray<>();


    /**
     * Null until setData runs; until then getItemCount reports zero, so no row is bound.
     */
    private List<OrderFoodModel> data;

    public DialogFoodOpAdapter(int showType) {

        this.mShowType = showType;
    }

    @Override
    public int getItemCount() {
        return data == null?0:data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_bottom_food_op,
                parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);

    }

    private void renderData(ViewHolder holder, int position) {
        OrderFoodModel foodModel = data.get(position);

        holder.mTvName.setText(foodModel.getFoodName());
        holder.mTvUnit.setText(foodModel.getUnit());
        // toPlainString avoids scientific notation, so a quantity stored as 1E+1 shows as 10.
        holder.mTvCount.setText(foodModel.getFoodNumber().toPlainString());
        holder.mTvPrice.setText(ValueUtil.formatPrice(foodModel.getFoodPayPrice()));
        if (this.mShowType==FoodOperateDialog.TYPE_REJECT_FOOD) {
            holder.mTvDesc.setText(R.string.caption_bill_detail_food_reject_number);
        }else {
            holder.mTvDesc.setText(R.string.caption_bill_detail_food_free_number);
        }
        // Counter changes go straight into the model's reject count, so results are read from the
        // food models themselves.
        holder.mCcv.setUpdateNumberListener(foodModel::setRejectCount);
        holder.mCcv.setCanSwitch(TextUtils.isEmpty(foodModel.getParentFoodFromItemKey()));
        holder.mCcv.setNumber(foodModel.getFoodNumber());
        // Set foods and parents of child items keep a locked counter, and their reject count is
        // not set here. Other rows get a range from 0 to the full quantity, and their reject count
        // starts at that full quantity when data is set and is kept across binds. Example:
        // 3 portions gives a range of 0..3 starting at 3.
        if (foodModel.isSetFood()||hasChildFood(foodModel)) {
            holder.mCcv.setCanSwitch(false);
        }else {
            // This is true for any bound row, since a bound position implies at least one item.
            boolean canSwitch = getItemCount()>=1;
            holder.mCcv.setCanSwitch(canSwitch);
            holder.mCcv.setMinCount(BigDecimal.ZERO);
            holder.mCcv.setMaxCount(foodModel.getFoodNumber());
            holder.mCcv.setNumber(foodModel.getRejectCount());
        }
    }

    public void setData(List<OrderFoodModel> data) {
        this.data = data;
        // this.data is assigned before the loop because hasChildFood scans it. A null list throws
        // here at data.size().
        for (int i = 0; i < data.size(); i++) {
            foodCount.put(i, data.get(i).getFoodNumber());
            // Plain foods start with their whole quantity selected; for example, quantity 2 gives
            // reject count 2. Set foods and parents keep whatever reject count they already had.
            if (!data.get(i).isSetFood() && !hasChildFood(data.get(i))) {
                data.get(i).setRejectCount(data.get(i).getFoodNumber());
            }
        }
        notifyDataSetChanged();
    }

    //当前商品是否存在子商品
    private boolean hasChildFood(OrderFoodModel orderFoodModel){
        // Only a top-level food, one with an empty parent key, is checked. It counts as a parent
        // if any item in the list names its item key as parent. Each call scans the whole list, so
        // the loop in setData does quadratic work.
        String itemKey = orderFoodModel.getItemKey();
        if (TextUtils.isEmpty(orderFoodModel.getParentFoodFromItemKey())) {//非子商品
            for (OrderFoodModel childFood : data) {
                if (TextUtils.equals(childFood.getParentFoodFromItemKey(), itemKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    public SparseArray<BigDecimal> getFoodCount() {
        return foodCount;
    }

    @SuppressLint("NonConstantResourceId")
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_bottom_dialog_food_op_name)
        TextView mTvName;

        @BindView(R.id.tv_item_bottom_dialog_food_op_unit)
        TextView mTvUnit;

        @BindView(R.id.tv_item_bottom_dialog_food_op_count)
        TextView mTvCount;

        @BindView(R.id.tv_item_bottom_dialog_food_op_price)
        TextView mTvPrice;

        @BindView(R.id.tv_item_bottom_dialog_food_op_desc)
        TextView mTvDesc;

        @BindView(R.id.ccv_item_bottom_dialog_food_op)
        CustomCarCounterView mCcv;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
