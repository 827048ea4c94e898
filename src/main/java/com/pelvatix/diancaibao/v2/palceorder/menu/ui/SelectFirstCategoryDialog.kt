/*
 * Shows a full-width dialog pinned to the top of the screen with a four-column grid of first-level
 * categories, and reports the tapped category name back. The caller builds it with newInstance,
 * then must call setFoodBundleModel and setSelectName before the view is created, because init
 * hands model and name to SelectFirstCategoryPopAdapter only once. Choosing an item dismisses the
 * dialog and then calls the OnSelectItemChangeListener. Tapping the arrow image or the root layout
 * only dismisses it.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui

import android.app.DialogFragment
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.SelectFirstCategoryPopAdapter
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel

//一级分类 选择弹窗
class SelectFirstCategoryDialog : DialogFragment() {
    private var mAdapter: SelectFirstCategoryPopAdapter? = null
    private var model: FoodBundleModel? = null
    private var name:String? = null
    private var y:Int = 0

    companion object {
        /**
         * Stores y and areaName in the arguments bundle, which survives fragment recreation; init
         * reads both back under these same keys.
         */
        fun newInstance(y:Int,areaName:String):SelectFirstCategoryDialog{
            val bundle = Bundle()
            bundle.putInt("y",y)
            bundle.putString("areaName",areaName)
            val fragment = SelectFirstCategoryDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists here because DialogFragment creates it while supplying the
        // inflater, so its window can be styled before inflation. 0x80000000 is an ARGB colour
        // with alpha 0x80 and no RGB (half-transparent black); toInt() is needed because the
        // literal is a Long in Kotlin.
        this.setStatusBarColorIfPossible(0x80000000.toInt())
        // 点击弹窗外部区域时取消
        this.getDialog().setCanceledOnTouchOutside(true)
        // With a null parent the root view's XML layout params are not applied, so the window
        // sizing in onStart decides the dialog's extent.
        return inflater?.inflate(R.layout.pop_select_first_category, null)
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.getDialog()
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable())//去掉Dialog的默认的背景色的。
            val lp = window.getAttributes()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT//设置宽高
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.TOP
            lp.dimAmount = 0f//不要背景色
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
            window.setAttributes(lp)

        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()

    }

    fun init(){
        // The padding view's height is set in pixels from the y argument, which pushes the grid
        // down by that amount; with y 0 the grid starts at the dialog's top edge.
        var padding:TextView = view!!.findViewById(R.id.viewPadding)
        padding.height = arguments!!.getInt("y")
        var mLayoutManager = GridLayoutManager(
            view!!.findViewById<RecyclerView>(R.id.gridCategory)?.context,
            4
        )
        view!!.findViewById<RecyclerView>(R.id.gridCategory)?.setLayoutManager(mLayoutManager)
        mAdapter = SelectFirstCategoryPopAdapter()

        // model is whatever setFoodBundleModel stored before this point, and it stays null if that
        // setter was not called first.
        mAdapter?.setFoodBundleModel(model,arguments!!.getString("areaName"))

        mAdapter?.setSelectedByName(name)

        mAdapter?.setOnPopItemClickListener(object : SelectFirstCategoryPopAdapter.OnPopItemClickListener{
            override fun onItemClick(name: String) {
                // The dialog is dismissed before the listener runs; if no listener is set, the tap
                // only closes the dialog.
                dismiss()
                onSelectItemChangeListener?.onSelectItemChange(name)
            }
        })

        view!!.findViewById<RecyclerView>(R.id.gridCategory)?.setAdapter(mAdapter)


        view!!.findViewById<ImageView>(R.id.imgShowPop).let {
            it?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    dismiss()
                }
            })
        }

        // Any tap on the root layout that no child consumes closes the dialog.
        view!!.findViewById<ConstraintLayout>(R.id.rootView).let {
            it?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    dismiss()
                }
            })
        }
    }

    fun setFoodBundleModel(model: FoodBundleModel){
       this.model = model
    }

    fun setSelectName(name:String){
        this.name = name
    }

    fun  setOnSelectItemChangeListener(listener:OnSelectItemChangeListener){
        this.onSelectItemChangeListener = listener

    }

    private var onSelectItemChangeListener:OnSelectItemChangeListener? = null
    public interface OnSelectItemChangeListener{
        fun onSelectItemChange(selectCategoryName:String)
    }


    /**
     * On API 21 and above, the window draws its own status bar background in the given colour and
     * lays content out under the status bar. The last call runs on every API level and sets the
     * decor view's visibility to SYSTEM_UI_FLAG_VISIBLE, which replaces the layout flags set
     * inside the branch.
     */
    private fun setStatusBarColorIfPossible(color: Int) {
        // Android 5.0 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.getDialog().getWindow().setStatusBarColor(color)
            val window = this.getDialog().getWindow()
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(color)
        }
        this.getDialog().getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_VISIBLE
        )
    }
}
