/*
 * Converts a reject response into a RejectModel carrying the common operation fields.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RejectModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.RejectResponse;

public class RejectModelMapper {

    private RejectModelMapper(){

    }

    /**
     * Gives null unless Precondition.isDataNotNull accepts the response; then the data's keys,
     * statuses, times and print output are copied in.
     */
    public static RejectModel transform(RejectResponse from){
        RejectModel to = null;
        if (Precondition.isDataNotNull(from)){
            to = new RejectModel();
            BaseRecvOrderOperationModelMapper.transform(from.getData(),to);
        }
        return to;
    }
}
