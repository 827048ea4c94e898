/*
 * Shows a bottom-anchored dialog that previews an order's foods grouped under category headers,
 * and passes a tap on its submit button to onConfirmListener. renderFoodLst groups foods by
 * westernPrint, or under "套餐" for set foods. It then walks the shop's western category order and
 * gives the adapter a flat list that mixes category strings and FoodModel items. The adapter is
 * created lazily, so renderFoodLst may run before or after onCreate attaches that same instance to
 * the RecyclerView.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.home.ui.views.ShopCarViewV2
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter.PreviewWesternAdapter
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class PreviewWesternFoodDialog(context: Context) : Dialog(context, R.style.Theme_bottom_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_intend_order_preview)
        val window = window
        val attributes: WindowManager.LayoutParams = window!!.attributes
        attributes.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val width: Int = QMUIDisplayHelper.getScreenWidth(context)
        val height: Int = QMUIDisplayHelper.getScreenHeight(context)
        // This overwrites the width and height set just above. Width becomes the shorter screen
        // side. Height is three quarters of the screen height, divided first, so a 1080x1921
        // screen gives width 1080 and height 1921/4*3 = 480*3 = 1440.
        attributes.width = Math.min(width, height)
        attributes.height = height / 4 * 3

        window.attributes = attributes
        init()
    }

    /**
     * Invoked with this dialog when the shop car view's pay button is pressed; while it is null
     * the tap does nothing.
     */
    var onConfirmListener: ((Dialog) -> Unit)? = null

    val mAdapter by lazy { PreviewWesternAdapter() }

    private fun init() {
        initView()
        initEvent()
    }

    fun renderFoodLst(foodLst: List<FoodModel>) {
        var westernLst = mutableListOf<Any>()
        val westernMap = MultiLinkedHashMap.create<String, FoodModel>()
        for (foodModel in foodLst) {
            // Set foods are keyed under the fixed "套餐" label instead of their westernPrint, so
            // they form one group of their own.
            if (foodModel.isSetFood == false) {
                westernMap.putElement(foodModel.westernPrint, foodModel)
            } else {
                westernMap.putElement("套餐", foodModel)
            }
        }
        var westernCategoryList =
            FoodAttachHelper.newInstance().progressWesternCategories(ShopInfoUtils.Params.getWesternCategory())

        var extendCateList = ArrayList(westernCategoryList)
        // The set-food group is inserted before the last category, so [A, B, C] becomes [A, B, 套餐,
        // C]. This needs at least one category, because an empty list would give insert index -1.
        if (hasSetFood(foodLst)) {
            extendCateList.add(extendCateList.size - 1, "套餐")
        }
        // Only categories that have foods produce a header. Foods whose key is not in the category
        // list are left out of the preview, and output order follows the category list rather than
        // the input.
        extendCateList.forEach {
            if (westernMap.containsKey(it)) {
                westernLst.add(it)
                val categoryFoods = westernMap[it]
                westernLst.addAll(categoryFoods)
            }
        }
        mAdapter.setData(westernLst)
    }

    private fun initView() {
        val shopCarView = findViewById<ShopCarViewV2>(R.id.scv_intend_order_preview_dialog)
        shopCarView.setPayText(context.getString(R.string.caption_table_detail_submit_order))
        val recyclerView = findViewById<RecyclerView>(R.id.rl_intend_order_preview_dialog)
        val itemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(
            recyclerView.context,
            R.drawable.shape_common_split_line
        )?.let {
            itemDecoration.setDrawable(it)
        }
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = mAdapter
        // The shop car view is put in its non-preview state, and only its pay callback is wired;
        // the other callbacks are left empty.
        findViewById<ShopCarViewV2>(R.id.scv_intend_order_preview_dialog).showPreview(false)
        findViewById<ShopCarViewV2>(R.id.scv_intend_order_preview_dialog).setOnShopCarOperatingListener(object :
            ShopCarViewV2.OnShopCarOperatingListener {
            override fun showMessage(messageID: Int) {
            }

            override fun pay() {
                onConfirmListener?.invoke(this@PreviewWesternFoodDialog)
            }

            override fun shopCarDetail() {
            }

            override fun showDetail(foodModel: FoodModel?) {
            }
        })
    }

    private fun hasSetFood(foodLst: List<FoodModel>): Boolean =
        foodLst.filter { it.isSetFood }.isNotEmpty()


    private fun initEvent() = Unit

    companion object {
        private val LOG_TAG = PreviewWesternFoodDialog::class.java.simpleName
    }
}
