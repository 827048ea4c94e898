/*
 * Records response whose data carries a list of PromotionListRecord entries through the inherited
 * generic records type.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.list;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class PromotionListResponse extends BaseRecordsResponse<PromotionListResponse.Data> {
    public static class Data extends BaseRecordsData<List<PromotionListRecord>> {
    }
}
