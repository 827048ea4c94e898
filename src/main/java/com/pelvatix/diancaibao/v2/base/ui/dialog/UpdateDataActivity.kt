/*
 * Shows a data-update prompt as its own activity. It is launched through the companion's invoke
 * with FLAG_ACTIVITY_NEW_TASK, so any Context can start it. onResume sets the shared
 * UPDATE_SHOW_FLAG. "Later" or a tap on the container closes it. "Now" logs out, clears data and
 * posts false on the update_data bus channel.
 */
package com.pelvatix.diancaibao.v2.base.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.base.ui.misc.LoginUtil
import com.pelvatix.diancaibao.v2.misc.LiveDataBus

class UpdateDataActivity : BaseActivity() {

    companion object {
        const val UPDATE_DATA_KEY = "update_data"

        var UPDATE_SHOW_FLAG = false

        /**
         * An operator invoke lets callers write UpdateDataActivity(context) to launch the screen.
         */
        operator fun invoke(context: Context) {
            context.startActivity(Intent(context, UpdateDataActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_data)
    }

    override fun onResume() {
        super.onResume()
        UPDATE_SHOW_FLAG = true
    }

    override fun init() {
        findViewById<Button>(R.id.btnUpdateLater).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btnUpdateNow).setOnClickListener {
            LoginUtil.logoutAndClear(this)
            // postValue delivers on the main thread later, so observers receive false only after
            // this click handler returns.
            LiveDataBus.getInstance().with<Boolean>(UPDATE_DATA_KEY).postValue(false)
        }
        findViewById<LinearLayout>(R.id.container).setOnClickListener {
            finish()
        }
    }

}
