/*
 * Binds food rows in one of four modes set by setAction. Each mode picks the delete button label,
 * the count field the number editor shows and edits, and the unit shown after the name. Edits in
 * the number editor are written straight back into the row's FoodModel, which is the same object
 * the activity later sends. The delete button reports the row position to the listener set by
 * setOnDelListener.
 */
package com.pelvatix.diancaibao.v2.chuanchuan.view;

import android.content.Context;
import android.widget.TextView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.view.SwipeMenuLayout;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomNumberView2;
import com.pelvatix.mendianbao.mdbcore.domain.model.inventory.BunchFoodOperationStatusEnum;
import com.pelvatix.mendianbao.mdbcore.domain.model.inventory.FoodModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.math.BigDecimal;

public class SwipeMenuAdapter extends ListBaseAdapter<FoodModel> {
    private static final String TAG = SwipeMenuAdapter.class.getSimpleName();
    private onSwipeListener mOnSwipeListener;
    /**
     * setAction must be called before rows are bound, since the switches below throw on a null
     * mode.
     */
    private BunchFoodOperationStatusEnum mAction;

    public SwipeMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tvFoodName = holder.getView(R.id.category_name_text);
        CustomNumberView2 customNumberView = holder.getView(R.id.text_rise_down_percent);
        final SwipeMenuLayout sml = (SwipeMenuLayout) holder.itemView;
        QMUIRoundButton del = holder.getView(R.id.btnDelete);
        FoodModel foodModel = getDataList().get(position);
        sml.setIos(true);//这个属性是在仿IOS菜单的时候用的
        customNumberView.setCanEdit(true);
        // The listener captures this row's FoodModel, so a recycled holder gets a new listener on
        // each bind and never writes into the previous food.
        customNumberView.setUpdateNumberListener(number -> showFoodNum(number, foodModel));
        switch (mAction) {
            case BUNCH_STATUS_EXHIBIT: //上架
                del.setText(R.string.caption_chuan_confirm_number);
                customNumberView.setNumber(foodModel.getDefaultNumber());
                tvFoodName.setText(foodModel.getFoodName() + "/" + foodModel.getFoodUnit());
                break;
            case BUNCH_STATUS_REPLENISH: //补单
                del.setText(R.string.caption_chuan_confirm_takeorder);
                customNumberView.setNumber(foodModel.getFoodSubNum());
                tvFoodName.setText(foodModel.getFoodName() + "/" + foodModel.getFoodUnit());
                break;
            case BUNCH_STATUS_REPLENISHMENT_CONFIRM: //确认
                del.setText(R.string.caption_chuan_confirm_number);
                customNumberView.setNumber(foodModel.getFoodSubNum());
                // Confirm mode shows getUnit, while the other three modes show getFoodUnit.
                tvFoodName.setText(foodModel.getFoodName() + "/" + foodModel.getUnit());
                break;
            case BUNCH_STATUS_TAKE_STOCK: //盘点
                del.setText(R.string.caption_chuan_confirm_pandian);
                customNumberView.setNumber(foodModel.getFoodCheckNum());
                tvFoodName.setText(foodModel.getFoodName() + "/" + foodModel.getFoodUnit());
                break;
        }

        /**
         * 删除菜单点击事件
         */
        del.setOnClickListener(view -> {
            // Requires setOnDelListener to have been called. The position passed is the one this
            // row was bound with.
            mOnSwipeListener.onDel(position);
        });
    }

    private void showFoodNum(BigDecimal number, FoodModel foodModel) {
        switch (mAction) {
            case BUNCH_STATUS_EXHIBIT: //上架
                // Trailing zeros are dropped before the count is stored; for example, 2.50 is
                // stored as "2.5" and 3.00 as "3".
                foodModel.setDefaultNumber(String.valueOf(number.stripTrailingZeros()));
                break;
            case BUNCH_STATUS_REPLENISH: //补单
                foodModel.setFoodSubNum(String.valueOf(number.stripTrailingZeros()));
                break;
            case BUNCH_STATUS_REPLENISHMENT_CONFIRM: //确认
                // Confirm writes the same field as replenish.
                foodModel.setFoodSubNum(String.valueOf(number.stripTrailingZeros()));
                break;
            case BUNCH_STATUS_TAKE_STOCK: //盘点
                foodModel.setFoodCheckNum(String.valueOf(number.stripTrailingZeros()));
               break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_swipe;
    }

    /**
     * Rebinds every row, since the mode changes their labels and count fields.
     */
    public void setAction(BunchFoodOperationStatusEnum action) {
        this.mAction = action;
        this.notifyDataSetChanged();
    }

    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    public interface onSwipeListener {
        void onDel(int pos);
    }
}
