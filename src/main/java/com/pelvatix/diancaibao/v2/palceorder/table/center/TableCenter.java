/*
 * Keeps one process-wide hub that sends table operations through use cases, caches the latest
 * table-status snapshot and turns pushes into refreshes. init() registers on the default EventBus,
 * creates the use cases and starts a one-second poll; most operations need it first. Table-status
 * and reservation pushes arriving on the main thread are only queued. The poll drains that queue
 * and calls fetchTable, whose GetTableObserver pauses the poll during the request, stores the
 * result with the user's managed table IDs and posts TableRefreshEvent. New-order pushes for
 * managed tables trigger a spoken alert, at most one per 30 seconds.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.center;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ICenter;
import com.pelvatix.diancaibao.v2.base.ui.misc.SpUtil;
import com.pelvatix.diancaibao.v2.more.call.misc.TtsEngine;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.TableRefreshEvent;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.dingdd.ReserveOrderPush;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.CancelTableLockedUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetCategorizedTableStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.QueryTableLockedUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.TableLockedUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetTableInfoByUrlUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.TableOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.RecvOrderDetailRecord;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 桌台信息管理中心
 */

public class TableCenter implements ICenter {

    private static final String TAG = TableCenter.class.getSimpleName();

    /**
     * Created in initUseCase and null until init runs. So clearTable, cancelOpenTable, mergeTable,
     * connectTable, splitTable and cancelSplitTable require init first, while openTable,
     * queryTableStatus and queryTableByUrl just do nothing.
     */
    private OpenTableUseCase mOpenTableUseCase;
    private TableLockedUseCase mTableLockedUseCase;
    private TableOperationUseCase mTableOperationUseCase;
    private QueryTableLockedUseCase mQueryTableLockedUseCase;
    private GetCategorizedTableStatusUseCase mGetTableUseCase;
    private CancelTableLockedUseCase mCancelTableLockedUseCase;
    /**
     * Non-null exactly while this object is registered on the default bus. initEventBus and
     * removeEventBus use it as the registration flag, so a second register or unregister is
     * skipped.
     */
    private EventBus mEventBus;

    private Disposable watchDisposable;
    /**
     * Filled on the main thread by the push subscribers and drained on the poll's thread, hence a
     * concurrent deque. Its contents are never read, only whether it is empty.
     */
    private final ConcurrentLinkedDeque<Object> pushMessageTask = new ConcurrentLinkedDeque<>();

    /**
     * 桌台CRM信息列表
     */
    private List<TableCrmInfoModel> tableCrmInfoModels = Collections.emptyList();
    /**
     * 标识是否在监听推送任务
     */
    private boolean isStartWatch = false;
    /**
     * 标识是否初始化完成
     */
    private boolean initializedTag = false;
    /**
     * 是否处于桌台页
     */
    private boolean isTablePage = true;
    /**
     * Counts fetchTable calls made while off the table page. The first call made while on the
     * table page resets it to 0.
     */
    private int refreshTimeCountDown = 0;

    private GetTableInfoByUrlUseCase mGetTableInfoByUrlUseCase;
    private TableStatusBundleModel mTableStatusBundleModel;

    private TableCenter() {
    }

    /**
     * Holder idiom: the instance is built when Holder is first loaded, on the first getInstance
     * call, and class initialization makes that thread-safe.
     */
    private static class Holder {
        private static final TableCenter INSTANCE = new TableCenter();
    }

    public static TableCenter getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 桌台操作 QT, 可附带授权员工的工号和密码
     *
     * @param table    单个桌台信息
     * @param authPair 员工工号和密码, 可为空
     * @param observer 观察者
     */
    public void clearTable(TableStatusModel table, Pair<String, String> authPair, TableBaseObserver observer) {
        Log.i(TAG, "clearTable: " + table.getAreaName() + table.getTableName());
        // Operation code QT is passed through as given, together with the table name and the
        // table's default head count.
        TableOperationUseCase.Params.Builder builder = new TableOperationUseCase.Params.Builder("QT")
                .fromTableName(table.getTableName())
                .person(table.getDefaultPerson());
        // Without authPair no employee credentials are sent; with it, first is taken as the
        // employee code and second as the password.
        if (authPair != null) {
            builder.setEmpCode(authPair.first);
            builder.setEmpPWD(authPair.second);
        }
        TableOperationUseCase.Params params = builder.build();
        // The result goes only to observer; this method does not touch the cached snapshot.
        mTableOperationUseCase.execute(observer, params);
    }

    @Override
    public void create() {
        Log.i(TAG, "create: ");
    }

    @Override
    public void init() {
        Log.i(TAG, "init: ");
        // The bus is registered before the poll starts, so pushes queued from now on are picked up
        // by the first tick.
        initEventBus();
        initUseCase();
        startWatchPushTask();
        initializedTag = true;
    }

    @Override
    public void destroy() {
        Log.i(TAG, "destroy: ");
        // Also stops the poll. The bus is unregistered afterwards so no new pushes get queued.
        disposeUseCase();
        removeEventBus();
        initializedTag = false;
    }

    public boolean isTablePage() {
        return isTablePage;
    }

    public synchronized void setTablePage(boolean tablePage) {
        Log.i(TAG, "setTablePage: isTablePage " + tablePage);
        isTablePage = tablePage;
    }

    /**
     * 判断初始化方法是否已经调用
     */
    public boolean initSuccess() {
        return initializedTag;
    }

    /**
     * 初始化用例
     */
    private void initUseCase() {
        mOpenTableUseCase = App.getMdbService().create(OpenTableUseCase.class);
        mTableLockedUseCase = App.getMdbService().create(TableLockedUseCase.class);
        mTableOperationUseCase = App.getMdbService().create(TableOperationUseCase.class);
        mQueryTableLockedUseCase = App.getMdbService().create(QueryTableLockedUseCase.class);
        mGetTableUseCase = App.getMdbService().create(GetCategorizedTableStatusUseCase.class);
        mCancelTableLockedUseCase = App.getMdbService().create(CancelTableLockedUseCase.class);
        mGetTableInfoByUrlUseCase = App.getMdbService().create(GetTableInfoByUrlUseCase.class);
    }

    /**
     * 结束所有用例
     */
    private void disposeUseCase() {
        // Disposes nothing unless the table use case exists. The watch is stopped if it runs.
        if (mGetTableUseCase == null) {
            return;
        }
        mGetTableUseCase.dispose();
        mOpenTableUseCase.dispose();
        mTableLockedUseCase.dispose();
        mTableOperationUseCase.dispose();
        mQueryTableLockedUseCase.dispose();
        mCancelTableLockedUseCase.dispose();
        mGetTableInfoByUrlUseCase.dispose();
        stopWatchPushTask();
    }

    public void initEventBus() {
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            mEventBus.register(this);
        }
    }

    private void removeEventBus() {
        if (mEventBus != null) {
            mEventBus.unregister(this);
            mEventBus = null;
        }
    }

    /**
     * 刷新桌台列表
     */
    public void fetchTable() {
        // Example: off the table page, calls made while the counter is 0 to 4 refresh, giving five
        // refreshes. From the sixth call on nothing is fetched, although the counter keeps
        // growing. The first call back on the table page resets it and refreshes.
        if (isTablePage) {
            refreshTimeCountDown = 0;
            refreshTable(new GetTableObserver());
        } else {
            if (refreshTimeCountDown < 5) {
                refreshTable(new GetTableObserver());
            }
            refreshTimeCountDown++;
        }
    }

    /**
     * 刷新桌台列表
     *
     * @param observer 观察者
     */
    public void refreshTable(TableBaseObserver observer) {
        Log.i(TAG, "refreshTable: 获取桌台信息");
        // Created here on demand, so a refresh also works before init has run.
        if (mGetTableUseCase == null) {
            mGetTableUseCase = App.getMdbService().create(GetCategorizedTableStatusUseCase.class);
        }
        // Results go only to the given observer; only GetTableObserver stores them as the
        // snapshot.
        mGetTableUseCase.execute(observer, GetCategorizedTableStatusUseCase.Params.queryAll(false));
    }

    public List<TableCrmInfoModel> getTableCrmInfoModels() {
        return tableCrmInfoModels;
    }

    public void setTableCrmInfoModels(List<TableCrmInfoModel> tableCrmInfoModels) {
        // Stored by reference as given; the default is an empty list rather than null.
        this.tableCrmInfoModels = tableCrmInfoModels;
    }

    /**
     * 开台
     *
     * @param entity   订单信息
     * @param observer 观察者
     */
    public void openTable(OrderHeaderInfoModel entity, TableBaseObserver observer) {
        Log.i(TAG, "openTable: " + entity.getTableName());
        if(mOpenTableUseCase != null){
            mOpenTableUseCase.execute(observer, OpenTableUseCase.Params.forInfo(entity));
        }

    }

    /**
     * 批量开台
     *
     * @param entities 订单信息 列表
     * @param observer 观察者
     */
    public void batchOpenTable(List<OrderHeaderInfoModel> entities, TableBaseObserver observer) {

    }

    /**
     * 查询桌台锁定状态
     *
     * @param entity   单个桌台信息
     * @param observer 观察者
     */
    public void queryTableStatus(TableStatusModel entity, TableBaseObserver observer) {
        if (mQueryTableLockedUseCase != null) {
            mQueryTableLockedUseCase.execute(observer, QueryTableLockedUseCase.Params.forQueryTableLocked(entity.getTableName()));
        }
    }

    /**
     * 推送的桌台中有我管理的桌台时进行语音播报
     */
    private void dhdTableBroadcast(List<String> tableList) {
        if (tableList.isEmpty()) {
            return;
        }
        // 查询到我管理的桌台
        String managedTableIdsJson = SpUtil.getString("table_manage" + App.getMdbConfig().getUser().getEmpCode(), "");
        Log.i(TAG, "我管理的桌台: " + managedTableIdsJson);
        if (TextUtils.isEmpty(managedTableIdsJson)) {
            return;
        }
        List<String> tablesId = new Gson().fromJson(managedTableIdsJson, new TypeToken<List<String>>() {
        }.getType());
        // At most one alert per call: the loop stops at the first pushed entry found in the
        // managed list. startTtsBroadCast may still drop that alert if one was spoken within the
        // last 30 seconds.
        for (String s : tableList) {
            Log.i(TAG, "推送过来的桌台: " + s);
            if (tablesId.contains(s)) {
                startTtsBroadCast();
                break;
            }
        }
    }

    /**
     * 取消开台
     *
     * @param entity   单个桌台信息
     * @param observer 观察者
     */
    public void cancelOpenTable(TableStatusModel entity, TableBaseObserver observer) {
        // Operation code CD is sent with only the table name, with no head count or credentials.
        TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder("CD")
                .fromTableName(entity.getTableName())
                .build();
        mTableOperationUseCase.execute(observer, params);
    }

    /**
     * 批量取消开台
     *
     * @param entities 桌台列表
     * @param observer 观察者
     */
    public void batchCancelOpenTable(List<OrderHeaderInfoModel> entities, TableBaseObserver observer) {

    }

    /**
     * 合并桌台
     *
     * @param originTable 原桌台信息
     * @param targetTable 要并入的桌台信息
     * @param observer    观察者
     */
    public void mergeTable(TableStatusModel originTable, TableStatusModel targetTable, TableBaseObserver observer) {
        // Here from is the origin and to is the target. connectTable reverses the roles and puts
        // the main table in from.
        TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder("BT")
                .toTableName(targetTable.getTableName())
                .fromTableName(originTable.getTableName())
                .build();
        mTableOperationUseCase.execute(observer, params);
    }

    /**
     * 合菜 (全部桌台合并到主桌台)
     *
     * @param mainTable  主桌台
     * @param origTables 要并入的桌台列表
     */
    public void batchLinkedTable(TableStatusModel mainTable, List<TableStatusModel> origTables) {

    }

    /**
     * 合菜 (桌台链表)
     *
     * @param tableList 桌台链表
     */
    public void batchLinkedTable(List<TableStatusModel> tableList) {

    }

    /**
     * 合菜 (本桌并入目标桌台)
     *
     * @param mainTable  主桌台
     * @param origTables 要并入的桌台
     */
    public void linkdeTable(TableStatusModel mainTable, TableStatusModel origTables) {

    }

    /**
     * 合单 (全部桌台合并到主桌台)
     *
     * @param mainTable  主桌台
     * @param origTables 要并入的桌台列表
     * @param observer   观察者
     */
    public void connectTable(TableStatusModel mainTable, List<TableStatusModel> origTables, TableBaseObserver observer) {
        // Joins the names with commas: tables A and B give "A,B,", and the trailing comma is then
        // cut to give "A,B". origTables must not be empty, or setLength receives -1 and throws.
        StringBuilder builder = new StringBuilder();
        for (TableStatusModel table : origTables) {
            builder.append(table.getTableName()).append(",");
        }
        builder.setLength(builder.length() - 1);
        TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder("LT")
                .fromTableName(mainTable.getTableName())
                .toTableName(builder.toString())
                .build();
        mTableOperationUseCase.execute(observer, params);
    }

    /**
     * 拆台
     */
    public void splitTable(TableStatusModel table, TableBaseObserver observer) {
        TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder("CFXT")
                .fromTableName(table.getTableName())
                .build();
        mTableOperationUseCase.execute(observer, params);
    }

    /**
     * 取消拆台
     */
    public void cancelSplitTable(TableStatusModel table, TableBaseObserver observer) {
        // Same shape as splitTable, but with code SCCFXT.
        TableOperationUseCase.Params params = new TableOperationUseCase.Params.Builder("SCCFXT")
                .fromTableName(table.getTableName())
                .build();
        mTableOperationUseCase.execute(observer, params);
    }

    public void queryTableByUrl(String url, TableBaseObserver tableObserver) {
        // Does nothing before init, so tableObserver then gets no callback at all.
        if (mGetTableInfoByUrlUseCase != null) {
            mGetTableInfoByUrlUseCase.execute(tableObserver, GetTableInfoByUrlUseCase.Params.forShop(url));
        }
    }

    public TableStatusBundleModel getTableStatus() {
        // Null until the first successful refresh has stored a snapshot. filterByCondition depends
        // on it too, and queryByTableName gives null until then.
        return mTableStatusBundleModel;
    }

    public List<TableStatusModel> filterByCondition(String status, boolean onlyOne) {
        return getTableStatus().filterByCondition(status, onlyOne);
    }

    public void updateTableStatus(TableStatusBundleModel tableBundleModel) {
        // Attaches the current employee's managed table IDs before the snapshot is replaced. When
        // none are stored, the bundle is kept as received.
        String managedTableIdsJson = SpUtil.getString("table_manage" + App.getMdbConfig().getUser().getEmpCode(), "");
        if (!TextUtils.isEmpty(managedTableIdsJson)) {
            List<String> tablesId = new Gson().fromJson(managedTableIdsJson, new TypeToken<List<String>>() {
            }.getType());
            tableBundleModel.setMyManageTable(tablesId);
        }
        // The snapshot is replaced wholesale, not merged with the previous one.
        mTableStatusBundleModel = tableBundleModel;
    }

    public TableStatusModel queryByTableName(String tableName) {
        return mTableStatusBundleModel == null ? null : mTableStatusBundleModel.getTable(tableName);
    }


    /**
     * 推送桌台的状态变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TableStatusChangePush push) {
        // Only queues the push. The poll collapses everything queued within one tick into a single
        // fetchTable call, so three pushes in the same second cause one refresh.
        Log.i(TAG, "onMessageEvent: 桌台更新任务 添加任务到任务栈");
        pushMessageTask.addLast(push);
    }

    /**
     * 订多多推送, 添加到任务栈
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReserveOrderPush push) {
        // Queued the same way, so a reservation push also ends in a table refresh.
        Log.i(TAG, "onMessageEvent: 订多多定时任务 添加任务到任务栈");
        pushMessageTask.addLast(push);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecvNewOrderPush push) {
        Log.i(TAG, "onMessageEvent: 微信订单信息推送");
        RecvNewOrderPush.MsgData data = push.getMsgData();
        // Pushes without data or order detail are ignored.
        if (data == null || data.getOrderDetail() == null) {
            return;
        }
        RecvOrderDetailRecord orderDetail = data.getOrderDetail();
        String channelKey = orderDetail.getChannelKey();
        // Only the two channel keys shown, combined with order status 20, are considered; anything
        // else is dropped without an alert.
        if (TextUtils.equals(channelKey, "100_weixin") || TextUtils.equals(channelKey, "100_xiaochengxu")) {
            if (orderDetail.getOrderStatus().intValue() == 20) {
                String tableName = orderDetail.getTableName();
                // Without a snapshot the table name cannot be mapped to an ID, so no alert is
                // possible before the first refresh.
                if (mTableStatusBundleModel == null) {
                    return;
                }
                TableStatusModel tableStatusModel = mTableStatusBundleModel.getTable(tableName);
                String managedTableIdsJson = SpUtil.getString("table_manage" + App.getMdbConfig().getUser().getEmpCode(), "");
                Log.i(TAG, "我管理的桌台: " + managedTableIdsJson);
                if (TextUtils.isEmpty(managedTableIdsJson)) {
                    return;
                }
                List<String> tablesId = new Gson().fromJson(managedTableIdsJson, new TypeToken<List<String>>() {
                }.getType());
                // The managed list holds table IDs, so the pushed table name is first resolved to
                // the cached table and its ID is compared.
                if (tableStatusModel != null && tablesId.contains(tableStatusModel.getTableID())) {
                    startTtsBroadCast();
                }

            }

        }
    }

    /**
     * Time in milliseconds of the last spoken alert. Starting at 0 lets the first alert through.
     */
    private long ttsStartPlay = 0;

    private void startTtsBroadCast() {
        long now = System.currentTimeMillis();
        // Example: an alert spoken at t=0 s means a request at t=20 s is dropped. One at t=31 s is
        // spoken and becomes the new reference point.
        if (now - ttsStartPlay < 30000) {
            return;
        }
        Log.i(TAG, "startTtsBroadCast: ");
        TtsEngine.getInstance().speech("有客户下单, 请及时处理");
        ttsStartPlay = System.currentTimeMillis();
    }

    /**
     * 开始监听推送任务队列
     */
    private void startWatchPushTask() {
        Log.i(TAG, "startWatchPushTask: 开始监听推送任务栈");
        isStartWatch = true;
        // interval(0, 1, SECONDS) ticks at once and then every second, on RxJava's computation
        // scheduler by default, so fetchTable runs off the main thread.
        watchDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(aLong -> !pushMessageTask.isEmpty())
                .subscribe(hasPush -> {
                    if (hasPush) {
                        // Cleared before fetching. Pushes that arrive during the refresh stay
                        // queued, and because the restarted interval ticks at once, they cause one
                        // more refresh right afterwards.
                        pushMessageTask.clear();
                        fetchTable();
                    }
                });
    }

    private void stopWatchPushTask() {
        Log.i(TAG, "stopWatchPushTask: 停止监听推送任务栈");
        // Guarded so that a second stop, or a stop before any start, does nothing.
        if (isStartWatch && watchDisposable != null) {
            watchDisposable.dispose();
            watchDisposable = null;
            isStartWatch = false;
        }
    }

    /**
     * Observer for refreshes from fetchTable. It pauses the poll for the request's duration, so
     * queued pushes cannot start an overlapping refresh.
     */
    private final class GetTableObserver extends TableBaseObserver<TableStatusBundleModel> {
        @Override
        protected void onStart() {
            super.onStart();
            stopWatchPushTask();
        }

        @Override
        public void onNext(TableStatusBundleModel tableBundleModel) {
            super.onNext(tableBundleModel);
            // The poll restarts on success and on error alike; otherwise queued pushes would never
            // be drained again.
            startWatchPushTask();
            // The snapshot is stored before the event is posted, so subscribers calling
            // getTableStatus see the new data.
            updateTableStatus(tableBundleModel);
            EventBus.getDefault().post(new TableRefreshEvent());
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            startWatchPushTask();
            // On error the previous snapshot stays, but listeners still receive TableRefreshEvent.
            EventBus.getDefault().post(new TableRefreshEvent());
        }
    }

    /**
     * Pass-through overrides of DefaultObserver. Callers subclass it to receive operation results,
     * and GetTableObserver extends it to add the poll handling.
     */
    public static class TableBaseObserver<T> extends DefaultObserver<T> {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(T t) {
            super.onNext(t);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
        }
    }
}
