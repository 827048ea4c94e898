/*
 * Realm-persisted order-note record; every scalar field is a nullable string, and multi-language
 * names are kept as Realm string lists.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Kotlin classes are final by default, and Realm needs to subclass its models, hence open.
 */
open class OrderNoteRecord : RealmObject() {

    var action: String? = null

    var actionTime: String? = null

    var addPriceType: String? = null

    var addPriceValue: String? = null

    var createTime: String? = null

    var groupID: String? = null

    var groupName: String? = null

    var groupNameMutiLangs: RealmList<String>? = null

    var itemID: String? = null

    var notesHelpCode: String? = null

    var notesName: String? = null

    var notesNameMutiLangs: RealmList<String>? = null

    var notesType: String? = null

    var shopID: String? = null

    /**
     * Stored as text, so a Realm sort on this field compares strings: "10" comes before "9".
     */
    var sortIndex: String? = null

}
