/*
 * Holds an order's invoice details, including amount, tax amount, tax rate, taxpayer code and
 * title, as five nullable strings that are null by default and read-only outside the class.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common

class OrderInvoiceInfoRecord {
        // 发票金额
        var invoiceAmount: String? = null
                private set
        // 发票税额
        var invoiceTaxAmount: String? = null
                private set
        // 发票税率
        var invoiceTaxRate: String? = null
                private set
        // 发票税号
        var invoiceTaxpayerIdentCode: String? = null
                private set
        // 发票抬头
        var invoiceTitle: String? = null
                private set
}
