/*
 * Shows a list of category names in which one row is selected, and the rows next to it get their
 * own backgrounds. setData wraps each name in a CategoryItemStatusModel and stores that object in
 * both data and categoryWrapperData, keyed by index. It then reapplies the remembered selection.
 * updatePosition moves the selection and redraws every row. Because both collections hold the same
 * model objects, state written through the map is what renderData reads. A row click only reports
 * the position and name, so the caller must call updatePosition for the highlight to move.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.diancaibao.v2.R
import kotlinx.android.synthetic.main.item_sold_out_category.view.*

class SoldOutSettingCategoryAdapter : RecyclerView.Adapter<SoldOutSettingCategoryAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // RecyclerView.NO_POSITION (-1) never reports a click.
                if (adapterPosition >= 0) {
                    // The name is read from data when the click happens, so the listener gets the
                    // row's current title.
                    onItemClickListener?.invoke(adapterPosition, data[adapterPosition].categoryName)
                }
            }
        }
    }

    val data: MutableList<CategoryItemStatusModel> = mutableListOf()

    // The selection is kept across setData, so a reload reapplies it; it starts at the first row.
    private var mSelectedPosition = 0

    // Lets modifyItemStatus reach the rows at position - 1 and position + 1 without bounds checks,
    // because a missing key just gives null.
    private val categoryWrapperData = LinkedHashMap<Int, CategoryItemStatusModel>()
    var onItemClickListener: ((position: Int, itemTitle: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sold_out_category, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        renderData(holder, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private fun renderData(holder: ViewHolder, position: Int) {
        val itemData = data[position]
        holder.itemView.rb_item_sold_out_category_name.text = itemData.categoryName
        holder.itemView.rb_item_sold_out_category_name.isChecked = itemData.checkStatus
        // Only the rows directly above and below the selection get a background rounded on one
        // corner; the selected row and all other rows use the selector drawable.
        holder.itemView.rb_item_sold_out_category_name.setBackgroundResource(
                when (itemData.bgStatus) {
                    CategoryItemStatusModel.BG_STATUS_UNCHECK_DOWN -> R.drawable.layer_bg_menu_radio_unselected_right_bottom_radius
                    CategoryItemStatusModel.BG_STATUS_UNCHECK_UP -> R.drawable.layer_bg_menu_radio_unselected_right_top_radius
                    else -> R.drawable.selector_bg_menu_radio
                })
        // The checkmark shows only on the row whose checkStatus is true.
        holder.itemView.img_item_sold_out_category_check.visibility = if (itemData.checkStatus) View.VISIBLE else View.GONE
    }

    fun updatePosition(position: Int) {
        mSelectedPosition = position
        // Uses the default reset, so the old selection and its neighbours go back to plain
        // unchecked before the new ones are marked.
        modifyItemStatus(position)
        notifyDataSetChanged()
    }

    // 设置两边边界的背景状态
    private fun modifyItemStatus(position: Int, reset: Boolean = true) {
        // With nothing loaded, no row is marked, but updatePosition has already saved the position
        // for the next setData.
        if (categoryWrapperData.isEmpty()) return
        if (reset) {
            resetCheckStatus()
        }
        // For position 2 of 5 rows, row 1 becomes UNCHECK_DOWN, row 2 CHECK and row 3 UNCHECK_UP,
        // while rows 0 and 4 stay UNCHECK; for position 0, key -1 is absent, so only row 1
        // changes.
        val upPosition = position - 1
        val downPosition = position + 1
        categoryWrapperData[position]?.apply {
            checkStatus = true
            bgStatus = CategoryItemStatusModel.BG_STATUS_CHECK
        }
        categoryWrapperData[upPosition]?.apply {
            checkStatus = false
            bgStatus = CategoryItemStatusModel.BG_STATUS_UNCHECK_DOWN
        }
        categoryWrapperData[downPosition]?.apply {
            checkStatus = false
            bgStatus = CategoryItemStatusModel.BG_STATUS_UNCHECK_UP
        }
    }

    private fun resetCheckStatus() {
        categoryWrapperData.values.forEach {
            it.checkStatus = false
            it.bgStatus = CategoryItemStatusModel.BG_STATUS_UNCHECK
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataSource: List<String>) {
        data.clear()
        dataSource.forEachIndexed { index, item ->
            val wrapperData = CategoryItemStatusModel(false, CategoryItemStatusModel.BG_STATUS_UNCHECK, item)
            data.add(wrapperData)
            categoryWrapperData[index] = wrapperData
        }

        // Reset is skipped because every model was just created unchecked.
        modifyItemStatus(mSelectedPosition, false)
        notifyDataSetChanged()
    }

    // Holds each row's view state: checkStatus drives the radio button and the checkmark, and
    // bgStatus picks the background from one of the four BG_STATUS_ values.
    data class CategoryItemStatusModel(
            /**
             * 选中状态
             */
            var checkStatus: Boolean = false,
            /**
             * 未选中背景状态，时需要程序根据当前item选中item的位置去计算背景样式以便区分这个item的位置属于第一或者是最后一个或者是中间的item
             */
            var bgStatus: Int = BG_STATUS_CHECK,
            var categoryName: String) {
        companion object {
            const val BG_STATUS_CHECK = 0
            const val BG_STATUS_UNCHECK = 1

            /**
             * 当前item的下一个item是选中状态，则当前item在最底部
             */
            const val BG_STATUS_UNCHECK_DOWN = 2

            /**
             * 当前item的上一个item是选中状态，则当前item在最顶部
             */
            const val BG_STATUS_UNCHECK_UP = 3
        }
    }
}
