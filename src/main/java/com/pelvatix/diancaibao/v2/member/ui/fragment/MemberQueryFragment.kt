/*
 * Shows one member card's details and routes the user to the member screens. The card model and
 * the tag, food and remark data come from a MemberHelper instance, not from fragment arguments.
 * init runs once to attach the tag listener. Each onResume first re-reads the model and fills the
 * views, then rebinds the click handlers, so data changed elsewhere shows on return. Opening the
 * store screen is gated by the stored-value permission. Without it, an authorization dialog
 * collects a temporary id and password, which are then passed on to the store screen as extras.
 */
package com.pelvatix.diancaibao.v2.member.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberStoreActivity
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberTagEditActivity
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberTransactionListActivity
import com.pelvatix.diancaibao.v2.member.ui.activity.VoucherListActivity
import com.pelvatix.diancaibao.v2.member.ui.views.ConsumeFoodListView
import com.pelvatix.diancaibao.v2.member.ui.views.CustomerTagView
import com.pelvatix.diancaibao.v2.member.ui.views.MemberRemarkDialog
import com.pelvatix.diancaibao.v2.misc.Permission
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog
import com.pelvatix.mendianbao.mdbcore.domain.model.member.ExchangeVoucherModel
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel

class MemberQueryFragment : BaseFragment() {
    private val memberHelper = MemberHelper.newInstance()
    /**
     * Set only by the authorization dialog callback and never cleared, so once granted, the id and
     * password go with every later store navigation from this fragment.
     */
    private var tempPermission: Pair<String?, String?>? = null

    /**
     * Overwritten on every initView call, so it always reflects the MemberHelper state at the last
     * resume.
     */
    var cardDetailModel: MemberCardDetailModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_member_query, container, false)
    }

    override fun init() {
        val customerTagView = requireView().findViewById<CustomerTagView>(R.id.customerTagView)
        customerTagView.setAddTagListener(object : CustomerTagView.AddTagListener {
            override fun onAddClick() {
                UmengCustomEventBuriedPointUtils.Event.memberQueryTag()
                navigateToTagEdit()
            }

            // Whenever the tag items change, the scroll view is scrolled by one pixel.
            override fun onItemChange() {
                requireView().findViewById<NestedScrollView>(R.id.scroll)?.smoothScrollBy(0, 1)
            }
        })
    }

    /**
     * The order matters: initView assigns cardDetailModel before onViewClicked binds handlers that
     * read it when clicked.
     */
    override fun onResume() {
        super.onResume()
        initView()
        onViewClicked()
    }

    private fun initView() {
        // isDirectJump picks which model MemberHelper supplies: the single card detail when true,
        // otherwise the selected one.
        cardDetailModel = if (memberHelper.isDirectJump) {
            memberHelper.singleMemberCardDetailModel
        } else {
            memberHelper.selectedMemberCardDetailModel
        }
        requireView().findViewById<TextView>(R.id.tvRemark)?.text = cardDetailModel?.description
        requireView().findViewById<TextView>(R.id.tv_member_query_name)?.text =
            cardDetailModel?.customerName
        requireView().findViewById<TextView>(R.id.tv_member_query_phone)?.text =
            cardDetailModel?.customerMobile
        requireView().findViewById<TextView>(R.id.tv_member_query_birthday)?.text =
            cardDetailModel?.customerBirthday
        requireView().findViewById<TextView>(R.id.tv_member_query_card_type)?.text =
            cardDetailModel?.cardTypeName
        // The caption and card number are joined with two spaces; a null cardNO is printed as the
        // text "null" by the string template.
        requireView().findViewById<TextView>(R.id.tv_member_query_card_no)?.text =
            "${getString(R.string.caption_member_card_id)}  ${cardDetailModel?.cardNO}"
        requireView().findViewById<TextView>(R.id.tv_member_query_card_lv)?.text =
            cardDetailModel?.cardLevelName
        // toPlainString writes the balance without exponent notation, so a value like 1E+3 is
        // shown as 1000.
        requireView().findViewById<TextView>(R.id.storedBalanceTv)?.text =
            cardDetailModel?.cardBalance?.toPlainString()
        requireView().findViewById<TextView>(R.id.integralBalanceTv)?.text =
            cardDetailModel?.pointBalance?.toPlainString()
        val cardDiscountParam = cardDetailModel?.cardDiscountParam
        val cardPointAsMoney = cardDiscountParam?.cardPointAsMoney
        // The points-as-money value is put into a format string; if cardDiscountParam or
        // cardPointAsMoney is null, String.format writes "null".
        requireView().findViewById<TextView>(R.id.tv_member_query_integral)?.text =
            String.format(
                getString(R.string.caption_checkout_voucher_amount),
                cardPointAsMoney?.toPlainString()
            )
        requireView().findViewById<TextView>(R.id.tv_member_query_paper_count)?.text =
            calculationVoucherCount().toString()
        requireView().findViewById<ConsumeFoodListView>(R.id.consumeFoodListView)
            ?.addConsumeFood(memberHelper.consumeFoodList)
        requireView().findViewById<CustomerTagView>(R.id.customerTagView)
            .setCustomerTagDetail(memberHelper.customerTagDetail)
        requireView().findViewById<ImageView>(R.id.ivEdit)?.setOnClickListener {
            UmengCustomEventBuriedPointUtils.Event.memberQueryRemark()
            // The dialog is built with the customer ID. Its edit callback writes the new remark
            // straight into tvRemark, so the screen updates without reloading the model.
            MemberRemarkDialog.newInstance(cardDetailModel?.customerID).apply {
                setOnRemarkEditListener(object : MemberRemarkDialog.OnRemarkEditListener {
                    override fun onRemarkEdit(remark: String) {
                        this@MemberQueryFragment.requireView().findViewById<TextView>(R.id.tvRemark)?.text = remark
                    }
                })
                show(this@MemberQueryFragment.activity?.fragmentManager, "")
                // The dialog is pre-filled with whatever tvRemark shows at click time, which may
                // be a remark edited earlier rather than the model's description.
                setRemark(this@MemberQueryFragment.requireView().findViewById<TextView>(R.id.tvRemark).text.toString())
            }
        }
    }

    /**
     * Adds up giftCount over the cash and exchange voucher lists, and a null list adds nothing.
     * For example, cash vouchers with counts 2 and 3 plus one exchange voucher with count 1 give
     * 6.
     */
    private fun calculationVoucherCount(): Int {
        var sum = 0
        val cashVoucherLst: List<VoucherModel>? = cardDetailModel?.cashVoucherLst
        val exchangeVoucherLst: List<ExchangeVoucherModel>? = cardDetailModel?.exchangeVoucherLst
        cashVoucherLst?.forEach {
            sum += it.giftCount
        }
        exchangeVoucherLst?.forEach {
            sum += it.giftCount
        }
        return sum
    }

    private fun onViewClicked() {
        requireView().findViewById<Button>(R.id.btn_member_query_store)
            ?.setOnClickListener {

                // The permission is checked without notifying the user. On success the store opens
                // directly; otherwise the user must authorize through the dialog first.
                if (Permission.validatePermissionWithoutNotify(
                        App.getContext(),
                        Permission.P_VIP_STOREDVALUE
                    )
                ) {
                    navigateToStore()
                } else {

                    showTempPermissionDialog()
                }
            }
        // The cash label and the voucher count both open the voucher list, with no extras
        // attached.
        requireView().findViewById<TextView>(R.id.tvCash)
            .setOnClickListener { navigateToVoucherList() }
        requireView().findViewById<TextView>(R.id.tv_member_query_paper_count)
            .setOnClickListener { navigateToVoucherList() }
        requireView().findViewById<TextView>(R.id.tvNote).setOnClickListener {
            UmengCustomEventBuriedPointUtils.Event.memberQueryHistory()
            navigateToTransactionDetail()
        }
    }

    private fun navigateToVoucherList() {
        startActivity(Intent(context, VoucherListActivity::class.java))
    }

    private fun navigateToTransactionDetail() {
        startActivity(Intent(context, MemberTransactionListActivity::class.java))
    }

    /**
     * Requires a non-null cardDetailModel. The card number is always sent, and the temporary
     * credentials are added only after an authorization has succeeded.
     */
    private fun navigateToStore() {
        startActivity(Intent(context, MemberStoreActivity::class.java).apply {
            putExtra("cardNo", cardDetailModel!!.cardNO)
            tempPermission?.let {
                putExtra("tempId", it.first)
                putExtra("tempPassword", it.second)
            }
        })
    }

    private fun navigateToTagEdit() {
        startActivity(Intent(context, MemberTagEditActivity::class.java).apply {
            // groupID is sent as a String and customerID as it stands, so the receiving screen
            // must read them with matching types.
            putExtra("groupID", cardDetailModel!!.groupID.toString())
            putExtra("customerID", cardDetailModel!!.customerID)
        })
    }

    private fun showTempPermissionDialog() {
        // The permission constant is indexed positionally: element 0 is used as the permission ID
        // and element 1 as its display name.
        AuthorizationDialog.newDialogBuilder().setPermissionID(Permission.P_VIP_STOREDVALUE[0])
            .setPermissionName(Permission.P_VIP_STOREDVALUE[1]).build()
            .setCallBack(object : AuthorizationDialog.CallBack {
                override fun callBack(id: String?, pw: String?) {
                    // The credentials are stored before navigateToStore runs, because that method
                    // reads tempPermission to add the extras.
                    tempPermission = Pair.create(id, pw)
                    navigateToStore()
                }
            }).show(fragmentManager!!, "dialog")
    }


    companion object {


        /**
         * Takes no arguments, because everything the fragment displays is read from MemberHelper
         * when it resumes.
         */
        fun newInstance(): MemberQueryFragment {
            return MemberQueryFragment()
        }
    }
}
