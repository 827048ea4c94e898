/*
 * Holds one payment subject as a Realm-persisted object; the class is open and extends
 * RealmObject, as Realm requires, and every field is a mutable property with a default value.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Description: 付款科目
 */
open class PaySubjectRecord : RealmObject() {

    var groupID: String? = null
    var subjectCategoryKey: String? = null
    var subjectKey: String? = null
    var subjectGroupName: String? = null
    var shopID: String? = null
    var py: String? = null
    var subjectCode: String? = null
    var subjectNumber: String? = null
    var subjectName: String? = null
    var standardCurrencyCode: String? = null
    /**
     * Rates, like the amounts further down, are nullable strings, so callers must handle null and
     * parse them before doing arithmetic.
     */
    var subjectRate: String? = null
    var subjectLevel: Int = 0
    var symbol: String? = null
    /**
     * The is-prefixed flags are Int rather than Boolean and stay 0 until set; isCrmActive is the
     * exception, a nullable String.
     */
    var isStandard: Int = 0
    var isGlobal: Int = 0
    var isJoinReceived: Int = 0
    var isBilling: Int = 0
    var isActive: Int = 0
    var isPhysicalEvidence: Int = 0
    var isFeeJoinReceived: Int = 0
    var isMoneyWipeZero: Int = 0
    var isMembershipCard: Int = 0
    var membershipChannel: String? = null
    var isPay: Int = 0
    var exchangeRate: String? = null
    var isCrmActive: String? = null
    var showInPos: Int = 0
    var payWayType: String? = null
    var isIncludeScore: Int = 0

    //多语言字段
    var subjectNameMutiLangs: RealmList<String>? = null
    /**
     * Both multi-language lists default to null rather than empty, so readers must null-check
     * before iterating.
     */
    var subjectGroupNameMutiLangs: RealmList<String>? = null

    var receivedAmount: String? = null
    var faceValue: String? = null
    //优惠率
    var discountRate: String? = null
    //付款流水号
    var payTransNo: String? = null
    //会员卡号
    var memberCardNo: String? = null
    var memberCardID: String? = null
    //财务科目编号
    var financialNumber: String? = null
    //备注
    var payRemark: String? = null

    /**
     * Defaults to 0, so records never given an index all tie when sorted.
     */
    var sortIndex: Int = 0

}
