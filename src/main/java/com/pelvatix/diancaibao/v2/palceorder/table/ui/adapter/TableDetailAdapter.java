/*
 * Shows the dishes ordered at a table as RecyclerView rows and keeps a map of which row positions
 * are selected. setData replaces the list and marks every row unselected, and onBindViewHolder
 * then draws each row through renderData, which sets the name, status, count, price and order-time
 * texts. Checkbox taps and the select-all methods change the map and report the result to
 * OnSelectListener through selectNotify. getAllSelectedItem turns the map into the dishes to act
 * on, adding the attached dishes of each selected main dish through FoodAide. It also records the
 * selected positions that getSelectedPosition returns afterwards.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.TimeUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 操作单查询Adapter，用户查询餐台下的点菜列表
 */
public class TableDetailAdapter extends RecyclerView.Adapter<TableDetailAdapter.ViewHolder> {

    private static final String TAG = "TableDetailAdapter";

    private OnItemClickListener mOnItemClickListener;
    private OnSelectListener mOnSelectListener;
    private OnConfirmNumListener mOnConfirmNumListener;
    /**
     * Maps each row position to its checked state. setData fills it with keys 0 to size-1, so its
     * insertion order follows the list order.
     */
    private LinkedHashMap<Integer, Boolean> mItemSelected = new LinkedHashMap<>();

    private final List<OrderFoodModel> foodList = new ArrayList<>();
    /**
     * Filled only by getAllSelectedItem. It holds the positions found by the most recent call of
     * that method.
     */
    private final List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Read once when the adapter is built. When it is true, the price column shows the pay price
     * times the count, and otherwise the unit pay price.
     */
    private final boolean subTotal = App.getMdbConfig().getShopParam().getTransParamMap().isSubTotal();
    /**
     * Language index read once from the app config. It picks the food name and unit text in
     * getWrapperFoodUnitName.
     */
    private final int langIndex = App.getMdbConfig().getLangeIndex();

    /**
     * Create times arrive as 14-digit strings in this layout. A string that does not match throws
     * ParseException, which renderData catches, leaving the time text empty.
     */
    private static final String PATTERN = "yyyyMMddHHmmss";
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat(PATTERN);

    @Override
    public int getItemCount() {
        return foodList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View item = inflater.inflate(R.layout.item_table_detail_v2, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
    }


    public void setOnConfirmNumListener(OnConfirmNumListener onConfirmNumListener) {
        this.mOnConfirmNumListener = onConfirmNumListener;
    }

    /**
     * Every row starts unselected after new data. A previous selection is dropped even when the
     * same dishes come back.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<OrderFoodModel> models) {
        foodList.clear();
        foodList.addAll(models);
        final int size = this.foodList.size();
        mItemSelected = new LinkedHashMap<>(size);
        for (int i = 0; i < size; i++)
            mItemSelected.put(i, false);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes a caller makes show in the rows
     * without any notify call.
     */
    public List<OrderFoodModel> getFoodList() {
        return foodList;
    }

    /**
     * 服务员点菜逻辑为：菜品具有属相‘附加哪个’，没有，就为主菜
     */
    public List<OrderFoodModel> getAllSelectedItem() {
        // Starts empty and is returned empty when nothing is selected. selectedPositions is
        // cleared before that check, so an empty call also resets it.
        final List<OrderFoodModel> menuModels = new ArrayList<>();
        selectedPositions.clear();
        if (mItemSelected == null || mItemSelected.isEmpty())
            return menuModels;
        // Keys come back in insertion order, so both the positions and the dishes are listed in
        // row order.
        for (Integer position : mItemSelected.keySet()) {
            if (mItemSelected.get(position)) {
                //选中的position，后期获取的
                selectedPositions.add(position);
                final OrderFoodModel model = foodList.get(position);
                // Rows whose parent item key is set belong to another dish and are skipped. Their
                // position is still recorded, and they are reached through their main dish
                // instead.
                if (model == null || !TextUtils.isEmpty(model.getParentFoodFromItemKey()))
                    continue;
                // When FoodAide builds a non-empty list for this item key, each entry that
                // FoodAide.isMainFood accepts within that list is added as is. For any other
                // entry, the list FoodAide builds for that entry's own key is added in its place.
                // When the list is empty, the selected dish is added alone.
                final List<OrderFoodModel> subFoodList = FoodAide.getWithChildFoodLst(model.getItemKey(), foodList);
                if (!subFoodList.isEmpty()) {
                    for (OrderFoodModel currentModel : subFoodList) {
                        final String fromItemKey = currentModel.getItemKey();
                        final boolean isMainFood = FoodAide.isMainFood(fromItemKey, subFoodList);
                        if (isMainFood) {
                            menuModels.add(currentModel);
                        } else {
                            menuModels.addAll(FoodAide.getWithChildFoodLst(fromItemKey, foodList));
                        }
                    }
                } else {
                    menuModels.add(model);
                }
            }
        }
        return menuModels;
    }

    /**
     * Gives the same result as getAllSelectedItem, and like it refreshes the selected positions.
     */
    public List<OrderFoodModel> getAllSelectedItemsToCallFood(){
        return getAllSelectedItem();
    }

    public List<OrderFoodModel> getAllFood() {
        return foodList;
    }

    public List<Integer> getSelectedPosition() {
        return selectedPositions;
    }

    /**
     * A true value goes to selectedAll, which selects every row only if some row is unselected. A
     * false value always clears all rows.
     */
    public void selected(boolean checked) {
        if (checked)
            selectedAll();
        else
            unSelectedAll();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectedAll() {
        // With no rows there is nothing to change and no listener call is made.
        if (mItemSelected.isEmpty())
            return;

        //如果有没选中的，点击就是全部选中，否则就是全部取消
        boolean allSel = false;
        // allSel becomes true as soon as one unselected row is found. Every row is then set to
        // that value, so a fully selected list is cleared instead. For example, states of true and
        // false become true and true, while true and true become false and false.
        for (Map.Entry<Integer, Boolean> entry : mItemSelected.entrySet()) {
            if (!entry.getValue()) {
                allSel = true;
                break;
            }
        }

        for (Map.Entry<Integer, Boolean> entry : mItemSelected.entrySet()) {
            entry.setValue(allSel);
        }

        // The full refresh lets every visible checkbox show the new state before the listener is
        // told.
        notifyDataSetChanged();
        selectNotify();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void unSelectedAll() {
        for (Map.Entry<Integer, Boolean> entry : mItemSelected.entrySet()) {
            entry.setValue(false);
        }
        notifyDataSetChanged();
        selectNotify();
    }

    /**
     * Only the map and the listener are updated here. The tapped checkbox already shows its new
     * state, so no notify call is made.
     */
    public void singleSel(int position, boolean isChecked) {
        Log.i(TAG, "singleSel: position " + position + "  isChecked   " + isChecked);
        mItemSelected.put(position, isChecked);
        selectNotify();
    }

    /**
     * hasSelect is true when at least one row is checked, and allSelect is true when the checked
     * count equals the map size. For an empty map this gives false and true.
     */
    private void selectNotify() {
        if (mOnSelectListener == null)
            return;

        final List<Boolean> selectedList = new ArrayList<>(mItemSelected.size());
        for (Map.Entry<Integer, Boolean> entry : mItemSelected.entrySet()) {
            if (entry.getValue()) {
                selectedList.add(entry.getValue());
            }
        }
        final int size = mItemSelected.size();
        final int selectedSize = selectedList.size();
        mOnSelectListener.onSelect(!selectedList.isEmpty(), selectedSize == size);
    }

    private void renderData(ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final OrderFoodModel model = foodList.get(position);
        // A make status of 3 marks a cancelled dish. getWrapperFoodUnitName also grays the name
        // for this status.
        final int makeStatus = model.getMakeStatus();

        //已取消，文字显示灰色
        if (makeStatus == 3) {
            holder.tvDishName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tvPrice.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.medium_gray));
            holder.tvCount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.medium_gray));
            holder.tvDishName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.medium_gray));
        } else {
            // Rows are recycled, so the strike-through and gray colors from a cancelled dish must
            // be reset here. Otherwise a reused row would keep them. Setting the flags to 0 also
            // removes anti-aliasing, so the next line turns it back on.
            holder.tvDishName.getPaint().setFlags(0);
            holder.tvDishName.getPaint().setAntiAlias(true);
            holder.tvPrice.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.mdbui_main_text_title));
            holder.tvCount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.mdbui_main_text_title));
            holder.tvDishName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.mdbui_main_text_title));
        }

        //是否是一菜一盘
        final int splitLine = model.getSplitLine();
        holder.mViewDrawLine.setVisibility((splitLine == 1) ? View.VISIBLE : View.GONE);

        //是否有西餐单打印规则
        final String seatNo = model.getSeatNo();
        // The seat line stays hidden when the seat number is empty or "0".
        if (!TextUtils.isEmpty(seatNo) && !TextUtils.equals("0", seatNo)) {
            holder.mTvSeatNo.setVisibility(View.VISIBLE);
            final String westernPrintInfo = FoodAide.getWesternPrintInfo(model);
            holder.mTvSeatNo.setText(westernPrintInfo);
        } else {
            holder.mTvSeatNo.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so that it holds this row's position. The
        // isPressed check means that only a user tap calls singleSel, not the setChecked call
        // below when a row is rebound.
        holder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                singleSel(position, isChecked);
            }
        });

        //如果已经关联了主菜，CheckBoxc复选框隐藏，避免误操作
        if (!TextUtils.isEmpty(model.getParentFoodFromItemKey())) {
            holder.cbSelect.setVisibility(View.INVISIBLE);
        } else {
            holder.cbSelect.setVisibility(View.VISIBLE);
            // A checked state is restored only when the map has this position. Otherwise the
            // recycled checkbox keeps whatever state it had before.
            if (mItemSelected != null && mItemSelected.containsKey(position))
                holder.cbSelect.setChecked(mItemSelected.get(position));
        }

        holder.tvDishName.setText(getWrapperFoodUnitName(context, model));
        final int isNeedConfirmFoodNumber = model.getIsNeedConfirmFoodNumber();
        final BigDecimal foodNumber = model.getFoodNumber();
        final BigDecimal foodCancelNumber = model.getFoodCancelNumber();
        // The confirm button is hidden when confirmation is not needed (0 or less) or when the
        // count left after cancellation is not above the gift count. For example, 3 ordered, 1
        // cancelled and 1 gifted leave 2, which is above 1, so a flag of 1 shows the button.
        final BigDecimal number = foodNumber.subtract(foodCancelNumber);
        final BigDecimal foodSendNumber = model.getFoodSendNumber();
        if (isNeedConfirmFoodNumber <= 0 || number.compareTo(foodSendNumber) <= 0) {
            holder.btnConfirm.setVisibility(View.GONE);
        } else {
            if (isNeedConfirmFoodNumber == 1) {
                //'确认份数'
                holder.btnConfirm.setVisibility(View.VISIBLE);
                holder.btnConfirm.setText(R.string.caption_chuan_confirm_number);
            } else {
                holder.btnConfirm.setVisibility(View.GONE);
            }
            // The click handler is set for any positive flag, but only a flag of 1 makes the
            // button visible.
            holder.btnConfirm.setOnClickListener(v -> {
                if (mOnConfirmNumListener != null)
                    mOnConfirmNumListener.onItemClick(model);
            });
        }

        holder.btnPromotion.setVisibility(model.isPromotionItem() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(getWrapperMakeStatus(context, model))) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(getWrapperMakeStatus(context, model));
        } else
            holder.tvStatus.setVisibility(View.GONE);
        holder.tvStatus.setText(getWrapperMakeStatus(context, model));
        // The count shows the ordered number with trailing zeros removed. Cancelled portions are
        // not subtracted here.
        holder.tvCount.setText(String.format(context.getString(R.string.caption_count_2), ValueUtil.stripTrailingZerosForNum(foodNumber)));
        final BigDecimal foodPayPrice = model.getFoodPayPrice();
        // With subTotal on, a pay price of 12.5 and a count of 2 show 25, formatted by
        // ValueUtil.formatPrice.
        if (this.subTotal) {
            holder.tvPrice.setText(ValueUtil.formatPrice(foodPayPrice.multiply(foodNumber)));
        } else {
            holder.tvPrice.setText(ValueUtil.formatPrice(foodPayPrice));
        }


        // Cleared first because the holder may be recycled. The text stays empty if the create
        // time cannot be parsed.
        holder.tvOrderTime.setText("");
        // When the user's getIsYinshitong value is non-empty, the kitchen status and its minutes
        // are always shown. The time since the create time is placed in front of them only when a
        // create time is present.
        if (!TextUtils.isEmpty(App.getMdbConfig().getUser().getIsYinshitong())) {
            try {
                if (TextUtils.isEmpty(model.getCreateTime()) || "0".equals(model.getCreateTime())) {
                    holder.tvOrderTime.setText(model.getKdsMakeStatus() + model.getKdsMakeStatusPassMin());
                } else {
                    final Date createTime = sDateFormat.parse(model.getCreateTime());
                    holder.tvOrderTime.setText(TimeUtil.getTimeDistance(holder.itemView.getContext(), createTime, new Date()) + model.getKdsMakeStatus() + model.getKdsMakeStatusPassMin());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            try {
                // Without that user value, the time text is shown only for a real create time; an
                // empty value or "0" leaves it blank.
                if (!TextUtils.isEmpty(model.getCreateTime()) && !"0".equals(model.getCreateTime())) {
                    final Date createTime = sDateFormat.parse(model.getCreateTime());
                    holder.tvOrderTime.setText(TimeUtil.getTimeDistance(holder.itemView.getContext(), createTime, new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds "name/unit" and shortens it when it is longer than 15 characters. The name is
     * colored, and the "/unit" part is gray and drawn at 0.8 size. The three length checks run one
     * after another on the values already shortened.
     */
    @SuppressWarnings("deprecation")
    private SpannableStringBuilder getWrapperFoodUnitName(Context context, OrderFoodModel item) {
        String foodUnit;
        if (!TextUtils.isEmpty(item.getUnitAdjuvant())) {
            // When an adjuvant unit exists, the unit text is built from the language unit and the
            // attach unit using the caption format.
            foodUnit = String.format(context.getString(R.string.caption_table_detail_food_attach_unit), item.getUnit(langIndex), item.getFoodAttachUnit());
        } else {
            foodUnit = item.getUnit(langIndex);
        }


        String foodName = item.getFoodName(langIndex);
        String wrapperName = foodName + "/" + foodUnit;
        if (wrapperName.length() > 15) {
            // For a 12-character name and an 8-character unit, the unit becomes 5 characters plus
            // "…" (6), leaving 9 for the name. The name then becomes 9 characters plus "…", giving
            // 10/6. The later checks see 10 and 6 and change nothing more.
            if (foodName.length() > foodUnit.length()) {
                if (foodUnit.length() > 5) {
                    foodUnit = foodUnit.substring(0, 5).concat("…");
                }
                int foodNameRemaining = 15 - foodUnit.length();
                if (foodName.length() > foodNameRemaining) {
                    foodName = foodName.substring(0, foodNameRemaining).concat("…");
                }
            }
            if (foodUnit.length() == foodName.length()) {
                if (foodUnit.length() > 5) {
                    foodUnit = foodUnit.substring(0, 5).concat("…");
                }
                int foodNameRemaining = 15 - foodUnit.length();
                if (foodName.length() > foodNameRemaining) {
                    foodName = foodName.substring(0, foodNameRemaining).concat("…");
                }
            }

            if (foodName.length() < foodUnit.length()) {

                // For a short name the unit fills the rest. A 4-character name with a 14-character
                // unit keeps 11 characters of the unit plus "…".
                if (foodName.length() < 7) {
                    int foodUnitRemaining = 15 - foodName.length();
                    if (foodUnit.length() > foodUnitRemaining) {
                        foodUnit = foodUnit.substring(0, foodUnitRemaining).concat("…");
                    }
                } else {
                    // Here the unit is longer than a name of at least 7 characters, so it is
                    // always cut to 5 characters plus "…", and then the name is cut to fit the
                    // rest of the 15.
                    foodUnit = foodUnit.substring(0, 5).concat("…");
                    int foodNameRemaining = 15 - foodUnit.length();
                    if (foodName.length() > foodNameRemaining) {
                        foodName = foodName.substring(0, foodNameRemaining).concat("…");
                    }
                }
            }
        }

        wrapperName = foodName + "/" + foodUnit;
        ForegroundColorSpan styleBlack = new ForegroundColorSpan(Color.parseColor("#333333"));
        final ForegroundColorSpan styleName = (item.getMakeStatus() == 3) ? new ForegroundColorSpan(Color.parseColor("#999999")) : styleBlack;
        ForegroundColorSpan styleUnit = new ForegroundColorSpan(Color.parseColor("#999999"));
        RelativeSizeSpan styleNORMAL = new RelativeSizeSpan(0.8f);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The name span ends at the name length, so the "/" starts the gray, smaller unit span.
        builder.append(wrapperName)
                .setSpan(styleName, 0, foodName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(styleUnit, foodName.length(), wrapperName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(styleNORMAL, foodName.length(), wrapperName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Joins caption strings for the description, urgent (status 2), waiting, called (status 4),
     * cancel or gift count, and taste remark, in that order. The result is parsed as HTML, and it
     * is empty when none of them apply.
     */
    private Spanned getWrapperMakeStatus(Context context, OrderFoodModel model) {
        StringBuilder spannableBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(model.getFoodDescribe())) {
            spannableBuilder.append(context.getString(R.string.caption_table_detail_make_status_describe));
        }

        final int makeStatus = model.getMakeStatus();
        if (makeStatus == 2) {
            spannableBuilder.append(context.getString(R.string.caption_table_detail_make_status_urgent));
        }

        if (FoodAide.isFoodWait(model)) {
            spannableBuilder.append(context.getString(R.string.caption_table_detail_make_status_wait));
        }

        if (makeStatus == 4) {
            spannableBuilder.append(context.getString(R.string.caption_table_detail_make_status_called));
        }

        // A non-zero cancel count is shown instead of the gift count. A gift count is shown only
        // for non-promotion dishes.
        if (model.getFoodCancelNumber().compareTo(BigDecimal.ZERO) != 0) {
            final String formatPattern = context.getString(R.string.caption_table_detail_make_status_cancel);
            final String msg = String.format(formatPattern, ValueUtil.stripTrailingZerosForNum(model.getFoodCancelNumber()));
            spannableBuilder.append(msg);
        } else {
            if (model.getFoodSendNumber().compareTo(BigDecimal.ZERO) != 0 && !model.isPromotionItem()) {
                final String formatPattern = context.getString(R.string.caption_table_detail_make_status_free);
                final String msg = String.format(formatPattern, ValueUtil.stripTrailingZerosForNum(model.getFoodSendNumber()));
                spannableBuilder.append(msg);
            }
        }

        String remark = model.getFoodRemark();
        if (!TextUtils.isEmpty(remark)) {
            String formatPatter = context.getString(R.string.caption_table_detail_make_status_taste);
            String content = String.format(formatPatter, remark);
            spannableBuilder.append(content);
        }

        return renderHtml(spannableBuilder.toString());
    }

    /**
     * Uses the mode-taking fromHtml on Android N and later, and the older one-argument call on
     * earlier versions.
     */
    private Spanned renderHtml(String htmlCaption) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlCaption, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(htmlCaption);
        }
    }

    @SuppressLint("NonConstantResourceId")
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_confirm_order)
        CheckBox cbSelect;

        @BindView(R.id.tv_confirm_dish_count)
        TextView tvCount;

        @BindView(R.id.tv_confirm_dish_name)
        TextView tvDishName;

        @BindView(R.id.tv_table_order_time)
        TextView tvOrderTime;

        @BindView(R.id.tv_confirm_order_status)
        TextView tvStatus;

        @BindView(R.id.v_table_detail_draw_line)
        View mViewDrawLine;

        @BindView(R.id.tv_confirm_dish_price)
        QMUIFontFitTextView tvPrice;

        //确认份数
        @BindView(R.id.tv_confirm_dish_confirm)
        QMUIRoundButton btnConfirm;

        //促销商品
        @BindView(R.id.tv_confirm_dish_promotion_tag)
        QMUIRoundButton btnPromotion;

        @BindView(R.id.tv_confirm_dish_seat_no)
        TextView mTvSeatNo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener == null) return;
                // The position is read at click time and not at bind time. A negative value means
                // the holder is no longer bound to a row, so the click is ignored.
                final int position = getAdapterPosition();
                if (position < 0) return;
                mOnItemClickListener.onItemClick(foodList.get(position));
            });
        }
    }

    public interface OnSelectListener {
        /**
         * Called after every selection change. hasSelect means that at least one row is checked,
         * and allSelect means that all rows are checked.
         */
        void onSelect(boolean hasSelect, boolean allSelect);
    }

    public interface OnItemClickListener {
        void onItemClick(OrderFoodModel orderFoodModel);
    }

    /**
     * Called with the row's dish when its confirm button is tapped.
     */
    public interface OnConfirmNumListener {
        void onItemClick(OrderFoodModel orderFoodModel);
    }
}
