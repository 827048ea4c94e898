/*
 * Shows one table's order and passes every food operation on it to TableDetailPresenter, which
 * answers through the TableDetailView callbacks such as renderData and cancelLockSuccess. init()
 * reads the table identity and mode flags from the launching intent and shop parameters, registers
 * for EventBus events, builds the food list and bottom menu, creates the presenter and then asks
 * for a table lock. Each onResume reloads the order by its saasOrderKey unless notNeedFreshOrder
 * asks for one skip. Menu and swipe actions first check the selection held by TableDetailAdapter,
 * the mode flags and permissions, then open a dialog or call the presenter. Payment starts in
 * orderIsPaid and goes to PayActivity, whose result is read back from the shared OrderStoreV2
 * order.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.dialog.DialogCommonConfirm;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.misc.DpiUtil;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.event.OrderDataInitEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.SaveCloseEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.MenuActivity;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity.FoodOperateLogActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.TableSelectedEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.presenter.TableDetailPresenter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.TableDetailView;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.BottomMenuAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableDetailAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.ClearPaidOrderDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodConfirmNumDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodModifyPriceDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodOperateDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodSplitDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.GuideDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.SimpleFoodListDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.SplitTableDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TransParamMapModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.TableLockedInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.UnionTablesModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity for one table's order. Views are bound by ButterKnife, and the presenter is created in
 * init() and then used by almost every handler below.
 */
@SuppressLint("NonConstantResourceId")
public class TableDetailActivity extends BaseActivity implements TableDetailView, HasPresenter<TableDetailPresenter> {

    /**
     * Request code for PayActivity. onActivityResult re-reads the shared order under this code and
     * closes the screen once that order is checked out.
     */
    public static final int RC_ORDER_CHANGED = 1;
    /**
     * Request code for table selection during a food transfer. Whatever the result code, its
     * return sets notNeedFreshOrder, so the following onResume does not reload the order.
     */
    public static final int RC_FOOD_OPERATION = 2;
    private static final String TAG = "TableDetailActivity";
    @BindView(R.id.img_confirm_title)
    TextView mTvTitle;
    @BindView(R.id.img_confirm_back)
    ImageView mImgBack;
    @BindView(R.id.img_table_detail_print)
    ImageView mImgPrint;
    @BindView(R.id.rv_confirm_order)
    SwipeRecyclerView mRvDishLst;
    @BindView(R.id.rv_bottom_sheet_menu)
    RecyclerView mRvMenu;
    @BindView(R.id.confirm_order_bottom_sheet)
    LinearLayout mBottomSheetConfirmOrder;
    @BindView(R.id.cb_bottom_sheet_select_all)
    CheckBox mCbSelectedAll;
    @BindView(R.id.cl_confirm_order_title)
    ConstraintLayout mClConfirmOrder;
    @BindView(R.id.tv_head_table_bill_type)
    TextView mTvType;
    @BindView(R.id.tv_head_table_price)
    TextView mTvPrice;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_head_table_person_num)
    TextView mTvPersonNum;
    @BindView(R.id.tv_head_bill_head_no_content)
    TextView mTvHeaderNo;
    @BindView(R.id.tv_head_table_head_no_content)
    TextView mTvTableNo;
    @BindView(R.id.tv_head_table_remark_content)
    TextView mTvRemark;
    @BindView(R.id.tv_head_table_waiter)
    TextView mTvWaiter;
    @BindView(R.id.tv_head_table_time)
    TextView mTvTime;
    @BindView(R.id.tv_quick_pay)
    TextView mTvQuickPay;

    private BottomMenuAdapter mMenuAdapter;
    private TableDetailAdapter mAdapter;
    private TableDetailPresenter mPresenter;
    /**
     * Table id and name from the intent. If either is empty, or the name contains "-DCB", no lock
     * or unlock is requested and back navigation uses the default behaviour.
     */
    private String mTableId;
    private String mTableName;
    /**
     * Passed unchanged to MenuActivity. It is -1 when the intent carries no value.
     */
    private int mFoodSalePrice;
    /**
     * Read from the intent and cleared by onNewIntent. While it is true, a SaveCloseEvent closes
     * this screen unless navigateSource is 2.
     */
    private boolean isNewOpen;
    private boolean isSaveMode;
    /**
     * Dialog reused for the submit confirmation in showDoubleConfirmDialog. onStop dismisses it if
     * it is still showing.
     */
    private SplitTableDialog mDialog;
    private SimpleFoodListDialog mSimpleFoodLstDialog;
    private boolean isFastMode;
    /**
     * Shop table-mode value. A value of "0" turns off both locking and unlocking of the table.
     */
    private String monopolizeDeskSwitch;
    private int navigateSource;
    /**
     * Key the presenter uses to load the order on each onResume. onNewIntent replaces it, and so
     * does renderProgressLinkedData with the merged order's key.
     */
    private String mSaasOrderKey;
    /**
     * When true, a SaveCloseEvent closes the screen if the stored order is empty or still has
     * foods that filterPaddingFood keeps.
     */
    private boolean paddingOrder;
    /**
     * Set by renderData from OrderAide.hasLinkedTableInfo. It decides whether orderIsPaid offers
     * the bill-merge dialog, and it is sent to PayActivity.
     */
    private boolean hasLinkedInfo;
    /**
     * True when every union table shares one order key. It is only recomputed while hasLinkedInfo
     * is true, so otherwise it keeps its last value.
     */
    private boolean alreadyMergeAll;
    /**
     * Host flag of the union table whose name equals mTableName. It blocks separate checkout while
     * other linked tables remain.
     */
    private boolean hostTable;
    /**
     * One-shot flag. The next onResume clears it and skips both the guide check and the order
     * reload.
     */
    private boolean notNeedFreshOrder;
    private boolean mFetchDataFromArrive;
    private String areaName;
    /**
     * Employee code and password from the last return-food authorization, sent with reject and
     * remove requests. It is null until that dialog has been confirmed.
     */
    private Pair<String, String> tempPermission;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; binding and the rest of the setup happen in init().
        setContentView(R.layout.activity_table_detail);
    }

    @Override
    public TableDetailPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Handles a relaunch of this activity with a new intent, for example after foods were
     * submitted elsewhere.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean submitSuccess = intent.getBooleanExtra("submitSuccess", false);
        // After a relaunch the screen no longer counts as newly opened, so SaveCloseEvent stops
        // closing it on that basis.
        isNewOpen = false;

        // Defaults to false when the shop parameters or their trans map are missing. Only the
        // exact value "1" turns it on.
        boolean exitTable = false;
        ShopParamModel shopParam = App.getMdbConfig().getShopParam();
        if (null != shopParam) {
            TransParamMapModel transParamMap = shopParam.getTransParamMap();
            if (null != transParamMap) {
                exitTable = "1".equals(transParamMap.getOrderExitTable());
            }
        }

        // The screen closes only when the submit succeeded and the shop is set to leave the table
        // after ordering. onBackPressed may first unlock the table.
        if (submitSuccess && exitTable) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_foods_submit_success);
            onBackPressed();
        }
        // Stored after the close check, so the next onResume loads the order under the new key.
        mSaasOrderKey = intent.getStringExtra("saasOrderKey");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set by the SaveCloseEvent handlers and by returning from table selection. It suppresses
        // exactly one reload, then resets.
        if (notNeedFreshOrder) {
            notNeedFreshOrder = false;
            return;
        }

        // The flag defaults to true, so the guide shows until showGuideDialog stores false.
        if (MMKV.defaultMMKV().getBoolean("firstGuide", true)) {
            showGuideDialog();
        }

        // Needs mPresenter, which init() creates. The presenter's answer arrives through
        // renderData.
        mPresenter.init(mSaasOrderKey);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init(). Without it the bus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        initData();
        initView();
        initEvent();
        initPresenter();
        locked();
    }

    /**
     * Presenter callback after unLockTable. For a lockable table, back navigation ends here
     * instead of in super.onBackPressed.
     */
    @Override
    public void cancelLockSuccess() {
        finishView();
    }

    /**
     * Both checks run on the main thread and are independent, so one SaveCloseEvent can match both
     * of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BasePlaceOrderEvent event) {
        // A newly opened table closes on save, except when navigateSource is 2. notNeedFreshOrder
        // stops the next onResume from reloading an order that is being left.
        if (event instanceof SaveCloseEvent && isNewOpen && navigateSource != 2) {
            notNeedFreshOrder = true;
            onBackPressed();
        }
        if (event instanceof SaveCloseEvent && paddingOrder) {
            OrderModel orderModel = OrderStoreV2.getInstance().getOrder();
            // An empty stored order closes the screen at once. Otherwise the screen closes only if
            // filterPaddingFood keeps at least one food, for example one kept food out of three.
            if (OrderAide.isEmptyOrder(orderModel)) {
                notNeedFreshOrder = true;
                onBackPressed();
            } else {
                List<OrderFoodModel> paddingFoods = OrderAide.filterPaddingFood(orderModel.getFoodList());
                if (!paddingFoods.isEmpty()) {
                    notNeedFreshOrder = true;
                    onBackPressed();
                }
            }
        }
    }

    private void initData() {
        // Every value is read once here. foodSalePrice and navigateSource default to -1 and the
        // flags default to false.
        mTableId = getIntent().getStringExtra("tableId");
        mTableName = getIntent().getStringExtra("tableName");
        isNewOpen = getIntent().getBooleanExtra("isNewOpen", false);
        mSaasOrderKey = getIntent().getStringExtra("saasOrderKey");
        mFoodSalePrice = getIntent().getIntExtra("foodSalePrice", -1);
        navigateSource = getIntent().getIntExtra("navigateSource", -1);
        mFetchDataFromArrive = getIntent().getBooleanExtra("fetchDataFromArrive", false);
        paddingOrder = getIntent().getBooleanExtra("paddingOrder", false);
        areaName = getIntent().getStringExtra("areaName");
        isFastMode = ShopInfoUtils.Params.isFastMode();
        isSaveMode = ShopInfoUtils.Params.isSaveMode();
        monopolizeDeskSwitch = ShopInfoUtils.Params.getSingleUsedTableMode();
        // Goes straight to MenuActivity when the table was just opened, the cart has saved foods
        // for this key, the order is padding, or the App holds a non-empty food list string. This
        // screen stays below it.
        if (isNewOpen || ShopCartManager.getInstance().hasSaveFoodInfo(mSaasOrderKey)
                || paddingOrder || !TextUtils.isEmpty(App.getInstance().getFoodLstFromHuacaidan())) {
            navigateMenu();
        }
    }

    /**
     * Asks the presenter to lock the table only for a named table without "-DCB", with an id,
     * outside fast mode and with the table-mode switch not "0".
     */
    private void locked() {
        if (TextUtils.isEmpty(mTableName)
                || mTableName.contains("-DCB")
                || TextUtils.isEmpty(mTableId)
                || TextUtils.isEmpty(mTableName)
                || isFastMode
                || "0".equals(monopolizeDeskSwitch)) {
            return;
        }
        //加锁
        mPresenter.lockTable(mTableName);
    }

    /**
     * Uses the same guard as locked(), so an unlock is only requested for tables that were
     * eligible for a lock.
     */
    private void unLock() {
        if (TextUtils.isEmpty(mTableName)
                || mTableName.contains("-DCB")
                || TextUtils.isEmpty(mTableId)
                || TextUtils.isEmpty(mTableName)
                || isFastMode
                || "0".equals(monopolizeDeskSwitch)) {
            return;
        }
        //解锁
        mPresenter.unLockTable(mTableName);

    }

    @Override
    public void onBackPressed() {
        // The same conditions as the lock guard. A lockable table is left only after the presenter
        // confirms the unlock through cancelLockSuccess.
        if (TextUtils.isEmpty(mTableName) || mTableName.contains("-DCB") || isFastMode || "0".equals(monopolizeDeskSwitch) || TextUtils.isEmpty(mTableId)) {
            super.onBackPressed();
        } else {
            unLock();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps the submit dialog from staying attached to a stopped activity.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Presenter callback with the loaded order. It fills the header, recomputes the linked-table
     * flags and refreshes the list and bottom menu.
     */
    @Override
    public void renderData(OrderModel orderModel) {
        // Replaces the area from the intent, so later MenuActivity launches use the order's own
        // area name.
        areaName = orderModel.getAreaName();
        renderHeaderData(orderModel);
        List<UnionTablesModel> unionTablesModels = orderModel.getUnionTables();
        hasLinkedInfo = OrderAide.hasLinkedTableInfo(orderModel);
        if (hasLinkedInfo) {
            // Union tables are keyed by order key, so entries sharing a key collapse. For example,
            // keys A, A and B leave two entries and alreadyMergeAll is false; A, A and A leave one
            // and it is true.
            Map<String, UnionTablesModel> tableModelMap = new HashMap<>();
            for (UnionTablesModel model : unionTablesModels) {
                tableModelMap.put(model.getOrderKey(), model);
                // hostTable changes only when a union table name matches this table, so with no
                // match it keeps its previous value.
                if (TextUtils.equals(model.getTableName(), mTableName)) {
                    hostTable = model.isHostTable();
                }
            }
            alreadyMergeAll = tableModelMap.size() == 1;
        }
        // New data replaces the rows, so the select-all box and the menu's selection state are
        // reset to unselected right after.
        mAdapter.setData(orderModel.getFoodList());
        // Outside save mode the whole list is checked, and the call option is enabled if any food
        // is unsaved and waiting. In save mode only the current selection is checked, which is
        // empty after the reset.
        boolean full = canCallFood(!isSaveMode);
        mMenuAdapter.checkFullJiaoQi(full);
        mCbSelectedAll.setChecked(false);
        mMenuAdapter.selectCheck(false);
        // The merge option is enabled only when the order has foods.
        mMenuAdapter.checkMerge(!OrderAide.isEmptyOrder(orderModel));
        // Pending or saved foods trigger the submit confirmation, but never in save or fast mode.
        if (!isSaveMode && !isFastMode && hasUnSubmitFood(orderModel)) {
            showDoubleConfirmDialog(orderModel);
        }
        // Posted after every render, so listeners know the order data on this screen is ready.
        EventBus.getDefault().post(OrderDataInitEvent.forOrderDataInitCompleted());
    }

    @Override
    public void foodTransFormSuccess() {
        showNotify(R.string.msg_table_detail_food_transform_success);
        mPresenter.init(mSaasOrderKey);
    }

    /**
     * Confirmation that offers to submit foods not yet sent. The dialog is created once and then
     * reused.
     */
    private void showDoubleConfirmDialog(OrderModel orderModel) {
        if (mDialog == null) {
            mDialog = new SplitTableDialog(getContext());
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // These settings are applied on every call, even when the dialog was already showing. The
        // listener submits the order passed to this call.
        mDialog.setCancelable(false);
        mDialog.setLeftText(R.string.caption_table_detail_submit_order);
        mDialog.setRightText(R.string.caption_common_cancel);
        mDialog.setMessage(R.string.caption_table_detail_submit_order_msg);
        mDialog.setOnConfirmListener(() -> {
            mPresenter.submitOrder(orderModel);
            mDialog.dismiss();
        });
    }

    /**
     * Fills the header views. Prices go through ValueUtil.formatPrice, and labels are prefixed
     * with string resources.
     */
    private void renderHeaderData(OrderModel orderModel) {
        mTvType.setText(String.format("%s%s", getString(R.string.msg_header_info_type), getString(OrderStoreV2.getOrderType(orderModel))));
        mTvHeaderNo.setText(orderModel.getSaasOrderNo());
        mTvTableNo.setText(orderModel.getTableName());
        mTvPersonNum.setText(String.format("%s%s", getString(R.string.msg_header_info_person_num), orderModel.getPerson()));
        mTvPrice.setText(ValueUtil.formatPrice(orderModel.getTotalAmount()));
        mTvTotalPrice.setText(ValueUtil.formatPrice(orderModel.getRealNeedPayAmount()));
        mTvRemark.setText(orderModel.getAllFoodRemark());
        mTvWaiter.setText(String.format("%s%s", getString(R.string.msg_header_info_employ), orderModel.getCreateBy()));
        //yyyyMMddHHmmss
        try {
            // Characters from index 8 on are split as hours, minutes and seconds. A value whose
            // last six characters are 093015 shows as 09:30:15.
            String substring = orderModel.getCreateTime().substring(8);
            String time = substring.substring(0, 2) + ":" + substring.substring(2, 4) + ":" + substring.substring(4);
            mTvTime.setText(String.format("%s%s", getString(R.string.msg_header_info_time), time));
        } catch (Exception e) {
            // A creation time shorter than expected, or a null one, throws here. The time view
            // then keeps its old text and the rest of the header is already set.
            e.printStackTrace();
        }
    }

    private void initView() {
        mTvTitle.setText(R.string.caption_recv_order_order_detail);
        initBottomMenu();
        initFoodLst();
    }

    /**
     * Sets up the food list with dividers, swipe menus and the click, confirm-number and selection
     * listeners.
     */
    private void initFoodLst() {
        mAdapter = new TableDetailAdapter();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayout.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line)));
        mRvDishLst.addItemDecoration(dividerItemDecoration);

        // The order in which items are added gives each its menu position. On the right, index 0
        // prints the making slip and index 1 urges; on the left, index 0 is the only item.
        SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
            SwipeMenuItem printMake = new SwipeMenuItem(getContext())
                    .setBackgroundColor(Color.parseColor("#ff5e6b84"))
                    .setText("打印\n制作单")
                    .setTextColorResource(R.color.white)
                    .setWidth(DpiUtil.dip2px(getContext(), 70))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(printMake);

            SwipeMenuItem urging = new SwipeMenuItem(getContext())
                    .setBackgroundColor(Color.parseColor("#ffe64839"))
                    .setText("催叫")
                    .setTextColorResource(R.color.white)
                    .setWidth(DpiUtil.dip2px(getContext(), 70))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(urging);

            SwipeMenuItem inVaild = new SwipeMenuItem(getContext())
                    .setBackgroundColor(Color.parseColor("#fff7970a"))
                    .setText("划菜")
                    .setTextColorResource(R.color.white)
                    .setWidth(DpiUtil.dip2px(getContext(), 140))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeLeftMenu.addMenuItem(inVaild);
        };
        mRvDishLst.setSwipeMenuCreator(mSwipeMenuCreator);
        // The swipe menu is closed before the double-click guard, so it also closes on ignored
        // taps.
        mRvDishLst.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            if (OnClickUtils.isFastDoubleClick()) {
                return;
            }
            List<OrderFoodModel> foodLst = mAdapter.getFoodList();
            if (!foodLst.isEmpty()) {
                // The adapter position is used directly as an index into the adapter's food list.
                OrderFoodModel orderFoodModel = foodLst.get(adapterPosition);
                int direction = menuBridge.getDirection();

                int position = menuBridge.getPosition();
                // Right-side positions 0 and 1 map to print-making and urging. Any other direction
                // goes to the cross-off path only at position 0.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    switch (position) {
                        case 0:
                            patchPrintMaking(orderFoodModel);
                            break;
                        case 1:
                            urging(orderFoodModel);
                            break;
                    }
                } else if (position == 0) {
                    optionHc(orderFoodModel);
                }
            }
        });

        // Tapping a row logs an analytics event and opens that food's operation log by item key.
        mAdapter.setOnItemClickListener(orderFood -> {
            if (OnClickUtils.isFastDoubleClick()) {
                return;
            }
            UmengCustomEventBuriedPointUtils.Event.log();
            navigate2FoodLog(orderFood);
        });

        // The adapter reports a food whose number needs confirming, and the dialog sends both
        // numbers to the presenter.
        mAdapter.setOnConfirmNumListener(orderFoodModel -> showConfirmDialog(orderFoodModel));

        // Keeps the select-all box and the bottom menu in step with the selection. When any
        // selected food is a deposit food, the other per-food checks are skipped and the menu is
        // set for deposit food.
        mAdapter.setOnSelectListener((selected, isAllSelected) -> {
            mCbSelectedAll.setChecked(isAllSelected);
            mMenuAdapter.selectCheck(selected);
            boolean hasDepositFood = hasDepositFood();
            if (hasDepositFood) {
                mMenuAdapter.checkDepositFood();
            } else {
                // The call, wait and urge options are recomputed from the current selection only.
                boolean full = canCallFood(false);
                mMenuAdapter.checkJiaoQi(full);
                boolean canWaitFood = canWaitFood();
                mMenuAdapter.checkWait(canWaitFood);
                mMenuAdapter.checkCuiDan(true);
            }
        });

        mRvDishLst.setAdapter(mAdapter);
    }

    /**
     * Swipe cross-off for one food. Fast mode, order status 10 and make status 3 each stop it with
     * a message.
     */
    private void optionHc(OrderFoodModel orderFoodModel) {
        if (isFastMode) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_fast_not_hc);
            return;
        }

        if (orderFoodModel.getOrderStatus() == 10) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_save_note_huacai);
            return;
        }

        if (orderFoodModel.getMakeStatus() == 3) {
            //已划菜品不能进行划菜
            ToastUtil.showWithoutIconToast(getContext(), "已划菜品不能进行划菜");
            return;
        }
        // The presenter gets what FoodAide.fetchAllSetFoodInfo returns for this item key from the
        // current list, not only the swiped row.
        List<OrderFoodModel> orderFoodModels = FoodAide.fetchAllSetFoodInfo(orderFoodModel.getItemKey(), mAdapter.getFoodList());
        mPresenter.finishFoodLifeCycle(orderFoodModels);
    }

    /**
     * Swipe urging for one food, checked in this order: fast mode, order status 10, make status 3,
     * then make status 2.
     */
    private void urging(OrderFoodModel orderFoodModel) {
        if (isFastMode) {
            ToastUtil.showWithoutIconToast(TableDetailActivity.this, R.string.msg_table_detail_save_note_urging_fast_mode);
            return;
        }

        if (orderFoodModel.getOrderStatus() == 10) {
            ToastUtil.showWithoutIconToast(TableDetailActivity.this, R.string.msg_table_detail_save_note_urging);
            return;
        }

        if (orderFoodModel.getMakeStatus() == 3) {
            ToastUtil.showWithoutIconToast(TableDetailActivity.this, R.string.msg_table_detail_urging_not_urging);
            return;
        }
        // Make status 2 is ignored without any message.
        if (orderFoodModel.getMakeStatus() == 2) {
            return;
        }
        mPresenter.urging(Collections.singletonList(orderFoodModel));
    }

    /**
     * Swipe print of the making slip for one food. It is refused in fast mode, for order status 10
     * and for make status 3.
     */
    private void patchPrintMaking(OrderFoodModel orderFoodModel) {
        if (isFastMode) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_not_promise_printmaking);
            return;
        }
        if (orderFoodModel.getOrderStatus() == 10) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_not_save_promise_printmaking);
            return;
        }
        if (orderFoodModel.getMakeStatus() == 3) {
            ToastUtil.showWithoutIconToast(TableDetailActivity.this, R.string.msg_table_detail_hc_not_promise_printmaking);
            return;
        }
        mPresenter.printMakingList(Collections.singletonList(orderFoodModel));
    }

    /**
     * Returns true if at least one food is not saved and is waiting, and false for an empty list.
     * For example, a saved waiting food plus a submitted waiting food gives true because of the
     * second one.
     */
    private boolean canCallFood(boolean totalList) {
        List<OrderFoodModel> selectedItemsToCallFood = totalList ? mAdapter.getAllFood() : mAdapter.getAllSelectedItemsToCallFood();
        if (CollectionUtil.isEmpty(selectedItemsToCallFood)) {
            return false;
        }
        boolean needCall = false;
        for (OrderFoodModel orderFoodModel : selectedItemsToCallFood) {
            if (!FoodAide.isFoodSaved(orderFoodModel) && FoodAide.isFoodWait(orderFoodModel)) {
                needCall = true;
            }
        }
        return needCall;
    }

    /**
     * Returns true if any selected food is not waiting. With nothing selected it returns false.
     */
    private boolean canWaitFood() {
        List<OrderFoodModel> selectedItemsToCallFood = mAdapter.getAllSelectedItemsToCallFood();
        List<OrderFoodModel> selectedNotWaitFood = new ArrayList<>();
        if (!CollectionUtil.isEmpty(selectedItemsToCallFood)) {
            for (OrderFoodModel model : selectedItemsToCallFood) {
                if (!FoodAide.isFoodWait(model)) {
                    selectedNotWaitFood.add(model);
                }
            }
        }
        return !selectedNotWaitFood.isEmpty();
    }

    /**
     * Any deposit food in the selection makes this true. Callers then stop without a message.
     */
    private boolean hasDepositFood() {
        //订金菜品不允许做任何操作
        List<OrderFoodModel> depositFoods = OrderAide.getDepositFoods(mAdapter.getAllSelectedItem());
        return !depositFoods.isEmpty();
    }

    /**
     * Entry to checkout. A presenter-reported abnormal order outside fast mode first offers to
     * clear the table; otherwise permission, presenter validation and linked-table rules decide
     * whether to go to PayActivity.
     */
    @Override
    public void orderIsPaid(boolean isBalance) {
        // 单独分台 当前分台状态 是异常订单需要提示是否清台
        if (!isFastMode && mPresenter.abnormalOrder()) {
            ClearPaidOrderDialog dialog = new ClearPaidOrderDialog.Builder()
                    .context(getContext())
                    .title(getContext().getString(R.string.caption_service_failed))
                    .info(getContext().getString(R.string.msg_paid_order_clear_table))
                    .build();
            dialog.setListener(new ClearPaidOrderDialog.TipDialogClickListener() {
                @Override
                public void clickCancel() {
                    dialog.dismiss();
                }

                @Override
                public void clickSure() {
                    dialog.dismiss();
                    // After clearing, cleanCheckoutTableSuccess closes the screen.
                    mPresenter.cleanCheckoutTable(mTableName);
                }
            });
            dialog.show();
        } else {
            //这里加一下快店宝侧的权限判断
            if (Permission.validatePermissionWithoutNotify(getContext(), Permission.P_CHECKOUT) || Permission.validatePermissionWithoutNotify(getContext(), Permission.P_DAYINYUJIEDAN)) {
                if (mPresenter.validateToPay()) {
                    // In this service mode, a host table with more than one linked table is
                    // refused; any other table goes to pay directly.
                    if (ShopInfoUtils.Params.isYstService()) {
                        if (hostTable) {
                            if (OrderAide.getLinkedTableInfo(mPresenter.getOrder()).size() > 1) {
                                ToastUtil.showWithoutIconToast(getContext(), "主桌台不允许单独结账,请先将副桌台结账");
                            } else {
                                navigatePay();
                            }
                        } else {
                            navigatePay();
                        }
                    } else if (hasLinkedInfo && !alreadyMergeAll) {
                        showLinkedNotify();
                    } else {
                        boolean mdbService = ShopInfoUtils.Params.isYstService();
                        // A websocket port of 0 counts as closed. With it open, the presenter
                        // checks the table's checkout lock and answers through checkLockedInfo.
                        boolean webSocketOpen = App.getMdbConfig().getUser().getWebSocketPort() == 0 ? false : true;
                        if (!mdbService && webSocketOpen) {
                            mPresenter.queryLockCheckOut(mTableName);
                        } else {
                            navigatePay();
                        }
                    }
                }
            } else {
                ToastUtil.showWithoutIconToast(getContext(), R.string.msg_no_preminssion_for_bill);
            }
        }
    }

    /**
     * Merge question for linked tables. Merging lets the presenter combine the bills and continue
     * in renderProgressLinkedData; declining pays this table alone unless it is the host table.
     */
    private void showLinkedNotify() {
        SplitTableDialog dialog = new SplitTableDialog(getContext());
        dialog.show();
        dialog.setCancelable(false);
        dialog.setLeftText("合并");
        dialog.setRightText("不合并");
        dialog.setMessage("当前桌台与其他桌台联台\r 是否账单合并");
        dialog.setOnConfirmListener(() -> {
            mPresenter.progressLinkedTableInfo();
            dialog.dismiss();
        });
        dialog.setOnCancelListener(() -> {
            if (hostTable) {
                ToastUtil.showWithoutIconToast(getContext(), "主桌台不允许单独结账,请先将副桌台结账");
            } else {
                navigatePay();
            }
            dialog.dismiss();
        });
    }

    /**
     * Callback after the table was cleared, and it leaves this screen.
     */
    @Override
    public void cleanCheckoutTableSuccess() {
        finishView();
    }

    @Override
    public void renderProgressLinkedData(OrderModel orderModel) {
        // The merged order's key is stored before paying, so the reload after returning uses the
        // merged order.
        mSaasOrderKey = orderModel.getSaasOrderKey();
        navigatePay();
    }

    /**
     * When another user holds the checkout lock, a dialog names the lock holder and table, or only
     * the table when the lock is not held by an employee. Confirming still goes to PayActivity. An
     * empty holder, or the current login, goes to pay at once.
     */
    @Override
    public void checkLockedInfo(TableLockedInfoModel lockModel) {
        String userInfo = ShopInfoUtils.Params.getLoginUserInfo();
        String lockedBy = lockModel.getLockedBy();
        String lockedTable = lockModel.getTableName();
        if (!TextUtils.isEmpty(lockedBy) && !TextUtils.equals(userInfo, lockedBy)) {
            DialogCommonConfirm dialog = new DialogCommonConfirm(getContext());
            dialog.show();
            dialog.setTitle(getString(R.string.caption_table_used_notify));
            if (lockModel.isEmpLocked()) {
                dialog.setContent(Html.fromHtml(String.format(getString(R.string.caption_check_status_query_notify), lockedBy, lockedTable)));
            } else {
                dialog.setContent(Html.fromHtml(String.format(getString(R.string.caption_check_status_query_notify_customer), lockedTable)));
            }
            dialog.setLeft(getString(R.string.caption_common_cancel));
            dialog.setRight(getString(R.string.caption_common_confirm_enter));
            dialog.setOnConfirm(() -> {
                navigatePay();
                return null;
            });
        } else {
            navigatePay();
        }

    }

    /**
     * Wires the header and bottom-bar views.
     */
    private void initEvent() {
        mTvQuickPay.setOnClickListener(v -> {
            if (OnClickUtils.isFastDoubleClick()) {
                return;
            }
            UmengCustomEventBuriedPointUtils.Event.tableOrderPay();
            // Cleared so that returning from payment reloads the order in onResume.
            notNeedFreshOrder = false;
            orderIsPaid(false);
        });
        mImgBack.setOnClickListener(v -> {
            onBackPressed();
        });
        mImgPrint.setOnClickListener(v -> mPresenter.fetchDetailPrint());
        mClConfirmOrder.setOnClickListener(v -> {
                    UmengCustomEventBuriedPointUtils.Event.tableOrderHeader();
                    navigateToHeaderInfo();
                }
        );
        // The box is already toggled by the time of the click, so its new state is pushed to the
        // adapter as select or deselect all.
        mCbSelectedAll.setOnClickListener(v -> {
            UmengCustomEventBuriedPointUtils.Event.tableOrderSelectAll();
            if (mCbSelectedAll.isChecked()) {
                mCbSelectedAll.setChecked(true);
                mAdapter.selected(true);
            } else {
                mCbSelectedAll.setChecked(false);
                mAdapter.selected(false);
            }
        });
    }

    /**
     * Bottom menu in a five-column grid. Each position number is tied to the item order in
     * BottomMenuAdapter, so reordering its items means changing these cases.
     */
    private void initBottomMenu() {
        mMenuAdapter = new BottomMenuAdapter(isSaveMode);
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRvMenu.setLayoutManager(manager);
        mRvMenu.setAdapter(mMenuAdapter);
        // Starts with the extra items hidden. Position 4 toggles them.
        mMenuAdapter.setShowItemMore(false);
        mMenuAdapter.setOnItemClickListener(position -> {
            if (OnClickUtils.isFastDoubleClick()) {
                return;
            }
            switch (position) {
                case 0:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderAdd();
                    navigateMenu();
                    break;
                case 1:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderCJ();
                    operateUrging();
                    break;
                case 2:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderHC();
                    crossOffFood();
                    break;
                case 3:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderTC();
                    rejectFood();
                    break;
                case 4:
                    operateExpandMenu();
                    break;
                case 5:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderZC();
                    freeFood();
                    break;
                case 6:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderQXZC();
                    cancelledFreeFood();
                    break;
                case 7:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderGJ();
                    operateModifyPrice();
                    break;
                case 8:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderCF();
                    operateSplitFood();
                    break;
                case 9:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderCPHT();
                    operateChangeTable();
                    break;
                case 10:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderCD();
                    operateUrgingOrder();
                    break;
                case 11:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderDJ();
                    submittedWaitCall();
                    break;
                case 12:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderJQ();
                    operateWakeUpFood();
                    break;
                // Case 14 is listed before 13; a switch matches by value, so the order of the
                // cases does not matter.
                case 14:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderQDJQ();
                    operateWakeUpAllFood();
                    break;
                case 13:
                    UmengCustomEventBuriedPointUtils.Event.tableOrderXTCPHB();
                    operateMergeSameFood();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Checked in this order: a selection exists, not fast mode, no saved food, no served food, no
     * deposit food. The first check that fails ends the action.
     */
    private void operateUrging() {
        if (!validateSelectedIsNull()) {
            return;
        }
        if (isFastMode) {
            showNotify(R.string.msg_table_detail_save_note_urging_fast_mode);
            return;
        }
        if (hasSelectedSaveFood()) {
            showNotify(R.string.msg_table_detail_save_note_urging);
            return;
        }
        if (hasServedFood()) {
            showNotify(R.string.msg_table_detail_urging_not_urging);
            return;
        }
        if (hasDepositFood()) {
            return;
        }
        urging();
    }

    /**
     * Cross-off for the whole selection. It is refused for an empty selection, fast mode, saved
     * foods or deposit foods.
     */
    private void crossOffFood() {
        if (!validateSelectedIsNull()) {
            return;
        }
        if (isFastMode) {
            showNotify(R.string.msg_table_detail_fast_not_hc);
            return;
        }
        if (hasSelectedSaveFood()) {
            showNotify(R.string.msg_table_detail_not_promise_huacai);
            return;
        }
        if (hasDepositFood()) {
            return;
        }
        finishFoodLifeCycle();
    }

    /**
     * Return-food flow. Free foods, promotion foods and deposit foods are rejected first, and then
     * the mode and permissions choose which dialog to open.
     */
    private void rejectFood() {
        if (!validateSelectedIsNull()) {
            return;
        }
        if (validateFreeFood()) {
            //赠送菜品不能进行退菜
            showNotify(R.string.msg_table_detail_not_promise_tuicai);
            return;
        }
        if (!hasNoPromotion()) {
            //促销菜不能进行退菜
            showNotify(R.string.msg_table_detail_promotion_not_reject);
            return;
        }
        if (hasDepositFood()) {
            return;
        }

        // Fast mode sets the save-mode flag, so the selection is deleted through showDeleteDialog
        // instead of being returned.
        if (isFastMode) {
            isSaveMode = true;
        }
        if (isSaveMode) {
            showDeleteDialog();
        } else {
            // Without the return-food permission, temporary authorization is asked for only when
            // isNotVerifyReturnDish finds a food that still needs checking.
            if (!Permission.validatePermissionWithoutNotify(this, Permission.P_TUICAI) && isNotVerifyReturnDish()) {
                showTempPermissionDialog();
            } else {
                showBottomDialog(FoodOperateDialog.TYPE_REJECT_FOOD);
            }
        }
    }

    /**
     * Stores the entered code and password in tempPermission before opening the return dialog, so
     * reject requests can carry them.
     */
    private void showTempPermissionDialog() {
        AuthorizationDialog.Companion.newDialogBuilder()
                .setPermissionID(Permission.P_TUICAI[0])
                .setPermissionName(Permission.P_TUICAI[1]).build()
                .setCallBack((empCode, empPwd) -> {
                    tempPermission = Pair.create(empCode, empPwd);
                    showBottomDialog(FoodOperateDialog.TYPE_REJECT_FOOD);
                }).show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Toggles the extra items and passes the state from before the toggle to singleMore.
     */
    private void operateExpandMenu() {
        boolean currentState = mMenuAdapter.getShowItemMore();
        mMenuAdapter.setShowItemMore(!currentState);
        //不管有没有三级菜单 只判断当前状态
        mMenuAdapter.singleMore(currentState);
    }

    /**
     * Free-food flow. A single selected service-fee food needs only the service-charge permission.
     * Any other selection needs the free-food permission, plus the service-charge permission if it
     * contains a service-fee food. Promotion foods are refused afterwards.
     */
    private void freeFood() {
        if (!validateSelectedIsNull()) {
            return;
        }
        if (hasDepositFood()) {
            return;
        }
        boolean need = validateServiceFeeFood();
        //只勾选一个, 餐位费
        if (need && mAdapter.getAllSelectedItem().size() == 1) {
            // 验证 餐位费 独立权限
            if (!Permission.validatePermissionWithoutNotify(this, Permission.P_TABLE_SERVICE_CHARGE)) {
                ToastUtil.showWithoutIconToast(getContext(), String.format(getContext().getString(R.string.txt_authorize_toast), Permission.P_TABLE_SERVICE_CHARGE[1]));
                return;
            }
        } else {
            if (!validatePermission(Permission.P_ZENGCAI)) {
                return;
            }
            //赠菜中只要包含餐位费,都需要验证此权限
            if (need && !Permission.validatePermissionWithoutNotify(this, Permission.P_TABLE_SERVICE_CHARGE)) {
                ToastUtil.showWithoutIconToast(getContext(), String.format(getContext().getString(R.string.txt_authorize_toast), Permission.P_TABLE_SERVICE_CHARGE[1]));
                return;
            }
        }
        if (!hasNoPromotion()) {
            //促销菜不能进行赠菜
            showNotify(R.string.msg_table_detail_promotion_not_free);
            return;
        }

        showBottomDialog(FoodOperateDialog.TYPE_FREE_FOOD);
    }

    /**
     * Cancelling free food needs a selection without deposit food and sends the whole selection to
     * the presenter.
     */
    private void cancelledFreeFood() {
        if (!validateSelectedIsNull()) {
            return;
        }
        if (hasDepositFood()) {
            return;
        }
        cancelFreeFoods();
    }

    private void operateModifyPrice() {
        if (!validateSelectedIsNull()) {
            return;
        }
        if (validateFreeFood()) {
            //赠送菜品不能进行修改价格
            showNotify(R.string.msg_table_detail_not_promise_modify_price);
            return;
        }
        if (!hasNoPromotion()) {
            //促销菜不能进行修改价格
            showNotify(R.string.msg_table_detail_promotion_not_modify_prince);
            return;
        }
        // Without the price permission, the authorization dialog supplies the code and password sent
        // with the change. With the permission, both are empty strings.
        if (Permission.validatePermissionWithoutNotify(this, Permission.P_MODIFYPRICE)) {
            modifyPrice("", "");
        } else {
            AuthorizationDialog.Companion.newDialogBuilder()
                    .setPermissionID(Permission.P_MODIFYPRICE[0])
                    .setPermissionName(Permission.P_MODIFYPRICE[1]).build()
                    .setCallBack((empCode, empPwd) -> modifyPrice(empCode, empPwd)).show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Splitting is refused for an empty selection, promotion foods or deposit foods before
     * splitFood checks the count.
     */
    private void operateSplitFood() {
        if (!validateSelectedIsNull()) {
            return;
        }
        if (!hasNoPromotion()) {
            //促销菜不能进行菜品分离
            showNotify(R.string.msg_table_detail_promotion_not_split);
            return;
        }
        if (hasDepositFood()) {
            return;
        }

        splitFood();
    }

    /**
     * Moving foods to another table needs a selection, not fast mode, the move permission
     * (prompted if missing) and no deposit food.
     */
    private void operateChangeTable() {
        if (!validateSelectedIsNull()) {
            return;
        }
        if (isFastMode) {
            showNotify(R.string.msg_table_detail_fast_not_change);
            return;
        }
        if (!validatePermission(Permission.P_CAIPINGHUANGTAI)) {
            return;
        }
        if (hasDepositFood()) {
            return;
        }
        transformTable();
    }

    /**
     * Urging the whole order needs no selection, but a selected saved food or deposit food still
     * stops it.
     */
    private void operateUrgingOrder() {
        if (isSaveMode) {
            showNotify(R.string.msg_table_detail_save_not_cuidan);
            return;
        }
        if (isFastMode) {
            showNotify(R.string.msg_table_detail_save_note_urging_all_order);
            return;
        }
        if (hasSelectedSaveFood()) {
            showNotify(R.string.msg_table_detail_save_not_cuijiao);
            return;
        }
        if (hasDepositFood()) {
            return;
        }
        mPresenter.urgingAllOrder();
    }

    /**
     * Calls selected waiting foods. It stops quietly when canCallFood finds no unsaved waiting
     * food in the selection.
     */
    private void operateWakeUpFood() {
        if (!validateSelectedIsNull()) {
            return;
        }
        if (isFastMode) {
            showNotify(R.string.msg_table_detail_fast_not_jiaoqi);
            return;
        }
        if (!canCallFood(false)) {
            return;
        }
        if (hasDepositFood()) {
            return;
        }

        callFood(false);
    }

    /**
     * Same as the selected version but over every food in the list. The deposit check still only
     * looks at the selection.
     */
    private void operateWakeUpAllFood() {
        if (isFastMode) {
            showNotify(R.string.msg_table_detail_fast_not_jiaoqi);
            return;
        }
        if (!canCallFood(true)) {
            return;
        }
        if (hasDepositFood()) {
            return;
        }
        callFood(true);
    }

    /**
     * Needs a non-empty order from the presenter before the merged view is shown.
     */
    private void operateMergeSameFood() {
        OrderModel orderModel = mPresenter.getOrder();
        if (OrderAide.isEmptyOrder(orderModel)) {
            ToastUtil.showWithoutIconToast(getContext(), "当前订单无菜品信息");
            return;
        }
        mergeSameFood();
    }

    /**
     * Returns true when at least one food is selected and shows a message otherwise. Callers
     * continue only on true.
     */
    private boolean validateSelectedIsNull() {
        boolean result = validateSelected();
        if (!result) {
            showNotify(R.string.msg_table_detail_please_select_food);
        }
        return result;
    }

    private boolean validateSelected() {
        return !getSelectedFood().isEmpty();
    }

    private void showNotify(int resId) {
        ToastUtil.showWithoutIconToast(this, resId);
    }

    /**
     * Returns true as soon as one selected food is a service-fee food.
     */
    private boolean validateServiceFeeFood() {
        boolean isServiceFee = false;
        List<OrderFoodModel> selectFoodList = mAdapter.getAllSelectedItem();
        for (OrderFoodModel model : selectFoodList) {
            if (FoodAide.isServiceFeeFood(model)) {
                isServiceFee = true;
                break;
            }
        }
        return isServiceFee;
    }

    /**
     * Splits the selected foods that are not waiting into saved and submitted ones. Submitted
     * foods alone go to submittedWaitCall, a mix of both is refused, saved foods alone update the
     * stored order, and an all-waiting selection does nothing.
     */
    private void submittedWaitCall() {
        if (!validateSelectedIsNull()) {
            return;
        }
        if (hasDepositFood()) {
            return;
        }
        List<OrderFoodModel> selectedFoodList = mAdapter.getAllSelectedItem();
        List<OrderFoodModel> selectedSaveFoodList = new ArrayList<>();
        List<OrderFoodModel> selectedSubmitFoodList = new ArrayList<>();
        for (OrderFoodModel model : selectedFoodList) {
            if (!FoodAide.isFoodWait(model)) {
                if (FoodAide.isFoodSaved(model)) {
                    selectedSaveFoodList.add(model);
                } else {
                    selectedSubmitFoodList.add(model);
                }
            }
        }
        if (selectedSaveFoodList.isEmpty() && !selectedSubmitFoodList.isEmpty()) {
            mPresenter.submittedWaitCall(selectedSubmitFoodList);
        } else if (!selectedSaveFoodList.isEmpty() && !selectedSubmitFoodList.isEmpty()) {
            ToastUtil.showWithoutIconToast(getContext(), "同时选中已落和未落菜品,不能进行等叫操作");
        } else if (!selectedSaveFoodList.isEmpty() && selectedSubmitFoodList.isEmpty()) {
            // Every saved food in the stored order is sent. Among them, those that are not waiting
            // and share a food unit key with a selected saved food get make status 0 first. For
            // example, two saved foods where one matches a selected key send both with only that
            // one changed.
            List<OrderFoodModel> allOrderFoodModels = OrderStoreV2.getInstance().getOrder().getFoodList();
            List<OrderFoodModel> currentCallFoodModels = new ArrayList<>();
            for (OrderFoodModel foodModel : allOrderFoodModels) {
                if (FoodAide.isFoodSaved(foodModel)) {
                    currentCallFoodModels.add(foodModel);
                    for (OrderFoodModel saveOrderFoodModel : selectedSaveFoodList) {
                        if (!FoodAide.isFoodWait(foodModel)
                                && TextUtils.equals(saveOrderFoodModel.getFoodUnitKey(), foodModel.getFoodUnitKey())) {
                            foodModel.setMakeStatus(0);
                        }
                    }
                }
            }
            mPresenter.updateWaitCall(currentCallFoodModels);
        }
    }

    /**
     * The dialog is created once. Its list is rebuilt from the presenter's order on each open.
     */
    private void mergeSameFood() {
        if (mSimpleFoodLstDialog == null) {
            mSimpleFoodLstDialog = new SimpleFoodListDialog(getContext());
        }
        mSimpleFoodLstDialog.show();
        OrderModel orderModel = mPresenter.getOrder();
        List<OrderFoodModel> sameFoodModels = OrderAide.mergeSameFood(orderModel.getFoodList());
        mSimpleFoodLstDialog.setData(sameFoodModels);
    }

    /**
     * Confirming deletes the selected foods from the order's own list and sends the trimmed order
     * to the presenter.
     */
    private void showDeleteDialog() {
        SplitTableDialog dialog = new SplitTableDialog(getContext());
        dialog.show();
        dialog.setMessage(R.string.caption_confirm_remove_food);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnConfirmListener(() -> {
            dialog.dismiss();
            OrderModel orderModel = mPresenter.getOrder();
            List<OrderFoodModel> lst = orderModel.getFoodList();
            List<OrderFoodModel> selectFoodList = getSelectedFood();
            // A single submitted food stops the whole delete before anything is removed.
            for (OrderFoodModel model : selectFoodList) {
                if (model.isSubmittedFood()) {
                    ToastUtil.showWithoutIconToast(getContext(), model.getFoodName() + "已经落单, 无法删除");
                    return;
                }
            }
            List<OrderFoodModel> selectFoods = mAdapter.getAllSelectedItem();
            for (OrderFoodModel selectedFood : selectFoods) {
                // Every entry with the same item key is removed, not only the first.
                for (Iterator<OrderFoodModel> iterator = lst.iterator(); iterator.hasNext(); ) {
                    OrderFoodModel food = iterator.next();
                    if (TextUtils.equals(selectedFood.getItemKey(), food.getItemKey())) {
                        iterator.remove();
                    }
                }
            }
            mPresenter.removeFood(orderModel, tempPermission);
        });
    }

    /**
     * Opens table selection with the order's current table name.
     */
    private void transformTable() {
        OrderModel orderModel = this.mPresenter.getOrder();
        String tableNo = orderModel.getTableName();
        navigateSelectedTable(tableNo);
    }

    private void navigateSelectedTable(String tableNo) {
        Intent intent = new Intent(getContext(), TableSelectedActivity.class);
        // Page type 9 is matched by the TableSelectedEvent handler, which ignores every other
        // type.
        intent.putExtra("pageType", 9);
        intent.putExtra("mTableName", tableNo);
        startActivityForResult(intent, RC_FOOD_OPERATION);
    }

    /**
     * Reply from table selection. The selected table names are joined, looked up in TableCenter,
     * and the current selection is sent to the presenter with that table's name and free flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TableSelectedEvent event) {
        if (event != null && event.getType() == 9) {
            List<TableStatusModel> tableStatusModels = event.getSelectedTables();
            StringBuilder tableNo = new StringBuilder();
            for (TableStatusModel model : tableStatusModels) {
                tableNo.append(model.getTableName());
            }

            String fromTableName = this.mPresenter.getOrder().getTableName();
            List<OrderFoodModel> selectFoodModels = getSelectedFood();
            TableCenter tableCenter = TableCenter.getInstance();
            TableStatusModel tableStatusModel = tableCenter.queryByTableName(tableNo.toString());
            mPresenter.foodTransfer(fromTableName, tableStatusModel.getTableName(), selectFoodModels, tableStatusModel.isFree());
        }
    }

    /**
     * Unlike the WithoutNotify checks used elsewhere, this variant is given the context to report
     * a missing permission.
     */
    private boolean validatePermission(String[] permissionInfo) {
        return Permission.validatePermission(getContext(), permissionInfo);
    }

    /**
     * 菜品只能单个的进行拆分
     */
    private void splitFood() {
        // Entries with a parent item key are removed from a copy, so set-food children do not
        // count. Exactly one food must remain.
        List<OrderFoodModel> selectFoodList = new ArrayList<>(getSelectedFood());
        for (Iterator<OrderFoodModel> iterator = selectFoodList.iterator(); iterator.hasNext(); ) {
            OrderFoodModel food = iterator.next();
            if (!TextUtils.isEmpty(food.getParentFoodFromItemKey())) {
                iterator.remove();
            }
        }
        if (selectFoodList.size() != 1) {
            ToastUtil.showWithoutIconToast(this, R.string.msg_table_detail_choose_single);
        } else {
            OrderFoodModel orderFoodModel = selectFoodList.get(0);
            // Set foods, and foods that FoodAide marks as a set's main food within the full
            // selection, cannot be split.
            if (orderFoodModel.isSetFood()) {
                ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_food_not_split);
                return;
            }
            if (FoodAide.isSetMainFood(orderFoodModel, getSelectedFood())) {
                ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_food_not_split);
                return;
            }
            // A food number of one or less has nothing to split. For example, 2 opens the split
            // dialog and 1 only shows a message.
            if (orderFoodModel.getFoodNumber().compareTo(BigDecimal.ONE) <= 0) {
                ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_food_not_need_split);
            } else {
                if (selectFoodList.get(0).getFoodNumber().compareTo(BigDecimal.ONE) > 0) {
                    FoodSplitDialog dialog = new FoodSplitDialog(getContext());
                    dialog.show();
                    dialog.setData(selectFoodList.get(0));
                    dialog.setOnConfirmListener(foodModel -> mPresenter.splitFood(foodModel));
                }
            }
        }
    }

    /**
     * Returns true if any selected food is a free food, and false with nothing selected.
     */
    private boolean validateFreeFood() {
        List<OrderFoodModel> freeFoods = new ArrayList<>();
        if (validateSelected()) {
            List<OrderFoodModel> selectFoodList = getSelectedFood();
            for (OrderFoodModel model : selectFoodList) {
                if (FoodAide.isFreeFood(model)) {
                    freeFoods.add(model);
                }
            }
        }
        return !freeFoods.isEmpty();
    }

    @SuppressWarnings("WeakerAccess")
    public boolean hasServedFood() {
        List<OrderFoodModel> selectFoodList = getSelectedFood();
        for (OrderFoodModel model : selectFoodList) {
            if (FoodAide.isFoodServed(model)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean hasNoPromotion() {
        List<OrderFoodModel> promotionFoods = new ArrayList<>();
        if (validateSelected()) {
            List<OrderFoodModel> selectFoodList = getSelectedFood();
            for (OrderFoodModel model : selectFoodList) {
                if (model.isPromotionItem() || model.hasPromotion()) {
                    promotionFoods.add(model);
                }
            }
        }
        return promotionFoods.isEmpty();
    }

    /**
     * Every selection check reads the adapter's current selection through here.
     */
    private List<OrderFoodModel> getSelectedFood() {
        return mAdapter.getAllSelectedItem();
    }

    /**
     * Returns true for the first food that is pending or saved. Such foods trigger the submit
     * prompt in renderData.
     */
    private boolean hasUnSubmitFood(OrderModel orderModel) {
        for (OrderFoodModel food : orderModel.getFoodList()) {
            if (food.isPending() || food.isSavedFood()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any selected food is saved, and false for an empty selection.
     */
    private boolean hasSelectedSaveFood() {
        List<OrderFoodModel> selectedFoods = getSelectedFood();
        if (!selectedFoods.isEmpty()) {
            for (OrderFoodModel model : selectedFoods) {
                if (FoodAide.isFoodSaved(model)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The same dialog serves free and return operations. The type chosen here comes back in the
     * confirm callback.
     */
    private void showBottomDialog(int show) {
        FoodOperateDialog dialog = new FoodOperateDialog(getContext());
        dialog.show();
        dialog.setShowType(show);
        dialog.initList(getSelectedFood());
        dialog.setOnConfirmListener((showType, foods, remark, lostType) -> {
            switch (showType) {
                case FoodOperateDialog.TYPE_FREE_FOOD:
                    for (OrderFoodModel foodModel : foods) {
                        // A positive count entered in the dialog replaces the food number before
                        // sending, so freeing 1 of 3 sends a number of 1. The remark is set on
                        // every food.
                        BigDecimal rejectCount = foodModel.getRejectCount();
                        if (rejectCount.compareTo(BigDecimal.ZERO) > 0) {
                            foodModel.setFoodNumber(rejectCount);
                        }
                        foodModel.setSetFoodRemark(remark);
                    }
                    mPresenter.foodFree(foods);
                    break;
                case FoodOperateDialog.TYPE_REJECT_FOOD:
                    // Recipes and foods whose cancelled number equals their food number are
                    // dropped from the list sent to the presenter.
                    for (Iterator<OrderFoodModel> iterator = foods.iterator(); iterator.hasNext(); ) {
                        OrderFoodModel model = iterator.next();
                        if (FoodAide.isRecipe(model)) {
                            iterator.remove();
                        } else {
                            if (model.getFoodCancelNumber().compareTo(model.getFoodNumber()) == 0) {
                                iterator.remove();
                            }
                        }
                        // One saved food aborts the whole return with a message, and nothing is
                        // sent.
                        if (model.isSavedFood()) {
                            ToastUtil.showWithoutIconToast(getContext(), model.getFoodName() + "未落单, 无法退菜");
                            return;
                        }
                        BigDecimal rejectCount = model.getRejectCount();
                        if (rejectCount.compareTo(BigDecimal.ZERO) > 0) {
                            model.setFoodNumber(rejectCount);
                        }

                        // Loss type 1 records the returned count and remark as breakage. Any other
                        // type clears both.
                        if (lostType == 1) {
                            model.setFoodBreakageNumber(rejectCount);
                            model.setFoodBreakageReason(remark);
                        } else {
                            model.setFoodBreakageNumber(BigDecimal.ZERO);
                            model.setFoodBreakageReason("");
                        }
                    }
                    // Sends the trimmed list with the store's isFjz flag and the stored
                    // authorization pair.
                    mPresenter.reject(foods, remark, OrderStoreV2.getInstance().isFjz(), tempPermission);
                    break;
                default:
                    break;
            }
        });
    }

    private void urging() {
        List<OrderFoodModel> selectFoodList = getSelectedFood();
        mPresenter.urging(selectFoodList);
    }

    /**
     * Only waiting foods from the chosen list are sent. totalList tells the presenter whether the
     * whole order was called.
     */
    private void callFood(boolean totalList) {
        List<OrderFoodModel> foods = new ArrayList<>();
        List<OrderFoodModel> callFoods = totalList ? mAdapter.getAllFood() : mAdapter.getAllSelectedItemsToCallFood();
        for (OrderFoodModel model : callFoods) {
            if (FoodAide.isFoodWait(model)) {
                foods.add(model);
            }
        }

        mPresenter.callFood(foods, totalList);
    }

    private void finishFoodLifeCycle() {
        List<OrderFoodModel> foods = getSelectedFood();
        mPresenter.finishFoodLifeCycle(foods);
    }

    private void cancelFreeFoods() {
        List<OrderFoodModel> foods = getSelectedFood();
        mPresenter.cancelFoodFrees(foods);
    }

    /**
     * Recipes, batching foods and set-food children are left out of the count. Anything other than
     * exactly one remaining food is refused. Otherwise that remaining entry is edited.
     */
    private void modifyPrice(String empCode, String empPwd) {
        // Filters the selection into a new list, so the adapter's selection is left as it is.
        List<OrderFoodModel> orderFoodModels = getSelectedFood();
        List<OrderFoodModel> selectFoodLst = new ArrayList<>();
        for (OrderFoodModel model : orderFoodModels) {
            if (!FoodAide.isRecipe(model) && !FoodAide.isBatchingFood(model) && !FoodAide.isSetFoodChild(model)) {
                selectFoodLst.add(model);
            }
        }
        if (selectFoodLst.size() != 1) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_choose_single);
        } else {
            OrderFoodModel model = selectFoodLst.get(0);
            FoodModifyPriceDialog dialog = new FoodModifyPriceDialog(this);
            dialog.show();
            dialog.setData(model);
            // The code and password passed to this method are kept by the listener and sent with
            // the new price.
            dialog.setOnModifyPriceListener((foodModel, newPrice, remark) -> mPresenter.modifyPrice(foodModel, newPrice, remark, empCode, empPwd));
        }
    }

    /**
     * Carries this screen's order key, table, area and opening flags to the menu.
     */
    private void navigateMenu() {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("saasOrderKey", mSaasOrderKey);
        intent.putExtra("mTableName", mTableName);
        intent.putExtra("foodSalePrice", mFoodSalePrice);
        intent.putExtra("isNewOpen", isNewOpen);
        intent.putExtra("paddingOrder", paddingOrder);
        intent.putExtra("fetchDataFromArrive", mFetchDataFromArrive);
        intent.putExtra("areaName", areaName);
        startActivity(intent);
    }

    /**
     * SOURCE 0 is the only value this screen sends to the header screen.
     */
    private void navigateToHeaderInfo() {
        Intent intent = new Intent(this, HeaderInfoActivity.class);
        intent.putExtra("SOURCE", 0);
        startActivity(intent);
    }

    /**
     * Uses RC_ORDER_CHANGED so onActivityResult can react to the paid order.
     */
    private void navigatePay() {
        Intent intent = new Intent(getContext(), PayActivity.class);
        intent.putExtra("hasLinkedInfo", hasLinkedInfo);
        startActivityForResult(intent, RC_ORDER_CHANGED);
    }

    /**
     * The presenter gets this activity as its view, and its callbacks render into the views bound
     * here.
     */
    private void initPresenter() {
        mPresenter = new TableDetailPresenter();
        mPresenter.setView(this);
    }

    private void navigate2FoodLog(OrderFoodModel orderFoodModel) {
        Intent intent = new Intent(getContext(), FoodOperateLogActivity.class);
        intent.putExtra("foodItemKey", orderFoodModel.getItemKey());
        startActivity(intent);
    }

    /**
     * The presenter receives the food with the ordered and confirmed numbers from the dialog.
     */
    private void showConfirmDialog(OrderFoodModel foodModel) {
        FoodConfirmNumDialog dialog = new FoodConfirmNumDialog(this);
        dialog.show();
        dialog.setData(foodModel);
        dialog.setOnConfirmNumListener((orderNum, confirmNum) -> mPresenter.confirmOrderNum(foodModel, orderNum, confirmNum));
    }

    /**
     * A cancelled result skips the order handling. After payment, a checked-out order closes this
     * screen, and any other order in the shared order store is re-rendered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == RC_ORDER_CHANGED) {
                OrderModel mCurOrder = OrderStoreV2.getInstance().getOrder();
                if (mCurOrder != null && mCurOrder.isCheckedOut()) {
                    ToastUtil.showPositiveIconToast(getContext(), R.string.msg_table_detail_order_success);
                    finish();
                } else if (mCurOrder != null) {
                    renderData(mCurOrder);
                }
            }
        }
        // Runs for every result code, including cancel, so returning from table selection never
        // reloads on the next onResume.
        if (requestCode == RC_FOOD_OPERATION) {
            notNeedFreshOrder = true;
        }
    }

    @Override
    public void cancelSuccess() {
    }

    private void showGuideDialog() {
        // The flag is stored before the dialog shows, so the guide appears once per MMKV store
        // even if the screen closes early.
        MMKV.defaultMMKV().putBoolean("firstGuide", false);
        new GuideDialog(getContext()).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returns true when some selected food that is not a set-food child, recipe or batching food
     * has a code the shop parameters do not exempt. It stops at the first such food.
     */
    private boolean isNotVerifyReturnDish() {
        boolean verify = false;
        if (validateSelected()) {
            List<OrderFoodModel> orderFoodModels = getSelectedFood();
            for (OrderFoodModel orderFoodModel : orderFoodModels) {
                if (FoodAide.isSetFoodChild(orderFoodModel)
                        || FoodAide.isRecipe(orderFoodModel)
                        || FoodAide.isBatchingFood(orderFoodModel)) {
                    continue;
                }

                ShopParamModel shopParamModel = App.getMdbConfig().getShopParam();
                if (shopParamModel.isNotVerifyReturnDish(orderFoodModel.getFoodCode())) {
                    continue;
                }
                verify = true;
                break;
            }
        }
        return verify;
    }

}
