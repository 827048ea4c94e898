/*
 * Binds BaseResponse to a LocalServiceInfoRecord payload and adds nothing else.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.checkcode;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class LocalServiceInfoResponse extends BaseResponse<LocalServiceInfoRecord>
{

}
