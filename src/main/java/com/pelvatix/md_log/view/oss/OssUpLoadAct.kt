/*
 * An activity that starts log uploads through OssUpLoadManager in three scopes (types 0, 1 and 2),
 * cancels them, deletes old log files and toggles ExceptionHandler. Progress, failure and success
 * come back through MyCallBack, which moves onto the UI thread and rewrites the label of the
 * button that matches the upload type. The up_type field, written in onProgress and read in
 * onFailure, links those two callbacks. A button's label also acts as state: once it contains
 * "重新上传", the next click retries the failed tasks instead of starting a new upload.
 */
package com.pelvatix.md_log.view.oss

import android.os.Bundle
import android.widget.Button
import android.widget.Switch
import com.pelvatix.md_log.Logger
import com.pelvatix.md_log.R
import com.pelvatix.md_log.oss.UpLoadCallBack
import com.pelvatix.md_log.oss.service.OssUpLoadManager
import com.pelvatix.md_log.util.ExceptionHandler
import com.pelvatix.md_log.util.delTimeOutFile
import com.pelvatix.md_log.view.base.BaseActivity

class OssUpLoadAct : BaseActivity() {
    /**
     * Only onProgress sets this, so a failure reported before any progress falls back to 0 and
     * labels the "today" button.
     */
    private var up_type: Int = 0
    /**
     * Lazy, so the manager holding this activity and its callback is built on the first button
     * click, not when the activity is created.
     */
    private val ossUpLoadManager by lazy {
        OssUpLoadManager(this, MyCallBack())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oss_upload)
        ExceptionHandler.instance.attachAppContext(this)
        //只上传当天
        findViewById<Button>(R.id.btn_upload).setOnClickListener {
            // After onFailure the label contains "重新上传", so the click calls reloadFiles rather
            // than upLoadFiles.
            if (findViewById<Button>(R.id.btn_upload).text.contains("重新上传")) {
                ossUpLoadManager.reloadFiles()
                return@setOnClickListener
            }
            ossUpLoadManager.upLoadFiles(0)
        }
        //上传全部
        findViewById<Button>(R.id.btn_upload_all).setOnClickListener {
            if (findViewById<Button>(R.id.btn_upload_all).text.contains("重新上传")) {
                ossUpLoadManager.reloadFiles()
                return@setOnClickListener
            }
            ossUpLoadManager.upLoadFiles(1)
        }
        //取消上传
        findViewById<Button>(R.id.btn_stop).setOnClickListener {
            ossUpLoadManager.cancel()
        }
        //上传最近几天
        findViewById<Button>(R.id.btn_upload_near).setOnClickListener {
            if (findViewById<Button>(R.id.btn_upload_near).text.contains("重新上传")) {
                ossUpLoadManager.reloadFiles()
                return@setOnClickListener
            }

            // Type 2 is the value onProgress maps to btn_upload_near; -3 is passed unchanged as
            // the second argument.
            ossUpLoadManager.upLoadFiles(2,-3)
        }
        //删除n天之前的日志
        findViewById<Button>(R.id.btn_del).setOnClickListener {
            // Runs synchronously inside the click handler, on the main thread.
            Logger.diskDir.delTimeOutFile(-5)
        }
        //捕获异常开关
        findViewById<Switch>(R.id.sw_save_error_info).isChecked = ExceptionHandler.instance.enable
        findViewById<Switch>(R.id.sw_save_error_info)
            .setOnCheckedChangeListener { _, isChecked ->
                ExceptionHandler.instance.enable = isChecked
                if (isChecked) {
                    ExceptionHandler.instance.start()
                } else {
                    ExceptionHandler.instance.stop()
                }
            }
    }

    /**
     * 上传回调
     */
    inner class MyCallBack : UpLoadCallBack {
        override fun onProgress(progress: Int, failedTaskSize: Int, uploadType: Int) {
            runOnUiThread(Runnable {
                up_type = uploadType
                // Any type other than 0 or 2, including 1, updates the "all" button.
                when (up_type) {
                    0 -> {
                        //上传当天
                        findViewById<Button>(R.id.btn_upload).text = "正在上传..." + progress + " %"
                    }
                    2 -> {
                        //上传近期
                        findViewById<Button>(R.id.btn_upload_near).text = "正在上传..." + progress + " %"
                    }
                    else -> {
                        //上传所有
                        findViewById<Button>(R.id.btn_upload_all).text = "正在上传..." + progress + " %"
                    }
                }
            })
        }

        override fun onFailure(failedTaskLst: List<String>) {
            // The button is chosen here, on the callback's thread, before the switch to the UI
            // thread.
            val button = when (up_type) {
                0 -> {
                    //上传当天
                    findViewById<Button>(R.id.btn_upload)
                }
                2 -> {
                    //上传近期
                    findViewById<Button>(R.id.btn_upload_near)
                }
                else -> {
                    //上传所有
                    findViewById<Button>(R.id.btn_upload_all)
                }
            }
            runOnUiThread(Runnable {
                // All three labels are reset first, and then only the failing button's label is
                // overwritten with the failure count.
                resetButton()//恢复到初始状态
                //点击重新上传
                button.text = failedTaskLst.size.toString() + " 个任务上传失败，点击重新上传"
            })
        }

        override fun onSuccess() {
            runOnUiThread(Runnable {
                initUpLoadResult()
            })
        }
    }

    /**
     * OSS 上传完成后
     */
    private fun initUpLoadResult(){
        // Success restores the default labels on all three buttons.
        resetButton()
    }
    /**
     * 上传结果集还原为初始状态
     */
    private fun resetButton(){
        findViewById<Button>(R.id.btn_upload).text = "上传当天日志"
        findViewById<Button>(R.id.btn_upload_all).text = "上传全部日志"
        findViewById<Button>(R.id.btn_upload_near).text = "上传近期日志"
    }


}
