package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.ShiftReportDataModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata.GetShiftReportDataResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata.SaveShiftData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata.ShiftRecord;

public class ShiftReportDataMapper {

    /**
     * A null response or a null record gives null. The record from getData is passed on to the
     * private transform without a null check.
     */
    public static ShiftReportDataModel transform(GetShiftReportDataResponse response) {
        ShiftReportDataModel model = null;
        if (response != null) {
            model = transform(response.getData());
        }
        return model;
    }

    /**
     * Same rule for a save result: a null argument gives null.
     */
    public static ShiftReportDataModel transform(SaveShiftData data) {
        ShiftReportDataModel model = null;
        if (data != null) {
            model = transform(data.getData());
        }
        return model;
    }

    /**
     * Both public overloads share this method. It builds a new model from the four shift fields,
     * or gives null when the record is null.
     */
    private static ShiftReportDataModel transform(ShiftRecord record) {
        if (record == null) {
            return null;
        }
        ShiftReportDataModel model = new ShiftReportDataModel();
        model.setInSpareCashAmount(record.getInSpareCashAmount());
        model.setShiftKey(record.getShiftKey());
        model.setPrintTxt(record.getPrintTxt());
        model.setShiftRemark(record.getShiftRemark());
        return model;
    }

}
