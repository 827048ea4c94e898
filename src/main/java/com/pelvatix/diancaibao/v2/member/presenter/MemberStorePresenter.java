/*
 * Drives the member-card top-up screen. It looks up member cards by card number, mobile or serial
 * number, then loads and orders the pay subjects offered for top-up. It submits a top-up,
 * optionally with QR scan data or a temporary employee authorization, recharges a card from a gift
 * card, and queries the result of a pending top-up. Each request runs through a use case created
 * from the app service, and a private observer turns its outcome into view calls, showing loading
 * before and hiding it after. Each saveMoney call stores a fresh posOrderNo that checkPayResult
 * later reuses, so a result check refers to the most recent top-up.
 */
package com.pelvatix.diancaibao.v2.member.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.member.ui.MemberStoreView;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.checkout.page.PaySubjectUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.util.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CardSaveMoneyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.QueryCardSaveMoneyResultUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.QueryGiftCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.RechargeByGiftUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectData;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardSaveMoneyResultModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.QueryGiftCardModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.SaveMoneySetItemModel;
import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.PayResult;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.pay.JalraRixPayUseCase;
import com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class MemberStorePresenter extends BasePresenter<MemberStoreView> {

    /**
     * Each use case is created once, when the presenter is constructed, and destroy disposes it;
     * none of them is recreated afterwards.
     */
    private GetMemberCardUseCase mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);
    private CardSaveMoneyUseCase mCardSaveMoneyUseCase = App.getMdbService().create(CardSaveMoneyUseCase.class);
    private QueryGiftCardUseCase mQueryGiftCardUseCase = App.getMdbService().create(QueryGiftCardUseCase.class);
    private RechargeByGiftUseCase mRechargeByGiftUseCase = App.getMdbService().create(RechargeByGiftUseCase.class);
    private GetPaySubjectListUseCase mGetPaySubjectUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);
    private QueryCardSaveMoneyResultUseCase mQueryCardSaveMoneyResultUseCase = App.getMdbService().create(QueryCardSaveMoneyResultUseCase.class);

    /**
     * Order number of the most recent top-up. Either saveMoney overload sets it and checkPayResult
     * reads it, so the result query targets that same order. It is null until the first top-up or
     * result check.
     */
    private String posOrderNo;

    @Override
    public void destroy() {
        super.destroy();
        // Every use case field is disposed here, so a new use case field needs its own matching
        // dispose call.
        mGetMemberCardUseCase.dispose();
        mGetPaySubjectUseCase.dispose();
        mCardSaveMoneyUseCase.dispose();
        mQueryCardSaveMoneyResultUseCase.dispose();
        mRechargeByGiftUseCase.dispose();
        mQueryGiftCardUseCase.dispose();
    }

    /**
     * Looks up a gift card by its number and password within the current shop's group, with
     * queryCard fixed at "Y". The model or error reaches the view through QueryGiftCardObserver.
     */
    public void requestQueryGiftCard(String cardNO, String giftPWD) {
        QueryGiftCardUseCase.Params params = new QueryGiftCardUseCase.Params.Builder()
                .groupID(App.getMdbConfig().getShopParam().getGroupId())
                .cardNO(cardNO)
                .giftPWD(giftPWD)
                .queryCard("Y")
                .build();
        mQueryGiftCardUseCase.execute(new QueryGiftCardObserver(), params);
    }

    /**
     * Recharges the member card from a gift card identified by number and password, crediting the
     * current shop. The two-argument CardSaveMoneyObserver leaves the QR fields empty, so any
     * successful response goes straight to saveMoneySuccess without a payStatus check or
     * countdown.
     */
    public void rechargeByGiftUseCase(String cardID, String cardNO, String giftPWD) {
        RechargeByGiftUseCase.Params params = new RechargeByGiftUseCase.Params.Builder()
                .cardID(cardID)
                .cardNO(cardNO)
                .giftPWD(giftPWD)
                .shopID(App.getMdbConfig().getShopParam().getShopId())
                .shopName(App.getMdbConfig().getShopParam().getShopName())
                .isPrintVisualCard("0")
                .build();
        mRechargeByGiftUseCase.execute(new CardSaveMoneyObserver(cardID, cardNO), params);
    }

    public void fetchPaySubject() {
        // Requests pay subjects with CacheParam.USE_CACHE, so a cached list may be returned.
        // PaySubjectObserver filters and orders it before the view sees it.
        mGetPaySubjectUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
    }

    /**
     * Submits a top-up for one preset amount; the amount, bonus money and bonus points all come
     * from setSaveMoney. They are written with toPlainString, so a BigDecimal of 1E+2 is sent as
     * "100" rather than in exponent form. The QR arguments may be empty for non-scan payments, and
     * whether they are empty decides how CardSaveMoneyObserver reads the response.
     */
    public void saveMoney(PaySubjectModel paySubject, SaveMoneySetItemModel setSaveMoney,
                          MemberCardDetailModel memberCard,
                          String qrCodeType,
                          String qrAuthCode,
                          String qrPayType) {
        // Each submission gets a new random order number, kept in the field so that a later
        // checkPayResult queries this same order.
        this.posOrderNo = UUID.randomUUID().toString();

        CardSaveMoneyUseCase.Params params = new CardSaveMoneyUseCase.Params.Builder()
                .subjectName(paySubject.getSubjectName())
                .subjectCode(paySubject.getSubjectCode())
                .clientType("55")
                .invoiceFlag("0")
                .invoiceTitle("")
                .invoiceTitle("")
                .saveMoneySetID(setSaveMoney.getSaveMoneySetID())
                .transAmount(setSaveMoney.getSetSaveMoney().toPlainString())
                .transRemark("")
                .printWay(PrintManager.getInstance().getPrintWay())
                .transReturnMoneyAmount(setSaveMoney.getReturnMoney().toPlainString())
                .transReturnPointAmount(setSaveMoney.getReturnPoint().toPlainString())
                .transWay("0")
                .cardNO(memberCard.getCardNO())
                .cardID(memberCard.getCardID())
                .cardTypeID(memberCard.getCardTypeID())
                .posOrderNo(posOrderNo)
                .transType("20")
                .invoiceNO("")
                .sourceType("20")
                .sourceWay("0")
                .QRCodeType(qrCodeType)
                .QRAuthCode(qrAuthCode)
                .QRPayType(qrPayType)
                .build();
        mView.showLoading();
        mCardSaveMoneyUseCase.execute(new CardSaveMoneyObserver(qrCodeType, qrAuthCode, memberCard.getCardID(),memberCard.getCardID()), params);
    }

    /**
     * Builds the same request as the other overload, plus a temporary employee code and password
     * passed through unchanged. The posOrderNo handling and the observer are identical.
     */
    public void saveMoney(PaySubjectModel paySubject, SaveMoneySetItemModel setSaveMoney,
                          MemberCardDetailModel memberCard,
                          String qrCodeType,
                          String qrAuthCode,
                          String qrPayType,
                          String TempAllowEmpCode,
                          String TempAllowEmpPWD) {
        this.posOrderNo = UUID.randomUUID().toString();

        CardSaveMoneyUseCase.Params params = new CardSaveMoneyUseCase.Params.Builder()
                .subjectName(paySubject.getSubjectName())
                .subjectCode(paySubject.getSubjectCode())
                .clientType("55")
                .invoiceFlag("0")
                .invoiceTitle("")
                .invoiceTitle("")
                .saveMoneySetID(setSaveMoney.getSaveMoneySetID())
                .transAmount(setSaveMoney.getSetSaveMoney().toPlainString())
                .transRemark("")
                .printWay(PrintManager.getInstance().getPrintWay())
                .transReturnMoneyAmount(setSaveMoney.getReturnMoney().toPlainString())
                .transReturnPointAmount(setSaveMoney.getReturnPoint().toPlainString())
                .transWay("0")
                .cardNO(memberCard.getCardNO())
                .cardID(memberCard.getCardID())
                .cardTypeID(memberCard.getCardTypeID())
                .posOrderNo(posOrderNo)
                .transType("20")
                .invoiceNO("")
                .sourceType("20")
                .sourceWay("0")
                .QRCodeType(qrCodeType)
                .QRAuthCode(qrAuthCode)
                .QRPayType(qrPayType)
                .TempAllowEmpCode(TempAllowEmpCode)
                .TempAllowEmpPWD(TempAllowEmpPWD)
                .build();
        mView.showLoading();
        mCardSaveMoneyUseCase.execute(new CardSaveMoneyObserver(qrCodeType, qrAuthCode, memberCard.getCardID(),memberCard.getCardID()), params);
    }

    /**
     * Queries the outcome of the last top-up by posOrderNo, using the builder's default retry and
     * the current print way. If no top-up has run yet, a fresh random number is generated so the
     * request still carries an order number, though it is not tied to any order this presenter
     * submitted.
     */
    public void checkPayResult(String cardID, String cardNO) {
        if (TextUtils.isEmpty(posOrderNo)) {
            posOrderNo = UUID.randomUUID().toString();
        }

        QueryCardSaveMoneyResultUseCase.Params params = new QueryCardSaveMoneyResultUseCase.Params.Builder()
                .posOrderNo(posOrderNo)
                .cardID(cardID)
                .cardNO(cardNO)
                .printWay(PrintManager.getInstance().getPrintWay())
                .defaultRetry()
                .build();
        mQueryCardSaveMoneyResultUseCase.execute(new MemberSaveMoneyPayResultObservable(), params);
    }

    /**
     * Looks up member cards by card number or mobile. The "1" flags ask for the discount params,
     * additional card data, customer details, save-money set IDs, card-type CRM params and
     * vouchers, while card interest is sent as "0". Results go to renderMemberList through
     * MemberManagerObservable.
     */
    public void getMemberInformation(String cardNoOrMobile) {
        GetMemberCardUseCase.Params params = new GetMemberCardUseCase.Params.Builder()
                .cardNoOrMobile(cardNoOrMobile)
                .needCardDiscountParam("1")
                .needCardAdditional("1")
                .needCustomerDetailInfo("1")
                .needSaveMoneySetIDs("1")
                .needCardTypeCrmParams("1")
                .needVoucherList("1")
                .needCardInterest("0")
                .sourceType("20")
                .source("PC")
                .sourceWay("0")
                .build();
        mGetMemberCardUseCase.execute(new MemberManagerObservable(), params);
    }

    /**
     * Runs the same lookup with the same flags, keyed by a card serial number instead of a card
     * number or mobile.
     */
    public void getMemberInformationWithSerialNumber(String cardSerialNumber) {
        GetMemberCardUseCase.Params params = new GetMemberCardUseCase.Params.Builder()
                .needCardDiscountParam("1")
                .needCardAdditional("1")
                .needCustomerDetailInfo("1")
                .needSaveMoneySetIDs("1")
                .needCardTypeCrmParams("1")
                .needVoucherList("1")
                .needCardInterest("0")
                .sourceType("20")
                .source("PC")
                .sourceWay("0")
                .cardSerialNumber(cardSerialNumber)
                .build();
        mGetMemberCardUseCase.execute(new MemberManagerObservable(), params);
    }

    /**
     * Pays payAmount through the device card payer that MdbPos provides, after
     * ValueUtil.stripTrailingZeros has been applied to the amount. When getCardPayer returns null,
     * nothing is sent and the view gets no callback at all.
     */
    public void consume(final Context context, String code, BigDecimal payAmount) {
        // The trade number is a random UUID with its hyphens removed, leaving 32 hex characters.
        String tradeNo = UUID.randomUUID().toString().replaceAll("-", "");
        JalraRixPayUseCase.Params params = JalraRixPayUseCase.Params.forConsume(
                context, tradeNo, ValueUtil.stripTrailingZeros(payAmount), code);
        CardPayer cardPayer = MdbPos.getInstance().getCardPayer();
        if (null != cardPayer) {
            cardPayer.consume(new CardPayListener() {
                @Override
                public void onNext(PayResult result) {
                    // Success reaches the view through getView() rather than mView, and the
                    // PayResult itself is not used.
                    getView().jalraRixPaySuccess();
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are shown as a toast with the exception message on the context passed
                    // to consume, not through ErrorUtil.
                    ToastUtil.showNegativeIconToast(context, e.getMessage());
                }
            }, params);
        }
    }

    /**
     * Shows loading when the gift card query starts and hides it on either outcome, then passes on
     * the model or lets ErrorUtil handle the error.
     */
    private class QueryGiftCardObserver extends DefaultObserver<QueryGiftCardModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(QueryGiftCardModel model) {
            super.onNext(model);
            mView.hideLoading();
            mView.queryGiftCardSuccess(model);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Turns the raw pay subject list into the ordered list for the top-up screen, keeping only
     * subjects that are both active and CRM-active. The order is an optional synthetic scan-pay
     * entry first, then group "现金", then "银行卡", then one JalraRix entry on WPOS-3 devices, then
     * "其他". Subjects in any other group are left out. The full, unfiltered list is passed
     * separately to allPaySubject.
     */
    private class PaySubjectObserver extends DefaultObserver<PaySubjectData> {

        @Override
        public void onNext(PaySubjectData model) {
            super.onNext(model);
            List<PaySubjectModel> list = model.getPaySubjectModels();

            List<PaySubjectModel> buildList = new ArrayList<>();

            boolean isMeiTuanPay = false;

            // A combined scan-pay entry is offered when any of these online pay subjects is active
            for (int i = 0; i < list.size(); i++) {
                PaySubjectModel pm = list.get(i);
                // The three branches share the same active checks, so the test amounts to: active,
                // CRM-active and one of five fixed subject codes. The loop stops at the first
                // match.
                if ((pm.isActive() && pm.isCrmActive() && (TextUtils.equals(pm.getSubjectCode(), "11311002") ||
                        TextUtils.equals(pm.getSubjectCode(), "11311020")))
                        || (pm.isActive() && pm.isCrmActive() && (TextUtils.equals(pm.getSubjectCode(), "11311001") ||
                        TextUtils.equals(pm.getSubjectCode(), "11311010")))
                        || (pm.isActive() && pm.isCrmActive() && TextUtils.equals(pm.getSubjectCode(), "11311059"))) {
                    isMeiTuanPay = true;
                    break;
                }
            }
            if (isMeiTuanPay) {
                // The scan entry is built by PaySubjectUtil and renamed from a string resource.
                // buildList is still empty here, so index 0 puts this entry first.
                PaySubjectModel pm = PaySubjectUtil.buildScanPaySubject();
                pm.setSubjectName(mView.getContext().getString(R.string.caption_pelvatix_pay_title));
                buildList.add(0, pm);
            }

            for (int i = 0; i < list.size(); i++) {
                PaySubjectModel ml = list.get(i);
                if (ml.isActive() && ml.isCrmActive()) {
                    if (ml.getSubjectGroupName().equals("现金")) {
                        buildList.add(ml);
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                PaySubjectModel ml = list.get(i);
                if (ml.isActive() && ml.isCrmActive()) {
                    if (TextUtils.equals(ml.getSubjectGroupName(), "银行卡")) {
                        buildList.add(ml);
                    }
                }
            }

            // A JalraRix entry is added only when the device model is exactly "WPOS-3". It is
            // built from the first active subject with code 10020072, and the break means
            // duplicates of that code still add a single entry. The code is set again on the built
            // copy.
            if ("WPOS-3".equals(DeviceInfoUtil.getModel())){
                for (int i = 0; i < list.size(); i++) {
                    PaySubjectModel ml = list.get(i);
                    if (ml.isActive() && ml.isCrmActive()) {
                        if (ml.getSubjectCode().equals("10020072")) {
                            PaySubjectModel buildJalraRixPaySubject = PaySubjectUtil.buildJalraRixPaySubject(list.get(i));
                            buildJalraRixPaySubject.setSubjectCode("10020072");
                            buildList.add(buildJalraRixPaySubject);
                            break;
                        }
                    }
                }
            }

            for (int i = 0; i < list.size(); i++) {
                PaySubjectModel ml = list.get(i);
                if (ml.isActive() && ml.isCrmActive()) {
                    if (ml.getSubjectGroupName().equals("其他")) {
                        buildList.add(ml);
                    }
                }
            }

            // renderPaySubject gets the filtered, ordered list, while allPaySubject gets the
            // original list, including inactive subjects.
            mView.renderPaySubject(buildList);
            mView.allPaySubject(list);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Handles both top-up and gift recharge responses. An empty QR code type and auth code mark a
     * non-scan request, whose response is reported as success. A scan request needs payStatus 1 to
     * succeed, and any other status calls countDown on the view.
     */
    private final class CardSaveMoneyObserver extends DefaultObserver<CardSaveMoneyModel> {
        private String mQrCodeType;
        private String mQrAuthCode;
        private String mCardId;
        private String mCardNo;

        private CardSaveMoneyObserver(String qrCodeType, String qrAuthCode, String cardId, String cardNo) {
            this.mQrCodeType = qrCodeType;
            this.mQrAuthCode = qrAuthCode;
            this.mCardId = cardId;
            this.mCardNo = cardNo;
        }

        /**
         * Delegates with empty QR values, so onNext always takes the non-scan branch for this
         * constructor.
         */
        private CardSaveMoneyObserver(String cardId, String cardNo) {
            this("", "", cardId, cardNo);
            this.mCardId = cardId;
            this.mCardNo = cardNo;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull CardSaveMoneyModel model) {
            super.onNext(model);
            mView.hideLoading();
            // Both values must be empty for the direct-success branch; if either is set, the
            // payStatus check applies. For example, qrCodeType "" with qrAuthCode "abc" is still
            // checked.
            if (TextUtils.isEmpty(mQrCodeType) && TextUtils.isEmpty(mQrAuthCode)) {
                mView.saveMoneySuccess(model.getTransReceiptsTxt(), model.getTransReceiptsTxt2());
            } else {
                if (model.getPayStatus() == 1) {
                    mView.saveMoneySuccess(model.getTransReceiptsTxt(), model.getTransReceiptsTxt2());
                } else {
                    mView.countDown();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // Failures go to payFail rather than ErrorUtil, so the view decides how to present
            // them.
            mView.payFail(e);
        }
    }

    /**
     * Handles the result of checkPayResult. A payStatus of 1 shows the receipts as a completed
     * top-up, and any other status calls queryPayResultFail. Request errors go through ErrorUtil.
     */
    private final class MemberSaveMoneyPayResultObservable extends DefaultObserver<CardSaveMoneyResultModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(CardSaveMoneyResultModel resultModel) {
            super.onNext(resultModel);
            mView.hideLoading();
            if (resultModel.getPayStatus() == 1) {
                mView.saveMoneySuccess(resultModel.getTransReceiptsTxt(), resultModel.getTransReceiptsTxt2());
            } else {
                mView.queryPayResultFail();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private final class MemberManagerObservable extends DefaultObserver<MemberCardListModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull MemberCardListModel model) {
            super.onNext(model);
            mView.hideLoading();
            mView.renderMemberList(model);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // Unlike the other observers here, this one tells the view when the error dialog is
            // dismissed, through onErrorDialogDismiss.
            ErrorUtil.handle(mView.getContext(), e, dialog -> mView.onErrorDialogDismiss());
        }
    }

}
