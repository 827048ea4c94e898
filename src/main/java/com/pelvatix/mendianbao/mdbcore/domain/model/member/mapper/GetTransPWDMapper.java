/*
 * Maps a transaction-password response to a GetTransPWDModel. It returns null if
 * Precondition.isDataNotNull rejects the response, and otherwise a new model into which no
 * response values are copied.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.GetTransPWDModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GetTransPWDEntity;

public class GetTransPWDMapper {

    private GetTransPWDMapper() {
    }

    public static GetTransPWDModel transform(GetTransPWDEntity data) {

        if (!Precondition.isDataNotNull(data)) {
            return null;
        }

        GetTransPWDModel model = new GetTransPWDModel();

        return model;
    }
}
