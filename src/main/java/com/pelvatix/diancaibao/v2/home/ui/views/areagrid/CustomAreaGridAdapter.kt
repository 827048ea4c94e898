/*
 * Shows a list of dishes as RecyclerView grid cells. Each cell has a badge-prefixed name, a
 * price-and-unit line, and a sold-out cover or remaining-quantity tip. Callers fill the list
 * through setData and may change the sold-out mode or sold-out bundle at any time; each of these
 * setters triggers a full notifyDataSetChanged. Binding calls renderData and then renderSoldOut.
 * Both read the shared mode and bundle fields. A click on a cell passes its current adapter
 * position and dish to onItemClickListener.
 */
package com.pelvatix.diancaibao.v2.home.ui.views.areagrid

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil
import com.pelvatix.diancaibao.v2.misc.DpiUtil
import com.pelvatix.diancaibao.v2.misc.SpanHelper
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

/**
 * 区域菜品列表展示
 */

class CustomAreaGridAdapter: RecyclerView.Adapter<CustomAreaGridAdapter.ViewHolder>() {

    private val LOG_TAG = CustomAreaGridAdapter::class.java.simpleName

    /**
     * Receives the clicked position and the dish at that position; while null, clicks do nothing.
     */
    var onItemClickListener: ((Int, FoodModel)->Unit)? = null
    /**
     * Backing list for the rows. Items added or removed here directly are not reported to the
     * RecyclerView, so use setData to refresh the display.
     */
    val data:MutableList<FoodModel> = mutableListOf()

    //是否售罄的一些配置数据
    private var mSoldOut: SoldOutBundleModel? = null
    //售罄的计算方式: dish 或 tasteMake
    private var mSoldOutType = "dish"

    /**
     * Lazy, so the language index is read from config on first use and then kept for the lifetime
     * of this adapter.
     */
    private val mLangIndex by lazy{ App.getMdbConfig().langeIndex }
    /**
     * Threshold for the remaining-quantity tip, read once. For example, with a threshold of 5, a
     * quantity of 3 shows the tip "3" and a quantity of 8 hides it.
     */
    private val estimatesAccordingNumber by lazy { App.getMdbConfig().shopParam.transParamMap.estimatesAccordingNumber }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_custom_area,parent,false)
        return ViewHolder(v)
    }

    /**
     * The two render steps set separate views: name, price, taste label and background in one, and
     * tip and cover in the other. Their order therefore does not change the result.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        renderData(holder,position)
        renderSoldOut(holder, position)
    }

    private fun renderData(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val foodModel = data[position]

        // Only the first unit is priced here, so every dish must have at least one unit; an empty
        // unit list throws.
        val foodUnitModel = foodModel.units[0]

        holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_food_name).text = getFinalFoodName(
            context, foodModel
        )
        // Only the exact value "tasteMake" takes this branch; any other value renders as the dish
        // mode below.
        if(TextUtils.equals(mSoldOutType, "tasteMake")){
            if(FoodAide.hasTasteOrRequired(foodModel)){
                holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_food_price).text = context.getString(R.string.caption_price_and_unit).format(
                    ValueUtil.formatPrice(foodUnitModel.price),
                    foodUnitModel.getUnit(mLangIndex))
                holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_food_price).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_food_no_taste_make).visibility = View.GONE
                holder.itemView.findViewById<RelativeLayout>(R.id.rl_custom_area_root).setBackgroundColor(
                    Color.parseColor("#F4F5FB")
                )
            }else{
                // INVISIBLE rather than GONE keeps the price's layout space, so the cell does not
                // reflow when the price is hidden.
                holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_food_price).visibility = View.INVISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_food_no_taste_make).visibility = View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.rl_custom_area_root).setBackgroundColor(
                    Color.parseColor("#F5F5F5")
                )
            }
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_food_price).text = context.getString(R.string.caption_price_and_unit).format(
                ValueUtil.formatPrice(foodUnitModel.price),
                foodUnitModel.getUnit(mLangIndex))
            holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_food_price).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_food_no_taste_make).visibility = View.GONE
            holder.itemView.findViewById<RelativeLayout>(R.id.rl_custom_area_root).setBackgroundColor(
                Color.parseColor("#F4F5FB")
            )
        }

    }

    /**
     * If no sold-out bundle has been set, this method changes nothing, and the tip and cover keep
     * whatever visibility they already had.
     */
    private fun renderSoldOut(holder: ViewHolder, position: Int) {

        val foodModel = data[position]
        if(null != mSoldOut){
            val soldOutModel = mSoldOut?.getSoldOut(foodModel)
            if(null == soldOutModel){
                hiddenSoldOut(holder)
            }else{
                val qty = soldOutModel.qty
                // The value of the if expression below becomes the tip text. A negative sold-out
                // shows the quantity as a tip with no cover. Otherwise the cover is shown and the
                // tip, set to the sold-out caption, is hidden.
                if(soldOutModel.isSoldOut){
                    holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_setting_item_tips).text = if(soldOutModel.isSoldOutNegative){
                        holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_setting_item_tips).visibility = View.VISIBLE
                        holder.itemView.findViewById<RelativeLayout>(R.id.rl_item_custom_area_cover).visibility = View.GONE
                        ValueUtil.stripTrailingZeros(qty)
                    }else{
                        holder.itemView.findViewById<RelativeLayout>(R.id.rl_item_custom_area_cover).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_setting_item_tips).visibility = View.GONE
                        holder.itemView.context.getString(R.string.caption_common_food_sold_out)
                    }
                }else{
                    // For dishes that are not sold out, the tip appears only when a quantity
                    // exists and is at or below the threshold. With a threshold of 5, a quantity
                    // of exactly 5 still shows "5".
                    if(null != qty && qty <= estimatesAccordingNumber){
                        holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_setting_item_tips).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_setting_item_tips).text = ValueUtil.stripTrailingZeros(qty)
                    }else{
                        hiddenSoldOut(holder)
                    }
                }
            }
        }
    }

    /**
     * Hides both sold-out markers; used when the bundle has no entry for the dish or its stock is
     * above the threshold.
     */
    private fun hiddenSoldOut(holder: ViewHolder){
        holder.itemView.findViewById<TextView>(R.id.tv_item_custom_area_setting_item_tips).visibility = View.GONE
        holder.itemView.findViewById<RelativeLayout>(R.id.rl_item_custom_area_cover).visibility = View.GONE
    }

    /**
     * Changing the mode can change every row's price and background, so all rows are rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSoldOutType(soldOutType:String){
        mSoldOutType = soldOutType
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSoldOut(soldOut: SoldOutBundleModel){
        mSoldOut = soldOut
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setData(foodLst:List<FoodModel>){
        data.clear()
        data.addAll(foodLst)
        notifyDataSetChanged()
    }

    inner class ViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView){

        init {
            itemView.setOnClickListener {
                // The position is read when the click happens rather than when the view is bound,
                // so it matches the current contents of data.
                onItemClickListener?.invoke(adapterPosition, data[adapterPosition])
            }
        }

    }

    /**
     * Builds the name from up to four badges in a fixed order, 临, 套, 配, 时, each followed by a
     * plain space, and then the localized name. For example, a temporary dish that also matches
     * isCurrentPriceFood renders as "临 时 " followed by its name. 配 is added when
     * hasNoBatchingFoods is false. Each badge uses its own background and text colours, size 13,
     * and a 2dp corner radius converted to pixels.
     */
    private fun getFinalFoodName(context:Context, foodModel: FoodModel):Spanned{
        val cornerRadius = DpiUtil.dip2px(context, 2f)

        val spanHelper = SpanHelper.start()
        if (FoodAide.isTempFood(foodModel)) {
            spanHelper.next("临")
                .setTextBackground(
                    ContextCompat.getColor(
                        context,
                        R.color.color_l_bg
                    ),
                    ContextCompat.getColor(
                        context,
                        R.color.color_l
                    ),
                    cornerRadius
                )
                .setTextSize(13)
                .next(" ").append()
        }
        if (FoodAide.isSetFood(foodModel)) {
            spanHelper.next("套")
                .setTextBackground(
                    ContextCompat.getColor(
                        context,
                        R.color.color_t_bg
                    ),
                    ContextCompat.getColor(
                        context,
                        R.color.color_t
                    ),
                    cornerRadius
                )
                .setTextSize(13)
                .next(" ").append()
        }
        if (!FoodAide.hasNoBatchingFoods(foodModel)) {
            spanHelper.next("配")
                .setTextBackground(
                    ContextCompat.getColor(
                        context,
                        R.color.color_p_bg
                    ),
                    ContextCompat.getColor(
                        context,
                        R.color.color_p
                    ),
                    cornerRadius
                )
                .setTextSize(13)
                .next(" ").append()
        }
        if (FoodAide.isCurrentPriceFood(foodModel)) {
            spanHelper.next("时")
                .setTextBackground(
                    ContextCompat.getColor(
                        context,
                        R.color.color_s_bg
                    ),
                    ContextCompat.getColor(
                        context,
                        R.color.color_s
                    ),
                    cornerRadius
                )
                .setTextSize(13)
                .next(" ").append()
        }
        spanHelper.next(foodModel.getFoodName(mLangIndex)).append()
        return spanHelper.get()
    }
}
