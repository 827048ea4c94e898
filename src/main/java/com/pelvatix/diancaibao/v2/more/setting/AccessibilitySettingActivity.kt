/*
 * Edits one number through AccessibilitySettingViewModel. onCreate binds the text field to the
 * mBoundaryValue LiveData, sends typed integers back through setValue, and then calls getDefault
 * once the observer is attached. init wires the back, add, subtract and save controls, and
 * finishView follows save straight away.
 */
package com.pelvatix.diancaibao.v2.more.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.more.setting.viewmodel.AccessibilitySettingViewModel

/**
 * Sets the item count above which an order asks for confirmation (MMKV boundaryKey).
 */
class AccessibilitySettingActivity : BaseActivity() {

    private lateinit var mViewModel: AccessibilitySettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accessibility_setting)
        mViewModel = ViewModelProviders.of(this).get(AccessibilitySettingViewModel::class.java)
        val etValue = findViewById<EditText>(R.id.et_accessibility_setting_value)
        mViewModel.mBoundaryValue.observe(this, Observer {
            // Each new value rewrites the field and moves the cursor to its end. That rewrite also
            // fires the text watcher below, which passes the same number back to setValue.
            etValue.setText(it.toString())
            etValue.setSelection(etValue.text.length)
        })
        etValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Text that is not a whole number is ignored, and the view model keeps its last
                // value. This covers an empty field, a lone minus sign and a number beyond Int
                // range.
                s?.toString()?.toIntOrNull()?.let { mViewModel.setValue(it) }
            }
        })
        mViewModel.getDefault()
    }

    override fun init() {
        findViewById<ImageView>(R.id.img_accessibility_setting_back).setOnClickListener { finishView() }
        findViewById<Button>(R.id.btn_accessibility_setting_add).setOnClickListener { mViewModel.add() }
        findViewById<Button>(R.id.btn_accessibility_setting_subtract).setOnClickListener { mViewModel.subtract() }
        findViewById<Button>(R.id.btn_accessibility_setting_save).setOnClickListener {
            mViewModel.save()
            finishView()
        }
    }
}
