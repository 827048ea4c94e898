/*
 * Shows the store's tables in a five-column grid with a horizontal row of area tabs, and lets the
 * user pick tables for whatever the integer page type from the intent asks for: open, close,
 * change, bind a scanned QR code, or just report the choice. init reads the intent extras, creates
 * the presenter, turns the page type into a status filter and selection mode, builds both lists
 * and then asks the presenter for tables, which arrive in render. The presenter answers through
 * the TableSelectedView callbacks, and outcomes leave as EventBus events or through the shared
 * order held by OrderStoreV2. The activity stays registered on EventBus from onCreate to onDestroy
 * to hear table-open and loading events.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.md_log.view.GridDividerItemDecoration;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.event.TableChangeEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.MenuActivity;
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity.ConfirmOrderActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.LoadingEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.OnTableOpenEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.TableSelectedEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.presenter.TableSelectedPresenter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.TableSelectedView;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableGridAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableSelectedAreaAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.BindTableScannerPopup;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.ScanBindTableDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.QueryQRCodesBindedByTableModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class TableSelectedActivity extends BaseActivity implements
        TableSelectedView, HasPresenter<TableSelectedPresenter> {
    private static final String LOG_TAG = TableSelectedActivity.class.getSimpleName();

    /**
     * Request code for PayActivity; onActivityResult acts only on this code.
     */
    public final static int RC_ORDERCHANGED = 1;

    @BindView(R.id.rl_table_selected)
    RecyclerView mRlGrid;

    @BindView(R.id.tv_table_selected_title)
    TextView mTvTitle;

    @BindView(R.id.rl_table_selected_category)
    RecyclerView mRlCategory;

    @BindView(R.id.tv_table_selected_finish)
    TextView tv_table_selected_finish;

    /**
     * Read from the "pageType" extra, default 0; it decides the status filter, the selection mode,
     * whether the finish button shows and what dispatchOperating does.
     */
    private int mPageType;
    private TableSelectedAreaAdapter mCategoryAdapter;
    /**
     * Status filter passed to every getTables call; set once in initPageStatus.
     */
    private int tableStatus;
    private TableGridAdapter mGridAdapter;
    private TableStatusBundleModel mTableStatus;
    private List<String> mCategories;
    private int mSelectedMode = TableGridAdapter.STATUS_SINGLE;
    /**
     * Null when the "mTableName" extra is absent, because getStringExtra then returns null.
     */
    private String mTableName = "";//需排除的台位名
    private TableSelectedPresenter mPresenter;
    private boolean mFirstMenu = false;
    private boolean mFastFirstMenu = false;
    /**
     * A value of 1 switches page types 1, 5 and 2 to taken tables with single selection.
     */
    private int mSelect;
    /**
     * Built in render only for page type 2 with mSelect not 1 and a non-empty selectedTableName;
     * otherwise it stays null and the category click passes it on as null.
     */
    private List<String> mSelectedTableNames;//已选择的台位名
    /**
     * Created as an empty list in render under the same condition as the names above;
     * onTableOpenEvent ignores events while it is null.
     */
    private List<TableStatusModel> mSelectedTables;//已选中台位
    private String selectedTableName;
    /**
     * Holds the last scanned code, so queryResult and the bind dialog can use it once the
     * presenter's query returns.
     */
    private String qrCodeUrl;
    private boolean isFastMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_selected);
        // Paired with the unregister in onDestroy, so the @Subscribe methods get events only while
        // this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are dropped before the request code is checked.
        if (resultCode == RESULT_CANCELED) return;
        switch (requestCode)
        {
            case RC_ORDERCHANGED:
                // PayActivity's outcome is read from the shared order. If it is checked out, the
                // menu opens, RESULT_OK goes to this activity's caller and this screen closes.
                if (OrderStoreV2.getInstance().getOrder().isCheckedOut()) {
                    ToastUtil.showPositiveIconToast(this, R.string.msg_table_detail_order_success);
                    this.navigateToMenu();
                    this.setResult(RESULT_OK);
                    this.finish();
                } else {
                    Log.i(LOG_TAG, "onActivityResult: 结账失败");
                }
                break;
        }
    }

    @Override
    public void init() {
        // The order matters. initPageStatus needs mPageType and mSelect from the intent, initView
        // builds the grid adapter with the mode initPageStatus chose, and initData runs last so
        // both adapters exist when render is called.
        getIntentData();
        initPresenter();
        initPageStatus();
        initView();
        initData();
    }

    private void getIntentData() {
        // Missing extras fall back to 0 or false, so a bare intent gives page type 0.
        mPageType = getIntent().getIntExtra("pageType", 0);
        mSelect = getIntent().getIntExtra("mSelect", 0);
        mTableName = getIntent().getStringExtra("mTableName");
        mFirstMenu = getIntent().getBooleanExtra("firstMenu", false);
        mFastFirstMenu = getIntent().getBooleanExtra("fastFirstMenu", false);
        selectedTableName = getIntent().getStringExtra("selectedTableName");
    }

    @Override
    public void render(TableStatusBundleModel model) {
        //获取Area， Tables数据
        mTableStatus  = model;
        mCategories = mTableStatus.getAreas();

        // With no areas, neither tabs nor tables are set.
        if (mCategories == null || mCategories.isEmpty()) return;

        // The "key_all" entry is taken out, so no tab stands for all areas. If it was the only
        // area, the tabs are cleared and the method stops.
        mCategories.remove("key_all");
        mCategoryAdapter.setData(mCategories);
        if (mCategories.isEmpty()) return;
        String firstCategory = mCategories.get(0);
        // The first remaining area is shown by default, filtered by tableStatus and then with the
        // excluded table removed.
        List<TableStatusModel> tables = mTableStatus.getTables(firstCategory, tableStatus);
        tables = filterSelectedTable(tables);
        // Page type 3 keeps only tables whose order total is zero.
        if (3 == mPageType) {
            tables = filterCanCancleTable(tables);
        }
        mGridAdapter.setTables(tables);

        // Preselection happens only for page type 2 with mSelect not 1. For example,
        // selectedTableName "A1,A2" gives the names [A1, A2], which go to setSelectedTable
        // together with mTableName.
        if (2 == mPageType) {
            if (mSelect == 1) return;
        } else return;
        if (TextUtils.isEmpty(selectedTableName)) return;

        mSelectedTables = new ArrayList<>();
        // Arrays.asList returns a fixed-size list backed by the split array.
        mSelectedTableNames = Arrays.asList(selectedTableName.split(","));
        mGridAdapter.setSelectedTable(mSelectedTableNames, mTableName);
    }

    @Override
    public void success(OrderModel order) {
        // In first-menu mode the returned order is stored and merged into the cart. If the merge
        // reports true, the caller gets RESULT_OK through finishView; if false, the method falls
        // through to a plain finish with no result set.
        if (mFirstMenu) {
            OrderStoreV2.getInstance().updateOrder(order);
            ShopCartManager shopCartManager = ShopCartManager.getInstance();
            shopCartManager.cleanAddCache();
            boolean state = shopCartManager.integrationOrderData();
            if (state && mFirstMenu) {
                this.setResult(RESULT_OK, new Intent());
                finishView();
                return;
            }
        } else {
            ToastUtil.showPositiveIconToast(this.getContext(), R.string.caption_member_operation_success);
        }
        finish();
    }

    @Override
    public void change(boolean isFreeTable) {
        // The same event is posted whether or not the target table was free.
        EventBus.getDefault().post(TableChangeEvent.forTableChange());
        this.finish();
    }

    @Override
    public void submitOrder(OrderModel order) {
        // The order is stored in OrderStoreV2 before PayActivity starts, and onActivityResult
        // later checks that same store.
        OrderStoreV2.getInstance().updateOrder(order);
        this.navigatePay();
    }

    private void navigateToMenu() {
        this.startActivity(new Intent(this.getContext(), MenuActivity.class));
    }

    private void navigatePay() {
        Intent intent = new Intent(this.getContext(), PayActivity.class);
        intent.putExtra("firstMenu", mFirstMenu);
        intent.putExtra("fastFirstMenu", mFastFirstMenu);
        // Started for a result so that onActivityResult can react to the checkout.
        startActivityForResult(intent, RC_ORDERCHANGED);
    }

    @Override
    public TableSelectedPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void bindResult() {
        // After a bind or unbind succeeds, the grid's selection is reset and redrawn so the next
        // table can be scanned.
        ToastUtil.showWithoutIconToast(this.getContext(), R.string.caption_table_execute_success);
        mGridAdapter.initCheckData();
        mGridAdapter.resetCheck();
        mGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryResult(List<QueryQRCodesBindedByTableModel> results) {
        // Only the first result is used, so the list must not be empty. With no codes bound yet it
        // binds at once; otherwise the user chooses in a dialog.
        QueryQRCodesBindedByTableModel result = results.get(0);
        if (result.getQrCodeList().isEmpty()) {
            mPresenter.bind(result.getTableId(), qrCodeUrl);
        } else {
            showBindOrUnBindDialog(results);
        }
    }

    /**
     * Removes, in place through the iterator, every table whose name equals mTableName, so the
     * list from getTables must be mutable. The same list is returned.
     */
    private List<TableStatusModel> filterSelectedTable(List<TableStatusModel> tables) {
        Iterator<TableStatusModel> iterator = tables.iterator();
        while (iterator.hasNext()) {
            String tableName = iterator.next().getTableName();
            if (TextUtils.equals(mTableName, tableName)) iterator.remove();
        }
        return tables;
    }

    /**
     * compareTo ignores scale, so 0.00 counts as zero and is kept while 12.50 is removed; equals
     * would treat 0.00 and 0 as different. Every table must have a non-null total.
     */
    private List<TableStatusModel> filterCanCancleTable(List<TableStatusModel> tables) {
        Iterator<TableStatusModel> iterator = tables.iterator();
        while (iterator.hasNext()) {
            BigDecimal orderTotalAmount = iterator.next().getOrderTotalAmount();
            if (orderTotalAmount.compareTo(BigDecimal.ZERO) != 0) iterator.remove();
        }
        return tables;
    }

    /**
     * Applies the same zero-total filter as filterCanCancleTable, also in place.
     */
    private List<TableStatusModel> filterMergeTable(List<TableStatusModel> tables) {
        Iterator<TableStatusModel> iterator = tables.iterator();
        while (iterator.hasNext()) {
            BigDecimal orderTotalAmount = iterator.next().getOrderTotalAmount();
            if (orderTotalAmount.compareTo(BigDecimal.ZERO) != 0) iterator.remove();
        }
        return tables;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTableOpenEvent(OnTableOpenEvent event) {
        // The emptiness check uses the event's table name, but the match below uses the table name
        // on the event's order model.
        if (TextUtils.isEmpty(event.getTableName()) || mSelectedTables == null) return;

        String tableName = event.getOrderModel().getTableName();
        Iterator<TableStatusModel> iterator = mSelectedTables.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getTableName(), tableName))
                iterator.remove();
        }

        // The screen closes once every tracked table has been reported as opened.
        if (mSelectedTables.isEmpty()) {
            finishView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoadingEvent event) {
        // A LoadingEvent shows or hides the spinner. On hide, an attached exception is handed to
        // ErrorUtil and the screen stays; without one the screen closes.
        if (event.isShowLoading()) {
            showLoading();
        } else {
            hideLoading();
            if (event.getException() != null) {
                ErrorUtil.handle(this.getContext(), event.getException());
            } else {
                finishView();
            }
        }
    }

    private void initPresenter() {
        mPresenter = new TableSelectedPresenter();
        mPresenter.setView(this);
        // The channel is fetched here, before initData asks for tables.
        mPresenter.fetchChannel();
    }

    private void initData() {
        mPresenter.fetchTables();
    }

    private void initPageStatus() {
        // 按页面类型确定要显示的台位状态和选择方式
        switch (mPageType) {
            // Page types 0, 8 and 10 show tables of every status in STATUS_NORMAL mode.
            case 0:
            case 8:
            case 10:
                tableStatus = TableStatusBundleModel.TABLE_STATUS_ALL;
                mSelectedMode = TableGridAdapter.STATUS_NORMAL;
                break;
            case 1:
            case 5:
                // For example, page type 5 with mSelect 1 lists taken tables, and with any other
                // mSelect it lists free ones.
                tableStatus = mSelect == 1 ? TableStatusBundleModel.TABLE_STATUS_TAKEN : TableStatusBundleModel.TABLE_STATUS_FREE;
                mSelectedMode = TableGridAdapter.STATUS_SINGLE;
                break;
            case 2:
                // With mSelect 1 one taken table is picked. Otherwise several are picked from all
                // tables, and render may preselect some of them.
                tableStatus = mSelect == 1 ? TableStatusBundleModel.TABLE_STATUS_TAKEN : TableStatusBundleModel.TABLE_STATUS_ALL;
                mSelectedMode = mSelect == 1 ? TableGridAdapter.STATUS_SINGLE : TableGridAdapter.STATUS_MULITPLE;
                break;
            case 3:
            case 7:
                tableStatus = TableStatusBundleModel.TABLE_STATUS_TAKEN;
                mSelectedMode = TableGridAdapter.STATUS_SINGLE;
                break;
            case 4:
            case 11:
                tableStatus = TableStatusBundleModel.TABLE_STATUS_FREE;
                mSelectedMode = TableGridAdapter.STATUS_SINGLE;
                break;
            case 9:
                tableStatus = TableStatusBundleModel.TABLE_STATUS_ALL;
                mSelectedMode = TableGridAdapter.STATUS_SINGLE;
                break;
            // Any page type not listed shows all tables with multiple selection.
            default:
                tableStatus = TableStatusBundleModel.TABLE_STATUS_ALL;
                mSelectedMode = TableGridAdapter.STATUS_MULITPLE;
        }
    }

    private void initView() {
        this.initCategoryView();
        this.initGridView();
    }

    private void initGridView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 5);
        layoutManager.isAutoMeasureEnabled();
        GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(this.getContext(),
                R.drawable.shape_item_decoration);
        mRlGrid.setLayoutManager(layoutManager);
        mRlGrid.addItemDecoration(itemDecoration);
        // The third argument is false only for page types 8 and 10.
        mGridAdapter = new TableGridAdapter(this.getContext(), mSelectedMode,
                mPageType != 8 && mPageType != 10);
        mGridAdapter.setIsAllShowGreen(mFastFirstMenu || mPageType == 8);
        mRlGrid.setAdapter(mGridAdapter);

        // A tap on a table runs the action at once. First-menu mode acts only when exactly one
        // table is selected: a free table is opened, and a taken one has its order fetched by its
        // SaaS order key. Fast first menu, QR binding (type 8) and the per-type dispatch follow in
        // that order.
        mGridAdapter.setOnItemClick(() -> {
            if (mFirstMenu) {
                List<TableStatusModel> tables = getSelectedTables();
                if (tables.size() == 1) {//只有一个台位才可以开房
                    TableStatusModel model = tables.get(0);
                    if (model.isFree()) {
                        mPresenter.batchOpen(tables);
                    } else {
                        String orderId = model.getSaasOrderKey();
                        mPresenter.fetchOrder(orderId);
                    }
                }
            } else if (mFastFirstMenu) {
                fastFirstSubmit();
            } else if (mPageType == 8) {
                requestCameraPermission();
            } else {
                dispatchOperating();
            }
        });
    }

    /**
     * Needs exactly one selected table. Area and table name are written into the shared order with
     * "-DCB" appended, so "A3" becomes "A3-DCB" and an empty name stays empty. An order that
     * already has a SaaS key gets its head updated; any other order is submitted.
     */
    private void fastFirstSubmit() {
        List<TableStatusModel> tables = this.getSelectedTables();
        if (tables.size() != 1) return;
        TableStatusModel model = tables.get(0);
        OrderModel orderModel = OrderStoreV2.getInstance().getOrder();
        orderModel.setAreaName(model.getAreaName());
        orderModel.setTableName(TextUtils.isEmpty(model.getTableName()) ? "" : model.getTableName().concat("-DCB"));
        if (!TextUtils.isEmpty(orderModel.getSaasOrderKey())) {
            //桌台关联订单
            mPresenter.updateOrderHead();
        } else {
            //提交订单
            mPresenter.submitFastFirstMenuOrder();
        }
    }

    private void initCategoryView() {
        // INVISIBLE keeps the button's space in the layout. For page types 8 and 10 a tap on a
        // table is the only way to act.
        tv_table_selected_finish.setVisibility(
                (mPageType == 8
                        || mPageType == 10) ? View.INVISIBLE : View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRlCategory.setLayoutManager(linearLayoutManager);
        mCategoryAdapter = new TableSelectedAreaAdapter();
        mRlCategory.setAdapter(mCategoryAdapter);
        // A tab tap reloads the grid for that area with the same filters as render and reapplies
        // the page type 2 preselection.
        mCategoryAdapter.setOnIteClickListener(position -> {
            mRlCategory.smoothScrollToPosition(position);
            String category = mCategories.get(position);
            List<TableStatusModel> tables = mTableStatus.getTables(category, tableStatus);
            tables = filterSelectedTable(tables);
            if (3 == mPageType) {
                tables = filterCanCancleTable(tables);
            }
            mGridAdapter.setTables(tables);

            if (2 == mPageType) {
                if (mSelect == 1) return;
            } else return;
            mGridAdapter.setSelectedTable(mSelectedTableNames, mTableName);
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.img_table_selected_back, R.id.tv_table_selected_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_table_selected_back:
                finishView();
                break;
            case R.id.tv_table_selected_finish:
                // In page type 2 multi-select, finish reports the selection even when it is empty,
                // without the validation below.
                if (mSelect != 1 && mPageType == 2) {
                    EventBus.getDefault().post(new TableSelectedEvent(getSelectedTables(), 2));
                    finishView();
                    return;
                }
                // validate returns true when nothing is selected, so this branch shows the error
                // and stops.
                if (this.validate()) {
                    showError(R.string.caption_common_error, R.string.msg_table_need_select_table);
                    return;
                }
                // The same single-table rule as the item-click handler; with more or fewer tables
                // selected nothing happens.
                if (mFirstMenu) {
                    List<TableStatusModel> tables = getSelectedTables();
                    if (tables.size() == 1) {//只有一个台位才可以开房
                        TableStatusModel model = tables.get(0);
                        if (model.isFree()) {
                            mPresenter.batchOpen(tables);
                        } else {
                            String orderId = model.getSaasOrderKey();
                            mPresenter.fetchOrder(orderId);
                        }
                    }
                } else if (mPageType == 8) {
                    requestCameraPermission();
                } else {
                    this.dispatchOperating();
                }
                break;
        }
    }

    private void navigateToConfirm() {
        Intent intent = new Intent(this.getContext(), ConfirmOrderActivity.class);
        intent.putExtra("firstMenu", mFirstMenu);
        startActivity(intent);
    }

    /**
     * Posts a TableSelectedEvent whose code is 0, 1, 2 or 9 depending on the page type, or calls
     * the presenter for type 3 (close), 4 (open) and 11 (change). Any type not listed does
     * nothing.
     */
    private void dispatchOperating() {
        List<TableStatusModel> tables = this.getSelectedTables();
        switch (mPageType) {
            case 0: {
                EventBus.getDefault().post(new TableSelectedEvent(tables, 0));
                this.finishView();
                break;

            }
            case 1:
            case 5:
            case 7: {
                EventBus.getDefault().post(new TableSelectedEvent(tables, 1));
                this.finishView();
                break;

            }
            case 2: {
                EventBus.getDefault().post(new TableSelectedEvent(tables, 2));
                this.finishView();
                break;
            }
            case 3: {
                this.cancelOpen(tables);
                break;

            }
            case 4: {
                this.batchOpen(tables);
                break;

            }
            case 9: {
                EventBus.getDefault().post(new TableSelectedEvent(tables, 9));
                this.finishView();
                break;
            }
            // Type 10 submits only in fast first menu mode.
            case 10: {
                if (mFastFirstMenu) {
                    fastFirstSubmit();
                }
                break;
            }
            // Moves from the table named by mTableName to the first selected table and passes
            // whether that table is free. Type 11 uses single selection.
            case 11: {
                TableStatusModel tableModel = tables.get(0);
                mPresenter.changeTable(mTableName, tableModel.getTableName(), tableModel.isFree());
            }
        }
    }

    /**
     * Copies the adapter's selected map into a new list, in the map's key iteration order.
     */
    private List<TableStatusModel> getSelectedTables() {
        List<TableStatusModel> tables = new ArrayList<>();
        for (String key : mGridAdapter.getSelectedTable().keySet()) {
            TableStatusModel table = mGridAdapter.getSelectedTable().get(key);
            tables.add(table);
        }
        return tables;
    }

    private void batchOpen(List<TableStatusModel> tables) {
        mPresenter.batchOpen(tables);
    }

    private void cancelOpen(List<TableStatusModel> tables) {
        mPresenter.batchClose(tables);
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        navigateScan();
                    } else {
                        ToastUtil.showWithoutIconToast(this.getContext(), R.string.msg_common_camera_permission_fail);
                    }
                });
    }

    private void navigateScan() {
        BindTableScannerPopup scannerPopup = new BindTableScannerPopup(this);
        scannerPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        scannerPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Each scan stores the code, then asks which codes are already bound to the first selected
        // table; the answer comes back in queryResult.
        scannerPopup.setOnScanResultListener(result -> {
            qrCodeUrl = result;
            List<TableStatusModel> tables = getSelectedTables();
            mPresenter.query(tables.get(0).getTableID());
        });
        // Anchored to the title view, the full-screen popup opens at the top-left corner, shifted
        // down by the status bar height.
        scannerPopup.showAtLocation(mTvTitle, Gravity.START | Gravity.TOP, 0, StatusBarUtil.getStatusBarHeight(this));
    }

    private boolean validate() {
        return mGridAdapter.getSelectedTable().isEmpty();
    }

    /**
     * The dialog shows how many codes the first result's table already has. Bind and unbind both
     * dismiss the dialog first and then use the stored qrCodeUrl.
     */
    private void showBindOrUnBindDialog(List<QueryQRCodesBindedByTableModel> results) {
        String tableId = results.get(0).getTableId();
        ScanBindTableDialog scanBindTableDialog = new ScanBindTableDialog(this);
        scanBindTableDialog.show();
        scanBindTableDialog.setMessage(String.format(getString(R.string.caption_table_already_bind), String.valueOf(results.get(0).getQrCodeList().size())));
        scanBindTableDialog.setOnBindOrUnbindListener(new ScanBindTableDialog.OnBindOrUnbindListener() {
            @Override
            public void onBind() {
                scanBindTableDialog.dismiss();
                mPresenter.bind(tableId, qrCodeUrl);
            }

            @Override
            public void onUnBind() {
                scanBindTableDialog.dismiss();
                mPresenter.unbind(tableId, qrCodeUrl);
            }
        });
    }

    /**
     * Returns the text after the last "/", so "a/b/xyz" gives "xyz". A string with no slash comes
     * back whole, because lastIndexOf returns -1 and the start index becomes 0.
     */
    private String handlerQrCode(String qrCodeUrl) {
        return qrCodeUrl.substring(qrCodeUrl.lastIndexOf("/") + 1, qrCodeUrl.length());
    }
}
