/*
 * Table state response typed with Void, so it carries nothing beyond the base envelope.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class TableStateResponse extends BaseResponse<Void> {
}
