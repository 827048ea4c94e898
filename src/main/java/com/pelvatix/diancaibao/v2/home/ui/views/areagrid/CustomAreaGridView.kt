/*
 * A ConstraintLayout that inflates view_custom_area_grid into itself and shows a titled,
 * non-scrolling grid of FoodModel items. setGroup writes the title, while setData, setSoldOut and
 * setSoldOutType only forward to a single lazily created CustomAreaGridAdapter. Item clicks raised
 * by the adapter are relayed through mOnClickListener.
 */
package com.pelvatix.diancaibao.v2.home.ui.views.areagrid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.md_log.view.GridDividerItemDecoration
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

class CustomAreaGridView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The lazy delegate yields one instance, so the grid and the forwarding setters below share
     * the same adapter.
     */
    private val mAdapter: CustomAreaGridAdapter by lazy {
        CustomAreaGridAdapter()
    }
    private var mRlGrid: RecyclerView? = null
    private var mGroup: TextView? = null
    /**
     * The adapter's lambda reads this on every click, so assigning it after construction still
     * works; while null, clicks are dropped.
     */
    var mOnClickListener: ((Int, FoodModel) -> Unit)? = null

    init {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.view_custom_area_grid, this, true)
        initView(contentView)
    }

    private fun initView(contentView: View) {

        mRlGrid = contentView.findViewById(R.id.rv_custom_area_grid)
        mGroup = contentView.findViewById(R.id.tv_custom_area_group)
        initGrid()
    }

    fun setSoldOutType(soldType: String) {
        mAdapter.setSoldOutType(soldType)
    }

    fun setSoldOut(soldOut: SoldOutBundleModel) {
        mAdapter.setSoldOut(soldOut)
    }

    private fun initGrid() {

        mRlGrid?.run {
            val gridManager = object :
                GridLayoutManager(context, ShopInfoUtils.Params.getMenuSpanCount()) {
                // Vertical scrolling is turned off here and nested scrolling below, so scroll
                // gestures are left to the enclosing container.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            layoutManager = gridManager

            val itemDecoration = GridDividerItemDecoration(
                context,
                R.drawable.shape_item_decoration
            )
            addItemDecoration(itemDecoration)
            adapter = mAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }

        mAdapter.onItemClickListener = { position, food ->
            mOnClickListener?.invoke(position, food)
        }
    }

    fun setGroup(group: String) {
        mGroup?.text = group
    }

    fun setData(dataSource: List<FoodModel>) {
        mAdapter.setData(dataSource)
    }
}
