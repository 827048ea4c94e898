/*
 * Shows a ranked list of the dishes a member consumed, with one inflated row per entry. The view
 * starts hidden. Each addConsumeFood call either hides it for a null or empty list, or shows it
 * and rebuilds the row container from scratch. A row's rank is its position in the given list, and
 * the first three rows get medal icons.
 */
package com.pelvatix.diancaibao.v2.member.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.ConsumeFoodList

import java.math.BigDecimal

/**
 * @Desc: 会员消费菜品列表
 */
class ConsumeFoodListView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    init {
        initView()
    }

    /**
     * The layout is inflated directly into this view, and the view stays gone until addConsumeFood
     * receives a non-empty list.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_consume_food_list, this)
        visibility = View.GONE
    }

    fun addConsumeFood(consumeFoodList: List<ConsumeFoodList>?) {
        // A null or empty list only hides the view; rows from an earlier call stay in the
        // container until the next non-empty call.
        if (consumeFoodList == null || consumeFoodList.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Clearing first means repeated calls replace the rows instead of appending duplicates.
        findViewById<LinearLayout>(R.id.container).removeAllViews()
        for (i in consumeFoodList.indices) {
            val view = View.inflate(context, R.layout.layout_consume_food_list_item, null)
            val tvFoodCount = view.findViewById<TextView>(R.id.tvFoodCount)
            // Only counts strictly above 999 are capped; 1000 shows "999+", while exactly 999 goes
            // through ValueUtil.stripTrailingZeros like any smaller count.
            tvFoodCount.text = if (consumeFoodList[i].foodCount > BigDecimal(999)) "999+" else ValueUtil.stripTrailingZeros(consumeFoodList[i].foodCount)
            val tvFoodName = view.findViewById<TextView>(R.id.tvFoodName)
            tvFoodName.text = consumeFoodList[i].foodName
            val tvFoodUnit = view.findViewById<TextView>(R.id.tvFoodUnit)
            tvFoodUnit.text = consumeFoodList[i].foodUnit
            val tvRank = view.findViewById<TextView>(R.id.tvRank)
            // The rank is 1-based and no sorting happens here, so the caller's list order decides
            // it; the third entry shows "3".
            tvRank.text = (i + 1).toString()
            val imgRank = view.findViewById<ImageView>(R.id.imgRank)
            // Indices 0, 1 and 2 get the first, second and third icons; every later row hides the
            // icon.
            when (i) {
                0 -> {
                    imgRank.visibility = View.VISIBLE
                    imgRank.setImageResource(R.drawable.icon_first)
                }
                1 -> {
                    imgRank.visibility = View.VISIBLE
                    imgRank.setImageResource(R.drawable.icon_second)
                }
                2 -> {
                    imgRank.visibility = View.VISIBLE
                    imgRank.setImageResource(R.drawable.icon_third)
                }
                else -> imgRank.visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.container).addView(view)
        }
    }
}
