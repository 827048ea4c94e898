/*
 * Shows up to eight category strings as a single-choice list of checkable rows. The row whose
 * position equals defaultPosition is drawn checked. A tap moves defaultPosition to the tapped row,
 * passes that row's string to onItemClickListener and redraws every row. setData replaces the
 * whole list.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.diancaibao.v2.R
import kotlinx.android.synthetic.main.item_western_print.view.*

class WesternCategoryAdapter: RecyclerView.Adapter<WesternCategoryAdapter.ViewHolder>() {
    internal val westernCategory = mutableListOf<String>()

    // Index of the checked row. It starts at 0, so the first category is checked. setData does not
    // reset it, so after a shorter list is loaded it can point past the end and then no row is
    // checked.
    var defaultPosition = 0;

    var onItemClickListener: ((String) -> Unit)? = null

    // At most 8 categories are shown
    override fun getItemCount(): Int = if (westernCategory.size <= 8) westernCategory.size else 8

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_western_print, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        renderData(holder, position)
    }

    private fun renderData(holder: ViewHolder, position: Int) {
        holder.itemView.cb_western_print_category.text = westernCategory[position]
        // Every bind recomputes the checked state, so at most one visible row is checked.
        holder.itemView.cb_western_print_category.isChecked = defaultPosition == position

    }




    @SuppressLint("NotifyDataSetChanged")
    fun setData(data:MutableList<String>){
        westernCategory.clear()
        westernCategory.addAll(data)
        notifyDataSetChanged()

    }


    @SuppressLint("NotifyDataSetChanged")
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Ignores clicks while the holder has no adapter position, which would
                    // otherwise index westernCategory with -1.
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    defaultPosition = adapterPosition
                    onItemClickListener?.invoke(westernCategory[adapterPosition])
                    // A full refresh is needed so the previously checked row is rebound and
                    // unchecks.
                    notifyDataSetChanged()
                }
            })
        }
    }
}
