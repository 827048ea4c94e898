/*
 * Response whose records data is a list of DeviceParamRecord, carried by the nested Data type that
 * fixes BaseRecordsResponse's generic argument.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class GetDeviceParamResponse extends BaseRecordsResponse<GetDeviceParamResponse.Data> {

    public static class Data extends BaseRecordsData<List<DeviceParamRecord>>{}

}
