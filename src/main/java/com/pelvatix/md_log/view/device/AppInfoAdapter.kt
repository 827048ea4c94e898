/*
 * Shows InfoModel rows in a RecyclerView, drawing rows of type "title" as section headers and
 * every other row as a label and value pair. getItemViewType picks the view type from the row,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it according to the
 * holder class.
 */
package com.pelvatix.md_log.view.device

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.md_log.R

class AppInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_TITLE = 1
    }

    /**
     * Only assigning a new list redraws the rows; adding to or removing from the current list in
     * place does not tell the RecyclerView.
     */
    var list: MutableList<InfoModel> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // Only the exact string "title" maps to TYPE_TITLE; any other type, including the default
        // "label", becomes an item row.
        return when (list[position].type) {
            "title" -> TYPE_TITLE
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TITLE) {
            val view =
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_sys_title, parent, false)
            TitleViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_sys_info, parent, false)
            LabelViewHolder(view)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * The holder class comes from the view type chosen in onCreateViewHolder, so a title row shows
     * only its name.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = list[position].name
        }
        if (holder is LabelViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.label).text = list[position].name
            holder.itemView.findViewById<TextView>(R.id.text).text = list[position].value
        }
    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
