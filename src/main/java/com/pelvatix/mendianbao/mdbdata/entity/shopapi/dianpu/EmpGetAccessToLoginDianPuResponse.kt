/*
 * Login-access response whose payload, typed through BaseResponse, holds one nullable key string.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class EmpGetAccessToLoginDianPuResponse : BaseResponse<EmpGetAccessToLoginDianPuResponse.Data>() {
    class Data {
        val key: String? = null
    }
}
