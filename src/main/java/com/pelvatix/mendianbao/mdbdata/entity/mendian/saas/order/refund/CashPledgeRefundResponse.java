package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * 押金退款
 */
public class CashPledgeRefundResponse extends BaseResponse<Void> {

}
