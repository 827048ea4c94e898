/*
 * Turns an add-member response entity into an AddMemberModel. It returns null when
 * Precondition.isDataNotNull rejects the response, and otherwise a new model with no fields copied
 * from it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.AddMemberModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.AddMemberRespEntity;

public class AddMemberMapper {

    private AddMemberMapper() {
    }

    public static AddMemberModel transform(AddMemberRespEntity data) {

        if (!Precondition.isDataNotNull(data)) {
            return null;
        }

        AddMemberModel model = new AddMemberModel();

        return model;
    }
}
