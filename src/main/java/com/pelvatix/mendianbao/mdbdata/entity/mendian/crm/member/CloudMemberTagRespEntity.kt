/*
 * Holds the member tag list response: BaseResponse carries a nullable list of nullable Data
 * entries, each giving a tag type, its category and its rules.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

class CloudMemberTagRespEntity :
    BaseResponse<@JvmSuppressWildcards List<CloudMemberTagRespEntity.Data?>?>() {
    class Data {
        var tagRuleResponses: List<TagRuleResponses?>? = null
            private set
        var tagTypeID: String? = null
            private set
        var tagTypeName: String? = null
            private set
        var tagCategoryID: String? = null
            private set
        var tagCategoryName: String? = null
            private set
        var tagCategoryOperPower: String? = null
            private set
        var synchWechat: String? = null
            private set
        var groupID: String? = null
            private set

    }

}
