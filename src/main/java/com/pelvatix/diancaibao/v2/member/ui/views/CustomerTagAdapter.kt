/*
 * Shows customer tags grouped by category, one RecyclerView row per category with a title and a
 * flow of tag labels. Each row stays hidden until a posted callback has measured how many flow
 * rows its labels take. In expanded mode every row is shown, row counts are summed, and the last
 * row tells the listener whether the sum exceeds four. In collapsed mode at most four categories
 * are bound and they draw down a shared four-row budget. setIsShowAllData resets that bookkeeping
 * before rebinding.
 */
package com.pelvatix.diancaibao.v2.member.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.misc.DpiUtil
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CustomerTagDetail

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_customer_tag_item.*

class CustomerTagAdapter(
    private var isShowAllData: Boolean,
    private val map: LinkedHashMap<String, List<CustomerTagDetail.TagRuleEntryList>>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Called at most once per bind pass, from the last category's posted callback in expanded
    // mode.
    private var listener: OnRowsChangeListener? = null
    // Sum of measured flow rows over all categories in expanded mode; it only grows as callbacks
    // run, so it must be reset before each rebind.
    private var totalCount = 0
    private val maxRowCount = 4
    // Remaining row budget in collapsed mode; each category subtracts its measured rows, so it can
    // go negative.
    private var limitMaxCount = maxRowCount
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_customer_tag_item, parent, false)
        return TagHolder(view)
    }

    override fun getItemCount(): Int {
        return if (isShowAllData) {
            map.size
        } else {
            // Collapsed mode binds at most four categories, e.g. six categories give four rows.
            if (map.size > maxRowCount) maxRowCount else map.size
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TagHolder
        // Hidden until the posted callback below has measured the flow and decided visibility.
        holder.view.visibility = View.GONE
        // Keys keep insertion order, so position maps to the category order the map was built in.
        val key = map.keys.toList()[position]
        holder.tagName?.text = key
        // lineCount is only known after layout, so the margin choice is posted; a two-line title
        // gets 10dp bottom and no top margin, otherwise 4dp top.
        holder.tagName?.post(object : Runnable {
            override fun run() {
                val layoutParams = holder.tagName?.layoutParams as LinearLayout.LayoutParams
                if (holder.tagName?.lineCount == 2) {
                    layoutParams.bottomMargin = DpiUtil.dip2px(holder.tagName?.context, 10f)
                    layoutParams.topMargin = 0
                } else {
                    layoutParams.bottomMargin = 0
                    layoutParams.topMargin = DpiUtil.dip2px(holder.tagName?.context, 4f)
                }
                holder.tagName?.layoutParams = layoutParams
            }
        })
        val value = map[key]
        value?.let { list ->
            holder.flow2?.removeAllViews()
            list.forEach {
                holder.itemView.run {
                    val labelView =
                        View.inflate(context, R.layout.tv_member_query_label, null)
                    val textView = labelView.findViewById<TextView>(R.id.tagTxt)
                    textView.text =it.tagName
                    holder.flow2?.addView(textView)
                }
            }
            if (isShowAllData) {
                holder.flow2?.post {
                    holder.flow2?.maxRows = Int.MAX_VALUE
                    holder.tagName?.visibility = View.VISIBLE
                    holder.run { view.visibility = View.VISIBLE }
                    // rowsCount is read after layout, so it reflects how the labels wrapped at the
                    // current width.
                    totalCount += holder.flow2?.rowsCount!!
                    if (position == map.size - 1) {
                        // Four rows or fewer need no "more" button, e.g. totals of 3 and 2 give 5
                        // and report true.
                        listener?.onRowsChange(totalCount > maxRowCount)
                    }
                }
            } else {
                // Collapsed: categories share the remaining row budget in order
                holder.flow2?.post {
                    val rowCount = holder.flow2?.rowsCount!!
                    // Example: rows of 3, 2, 1 with budget 4 get maxRows 4, 1 and -1, leaving the
                    // budget at 1, -1 and -2; the third row's title and row are hidden.
                    holder.flow2?.maxRows = limitMaxCount
                    limitMaxCount -= rowCount
                    holder.tagName?.visibility = if (holder.flow2?.maxRows!! > 0) View.VISIBLE else View.GONE
                    holder.run { view.visibility = if (holder.tagName != null) holder.tagName!!.visibility else View.GONE }
                }
            }
        }
    }

    class TagHolder(val view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
        override val containerView: View = itemView

    }

    fun setIsShowAllData(isShowAllData: Boolean) {
        // Both counters must start fresh, otherwise the expanded total or collapsed budget carries
        // over from the previous pass.
        limitMaxCount = maxRowCount
        totalCount = 0
        this.isShowAllData = isShowAllData
        notifyDataSetChanged()
    }

    fun setOnRowsChangeListener(onRowsChangeListener: OnRowsChangeListener?) {
        listener = onRowsChangeListener
    }


    interface OnRowsChangeListener {
        fun onRowsChange(isNeedShowMoreBtn: Boolean)
    }


}
