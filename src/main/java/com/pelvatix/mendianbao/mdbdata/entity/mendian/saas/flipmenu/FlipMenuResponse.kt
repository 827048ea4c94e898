package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.flipmenu

import com.google.gson.annotations.SerializedName
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse

/**
 * The payload is a single FlipMenuEntity, given as the type parameter of BaseResponse. Every
 * scalar in it arrives as a nullable String, so amounts, counts and codes need a null check and
 * parsing before use.
 */
class FlipMenuResponse : BaseResponse<FlipMenuResponse.FlipMenuEntity>() {

    class FlipMenuEntity {
        val acceptTime: String? = null//	:	商家接单时间;
        val aliPayPayAmount: String? = null//	:	支付宝抵扣的金额（单位：分)
        val appid: String? = null//	:	APPID
        val bShopRefundAmount: String? = null
        val cancelOrderCause: String? = null//	:	取消原因
        val cancelRemark: String? = null//	:	取消备注
        val cancelTime: String? = null//:取消时间
        val cardBalanceAmount: String? = null//:请求支付订单时实际使用的储值余额(单位：分)
        val cardID: String? = null//:会员卡ID
        val cardNO: String? = null//:会员卡号
        val channelKey: String? = null//:推送渠道类型(优餐，109等)
        val channelOrderKey: String? = null//:渠道订单号(优餐下发)
        val checkoutType: String? = null//:结账类型，8：全部结账，9：部分结账
        val cityID: String? = null//:城市ID
        val correlationOrderKey: String? = null//:是否是关联订单，-1不是,1是
        val createTime: String? = null//:创建时间
        val currencyType: String? = null//:货币类型
        /**
         * Amounts marked 单位：分 are whole fen in text form. For example, "1250" is 12.50 yuan, so
         * divide by 100 to get yuan.
         */
        val deliveryAmount: String? = null//:配送金额(单位：分)
        val dueTotalAmount: String? = null//:订单应支付的总金额(单位：分)
        val empCode: String? = null//:营业员号码，自带的营业员,不含优惠券
        val empName: String? = null//:营业员名称
        val foodAmount: String? = null//:菜品金额
        val foodCount: String? = null//:菜品数量
        val groupID: String? = null//:企业ID
        val groupName: String? = null//:企业名称
        val invoiceTitle: String? = null//:发票抬头
        val invoiceType: String? = null//:发票类型
        val isAlreadyPaid: String? = null//:是否已支付完成,YES:已全部支付完成，NO:未支付完成
        val makeComplatedTime: String? = null//:进行售卖计算的时间,路由扔MQ的时间(接单无法和中同时)
        val mPid: String? = null//:分钱账户ID
        val msgID: String? = null//:mqID
        val offlinePaidAmount: String? = null//:离线支付金额（单位：分）
        val openId: String? = null//:三方平台用户OPENid
        val orderID: String? = null//:订单ID
        val orderKey: String? = null//:订单JemKey
        val orderMode: String? = null //	:	1:独立点餐，2:外卖，3：自助点餐，4：站餐，5：呼台订单，6:客户远程点餐

        val orderRemark:String? = null //	:	整单备注

        val orderStatus:String? = null //	:	接单前只是用于推送商家信息，不用于具体流程判断
        val orderStatusCode:String? = null //	:	接单前只是用于推送商家信息，不用于具体流程判断
        val orderSubtype:String? = null //	:	1:外送订单，2:自取订单
        val orderTime:String? = null //	:	订单时间
        val orderType:String? = null //	:	SCT订单类型，17:掌生意网页订单，18:云端点餐订单，22:商圈订单，23:快捷点餐；
        val originTotalAmount:String? = null //	:	订单原金额，仅仅只优惠券
        val paidTotalAmount:String? = null //	:	订单已支付金额，包含卡帐户支付的总金额，仅仅只优惠券
        val paidTotalPoint:String? = null //	:	订单已支付积分总额,仅仅只优惠券
        val payRemark:String? = null //	:	支付方式备注（现金等）
        val payWayType:String? = null //	:	支付方式
        val paymentCheckCode:String? = null //	:	支付工作单号
        /**
         * The element type is not declared, so each entry is whatever the JSON library builds for
         * untyped data. Check the type of each entry before casting it.
         */
        val paymentList:List<*>? = null //输入参数 List<Object> paymentList
        val person:String? = null //就餐人数
        val pointDeductibleAmount:String? = null //	:	应支付积分抵扣金额 ,仅仅只优惠券
        val promotionAmount:String? = null //	:	优惠总金额(单位：分)，仅仅只优惠券
        val promotionInfo:String? = null //	:	营销活动信息
        val reviewed:String? = null //	:	（true，false）订单是否复核，true：未复核，false:已复核；只用于线上收银系统
        val saasPromotionInfo:String? = null //	:	营销插件返回的优惠方案
        val serviceAmount:String? = null //	:	服务费合计（可能是小费、预订金）(单位：分)
        val shopID:String? = null //	:	门店ID
        val shopImgUrl:String? = null //	:	门店头像
        val shopMpID:String? = null //	:	商户ID
        val shopName:String? = null //	:	门店名称
        val shopOpenId:String? = null //	:	帐号OPEN
        val shopOrderFlowNo:String? = null //	:	服务号(就餐号)
        val shopOrderKey:String? = null //	:	门店订单号
        val shopRealAmount:String? = null //	:	商户应收金额,推送数据时为金额，数据保存数据时候为：推送金额-延迟结算金额 (单位：分)
        val shopTel:String? = null
        val stdChannelKey:String? = null //	:	优餐渠道号,各三方推送的时候，需要转json格式;未接入之前不用转,三方为：否：
        val tableID:String? = null //	:	桌台ID
        val tableName:String? = null //	:	桌台名称
        val takeoutAddress:String? = null //	:	外卖需送到的地址
        val takeoutConfirmTime:String? = null //	:	商家确认送出时间,支持企业版
        val takeoutDescribe:String? = null //	:	外卖描述（单位名称，联系人等）
        val takeoutPackagingAmount:String? = null //	:	外卖包装费(单位：分)
        val takeoutTime:String? = null //	:	外卖送到客户的时间
        val thirdPartyCode:String? = null //	:	第三方流水号
        val thirdPartyTransNo:String? = null //	:	第三方预支付交易流水号
        val thirdPayAmount:String? = null //	:	第三方平台支付的金额（单位：分)
        val timeName:String? = null //	:	时段名称
        val unionID:String? = null
        val unionPayPayAmount:String? = null //	:	银联抵扣的金额（单位：分)
        val userID:String? = null //	:	用户ID
        // Falls back to the capitalized "WeChatStdReplyItem" key when the lower-case one is absent
        val weChatStdReplyItem:List<WeChatStdReplyItem>? = null
        get() = field ?: weChatStdReplyItemCopy
        /**
         * Both spellings of the key are mapped. If both are present, weChatStdReplyItem returns
         * the lower-case list and this one is not used. If neither is present, the getter returns
         * null. Read items through weChatStdReplyItem so either spelling is picked up.
         */
        @SerializedName("WeChatStdReplyItem")
        val weChatStdReplyItemCopy:List<WeChatStdReplyItem>? = null

        val userImage:String? = null //	:	用户头像
        val userLoginMobile:String? = null //	:	手机号
        val userName:String? = null //	:	用户名称
        val userSex:String? = null //	:	性别
        val weChatPayAmount:String? = null //	:	微信支付抵扣的金额（单位：分)
    }
}
