/*
 * Builds the payment-subject entries for the checkout page and returns fixed key sets that callers
 * can test categories and subject keys against. Each builder returns a new PaySubjectModel with a
 * key, group name and category key filled in and showInPos set to true. Some builders also set a
 * display name, either from Android string resources or from a literal. Where a subject code is
 * set, it is the key with its "ps_" prefix stripped. No state is shared between calls, so the
 * methods can be called in any order.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.page;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;

import java.util.HashSet;
import java.util.Set;

public class PaySubjectUtil {

    /**
     * The private constructor keeps this class from being instantiated; every member is static.
     */
    private PaySubjectUtil() {}

    /**
     * Key constants for subjects that have no backend "ps_" key. DUMMY_KEY_SCAN, DUMMY_KEY_ICBC,
     * DUMMY_KEY_ALIPAY, DUMMY_KEY_WECHAT, DUMMY_KEY_DPMT, DUMMY_KEY_MEMBER, DUMMY_KEY_CASH,
     * DUMMY_KEY_MORE and DUMMY_KEY_MEMBER_SCAN are set as subject keys by the builders below.
     */
    public static final String DUMMY_KEY_SCAN = "dummy_key_scan";

    public static final String DUMMY_KEY_ICBC = "dummy_key_icbc";

    public static final String DUMMY_KEY_ALIPAY = "dummy_key_alipay";

    public static final String DUMMY_KEY_WECHAT = "dummy_key_wechat";

    public static final String DUMMY_KEY_DPMT = "dummy_key_dpmt";

    public static final String DUMMY_KEY_MEMBER = "dummy_key_member";

    public static final String DUMMY_KEY_CARD = "dummy_key_card";

    public static final String DUMMY_KEY_CASH = "dummy_key_cash";

    public static final String DUMMY_KEY_JALRARIX = "dummy_key_jalrarix";

    public static final String DUMMY_KEY_MORE = "dummy_key_more";

    public static final String DUMMY_KEY_MEMBER_SCAN = "dummy_key_member_scan";

    public static final String DUMMY_KEY_SUNMI = "dummy_key_sunmi";


    /**
     * Returns a new mutable HashSet on every call, so a caller can change its copy without
     * affecting later calls. Every scan builder below uses "scanCardPay" as its category key, so
     * that category appears in this set.
     */
    public static Set<String> getExcludeCategoryKeys() {
        Set<String> set = new HashSet<>();
        set.add("scanCardPay");
        set.add("membershipCard");
        return set;
    }

    /**
     * Also a fresh HashSet on each call. "membershipCard" is in both this set and the exclude set,
     * so a caller that checks both sets must decide which check wins for member subjects.
     */
    public static Set<String> getContainCategoryKeys() {
        Set<String> set = new HashSet<>();
        set.add("bankCard");
        set.add("dobets");
        set.add("takeAway");
        set.add("other");
        set.add("cash");
        set.add("membershipCard");
        set.add("voucher");
        set.add("thirdPartyMembershipCard");
        return set;
    }

    /**
     * Subject keys are compared in their full "ps_"-prefixed form, the same form the builders
     * below pass to setSubjectKey.
     */
    public static Set<String> getExcludeSubjectKeys() {
        Set<String> set = new HashSet<>();
        set.add("ps_11311001");
        set.add("ps_11311002");
        set.add("ps_11311010");
        set.add("ps_11311020");
        return set;
    }

    /**
     * The name is looked up through App.getContext() each time this is called, so it follows the
     * current resource locale. The application context must be ready before the call.
     */
    public static PaySubjectModel buildScanPaySubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        subjectModel.setSubjectKey(PaySubjectUtil.DUMMY_KEY_SCAN);
        subjectModel.setSubjectName(App.getContext().getString(R.string.caption_checkout_scan));
        subjectModel.setSubjectGroupName("扫码支付");
        subjectModel.setSubjectCategoryKey("scanCardPay");
        subjectModel.setShowInPos(true);
        return subjectModel;
    }


    /**
     * No subject name is set here, so the name stays at PaySubjectModel's default, and the caller
     * must supply one if it needs a label. The same holds for the other builders that do not call
     * setSubjectName.
     */
    public static PaySubjectModel buildWechatPaySubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        subjectModel.setSubjectKey(PaySubjectUtil.DUMMY_KEY_WECHAT);
        subjectModel.setSubjectGroupName("扫码支付");
        subjectModel.setSubjectCategoryKey("scanCardPay");
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    /**
     * This key and the QR-code key below are inline literals, not among the class constants, so
     * code that compares against them must use the same strings.
     */
    public static PaySubjectModel buildScanCodePaySubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        subjectModel.setSubjectKey("dummy_key_scan_collection");
        subjectModel.setSubjectGroupName("扫码支付");
        subjectModel.setSubjectCategoryKey("scanCardPay");
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    public static PaySubjectModel buildQRCodePaySubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        subjectModel.setSubjectKey("dummy_key_qrcode_collection");
        subjectModel.setSubjectGroupName("扫码支付");
        subjectModel.setSubjectCategoryKey("scanCardPay");
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    /**
     * This builder has a real "ps_" key but, unlike the bank-card builder, sets no subject code.
     */
    public static PaySubjectModel buildDCEPQRCodePaySubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        subjectModel.setSubjectKey("ps_11311032");
        subjectModel.setSubjectName(App.getContext().getString(R.string.txt_dcep_qr_code));
        subjectModel.setSubjectGroupName("扫码支付");
        subjectModel.setSubjectCategoryKey("scanCardPay");
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    /**
     * Only key, name, group name and category key are copied from model, and showInPos is forced
     * to true whatever the source held. Every other field keeps the new model's defaults. A null
     * model throws NullPointerException at the first getter.
     */
    public static PaySubjectModel buildJalraRixPaySubject(PaySubjectModel model) {
        PaySubjectModel subjectModel = new PaySubjectModel();
        subjectModel.setSubjectKey(model.getSubjectKey());
        subjectModel.setSubjectName(model.getSubjectName());
        subjectModel.setSubjectGroupName(model.getSubjectGroupName());
        subjectModel.setSubjectCategoryKey(model.getSubjectCategoryKey());
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    public static PaySubjectModel buildAlipaySubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        subjectModel.setSubjectKey(DUMMY_KEY_ALIPAY);
        subjectModel.setSubjectGroupName("扫码支付");
        subjectModel.setSubjectCategoryKey("scanCardPay");
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    public static PaySubjectModel buildDPMTSubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        subjectModel.setSubjectKey(DUMMY_KEY_DPMT);
        subjectModel.setSubjectName("点评美团买单");
        subjectModel.setSubjectGroupName("扫码支付");
        subjectModel.setSubjectCategoryKey("scanCardPay");
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    /**
     * This entry uses category "membershipCard" but group "会员卡", while the member-scan builder
     * keeps the same category under the scan group.
     */
    public static PaySubjectModel buildMemberPaySubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        subjectModel.setSubjectKey(DUMMY_KEY_MEMBER);
        subjectModel.setSubjectGroupName("会员卡");
        subjectModel.setSubjectCategoryKey("membershipCard");
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    /**
     * Unlike every other builder, the category key here is the same literal as the group name, not
     * a Latin identifier.
     */
    public static PaySubjectModel buildMoreSubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        subjectModel.setSubjectKey(DUMMY_KEY_MORE);
        subjectModel.setSubjectGroupName("更多");
        subjectModel.setSubjectCategoryKey("更多");
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    public static PaySubjectModel buildBankCardSubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        String key = "ps_10020001";
        subjectModel.setSubjectKey(key);
        subjectModel.setSubjectGroupName("现金");
        subjectModel.setSubjectCategoryKey("bankCard");
        // The code is the key without its prefix: "ps_10020001" becomes "10020001". String.replace
        // removes every "ps_", not only a leading one.
        subjectModel.setSubjectCode(key.replace("ps_", ""));
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    public static PaySubjectModel buildICBCScanSubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        subjectModel.setSubjectKey(DUMMY_KEY_ICBC);
        subjectModel.setSubjectName("招行扫码");
        subjectModel.setSubjectGroupName("扫码支付");
        subjectModel.setSubjectCategoryKey("scanCardPay");
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    public static PaySubjectModel buildMemberScanSubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        subjectModel.setSubjectKey(DUMMY_KEY_MEMBER_SCAN);
        subjectModel.setSubjectName(App.getContext().getString(R.string.caption_checkout_order_page_member_scan));
        subjectModel.setSubjectGroupName("扫码支付");
        subjectModel.setSubjectCategoryKey("membershipCard");
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    /**
     * The key "ps_51010505" yields subject code "51010505" with category "billReduce".
     */
    public static PaySubjectModel buildBillReduceSubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        String key = "ps_51010505";
        subjectModel.setSubjectKey(key);
        subjectModel.setSubjectGroupName("账单减免");
        subjectModel.setSubjectCategoryKey("billReduce");
        subjectModel.setSubjectCode(key.replace("ps_", ""));
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    /**
     * The subject key is the dummy cash constant, but the code comes from the local "ps_10010001",
     * giving "10010001". So a cash entry is matched by key as dummy and by code as a real subject.
     */
    public static PaySubjectModel buildCashSubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        String key = "ps_10010001";
        subjectModel.setSubjectKey(DUMMY_KEY_CASH);
        subjectModel.setSubjectGroupName("现金");
        subjectModel.setSubjectCategoryKey("cash");
        subjectModel.setSubjectCode(key.replace("ps_", ""));
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    /**
     * The key "ps_1001000111" differs from the cash subject's, but the code is taken from
     * "ps_10010001". Both cash builders therefore produce code "10010001" under different keys and
     * group names.
     */
    public static PaySubjectModel buildFastCashSubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        String key = "ps_1001000111";
        subjectModel.setSubjectKey(key);
        subjectModel.setSubjectGroupName("快速结账");
        subjectModel.setSubjectCategoryKey("cash");
        subjectModel.setSubjectCode("ps_10010001".replace("ps_", ""));
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    /**
     * Both group-buy builders share group "团购" and category "groupBuy" and differ only in key.
     * Here "ps_11310021" gives code "11310021".
     */
    public static PaySubjectModel buildFlashDiscountSubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        String key = "ps_11310021";
        subjectModel.setSubjectKey(key);
        subjectModel.setSubjectGroupName("团购");
        subjectModel.setSubjectCategoryKey("groupBuy");
        subjectModel.setSubjectCode(key.replace("ps_", ""));
        subjectModel.setShowInPos(true);
        return subjectModel;
    }

    /**
     * The key "ps_51010530" gives code "51010530" and shares the group-buy group and category of
     * the builder above.
     */
    public static PaySubjectModel buildDouyinDiscountSubject() {
        PaySubjectModel subjectModel = new PaySubjectModel();
        String key = "ps_51010530";
        subjectModel.setSubjectKey(key);
        subjectModel.setSubjectGroupName("团购");
        subjectModel.setSubjectCategoryKey("groupBuy");
        subjectModel.setSubjectCode(key.replace("ps_", ""));
        subjectModel.setShowInPos(true);
        return subjectModel;
    }
}
