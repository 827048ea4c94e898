/*
 * Wraps transaction records with a count that is not derived from the list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

class MemberTransDetailModel {
    var orderCount: Int = 0
    var records: List<MemberTransDetailItemModel>? = null
}
