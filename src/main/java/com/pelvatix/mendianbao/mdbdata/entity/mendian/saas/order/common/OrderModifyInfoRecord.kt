/*
 * Holds an order's change, alert and review information as read-only properties, because each
 * setter is private and the class has no code that writes them. A new instance reads null for each
 * String and 0 for both Int counters. alertFlagLst packs its codes into one String, so callers
 * must parse it themselves.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common

/**
 * 订单修改记录
 */
class OrderModifyInfoRecord {

        //  警告标识列表(10-菜品建议，11-整单建议，20-结帐建议，21-整单议价，22-整单免台位，23-整单免服务费，24-整单免促销，25-整单免会员价，30-前台取消订单，31-kds退菜，32-kds退菜待审核，33-kds出品拒绝）
        var alertFlagLst: String? = null
                private set

        // 整单备注
        var allFoodRemark: String? = null
                private set

        // 复结转次数
        var fJZCount: Int = 0
                /**
                 * The Kotlin getter is getFJZCount(), while fjzFlag gives getFjzFlag(), so the two
                 * JVM accessor names differ in case.
                 */
                private set

        // 复结转标识
        var fjzFlag: String? = null
                private set

        //菜品建议
        var foodAlert: String? = null
                private set

        // 历史操作
        var his: String? = null
                private set

        // saas订单的修改明细
        var modifyOrderLog: String? = null
                private set

        // 订单备注
        var orderRemark: String? = null
                private set

        // 结帐建议
        var payAlert: String? = null
                private set

        // 打印串
        var printContent: String? = null
                private set

        // 审核信息
        var reviewBy: String? = null
                private set

        // 审核时间
        var reviewTime: String? = null
                private set

        // 自取
        var selfWay: String? = null
                private set

        // 预结转次数
        var yJZCount: Int = 0
                private set
}
