/*
 * Backs the open-table screen. It opens a table with an order header built from head count, order
 * sub type, channel, employee and an optional member card, and it also handles reservations tied
 * to a table and member card lookups. Channels loaded by fetchChannel are kept in mChannels, and a
 * card passed to setMemberInfo is kept in cardDetail. openTable reads both when building the
 * header, so fetchChannel and setMemberInfo must finish first for their data to be used. Each
 * request runs on its own use case or through TableCenter, with an observer that toggles the
 * view's loading state and passes results back; destroy disposes all five use cases.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.table.OpenTableView;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.dingdd.GetReserveByTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.dingdd.ReserveOrderArriveUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.CheckRightUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetChannelListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ChannelModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.ReserveArriveModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.ReserveByTableModel;

import java.util.List;

public class OpenTablePresenter extends BasePresenter<OpenTableView> {

    private final CheckRightUseCase mCheckRightUseCase = App.getMdbService().create(CheckRightUseCase.class);

    private final GetMemberCardUseCase mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);

    private final GetChannelListUseCase mGetChannelListUseCase = App.getMdbService().create(GetChannelListUseCase.class);

    private final GetReserveByTableUseCase mGetReserveByTableUseCase = App.getMdbService().create(GetReserveByTableUseCase.class);

    private final ReserveOrderArriveUseCase mReserveOrderArriveUseCase = App.getMdbService().create(ReserveOrderArriveUseCase.class);
    /**
     * Member card set through setMemberInfo. When non-null, openTable copies its card number, ids
     * and balances into the header. Nothing here clears it, so it also applies to later openTable
     * calls.
     */
    private MemberCardDetailModel cardDetail;
    /**
     * Null until the channel request succeeds, and read by getChannel and openTable.
     */
    private List<ChannelModel> mChannels;

    @Override
    public void destroy() {
        super.destroy();
        mCheckRightUseCase.dispose();
        mGetMemberCardUseCase.dispose();
        mGetChannelListUseCase.dispose();
        mGetReserveByTableUseCase.dispose();
        mReserveOrderArriveUseCase.dispose();
    }

    /**
     * Returns the first channel in list order whose isGlobal() is 0. Returns null when channels
     * have not loaded or when none match.
     */
    public ChannelModel getChannel(){
        if(mChannels != null){
            for (ChannelModel model : mChannels) {
                if(model.isGlobal() == 0){
                    return model;
                }
            }
        }
        return null;
    }

    public void fetchChannel() {
        // The use case may answer from cache. Only onNext stores anything, so a failed request
        // leaves mChannels unchanged.
        mGetChannelListUseCase.execute(new OrderNoteObserver(), CacheParam.USE_CACHE);
    }

    public void fetchReserveLst(String tableName, String areaName) {
        // Reservations are looked up by table and area name. ReserveLstObserver either shows them
        // or, when there are none, turns the reservation switch off.
        GetReserveByTableUseCase.Params params = GetReserveByTableUseCase.Params.getReserveByTableName(tableName, areaName);
        mGetReserveByTableUseCase.execute(new ReserveLstObserver(), params);
    }

    /**
     * Marks a reservation as arrived at the given table, with the table count fixed at "1".
     * reserveTableName is not sent; the observer uses it only to pick the matching entry from the
     * reply.
     */
    public void reserveArrive(String reserveTableName, String tableName, String areaName, String reserveID, String headCount) {
        ReserveOrderArriveUseCase.Params params = new ReserveOrderArriveUseCase.Params.Builder()
                .areaName(areaName)
                .orderID(reserveID)
                .tableName(tableName)
                .person(headCount)
                .consumeTableNum("1")
                .build();
        mReserveOrderArriveUseCase.execute(new ReserveArriveObserver(reserveTableName), params);
    }

    /**
     * Does the same as the overload above, but also sends tempAllowEmpCode and tempAllowEmpPWD
     * with the arrival request.
     */
    public void reserveArrive(String reserveTableName, String tableName, String areaName, String reserveID, String headCount,
                              String tempAllowEmpCode, String tempAllowEmpPWD) {
        ReserveOrderArriveUseCase.Params params = new ReserveOrderArriveUseCase.Params.Builder()
                .areaName(areaName)
                .orderID(reserveID)
                .tableName(tableName)
                .person(headCount)
                .consumeTableNum("1")
                .tempAllowEmpCode(tempAllowEmpCode)
                .tempAllowEmpPWD(tempAllowEmpPWD)
                .build();
        mReserveOrderArriveUseCase.execute(new ReserveArriveObserver(reserveTableName), params);
    }

    public void setMemberInfo(MemberCardDetailModel cardDetail) {
        this.cardDetail = cardDetail;
    }

    public void openTable(String tableName, String headCount, String remark, int orderSubType,
                          String empCode, String empName) {
        //默认订单类型
        int defOrderSubType = App.getMdbConfig().getDeviceParams().get(0).
                getOrderType() > 0 ? App.getMdbConfig().getDeviceParams().get(0).
                getOrderType() : 0;
        // The default comes from the first device parameter's order type and is clamped to 0 when
        // not positive. For example, an order type of 20 gives 20 and one of -5 gives 0. Passing
        // -1 asks for that default. get(0) throws if there are no device parameters.
        if (orderSubType == -1) {
            orderSubType = defOrderSubType;
        }
        // This fallback channel applies to every sub type other than 20, and to 20 as well when no
        // channels have loaded.
        String channelName = "点菜宝点餐";
        String channelKey = "100_diancaibao";
        // Only sub type 20 uses a fetched channel, and it takes the first list entry regardless of
        // isGlobal.
        if(orderSubType == 20){
            if(mChannels != null && !mChannels.isEmpty()){
                ChannelModel channelModel = mChannels.get(0);
                channelName = channelModel.getChannelName();
                channelKey = channelModel.getChannelKey();
            }
        }
        // headCount must be numeric text, because Integer.valueOf throws NumberFormatException for
        // input like "" or "two" before any request is sent. The same remark is written to both
        // the all-food remark and the SaaS order remark.
        OrderHeaderInfoModel.Builder headerBuilder = new OrderHeaderInfoModel.Builder()
                .channelName(channelName)
                .channelKey(channelKey)
                .tableName(tableName)
                .orderSubType(orderSubType)
                .person(Integer.valueOf(headCount))
                .empCode(empCode)
                .empName(empName)
                .allFoodRemark(remark)
                .saasOrderRemark(remark);
        // Card fields are added only when a card was supplied, and in that case crmChannelId is
        // set to an empty string.
        if (null != cardDetail) {
            headerBuilder.cardNo(cardDetail.getCardNO())
                    .cardId(cardDetail.getCardID())
                    .cardKey(cardDetail.getCardID())
                    .cardBalance(cardDetail.getCardBalance())
                    .pointBalance(cardDetail.getPointBalance())
                    .crmChannelId("");
        }
        OrderHeaderInfoModel headerModel = headerBuilder.build();
        // TableCenter performs the open, and OpenTableObserver handles the returned order.
        TableCenter.getInstance().openTable(headerModel, new OpenTableObserver());
    }

    public TableStatusModel queryByName(String tableName) {
        return TableCenter.getInstance().queryByTableName(tableName);
    }

    /**
     * The arrival reply may list several tables. Only the entry whose table name equals the name
     * given at construction opens its order in the view.
     */
    private final class ReserveArriveObserver extends DefaultObserver<List<ReserveArriveModel>> {
        private final String mTableName;

        public ReserveArriveObserver(String tableName) {
            this.mTableName = tableName;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull List<ReserveArriveModel> reserveArriveModels) {
            super.onNext(reserveArriveModels);
            mView.hideLoading();
            // When the list is empty or no entry matches, loading is hidden but openSuccess is not
            // called, so the view gets no further callback.
            if (!reserveArriveModels.isEmpty()) {
                for (ReserveArriveModel model : reserveArriveModels) {
                    if (TextUtils.equals(model.getTableName(), mTableName)) {
                        String orderId = model.getSaasOrderKey();
                        mView.openSuccess(orderId, true);
                        // The first matching table wins, and any later entry with the same name is
                        // ignored.
                        break;
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContent(), e);
        }
    }

    private final class ReserveLstObserver extends DefaultObserver<List<ReserveByTableModel>> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NonNull List<ReserveByTableModel> reserveByTableModels) {
            super.onNext(reserveByTableModels);
            mView.hideLoading();
            // A non-empty list goes to the view, while an empty one turns the reservation switch
            // off.
            if (!reserveByTableModels.isEmpty()) {
                //有预定
                mView.renderReserveLst(reserveByTableModels);
            } else {
                //没有预定
                mView.operateSwitch(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // The switch is turned off on error too, so a failed lookup is treated like having no
            // reservations.
            mView.operateSwitch(false);
            ErrorUtil.handle(mView.getContent(), e);
        }
    }

    /**
     * Only stores the channel list for getChannel and openTable. It never touches the view, so no
     * loading state is shown for this request.
     */
    private class OrderNoteObserver extends DefaultObserver<List<ChannelModel>> {
        @Override
        public void onNext(List<ChannelModel> channelModels) {
            super.onNext(channelModels);
            mChannels = channelModels;
        }
    }

    private class OpenTableObserver extends TableCenter.TableBaseObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            // Because the order is stored first, OrderStoreV2 already holds it when the view
            // reacts to openSuccess.
            OrderStoreV2.getInstance().updateOrder(orderModel);
            mView.openSuccess(orderModel.getSaasOrderKey(), true);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The view may already be detached when the error arrives. In that case neither the
            // loading state nor the error message is handled.
            if (mView != null) {
                mView.hideLoading();
                ErrorUtil.handle(mView.getContent(), e);
            }
        }
    }

    /**
     * Looks up a member by card serial number. The flags ask for discount, additional, customer
     * detail, save-money set, card type and voucher data, but not card interest. The reply goes to
     * MemberManagerObservable.
     */
    public void getMemberInformationWithSerialNumber(String serialNumber) {
        GetMemberCardUseCase.Params build = new GetMemberCardUseCase.Params.Builder()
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
                .cardSerialNumber(serialNumber)
                .build();
        mGetMemberCardUseCase.execute(new MemberManagerObservable(), build);
    }

    /**
     * Sends the same query as the serial-number lookup, but keyed by card number or mobile.
     */
    public void getMemberInformation(String cardNo) {
        GetMemberCardUseCase.Params build = new GetMemberCardUseCase.Params.Builder()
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
                .cardNoOrMobile(cardNo)
                .build();
        mGetMemberCardUseCase.execute(new MemberManagerObservable(), build);
    }

    private final class MemberManagerObservable extends DefaultObserver<MemberCardListModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(MemberCardListModel model) {
            super.onNext(model);
            mView.hideLoading();
            mView.renderMemberList(model);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // The third argument runs when the error dialog is dismissed and forwards that event
            // to the view.
            ErrorUtil.handle(mView.getContent(), e, di -> mView.onErrorDialogDismiss());
        }
    }

}
