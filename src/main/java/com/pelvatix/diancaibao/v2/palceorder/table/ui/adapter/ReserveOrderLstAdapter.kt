/*
 * Shows the reservations for a table as a single-selection list. mSelectedPosition marks the
 * chosen row, and it starts at 0. setData replaces the list, resets the selection to the first row
 * and reports that row through onItemSelectedListener. A tap moves the selection, reports the new
 * row and redraws every row. renderData switches the checkbox and icon styling by selection and
 * formats name with gender, phone, arrival time and remark for each row.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.ReserveByTableModel
import java.text.SimpleDateFormat

class ReserveOrderLstAdapter : RecyclerView.Adapter<ReserveOrderLstAdapter.ViewHolder>() {

    /**
     * Index into mData; it stays 0 even for an empty list, which is why getSelectedItem and
     * resetChange check for emptiness first.
     */
    internal var mSelectedPosition = 0

    /**
     * Assigning this directly skips the selection reset and redraw that setData performs.
     */
    internal var mData: List<ReserveByTableModel> = mutableListOf()
    /**
     * Receives the item and its position on every tap and on each resetChange with a non-empty
     * list; set it before setData or the initial first-row selection goes unreported.
     */
    var onItemSelectedListener: ((ReserveByTableModel, Int) -> Unit)? = null
    /**
     * Holds the starting position under SELECTED_KEY from init until resetChange clears it.
     */
    private val mSelectedCache = linkedMapOf<String, Int>()
    /**
     * Parses mealTime, which must be twelve digits (year, month, day, hour, minute) with no
     * separators.
     */
    @SuppressLint("SimpleDateFormat")
    private val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmm")
    /**
     * Reformats the parsed time, so a twelve-digit mealTime is shown as year/month/day
     * hour:minute.
     */
    @SuppressLint("SimpleDateFormat")
    private val showDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")

    companion object {
        private val LOG_TAG = ReserveOrderLstAdapter::class.java.simpleName

        private const val SELECTED_KEY = "selectedKey"
    }

    init {
        mSelectedCache[SELECTED_KEY] = mSelectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_reserve_arrive, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        renderData(holder, position)
    }

    override fun getItemCount(): Int = mData.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ReserveByTableModel>) {
        mData = data
        // The selection is reset before notifying, so the rebind draws row 0 as checked.
        resetChange()
        notifyDataSetChanged()
    }

    /**
     * Public so callers can return to the first row and re-report it without supplying new data.
     */
    fun resetChange(){
        mSelectedPosition = 0
        mSelectedCache.clear()
        // An empty list has no item to report as selected
        if (mData.isNotEmpty()) {
            onItemSelectedListener?.invoke(mData[mSelectedPosition], mSelectedPosition)
        }
    }

    fun getSelectedItem():ReserveByTableModel?{
        // Returns null for an empty list, otherwise the item at the current selection.
        return if(mData.isEmpty()) null else mData[mSelectedPosition]
    }

    @SuppressLint("SetTextI18n")
    private fun renderData(holder: ViewHolder, position: Int) {

        val context = holder.itemView.context
        val data = mData[position]
        // Only the row equal to mSelectedPosition gets the checked checkbox, visible check mark
        // and "check" icon backgrounds; all others get the "normal" set.
        val isCheck = position == mSelectedPosition

        holder.itemView.findViewById<CheckBox>(R.id.cb_item_reserve_arrive_check).apply {
            isChecked = isCheck
        }

        holder.itemView.findViewById<ImageView>(R.id.img_item_reserve_arrive_check).apply {
            visibility = if (isCheck) View.VISIBLE else View.GONE
        }

        holder.itemView.findViewById<ImageView>(R.id.img_item_reserve_arrive_person_check).apply {
            background = if (isCheck) {
                ContextCompat.getDrawable(context, R.drawable.img_open_table_reserve_persion_check)
            } else {
                ContextCompat.getDrawable(context, R.drawable.img_open_table_reserve_persion_normal)
            }
        }

        val customerName = data.customerName

        // Null or empty gender shows the unknown caption, "0" shows male, and any other non-empty
        // value shows female.
        val sex = if (TextUtils.isEmpty(data.gender)) context.getString(R.string.caption_common_unknown) else {
            if (TextUtils.equals(data.gender, "0")) context.getString(R.string.caption_common_male) else context.getString(
                R.string.caption_common_female
            )
        }

        holder.itemView.findViewById<TextView>(R.id.tv_item_reserve_arrive_name).apply {
            // Names longer than four characters are cut to the first four plus an ellipsis, so a
            // six-character name shows four characters, "…" and the gender in brackets; shorter or
            // null names show in full (null as empty) followed by the gender and two trailing
            // spaces.
            text = if (customerName != null && !TextUtils.isEmpty(customerName) && customerName.length >4){
                "${customerName.substring(0, 4)}…(${sex})"
            }else{
                "${customerName ?: ""}(${sex})  "
            }
        }

        holder.itemView.findViewById<ImageView>(R.id.img_item_reserve_arrive_phone_check).apply {
            background = if (isCheck) {
                ContextCompat.getDrawable(context, R.drawable.img_open_table_reserve_phone_check)
            } else {
                ContextCompat.getDrawable(context, R.drawable.img_open_table_reserve_phone_normal)
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tv_item_reserve_arrive_phone).apply {
            text = data.telephone
        }

        holder.itemView.findViewById<ImageView>(R.id.img_item_reserve_arrive_time_check).apply {
            background = if (isCheck) {
                ContextCompat.getDrawable(context, R.drawable.img_open_table_reserve_time_check)
            } else {
                ContextCompat.getDrawable(context, R.drawable.img_open_table_reserve_time_normal)
            }
        }

        // A mealTime that does not match the twelve-digit pattern makes parse throw
        // ParseException, which is not caught here.
        val arrivalTime = simpleDateFormat.parse(data.mealTime)
        val arrivalTimeStr = showDateFormat.format(arrivalTime)

        holder.itemView.findViewById<TextView>(R.id.tv_item_reserve_arrive_time).apply {
            text = arrivalTimeStr
        }

        holder.itemView.findViewById<ImageView>(R.id.img_item_reserve_arrive_remark_check).apply {
            background = if (isCheck) {
                ContextCompat.getDrawable(context, R.drawable.img_open_table_reserve_remark_check)
            } else {
                ContextCompat.getDrawable(context, R.drawable.img_open_table_reserve_remark_normal)
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tv_item_reserve_arrive_remark).apply {
            text = data.favor
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // Taps arriving while the holder has no adapter position, such as during a data
                // change, are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                mSelectedPosition = adapterPosition
                onItemSelectedListener?.invoke(mData[adapterPosition], adapterPosition)
                // Every row is redrawn so the previously selected row loses its checked styling.
                notifyDataSetChanged()
            }
        }

    }

}
