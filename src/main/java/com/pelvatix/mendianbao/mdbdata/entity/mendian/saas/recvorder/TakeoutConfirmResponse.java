/*
 * Takeout confirmation response with a final data class that adds nothing to the shared operation
 * data.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class TakeoutConfirmResponse extends BaseResponse<TakeoutConfirmResponse.Data> {

    public static final class Data extends BaseRecvOrderOperationData {
    }
}
