/*
 * Data holder for one nullable QR-code URL string, defaulting to null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.invoice

data class InvoiceModel(
    var invoiceQRCodeUrl: String? = null
)
