/*
 * Binds BaseResponse to Void, so the payload slot can only hold null.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class CloudMemberAddTagRespEntity extends BaseResponse<Void>
{
}
