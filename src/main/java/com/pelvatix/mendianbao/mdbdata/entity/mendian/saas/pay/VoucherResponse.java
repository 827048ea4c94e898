/*
 * Response envelope whose single payload is one VoucherEntity.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.pay;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class VoucherResponse extends BaseResponse<VoucherEntity>{
}
