/*
 * Turns a composite business data response into a CompositeBizDataModel for the chart layer. The
 * response overload checks the response with Precondition.isDataNotNull and passes its payload to
 * the data overload. That overload copies every report section, plus the title and foot, from the
 * payload getters into the matching setters of a new model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.chart.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.chart.CompositeBizDataModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.querycompositebizdata.QueryCompositeBizDataResponse;

public class CompositeBizDataModelMapper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private CompositeBizDataModelMapper() {

    }

    public static CompositeBizDataModel transform(QueryCompositeBizDataResponse response) {
        // Returns null without reading the payload when Precondition.isDataNotNull rejects the
        // response; otherwise returns whatever the data overload gives, which can also be null.
        return Precondition.isDataNotNull(response) ? transform(response.getData()) : null;
    }

    public static CompositeBizDataModel transform(QueryCompositeBizDataResponse.Data data) {
        CompositeBizDataModel target = null;
        // A null payload gives null rather than an empty model, so callers must check the result.
        if (data != null) {
            target = new CompositeBizDataModel();
            // Each value below goes from getter to setter unchanged, with no conversion or
            // default, so a section absent from the payload stays null in the model.
            target.setCPFLReport(data.getCPFLReport());
            target.setCPKMReport(data.getCPKMReport());
            target.setDBCPReport(data.getDBCPReport());
            target.setDCRYReport(data.getDCRYReport());
            target.setFLPHReport(data.getFLPHReport());
            target.setGJReport(data.getGJReport());
            target.setHYMXReport(data.getHYMXReport());
            target.setHYHZReport(data.getHYHZReport());
            target.setKPZDReport(data.getKPZDReport());
            target.setLSCReport(data.getLSCReport());
            target.setQDReport(data.getQDReport());
            target.setReportTitle(data.getReportTitle());
            target.setReportFoot(data.getReportFoot());
            target.setRHBKReport(data.getRHBKReport());
            target.setSYRYReport(data.getSYRYReport());
            target.setTCReport(data.getTCReport());
            target.setTCYYReport(data.getTCYYReport());
            target.setXSPHReport(data.getXSPHReport());
            target.setXSTCReport(data.getXSTCReport());
            target.setYYSDReport(data.getYYSDReport());
            target.setZDXQReport(data.getZDXQReport());
            target.setZFZDReport(data.getZFZDReport());
            target.setZHReport(data.getZHReport());
            target.setZTQYReport(data.getZTQYReport());
            target.setZZRYReport(data.getZZRYReport());
            target.setZCReport(data.getZCReport());
        }
        return target;
    }
}
