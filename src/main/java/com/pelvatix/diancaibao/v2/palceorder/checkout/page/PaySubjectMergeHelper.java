/*
 * Builds the checkout screen's payment choices from a comma-separated list of configured keys and
 * the shop's payment subject models. getMergeSubjectLists fills three caller-supplied lists:
 * paySubjects (the shown row, in key order, ending with a "more" entry), moreSubjects (available
 * choices the keys leave out) and cashModes (every shown, active model in the "cash" category). It
 * does this in four passes over a shared working list. setSubjectImgIdsAndTxt stores the icon and
 * caption sets for the scan and QR-code aggregates in static fields, plus the flag that decides
 * whether a QR-code aggregate may be built. It must run before getMergeSubjectLists and before the
 * static getters, because until then the flag is false and the pairs are null.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.page;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.pay.PaySubjectAide;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 支付选择的顺序转化为支付选择展示项的合并
 */
public class PaySubjectMergeHelper {

    private static final String TAG = "PaySubjectMergeHelper";

    /**
     * Icons and captions for the scan aggregate, built by setSubjectImgIdsAndScanTxt from WeChat,
     * Alipay, the "数字人民币扫码" subject and ps_11311059; null until setSubjectImgIdsAndTxt runs.
     */
    private static Pair<LinkedHashSet<Integer>, LinkedHashSet<String>> subjectImgIdAndScanTxt;
    /**
     * Icons and captions for the QR-code aggregate; only WeChat and Alipay subjects add to it.
     */
    private static Pair<LinkedHashSet<Integer>, LinkedHashSet<String>> subjectImgIdAndQrCodeTxt;
    /**
     * Holds at most one WeChat icon and caption, because setSubjectImgIdsAndQrcodeTxtForBH stops
     * at the first WeChat subject that PaySubjectAide reports as active.
     */
    private static Pair<LinkedHashSet<Integer>, LinkedHashSet<String>> subjectImgIdAndQrCodeTxtForBH;
    /**
     * True when the last list given to setSubjectImgIdsAndTxt had a qualifying WeChat or Alipay
     * subject; getMergeSubjectLists reads it to decide whether to add the
     * dummy_key_qrcode_collection aggregate.
     */
    private static boolean isCanJumpQrcode;

    /**
     * SUPPORT_TYPE_ALL has no initializer, so it holds 0, next to 1 and 2 for the other two; none
     * of the three is final.
     */
    public static int SUPPORT_TYPE_ALL;
    public static int SUPPORT_TYPE_WECHAT = 1;
    public static int SUPPORT_TYPE_ALIPAY = 2;


    /**
     * Returns true on the first model that is active, shown in POS, in group "扫码支付" and named with
     * either Alipay subject name; an empty list gives false.
     */
    private static boolean isAlipaySupport(List<PaySubjectModel> recordList) {

        for (int i = 0; i < recordList.size(); i++) {
            PaySubjectModel paySubjectModel = recordList.get(i);
            if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                    && paySubjectModel.getSubjectGroupName().equals("扫码支付") && (paySubjectModel.getSubjectName().equals("支付宝支付") || paySubjectModel.getSubjectName().equals("哗啦啦支付宝"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isAlipaySupport but for the two WeChat subject names.
     */
    private static boolean isWechatSupport(List<PaySubjectModel> recordList) {

        for (PaySubjectModel paySubjectModel : recordList) {
            if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                    && paySubjectModel.getSubjectGroupName().equals("扫码支付") && (paySubjectModel.getSubjectName().equals("微信支付") || paySubjectModel.getSubjectName().equals("哗啦啦微信"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 支付选择顺序表转化为支付选择展示列表和更多支付方式列表
     *
     * @param subjectKeys
     * @param paySubjectModels
     * @param paySubjects
     */
    public static void getMergeSubjectLists(Context context, String subjectKeys, List<PaySubjectModel> paySubjectModels,
                                            List<PaySubjectModel> paySubjects, List<PaySubjectModel> moreSubjects,
                                            List<PaySubjectModel> cashModes, boolean isFlashDiscount) {

        int paySubjectModelsSize = paySubjectModels.size();

        //1.获取展示的第一层数据支付选择的顺序表达了应该有哪些数据(列表中的多个微信\支付宝成了一个聚合)
        ArrayList<PaySubjectModel> allSubjects = new ArrayList<>();
        // String.split drops trailing empty pieces but keeps inner ones, so "a,,b" yields the key
        // "" between a and b.
        String[] split = subjectKeys.split(",");
        // The LinkedHashSet removes repeated keys and keeps the first occurrence's position, so
        // "a,b,a" is walked as [a, b]; every later pass follows this order.
        HashSet<String> firSubjectKeysSet = new LinkedHashSet<>(Arrays.asList(split));
        //2.遍历合并列表创建总共的支付列表,因为顺序(预设的合并列表 + 可用过滤出需要的数据 = 遍历有潜在的数据时不能跟随潜在的进行遍历)
        for (String firSubjectKey : firSubjectKeysSet) {
            // There is no break here, so if several active, shown models share a configured key,
            // all of them go into allSubjects in model-list order.
            for (int i = 0; i < paySubjectModelsSize; i++) {
                PaySubjectModel paySubjectModel = paySubjectModels.get(i);
                if (paySubjectModel.getSubjectKey().equals(firSubjectKey)) {
                    if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()) {
                        if (TextUtils.equals(paySubjectModel.getSubjectKey(), "ps_11311032")) {// 数字人民币二维码支付，这里将其名字改为数字人民币二维码收款
                            // This renames the caller's own model object, so the new name is also
                            // seen wherever else that model is held.
                            paySubjectModel.setSubjectName(App.getContext().getString(R.string.txt_dcep_qr_code));
                        }
                        // Step 1 puts these real models into allSubjects before step 2 appends any
                        // built aggregate. Step 3 relies on that order when it scans allSubjects
                        // by key.
                        allSubjects.add(paySubjectModel);
                    }
                }
            }
        }

        //聚合的创建
        for (String firSubjectKey : firSubjectKeysSet) {
            // A WeChat key adds both the scan and QR-code aggregates once a qualifying WeChat
            // subject is found. Because the add helpers check for an existing key, a later Alipay
            // or collection key does not add them a second time.
            if (firSubjectKey.equals("dummy_key_wechat")) {
                for (int i = 0; i < paySubjectModelsSize; i++) {
                    PaySubjectModel paySubjectModel = paySubjectModels.get(i);
                    if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                            && paySubjectModel.getSubjectGroupName().equals("扫码支付") && (paySubjectModel.getSubjectName().equals("微信支付") || paySubjectModel.getSubjectName().equals("哗啦啦微信"))) {
                        //分别代表--------聚合中的扫码--------聚合中的二维码收款
                        addPolymericScanSubject(context, allSubjects);
                        addPolymericQrCodeSubject(context, allSubjects);

                        break;
                    }
                }
            }

            if (firSubjectKey.equals("dummy_key_alipay")) {
                for (int i = 0; i < paySubjectModelsSize; i++) {
                    PaySubjectModel paySubjectModel = paySubjectModels.get(i);
                    if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                            && paySubjectModel.getSubjectGroupName().equals("扫码支付") && (paySubjectModel.getSubjectName().equals("支付宝支付") || paySubjectModel.getSubjectName().equals("哗啦啦支付宝"))) {
                        addPolymericScanSubject(context, allSubjects);
                        addPolymericQrCodeSubject(context, allSubjects);

                        break;
                    }
                }
            }

            // The scan aggregate appears only when isCanShowScan finds one of the subjects that
            // also feed subjectImgIdAndScanTxt, so the aggregate is not shown without icons to
            // list.
            if (firSubjectKey.equals("dummy_key_scan_collection") && isCanShowScan(paySubjectModels)) {
                addPolymericScanSubject(context, allSubjects);
            }

            // This depends on the static flag, so calling getMergeSubjectLists before
            // setSubjectImgIdsAndTxt leaves the QR-code aggregate out.
            if (firSubjectKey.equals("dummy_key_qrcode_collection") && isIsCanJumpQrcode()) {
                addPolymericQrCodeSubject(context, allSubjects);
            }

            if (firSubjectKey.equals("ps_11311032")) {// 数字人民币二维码支付
                for (int i = 0; i < paySubjectModelsSize; i++) {
                    PaySubjectModel paySubjectModel = paySubjectModels.get(i);
                    if (paySubjectModel.isActive() && paySubjectModel.isShowInPos() && paySubjectModel.getSubjectGroupName().equals("扫码支付") && paySubjectModel.getSubjectName().equals("数字人民币付款码")) {
                        PaySubjectModel model = PaySubjectUtil.buildDCEPQRCodePaySubject();
                        // Step 1 may already have put an active model with key ps_11311032 into
                        // allSubjects; in that case the built subject is skipped.
                        if (isSubjectCanAdd(allSubjects, "ps_11311032")) {
                            allSubjects.add(model);
                        }
                        break;
                    }
                }
            }

            // The shown entry is built fresh rather than taken from the matching model; the match
            // only needs category "fastDiscountPay" and key ps_11310021.
            if (firSubjectKey.equals("dummy_key_dpmt")) {
                for (int i = 0; i < paySubjectModelsSize; i++) {
                    PaySubjectModel paySubjectModel = paySubjectModels.get(i);
                    boolean result = paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                            && "fastDiscountPay".equals(paySubjectModel.getSubjectCategoryKey())
                            && paySubjectModel.getSubjectKey().equals("ps_11310021");
                    if (result) {
                        allSubjects.add(PaySubjectUtil.buildDPMTSubject());
                        break;
                    }
                }
            }

            // Any active, shown subject in group "会员卡" is enough to add one built member entry,
            // and the loop stops there.
            if (firSubjectKey.equals("dummy_key_member")) {
                for (int i = 0; i < paySubjectModelsSize; i++) {
                    PaySubjectModel paySubjectModel = paySubjectModels.get(i);
                    boolean result = paySubjectModel.isActive() && paySubjectModel.isShowInPos() && "会员卡".equals(paySubjectModel.getSubjectGroupName());
                    if (result) {
                        PaySubjectModel model = PaySubjectUtil.buildMemberPaySubject();
                        model.setSubjectName(context.getString(R.string.caption_checkout_member_card));
                        allSubjects.add(model);
                        break;
                    }
                }
            }

            // Only a model with key ps_10010001 and the shop parameter set to 1 counts; this test
            // does not check the model's active or show-in-POS flags.
            if (firSubjectKey.equals("dummy_key_cash")) {
                for (int i = 0; i < paySubjectModelsSize; i++) {
                    PaySubjectModel paySubjectModel = paySubjectModels.get(i);
                    if (paySubjectModel.getSubjectKey().equals("ps_10010001")) {
                        if (App.getMdbConfig().getShopParam().getMobileOrderingCashPayIsActive() == 1) {
                            PaySubjectModel model = PaySubjectUtil.buildCashSubject();
                            model.setSubjectName(context.getString(R.string.caption_checkout_cash));
                            allSubjects.add(model);
                            break;
                        }
                    }
                }
            }

            // Uses the same ps_10010001 and shop-parameter test as dummy_key_cash but builds the
            // fast-cash entry, so both can appear side by side.
            if (firSubjectKey.equals("ps_1001000111")) {//快捷现金支付
                for (int i = 0; i < paySubjectModelsSize; i++) {
                    PaySubjectModel paySubjectModel = paySubjectModels.get(i);
                    if (paySubjectModel.getSubjectKey().equals("ps_10010001")) {
                        if (App.getMdbConfig().getShopParam().getMobileOrderingCashPayIsActive() == 1) {
                            PaySubjectModel fastPaySubject = PaySubjectUtil.buildFastCashSubject();
                            fastPaySubject.setSubjectName(context.getString(R.string.caption_fast_checkout_cash));
                            allSubjects.add(fastPaySubject);
                            break;
                        }
                    }
                }
            }

            if (firSubjectKey.equals("ps_51010530")) {//抖音直减
                for (int i = 0; i < paySubjectModelsSize; i++) {
                    PaySubjectModel paySubjectModel = paySubjectModels.get(i);
                    if (paySubjectModel.isActive()
                            && paySubjectModel.isShowInPos()
                            && paySubjectModel.getSubjectKey().equals("ps_51010530")) {
                        PaySubjectModel model = PaySubjectUtil.buildDouyinDiscountSubject();
                        // The built entry takes its display name from the matching model rather
                        // than from a string resource.
                        model.setSubjectName(paySubjectModel.getSubjectName());
                        allSubjects.add(model);
                        break;
                    }
                }
            }

            // The entry is rebuilt with a resource caption, so the model's own name is not shown.
            if (firSubjectKey.equals("ps_51010505")) {//账单优惠(特殊支付方式)
                for (int i = 0; i < paySubjectModelsSize; i++) {
                    PaySubjectModel paySubjectModel = paySubjectModels.get(i);
                    boolean getIt = paySubjectModel.isActive() && paySubjectModel.isShowInPos() && paySubjectModel.getSubjectKey().equals("ps_51010505");
                    if (getIt) {
                        PaySubjectModel billReduceSubject = PaySubjectUtil.buildBillReduceSubject();
                        billReduceSubject.setSubjectName(context.getString(R.string.caption_checkout_order_page_reduce));
                        allSubjects.add(billReduceSubject);
                        break;
                    }
                }
            }

            if (TextUtils.equals(firSubjectKey, "ps_90000018")) {//MPAY(需要查看是否active)
                for (int i = 0; i < paySubjectModelsSize; i++) {
                    PaySubjectModel paySubjectModel = paySubjectModels.get(i);
                    // Unlike the other branches, this loop has no break, so every model that
                    // PaySubjectAide accepts is renamed and added.
                    if (PaySubjectAide.isMacaoSubjectActive(paySubjectModel)) {
                        paySubjectModel.setSubjectName("Mpay");
                        allSubjects.add(paySubjectModel);
                    }
                }

            }
        }

        //3.进入总共的数据列表进行填充，分配到paySubjects和moreSubjects中去
        for (String firSubjectKey : firSubjectKeysSet) {
            // Step 3: for each key in order, the first allSubjects entry with that key goes into
            // paySubjects. Any scan or QR-code aggregate passed on the way is also added once.
            // Keys with no entry, such as dummy_key_wechat, scan the whole list and so pick up
            // both aggregates at that point. For example, with keys "a,dummy_key_wechat,b" the row
            // is a, scan aggregate, QR aggregate, b.
            for (PaySubjectModel allSubject : allSubjects) {

                // Entries with subject code 90000002 never reach the shown row, even when their
                // key is configured.
                if (TextUtils.equals(allSubject.getSubjectCode(), "90000002")) {// 代金券
                    continue;
                }

                if (allSubject.getSubjectKey().equals(firSubjectKey)) {
                    // When isFlashDiscount is set, the configured ps_11310021 slot shows a built
                    // flash-discount entry in place of the model.
                    if (firSubjectKey.equals("ps_11310021") && isFlashDiscount) {
                        PaySubjectModel flashDiscountPaySubject = PaySubjectUtil.buildFlashDiscountSubject();
                        flashDiscountPaySubject.setSubjectName(context.getString(R.string.caption_checkout_flash_discount));
                        paySubjects.add(flashDiscountPaySubject);
                    } else {
                        paySubjects.add(allSubject);
                    }
                    break;
                }
                //扫码支付和二维码支付聚合应该出现在常用支付列表处  需要重新添加和查找
                //弊端：扫码和二维码在多余支付选项中没有了，会在更多支付方式中补齐
                if (TextUtils.equals(allSubject.getSubjectKey(), "dummy_key_scan_collection") || TextUtils.equals(allSubject.getSubjectKey(), "dummy_key_qrcode_collection")) {
                    // isSubjectCanAdd keeps each aggregate to a single copy in paySubjects,
                    // however many keys scan past it.
                    if (isSubjectCanAdd(paySubjects, allSubject.getSubjectKey())) {
                        paySubjects.add(allSubject);
                    }
                }
            }
        }
        // The "more" entry is always appended last, after all configured entries.
        PaySubjectModel moreSubject = PaySubjectUtil.buildMoreSubject();
        moreSubject.setSubjectName(context.getString(R.string.caption_common_more));
        paySubjects.add(moreSubject);

        //4.进行剩下的总共数据列表paySubjectModels的其他判断加入
        if (!firSubjectKeysSet.contains("ps_11310021") && isFlashDiscount) {
            PaySubjectModel flashDiscountPaySubject = PaySubjectUtil.buildFlashDiscountSubject();
            flashDiscountPaySubject.setSubjectName(context.getString(R.string.caption_checkout_flash_discount));
            moreSubjects.add(flashDiscountPaySubject);
        }

        // Step 4 walks every model once; each branch adds an item to moreSubjects only if the
        // configured keys did not already place it. Most branches also check with isSubjectCanAdd
        // that moreSubjects does not hold it yet.
        for (int i = 0; i < paySubjectModelsSize; i++) {
            PaySubjectModel paySubjectModel = paySubjectModels.get(i);
            String subjectKey = paySubjectModel.getSubjectKey();
            // Models that are inactive or hidden from POS are skipped entirely, including for
            // cashModes.
            if (paySubjectModel.isShowInPos() && paySubjectModel.isActive()) {
                if (subjectKey.equals("ps_10010001")) {
                    if (App.getMdbConfig().getShopParam().getMobileOrderingCashPayIsActive() == 1) {
                        // Cash and fast cash are each added here only when their own key is
                        // missing from the configured keys.
                        if (!firSubjectKeysSet.contains("dummy_key_cash")) {
                            PaySubjectModel cashPaySubject = PaySubjectUtil.buildCashSubject();
                            cashPaySubject.setSubjectName(context.getString(R.string.caption_checkout_cash));
                            moreSubjects.add(cashPaySubject);
                        }
                        if (!firSubjectKeysSet.contains("ps_1001000111")) {
                            PaySubjectModel fastPaySubject = PaySubjectUtil.buildFastCashSubject();
                            fastPaySubject.setSubjectName(context.getString(R.string.caption_fast_checkout_cash));
                            moreSubjects.add(fastPaySubject);
                        }
                    }
                }

                // Each WeChat, Alipay or ps_11311059 model offers the scan and QR-code aggregates
                // under "more". addMoreCompatibleSubject's key checks stop a second model from
                // adding them again.
                if (subjectKey.equals("ps_11311001") || subjectKey.equals("ps_11311010")) {//微信
                    addMoreCompatibleSubject(context, moreSubjects, allSubjects, firSubjectKeysSet);
                }

                if (subjectKey.equals("ps_11311020") || subjectKey.equals("ps_11311002")) {//支付宝
                    addMoreCompatibleSubject(context, moreSubjects, allSubjects, firSubjectKeysSet);
                }

                //会员卡
                boolean result = "会员卡".equals(paySubjectModel.getSubjectGroupName()) &&
                        !firSubjectKeysSet.contains("dummy_key_member") &&
                        isSubjectCanAdd(moreSubjects, "dummy_key_member");
                // isSubjectCanAdd on dummy_key_member limits the member entry to one, however many
                // "会员卡" models exist.
                if (result) {
                    PaySubjectModel memberPaySubject = PaySubjectUtil.buildMemberPaySubject();
                    memberPaySubject.setSubjectName(context.getString(R.string.caption_checkout_member_card));
                    moreSubjects.add(memberPaySubject);
                }

                if (subjectKey.equals("ps_11311059")) {//银联闪付//同微信
                    addMoreCompatibleSubject(context, moreSubjects, allSubjects, firSubjectKeysSet);
                }

                //数字人民币二维码收款
                if (subjectKey.equals("ps_11311032")
                        && isSubjectCanAdd(allSubjects, "ps_11311032")
                        && !firSubjectKeysSet.contains("ps_11311032")
                        && isSubjectCanAdd(moreSubjects, "ps_11311032")) {
                    // Added only when allSubjects has no ps_11311032 entry, the key is not
                    // configured, and moreSubjects does not hold it yet.
                    moreSubjects.add(PaySubjectUtil.buildDCEPQRCodePaySubject());
                }

                //账单优惠
                if (subjectKey.equals("ps_51010505")) {
                    // Here the configured-key test uses the model's own key, which equals
                    // ps_51010505 in this branch.
                    if (!firSubjectKeysSet.contains(paySubjectModel.getSubjectKey())
                            && isSubjectCanAdd(moreSubjects, "ps_51010505")) {
                        PaySubjectModel billReduceSubject = PaySubjectUtil.buildBillReduceSubject();
                        billReduceSubject.setSubjectName(context.getString(R.string.caption_checkout_order_page_reduce));
                        moreSubjects.add(billReduceSubject);
                    }
                }

                // This and the ps_51010520, ps_51010530, ps_51010507 and ps_11310090 branches add
                // the model object itself, once, when its key is not configured.
                if ("ps_11310020".equals(subjectKey)) {
                    if (!firSubjectKeysSet.contains(subjectKey)) {
                        if (isSubjectCanAdd(moreSubjects, "ps_11310020")) {
                            moreSubjects.add(paySubjectModel);
                        }
                    }
                }
                if ("fastDiscountPay".equals(paySubjectModel.getSubjectCategoryKey())) {
                    if (paySubjectModel.getSubjectKey().equals("ps_11310021")) {
                        if (!firSubjectKeysSet.contains("dummy_key_dpmt")) {
                            if (isSubjectCanAdd(moreSubjects, "dummy_key_dpmt")) {
                                // This rewrites the caller's model key to dummy_key_dpmt, so later
                                // checks in this loop and any outside holder of the model see the
                                // new key.
                                paySubjectModel.setSubjectKey("dummy_key_dpmt");
                                moreSubjects.add(paySubjectModel);
                            }
                        }
                    }
                }
                if ("ps_51010520".equals(subjectKey)) {
                    if (!firSubjectKeysSet.contains(subjectKey)) {
                        if (isSubjectCanAdd(moreSubjects, "ps_51010520")) {
                            moreSubjects.add(paySubjectModel);
                        }
                    }
                }
                if ("ps_51010530".equals(subjectKey)) {//抖音直减
                    if (!firSubjectKeysSet.contains(subjectKey)) {
                        if (isSubjectCanAdd(moreSubjects, "ps_51010530")) {
                            moreSubjects.add(paySubjectModel);
                        }
                    }
                }
                // The two branches for ps_130000015 and ps_10020050 also require
                // DeviceInfoUtil.isUnionBusiness to report true for this context.
                if ((subjectKey.equals("ps_130000015") && !firSubjectKeysSet.contains(paySubjectModel.getSubjectKey()))) {
                    if (DeviceInfoUtil.isUnionBusiness(context)) {
                        if (isSubjectCanAdd(moreSubjects, "ps_130000015")) {
                            moreSubjects.add(paySubjectModel);
                        }
                    }
                }
                if ((subjectKey.equals("ps_10020050") && !firSubjectKeysSet.contains(paySubjectModel.getSubjectKey()))) {
                    if (DeviceInfoUtil.isUnionBusiness(context)) {
                        if (isSubjectCanAdd(moreSubjects, "ps_10020050")) {
                            moreSubjects.add(paySubjectModel);
                        }
                    }
                }
                // The model is renamed here only when it is added, so a configured ps_90000018
                // keeps the name given in step 2.
                if (subjectKey.equals("ps_90000018")) {//MPAY
                    if (isSubjectCanAdd(moreSubjects, "ps_90000018")) {
                        if (!firSubjectKeysSet.contains(subjectKey)) {
                            paySubjectModel.setSubjectName("Mpay");
                            moreSubjects.add(paySubjectModel);
                        }
                    }
                }
                if (subjectKey.equals("ps_51010507")) {
                    if (isSubjectCanAdd(moreSubjects, "ps_51010507")) {
                        if (!firSubjectKeysSet.contains(subjectKey)) {
                            moreSubjects.add(paySubjectModel);
                        }

                    }
                }
                // Only non-global models in category "voucher" qualify. The duplicate check looks
                // for the key "voucher" in moreSubjects, not for the model's own key.
                if ("voucher".equals(paySubjectModel.getSubjectCategoryKey())
                        && !paySubjectModel.isGlobal()
                        && isSubjectCanAdd(moreSubjects, "voucher")) {
                    if (!firSubjectKeysSet.contains(subjectKey)) {
                        moreSubjects.add(paySubjectModel);
                    }
                }

                if (subjectKey.equals("ps_11310090")) {
                    if (!firSubjectKeysSet.contains(subjectKey)
                            && isSubjectCanAdd(moreSubjects, "ps_11310090")) {
                        moreSubjects.add(paySubjectModel);
                    }
                }

                // Models in the takeAway, bankCard, dobets or other categories go into "more"
                // unless their code is one of the five listed, their key is configured, or
                // moreSubjects already holds that key.
                boolean subjectResult =
                        (paySubjectModel.getSubjectCategoryKey().equals("takeAway") ||
                                paySubjectModel.getSubjectCategoryKey().equals("bankCard") ||
                                paySubjectModel.getSubjectCategoryKey().equals("dobets") ||
                                paySubjectModel.getSubjectCategoryKey().equals("other"))
                                && !paySubjectModel.getSubjectCode().equals("10020035")
                                && !paySubjectModel.getSubjectCode().equals("10020091")
                                && !paySubjectModel.getSubjectCode().equals("10020050")
                                && !paySubjectModel.getSubjectCode().equals("10020070")
                                && !paySubjectModel.getSubjectCode().equals("90000002")
                                && !firSubjectKeysSet.contains(paySubjectModel.getSubjectKey())
                                && isSubjectCanAdd(moreSubjects, paySubjectModel.getSubjectKey());

                if (subjectResult) {
                    moreSubjects.add(paySubjectModel);
                }

                // Every active, shown model in category "cash" goes into cashModes with no
                // duplicate check, whatever the configured keys are.
                if (paySubjectModel.getSubjectCategoryKey().equals("cash")) {
                    cashModes.add(paySubjectModel);
                }

            }
        }

    }

    /**
     * The target list is moreSubjects and the duplicate check runs against allSubjects: an
     * aggregate goes into moreSubjects only when allSubjects holds no entry with that key and the
     * configured keys do not name it.
     */
    private static void addMoreCompatibleSubject(Context context, List<PaySubjectModel> moreSubjects, ArrayList<PaySubjectModel> allSubjects, HashSet<String> firSubjectKeysSet) {
        // Each aggregate is checked separately, so a configured scan key still lets the QR-code
        // aggregate be offered under "more", and the reverse.
        if (isSubjectCanAdd(allSubjects, "dummy_key_scan_collection") && !firSubjectKeysSet.contains("dummy_key_scan_collection")) {
            addPolymericScanSubject(context, moreSubjects);
        }

        if (isSubjectCanAdd(allSubjects, "dummy_key_qrcode_collection") && !firSubjectKeysSet.contains("dummy_key_qrcode_collection")) {
            addPolymericQrCodeSubject(context, moreSubjects);
        }
    }

    /**
     * Builds a fresh scan aggregate with a resource caption and appends it only if the target list
     * has no dummy_key_scan_collection entry, so repeated calls add at most one.
     */
    private static void addPolymericScanSubject(Context context, List<PaySubjectModel> paySubjects) {
        PaySubjectModel polymericScanSubject = PaySubjectUtil.buildScanCodePaySubject();
        polymericScanSubject.setSubjectName(context.getString(R.string.code_scanning_collection));
        if (isSubjectCanAdd(paySubjects, "dummy_key_scan_collection")) {
            paySubjects.add(polymericScanSubject);
        }
    }

    /**
     * QR-code counterpart of addPolymericScanSubject, guarded by the key
     * dummy_key_qrcode_collection.
     */
    private static void addPolymericQrCodeSubject(Context context, List<PaySubjectModel> paySubjects) {
        PaySubjectModel polymericQrCodeSubject = PaySubjectUtil.buildQRCodePaySubject();
        polymericQrCodeSubject.setSubjectName(context.getString(R.string.collection_qr_code));
        if (isSubjectCanAdd(paySubjects, "dummy_key_qrcode_collection")) {
            paySubjects.add(polymericQrCodeSubject);
        }
    }

    /**
     * Linear scan by key with TextUtils.equals, so null keys compare without throwing. An empty
     * list returns true; the first match returns false.
     */
    public static boolean isSubjectCanAdd(List<PaySubjectModel> paySubjects, String subjectTag) {
        boolean canAdd = true;
        for (PaySubjectModel paySubject : paySubjects) {
            if (TextUtils.equals(paySubject.getSubjectKey(), subjectTag)) {
                canAdd = false;
                break;
            }
        }
        return canAdd;
    }


    /**
     * All three pairs and the flag are replaced on each call; getMergeSubjectLists and the getters
     * see whatever the latest call stored.
     */
    public static void setSubjectImgIdsAndTxt(Context context, List<PaySubjectModel> recordList) {
        setSubjectImgIdsAndScanTxt(context, recordList);
        setSubjectImgIdsAndQrcodeTxt(context, recordList);
        setSubjectImgIdsAndQrcodeTxtForBH(context, recordList);
        isCanJumpQrcode = isWechatSupport(recordList) || isAlipaySupport(recordList);
    }

    /**
     * LinkedHashSet removes repeats and keeps first-seen order. A list holding both WeChat-named
     * models gives one WeChat icon, and [Alipay, WeChat] gives icons in that order.
     */
    private static void setSubjectImgIdsAndScanTxt(Context context, List<PaySubjectModel> recordList) {
        LinkedHashSet<Integer> subjectImgIds = new LinkedHashSet<>();
        LinkedHashSet<String> guideTxtAndIds = new LinkedHashSet<>();
        for (PaySubjectModel paySubjectModel : recordList) {
            if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                    && paySubjectModel.getSubjectGroupName().equals("扫码支付") && (paySubjectModel.getSubjectName().equals("微信支付") || paySubjectModel.getSubjectName().equals("哗啦啦微信"))) {
                subjectImgIds.add(R.drawable.ic_wechat_new);
                guideTxtAndIds.add(context.getString(R.string.caption_checkout_wechat));
            }
            if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                    && paySubjectModel.getSubjectGroupName().equals("扫码支付") && (paySubjectModel.getSubjectName().equals("支付宝支付") || paySubjectModel.getSubjectName().equals("哗啦啦支付宝"))) {
                subjectImgIds.add(R.drawable.dcbui_ic_pay_alipey);
                guideTxtAndIds.add(context.getString(R.string.caption_checkout_alipay));
            }
            if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                    && paySubjectModel.getSubjectGroupName().equals("扫码支付") && paySubjectModel.getSubjectName().equals("数字人民币扫码")) {
                subjectImgIds.add(R.drawable.ic_decp);
                guideTxtAndIds.add(context.getString(R.string.txt_dcep_qr_code));
            }
            // This test needs only key ps_11311059 plus the active and shown flags, not the "扫码支付"
            // group used by the three tests above.
            if (paySubjectModel.getSubjectKey().equals("ps_11311059")) {//银联闪付
                if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()) {//银联

                    subjectImgIds.add(R.drawable.ic_union_pay_new);
                    guideTxtAndIds.add(context.getString(R.string.caption_checkout_union_pay));

                }
            }
        }
        // Icon IDs and captions are added together for each matched case, so the two sets stay in
        // step as long as every icon comes with a distinct caption.
        subjectImgIdAndScanTxt = Pair.create(subjectImgIds, guideTxtAndIds);

    }

    /**
     * Only the WeChat and Alipay cases of the scan builder are used here, matching the test that
     * sets isCanJumpQrcode.
     */
    private static void setSubjectImgIdsAndQrcodeTxt(Context context, List<PaySubjectModel> recordList) {
        LinkedHashSet<Integer> subjectImgIds = new LinkedHashSet<>();
        LinkedHashSet<String> guideTxtAndIds = new LinkedHashSet<>();
        for (PaySubjectModel paySubjectModel : recordList) {
            if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                    && paySubjectModel.getSubjectGroupName().equals("扫码支付") && (paySubjectModel.getSubjectName().equals("微信支付") || paySubjectModel.getSubjectName().equals("哗啦啦微信"))) {
                subjectImgIds.add(R.drawable.ic_wechat_new);
                guideTxtAndIds.add(context.getString(R.string.caption_checkout_wechat));
            }
            if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                    && paySubjectModel.getSubjectGroupName().equals("扫码支付") && (paySubjectModel.getSubjectName().equals("支付宝支付") || paySubjectModel.getSubjectName().equals("哗啦啦支付宝"))) {
                subjectImgIds.add(R.drawable.dcbui_ic_pay_alipey);
                guideTxtAndIds.add(context.getString(R.string.caption_checkout_alipay));
            }
        }
        subjectImgIdAndQrCodeTxt = Pair.create(subjectImgIds, guideTxtAndIds);
    }

    private static void setSubjectImgIdsAndQrcodeTxtForBH(Context context, List<PaySubjectModel> recordList) {
        LinkedHashSet<Integer> subjectImgIds = new LinkedHashSet<>();
        LinkedHashSet<String> guideTxtAndIds = new LinkedHashSet<>();
        for (PaySubjectModel paySubjectModel : recordList) {
            if (PaySubjectAide.isWeChatPayActive(paySubjectModel)) {
                subjectImgIds.add(R.drawable.ic_wechat_new);
                guideTxtAndIds.add(context.getString(R.string.caption_checkout_wechat));
                // The break means later WeChat models are never read, so this pair holds zero or
                // one item.
                break;
            }
        }
        subjectImgIdAndQrCodeTxtForBH = Pair.create(subjectImgIds, guideTxtAndIds);
    }

    /**
     * Returns the pair built by setSubjectImgIdsAndQrcodeTxtForBH, despite the ScanTxt in its
     * name; it is null before setSubjectImgIdsAndTxt.
     */
    public static Pair<LinkedHashSet<Integer>, LinkedHashSet<String>> getSubjectImgIdAndScanTxtForBH() {
        return subjectImgIdAndQrCodeTxtForBH;
    }

    public static Pair<LinkedHashSet<Integer>, LinkedHashSet<String>> getSubjectImgIdAndScanTxt() {
        return subjectImgIdAndScanTxt;
    }

    public static Pair<LinkedHashSet<Integer>, LinkedHashSet<String>> getSubjectImgIdAndQrcodeTxt() {
        return subjectImgIdAndQrCodeTxt;
    }

    /**
     * Returns false until setSubjectImgIdsAndTxt has run with a list holding a qualifying WeChat
     * or Alipay subject.
     */
    public static boolean isIsCanJumpQrcode() {
        return isCanJumpQrcode;
    }


    /**
     * Uses the same four tests as setSubjectImgIdsAndScanTxt. For the same list, it returns true
     * exactly when that builder would add at least one icon.
     */
    private static boolean isCanShowScan(List<PaySubjectModel> recordList) {
        for (PaySubjectModel paySubjectModel : recordList) {
            if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                    && paySubjectModel.getSubjectGroupName().equals("扫码支付") && (paySubjectModel.getSubjectName().equals("微信支付") || paySubjectModel.getSubjectName().equals("哗啦啦微信"))) {
                return true;
            } else if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                    && paySubjectModel.getSubjectGroupName().equals("扫码支付") && (paySubjectModel.getSubjectName().equals("支付宝支付") || paySubjectModel.getSubjectName().equals("哗啦啦支付宝"))) {
                return true;
            } else if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()
                    && paySubjectModel.getSubjectGroupName().equals("扫码支付") && paySubjectModel.getSubjectName().equals("数字人民币扫码")) {
                return true;
            } else if (paySubjectModel.getSubjectKey().equals("ps_11311059")) {//银联闪付
                if (paySubjectModel.isActive() && paySubjectModel.isShowInPos()) {//银联
                    return true;
                }
            }
        }
        return false;
    }

}
