/*
 * Common envelope for shop API replies: result code, message, time, payload.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi

abstract class BaseShopApiResponse<T> {
    var resultcode: String? = null
    var resultmsg: String? = null
    var processTime: String? = null
    var data: T? = null

    /**
     * Null or any code other than exactly "000" is failure.
     */
    val isSuccess get() = resultcode == "000"
}
