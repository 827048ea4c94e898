/*
 * Reports the app's own package info and storage space as human-readable strings. Each storage
 * helper opens StatFs on either the external storage root or the data directory, multiplies block
 * size by total or available block count, and formats the byte total with Formatter.formatFileSize
 * using the receiver Context. getSDCardSpace and getRomSpace join free and total as "free/total",
 * falling back to "-/-" when either query throws.
 */
package com.pelvatix.md_log.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import java.io.File

/**
 * 设备相关信息
 *
 */

/**
 * @return 当前APP的PackageInfo。
 */
fun Context.getPackageInfo(): PackageInfo? {
    // Stays null when the lookup throws, so callers must handle a null result.
    var pi: PackageInfo? = null
    try {
        val pm: PackageManager = this.packageManager
        pi = pm.getPackageInfo(
            this.packageName,
            PackageManager.GET_CONFIGURATIONS
        )
    } catch (e: Exception) {
    }
    return pi
}

/**
 * @return 获取SDcard可用空间
 */
fun Context.getSDAvailableSize(): String {
    val path: File = Environment.getExternalStorageDirectory()
    val stat = StatFs(path.path)
    // Converting to Long before multiplying keeps the byte count from overflowing: 4096-byte
    // blocks times 1,000,000 blocks is 4,096,000,000, beyond Int range.
    val blockSize = stat.blockSize.toLong()
    // Available blocks are those usable by the app, which can be fewer than free blocks.
    val availableBlocks = stat.availableBlocks.toLong()
    return Formatter.formatFileSize(this, blockSize * availableBlocks)
}

/**
 * @return 获取SDcard总共大小
 */
fun Context.getSDTotalSize(): String {
    val path: File = Environment.getExternalStorageDirectory()
    val stat = StatFs(path.path)
    val blockSize = stat.blockSize.toLong()
    val totalBlocks = stat.blockCount.toLong()
    return Formatter.formatFileSize(this, blockSize * totalBlocks)
}

/**
 * @return 获取SDcard可用空间/总共空间
 */
fun Context.getSDCardSpace() = try {
    "${getSDAvailableSize()}/${getSDTotalSize()}"
} catch (e: Exception) {
    "-/-"
}

/**
 * @return 获取手机内部可用空间/总空间
 */
fun Context.getRomSpace() = try {
    "${getRomAvailableSize()}/${getRomTotalSize()}"
} catch (e: Exception) {
    "-/-"
}

/**
 * 获取手机内部空间大小
 *
 */
private fun Context.getRomTotalSize(): String {
    // The data directory sits on the device's internal storage partition.
    val path: File = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    val blockSize = stat.blockSize.toLong()
    val totalBlocks = stat.blockCount.toLong()
    return Formatter.formatFileSize(this, blockSize * totalBlocks)
}

/**
 * 获取手机内部可用空间大小
 *
 */
private fun Context.getRomAvailableSize(): String {
    val path: File = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    val blockSize = stat.blockSize.toLong()
    val availableBlocks = stat.availableBlocks.toLong()
    return Formatter.formatFileSize(this, blockSize * availableBlocks)
}
