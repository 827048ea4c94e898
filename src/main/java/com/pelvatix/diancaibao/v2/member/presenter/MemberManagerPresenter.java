/*
 * Serves the member lookup flow. It finds a member card by card number, mobile or card serial
 * number, checks the product code, confirms a verification code for an order, and updates an order
 * head with a member card. Each public method builds use-case params and runs them with its own
 * inner observer, which reports to MemberManagerView through mView. All three member lookups share
 * MemberManagerObservable, so they get the same loading behaviour, render through
 * renderMemberList, and share one error-dismiss path. The use cases are created from App's service
 * in the constructor.
 */
package com.pelvatix.diancaibao.v2.member.presenter;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.member.ui.MemberManagerView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.CheckRightUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetProductInfoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.AffirmanceCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.DeDuctMoneyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetTransPWDUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ProductInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.GetTransPWDModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.util.List;

public class MemberManagerPresenter extends BasePresenter<MemberManagerView> {

    private static final String LOG_TAG = "MemberManagerPresenter";

    /**
     * Each use case is created once in the constructor and reused for every request of its kind.
     */
    private final GetMemberCardUseCase mGetMemberCardUseCase;
    private final GetProductInfoUseCase mGetProductInfoUseCase;
    private final GetOrderByKeyUseCase mGetOrderByKeyUseCase;
    private final DeDuctMoneyUseCase mDeDuctMoneyUseCase;
    private final PromotionExecuteV2UseCase mPromotionExecuteV2UseCase;
    private final GetTransPWDUseCase mGetTransPWDUseCase;
    private final AffirmanceCodeUseCase mAffirmanceCodeUseCase;
    private final CheckRightUseCase checkRightUseCase;
    private final UpdateOrderHeadUseCase mUpdateOrderHeadUseCase;

    public MemberManagerPresenter() {
        mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);
        mGetProductInfoUseCase = App.getMdbService().create(GetProductInfoUseCase.class);
        mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);
        mDeDuctMoneyUseCase = App.getMdbService().create(DeDuctMoneyUseCase.class);
        mPromotionExecuteV2UseCase = App.getMdbService().create(PromotionExecuteV2UseCase.class);
        mGetTransPWDUseCase = App.getMdbService().create(GetTransPWDUseCase.class);
        mAffirmanceCodeUseCase = App.getMdbService().create(AffirmanceCodeUseCase.class);
        checkRightUseCase = App.getMdbService().create(CheckRightUseCase.class);
        mUpdateOrderHeadUseCase = App.getMdbService().create(UpdateOrderHeadUseCase.class);
    }

    /**
     * Runs the base teardown first, then disposes the use cases listed below. The request methods
     * reuse these same objects.
     */
    @Override
    public void destroy() {
        super.destroy();

        mGetMemberCardUseCase.dispose();
        mGetOrderByKeyUseCase.dispose();
        mGetProductInfoUseCase.dispose();
        mDeDuctMoneyUseCase.dispose();
        mPromotionExecuteV2UseCase.dispose();
        mGetTransPWDUseCase.dispose();
        mAffirmanceCodeUseCase.dispose();
        mUpdateOrderHeadUseCase.dispose();
    }

    /**
     * Params come from forMemberUpdate with the order, the card and updateFlag. On success the
     * view gets the returned OrderModel through updateOrderHeaderSuccess; otherwise ErrorUtil
     * shows the error.
     */
    public void updateOrderHeader(OrderModel order, MemberCardDetailModel memberCard, boolean updateFlag) {
        mUpdateOrderHeadUseCase.execute(
                new UpdateOrderHeaderObserver(),
                UpdateOrderHeadUseCase.Params.forMemberUpdate(order, memberCard, updateFlag));
    }

    /**
     * Passes null as the use-case parameter. ProductInfoObserver turns the reply into a boolean
     * for the view.
     */
    public void getProductInfo() {
        mGetProductInfoUseCase.execute(new ProductInfoObserver(), null);
    }

    public void getOrderByKey(String orderKey) {
        GetOrderByKeyUseCase.Params params = GetOrderByKeyUseCase.Params.forOrder(orderKey);
        mGetOrderByKeyUseCase.execute(new GetOrderByKeyObserver(), params);
    }

    public void fetchTransPwd(String cardId, String cardTypeId) {
        GetTransPWDUseCase.Params params = new GetTransPWDUseCase.Params.Builder()
                .cardID(cardId)
                .cardTypeID(cardTypeId)
                .build();
        mGetTransPWDUseCase.execute(new GetTransPWDObserver(), params);
    }


    /**
     * 获得会员可用的代金券
     */
    public void fetchMemberVoucher(MemberCardDetailModel memberCard, OrderModel order) {
        // memberCard must carry card discount params and card type CRM params, because both are
        // dereferenced here. The lookups in this presenter request them by setting
        // needCardDiscountParam and needCardTypeCrmParams to "1". The order goes to the Builder
        // constructor, and the member's cash and exchange voucher lists are added beside it.
        // crmChannelID becomes a String by concatenation with "".
        PromotionExecuteV2UseCase.Params params = new PromotionExecuteV2UseCase.Params.Builder(order)
                .discountRange(memberCard.getCardDiscountParam().getDiscountRange().toPlainString())
                .customerVoucherLst(memberCard.getCashVoucherLst(), memberCard.getExchangeVoucherLst())
                .cardNO(memberCard.getCardNO())
                .crmChannelID(memberCard.getCardTypeCrmParam().getCrmChannelID() + "")
                .cardCreateShopID(memberCard.getCreateShopID())
                .promotionType("BILL")
                .source("PC")
                .reqType("2")
                .autoExecute("0")
                .enableSpecialPriceAutoExecMember("0")
                .autoExecuteByPromotionAutoActivity("1")
                .cardID(memberCard.getCardID())
                .isFjz(false)
                .build();
        mPromotionExecuteV2UseCase.execute(new GetMemberVoucherObserver(), params);
    }

    /**
     * 获取会员信息
     *
     * @param cardNoOrMobile 卡号或手机号码
     */
    public void getMemberInformation(String cardNoOrMobile) {
        // Requests discount, additional, customer detail, save-money set, CRM and voucher data,
        // but not card interest. The input is sent in the combined cardNoOrMobile field.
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
                .cardNoOrMobile(cardNoOrMobile)
                .build();
        mGetMemberCardUseCase.execute(new MemberManagerObservable(), params);
    }

    public void getMemberInformationWithSerialNumber(String cardSerialNumber) {
        // Uses the same flags as getMemberInformation. Only the lookup key changes, to
        // cardSerialNumber, and the result goes through the same observer.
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

    public void getCheckOutPageMemberInformation(String cardNumber, String crmChannelId, String trdPlatformId, String saasOrderKey,
                                                 boolean isCardNo, boolean isMobile, boolean isCardSerialNumber) {
        // trdPlatformId must not be null, because equals is called on it. The input becomes the
        // third-party card number only for platform IDs "30" and "40". For example, "30" with
        // "123" sends trdCardNo "123", while any other ID sends "".
        String trdCardNo = trdPlatformId.equals("30") || trdPlatformId.equals("40") ? cardNumber : "";

        // Compared with getMemberInformation, this request turns card interest on and save-money
        // set IDs off. It also adds the platform, channel and order key fields.
        GetMemberCardUseCase.Params.Builder paramsBuilder = new GetMemberCardUseCase.Params.Builder()
                .needCardDiscountParam("1") // 需要会员卡折扣信息
                .needCardAdditional("1")
                .needCustomerDetailInfo("1")
                .needCardTypeCrmParams("1")
                .needVoucherList("1") // 需要代金券信息
                .needCardInterest("1") // 需要权益信息
                .needSaveMoneySetIDs("0")
                .sourceType("20")
                .source("PC")
                .sourceWay("0")
                .trdPlatformID(trdPlatformId) // 第三方代码ID
                .crmChannelID(crmChannelId) // 会员营销平台ID
                .trdCardNo(trdCardNo) // 第三方会员卡号
                .saasOrderKey(saasOrderKey)
                .autoExecute("0") // 是否确认执行
                .enableSpecialPriceAutoExecMember("0");

        // The serial-number flag takes precedence over the other two flags. Otherwise, isCardNo
        // selects an exact field: with isMobile also set the input is sent as the customer mobile,
        // and without it as the card number. Without isCardNo, isMobile is ignored and the input
        // goes to cardNoOrMobile. For example, isCardNo false with isMobile true still uses
        // cardNoOrMobile.
        if (isCardSerialNumber) {
            paramsBuilder.cardSerialNumber(cardNumber);
        } else {

            if (isCardNo) {
                if (isMobile) {
                    paramsBuilder.setCustomerMobile(cardNumber);
                } else {
                    paramsBuilder.setCardNO(cardNumber);
                }
            } else {
                paramsBuilder.cardNoOrMobile(cardNumber);
            }
        }

        GetMemberCardUseCase.Params params = paramsBuilder.build();
        mGetMemberCardUseCase.execute(new MemberManagerObservable(), params);
    }

    /**
     * 验证码
     *
     * @param affirmanceCode 验证码
     */
    public void wshAffirmanceCode(String saasOrderKey, String cardId, String affirmanceCode) {
        // The code is sent together with the order key and the card ID, so it is checked against
        // that order and that card.
        AffirmanceCodeUseCase.Params params = new AffirmanceCodeUseCase.Params.Builder()
                .affirmanceCode(affirmanceCode)
                .cardId(cardId)
                .saasOrderKey(saasOrderKey)
                .build();
        // Success calls onAffirmanceCode. Errors are passed to ErrorUtil here, as in the
        // lookups.
        mAffirmanceCodeUseCase.execute(new AffirmanceCodeObserver(), params);
    }

    private void deductMoney() {

    }

    /**
     * Shows loading while the product info is fetched. On error it only hides loading and shows no
     * dialog, unlike the other observers here that report errors.
     */
    private final class ProductInfoObserver extends DefaultObserver<ProductInfoModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(ProductInfoModel productInfo) {
            super.onNext(productInfo);
            mView.hideLoading();

            String productCode = productInfo.getProductCode();
            // True only when the code is exactly "02". A null or different code gives false,
            // because equals is called on the literal.
            mView.getProductInfoSuccess("02".equals(productCode));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
        }
    }

    /**
     * Shared by the three member lookups. Loading is hidden before the list is rendered. On error,
     * the ErrorUtil dialog gets a dismiss listener that calls onErrorDialogDismiss once the user
     * closes it.
     */
    private final class MemberManagerObservable extends DefaultObserver<MemberCardListModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(MemberCardListModel memberCardListModel) {
            super.onNext(memberCardListModel);
            mView.hideLoading();
            mView.renderMemberList(memberCardListModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e, dialog -> mView.onErrorDialogDismiss());
        }
    }

    private final class GetMemberVoucherObserver extends DefaultObserver<List<ExecuteV2Model>> {

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<ExecuteV2Model> executeResults) {
            super.onNext(executeResults);

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    private final class GetOrderByKeyObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);

        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }
    }

    private final class GetTransPWDObserver extends DefaultObserver<GetTransPWDModel> {

        @Override
        public void onNext(GetTransPWDModel model) {
            super.onNext(model);
        }
    }
    private final class AffirmanceCodeObserver extends DefaultObserver<Boolean> {

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);

            // The Boolean value is not checked, so any successful reply, including false, calls
            // onAffirmanceCode.
            mView.onAffirmanceCode();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * The view gets the OrderModel from the use case's reply, not the one passed to
     * updateOrderHeader.
     */
    private final class UpdateOrderHeaderObserver extends DefaultObserver<OrderModel> {

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            mView.updateOrderHeaderSuccess(orderModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
