/*
 * Renders one category of member tags as toggleable chips in a FlowLayout and reports the chosen
 * tag rules to listener. setCheckData should run before setTagInfo, because a chip is pre-checked
 * only while it is being added. mSelectedTagData holds the rule IDs that start out selected.
 * mChooseTagData maps rule ID to model for the current selection. The listener receives a fresh
 * list copy of that selection after every change.
 */
package com.pelvatix.diancaibao.v2.member.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomFoodUnitView
import com.pelvatix.mendianbao.mdbcore.domain.model.member.TagRuleResponsesModel
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CustomerTagDetail
import com.nex3z.flowlayout.FlowLayout

class CustomTagContainer(context: Context, var listener:(List<TagRuleResponsesModel>)->Unit) : LinearLayout(context) {

    companion object {
        val LOG_TAG: String = CustomTagContainer::class.java.simpleName
    }

    private lateinit var mTvCategory: TextView

    private lateinit var mFlContainer: FlowLayout //弹性布局

    init {
        val view =  LayoutInflater.from(context).inflate(R.layout.view_custom_vip_tag,this)
        init(view)
    }

    /**
     * Keyed by tagRuleID, so each rule appears at most once; mutableMapOf keeps insertion order,
     * which is the order of the list passed to listener.
     */
    private val mChooseTagData by lazy {
        mutableMapOf<String,TagRuleResponsesModel>()
    }

    /**
     * Rule IDs taken from the customer's existing tags; nothing here removes them once added.
     */
    private val mSelectedTagData by lazy {
        mutableListOf<String>()
    }

    fun init(view: View){
        mTvCategory = view.findViewById(R.id.tv_tag_category)
        mFlContainer = view.findViewById(R.id.fl_member_tag_container)
    }

    fun setCategoryName(categoryName: String){
        mTvCategory.text = categoryName
    }

    /**
     * Chips are only appended, so calling this twice shows each tag twice.
     */
    fun setTagInfo(tagLst: List<TagRuleResponsesModel>){
        tagLst.forEach {
            addItemToFloatLayout(it)
        }
    }

    /**
     * Only entries whose tagTypeID is "3" and whose tagRuleID is non-null are kept; for example,
     * an entry with type "1" is ignored.
     */
    fun setCheckData(tagRuleEntryList: List<CustomerTagDetail.TagRuleEntryList>){
        tagRuleEntryList.filter {
            TextUtils.equals(it.tagTypeID,"3")
        }.forEach {
            it.tagRuleID?.let {
                mSelectedTagData.add(it)
            }
        }
    }

    fun addItemToFloatLayout(tagModel: TagRuleResponsesModel){
        val customFoodUnitView = CustomFoodUnitView(context).apply {
            setCheck(false)
        }
        // Each pre-selected chip fires the listener as it is added, so two pre-selected tags give
        // two calls: the first call has one model and the second has both.
        if(mSelectedTagData.isNotEmpty() && mSelectedTagData.contains(tagModel.tagRuleID)){
            customFoodUnitView.setCheck(true)
            mChooseTagData[tagModel.tagRuleID] = tagModel
            Log.i(LOG_TAG,"addItemToFloatLayout: $mChooseTagData")
            listener(mChooseTagData.values.toList())
        }
        // The model is stored in the view tag so the click handler can read it back from the chip.
        customFoodUnitView.tag = tagModel
        customFoodUnitView.text = tagModel.tagName
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mFlContainer.addView(customFoodUnitView,params)
        customFoodUnitView.setOnClickListener {
            // The checked state is flipped first, and the map then follows the new state: checked
            // adds the rule and unchecked removes it.
            customFoodUnitView.setCheck(!customFoodUnitView.isChecked)
            val tagModel = customFoodUnitView.tag as TagRuleResponsesModel
            if(customFoodUnitView.isChecked){
                mChooseTagData[tagModel.tagRuleID] = tagModel
            }else{
                mChooseTagData.remove(tagModel.tagRuleID)
            }
            listener(mChooseTagData.values.toList())
        }

    }
}
