/*
 * Maps a cloud member-operation response to a MemberOperationModel in two steps. The response
 * overload applies Precondition.isDataNotNull and passes its Data on, and the Data overload
 * returns null for a null Data or else a new model with no fields set.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberOperationModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberOperationRespEntity;

public class MemberOperationMapper {

    public static MemberOperationModel transform(CloudMemberOperationRespEntity data) {

        if (!Precondition.isDataNotNull(data)) {
            return null;
        }

        return transform(data.getData());
    }

    public static MemberOperationModel transform(CloudMemberOperationRespEntity.Data data) {
        if (data != null) {
            MemberOperationModel model = new MemberOperationModel();

            return model;
        }

        return null;
    }
}
