/*
 * Shows each File's name as a row of item_sys_title and reports taps through onItemClickListener
 * with the tapped view and its File. Assigning list redraws every row.
 */
package com.pelvatix.md_log.view.file

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.md_log.R

import java.io.File

class FileExplorerAdapter : RecyclerView.Adapter<FileExplorerAdapter.ViewHolder>() {

    /**
     * 设置集合的时刷新Ui
     */
    var list: List<File> = mutableListOf()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }
    var onItemClickListener: ((View, File) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent?.context).inflate(R.layout.item_sys_title, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // File.name is not null in Kotlin's view, so the "--" fallback is not reached for these
        // entries.
        val context = list[position].name ?: "--"
        holder?.itemView?.apply {
            val tv = findViewById<TextView>(R.id.tv_title)
            tv.text = context
            // The handler looks up the File by the position bound here. When no listener is set,
            // taps are ignored.
            setOnClickListener {
                onItemClickListener?.invoke(it, list[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
