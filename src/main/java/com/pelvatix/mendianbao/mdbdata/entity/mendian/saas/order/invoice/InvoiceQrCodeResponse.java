/*
 * Wraps a single String, invoiceQRCodeUrl, in a nested Data type used as the BaseResponse payload.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.invoice;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class InvoiceQrCodeResponse extends BaseResponse<InvoiceQrCodeResponse.Data> {

    public static class Data {

        /**
         * Held as plain text; no URL format check or encoding is applied here.
         */
        private String invoiceQRCodeUrl;

        public String getInvoiceQRCodeUrl() {
            return invoiceQRCodeUrl;
        }

        public void setInvoiceQRCodeUrl(String invoiceQRCodeUrl) {
            this.invoiceQRCodeUrl = invoiceQRCodeUrl;
        }
    }
}
