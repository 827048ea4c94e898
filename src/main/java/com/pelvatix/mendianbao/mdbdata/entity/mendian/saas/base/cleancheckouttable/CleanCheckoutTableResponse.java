/*
 * Binds BaseResponse to Void, so this response carries no typed content.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.cleancheckouttable;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class CleanCheckoutTableResponse extends BaseResponse<Void> {
}
