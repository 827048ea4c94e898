/*
 * Fixes BaseResponse to OrderRecord, so this response's payload is an order record; it declares
 * nothing more.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class QueryPartRefundResultResponse extends BaseResponse<OrderRecord> {

}
