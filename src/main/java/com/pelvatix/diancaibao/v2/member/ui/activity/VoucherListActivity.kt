/*
 * Lists the vouchers of the member card held by MemberHelper in one RecyclerView, showing cash
 * vouchers first and exchange vouchers after them.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper
import com.pelvatix.diancaibao.v2.member.ui.adapter.VoucherListAdapter

class VoucherListActivity : BaseActivity() {

    private val memberHelper = MemberHelper.newInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher_list)
    }

    override fun init() {
        initView()
    }

    private fun initView() {
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_voucher_list)?.layoutManager = linearLayoutManager
        val voucherListAdapter = VoucherListAdapter()
        findViewById<RecyclerView>(R.id.rv_voucher_list)?.adapter = voucherListAdapter
        // Typed as Any so that both voucher kinds fit in one list. Cash vouchers appear first
        // because they are added first.
        val dataList = mutableListOf<Any>()
        // The card detail is read once when the view is built, so later changes to it do not
        // refresh this list.
        val singleMemberCardDetail = memberHelper.singleMemberCardDetailModel
        val cashVoucherList = singleMemberCardDetail.cashVoucherLst
        val exchangeVoucherLst = singleMemberCardDetail.exchangeVoucherLst
        dataList.addAll(cashVoucherList)
        dataList.addAll(exchangeVoucherLst)
        voucherListAdapter.setData(dataList)
        findViewById<ImageView>(R.id.img_voucher_back)?.setOnClickListener {
            finishView()
        }
    }

    /**
     * Sends the system back key through finishView, the same path the back image takes.
     */
    override fun onBackPressed() {
        finishView()
    }

}
