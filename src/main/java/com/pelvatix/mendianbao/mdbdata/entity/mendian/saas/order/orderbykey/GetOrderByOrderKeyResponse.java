/*
 * Returns one OrderRecord as payload, the same shared type used by the other order lookups.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderbykey;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class GetOrderByOrderKeyResponse extends BaseResponse<OrderRecord> {

}
