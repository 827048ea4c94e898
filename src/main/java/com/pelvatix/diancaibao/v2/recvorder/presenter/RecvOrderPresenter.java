/*
 * Presenter for the received-order list screen. It keeps the loaded rows in mOrders, fills them
 * page by page from GetRecvOrderUseCase using the channel, subtype, status, pay-status, date and
 * keyword filters, and passes each row action from the adapter, given as a list position, to a use
 * case. Most operation observers show a loading state, report failures through ErrorUtil and call
 * refresh() on success, so the list is reloaded from page one after each change. Pushes that
 * arrive through EventBus update matching rows, refresh the unhandled count, or start auto
 * printing and a reload. init must be called first because it registers for events, sets the
 * default filters and loads the first page, and destroy releases every use case.
 */
package com.pelvatix.diancaibao.v2.recvorder.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.misc.policy.BizPolicy;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrinterConfigModel;
import com.pelvatix.diancaibao.v2.recvorder.ui.RecvOrderView;
import com.pelvatix.diancaibao.v2.recvorder.ui.adapter.RecvOrderOperationListener;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderRefreshListPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvSeparatePrintPush;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetPrintContentUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.AcceptOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.AddDeliveryUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.CancelDeliverUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.ConfirmTakeoutUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetDistributyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetRecvOrderByIdUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetRecvOrderDetailUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetRecvOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetUntreatedUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RecvOrderSubmitUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.RejectRefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.TakeoutConfirmUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.UntreatedModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.AddDeliveryModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.BaseRecvOrderOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.DeliverModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderSubmitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DistributyData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DistributyItemData;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RecvOrderOperationListener, so adapter callbacks arrive with a row position that
 * indexes mOrders; mView is the RecvOrderView held by BasePresenter.
 */
public class RecvOrderPresenter extends BasePresenter<RecvOrderView> implements RecvOrderOperationListener {
    private static final String LOG_TAG = "RecvOrderPresenter";
    private static final int ORDER_COUNT_PER_PAGE = 20;
    private static final int NEW_ORDER_FILTER_LENGTH = 5;
    /**
     * Pages are numbered from 1, and fetchOrder compares against this value to decide whether a
     * result replaces the list or extends it.
     */
    private static final int FIRST_PAGE = 1;

    /**
     * Assigned and registered in init, so it is null until init runs.
     */
    private EventBus mEventBus;

    /**
     * Empty means no channel filter: the push check in processOrderStatusChangePush uses
     * contains(mChannel), and any string contains "", so every channel key matches.
     */
    private String mChannel;
    /**
     * The status, pay-status and subtype values are sent as query parameters and are also compared
     * against push data; init sets them to 4, 3 and 0.
     */
    private int mOrderStatus;
    private int mPayStatus;
    private int mSubType;
    private int selectPosition;
    private RecvOrderModel mSelectOrder;
    /**
     * Starts as an immutable empty list, so getPlatforms returns an empty list before the first
     * fetch; DistributyObserver replaces it with whatever the server returns, which may be null.
     */
    private List<DistributyItemData> mPlatforms = Collections.emptyList();
    /**
     * Holds the rows the view renders, and adapter positions index into it. The first page clears
     * it and later pages append, so it grows as the user loads more. LinkedList.get(i) walks the
     * list, so indexed access costs linear time.
     */
    private LinkedList<RecvOrderModel> mOrders = new LinkedList();

    /**
     * The date strings are passed unchanged to the query's dateRange and are replaced by init,
     * onStartDateChange and onEndDateChange.
     */
    private String searchStartDate = "";
    private String searchEndDate = "";

    private String searchKey = "";

    /**
     * Current page number: refresh resets it to FIRST_PAGE, loadMore increments it before the
     * request, and GetOrderListObserver decrements it again if a later page fails.
     */
    private int mPage = 1;

    /**
     * Shared singletons that supply printer settings and the auto-print policy.
     */
    private final PrintManager mPrintManager = PrintManager.getInstance();
    private final BizPolicy mPolicy = BizPolicy.getInstance();

    /**
     * Each use case comes from App.getMdbService() and is disposed in destroy; a single instance
     * serves every call of its kind.
     */
    private AddDeliveryUseCase mAddDeliveryUseCase = App.getMdbService().create(AddDeliveryUseCase.class);

    private GetRecvOrderUseCase mGetRecvOrderUseCase = App.getMdbService().create(GetRecvOrderUseCase.class);

    private GetRecvOrderDetailUseCase mGetRecvOrderDetailUseCase = App.getMdbService().create(GetRecvOrderDetailUseCase.class);

    private AcceptOrderUseCase mAcceptOrderUseCase = App.getMdbService().create(AcceptOrderUseCase.class);

    private RecvOrderSubmitUseCase mRecvOrderSubmitUseCase = App.getMdbService().create(RecvOrderSubmitUseCase.class);

    private RefundUseCase mRefundUseCase = App.getMdbService().create(RefundUseCase.class);

    private ConfirmTakeoutUseCase mConfirmTakeoutUseCase = App.getMdbService().create(ConfirmTakeoutUseCase.class);

    private TakeoutConfirmUseCase mTakeoutConfirmUseCase = App.getMdbService().create(TakeoutConfirmUseCase.class);

    private RejectRefundUseCase mRejectRefundUseCase = App.getMdbService().create(RejectRefundUseCase.class);

    private GetPrintContentUseCase mGetPrintContentUseCase = App.getMdbService().create(GetPrintContentUseCase.class);

    private GetRecvOrderByIdUseCase mGetRecvOrderByIdUseCase = App.getMdbService().create(GetRecvOrderByIdUseCase.class);

    private GetUntreatedUseCase mGetUntreatedUseCase = App.getMdbService().create(GetUntreatedUseCase.class);

    private GetDistributyUseCase mGetDistributyUseCase = App.getMdbService().create(GetDistributyUseCase.class);

    private CancelDeliverUseCase mCancelDeliverUseCase = App.getMdbService().create(CancelDeliverUseCase.class);

    /**
     * Sets the date and keyword filters, registers for pushes, applies the default filters
     * (channel "", status 4, pay status 3, subtype 0) and loads page 1. With EventBus, registering
     * the same subscriber a second time throws, so init is meant to be called once per instance.
     */
    public void init(String startDate, String endDate, String searchKey) {
        this.searchStartDate = startDate;
        this.searchEndDate = endDate;
        this.searchKey = searchKey;
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);

        mChannel = "";
        mOrderStatus = 4;
        mPayStatus = 3;
        mSubType = 0;

        refresh();
    }

    /**
     * The Object parameter makes EventBus deliver every posted event here on the main thread.
     * Types other than the four push classes are logged and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {
        Log.v(LOG_TAG, "onMessageEvent: " + o);

        if (o instanceof OrderStatusChangePush) {
            processOrderStatusChangePush((OrderStatusChangePush) o);
        } else if (o instanceof RecvNewOrderPush) {
            processNewOrderPush((RecvNewOrderPush) o);
        } else if (o instanceof RecvSeparatePrintPush) {
            processSeparatePrintPush((RecvSeparatePrintPush) o);
        } else if (o instanceof OrderRefreshListPush) {
            processOrderRefreshListPush((OrderRefreshListPush) o);
        }
    }

    /**
     * super.destroy() runs first, then each use case is disposed so that pending requests stop
     * feeding this presenter's observers.
     */
    @Override
    public void destroy() {
        super.destroy();
        mAddDeliveryUseCase.dispose();
        mGetRecvOrderUseCase.dispose();
        mGetRecvOrderDetailUseCase.dispose();
        mAcceptOrderUseCase.dispose();
        mRecvOrderSubmitUseCase.dispose();
        mRefundUseCase.dispose();
        mConfirmTakeoutUseCase.dispose();
        mTakeoutConfirmUseCase.dispose();
        mRejectRefundUseCase.dispose();
        mGetPrintContentUseCase.dispose();
        mGetRecvOrderByIdUseCase.dispose();
        mGetUntreatedUseCase.dispose();
        mGetDistributyUseCase.dispose();
        mCancelDeliverUseCase.dispose();
    }

    /**
     * Out-of-range positions are ignored. Otherwise the view opens the detail screen with both the
     * position and the order.
     */
    @Override
    public void onToggleDetail(int position) {
        if (checkPosition(position)) {
            RecvOrderModel order = mOrders.get(position);
            mView.navigateToOrderDetail(position, order);
        }
    }

    /**
     * The result is summed per model in renderUnhandledCount.
     */
    public void fetchUnhandledCount() {
        mGetUntreatedUseCase.execute(new UnhandledCountObserver(), null);
    }

    /**
     * Loads the delivery platforms. The result goes into mPlatforms and to the view through
     * DistributyObserver.
     */
    public void fetchDistributies() {
        mGetDistributyUseCase.execute(new DistributyObserver(), GetDistributyUseCase.Params.forDada());
    }

    /**
     * Row actions share one pattern: checkPosition, then, where required, the view's permission
     * check. If either check fails, the action does nothing.
     */
    @Override
    public void onAccept(int position) {
        if (checkPosition(position)) {
            if (mView.validatePermission(Permission.P_RECV_ORDER)) {
                RecvOrderModel order = mOrders.get(position);
                // The "onAccept" tag only matters to OrderOperationObserver, which prints only for
                // "onAcceptRefund". Here it just shows loading and refreshes on success.
                mAcceptOrderUseCase.execute(new OrderOperationObserver<>("onAccept"), AcceptOrderUseCase.Params.forOrderByOrderKey(order.getOrderKey()));
            }
        }
    }

    /**
     * An order with no table name asks the view for a table unless its subtype is 20 or 21, and
     * the choice returns through onTableSelect. For example, subtype 10 with an empty table opens
     * the table picker, while subtype 20 with an empty table submits at once.
     */
    @Override
    public void onSubmit(int position) {
        if (checkPosition(position)) {
            if (mView.validatePermission(Permission.P_TAKE_CLOUDORDER)) {
                RecvOrderModel order = mOrders.get(position);
                if (TextUtils.isEmpty(order.getTableName())
                        && order.getOrderSubtype() != 20
                        && order.getOrderSubtype() != 21) {
                    mView.showTableSelect(order);
                } else {
                    submitOrder(order);
                }
            }
        }
    }

    /**
     * The view collects the refund reason and the request is made outside this class.
     * onRefundComplete then reloads the list.
     */
    @Override
    public void onRefund(int position) {
        if (checkPosition(position)) {
            if (mView.validatePermission(Permission.P_REFUND_CLOUDORDER)) {
                RecvOrderModel order = mOrders.get(position);
                mView.requestRefundReason(order);
            }
        }
    }

    /**
     * Same flow as onRefund, with its own permission; onRejectOrderComplete reloads afterwards.
     */
    @Override
    public void onReject(int position) {
        if (checkPosition(position)) {
            if (mView.validatePermission(Permission.P_CANCEL_CLOUDORDER)) {
                RecvOrderModel order = mOrders.get(position);
                mView.requestRejectOrderReason(order);
            }
        }
    }

    /**
     * No permission check here. onDelivered and onPickUp also route through this method, so all
     * three send the same ConfirmTakeoutUseCase request for the row.
     */
    @Override
    public void onDelivering(int position) {
        if (checkPosition(position)) {
            RecvOrderModel order = mOrders.get(position);
            mConfirmTakeoutUseCase.execute(new OrderOperationObserver<>("onDelivering"), ConfirmTakeoutUseCase.Params.forOrder(order));
        }
    }

    @Override
    public void onDelivered(int position) {
        onDelivering(position);
    }

    /**
     * The refund note is the string resource formatted with the current user's employee name. The
     * "onAcceptRefund" tag makes the observer print any text or list the server returns.
     */
    @Override
    public void onAcceptRefund(int position) {
        if (checkPosition(position)) {
            RecvOrderModel order = mOrders.get(position);
            String text = String.format(App.getContext().getString(R.string.msg_recv_order_accept_refund),
                    App.getMdbConfig().getUser().getEmpName());
            mRefundUseCase.execute(new OrderOperationObserver<>("onAcceptRefund"),
                    RefundUseCase.Params.forOrder(order, text));
        }
    }

    /**
     * Unlike onAcceptRefund, this only asks the view for a reason, and onRejectRefundComplete
     * reloads later.
     */
    @Override
    public void onRejectRefund(int position) {
        if (checkPosition(position)) {
            RecvOrderModel order = mOrders.get(position);
            mView.requestRejectRefundReason(order);
        }
    }

    /**
     * Prints one copy of the notification content, sized to the selected front printer's page size
     * and sent with the configured print way.
     */
    @Override
    public void onPrint(int position) {
        if (checkPosition(position)) {
            RecvOrderModel order = mOrders.get(position);
            mGetPrintContentUseCase.execute(new PrintContentObserver(1),
                GetPrintContentUseCase.Params.forNotificationPrint(order.getOrderKey(),
                    mPrintManager.getSelectedFrontPrinterPageSize(),
                    mPrintManager.getPrintWay()));
        }
    }

    /**
     * The view picks a platform from its list and is expected to answer through
     * requestDeliverOrder.
     */
    @Override
    public void onPlatform(int position) {
        if (checkPosition(position)) {
            RecvOrderModel order = mOrders.get(position);
            mView.requestPlatform(order);
        }
    }

    /**
     * Cancels the order's delivery with a fixed caption as the reason, empty reason id and local
     * fields, and compulsory type "1". The platform code is the order's deliverSource turned into
     * a string.
     */
    @Override
    public void onCancelPlatform(int position) {
        if (checkPosition(position)) {
            RecvOrderModel order = mOrders.get(position);
            String reason = getString(R.string.caption_recv_order_cancel_delivered);
            CancelDeliverUseCase.Params params = new CancelDeliverUseCase.Params()
                    .setOrderKey(order.getOrderKey())
                    .setChannelName(order.getChannelName())
                    .setChannelOrderKey(order.getChannelKey())
                    .setCancelReason(reason)
                    .setCancelReasonId("")
                    .setLocal("")
                    .setShipplatformCode(String.valueOf(order.getDeliverSource()))
                    .setCompulsoryType("1");
            mCancelDeliverUseCase.execute(new CancelDeliverObserver(), params);
        }
    }

    @Override
    public void onPickUp(int position) {
        onDelivering(position);
    }

    /**
     * May return null after a fetch whose response had no platform list.
     */
    public List<DistributyItemData> getPlatforms() {
        return mPlatforms;
    }

    /**
     * Does not reload. The new keyword takes effect with the next refresh or loadMore.
     */
    public void setSearchKey(String key) {
        searchKey = key;
    }

    /**
     * Resetting mPage before fetching makes GetOrderListObserver clear the old rows when the
     * result arrives.
     */
    public void refresh() {
        mPage = FIRST_PAGE;
        fetchOrder(mPage);
    }

    /**
     * If page 3 fails, for example, the observer lowers mPage back to 2, so the next loadMore asks
     * for page 3 again.
     */
    public void loadMore() {
        mPage++;
        fetchOrder(mPage);
    }

    /**
     * Unlike the other filter setters, this one does not reload. The channel is used by the next
     * fetch and right away in push matching.
     */
    public void onChannelChange(String channel) {
        mChannel = channel;
    }

    /**
     * Each of these setters stores its filter and reloads from page 1.
     */
    public void onSubtypeChange(int subtype) {
        mSubType = subtype;
        refresh();
    }

    public void onOrderStatusChange(int status) {
        mOrderStatus = status;
        refresh();
    }

    public void onPayStatusChange(int status) {
        mPayStatus = status;
        refresh();
    }

    public void onStartDateChange(String startDate) {
        searchStartDate = startDate;
        refresh();
    }

    public void onEndDateChange(String endDate) {
        searchEndDate = endDate;
        refresh();
    }

    /**
     * Stores the chosen table on the order object itself, so it travels in the submit parameters
     * and stays on the row.
     */
    public void onTableSelect(RecvOrderModel order, String tableName) {
        order.setTableName(tableName);
        submitOrder(order);
    }

    /**
     * Submits without checking needBinding, unlike submitOrder.
     */
    public void onFoodBindComplete(RecvOrderModel order) {
        mRecvOrderSubmitUseCase.execute(new SubmitOrderObserver(), RecvOrderSubmitUseCase.Params.forOrder(order));
    }

    public void onRefundComplete() {
        refresh();
    }

    public void onRejectOrderComplete() {
        refresh();
    }

    public void onRejectRefundComplete() {
        refresh();
    }

    /**
     * Valid positions run from 0 to size - 1. An empty list rejects every position.
     */
    private boolean checkPosition(int position) {
        return mOrders != null && (position >= 0 && position < mOrders.size());
    }

    /**
     * The observer's reset flag is true only for the first page, which decides whether the result
     * replaces or extends mOrders.
     */
    private void fetchOrder(int pageNo) {
        mGetRecvOrderUseCase.execute(new GetOrderListObserver(pageNo == FIRST_PAGE),
            new GetRecvOrderUseCase.Params.Builder()
                .channelKey(mChannel)
                .orderSubType(mSubType)
                .orderStatus(mOrderStatus)
                .payStatus(mPayStatus)
                .pageNo(mPage)
                .dateRange(searchStartDate, searchEndDate)
                .keyword(searchKey)
                .build());
    }

    /**
     * Builds the delivery request from the chosen platform's id and the order's total, receiver
     * name, address and phone, plus the tip. Success reloads the list.
     */
    public void requestDeliverOrder(DistributyItemData platform, RecvOrderModel order, String tips) {
        mAddDeliveryUseCase.execute(new GetDeliverOrderObserver(), new AddDeliveryUseCase.Params.Builder()
            .shipPlatformCode(platform.getPlatformID())
            .orderKey(order.getOrderKey())
            .cargoPrice(order.getSumOrderTotalAmount())
            .receiverName(order.getUserName())
            .receiverAddress(order.getTakeoutAddress())
            .receiverPhone(order.getUserMobile())
            .tips(tips)
            .build());
    }

    /**
     * Three cases: no cached detail fetches it first and continues in
     * GetOrderDetailForSubmitObserver; a detail that needs no binding submits now; a detail that
     * needs binding sends nothing from here.
     */
    private void submitOrder(RecvOrderModel order) {
        RecvOrderDetailModel detail = order.getDetail();
        if (detail == null) {
            fetchDetailForSubmit(order);
        } else if (!detail.needBinding()) {
            mRecvOrderSubmitUseCase.execute(new SubmitOrderObserver(),
                RecvOrderSubmitUseCase.Params.forOrder(order));
        }
    }

    private void fetchDetailForSubmit(RecvOrderModel order) {
        mGetRecvOrderDetailUseCase.execute(new GetOrderDetailForSubmitObserver(order),
                GetRecvOrderDetailUseCase.Params.forOrder(order.getOrderKey()));
    }

    /**
     * A push is handled in up to three steps: a short path for the status-3 view, an in-place
     * update of matching rows, and a possible unhandled-count reload.
     */
    private void processOrderStatusChangePush(OrderStatusChangePush push) {
        Log.v(LOG_TAG, "processOrderStatusChangePush(): push = " + push);

        OrderStatusChangePush.MsgData data = push.getMsgData();
        if (data == null) {
            Log.e(LOG_TAG, "processOrderStatusChangePush(): Invalid push data " + push);
            return;
        }
        String orderKey = data.getOrderKey();

        // When the list shows status 3 and the push's transform status is 10, only the unhandled
        // count is reloaded and the rows are left unchanged.
        if (mOrderStatus == 3
                && data.getOrderTransformStatus() == 10) {
            fetchUnhandledCount();
            return;
        }

        if (mOrders == null || mOrders.isEmpty()) {
            return;
        }

        // The loop has no break, so every row with that order key is updated and the view is told
        // about each index.
        for (int i = 0; i < mOrders.size(); i++) {
            RecvOrderModel order = mOrders.get(i);
            if (order.getOrderKey().equals(orderKey)) {
                Log.v(LOG_TAG, "processOrderStatusChangePush(): updating order at " + i);

                order.setOrderStatus(data.getOrderStatus());
                order.setOrderTransformStatus(data.getOrderTransformStatus());
                order.setPayStatus(data.getPayStatus());

                mView.notifyOrderChange(i);
            }
        }

        // The count is reloaded only when the push matches the current filters. With the init
        // defaults (channel "", subtype 0, status 4, pay status 3), any push with transform status
        // 10 passes, since "" matches every channel key, subtype 0 accepts all subtypes, 4 is in
        // {3, 4} and 3 is in {1, 3}.
        if (data.getOrderTransformStatus() == 10 &&
                data.getChannelKey().contains(mChannel) &&
                (mSubType == data.getOrderSubType() || mSubType == 0) &&
                (mOrderStatus == 3 || mOrderStatus == 4) &&
                (mPayStatus == 1 || mPayStatus == 3)) {
            Log.v(LOG_TAG, "processOrderStatusChangePush(): showing abnormal order notification");
            fetchUnhandledCount();
        }
    }

    /**
     * Prints only when the shop parameter isRevNetOrderAfterPrn is on. It fetches notification
     * content and prints one copy.
     */
    private void printRequisition(RecvOrderModel order) {
        boolean needPrintAfterAccept = App.getMdbConfig().getShopParam().isRevNetOrderAfterPrn();
        if (needPrintAfterAccept) {
            mGetPrintContentUseCase.execute(new PrintContentObserver(1),
                GetPrintContentUseCase.Params.forNotificationPrint(order.getOrderKey(),
                    mPrintManager.getSelectedFrontPrinterPageSize(),
                    mPrintManager.getPrintWay()));
        }
    }

    /**
     * When the push carries both 58 and 80 layouts, one copy is printed directly: the 80 layout if
     * the front printer's page size equals PRINTER_PAGE_SIZE_80, otherwise the 58 layout. If
     * either is missing, checkout content is fetched and printed with the shop's checkout copy
     * count.
     */
    private void printCheckOut(RecvNewOrderPush.MsgData data) {
        if (data.getPrintContent58() != null && data.getPrintContent80() != null) {
            if (mPrintManager.getSelectedFrontPrinterPageSize() == PrinterConfigModel.PRINTER_PAGE_SIZE_80) {
                mPrintManager.print(data.getPrintContent80(), 1);
            } else {
                mPrintManager.print(data.getPrintContent58(), 1);
            }
        } else {
            mGetPrintContentUseCase.execute(new PrintContentObserver(),
                GetPrintContentUseCase.Params.forCheckoutPrint(data.getRecvOrder().getOrderKey(),
                    mPrintManager.getSelectedFrontPrinterPageSize(),
                    mPrintManager.getPrintWay()));
        }
    }

    private void printKitche(String orderKey) {
        mGetPrintContentUseCase.execute(new PrintContentObserver(),
            GetPrintContentUseCase.Params.forKitchenPrint(orderKey, mPrintManager.getSelectedFrontPrinterPageSize(), mPrintManager.getPrintWay()));
    }

    /**
     * Auto printing happens only when the policy allows it and a front printer is enabled. The
     * list is reloaded in every case, including when nothing is printed.
     */
    @SuppressLint("WrongConstant")
    private void processNewOrderPush(RecvNewOrderPush push) {
        if (push.getMsgData() == null) {
            Log.e(LOG_TAG, "processNewOrderPush(): Invalid push data " + push);
            return;
        }

        RecvNewOrderPush.MsgData data = push.getMsgData();
        RecvOrderModel order = data.getRecvOrder();
        if (mPolicy.recvOrderNewOrderAutoPrint() && mPrintManager.isFrontPrinterEnabled()) {
            // For example, subtype 20 with transform status 1 and pay status 1 prints the checkout
            // and then the requisition. With pay status 0 it prints only the requisition. Subtype
            // 41 prints the checkout only when paid. Subtypes not listed print nothing.
            switch (order.getOrderSubtype()) {
                case 10:
                case 11:
                    printRequisition(order);
                    break;
                case 20:
                case 21:
                    if (order.getOrderTransformStatus() == 1) {
                        if (order.getPayStatus() == 1) {
                            printCheckOut(data);
                            printRequisition(order);
                        } else if (order.getPayStatus() == 0) {
                            printRequisition(order);
                        }
                    } else if (order.getOrderTransformStatus() == 8) {
                        printRequisition(order);
                    }
                    break;
                case 41:
                    if (order.getPayStatus() == 1) {
                        printCheckOut(data);
                    }
                    break;
            }
        }
        refresh();
    }

    private void processSeparatePrintPush(RecvSeparatePrintPush push) {
        if (push.getMsgData() == null) {
            Log.e(LOG_TAG, "processSeparatePrintPush(): Invalid push data " + push);
            return;
        }
    }

    /**
     * @param orderKey 待检查订单的orderKey
     * @return 若订单重复则为其在列表中的索引，否则为-1
     */
    private int checkDuplicatedOrder(String orderKey) {
        int duplicate = -1;
        for (int i = 0; i < mOrders.size() && i < NEW_ORDER_FILTER_LENGTH; i++) {
            RecvOrderModel order = mOrders.get(i);
            if (order.getOrderKey().equals(orderKey)) {
                duplicate = i;
                Log.v(LOG_TAG, "isDuplicated(): Duplicated order found at " + i + ", order = " + order);
                break;
            }
        }
        if (duplicate < 0) {
            Log.v(LOG_TAG, "isDuplicated(): Order is unique");
        }
        return duplicate;
    }

    private void processOrderRefreshListPush(OrderRefreshListPush push) {
        if (push.getMsgData() == null) {
            Log.e(LOG_TAG, "processOrderRefreshListPush(): Invalid push data " + push);
            return;
        }
        if (!mChannel.equals("weixin")) {
            return;
        }
        if (mPolicy.recvOrderNewOrderAutoPrint() && mPrintManager.isFrontPrinterEnabled()
                && push.getMsgData().getOrderDetail().getOrderSubtype() == 41) {
            push.getMsgData().getOrderDetail().getPayStatus().intValue();
        }
    }

    private void insertOrder(RecvOrderModel order) {
        mOrders.add(0, order);
        mView.notifyOrderInsert(0);
        if (mOrders.size() > ORDER_COUNT_PER_PAGE) {
            mOrders.pollLast();
            mView.notifyOrderRemove(mOrders.size());
        }
        mView.moveToPosition(0);
    }

    /**
     * Reads resources through the view's context, so it needs the view attached.
     */
    private String getString(int resId) {
        return mView.getContext().getString(resId);
    }

    /**
     * The badge total is the sum of getExceptionNumber over all models. For example, models with 3
     * and 1 give 4, and an empty list gives 0. The per-model list is also passed to the view.
     */
    private void renderUnhandledCount(List<UntreatedModel> models) {
        int unhandledCount = 0;
        for (UntreatedModel item : models) {
            unhandledCount += item.getExceptionNumber();
        }

        mView.updateUnhandledCount(models, unhandledCount);
    }

    /**
     * Receives one page of orders. The reset flag, fixed at construction, decides whether the
     * result replaces mOrders or is appended to it.
     */
    private class GetOrderListObserver extends DefaultObserver<List<RecvOrderModel>> {
        private final boolean mReset;

        GetOrderListObserver(boolean reset) {
            mReset = reset;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showListLoading(true);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onNext(List<RecvOrderModel> models) {
            super.onNext(models);
            mView.showListLoading(false);
            // The list is cleared only when data arrives, so old rows stay on screen while page 1
            // loads and remain if it fails.
            if (mReset) {
                RecvOrderPresenter.this.mOrders.clear();
            }
            RecvOrderPresenter.this.mOrders.addAll(models);
            mView.renderOrderList(mOrders);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.showListLoading(false);
            // Only a failed later page rolls mPage back. A failed first page leaves it at 1.
            if (!mReset) {
                mPage--;
            }
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Used by every submit path. Loading shows until the server answers, and success reloads the
     * list.
     */
    private class SubmitOrderObserver extends DefaultObserver<RecvOrderSubmitModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(RecvOrderSubmitModel model) {
            super.onNext(model);
            mView.hideLoading();
            Log.v(LOG_TAG, "SubmitOrderObserver: onNext(): submitModel = " + model);
            model.getPayStatus();
            refresh();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Prints only the first entry of the returned content, after formatting it with its QR code.
     * If the content list is empty, nothing is printed.
     */
    private class PrintContentObserver extends DefaultObserver<PrintContentModel> {
        private final int mCopies;

        PrintContentObserver(int copies) {
            mCopies = copies;
        }

        PrintContentObserver() {
            // The no-arg form takes the copy count from the shop's checkout setting when the
            // observer is created, not when the result arrives.
            mCopies = App.getMdbConfig().getShopParam().getCheckoutBillPrintCopies();
        }

        @Override
        public void onNext(PrintContentModel printMod) {
            super.onNext(printMod);
            if (!printMod.getPrintContent().isEmpty()) {
                mPrintManager.print(
                    printMod.formatPrintContentWithQrCode(printMod.getPrintContent().get(0)),
                    mCopies);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Passes the untreated models to renderUnhandledCount. Errors go through ErrorUtil and leave
     * the badge as it was.
     */
    private class UnhandledCountObserver extends DefaultObserver<List<UntreatedModel>> {
        @Override
        public void onNext(List<UntreatedModel> models) {
            super.onNext(models);
            renderUnhandledCount(models);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Observer for requestDeliverOrder. Success hides loading and reloads the list so the row
     * shows the new delivery state.
     */
    private class GetDeliverOrderObserver extends DefaultObserver<AddDeliveryModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(AddDeliveryModel model) {
            super.onNext(model);
            mView.hideLoading();
            refresh();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * A null platform list is rendered as empty but still stored as null in mPlatforms. On error
     * the view gets an empty list and mPlatforms keeps its previous value.
     */
    private class DistributyObserver extends DefaultObserver<DistributyData> {

        @Override
        public void onNext(DistributyData model) {
            super.onNext(model);
            mPlatforms = model.getPlatforms();
            if (mPlatforms != null) {
                mView.renderDeliveryPlatform(mPlatforms);
            } else {
                mView.renderDeliveryPlatform(Collections.<DistributyItemData>emptyList());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.renderDeliveryPlatform(Collections.<DistributyItemData>emptyList());
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Stores the fetched detail on the order, so a later submitOrder for the same order skips the
     * fetch. It submits only when the detail needs no binding.
     */
    private class GetOrderDetailForSubmitObserver extends DefaultObserver<RecvOrderDetailModel> {
        private final RecvOrderModel mOrder;

        GetOrderDetailForSubmitObserver(RecvOrderModel order) {
            mOrder = order;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(RecvOrderDetailModel model) {
            super.onNext(model);
            mView.hideLoading();
            mOrder.setDetail(model);
            if (!model.needBinding()) {
                mRecvOrderSubmitUseCase.execute(new SubmitOrderObserver(), RecvOrderSubmitUseCase.Params.forOrder(mOrder));
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Shared by accept, confirm-takeout and refund. The type string is compared exactly, and only
     * "onAcceptRefund" prints the returned text and print list; every success then reloads the
     * list.
     */
    private class OrderOperationObserver<T extends BaseRecvOrderOperationModel> extends DefaultObserver<T> {
        String mOrderOperationType;

        public OrderOperationObserver(String type) {
            mOrderOperationType = type;
        }

        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(T model) {
            super.onNext(model);
            mView.hideLoading();
            if(mOrderOperationType.equals("onAcceptRefund")){
                if (!TextUtils.isEmpty(model.getPrintText())) {
                    PrintManager.getInstance().print(model.getPrintText());
                }
                if (model.getPrintList() != null && model.getPrintList().size() > 0) {
                    PrintManager.getInstance().print(model.getPrintList());
                }
            }
            refresh();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Observer for onCancelPlatform. It follows the same loading, error-report and
     * refresh-on-success pattern as the other operation observers.
     */
    private class CancelDeliverObserver extends DefaultObserver<DeliverModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(DeliverModel model) {
            super.onNext(model);
            mView.hideLoading();
            refresh();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }
}
