/*
 * A RecyclerView adapter that shows a list of table-name strings as checkable rows and tracks
 * which rows are checked in a map keyed by row position. setData replaces the list and starts
 * every position as unchecked. renderData reads the map to set each row's CheckBox and show or
 * hide its check icon. A row click flips that position's entry from the CheckBox's current state,
 * redraws every row and passes the clicked name to the listener. getSelected turns the map back
 * into names.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.diancaibao.v2.R
import java.util.ArrayList

@SuppressLint("SimpleDateFormat")
class ReserveTableLstAdapter :
    RecyclerView.Adapter<ReserveTableLstAdapter.ViewHolder>() {

    /**
     * Called after every row click with that row's name, whether the click checked or unchecked
     * it.
     */
    var onItemSelectedListener: ((data: String) -> Unit)? = null

    /**
     * Maps positions in mData to their checked state; it matches mData only because setData clears
     * it and fills it again for the new list.
     */
    private val mSelectedCache: MutableMap<Int, Boolean> = mutableMapOf()

    /**
     * 渲染数据
     */
    private var mData: List<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reserve_arrive_seat, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        renderData(holder, position)
    }

    override fun getItemCount(): Int = mData.size

    fun getSelected(): List<String> {
        // An empty map means setData was never called or got an empty list; in both cases mData
        // itself is returned.
        if (!mSelectedCache.isEmpty()) {
            val selectedTableNames = ArrayList<String>()
            // With data ["A","B"] and B clicked, the map is {0:false, 1:true} and the result is
            // ["B"]; with nothing checked the result is an empty list.
            mSelectedCache.forEach { (k, v) ->
                if (v) selectedTableNames.add(mData[k])
            }
            return selectedTableNames
        }
        return mData
    }

    fun setData(data: List<String>) {
        this.mData = data
        resetCheckState()
        // forEachIndexed never yields -1, so every position starts as false; three names give
        // {0:false, 1:false, 2:false}.
        data.forEachIndexed { index, _ -> mSelectedCache[index] = index == -1 }
        notifyDataSetChanged()
    }

    private fun resetCheckState() {
        mSelectedCache.clear()
    }

    private fun renderData(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<CheckBox>(R.id.item_reserve_arrive_seat_name).text =
            this.mData[position]

        //根据缓存渲染
        val selected = mSelectedCache[position]
        // A position missing from the map leaves the CheckBox and icon as the recycled view last
        // had them.
        if (selected != null) {
            holder.itemView.findViewById<CheckBox>(R.id.item_reserve_arrive_seat_name).isChecked =
                selected
            holder.itemView.findViewById<ImageView>(R.id.img_item_reserve_arrive_seat_check).visibility =
                if (selected) View.VISIBLE else View.GONE
        }
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // Toggle the cached selection state of the clicked item
                val adapterPosition = adapterPosition
                // The holder may already be detached or pending a rebind, so a click with no
                // position is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The toggle is read from the CheckBox rather than the map, so it depends on
                // renderData having synced the box.
                val currentSelect =
                    itemView.findViewById<CheckBox>(R.id.item_reserve_arrive_seat_name).isChecked
                mSelectedCache[adapterPosition] = !currentSelect

                // A full redraw makes renderData apply the new map state to both the CheckBox and
                // the check icon.
                notifyDataSetChanged()
                onItemSelectedListener?.let { it(this@ReserveTableLstAdapter.mData[adapterPosition]) }
            }
        }
    }
}
