/*
 * Shows the dishes currently marked sold out and lets the user add, edit, cancel or clear them.
 * The view model publishes loading state, errors and the sold-out records as observable data. Each
 * record is resolved to a food by its unit key before it reaches the adapter. Tapping a row opens
 * a setting dialog whose confirm and cancel callbacks call back into the view model, and clearing
 * the list needs a confirmation first. The list is fetched again on every resume and whenever a
 * sold-out change event arrives on the event bus, which stays registered while the view exists.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil
import com.pelvatix.diancaibao.v2.base.ui.dialog.DialogCommonConfirm
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils
import com.pelvatix.diancaibao.v2.more.soldout.ui.activity.SoldOutSettingActivity
import com.pelvatix.diancaibao.v2.more.soldout.ui.adapter.SoldOutDishAdapter
import com.pelvatix.diancaibao.v2.more.soldout.ui.dialog.SoldOutSettingDialog
import com.pelvatix.diancaibao.v2.more.soldout.viewmodel.SoldOutDishViewModel
import com.pelvatix.diancaibao.v2.palceorder.event.SoldOutChangedEvent
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SoldOutDishFragment : BaseFragment() {

    /**
     * Set in init(); onResume and onMessageEvent both read it, so they depend on init() having run
     * first.
     */
    private lateinit var mSoldOutDisViewModel: SoldOutDishViewModel
    private val LOG_TAG: String = SoldOutDishFragment::class.java.simpleName
    private val mAdapter: SoldOutDishAdapter by lazy {
        SoldOutDishAdapter()
    }
    /**
     * Looks up the food for each sold-out record's unit key; the service is only fetched on the
     * first list update.
     */
    private val mFoodManager: FoodManager by lazy {
        App.getMdbService().foodManager
    }

    companion object {
        fun newInstance(): SoldOutDishFragment {
            return SoldOutDishFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registering here and unregistering in onDestroyView ties event delivery to the lifetime
        // of the view rather than the fragment.
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_sold_out_dish, container, false);
    }

    override fun onResume() {
        super.onResume()

        // Fetching on every resume means the list also reflects changes made in
        // SoldOutSettingActivity once the user returns.
        mSoldOutDisViewModel.fetchSoldForDish()
    }

    override fun init() {
        mSoldOutDisViewModel = ViewModelProviders.of(this).get(SoldOutDishViewModel::class.java)

        mSoldOutDisViewModel.mErrorInfo.observe(this, Observer {
            if (null != it)
                ErrorUtil.handle(requireContext(), it);
        })

        mSoldOutDisViewModel.mLoadStatus.observe(this, Observer {
            if (null != it) {
                if (it)
                    showLoading()
                else
                    hideLoading()
            }
        })

        mSoldOutDisViewModel.mSoldOutLst.observe(this, Observer {
            if (null != it) {
                // An empty list shows the empty-state layout and hides the bottom buttons and the
                // header; a non-empty list does the reverse.
                requireView().findViewById<LinearLayout>(R.id.ll_sold_out_dish_empty).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_sold_out_dish_bottom_operate).visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_sold_out_dish_title).visibility = if (it.isEmpty()) View.GONE else View.VISIBLE

                // Records whose unit key matches no food are dropped, so the adapter can get fewer
                // rows than records; for example, three records with one unknown key give two
                // rows.
                val foods = mutableListOf<FoodModel>()
                it.forEach { soldOutModel ->
                    mFoodManager.getFoodWithUnitKey(soldOutModel.foodUnitKey)?.let { food -> foods.add(food) }
                }
                mAdapter.setData(foods)
            }
        })

        // The adapter passes back both the food and its sold-out record, so the dialog can be
        // prefilled.
        mAdapter.onClickListener = { food, soldOutModel ->
            showSoldOutSettingDialog(food, soldOutModel)
        }

        initEvent()
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SoldOutChangedEvent) {
        // The event's content is not read; any change simply makes the view model reload.
        mSoldOutDisViewModel.onMessageEvent()
    }

    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_sold_out_dish).run {
            adapter = mAdapter
            // Without an item animator, rows are redrawn without the default change animations
            // whenever setData replaces the list.
            itemAnimator = null
        }
    }

    private fun initEvent() {
        // Both add buttons lead to the same screen.
        requireView().findViewById<Button>(R.id.btn_sold_out_dish_add).setOnClickListener { naviToAdd() }
        requireView().findViewById<Button>(R.id.btn_sold_out_lst_add).setOnClickListener { naviToAdd() }
        requireView().findViewById<Button>(R.id.btn_sold_out_lst_clear).setOnClickListener { showConfirmDialog() }
    }

    private fun naviToAdd() {
        UmengCustomEventBuriedPointUtils.Event.soldOutAddFood()
        val intent = Intent(requireContext(), SoldOutSettingActivity::class.java)
        // The settings activity receives the sold-out type as a string extra under the key
        // soldOutType.
        intent.putExtra("soldOutType", "dish")
        startActivity(intent)
    }

    private fun showConfirmDialog() {
        DialogCommonConfirm(requireContext()).apply {
            show()
            setTitle("\u786e\u8ba4\u6e05\u7a7a\uff1f")
            setContent("\u6e05\u7a7a\u540e\u6240\u6709\u83dc\u54c1\u90fd\u4f1a\u6062\u590d\u552e\u5356")
            // The clear request is only sent after the user confirms, and the dialog is dismissed
            // before it is sent.
            onConfirm = {
                dismiss()
                mSoldOutDisViewModel.cleanSoldOutForDish()
            }
        }
    }

    private fun showSoldOutSettingDialog(food: FoodModel, soldOutModel: SoldOutModel) {
        SoldOutSettingDialog(requireContext()).apply {
            show()
            setFoodAndSoldOut(food, soldOutModel)
            setOnConfirmListener(object : SoldOutSettingDialog.OnConfirmListener {
                // Count, limit and countNegative are passed to the view model exactly as the
                // dialog supplies them.
                override fun confirm(food: FoodModel, count: BigDecimal, limit: BigDecimal, countNegative: String) {
                    mSoldOutDisViewModel.singleSetSoldOut(food, count, limit, countNegative)
                }
            })
            setOnCancelSoldOutListener(object : SoldOutSettingDialog.OnCancelSoldOutListener {
                override fun cancelSoldOut(model: FoodModel) {
                    mSoldOutDisViewModel.singleCancelSoldOut(model)
                }
            })
        }
    }
}
