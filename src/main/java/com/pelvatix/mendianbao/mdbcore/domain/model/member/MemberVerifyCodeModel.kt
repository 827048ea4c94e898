/*
 * Groups a customer mobile, an SMS code, and card type, group and shop details; the Int ids
 * default to 0, the text fields to null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

class MemberVerifyCodeModel {
    var cardTypeID: String? = null
    var cardTypeName: String? = null
    var customerMobile: String? = null
    var groupID: Int = 0
    var groupName: String? = null

    var sMSVerCode: String? = null
    var shopID: Int = 0
    var shopName: String? = null
}
