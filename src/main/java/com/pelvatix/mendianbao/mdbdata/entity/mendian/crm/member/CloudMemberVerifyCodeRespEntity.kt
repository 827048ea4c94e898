/*
 * Holds the Data payload of a verification-code response: the code plus the member's card type,
 * mobile number, group and shop.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class CloudMemberVerifyCodeRespEntity : BaseResponse<CloudMemberVerifyCodeRespEntity.Data>() {
    class Data {
        var SMSVerCode: String? = null
            private set
        var cardTypeID: String? = null
            private set
        var cardTypeName: String? = null
            private set
        var customerMobile: String? = null
            private set
        /**
         * Int fields default to 0 rather than null, so a missing value reads as 0.
         */
        var groupID = 0
            private set
        var groupName: String? = null
            private set
        var shopID = 0
            private set
        var shopName: String? = null
            private set
    }


}
