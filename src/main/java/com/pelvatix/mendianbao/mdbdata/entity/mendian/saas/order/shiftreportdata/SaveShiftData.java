/*
 * Parameterizes BaseRecordsResponse with a final, empty ShiftRecord subclass, so its records carry
 * only what ShiftRecord and its bases define.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

public class SaveShiftData extends BaseRecordsResponse<SaveShiftData.Data>
{

    public static final class Data extends ShiftRecord
    {

    }
}
