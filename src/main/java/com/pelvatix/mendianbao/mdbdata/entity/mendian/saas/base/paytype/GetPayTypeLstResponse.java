/*
 * Response type for the pay-type list call. It parameterizes the shared records response with a
 * nested Data class whose records are lists of PayTypeRecord, and it also declares its own page
 * field.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.Page;

import java.util.List;

public class GetPayTypeLstResponse extends BaseRecordsResponse<GetPayTypeLstResponse.Data> {

    /**
     * Fixes the generic records type of BaseRecordsData to a list of PayTypeRecord.
     */
    public static class Data extends BaseRecordsData<List<PayTypeRecord>> {
    }

    private Page page;
}
