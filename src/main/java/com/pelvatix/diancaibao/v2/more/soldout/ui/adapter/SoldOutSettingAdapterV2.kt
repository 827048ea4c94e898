/*
 * Shows one grid per food category, each filled with that category's foods from dataSource. The
 * category names are the adapter's rows. The current sold-out type and sold-out bundle are passed
 * to every grid at bind time, and changing either one redraws all rows. Clicks inside any grid
 * reach onClickListener with only the food.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.home.ui.views.areagrid.CustomAreaGridView
import com.pelvatix.diancaibao.v2.more.soldout.misc.SoldConst
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

import kotlinx.android.synthetic.main.item_area_sold_out_menu.view.*

class SoldOutSettingAdapterV2(
    var dataSource: FoodBundleModel
) : RecyclerView.Adapter<SoldOutSettingAdapterV2.ViewHolder>() {

    // Starts as the dish type and is given to every grid when it is bound.
    private var mSoldOutType: String = SoldConst.soldOutTypeDish

    private val data = mutableListOf<String>()

    // The rows start from the categories of the bundle passed to the constructor.
    init {
        data.addAll(dataSource.categories)
    }

    // Null until setSoldOut is called. Until then, grids are bound without sold-out data.
    private var mSoldOut: SoldOutBundleModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_area_sold_out_menu, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        renderData(holder, position)
    }

    private fun renderData(holder: ViewHolder, position: Int) {
        val tableGroup = data[position]
        val itemView = holder.itemView
        (itemView.cag_sold_out_area_item as CustomAreaGridView).apply {
            // The category name is both the grid's group and the key used to fetch its foods from
            // dataSource.
            setGroup(tableGroup)
            val tables = dataSource.getFoods(tableGroup)
            setData(tables)
            setSoldOutType(mSoldOutType)
            mSoldOut?.let {
                setSoldOut(it)
            }
            // The listener is set again on each bind, so a recycled grid forwards to this adapter.
            // The grid's first argument is dropped.
            mOnClickListener = { _, model ->
                onClickListener?.invoke(model)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataSource: FoodBundleModel) {
        this.data.clear()
        this.data.addAll(dataSource.categories)
        this.dataSource = dataSource
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSoldOutType(soldOutType: String) {
        this.mSoldOutType = soldOutType
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSoldOut(soldOut: SoldOutBundleModel) {
        this.mSoldOut = soldOut
        notifyDataSetChanged()
    }

    var onClickListener: ((foodModel: FoodModel) -> Unit)? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
