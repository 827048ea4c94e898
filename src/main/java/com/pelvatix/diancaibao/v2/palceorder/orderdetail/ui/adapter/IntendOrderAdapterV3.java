/*
 * Feeds an expandable list of ordered dishes, grouped by string keys in insertion order, and
 * renders each dish row with its name, unit, seat number, count stepper, price, sold-out and
 * low-stock tags, status text, set-meal items, ingredients, recipes and remarks. setData supplies
 * the grouped models, and the list calls the getView methods, which build each row through
 * renderData and its helpers. A selection mode toggled by setStatus shows checkboxes whose state
 * lives in the checked map and is read back by getSelected. Count changes write straight into the
 * FoodModel and are then reported through the delete or modify listener with the row's group and
 * child positions.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.misc.SpanHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class IntendOrderAdapterV3 extends BaseExpandableListAdapter {

    private static final String TAG = "IntendOrderAdapterV3";
    /**
     * Prefix for every ingredient or recipe row after the first, which gets the section title
     * caption in its place.
     */
    private static final String SPACE ="　　　";

    private final LayoutInflater mInflater;

    /**
     * Group key to the ordered dishes in that group; group positions index keyList(), child
     * positions index the group's list.
     */
    private MultiLinkedHashMap<String, FoodModel> data;

    /**
     * Sold-out and remaining-stock data consulted per row by renderSoldOut; while null, no
     * sold-out handling is done.
     */
    private SoldOutBundleModel mSoldOuts;
    /**
     * Low-stock threshold: a remaining quantity at or below it shows the remaining tag and caps
     * the counter.
     */
    private final BigDecimal estimatesAccordingNumber;
    /**
     * When true, prices are shown as line totals (unit price times quantity); when false, only the
     * unit price is shown.
     */
    private final boolean subTotal;

    /**
     * Language index passed to every name and unit getter so text follows the configured language.
     */
    private final int mLangIndex;

    private OnChildClickListener mOnChildClickListener;
    private OnSwipeDeleteListener mOnSwipeDeleteListener;
    private OnModifyFoodCountListener mOnModifyFoodCountListener;

    /**
     * Selection state per group key, then per child index; rebuilt to all false by resetCheck so
     * its indices match data.
     */
    private final Map<String,Map<Integer,Boolean>> checked = new HashMap<>();


    /**
     * True while in selection mode, where checkboxes are shown, counter buttons hidden and row
     * clicks ignored.
     */
    private boolean status;

    /**
     * Shop parameters are read once here, so the threshold and subtotal setting keep these values
     * for the adapter's lifetime.
     */
    public IntendOrderAdapterV3(Context context) {
        mInflater = LayoutInflater.from(context);
        ShopParamModel mShopParamModel = App.getMdbConfig().getShopParam();
        estimatesAccordingNumber = mShopParamModel.getTransParamMap().getEstimatesAccordingNumber();
        subTotal = mShopParamModel.getTransParamMap().isSubTotal();

        mLangIndex = App.getMdbConfig().getLangeIndex();
    }

    @Override
    public int getGroupCount() {
        // Returns zero before setData so an empty list can be drawn without data.
        return data == null ? 0 : data.keyList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks the group up by its position in keyList(); the position must be below
        // getGroupCount().
        return data == null ? 0 : data.get(data.keyList().get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.keyList().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String key = data.keyList().get(groupPosition);
        return data.get(key).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and child ids repeat across groups; hasStableIds returns false
        // so the list does not rely on them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the holder stored in the recycled view's tag, or inflates and tags a new one.
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_intend_order_info_category, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        renderGroupData(groupPosition, holder, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Same recycling pattern as the group view; every field is re-set in renderData because a
        // recycled row still shows the previous dish.
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_simple_food_order_v2, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        renderData(holder, groupPosition, childPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable through the list itself; row clicks go through the mLlRoot
        // listener set in renderData.
        return false;
    }

    /**
     * Replacing data also rebuilds the selection map, so earlier selections are discarded.
     */
    public void setData(MultiLinkedHashMap<String, FoodModel> data) {
        this.data = data;
        resetCheck();
        notifyDataSetChanged();
    }

    /**
     * Requires data to be non-null. Each group gets one false entry per child, e.g. a group with 3
     * dishes gets indices 0, 1, 2 all false.
     */
    private void resetCheck() {
        checked.clear();
        for (String key : data.keyList()) {
            Map <Integer,Boolean> check = new HashMap<>();
            checked.put(key, check);
            int amount = data.get(key).size();
            for (int i = 0; i < amount; i++) {
                check.put(i, false);
            }
        }
    }

    /**
     * Entering or leaving selection mode clears every selection and redraws the rows with or
     * without checkboxes.
     */
    public void setStatus(boolean status) {
        this.status = status;
        resetCheck();
        notifyDataSetChanged();
    }

    /**
     * Only redraws; the sold-out tags are recomputed per row in renderSoldOut.
     */
    public void setSoldOuts(SoldOutBundleModel soldOuts) {
        mSoldOuts = soldOuts;
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener mOnChildClickListener) {
        this.mOnChildClickListener = mOnChildClickListener;
    }

    public void setOnSwipeDeleteListener(OnSwipeDeleteListener mOnSwipeDeleteListener) {
        this.mOnSwipeDeleteListener = mOnSwipeDeleteListener;
    }

    public void setOnModifyFoodCountListener(OnModifyFoodCountListener mOnModifyFoodCountListener) {
        this.mOnModifyFoodCountListener = mOnModifyFoodCountListener;
    }

    /**
     * Header text is the key with its dish count, e.g. key "A" with 3 dishes gives "A(3)"; the
     * arrow image follows the expanded flag.
     */
    private void renderGroupData(int groupPosition, GroupViewHolder holder, boolean isExpand) {
        String key = data.keyList().get(groupPosition);
        int amount = data.get(key).size();
        holder.tvGroupName.setText(key + "(" + amount + ")");
        holder.imgArrow.setImageResource(isExpand ? R.drawable.img_group_arrow_down : R.drawable.img_group_arrow_up);
    }

    /**
     * Collects the dishes whose checkbox entry is TRUE. Order follows HashMap iteration over group
     * keys and indices, not the display order, and indices are read against the current data.
     */
    public List<FoodModel> getSelected(){
        List<FoodModel> selected = new ArrayList<>();
        for (String key : checked.keySet()){
            Map<Integer,Boolean> check = checked.get(key);
            LinkedList<FoodModel> foodModel = data.get(key);
            if (check!=null&&!check.isEmpty()){
                for (Integer i : check.keySet()){
                    if (Boolean.TRUE.equals(check.get(i))){
                        selected.add(foodModel.get(i));
                    }
                }
            }
        }
        return selected;
    }

    /**
     * Binds one dish row. The counter's max count set here may be lowered by renderSoldOut, and
     * the switch flags set below may be overridden there, so renderSoldOut must run after them.
     * The lambdas capture groupPosition and childPosition from this bind, and the listeners are
     * replaced on each rebind.
     */
    private void renderData(ChildViewHolder holder, int groupPosition, int childPosition) {
        Context context = holder.itemView.getContext();
        List<String> keyList = data.keyList();
        String key = keyList.get(groupPosition);
        final LinkedList<FoodModel> foods = data.get(key);
        FoodModel foodModel = foods.get(childPosition);
        FoodUnitModel foodUnitModel = foodModel.getFoodUnitModel();

        // Closes a swipe menu left open on a recycled row.
        holder.swipeMenuLayout.smoothClose();
        // Name and unit are one spanned text: the name in the normal colour, then "/unit" lighter
        // and at size 12.
        holder.mFoodNameAndUnit.setText(SpanHelper
                .start()
                .next(foodModel.getFoodName(mLangIndex))
                .setTextColor(ContextCompat.getColor(context, R.color.common_text_color))
                .next("/".concat(foodUnitModel.getUnit(mLangIndex)))
                .setTextColor(ContextCompat.getColor(context, R.color.common_text_color_light))
                .setTextSize(12)
                .get());

        // The seat number tag is shown only when a seat number is present, with a suffix appended
        // to it.
        if (!TextUtils.isEmpty(foodModel.getSeatNo())){
            holder.mTvSeatNo.setVisibility(View.VISIBLE);
            holder.mTvSeatNo.setText(foodModel.getSeatNo().concat("号"));
        } else {
            holder.mTvSeatNo.setVisibility(View.GONE);
        }

        BigDecimal foodCount = foodModel.getConfirmCount();
        holder.mCcvCount.setNumber(foodCount);
        holder.mCcvCount.setMaxCount(foodModel.getFoodAmountMax());

        // Free quantity comes from the first element of getFreeFood(); with no free pair it stays
        // zero.
        BigDecimal free = BigDecimal.ZERO;
        Pair freePair = foodModel.getFreeFood();
        if (freePair != null) {
            free = free.add((BigDecimal) freePair.first);
        }
        // The counter cannot go below the free quantity.
        holder.mCcvCount.setMinCount(free);
        if (subTotal) {
            // Free units are excluded from the total, e.g. count 3, free 1, unit price 10 gives 10
            // × 2 = 20.
            BigDecimal subCount = foodCount.subtract(free);
            holder.mFoodPrice.setText(ValueUtil.formatPrice(foodUnitModel.getPrice().multiply(subCount)));
        } else {
            holder.mFoodPrice.setText(ValueUtil.formatPrice(foodUnitModel.getPrice()));
        }

        // Only the last child of the last group shows the bottom spacer.
        if (groupPosition == keyList.size() - 1 && foods.size() - 1 == childPosition) {
            holder.mViewBottom.setVisibility(View.VISIBLE);
        } else {
            holder.mViewBottom.setVisibility(View.GONE);
        }

        // Clears strike-through and restores the normal colours first so a recycled row does not
        // keep the served styling.
        holder.mFoodNameAndUnit.getPaint().setFlags(holder.mFoodNameAndUnit.getPaintFlags()&~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mFoodPrice.setTextColor(ContextCompat.getColor(context,R.color.common_text_color));
        holder.mFoodNameAndUnit.setTextColor(ContextCompat.getColor(context,R.color.common_text_color));
        if (!TextUtils.isEmpty(foodModel.getMakeStatus())) {
            // Make status "3" is the value getWrapperMakeStatus renders with the served caption;
            // such rows are struck through and greyed.
            if (foodModel.getMakeStatus().equals(String.valueOf(3))) {
                // setFlags replaces all paint flags, so anti-alias is switched back on in the next
                // line.
                holder.mFoodNameAndUnit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mFoodNameAndUnit.getPaint().setAntiAlias(true);
                holder.mFoodPrice.setTextColor(ContextCompat.getColor(context,R.color.medium_gray));
                holder.mFoodNameAndUnit.setTextColor(ContextCompat.getColor(context,R.color.medium_gray));
                holder.mFoodStatus.setText("");
            }else {
                holder.mFoodStatus.setVisibility(View.VISIBLE);
                holder.mFoodNameAndUnit.getPaint().setFlags(holder.mFoodNameAndUnit.getPaintFlags()&~Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mFoodPrice.setTextColor(ContextCompat.getColor(context,R.color.common_text_color));
                holder.mFoodNameAndUnit.setTextColor(ContextCompat.getColor(context,R.color.common_text_color));
                holder.mFoodStatus.setText(getWrapperMakeStatus(context,foodModel));
            }
        } else if (foodModel.isPack()) {
            holder.mFoodStatus.setVisibility(View.VISIBLE);
            holder.mFoodStatus.setText(getWrapperMakeStatus(context,foodModel));
        } else {
            if (freePair != null){
                holder.mFoodStatus.setVisibility(View.VISIBLE);
                holder.mFoodStatus.setText(getWrapperMakeStatus(context,foodModel));
            }else {
                holder.mFoodStatus.setVisibility(View.GONE);
                holder.mFoodStatus.setText("");
            }
        }

        // Restores this row's selection from the map; when the index is missing, the checkbox
        // keeps its previous state.
        if(checked.get(key).containsKey(childPosition)){
            holder.mCbSelected.setChecked(checked.get(key).get(childPosition));
        }

        // isPressed() is false during the programmatic setChecked above and on rebinding, so only
        // a user tap in selection mode writes to the map.
        holder.mCbSelected.setOnCheckedChangeListener((v,isC)->{
            if (v.isPressed() && status) {
                checked.get(key).put(childPosition,isC);
            }
        });

        if (status){
            holder.mCbSelected.setVisibility(View.VISIBLE);
            holder.mCcvCount.setShowOperateBtn(false);
        } else {
            holder.mCbSelected.setVisibility(View.GONE);
            holder.mCcvCount.setShowOperateBtn(true);
        }
        // Set meals always count in whole numbers and cannot switch; other dishes take both
        // settings from FoodAide.
        if (FoodAide.isSetFood(foodModel)) {
            holder.mCcvCount.setAllowDecimal(false);
            holder.mCcvCount.setCanSwitch(false);
        } else {
            holder.mCcvCount.setAllowDecimal(FoodAide.isAllowDecimal(foodModel));
            holder.mCcvCount.setCanSwitch(FoodAide.hasNoIngredients(foodModel));
        }

        // The sub-type tag is updated only in fast mode; otherwise it is not touched here.
        if (ShopInfoUtils.Params.isFastMode()){
            renderFoodSubType(holder,foodModel);
        }
        // The model is updated before the listener runs, so the listener sees the new count.
        // Per-quantity notes are rescaled for non-set dishes, and a count of zero is reported as a
        // delete, any other count as a modify.
        holder.mCcvCount.setUpdateNumberListener(number -> {
            foodModel.setConfirmCount(number);
            if (!FoodAide.isSetFood(foodModel)) {
                applyNoteCount(foodModel,number);
            }
            if (number.compareTo(BigDecimal.ZERO)==0){
                if (mOnSwipeDeleteListener!=null)mOnSwipeDeleteListener.onSwipeDelete(groupPosition,childPosition);
            } else {
                if (mOnModifyFoodCountListener!=null)mOnModifyFoodCountListener.onModify(groupPosition,childPosition);
            }
        });

        renderSoldOut(holder,foodModel,foodUnitModel);
        // Dynamic rows are added with addView, so the containers must be emptied first or a
        // recycled row would pile up old rows.
        removeAllDynamicAddView(holder);
        addChildView(holder,foodModel);
        addFavourView(holder,foodModel.getShowFavour(),foodModel.getRecipesWithoutPrice());
        if (!foodModel.getIngredients().isEmpty()) addIngredientView(holder,foodModel.getIngredients());
        addRemarkView(holder,foodModel.getFoodRemark());
        // Recipe rows are added only when the food's note list is not empty.
        if (!foodModel.getAddOrderNoteModel().isEmpty()) addRecipeView(holder,foodModel.getRecipesWithPrice());

        // Row clicks are ignored in selection mode and on a fast double click.
        holder.mLlRoot.setOnClickListener(v -> {
            if (mOnChildClickListener != null) {
                if (status) return;
                if (OnClickUtils.isFastDoubleClick())return;
                mOnChildClickListener.onChildClick(groupPosition, childPosition);
            }
        });

        holder.mBtnDel.setOnClickListener(v -> {
            if (mOnSwipeDeleteListener != null) {
                mOnSwipeDeleteListener.onSwipeDelete(groupPosition, childPosition);
            }
        });
    }

    /**
     * Hides the tag first, then shows it only for the two sub-type literals, each with its own
     * text colour and border.
     */
    private void renderFoodSubType(ChildViewHolder holder, FoodModel foodModel) {
        Context context = holder.itemView.getContext();
        holder.mTvFoodSubType.setVisibility(View.GONE);
        switch (foodModel.getFoodSubType()){
            case "自提":
                holder.mTvFoodSubType.setVisibility(View.VISIBLE);
                holder.mTvFoodSubType.setText("自提");
                holder.mTvFoodSubType.setTextColor(ContextCompat.getColor(context, R.color.green));
                holder.mTvFoodSubType.setBackgroundResource(R.drawable.layer_bg_border_green);
                break;
            case "外卖":
                holder.mTvFoodSubType.setVisibility(View.VISIBLE);
                holder.mTvFoodSubType.setText("外卖");
                holder.mTvFoodSubType.setTextColor(ContextCompat.getColor(context,R.color.mdbui_blue));
                holder.mTvFoodSubType.setBackgroundResource(R.drawable.layer_bg_border_blue);
                break;
            default:
                holder.mTvFoodSubType.setText("");
                break;
        }
    }

    /**
     * Four outcomes: no sold-out record hides both tags. Sold out with negative stock allowed
     * shows the remaining quantity and keeps switching on. Sold out otherwise shows the sold-out
     * tag and disables switching. Not sold out shows the remaining tag only at or below the
     * threshold. For example, threshold 5 with quantity 3 shows the remaining tag and caps the
     * counter at 3, while quantity 8 hides both.
     */
    private void renderSoldOut(ChildViewHolder holder, FoodModel foodModel, FoodUnitModel foodUnitModel) {
        if (mSoldOuts!=null){
            SoldOutModel soldOutModel = mSoldOuts.getSoldOut(foodModel,foodUnitModel);
            if (soldOutModel==null){
                holder.mTvSoldOut.setVisibility(View.GONE);
                holder.mTvLess.setVisibility(View.GONE);
            } else {
                BigDecimal surplus = soldOutModel.getQty();
                if (soldOutModel.isSoldOut()){
                    holder.mTvSoldOut.setVisibility(View.VISIBLE);
                    holder.mTvLess.setVisibility(View.GONE);
                    if (soldOutModel.isSoldOutNegative()){
                        holder.mTvSoldOut.setText("[剩余"+ValueUtil.stripTrailingZeros(surplus)+"]");
                        holder.mCcvCount.setCanSwitch(true);
                    } else {
                        holder.mTvSoldOut.setText("[沽清]");
                        holder.mCcvCount.setCanSwitch(false);
                    }
                } else {
                    // A null quantity is treated like ample stock and hides both tags.
                    if (surplus==null||surplus.compareTo(estimatesAccordingNumber)>0){
                        holder.mTvLess.setVisibility(View.GONE);
                        holder.mTvSoldOut.setVisibility(View.GONE);
                    } else {
                        // The counter is capped at the remaining quantity only when negative stock
                        // is not allowed.
                        if (!soldOutModel.isSoldOutNegative())holder.mCcvCount.setMaxCount(surplus);
                        holder.mTvSoldOut.setVisibility(View.GONE);
                        holder.mTvLess.setText("[剩余"+ValueUtil.stripTrailingZeros(surplus)+"]");
                        holder.mTvLess.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }

    private void removeAllDynamicAddView(ChildViewHolder holder) {
        holder.mLlChildContainer.removeAllViews();
        holder.mLlIngredientContainer.removeAllViews();
        holder.mLlRecipesContainer.removeAllViews();
    }

    /**
     * Only set meals get nested rows: items with a non-zero ordered number from every set group,
     * each bound with the parent's confirmed count. A null food list adds nothing.
     */
    private void addChildView(ChildViewHolder holder, FoodModel foodModel) {
        if (foodModel.isSetFood()) {
            BigDecimal count = foodModel.getConfirmCount();
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> childFoods = new ArrayList<>();
            List<SetFoodDetailModel.SetItemModel> foodList = foodModel.getSetFoodDetail().getFoodList();
            if (foodList==null)return;
            for (SetFoodDetailModel.SetItemModel foodItemModel : foodList) {
                List<SetFoodDetailModel.SetItemModel.FoodItemModel> items = foodItemModel.getItems();
                for (SetFoodDetailModel.SetItemModel.FoodItemModel item : items) {
                    if (item.getOrderedNumber() != 0) {
                        childFoods.add(item);
                    }
                }
            }
            for (SetFoodDetailModel.SetItemModel.FoodItemModel item : childFoods) {
                dynamicAddChildView(holder.mLlChildContainer, item, count);
            }
        }
    }

    /**
     * Builds a nested row from the same layout as a dish row, indented and without the bottom
     * line. Make status is shown in the sub-type tag slot, the counter shows the item's confirmed
     * number without buttons, and ingredient and recipe quantities are scaled by the parent count,
     * e.g. an ingredient of 1 with a parent count of 2 shows 2.
     */
    private void dynamicAddChildView(ViewGroup container, SetFoodDetailModel.SetItemModel.FoodItemModel item, BigDecimal count) {
        Context context = container.getContext();
        // Inflated without a parent, so the layout root's own layout params are not applied before
        // it is added to the container.
        View view = mInflater.inflate(R.layout.item_simple_food_order_v2, null, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        childViewHolder.mViewIndentation.setVisibility(View.VISIBLE);
        childViewHolder.mViewIndentation2.setVisibility(View.GONE);
        // Empties the three dynamic containers of the fresh layout before any rows are added to
        // it.
        removeAllDynamicAddView(childViewHolder);
        childViewHolder.mBottomLine.setVisibility(View.GONE);
        childViewHolder.mFoodNameAndUnit.setText(String.format(context.getString(R.string.caption_name_and_count),item.getFoodName(mLangIndex),item.getUnit(mLangIndex)));
        if (!TextUtils.isEmpty(item.getFoodModel().getMakeStatus())){
            childViewHolder.mTvFoodSubType.setVisibility(View.VISIBLE);
            childViewHolder.mTvFoodSubType.setText(getWrapperMakeStatus(context,item.getFoodModel()));
        } else  if (item.getFoodModel().isPack()){
            childViewHolder.mTvFoodSubType.setVisibility(View.VISIBLE);
            childViewHolder.mTvFoodSubType.setText(getWrapperMakeStatus(context,item.getFoodModel()));
        } else {
            childViewHolder.mTvFoodSubType.setVisibility(View.GONE);
            childViewHolder.mTvFoodSubType.setText("");
        }

        FoodModel foodModel = item.getFoodModel();
        if (!TextUtils.isEmpty(foodModel.getMakeStatus())){
            // The served status is also written to the status text of the nested row.
            if (foodModel.getMakeStatus().equals(String.valueOf(3)))childViewHolder.mFoodStatus.setText(getWrapperMakeStatus(context,foodModel));
        }
        childViewHolder.mCcvCount.setNumber(item.getConfirmOrderNumber());
        childViewHolder.mCcvCount.setShowOperateBtn(false);
        addFavourView(childViewHolder,item.getFavours(),item.getRecipesWithoutPrice());
        List<Pair<FoodModel, BigDecimal>> ingredients = item.getFoodModel().getIngredients();
        if (!ingredients.isEmpty()) {
            List<Pair<FoodModel, BigDecimal>> ingredientList = new ArrayList<>();
            for (Pair<FoodModel, BigDecimal> pair : ingredients) {
                ingredientList.add(Pair.create(pair.first, pair.second.multiply(count)));
            }
            addIngredientView(childViewHolder,ingredientList);
        }
        addRemarkView(childViewHolder,item.getFoodRemark());

        if (!item.getRecipes().isEmpty()){
            List<Pair<OrderNoteModel,BigDecimal>> recipes = new ArrayList<>();
            for (Pair<OrderNoteModel,BigDecimal> add : item.getRecipesWithPrice()){
                recipes.add(Pair.create(add.first,add.second.multiply(count)));
            }
            addRecipeView(childViewHolder,recipes);
        }
        container.addView(childViewHolder.itemView);
    }

    /**
     * One row per ingredient using the ingredient's first unit; units must not be empty. With
     * subtotals, price is unit price times quantity, e.g. 3.00 × 2 gives 6.00; otherwise it is
     * 3.00. The first row carries the ingredients title.
     */
    private void addIngredientView(ChildViewHolder holder, List<Pair<FoodModel, BigDecimal>> ingredients) {
        Context context = holder.itemView.getContext();
        int amount = ingredients.size();
        for (int i = 0; i < amount; i++) {
            Pair<FoodModel, BigDecimal> pair = ingredients.get(i);
            FoodModel model = pair.first;
            BigDecimal number = pair.second;
            FoodUnitModel unitModel = model.getUnits().get(0);
            String price = subTotal ? ValueUtil.formatPrice(unitModel.getPrice().multiply(number)) : ValueUtil.formatPrice(unitModel.getPrice());
            String name = i == 0 ? context.getString(R.string.caption_food_detail_ingredients_title) + model.getFoodName(mLangIndex)
                    : SPACE + model.getFoodName(mLangIndex);
            dynamicAddView(holder.mLlIngredientContainer, name, unitModel.getUnit(mLangIndex), price, ValueUtil.stripTrailingZerosForNum(number));
        }
    }

    /**
     * Each recipe name includes its unit add-on price as "(+price)", and the shown price follows
     * the same subtotal rule as ingredients. The unit slot is passed empty so dynamicAddView shows
     * the name alone.
     */
    private void addRecipeView(ChildViewHolder holder, List<Pair<OrderNoteModel,BigDecimal>> recipes) {
        Context context = holder.itemView.getContext();
        int amount = recipes.size();
        for (int i = 0; i < amount; i++) {
            Pair<OrderNoteModel,BigDecimal> recipe = recipes.get(i);
            OrderNoteModel model = recipe.first;
            BigDecimal number = recipe.second;
            String price = subTotal ? ValueUtil.formatPrice(model.getAddPriceValue().multiply(number)) : ValueUtil.formatPrice(model.getAddPriceValue());
            String name = i == 0 ? context.getString(R.string.caption_food_detail_making_title) + model.getNotesName(mLangIndex) + "(+" + ValueUtil.formatPrice(model.getAddPriceValue()) + ")" :
                    SPACE + model.getNotesName(mLangIndex) + "(+" + ValueUtil.formatPrice(model.getAddPriceValue()) + ")";
            dynamicAddView(holder.mLlRecipesContainer, name, "", price, ValueUtil.stripTrailingZerosForNum(number));
        }
    }

    /**
     * Expects four strings in order: name, unit, price, count. An empty unit leaves the name
     * unformatted, and an empty count leaves the count view as inflated.
     */
    private void dynamicAddView(ViewGroup container, String... content) {
        Context context = container.getContext();
        View view = mInflater.inflate(R.layout.item_view_foodcard_ordernote_v2, null, false);
        TextView tvName = view.findViewById(R.id.tv_order_note_name);
        QMUIFontFitTextView tvPrice = view.findViewById(R.id.tv_order_note_price);
        TextView tvCount = view.findViewById(R.id.tv_order_note_count);
        if (TextUtils.isEmpty(content[1])) {
            tvName.setText(content[0]);
        } else {
            tvName.setText(String.format(context.getString(R.string.caption_name_and_count), content[0], content[1]));
        }
        tvPrice.setText(content[2]);
        if (!TextUtils.isEmpty(content[3])){
            tvCount.setText(String.format(context.getString(R.string.caption_count_2), content[3]));
        }
        container.addView(view);
    }

    /**
     * Notes priced by food quantity get their quantity set to the new count; other notes keep
     * theirs. For example, a per-quantity note at 1 becomes 3 when the count changes to 3. A new
     * list replaces the old one on the model.
     */
    private void applyNoteCount(FoodModel mFoodModel,BigDecimal number){
        List<Pair<OrderNoteModel,BigDecimal>> notes = mFoodModel.getAddOrderNoteModel();
        if (!notes.isEmpty()){
            List<Pair<OrderNoteModel,BigDecimal>> hangNotes = new ArrayList<>();
            for (Pair<OrderNoteModel,BigDecimal> note : notes){
                OrderNoteModel mark = note.first;
                if (mark.getAddPriceType() == OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY) {
                    hangNotes.add(Pair.create(mark,number));
                }else{
                    hangNotes.add(note);
                }
            }
            mFoodModel.setAddOrderNoteModel(hangNotes);
        }
    }

    /**
     * The remark is shown through the remark caption format, and its view is hidden when the
     * remark is empty.
     */
    private void addRemarkView(ChildViewHolder holder, String foodRemark) {
        Context context = holder.itemView.getContext();
        if (!TextUtils.isEmpty(foodRemark)) {
            holder.mFoodRemark.setVisibility(View.VISIBLE);
            holder.mFoodRemark.setText(String.format(context.getString(R.string.caption_order_operation_remark), foodRemark));
        } else {
            holder.mFoodRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the taste caption (with a trailing space) and the making title plus text, skipping
     * whichever is empty; the row is hidden when both are empty.
     */
    private void addFavourView(ChildViewHolder holder, String taste, String making) {
        Context context = holder.itemView.getContext();
        StringBuilder data = new StringBuilder();
        if (!TextUtils.isEmpty(taste)) {
            data.append(String.format(context.getString(R.string.caption_food_detail_taste_title), taste));
            data.append(" ");
        }
        if (!TextUtils.isEmpty(making)) {
            data.append(context.getString(R.string.caption_food_detail_making_title));
            data.append(making);
        }
        if (!TextUtils.isEmpty(data)) {
            holder.mFoodFlavour.setVisibility(View.VISIBLE);
            holder.mFoodFlavour.setText(data);
        } else {
            holder.mFoodFlavour.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the status text in a fixed order: make status caption, free quantity, then the pack
     * caption. A non-empty make status must parse as an integer or parseInt throws; an empty one
     * becomes -1 and adds no status part. The result goes through HTML parsing, so markup in the
     * string resources is rendered.
     */
    private Spanned getWrapperMakeStatus(Context context, FoodModel model) {
        StringBuilder makeStatus = new StringBuilder();
        int status = -1;

        if (!TextUtils.isEmpty(model.getMakeStatus())) {
            status = Integer.parseInt(model.getMakeStatus());
        }

        if (status == 2) {//催菜
            makeStatus.append(context.getString(R.string.caption_table_detail_make_status_urgent));
        }
        if (status == 0) {//等叫
            makeStatus.append(context.getString(R.string.caption_table_detail_make_status_wait));
        }
        if (status == 3) {//已上
            makeStatus.append(context.getString(R.string.caption_table_detail_make_status_served));
        }
        Pair freePair = model.getFreeFood();
        if (freePair != null) {
            makeStatus.append(String.format(context.getString(R.string.caption_table_detail_make_status_free), freePair.first));
        }
        if (model.isPack()) {
            makeStatus.append(context.getString(R.string.caption_table_detail_is_pack));
        }
        return renderHtml(makeStatus.toString());
    }

    /**
     * API 24 and above use the flagged fromHtml; older versions only have the one-argument form.
     */
    private Spanned renderHtml(String html){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Caches the header name text and arrow image so a recycled header skips findViewById.
     */
    private static class GroupViewHolder {
        private final TextView tvGroupName;

        private final ImageView imgArrow;

        public GroupViewHolder(View convertView) {
            imgArrow = convertView.findViewById(R.id.img_intend_order_arrow);
            tvGroupName = convertView.findViewById(R.id.tv_intend_order_category_name);
        }
    }

    /**
     * Used both for top-level dish rows and for nested set-meal item rows built in
     * dynamicAddChildView; all views are looked up once in the constructor.
     */
    private static class ChildViewHolder {
        View itemView;
        SwipeMenuLayout swipeMenuLayout;
        RelativeLayout mLlRoot;
        LinearLayout mLlChildContainer;
        LinearLayout mLlFavourContainer;
        LinearLayout mLlIngredientContainer;
        LinearLayout mLlRecipesContainer;
        LinearLayout mLlRemarkContainer;
        View mViewIndentation;
        View mViewIndentation2;
        View mViewBottom;
        View mBottomLine;
        CustomCarCounterView mCcvCount;
        QMUIFontFitTextView mFoodPrice;
        TextView mFoodNameAndUnit;
        TextView mFoodStatus;
        TextView mFoodFlavour;
        TextView mFoodRemark;
        TextView mTvSoldOut;
        TextView mTvLess;
        Button mBtnDel;
        CheckBox mCbSelected;
        TextView mTvFoodSubType;
        TextView mTvSeatNo;

        public ChildViewHolder(View itemView) {
            this.itemView = itemView;
            swipeMenuLayout = itemView.findViewById(R.id.swipe_root);
            mLlRoot = itemView.findViewById(R.id.rl_content);
            mBtnDel = itemView.findViewById(R.id.btn_intend_order_delete);
            mCcvCount = itemView.findViewById(R.id.ccv_intend_order_food_number);
            mFoodPrice = itemView.findViewById(R.id.tv_intend_order_food_price);
            mViewIndentation = itemView.findViewById(R.id.v_intend_order_indentation);
            mViewIndentation2 = itemView.findViewById(R.id.v_intend_order_indentation2);
            mFoodNameAndUnit = itemView.findViewById(R.id.tv_intend_order_food_unit);
            mFoodStatus = itemView.findViewById(R.id.tv_intend_order_food_status);
            mFoodFlavour = itemView.findViewById(R.id.tv_intend_order_flavour);
            mFoodRemark = itemView.findViewById(R.id.tv_intend_order_remark);
            mTvSoldOut = itemView.findViewById(R.id.tv_intend_order_sold_out_tag);
            mTvLess = itemView.findViewById(R.id.tv_intend_order_less_tag);
            mLlFavourContainer = itemView.findViewById(R.id.ll_intend_order_food_attach);
            mLlChildContainer = itemView.findViewById(R.id.ll_intend_order_food_child);
            mLlIngredientContainer = itemView.findViewById(R.id.ll_intend_order_pc);
            mLlRecipesContainer = itemView.findViewById(R.id.ll_intend_order_recipes);
            mLlRemarkContainer = itemView.findViewById(R.id.ll_intend_order_remark);
            mViewBottom = itemView.findViewById(R.id.v_shop_cart_bottom);
            mBottomLine = itemView.findViewById(R.id.v_intend_order_bottom_line);
            mCbSelected = itemView.findViewById(R.id.cb_intend_order);
            mTvFoodSubType = itemView.findViewById(R.id.tv_intend_order_food_subtype);
            mTvSeatNo = itemView.findViewById(R.id.tv_intend_order_food_seat_no);


        }
    }

    /**
     * Receives the positions captured when the row was last bound; not called in selection mode.
     */
    public interface OnChildClickListener {
        void onChildClick(int groupPosition, int childPosition);
    }

    /**
     * Called from the delete button and when the counter reaches zero.
     */
    public interface OnSwipeDeleteListener {
        void onSwipeDelete(int groupPosition, int childPosition);
    }

    /**
     * Called after a non-zero count has already been written to the model.
     */
    public interface OnModifyFoodCountListener{
        void onModify(int groupPosition,int childPosition);
    }
}
