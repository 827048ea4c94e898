/*
 * Declares its payload as Void, so no typed body is attached.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class UpdateFoodProStageNumberResponse extends BaseResponse<Void> {
}
