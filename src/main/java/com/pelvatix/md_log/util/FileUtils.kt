/*
 * File extensions that prune and list log files. deleteFile removes children before their
 * directory. delTimeOutFile and the ".log" filters compare modification times at day granularity
 * through the TimeUtils helpers, which use commonFormat. getFileLst walks a tree and collects
 * regular files only.
 */
package com.pelvatix.md_log.util

import android.util.Log
import java.io.File

/**
 * @receiver File
 */
fun File?.deleteFile() {
    // A null receiver does nothing.
    this?.run {
        if (this.isDirectory) {
            // Children go first because File.delete fails on a non-empty directory.
            this.listFiles().forEach {
                it.deleteFile()
            }
            this.delete()
        } else this.delete()
    }
}

/**
 * 删除 distanceDay 天之前的文件
 * @receiver File?
 */
fun File?.delTimeOutFile(distanceDay: Int = -4) {
    // With the default of -4 on the 10th, the cutoff is midnight of the 6th. A file modified at
    // any hour of the 6th truncates to that same stamp, and because the test is <=, it is deleted.
    val oldDate = date2TimeStamp(distanceDay.getOldDate())
    Log.e("===>file","oldDay = ${distanceDay.getOldDate()}")
    this?.run {
        // Only direct children are checked, and an old subdirectory is removed whole.
        this.listFiles()?.forEach {
            if (timeStamp2TimeStamp(it.lastModified()) <= oldDate) it.deleteFile()
        }
    }
}

/**
 * 递归获取全部文件
 * @receiver File?
 * @return MutableList<File>
 */
fun File?.getFileLst(): MutableList<File> {
    return this.getFileLst(mutableListOf<File>())
}

/**
 * 递归收集文件到 fileList
 * @receiver File
 * @param fileList MutableList<File>
 * @return MutableList<File>
 */
fun File?.getFileLst(fileList: MutableList<File>):MutableList<File> {
    this?.run{
        // A plain-file receiver adds only itself.
        if (this.isFile) {
            fileList.add(this)
        }
        if (this.isDirectory) {
            // In each directory, its files are added before any files from its subdirectories.
            fileList.addAll(this.listFiles().filter { it?.exists() == true && it?.isFile == true }.toMutableList())
            this.listFiles().filter { it?.exists() == true && it?.isDirectory == true }.forEach {
                it.getFileLst(fileList)
            }
            return fileList
        }
    }
    return fileList
}
/**
 * 返回当天的日志文件
 * @receiver File
 * @return MutableList<File>
 */
fun File.getCurrentDayFiles():MutableList<File> {
    val currentTime = getCurrentTime()
    // Keeps ".log" files whose modification date, formatted with commonFormat, equals today's
    // formatted date.
    return this.listFiles().filter { it?.exists() == true && it?.isFile == true&& it.name.endsWith(".log")&& timeStamp2Date(it.lastModified()) == currentTime }.toMutableList()
}

/**
 * 返回全部日志文件
 * @receiver File
 * @return MutableList<File>
 */
fun File.getAllFiles() =
    this.listFiles().filter { it?.exists() == true && it?.isFile == true && it.name.endsWith(".log") }.toMutableList()

/**
 * 返回distanceDay天之内的日志文件
 * @receiver File
 * @param distanceDay Int
 * @return MutableList<File>
 */
fun File.getNearFiles(distanceDay: Int) =
    this.listFiles().filter { it?.exists() == true && it?.isFile == true && it.name.endsWith(".log") && it.lastModified().isDayInclude(distanceDay)}.toMutableList()
