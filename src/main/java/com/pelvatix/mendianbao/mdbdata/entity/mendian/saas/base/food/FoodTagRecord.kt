package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food

import io.realm.RealmList
import io.realm.RealmObject

/**
 * 商品标签
 */
open class FoodTagRecord : RealmObject() {

    /** 分组ID *  */
    var groupID: String? = null

    /** 子项ID *  */
    var itemID: String? = null

    /** 标签名称  */
    var tagName: String? = null

    /** 标签描述  */
    var tagDesc: String? = null

    /** 门店ID *  */
    var shopID: String? = null

    /** 商品数量  */
    var foodCount: String? = null

    /** 商品ID *  */
    var foodIDs: String? = null

    /** 创建人  */
    var createBy: String? = null

    /** 创建时间  */
    var createTime: String? = null

    /** 是否可用 *  */
    var isActive: String? = null

    /** 行为 *  */
    var action: String? = null

    /** 行为时间  */
    var actionTime: String? = null

    /** 标签类型 *  */
    var tagType: String? = null

    /** 用户是否可见 *  */
    var userVisable: String? = null

    /** 参数JSON  */
    var paramsJson: String? = null

    /** 商品标签关联集合  */
    var foodTagRelates: RealmList<FoodTagRelatesRecord>? = null
}
