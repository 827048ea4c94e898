/*
 * Binds BaseResponse to OrderRecord, so the payload is typed as one order record; nothing else is
 * added.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.payset;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class OrderPaySetResponse extends BaseResponse<OrderRecord> {

}
