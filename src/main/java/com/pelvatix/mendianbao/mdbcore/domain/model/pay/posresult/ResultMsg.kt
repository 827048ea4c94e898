package com.pelvatix.mendianbao.mdbcore.domain.model.pay.posresult

/**
 * Every field is a nullable String starting at null, so amount, date and time stay unparsed text,
 * and any field that was never set reads as null.
 */
class ResultMsg {
    var resCode: String? = null // 错误代码
    var resMsg: String? = null // 错误信息

    var traceNo:String? =null //系统跟踪号
    var merchantName:String? = null //商户名称
    var merchantID:String? = null //商户号
    var terminalID:String? = null //终端号

    var transTime:String? = null //交易时间
    var transDate:String? = null //交易日期
    var authCode:String? = null //授权码
    var amt:String? = null //金额

    var cardCode:String? = null //发卡行代码
    var cardNo:String? = null //银行卡号
    var cardIputMethod:String? = null //输入方式
    var referInfo:String? = null //查询参考信息
    var operID:String? = null //操作员号
    var batchNo:String? = null //批次号
    var refNo:String? = null // 参考号
    var transName:String? = null //交易名称
    var expDate:String? = null  //用卡有效期
    var cardIssuer:String? = null //发卡行名称

    var orgTraceNo:String? = null // 原交易系统跟踪号

}
