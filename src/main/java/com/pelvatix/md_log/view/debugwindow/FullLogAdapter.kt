/*
 * Keeps at most ten log lines, newest first, with one line per RecyclerView row. Only insertLog
 * applies the cap; adding to logList directly skips it.
 */
package com.pelvatix.md_log.view.debugwindow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.md_log.R

class FullLogAdapter : RecyclerView.Adapter<FullLogAdapter.ViewHolder>() {

    val logList: MutableList<String>  = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_full_log_layout, parent, false)
        )
    }

    override fun getItemCount(): Int = logList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_log_content).text = logList[position]
    }

    /**
     * When ten lines are held, the last and oldest one is removed before the new line goes to
     * index 0, so the count stays at ten. Every insert redraws the whole list.
     */
    fun insertLog(log: String) {
        if (logList.size >= 10) {
            logList.removeAt(itemCount - 1)
        }
        logList.add(0, log)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
