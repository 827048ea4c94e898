/*
 * Converts the cloud printer list response, or a plain list of PrinterRecord, into PrinterModel
 * lists. Both static entry points delegate to one shared CloudMapper, whose per-record override
 * builds one PrinterModel from each non-null record. The private constructor keeps the class used
 * only through its static methods.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.GetPrinterLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord;

import java.util.List;

public class PrinterModelMapper {
    private static final CloudMapper sCloudMapper = new CloudMapper();

    private PrinterModelMapper() {
    }

    public static List<PrinterModel> transform(GetPrinterLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<PrinterModel> transformCloudList(List<PrinterRecord> records) {
        return sCloudMapper.transform(records);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetPrinterLstResponse, PrinterRecord, PrinterModel> {
        @Override
        public PrinterModel transform(PrinterRecord record) {
            // A null record maps to null instead of an empty model.
            PrinterModel model = null;
            if (record != null) {
                model = new PrinterModel();
                model.setCurrPrinterStatus(record.getCurrPrinterStatus());
                model.setLastStatusUpdateTime(record.getLastStatusUpdateTime());
                model.setPrinterBrand(record.getPrinterBrand());
                model.setPrinterName(record.getPrinterName());
                model.setPrinterKey(record.getPrinterKey());
                // Paper size is the one field converted through MapperUtil.mapInt. Status, status
                // time, brand, name, key, port, port type and remark are set directly from the
                // record getters, and the serial-number setter takes the record's port-name value.
                model.setPrinterPaperSize(MapperUtil.mapInt(record.getPrinterPaperSize()));
                model.setPrinterPort(record.getPrinterPort());
                model.setPrinterPortType(record.getPrinterPortType());
                model.setPrinterRemark(record.getPrinterRemark());
                model.setUsbSerialNumber(record.getUsbPortName());
            }
            return model;
        }
    }

}
