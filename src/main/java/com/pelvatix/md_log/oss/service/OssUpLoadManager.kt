/*
 * Picks log files from Logger.diskDir by type and starts one asynchronous put per file to OSS. A
 * per-run counter and failure list are shared by those puts. Each put that finishes reports
 * progress and the failures so far. The last one to finish stores the failed paths for reloadFiles
 * and calls onSuccess or onFailure. cancel stops the tasks that have been recorded. The client is
 * built on first use.
 */
package com.pelvatix.md_log.oss.service

import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.pelvatix.md_log.Logger
import com.pelvatix.md_log.oss.UpLoadCallBack
import com.pelvatix.md_log.util.getAllFiles
import com.pelvatix.md_log.util.getCurrentDayFiles
import com.pelvatix.md_log.util.getNearFiles
import com.pelvatix.md_upload.config.Config
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * 上传日志文件到 OSS
 * uploadType: 0 当天, 1 全部, 2 最近 distanceDay 天
 */
class OssUpLoadManager(context: Context, private val callBack: UpLoadCallBack) {

    companion object {
        /**
         * System property that overrides Config.OSS_ENDPOINT (tests point it at 127.0.0.1).
         */
        const val ENDPOINT_PROPERTY = "md_upload.oss.endpoint"
    }

    private val appContext = context.applicationContext

    /**
     * Built on the first upload, so the endpoint property is read once then; a property set later
     * has no effect.
     */
    private val oss: OSS by lazy {
        OSSClient(
            appContext,
            System.getProperty(ENDPOINT_PROPERTY, Config.OSS_ENDPOINT),
            OSSPlainTextAKSKCredentialProvider(Config.OSS_ACCESS_KEY_ID, Config.OSS_ACCESS_KEY_SECRET)
        )
    }

    /**
     * Guarded by its own lock because tasks are added on the caller's thread while cancel may run
     * on another.
     */
    private val tasks = mutableListOf<OSSAsyncTask<PutObjectResult>>()

    /**
     * 上一次上传失败的文件，reloadFiles 重新上传
     */
    private var failedFiles: List<String> = listOf()

    /**
     * Type of the last run, which reloadFiles reuses.
     */
    private var uploadType = 0

    /**
     * Types other than 0 and 1 pass distanceDay to getNearFiles. A missing directory gives an
     * empty list, and so an immediate onSuccess.
     */
    fun upLoadFiles(type: Int, distanceDay: Int = -3) {
        val dir = Logger.diskDir
        val files = when (type) {
            0 -> dir?.getCurrentDayFiles()
            1 -> dir?.getAllFiles()
            else -> dir?.getNearFiles(distanceDay)
        } ?: mutableListOf()
        upLoad(type, files.map { it.path })
    }

    fun reloadFiles() {
        // When nothing failed last time, this reaches the empty-list branch and reports success at
        // once.
        upLoad(uploadType, failedFiles)
    }

    fun cancel() {
        synchronized(tasks) {
            tasks.forEach { it.cancel() }
            tasks.clear()
        }
    }

    private fun upLoad(type: Int, paths: List<String>) {
        uploadType = type
        // An empty run sends no progress; it clears the failures and calls onSuccess on the
        // caller's thread.
        if (paths.isEmpty()) {
            failedFiles = listOf()
            callBack.onSuccess()
            return
        }
        // New for each run and captured by that run's callbacks, so runs that overlap count
        // separately.
        val finished = AtomicInteger(0)
        val failed = mutableListOf<String>()
        callBack.onProgress(0, 0, type)
        paths.forEach { path ->
            val objectKey = Config.OBJECT_NAME + Config.OBJECT_PROJECT_NAME + "/" + File(path).name
            val request = PutObjectRequest(Config.BUCKET_NAME, objectKey, path)
            val task = oss.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    onFinish(type, paths.size, finished, failed, null)
                }

                override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                    // Only the path is recorded; both exception arguments are ignored.
                    onFinish(type, paths.size, finished, failed, path)
                }
            })
            synchronized(tasks) { tasks.add(task) }
        }
    }

    private fun onFinish(type: Int, total: Int, finished: AtomicInteger, failed: MutableList<String>, failedPath: String?) {
        // The add and the size are taken under one lock, so the count reported includes this
        // completion.
        val failedCount = synchronized(failed) {
            failedPath?.let { failed.add(it) }
            failed.size
        }
        val count = finished.incrementAndGet()
        // Integer percent: with 3 files, the second completion reports 2 * 100 / 3 = 66, and only
        // the last reports 100.
        callBack.onProgress(count * 100 / total, failedCount, type)
        // incrementAndGet gives each completion a distinct count, so exactly one callback reaches
        // the total and sends the final result.
        if (count == total) {
            failedFiles = synchronized(failed) { failed.toList() }
            if (failedFiles.isEmpty()) callBack.onSuccess() else callBack.onFailure(failedFiles)
        }
    }
}
