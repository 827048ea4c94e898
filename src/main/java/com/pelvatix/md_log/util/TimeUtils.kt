package com.pelvatix.md_log.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Mutable global default; changing it changes every parse, format and day comparison below.
 */
var commonFormat = "yyyy年MM月dd日"

/**
 * 获取当前时间的格式化结果
 * @param format String
 * @return String
 */
fun getCurrentTime(format: String = commonFormat): String{
    val date: Date = Date(System.currentTimeMillis())
    // A fresh SimpleDateFormat per call, since instances are not thread-safe to share.
    val simpleDateFormat: SimpleDateFormat = SimpleDateFormat(format)
    return simpleDateFormat.format(date)
}

/**
 * 获取距离当前时间distanceDay天的日期的格式化结果
 * @receiver Int
 * @return String
 */
fun Int.getOldDate(format: String = commonFormat):String {
    val sdf = SimpleDateFormat(format)
    val date = Date()
    val beginDate: Calendar = Calendar.getInstance()
    beginDate.setTime(date)
    // Calendar is lenient and rolls over month and year, e.g. the 2nd of January plus -4 gives the
    // 29th of December.
    beginDate[Calendar.DATE] = beginDate.get(Calendar.DATE) + this
    var endDate: Date? = null
    try {
        // The format-then-parse round trip drops the time of day.
        endDate = sdf.parse(sdf.format(beginDate.time))
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return sdf.format(endDate)
}

/**
 *日期转时间戳
 * @param date String
 * @param format String
 * @return Long
 */
fun date2TimeStamp(date:String,format:String=commonFormat):Long{
    try {
        val sdf =  SimpleDateFormat(format);
        return sdf.parse(date).getTime();
    } catch ( e:Exception) {
        e.printStackTrace();
        // A parse failure yields 0, the epoch, which sorts before any real date.
        return 0;
    }
}

/**
 * 时间戳转日期
 * @param time Long
 * @param format String
 * @return String
 */
fun timeStamp2Date(time:Long,format: String= commonFormat):String{
    val dateFormat:SimpleDateFormat =  SimpleDateFormat(format)
    val date =  Date(time);
    return dateFormat.format(date)
}

/**
 * 将某个时间戳格式化
 * @param time Long
 * @param format String
 * @return Long
 */
fun timeStamp2TimeStamp(time:Long,format: String=commonFormat):Long{
    // Truncates to local midnight, e.g. 14:30 on a day becomes 00:00 that day.
    return date2TimeStamp(timeStamp2Date(time, format), format)
}

/**
 * 判断时间戳是否在 distanceDay 天以内
 */
fun Long.isDayInclude(distanceDay: Int):Boolean{
    val oldDay = date2TimeStamp(distanceDay.getOldDate())
    val currentDay = timeStamp2TimeStamp(System.currentTimeMillis())
    val fileStamp = timeStamp2TimeStamp(this)
    // With -3, today and the two previous days pass; a file from exactly three days ago fails the
    // strict check.
    return fileStamp > oldDay && fileStamp  <= currentDay
}
