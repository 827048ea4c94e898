/*
 * Displays strings, one per item_sys_content row, in its tv_title view. Any assignment to list
 * calls notifyDataSetChanged, even when it is the same instance after an append, so every row
 * rebinds.
 */
package com.pelvatix.md_log.view.file

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.md_log.R

class FileTextContentAdapter : RecyclerView.Adapter<FileTextContentAdapter.ViewHolder>() {

    /**
     * FileReadTask keeps assigning its own growing list here, so the adapter holds that same
     * instance.
     */
    var list: MutableList<String> = mutableListOf()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent?.context).inflate(R.layout.item_sys_content, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = list[position]
        holder?.itemView?.apply {
            findViewById<TextView>(R.id.tv_title).apply {
                text = context
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

}
