/*
 * Shows a list of discovered stores followed by one footer row, and tracks which store is selected
 * in selectIndex. Tapping an unselected store reports its position through onStoreChecked, moves
 * selectIndex and rebinds the old and new rows so that only the new one shows the highlight and
 * check icon. The footer's register button passes whatever selectIndex holds at click time, and
 * its manual button calls onRegisterManualClick.
 */
package com.pelvatix.diancaibao.v2.login.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.ServerDiscoveryModel

import kotlinx.android.extensions.LayoutContainer

/**
 * selectIndex defaults to 0, so the first store starts highlighted.
 */
class SelectorStoreAdapter(
    private var selectIndex: Int = 0,
    private var data: List<ServerDiscoveryModel>,
    private var onStoreChecked: (Int) -> Unit,
    private var onRegisterClick: (Int) -> Unit,
    private var onRegisterManualClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    private var typeStore = 0
    private val typeFooter = 1

    /**
     * Positions 0 to data.size - 1 are stores and the next one is the footer; with 3 stores,
     * position 3 is the footer, and with no stores the footer sits at position 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (position <= data.size - 1) {
            return typeStore
        }
        return typeFooter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == typeFooter) {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_select_store_footer, parent, false)
            return FooterViewHolder(view)
        }
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_store, parent, false)
        return StoreViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is StoreViewHolder) {

            // Both branches assign a background, so a recycled row never keeps the highlight from
            // an earlier binding.
            viewHolder.itemView.background = if (selectIndex == position) ContextCompat.getDrawable(
                viewHolder.itemView.context,
                R.drawable.stroke_ff6600_radius_4
            ) else ContextCompat.getDrawable(
                viewHolder.itemView.context,
                R.drawable.bg_fffffff_radius_4
            )

            viewHolder.containerView.findViewById<ImageView>(R.id.iv).visibility =
                if (selectIndex == position) View.VISIBLE else View.GONE

            // The row that is already selected has no listener, so tapping it does not fire
            // onStoreChecked again.
            if (selectIndex != position) {
                // The click uses the position captured at bind time.
                viewHolder.itemView.setOnClickListener {
                    onStoreChecked(position)
                    // The old index is notified before selectIndex is overwritten, so that row
                    // rebinds as unselected; the new position is then notified to draw its
                    // highlight.
                    notifyItemChanged(this@SelectorStoreAdapter.selectIndex)
                    this@SelectorStoreAdapter.selectIndex = position
                    notifyItemChanged(position)
                }
            } else {
                // A recycled holder may still carry a listener from an unselected binding, so it
                // is cleared here.
                viewHolder.itemView.setOnClickListener(null)
            }


            // Indexing is in range because a StoreViewHolder is only created for positions below
            // data.size.
            val item = data[position]
            viewHolder.containerView.findViewById<TextView>(R.id.tvId).text = "店铺ID:" + item.shopID
            viewHolder.containerView.findViewById<TextView>(R.id.tvIp).text =
                "IP:" + item.httpServerIP

            // A null shop name is shown as empty text.
            viewHolder.containerView.findViewById<TextView>(R.id.tvName).text = item.shopName ?: ""
        }

        if (viewHolder is FooterViewHolder) {
            viewHolder.itemView.findViewById<Button>(R.id.btnRegister).setOnClickListener {
                // selectIndex is read when the button is pressed, not when the footer was bound,
                // so it reflects the latest selection.
                onRegisterClick(this@SelectorStoreAdapter.selectIndex)
            }

            viewHolder.itemView.findViewById<Button>(R.id.btnManual).setOnClickListener {
                onRegisterManualClick()
            }
        }
    }

    // One extra row for the footer
    override fun getItemCount(): Int {
        return data.size + 1
    }


    class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

    }


    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

    }


}
