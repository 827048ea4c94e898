/*
 * Holds one payment or discount line of an order: the subject key and code, amounts as BigDecimal,
 * transaction and refund references, and names per language. The predicate methods classify the
 * line by comparing paySubjectKey with the constants at the bottom or by matching prefixes of
 * paySubjectCode. Instances are Serializable, but the two language maps are transient, so a
 * deserialized copy resolves names from paySubjectName alone.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import android.text.TextUtils;
import android.util.SparseArray;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString; the transient language maps are
 * left out of equals and hashCode.
 */
@Data
public class OrderPayModel implements Serializable {

    private String checkoutBy;          //折扣人
    private String paySubjectKey;       //支付科目 key
    private int    programType;         //程序类型
    private boolean isPromotion;        //是否是优惠项
    private String paySubjectCode;      //支付科目code
    private BigDecimal debitAmountGiftTotal;//参与满赠借记总额
    private int    orderStatus;         //当前状态
    private String paySubjectGroupName; //支付节点支付科目分组名称
    private BigDecimal debitAmount;     //消费金额
    private String payRemark;           //备注
    private BigDecimal paySubjectReceivedAmount;//顾客支付金额
    private String promotionId;         //参与优惠id
    private boolean isJoinReceived;     //参与应收减免
    private String itemId;
    private String giftItemNoLst;      //满赠满减菜品详情id
    private BigDecimal paySubjectDiscountAmount;  //优惠金额
    private String payType;             //当前支付状态
    private BigDecimal paySubjectAllDiscountAmount;//全单优惠分摊
    private String paySubjectName;     //支付科目
    private BigDecimal paySubjectRealAmount;//理论应收金额
    private BigDecimal creditAmount;
    private BigDecimal paySubjectFeeAmount;//手续费
    private String payTransNo;        //支付流水号
    private String memberCardID;
    private String memberCardNO;
    private String paymentId;           //当前所有的支付科目汇总后，应该存总支付单的id，paymentId 字段
    private String refundBy;            //添加退款人信息
    private String crmChannelID;        //CRM渠道ID
    private String upstreamRefundNo;//退款上游返回的退款流水号

    private transient SparseArray<String> paySubjectNameMutiLangs;   //支付科目 多语言
    private transient SparseArray<String> paySubjectGroupNameMutiLangs;    //支付节点名称多语言

    /**
     * Returns the entry for the given language only when the map exists and holds a non-empty
     * string for it; a missing map, an absent key (SparseArray.get gives null) or an empty entry
     * all fall back to paySubjectName.
     */
    public String getPaySubjectName(int lang) {
        if (paySubjectNameMutiLangs != null && !TextUtils.isEmpty(paySubjectNameMutiLangs.get(lang))) {
            return paySubjectNameMutiLangs.get(lang);
        }
        return paySubjectName;
    }

    /**
     * This check and the next three call methods on paySubjectKey directly, so a null key throws
     * NullPointerException; isWeCharOrAliPay is the only key check that tolerates null.
     */
    public boolean isCash() {
        return paySubjectKey.equals(PAY_SUBJECT_KEY_CASH);
    }

    public boolean isReduce() {
        // Prefix match, so any key that begins with PAY_SUBJECT_KEY_REDUCE counts, not only the
        // exact constant.
        return paySubjectKey.startsWith(PAY_SUBJECT_KEY_REDUCE);
    }

    /**
     * Exact match against four keys; the reduce key is not among them, so a line can be a
     * reduction without being a discount.
     */
    public boolean isDiscount() {
        return paySubjectKey.equals(PAY_SUBJECT_KEY_FREE) ||
                paySubjectKey.equals(PAY_SUBJECT_KEY_MEMBER_DISCOUNT) ||
                paySubjectKey.equals(PAY_SUBJECT_KEY_DISCOUNT) ||
                paySubjectKey.equals(PAY_SUBJECT_KEY_ROUNDING);
    }

    public boolean isBankCard() {
        return paySubjectKey.equals(PAY_SUBJECT_KEY_BANK_CARD);
    }

    /**
     * The code checks call startsWith on paySubjectCode, so a null code throws
     * NullPointerException.
     */
    public boolean isMemberCard() {
        return paySubjectCode.startsWith("510106");
    }

    public boolean isPelvatix() {
        return paySubjectCode.startsWith("11311");
    }

    /**
     * None of these prefixes overlaps the one in isPelvatix, so a code matches at most one of the
     * two methods.
     */
    public boolean isThirdParty() {
        return paySubjectCode.startsWith("11310") ||
                paySubjectCode.startsWith("51010507") ||
                paySubjectCode.startsWith("51011") ||
                paySubjectCode.startsWith("11318");
    }

    public boolean isWeCharOrAliPay(){
        return TextUtils.equals(paySubjectKey,"ps_11311001") || TextUtils.equals(paySubjectKey,"ps_11311002");
    }

    public boolean isShowMember(){
        // True only when code and key are both null or empty and debitAmount is zero; compareTo
        // ignores scale, so 0.00 counts as zero, and a null debitAmount throws only once the
        // empty-code test has passed.
        return TextUtils.isEmpty(paySubjectCode) && debitAmount.compareTo(BigDecimal.ZERO)==0 && TextUtils.isEmpty(paySubjectKey);
    }
    
    //region const

    public static final String PAY_SUBJECT_KEY_DISCOUNT = "ps_51010503";//通用全单折扣
    public static final String PAY_SUBJECT_KEY_MEMBER_DISCOUNT = "ps_51010502";//会员全单折扣
    public static final String PAY_SUBJECT_KEY_FREE = "ps_51010501";//赠菜
    public static final String PAY_SUBJECT_KEY_REDUCE = "ps_51010505";//实收减免
    public static final String PAY_SUBJECT_KEY_ROUNDING = "ps_51010504";
    /**
     * isPelvatix does not use this key; it tests the code prefix instead.
     */
    public static final String PAY_SUBJECT_KEY_PELVATIX = "ps_11311000";
    public static final String PAY_SUBJECT_KEY_BANK_CARD = "ps_10020001";
    public static final String PAY_SUBJECT_KEY_CASH = "ps_10010001";
    public static final String PAY_SUBJECT_KEY_MEMBER_POINT = "ps_51010613";
    public static final String PAY_SUBJECT_KEY_MEMBER_MONEY = "ps_51010609";
    public static final String PAY_SUBJECT_KEY_MEMBER_GIFT_MONEY = "ps_51010611";
    public static final String PAY_SUBJECT_KEY_MEMBER_COUPON = "ps_51010615";

    //endregion
}
