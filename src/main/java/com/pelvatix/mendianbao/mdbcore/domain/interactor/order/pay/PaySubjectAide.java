/*
 * Static predicates over PaySubjectModel and OrderPayModel fields, plus a lookup from currency
 * code to display symbol. Many checks come in pairs. A matching method compares the subject key,
 * category key, group name or subject code with fixed strings through TextUtils.equals. An
 * ...Active partner ANDs that match with isPaySubjectActive, which requires the subject to be both
 * active and shown in POS. TextUtils.equals returns false when one side is null and true when both
 * are null, so a null field never matches a literal. The class holds only constant tables, and its
 * private constructor means it is used through static calls alone.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.pay;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 》与PaySubjectModel 强耦合，只是一个对其属性值判断的工具类
 */
public class PaySubjectAide {
  private static final String LOG_TAG = PaySubjectAide.class.getSimpleName();
  /**
   * Double-brace initialisation: an anonymous ArrayList subclass fills itself in an instance
   * initialiser when the class loads; "membershipCard" appears both here and in
   * CONTAIN_CATEGORY_KEYS.
   */
  private static final List<String> SCAN_CATEGORY_KEYS = new ArrayList<String>() {{
    add("scanCardPay");
    add("membershipCard");
  }};

  /**
   * include() tests a category key for membership in this list, so order does not matter.
   */
  private static final List<String> CONTAIN_CATEGORY_KEYS = new ArrayList<String>() {{
    add("cash");
    add("other");
    add("dobets");
    add("voucher");
    add("bankCard");
    add("takeAway");
    add("thirdPartyMembershipCard");
    add("membershipCard");
  }};

  /**
   * 本地符号表
   */
  private static final Map<String, String> LOCAL_SYMBOL = new HashMap<String, String>() {
    {
      // Keys are currency codes. CNY and JPY share "¥", and KPW and KRW share "₩", so a symbol
      // alone does not identify the currency.
      put("CNY", "¥");
      put("CAD", "C$");
      put("AUD", "A$");
      put("NZD", "NZ$");
      put("EUR", "€");
      put("GBP", "￡");
      put("HKD", "HK$");
      put("JPY", "¥");
      put("KPW", "₩");
      put("MOP", "MOP$");
      put("MYR", "RM");
      put("SGD", "S$");
      put("TWD", "NT$");
      put("AED", "DHS");
      put("USD", "$");
      put("KRW", "₩");
      put("TRY", "₺");

    }
  };

  /**
   * Private, so no instance is ever created and only the static members are used.
   */
  private PaySubjectAide() {
  }

  /**
   * Base flag behind all the composite checks; it is read straight from the model.
   */
  public static boolean isActive(PaySubjectModel paySubject) {
    return paySubject.isActive();
  }

  public static boolean isPaySubjectShowInPos(PaySubjectModel paySubject) {
    return paySubject.isShowInPos();
  }

  public static boolean isPaySubjectCrmActive(PaySubjectModel paySubject) {
    return paySubject.isCrmActive();
  }

  /**
   * Needs the active and CRM flags, but unlike isPaySubjectActive it ignores the show-in-POS flag,
   * so a subject hidden from POS can still pass.
   */
  public static boolean isMemberActive(PaySubjectModel paySubject) {
    return isActive(paySubject) && isPaySubjectCrmActive(paySubject);
  }

  /**
   * Both flags must hold. Every composite check below builds on this one, so a subject hidden from
   * POS fails all of them.
   */
  public static boolean isPaySubjectActive(PaySubjectModel paySubject) {
    return isActive(paySubject) && isPaySubjectShowInPos(paySubject);
  }

  /**
   * 扫码支付
   */
  public static boolean isPaySubjectScanPay(PaySubjectModel paySubject) {
    // Exact match on the group name; a null group name gives false, because the literal is
    // non-null.
    return TextUtils.equals(getPaySubjectGroupName(paySubject),
            "扫码支付");
  }

  private static String getPaySubjectGroupName(PaySubjectModel paySubject) {
    return paySubject.getSubjectGroupName();
  }

  private static String getPaySubjectName(PaySubjectModel paySubject) {
    return paySubject.getSubjectName();
  }

  private static String getPaySubjectCategoryKey(PaySubjectModel paySubject) {
    return paySubject.getSubjectCategoryKey();
  }

  private static String getPaySubjectKey(PaySubjectModel paySubject) {
    return paySubject.getSubjectKey();
  }

  private static boolean isGlobal(PaySubjectModel paySubject) {
    return paySubject.isGlobal();
  }

  public static boolean isWechatPayCombination(PaySubjectModel paySubject) {
    // Matches either of two subject keys exactly; the category key is not consulted.
    String key = getPaySubjectKey(paySubject);
    return TextUtils.equals("ps_11311001", key) ||
            TextUtils.equals("ps_11311010", key);
  }

  public static boolean isWeChatPayActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && isWechatPayCombination(paySubject);
  }

  public static boolean isPolymericScan(PaySubjectModel paySubjectModel) {
    // Key match only: unlike the DECP checks below, the active and show-in-POS flags are not
    // looked at.
    return TextUtils.equals(paySubjectModel.getSubjectKey(), "dummy_key_scan_collection");
  }

  public static boolean isPolymericQrCode(PaySubjectModel paySubjectModel) {
    return TextUtils.equals(paySubjectModel.getSubjectKey(), "dummy_key_qrcode_collection");
  }

  public static boolean isDECPQrCodeActive(PaySubjectModel paySubjectModel) {
    return TextUtils.equals(paySubjectModel.getSubjectKey(), "ps_11311032") && isPaySubjectActive(paySubjectModel);
  }

  public static boolean isDECPScan(PaySubjectModel paySubjectModel) {
    // Despite the name lacking "Active", this also requires isPaySubjectActive besides the key
    // match.
    return TextUtils.equals(paySubjectModel.getSubjectKey(), "ps_11311033") && isPaySubjectActive(paySubjectModel);
  }

  /************************** 支付宝 **************************/

  public static boolean isAliPayCombination(PaySubjectModel paySubject) {
    String key = getPaySubjectKey(paySubject);
    return TextUtils.equals("ps_11311002", key) ||
            TextUtils.equals("ps_11311020", key);
  }

  public static boolean isAliPayActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && isAliPayCombination(paySubject);
  }

  /************************** 云闪付 **************************/

  public static boolean isUnionPayCombination(PaySubjectModel paySubject) {
    return TextUtils.equals("ps_11311059", getPaySubjectKey(paySubject));
  }

  public static boolean isUnionPayActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && isUnionPayCombination(paySubject);
  }

  /************************** 会员卡 **************************/

  public static boolean isCrmPayCombination(PaySubjectModel paySubject) {
    // Matches on the category key rather than the subject key, so any subject filed under
    // "membershipCard" passes, whatever its key.
    return TextUtils.equals(getPaySubjectCategoryKey(paySubject),
            "membershipCard");
  }

  public static boolean isCrmPayActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && isCrmPayCombination(paySubject);
  }

  /************************** 现金 **************************/

  public static boolean isCashPayCombination(PaySubjectModel paySubject) {
    return TextUtils.equals(getPaySubjectCategoryKey(paySubject),
            "cash");
  }

  public static boolean isCashPayActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && isCashPayCombination(paySubject);
  }

  public static boolean isReducePayCombination(PaySubjectModel paySubject) {
    return TextUtils.equals(paySubject.getSubjectKey(), "ps_51010505");
  }

  public static boolean isReducePaySubjectActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && isReducePayCombination(paySubject);
  }

  public static boolean isHllVoucherPayCombination(PaySubjectModel paySubject) {
    return TextUtils.equals(paySubject.getSubjectKey(), "ps_51010507");
  }

  public static boolean isHllVoucherPayActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && isHllVoucherPayCombination(paySubject);
  }


  public static boolean customPayCombination(String wantSubjectCode, PaySubjectModel paySubject) {
    // Compares subject codes. Two nulls count as equal, so a null wantSubjectCode matches a
    // subject that has no code.
    return TextUtils.equals(wantSubjectCode, paySubject.getSubjectCode());
  }

  public static boolean isCustomPayActive(String wantSubjectCode, PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && customPayCombination(wantSubjectCode, paySubject);
  }

  public static boolean customVoucherPayCombination(PaySubjectModel paySubject) {
    return TextUtils.equals(
            "voucher",
            paySubject.getSubjectCategoryKey()
    );
  }

  /**
   * 卡券类且非全局的支付科目
   */
  public static boolean isCustomVoucherPayActive(PaySubjectModel paySubject) {
    // A subject with key ps_11310090 in the voucher category satisfies both this check and
    // isThirdPartPayActive, unless it is global.
    return isPaySubjectActive(paySubject) && customVoucherPayCombination(paySubject) && !isGlobal(paySubject);
  }

  public static boolean thirdPartPayCombination(PaySubjectModel paySubject) {
    String subjectKey = paySubject.getSubjectKey();
    String subjectCategoryKey = paySubject.getSubjectCategoryKey();

    // Both the key and the category must match, so the same key under any other category gives
    // false.
    return TextUtils.equals(subjectKey, "ps_11310090") &&
            TextUtils.equals(subjectCategoryKey, "voucher");
  }

  public static boolean isThirdPartPayActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && thirdPartPayCombination(paySubject);
  }

  public static boolean mtGroupBuy(PaySubjectModel paySubject) {
    String subjectKey = paySubject.getSubjectKey();
    String subjectCategoryKey = paySubject.getSubjectCategoryKey();
    // Requires the key together with the "groupBuy" category; kbDiscount uses the same category
    // with another key, so the key alone tells the two apart.
    return TextUtils.equals(subjectKey,
            "ps_11310020") &&
            TextUtils.equals(subjectCategoryKey, "groupBuy");
  }

  public static boolean isMtGroupBuyActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && mtGroupBuy(paySubject);
  }

  public static boolean dpmtDiscount(PaySubjectModel paySubject) {
    String subjectKey = paySubject.getSubjectKey();
    String subjectCategoryKey = paySubject.getSubjectCategoryKey();
    return TextUtils.equals(subjectKey,
            "ps_11310021") &&
            TextUtils.equals(subjectCategoryKey, "fastDiscountPay");
  }

  public static boolean isDpmtDiscountBuyActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && dpmtDiscount(paySubject);
  }

  public static boolean kbDiscount(PaySubjectModel paySubject) {
    String subjectKey = paySubject.getSubjectKey();
    String subjectCategoryKey = paySubject.getSubjectCategoryKey();
    return TextUtils.equals(subjectKey,
            "ps_51010520") &&
            TextUtils.equals(subjectCategoryKey, "groupBuy");
  }

  public static boolean isKbDiscountBuyActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && kbDiscount(paySubject);
  }


  public static boolean douYinDiscount(PaySubjectModel paySubjectModel) {
    // Unlike the neighbouring discount checks, only the subject key is compared; the category key
    // is ignored.
    return TextUtils.equals(paySubjectModel.getSubjectKey(), "ps_51010530");
  }

  public static boolean isDouYinDiscountBuyActive(PaySubjectModel paySubjectModel) {
    return isPaySubjectActive(paySubjectModel) && douYinDiscount(paySubjectModel);
  }


  public static boolean bhDiscount(PaySubjectModel paySubject) {
    String subjectKey = paySubject.getSubjectKey();
    String subjectCategoryKey = paySubject.getSubjectCategoryKey();
    // Key plus the "scanCardPay" category; bGYJTBTDiscount below differs only in the key it
    // expects.
    return TextUtils.equals(subjectKey,
            "ps_90000047") &&
            TextUtils.equals(subjectCategoryKey, "scanCardPay");
  }

  public static boolean isBHDiscountBuyActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && bhDiscount(paySubject);
  }

  public static boolean bGYJTBTDiscount(PaySubjectModel paySubject) {
    String subjectKey = paySubject.getSubjectKey();
    String subjectCategoryKey = paySubject.getSubjectCategoryKey();
    return TextUtils.equals(subjectKey,
            "ps_90000048") &&
            TextUtils.equals(subjectCategoryKey, "scanCardPay");
  }

  public static boolean isBGYJTBTiscountBuyActive(PaySubjectModel paySubject) {
    return isPaySubjectActive(paySubject) && bGYJTBTDiscount(paySubject);
  }

  public static boolean takeWayPayCombination(PaySubjectModel paySubjectModel) {
    return TextUtils.equals(paySubjectModel.getSubjectCategoryKey(), "takeAway");
  }


  public static boolean bankCardPayCombination(PaySubjectModel paySubjectModel) {
    return TextUtils.equals(paySubjectModel.getSubjectCategoryKey(), "bankCard");
  }

  public static boolean dobetsPayCombination(PaySubjectModel paySubjectModel) {
    return TextUtils.equals(paySubjectModel.getSubjectCategoryKey(), "dobets");
  }

  public static boolean otherPayCombination(PaySubjectModel paySubjectModel) {
    return TextUtils.equals(paySubjectModel.getSubjectCategoryKey(), "other");
  }

  public static boolean isOtherPayCombinationActive(PaySubjectModel paySubjectModel) {
    // The subject must be active and shown in POS, and its category must be one of takeAway,
    // bankCard, dobets or other. The cash, voucher and membership categories do not pass here.
    return isPaySubjectActive(paySubjectModel) && (takeWayPayCombination(paySubjectModel) || bankCardPayCombination(paySubjectModel) || dobetsPayCombination(paySubjectModel) || otherPayCombination(paySubjectModel));
  }

  public static boolean isPaySubjectActiveBySubjectKey(String subjectKey, PaySubjectModel paySubjectModel) {
    // Key equality is checked first, so the flag reads run only for the requested key; a null
    // subjectKey matches a subject whose key is null.
    return TextUtils.equals(subjectKey, paySubjectModel.getSubjectKey()) && isPaySubjectActive(paySubjectModel);
  }

  /**
   * Membership of the category key in CONTAIN_CATEGORY_KEYS; a null key returns false.
   */
  public static boolean include(PaySubjectModel paySubjectModel) {
    String key = paySubjectModel.getSubjectCategoryKey();
    // Categories such as groupBuy, fastDiscountPay and scanCardPay are absent from the list, so
    // the group-buy and discount subjects above return false here.
    return CONTAIN_CATEGORY_KEYS.contains(key);
  }

  public static boolean isStander(PaySubjectModel paySubject) {
    return paySubject.isStandard();
  }

  public static String fetchSymbol(String currency) {
    // An unknown code, or null, since the map holds no null key, gives the empty string rather
    // than null. For example, "USD" gives "$" and "XYZ" gives "".
    if (!LOCAL_SYMBOL.containsKey(currency)) {
      return "";
    }
    return LOCAL_SYMBOL.get(currency);
  }

  public static boolean isCrmSubject(OrderPayModel payModel) {
    String payGroupName = payModel.getPaySubjectGroupName();
    String payChannel = payModel.getCrmChannelID();
    String payKey = payModel.getPaySubjectKey();
    // Every condition must hold: group name "会员卡", CRM channel "1", and a subject key of
    // ps_51010609 or ps_51010611. The same subject with channel "2" returns false.
    return !TextUtils.isEmpty(payGroupName) &&
            TextUtils.equals(payGroupName, "会员卡") &&
            TextUtils.equals(payChannel, "1") &&
            (TextUtils.equals(payKey, "ps_51010609")
                    || TextUtils.equals(payKey, "ps_51010611"));
  }

  public static boolean isOnLineSubject(OrderPayModel model) {
    String paymentId = model.getPaymentId();
    String upstreamRefundNo = model.getUpstreamRefundNo();
    // Counts as online when either the payment id or the upstream refund number is non-empty.
    // TextUtils.isEmpty treats null and "" alike, so both null gives false.
    boolean isOnline = !TextUtils.isEmpty(paymentId) || !TextUtils.isEmpty(upstreamRefundNo);
    return isOnline;
  }

  public static boolean isMacaoSubjectActive(PaySubjectModel paySubjectModel) {
    return isPaySubjectActive(paySubjectModel) && isMacaoSubject(paySubjectModel);
  }

  public static boolean isMacaoSubject(PaySubjectModel paySubjectModel) {
    // Key-only match; isMacaoSubjectActive above adds the active and show-in-POS flags.
    return TextUtils.equals(paySubjectModel.getSubjectKey(), "ps_90000018");
  }
}
