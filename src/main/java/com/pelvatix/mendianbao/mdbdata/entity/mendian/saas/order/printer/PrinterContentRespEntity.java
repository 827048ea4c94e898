/*
 * Types a BaseResponse payload as a nested Data holder with two lists: printContent holds plain
 * strings and separatePrints holds OrderPrintItemRecord entries.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.printer;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPrintItemRecord;

import java.util.List;

public class PrinterContentRespEntity extends BaseResponse<PrinterContentRespEntity.Data> {
    public static class Data {
        /**
         * Each setter stores the given list reference as is and each getter returns that same
         * reference, so a caller's later changes show through, and a list never set stays null.
         */
        private List<String> printContent;
        private List<OrderPrintItemRecord> separatePrints;

        public List<String> getPrintContent() {
            return printContent;
        }

        public void setPrintContent(List<String> printContent) {
            this.printContent = printContent;
        }

        public List<OrderPrintItemRecord> getSeparatePrints() {
            return separatePrints;
        }

        public void setSeparatePrints(List<OrderPrintItemRecord> separatePrints) {
            this.separatePrints = separatePrints;
        }
    }
}
