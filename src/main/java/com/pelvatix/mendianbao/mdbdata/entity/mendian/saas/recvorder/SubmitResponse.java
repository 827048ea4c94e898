/*
 * Submit response whose data subclass adds no fields to the shared operation data.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class SubmitResponse extends BaseResponse<SubmitResponse.Data> {
    public static class Data extends BaseRecvOrderOperationData {
    }
}
