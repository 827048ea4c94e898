package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

/**
 * 查询会员信息
 */
class CloudMemberRespEntity : BaseResponse<CloudMemberRespEntity.Data>() {
    /**
     * Every scalar here is a nullable String, even amounts, counts, rates and flags. Callers must
     * parse them and handle null or non-numeric text before doing arithmetic or comparisons.
     */
    class Data {
        val cardKey: String? = null // 密码
        val cardID: String? = null // 卡id
        val cardNo: String? = null // 卡号
        /**
         * Sex is a String here ("0" or "1"), unlike the Int customerSex in
         * CloudMemberOperationRespEntity.
         */
        val userSex: String? = null // 0男 1女
        val userID: String? = null
        val userName: String? = null // 客户名称
        val userMobile: String? = null
        val createShopName: String? = null
        val createTime: String? = null //2018-01-01
        val lastConsumeTime: String? = null //2018-01-01
        val mobileIsCardID: String? = null // 手机卡id
        val isMobileCard: String? = null // 0 手机卡号不存在 1 手机卡号存在
        val discountRate: String? = null // 卡折扣率
        val discountRange: String? = null // 卡适用范围　null 极速默认　1 外卖
        val isVIPPrice: String? = null // 0 无会员 1 有会员
        /**
         * Cash plus gift balance: cardCashBalance "50" and cardGiveBalance "20" give "70".
         */
        val cardBalance: String? = null // 账户余额（现金+赠送）
        val cardGiveBalance: String? = null // 赠送余额
        val cardPointBalance: String? = null // 账户积分
        val cardCashBalance: String? = null  //账户现金余额
        val cardIsCanUsing: String? = null //是否可以使用 0 不可以使用 1 可以使用
        val cardNotCanUsingNotes: String? = null //不可以使用原因
        val pointAsMoneyRate: String? = null //积分兑现比率
        val cardCreditAmount: String? = null //挂账限制金额
        /**
         * A String count kept apart from cardInterestList. Parse it before comparing it with the
         * list's size.
         */
        val cardInterestListSize: String? = null //卡内应计利息记录数
        val consumptionTotal: String? = null  // 总消费费用
        val consumptionCount: String? = null // 总消费次数
        /**
         * Example: paying 80 in cash at a point ratio of 0.1 earns 8 points.
         */
        val pointRate: String? = null // 积分率，积分比例=折扣比例*积分比例. 交易积分 = 实付现金金额 * 积分比例
        val customerBirthday: String? = null // 生日
        val customerPrnTxt: String? = null // 收据上打印信息1
        val customerPrnTxt2: String? = null // 收据上打印信息2
        val mpID: String? = null // 会员价ID
        val dynamicPWD: String? = null // 动态校验码
        val transSafeLevel: String? = null // 最低交易限制金额 0 不作限制
        val switchDynamicPWD: String? = null  // 动态密码验证开关 0: 开启，1：关闭，不受系统开关控制， 2：根据系统开关控制
        val vipPriceSwitch: String? = null // 动态会员开关 1 开 0 关
        val pointRulesRemark: String? = null // 积分规则

        val memberDayFuture: String? = null // 未来的会员日
        val memberDay: String? = null // 今天的会员日
        val memberDayIsActive: String? = null // 会员日是否有效 1 有效 0 无效
        val memberDayCycle: String? = null // 会员日周期
        val memberDayDiscountRate: String? = null // 会员日折扣率
        val memberDayDiscountType: String? = null
        val memberDayPointRate: String? = null // 会员日积分率
        val memberDayPointType: String? = null // 会员日积率类型 0 与会员卡一致 1 按等级

        val cardPWD: String? = null // 密码

        val cardPointAsMoney: String? = null
        val cardTypeName: String? = null
        val saveMoneySetIDs: String? = null
        val shopDiscountRate: String? = null
        val shopPointRate: String? = null
        val parentCardGiftDetailsJson: String? = null // 老卡剩余赠送费用json,用来计算转卡相关的

        val branchPointTotal: String? = null // 异地积分合计
        val branchCardCount: String? = null // 异地消费次数总计
        val branchGiveMoneyTotal: String? = null // 异地赠送费用合计
        val branchGiftValueTotal: String? = null // 异地赠品消费金额总计
        val branchGiftCount: String? = null // 异地赠品消费次数
        /**
         * These three lists share CashVoucherRecord and start as null, not empty, so check for
         * null before iterating.
         */
        val cardInterestList: List<CashVoucherRecord>? = null //卡内应计利息记录
        val cashVoucherLst: List<CashVoucherRecord>? = null  //代金券列表
        val exchangeVoucherLst: List<CashVoucherRecord>? = null  //兑换券列表
        val photoImage: String? = null  //头像图片
    }
}
