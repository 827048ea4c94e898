/*
 * Fixes BaseResponse to OrderRecord, so this response's payload is typed as a single order record.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class PartRefundResponse extends BaseResponse<OrderRecord> {

}
