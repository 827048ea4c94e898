/*
 * Drives an expandable list for one set-meal food. Each group is a choice category of the food
 * passed to setData, and each child is one selectable item in that category. Group rows show the
 * category's choosing rule. Child rows show the item's price add-on, stock, taste, priced recipes,
 * ingredients, remark, pack and make status, and a quantity counter. A counter change writes the
 * number back into the item model, rescales per-quantity recipes and ratio ingredients, redraws
 * the whole list, then notifies OnFoodItemCountListener. SetFoodHelper classifies the set food as
 * platter, temp food or normal, and that choice picks the rendering branch for both group and
 * child rows.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.SetFoodHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * getGroupCount returns 0 until setData runs, so the list never reaches the child methods, which
 * index foodCategory without a null check.
 */
public class PackageAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "PackageAdapter";

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Language index read once from config at construction. Every localized name and unit getter
     * below receives it.
     */
    private final int mLangIndex;
    /**
     * Looked up once per child bind, keyed by the item's food unit key, to decide sold-out display
     * and the counter maximum.
     */
    private final SoldOutManager mSoldOutManager;

    /**
     * The set food whose kind (platter, temp food or normal) selects the rendering branch for
     * every group and child row.
     */
    private FoodModel foodModel;
    /**
     * Categories of the current set food, indexed by group position. It is null until setData is
     * called.
     */
    private List<SetFoodDetailModel.SetItemModel> foodCategory;
    private OnFoodItemCountListener mListener;
    private List<FoodModel> allFoodModel;

    /**
     * Stock threshold read once from shop parameters. Items whose remaining quantity is at or
     * below it show that quantity, and their counter is capped to it.
     */
    private final BigDecimal estimatesAccordingNumber;
    private OnFoodConfirmListener onFoodConfirmListener;

    /**
     * Takes services and config from the App singleton, so App must be initialised before the
     * adapter is built. The context's inflater is reused for every row.
     */
    public PackageAdapter(Context context) {
        this.mSoldOutManager = App.getMdbService().getSoldOutManager();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mLangIndex = App.getMdbConfig().getLangeIndex();
        this.estimatesAccordingNumber =
                App.getMdbConfig().getShopParam().getTransParamMap().getEstimatesAccordingNumber();
    }

    /**
     * foodModel must be non-null, because its name is logged before any check. The call replaces
     * the whole set being shown.
     */
    public void setData(FoodModel foodModel) {
        Log.i(TAG, "setData: " + foodModel.getFoodName());
        this.foodModel = foodModel;
        // With no set detail there are no categories, so the list shows no groups.
        if (foodModel.getSetFoodDetail() == null) {
            this.foodCategory = Collections.emptyList();
        } else {
            if (foodModel.getSetFoodDetail().getFoodList() == null) {
                this.foodCategory = Collections.emptyList();
            }
            this.foodCategory = foodModel.getSetFoodDetail().getFoodList();
        }
        // Makes the list query group and child counts again for the new set.
        notifyDataSetChanged();
    }

    public void setAllFoodModel(List<FoodModel> allFoodModel) {
        this.allFoodModel = allFoodModel;
    }

    /**
     * Receives each counter change after the model has been updated.
     */
    public void setListener(OnFoodItemCountListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives taps on the confirm button of items that need their quantity confirmed.
     */
    public void setOnFoodConfirmListener(OnFoodConfirmListener onFoodConfirmListener) {
        this.onFoodConfirmListener = onFoodConfirmListener;
    }

    // <editor-folder> 父容器配置
    @Override
    public int getGroupCount() {
        // Guards the window before setData, when no categories exist yet.
        return foodCategory == null ? 0 : foodCategory.size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, so they are valid only until the data changes, which
        // matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the category model (SetItemModel) at that position.
        return foodCategory.get(groupPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Standard recycling: a new row is inflated once, and its holder is kept in the tag so
        // later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_package_info_category, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        renderGroupData(groupPosition, holder);
        return convertView;
    }
    // </editor-folder>

    // <editor-folder> 子容器配置
    @Override
    public int getChildrenCount(int groupPosition) {
        // A category with a null item list counts as having no children.
        if (foodCategory.get(groupPosition).getItems() == null) {
            return 0;
        }
        return foodCategory.get(groupPosition).getItems().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return foodCategory.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups. Because ids are not stable, the list does not rely on
        // them being unique.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_package_info_content, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }


        renderData(holder, groupPosition, childPosition);

        return convertView;
    }
    // </editor-folder>

    private void renderGroupData(int groupPosition, GroupViewHolder holder) {
        // Builds the header text from the category's min and max choose counts and the total
        // already ordered. The text depends on the set kind and on realCanSwitch.
        Context context = holder.groupName.getContext();
        SetFoodDetailModel.SetItemModel setItemModel = foodCategory.get(groupPosition);
        // Platter sets show only the per-platter count, filled into a format string from
        // chooseCount.
        if (SetFoodHelper.isPinPai(foodModel)) {
            holder.groupName.setText(String.format(context.getString(R.string.caption_package_info_every_platter_set), setItemModel.getChooseCount()));
        } else if (SetFoodHelper.isTempFood(foodModel)) {
            String foodCategoryName = setItemModel.getFoodCategoryName(mLangIndex);
            holder.groupName.setText(foodCategoryName);
            holder.groupName.setVisibility(View.GONE);
        } else {
            String foodCategoryName = setItemModel.getFoodCategoryName(mLangIndex);
            int minChooseCount = setItemModel.getMinChooseCount();
            int chooseCount = setItemModel.getChooseCount();
            int totalOrderedNumber = setItemModel.getTotalOrderedNumber();
            //  套餐类别描述:
            if (setItemModel.getRealCanSwitch() == 2) {
                holder.groupName.setText(String.format(context.getString(R.string.txt_group_ry), foodCategoryName));
            } else {
                // realCanSwitch 0 shows the fixed portion. For example, name "汤" with min 2 and
                // choose 3 gives "汤 不可更换(2 / 3)份".
                if (setItemModel.getRealCanSwitch() == 0) {
                    StringBuilder builder = new StringBuilder()
                            .append(foodCategoryName)
                            .append(" 不可更换")
                            .append("(").append(minChooseCount).append(" / ").append(chooseCount).append(")")
                            .append("份");
                    holder.groupName.setText(builder);
                } else {
                    // Any other switch value shows the allowed range and any shortfall. For
                    // example, "主食" with min 1, choose 3 and total 0 gives "主食 可选1 ~ 3份  还差1份".
                    // With total 1 there is no shortfall suffix.
                    StringBuilder builder = new StringBuilder();
                    builder.append(foodCategoryName)
                            .append(" 可选").append(minChooseCount).append(" ~ ").append(chooseCount)
                            .append("份");
                    if (totalOrderedNumber < minChooseCount) {
                        builder.append("  还差").append(minChooseCount - totalOrderedNumber).append("份");
                    }
                    holder.groupName.setText(builder);
                }
            }
        }

    }

    /**
     * Binds one child row. The order matters: confirmCount and soldOut both set the counter's
     * visibility, and soldOut runs later, so its choice wins. Both can also reset the model's
     * ordered number to 0 after originFoodNumber has already been read.
     */
    private void renderData(ChildViewHolder holder, final int groupPosition, final int childPosition) {

        Context context = holder.getConetxt();
        SetFoodDetailModel.SetItemModel setItemModel = foodCategory.get(groupPosition);
        SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel = setItemModel.getItems().get(childPosition);

        // When the linked food has an auxiliary unit, its unit and ratio are copied onto the item.
        // An attach unit of 0 is stored as 1, so the ratio is never zero.
        if (foodItemModel.getFoodModel() != null && !FoodAide.hasNoAttachUnit(foodItemModel.getFoodModel())) {
            foodItemModel.setUnitAdjuvant(foodItemModel.getFoodModel().getUnitAdjuvant());
            foodItemModel.setUnitAdjuvantNumber(foodItemModel.getFoodModel().getAttachUnit().compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : foodItemModel.getFoodModel().getAttachUnit());
        }

        float originFoodNumber = foodItemModel.getOrderedNumber();
        // canSwitch and canSum are reset on every bind, because the counter view may be recycled
        // from another row. normalSetFood may then narrow canSum.
        boolean isSwitch = setItemModel.isCanSwitch();
        holder.foodCount.setCanSwitch(isSwitch);
        holder.foodCount.setCanSum(true);
        if (SetFoodHelper.isPinPai(foodModel)) {
            //  套餐类别描述:每盘拼套
            pinPanSetFood(holder, setItemModel);
        } else if (SetFoodHelper.isTempFood(foodModel)) {
            // Temp-food items are always drawn on white, with no choose-count colouring.
            holder.rlChildRoot.setBackgroundColor(getColorRes(R.color.white));
        } else {
            //  套餐类别描述: 正常套餐
            normalSetFood(holder, setItemModel, originFoodNumber, isSwitch);
        }

        holder.foodName.setText(foodItemModel.getFoodName(mLangIndex));
        holder.foodUnit.setText("/" + foodItemModel.getUnit(mLangIndex));
        holder.foodNumber.setText("x" + foodItemModel.getNumber());
        // The counter shows the number read at the start of this bind.
        holder.foodCount.setNumber(BigDecimal.valueOf(originFoodNumber));

        addPrice(holder, foodItemModel);

        confirmCount(holder, foodItemModel);

        soldOut(holder, foodItemModel);

        favours(holder, foodItemModel);

        recipes(holder, foodItemModel);

        ingredients(holder, foodItemModel);

        foodRemark(holder, foodItemModel);

        // Pack and make-status labels are combined and rendered as HTML.
        holder.isPack.setText(getWrapperMakeStatus(context, foodItemModel));

        if (foodItemModel.getFoodModel() != null) {
            // Whether the counter accepts decimals comes from the linked food, so it is set only
            // when that food is present.
            holder.foodCount.setAllowDecimal(FoodAide.isAllowDecimal(foodItemModel.getFoodModel()));
        }

        // The listener is replaced on every bind, so it captures this row's item and positions
        // rather than those of a row this view showed before.
        holder.foodCount.setUpdateNumberListener(addCount -> {

            // The previous number is captured before the model is overwritten. It is the base for
            // the ingredient ratio.
            float originFoodNumberTest = foodItemModel.getOrderedNumber();
            foodItemModel.setOrderedNumber(addCount.floatValue());

            // Per-quantity recipe counts follow the new number. A new number of 0 clears all
            // recipes.
            updateRecipesCount(foodItemModel);

            // Rescaling needs a positive old number to divide by and a new number whose integer
            // part is at least 1. Going from 0 to 1, or from 2 to 0.5, leaves the ingredients
            // unchanged.
            if (originFoodNumberTest > 0 && addCount.intValue() >= 1) {
                updateIngredientCount(foodItemModel, BigDecimal.valueOf(originFoodNumberTest), addCount);
            }

            // Redraws every row, not just this one. Sibling rows need fresh category totals for
            // their background colour and add permission.
            notifyDataSetChanged();

            if (null != mListener) {
                mListener.onItemCount(groupPosition, childPosition, addCount);
            }
        });
    }

    /**
     * Rebuilds the ingredient sub-rows from scratch on each bind. Old children are removed first
     * because the container may come from a recycled row. The block shows only when the item is
     * ordered and its linked food has ingredients.
     */
    private void ingredients(ChildViewHolder holder, SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel) {

        holder.ingredients.removeAllViews();

        if (foodItemModel.getOrderedNumber() > 0) {

            FoodModel foodModel = foodItemModel.getFoodModel();

            if (foodModel != null) {
                List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();

                if (ingredients != null && !ingredients.isEmpty()) {
                    holder.ingredientsRoot.setVisibility(View.VISIBLE);
                    for (Pair<FoodModel, BigDecimal> ingredient : ingredients) {
                        FoodModel foodModel1 = ingredient.first;
                        BigDecimal count = ingredient.second;
                        addIngredientsView(holder.ingredients, foodModel1, count);
                    }
                } else {
                    holder.ingredientsRoot.setVisibility(View.GONE);
                }

            } else {
                holder.ingredientsRoot.setVisibility(View.GONE);
            }
        } else {
            holder.ingredientsRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the remark through a format string. An empty or null remark hides the line.
     */
    private void foodRemark(ChildViewHolder holder, SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel) {
        if (TextUtils.isEmpty(foodItemModel.getFoodRemark())) {
            holder.remark.setVisibility(View.GONE);
        } else {
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText(String.format(mContext.getString(R.string.caption_food_detail_ingredients_remark), foodItemModel.getFoodRemark()));
        }
    }

    /**
     * Lists priced recipes (from getRecipesWithPrice) as one inflated row each, after clearing
     * rows left by a previous bind.
     */
    private void recipes(ChildViewHolder holder, SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel) {
        holder.making.removeAllViews();

        List<Pair<OrderNoteModel, BigDecimal>> notes = foodItemModel.getRecipesWithPrice();

        if (notes != null && !notes.isEmpty()) {
            holder.makingRoot.setVisibility(View.VISIBLE);
            for (Pair<OrderNoteModel, BigDecimal> tmp : notes) {
                OrderNoteModel orderNoteModel = tmp.first;
                BigDecimal count = tmp.second;
                addRecipesView(holder.making, orderNoteModel, count);
            }
        } else {
            holder.makingRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Merges taste and unpriced recipes into one line, showing it if either is non-empty. When
     * both exist, a space separates the taste part from the making part.
     */
    private void favours(ChildViewHolder holder, SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel) {
        if (!TextUtils.isEmpty(foodItemModel.getFavours()) || !TextUtils.isEmpty(foodItemModel.getRecipesWithoutPrice())) {
            StringBuilder stringBuilder = new StringBuilder();
            holder.taste.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(foodItemModel.getFavours())) {
                stringBuilder.append(String.format(mContext.getString(R.string.caption_food_detail_taste_title), foodItemModel.getFavours()));
                stringBuilder.append(" ");
            }

            if (!TextUtils.isEmpty(foodItemModel.getRecipesWithoutPrice())) {
                stringBuilder.append(String.format(mContext.getString(R.string.caption_food_detail_making_format), foodItemModel.getRecipesWithoutPrice()));
            }
            holder.taste.setText(stringBuilder);
        } else {
            holder.taste.setVisibility(View.GONE);
        }
    }

    /**
     * A null model hides the sold-out label. Sold out and negative shows the quantity and keeps
     * the counter. Sold out otherwise hides the counter and forces the ordered number to 0. When
     * the item is not sold out and the quantity is at or below estimatesAccordingNumber, the
     * remaining quantity is shown and also becomes the counter's maximum. Every other row gets the
     * default maximum back, so a recycled counter does not keep an earlier item's stock.
     */
    private void soldOut(ChildViewHolder holder, SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel) {
        holder.foodCount.setMaxCount(null);
        SoldOutModel soldOutModel = mSoldOutManager.getSoldOut(foodItemModel.getFoodUnitKey());
        if (soldOutModel == null) {
            holder.soldOut.setVisibility(View.GONE);
        } else {
            BigDecimal food = soldOutModel.getQty();
            if (soldOutModel.isSoldOut()) {
                holder.soldOut.setVisibility(View.VISIBLE);
                if (soldOutModel.isSoldOutNegative()) {
                    holder.soldOut.setText(ValueUtil.stripTrailingZeros(food));
                    holder.foodCount.setVisibility(View.VISIBLE);
                } else {
                    holder.soldOut.setText(R.string.caption_common_food_sold_out);
                    holder.foodCount.setVisibility(View.GONE);
                    foodItemModel.setOrderedNumber(0);
                }
            } else {
                // A null quantity counts as no stock data, and the label is hidden. For example,
                // with a threshold of 5, a quantity of 3 shows "3" and caps the counter at 3,
                // while a quantity of 8 hides the label and leaves no cap.
                if (food != null && food.compareTo(estimatesAccordingNumber) <= 0) {
                    holder.soldOut.setVisibility(View.VISIBLE);
                    holder.soldOut.setText(ValueUtil.stripTrailingZeros(food));
                    holder.foodCount.setMaxCount(food);
                } else {
                    holder.soldOut.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * getAddPrice must be non-null. A zero add-on clears the text, so a recycled row never keeps
     * another item's price.
     */
    private void addPrice(ChildViewHolder holder, SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel) {
        if (foodItemModel.getAddPrice().compareTo(BigDecimal.ZERO) == 0) {
            holder.addPrice.setText("");
        } else {
            holder.addPrice.setText(ValueUtil.formatAddPrice(foodItemModel.getAddPrice()));
        }
    }

    /**
     * Items with no linked food always use the counter. Items that need confirmation have their
     * ordered number reset to 0 on every bind and show a button instead of the counter.
     */
    private void confirmCount(ChildViewHolder holder, SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel) {
        if (foodItemModel.getFoodModel() == null) {
            holder.foodConfirm.setVisibility(View.GONE);
            holder.foodCount.setVisibility(View.VISIBLE);
            return;
        }
        if (SetFoodHelper.isNeedConfirmFoodNum(foodItemModel)) {
            foodItemModel.setOrderedNumber(0.0f);
            holder.foodConfirm.setVisibility(View.VISIBLE);
            holder.foodCount.setVisibility(View.GONE);
            // The listener field is read at click time, so a confirm listener set after binding is
            // still used.
            holder.foodConfirm.setOnClickListener(view -> {
                if (onFoodConfirmListener != null) {
                    onFoodConfirmListener.onConfirm(foodItemModel);
                }
            });
        } else {
            holder.foodConfirm.setVisibility(View.GONE);
            holder.foodCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 正常套餐菜品样式
     */
    private void normalSetFood(ChildViewHolder holder, SetFoodDetailModel.SetItemModel setItemModel, float originFoodNumber, boolean isSwitch) {

        // Sets the background and whether the counter may add, based on where the category total
        // falls against min and max. Non-switchable categories and realCanSwitch 2 are drawn
        // white, and canAdd is left as it was.
        if (!isSwitch) {
            holder.rlChildRoot.setBackgroundColor(getColorRes(R.color.white));
        } else {
            if (setItemModel.getRealCanSwitch() == 2) {
                holder.rlChildRoot.setBackgroundColor(getColorRes(R.color.white));
                return;
            }
            // Worked case with min 1 and choose 2. A total of 3 is over the max: adding is blocked
            // and the row turns green. A total of 0 is under the min: adding is allowed, only
            // items already above 0 may be reduced, and the row turns pink.
            if (setItemModel.getMinChooseCount() > setItemModel.getTotalOrderedNumber() || setItemModel.getTotalOrderedNumber() > setItemModel.getChooseCount()) {
                if (setItemModel.getChooseCount() < setItemModel.getTotalOrderedNumber()) {
                    holder.foodCount.setCanAdd(false);
                    holder.rlChildRoot.setBackgroundColor(getColorRes(R.color.green));
                } else if (setItemModel.getMinChooseCount() > setItemModel.getTotalOrderedNumber()) {
                    holder.foodCount.setCanAdd(true);
                    holder.foodCount.setCanSum(originFoodNumber > 0);
                    holder.rlChildRoot.setBackgroundColor(getColorRes(R.color.theme_bg_place_order_pink));
                }
            } else {
                // Within range, adding stops exactly when the total reaches the max. With min 1
                // and choose 2, a total of 2 blocks adding and a total of 1 allows it, both on
                // white.
                holder.foodCount.setCanAdd(setItemModel.getTotalOrderedNumber() == setItemModel.getChooseCount() ? false : true);
                holder.rlChildRoot.setBackgroundColor(getColorRes(R.color.white));
            }
        }
    }

    /**
     * 拼盘样式
     */
    private void pinPanSetFood(ChildViewHolder holder, SetFoodDetailModel.SetItemModel setItemModel) {
        // A non-positive chooseCount is treated as 1, so the modulo below never divides by zero.
        // With 3 per platter, a total of 7 leaves a remainder of 1 and the row turns pink, while a
        // total of 6 is white.
        int everyPlatterSet = setItemModel.getChooseCount() <= 0 ? 1 : setItemModel.getChooseCount();
        if (setItemModel.getTotalOrderedNumber() % everyPlatterSet == 0) {
            holder.rlChildRoot.setBackgroundColor(getColorRes(R.color.white));
        } else {
            holder.rlChildRoot.setBackgroundColor(getColorRes(R.color.theme_bg_place_order_pink));
        }
    }

    /**
     * Only foods flagged isBatchingIsFoodNumberRate scale their ingredients. For example, an
     * ingredient count of 2 going from 2 to 3 portions becomes 2*3/2 = 3, and a count of 1 going
     * from 3 to 4 becomes 1.33, which rounds to 1.
     */
    private void updateIngredientCount(SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel, BigDecimal originCount, BigDecimal newCount) {
        FoodModel foodModel = foodItemModel.getFoodModel();

        if (foodModel != null) {
            List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();

            if (ingredients != null && !ingredients.isEmpty()) {

                if (foodModel.isBatchingIsFoodNumberRate()) {
                    List<Pair<FoodModel, BigDecimal>> tmp = new ArrayList<>();

                    for (Pair<FoodModel, BigDecimal> ingredient : ingredients) {
                        FoodModel food = ingredient.first;
                        BigDecimal count = ingredient.second;
                        // scale by newCount / originCount, rounded to whole units
                        Pair<FoodModel, BigDecimal> pair = Pair.create(food, count
                                .multiply(newCount)
                                .divide(originCount, 0, BigDecimal.ROUND_HALF_UP));
                        tmp.add(pair);
                    }

                    // oldDatas is the same list that was just iterated. The new pairs are
                    // collected first so the list is not changed during iteration, then its
                    // contents are replaced in place, so anyone holding that list sees the new
                    // counts.
                    List<Pair<FoodModel, BigDecimal>> oldDatas = foodModel.getIngredients();
                    oldDatas.clear();
                    oldDatas.addAll(tmp);
                }
            }
        }
    }

    /**
     * getRecipes must return a non-null list. It is edited in place rather than replaced.
     */
    private void updateRecipesCount(SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel) {
        List<Pair<OrderNoteModel, BigDecimal>> recipesWithPrice = foodItemModel.getRecipes();

        // An ordered number of 0 drops every recipe, priced or not.
        if (foodItemModel.getOrderedNumber() == 0 && !recipesWithPrice.isEmpty()) {
            recipesWithPrice.clear();
        } else {
            if (!recipesWithPrice.isEmpty()) {
                // Recipes are keyed by name, so a later entry with the same name replaces an
                // earlier one. Refilling from the map's values removes duplicates and does not
                // keep the original order.
                Map<String, Pair<OrderNoteModel, BigDecimal>> all = new HashMap<>();
                for (Pair<OrderNoteModel, BigDecimal> recipe : recipesWithPrice) {
                    all.put(recipe.first.getNotesName(), recipe);
                }

                Iterator<Pair<OrderNoteModel, BigDecimal>> iterator = recipesWithPrice.iterator();

                while (iterator.hasNext()) {
                    OrderNoteModel orderNoteModel = iterator.next().first;
                    // Per-quantity recipes take the item's new ordered number as their count. For
                    // example, moving to 3 portions sets such a recipe's count to 3.
                    if (orderNoteModel.getAddPriceType() == OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY) {
                        iterator.remove();
                        BigDecimal count = BigDecimal.valueOf(foodItemModel.getOrderedNumber());
                        orderNoteModel.setCount(count);
                        Pair<OrderNoteModel, BigDecimal> pair = Pair.create(orderNoteModel, count);
                        all.put(orderNoteModel.getNotesName(), pair);
                    }
                }

                // The list is rebuilt from the map, which holds both the unchanged recipes and the
                // recounted ones.
                recipesWithPrice.clear();
                recipesWithPrice.addAll(all.values());
            }
        }
    }

    /**
     * Inflates one recipe row with the name and price rule, the unit price, and the count. The
     * count goes through a price-and-count format whose price slot is left empty.
     */
    private void addRecipesView(LinearLayout contentView, OrderNoteModel orderNoteModel, BigDecimal count) {
        Context context = mInflater.getContext();
        View view = mInflater.inflate(R.layout.item_view_package_recipes, contentView, false);
        TextView recipesName = view.findViewById(R.id.tv_package_recipes_name);
        TextView recipesPrice = view.findViewById(R.id.tv_package_recipes_price);
        TextView recipesCount = view.findViewById(R.id.tv_package_recipes_count);
        recipesName.setText(getAddPriceUnitRole(orderNoteModel));
        recipesPrice.setText(ValueUtil.formatPrice(orderNoteModel.getAddPriceValue()));
        recipesCount.setText(String.format(context.getString(R.string.caption_price_and_count), "", ValueUtil.stripTrailingZeros(count)));
        contentView.addView(view);
    }

    private void addIngredientsView(LinearLayout contentView, FoodModel foodModel, BigDecimal count) {
        Context context = mInflater.getContext();
        View view = mInflater.inflate(R.layout.item_view_package_recipes, contentView, false);
        TextView recipesName = view.findViewById(R.id.tv_package_recipes_name);
        TextView recipesPrice = view.findViewById(R.id.tv_package_recipes_price);
        TextView recipesCount = view.findViewById(R.id.tv_package_recipes_count);
        // Name, unit and price come from the ingredient food's first unit, so that food must have
        // at least one unit.
        FoodUnitModel foodUnitModel = foodModel.getUnits().get(0);
        recipesName.setText(String.format(mContext.getString(R.string.caption_name_and_unit), foodModel.getFoodName(), foodUnitModel.getUnit()));
        recipesPrice.setText(ValueUtil.formatPrice(foodUnitModel.getPrice()));
        recipesCount.setText(String.format(context.getString(R.string.caption_price_and_count), "", ValueUtil.stripTrailingZeros(count)));
        contentView.addView(view);
    }

    /**
     * Caches the header views of a group row, kept in the row's tag.
     */
    private class GroupViewHolder {
        LinearLayout linearLayout;
        TextView groupName;

        private GroupViewHolder(View itemView) {
            groupName = itemView.findViewById(R.id.tv_item_package_category_name);
            linearLayout = itemView.findViewById(R.id.ll_package_group);
        }
    }

    /**
     * Caches every view of a child row, so a bind only sets values.
     */
    private class ChildViewHolder {
        private final Context context;
        private final LinearLayout rlChildRoot;
        private final TextView foodName;
        private final TextView foodUnit;
        private final TextView foodNumber;
        private final TextView flavors;
        private final TextView soldOut;
        private final TextView isPack;
        private final CustomCarCounterView foodCount;
        private final QMUIRoundButton foodConfirm;
        private final LinearLayout recipesContainer;
        private final TextView addPrice;
        private final TextView taste;
        private final LinearLayout makingRoot;
        private final LinearLayout making;
        private final LinearLayout ingredients;
        private final LinearLayout ingredientsRoot;
        private final TextView remark;

        private ChildViewHolder(View itemView) {
            this.context = itemView.getContext();
            this.rlChildRoot = itemView.findViewById(R.id.ll_item_package);
            this.foodName = itemView.findViewById(R.id.tv_item_package_content_name);
            this.foodUnit = itemView.findViewById(R.id.tv_item_package_content_unit);
            this.foodNumber = itemView.findViewById(R.id.tv_item_package_content_count);
            this.flavors = itemView.findViewById(R.id.tv_item_package_flavors);
            this.soldOut = itemView.findViewById(R.id.tv_item_package_content_sold_out);
            this.isPack = itemView.findViewById(R.id.tv_item_package_content_package);
            this.foodCount = itemView.findViewById(R.id.ccgv_item_package_info);
            this.foodConfirm = itemView.findViewById(R.id.btn_item_package_confirm_count);
            this.recipesContainer = itemView.findViewById(R.id.ll_recipes_container);
            this.addPrice = itemView.findViewById(R.id.tv_item_package_info_add_price);
            this.taste = itemView.findViewById(R.id.tv_package_item_test);
            this.makingRoot = itemView.findViewById(R.id.ll_package_item_recipe_root);
            this.making = itemView.findViewById(R.id.ll_package_item_recipe_container);
            this.ingredients = itemView.findViewById(R.id.ll_package_item_ingredients_container);
            this.ingredientsRoot = itemView.findViewById(R.id.ll_package_item_ingredients);
            this.remark = itemView.findViewById(R.id.tv_package_item_remark);
        }

        public Context getConetxt() {
            return this.context;
        }
    }

    /**
     * Resolves a colour resource against the adapter's context.
     */
    private int getColorRes(int resId) {
        return ContextCompat.getColor(mContext, resId);
    }

    /**
     * An empty make status defaults to 1, which adds no status label. A non-numeric value makes
     * parseInt throw. The pack label comes first, followed by at most one label for status 2, 0 or
     * 4.
     */
    private Spanned getWrapperMakeStatus(Context context, SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel) {
        StringBuilder name = new StringBuilder();
        String makeStatus = foodItemModel.getMakeStatus();
        int status = 1;
        if (!TextUtils.isEmpty(makeStatus)) {
            status = Integer.parseInt(makeStatus);
        }
        if (foodItemModel.getFoodModel() != null && foodItemModel.getFoodModel().isPack()) {
            name.append(context.getString(R.string.caption_table_detail_is_pack));
        }

        if (status == 2) {
            name.append(context.getString(R.string.caption_table_detail_make_status_urgent));
        }

        if (status == 0) {
            name.append(context.getString(R.string.caption_table_detail_make_status_wait));
        }

        if (status == 4) {
            name.append(context.getString(R.string.caption_table_detail_make_status_called));
        }

        return renderHtml(name.toString());
    }

    /**
     * API 24 and later use the overload that takes a mode flag. Older versions fall back to the
     * single-argument call.
     */
    private android.text.Spanned renderHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * Appends a price suffix only when the add-on is positive. The suffix is "/份" for per-quantity
     * pricing, "/人" for per-person pricing, and bare parentheses for any other type. For example,
     * a per-quantity note yields the name followed by "(" plus the formatted price plus "/份)".
     */
    private String getAddPriceUnitRole(OrderNoteModel orderNoteModel) {
        StringBuilder stringBuilder = new StringBuilder(orderNoteModel.getNotesName(mLangIndex));
        switch (orderNoteModel.getAddPriceType()) {
            //按份加价
            case OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY:
                if (orderNoteModel.getAddPriceValue() != null && orderNoteModel.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                    stringBuilder.append("(");
                    stringBuilder.append(ValueUtil.formatAddPrice(orderNoteModel.getAddPriceValue()));
                    stringBuilder.append("/份)");
                }
                break;
            //按人加价
            case OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON:
                if (orderNoteModel.getAddPriceValue() != null && orderNoteModel.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                    stringBuilder.append("(");
                    stringBuilder.append(ValueUtil.formatAddPrice(orderNoteModel.getAddPriceValue()));
                    stringBuilder.append("/人)");
                }
                break;
            default:
                if (orderNoteModel.getAddPriceValue() != null && orderNoteModel.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                    stringBuilder.append("(");
                    stringBuilder.append(ValueUtil.formatAddPrice(orderNoteModel.getAddPriceValue()));
                    stringBuilder.append(")");
                }
                break;
        }

        return stringBuilder.toString();
    }


    /**
     * This is called after the model, recipes and ingredients are updated and after
     * notifyDataSetChanged. count is the counter's value, which is also the value stored in the
     * model.
     */
    public interface OnFoodItemCountListener {
        void onItemCount(int categoryPosition, int foodPosition, BigDecimal count);
    }

    /**
     * Called with the item model when that item's confirm button is tapped.
     */
    public interface OnFoodConfirmListener {
        void onConfirm(SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel);
    }
}
