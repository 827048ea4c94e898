/*
 * Runs the member screen's server requests for the cashier: member card lookups, order header
 * updates, product type checks, transaction passwords, voucher lists, consumption confirmation
 * codes and employee permission checks. Each public method builds the parameters for one use case
 * and runs it with its own DefaultObserver subclass, which reports back to the view through mView.
 * The three member lookups share mGetMemberCardUseCase and MemberManagerObservable, so every
 * lookup ends in renderMemberList or in an error dialog whose dismissal the view hears about.
 * Where an observer overrides onStart to show loading, its onNext and onError hide it again. All
 * use cases are created in the constructor and released in destroy.
 */
package com.pelvatix.diancaibao.v2.member.presenter;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.member.ui.NewMemberManagerView;
import com.pelvatix.diancaibao.v2.misc.Permission;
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
import com.pelvatix.mendianbao.mdbcore.domain.model.base.CheckRightModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ProductInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.GetTransPWDModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewMemberManagerPresenter extends BasePresenter<NewMemberManagerView> {
    private static final String LOG_TAG = "NewMemberManagerPresenter" ;
    /**
     * Each use case is created once in the constructor and kept for the presenter's lifetime, so
     * repeated calls reuse the same instance with a new observer each time.
     */
    private final GetMemberCardUseCase mGetMemberCardUseCase ;
    private final GetProductInfoUseCase mGetProductInfoUseCase;
    private final GetOrderByKeyUseCase mGetOrderByKeyUseCase ;
    private final DeDuctMoneyUseCase mDeDuctMoneyUseCase ;
    private final PromotionExecuteV2UseCase mPromotionExecuteV2UseCase ;
    private final GetTransPWDUseCase mGetTransPWDUseCase ;
    private final AffirmanceCodeUseCase mAffirmanceCodeUseCase ;
    private final CheckRightUseCase checkRightUseCase;
    private final UpdateOrderHeadUseCase mUpdateOrderHeadUseCase ;

    /**
     * Every use case comes from App.getMdbService().create, so the service must be ready before
     * this presenter is built.
     */
    public NewMemberManagerPresenter(){
        mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class) ;
        mGetProductInfoUseCase = App.getMdbService().create(GetProductInfoUseCase.class);
        mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class) ;
        mDeDuctMoneyUseCase = App.getMdbService().create(DeDuctMoneyUseCase.class) ;
        mPromotionExecuteV2UseCase = App.getMdbService().create(PromotionExecuteV2UseCase.class) ;
        mGetTransPWDUseCase = App.getMdbService().create(GetTransPWDUseCase.class) ;
        mAffirmanceCodeUseCase = App.getMdbService().create(AffirmanceCodeUseCase.class) ;
        checkRightUseCase = App.getMdbService().create(CheckRightUseCase.class);
        mUpdateOrderHeadUseCase = App.getMdbService().create(UpdateOrderHeadUseCase.class);
    }

    @Override
    public void destroy() {
        // The parent teardown runs first and then each of the nine use cases is disposed, so a use
        // case field added to the constructor must also be disposed here.
        super.destroy();
        mGetMemberCardUseCase.dispose();
        mGetOrderByKeyUseCase.dispose();
        mGetProductInfoUseCase.dispose();
        mDeDuctMoneyUseCase.dispose();
        mPromotionExecuteV2UseCase.dispose();
        mGetTransPWDUseCase.dispose();
        mAffirmanceCodeUseCase.dispose();
        checkRightUseCase.dispose();
        mUpdateOrderHeadUseCase.dispose();
    }

    /**
     * 更新收银台选择的会员卡
     * @param saleOrder 订单
     */
    public void updateOrderHeader(OrderModel saleOrder, MemberCardDetailModel card, boolean shouldDeductingPrice) {
        // Params.forMemberUpdate packs the order, the chosen card and the deduction flag into one
        // request; the resulting OrderModel goes to updateOrderHeaderSuccess, and this observer
        // adds no error handling of its own.
        mUpdateOrderHeadUseCase.execute(new UpdateOrderHeaderObserver(), UpdateOrderHeadUseCase.Params.forMemberUpdate(saleOrder, card, shouldDeductingPrice)) ;
    }

    /**
     * 获取产品的类型，产品编码为 02 时回调 true
     */
    public void getProductInfo() {
        // The request takes no parameters, hence the null; ProductInfoObserver turns the returned
        // product code into a boolean for the view.
        mGetProductInfoUseCase.execute(new ProductInfoObserver(), null) ;
    }

    /**
     * 获取 saasOrder 订单详情
     * @param saasOrderKey
     */
    public void getOrderByKey(String saasOrderKey) {
        GetOrderByKeyUseCase.Params params = GetOrderByKeyUseCase.Params.forOrder(saasOrderKey);
        mGetOrderByKeyUseCase.execute(new GetOrderByKeyObserver(), params) ;
    }

    /**
     * 获取交易密码
     * @param cardID            卡ID
     * @param cardTypeID        卡类型ID
     */
    public void fetchTransPwd(String cardID, String cardTypeID) {
        GetTransPWDUseCase.Params params = new GetTransPWDUseCase.Params.Builder()
                .cardID(cardID)
                .cardTypeID(cardTypeID)
                .build() ;

        mGetTransPWDUseCase.execute(new GetTransPWDObserver(), params) ;
    }

    /**
     * 调用 execute 接口，获取消费能使用的券列表
     * @param memberCard 当前选择的会员卡
     * @param informationOrder 订单详情
     */
    public void fetchMemberVoucher(MemberCardDetailModel memberCard, OrderModel informationOrder) {
        // The card must carry a discount parameter and a card type CRM parameter, since both are
        // dereferenced without checks. toPlainString keeps the discount range out of exponent
        // form, so a BigDecimal of 1E+1 is sent as "10", and the CRM channel ID is turned into
        // text by concatenation. The remaining values are fixed: bill level promotion from the PC
        // source, with automatic execution off except by automatic promotion activity.
        PromotionExecuteV2UseCase.Params params = new PromotionExecuteV2UseCase.Params.Builder(informationOrder)
                .discountRange(memberCard.getCardDiscountParam().getDiscountRange().toPlainString())
                .customerVoucherLst(memberCard.getCashVoucherLst(), memberCard.getExchangeVoucherLst())
                .cardNO(memberCard.getCardNO())
                .crmChannelID("" + memberCard.getCardTypeCrmParam().getCrmChannelID())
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

        mPromotionExecuteV2UseCase.execute(new GetMemberVoucherObserver(), params) ;
    }

    /**
     * 获取会员信息
     * @param cardNoOrMobile 卡号或手机号
     */
    public void getMemberInformation(String cardNoOrMobile) {
        // "1" asks the server to include each part of the card detail and "0" leaves card interest
        // out; the lookup key is a card number or a mobile number.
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

        mGetMemberCardUseCase.execute(new MemberManagerObservable(), params) ;
    }

    /**
     * 通过序列号获取会员信息
     * @param cardSerialNumber 序列号
     */
    public void getMemberInformationWithSerialNumber(String cardSerialNumber) {
        // Same response parts as the card number or mobile lookup, but the card is looked up by
        // its serial number.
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

        mGetMemberCardUseCase.execute(new MemberManagerObservable(), params) ;
    }

    /**
     * 获取收银台页的 会员信息
     * @param serialNumberOrCardNo 序列号、卡号或者手机号
     * @param aggregatePaymentDetailID crmChannelID
     * @param trdPlatformID  platformID
     * @param orderNumber   saasOrderKey
     * @param isCardNo  是否按卡号或手机号精确查询
     * @param isMobile  是否手机号码
     * @param isSerialNumber 是否序列号
     */
    public void getCheckOutPageMemberInformation(String serialNumberOrCardNo, String aggregatePaymentDetailID,
                                                 String trdPlatformID, String orderNumber,  boolean isCardNo,
                                                 boolean isMobile, boolean isSerialNumber) {

        // trdPlatformID must not be null because equals is called on it. For example, platform
        // "30" sends the input as both the lookup key and the third party card number, while
        // platform "10" sends an empty third party card number.
        String trdCardNo = (trdPlatformID.equals("30") || trdPlatformID.equals("40")) ? serialNumberOrCardNo : "";//平台 30、40 时同时作为第三方卡号传入

        // Unlike the other two lookups, this one asks for card interest and leaves out the save
        // money set IDs, and it also sends the platform, channel and order key so the server can
        // relate the card to this order.
        GetMemberCardUseCase.Params.Builder builder = new GetMemberCardUseCase.Params.Builder()
                .needCardDiscountParam("1")
                .needCardAdditional("1")
                .needCustomerDetailInfo("1")
                .needCardTypeCrmParams("1")
                .needVoucherList("1")
                .needCardInterest("1")
                .needSaveMoneySetIDs("0")
                .sourceType("20")
                .source("PC")
                .sourceWay("0")
                .trdPlatformID(trdPlatformID)
                .crmChannelID(aggregatePaymentDetailID)
                .trdCardNo(trdCardNo)
                .saasOrderKey(orderNumber)
                .autoExecute("0")
                .enableSpecialPriceAutoExecMember("0");

        // The flags are checked in order: a serial number wins over everything. Otherwise, with
        // isCardNo true, isMobile picks an exact mobile match over an exact card number, and with
        // isCardNo false the input goes to the combined card number or mobile field whatever
        // isMobile says. For example, isSerialNumber false, isCardNo true and isMobile true sets
        // only the customer mobile.
        if (isSerialNumber) {//序列号输入
            builder.cardSerialNumber(serialNumberOrCardNo);
        } else {
            if (isCardNo) {
                if (isMobile) {  //手机号
                    builder.setCustomerMobile(serialNumberOrCardNo);
                } else {
                    builder.setCardNO(serialNumberOrCardNo);
                }
            } else {  //卡号或手机号
                builder.cardNoOrMobile(serialNumberOrCardNo);
            }
        }


        GetMemberCardUseCase.Params params = builder.build() ;

        mGetMemberCardUseCase.execute(new MemberManagerObservable(), params) ;
    }

    /**
     * 提交消费确认码
     * @param saasOrderKey  saasOrder
     * @param cardID    卡ID
     * @param affirmanceCode  确认码
     */
    public void wshAffirmanceCode(String saasOrderKey, String cardID, String affirmanceCode) {
        AffirmanceCodeUseCase.Params params = new AffirmanceCodeUseCase.Params.Builder()
                .affirmanceCode(affirmanceCode)
                .cardId(cardID)
                .saasOrderKey(saasOrderKey)
                .build();

        mAffirmanceCodeUseCase.execute(new AffirmanceCodeObserver(), params) ;
    }

    /**
     * Checks the employee's code and password against the first right ID in
     * Permission.P_VIP_STOREDVALUE; the observer keeps the credentials and card ID so they can be
     * handed back on success.
     */
    public void checkRight(String empCode, String empPWD, String cardId){
        CheckRightUseCase.Params params = new CheckRightUseCase.Params()
                .setEmpCode(empCode)
                .setEmpPWD(empPWD)
                .setRightID(Permission.P_VIP_STOREDVALUE[0]);
        checkRightUseCase.execute(new CheckRightObserver(empCode, empPWD, cardId), params);
    }

    private final class UpdateOrderHeaderObserver extends DefaultObserver<OrderModel> {
        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            mView.updateOrderHeaderSuccess(orderModel);
        }
    }

    /**
     * The captured values are returned unchanged to checkRightSuccess, letting the view carry on
     * the stored value action for the same card and employee.
     */
    private class CheckRightObserver extends DefaultObserver<CheckRightModel> {
        private final String id;
        private final String pwd;
        private final String cardId;

        public CheckRightObserver(String id, String pwd, String cardId) {
            this.id = id;
            this.pwd = pwd;
            this.cardId = cardId;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull CheckRightModel checkStation) {
            super.onNext(checkStation);
            // Loading is hidden before the result is passed on, on both the success and the error
            // path, so the indicator shown in onStart is always cleared.
            mView.hideLoading();
            mView.checkRightSuccess(id, pwd, cardId);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle (mView.getContext(), e) ;
        }
    }

    private void deductMoney() {
    }

    /**
     * The Boolean result is not inspected, so any emitted value is reported to the view as done.
     * Failures are shown through ErrorUtil.
     */
    private final class AffirmanceCodeObserver extends DefaultObserver<Boolean> {
        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            mView.onAffirmanceCode() ;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private final class GetTransPWDObserver extends DefaultObserver<GetTransPWDModel> {
        @Override
        public void onNext(GetTransPWDModel model) {
            super.onNext(model);
        }
    }

    private final class GetMemberVoucherObserver extends DefaultObserver<List<ExecuteV2Model>> {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<ExecuteV2Model> list) {
            super.onNext(list);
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
        public void onNext(OrderModel model) {
            super.onNext(model);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Shared by all three member lookups, so whichever key was used, the view receives the same
     * MemberCardListModel through renderMemberList.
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
            // The extra callback runs when the error dialog is dismissed, letting the view react,
            // for example by clearing its input, after a failed lookup.
            ErrorUtil.handle(mView.getContext(), e, di -> mView.onErrorDialogDismiss()) ;
        }
    }

    private final class ProductInfoObserver extends DefaultObserver<ProductInfoModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(ProductInfoModel productInfoModel) {
            super.onNext(productInfoModel);
            mView.hideLoading();

            String productCode = productInfoModel.getProductCode();
            // Only the code "02" yields true: "03" gives false, and a null code also gives false
            // because equals is called on the literal.
            mView.getProductInfoSuccess("02".equals(productCode)) ;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure only the loading indicator is hidden; no error is shown and
            // getProductInfoSuccess is not called.
            mView.hideLoading();
        }
    }
}
