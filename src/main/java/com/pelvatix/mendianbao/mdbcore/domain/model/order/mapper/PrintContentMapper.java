/*
 * Turns a printer-content response into a PrintContentModel that holds the combined print content
 * and the separate print items. The items are converted through OrderModelMapper's print-item list
 * overload.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.printer.PrinterContentRespEntity;

public class PrintContentMapper {
    /**
     * The private constructor keeps this static-only helper from being instantiated.
     */
    private PrintContentMapper() {
    }

    public static PrintContentModel transform(PrinterContentRespEntity response) {
        PrintContentModel contentModel = null;
        // Returns null unless Precondition.isDataNotNull(response) passes. The response data is
        // read only after that check has succeeded.
        if (Precondition.isDataNotNull(response)) {
            contentModel = new PrintContentModel();
            contentModel.setPrintContent(response.getData().getPrintContent());
            contentModel.setSeparatePrints(OrderModelMapper.transformPrint(response.getData().getSeparatePrints()));
        }
        return contentModel;
    }
}
