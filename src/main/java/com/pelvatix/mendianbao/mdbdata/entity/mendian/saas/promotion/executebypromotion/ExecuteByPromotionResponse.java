/*
 * Response for executing a promotion, whose payload is the resulting OrderRecord for the order.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotion;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class ExecuteByPromotionResponse extends BaseResponse<OrderRecord> {
}
