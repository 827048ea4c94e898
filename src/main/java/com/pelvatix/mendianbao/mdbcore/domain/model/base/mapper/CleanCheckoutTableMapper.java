/*
 * Maps a clean-checkout-table response to a CleanCheckoutTableModel. The private constructor keeps
 * the class static-only, and every call returns a newly created model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.CleanCheckoutTableModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.cleancheckouttable.CleanCheckoutTableResponse;

public class CleanCheckoutTableMapper {

    private CleanCheckoutTableMapper() {
    }

    public static CleanCheckoutTableModel transform(CleanCheckoutTableResponse response) {
        CleanCheckoutTableModel model = new CleanCheckoutTableModel();
        return model;
    }

}
