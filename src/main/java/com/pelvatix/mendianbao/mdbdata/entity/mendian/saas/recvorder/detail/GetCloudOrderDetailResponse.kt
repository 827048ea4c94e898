/*
 * Specializes BaseResponse with RecvOrderDetailRecord as its payload type.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class GetCloudOrderDetailResponse : BaseResponse<RecvOrderDetailRecord>()
