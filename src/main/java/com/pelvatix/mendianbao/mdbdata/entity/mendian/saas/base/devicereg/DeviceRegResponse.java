/*
 * Response whose typed part is the nested Data class, which declares no fields.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class DeviceRegResponse extends BaseResponse<DeviceRegResponse.Data> {

    public static class Data{

    }

}
