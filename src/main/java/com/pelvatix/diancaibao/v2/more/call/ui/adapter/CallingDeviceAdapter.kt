/*
 * Shows DeviceData rows in a RecyclerView, each with its name, IP and port, and reports taps to a
 * callback the caller supplies. Assigning items replaces the whole list and redraws every row.
 * onBindViewHolder looks up the three text views and sets a new click handler each time a row is
 * bound.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.amyli.my.base.DeviceData
import com.pelvatix.diancaibao.v2.R

class CallingDeviceAdapter : RecyclerView.Adapter<CallingDeviceAdapter.ViewHolder>() {
    var onItemClickListener: ((DeviceData) -> Unit)? = null
    /**
     * Only reassigning the property starts a redraw. The setter does no diffing, so every visible
     * row is rebound.
     */
    var items: List<DeviceData> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_more_call_list, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.deviceName
        holder.itemView.findViewById<TextView>(R.id.tv_ip).text = item.ip
        holder.itemView.findViewById<TextView>(R.id.tv_port).text = item.port.toString()
        // The lambda captures the item bound at this position, so a tap reports that row's data.
        // With no listener set, the tap does nothing.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
