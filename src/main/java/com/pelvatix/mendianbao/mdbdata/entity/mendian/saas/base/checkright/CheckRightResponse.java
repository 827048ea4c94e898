/*
 * Response with no typed content, since BaseResponse is bound to Void.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.checkright;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class CheckRightResponse extends BaseResponse<Void> {
}
