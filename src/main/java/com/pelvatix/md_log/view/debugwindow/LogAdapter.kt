/*
 * Holds the three most recent log lines, newest first, with one line per RecyclerView row. The cap
 * lives only in insertLog, not in logList itself.
 */
package com.pelvatix.md_log.view.debugwindow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.md_log.R

class LogAdapter : RecyclerView.Adapter<LogAdapter.ViewHolder>() {

    val logList: MutableList<String>  = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_log_layout, parent, false)
        )
    }

    override fun getItemCount(): Int = logList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_log_content).text = logList[position]
    }

    /**
     * With three lines held, the oldest at index 2 is removed, then the new line is put at index
     * 0. The list is redrawn in full each time.
     */
    fun insertLog(log: String) {
        if (logList.size >= 3) {
            logList.removeAt(itemCount - 1)
        }
        logList.add(0, log)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
