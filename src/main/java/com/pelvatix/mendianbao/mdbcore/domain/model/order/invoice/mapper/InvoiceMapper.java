/*
 * Wraps the invoice QR code URL from the response into an InvoiceModel and returns null when the
 * response has no data; the response itself must not be null, because getData() is called on it
 * without a check.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.invoice.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.invoice.InvoiceModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.invoice.InvoiceQrCodeResponse;

public class InvoiceMapper {

    public static InvoiceModel transform(InvoiceQrCodeResponse response) {
        InvoiceModel target;
        if (response.getData() != null) {
            target = new InvoiceModel();

            target.setInvoiceQRCodeUrl(response.getData().getInvoiceQRCodeUrl());
        } else {
            target = null;
        }
        return target;
    }

}
