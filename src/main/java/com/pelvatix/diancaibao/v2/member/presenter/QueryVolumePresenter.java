/*
 * Runs the voucher query screen: member card lookups, voucher code validation, event details,
 * claiming a voucher for an event and listing point exchange events. Each public method runs one
 * use case with its own DefaultObserver subclass, which shows loading in onStart, hides it on the
 * result or on an error, and passes the result to a render method of the view or the error to
 * ErrorUtil. The only state shared between calls is memberCardDetailModels, which each successful
 * member lookup replaces and getMultipleCardList reads back. Use cases are created through
 * initUseCase in the constructor and disposed in destroy.
 */
package com.pelvatix.diancaibao.v2.member.presenter;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.member.ui.QueryVolumeView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.EventDetailUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetObtainVoucherUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.PointExchangeEventUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.VoucherUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.EventDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.IntendVolumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.PayVoucherModel;

import java.util.Collections;
import java.util.List;

public class QueryVolumePresenter extends BasePresenter<QueryVolumeView> {
    /**
     * 卡券核销
     */
    private VoucherUseCase mVoucherUseCase ;

    /**
     * 活动详情
     */
    private EventDetailUseCase mEventDetailUseCase ;

    private GetMemberCardUseCase mGetMemberCardUseCase ;
    private GetObtainVoucherUseCase mGetObtainVoucherUseCase ;
    private PointExchangeEventUseCase mPointExchangeEventUseCase ;

    /**
     * Starts as an immutable empty list, so getMultipleCardList returns an empty list until a
     * member lookup succeeds; each success replaces the list instead of adding to it.
     */
    private List<MemberCardDetailModel> memberCardDetailModels = Collections.emptyList() ;

    /**
     * initUseCase must run here because the use case fields are assigned only there, and every
     * request method and destroy dereference them.
     */
    public QueryVolumePresenter(){
        initUseCase() ;
    }

    @Override
    public void destroy() {
        // Releases the five use cases created in initUseCase after the parent teardown.
        super.destroy();
        mVoucherUseCase.dispose() ;
        mEventDetailUseCase.dispose() ;
        mGetMemberCardUseCase.dispose() ;
        mGetObtainVoucherUseCase.dispose() ;
        mPointExchangeEventUseCase.dispose() ;
    }

    private void initUseCase(){
        mVoucherUseCase = App.getMdbService().create(VoucherUseCase.class) ;
        mEventDetailUseCase = App.getMdbService().create(EventDetailUseCase.class) ;
        mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class) ;
        mGetObtainVoucherUseCase = App.getMdbService().create(GetObtainVoucherUseCase.class) ;
        mPointExchangeEventUseCase = App.getMdbService().create(PointExchangeEventUseCase.class) ;
    }

    /**
     * Returns the cards from the latest successful member lookup, the same list that was last
     * passed to renderMultipleCard.
     */
    public List<MemberCardDetailModel> getMultipleCardList(){
        return memberCardDetailModels ;
    }

    /**
     * 通过会员卡号或手机号码获取该会员信息
     * @param cardNoOrMobile 会员卡号或手机号码
     */
    public void getMemberInformation(String cardNoOrMobile) {
        // Same response parts as the serial number lookup, with card interest left out; the key
        // may be either a card number or a mobile number.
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
                .sourceWay("0")
                .source("PC")
                .build();

        mGetMemberCardUseCase.execute(new MemberManagerObserver(), params);
    }

    /**
     * 通过序列号获取会员信息
     * @param cardSerialNumber 序列号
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

        mGetMemberCardUseCase.execute(new MemberManagerObserver(), params) ;
    }

    /**
     * 查询核销券信息
     * @param voucherCode voucherCode
     */
    public void validate(String voucherCode) {
        // forValidateVoucher builds the request from the scanned or typed code, and the resulting
        // PayVoucherModel goes to renderVoucherResult.
        mVoucherUseCase.execute(new QueryVolumeObserver(), VoucherUseCase.Params.forValidateVoucher(voucherCode)) ;
    }

    /**
     * 领取卡券
     * @param cardID cardID
     * @param cardOrMobile cardOrMobile
     * @param eventId 活动ID
     */
    public void obtainVoucher(String cardID, String cardOrMobile, String eventId){
        // The claim result comes back as a MemberCardListModel; its records go to
        // renderObtainVoucher and do not replace the stored card list.
        GetObtainVoucherUseCase.Params params = new GetObtainVoucherUseCase.Params.Builder()
                .cardId(cardID)
                .cardNoOrMobile(cardOrMobile)
                .eventID(eventId)
                .build();

        mGetObtainVoucherUseCase.execute(new ObtainVoucherObserver(), params) ;
    }

    /**
     * 通过 eventID 获取活动详情
     * @param cardID 卡ID
     * @param eventID 活动ID
     */
    public void getEventDetail(String cardID, String eventID){
        mEventDetailUseCase.execute(new EventDetailObserver(), EventDetailUseCase.Params.forEventDetail(cardID, eventID)) ;
    }


    /**
     * 查询积分换券
     * @param cardID cardID
     */
    public void queryIntendVolume(String cardID) {
        // Lists the point exchange events for one card; the list goes to renderIntendData.
        mPointExchangeEventUseCase.execute(new InternVolumeObserver(), PointExchangeEventUseCase.Params.forQuery(cardID)) ;
    }

    private final class InternVolumeObserver extends DefaultObserver<List<IntendVolumeModel>> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(List<IntendVolumeModel> intendVolumeModels) {
            super.onNext(intendVolumeModels);
            mView.hideLoading() ;
            mView.renderIntendData(intendVolumeModels) ;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading() ;
            ErrorUtil.handle(mView.getContext(), e) ;
        }
    }

    private final class MemberManagerObserver extends DefaultObserver<MemberCardListModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(MemberCardListModel memberCardListModel) {
            super.onNext(memberCardListModel);

            mView.hideLoading();
            // The records are stored before rendering, so a call to getMultipleCardList made while
            // the view renders already sees the new list.
            memberCardDetailModels = memberCardListModel.getRecords() ;
            mView.renderMultipleCard(memberCardDetailModels) ;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // The callback tells the view when the error dialog is dismissed, so it can respond to
            // a failed lookup after the user closes the message.
            ErrorUtil.handle(mView.getContext(), e, di -> mView.onErrorDialogDismiss()) ;
        }
    }

    private final class QueryVolumeObserver extends DefaultObserver<PayVoucherModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(PayVoucherModel payVoucherModel) {
            super.onNext(payVoucherModel);
            mView.hideLoading();

            mView.renderVoucherResult(payVoucherModel) ;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e) ;
        }
    }

    private final class ObtainVoucherObserver extends DefaultObserver<MemberCardListModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(MemberCardListModel memberCardListModel) {
            super.onNext(memberCardListModel);
            mView.hideLoading();

            // These records are passed only to the view; memberCardDetailModels keeps the cards
            // from the last member lookup.
            List<MemberCardDetailModel> records = memberCardListModel.getRecords();
            mView.renderObtainVoucher(records);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e) ;
        }
    }

    private final class EventDetailObserver extends DefaultObserver<EventDetailModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(EventDetailModel eventDetailModel) {
            super.onNext(eventDetailModel);
            mView.hideLoading() ;
            // The event detail is rendered through renderIntendDetail, the same view that shows
            // the point exchange list.
            mView.renderIntendDetail(eventDetailModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading() ;
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
