/*
 * Fixes BaseResponse's type argument to OrderRecord, giving this response a named class with no
 * members of its own.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.order.updateorderhead;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class UpdateOrderHeadResponse extends BaseResponse<OrderRecord> {
}
