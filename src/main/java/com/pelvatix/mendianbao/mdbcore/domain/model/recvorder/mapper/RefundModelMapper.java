/*
 * Converts a refund response into a RefundModel using the shared operation-field copy.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RefundModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.RefundResponse;

public class RefundModelMapper {

    private RefundModelMapper() {

    }

    /**
     * Null comes back when Precondition.isDataNotNull rejects the response; any other response
     * yields a new model filled from getData().
     */
    public static RefundModel transform(RefundResponse from) {
        RefundModel to = null;

        if (Precondition.isDataNotNull(from)) {

            to = new RefundModel();
            BaseRecvOrderOperationModelMapper.transform(from.getData(), to);
        }
        return to;
    }

}
