/*
 * Lists dishes with their sold-out state. The list holds FoodModel items, and at bind time each
 * one is looked up in the shared SoldOutManager to get its SoldOutModel. That model supplies the
 * name, unit, quantity and flags, while the price comes from the food's first unit. setData
 * replaces the whole list and redraws every row. A row click looks up the sold-out model again and
 * passes both objects to onClickListener, so a food with no sold-out record is not passed on.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

import kotlinx.android.synthetic.main.item_sold_out_dish.view.*

import java.math.BigDecimal

class SoldOutDishAdapter() : RecyclerView.Adapter<SoldOutDishAdapter.ViewHolder>() {

    private val data = mutableListOf<FoodModel>()
    /**
     * Fetched from the app service on first use, which is the first time a row is bound or
     * clicked.
     */
    private val soldOutManager: SoldOutManager by lazy {
        App.getMdbService().soldOutManager
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_sold_out_dish, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        renderData(itemView, position)
    }

    override fun getItemCount(): Int = data.size

    private fun renderData(itemView: View, position: Int) {
        val foodModel = data[position]
        // This is null when the manager has no sold-out record for the food, and the row is then
        // blanked in the else branch.
        val soldOutModel = soldOutManager.getSoldOut(foodModel)
        if (soldOutModel != null) {
            itemView.tv_sold_out_lst_item_name.text = soldOutModel.foodName
            itemView.tv_sold_out_lst_item_unit.text = soldOutModel.unit

            // The text and colour depend on two flags. If the dish is sold out and negatives are
            // allowed, it shows the quantity, in red when below zero (a quantity of -2 shows in
            // red). If it is sold out without negatives, it shows the fixed sold-out label. If it
            // is not sold out, it shows the quantity in the normal colour.
            val numText = if (soldOutModel.isSoldOut) {
                if (soldOutModel.isSoldOutNegative) {
                    if (soldOutModel.qty < BigDecimal.ZERO) {
                        itemView.tv_sold_out_lst_item_num.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.red)
                        )
                    } else {
                        itemView.tv_sold_out_lst_item_num.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.common_text_color)
                        )
                    }
                    ValueUtil.stripTrailingZeros(soldOutModel.qty)
                } else {
                    itemView.tv_sold_out_lst_item_num.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.common_text_color)
                    )
                    "已沽清"
                }
            } else {
                itemView.tv_sold_out_lst_item_num.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.common_text_color)
                )
                ValueUtil.stripTrailingZeros(soldOutModel.qty)
            }

            itemView.tv_sold_out_lst_item_num.text = numText
            // The price is taken from the food's first unit, not from the sold-out record.
            itemView.img_sold_out_lst_item_price.text = ValueUtil.formatPrice(
                foodModel.units.get(0).price
            )
            // The state marker depends only on the negative flag, whatever isSoldOut is.
            itemView.img_sold_out_lst_item_state.visibility = when {
                soldOutModel.isSoldOutNegative -> View.VISIBLE
                else -> View.GONE
            }
        } else {
            // Clears every field so that a recycled view does not keep another food's text.
            itemView.tv_sold_out_lst_item_name.text = ""
            itemView.tv_sold_out_lst_item_unit.text = ""
            itemView.tv_sold_out_lst_item_num.text = ""
            itemView.img_sold_out_lst_item_price.text = ""
            itemView.img_sold_out_lst_item_state.visibility = View.GONE
        }
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list only
     * appear after another setData call. Every row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<FoodModel>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    var onClickListener: ((FoodModel, SoldOutModel) -> Unit)? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // Ignores clicks while the holder has no position, so data is never indexed with
                // NO_POSITION.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val foodModel = data[adapterPosition]
                soldOutManager.getSoldOut(foodModel)?.let { soldOutModel ->
                    onClickListener?.invoke(foodModel, soldOutModel)
                }
            }
        }
    }

}
