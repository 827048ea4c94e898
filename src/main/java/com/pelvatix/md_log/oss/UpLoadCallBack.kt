/*
 * Receives progress, the list of failed paths, or success from one upload run.
 */
package com.pelvatix.md_log.oss

/**
 * 日志上传回调
 */
interface UpLoadCallBack {
    fun onProgress(progress: Int, failedTaskSize: Int, uploadType: Int)

    fun onFailure(failedTaskLst: List<String>)

    fun onSuccess()
}
