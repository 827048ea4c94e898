/*
 * Serializable invoice details for an order: taxpayer identification code, title, and BigDecimal
 * amount, tax amount and tax rate, with accessors generated by Lombok @Data.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderInvoiceInfoModel implements Serializable {

    /*发票开票信息*/
    private String invoiceTaxpayerIdentCode;
    private BigDecimal invoiceTaxAmount;
    private BigDecimal invoiceAmount;
    private String invoiceTitle;
    private BigDecimal invoiceTaxRate;
}
