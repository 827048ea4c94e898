/*
 * Response for cancelling a promotion, returning the affected order as an OrderRecord payload.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.cancelpromotionv2;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class CancelPromotionV2Response extends BaseResponse<OrderRecord> {
}
