/*
 * Describes one report entry by name, URL and an int type. The constants give the two type codes,
 * and mType reads TYPE_NORMAL until set because an unset int is 0.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.chart;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@NoArgsConstructor
@Getter
public class ReportItemModel {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_H5 = 1;

    private int mType;
    private String mReportName;
    private String mReportUrl;

    public void setReportName(String reportName) {
        mReportName = reportName;
    }

    public void setReportUrl(String reportUrl) {
        mReportUrl = reportUrl;
    }

    public void setType(int type) {
        mType = type;
    }
}
