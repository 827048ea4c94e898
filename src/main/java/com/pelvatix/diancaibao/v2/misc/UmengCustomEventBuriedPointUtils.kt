/*
 * Sends user-action counts to Umeng analytics through MobclickAgent. Most public functions in the
 * companion object report one fixed event ID, and callType, soldOutType and paySubject also attach
 * a one-entry String map so the event carries an attribute. Every report goes through the private
 * onEvent or onEventObject pairs, whose shorter overloads fetch the context from App.getContext()
 * at call time and pass it on. Nothing is stored between calls, so no call depends on an earlier
 * one.
 */
package com.pelvatix.diancaibao.v2.misc

import android.content.Context

import com.pelvatix.diancaibao.v2.app.App
import com.umeng.analytics.MobclickAgent

/**
 *    EventID 规划
 *    1.单独页面
 *       "页面名字"+下划线+action/actionName/actionType
 *       例如：页面为demoActivity  demo页面 ，页面EventId 为 "event_demo"
 *
 *    2.页面下的具体事件类型
 *       "页面名字" +下划线+"事件名字"+下划线+"事件类型"
 *       例如：页面为demoActivity  demo页面里的按钮事件为 点击，那么事件ID为 "event_demo_btnClick"
 *
 *    3.具体某一项的事件
 *       页面名字 + 下划线 + 按钮/item名字 + 事件类型 + 下划线  + 事件具体标识
 *       例如：页面为demoActivity  demo页面，按钮为A按钮，则事件Id为 "event_A_click"
 *                            页面为demoActivity  demo页面，item为B item,则事件Id为 "event_B_item"
 */
class UmengCustomEventBuriedPointUtils {

    /**
     * The companion is named, so callers can write UmengCustomEventBuriedPointUtils.login() or
     * UmengCustomEventBuriedPointUtils.Event.login(). The event ID strings are the keys the
     * analytics report groups by, so renaming a string starts a separate count instead of
     * continuing the old one.
     */
    companion object Event {
        /// 注册
        fun register() {
            // Login-page events share the event_login prefix, so register, i18n and reRegister are
            // grouped with login. Each call counts one occurrence and passes no attributes.
            onEvent("event_login_register")
        }

        /// 登录
        fun login() {
            onEvent("event_login")
        }
        /// 国际化
        fun i18n() {
            onEvent("event_login_i18N")
        }
        /// 切换账号
        fun reRegister() {
            onEvent("event_login_reRegister")
        }
        /// 当前界面tab的扫码
        fun homeScan() {
            // The home-tab events below all use the event_home_ prefix. Entries reached under the
            // More tab, such as scan bind, fast mode and sold out, stay flat under that prefix and
            // add no segment for More.
            onEvent("event_home_scan")
        }
        /// 当前界面tab的会员
        fun homeMember() {
            onEvent("event_home_member")
        }
        /// 当前界面tab的订台业务
        fun homeTableOperation() {
            onEvent("event_home_tableOperate")
        }
        /// 当前界面tab的订台
        fun homeTable() {
            onEvent("event_home_table")
        }
        /// 当前界面tab的茶楼模式 演示
        fun homeCcx() {
            onEvent("event_home_ccx")
        }
        /// 当前界面tab的账单
        fun homeBill() {
            onEvent("event_home_bill")
        }
        /// 当前界面tab的点菜王
        fun homeCall() {
            onEvent("event_home_call")
        }
        /// 代办点酒水饮料
        fun homeDrink() {
            onEvent("event_home_drinks")
        }
        ///当前界面tab的更多
        fun homeMore() {
            onEvent("event_home_more")
        }
        /// 当前界面tab的更多的扫码绑定
        fun homeScanBind() {
            onEvent("event_home_scanbind")
        }
        /// 当前界面tab的更多的快速模式管理
        fun homeFastMode() {
            onEvent("event_home_fastMode")
        }
        /// 当前界面tab的更多的沽清
        fun homeSoldOut() {
            onEvent("event_home_soldOut")
        }
        /// 当前界面tab的更多的微信码
        fun homeWeChatCode() {
            onEvent("event_home_wechatCode")
        }
        /// 当前界面tab的更多的设置
        fun homeSetting() {
            onEvent("event_home_setting")
        }
        /// 当前界面tab的更多的自定义
        fun homeCustom() {
            onEvent("event_home_custom")
        }
        /// 会员管理的会员查询
        fun memberQuery() {
            // The query, voucher and remark IDs extend event_member_query. Tag and history use
            // event_member_detail_ instead, matching the detail screen named in their comments.
            onEvent("event_member_query")
        }
        /// 会员管理的卡券核销
        fun memberQueryVoucher() {
            onEvent("event_member_query_voucher")
        }
        /// 会员管理修改备注
        fun memberQueryRemark() {
            onEvent("event_member_query_remark")
        }
        /// 会员详情 会员标签
        fun memberQueryTag() {
            onEvent("event_member_detail_tag")
        }
        /// 会员详情 消费历史
        fun memberQueryHistory() {
            onEvent("event_member_detail_history")
        }
        /// 会员充值
        fun memberStore() {
            // Recharge events nest under event_member_store and claim-voucher events nest under
            // event_member_voucher, following rule 2 of the naming plan in the class comment.
            onEvent("event_member_store")
        }
        /// 会员充值 储值设置
        fun memberStoreSet() {
            onEvent("event_member_store_set")
        }
        /// 会员充值 自愿赠送
        fun memberStoreVoluntariness() {
            onEvent("event_member_store_voluntariness")
        }
        /// 会员充值 储值卡券
        fun memberStoreVoucher() {
            onEvent("event_member_store_voucher")
        }
        /// 会员领取
        fun memberVoucher() {
            onEvent("event_member_voucher")
        }
        /// 会员领取 卡券核销
        fun memberVoucherVerification() {
            onEvent("event_member_voucher_verification")
        }
        /// 会员领取 卡券查询
        fun memberVoucherQuery() {
            onEvent("event_member_voucher_query")
        }
        /// 订台业务 查询
        fun tableQuery() {
            // The five actions on a table share event_table_op_, while the query stands alone as
            // event_table_query.
            onEvent("event_table_query")
        }
        /// 订台业务 换台
        fun tableOpChange() {
            onEvent("event_table_op_chang")
        }
        /// 订台业务 并台
        fun tableOpMerge() {
            onEvent("event_table_op_merge")
        }
        /// 订台业务 复制下单
        fun tableOpCopy() {
            onEvent("event_table_op_copy")
        }
        /// 订台业务 取消预定
        fun tableOpCancel() {
            onEvent("event_table_op_cancel")
        }
        /// 订台业务 拆台
        fun tableOpSplit() {
            onEvent("event_table_op_split")
        }
        /// 订台业务 联台
        fun tableOpLinked() {
            onEvent("event_table_op_linked")
        }
        /// 非会员 点【开台】
        fun tableOpen() {
            // Table-opening events use the short event_kt prefix rather than event_table, so a
            // report filter on event_table does not include them.
            onEvent("event_kt")
        }
        /// 备注开记
        fun tableOpenRemark() {
            onEvent("event_kt_remark")
        }
        /// 会员后开记
        fun tableOpenMember() {
            onEvent("event_kt_member")
        }
        /// 选择用餐人
        fun tableOpenPerson() {
            onEvent("event_kt_personal")
        }
        /// 开台的点菜宝
        fun tableOpenDDD() {
            onEvent("event_kt_ddd")
        }
        /// 账单详情
        fun tableOrderDetail() {
            // Order-screen events use event_order_. The method suffixes abbreviate the Chinese
            // action names, so search by the ID string rather than the method name when tracing a
            // report back to code.
            onEvent("event_order_detail")
        }
        /// 点击了订单头
        fun tableOrderHeader() {
            onEvent("event_order_header")
        }
        /// 全选
        fun tableOrderSelectAll() {
            onEvent("event_order_select_all")
        }
        /// 加菜
        fun tableOrderAdd() {
            onEvent("event_order_add")
        }
        /// 支付
        fun tableOrderPay() {
            onEvent("event_order_pay")
        }
        /// 撤菜
        fun tableOrderCJ() {
            onEvent("event_order_cj")
        }
        /// 划菜
        fun tableOrderHC() {
            onEvent("event_order_hc")
        }
        /// 停菜
        fun tableOrderTC() {
            onEvent("event_order_tc")
        }
        /// 起菜暂存
        fun tableOrderZC() {
            onEvent("event_order_zs")
        }
        /// 取消暂存
        fun tableOrderQXZC() {
            onEvent("event_order_cancel_zc")
        }
        /// 估价
        fun tableOrderGJ() {
            onEvent("event_order_gj")
        }
        /// 催菜
        fun tableOrderCF() {
            onEvent("event_order_cf")
        }
        /// 催上茶菜，换配料
        fun tableOrderCPHT() {
            onEvent("event_order_cpht")
        }
        /// 催单
        fun tableOrderCD() {
            onEvent("event_order_cd")
        }
        /// 叫起
        fun tableOrderDJ() {
            onEvent("event_order_dj")
        }
        /// 交班 - 结清
        fun tableOrderJQ() {
            onEvent("event_order_jq")
        }
        /// 系统催菜和划菜
        fun tableOrderXTCPHB() {
            onEvent("event_order_xtcphb")
        }
        /**
         * Sends event_order_jq_all, an ID separate from event_order_jq in tableOrderJQ, so the two
         * settle actions are counted apart.
         */
        fun tableOrderQDJQ() {
            onEvent("event_order_jq_all")
        }
        /// 记一笔
        fun log() {
            // Events from the 记一笔 flow use event_food_log_ and mirror most order-screen actions.
            // This keeps the counts from the two entry points separate.
            onEvent("event_food_log")
        }
        /// 记一笔 撤菜
        fun logCJ() {
            onEvent("event_food_log_cj")
        }
        /// 记一笔 划菜
        fun logHC() {
            onEvent("event_food_log_hc")
        }
        /// 记一笔 停菜
        fun logTC() {
            onEvent("event_food_log_tc")
        }
        /// 记一笔 起菜暂存
        fun logZC() {
            onEvent("event_food_log_zc")
        }
        /// 记一笔 取消暂存
        fun logQXZC() {
            onEvent("event_food_log_zc_cancel")
        }
        /// 记一笔 估价
        fun logGJ() {
            onEvent("event_food_log_gj")
        }
        /// 记一笔 催菜
        fun logCF() {
            onEvent("event_food_log_cf")
        }
        /// 记一笔  确认数量
        fun logQRSL() {
            onEvent("event_food_log_qrsl")
        }
        /**
         * This is the 记一笔 counterpart of the order-screen settle event, under the event_food_log_
         * prefix.
         */
        fun logJQ() {
            onEvent("event_food_log_jq")
        }
        /// 记一笔  叫起
        fun logDJ() {
            onEvent("event_food_log_dj")
        }
        /// 多方案关联e小登
        fun multiPartEmenu() {
            // Links from multi-plan menus to other ordering channels share event_menu_linked_.
            // multiPartAutoAdd drops the linked segment and sends event_menu_auto_add.
            onEvent("event_menu_linked_emenu")
        }
        /// 多方案关联非凡出单
        fun multiPartFFCD() {
            onEvent("event_menu_linked_ffcd")
        }
        /// 多方案关联小程序
        fun multiPartXCX() {
            onEvent("event_menu_linked_xcx")
        }
        /// 多方案关联自动加菜
        fun multiPartAutoAdd() {
            onEvent("event_menu_auto_add")
        }
        /**
         * Menu search shares the event_menu_ prefix with the linking events rather than joining
         * the food-detail group.
         */
        fun foodSearch() {
            onEvent("event_menu_search")
        }
        /// 菜品详情
        fun foodDetail() {
            onEvent("event_food_detai")
        }
        /// 菜品详情 套餐
        fun foodPackage() {
            // Options chosen on the food-detail screen each extend event_food_detail_ with a short
            // suffix.
            onEvent("event_food_detail_package")
        }
        /// 菜品详情 变更食材
        fun foodStatus() {
            onEvent("event_food_detail_status")
        }
        /// 菜品详情 口味
        fun foodKW() {
            onEvent("event_food_detail_kw")
        }
        /// 菜品详情 做法
        fun foodZF() {
            onEvent("event_food_detail_zf")
        }
        /// 菜品详情 暂存
        fun foodZC() {
            onEvent("event_food_detail_zc")
        }

        /// 菜品详情 培串
        fun foodPC() {
            onEvent("event_food_detail_pc")
        }
        /// 菜品详情 单位
        fun foodUnit() {
            onEvent("event_food_detail_unit")
        }
        /// 菜品详情 确认数量
        fun foodQRSL() {
            onEvent("event_food_detail_qrsl")
        }
        /// 菜品详情 送赠
        fun foodZWH() {
            onEvent("event_food_detail_zwh")
        }
        /// 购物车
        fun shopCart() {
            // Intended-order actions nest under event_shop_cart_intend_, and the already-ordered
            // view reports event_shop_cart_already.
            onEvent("event_shop_cart")
        }
        /// 意向单
        fun shopCartIntend() {
            onEvent("event_shop_cart_intend")
        }
        /// 意向单 设置人数
        fun shopCartIntendHead() {
            onEvent("event_shop_cart_intend_head")
        }
        /// 意向单 设置备注
        fun shopCartIntendRemark() {
            onEvent("event_shop_cart_intend_remark")
        }
        /// 意向单 清空
        fun shopCartIntendClear() {
            onEvent("event_shop_cart_intend_clear")
        }
        /// 意向单 估价
        fun shopCartIntendGT() {
            onEvent("event_shop_cart_intend_gt")
        }
        /// 意向单 下单
        fun shopCartIntendSubmit() {
            onEvent("event_shop_cart_intend_submit")
        }
        /// 已点
        fun shopCartAlready() {
            onEvent("event_shop_cart_already")
        }
        ///  新的呼叫类型 选择
        fun callType(type: String) {
            // A new map is built on each call with the single key type. For example, callType("A")
            // reports event_home_call_type with {type=A}, and an empty string is still sent as the
            // value.
            val map = mutableMapOf<String, String>()
            map["type"] = type
            onEventObject("event_home_call_type", map)
        }
        ///  去设置语音播报
        fun callSetting() {
            onEvent("event_home_call_setting")
        }
        /// 首页优惠套餐沽清
        fun soldOutType(type: String) {
            // This has the same shape as callType: one event_sold_out_type ID, with the sold-out
            // category carried in the type attribute rather than in separate IDs.
            val map = mutableMapOf<String, String>()
            map["type"] = type
            onEventObject("event_sold_out_type", map)
        }
        /// 首页-优惠沽清未售赠 - 加菜
        fun soldOutAddFood() {
            onEvent("event_sold_out_add_food")
        }
        /// 首页-优惠沽清未售赠 - 口味做法
        fun soldOutKWZF() {
            onEvent("event_sold_out_add_kwzf")
        }
        /// 账单 撤销反结
        fun billCXJZ() {
            // Bill-tab events share event_bill_, and the reverse-settle action is reported as
            // event_bill_rebill.
            onEvent("event_bill_rebill")
        }
        /// 账单 套餐
        fun billTC() {
            onEvent("event_bill_tc")
        }
        /// 账单tab 堂食账单切换到外卖
        fun billTD() {
            onEvent("event_bill_td")
        }
        /// 账单tab 电子发票
        fun billDZFP() {
            onEvent("event_bill_dzfp")
        }
        //  购物车/已点/会员 支付时候的 合并支付交易码
        fun payML() {
            // Payment events use event_pay_ for actions on the pay screen and event_subject_ for
            // the individual member, cash and quick subjects.
            onEvent("event_pay_ml")
        }
        //  付款科目的点击统计，科目名称
        fun paySubject(subjectName: String) {
            // This sends one event_pay_subject ID and puts the subject name in the map under
            // subjectName. Per-subject counts therefore come from the attribute, unlike
            // paySubjectMember, paySubjectCash and paySubjectQuick, which each have their own ID.
            val map = mutableMapOf<String, String>()
            map["subjectName"] = subjectName
            onEventObject("event_pay_subject", map)
        }
        //  付款-点击修改的次数
        fun payPayEdit() {
            onEvent("event_pay_edit")
        }
        //  付款-支付成功金额
        fun payPaySuccess() {
            // Only the event ID is sent and no amount or other attribute is attached, so the
            // report holds a count of these calls.
            onEvent("event_pay_success")
        }
        //  付款-单独会员
        fun paySubjectMember() {
            onEvent("event_subject_member")
        }
        //  付款-现金
        fun paySubjectCash() {
            onEvent("event_subject_cash")
        }
        //  付款-快速支付
        fun paySubjectQuick() {
            onEvent("event_subject_quick")
        }

        fun homeDeposit() {

        }

        /**
         * Overloads are chosen by argument count. This one supplies App.getContext(), so the
         * public methods need no Context parameter.
         */
        private fun onEvent(eventID: String) {
            onEvent(App.getContext(), eventID)
        }

        /**
         * The call passes straight to MobclickAgent.onEvent, which records one occurrence of
         * eventID for the given context.
         */
        private fun onEvent(context: Context, eventID: String) {
            MobclickAgent.onEvent(context, eventID)
        }

        /**
         * The out projection lets the MutableMap<String, String> built by callType, soldOutType
         * and paySubject be passed where Any values are expected.
         */
        private fun onEventObject(eventID: String, paramsInfo: MutableMap<String, out Any>) {
            onEventObject(App.getContext(), eventID, paramsInfo)
        }

        /**
         * The map goes to MobclickAgent.onEventObject, which reports the event together with its
         * key/value attributes.
         */
        private fun onEventObject(context: Context, eventID: String, paramsInfo: MutableMap<String, out Any>) {
            MobclickAgent.onEventObject(context, eventID, paramsInfo)
        }
    }
}
