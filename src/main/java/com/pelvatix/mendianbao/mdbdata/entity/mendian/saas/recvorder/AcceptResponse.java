/*
 * Accept response whose data adds nothing beyond the shared operation data.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class AcceptResponse extends BaseResponse<AcceptResponse.Data> {

    public static final class Data extends BaseRecvOrderOperationData {

    }
}
