/*
 * Password-change response whose nested Data payload type declares no members.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.modifypwd;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class ModifyPwdResponse extends BaseResponse<ModifyPwdResponse.Data> {
    public static class Data {
    }
}
