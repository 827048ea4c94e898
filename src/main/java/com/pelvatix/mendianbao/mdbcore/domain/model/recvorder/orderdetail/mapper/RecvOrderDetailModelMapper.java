/*
 * Unwraps a GetCloudOrderDetailResponse and maps its data with
 * CloudRecvOrderDetailModelMapperUtil. It returns null when Precondition.isDataNotNull rejects the
 * response, rather than the empty model the util builds for a null record.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.GetCloudOrderDetailResponse;

public class RecvOrderDetailModelMapper {

    private RecvOrderDetailModelMapper() {
    }

    public static RecvOrderDetailModel transform(GetCloudOrderDetailResponse response) {
        return Precondition.isDataNotNull(response)
                ? CloudRecvOrderDetailModelMapperUtil.transform(response.getData())
                : null;
    }
}
