/*
 * Binds BaseResponse to OrderRecord as its type argument and adds no fields or methods of its own.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.roundpayset;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class RoundPayResponse extends BaseResponse<OrderRecord>
{
}
