/*
 * Sorts the shop's payment subjects into three caller-supplied lists for the checkout page.
 * payList gets built entries for scan, QR code, member, cash, reduce and more. discountList gets
 * vouchers, group-buy, third-party and similar subjects, and cashList gets cash-active subjects.
 * Each category is a separate pass over modelList, most stopping at the first match, so entries
 * land in the lists in the order of the passes. Some entries are freshly built by PaySubjectUtil
 * with names from the Context's string resources; others are the input models themselves, a few
 * renamed or rekeyed in place.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.page;

import android.content.Context;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.pay.PaySubjectAide;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil;

import java.util.List;

public class PaySubjectHelper {

    /**
     * Holds only static code; the private constructor keeps it from being instantiated.
     */
    private PaySubjectHelper(){}

    /**
     * Only appends to the three output lists and never clears them, so entries already present
     * stay and take part in the isSubjectCanAdd key checks. hasAutoDiscount alone decides the
     * flash discount entry.
     */
    public static void progressPaySubjectInfo(Context context, List<PaySubjectModel> modelList,
                                              List<PaySubjectModel> payList, List<PaySubjectModel> cashList,
                                              List<PaySubjectModel> discountList, boolean hasAutoDiscount) {

        //微信、支付宝或银联
        for (PaySubjectModel model : modelList) {
            // The first model that is WeChat, Alipay or UnionPay active ends this pass. WeChat or
            // Alipay adds both a scan and a QR entry without any key check, while UnionPay adds
            // only the scan entry. For example, with a UnionPay model listed before a WeChat
            // model, only the scan entry is added here.
            if (PaySubjectAide.isWeChatPayActive(model) || PaySubjectAide.isAliPayActive(model)) {
                PaySubjectModel subjectModel = PaySubjectUtil.buildScanCodePaySubject();
                subjectModel.setSubjectName(context.getString(R.string.code_scanning_collection));
                payList.add(subjectModel);
                PaySubjectModel model1 = PaySubjectUtil.buildQRCodePaySubject();
                model1.setSubjectName(context.getString(R.string.collection_qr_code));
                payList.add(model1);
                break;
            } else if (PaySubjectAide.isUnionPayActive(model)) {
                PaySubjectModel model1 = PaySubjectUtil.buildScanCodePaySubject();
                model1.setSubjectName(context.getString(R.string.code_scanning_collection));
                // The same scan key is checked again by the polymeric and DECP scan passes below,
                // which add their scan entry only when this check allows it.
                if (PaySubjectMergeHelper.isSubjectCanAdd(payList, "dummy_key_scan_collection")) {
                    payList.add(model1);
                }
                break;
            }
        }

        //聚合扫码
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isPolymericScan(model)) {
                PaySubjectModel model1 = PaySubjectUtil.buildScanCodePaySubject();
                model1.setSubjectName(context.getString(R.string.code_scanning_collection));
                if (PaySubjectMergeHelper.isSubjectCanAdd(payList, "dummy_key_scan_collection")) {
                    payList.add(model1);
                }
                break;
            }
        }

        //聚合收款码
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isPolymericQrCode(model)) {
                PaySubjectModel model1 = PaySubjectUtil.buildQRCodePaySubject();
                model1.setSubjectName(context.getString(R.string.collection_qr_code));
                if (PaySubjectMergeHelper.isSubjectCanAdd(payList, "dummy_key_qrcode_collection")) {
                    payList.add(model1);
                }
                break;
            }
        }

        //数币扫码
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isDECPScan(model)) {
                PaySubjectModel model1 = PaySubjectUtil.buildScanCodePaySubject();
                model1.setSubjectName(context.getString(R.string.code_scanning_collection));
                if (PaySubjectMergeHelper.isSubjectCanAdd(payList, "dummy_key_scan_collection")) {
                    payList.add(model1);
                }
                break;
            }
        }

        //数币收款码
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isDECPQrCodeActive(model)) {
                // No name is set here, so the entry keeps whatever name buildDCEPQRCodePaySubject
                // gives it. The key check uses ps_11311032 rather than the QR collection key.
                PaySubjectModel model1 = PaySubjectUtil.buildDCEPQRCodePaySubject();
                if (PaySubjectMergeHelper.isSubjectCanAdd(payList, "ps_11311032")) {
                    payList.add(model1);
                }
                break;
            }
        }

        //会员支付
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isCrmPayActive(model)) {
                PaySubjectModel model1 = PaySubjectUtil.buildMemberPaySubject();
                model1.setSubjectName(context.getString(R.string.caption_checkout_member_card));
                payList.add(model1);
                break;
            }
        }

        //现金
        if (ShopInfoUtils.Params.activeCashPaySubject()) {
            PaySubjectModel cashModel = PaySubjectUtil.buildCashSubject();
            cashModel.setSubjectName(context.getString(R.string.caption_checkout_cash));
            payList.add(cashModel);
            PaySubjectModel fastCashModel = PaySubjectUtil.buildFastCashSubject();
            fastCashModel.setSubjectName(context.getString(R.string.caption_fast_checkout_cash));
            payList.add(fastCashModel);
        }

        //减免
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isReducePaySubjectActive(model)) {
                PaySubjectModel model1 = PaySubjectUtil.buildBillReduceSubject();
                model1.setSubjectName(context.getString(R.string.caption_checkout_order_page_reduce));
                payList.add(model1);
                break;
            }
        }

        //更多支付方式
        PaySubjectModel moreModel = PaySubjectUtil.buildMoreSubject();
        moreModel.setSubjectName(context.getString(R.string.caption_common_more));
        payList.add(moreModel);

        // Each custom subject code is looked up separately, and only its first matching model is
        // added.
        if (DeviceInfoUtil.isUnionBusiness(context)) {
            //自定义科目 130000015
            for (PaySubjectModel model : modelList) {
                if (PaySubjectAide.isCustomPayActive("130000015", model)) {
                    discountList.add(model);
                    break;
                }
            }

            //自定义科目 10020050
            for (PaySubjectModel model : modelList) {
                if (PaySubjectAide.isCustomPayActive("10020050", model)) {
                    discountList.add(model);
                    break;
                }
            }
        }

        //澳门MPAY
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isMacaoSubjectActive(model)) {
                // Renames the caller's model in place, so the new name is also seen through
                // modelList.
                model.setSubjectName("Mpay");
                discountList.add(model);
                break;
            }
        }

        //代金券
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isHllVoucherPayActive(model)) {
                discountList.add(model);
                break;
            }
        }

        //自定义券
        for (PaySubjectModel model : modelList) {
            // No break here: every custom voucher model is added, and the next pass likewise adds
            // every third-party model.
            if (PaySubjectAide.isCustomVoucherPayActive(model)) {
                discountList.add(model);
            }
        }

        //第三方
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isThirdPartPayActive(model)) {
                discountList.add(model);
            }
        }

        //闪惠优惠
        if (hasAutoDiscount) {
            // Placed after the custom voucher and third-party subjects, so its position in
            // discountList depends on how many of those matched.
            PaySubjectModel model = PaySubjectUtil.buildFlashDiscountSubject();
            model.setSubjectName(context.getString(R.string.caption_checkout_flash_discount));
            discountList.add(model);
        }

        //团购券
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isMtGroupBuyActive(model)) {
                discountList.add(model);
                break;
            }
        }
        //Dpmt券
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isDpmtDiscountBuyActive(model)) {
                // Overwrites the key of the caller's model itself, so the new key is also seen
                // through modelList.
                model.setSubjectKey("dummy_key_dpmt");
                discountList.add(model);
                break;
            }
        }
        //Kb券
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isKbDiscountBuyActive(model)) {
                discountList.add(model);
                break;
            }
        }
        //其他组合支付
        for (PaySubjectModel model : modelList) {
            // Five codes are left out of this pass. 10020050 is also one of the union-business
            // custom codes above, so leaving it out here keeps this pass from adding that model.
            // Every other match is added, with no break.
            if (PaySubjectAide.isOtherPayCombinationActive(model)
                    && !model.getSubjectCode().equals("10020035")
                    && !model.getSubjectCode().equals("10020091")
                    && !model.getSubjectCode().equals("10020050")
                    && !model.getSubjectCode().equals("10020070")
                    && !model.getSubjectCode().equals("90000002")) {
                discountList.add(model);
            }
            // Checked apart from the condition above, so one model can land in both discountList
            // and cashList.
            if (PaySubjectAide.isCashPayActive(model)) {
                cashList.add(model);
            }
        }
        //抖音团购券
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isDouYinDiscountBuyActive(model)) {
                // A new Douyin subject is built, but it takes its display name from the first
                // matching input model.
                PaySubjectModel model1 = PaySubjectUtil.buildDouyinDiscountSubject();
                model1.setSubjectName(model.getSubjectName());
                discountList.add(model1);
                break;
            }
        }

        //BH券
        for (PaySubjectModel model : modelList) {
            // The BH and BGYJTB passes each add only the first matching input model, unchanged.
            if (PaySubjectAide.isBHDiscountBuyActive(model)) {
                discountList.add(model);
                break;
            }
        }

        //BGYJTB券
        for (PaySubjectModel model : modelList) {
            if (PaySubjectAide.isBGYJTBTiscountBuyActive(model)) {
                discountList.add(model);
                break;
            }
        }
    }
}
