/*
 * Data-class exception that passes msg on as the exception message; orderStatus defaults to 20.
 */
package com.pelvatix.mendianbao.mdbcore.domain.exception

data class OrderNotPaidException(
        var saasOrderKey: String? = "",
        var orderStatus: Int? = 20,
        var msg: String? = "") : RuntimeException(msg)
