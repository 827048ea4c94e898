/*
 * Fixes BaseRecordsResponse's record type to the nested Data, an empty ShiftRecord subclass that
 * adds nothing to it.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

public class GetShiftReportDataResponse extends BaseRecordsResponse<GetShiftReportDataResponse.Data>
{

    public static class Data extends ShiftRecord
    {

    }
}
