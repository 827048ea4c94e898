/*
 * Response whose payload is an empty nested Data type with no fields.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.deleteorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class DeleteOrderResponse extends BaseResponse<DeleteOrderResponse.Data> {

    public static class Data {

    }

}
