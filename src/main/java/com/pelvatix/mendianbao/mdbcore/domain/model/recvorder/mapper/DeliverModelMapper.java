/*
 * Converts a delivery response entity into a DeliverModel without copying any fields: a null
 * entity gives null, anything else a new empty model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.DeliverModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DeliverRespEntity;

public class DeliverModelMapper {

    public static DeliverModel transform(DeliverRespEntity entity){
        DeliverModel model = null;
        if(null != entity){
            model = new DeliverModel();
        }
        return model;
    }

}
