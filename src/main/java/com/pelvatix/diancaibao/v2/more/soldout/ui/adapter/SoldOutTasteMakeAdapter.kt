/*
 * Lists taste and make entries by noteName, and each row has a recover-sell control that passes
 * the row's TasteMakeModel to onClickListener. setData replaces the contents and animates only the
 * differences. DiffCompare treats rows as the same item when their noteName matches, and as
 * unchanged when their toString() output matches.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeModel
import kotlinx.android.synthetic.main.item_sold_out_taste_make.view.*

class SoldOutTasteMakeAdapter : RecyclerView.Adapter<SoldOutTasteMakeAdapter.ViewHolder>() {

    private val data: MutableList<TasteMakeModel> = mutableListOf()

    var onClickListener: ((TasteMakeModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sold_out_taste_make, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        renderData(holder, position)
    }

    private fun renderData(holder: ViewHolder, position: Int) {
        holder.itemView.tv_sold_out_taste_make_item_name.text = data[position].noteName
    }

    fun setData(data: List<TasteMakeModel>) {
        // The diff has to be computed before clear(), because DiffCompare holds this.data itself
        // rather than a copy; clearing first would make the old list look empty and report every
        // row as inserted.
        val diffResult = DiffUtil.calculateDiff(DiffCompare(this.data, data))
        this.data.clear()
        this.data.addAll(data)
        // Dispatched after data is replaced, so rows rebound by the update read the new contents.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.tv_sold_out_taste_make_item_recover_sell.setOnClickListener {
                // Ignores clicks on a row that is being removed or has not been laid out yet.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onClickListener?.invoke(data[adapterPosition])
            }
        }
    }

    inner class DiffCompare(private var oldData: List<TasteMakeModel>,
                            private var newData: List<TasteMakeModel>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // TextUtils.equals also counts two null names as equal.
            return TextUtils.equals(oldData[oldItemPosition].noteName, newData[newItemPosition].noteName)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A matched row whose toString() output differs is rebound with the new noteName.
            return TextUtils.equals(oldData[oldItemPosition].toString(), newData[newItemPosition].toString())
        }
    }
}
