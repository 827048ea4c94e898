/*
 * Shows a customer's tags by category with an add button and a more/fold toggle.
 * setCustomerTagDetail groups the entries by category name and creates an adapter in expanded
 * mode, so every row can be measured. When the adapter reports its total row count, the first
 * report sets the toggle's visibility and clicks it once, which collapses the list to four rows.
 * Later clicks switch between the modes and tell the host through onItemChange.
 */
package com.pelvatix.diancaibao.v2.member.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CustomerTagDetail

import kotlinx.android.synthetic.main.layout_customer_tag.view.*

class CustomerTagView : LinearLayout {

    private var listener: AddTagListener? = null
    private var adapter: CustomerTagAdapter? = null
    private var isShowAllData = true
    // Lets only the adapter's first row report after new data start the automatic collapse; later
    // expands report again but are ignored.
    private var isFirstShow = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_customer_tag, this)
        tv_member_add?.setOnClickListener { if (listener != null) listener?.onAddClick() }
        tv_more?.visibility = View.GONE
        // The label shows the action after this click, so while all is shown it becomes "more"
        // with a down arrow because the list is about to collapse.
        tv_more?.setOnClickListener {
            if (isShowAllData) {
                tv_more.text = tv_more.context.getString(R.string.caption_home_tab_more)
                tv_more.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.img_group_arrow_down,
                    0
                )
            } else {
                tv_more.text = tv_more.context.getString(R.string.fold)
                tv_more.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.img_group_arrow_up,
                    0
                )
            }
            isShowAllData = !isShowAllData
            adapter?.setIsShowAllData(isShowAllData)
            listener?.onItemChange()
        }
    }

    fun setCustomerTagDetail(customerTagDetail: CustomerTagDetail?) {
        if (customerTagDetail == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
            isFirstShow = true
            // Every new detail starts expanded so the adapter measures all categories before
            // collapsing.
            isShowAllData = true
        }
        if (customerTagDetail.tagRuleEntryList.isNullOrEmpty()) {
            // With no entries the adapter has no rows, so no row report ever sets this button.
            tv_more.visibility = View.GONE
        }
        val map = linkedMapOf<String, List<CustomerTagDetail.TagRuleEntryList>>()
        // Entries are grouped in first-seen category order, with a null category name grouped
        // under an empty key.
        customerTagDetail.tagRuleEntryList?.forEach { item ->
            val key = item.tagCategoryName ?: ""
            val findList = map[key]
            val list = findList?.toMutableList() ?: mutableListOf()
            list.add(item)
            map[key] = list
        }
        adapter = map?.let {
            CustomerTagAdapter(isShowAllData, it)
        }
        recycler?.layoutManager = LinearLayoutManager(context)
        adapter?.apply {
            setOnRowsChangeListener(object : CustomerTagAdapter.OnRowsChangeListener {
                override fun onRowsChange(isNeedShowMoreBtn: Boolean) {
                    if (isFirstShow) {
                        tv_more.visibility =
                            if (isNeedShowMoreBtn) View.VISIBLE else View.GONE
                        // Because isShowAllData is still true here, this click collapses the list
                        // even when the button was just hidden.
                        tv_more?.performClick()
                        isFirstShow = false
                    }
                }
            })
        }
        recycler?.adapter = this@CustomerTagView.adapter
    }


    fun setAddTagListener(addTagListener: AddTagListener?) {
        this.listener = addTagListener
    }

    interface AddTagListener {
        fun onAddClick()
        fun onItemChange()
    }

}
