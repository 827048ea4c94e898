/*
 * Response envelope carrying an AddDeliveryData payload for adding a delivery.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class AddDeliveryResponse extends BaseResponse<AddDeliveryData> {
}
