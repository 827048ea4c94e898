package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Desc: 【扫码充值】查询当前客户的充值支付状态信息
 * </p>
 */
@Data
public class CheckDepositPayStatusModel {
    /**
     * transReceiptsTxt2 : 充值成功后会员信息
     * rechargeSum : 充值面额
     * regCardCount : 新增终端数
     * cardTypeName : 充值旧卡导致的修改新卡
     * createStamp : 创建充值时间
     * cardNO : 终端编号
     * customerName : 客户名称
     * tips : 订单失败后返回的失败原因
     * linkOrderNo : 外部交易号
     * createShopID : 下单门店id
     * transReceiptsTxt : 充值失败情况下，返回失败的原因
     * pager : {"pageCount":0,"totalSize":32,"pageNo":0,"pageSize":1,"recordStartNo":1}
     * cardID : 卡片ID
     * createShopName : 下单门店
     * onlineRechargeSettleOwner : 充值金额结算方(
     * userType : 1 普通会员，2 员工
     * customerMobile : 手机号
     */

    private String transReceiptsTxt2;
    private String rechargeSum;
    private String regCardCount;
    private String cardTypeName;
    private String createStamp;
    private String cardNO;
    private String customerName;
    private int tips;
    private String linkOrderNo;
    private String createShopID;
    private String transReceiptsTxt;
    private Pager pager;
    private String cardID;
    private String createShopName;
    private int onlineRechargeSettleOwner;
    /**
     * The int fields read 0 until set. For userType, 0 is neither documented value (1 or 2).
     */
    private int userType;
    private String customerMobile;
    /**
     * 1支付成功，2支付失败，3未支付
     */
    private int payFlag;

    @EqualsAndHashCode
    @ToString
    @Setter
    @Getter
    public static class Pager {
        /**
         * pageCount : 0
         * totalSize : 32
         * pageNo : 0
         * pageSize : 1
         * recordStartNo : 1
         */

        private int pageCount;
        private int totalSize;
        private int pageNo;
        private int pageSize;
        private int recordStartNo;
    }
}
