/*
 * Settings screen for the debug window: it asks for overlay permission on Android M and later,
 * mirrors LogWindowManager.instance.enable in a switch, and pushes numbered test lines. The switch
 * changes the manager only when overlays are allowed; otherwise it opens the permission screen
 * again. onActivityResult only reports the outcome with a toast.
 */
package com.pelvatix.md_log.view.debugwindow

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import com.pelvatix.md_log.R
import com.pelvatix.md_log.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_log.*

/**
 * 说明：LogActivity
 */

class LogActivity : BaseActivity() {

    companion object {
        const val OVERLAY_PERMISSION_REQ_CODE = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log)

        // 先判断有没有权限，没有就去申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // canDrawOverlays exists only from API 23, hence the version check. The request is
            // made once when the screen opens.
            if (!Settings.canDrawOverlays(this)) {
                // The catch keeps the screen alive on devices where no activity handles the
                // overlay settings action.
                try {
                    startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), OVERLAY_PERMISSION_REQ_CODE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Set before the listener is attached, so this initial state does not trigger it.
        sw_debug_window.isChecked = LogWindowManager.instance.enable

        sw_debug_window.setOnCheckedChangeListener { _, isChecked ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                // 没有悬浮窗权限，去申请
                try {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    startActivityForResult(intent, LogActivity.OVERLAY_PERMISSION_REQ_CODE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                LogWindowManager.instance.enable = isChecked
                if (isChecked) {
                    LogWindowManager.instance.push("调试模式已开启")
                } else {
                    LogWindowManager.instance.stop()
                }
            }
        }

        // 测试日志
        var index = 0
        // index belongs to this activity instance, so the numbering restarts at 0 when the screen
        // is recreated.
        add_log.setOnClickListener {
            LogWindowManager.instance.push("测试日志 $index")
            index++
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the overlay request is handled here. The switch is not updated, so the user must
        // toggle it again after granting.
        if (requestCode == LogActivity.OVERLAY_PERMISSION_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "权限授予成功！", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
