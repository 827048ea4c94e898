/*
 * Maps a deposit pay-status check response to a CheckDepositPayStatusModel carrying only the pay
 * flag. It returns null when Precondition.isDataNotNull rejects the response or its Data is null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CheckDepositPayStatusModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CheckDepositPayStatusEntity;

public class CheckDepositPayStatusMapper {

    public static CheckDepositPayStatusModel transform(CheckDepositPayStatusEntity entity) {
        if (!Precondition.isDataNotNull(entity)) {
            return null;
        }

        return transform(entity.getData());
    }

    /**
     * Can be called with a Data directly; only payFlag is copied, unchanged.
     */
    public static CheckDepositPayStatusModel transform(CheckDepositPayStatusEntity.Data data) {
        if (data != null) {
            CheckDepositPayStatusModel model = new CheckDepositPayStatusModel();
            model.setPayFlag(data.getPayFlag());

            return model;
        }

        return null;
    }
}
