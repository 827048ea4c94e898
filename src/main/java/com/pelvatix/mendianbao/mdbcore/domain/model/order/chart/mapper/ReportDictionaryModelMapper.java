/*
 * Builds a ReportDictionaryModel from a report dictionary response: a record count plus nine lists
 * of dictionary entries, each with a sort index, key and value. The response overload checks the
 * response with Precondition.isDataNotNull, and the data overload fills the model. Each record
 * list goes through a list helper that uses MapperUtil.transformList to apply the single-record
 * overload to every element.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.chart.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.chart.ReportDictionaryItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.chart.ReportDictionaryModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportdictionary.ReportDictionaryRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportdictionary.ReportDictionaryResponse;

import java.util.List;

public class ReportDictionaryModelMapper {

    private ReportDictionaryModelMapper() {

    }

    public static ReportDictionaryModel transform(ReportDictionaryResponse response) {
        // Null is returned when Precondition.isDataNotNull rejects the response; otherwise the
        // result comes from the data overload.
        return Precondition.isDataNotNull(response) ? transform(response.getData()) : null;
    }

    public static ReportDictionaryModel transform(ReportDictionaryResponse.Data data) {
        ReportDictionaryModel target = null;
        if (data != null) {
            target = new ReportDictionaryModel();
            // The count is converted with MapperUtil.mapInt before it is stored; the same helper
            // converts each entry's sort index below.
            target.setRecordCount(MapperUtil.mapInt(data.getRecordCount()));
            target.setTimeNameLst(transformReportDictionary(data.getTimeNameLst()));
            target.setCompositeReportName(transformReportDictionary(data.getCompositeReportName()));
            target.setDuplicateSelectionReportName(transformReportDictionary(data.getDuplicateSelectionReportName()));
            // The payload getter here is getFdTypeLst, while the model setter is setFDTypeLst.
            target.setFDTypeLst(transformReportDictionary(data.getFdTypeLst()));
            target.setAreaLst(transformReportDictionary(data.getAreaLst()));
            target.setOrderType(transformReportDictionary(data.getOrderType()));
            target.setPaySubjectLst(transformReportDictionary(data.getPaySubjectLst()));
            target.setCheckoutByLst(transformReportDictionary(data.getCheckoutByLst()));
            target.setSiteLst(transformReportDictionary(data.getSiteLst()));

        }
        return target;
    }

    /**
     * This shares its name with the per-record overload below. Java picks this one for a List
     * argument, and the method reference resolves to the ReportDictionaryRecord overload.
     */
    private static List<ReportDictionaryItemModel> transformReportDictionary(List<ReportDictionaryRecord> record) {
        return MapperUtil.transformList(record, ReportDictionaryModelMapper::transformReportDictionary);
    }

    /**
     * A null record maps to a null item instead of throwing.
     */
    private static ReportDictionaryItemModel transformReportDictionary(ReportDictionaryRecord record) {
        ReportDictionaryItemModel target = null;
        if (record != null) {
            target = new ReportDictionaryItemModel();
            target.setSortIndex(MapperUtil.mapInt(record.getSortIndex()));
            // Key and value are copied as they are, with no conversion.
            target.setValue(record.getValue());
            target.setKey(record.getKey());
        }
        return target;
    }
}
