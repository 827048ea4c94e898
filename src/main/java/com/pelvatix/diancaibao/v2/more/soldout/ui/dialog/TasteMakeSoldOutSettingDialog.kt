/*
 * Shows one food's flavor and recipe notes in a three-column grid, grouped under header rows, and
 * lets the user pick entries to mark as sold out or to re-enable. setFoodInfo fills the name,
 * price and grid, and must run after onCreate because it looks up views set by setContentView.
 * Both bottom buttons dismiss the dialog, then use the sold-out manager to split the adapter's
 * selection by whether a record already exists. The result goes to the confirm listener only when
 * it is non-empty.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap
import com.pelvatix.diancaibao.v2.more.soldout.ui.adapter.SoldOutTasteMakeSettingAdapter
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutForTasteMakeManager
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

class TasteMakeSoldOutSettingDialog(context: Context) : Dialog(context, R.style.common_dialog) {

    /**
     * Resolved lazily, so the manager is first fetched when a bottom button is clicked.
     */
    private val soldOutManager: SoldOutForTasteMakeManager by lazy {
        App.getMdbService().soldOutForTasteMakeManager
    }

    private val mAdapter by lazy {
        SoldOutTasteMakeSettingAdapter()
    }

    /**
     * With no listener set, both bottom buttons only dismiss the dialog.
     */
    private var onConfirmListener: ((List<TasteMakeModel>) -> Unit)? = null

    fun setOnConfirmListener(onConfirmListener: ((List<TasteMakeModel>) -> Unit)?) {
        this.onConfirmListener = onConfirmListener
    }

    fun getOnConfirmListener() = onConfirmListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_food_taste_make_sold_out)
        init()
    }

    private fun init() {
        initView()
        initEvent()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_sold_out_taste_make).apply {
            // Three columns, so header rows and notes share the same grid cells.
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapter
            itemAnimator = null
        }
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.img_dialog_sold_out_taste_make_close).setOnClickListener {
            dismiss()
        }
        // Cancels sold-out state: re-enables selected items that are currently sold out
        findViewById<TextView>(R.id.tv_dialog_bottom_cancel_sold_out).setOnClickListener {
            dismiss()
            onConfirmListener?.let { listener ->
                val models = mAdapter.getSelected().filter {
                    // Only selections that already have a sold-out record pass. Each one is looked
                    // up again below, and that record, not the selected note, is flagged enabled
                    // with "1" and sent on.
                    soldOutManager.getTasteMakeSoldOut(it.notesName) != null
                }.map {
                    soldOutManager.getTasteMakeSoldOut(it.notesName)
                }.map {
                    it.setIsEnable("1")
                    it
                }
                if (models.isNotEmpty()) {
                    listener(models)
                }
            }
        }
        // Marks selected items that are not yet sold out as sold out
        findViewById<TextView>(R.id.btn_dialog_bottom_sold_out_yes).setOnClickListener {
            dismiss()
            onConfirmListener?.let { listener ->
                val models = mAdapter.getSelected().filter {
                    // Selections that already have a sold-out record are skipped, so only new ones
                    // are converted into TasteMakeModel.
                    soldOutManager.getTasteMakeSoldOut(it.notesName) == null
                }.map {
                    TasteMakeModel.fromOrderNoteModel(it)
                }
                if (models.isNotEmpty()) {
                    listener(models)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setFoodInfo(foodModel: FoodModel) {
        val list = mutableListOf<OrderNoteModel>()
        // Keeps groups in insertion order, flavors before recipes, and merges entries whose group
        // names match across both lists.
        val map = MultiLinkedHashMap.create<String, OrderNoteModel>()
        findViewById<TextView>(R.id.tv_dialog_sold_out_taste_make_name).setText(foodModel.foodName)
        findViewById<TextView>(R.id.tv_dialog_sold_out_taste_make_price_unit).setText(
            "${ValueUtil.formatPrice(foodModel.units[0].price)}/${foodModel.units[0].unit}"
        )
        val flavors = foodModel.flavorsNew
        // A null or empty list adds no groups.
        if (flavors != null && flavors.size > 0) {
            flavors.forEach {
                map.putElement(it.groupName, it)
            }
        }
        val recipes = foodModel.recipesNew
        if (recipes != null && recipes.size > 0) {
            recipes.forEach {
                map.putElement(it.groupName, it)
            }
        }
        // Each group is preceded by a header item carrying only the group name
        map.keyList().forEach { flag ->
            OrderNoteModel().apply {
                this.groupName = flag
                list.add(this)
            }
            // For example, flavor group A with notes a1 and a2 plus recipe group B with b1 gives
            // five rows: header A, a1, a2, header B, b1.
            list.addAll(map[flag])
        }
        mAdapter.setData(list)
    }
}
