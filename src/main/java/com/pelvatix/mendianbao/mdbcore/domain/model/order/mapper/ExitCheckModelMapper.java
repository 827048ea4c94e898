/*
 * Produces an ExitCheckModel that holds the result read from the response data, or null when the
 * response itself is null; unlike its sibling mappers, it does not consult Precondition.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.ExitCheckModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.exitCheck.ExitCheckResponse;

public class ExitCheckModelMapper {

    public static ExitCheckModel transform(ExitCheckResponse exitCheckResponse) {
        ExitCheckModel target;
        if (exitCheckResponse != null) {
            target = new ExitCheckModel();

            target.setResult(exitCheckResponse.getData().getResult());
        } else {
            target = null;
        }
        return target;
    }
}
