/*
 * Describes a member tag type with its category and rules; reading tagCategoryName or
 * tagRuleResponses before assignment throws UninitializedPropertyAccessException.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

class MemberTagLstModel {
    var tagTypeID: String? = null
    var groupID: String? = null
    var tagCategoryID: String? = null
    var synchWechat: String? = null
    var tagTypeName: String? = null
    var tagCategoryOperPower: String? = null
    lateinit var tagCategoryName: String
    lateinit var tagRuleResponses: List<TagRuleResponsesModel>
}
