/*
 * Turns a cloud member deduct-money response into a MemberDeductMoneyModel. It returns null when
 * Precondition.isDataNotNull rejects the response, and otherwise a new model to which no response
 * fields are copied.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberDeductMoneyModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberDeductMoneyRespEntity;

public class MemberDeductMoneyModelMapper {

    private MemberDeductMoneyModelMapper() {
    }

    public static MemberDeductMoneyModel transform(CloudMemberDeductMoneyRespEntity data) {

        if (!Precondition.isDataNotNull(data)) {
            return null;
        }

        MemberDeductMoneyModel model = new MemberDeductMoneyModel();

        return model;
    }
}
