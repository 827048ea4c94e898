/*
 * Holds two nullable receipt texts for a transaction revocation.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member

class MemberTransRevokeModel {
    var transReceiptsTxt: String? = null
    var transReceiptsTxt2: String? = null
}
