/*
 * Maps a delete-order response to a DeleteOrderModel with no fields copied, so a non-null result
 * only signals that both the response and its data were present.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.DeleteOrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.deleteorder.DeleteOrderResponse;

public class DeleteOrderMapper {


    private DeleteOrderMapper() {}

    public static DeleteOrderModel transform(DeleteOrderResponse response) {
        return response != null ? transform(response.getData()) : null;
    }

    /**
     * Null data gives null, the same result the public overload gives for a null response.
     */
    private static DeleteOrderModel transform(DeleteOrderResponse.Data entity) {
        DeleteOrderModel target;
        if (entity != null) {
            target = new DeleteOrderModel();
        }
        else {
            target = null;
        }
        return target;
    }

}
