/*
 * Ties BaseResponse to OrderRecord, the same payload type RoundPayResponse uses, with no members
 * of its own.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class CloudSubmitOrderRespEntity extends BaseResponse<OrderRecord>
{
}
