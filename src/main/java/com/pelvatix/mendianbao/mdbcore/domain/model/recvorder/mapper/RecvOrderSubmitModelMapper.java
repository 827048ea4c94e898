/*
 * Maps a submit response for a received order into a RecvOrderSubmitModel by reusing the shared
 * operation-field copy.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderSubmitModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.SubmitResponse;

public class RecvOrderSubmitModelMapper {

    private RecvOrderSubmitModelMapper() {

    }

    /**
     * Null when Precondition.isDataNotNull rejects the response; otherwise a new model is filled
     * from from.getData().
     */
    public static RecvOrderSubmitModel transform(SubmitResponse from) {
        RecvOrderSubmitModel to = null;

        if (Precondition.isDataNotNull(from)) {
            to = new RecvOrderSubmitModel();
            BaseRecvOrderOperationModelMapper.transform(from.getData(), to);
        }

        return to;
    }

}
