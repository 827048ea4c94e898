/*
 * Appends log entries to hourly text files under a per-product, per-shop directory on external
 * storage. save does nothing until init has set diskDir. Each write runs on one worker thread, so
 * entries keep their submission order and the date formatters are only used from that thread.
 */
package com.pelvatix.md_log

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class Disk {

    /**
     * One worker with room for 256 queued writes; when the queue is full, the oldest pending write
     * is dropped and the logging caller is not blocked.
     */
    private val executor by lazy {
        ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
                LinkedBlockingQueue(256), ThreadPoolExecutor.DiscardOldestPolicy())
    }

    private var diskDir: File? = null

    /**
     * One file per hour, so all entries written within the same hour go to the same file.
     */
    @SuppressLint("SimpleDateFormat")
    private val fileFormat = SimpleDateFormat("yyyy年MM月dd日HH时")

    @SuppressLint("SimpleDateFormat")
    private val logFormat = SimpleDateFormat("yyyyMMdd HH:mm:ss")

    fun init(context: Context, productId: String, shopId: String) {
        val fileDir = getFileDir(context)
        val file = File(fileDir, "log/$productId/$shopId/")

        // If the directory cannot be created, diskDir keeps its previous value, which is null
        // before the first success.
        if (!file.exists() && !file.mkdirs()) {
            return
        }

        diskDir = file

    }

    fun getDirPath() = diskDir

    fun save(log: Log) {
        diskDir?.apply {
            executor.execute {
                val date = Date(System.currentTimeMillis())
                val file = File(this, "${fileFormat.format(date)}.log")

                try {
                    // Opens in append mode. The timestamp and tag share a line with the first
                    // message line, each line gets a two-space prefix, and a blank line ends the
                    // entry.
                    val fileOutputStream = FileOutputStream(file, true)
                    try {
                        val outputStreamWriter = OutputStreamWriter(fileOutputStream, UTF8)

                        // 保存时间戳
                        outputStreamWriter.write(logFormat.format(date) + "  [" + log.tag + "]  ")

                        // 输出信息
                        log.lines.forEach { line ->
                            outputStreamWriter.write("  $line" + "\n")
                        }

                        outputStreamWriter.write("\n")

                        outputStreamWriter.flush()
                    } finally {
                        fileOutputStream.close()
                    }

                } catch (e: FileNotFoundException) {
                    // Failures are printed and swallowed, so a failed write never escapes the
                    // worker task.
                    e.printStackTrace()
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun getFileDir(context: Context): String {
        val dir = context.getExternalFilesDir(null)
        return if (dir != null) {
            dir.path
        } else {
            Environment.getExternalStorageDirectory().path
        }
    }

    companion object {
        val UTF8: Charset = Charset.forName("UTF-8")
    }

}
