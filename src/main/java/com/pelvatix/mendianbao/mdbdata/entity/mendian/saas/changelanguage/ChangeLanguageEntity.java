/*
 * BaseResponse typed with Void, so its payload type can only hold null.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.changelanguage;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class ChangeLanguageEntity extends BaseResponse<Void> {
}
