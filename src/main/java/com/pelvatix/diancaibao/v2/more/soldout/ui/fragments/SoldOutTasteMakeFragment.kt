/*
 * Shows the sold-out taste and preparation entries and lets the user add more, restore one, or
 * clear them all. SoldOutMakeTasteViewModel holds the state: init observes its loading, error and
 * list LiveData, and each onResume asks it to fetch again. The click handlers never change views
 * directly. They either call the ViewModel or open SoldOutSettingActivity, and returning from that
 * activity runs onResume, which reloads the list.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil
import com.pelvatix.diancaibao.v2.base.ui.dialog.DialogCommonConfirm
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment
import com.pelvatix.diancaibao.v2.home.ui.views.TasteMakeConfirmDialog
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils
import com.pelvatix.diancaibao.v2.more.soldout.ui.activity.SoldOutSettingActivity
import com.pelvatix.diancaibao.v2.more.soldout.ui.adapter.SoldOutTasteMakeAdapter
import com.pelvatix.diancaibao.v2.more.soldout.viewmodel.SoldOutMakeTasteViewModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeModel
import kotlinx.android.synthetic.main.fragment_sold_out_taste_make.*

class SoldOutTasteMakeFragment : BaseFragment() {

    private val makeAdapter by lazy { SoldOutTasteMakeAdapter() }

    // This is assigned in init and read in onResume, so init must run first or the lateinit access
    // throws.
    private lateinit var mSoldOutMakeTasteViewModel: SoldOutMakeTasteViewModel

    companion object {
        fun newInstance(): SoldOutTasteMakeFragment {
            return SoldOutTasteMakeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sold_out_taste_make, container, false)
    }

    override fun onResume() {
        super.onResume()
        // 刷新口味做法状态
        mSoldOutMakeTasteViewModel.fetchSoldOutForTasteMake()
    }

    override fun init() {
        mSoldOutMakeTasteViewModel = ViewModelProviders.of(this).get(SoldOutMakeTasteViewModel::class.java)
        // Null emissions are skipped, so a null value leaves the loading indicator unchanged.
        mSoldOutMakeTasteViewModel.mLoadingState.observe(this, Observer {
            it?.run {
                if (this) showLoading() else hideLoading()
            }
        })
        mSoldOutMakeTasteViewModel.mErrorInfo.observe(this, Observer {
            it?.let { error -> ErrorUtil.handle(context, error) }
        })
        // An empty list shows the placeholder and hides the bottom operation bar. The adapter
        // still receives the empty list, so any old rows disappear.
        mSoldOutMakeTasteViewModel.mTasteMakeModelLiveData.observe(this, Observer {
            it?.run {
                if (isEmpty()) {
                    ll_sold_out_taste_make_empty.visibility = View.VISIBLE
                    ll_sold_out_taste_make_bottom_operate.visibility = View.GONE
                } else {
                    ll_sold_out_taste_make_empty.visibility = View.GONE
                    ll_sold_out_taste_make_bottom_operate.visibility = View.VISIBLE
                }
                makeAdapter.setData(this)
            }
        })
        initView()
        initEvent()
    }

    private fun initEvent() {
        btn_sold_out_taste_make_add.setOnClickListener {
            naviToAdd()
        }
        btn_sold_out_taste_make_lst_add.setOnClickListener {
            naviToAdd()
        }
        btn_sold_out_taste_make_lst_clear.setOnClickListener {
            showConfirmDialog()
        }
        // The tapped model's isEnable is set to "1" before the dialog opens. If the user confirms,
        // that model alone is sent to the ViewModel in a one-item list.
        makeAdapter.onClickListener = {
            it.isEnable = "1"
            showConfirmDialog(it)
        }
    }

    private fun showConfirmDialog() {
        DialogCommonConfirm(requireContext()).apply {
            show()
            this.setTitle("确认清空？")
            this.setContent("清空后所有口味做法都会恢复售卖")
            // The dialog is dismissed before the clear request is made, so it closes however the
            // request ends.
            this.onConfirm = {
                dismiss()
                mSoldOutMakeTasteViewModel.cleanSoldOutForTaste()
            }
        }
    }

    private fun initView() {
        rl_sold_out_taste_make.adapter = makeAdapter
        // With no item animator, each setData redraws the rows without change animations.
        rl_sold_out_taste_make.itemAnimator = null
    }

    private fun showConfirmDialog(tasteMakeModel: TasteMakeModel) {
        val soldOutConfirmDialog = TasteMakeConfirmDialog(requireContext())
        soldOutConfirmDialog.show()
        soldOutConfirmDialog.setContent(tasteMakeModel.noteName)

        soldOutConfirmDialog.onConfirmListener = {
            mSoldOutMakeTasteViewModel.setSoldOutForTasteMake(arrayListOf(tasteMakeModel))
        }
    }

    private fun naviToAdd() {
        UmengCustomEventBuriedPointUtils.Event.soldOutKWZF()
        val intent = Intent(requireContext(), SoldOutSettingActivity::class.java)
        // Both add buttons reach this method, and the only data passed to SoldOutSettingActivity
        // is the "soldOutType" extra with the value "tasteMake".
        intent.putExtra("soldOutType", "tasteMake")
        startActivity(intent)
    }
}
