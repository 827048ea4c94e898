/*
 * Reuses the shared OrderRecord as payload, the same body type as the other order responses shown.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.discountset;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class OrderDiscountSetResponse extends BaseResponse<OrderRecord> {
}
