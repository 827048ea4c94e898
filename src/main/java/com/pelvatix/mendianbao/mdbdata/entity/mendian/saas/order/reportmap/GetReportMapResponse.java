package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportmap;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * 获取报表地图
 */
public class GetReportMapResponse extends BaseResponse<String> {

}
