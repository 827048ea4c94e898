/*
 * Returns the shared OrderRecord as payload, so callers read the order through that type.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.foodoperation;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;

public class FoodOperationResponse extends BaseResponse<OrderRecord> {

}
