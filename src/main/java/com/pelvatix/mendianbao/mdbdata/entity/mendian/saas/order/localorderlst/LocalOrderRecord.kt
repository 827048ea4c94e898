/*
 * Holds one locally stored order as a Realm database object: each order attribute sits in a
 * private field with a hand-written getter and setter that read or write it unchanged. Apart from
 * orderStatus and orderSubType, which are Int and default to 0, every field is a nullable String
 * that starts as null. Callers therefore parse amounts, counts, flags and times themselves and
 * treat null as unset. No method validates, converts or links fields, and each setter touches only
 * its own field, so calls may come in any order and the record keeps no state beyond these
 * columns.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst

import io.realm.RealmObject

/**
 * The class is open because Realm subclasses model classes with generated proxies. Each field
 * below becomes a column named after the field, so adding, renaming or retyping a field changes
 * the stored schema, and existing databases then need a migration.
 */
open class LocalOrderRecord : RealmObject() {

    /**
     * Fields stay private so Kotlin generates no accessors for them. A public var here would
     * generate getSaasOrderKey and setSaasOrderKey, which clash on the JVM with the explicit
     * functions of the same signature further down. No field carries a primary-key annotation, so
     * Realm does not stop two records sharing this key.
     */
    private var saasOrderKey: String? = null      // saas 订单 SaasOrderID
    private var serverMAC: String? = null      // 服务器标记
    private var shopID: String? = null      // 门店ID
    private var deviceKey: String? = null      // 设备号ID
    private var saasOrderNo: String? = null      // saas单号
    private var saasDeviceOrderNo: String? = null      // saas 设备交易号
    private var userName: String? = null      // 用户名
    private var userAddress: String? = null      // 用户地址
    private var userMobile: String? = null      // 用户电话  11位手机号
    /**
     * Stored as text, so the codes must be compared as strings such as "-1" or "1". The field
     * starts as null, and the -1 value appears only once a caller stores it.
     */
    private var userSex: String? = null      // -1:未知(默认)，0:女，1:男，2:其他
    /**
     * Being an Int, it cannot hold null. A freshly built record reads 0 here, which cannot be told
     * apart from a 0 that was deliberately stored.
     */
    private var orderStatus: Int = 0      // saas 订单状态
    /**
     * Also a non-null Int defaulting to 0. It is read and written only through getOrderSubType and
     * setOrderSubType.
     */
    private var orderSubType: Int = 0      // saas子类型 saas订单类型
    private var shiftTime: String? = null      // 营业日期, 日结时间
    private var createBy: String? = null      // 申請開單員工姓名
    /**
     * Timestamps here are plain Strings, including createTime, startTime, checkoutTime, reviewTime
     * and the later uploadTime and actionTime. No format is parsed or checked, so sorting them as
     * text follows time order only if every writer uses the same fixed-width format.
     */
    private var createTime: String? = null      // 開單時間, 建立時間
    private var startTime: String? = null      // 點單時間, 開始時間
    private var checkoutBy: String? = null      // 結單員工姓名
    private var checkoutTime: String? = null      // 結單時間, 關閉時間
    /**
     * Kept as text, so callers compare against "0" or "1" rather than numbers, and null means no
     * range was recorded.
     */
    private var discountRange: String? = null      // 折扣范围 0-单品，1-整单
    private var discountRate: String? = null      // 折扣率
    private var discountWayKey: String? = null      // 打折方式
    private var discountWayName: String? = null      // 打折方式名称
    /**
     * The getter returns the joined string whole, so splitting it into single flag codes is left
     * to the caller.
     */
    private var alertFlagLst: String? = null      // 警示灯Flagcode，空格相隔
    private var chargeBackFlag: String? = null      // 挂账标记 0:未挂帐
    private var lockedFlag: String? = null      // 同桌锁定标记 0:未锁定
    private var moneyWipeZeroType: String? = null     //抹零类型
    private var deviceName: String? = null      // 設備信息（點單系統、掃碼下單、掌訂單）
    /**
     * Per the comments on these two fields, quantities and item lines differ. For example, two
     * portions of one dish plus one of another gives foodAmount 3 but foodCount 2. Both are
     * strings and must be parsed before any arithmetic.
     */
    private var foodAmount: String? = null      // 商品總數量
    private var foodCount: String? = null      // 商品項目個數
    private var sendFoodAmount: String? = null      // 赠送商品数量
    /**
     * The money fields from here to paidAmount, including the invoice tax fields, are Strings.
     * Totals need parsing first, because joining "10" and "2.5" as strings gives "102.5" rather
     * than 12.5.
     */
    private var specialStatAmount: String? = null      // 特殊统计项金额
    private var promotionAmount: String? = null      // 优惠总金额（积分、优惠劵）
    private var sendCouponAmount: String? = null      // 赠送优惠劵金额
    private var invoiceAmount: String? = null      // 开票金额
    private var invoiceTitle: String? = null      // 发票抬头
    private var invoiceTaxAmount: String? = null        //发票税额
    private var invoiceTaxRate: String? = null        //发票税率
    private var invoiceTaxpayerIdentCode: String? = null        //纳税人识别号
    private var cardKey: String? = null      // 会员卡Key
    private var cardNo: String? = null      // 会员卡号
    private var cardTransID: String? = null      // transID
    private var cardTransAfterRemark: String? = null      // 余额
    private var paidAmount: String? = null      // 应收=已付-未付
    private var tableName: String? = null      // 操作桌台名称
    private var areaName: String? = null      // 区域名称
    private var action: String? = null      // 操作
    /**
     * The rules in the comment on this field are not enforced in this class: each setPerson call
     * simply overwrites the stored text.
     */
    private var person: String? = null      // 用餐·掃碼人數（未結單前為實際餐位數，結單後由人工決定，线上开单為线上数量）
    /**
     * The property name begins with a capital letter, and it is also the Realm column name.
     * Renaming it to a lower-case form would change the schema even though the accessor names
     * getFJZCount and setFJZCount could stay the same.
     */
    private var FJZCount: String? = null      // 付款未下厨、已下厨、已完成统计数量
    /**
     * Its accessors, getYJZCount and setYJZCount, sit far below among the other methods. Like its
     * neighbour above, its name is also its column name.
     */
    private var yJZCount: String? = null
    private var modifyOrderLog: String? = null      // 订单额外属性说明
    private var netOrderTypeCode: String? = null      // 设备业务类型
    private var orderOtherRemark: String? = null      //整单备注
    private var saasOrderRemark: String? = null
    private var sendCouponRemark: String? = null      //赠券备注
    private var promotionDesc: String? = null
    private var payAlert: String? = null
    private var foodAlert: String? = null
    private var reviewBy: String? = null      //复核员工姓名
    private var reviewTime: String? = null      //复核时间, 当前订单的操作时间
    private var groupID: String? = null
    private var his: String? = null

    /**
     * The eight channel fields are independent strings, and nothing ties channelKey to channelName
     * or channelOrderKey. A caller that changes the channel must set each related field itself.
     */
    private var channelUserKey: String? = null      // 渠道用户Key
    private var channelUserID: String? = null
    private var channelName: String? = null      // 渠道名称
    private var channelKey: String? = null      // MKChannel 渠道ID
    private var channelOrderNo: String? = null
    private var channelOrderTime: String? = null
    private var channelUserImage: String? = null
    private var channelOrderKey: String? = null
    /**
     * The accessors below follow no field order, so find them by name. Each getter returns the
     * stored reference as it is, and each setter accepts null, which clears the field.
     */
    fun getSaasDeviceOrderNo(): String? {
        return saasDeviceOrderNo
    }

    fun setSaasDeviceOrderNo(saasDeviceOrderNo: String?) {
        this.saasDeviceOrderNo = saasDeviceOrderNo
    }

    fun getDiscountRate(): String? {
        return discountRate
    }

    fun setDiscountRate(discountRate: String?) {
        this.discountRate = discountRate
    }

    fun getChannelUserKey(): String? {
        return channelUserKey
    }

    fun setChannelUserKey(channelUserKey: String?) {
        this.channelUserKey = channelUserKey
    }

    fun getModifyOrderLog(): String? {
        return modifyOrderLog
    }

    fun setModifyOrderLog(modifyOrderLog: String?) {
        this.modifyOrderLog = modifyOrderLog
    }

    fun getInvoiceTaxAmount(): String? {
        return invoiceTaxAmount
    }

    fun setInvoiceTaxAmount(invoiceTaxAmount: String?) {
        this.invoiceTaxAmount = invoiceTaxAmount
    }

    fun getInvoiceAmount(): String? {
        return invoiceAmount
    }

    fun setInvoiceAmount(invoiceAmount: String?) {
        this.invoiceAmount = invoiceAmount
    }

    fun getNetOrderTypeCode(): String? {
        return netOrderTypeCode
    }

    fun setNetOrderTypeCode(netOrderTypeCode: String?) {
        this.netOrderTypeCode = netOrderTypeCode
    }

    fun getCardNo(): String? {
        return cardNo
    }

    fun setCardNo(cardNo: String?) {
        this.cardNo = cardNo
    }

    fun getDeviceName(): String? {
        return deviceName
    }

    fun setDeviceName(deviceName: String?) {
        this.deviceName = deviceName
    }

    fun getFJZCount(): String? {
        return FJZCount
    }

    fun setFJZCount(FJZCount: String?) {
        this.FJZCount = FJZCount
    }

    fun getTableName(): String? {
        return tableName
    }

    fun setTableName(tableName: String?) {
        this.tableName = tableName
    }

    fun getSendFoodAmount(): String? {
        return sendFoodAmount
    }

    fun setSendFoodAmount(sendFoodAmount: String?) {
        this.sendFoodAmount = sendFoodAmount
    }

    fun getFoodCount(): String? {
        return foodCount
    }

    fun setFoodCount(foodCount: String?) {
        this.foodCount = foodCount
    }

    fun getHis(): String? {
        return his
    }

    fun setHis(his: String?) {
        this.his = his
    }

    /**
     * Reads a field that is declared further down the class. Kotlin allows this for class
     * properties, and every field initialises to null whatever its position.
     */
    fun getReportDate(): String? {
        return reportDate
    }

    fun setReportDate(reportDate: String?) {
        this.reportDate = reportDate
    }

    fun getAreaName(): String? {
        return areaName
    }

    fun setAreaName(areaName: String?) {
        this.areaName = areaName
    }

    fun getSendCouponRemark(): String? {
        return sendCouponRemark
    }

    fun setSendCouponRemark(sendCouponRemark: String?) {
        this.sendCouponRemark = sendCouponRemark
    }

    fun getPayAlert(): String? {
        return payAlert
    }

    fun setPayAlert(payAlert: String?) {
        this.payAlert = payAlert
    }

    fun getUserMobile(): String? {
        return userMobile
    }

    fun setUserMobile(userMobile: String?) {
        this.userMobile = userMobile
    }

    fun getAction(): String? {
        return action
    }

    fun setAction(action: String?) {
        this.action = action
    }

    fun getOrderOtherRemark(): String? {
        return orderOtherRemark
    }

    fun setOrderOtherRemark(orderOtherRemark: String?) {
        this.orderOtherRemark = orderOtherRemark
    }

    fun getCheckoutTime(): String? {
        return checkoutTime
    }

    fun setCheckoutTime(checkoutTime: String?) {
        this.checkoutTime = checkoutTime
    }

    fun getInvoiceTitle(): String? {
        return invoiceTitle
    }

    fun setInvoiceTitle(invoiceTitle: String?) {
        this.invoiceTitle = invoiceTitle
    }

    fun getUserSex(): String? {
        return userSex
    }

    fun setUserSex(userSex: String?) {
        this.userSex = userSex
    }

    fun getReviewBy(): String? {
        return reviewBy
    }

    fun setReviewBy(reviewBy: String?) {
        this.reviewBy = reviewBy
    }

    fun getSaasOrderKey(): String? {
        return saasOrderKey
    }

    fun setSaasOrderKey(saasOrderKey: String?) {
        this.saasOrderKey = saasOrderKey
    }

    /**
     * Like getReportDate, this reaches a field declared after it, which is fine because the
     * initialiser is just null.
     */
    fun getTimeNameStart(): String? {
        return timeNameStart
    }

    fun setTimeNameStart(timeNameStart: String?) {
        this.timeNameStart = timeNameStart
    }

    fun getChannelOrderKey(): String? {
        return channelOrderKey
    }

    fun setChannelOrderKey(channelOrderKey: String?) {
        this.channelOrderKey = channelOrderKey
    }

    /**
     * reportDate and shiftTime carry the same description but are separate columns. setReportDate
     * never changes shiftTime, so code reading one field does not see writes made to the other.
     */
    private var reportDate: String? = null      //营业日期, 日结时间

    /**
     * The start and checkout periods are stored separately. An order opened in the morning period
     * and checked out in the midday period keeps a different label in each field.
     */
    private var timeNameStart: String? = null      //開單時間段，“早市”/“中市”
    private var timeNameCheckout: String? = null      //結單時間段，“早市”/“中市”
    fun getGroupID(): String? {
        return groupID
    }

    fun setGroupID(groupID: String?) {
        this.groupID = groupID
    }

    fun getDiscountRange(): String? {
        return discountRange
    }

    fun setDiscountRange(discountRange: String?) {
        this.discountRange = discountRange
    }

    fun getDeviceKey(): String? {
        return deviceKey
    }

    fun setDeviceKey(deviceKey: String?) {
        this.deviceKey = deviceKey
    }

    fun getCardKey(): String? {
        return cardKey
    }

    fun setCardKey(cardKey: String?) {
        this.cardKey = cardKey
    }

    fun getMoneyWipeZeroType(): String? {
        return moneyWipeZeroType
    }

    fun setMoneyWipeZeroType(moneyWipeZeroType: String?) {
        this.moneyWipeZeroType = moneyWipeZeroType
    }

    fun getSendCouponAmount(): String? {
        return sendCouponAmount
    }

    fun setSendCouponAmount(sendCouponAmount: String?) {
        this.sendCouponAmount = sendCouponAmount
    }

    fun getInvoiceTaxRate(): String? {
        return invoiceTaxRate
    }

    fun setInvoiceTaxRate(invoiceTaxRate: String?) {
        this.invoiceTaxRate = invoiceTaxRate
    }

    fun getUserAddress(): String? {
        return userAddress
    }

    fun setUserAddress(userAddress: String?) {
        this.userAddress = userAddress
    }

    fun getChannelKey(): String? {
        return channelKey
    }

    fun setChannelKey(channelKey: String?) {
        this.channelKey = channelKey
    }

    fun getPerson(): String? {
        return person
    }

    fun setPerson(person: String?) {
        this.person = person
    }

    fun getServerMAC(): String? {
        return serverMAC
    }

    fun setServerMAC(serverMAC: String?) {
        this.serverMAC = serverMAC
    }

    fun getShopID(): String? {
        return shopID
    }

    fun setShopID(shopID: String?) {
        this.shopID = shopID
    }

    fun getFoodAlert(): String? {
        return foodAlert
    }

    fun setFoodAlert(foodAlert: String?) {
        this.foodAlert = foodAlert
    }

    fun getPromotionAmount(): String? {
        return promotionAmount
    }

    fun setPromotionAmount(promotionAmount: String?) {
        this.promotionAmount = promotionAmount
    }

    fun getPaidAmount(): String? {
        return paidAmount
    }

    fun setPaidAmount(paidAmount: String?) {
        this.paidAmount = paidAmount
    }

    fun getReviewTime(): String? {
        return reviewTime
    }

    fun setReviewTime(reviewTime: String?) {
        this.reviewTime = reviewTime
    }

    fun getCheckoutBy(): String? {
        return checkoutBy
    }

    fun setCheckoutBy(checkoutBy: String?) {
        this.checkoutBy = checkoutBy
    }

    /**
     * Returns the plain Int, so there is no null check to make here, unlike the String getters.
     */
    fun getOrderSubType(): Int {
        return orderSubType
    }

    fun setOrderSubType(orderSubType: Int) {
        this.orderSubType = orderSubType
    }

    fun getCardTransID(): String? {
        return cardTransID
    }

    fun setCardTransID(cardTransID: String?) {
        this.cardTransID = cardTransID
    }

    fun getActionTime(): String? {
        return actionTime
    }

    fun setActionTime(actionTime: String?) {
        this.actionTime = actionTime
    }

    fun getDiscountWayKey(): String? {
        return discountWayKey
    }

    fun setDiscountWayKey(discountWayKey: String?) {
        this.discountWayKey = discountWayKey
    }

    /**
     * An unset status and a stored 0 both come back as 0, so code that must tell them apart needs
     * another signal, such as a null createTime.
     */
    fun getOrderStatus(): Int {
        return orderStatus
    }

    fun setOrderStatus(orderStatus: Int) {
        this.orderStatus = orderStatus
    }

    fun getAlertFlagLst(): String? {
        return alertFlagLst
    }

    fun setAlertFlagLst(alertFlagLst: String?) {
        this.alertFlagLst = alertFlagLst
    }

    fun getChannelOrderNo(): String? {
        return channelOrderNo
    }

    fun setChannelOrderNo(channelOrderNo: String?) {
        this.channelOrderNo = channelOrderNo
    }

    fun getPromotionDesc(): String? {
        return promotionDesc
    }

    fun setPromotionDesc(promotionDesc: String?) {
        this.promotionDesc = promotionDesc
    }

    fun getShiftTime(): String? {
        return shiftTime
    }

    fun setShiftTime(shiftTime: String?) {
        this.shiftTime = shiftTime
    }

    fun getSaasOrderRemark(): String? {
        return saasOrderRemark
    }

    fun setSaasOrderRemark(saasOrderRemark: String?) {
        this.saasOrderRemark = saasOrderRemark
    }

    fun getInvoiceTaxpayerIdentCode(): String? {
        return invoiceTaxpayerIdentCode
    }

    fun setInvoiceTaxpayerIdentCode(invoiceTaxpayerIdentCode: String?) {
        this.invoiceTaxpayerIdentCode = invoiceTaxpayerIdentCode
    }

    fun getStartTime(): String? {
        return startTime
    }

    fun setStartTime(startTime: String?) {
        this.startTime = startTime
    }

    /**
     * Despite the "is" prefix, this returns the raw String, not a Boolean. A check must compare
     * text, for example value == "1", and it yields null when nothing was ever set.
     */
    fun isVipPrice(): String? {
        return isVipPrice
    }

    /**
     * The setter drops the "is" prefix while the field keeps it. Because the field is private,
     * Kotlin generates no isVipPrice accessor that would collide with the explicit function above.
     */
    fun setVipPrice(vipPrice: String?) {
        isVipPrice = vipPrice
    }

    fun getDiscountWayName(): String? {
        return discountWayName
    }

    fun setDiscountWayName(discountWayName: String?) {
        this.discountWayName = discountWayName
    }

    fun getTimeNameCheckout(): String? {
        return timeNameCheckout
    }

    fun setTimeNameCheckout(timeNameCheckout: String?) {
        this.timeNameCheckout = timeNameCheckout
    }

    fun getSaasOrderNo(): String? {
        return saasOrderNo
    }

    fun setSaasOrderNo(saasOrderNo: String?) {
        this.saasOrderNo = saasOrderNo
    }

    fun getLockedFlag(): String? {
        return lockedFlag
    }

    fun setLockedFlag(lockedFlag: String?) {
        this.lockedFlag = lockedFlag
    }

    fun getYJZCount(): String? {
        return yJZCount
    }

    fun setYJZCount(yJZCount: String?) {
        this.yJZCount = yJZCount
    }

    fun getCardTransAfterRemark(): String? {
        return cardTransAfterRemark
    }

    fun setCardTransAfterRemark(cardTransAfterRemark: String?) {
        this.cardTransAfterRemark = cardTransAfterRemark
    }

    fun getDeviceCode(): String? {
        return deviceCode
    }

    fun setDeviceCode(deviceCode: String?) {
        this.deviceCode = deviceCode
    }

    fun getUserName(): String? {
        return userName
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    /**
     * Returns the upload time exactly as it was stored. Nothing in this class sets it
     * automatically when a record is saved.
     */
    fun getUploadTime(): String? {
        return uploadTime
    }

    fun setUploadTime(uploadTime: String?) {
        this.uploadTime = uploadTime
    }

    fun getChannelUserImage(): String? {
        return channelUserImage
    }

    fun setChannelUserImage(channelUserImage: String?) {
        this.channelUserImage = channelUserImage
    }

    fun getChannelOrderTime(): String? {
        return channelOrderTime
    }

    fun setChannelOrderTime(channelOrderTime: String?) {
        this.channelOrderTime = channelOrderTime
    }

    fun getSpecialStatAmount(): String? {
        return specialStatAmount
    }

    fun setSpecialStatAmount(specialStatAmount: String?) {
        this.specialStatAmount = specialStatAmount
    }

    fun getCreateBy(): String? {
        return createBy
    }

    fun setCreateBy(createBy: String?) {
        this.createBy = createBy
    }

    fun getChannelUserID(): String? {
        return channelUserID
    }

    fun setChannelUserID(channelUserID: String?) {
        this.channelUserID = channelUserID
    }

    fun getCreateTime(): String? {
        return createTime
    }

    fun setCreateTime(createTime: String?) {
        this.createTime = createTime
    }

    fun getFoodAmount(): String? {
        return foodAmount
    }

    fun setFoodAmount(foodAmount: String?) {
        this.foodAmount = foodAmount
    }

    fun getChannelName(): String? {
        return channelName
    }

    fun setChannelName(channelName: String?) {
        this.channelName = channelName
    }

    fun getChargeBackFlag(): String? {
        return chargeBackFlag
    }

    fun setChargeBackFlag(chargeBackFlag: String?) {
        this.chargeBackFlag = chargeBackFlag
    }

    private var uploadTime: String? = null    // 上传时间
    /**
     * A separate column from reviewTime. Writing one leaves the other unchanged.
     */
    private var actionTime: String? = null  //单据变更其他操作时间
    /**
     * Shares its description with deviceName, but the two fields are stored and set independently,
     * so filling one leaves the other null.
     */
    private var deviceCode: String? = null      // 設備信息（點單系統、掃碼下單、掌訂單）
    /**
     * Because the type is String, any text or null can be stored here. Nothing in the class limits
     * the value to the 0 and 1 codes.
     */
    private var isVipPrice: String? = null      // 0/1
}
