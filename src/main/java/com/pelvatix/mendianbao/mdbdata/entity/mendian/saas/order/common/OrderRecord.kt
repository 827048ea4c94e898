/*
 * Holds one order snapshot as read-only data. Every property has a public getter and a private
 * setter, and no member of the class assigns any of them, so outside code can only read. Nested
 * records hang off it as nullable references: channel, customer, discount, invoice, modify and
 * table info, plus the food, pay, print and joined-table lists. Most amounts, times and flags are
 * Strings, so numeric or date work needs a null check and parsing first. Only counters, status
 * codes and a few flags are Int, and a new instance holds null or 0 everywhere.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common

class OrderRecord {
	/**
	 * An Int counter, unlike the String foodCount. With YJZCount it separates partly locked from
	 * locked portions, and an untouched instance reports 0 for both.
	 */
	var FJZCount: Int = 0     //部分锁定菜品份数
		private set
	var YJZCount: Int = 0     //已锁定菜品份数
		private set
	var actionTime: String? = null     //交易时间，不是创建时间
		private set
	var alertFlagLst: String? = null     //提醒列表（列表即可，防止以后会有多个值），ChargeBack表示退菜后订单
		private set
	var allFoodRemark: String? = null     //全单备注
		private set
	var areaName: String? = null
		private set
	var bOpenCashBox: String? = null
		private set
	var cardKey: String? = null     //赠送卡Key
		private set
	var cardNo: String? = null     //赠送卡号
		private set
	var cardTransAfterRemark: String? = null     //赠送卡后备注
		private set
	var cardTransID: String? = null     //赠送卡ID
		private set
	/**
	 * Held apart from the flat channelKey and channelName Strings, so the record and those fields
	 * can each be null on their own.
	 */
	var channel: OrderChannelRecord? = null
		private set
	var channelKey: String? = null     //版本为2.0时就是回传渠道Key，否则寻址使用
		private set
	var channelName: String? = null     //版本为2.0时就是回传渠道名称，否则寻址使用
		private set
	var channelOrderKey: String? = null     //渠道单号，可能会被特殊渠道错误赋值，请注意判断错误值
		private set
	var channelOrderNo: String? = null     //渠道流水号
		private set
	var channelOrderTime: String? = null     //渠道下单时间
		private set
	var channelUserID: String? = null     //渠道会员ID，渠道订单时有值
		private set
	var channelUserImage: String? = null     //渠道会员图片，渠道订单时有值
		private set
	var channelUserKey: String? = null     //渠道会员Key
		private set
	/**
	 * A String flag, separate from the Int orderStatus code, whose value 5 also denotes a full
	 * return.
	 */
	var chargeBackFlag: String? = null     //退单标识，判断订单主状态
		private set
	var checkoutBy: String? = null     //结账人
		private set
	var checkoutTime: String? = null     //结账时间
		private set
	var createBy: String? = null     //下单人
		private set
	var createTime: String? = null     //创建时间
		private set
	var customerInfo: OrderCustomerInfoRecord? = null
		private set
	var deviceCode: String? = null
		private set
	var deviceKey: String? = null     //1.0订单时即为机具号，2.0订单时是POS唯一号
		private set
	var deviceName: String? = null
		private set
	var discountInfo: OrderDiscountInfoRecord? = null
		private set
	var discountRange: String? = null     //可参与优惠范围
		private set
	var discountRate: String? = null     //折扣率
		private set
	var discountWayKey: String? = null     //折扣方式Key
		private set
	var discountWayName: String? = null     //折扣方式名称
		private set
	/**
	 * A String rather than a Boolean, so a test compares text. It sits apart from the Int FJZCount
	 * counter.
	 */
	var fjzFlag: String? = null     //是否部分锁定
		private set
	var foodAlert: String? = null
		private set
	var foodAmount: String? = null
		private set
	/**
	 * A String even though FJZCount and YJZCount are Int, so comparing or summing them against it
	 * needs parsing.
	 */
	var foodCount: String? = null     //菜品份数统计
		private set
	/**
	 * Null and an empty list are different states, so iterate only after a null check.
	 */
	var foodLst: List<OrderFoodRecord>? = null
		private set
	var his: String? = null
		private set
	var invoiceAmount: String? = null     //发票金额
		private set
	var invoiceInfo: OrderInvoiceInfoRecord? = null
		private set
	var invoiceTaxAmount: String? = null     //发票税额
		private set
	var invoiceTaxRate: String? = null     //发票税率
		private set
	var invoiceTaxpayerIdentCode: String? = null     //发票纳税人识别码
		private set
	var invoiceTitle: String? = null     //发票抬头
		private set
	var invoicedAmount: String? = null     //已开票金额
		private set
	/**
	 * The default 0 means a freshly built instance reads as a non-test order.
	 */
	var isTestOrder: Int = 0     //0表示非测试单，1表示测试单
		private set
	var isVipPrice: Int = 0     //判断是否是会员价
		private set
	var memberCardID: String? = null     //会员卡号，例如小程序
		private set
	var modifyInfo: OrderModifyInfoRecord? = null
		private set
	var modifyOrderLog: String? = null
		private set
	var moneyWipeZeroType: Int = 0
		private set
	var netOrderTypeCode: String? = null
		private set
	var orderOtherRemark: String? = null     //多个渠道在多个节点的备注
		private set
	/**
	 * The default 0 maps to a hung order, so an instance never filled in reads as hung rather than
	 * unknown. For example, a value of 2 means checked out and 4 means voided.
	 */
	var orderStatus: Int = 0     //最新修改后的状态：0-挂单，1-锁单，2-结账，3-反结账，4-作废，5-全退，6-挂单解锁
		private set
	/**
	 * The default 0 falls on the self-pickup takeaway case.
	 */
	var orderSubType: Int = 0     //判断是打包单还是外卖单，0外卖自提1外卖下单
		private set
	/**
	 * This and the other amount fields, such as invoiceAmount, promotionAmount and sendFoodAmount,
	 * are Strings that stay null when absent, so convert them before arithmetic.
	 */
	var paidAmount: String? = null     //订单实付金额，含赠送金额，例如赠送卡支持部分支付
		private set
	var payAlert: String? = null
		private set
	/**
	 * Like foodLst, it may be null, which is not the same as an empty list.
	 */
	var payLst: List<OrderPayRecord>? = null
		private set
	var payQRCodeTitle: String? = null     //支付二维码标题
		private set
	var payQRCodeTxt: String? = null     //支付二维码地址
		private set
	/**
	 * An Int headcount with default 0. TableInfo carries its own currPerson and defaultPerson as
	 * Strings.
	 */
	var person: Int = 0     //人数
		private set
	var printContent: String? = null
		private set
	var printDCContent: String? = null
		private set
	var printLst: List<OrderPrintItemRecord>? = null
		private set
	var promotionAmount: String? = null
		private set
	var promotionDesc: String? = null
		private set
	var reportDate: String? = null     //账单时间
		private set
	var reviewBy: String? = null     //审核人
		private set
	var reviewTime: String? = null     //审核时间
		private set
	var saasDeviceOrderNo: String? = null     //单点机具订单号
		private set
	var saasOrderKey: String? = null     //订单Key
		private set
	var saasOrderNo: String? = null     //订单号
		private set
	var saasOrderRemark: String? = null     //订单备注
		private set
	var selfWay: String? = null
		private set
	var sendCouponAmount: String? = null     //券码发放数量
		private set
	var sendCouponRemark: String? = null     //券码备注
		private set
	var sendFoodAmount: String? = null     //赠菜金额
		private set
	var specialStatAmount: String? = null     //特殊项扣除金额
		private set
	var startTime: String? = null     //开台时间
		private set
	/**
	 * Its tableName and areaName repeat the flat fields here, and the two copies are independent,
	 * so either may be null or differ.
	 */
	var tableInfo: TableInfo? = null
		private set
	var tableName: String? = null
		private set
	var timeNameCheckout: String? = null
		private set
	var timeNameStart: String? = null
		private set
	/**
	 * Each UnionTablesRecord element names one table with its order key, status and host flag.
	 */
	var unionTables: List<UnionTablesRecord>? = null     //联台时的聚合订单会有
		private set
	var userAddress: String? = null     //渠道会员地址，渠道订单时有值
		private set
	var userMobile: String? = null
		private set
	var userName: String? = null     //渠道会员姓名，渠道订单时有值
		private set
	/**
	 * The default 0 coincides with the unknown-gender value.
	 */
	var userSex: Int = 0     //0 表示获取不到性别 1男 2女
		private set
}
