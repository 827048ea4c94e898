/*
 * Builds the request body around the call entries, with the device address fields marked transient
 * so they stay out of serialization.
 */
package com.pelvatix.mendianbao.mdbdata.net.service.kdsapi.entity

data class KdsParams(val unmakecount: Int = 0, val calldata: List<KdsContentParams>, @Transient var deviceIp: String = "", @Transient var devicePort: String = "")
