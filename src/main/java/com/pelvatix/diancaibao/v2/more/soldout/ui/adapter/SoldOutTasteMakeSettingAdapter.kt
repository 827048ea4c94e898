/*
 * Shows order notes in a grid where rows with no note name act as full-width group headers and the
 * other rows are checkable note cells. Each note cell is styled as sold out or normal, based on a
 * lookup by note name in the sold-out taste manager. Checked flags are kept apart from the views,
 * in a SparseArray keyed by row position. setData resets every flag to false before diffing in the
 * new list, and getSelected later reads those flags back against the same list.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.adapter

import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeModel

class SoldOutTasteMakeSettingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val LOG_TAG = SoldOutTasteMakeSettingAdapter::class.java.simpleName

    /**
     * Resolved lazily, on the first bind of a note row, rather than when the adapter is built.
     */
    private val mTasteMakeManager by lazy {
        App.getMdbService().soldOutForTasteMakeManager
    }

    /**
     * Headers and notes share this one list in display order, and getItemViewType tells them apart
     * by notesName.
     */
    private val data: MutableList<OrderNoteModel> = mutableListOf()

    var onClickListener: ((tasteMake: TasteMakeModel) -> Unit)? = null

    /**
     * Every position gets false in setData, so the Boolean reads in renderData and getSelected
     * always find a value; header rows have no checkbox and stay false.
     */
    internal val mCheckState = SparseArray<Boolean>()

    companion object {

        // Returned by getItemViewType and checked in onCreateViewHolder and the span lookup to
        // choose layout and width.
        const val itemViewTypeGroup = 0
        const val itemViewTypeChild = 1

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewTypeGroup) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sold_out_taste_make_setting_group, parent, false)
            GroupViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sold_out_taste_make_setting, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupViewHolder -> {
                renderGroupData(holder, position)
            }
            is ViewHolder -> {
                renderData(holder, position)
                renderSoldData(holder, position)
            }
        }
    }

    private fun renderGroupData(holder: GroupViewHolder, position: Int) {
        val data = this.data[position]
        holder.itemView.findViewById<TextView>(R.id.tv_sold_out_taste_make_item_group_name).text = data.groupName
    }

    private fun renderData(holder: ViewHolder, position: Int) {
        val data = this.data[position]
        holder.itemView.findViewById<CheckBox>(R.id.cb_sold_out_taste_make_item_name).text = data.notesName
        // The tick is taken from mCheckState rather than left on the view, so a recycled holder
        // does not carry another row's check.
        holder.itemView.findViewById<CheckBox>(R.id.cb_sold_out_taste_make_item_name).isChecked = mCheckState.get(position)
    }

    private fun renderSoldData(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context

        val data = this.data[position]

        // A non-null result means this note name is currently sold out.
        val soldOutTasteMake = mTasteMakeManager.getTasteMakeSoldOut(data.notesName)

        // Both branches set the tag, background and text colour, so a recycled cell never keeps
        // the other state's look.
        if (null != soldOutTasteMake) {
            holder.itemView.findViewById<ImageView>(R.id.img_sold_out_taste_make_item_tag).visibility = View.VISIBLE
            holder.itemView.findViewById<CheckBox>(R.id.cb_sold_out_taste_make_item_name).background = ContextCompat.getDrawable(context, R.drawable.selector_cb_bg_taste_make_disable)

            val textColor = context.resources.getColorStateList(R.color.selector_text_tab_title_square_disable)

            holder.itemView.findViewById<CheckBox>(R.id.cb_sold_out_taste_make_item_name).setTextColor(textColor)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.img_sold_out_taste_make_item_tag).visibility = View.GONE
            holder.itemView.findViewById<CheckBox>(R.id.cb_sold_out_taste_make_item_name).background = ContextCompat.getDrawable(context, R.drawable.selector_cb_bg_taste_make_normal)

            val textColor = context.resources.getColorStateList(R.color.selector_text_tab_title_square_normal)

            holder.itemView.findViewById<CheckBox>(R.id.cb_sold_out_taste_make_item_name).setTextColor(textColor)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val layoutManager = recyclerView.layoutManager

        if (layoutManager is GridLayoutManager) {
            // Group headers take the full row width
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                // With spanCount 4, a header returns 4 and fills its own row, while each note
                // returns 1, so four notes sit side by side.
                override fun getSpanSize(position: Int): Int {

                    return if (getItemViewType(position) == itemViewTypeGroup) {
                        layoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
        }
    }

    // Rows without a note name are group headers
    override fun getItemViewType(position: Int): Int {
        return if (TextUtils.isEmpty(data[position].notesName)) itemViewTypeGroup else itemViewTypeChild
    }

    fun setData(data: List<OrderNoteModel>) {
        // Flags are tied to positions, so they are cleared and rebuilt for the new size before the
        // list changes; every row starts unchecked.
        mCheckState.clear()
        for (i in 0 until data.size) {
            mCheckState.put(i, false)
        }
        // The diff must be computed while this.data still holds the old rows; dispatching after
        // the swap makes the notified changes match the new list.
        val diffResult = DiffUtil.calculateDiff(DiffCompare(this.data, data))
        this.data.clear()
        this.data.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getSelected(): List<OrderNoteModel> {
        val selectedList = mutableListOf<OrderNoteModel>()
        // Keys run from 0 up to the list size with no gaps, so looping over size() visits each row
        // once; an index here is also its key.
        for (index in 0 until mCheckState.size()) {
            if (mCheckState.get(index)) {
                selectedList.add(data[index])
            }
        }
        return selectedList
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<CheckBox>(R.id.cb_sold_out_taste_make_item_name).setOnClickListener {
                // The click result is stored before notifyItemChanged, and the rebind then
                // reapplies both the tick and the sold-out style from state.
                mCheckState.put(adapterPosition, (it as CheckBox).isChecked)
                notifyItemChanged(adapterPosition)
            }
        }
    }

    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class DiffCompare(
            private var oldData: List<OrderNoteModel>,
            private var newData: List<OrderNoteModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = if (oldData.isEmpty()) 0 else oldData.size

        override fun getNewListSize(): Int = if (newData.isEmpty()) 0 else newData.size

        /**
         * Rows count as the same item when their note names are equal.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return TextUtils.equals(oldData[oldItemPosition].notesName, newData[newItemPosition].notesName)
        }

        /**
         * Contents count as unchanged only when the models' toString texts match, so any field
         * shown there triggers a rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = TextUtils.equals(oldData[oldItemPosition].toString(), newData[newItemPosition].toString())

    }


}
