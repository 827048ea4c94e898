package com.pelvatix.mendianbao.mdbcore.domain.model.order.chart.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.chart.ReportItemModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportmap.GetReportMapResponse;

import java.util.ArrayList;
import java.util.List;

public class ReportMapModelMapper {

    private ReportMapModelMapper() {

    }

    public static List<ReportItemModel> transform(GetReportMapResponse response) {
        // Null is returned when Precondition.isDataNotNull rejects the response.
        return Precondition.isDataNotNull(response) ? transform(response.getData()) : null;
    }

    public static List<ReportItemModel> transform(String data) {
        List<ReportItemModel> records = new ArrayList<>();
        // Any exception ends parsing, for example null input or an entry without ':'. Entries
        // parsed before it are kept, so this overload never returns null.
        try {
            String[] strLst = data.split(",");

            for (String str : strLst
                    ) {
                // split only at the first ':' so that URLs keep their scheme and port
                String[] jstr = str.split(":", 2);
                ReportItemModel rm = new ReportItemModel();
                rm.setType(ReportItemModel.TYPE_H5);
                rm.setReportName(jstr[0]);
                rm.setReportUrl(jstr[1].startsWith("http://") || jstr[1].startsWith("https://") ? jstr[1] : "http://" + jstr[1]);
                records.add(rm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return records;
    }
}
