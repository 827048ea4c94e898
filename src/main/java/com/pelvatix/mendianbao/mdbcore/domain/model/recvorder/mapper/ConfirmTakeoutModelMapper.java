/*
 * Maps a confirm-takeout response to a ConfirmTakeoutModel through the shared operation-field
 * copy.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.ConfirmTakeoutModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.ConfirmTakeoutResponse;

public class ConfirmTakeoutModelMapper {

    private ConfirmTakeoutModelMapper() {

    }

    /**
     * Yields null when Precondition.isDataNotNull rejects the response; the shared copy does
     * nothing for null data, so the model would then keep its defaults.
     */
    public static ConfirmTakeoutModel transform(ConfirmTakeoutResponse from) {
        ConfirmTakeoutModel to = null;

        if (Precondition.isDataNotNull(from)) {

            to = new ConfirmTakeoutModel();
            BaseRecvOrderOperationModelMapper.transform(from.getData(), to);
        }

        return to;
    }

}
