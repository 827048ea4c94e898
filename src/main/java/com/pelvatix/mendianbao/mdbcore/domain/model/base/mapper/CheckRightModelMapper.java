/*
 * Maps a check-right response to a CheckRightModel. Each call returns a newly created model, so
 * results are never shared between callers.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.CheckRightModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.checkright.CheckRightResponse;

public class CheckRightModelMapper {
    private CheckRightModelMapper() {
    }

    public static CheckRightModel transform(CheckRightResponse checkRightResponse) {
        CheckRightModel model = new CheckRightModel();
        return model;
    }
}
