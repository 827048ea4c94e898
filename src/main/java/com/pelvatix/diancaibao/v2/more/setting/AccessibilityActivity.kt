/*
 * Shows a screen of settings switches backed by AccessibilityViewModel. onCreate gets the view
 * model and observes four of its values, and each sets the checked state of one switch. The event
 * wiring sends every switch change to its own save method, so values flow from the view model to
 * the switches and back. The new-CRM switch is only saved from here and is never set from the view
 * model. A back image finishes the screen, and a row opens a further settings screen.
 */
package com.pelvatix.diancaibao.v2.more.setting

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.more.setting.viewmodel.AccessibilityViewModel

class AccessibilityActivity : BaseActivity() {

    private lateinit var mViewModel: AccessibilityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accessibility)
        mViewModel = ViewModelProviders.of(this).get(AccessibilityViewModel::class.java)
        // Each observer force-unwraps its value, so a null posted by the view model throws here.
        // Setting isChecked also fires the switch's change listener if one is already attached.
        mViewModel.voiceValue.observe(this, Observer { findViewById<Switch>(R.id.sch_accessibility_voice).isChecked = it!! })
        mViewModel.foodRemarkNotify.observe(this, Observer { findViewById<Switch>(R.id.sch_accessibility_notify_all_food_remark).isChecked = it!! })
        mViewModel.quickSearchValue.observe(this, Observer { findViewById<Switch>(R.id.sch_accessibility_quick_search).isChecked = it!! })
        mViewModel.eMenuValidatePwdData.observe(this, Observer { findViewById<Switch>(R.id.sch_accessibility_emenu_validate_pwd).isChecked = it!! })
        mViewModel.getDefault()
    }

    override fun init() {
        initEvent()
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.img_accessibility_back).setOnClickListener { finishView() }
        findViewById<Switch>(R.id.sch_accessibility_voice).setOnCheckedChangeListener { _, b -> mViewModel.save(b) }
        findViewById<RelativeLayout>(R.id.rl_accessibility_setting).setOnClickListener { navigateToAccessibilitySetting() }
        findViewById<Switch>(R.id.sch_accessibility_new_crm).setOnCheckedChangeListener { _, b -> mViewModel.saveNewCrm(b) }
        findViewById<Switch>(R.id.sch_accessibility_notify_all_food_remark).setOnCheckedChangeListener { _, b -> mViewModel.saveNotifyAllFoodRemark(b) }
        findViewById<Switch>(R.id.sch_accessibility_quick_search).setOnCheckedChangeListener { _, b -> mViewModel.saveQuickSearchMode(b) }
        findViewById<Switch>(R.id.sch_accessibility_emenu_validate_pwd).setOnCheckedChangeListener { _, b -> mViewModel.saveEmenuValidatePwd(b) }
    }

    /**
     * Starts the next screen without finishing this one, so pressing back returns here.
     */
    private fun navigateToAccessibilitySetting() {
        startActivity(Intent(context, AccessibilitySettingActivity::class.java))
    }
}
