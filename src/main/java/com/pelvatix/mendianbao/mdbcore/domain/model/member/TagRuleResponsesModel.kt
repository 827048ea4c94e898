/*
 * Holds one tag rule's fields as strings, and only the rule ID is declared non-null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

class TagRuleResponsesModel {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var tagRuleID: String

    var tagCategoryID: String? = null

    var tagCategoryName: String? = null

    var tagTypeID: String? = null

    var tagName: String? = null

    var tagDefine: String? = null

    var tagCustomerNum: String? = null

    var tagOperPower: String? = null
}
