/*
 * Shows a list of linked tables in which each row toggles a selection flag stored on its own
 * UnionTablesModel, not in the adapter. setData installs a new list, clears every model's flag and
 * fills the index cache with false. A row click flips the tapped model's flag, redraws all rows
 * and passes the currently selected models to onItemSelectedListener. Rows draw their checked
 * state and check mark only from that flag.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.UnionTablesModel

import kotlinx.android.synthetic.main.item_linked_table_info.view.*

@SuppressLint("SimpleDateFormat")
class LinkedTableInfoAdapter : RecyclerView.Adapter<LinkedTableInfoAdapter.ViewHolder>() {

    // Receives the result of getSelected() after every row click; setData does not call it.
    var onItemSelectedListener: ((List<UnionTablesModel>) -> Unit)? = null
    private var mData: List<UnionTablesModel> = ArrayList()
    // Keyed by row index; setData fills it with false for each index of the new list.
    private val mSelectedCache = mutableMapOf<Int, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_linked_table_info, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        renderData(holder, position)
    }

    override fun getItemCount(): Int = mData.size

    fun getSelected(): List<UnionTablesModel> {
        return mData.filter { it.select }
    }

    fun getSelectedState(): Map<Int, Boolean> = mSelectedCache

    fun setData(data: List<UnionTablesModel>) {
        mData = data
        resetCheckState()
        for (i in data.indices) {
            mSelectedCache[i] = i == -1
        }
        notifyDataSetChanged()
    }

    // Runs against the list just assigned, so models that arrive already selected start out
    // cleared.
    private fun resetCheckState() {
        mData.map { it.select = false }
    }

    private fun renderData(holder: ViewHolder, position: Int) {
        val data = mData[position]
        val select = data.select
        holder.itemView.item_linked_table_info_name.text = data.tableName
        holder.itemView.item_linked_table_info_name.isChecked = select
        holder.itemView.item_linked_table_info_state_check.visibility = if (select) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                val dataPosition = adapterPosition
                // Adapter position is NO_POSITION while the holder is detached or waiting for
                // layout, and indexing mData with it would throw.
                if (dataPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The checked state was set from the model's flag in renderData, so negating it
                // toggles that flag.
                val checked = itemView.item_linked_table_info_name.isChecked
                mData[dataPosition].select = !checked
                // A whole-list refresh rebinds the tapped row, so its check mark follows the new
                // flag before the listener runs.
                notifyDataSetChanged()
                onItemSelectedListener?.invoke(getSelected())
            }
        }
    }
}
