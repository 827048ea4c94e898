/*
 * Renders the food lines of an order cart in a RecyclerView. setData supplies the list and redraws
 * everything, and each bind fills one swipeable row from a FoodModel: name and unit, count, price,
 * a sold-out or low-stock tag from the shared SoldOutManager, flavour, make status and remark. A
 * set-meal row also gets one nested row per ordered child item, built by inflating the same row
 * layout into mLlChild. Any other row gets recipe and ingredient lines instead. The ViewHolder
 * passes taps on the content area and on the delete button to listeners the caller sets, and
 * either listener may be left null.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车中的菜品列表
 */
public class IntendOrderAdapter extends RecyclerView.Adapter<IntendOrderAdapter.ViewHolder> {

    private static final String TAG = "IntendOrderAdapter";

    /**
     * Holds the caller's list by reference. Changes to that list only show after setData or
     * another notify call on this adapter.
     */
    private List<FoodModel> mData;

    /**
     * Fetched once when the adapter is built. Every bind then asks its sold-out bundle about the
     * row's food and unit.
     */
    private final SoldOutManager mSoldOutManager;

    public IntendOrderAdapter() {
        mSoldOutManager = App.getMdbService().getSoldOutManager();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. renderData later
        // casts this root view to SwipeMenuLayout, so the layout's root must be of that type.
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_simple_food_order, parent, false);
        ViewHolder holder = new ViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    /**
     * When this listener is null, the delete button does nothing.
     */
    private OnSwipeDeleteListener mOnSwipeDeleteListener;

    public void setOnSwipeDeleteListener(OnSwipeDeleteListener onSwipeDeleteListener) {
        mOnSwipeDeleteListener = onSwipeDeleteListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Rows are recycled, so every section sets its visibility in both branches. A section left
     * untouched would keep whatever state the previous food gave it.
     */
    private void renderData(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        FoodModel model = mData.get(position);
        FoodUnitModel unitModel = model.getFoodUnitModel();
        renderSoldOut(holder, model, unitModel);
        holder.mFoodName.setText(String.format(context.getString(R.string.caption_name_and_count),
                model.getFoodName(), unitModel.getUnit()));

        // Any nonzero need-confirm flag appends "?" to the count text; zero leaves the count as it
        // is.
        String belowCount = ValueUtil.stripTrailingZeros(model.getConfirmCount());
        belowCount += model.getIsNeedConfirmFoodNumber() == 0 ? "" : "?";
        // Promotion rows use the accent colour. Other rows are set back to the title colour so a
        // recycled promotion row does not stay coloured.
        if (model.isPromotion()) {
            holder.mFoodName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));
        } else {
            holder.mFoodName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.mdbui_main_text_title));
        }
        holder.mFoodCount.setText(String.format(context.getString(R.string.caption_count_2), belowCount));
        holder.mFoodPrice.setText(ValueUtil.formatPrice(unitModel.getPrice()));

        //含套餐子项menu
        if (model.isSetFood()) {
            // The child container is emptied before addChildItem refills it, so rebinding a set
            // meal does not stack its children twice. The recipe and ingredient sections are
            // hidden because set meals show these per child instead.
            holder.mLlChild.removeAllViews();
            holder.mTvRecipe.setVisibility(View.GONE);
            holder.mRecipeChild.setVisibility(View.GONE);
            holder.relRecipe.setVisibility(View.GONE);
            holder.mTvIngredient.setVisibility(View.GONE);
            holder.mIngredientChild.setVisibility(View.GONE);
            holder.relIngredient.setVisibility(View.GONE);
            addChildItem(holder, model);

        } else {
            // A recycled row may still hold child rows from a set meal bound earlier, so those are
            // removed here.
            if (holder.mLlChild.getChildCount() != 0) {
                holder.mLlChild.removeAllViews();
            }
            if (!model.getAddOrderNoteModel().isEmpty()) {
                holder.relRecipe.setVisibility(View.VISIBLE);
                holder.mRecipeChild.setVisibility(View.VISIBLE);
                // The recipe container is cleared before the lines are added again, so each bind
                // shows each recipe entry once.
                holder.mRecipeChild.removeAllViews();
                holder.mTvRecipe.setVisibility(View.VISIBLE);
                List<Pair<OrderNoteModel, BigDecimal>> makingList =
                        model.getAddOrderNoteModel();
                if (makingList != null && !makingList.isEmpty()) {
                    for (Pair<OrderNoteModel, BigDecimal> item : makingList) {
                        addOrderNoteView(holder.mRecipeChild, item);
                    }
                }
                holder.mTvRecipe.setText(R.string.caption_food_detail_making_title);

            } else {
                holder.mTvRecipe.setVisibility(View.GONE);
                holder.mRecipeChild.setVisibility(View.GONE);
                holder.relRecipe.setVisibility(View.GONE);
            }

            if (!model.getIngredients().isEmpty()) {
                holder.relIngredient.setVisibility(View.VISIBLE);
                holder.mIngredientChild.setVisibility(View.VISIBLE);
                // The ingredient container is cleared first for the same reason as the recipe
                // container.
                holder.mIngredientChild.removeAllViews();
                holder.mTvIngredient.setVisibility(View.VISIBLE);
                List<Pair<FoodModel, BigDecimal>> mIngredients = model.getIngredients();
                if (mIngredients != null && !mIngredients.isEmpty()) {
                    for (Pair<FoodModel, BigDecimal> item : mIngredients) {
                        addIngredientView(holder.mIngredientChild, item);
                    }
                }
                holder.mTvIngredient.setText(R.string.caption_food_detail_ingredients_title);
            } else {
                holder.mTvIngredient.setVisibility(View.GONE);
                holder.mIngredientChild.setVisibility(View.GONE);
                holder.relIngredient.setVisibility(View.GONE);
            }
        }

        // A parent food id that is empty or "0" means a top-level row. Any other value marks a row
        // that belongs to another food, and swiping to delete is turned off for it. The flag is
        // set on every bind, so a recycled row gets the value for its current food.
        SwipeMenuLayout swipeView = (SwipeMenuLayout) holder.itemView;
        swipeView.setSwipeEnable(TextUtils.isEmpty(model.getParentFoodId())
                || TextUtils.equals(model.getParentFoodId(), "0"));

        // The bottom spacer appears only under the last row. With three foods, only position 2
        // shows it.
        if (position == mData.size() - 1) {
            holder.mViewBottom.setVisibility(View.VISIBLE);
        } else {
            holder.mViewBottom.setVisibility(View.GONE);
        }

        /*口味*/
        if (TextUtils.isEmpty(model.getShowFavour())) {
            holder.mTvFavour.setVisibility(View.GONE);
        } else {
            holder.mTvFavour.setVisibility(View.VISIBLE);
            holder.mTvFavour.setText(String.format(context.getString(R.string.caption_order_operation_flavor), model.getShowFavour()));
        }


        // The status line is shown only when getWrapperMakeStatus produces non-empty text, meaning
        // none of its conditions matched otherwise.
        if (!TextUtils.isEmpty(getWrapperMakeStatus(context, model))) {
            holder.mTvStatus.setVisibility(View.VISIBLE);
            holder.mTvStatus.setText(getWrapperMakeStatus(context, model));

        } else {
            holder.mTvStatus.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(model.getFoodRemark())) {
            holder.mTvRemark.setVisibility(View.GONE);
        } else {
            holder.mTvRemark.setVisibility(View.VISIBLE);
            holder.mTvRemark.setText(String.format(context.getString(R.string.caption_order_operation_remark), model.getFoodRemark()));
        }
    }

    /*口味及做法渲染*/
    private void addOrderNoteView(LinearLayout unitLayout, Pair<OrderNoteModel, BigDecimal> mOrderNote) {
        Context context = unitLayout.getContext();
        mOrderNote.first.setCount(mOrderNote.second);
        View viewOrderNote = LayoutInflater.from(context).inflate(R.layout.item_view_foodcard_ordernote, null, false);
        TextView mTvName = (TextView) viewOrderNote.findViewById(R.id.tv_ordernote_name);
        TextView mTvPrice = (TextView) viewOrderNote.findViewById(R.id.tv_ordernote_price);
        TextView mTvCount = (TextView) viewOrderNote.findViewById(R.id.tv_ordernote_count);
        mTvName.setText(mOrderNote.first.getNotesName());
        mTvCount.setText(String.format(context.getString(R.string.caption_count_2), ValueUtil.stripTrailingZeros(mOrderNote.second)));
        if (BigDecimal.ZERO.compareTo(mOrderNote.first.getAddPriceValue()) == 0) {
            mTvPrice.setText("");
        } else {
            mTvPrice.setText(ValueUtil.formatPrice(mOrderNote.first.getAddPriceValue()));
        }
        unitLayout.addView(viewOrderNote);
    }

    /**
     * Shows one ingredient line using the first unit of the ingredient food for both the unit name
     * and the price. The units list must hold at least one entry, or get(0) throws.
     */
    private void addIngredientView(LinearLayout ingredientChild, Pair<FoodModel, BigDecimal> ingredientCounter) {
        Context context = ingredientChild.getContext();
        FoodModel foodModel = ingredientCounter.first;
        BigDecimal count = ingredientCounter.second;
        View viewOrderNote = LayoutInflater.from(context).inflate(R.layout.item_view_foodcard_ordernote, null, false);
        TextView tvName = (TextView) viewOrderNote.findViewById(R.id.tv_ordernote_name);
        TextView mTvPrice = (TextView) viewOrderNote.findViewById(R.id.tv_ordernote_price);
        TextView tvCount = (TextView) viewOrderNote.findViewById(R.id.tv_ordernote_count);
        tvName.setText(String.format(context.getString(R.string.caption_name_and_count), foodModel.getFoodName(), foodModel.getUnits().get(0).getUnit()));
        tvCount.setText(String.format(context.getString(R.string.caption_count_2), ValueUtil.stripTrailingZeros(count)));
        mTvPrice.setText(ValueUtil.formatPrice(foodModel.getUnits().get(0).getPrice()));
        ingredientChild.addView(viewOrderNote);
    }

    /**
     * Picks between the two tags. With no sold-out record, the sold-out tag is INVISIBLE (it keeps
     * its space) and the low-stock tag is GONE. If the item is sold out, only the sold-out tag
     * shows. If it is not sold out, a remaining quantity below ten (for example 9.5) shows the
     * low-stock tag. A quantity of 10 or more, or a null quantity, hides both tags.
     */
    private void renderSoldOut(ViewHolder holder, FoodModel model, FoodUnitModel unitModel) {
        // 已估清的菜品提示已估清，库存预警展示 <10提示
        SoldOutModel soldOutModel = mSoldOutManager.getSoldOutBundle().getSoldOut(model, unitModel);
        if (soldOutModel == null) {
            holder.mTvSoldout.setVisibility(View.INVISIBLE);
            holder.mTvLess.setVisibility(View.GONE);
        } else {
            BigDecimal remainQty = soldOutModel.getQty();
            if (soldOutModel.isSoldOut()) {
                holder.mTvSoldout.setVisibility(View.VISIBLE);
                holder.mTvLess.setVisibility(View.INVISIBLE);
            } else {
                if (remainQty != null && remainQty.compareTo(BigDecimal.TEN) < 0) {
                    holder.mTvSoldout.setVisibility(View.INVISIBLE);
                    holder.mTvLess.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvSoldout.setVisibility(View.INVISIBLE);
                    holder.mTvLess.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 封装制作状态以及是否免费赠送
     */
    private Spanned getWrapperMakeStatus(Context context, FoodModel model) {
        StringBuilder statusBuilder = new StringBuilder();
        int mStatus = -1;
        if (!TextUtils.isEmpty(model.getMakeStatus())) {
            mStatus = Integer.parseInt(model.getMakeStatus());
        }

        if (mStatus == 2) {
            statusBuilder.append(context.getString(R.string.caption_table_detail_make_status_urgent));
        }
        if (mStatus == 0) {
            statusBuilder.append(context.getString(R.string.caption_table_detail_make_status_wait));
        }
        Pair mFright = model.getFreeFood();
        if (mFright != null) {
            statusBuilder.append(String.format(
                    context.getString(R.string.caption_table_detail_make_status_free),
                    mFright.first));
        }
        if (model.isPack()) {
            statusBuilder.append(context.getString(R.string.caption_table_detail_is_pack));
        }
        return renderHtml(statusBuilder.toString());
    }

    /**
     * 添加套餐子项
     */
    private void addChildItem(ViewHolder holder, FoodModel model) {
        List<SetFoodDetailModel.SetItemModel.FoodItemModel> childList = new ArrayList<>();
        for (SetFoodDetailModel.SetItemModel set : model.getSetFoodDetail().getFoodList()) {
            for (SetFoodDetailModel.SetItemModel.FoodItemModel mFood : set.getItems()) {
                //套餐包含的子项food ，如果数量不为0，则加到子项列表中，用于显示在订单上
                if (mFood.getOrderedNumber() != 0f) {
                    childList.add(mFood);
                }
            }
        }
        Context context = holder.itemView.getContext();
        for (SetFoodDetailModel.SetItemModel.FoodItemModel food : childList) {
            View setItemChildView = LayoutInflater.from(holder.itemView.getContext())
                    .inflate(R.layout.item_simple_food_order, null, false);
            TextView mTvName = (TextView) setItemChildView.findViewById(R.id.tv_intend_order_name);
            TextView mTvOrderCount = (TextView) setItemChildView.findViewById(R.id.tv_intend_order_count);
            TextView mTvOrderPrice = (TextView) setItemChildView.findViewById(R.id.tv_intend_order_price);
            TextView mTvFavour = (TextView) setItemChildView.findViewById(R.id.tv_favour);
            TextView mTvRecipe = (TextView) setItemChildView.findViewById(R.id.tv_recipe);
            TextView mTvPack = (TextView) setItemChildView.findViewById(R.id.tv_intend_order_package);
            TextView mTvRemark = (TextView) setItemChildView.findViewById(R.id.tv_remark);
            LinearLayout mRecipeChild = (LinearLayout) setItemChildView.findViewById(R.id.ll_recipe_child);
            RelativeLayout relRecipe = (RelativeLayout) setItemChildView.findViewById(R.id.rel_recipe);
            TextView mTvIngredient = (TextView) setItemChildView.findViewById(R.id.tv_ingredient);
            RelativeLayout relativeLayoutIngredient = (RelativeLayout) setItemChildView.findViewById(R.id.rel_ingredient);
            LinearLayout mLlIngredientChild = (LinearLayout) setItemChildView.findViewById(R.id.ll_ingredient_child);


            mTvName.setText(String.format(context.getString(R.string.caption_name_and_count), food.getFoodName(), food.getUnit()));
            // Trailing zeros are dropped from the BigDecimal itself, so 1.50 becomes 1.5 before it
            // is formatted into the count caption.
            mTvOrderCount.setText(String.format(context.getString(R.string.caption_count_2), food.getConfirmOrderNumber().stripTrailingZeros()));
            // As with order notes, compareTo treats 0.00 as zero, so an item with no extra charge
            // shows no price.
            if (BigDecimal.ZERO.compareTo(food.getAddPrice()) == 0) {
                mTvOrderPrice.setText("");
            } else {
                mTvOrderPrice.setText(ValueUtil.formatPrice(food.getAddPrice()));
            }
            /*口味*/
            if (TextUtils.isEmpty(food.getFavours())) {
                mTvFavour.setVisibility(View.GONE);
            } else {
                mTvFavour.setVisibility(View.VISIBLE);
                mTvFavour.setText(String.format(context.getString(R.string.caption_food_detail_taste_title), food.getFavours()));
            }
            /*做法*/
            if (!food.getRecipes().isEmpty()) {
                mTvRecipe.setVisibility(View.VISIBLE);
                relRecipe.setVisibility(View.VISIBLE);
                mRecipeChild.setVisibility(View.VISIBLE);
                mRecipeChild.removeAllViews();
                List<Pair<OrderNoteModel, BigDecimal>> mRecipes = food.getRecipes();
                if (mRecipes != null && !mRecipes.isEmpty()) {
                    mRecipeChild.setVisibility(View.VISIBLE);
                    for (Pair<OrderNoteModel, BigDecimal> item : mRecipes) {
                        addOrderNoteView(mRecipeChild, item);
                    }
                }
                mTvRecipe.setText(R.string.caption_food_detail_making_title);
            } else {
                mTvRecipe.setVisibility(View.GONE);
                mRecipeChild.setVisibility(View.GONE);
                relRecipe.setVisibility(View.GONE);
            }

            /*配料*/
            FoodModel foodModel = food.getFoodModel();
            List<Pair<FoodModel, BigDecimal>> mIngredients = foodModel.getIngredients();
            if (mIngredients != null && !mIngredients.isEmpty()) {
                mTvIngredient.setVisibility(View.VISIBLE);
                relativeLayoutIngredient.setVisibility(View.VISIBLE);
                mLlIngredientChild.setVisibility(View.VISIBLE);
                mLlIngredientChild.removeAllViews();
                mTvIngredient.setText(R.string.caption_food_detail_ingredients_title);
                for (Pair<FoodModel, BigDecimal> item : mIngredients) {
                    addIngredientView(mLlIngredientChild, item);
                }
            } else {
                mTvIngredient.setVisibility(View.GONE);
                relativeLayoutIngredient.setVisibility(View.GONE);
                mLlIngredientChild.setVisibility(View.GONE);
            }

            /*外卖打包*/
            mTvPack.setVisibility(foodModel.isPack() ? View.VISIBLE : View.GONE);

            /*备注*/
            if (TextUtils.isEmpty(food.getFoodRemark())) {
                mTvRemark.setVisibility(View.GONE);
            } else {
                mTvRemark.setVisibility(View.VISIBLE);
                mTvRemark.setText(String.format(context.getString(R.string.caption_order_operation_remark), food.getFoodRemark()));
            }
            // Each child row is appended below the previous one in the parent row's container.
            // That container was emptied by renderData before this method ran.
            holder.mLlChild.addView(setItemChildView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind can reach mData before setData has been
        // called.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces the whole list and redraws every row. There are no per-item change notifications,
     * so row animations are not used.
     */
    public void setData(List<FoodModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @SuppressLint("NonConstantResourceId")
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_favour)
        TextView mTvFavour;
        @BindView(R.id.tv_recipe)
        TextView mTvRecipe;
        @BindView(R.id.tv_ingredient)
        TextView mTvIngredient;
        @BindView(R.id.rel_ingredient)
        RelativeLayout relIngredient;
        @BindView(R.id.rel_recipe)
        RelativeLayout relRecipe;
        @BindView(R.id.btn_intend_order_delete)
        Button mBtnDel;
        @BindView(R.id.tv_intend_order_name)
        TextView mFoodName;
        @BindView(R.id.tv_intend_order_count)
        TextView mFoodCount;
        @BindView(R.id.tv_intend_order_price)
        TextView mFoodPrice;
        @BindView(R.id.tv_intend_order_less_tag)
        TextView mTvLess;
        @BindView(R.id.ll_recipe_child)
        LinearLayout mRecipeChild;
        @BindView(R.id.ll_ingredient_child)
        LinearLayout mIngredientChild;
        @BindView(R.id.ll_intend_order_child)
        LinearLayout mLlChild;
        @BindView(R.id.ll_intend_order_content)
        LinearLayout llContent;

        @BindView(R.id.tv_remark)
        TextView mTvRemark;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_intend_order_sold_out_tag)
        TextView mTvSoldout;
        @BindView(R.id.v_shop_cart_bottom)
        View mViewBottom;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // getAdapterPosition returns NO_POSITION while the row is being removed or re-laid
            // out. The tap is ignored then, so mData.get is never called with -1.
            llContent.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(mData.get(adapterPosition));
                }
            });

            // This handler passes the adapter position as it is, so the listener receives
            // RecyclerView.NO_POSITION (-1) when the holder has no current position.
            mBtnDel.setOnClickListener(v -> {
                if (mOnSwipeDeleteListener != null) {
                    mOnSwipeDeleteListener.onSwipeDelete(getAdapterPosition());
                }
            });
        }
    }

    /**
     * On API 24 and above, the two-argument fromHtml with legacy mode is used. Older releases use
     * the one-argument form, which parses in the same legacy way.
     */
    private Spanned renderHtml(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * Receives the adapter position of the row whose delete button was pressed.
     */
    public interface OnSwipeDeleteListener {
        void onSwipeDelete(int position);
    }

    /**
     * Receives the FoodModel of the row whose content area was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(FoodModel model);
    }
}
