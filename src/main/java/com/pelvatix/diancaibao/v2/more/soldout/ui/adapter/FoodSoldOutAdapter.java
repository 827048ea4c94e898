/*
 * Shows a list of dishes for the sold-out screen, with a row per dish holding tagged name,
 * spiciness icon, first-unit price, selected-count badge and a sold-out or remaining-quantity
 * label. setData replaces the rows through a DiffUtil update, while setSoldOuts and setFoodDotNum
 * store lookup state shared by all rows and redraw the whole list. onBindViewHolder calls
 * renderData, then renderFoodNum, then renderFoodSal, which either marks the dish as hidden or
 * hands over to renderSoldOut. The food manager, the remaining-quantity threshold and the alias
 * setting are read once in the constructor.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FoodSoldOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "FoodSoldOutAdapter";

    /**
     * 数据
     */
    private final List<FoodModel> mData = new ArrayList<>();
    /**
     * Selected counts keyed by food unit key; while null, renderFoodNum leaves the badge
     * untouched.
     */
    private Map<String, Integer> mFoodNumDot;

    private static final String HOT_TAG_LV_1 = "1";
    private static final String HOT_TAG_LV_2 = "2";
    private static final String HOT_TAG_LV_3 = "3";
    /**
     * Shop threshold: a single-unit dish not marked sold out shows its remaining qty when qty is
     * at or below it, e.g. threshold 5 with qty 3 shows "3", with qty 8 hides the label.
     */
    private BigDecimal           estimatesAccordingNumber;

    /**
     * 选中的item
     */
    private int mPosition = 0;

    /**
     * 列表项的监听事件
     */
    private OnMenuItemClickListener mListener;
    /**
     * Supplies the set of hidden food ids checked first by renderFoodSal.
     */
    private FoodManager             foodManager;

    /**
     * Stays null until setSoldOuts is called; while null no row shows a sold-out label.
     */
    private SoldOutBundleModel soldOuts;

    /**
     * When true, a non-empty alias replaces the dish name in getFinalFoodName.
     */
    private final boolean useFoodAlias;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the inner ViewHolder is ever created, so this check just guards the cast.
        if (holder instanceof ViewHolder) {
            FoodModel model = mData.get(position);
            ViewHolder vh = (ViewHolder) holder;
            renderData(vh, model);
            renderFoodNum(vh, model);
            renderFoodSal(vh, model);
        }
    }

    private void renderFoodSal(ViewHolder vh, FoodModel model) {
        // A hidden dish shows the icon, hides the sold-out label and greys its name; its sold-out
        // data is not looked at.
        if (foodManager.getHideFoodIDs().contains(model.getFoodId())) {
            vh.mNbFoodSal.setVisibility(View.VISIBLE);
            vh.mTvSoldOutRemain.setVisibility(View.GONE);
            vh.mFoodName.setTextColor(Color.parseColor("#787878"));
        } else {
            // Rows are recycled, so the visible branch resets the icon and name colour a hidden
            // dish may have set.
            vh.mNbFoodSal.setVisibility(View.GONE);
            vh.mFoodName.setTextColor(Color.parseColor("#333333"));
            renderSoldOut(vh, model);
        }
    }

    /**
     * 显示菜品选中的count
     */
    private void renderFoodNum(ViewHolder holder, FoodModel model) {
        if (mFoodNumDot == null) return;
        String key = model.getFoodUnitKey();
        // Only counts above zero show the badge; a missing key or zero hides it.
        if (mFoodNumDot.get(key) != null && mFoodNumDot.get(key) > 0) {
            holder.mNbCount.setVisibility(View.VISIBLE);
            holder.mNbCount.setText(String.valueOf(mFoodNumDot.get(key)));
        } else {
            holder.mNbCount.setVisibility(View.GONE);
        }
    }

    private void renderSoldOut(ViewHolder holder, FoodModel model) {
        //服务器没有返回估清的数据，则不显示估清
        if (soldOuts == null) {
            hideSoldOut(holder);
            return;
        }

        // Dishes with several units take this branch; the remaining quantity is never shown for
        // them, only the sold-out caption.
        if (model.getUnits().size() != 1) {
            holder.mTvSoldOutRemain.setVisibility(View.GONE);

            //多规格菜品，需要所有规格菜品都估清才显示估清
            boolean foodSoldOut = true;
            for (FoodUnitModel unit : model.getUnits()) {
                SoldOutModel result = soldOuts.getSoldOut(model, unit);
                //只要该菜品没有估清就可以终止，跳出循环进入显示界面
                if (result == null || !result.isSoldOut()) {
                    foodSoldOut = false;
                    break;
                }
            }

            //如果该菜品规格都估清了，则显示估清
            if (foodSoldOut) {
                holder.mTvSoldOutRemain.setVisibility(View.VISIBLE);
                holder.mTvSoldOutRemain.setText(R.string.caption_common_food_sold_out);
            }
            return;
        }

        // Exactly one unit from here on.
        FoodUnitModel unit = model.getUnits().get(0);
        SoldOutModel result = soldOuts.getSoldOut(model, unit);

        if (result != null) {
            BigDecimal qty = result.getQty();
            //如果后台设置为估清
            if (result.isSoldOut()) {
                holder.mTvSoldOutRemain.setVisibility(View.VISIBLE);
                // With the negative flag, a sold-out dish shows its quantity instead of the
                // sold-out caption.
                if (result.isSoldOutNegative()) {
                    holder.mTvSoldOutRemain.setText(ValueUtil.stripTrailingZeros(qty));
                } else {
                    holder.mTvSoldOutRemain.setText(R.string.caption_common_food_sold_out);
                }
                //如果后台没有设置为估清，但是菜品的数量却小于了设置数值
            } else if (qty != null && qty.compareTo(estimatesAccordingNumber) <= 0) {
                holder.mTvSoldOutRemain.setVisibility(View.VISIBLE);
                holder.mTvSoldOutRemain.setText(ValueUtil.stripTrailingZeros(qty));
                //否则隐藏
            } else {
                hideSoldOut(holder);
            }
            //没有对应的估清数据，则隐藏估清
        } else {
            hideSoldOut(holder);
        }
    }

    private void hideSoldOut(ViewHolder holder) {
        holder.mTvSoldOutRemain.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 设置列表项监听事件
     *
     * @param listener 监听回调
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        // Holders read mListener at click time, so it may be set after rows already exist.
        this.mListener = listener;
    }

    public void setData(List<FoodModel> models) {
        // The diff compares the current contents with the new list and must be computed before
        // mData is cleared, since the callback holds mData itself.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCompareCallback(mData, models));
        mData.clear();
        mData.addAll(models);
        // Updates are dispatched after the list is replaced so rebinding reads the new items.
        diffResult.dispatchUpdatesTo(this);
    }

    public void setSoldOuts(SoldOutBundleModel soldOuts) {
        this.soldOuts = soldOuts;
        // Sold-out data affects every row, so the whole list redraws.
        notifyDataSetChanged();
    }

    private void renderData(ViewHolder holder, FoodModel model) {
        Context context = holder.itemView.getContext();
        holder.mFoodName.setText(getFinalFoodName(context, model));
        setHotTag(holder.mImgHotTag, model.getHotTag());

        // Price and unit come from the first unit only, even for dishes with several units.
        final FoodUnitModel unit = model.getUnits().get(0);
        String priceAndUnit = String.format(context.getString(R.string.caption_price_and_unit), ValueUtil.formatPrice(unit.getPrice()), unit.getUnit());
        holder.mFoodPrice.setText(priceAndUnit);

        // The rating image is always hidden in this list.
        holder.mImgFoodRate.setVisibility(View.GONE);
    }

    public void setFoodDotNum(Map<String, Integer> foodNumDot) {
        mFoodNumDot = foodNumDot;
        // Counts can change for any row, so the whole list redraws.
        notifyDataSetChanged();
    }

    /**
     * 列表项的监听事件接口
     */
    public interface OnMenuItemClickListener {
        /**
         * 列表项的点击事件回调
         */
        void onItemClick(View view, FoodModel model);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_dish_name)
        TextView mFoodName;

        @BindView(R.id.nb_menu_item_count)
        TextView mNbCount;

        @BindView(R.id.iv_menu_item_food_sal)
        ImageView mNbFoodSal;

        @BindView(R.id.tv_item_dish_price)
        TextView mFoodPrice;

        @BindView(R.id.nb_menu_item_tips)
        TextView mTvSoldOutRemain;

        @BindView(R.id.img_item_dish_hot_tag)
        ImageView mImgHotTag;

        @BindView(R.id.img_food_rate)
        ImageView mImgFoodRate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The position is read when clicked; NO_POSITION, returned while the row is being
            // removed or not yet laid out, is ignored.
            view.setOnClickListener((v) -> {
                if (mListener != null) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mListener.onItemClick(v, mData.get(pos));
                }
            });
        }
    }

    /**
     * Prefix captions are added in a fixed order before the name, e.g. zxj "ZJ" on a set dish
     * gives specialty, recommended, set, then the name; the result is parsed as HTML, so markup in
     * captions or names is interpreted.
     */
    private Spanned getFinalFoodName(Context context, FoodModel model) {
        StringBuilder sb = new StringBuilder();
        if (model.getZxj().contains("Z")) {
            sb.append(context.getString(R.string.caption_menu_zxj_specialty));
        }

        if (model.getZxj().contains("X")) {
            sb.append(context.getString(R.string.caption_menu_zxj_new));
        }

        if (model.getZxj().contains("J")) {
            sb.append(context.getString(R.string.caption_menu_zxj_recommended));
        }

        if (model.isTempFood()) {
            sb.append(context.getString(R.string.caption_menu_zxj_temp));
        }

        if (model.isSetFood()) {
            sb.append(context.getString(R.string.caption_menu_zxj_set));
        }

        // The ingredients caption is added when FoodAide.hasNoBatchingFoods returns false.
        if (!FoodAide.hasNoBatchingFoods(model)) {
            sb.append(context.getString(R.string.caption_menu_zxj_ingredients));
        }

        if (useFoodAlias) {
            String foodAliasName = model.getFoodAliasName();
            if (!TextUtils.isEmpty(foodAliasName)) {
                sb.append(foodAliasName);
            } else {
                sb.append(model.getFoodName());
            }
        } else {
            sb.append(model.getFoodName());
        }
        return renderHtml(sb.toString());
    }

    private Spanned renderHtml(String html) {
        // API 24 and above need the flag form; older releases only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    private void setHotTag(ImageView imgHotTag, String hotTag) {
        // Any value other than "1", "2" or "3" clears the image, so a recycled row loses an
        // earlier icon.
        switch (hotTag) {
            case HOT_TAG_LV_1:
                imgHotTag.setImageResource(R.drawable.ic_spicy_1);
                break;
            case HOT_TAG_LV_2:
                imgHotTag.setImageResource(R.drawable.ic_spicy_2);
                break;
            case HOT_TAG_LV_3:
                imgHotTag.setImageResource(R.drawable.ic_spicy_3);
                break;
            default:
                imgHotTag.setImageDrawable(null);
                break;
        }
    }

    public FoodSoldOutAdapter() {
        // These values are read once; later changes to shop parameters reach only a newly created
        // adapter.
        foodManager = App.getMdbService().getFoodManager();
        ShopParamModel shopParamModel = App.getMdbConfig().getShopParam();
        estimatesAccordingNumber = shopParamModel.getTransParamMap().getEstimatesAccordingNumber();
        useFoodAlias = shopParamModel.usingFoodAlias();
    }

    private static final class DiffCompareCallback extends DiffUtil.Callback {

        private final List<FoodModel> oldData;

        private final List<FoodModel> newData;

        private DiffCompareCallback(List<FoodModel> oldData, List<FoodModel> newData) {
            this.oldData = oldData;
            this.newData = newData;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty.
            return oldData == null ? 0 : oldData.size();
        }

        @Override
        public int getNewListSize() {
            return newData == null ? 0 : newData.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            FoodModel oldItem = oldData.get(oldItemPosition);
            FoodModel newItem = newData.get(newItemPosition);
            // Items match by food key; TextUtils.equals treats two null keys as equal.
            return TextUtils.equals(oldItem.getFoodKey(), newItem.getFoodKey());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            FoodModel oldItem = oldData.get(oldItemPosition);
            FoodModel newItem = newData.get(newItemPosition);
            // Contents compare the same key, so DiffUtil never reports a change for a kept item;
            // other field changes appear only when setSoldOuts or setFoodDotNum redraw the list.
            return TextUtils.equals(oldItem.getFoodKey(), newItem.getFoodKey());
        }
    }
}
