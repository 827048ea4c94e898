/*
 * Holds one table's status record as a Realm-persisted object. It is an open class extending
 * RealmObject, which Realm needs so it can build its managed subclass. It has no methods: callers
 * read and write the fields directly. Most values, including yes/no flags and amounts, are
 * nullable strings, so callers must parse them and handle null.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table

import io.realm.RealmList
import io.realm.RealmObject

/**
 * 餐台状态记录
 */
open class TableStatusRecord : RealmObject() {

    var areaKey: String? = null    // 餐台大类标识

    var areaName: String? = null    // 餐台大类名称

    var bookOrderNo: String? = null

    /**
     * The amount is kept as text, so any arithmetic must first parse it and must handle a null or
     * non-numeric value.
     */
    var orderTotalAmount: String? = null    // 订单金额

    var sortIndexX: String? = null    // 餐台排序字段

    var isSelfOrder: String? = null    // 是否自助点餐

    var shopID: String? = null    // ShopID

    var tableID: String? = null    // 餐台标识

    var isReceiveReserve: String? = null    // 是否接受索取

    var areaID: String? = null    // 餐台分类 编码

    var hasReserveOrder: String? = null    // 是否已有预定单

    var alertTime: String? = null

    /**
     * Unlike most fields, this one is non-null and starts as an empty string, so readers need no
     * null check.
     */
    var otherFlag: String = ""

    var currRecordID: String? = null

    var printerKey: String? = null

    var wxUrl: String? = null

    /**
     * A new unmanaged instance holds null here rather than an empty list, so check before
     * iterating.
     */
    var foodCategoryCodeLst: RealmList<String>? = null // 菜品分类编码

    var notFoodNameLst: RealmList<String>? = null //不上菜的菜品名字

    var defaultBillType: String? = null // 默认议价方式

    var waitCall: String? = null // 是否等待呼叫

    var foodSalePrice: String? = null // 是否有单项特价菜品

    var foodSaleVipPrice: String? = null  // 是否有单项会员价菜品

    var url: String? = null

    var makingFinish: String? = null // 制作完成标记

    var realPayFlag: String? = null // 是否已买单

    var cardID: String? = null

    var cardNo: String? = null

    var unReceivedAmount: String? = null

    var clearFlag: String? = null    // 清台标记

    var userInfo: String? = null

    var saasOrderKey: String? = null

    var currPerson: String? = null    // 当前人数

    var childTableIndex: String? = null    // 子餐台索引

    var orderCreateTime: String? = null    // 订单生成时间

    var unionTableGroupName: String? = null    //拼单餐台组名称

    var groupID: String? = null    // 组ID

    var isTemporary: String? = null    // 拼台表识

    var tableCode: String? = null    //餐台编码

    var isRoom: String? = null    // 是否包间

    var defaultPerson: String? = null //默认就餐人数

    var itemID: String? = null

    var createBy: String? = null // 开台人

    var lockedBy: String? = null // 锁台用户名称

    /**
     * This is stored as an Int that defaults to 0, unlike the string-typed flags above.
     */
    var tableStatus: Int = 0 // 餐台状态

    var tableName: String? = null    // 餐台名称
}
