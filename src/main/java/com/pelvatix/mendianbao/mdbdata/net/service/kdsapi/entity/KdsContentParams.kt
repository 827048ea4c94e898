/*
 * Holds one call entry, many of which are sent together inside a KDS request body.
 */
package com.pelvatix.mendianbao.mdbdata.net.service.kdsapi.entity

/**
 * calledTimestamp is the only field without a default, so every entry must supply it. speakCount
 * starts at 1, and the other string fields default to fixed or empty values.
 */
data class KdsContentParams(val channelKey: String = "100_diannei",
                            val orderSubType: String = "0",
                            val calledTimestamp: String ,
                            val visitorCode: String = "",
                            val visitorHeadImg: String = "",
                            val visitorName: String = "",
                            val callStatus: String = "",
                            val speakCount: Int = 1,
                            val orderFlag: String = "")
