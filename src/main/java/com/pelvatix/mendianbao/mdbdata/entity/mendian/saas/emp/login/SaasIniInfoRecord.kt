/*
 * Holds login-time settings as nullable strings. Each property is a read-only val set to null, and
 * nothing here assigns it, so any real value must be written by reflection-based deserialization
 * matching keys to the property names exactly as spelled.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login

/**
 * A key missing from the source leaves its property null, so readers must handle null for every
 * field.
 */
class SaasIniInfoRecord{
    val address:String? = null//	:	桌台
    val cityName:String? = null//	:	所在城市
    val clientIP:String? = null//	:	客户端PC的内部IP
    val groupName:String? = null//	:	集团名
    /**
     * Flags like this are text, not Boolean, so callers compare or parse the string themselves.
     */
    val isJavaSvr:String? = null//	:	是否java服务
    val shopName:String? = null//	:	门店名
    val showPrinterWindows:String? = null//	:	弹出打印预览
    /**
     * Counts are strings too, so callers should parse with a null-tolerant conversion.
     */
    val size:String? = null//	:	打印张数
    val tel:String? = null//	:	电话


    /**
     * Keys from here on are capitalized, and renaming a property changes the key a name-based
     * mapper looks for.
     */
    val APIHost:String? = null //	:	API域名
    val AutoRun:String? = null//	:	自启动
    val BaudRate:String? = null//	:	波特率
    val CardNoByDecimal:String? = null//	:	是否十进制卡号
    val CheckType:String? = null//	:	校验位
    val Com:String? = null//	:	串口
    val DataBits:String? = null//	:	数据位
    val Enable:String? = null//	:	是否开启数据连接
    val EndNo:String? = null//	:	结束号位
    val FilterCardNo:String? = null//	:	卡号过滤位
    val FullScreen:String? = null//	:	是否全屏
    val HideTrayWnd:String? = null//	:	隐藏托盘窗口
    val HotelIndex:String? = null
    val JavaSaaSPatchVersion:String? = null
    val JavaServerPort:String? = null
    val KDSHandle:String? = null
    val LDBH:String? = null
    val LServerVersion:String? = null
    val LXJVoucherCountChangeSet:String? = null
    val LineMaxCharCount:String? = null
    val LocalIsServer:String? = null
    val LocalPrint:String? = null
    val MyChromeHandle:String? = null
    val Name:String? = null
    val OffsetX:String? = null
    val PageSize:String? = null
    val PortName:String? = null
    val PortType:String? = null
    val PrintPreBillLocal:String? = null
    val PrinterKey:String? = null
    val PrinterName:String? = null
    val ServerAddress:String? = null
    val ServerName:String? = null
    val ServerPort:String? = null
    val StartNo:String? = null
    val StopBits:String? = null
    val UnitConvert:String? = null
    val UseLXJ:String? = null
    val ValueLength:String? = null
    val VoicePayBoxIndex:String? = null
    val WalkPos:String? = null
    val WindowHeight:String? = null
    val WindowLeft:String? = null
    val WindowTop:String? = null
    val WindowWidht:String? = null
    val WindowWidth:String? = null
    val YSTCardDZ:String? = null
    val debug:String? = null
    val delIndex:String? = null
    val groupID:String? = null
    val shopID:String? = null
    val mustUpdateTime:String? = null
    val deviceKey:String? = null
    val empCode:String? = null
    /**
     * The remaining lower-case fields follow the same rule.
     */
    val port:String? = null

}
