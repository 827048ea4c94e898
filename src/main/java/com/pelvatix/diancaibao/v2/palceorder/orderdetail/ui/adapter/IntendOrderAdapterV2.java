/*
 * Shows the foods waiting to be ordered in a RecyclerView, one row per FoodModel followed by a
 * footer row. setData supplies the list and resets a per-position check map. getItemCount and
 * getItemViewType make the last position the footer, and onBindViewHolder passes each food row to
 * renderData. renderData fills the name, counter, price, status and sold-out tags, and rebuilds
 * the added child, ingredient and recipe rows. A status flag puts rows into selection mode, where
 * checkbox taps feed the map that getSelected reads. Count edits are written into the FoodModel
 * and reported through the delete or modify listener.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter;

import android.annotation.SuppressLint;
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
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
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待下单
 */
public class IntendOrderAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Three full-width spaces that indent every line after the first in the ingredient and recipe
     * lists, so those lines sit under the caption of the first line.
     */
    private static final String SPACE = "　　　";
    private static final String TAG = "IntendOrderAdapterV2";

    public final static int TYPE_HEADER = 0;
    /**
     * getItemViewType returns TYPE_FOOTER for the last position and TYPE_NORMAL for every other
     * one.
     */
    public final static int TYPE_FOOTER = 1;
    public final static int TYPE_NORMAL = 2;

    private final LayoutInflater mInflater;
    /**
     * Language index passed to every getFoodName, getUnit and getNotesName call; it is read once
     * from the app config when the adapter is built.
     */
    private final int mLangIndex;
    /**
     * Null until setData; while null, getItemCount reports zero rows.
     */
    private List<FoodModel> mData;
    private OnItemClickListener mOnItemClickListener;

    /**
     * While null, renderSoldOut returns at once and the sold-out tags keep whatever state the
     * recycled row already had.
     */
    private SoldOutBundleModel mSoldOuts;
    /**
     * Threshold read from the shop trans params. A unit that is not sold out and has a remaining
     * qty at or below this value shows the remaining-quantity tag.
     */
    private final BigDecimal estimatesAccordingNumber;// 估清--按数量
    /**
     * When true, prices show as line totals (unit price times quantity), both in renderData and in
     * addRecipeView and addIngredientView; when false they show unit prices.
     */
    private final boolean subTotal;// 小计

    private OnModifyFoodCountListener mOnModifyFoodCountListener;
    private OnSwipeDeleteListener mOnSwipeDeleteListener;
    /**
     * Selection mode. When true, rows show checkboxes, hide the counter buttons and ignore row
     * clicks.
     */
    private boolean status;


    /**
     * Maps adapter position to checked state. Because keys are positions, resetCheck rebuilds the
     * map whenever the list or the mode changes.
     */
    private final Map<Integer, Boolean> checked = new HashMap<>();

    /**
     * Copies the shop parameters into final fields once, so an existing adapter keeps these
     * values.
     */
    public IntendOrderAdapterV2(Context context) {
        mInflater = LayoutInflater.from(context);
        ShopParamModel shopParamModel = App.getMdbConfig().getShopParam();
        estimatesAccordingNumber = shopParamModel.getTransParamMap().getEstimatesAccordingNumber();
        subTotal = shopParamModel.getTransParamMap().isSubTotal();
        mLangIndex = App.getMdbConfig().getLangeIndex();
    }

    /**
     * 侧滑删除
     *
     * @param mOnSwipeDeleteListener
     */
    public void setOnSwipeDeleteListener(OnSwipeDeleteListener mOnSwipeDeleteListener) {
        this.mOnSwipeDeleteListener = mOnSwipeDeleteListener;
    }

    /**
     * 第一级菜名点击
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 修改了数量
     *
     * @param mOnModifyFoodCountListener
     */
    public void setOnModifyFoodCountListener(OnModifyFoodCountListener mOnModifyFoodCountListener) {
        this.mOnModifyFoodCountListener = mOnModifyFoodCountListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Every view type other than TYPE_NORMAL, which in practice is the footer, gets the bottom
        // layout.
        if (viewType == TYPE_NORMAL) {
            View layoutNormal = mInflater.inflate(R.layout.item_simple_food_order_v3, parent, false);
            holder = new ViewHolder(layoutNormal);
        } else {
            View layoutView = mInflater.inflate(R.layout.item_simple_bottom_view, parent, false);
            holder = new FooderViewHolder(layoutView);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the extra last position that getItemCount adds. For example, with 3 foods
        // the count is 4 and position 3 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Food rows occupy positions 0 to size-1, so position indexes mData directly; the footer
        // has no data to bind.
        if (getItemViewType(position) == TYPE_NORMAL) {
            renderData((ViewHolder) holder, mData.get(position), position);
        }

        if (getItemViewType(position) == TYPE_FOOTER) {
            FooderViewHolder holder1 = (FooderViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        if (mData == null) return 0;
        addFoodView();
        // An empty list gives no rows at all, not even a footer; otherwise the count is size + 1
        // to leave room for the footer.
        return mData.isEmpty() ? 0 : mData.size() + 1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setStatus(boolean status) {
        this.status = status;
        resetCheck();
        notifyDataSetChanged();
    }

    private void renderData(ViewHolder holder, FoodModel data, int position) {
        Context context = holder.itemView.getContext();
        // 单位
        FoodUnitModel unitModel = data.getFoodUnitModel();
        // The food name uses the normal text color and is followed by "/unit" in a lighter color
        // at size 12.
        holder.mFoodNameAndUnit.setText(
                SpanHelper.start()
                        .next(data.getFoodName(mLangIndex))
                        .setTextColor(ContextCompat.getColor(context, R.color.common_text_color))
                        .next("/".concat(unitModel.getUnit(mLangIndex)))
                        .setTextColor(ContextCompat.getColor(context, R.color.common_text_color_light))
                        .setTextSize(12)
                        .get()
        );

        // The counter starts at the confirmed count and is capped by the food's own maximum;
        // renderSoldOut may lower that cap later.
        BigDecimal realNumber = data.getConfirmCount();
        holder.mCcvCount.setNumber(realNumber);
        holder.mCcvCount.setMaxCount(data.getFoodAmountMax());

        // 座位号
        if (!TextUtils.isEmpty(data.getSeatNo())) {
            holder.mTvSeatNo.setVisibility(View.VISIBLE);
            // The seat row is shown only when a seat number exists, and its text comes from
            // FoodAide rather than from the raw seat number.
            String seatNo = FoodAide.getWesternPrintInfo(data);
            holder.mTvSeatNo.setText(seatNo);
        } else {
            holder.mTvSeatNo.setVisibility(View.GONE);
        }

        Pair<BigDecimal, String> freeFood = data.getFreeFood();
        // The free quantity becomes the counter's minimum, so the count cannot drop below what is
        // given free. Example: free 1, count 3 gives a minimum of 1; with subTotal on, the price
        // is the unit price times 2.
        BigDecimal minCount = BigDecimal.ZERO;
        if (freeFood != null) {
            minCount = minCount.add(freeFood.first);
        }
        holder.mCcvCount.setMinCount(minCount);
        if (subTotal) {
            BigDecimal number = realNumber.subtract(minCount);
            holder.mFoodPrice.setText(ValueUtil.formatPrice(unitModel.getPrice().multiply(number)));
        } else {
            holder.mFoodPrice.setText(ValueUtil.formatPrice(unitModel.getPrice()));
        }

        // The separate bottom line is shown only when getSplitLine() returns 1.
        holder.mViewDrawLine.setVisibility(data.getSplitLine() == 1 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(data.getMakeStatus())) {
            // Make status 3 strikes the name through and greys the name and price. setFlags
            // replaces the paint's whole flag set, so anti-aliasing is turned back on just after.
            if (data.getMakeStatus().equals(String.valueOf(3))) {
                holder.mFoodNameAndUnit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mFoodNameAndUnit.getPaint().setAntiAlias(true);
                holder.mFoodPrice.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.medium_gray));
                holder.mFoodNameAndUnit.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.medium_gray));
                holder.mFoodStatus.setText("");
            } else {
                holder.mFoodStatus.setVisibility(View.VISIBLE);
                // Clears only the strike-through bit, because a recycled row may still carry it
                // from a struck-through item.
                holder.mFoodNameAndUnit.getPaint().setFlags(holder.mFoodNameAndUnit.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mFoodPrice.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.common_text_color));
                holder.mFoodNameAndUnit.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.common_text_color));
                holder.mFoodStatus.setText(getWrapperMakeStatus(context, data));
            }
        } else {
            // With no make status, the status line still appears for packed items or items with a
            // free quantity, since getWrapperMakeStatus adds text for both.
            if (data.isPack()) {
                holder.mFoodStatus.setVisibility(View.VISIBLE);
                holder.mFoodStatus.setText(getWrapperMakeStatus(context, data));
            } else {
                if (freeFood != null) {
                    holder.mFoodStatus.setVisibility(View.VISIBLE);
                    holder.mFoodStatus.setText(getWrapperMakeStatus(context, data));
                } else {
                    holder.mFoodStatus.setVisibility(View.GONE);
                    holder.mFoodStatus.setText("");
                }
            }

        }

        // 数量
        holder.mCcvCount.setUpdateNumberListener(number -> {
            data.setConfirmCount(number);
            // 数量改变重新计算特殊备注的价格
            if (!FoodAide.isSetFood(data)) {
                // For foods that are not set foods, notes priced per food quantity are paired
                // again with the new count.
                updateAddOrderNotePrices(data, number);
            }

            // 菜品数量为零，则删除菜品
            if (number.compareTo(BigDecimal.ZERO) == 0) {
                if (mOnSwipeDeleteListener != null) {
                    mOnSwipeDeleteListener.onSwipeDelete(position);
                }
            } else {
                if (mOnModifyFoodCountListener != null) {
                    mOnModifyFoodCountListener.onModify();
                }
            }
        });


        if (checked != null && checked.containsKey(position)) {
            // Restores the stored state for recycled rows. A position with no entry in the map
            // leaves the checkbox as it was.
            holder.mCbSelected.setChecked(checked.get(position));
        }

        holder.mCbSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out programmatic setChecked calls, such as the restore just above,
            // which would otherwise fire a listener left from an earlier bind. Only user taps made
            // in selection mode are recorded.
            if (buttonView.isPressed() && this.status) {
                checked.put(position, isChecked);
            }
        });

        if (status) {
            holder.mCbSelected.setVisibility(View.VISIBLE);
            holder.mCcvCount.setShowOperateBtn(false);
        } else {
            holder.mCbSelected.setVisibility(View.GONE);
            holder.mCcvCount.setShowOperateBtn(true);
        }

        // Set foods take whole numbers only and cannot switch. Other foods can switch only when
        // they have no ingredients, though renderSoldOut may change this afterwards.
        if (FoodAide.isSetFood(data)) {
            //禁止套餐小数输入
            holder.mCcvCount.setAllowDecimal(false);
            holder.mCcvCount.setCanSwitch(false);
        } else {
            holder.mCcvCount.setAllowDecimal(FoodAide.isAllowDecimal(data));
            holder.mCcvCount.setCanSwitch(data.getIngredients().isEmpty());
        }

        if (ShopInfoUtils.Params.isFastMode()) {
            renderFoodSubType(holder, data);
        }

        // 沽清和估清
        renderSoldOut(holder, data, unitModel);

        // 移除所有的动态创建的View
        removeAllDynamicAddView(holder);

        // 添加套餐子菜
        addChildView(holder, data);

        // 口味做法
        addFavourView(holder, data.getShowFavour(), data.getRecipesWithoutPrice());

        // 特殊配菜
        if (!data.getIngredients().isEmpty()) {
            addIngredientView(holder, data.getIngredients());
        }

        // 备注
        addRemarkView(holder, data.getFoodRemark());

        // 特殊做法
        if (!data.getAddOrderNoteModel().isEmpty()) {
            // One priced recipe row is added for each entry.
            addRecipeView(holder, data.getRecipesWithPrice());
        }

        // 一级项目名点击
        holder.mLlRoot.setOnClickListener(v -> {
            // Row clicks are ignored in selection mode and on fast double taps.
            if (this.status) return;
            if (OnClickUtils.isFastDoubleClick()) return;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(data);
            }
        });
    }

    private void renderFoodSubType(ViewHolder holder, FoodModel data) {
        Context context = holder.itemView.getContext();
        // The tag is hidden by default and shown only for the two subtype values below, each with
        // its own color and border. switch on a String throws when getFoodSubType() returns null.
        holder.mTvFoodSubType.setVisibility(View.GONE);
        switch (data.getFoodSubType()) {
            case "外卖":
                holder.mTvFoodSubType.setVisibility(View.VISIBLE);
                holder.mTvFoodSubType.setText("外卖");
                holder.mTvFoodSubType.setTextColor(ContextCompat.getColor(context, R.color.mdbui_blue));
                holder.mTvFoodSubType.setBackgroundResource(R.drawable.layer_bg_border_blue);
                break;
            case "自提":
                holder.mTvFoodSubType.setVisibility(View.VISIBLE);
                holder.mTvFoodSubType.setText("自提");
                holder.mTvFoodSubType.setTextColor(ContextCompat.getColor(context, R.color.green));
                holder.mTvFoodSubType.setBackgroundResource(R.drawable.layer_bg_border_green);
                break;
            default:
                holder.mTvFoodSubType.setText("");
        }
    }

    /**
     * 根据数量更新加价备注的价格
     */
    private void updateAddOrderNotePrices(FoodModel data, BigDecimal number) {
        // Builds a new list because android.util.Pair fields are final. Only notes priced per food
        // quantity get the new count; the rest keep their pair. Example: when the count goes from
        // 2 to 3, a per-quantity note (n, 2) becomes (n, 3).
        List<Pair<OrderNoteModel, BigDecimal>> addOrderNoteModel = data.getAddOrderNoteModel();
        if (!addOrderNoteModel.isEmpty()) {
            List<Pair<OrderNoteModel, BigDecimal>> newAddOrderNoteModel = new ArrayList<>();
            for (Pair<OrderNoteModel, BigDecimal> pair : addOrderNoteModel) {
                OrderNoteModel orderNoteModel = pair.first;
                if (orderNoteModel.getAddPriceType() == OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY) {
                    newAddOrderNoteModel.add(Pair.create(orderNoteModel, number));
                } else {
                    newAddOrderNoteModel.add(pair);
                }
            }
            data.setAddOrderNoteModel(newAddOrderNoteModel);
        }
    }

    public List<FoodModel> getSelected() {
        if (checked == null) {
            return Collections.emptyList();
        }
        // Returns the foods whose flag is true, in HashMap iteration order. Each key must still
        // index mData, which resetCheck guarantees after every setData.
        List<FoodModel> result = new ArrayList<>();
        for (Integer key : checked.keySet()) {
            if (checked.get(key)) {
                result.add(mData.get(key));
            }
        }
        return result;
    }

    /**
     * 作法
     */
    private void addRecipeView(ViewHolder holder, List<Pair<OrderNoteModel, BigDecimal>> recipes) {
        // 作法：少辣(+0.36)
        // 　　：多辣(+0.38)
        Context context = holder.itemView.getContext();
        // The first line carries the recipe caption and later lines carry the SPACE indent. The
        // label shows the per-unit add price, while the price column shows price times count when
        // subTotal is on. Example: add 0.36 with count 2 gives a label of (+0.36) and a price of
        // 0.72.
        int size = recipes.size();
        for (int i = 0; i < size; i++) {
            Pair<OrderNoteModel, BigDecimal> p = recipes.get(i);
            OrderNoteModel o = p.first;
            BigDecimal number = p.second;
            String price = subTotal ? ValueUtil.formatPrice(o.getAddPriceValue().multiply(number)) : ValueUtil.formatPrice(o.getAddPriceValue());
            String recipe;
            if (i == 0) {
                recipe = context.getString(R.string.caption_food_detail_making_title) + o.getNotesName(mLangIndex) + "(+" + ValueUtil.formatPrice(o.getAddPriceValue()) + ")";
            } else {
                recipe = SPACE + o.getNotesName(mLangIndex) + "(+" + ValueUtil.formatPrice(o.getAddPriceValue()) + ")";
            }
            dynamicAddView(holder.mLlRecipesContainer, recipe, "", price, ValueUtil.stripTrailingZerosForNum(number));
        }
    }

    /**
     * 配菜
     */
    private void addIngredientView(ViewHolder holder, List<Pair<FoodModel, BigDecimal>> ingredient) {
        // 配菜：辣金针菇(+2.00元)
        // 　　：加份免洗土豆(+0.36)
        Context context = holder.itemView.getContext();
        // Price and unit come from each ingredient's first unit. As with recipes, the first line
        // carries the caption and the price column multiplies by the count when subTotal is on.
        int size = ingredient.size();
        for (int i = 0; i < size; i++) {
            Pair<FoodModel, BigDecimal> p = ingredient.get(i);
            FoodModel o = p.first;
            BigDecimal number = p.second;
            FoodUnitModel unitModel = o.getUnits().get(0);
            String price = subTotal ? ValueUtil.formatPrice(unitModel.getPrice().multiply(number)) : ValueUtil.formatPrice(unitModel.getPrice());
            String child;
            if (i == 0) {
                child = context.getString(R.string.caption_food_detail_ingredients_title) + o.getFoodName(mLangIndex);
            } else {
                child = SPACE + o.getFoodName(mLangIndex);
            }
            dynamicAddView(holder.mLlIngredientContainer, child, unitModel.getUnit(mLangIndex), price, ValueUtil.stripTrailingZerosForNum(number));
        }
    }

    /**
     * The args are positional: 0 is the name; 1 is the unit, joined with the name through
     * caption_name_and_count when non-empty; 2 is the price text; 3 is the count, shown through
     * caption_count_2 when non-empty. The row is inflated without a parent and then added to
     * container.
     */
    private void dynamicAddView(ViewGroup container, String... args) {
        Context context = container.getContext();
        @SuppressLint("InflateParams") View ingredientView = mInflater.inflate(R.layout.item_view_foodcard_ordernote_v2, null, false);
        TextView tvName = ingredientView.findViewById(R.id.tv_order_note_name);
        QMUIFontFitTextView tvPrice = ingredientView.findViewById(R.id.tv_order_note_price);
        TextView tvNumber = ingredientView.findViewById(R.id.tv_order_note_count);
        if (TextUtils.isEmpty(args[1])) {
            tvName.setText(args[0]);
        } else {
            tvName.setText(String.format(context.getString(R.string.caption_name_and_count), args[0], args[1]));
        }
        tvPrice.setText(args[2]);
        if (!TextUtils.isEmpty(args[3])) {
            tvNumber.setText(String.format(context.getString(R.string.caption_count_2), args[3]));
        }
        container.addView(ingredientView);
    }

    private void dynamicAddChildView(ViewGroup container, SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel, BigDecimal setNumber) {
        Context context = container.getContext();
        // Renders one set-meal child as a nested row using the top-level food layout, wrapped in a
        // new ViewHolder that RecyclerView never recycles. The indentation is shown, the bottom
        // line is hidden and the counter is read-only.
        @SuppressLint("InflateParams") View ingredientView = mInflater.inflate(R.layout.item_simple_food_order_v3, null, false);

        ViewHolder holder = new ViewHolder(ingredientView);
        holder.mViewIndentation.setVisibility(View.VISIBLE);// 默认都是子菜
        holder.mViewIndentation2.setVisibility(View.GONE);
        holder.mViewLine.setVisibility(View.GONE);
        removeAllDynamicAddView(holder);
        // 子菜名称 单位
        holder.mFoodNameAndUnit.setText(String.format(context.getString(R.string.caption_name_and_count), foodItemModel.getFoodName(mLangIndex), foodItemModel.getUnit(mLangIndex)));

        // 子菜状态
        if (!TextUtils.isEmpty(foodItemModel.getFoodModel().getMakeStatus())) {
            holder.mTvFoodSubType.setVisibility(View.VISIBLE);
            holder.mTvFoodSubType.setText(getWrapperMakeStatus(context, foodItemModel.getFoodModel()));
        } else if (foodItemModel.getFoodModel().isPack()) {
            holder.mTvFoodSubType.setVisibility(View.VISIBLE);
            holder.mTvFoodSubType.setText(getWrapperMakeStatus(context, foodItemModel.getFoodModel()));
        } else {
            holder.mTvFoodSubType.setVisibility(View.GONE);
            holder.mTvFoodSubType.setText("");
        }
        FoodModel foodModel = foodItemModel.getFoodModel();
        String makeStatus = foodModel.getMakeStatus();
        // Children with make status 3 also get the status text in mFoodStatus.
        if (!TextUtils.isEmpty(makeStatus) && foodModel.getMakeStatus().equals(String.valueOf(3))) {
            holder.mFoodStatus.setText(getWrapperMakeStatus(context, foodModel));
        }

        // 数量
        holder.mCcvCount.setNumber(foodItemModel.getConfirmOrderNumber());
        holder.mCcvCount.setShowOperateBtn(false);
        // 做法 做法无价
        addFavourView(holder, foodItemModel.getFavours(), foodItemModel.getRecipesWithoutPrice());
        // 配菜
        List<Pair<FoodModel, BigDecimal>> ingredients = foodItemModel.getFoodModel().getIngredients();
        if (!ingredients.isEmpty()) {
            List<Pair<FoodModel, BigDecimal>> newData = new ArrayList<>();
            for (Pair<FoodModel, BigDecimal> o : ingredients) {
                // 乘以主菜点的数量
                newData.add(Pair.create(o.first, o.second.multiply(setNumber)));
            }
            addIngredientView(holder, newData);
        }

        // 备注
        addRemarkView(holder, foodItemModel.getFoodRemark());

        // 特殊做法
        if (!foodItemModel.getRecipes().isEmpty()) {
            List<Pair<OrderNoteModel, BigDecimal>> newData = new ArrayList<>();
            for (Pair<OrderNoteModel, BigDecimal> o : foodItemModel.getRecipesWithPrice()) {
                // 乘以主菜点的数量
                newData.add(Pair.create(o.first, o.second.multiply(setNumber)));
            }
            addRecipeView(holder, newData);
        }

        container.addView(holder.itemView);
    }

    /**
     * 备注
     */
    private void addRemarkView(ViewHolder holder, String data) {
        Context context = holder.itemView.getContext();
        // An empty or null remark hides the remark line.
        if (!TextUtils.isEmpty(data)) {
            holder.mFoodRemark.setVisibility(View.VISIBLE);
            holder.mFoodRemark.setText(String.format(context.getString(R.string.caption_order_operation_remark), data));
        } else {
            holder.mFoodRemark.setVisibility(View.GONE);
        }
    }

    /**
     * 口味做法
     */
    private void addFavourView(ViewHolder holder, String favour, String making) {
        // 口味: 少辣 加饭（+1）
        // 做法：腌制
        Context context = holder.itemView.getContext();
        // Taste text and the making text without prices are joined on one line; the line is hidden
        // when both are empty.
        StringBuilder favourBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(favour)) {
            favourBuilder.append(String.format(context.getString(R.string.caption_food_detail_taste_title), favour)).append(" ");
        }
        if (!TextUtils.isEmpty(making)) {
            favourBuilder.append(context.getString(R.string.caption_food_detail_making_title)).append(making);
        }

        if (!TextUtils.isEmpty(favourBuilder)) {
            holder.mFoodFlavour.setVisibility(View.VISIBLE);
            holder.mFoodFlavour.setText(favourBuilder);
        } else {
            holder.mFoodFlavour.setVisibility(View.GONE);
        }
    }

    /**
     * 移除所有子布局
     */
    private void removeAllDynamicAddView(ViewHolder holder) {
        // The favour and remark containers are not cleared here because those parts are set as
        // text on fixed views, not added as child views.
        holder.mLlChildContainer.removeAllViews();
        holder.mLlIngredientContainer.removeAllViews();
        holder.mLlRecipesContainer.removeAllViews();
    }

    private void addChildView(ViewHolder holder, FoodModel data) {
        // Only set foods get children. Items with a non-zero ordered number are collected from
        // every group, then each becomes one nested row that receives the set's confirmed count.
        BigDecimal setNumber = data.getConfirmCount();
        if (data.isSetFood()) {
            SetFoodDetailModel setFoodDetailModel = data.getSetFoodDetail();
            List<SetFoodDetailModel.SetItemModel.FoodItemModel> foodList = new ArrayList<>();
            for (SetFoodDetailModel.SetItemModel setItemModel : setFoodDetailModel.getFoodList()) {
                for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel : setItemModel.getItems()) {
                    if (foodItemModel.getOrderedNumber() != 0) {
                        foodList.add(foodItemModel);
                    }
                }
            }
            for (SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel : foodList) {
                dynamicAddChildView(holder.mLlChildContainer, foodItemModel, setNumber);
            }
        }
    }

    /**
     * 沽清或估清
     */
    private void renderSoldOut(ViewHolder holder, FoodModel data, FoodUnitModel unitModel) {
        // With no sold-out data the tags are not touched.
        if (mSoldOuts == null) return;
        // 沽清--估清
        SoldOutModel soldOutModel = mSoldOuts.getSoldOut(data, unitModel);
        if (soldOutModel == null) {
            holder.mTvSoldOut.setVisibility(View.GONE);
            holder.mTvLess.setVisibility(View.GONE);
        } else {
            BigDecimal qty = soldOutModel.getQty();
            // Sold out: when negative stock is allowed the tag shows the remaining qty and
            // switching stays on; otherwise a plain sold-out tag appears and switching is turned
            // off.
            if (soldOutModel.isSoldOut()) {// 沽清
                holder.mTvSoldOut.setVisibility(View.VISIBLE);
                holder.mTvLess.setVisibility(View.GONE);
                if (soldOutModel.isSoldOutNegative()) {// 允许超沽清
                    holder.mTvSoldOut.setText("[剩余" + ValueUtil.stripTrailingZeros(qty) + "]");
                    holder.mCcvCount.setCanSwitch(true);
                } else {
                    holder.mTvSoldOut.setText("[沽清]");
                    holder.mCcvCount.setCanSwitch(false);
                }
            } else if ((qty != null && qty.compareTo(estimatesAccordingNumber) <= 0)) {// 估清--按数量
                if (!soldOutModel.isSoldOutNegative()) {// 不允许超沽清
                    holder.mCcvCount.setMaxCount(qty);// 数量受到最大值限制
                }
                holder.mTvSoldOut.setVisibility(View.GONE);
                holder.mTvLess.setVisibility(View.VISIBLE);
                holder.mTvLess.setText("[剩余" + ValueUtil.stripTrailingZeros(qty) + "]");
            } else {// 正常
                holder.mTvSoldOut.setVisibility(View.GONE);
                holder.mTvLess.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 菜品制作状态：0未起菜  2加急  3上桌
     */
    private Spanned getWrapperMakeStatus(Context context, FoodModel foodModel) {
        StringBuilder status = new StringBuilder();

        // An empty status maps to -1, so no make-status text is added. A non-empty status must be
        // numeric or parseInt throws. The texts for 2, 0 and 3, the free quantity and the pack
        // flag are joined, then parsed as HTML.
        int mStatus = 0;
        if (!TextUtils.isEmpty(foodModel.getMakeStatus())) {
            mStatus = Integer.parseInt(foodModel.getMakeStatus());
        } else {
            mStatus = -1;
        }

        if (mStatus == 2) {
            status.append(context.getString(R.string.caption_table_detail_make_status_urgent));
        }
        if (mStatus == 0) {
            status.append(context.getString(R.string.caption_table_detail_make_status_wait));
        }
        if (mStatus == 3) {
            status.append(context.getString(R.string.caption_table_detail_make_status_served));
        }

        Pair<BigDecimal, String> freeFood = foodModel.getFreeFood();
        if (freeFood != null) {
            status.append(
                    String.format(
                            context.getString(R.string.caption_table_detail_make_status_free),
                            freeFood.first)
            );
        }
        if (foodModel.isPack()) {
            status.append(context.getString(R.string.caption_table_detail_is_pack));
        }
        return renderHtml(status.toString());
    }

    private Spanned renderHtml(String html) {
        // Uses FROM_HTML_MODE_LEGACY on API 24 and above and the one-argument form on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * ButterKnife.bind fills these fields in the constructor. They are package-private so the
     * binding class can assign them. dynamicAddChildView also builds holders directly for nested
     * rows.
     */
    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_content)
        RelativeLayout mLlRoot;// 根布局
        @BindView(R.id.tv_intend_order_food_unit)
        TextView mFoodNameAndUnit;// 菜名+单位
        @BindView(R.id.ccv_intend_order_food_number)
        CustomCarCounterView mCcvCount;// 数量控制组件
        @BindView(R.id.tv_intend_order_food_price)
        QMUIFontFitTextView mFoodPrice;// 价格
        @BindView(R.id.v_intend_order_indentation)
        View mViewIndentation;// 子项缩进
        @BindView(R.id.v_intend_order_indentation2)
        View mViewIndentation2;// 子项缩进2
        @BindView(R.id.tv_intend_order_food_status)
        TextView mFoodStatus;// 菜品状态
        @BindView(R.id.tv_intend_order_flavour)
        TextView mFoodFlavour;// 口味
        @BindView(R.id.tv_intend_order_remark)
        TextView mFoodRemark;// 备注
        @BindView(R.id.tv_intend_order_sold_out_tag)
        TextView mTvSoldOut;// 是否沽清
        @BindView(R.id.tv_intend_order_less_tag)
        TextView mTvLess;// 是否估清--按数量
        @BindView(R.id.ll_intend_order_food_attach)
        LinearLayout mLlFavourContainer;// 口味
        @BindView(R.id.ll_intend_order_food_child)
        LinearLayout mLlChildContainer;// 子菜
        @BindView(R.id.ll_intend_order_pc)
        LinearLayout mLlIngredientContainer;// 配菜
        @BindView(R.id.ll_intend_order_recipes)
        LinearLayout mLlRecipesContainer;// 做法
        @BindView(R.id.ll_intend_order_remark)
        LinearLayout mLlRemarkContainer;// 备注
        @BindView(R.id.v_intend_order_bottom_draw_line)
        View mViewDrawLine;// 底部绘制独立的线条
        @BindView(R.id.v_intend_order_bottom_line)
        View mViewLine;// 底部的线条

        @BindView(R.id.cb_intend_order)
        CheckBox mCbSelected;

        @BindView(R.id.ll_intend_order_food_order_subtype_container)
        LinearLayout mLlFoodSubTypeContainer;

        @BindView(R.id.tv_intend_order_food_seat_no)
        TextView mTvSeatNo;

        @BindView(R.id.tv_intend_order_food_subtype)
        TextView mTvFoodSubType;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The footer holder holds no views and is never bound with data.
     */
    final class FooderViewHolder extends RecyclerView.ViewHolder {

        public FooderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FoodModel data);
    }

    public interface OnSwipeDeleteListener {
        /**
         * The position is the one captured when the row was bound.
         */
        void onSwipeDelete(int position);
    }

    /**
     * 数量修改
     */
    public interface OnModifyFoodCountListener {
        void onModify();
    }

    private void addFoodView() {
    }

    public void setSoldOuts(SoldOutBundleModel soldOuts) {
        // Rebinds every row so the sold-out tags and counter limits follow the new data.
        this.mSoldOuts = soldOuts;
        notifyDataSetChanged();
    }

    public void setData(List<FoodModel> data) {
        // data must be non-null here because resetCheck reads its size. The check map is rebuilt
        // so no stale position points past the new list.
        this.mData = data;
        resetCheck();
        notifyDataSetChanged();
    }

    private void resetCheck() {
        // 清除旧数据留下的选中位置，避免越界
        checked.clear();
        // Every index starts unchecked. Example: a list of 3 gives the map {0:false, 1:false,
        // 2:false}.
        for (int i = 0; i < mData.size(); i++) {
            checked.put(i, false);
        }
    }
}
