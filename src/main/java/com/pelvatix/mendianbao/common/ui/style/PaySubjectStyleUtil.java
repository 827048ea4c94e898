/*
 * Turns a payment-subject group name into a category color, an icon drawable or a flag drawable,
 * resolving resource ids through ContextCompat against the caller's Context. Each public method is
 * its own exact-match String switch, with a fallback "other" resource for names it does not list,
 * and no state is kept between calls. Icons for the "扫码支付" group are refined by
 * getScanCardPayPaySubjectIconByName, which looks at the pay subject key and the checked flag. A
 * null group name or key makes the String switch throw NullPointerException.
 */
package com.pelvatix.mendianbao.common.ui.style;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelvatix.mendianbao.common.ui.R;

public class PaySubjectStyleUtil {

    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private PaySubjectStyleUtil(){};

    //科目类别颜色
    public static int getCategoryColorByGroupName(Context context, String groupName){
        // Returns a resolved color int, not a resource id. Matching uses exact String equality, so
        // a label that differs in any character, such as trailing whitespace, gets the "other"
        // color, and a null groupName throws NullPointerException here.
        switch (groupName){
            case "现金":
                return ContextCompat.getColor(context, R.color.mdbui_bg_pay_subject_category_cash);
            case "银行卡":
                return ContextCompat.getColor(context, R.color.mdbui_bg_pay_subject_category_bank_card);
            case "会员卡":
                return ContextCompat.getColor(context, R.color.mdbui_bg_pay_subject_category_member_card);
            case "团购":
                return ContextCompat.getColor(context, R.color.mdbui_bg_pay_subject_category_group);
            case "账单优惠":
                return ContextCompat.getColor(context, R.color.mdbui_bg_pay_subject_category_bill_discount);
            case "账单减免":
                return ContextCompat.getColor(context, R.color.mdbui_bg_pay_subject_category_bill_reduce);
            case "抵用券":
                return ContextCompat.getColor(context, R.color.mdbui_bg_pay_subject_category_voucher);
            case "外卖":
                return ContextCompat.getColor(context, R.color.mdbui_bg_pay_subject_category_takeaway);
            case "扫码支付":
                return ContextCompat.getColor(context, R.color.mdbui_bg_pay_subject_category_scan);
            default:
                return ContextCompat.getColor(context, R.color.mdbui_bg_pay_subject_category_other);
        }
    }

    /**
     * Picks a drawable resource id from the pay subject key alone, and isCheck is read only when
     * no key matches. Stacked cases let two keys share one icon: both "dummy_key_wechat" and
     * "ps_11311001" yield dcbui_ic_pay_wechat.
     */
    private static int getScanCardPayPaySubjectIconByName(String key, boolean isCheck) {
        int res;
        switch (key) {
            case "dummy_key_member":
                res = R.drawable.dcbui_ic_pay_member;
                break;
            case "dummy_key_member_scan":
                res = R.drawable.dcbui_ic_pay_vip;
                break;
            case "dummy_key_wechat":
            case "ps_11311001":
                res = R.drawable.dcbui_ic_pay_wechat;
                break;
            case "dummy_key_alipay":
            case "ps_11311002":
                res = R.drawable.dcbui_ic_pay_alipey;
                break;
            case "dummy_key_icbc":
                res = R.drawable.dcbui_ic_pay_icbc;
                break;
            case "ps_11311059":
                res = R.drawable.dcbui_ic_pay_unionpay;
                break;
            case "ps_11311000":
                res = R.drawable.ic_daijinquan;
                break;
            default:
                // Unmatched keys get a generic scan icon, the normal one when checked and the
                // white variant when not.
                if(isCheck){
                    res = R.drawable.mdbui_ic_pay_subject_scan;
                } else{
                    res = R.drawable.mdbui_ic_pay_subject_scan_white;
                }
                break;
        }
        return res;
    }
    
    //支付科目图标
    public static Drawable getPaySubjectIconByName(Context context,
                                                   String paySubjectGroupName,
                                                   String paySubjectKey,
                                                   boolean isCheck){
        int res = 0;
        // Only the "扫码支付" branch looks at paySubjectKey and isCheck, and every other group ignores
        // them. A null key is therefore harmless for other groups but throws NullPointerException
        // inside the scan lookup.
        switch(paySubjectGroupName){
            case "现金":
                res = R.drawable.ic_cash;
                break;
            case "会员卡":
                res = R.drawable.dcbui_ic_pay_member;
                break;
            case "扫码支付":
                res = getScanCardPayPaySubjectIconByName(paySubjectKey, isCheck);
                break;
            case "团购":
                res = R.drawable.ic_tuangou_dzdp;
                break;
            // The "更多", "快速结账" and "挂账" groups have icons here but no entries in the color and
            // flag switches, where they fall to the "other" resources.
            case "更多":
                res = R.drawable.ic_qita;
                break;
            case "外卖":
                res = R.drawable.ic_take_out;
                break;
            case "快速结账":
                res = R.drawable.ic_fastpay;
                break;
            case "银行卡":
                res = R.drawable.ic_bank_card_new;
                break;
            case "抵用券":
                res = R.drawable.ic_deduction;
                break;
            case "账单优惠":
                res = R.drawable.ic_promotion;
                break;
            case "账单减免":
                res = R.drawable.ic_jianmian;
                break;
            case "挂账":
                res = R.drawable.ic_guazhang;
                break;
            default:
                res = R.drawable.ic_other;
                break;
        }
        // By this point res always holds a drawable id, because every case, including default,
        // assigns it.
        return ContextCompat.getDrawable(context, res);
    }


    public static Drawable getPaySubjectFlag(Context context,
                                             String payGroupName,
                                             String payGroupKey){
        int res;
        // Lists the same nine group names as getCategoryColorByGroupName, so a group's flag
        // matches its category color. Any other name gets the "other" flag.
        switch (payGroupName){
            case "现金":
                res = R.drawable.mdbui_ic_pay_subject_flag_cash;
                break;
            case "银行卡":
                res = R.drawable.mdbui_ic_pay_subject_flag_bank_card;
                break;
            case "会员卡":
                res = R.drawable.mdbui_ic_pay_subject_flag_member_card;
                break;
            case "团购":
                res = R.drawable.mdbui_ic_pay_subject_flag_group;
                break;
            case "账单优惠":
                res = R.drawable.mdbui_ic_pay_subject_flag_bill_discount;
                break;
            case "账单减免":
                res = R.drawable.mdbui_ic_pay_subject_flag_bill_reduce;
                break;
            case "抵用券":
                res = R.drawable.mdbui_ic_pay_subject_flag_voucher;
                break;
            case "外卖":
                res = R.drawable.mdbui_ic_pay_subject_flag_takeaway;
                break;
            case "扫码支付":
                res = R.drawable.mdbui_ic_pay_subject_flag_scan;
                break;
            default:
                res = R.drawable.mdbui_ic_pay_subject_flag_other;
                break;
        }
        return ContextCompat.getDrawable(context, res);
    }
}
