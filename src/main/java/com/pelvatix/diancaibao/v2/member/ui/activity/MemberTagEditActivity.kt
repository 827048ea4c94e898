/*
 * Lets the user choose tags for one customer, grouped by category, and save them. init sets up
 * observers on MemberTagEditViewModel, reads the group and customer IDs from the intent, requests
 * the tag list for that group and wires the buttons. Each category in the returned list becomes a
 * CustomTagContainer, and its selection is kept in mALlChooseTagData. Confirming sends every kept
 * tag to addTag. On success, the same selection is written into the customer tag detail held by
 * MemberHelper, and then the screen closes.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper
import com.pelvatix.diancaibao.v2.member.ui.viewmodel.MemberTagEditViewModel
import com.pelvatix.diancaibao.v2.member.ui.views.CustomTagContainer
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap
import com.pelvatix.mendianbao.mdbcore.domain.model.member.TagRuleResponsesModel
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CustomerTagDetail

class MemberTagEditActivity : BaseActivity() {

    companion object {
        private val LOG_TAG = MemberTagEditActivity::class.java.simpleName
    }

    private lateinit var groupID: String
    private lateinit var customerID: String
    private val memberHelper by lazy { MemberHelper.newInstance() }
    /**
     * Holds the chosen tags keyed by category name. A container's callback replaces its own
     * category's entries, and both the confirm button and update() read the values across all
     * categories.
     */
    private val mALlChooseTagData by lazy {
        MultiLinkedHashMap.create<String, TagRuleResponsesModel>()
    }
    private lateinit var mTagEditViewModel: MemberTagEditViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_tag_edit)
    }

    override fun init() {
        mTagEditViewModel =
                ViewModelProviders.of(this).get(MemberTagEditViewModel::class.java)
        // True shows the loading indicator and false hides it.
        mTagEditViewModel.getStatusLiveData().observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // A null or empty list shows the empty view. Otherwise each category adds one more
        // container below the ones already added, so a second emission appends to the screen
        // rather than replacing it.
        mTagEditViewModel.getMemberTagLstLiveData().observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.ll_empty_view_container).visibility =
                        View.GONE
                it.forEach { model ->
                    val tagCategoryName = model.tagCategoryName
                    val tagRuleResponses = model.tagRuleResponses
                    buildTagView(tagCategoryName, tagRuleResponses)
                }
            } else {
                findViewById<LinearLayout>(R.id.ll_empty_view_container).visibility =
                        View.VISIBLE
            }
        })
        mTagEditViewModel.getErrorInfoLiveData().observe(this, Observer {
            ErrorUtil.handle(context, it)
        })
        // Only a true result copies the selection into the cached detail and closes the screen.
        // False keeps the screen open with the current choices intact.
        mTagEditViewModel.getMemberAddTagLiveData().observe(this, Observer {
            if (it) {
                update()
                finishView()
            }
        })
        // The IDs must be read before initData, which uses groupID, and before the confirm handler
        // uses customerID. Reading a lateinit property before it is assigned throws.
        fetchIntentData()
        initData()
        initView()
    }

    private fun fetchIntentData() {
        groupID = intent.getStringExtra("groupID")
        customerID = intent.getStringExtra("customerID")
    }

    private fun initView() {
        findViewById<ImageView>(R.id.img_member_tag_back).setOnClickListener {
            finishView()
        }
        findViewById<Button>(R.id.btn_member_tag_confirm).setOnClickListener {
            mTagEditViewModel.addTag(customerID, mALlChooseTagData.valuesElements())
        }
    }

    private fun buildTagView(
            categoryName: String,
            tagLst: List<TagRuleResponsesModel>?
    ) {

        // Removing before putting makes each callback replace this category's previous selection,
        // so tags that were unticked do not linger in the map.
        val container = CustomTagContainer(context) {
            mALlChooseTagData.removeElementsByKey(categoryName)
            mALlChooseTagData.putElements(categoryName, it)
        }

        // Tags already stored for the customer are passed in so the container can show them as
        // checked. When none are stored, nothing is pre-checked.
        val tagRuleEntryList = memberHelper.customerTagDetail?.tagRuleEntryList
        if (!tagRuleEntryList.isNullOrEmpty()) {
            container.setCheckData(tagRuleEntryList)
        }
        container.setCategoryName(categoryName)
        if (!tagLst.isNullOrEmpty()) {
            container.setTagInfo(tagLst)
        }
        findViewById<LinearLayout>(R.id.ll_member_tag_container)
                .addView(container)
    }

    private fun initData() {
        mTagEditViewModel.fetchTagLst(groupID)
    }

    // Keeps the stored entries whose tag type is not "3" and appends the chosen tags.
    private fun update() {
        val tagLst = mutableListOf<CustomerTagDetail.TagRuleEntryList>()
        if (!mALlChooseTagData.isEmpty()) {
            // When no detail exists, an empty one is created and cached so the write below always
            // has a target.
            val customerTagDetail = memberHelper.customerTagDetail
                    ?: CustomerTagDetail().also {
                        memberHelper.customerTagDetail = it
                    }
            // Works on a copy of the stored list. When that list is null or empty, a fresh empty
            // list is attached to the detail instead and no old entries are carried over.
            val tagRuleEntryList = customerTagDetail.tagRuleEntryList
                    ?.toMutableList()
                    ?.takeIf {
                        it.isNotEmpty()
                    }?.also {
                        it.forEach { o ->
                            if (o.tagTypeID != "3") {
                                tagLst.add(o)
                            }
                        }
                    } ?: mutableListOf<CustomerTagDetail.TagRuleEntryList>().also {
                customerTagDetail.tagRuleEntryList = it
            }
            // Example: stored entries A (type 1) and B (type 3) plus chosen tags C and D give the
            // result A, C, D.
            val valuesElements = mALlChooseTagData.valuesElements()
            valuesElements.forEach {
                tagLst.add(
                        CustomerTagDetail.TagRuleEntryList.create(
                                it.tagRuleID,
                                it.tagCategoryID,
                                it.tagName,
                                it.tagCategoryName
                        )
                )
            }
            // Clearing and refilling the list, then assigning it back, replaces the stored entries
            // in one step. With an empty selection, update() leaves the stored detail untouched.
            tagRuleEntryList.clear()
            tagRuleEntryList.addAll(tagLst)
            customerTagDetail.tagRuleEntryList = tagRuleEntryList
        }
    }

}
