/*
 * Converts an add-delivery response into an AddDeliveryModel without copying any fields; only null
 * versus non-null depends on the input.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.AddDeliveryModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.AddDeliveryResponse;

public class AddDeliveMapper {

    public static AddDeliveryModel transform(AddDeliveryResponse response){
        AddDeliveryModel model = null;

        if(null != response){
            model = new AddDeliveryModel();
        }

        return model;
    }

}
