/*
 * Backs the add-member screen. It sends a verification-code request, creates a member card, and
 * loads the payment subjects offered on that screen, passing each result to InputMemberView. Every
 * request runs through a use case that App's service creates in the constructor, and its own inner
 * observer answers it, so results reach the view asynchronously through mView. The payment-subject
 * observer rebuilds a short list from the server data and stores it in mPaySubjects before
 * rendering it. Errors from every request go to ErrorUtil with the view's context.
 */
package com.pelvatix.diancaibao.v2.member.presenter;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.member.ui.InputMemberView;
import com.pelvatix.diancaibao.v2.palceorder.checkout.page.PaySubjectUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.AddMemberUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CheckDepositPayStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectData;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.AddMemberModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class InputMemberPresenter extends BasePresenter<InputMemberView> {

    private static final String TAG = "InputMemberPresenter";
    private static Set<String> sExcludePaySubjectKeys = PaySubjectUtil.getExcludeSubjectKeys();

    /**
     * Holds the last list built by PaySubjectObserver. It starts as an immutable empty list until
     * getPaySubjectPermission has returned data.
     */
    private List<PaySubjectModel> mPaySubjects = Collections.emptyList();

    /**
     * Each use case is created once in the constructor and reused for every request of its kind.
     */
    private GetPaySubjectListUseCase mGetPaySubjectListUseCase;
    private GetCodeUseCase mGetCodeUseCase;
    private CheckDepositPayStatusUseCase mCheckDepositPayStatusUseCase;
    private AddMemberUseCase mAddMemberUseCase;

    public InputMemberPresenter() {
        mGetPaySubjectListUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);
        mGetCodeUseCase = App.getMdbService().create(GetCodeUseCase.class);
        mCheckDepositPayStatusUseCase = App.getMdbService().create(CheckDepositPayStatusUseCase.class);
        mAddMemberUseCase = App.getMdbService().create(AddMemberUseCase.class);
    }

    /**
     * Runs the base teardown first, then disposes the four use cases made in the constructor. The
     * request methods reuse these same objects.
     */
    @Override
    public void destroy() {
        super.destroy();

        mGetCodeUseCase.dispose();
        mAddMemberUseCase.dispose();
        mCheckDepositPayStatusUseCase.dispose();
        mGetPaySubjectListUseCase.dispose();
    }

    /**
     * Packs the mobile, SMS code and card type into GetCodeUseCase params. The reply reaches the
     * view as renderValidateCode, or an error goes to ErrorUtil. No loading indicator is shown for
     * this request.
     */
    public void fetchVerifyCode(String customerMobile, String smsVerCode, String cardTypeId, String cardTypeName) {
        GetCodeUseCase.Params params = new GetCodeUseCase.Params.Builder()
                .customerMobile(customerMobile)
                .SMSVerCode(smsVerCode)
                .cardTypeID(cardTypeId)
                .cardTypeName(cardTypeName)
                .build();
        mGetCodeUseCase.execute(new MemberVerifyCodeObservable(), params);
    }

    public void addMember(String cardTypeId, String subjectName, String customerSex, String customerName,
                          String customerMobile, String customerBirthday, String cardPwd, String cardLevelId,
                          String cardNo, String idCard, String cardFee, String qrCodeType, String qrPayType,
                          String qrAuthCode, String payAmount, String deposit, String cardSerialNumber) {
        // Form values pass through as given, and the other fields are fixed constants.
        // sassOrderKey and posOrderNo each get their own UUID.randomUUID() value, so the two keys
        // differ from each other. Every call, including a resend of the same form, sends fresh
        // keys.
        AddMemberUseCase.Params params = new AddMemberUseCase.Params.Builder()
                .cardTypeID(cardTypeId)
                .subjectName(subjectName)
                .sourceType("12")
                .sourceWay("0")
                .customerSex(customerSex)
                .customerName(customerName)
                .intTelCode("86") // 国家代码 中国 - '86'
                .customerMobile(customerMobile)
                .customerBirthday(customerBirthday)
                .cardPWD(cardPwd)
                .cardLevelID(cardLevelId)
                .cardNO(cardNo)
                .cardFee(cardFee) // 会员费
                .birthdayType("0")
                .IDCard(idCard)
                .sassOrderKey(UUID.randomUUID().toString())
                .QRCodeType(qrCodeType)
                .QRPayType(qrPayType)
                .QRAuthCode(qrAuthCode)
                .orderType("2")
                .posOrderNo(UUID.randomUUID().toString())
                .payAmount(payAmount)
                .deposit(deposit)
                .orderSubtype("43")
                .cardSerialNumber(cardSerialNumber)
                .build();
        // AddMemberObservable shows loading when the request starts and hides it on success or on
        // error.
        mAddMemberUseCase.execute(new AddMemberObservable(), params);
    }

    /**
     * The result is reshaped by PaySubjectObserver before it reaches the view. Nothing is returned
     * here.
     */
    public void getPaySubjectPermission() {
        mGetPaySubjectListUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
    }

    /**
     * Shows the loading indicator in onStart and hides it before either addMemberSuccess or the
     * ErrorUtil dialog. Each override calls super first, so DefaultObserver's own handling still
     * runs.
     */
    private final class AddMemberObservable extends DefaultObserver<AddMemberModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(AddMemberModel model) {
            super.onNext(model);
            mView.hideLoading();
            mView.addMemberSuccess();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Turns the server's pay subject list into the entries this screen offers, in a fixed order.
     */
    private class PaySubjectObserver extends DefaultObserver<PaySubjectData> {

        @Override
        public void onNext(PaySubjectData data) {
            super.onNext(data);

            // Each entry needs a non-null group name and subject name, because equals is called on
            // them.
            List<PaySubjectModel> paySubjectModels = data.getPaySubjectModels();

            List<PaySubjectModel> subjects = new ArrayList<>();

            // 获得有效的自定义微信vip
            for (int i = 0; i < paySubjectModels.size(); i++) {
                // Matches an active entry whose group name equals the scan-pay literal and whose
                // subject name is one of the two WeChat literals. The server entry itself is not
                // used: a new subject is built by PaySubjectUtil instead. The break stops at the
                // first match, so duplicate matching entries still add only one WeChat item.
                if (paySubjectModels.get(i).isActive()
                        && paySubjectModels.get(i).getSubjectGroupName().equals("扫码支付")
                        && (paySubjectModels.get(i).getSubjectName().equals("微信支付")
                        || paySubjectModels.get(i).getSubjectName().equals("哗啦啦微信"))) {
                    PaySubjectModel weChatPaySubject = PaySubjectUtil.buildWechatPaySubject();
                    weChatPaySubject.setSubjectName(mView.getContext().getString(R.string.caption_checkout_wechat));
                    // Stripping the "ps_" prefix sets the code to "11311001".
                    weChatPaySubject.setSubjectCode("ps_11311001".replace("ps_", ""));
                    // This entry is inserted at index 0, and the Alipay entry below is also
                    // inserted at 0. With both found, the final order is Alipay, WeChat, bank
                    // card, cash.
                    subjects.add(0, weChatPaySubject);
                    break;
                }
            }


            // 获得有效的自定义支付宝vip
            for (int i = 0; i < paySubjectModels.size(); i++) {
                // Same rule as the WeChat loop, but with the two Alipay literals. It adds at most
                // one entry.
                if (paySubjectModels.get(i).isActive()
                        && paySubjectModels.get(i).getSubjectGroupName().equals("扫码支付")
                        && (paySubjectModels.get(i).getSubjectName().equals("支付宝支付")
                        || paySubjectModels.get(i).getSubjectName().equals("哗啦啦支付宝"))) {
                    PaySubjectModel alipaySubject = PaySubjectUtil.buildAlipaySubject();
                    alipaySubject.setSubjectName(mView.getContext().getString(R.string.caption_checkout_alipay));
                    alipaySubject.setSubjectCode("ps_11311002".replace("ps_", ""));
                    subjects.add(0, alipaySubject);
                    break;
                }

            }
            // 添加默认银行卡vip
            PaySubjectModel paySubjectModel = PaySubjectUtil.buildBankCardSubject();
            paySubjectModel.setSubjectName(mView.getContext().getString(R.string.caption_checkout_bank_card));
            // Bank card and then cash are appended with no condition. The list therefore always
            // ends with them and holds two to four items.
            subjects.add(paySubjectModel);

            // 添加默认现金vip
            PaySubjectModel cashSubject = PaySubjectUtil.buildCashSubject();
            cashSubject.setSubjectName(mView.getContext().getString(R.string.caption_checkout_cash));
            subjects.add(cashSubject);

            // The field is replaced before rendering, so mPaySubjects matches what the view was
            // last given.
            mPaySubjects = subjects;
            if (mPaySubjects.size() == 0) {

                return;
            }
            mView.renderPaySubject(mPaySubjects);
        }

        /**
         * On failure, mPaySubjects keeps its previous value and nothing is rendered. Only the
         * ErrorUtil dialog appears.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }

    }

    /**
     * Forwards the verification-code reply to the view unchanged. Unlike the add-member observer,
     * it shows no loading state.
     */
    private final class MemberVerifyCodeObservable extends DefaultObserver<MemberVerifyCodeModel> {
        @Override
        public void onNext(MemberVerifyCodeModel model) {
            super.onNext(model);
            mView.renderValidateCode(model);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

}
