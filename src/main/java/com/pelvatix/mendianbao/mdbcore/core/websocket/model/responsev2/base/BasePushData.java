/*
 * Generic envelope for an incoming push message. It holds an event string, a type string and a
 * payload of type T. Subclasses bind T to their own MsgData class, or leave it raw. The string
 * constants name message types; the class itself never compares against them. All state is set
 * through public setters and read back through getters.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BasePushData<T> {

    /**
     * Each constant is a fixed wire string matched by exact text, so its value must stay the same
     * even where the spelling looks irregular.
     */
    public static final String MSG_TYPE_RECV_NEW_ORDER = "HLL_SAAS_MSG_REV_NEW_ORDER";//接收新订单
    public static final String MSG_TYPE_ORDER_PAID = "HLL_SAAS_MSG_SELF_ORDER_PAID";//订单已付款
    public static final String MSG_TYPE_ORDER_STATUS_CHANGE = "HLL_SAAS_MSG_ORDER_STATUS_CHANGE";//订单状态改变
    public static final String MSG_TYPE_ORDER_REFRESH_LIST = "HLL_SAAS_MSG_ORDER_REFRESH_LIST";// 刷新订单列表
    public static final String MSG_TYPE_UPDATE_MENU = "HLL_SAAS_FOOD_MENU_UPDATE_MESSAGE";//菜单更新消息
    public static final String MSG_TYPE_TABLE_STATUS_CHANGE = "HLL_SAAS_MSG_TABLE_STATUS";//桌位状态改变
    public static final String MSG_TYPE_SOLD_OUT = "HLL_SASS_MSG_SOLDOUT";//更新缓存
    public static final String MSG_TYPE_TASTE_MAKE_CHANGED = "MSG_TYPE_TASTE_MAKE_CHANGED";//做法变了
    public static final String MSG_TYPE_FOOD_SAL_RANGE_CHANAGE_MESSAGE = "MSG_TYPE_FOOD_SAL_RANGE_CHANAGE_MESSAGE";//售卖时段销售变更推送
    public static final String MSG_TYPE_LICENSE_WARNING = "HLL_SAAS_MSG_LICENSE_WARNING";//证照不更新推送
    public static final String MSG_TYPE_MEMBER_SAVE_MONEY_MESSAGE = "HLL_SAAS_MSG_HUIYUAN_SAVEMONEY";//会员储值
    public static final String MSG_TYPE_MEMBER_KDS_MESSAGE = "HLL_SAAS_MSG_KDS_JC";//厨房显示
    public static final String MSG_TYPE_MEMBER_KDS_CALL_NUMBER_MESSAGE = "HLL_SAAS_MSG_KDS_CALL_NUMBER";//叫号

    public static final String MSG_TYPE_BASE_UPDATE = "HLL_SAAS_MSG_BASE_UPDATE";//基础信息更新事件

    public static final String MSG_TYPE_TABLE_CHECKOUT_LOCKED = "HLL_POS_MSG_TABLE_CHECKOUT_LOCKED";//桌位锁定信息

    public static final String HLL_SAAS_MSG_PAY_ADD = "HLL_SAAS_MSG_PAY_ADD";//支付消息

    public static final String MSG_TYPE_TABLE_CRM_INFO_CHANGE = "MSG_TYPE_TABLE_CRM_INFO_CHANGE";//桌位CRM信息变更

    public static final String MSG_TYPE_DINGDD_RESERVE_ORDER = "HLL_SAAS_DINGDD_RESERVE_ORDER";//叮当点推送订单

    public static final String MSG_TYPE_REFUND_RESULT = "MSG_TYPE_REFUND_RESULT";//退款结果

    /**
     * Has no members and only source retention, so it documents which strings are meant as types
     * but enforces nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {

    }

    private String msgEvent;

    private String msgType;

    /**
     * Stays null until setMsgData is called; nothing here checks that the payload fits the type
     * string.
     */
    private T msgData;


    public void setMsgData(T msgData) {
        this.msgData = msgData;
    }

    public void setMsgEvent(String msgEvent) {
        this.msgEvent = msgEvent;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Builds the text through the getters, so an unset field prints as "null" and the payload
     * prints through its own toString.
     */
    @Override
    public String toString() {
        return "BasePushData(" +
          "msgEvent=" + getMsgEvent() +
          ", msgType=" + getMsgType() +
          ", msgData=" + getMsgData() +
          ")";
    }

    public String getMsgEvent() {
        return msgEvent;
    }

    public String getMsgType() {
        return msgType;
    }

    public T getMsgData() {
        return msgData;
    }


}
