/*
 * Handles actions on selected tables: opening and closing tables in batches, changing tables,
 * looking up and binding QR codes, loading tables and orders, and submitting a fast-food first
 * order. The constructor creates every use case from App.getMdbService(), and destroy disposes
 * each of them together with the composite that holds the batch streams. Most actions call a use
 * case's execute with a private observer. That observer shows loading on start, then either hides
 * it and calls back the view, or hides it and passes the error to ErrorUtil. Channels fetched by
 * fetchChannel are kept for building open params, and order data is read from the shared
 * OrderStoreV2.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.presenter;

import android.util.Log;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.TableSelectedView;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.promotion.CompositeSubmitPromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetCategorizedTableStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetChannelListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.BindQrCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.QueryQRCodesBindedByTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.TableOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UnBindQrCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.PromotionUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ChannelModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.QueryQRCodesBindedByTableModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TableSelectedPresenter extends BasePresenter<TableSelectedView> {

    private static final String TAG = TableSelectedPresenter.class.getSimpleName();
    /**
     * After either submit path succeeds, resetPendingFoodQuantity is called with the returned
     * order before the view receives it.
     */
    private final SoldOutManager mSoldOutManager;
    /**
     * Holds the order that updateOrderHead, submitFastFirstMenuOrder and both submit param
     * builders read at call time.
     */
    private final OrderStoreV2 mOrderStore;
    /**
     * Stays null until OrderNoteObserver delivers a list; until then getChannel returns null.
     */
    private List<ChannelModel> mChannels;
    private TableCenter mTableCenter;
    private GetChannelListUseCase mGetChannelListUseCase;
    private BindQrCodeUseCase mBindQrCodeUseCase;
    private UnBindQrCodeUseCase mUnBindQrCodeUseCase;
    private GetCategorizedTableStatusUseCase mGetTableUseCase;
    private QueryQRCodesBindedByTableUseCase mQueryQRCodesBindedByTableUseCase;
    private OpenTableUseCase mOpenTableUseCase;
    private TableOperationUseCase mTableOperationUseCase;
    private GetOrderByKeyUseCase mGetOrderByKeyUseCase;
    private SubmitOrderUseCase mSubmitOrderUseCase;
    private CompositeSubmitPromotionUseCase mCompositeSubmitPromotionUseCase;
    private final UpdateOrderHeadUseCase mUpdateOrderHeadUseCase;
    /**
     * Holds the batchOpen and batchClose subscriptions. These streams bypass the use cases'
     * execute, so disposing the use cases alone would not end them.
     */
    private final CompositeDisposable mBatchDisposables = new CompositeDisposable();

    public TableSelectedPresenter() {
        mSoldOutManager = App.getMdbService().getSoldOutManager();
        mOrderStore = OrderStoreV2.getInstance();
        mTableCenter = TableCenter.getInstance();
        mGetChannelListUseCase = App.getMdbService().create(GetChannelListUseCase.class);
        mBindQrCodeUseCase = App.getMdbService().create(BindQrCodeUseCase.class);
        mUnBindQrCodeUseCase = App.getMdbService().create(UnBindQrCodeUseCase.class);
        mGetTableUseCase = App.getMdbService().create(GetCategorizedTableStatusUseCase.class);
        mQueryQRCodesBindedByTableUseCase = App.getMdbService().create(QueryQRCodesBindedByTableUseCase.class);
        mOpenTableUseCase = App.getMdbService().create(OpenTableUseCase.class);
        mTableOperationUseCase = App.getMdbService().create(TableOperationUseCase.class);
        mGetOrderByKeyUseCase = App.getMdbService().create(GetOrderByKeyUseCase.class);
        mSubmitOrderUseCase = App.getMdbService().create(SubmitOrderUseCase.class);
        mCompositeSubmitPromotionUseCase = App.getMdbService().create(CompositeSubmitPromotionUseCase.class);
        mUpdateOrderHeadUseCase = App.getMdbService().create(UpdateOrderHeadUseCase.class);
    }

    @Override
    public void destroy() {
        // After the base teardown, every use case is disposed and then the batch composite. RxJava
        // disposes anything added to a disposed CompositeDisposable at once, so a batch started
        // after destroy ends immediately.
        super.destroy();
        mGetTableUseCase.dispose();
        mBindQrCodeUseCase.dispose();
        mUnBindQrCodeUseCase.dispose();
        mQueryQRCodesBindedByTableUseCase.dispose();
        mOpenTableUseCase.dispose();
        mTableOperationUseCase.dispose();
        mGetOrderByKeyUseCase.dispose();
        mGetChannelListUseCase.dispose();
        mSubmitOrderUseCase.dispose();
        mCompositeSubmitPromotionUseCase.dispose();
        mUpdateOrderHeadUseCase.dispose();
        mBatchDisposables.dispose();
    }

    public void fetchChannel() {
        // The channel list may be served from cache. Its observer only stores the list and shows
        // no loading.
        mGetChannelListUseCase.execute(new OrderNoteObserver(), CacheParam.USE_CACHE);
    }

    /**
     * Sends one open request per table. The requests are merged with flatMap, so results can
     * arrive in any order, and OpenTableObserver.onNext runs once per opened table. An error from
     * any request ends the whole stream. Building the use-case observable directly skips the use
     * case's own execute scheduling, so threading is set here instead: work runs on an io
     * scheduler thread and results are delivered on the UI thread.
     */
    public void batchOpen(List<TableStatusModel> models) {
        // buildOpenParams runs inside map for each table on the io thread, so an exception while
        // building params also ends the stream through OpenTableObserver.onError. Loading is shown
        // once on subscribe but hidden on the first result.
        mBatchDisposables.add(Observable.fromIterable(models)
                .map(model -> buildOpenParams(model))
                .map(OpenTableUseCase.Params::forInfo)
                .flatMap(head -> mOpenTableUseCase.buildUseCaseObservable(head))
                .subscribeOn(Schedulers.io())
                .observeOn(UiThread.getInstance().getScheduler())
                .subscribeWith(new OpenTableObserver()));
    }

    /**
     * Sends one cancel operation per table, merged with flatMap in the same way as batchOpen.
     * SingleTableOperationObserver.onNext therefore runs once per closed table, and the first
     * error ends the remaining requests.
     */
    public void batchClose(List<TableStatusModel> models) {
        mBatchDisposables.add(Observable.fromIterable(models)
                .map(model -> buildCancelParams(model))
                .flatMap(params -> mTableOperationUseCase.buildUseCaseObservable(params))
                .subscribeOn(Schedulers.io())
                .observeOn(UiThread.getInstance().getScheduler())
                .subscribeWith(new SingleTableOperationObserver()));
    }

    public void fetchOrder(String saasOrderKey) {
        // Results reach the same view.success callback that opening a table uses, so the view gets
        // an OrderModel from both paths.
        mGetOrderByKeyUseCase.execute(new OrderObserver(), GetOrderByKeyUseCase.Params.forOrder(saasOrderKey));
    }

    private GetOrderByKeyUseCase.Params buildQueryParams(TableStatusModel model) {
        // Builds the same lookup params that fetchOrder builds from a raw key, here taken from the
        // table's order key.
        return GetOrderByKeyUseCase.Params.forOrder(model.getSaasOrderKey());
    }

    private TableOperationUseCase.Params buildCancelParams(TableStatusModel model) {
        // The cancel operation names only the source table; no target is set.
        return new TableOperationUseCase.Params.Builder("CD")
                .fromTableName(model.getTableName())
                .build();
    }

    public void changeTable(String source, String target, boolean isFastFood) {
        // The operation code and the direction depend on isFastFood. changeTable("A1", "B2", true)
        // builds HT from A1 to B2, while changeTable("A1", "B2", false) builds BT from B2 to A1,
        // with source and target swapped.
        TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder(isFastFood ? "HT" : "BT")
                .fromTableName(isFastFood ? source : target)
                .toTableName(isFastFood ? target : source)
                .build();
        mTableOperationUseCase.execute(new TableOperateObserver(isFastFood), params);
    }

    private class TableOperateObserver extends DefaultObserver<TableOperationModel> {
        /**
         * Passed back through view.change so the view knows which of the two operations finished.
         */
        private boolean isFastFood;

        public TableOperateObserver(boolean isFastFood) {
            this.isFastFood = isFastFood;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(TableOperationModel payload) {
            super.onNext(payload);
            mView.hideLoading();
            mView.change(isFastFood);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * orderSubType starts at 0 and the first device param's order type replaces it only if
     * positive. A table default bill type other than -1 then replaces it again. Example: device
     * type 20 and table default -1 give 20, so the channel comes from getChannel. Device type 20
     * and table default 0 give 0, so the fixed channel is used.
     */
    private OrderHeaderInfoModel buildOpenParams(TableStatusModel model) {
        int orderSubType = 0;
        // Only element 0 of the device params is read, so the list must not be empty.
        List<DeviceParamModel> deviceParams = App.getMdbConfig().getDeviceParams();
        if (deviceParams.get(0).getOrderType() > 0) {
            orderSubType = App.getMdbConfig().getDeviceParams().get(0).getOrderType();
        }
        // -1 means the table has no default bill type of its own
        if (model.getDefaultBillType() != -1) {
            orderSubType = model.getDefaultBillType();
        }
        String channelName;
        String channelKey;
        // Only sub type 20 takes its channel from the fetched list. This depends on fetchChannel
        // having delivered a channel whose isGlobal is 0, because getChannel returns null
        // otherwise.
        if (orderSubType == 20) {
            channelName = getChannel().getChannelName();
            channelKey = getChannel().getChannelKey();
        } else {
            channelName = "点菜宝点餐";
            channelKey = "100_diancaibao";
        }

        // Every opened table gets an empty remark and the table's default person count.
        return new OrderHeaderInfoModel.Builder()
                .channelName(channelName)
                .channelKey(channelKey)
                .orderSubType(orderSubType)
                .person(model.getDefaultPerson())
                .tableName(model.getTableName())
                .saasOrderRemark("")
                .build();
    }

    /**
     * Scans the fetched channels in list order and returns the first whose isGlobal() is 0. It
     * returns null when nothing has been fetched or no channel matches.
     */
    public ChannelModel getChannel() {
        if (mChannels != null) {
            for (ChannelModel each : mChannels) {
                if (each.isGlobal() == 0) {
                    return each;
                }
            }
        }
        return null;
    }

    public void fetchTables() {
        // The result is only rendered; unlike TablePresenter's refresh, nothing is written to
        // TableCenter.
        mGetTableUseCase.execute(new GetTableObserver(), GetCategorizedTableStatusUseCase.Params.queryAll(false));
    }

    public void query(String tableId) {
        // Matching QR codes reach the view through queryResult.
        mQueryQRCodesBindedByTableUseCase.execute(
                new QueryQRCodesBindedByTableObserver(),
                QueryQRCodesBindedByTableUseCase.Params.forQuery(tableId));
    }

    public void bind(String tableId, String qrCodeUrl) {
        // bind and unbind pass the same second argument and share BingOrUnbindObserver, so the
        // view learns only that the call finished, not the returned Boolean.
        mBindQrCodeUseCase.execute(new BingOrUnbindObserver(),
                BindQrCodeUseCase.Params.forBind(tableId, "2", qrCodeUrl));
    }

    public void unbind(String tableId, String qrCodeUrl) {
        mUnBindQrCodeUseCase.execute(new BingOrUnbindObserver(),
                UnBindQrCodeUseCase.Params.forUnBind(tableId, "2", qrCodeUrl));
    }

    public void updateOrderHead() {
        // This is the first of two steps: when the head update returns a non-null order,
        // UpdateOrderHeadObserver goes on to submitFastFirstMenuOrder.
        mUpdateOrderHeadUseCase.execute(new UpdateOrderHeadObserver(), buildUpdateOrderHeadParams());
    }

    private UpdateOrderHeadUseCase.Params buildUpdateOrderHeadParams() {
        return UpdateOrderHeadUseCase.Params.forOrder(mOrderStore.getOrder());
    }

    /**
     * The path is chosen from the store's promotion state at call time, and both param builders
     * read mOrderStore.getOrder() at that same moment.
     */
    public void submitFastFirstMenuOrder() {
        //保存原始单据
        mOrderStore.updateOriginOrderFoodCache();
        //提交带促销的单据, 否则提交普通单据
        if (hasPromotion()) {
            mCompositeSubmitPromotionUseCase.execute(new PromotionObserver(), buildPromotionParams());
        } else {
            mSubmitOrderUseCase.execute(new SubmitOrderObserver(), buildSubmitParams());
        }
    }

    private boolean hasPromotion() {
        return mOrderStore.hasPromotion();
    }

    private SubmitOrderUseCase.Params buildSubmitParams() {
        // When the front printer is disabled, the page size is 0 and the flag passed is false.
        // When enabled, the selected page size and true are passed.
        int frontPrinterPageSize = PrintManager.getInstance().isFrontPrinterEnabled()
                ? PrintManager.getInstance().getSelectedFrontPrinterPageSize() : 0;
        return SubmitOrderUseCase.Params.forSave(mOrderStore.getOrder(),
                frontPrinterPageSize, mOrderStore.isFjz(), PrintManager.getInstance().isFrontPrinterEnabled());
    }

    private CompositeSubmitPromotionUseCase.Params buildPromotionParams() {
        // One promotion rule is built per promotion food item, in list order; with no items, an
        // empty list is passed.
        List<ExecuteV2Model> executes = new ArrayList<>();
        for (OrderFoodModel model : mOrderStore.getPromotionFoodListItem()) {
            executes.add(PromotionUtil.buildPromotionRule(model));
        }
        return CompositeSubmitPromotionUseCase.Params.forFoodPromotion(
                mOrderStore.getOrder(),
                executes, mOrderStore.isFjz(), true);
    }

    /**
     * Hides loading before submitting; the submit observer's own onStart then shows it again. A
     * null head result stops here with nothing submitted and no error shown.
     */
    private class UpdateOrderHeadObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel payload) {
            super.onNext(payload);
            mView.hideLoading();
            if (payload != null) {
                submitFastFirstMenuOrder();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private class PromotionObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            mView.hideLoading();
            // Pending sold-out quantities are reset before the view receives the order.
            // SubmitOrderObserver keeps the same order.
            mSoldOutManager.resetPendingFoodQuantity(orderModel);
            // orderModel is dereferenced here, so this path expects a non-null result.
            Log.i(TAG, "orderModel: " + orderModel.getSaasOrderKey());
            mView.submitOrder(orderModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    private class SubmitOrderObserver extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel payload) {
            super.onNext(payload);
            mView.hideLoading();
            mSoldOutManager.resetPendingFoodQuantity(payload);
            mView.submitOrder(payload);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Used by batchClose. onNext runs once per closed table and calls success with null, because a
     * table operation returns no order.
     */
    private class SingleTableOperationObserver extends DefaultObserver<TableOperationModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(TableOperationModel payload) {
            super.onNext(payload);
            mView.hideLoading();
            mView.success(null);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Despite its name, this observer receives the channel list and only stores it. There is no
     * loading and no onError override, so failures are left to DefaultObserver.
     */
    private class OrderNoteObserver extends DefaultObserver<List<ChannelModel>> {
        @Override
        public void onNext(List<ChannelModel> payload) {
            super.onNext(payload);
            mChannels = payload;
        }
    }

    private final class QueryQRCodesBindedByTableObserver extends DefaultObserver<List<QueryQRCodesBindedByTableModel>> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(List<QueryQRCodesBindedByTableModel> payload) {
            super.onNext(payload);
            mView.hideLoading();
            mView.queryResult(payload);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Used by both bind and unbind. The Boolean payload is not read, so the view sees the same
     * bindResult for either call.
     */
    private final class BingOrUnbindObserver extends DefaultObserver<Boolean> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(Boolean bound) {
            super.onNext(bound);
            mView.hideLoading();
            mView.bindResult();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Renders the whole categorized status bundle in one call.
     */
    private class GetTableObserver extends DefaultObserver<TableStatusBundleModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(TableStatusBundleModel payload) {
            super.onNext(payload);
            mView.hideLoading();
            mView.render(payload);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Used by batchOpen, so onNext runs once per opened table with that table's order, and each
     * call reaches view.success.
     */
    private class OpenTableObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel payload) {
            super.onNext(payload);
            mView.hideLoading();
            mView.success(payload);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Calls back the view in the same way as OpenTableObserver, so the view cannot tell a fetched
     * order from a newly opened one by the callback alone.
     */
    private class OrderObserver extends DefaultObserver<OrderModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(OrderModel payload) {
            super.onNext(payload);
            mView.hideLoading();
            mView.success(payload);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
