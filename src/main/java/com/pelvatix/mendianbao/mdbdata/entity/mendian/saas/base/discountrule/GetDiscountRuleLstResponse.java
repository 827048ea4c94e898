/*
 * Gives BaseRecordsResponse a payload whose inherited getRecords returns the
 * List<DiscountRuleRecord>, which is null until set.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

/**
 * Discount rule list: data.records holds the DiscountRuleRecords.
 */
public class GetDiscountRuleLstResponse extends BaseRecordsResponse<GetDiscountRuleLstResponse.Data> {

    public static class Data extends BaseRecordsData<List<DiscountRuleRecord>> {
    }
}
