/*
 * Narrows BaseResponse so that its payload type must extend BaseRecordsData, and adds no members.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian;

public abstract class BaseRecordsResponse<T extends BaseRecordsData> extends BaseResponse<T> {
}
