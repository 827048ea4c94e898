/*
 * Response envelope whose payload is a DistributyData object.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class RecvDeliveryResponse extends BaseResponse<DistributyData> {


}
