/*
 * Turns an accept-order response into an AcceptModel by reusing the shared operation-field copy in
 * BaseRecvOrderOperationModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.AcceptModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.AcceptResponse;

public class AcceptModelMapper {

    private AcceptModelMapper() {

    }

    /**
     * Returns null when Precondition.isDataNotNull rejects the response; otherwise a new
     * AcceptModel is filled from from.getData().
     */
    public static AcceptModel transform(AcceptResponse from) {
        AcceptModel to = null;

        if (Precondition.isDataNotNull(from)) {
            to = new AcceptModel();
            BaseRecvOrderOperationModelMapper.transform(from.getData(), to);
        }

        return to;
    }

}
