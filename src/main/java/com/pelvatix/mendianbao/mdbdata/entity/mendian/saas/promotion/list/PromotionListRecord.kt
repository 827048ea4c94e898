/*
 * Describes one listed promotion as a master header plus lists of stage prices and scope entries.
 * Price and Scope entries each repeat promotionID, so they can be matched to the Master with the
 * same ID. All fields are read-only and start as null.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.list

class PromotionListRecord {
    val master: Master? = null
    val priceLst: List<Price>? = null
    val scopeLst: List<Scope>? = null

    /**
     * scopeType is a string paired with a single targetID, targetName and targetCode, so each
     * entry names one target; the allowed scope kinds are not fixed by this class.
     */
    class Scope {
        val promotionID: String? = null
        val scopeType: String? = null
        val itemID: String? = null
        val targetID: String? = null
        val targetName: String? = null
        val targetCode: String? = null
        val targetUnitName: String? = null


    }

    /**
     * price and stageNo are strings, so convert them before doing arithmetic or ordering stages
     * numerically.
     */
    class Price {
        val promotionID: String? = null
        val stageNo: String? = null
        val itemID: String? = null
        val foodName: String? = null
        val foodUnitID: String? = null
        val foodUnitCode: String? = null
        val price: String? = null
        val foodUnitName: String? = null
    }

    /**
     * Every field, including those suffixed Lst, the dates, the flags and the Json fields, is a
     * single nullable string, so list or JSON content must be split or parsed by the reader, and
     * any of them may be null.
     */
    class Master {
        val promotionID: String? = null//活动ID
        val groupID: String? = null
        val promotionCode: String? = null//活动code
        val promotionName: String? = null//内部活动名称
        val promotionShowName: String? = null//顾客看到的活动名称
        val promotionType: String? = null//优惠类型
        val categoryName: String? = null//活动分类名称
        val description: String? = null// 活动描述
        val brief: String? = null//  活动简片描述
        val maintenanceOrgID: String? = null//活动创建人所在组织
        val maintenanceLevel: String? = null//活动创建时所选单店范围
        val startDate: String? = null//有效期-开始日期
        val endDate: String? = null//有效期-结束日期
        val defaultRun: String? = null//是否默认勾选
        val foodScopeType: String? = null//菜品范围类型
        val brandIDLst: String? = null//品牌人群
        val shopIDLst: String? = null//适用门店范围
        val cityLst: String? = null//适用城市范围
        val roleIDLst: String? = null//指定角色范围
        val orgIDLst: String? = null//指定组织范围
        val channelLst: String? = null//指定渠道人群
        val excludedShopIDLst: String? = null//排除门店范围
        val consumeTimeLst: String? = null//指定消费时间人群
        val excludedSubjectLst: String? = null//排除人群门店标签
        val subjectType: String? = null//全部人群标签
        val tagLst: String? = null
        val crmLevelLst: String? = null//指定会员等级人群
        val userType: String? = null//会员人群范围
        val crmConditionsJson: String? = null//CRM指定人群条件集合
        val status: String? = null//活动状态
        val isActive: String? = null//是否有效
        val ruleJson: String? = null//规则说明json
        val script: String? = null// 规则说明
        val validCycle: String? = null
        val sharedPromotionIDLst: String? = null//叠加活动查询条件ID
        val excludedDate: String? = null//不生效日期
        val createBy: String? = null//活动创建人
        val modifiedBy: String? = null//活动最后更新人
        val orderTypeLst: String? = null//订单类型范围
        val submitTimeLst: String? = null

    }
}
