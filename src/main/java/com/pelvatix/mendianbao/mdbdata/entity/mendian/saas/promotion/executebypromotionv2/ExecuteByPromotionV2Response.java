/*
 * Response for the second promotion-execution call, carrying the updated order as an OrderRecord.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotionv2;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class ExecuteByPromotionV2Response extends BaseResponse<OrderRecord>{
}
