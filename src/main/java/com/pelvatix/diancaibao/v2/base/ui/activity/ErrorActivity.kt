/*
 * Shows a crash screen for CustomActivityOnCrash. init reads the crash config from the launching
 * intent. One button fills a text view with the full error details. The other restarts the app
 * using that config and then throws those details.
 */
package com.pelvatix.diancaibao.v2.base.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.pelvatix.diancaibao.v2.R

class ErrorActivity : BaseActivity() {

    private val LOG_TAG = ErrorActivity::class.java.simpleName
    private lateinit var config: CaocConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)
    }

    override fun init() {
        initEvent()
        // The !! throws a NullPointerException if the intent carries no crash config. The restart
        // listener reads config only when clicked, so assigning it after initEvent still works.
        config = CustomActivityOnCrash.getConfigFromIntent(intent)!!
    }

    private fun initEvent() {
        val btnDetail = findViewById<Button>(R.id.btn_error_detail)
        btnDetail.setOnClickListener {
            findViewById<TextView>(R.id.tv_error_detail).let {
                it.text = CustomActivityOnCrash.getAllErrorDetailsFromIntent(it.context, intent)
            }
        }

        findViewById<Button>(R.id.btn_error_restart).setOnClickListener {
            CustomActivityOnCrash.restartApplication(this, config)
            // End the current process by throwing the collected error details
            throw IllegalStateException(CustomActivityOnCrash.getAllErrorDetailsFromIntent(context, intent).toString())
        }
    }
}
