/*
 * Shows MenuBean names in a RecyclerView and reports taps by position. Each holder sets its click
 * listener once when created and reads onClickItem only at tap time, so the callback may be
 * assigned after the adapter is built.
 */
package com.pelvatix.md_log.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.md_log.R

class MdLogMenuAdapter : RecyclerView.Adapter<MdLogMenuAdapter.ViewHolder>() {

    /**
     * Assigning a new list sends no change notice, so set it before the adapter is attached.
     */
    var menus: MutableList<MenuBean> = mutableListOf()

    var onClickItem: ((pos: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.md_log_item_menu, parent, false)
        )
    }

    override fun getItemCount(): Int = menus.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_menu_name).text = menus[position].name
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // layoutPosition is the row as laid out now, which matches the index into menus.
            itemView.findViewById<RelativeLayout>(R.id.md_log_rly_menu_item)
                .setOnClickListener { onClickItem?.invoke(layoutPosition) }
        }
    }

}
