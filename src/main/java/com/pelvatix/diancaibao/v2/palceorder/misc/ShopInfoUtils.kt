/*
 * Exposes shop, device and logged-in user settings as read-only queries, through a companion
 * object whose private getters fetch the configuration from App on every call, so nothing is
 * cached and config changes are seen at once. Most queries read shopParams or its nested
 * transParamMap; a few read the first device parameter entry or the user model. String flags are
 * compared with TextUtils.equals against "1" or "0", and integer flags against 1 or 0, so settings
 * of mixed types come back as Booleans. Every query assumes App.getMdbConfig() already holds a
 * populated config.
 */
package com.pelvatix.diancaibao.v2.palceorder.misc

import android.text.TextUtils

import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.CashRuleModel
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel

import java.math.BigDecimal

/**
 * 常用配置参数提取封装
 */
class ShopInfoUtils {

    companion object Params {

        /**
         * This is a custom getter, not a stored field: each access calls App.getMdbConfig() again,
         * so every query below reflects the config as it is at call time.
         */
        private val config: MdbConfig
            get() = App.getMdbConfig()

        /**
         * Only the first device parameter entry is used, and indexing fails when deviceParams is
         * empty; isFastMode is the only query that reads it.
         */
        private val deviceParamsModel: DeviceParamModel
            get() = config.deviceParams[0]

        private val shopParams: ShopParamModel
            get() = config.shopParam

        private val userModel: UserModel
            get() = config.user

        // UI类型
        fun isFastMode(): Boolean {
            return deviceParamsModel.isFastFoodMode
        }

        // 结账模式 or 入座号
        fun isSeatNo(): Boolean {
            return shopParams.transParamMap.isSeatNo
        }

        // 西餐打印类别
        fun getWesternCategory(): String? {
            // On an international server, the western print category comes from the top level of
            // shopParams; otherwise it comes from transParamMap.
            return if (isInternationalServer())
                shopParams.westernPrint
            else
                shopParams.transParamMap.westernPrint
        }

        // 商品分类显示列数
        fun getMenuSpanCount(): Int {
            // Two columns when numOfDishesDisplayed is "1", and three for any other value,
            // including null, because TextUtils.equals returns false when only one side is null.
            return if (TextUtils.equals(shopParams.transParamMap.numOfDishesDisplayed, "1")) {
                2
            } else {
                3
            }
        }

        // 商品分类
        fun isShopCartCategory(): Boolean {
            return shopParams.transParamMap.isShoppingCartDisplayCategory
        }

        // 打印预结单锁定账单
        fun activePreBillLock(): Boolean {
            return shopParams.isPreBillLock
        }

        // 独占桌模式
        fun getSingleUsedTableMode(): String {
            return shopParams.monopolizeDeskSwitch
        }

        // 启用会员卡结账
        fun activeCheckoutHotKeyByMember(): Boolean {
            return TextUtils.equals(shopParams.checkoutHotkeyByMembersCard, "1")
        }

        // 开启主动输入会员卡号
        fun activeInputMemberNo(): Boolean {
            return shopParams.isEnableInputMemberNo
        }

        // 启用下单选择厨师
        fun activeOrderProChooseSponsor(): Boolean {
            return shopParams.transParamMap.isOrderProChooseSponsor
        }

        // 打印确认单之后允许餐品数量变更
        fun activeConfirmFoodNumber(): Boolean {
            // This is an integer flag, so only the value 1 counts as active; 0 or any other number
            // means off.
            return shopParams.orderFoodConfirmNumberAfterPrintedIsActive == 1
        }

        // 多单位菜品合并显示
        fun activeFoodFlat(): Boolean {
            return shopParams.isOrderFoodMultiUnitFoodMergeShowIsActive
        }

        // 获取所在商户名称
        fun getShopName(): String {
            return shopParams.shopName
        }

        // 获取内部集团ID
        fun getGroupId(): String {
            return shopParams.groupId
        }

        // 接收网络订单后打印
        fun activeRevOrderPrint(): Boolean {
            return shopParams.isRevNetOrderAfterPrn
        }

        // 启用现金支付科目
        fun activeCashPaySubject(): Boolean {
            return shopParams.mobileOrderingCashPayIsActive == 1
        }

        // 打印客户交易凭证模式
        fun getCustomerTransMode(): Int {
            return shopParams.isPrintCustomerTransCer
        }

        // 启用是否启用快速点餐
        fun activeQuickPickMode(): Boolean {
            return shopParams.mobileOrderingQuickMode == 1
        }

        // 快速点餐合并同款
        fun activeMergeSameFoodInCart(): Boolean {
            return shopParams.mobileOrderingQuickModeAutoSum == 1
        }

        // 打印发票二维码
        fun activePrintInvoiceQrCode(): Boolean {
            return shopParams.isPrintTaxQRcode
        }

        // 启用自动抹零
        fun activeAutoMoling(): Boolean {
            return shopParams.isEnableAutoBillingMoling
        }

        // 轻餐模式是否需要选择桌台
        fun activeTableFirst(): Boolean {
            return TextUtils.equals(shopParams.fastFoodChooseTable, "1")
        }

        // 展示电子发票二维码
        fun activeInvoiceQrCode(): Boolean {
            return shopParams.isOpenPrintTaxQRcode
        }

        // 启用CRM模块
        fun activeCrmModule(): Boolean {
            return shopParams.hasCrm()
        }

        fun isSaveMode(): Boolean {
            return shopParams.isSaveMode
        }

        // 使用配置菜品别名
        fun usingFoodAlias(): Boolean {
            return shopParams.usingFoodAlias()
        }

        // 轻餐模式先开台后点餐
        fun isFastModeNeedTableCardNo(): Boolean {
            // Any non-zero value turns this on, unlike the neighbouring integer flags, which
            // require exactly 1.
            return shopParams.fastModeCreateOrderBeforePopOH != 0
        }

        // 当前服务环境
        fun isInternationalServer(): Boolean {
            return config.isIntenationalSaaS
        }

        // 登录后直接进入点餐页
        fun skipHomeMenu(): Boolean {
            return shopParams.transParamMap.isEnterOrderPageAfterLogin
        }

        // 轻餐模式是否需要选择桌台
        fun fastModeChooseTable(): Boolean {
            return TextUtils.equals(shopParams.fastFoodChooseTable, "1")
        }

        // 餐品按分组排序展示
        fun foodSortingByGroup(): Boolean {
            return shopParams.isFoodListSortingByGroup
        }

        fun isYstService(): Boolean {
            return TextUtils.equals("0", userModel.isYinshitong)
        }

        fun fetchFoodGrossProfit(): Pair<BigDecimal, BigDecimal> {
            // The first element is the high margin and the second is the low margin, so callers
            // must read the pair in that order.
            return userModel.run {
                Pair(highFoodGrossProfitMargin, lowFoodGrossProfitMargin)
            }
        }

        private fun fastFoodChooseTableFromShopParams(): Boolean {
            return TextUtils.equals(shopParams.fastFoodChooseTable, "1")
        }

        private fun fastFoodChooseTableFromTransParams(): Boolean {
            return shopParams.transParamMap.fastFoodChooseTable == 1
        }

        fun isFastFoodChooseTable(): Boolean {
            // True if either the string flag on shopParams is "1" or the integer flag in
            // transParamMap is 1; fastModeChooseTable and activeTableFirst check only the string
            // flag.
            return fastFoodChooseTableFromShopParams() || fastFoodChooseTableFromTransParams()
        }

        fun couponMatchFoodName(): Boolean {
            return shopParams.transParamMap.isCouponMatchFoodname
        }

        // 收银台配置
        fun cashRuleInfo(): List<CashRuleModel> {
            return shopParams.transParamMap.cashRuleLst
        }

        // 员工code | 员工名称
        fun getLoginUserInfo(): String {
            // Joins the employee code and name with a pipe, for example code A01 and name Cashier
            // give "A01|Cashier".
            return userModel.run {
                "${this.empCode}|${this.getEmpName()}"
            }
        }

        //限制会员消费挂账
        fun restrictMemberConsume(): Boolean {
            // True only for the shop whose shopId equals this fixed literal, and false for every
            // other shop.
            return TextUtils.equals(shopParams.shopId, "76946118")
        }

        //付款码查询会员方式
        fun usedWechatCrm(): String {
            return shopParams.paymentCodeQueryVip
        }

    }
}
