/*
 * Payload is the nested type named Date, which extends BaseRecordsData<Void> and adds no fields.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.invoice;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class UpdateOrderInvoiceResponse extends BaseResponse<UpdateOrderInvoiceResponse.Date> {

    public static class Date extends BaseRecordsData<Void> {

    }

}
