/*
 * Converts a device-bind response into a CloudBindModel holding the shop and device tokens. The
 * result is null when the response or its data section is absent, so callers must null-check it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.login.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.login.CloudBindModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.shop.device.bind.BindResponse;

public class CloudBindModelMapper
{
    public static CloudBindModel transform(BindResponse response)
    {
        CloudBindModel cloudBindModel = null;

        // Both tests are needed because getData() is dereferenced twice below, and a null data
        // section would throw there.
        if (null != response && null != response.getData()) {
            cloudBindModel = new CloudBindModel();

            cloudBindModel.setShopToken(response.getData().getShopToken());
            cloudBindModel.setDeviceToken(response.getData().getDeviceToken());
        }

        return cloudBindModel;
    }
}
