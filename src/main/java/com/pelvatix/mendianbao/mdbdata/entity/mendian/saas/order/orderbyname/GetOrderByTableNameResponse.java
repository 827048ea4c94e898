/*
 * Identical in shape to GetOrderByOrderKeyResponse: a BaseResponse with OrderRecord as payload.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderbyname;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class GetOrderByTableNameResponse extends BaseResponse<OrderRecord> {
}
