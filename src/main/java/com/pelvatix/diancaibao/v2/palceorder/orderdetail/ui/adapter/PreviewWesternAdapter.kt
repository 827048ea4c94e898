/*
 * Shows a read-only preview of ordered food as one flat list, where String entries become category
 * headers and every other entry is drawn as a food row. getItemViewType picks the layout from the
 * entry's runtime type, and onCreateViewHolder inflates the matching holder. renderData then tells
 * the two apart by holder class before casting the entry. setData swaps in a new list and redraws
 * every row.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil
import com.pelvatix.diancaibao.v2.misc.SpanHelper
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

import kotlinx.android.synthetic.main.item_preview_food_category.view.*
import kotlinx.android.synthetic.main.item_preview_food_content.view.*

class PreviewWesternAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val item_type_category = 0
        private const val item_type_content = 1
    }

    // Mixed list in display order, holding a String for each header and a FoodModel for each food
    // row.
    private val data = mutableListOf<Any>()

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        // Only the runtime type decides the row kind, so a header must be a String and a food row
        // must not be.
        if (data[position] is String) {
            return item_type_category
        }

        return item_type_content
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        if (viewType == item_type_category) {
            holder = CategoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_preview_food_category, parent, false)
            )
        } else {
            holder = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_preview_food_content, parent, false)
            )
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        renderData(holder, position)
    }

    @SuppressLint("SetTextI18n")
    private fun renderData(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is CategoryViewHolder) {
            val categoryName = item as String
            holder.itemView.tv_preview_food_category.text = categoryName
        } else if (holder is ViewHolder) {
            val context = holder.itemView.context
            // Every non-String entry is cast to FoodModel, so an entry of any other type throws
            // ClassCastException here.
            val foodData = item as FoodModel

            // The food name is followed by "/" and the unit; the unit part uses a lighter color
            // and size 12 so it reads as secondary text.
            holder.itemView.tv_preview_food_name.text = SpanHelper.start().next(foodData.foodName)
                .setTextColor(ContextCompat.getColor(context, R.color.common_text_color))
                .next("/${foodData.foodUnitModel.unit}")
                .setTextColor(ContextCompat.getColor(context, R.color.common_text_color_light))
                .setTextSize(12)
                .get()

            // Set foods hide the seat number, and all other dishes show it.
            holder.itemView.tv_intend_order_food_seat_no_preview.visibility =
                if (foodData.isSetFood) View.GONE else View.VISIBLE
            holder.itemView.tv_intend_order_food_seat_no_preview.text =
                "${foodData.seatNo}号"
            // The confirmed count is shown after "x ", passed through ValueUtil to strip trailing
            // zeros.
            holder.itemView.tv_intend_order_food_count_preview.text =
                "x " + ValueUtil.stripTrailingZerosForNum(foodData.confirmCount)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Any>) {
        // Clearing and then copying means later changes to the caller's list do not reach the
        // adapter until setData is called again.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    // The holders carry no fields, so rows reach their views through the synthetic properties on
    // itemView.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
