/*
 * Maps a takeout-confirm response into a TakeoutConfirmModel using the common operation-field copy
 * from BaseRecvOrderOperationModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.BaseRecvOrderOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.TakeoutConfirmModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.TakeoutConfirmResponse;

public class TakeoutConfirmModelMapper extends BaseRecvOrderOperationModel {

    /**
     * The private constructor limits callers to the static transform method.
     */
    private TakeoutConfirmModelMapper() {

    }

    /**
     * Returns null unless Precondition.isDataNotNull accepts the response; otherwise the new model
     * gets the shared fields from getData().
     */
    public static TakeoutConfirmModel transform(TakeoutConfirmResponse from) {
        TakeoutConfirmModel to = null;

        if (Precondition.isDataNotNull(from)) {

            to = new TakeoutConfirmModel();
            BaseRecvOrderOperationModelMapper.transform(from.getData(), to);
        }

        return to;
    }

}
