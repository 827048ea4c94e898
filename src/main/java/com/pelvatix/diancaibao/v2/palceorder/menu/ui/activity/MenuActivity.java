/*
 * Runs the dish-picking screen for an order: a category list on the left and a food grid stay in
 * step while scrolling, and foods arrive by tapping, text or voice search, camera scanning or a
 * hardware scan gun. Foods that are tapped, scanned or picked from search results pass through the
 * handler chain built in naviProgressConfig, whose last step either adds the food to the cart view
 * or opens a detail screen. Order state lives in the OrderStoreV2 and ShopCartManager singletons,
 * which this class reads and updates together with MenuPresenter, whose results come back through
 * the MenuView callbacks. In fast mode a second chain checks the cart before the order is built
 * and payment opens; otherwise the cart is saved or dropped on exit. EventBus events and activity
 * results trigger refreshes and closing.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.view.SearchFoodView;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.home.ui.views.ShopCarViewV2;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.misc.DpiUtil;
import com.pelvatix.diancaibao.v2.misc.GsonUtil;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.event.AddFoodToCartEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.CacheOrderUpdateEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.FastModeEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.FirstMenuEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.FoodDotNumEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.OrderDataInitEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.OrderSubTypeEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.SaveCloseEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.SoldOutChangedEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.ModelsTransform;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.RemoteEmenuUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.RemoteHCDUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.presenter.MenuPresenter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.MenuView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.SelectFirstCategoryDialog;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch.AbstractNavHandler;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch.CopyNaviHandler;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch.FoodSubTypeHandler;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch.NavDispatchHandler;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch.QuickPickModeStrategyHandler;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch.SingleFoodMaxCountHandler;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch.SingleFoodSaleHandler;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch.TempFoodPermissionValidateHandler;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch.UnableSaleHandler;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch.ValidateFoodSoldOutStateHandler;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.navidispatch.WesternPrintSeatNoHandler;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.FirstCategoryAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.FoodAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.MenuAdapterV2;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.MenuSearchAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.WesternCategoryAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.SpeechEventListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.SpeechHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.FloatDragView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.VoiceLineView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.anim.AddToShopCarAnim;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.dialog.MenuBackDialog;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity.ShopCartActivity;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.AbstractHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.BuildOrderHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.DefaultHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.DepositHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.MaxItemCountVerifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.MinItemCountVerifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.NeedConfirmValidateHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.PreventItemOverflowVerifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.SoldOutVerifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.TempPermissionDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.HeaderInfoActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableSelectedActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.SplitTableDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.wigdet.BottomTouchRelativeLayout;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.FoodSalRangeChangePush;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.pelvatix.yundian.mobile.app.placeorder.scan.ScanGun;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MenuActivity extends BaseActivity implements MenuView, HasPresenter<MenuPresenter> {

    private static final String TAG = "MenuActivity";

    @BindView(R.id.rv_menu_category)
    RecyclerView mRvMenuCategory;
    @BindView(R.id.rv_menu_list)
    RecyclerView mRvMenuContent;
    @BindView(R.id.sv_menu)
    SearchFoodView mSv;
    @BindView(R.id.scv_menu)
    ShopCarViewV2 mShopCar;

    @BindView(R.id.tv_menu_table_name)
    TextView mTvTableName;

    @BindView(R.id.img_menu_back)
    ImageView mImgBack;

    @BindView(R.id.img_emenu_entrance)
    ImageView mEmenuEntrance;

    @BindView(R.id.rv_menu_search_result)
    RecyclerView mRvSearchResult;

    @BindView(R.id.llc_western_print_mode)
    LinearLayoutCompat mLlcWesternContainer;

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @BindView(R.id.cl_menu_root)
    ConstraintLayout mRootView;

    @BindView(R.id.rv_western_category)
    RecyclerView mRlWesternCagegory;

    /**
     * Table name from the launching intent; it is only passed to the e-menu launch, while the
     * title is taken from the stored order's own table name.
     */
    private String mTableName;
    private FoodAdapter mFoodAdapter;
    private final ScanGun scanGun = new ScanGun();

    /**
     * Order key from the intent; ShopCartManager uses it to restore, save and remove the cached
     * cart list, and it also goes to fetchOrder, the e-menu launch and the cart screen.
     */
    private String saasOrderKey;

    @BindView(R.id.iv_menu_no_data)
    ImageView mIvMenuNoData;

    /**
     * True while the search bar is open; it stops scroll-driven category syncing and makes a
     * category click close the search before jumping.
     */
    private boolean isSearching;

    private GridLayoutManager gridLayoutManager;

    private AddToShopCarAnim addToShopCarAnim;

    private final FoodManager mFoodManager = App.getMdbService().getFoodManager();

    private final SoldOutManager mSoldOutManager = App.getMdbService().getSoldOutManager();

    private String mSearchKey = "";

    /**
     * Food dispatch chain, built once in naviProgressConfig; validateAndProgressDispatch calls
     * build on it for each food with a fresh final step.
     */
    private AbstractNavHandler.Builder config;

    private MenuSearchAdapter mMenuSearchAdapter;

    /**
     * Food tapped in the search result list; it is held until the search view hides, then
     * dispatched and cleared, and while it is set the add-to-cart fly animation is skipped.
     */
    private FoodModel mSearchFoodModel;

    /**
     * Stays -1 when the intent carries no foodSalePrice; it is passed unchanged to the presenter's
     * food fetches and to the food manager filter.
     */
    private int mFoodSalePrice = -1;
    /**
     * Stays -1 until updateOrderInfo reads a stored order; every food and category filter in this
     * class uses it.
     */
    private int mOrderSubType = -1;
    private MenuPresenter mMenuPresenter;

    /**
     * Set to 1 when the external e-menu is launched; the next onResume sees it, sets it back to 0
     * and refreshes the order, so the refresh happens once per launch.
     */
    private int alreadyOpenEmenu = 0;

    private TempPermissionDialog permissionDialog;

    /**
     * Copied from ShopInfoUtils in initData and handed to the food manager; it decides new order
     * versus restored cart, the back behaviour, the pay action and whether western print
     * categories are shown.
     */
    private boolean mFastMode = false;

    private boolean mFirstMenu = false;

    private boolean isYSTServer = false;

    /**
     * isNewOpen, paddingOrder and mFetchDataFromArrive come from the intent and are read when
     * OrderDataInitEvent arrives to decide which order source to record.
     */
    private boolean isNewOpen;

    private boolean paddingOrder;

    private boolean mFetchDataFromArrive;

    /**
     * Set once a food list handed over through App has been loaded; it keeps the e-menu entrance
     * visible and makes that button launch through RemoteHCDUtil instead of the e-menu.
     */
    private boolean isFoodLstFromHuacaidan;


    /**
     * Callback of the temporary permission dialog: it closes only when both the entered id and
     * password match the logged-in user's employee code and stored password; any mismatch hides
     * the keyboard, shows a toast and leaves the dialog open.
     */
    public void checkRight(String id, String pwd) {
        UserModel user = App.getMdbConfig().getUser();
        String empCode = user.getEmpCode();
        String userName = user.getPwd();
        if (TextUtils.equals(id, empCode) && TextUtils.equals(pwd, userName)) {
            permissionDialog.dismiss();
        } else {
            permissionDialog.hintKeyBoard();
            ToastUtil.showNegativeIconToast(getContext(), "密码错误");
        }
    }

    @Override
    protected void setImmersiveLayout() {
        StatusBarUtil.StatusBarLightMode(MenuActivity.this, R.color.colorAccent, R.color.colorAccent);
    }

    /**
     * Order matters: intent extras must be read before initData restores the cart by saasOrderKey
     * and before initView builds the first-category adapter with areaName, and the view callbacks
     * such as renderMenu use the adapters created in initView, so the view is built before the
     * presenter is created.
     */
    @Override
    public void init() {
        getIntentData();
        initData();
        initView();
        initEvent();
        initEventBus();
        initPresenter();
        buildFastModeSubmitOrderCheckConfig();
        initSpeech();
        initScanGun();
        handlerOrderFoodFromHCD();
    }

    /**
     * Loads a JSON food list stored on App, if any, into the cart view and opens the cart screen;
     * any exception is printed and swallowed, so the menu still opens.
     */
    private void handlerOrderFoodFromHCD() {
        try {
            String foodLstFromHuacaidan = App.getInstance().getFoodLstFromHuacaidan();
            if (!TextUtils.isEmpty(foodLstFromHuacaidan)) {

                isFoodLstFromHuacaidan = true;
                // The entrance is made visible before parsing, so it shows even if the list turns
                // out empty.
                updateEMenuOperateState(true);

                List<OrderFoodModel> orderFoodModels = GsonUtil.toList(foodLstFromHuacaidan, OrderFoodModel.class);
                if (orderFoodModels == null || orderFoodModels.isEmpty()) {
                    return;
                }

                // Converts the order food rows into menu food models using the food manager's unit
                // key cache, which needs the food data already loaded.
                List<FoodModel> foodModels = ModelsTransform.transformFromOrderHCDFoodList(mFoodManager.getFoodUnitKeyCache(), orderFoodModels);
                mShopCar.addFoods(foodModels);
                navigateToCart();

                // Clears the handed-over list only after its foods are in the cart and the cart
                // screen has been started.
                App.getInstance().setFoodLstFromHuacaidan(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }

    /**
     * Runs on every return to this screen: rereads the quickSearch flag, handles a return from the
     * e-menu, refreshes the cart view, refetches foods for the current order sub type, resets the
     * title and may offer another scan if the last scan added a food.
     */
    @Override
    public void onResume() {
        super.onResume();
        quickSearch = MMKV.defaultMMKV().getBoolean("quickSearch", false);
        progressEmenuProcess();
        mShopCar.update();
        updateOrderInfo();
        initTitleData();
        canShowContinuousScanDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventBus, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the previous sub type when no order is stored, then fetches foods filtered by sale
     * price, the selected first category and the area.
     */
    public void updateOrderInfo() {
        OrderModel orderModel = OrderStoreV2.getInstance().getOrder();
        if (orderModel != null) {
            mOrderSubType = orderModel.getOrderSubType();
        }

        mMenuPresenter.fetchFoodLst(mFoodSalePrice, firstCategoryAdapter.getSelectedFirstCategoryName(), areaName);
    }

    private void updateEMenuOperateState(boolean show) {
        // The entrance is always hidden in fast mode, whatever the caller passes.
        mEmenuEntrance.setVisibility(show && !mFastMode ? View.VISIBLE : View.GONE);
    }

    private void progressEmenuProcess() {
        UmengCustomEventBuriedPointUtils.Event.multiPartEmenu();
        // The entrance shows when a handed-over list was loaded or when RemoteEmenuUtil finds the
        // e-menu app on the device.
        updateEMenuOperateState(isFoodLstFromHuacaidan || RemoteEmenuUtil.hasEmenuApp(getContext()));


        if (alreadyOpenEmenu == 1) {
            Log.i(TAG, "progressEmenuProcess: 电子菜单");
            alreadyOpenEmenu = 0;

            if (mMenuPresenter != null) {

                // The password check runs unless the MMKV flag eMenuValidatePwd was stored as
                // false; the dialog cannot be dismissed by the user and only checkRight closes it.
                if (MMKV.defaultMMKV().getBoolean("eMenuValidatePwd", true)) {
                    permissionDialog = new TempPermissionDialog(getContext());
                    permissionDialog.setCanDismiss(false);
                    permissionDialog.setCallBack(this::checkRight);
                    permissionDialog.show();
                    UserModel user = App.getMdbConfig().getUser();
                    permissionDialog.setId(user.getEmpCode());
                }

                // The order is refetched whether or not the dialog was shown; the result comes
                // back through renderOrderInfo, which marks the cart source as 2.
                mMenuPresenter.fetchOrder(saasOrderKey);
            }
        }
    }

    /**
     * Sets the cart's order source after order data is loaded, then copies order foods into the
     * cart: 3 for a padding order, 1 for a newly opened table outside save mode. Example:
     * isNewOpen true, not save mode and an order with one food passing filterPaddingFood gives
     * source 1 and a cart with that food; an empty order returns before the copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaddingOrderComplete(OrderDataInitEvent orderDataInitEvent) {
        ShopCartManager instance = ShopCartManager.getInstance();

        // Refetches foods first because the loaded order may have changed the sub type used for
        // filtering.
        updateOrderInfo();

        if (paddingOrder) {
            UmengCustomEventBuriedPointUtils.Event.multiPartXCX();
            Log.i(TAG, "progressPaddingOrder: 微信餐厅, 小程序订单");
            // The flag is cleared so a later OrderDataInitEvent does not record source 3 again.
            paddingOrder = false;
            instance.setOrderSource(3);
        }


        if (mFetchDataFromArrive) {
            // data fetched on arrival: keep the order as it is
        } else if (isNewOpen && !ShopInfoUtils.Params.isSaveMode()) {
            isNewOpen = false;

            // Both early returns skip progressTransformOrderFood2LocalFood, leaving the source and
            // the cart as they were; isNewOpen is already cleared, so auto-add is tried only once.
            OrderModel order = instance.getOrder();
            if (OrderAide.isEmptyOrder(order)) {
                return;
            }

            List<OrderFoodModel> validaFoods = OrderAide.filterPaddingFood(order.getFoodList());
            if (validaFoods.isEmpty()) {
                return;
            }

            UmengCustomEventBuriedPointUtils.Event.multiPartAutoAdd();
            Log.i(TAG, "progressAutoAddOrder: 落单模式下开台自动保存菜品");
            // If paddingOrder set source 3 above, this overwrites it with 1.
            instance.setOrderSource(1);
        }

        progressTransformOrderFood2LocalFood();
    }

    private void progressTransformOrderFood2LocalFood() {
        // Source 0, set in initData, means no order foods should be copied into the cart.
        if (ShopCartManager.getInstance().getOrderSource() == 0) {
            return;
        }

        OrderStoreV2 orderStoreV2 = OrderStoreV2.getInstance();
        OrderModel order = orderStoreV2.getOrder();
        // Assumes a stored order exists, since a non-zero source is only set after an order was
        // loaded.
        List<OrderFoodModel> foodList = order.getFoodList();
        List<OrderFoodModel> validaFoods = OrderAide.filterPaddingFood(foodList);

        // Only foods that pass filterPaddingFood are copied; renderFlipMenu then replaces the cart
        // cache unless the list is empty.
        List<FoodModel> foodModelList = ModelsTransform.transformFromOrderFoodList(mFoodManager.getFoodUnitKeyCache(), validaFoods);
        renderFlipMenu(foodModelList);
    }

    private void progressAutoAddOrder() {
        if (mFetchDataFromArrive || !isNewOpen) {
            return;
        }

        if (ShopInfoUtils.Params.isSaveMode()) {
            return;
        }

        UmengCustomEventBuriedPointUtils.Event.multiPartAutoAdd();
        Log.i(TAG, "progressAutoAddOrder: 落单模式下开台自动保存菜品");
        isNewOpen = false;

        progressTransformOrderFood2LocalFood();
    }


    private void cancelAllPromotion() {
        if (mMenuPresenter != null) {
            mMenuPresenter.cancelAllPromotion(saasOrderKey);
        }
    }


    /**
     * Without a stored order the title keeps its current text; in first-menu mode it always shows
     * the generic menu caption, otherwise the order's table name, falling back to the caption when
     * that name is empty.
     */
    private void initTitleData() {
        OrderModel order = OrderStoreV2.getInstance().getOrder();
        if (order == null) {
            return;
        }

        if (mFirstMenu) {
            String title = getString(R.string.caption_menu_title);
            mTvTableName.setText(title);
        } else {
            mTvTableName.setText(TextUtils.isEmpty(order.getTableName()) ? getString(R.string.caption_menu_title) : order.getTableName());
        }
    }

    private void initSpeech() {
        // A voice result stops the wave animation, fills the search box and runs the same
        // presenter search as typed text.
        SpeechHelper.getInstance().initSpeech(App.getContext(), new SpeechEventListener() {
            @Override
            public void onSpeechResult(String result) {
                speechView.stop();
                mSearchKey = result;
                mSv.setContent(mSearchKey);
                mMenuPresenter.getOriginalFood(mSearchKey, mFoodSalePrice, mOrderSubType);
            }
        });
    }

    /**
     * Resets the cart for this screen: it always clears the cart cache and sets the order source
     * to 0, then either starts a new order (fast mode) or restores the cart saved under
     * saasOrderKey.
     */
    private void initData() {
        ShopCartManager.getInstance().clearShopCartCache();
        // Reads the first device parameter entry, so at least one entry must be configured before
        // this screen opens.
        DeviceParamModel deviceParamModel = App.getMdbConfig().getDeviceParams().get(0);
        int orderType = deviceParamModel.getOrderType();
        mFastMode = ShopInfoUtils.Params.isFastMode();

        if (mFastMode) {
            OrderStoreV2.getInstance().newOrder();
            // In fast mode every entry starts a fresh order whose sub type is the device's
            // configured order type.
            OrderStoreV2.getInstance().getOrder().setOrderSubType(orderType);
            // Decides later whether paying in fast mode first asks for a table.
            mFastFirstMenu = ShopInfoUtils.Params.isFastFoodChooseTable();
        } else {
            ShopCartManager.getInstance().restoreFoodLst(saasOrderKey);
        }

        mFoodManager.setFastMode(mFastMode);
        ShopCartManager.getInstance().setOrderSource(0);
    }

    private void getIntentData() {
        mTableName = getIntent().getStringExtra("mTableName");
        mFirstMenu = getIntent().getBooleanExtra("firstMenu", false);
        saasOrderKey = getIntent().getStringExtra("saasOrderKey");
        mFoodSalePrice = getIntent().getIntExtra("foodSalePrice", -1);
        // Absent boolean extras default to false and absent strings to null, so a bare intent
        // opens a plain, non-first-menu screen with no area.
        isNewOpen = getIntent().getBooleanExtra("isNewOpen", false);
        paddingOrder = getIntent().getBooleanExtra("paddingOrder", false);
        mFetchDataFromArrive = getIntent().getBooleanExtra("fetchDataFromArrive", false);
        areaName = getIntent().getStringExtra("areaName");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlerSearchHidden();
        showOriginalSelectedFoods();
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Priority: an open search bar is closed first; then fast mode deletes the server order or
        // finishes; otherwise an empty cart closes at once and a non-empty one asks whether to
        // save.
        if (mSv.getVisibility() == View.VISIBLE) {
            handlerSearchHidden();
            showOriginalSelectedFoods();
            return;
        }

        if (mFastMode) {
            // A non-empty order key means the order already exists on the server;
            // deleteOrderSuccess finishes the screen once deletion completes.
            if (!TextUtils.isEmpty(OrderStoreV2.getInstance().getOrder().getSaasOrderKey())) {
                mMenuPresenter.deleteOrder();
            } else {
                finish();
            }
        } else {
            ShopCartManager.getInstance().clearSortCache();
            if (ShopCartManager.getInstance().shopCartEmpty()) {
                // SaveCloseEvent is posted before finishing so subscribers learn the screen closed
                // without saving anything.
                EventBus.getDefault().post(new SaveCloseEvent());
                finish();
            } else {
                showMenuBackDialog();
            }
        }
    }

    /**
     * Asks whether to keep the cart: yes saves the food list under saasOrderKey, no removes it;
     * both then close, and the texts and listeners are set after show().
     */
    private void showMenuBackDialog() {
        final MenuBackDialog menuBackDialog = new MenuBackDialog(getContext());
        menuBackDialog.show();
        menuBackDialog.setMessage(R.string.caption_notify_save_shop_cart_content);
        menuBackDialog.setLeftText(R.string.caption_common_no);
        menuBackDialog.setRightText(R.string.caption_common_yes);
        menuBackDialog.setOnConfirmListener(() -> {
            ShopCartManager.getInstance().saveFoodList(saasOrderKey);
            menuBackDialog.dismiss();
            int orderSource = ShopCartManager.getInstance().getOrderSource();
            // Sources 1 to 3 (auto-added new table, order fetched after the e-menu, padding order)
            // first submit an empty order and close from the emptyOrder callback; source 0 closes
            // directly.
            if (orderSource > 0 && orderSource < 4) {
                mMenuPresenter.submitEmptyOrder();
            } else {
                progressClose();
            }
        });

        menuBackDialog.setOnCancelListener(() -> {
            ShopCartManager.getInstance().removeOrderFoodLst(saasOrderKey);
            menuBackDialog.dismiss();
            progressClose();
        });

    }

    private void progressClose() {
        // Posting SaveCloseEvent and finishing wait 200 ms on a Handler bound to the calling
        // thread's looper, so this must be called from a thread with a looper, as the main thread
        // has.
        new Handler().postDelayed(() -> {
            EventBus.getDefault().post(new SaveCloseEvent());
            MenuActivity.this.finish();
        }, 200);
    }


    @Override
    public MenuPresenter getPresenter() {
        return mMenuPresenter;
    }

    @Override
    public void renderSoldOut(SoldOutBundleModel model) {
        // Sold-out data only goes to the food grid adapter; the category list is not updated.
        mFoodAdapter.setSoldOuts(model);
    }


    /**
     * Last category mirrored to the left list, so scrolling within one category does not repeat
     * the selection and scroll.
     */
    private String lastSelectedCategory;

    private MenuAdapterV2 menuAdapterV2;


    /**
     * Read once when the activity object is created; it sets both the grid column count and the
     * placeholder padding in filterByOrderSubType.
     */
    private final int spanCount = ShopInfoUtils.Params.getMenuSpanCount();

    @Override
    public void renderMenu(List<String> categoryList) {
        // Grouped mode is used only when the shop sorts by group and the bundle has group
        // categories; a null second-category map then leaves the grid empty, unlike
        // showOriginalSelectedFoods, which falls back to all foods.
        boolean flat = mMenuPresenter.isFlat();
        mFoodManager.getAllFoodWithFilter(mFoodSalePrice, mOrderSubType, flat);
        List<FoodModel> foodList = new ArrayList<>();
        FoodBundleModel foodBundleModel = mFoodManager.getFoodCache(flat);
        if (ShopInfoUtils.Params.foodSortingByGroup() && foodBundleModel.getGroupCategories().size() > 0) {
            Map<String, List<FoodModel>> secondCategories =
                    foodBundleModel.getSecondCategoryByName(firstCategoryAdapter.getSelectedFirstCategoryName(), areaName);
            if (secondCategories != null) {
                for (List<FoodModel> list : secondCategories.values()) {
                    foodList.addAll(list);
                }
            }
        } else {
            foodList.addAll(foodBundleModel.getAll(areaName));
        }


        // The same filtered food list feeds both the grid items and the category list, so headers
        // and left entries come from one source.
        List<Object> lstOriginalFoods = filterByOrderSubType(foodList, mOrderSubType);
        List<String> categoryValueList = filterCategoriesByOrderSubType(foodList, mOrderSubType);
        mFoodAdapter.setCategoriesData(categoryValueList);
        mFoodAdapter.setData(lstOriginalFoods);


        // The left category list is refreshed 200 ms after the grid, through a Handler on the
        // calling thread.
        new Handler().postDelayed(() -> menuAdapterV2.setCategoryData(categoryValueList), 200);
    }

    /**
     * Builds the mixed grid list: each category name String is followed by its FoodModels and
     * blank placeholder FoodModels, and the list ends with an empty String. Only foods that pass
     * the sub-type filter and FoodAide.isFoodSingleSale are kept, grouped by their translated
     * category in first-seen order.
     */
    public List<Object> filterByOrderSubType(List<FoodModel> foods, int orderSubType) {
        List<Object> models = new ArrayList<>();

        MultiLinkedHashMap<String, FoodModel> map = MultiLinkedHashMap.create();

        List<FoodModel> foodList = filterFoodsByOrderSubType(foods, orderSubType);
        for (int i = 0, len = foodList.size(); i < len; i++) {
            FoodModel item = foodList.get(i);
            if (FoodAide.isFoodSingleSale(item)) {
                String foodCategoryName = item.getFoodCategoryName();
                // The header text is the category name translated for the current language index,
                // so foods whose raw names translate the same share one header.
                String category = mFoodManager.getFoodCache().getCategory(foodCategoryName, mFoodManager.getLangIndex());
                map.putElement(category, item);
            }
        }
        // keyList keeps insertion order, so categories appear in the order their first food
        // appeared in the input.
        for (String category : map.keyList()) {
            LinkedList<FoodModel> foodModels = map.get(category);
            models.add(category);
            models.addAll(foodModels);
            // pad each category so that the grid rows are filled
            int paddingSize = spanCount - foodModels.size() % spanCount == spanCount ? 0 : spanCount - foodModels.size() % spanCount;
            // Example with spanCount 4: 6 foods give 6 % 4 = 2 and padding 2, so the section fills
            // 8 cells; 8 foods give 4 - 0 = 4, which equals spanCount, so padding is 0.
            // Placeholders carry only the category name, so position lookups still resolve to that
            // category.
            for (int j = 0; j < paddingSize; j++) {
                FoodModel foodModel = new FoodModel();
                foodModel.setFoodCategoryName(category);
                models.add(foodModel);
            }
        }
        models.add("");
        return models;
    }

    public List<String> filterCategoriesByOrderSubType(List<FoodModel> foods, int orderSubType) {
        return FoodAide.filterCategoriesByOrderSubType(foods, orderSubType, mFoodManager);
    }

    public List<FoodModel> filterFoodsByOrderSubType(List<FoodModel> foods, int orderSubType) {
        return FoodAide.filterFoodsByOrderSubType(foods, orderSubType);
    }


    /**
     * Set when a category click jumps the grid, so the scroll listener does not move the left
     * selection during that jump; a user drag sets it back to false.
     */
    private boolean defendScroll = false;

    private class OnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only a finger drag re-enables syncing; programmatic scrolls and flings do not.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                defendScroll = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Search results have no headers, so syncing is skipped while searching.
            if (isSearching) {
                return;
            }

            onFoodPositionChange();
        }
    }

    /**
     * Maps the first visible grid position to its category and selects that category in the left
     * list, scrolling the list to keep it in view. Example: scrolling into the first item of the
     * third category moves the selection to index 2 and scrolls the left list to 2.
     */
    private void onFoodPositionChange() {
        if (defendScroll) {
            return;
        }

        // The cast holds because the grid uses a GridLayoutManager, which extends
        // LinearLayoutManager.
        int position = ((LinearLayoutManager) mRvMenuContent.getLayoutManager()).findFirstVisibleItemPosition();

        String category = mFoodAdapter.getCategory(position);

        // An empty category, such as the trailing empty String item, leaves the selection
        // unchanged.
        if (TextUtils.isEmpty(category)) {
            return;
        }

        if (!TextUtils.equals(category, lastSelectedCategory)) {
            // Stored before the contains check, so a category missing from the left list is not
            // checked again until the visible category changes.
            lastSelectedCategory = category;
            if (!menuAdapterV2.getCategories().contains(lastSelectedCategory)) {
                return;
            }
            int indexCategory = menuAdapterV2.getCategories().indexOf(lastSelectedCategory);
            if (indexCategory < 0 || indexCategory > menuAdapterV2.getCategories().size() - 1) {
                return;
            }

            menuAdapterV2.updatePosition(indexCategory);

            // When the visible category is the left list's last entry, the list is scrolled to its
            // final position.
            if (TextUtils.equals(mFoodAdapter.getCategory(position), menuAdapterV2.getCategories().get(menuAdapterV2.getCategories().size() - 1))) {
                mRvMenuCategory.smoothScrollToPosition(menuAdapterV2.getCategories().size() - 1);
            } else {
                mRvMenuCategory.smoothScrollToPosition(indexCategory);
            }
        }
    }


    @Override
    public void renderSearch(List<FoodModel> data) {
        // Results are shown as a flat list without headers, and the grid and left list go back to
        // the top so results start at the first row.
        List<FoodModel> lstOriginalFoods = filterFoodsByOrderSubType(data, mOrderSubType);

        mRvMenuCategory.scrollToPosition(0);
        menuAdapterV2.updatePosition(0);
        mRvMenuContent.scrollToPosition(0);

        mFoodAdapter.setData(lstOriginalFoods);
        mFoodAdapter.setCategoriesData(Collections.emptyList());
        // Search status tells the adapter the list has no category headers;
        // showOriginalSelectedFoods turns it off again.
        mFoodAdapter.setSearchStatus(true);

        // An empty result hides the grid and shows the no-data image and text instead.
        mIvMenuNoData.setVisibility(CollectionUtil.isEmpty(lstOriginalFoods) ? View.VISIBLE : View.GONE);
        mTvNoData.setVisibility(CollectionUtil.isEmpty(lstOriginalFoods) ? View.VISIBLE : View.GONE);
        mRvMenuContent.setVisibility(CollectionUtil.isEmpty(lstOriginalFoods) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void submitOrder(OrderModel orderModel) {
        // Fast mode stores the returned order and opens payment; otherwise the order was sent from
        // here, so the cart cache is cleared and the screen closes.
        if (mFastMode) {
            OrderStoreV2.getInstance().updateOrder(orderModel);
            navigatePay();
        } else {
            ShopCartManager.getInstance().clearShopCartCache();
            finish();
        }
    }

    @Override
    public void emptyOrder(OrderModel orderModel) {
        progressClose();
    }

    @Override
    public void renderOrderInfo(OrderModel model) {
        // Marks the cart as coming from a fetched order, which showMenuBackDialog later treats as
        // needing an empty order submit.
        ShopCartManager.getInstance().setOrderSource(2);
        progressTransformOrderFood2LocalFood();
    }

    @Override
    public void disposeOrderSuccess() {
        finishView();
    }

    @Override
    public void deleteOrderSuccess() {
        finishView();
    }

    @Override
    public void renderSingleSearch(List<FoodModel> data) {
        List<FoodModel> lstOriginalFoods = filterFoodsByOrderSubType(data, mOrderSubType);
        mLastClickView = null;
        mCanContinuousScan = false;
        if (!CollectionUtil.isEmpty(lstOriginalFoods)) {
            FoodModel item = lstOriginalFoods.get(0);
            validateAndProgressDispatch(item);
        } else {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_search_no_food);
            resetShowContinuousScanDialogParams();
        }
    }

    /**
     * Becomes true when a food is added to the cart; together with a scan count above 0 it lets
     * the continuous-scan dialog show.
     */
    private boolean mCanContinuousScan = false;

    private void canShowContinuousScanDialog() {
        // Called after a quick-pick add and on every resume, so returning from a detail screen
        // after a scan can also offer another scan.
        if (mContinuousScan > 0 && mCanContinuousScan) {
            showContinuousScan();
        }
    }

    private void resetShowContinuousScanDialogParams() {
        mContinuousScan = 0;
        mCanContinuousScan = false;
    }


    @Override
    public void renderFlipMenu(List<FoodModel> orderFoods) {
        // An empty list leaves the existing cart untouched; otherwise the cart cache is cleared
        // and replaced by these foods.
        if (orderFoods.isEmpty()) {
            return;
        }

        ShopCartManager.getInstance().clearShopCartCache();
        mShopCar.addFoods(orderFoods);
    }

    @Override
    public void renderFoodBundle(FoodBundleModel model) {

    }

    /**
     * The checks are separate ifs, not else-ifs, so an event matching several types runs each
     * matching branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (event instanceof SoldOutChangedEvent) {
            SoldOutBundleModel soldOutBundleModel = mSoldOutManager.getSoldOutBundle();
            renderSoldOut(soldOutBundleModel);
        }

        if (event instanceof AddFoodToCartEvent) {
            // Foods added from a detail screen close the keyboard and drop search focus before the
            // cart updates.
            hideKeyboard();
            mSv.clearEtContentFocus();

            AddFoodToCartEvent addFoodToCartEvent = (AddFoodToCartEvent) event;

            mCanContinuousScan = true;
            mShopCar.addFood(addFoodToCartEvent.getFoodModel(), false);
            // The fly animation runs only for a food reached by tapping the grid; foods chosen
            // from the search list leave mSearchFoodModel set and get no animation.
            if (null == mSearchFoodModel && null != mLastClickView) {
                addToShopCarAnim.addCarShopList(mRootView, mLastClickView, mShopCar);
            }
        }

        if (event instanceof FoodDotNumEvent) {
            FoodDotNumEvent foodDotNumEvent = (FoodDotNumEvent) event;
            // Either part of the dot counts may be null, and only the present part is applied.
            if (foodDotNumEvent.getDotNum() != null) {
                menuAdapterV2.setCategoryDotNum(foodDotNumEvent.getDotNum());
            }
            if (foodDotNumEvent.getFoodNum() != null) {
                mFoodAdapter.setFoodDotNum(foodDotNumEvent.getFoodNum());
            }
        }

        if (event instanceof FastModeEvent) {
            // FastModeEvent and FirstMenuEvent both simply close this screen.
            finish();
        }

        if (event instanceof FirstMenuEvent) {
            finish();
        }

        if (event instanceof CacheOrderUpdateEvent) {
            initTitleData();
        }

        if (event instanceof OrderSubTypeEvent) {
            OrderModel order = OrderStoreV2.getInstance().getOrder();
            int orderSubType = order.getOrderSubType();
            Log.i(TAG, "onMessageEvent: orderSubType" + orderSubType);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FoodSalRangeChangePush item) {
        // Any sale range push redraws the whole grid, as the change is not mapped to single items.
        mFoodAdapter.notifyDataSetChanged();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initEvent() {
        // The floating voice button asks for RECORD_AUDIO on each tap; when granted it opens the
        // search bar with the voice panel, otherwise it shows a toast.
        ImageView imageView = FloatDragView.addFloatDragView(
                MenuActivity.this,
                (RelativeLayout) findViewById(R.id.rlRootView),
                v -> {
                    RxPermissions rxPermissions = new RxPermissions(MenuActivity.this);
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
                        if (aBoolean) {
                            isSearching = true;
                            mSv.setVisibility(View.VISIBLE);
                            rlSpeech.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_permission_record);
                        }
                    });
                });
        imageView.setVisibility(MMKV.defaultMMKV().getBoolean("voiceKey", false) && !ShopInfoUtils.Params.isSeatNo() ? View.VISIBLE : View.GONE);
        imageView.setVisibility(View.GONE);

        // Press-and-hold to talk: pressing starts recording and the wave animation, releasing or
        // cancelling stops both; every touch event is consumed.
        ivSpeech.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    speechView.start();
                    SpeechHelper.getInstance().startSpeech();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    speechView.stop();
                    SpeechHelper.getInstance().stopSpeech();
                    return true;
            }
            return true;
        });

        mSv.setOnViewHiddenListener(() -> {
            handlerSearchHidden();
            showOriginalSelectedFoods();
        });

        mSv.setOnSearchListener(searchGuideValue -> {
            // Empty input does not search; clearing the text goes through the clean listener,
            // which restores the full menu.
            if (searchGuideValue.length() >= 1) {
                mSearchKey = searchGuideValue;
                mMenuPresenter.getOriginalFood(mSearchKey, mFoodSalePrice, mOrderSubType);
            }
        });


        mSv.setOnCleanSearchResultListener(MenuActivity.this::showOriginalSelectedFoods);

        mShopCar.setOnShopCarOperatingListener(new ShopCarViewV2.OnShopCarOperatingListener() {
            @Override
            public void pay() {
                // Fast repeat taps on pay are ignored.
                if (OnClickUtils.isFastDoubleClick()) {
                    return;
                }

                ShopCartManager manager = ShopCartManager.getInstance();
                if (manager.shopCartEmpty()) {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.caption_menu_shop_cart_empty);
                } else {
                    // Fast mode runs the submit check chain; other modes open the cart screen,
                    // where the order is sent.
                    if (mFastMode) {
                        verifyHandlerLinkedAndSubmit(manager);
                    } else {
                        navigateToCart();
                    }
                }
            }

            @Override
            public void showDetail(FoodModel orderFoodModel) {
                // Source 2 marks a detail opened from the cart view, while dispatch from the menu
                // passes 1.
                navigateToDetail(2);
            }

            @Override
            public void shopCarDetail() {
                navigateToCart();
            }

            @Override
            public void showMessage(int msg) {
                ToastUtil.showWithoutIconToast(getContext(), msg);
            }
        });


    }


    private AbstractHandler.Builder fastModelSubmitConfig;

    /**
     * Only fast mode builds the submit chain; in other modes fastModelSubmitConfig stays null, and
     * pay only calls verifyHandlerLinkedAndSubmit when mFastMode is set from the same setting.
     */
    private void buildFastModeSubmitOrderCheckConfig() {

        //非快速点菜模式不对点菜行为做处理
        if (!ShopInfoUtils.Params.isFastMode()) {
            return;
        }

        // Handlers are added in order: confirmation, sold-out, max count, min count, overflow,
        // deposit, then order building.
        fastModelSubmitConfig = new AbstractHandler.Builder()
                .addNext(new NeedConfirmValidateHandler())
                .addNext(new SoldOutVerifyHandler())
                .addNext(new MaxItemCountVerifyHandler())
                .addNext(new MinItemCountVerifyHandler())
                .addNext(new PreventItemOverflowVerifyHandler())
                .addNext(new DepositHandler())
                .addNext(new BuildOrderHandler());
    }

    private void verifyHandlerLinkedAndSubmit(ShopCartManager shopCartManager) {
        // The DefaultHandler passed to build holds the final step, which picks where the fast-mode
        // order goes next.
        fastModelSubmitConfig.build(new DefaultHandler() {
            @Override
            public void execute() {
                if (mFastFirstMenu) {
                    navigateToTable();
                } else {
                    // A non-zero shop parameter with no table name on the order opens the header
                    // info screen first; its result comes back to onActivityResult, which then
                    // submits.
                    int value = App.getMdbConfig().getShopParam().getFastModeCreateOrderBeforePopOH();


                    OrderModel order = OrderStoreV2.getInstance().getOrder();
                    String tableName = order.getTableName();
                    String saasOrderKey = order.getSaasOrderKey();


                    if (value != 0 && TextUtils.isEmpty(tableName)) {
                        navigateToHeaderInfo();
                    } else {
                        // Mode is set before either call; an existing order key updates the order
                        // head, otherwise a new fast order is submitted, and submitOrder then
                        // opens payment.
                        mMenuPresenter.setMode(true);
                        if (!TextUtils.isEmpty(saasOrderKey)) {
                            mMenuPresenter.updateOrderHead();
                        } else {
                            mMenuPresenter.submitFastFirstMenuOrder();
                        }
                    }
                }
            }
        }).requestProgress(getContext(), shopCartManager);
    }

    /**
     * Resets search state and hides the search views; callers usually follow with
     * showOriginalSelectedFoods to refill the grid.
     */
    private void handlerSearchHidden() {
        isSearching = false;
        mSearchKey = "";
        mSv.clean();
        mRvSearchResult.setVisibility(View.GONE);
        hiddenSearchView();
    }

    /**
     * Refills the grid with the full menu for the current first category and area, clears search
     * status and scrolls both lists to the top; a null bundle leaves the grid empty.
     */
    private void showOriginalSelectedFoods() {
        mRvMenuContent.setVisibility(View.VISIBLE);


        List<FoodModel> foodList = new ArrayList<>();

        FoodBundleModel foodBundleModel = mFoodManager.getFoodCache(mMenuPresenter.isFlat());
        if (foodBundleModel != null) {
            if (ShopInfoUtils.Params.foodSortingByGroup() && foodBundleModel.getGroupCategories().size() > 0) {
                Map<String, List<FoodModel>> secondCategories =
                        foodBundleModel.getSecondCategoryByName(firstCategoryAdapter.getSelectedFirstCategoryName(), areaName);

                if (secondCategories != null) {
                    for (List<FoodModel> list : secondCategories.values()) {
                        foodList.addAll(list);
                    }
                } else {
                    foodList.addAll(foodBundleModel.getAll(areaName));
                }

            } else {
                List<FoodModel> originalFoods = foodBundleModel.getAll(areaName);
                foodList.addAll(originalFoods);
            }
        }

        List<Object> lstOriginalFoods = filterByOrderSubType(foodList, mOrderSubType);
        List<String> categoryList = filterCategoriesByOrderSubType(foodList, mOrderSubType);
        mFoodAdapter.setSearchStatus(false);
        mFoodAdapter.setCategoriesData(categoryList);
        mFoodAdapter.setData(lstOriginalFoods);
        mRvMenuContent.scrollToPosition(0);
        menuAdapterV2.updatePosition(0);
        mRvMenuCategory.scrollToPosition(0);
    }

    private void initPresenter() {
        // A new presenter is created on each init; it is given this view before init so its
        // callbacks can reach the screen.
        mMenuPresenter = new MenuPresenter();
        mMenuPresenter.setView(this);
        mMenuPresenter.init(mFoodSalePrice);
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    private void showSearchView() {
        isSearching = true;
        mSv.setVisibility(View.VISIBLE);
        // Opening the search bar also shows the keyboard; the voice panel stays hidden unless
        // opened from the floating button.
        mSv.showKeyBoard();
    }

    /**
     * Hides every search view and empties the search adapter; a food tapped in the results is
     * dispatched here, after the search is closed, and then cleared.
     */
    private void hiddenSearchView() {
        hideKeyboard();
        rlSpeech.setVisibility(View.GONE);
        mSv.setVisibility(View.GONE);
        mRvSearchResult.setVisibility(View.GONE);
        mIvMenuNoData.setVisibility(View.GONE);
        mTvNoData.setVisibility(View.GONE);
        mMenuSearchAdapter.setData(Collections.emptyList());

        if (mSearchFoodModel != null) {
            validateAndProgressDispatch(mSearchFoodModel);
            mSearchFoodModel = null;
        }
    }

    @OnClick({R.id.img_menu_back, R.id.img_emenu_entrance, R.id.img_menu_scan, R.id.img_menu_search, R.id.ivSpeechClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSpeechClose:
                // Closing the voice panel stops recording and the animation, then closes the
                // search and restores the full menu.
                SpeechHelper.getInstance().stopSpeech();
                speechView.stop();
                rlSpeech.setVisibility(View.GONE);
                handlerSearchHidden();
                showOriginalSelectedFoods();
                break;
            case R.id.img_menu_back:
                onBackPressed();
                break;
            case R.id.img_emenu_entrance:
                if (isFoodLstFromHuacaidan) {
                    // The handed-over-list path relaunches that app after 500 ms with an empty
                    // string argument.
                    new Handler().postDelayed(() -> RemoteHCDUtil.launchHCD(getContext(), ""), 500);
                } else {

                    MdbConfig mdbConfig = App.getMdbConfig();
                    int port = mdbConfig.getPort();
                    String serverIp = mdbConfig.getServerIp();
                    UserModel user = mdbConfig.getUser();
                    String empCode = user.getEmpCode();
                    String pwd = user.getPwd();
                    // The e-menu gets the server IP and port, the user's employee code and
                    // password, the table name and the order key.
                    RemoteEmenuUtil.launchEmenu(getContext(),
                            serverIp,
                            String.valueOf(port),
                            empCode,
                            pwd,
                            mTableName,
                            saasOrderKey
                    );
                    // Marks the launch so the next onResume refreshes the order and may ask for
                    // the password.
                    alreadyOpenEmenu = 1;
                }
                break;
            case R.id.img_menu_scan:
                requestCameraPermission();
                break;
            case R.id.img_menu_search:
                UmengCustomEventBuriedPointUtils.Event.foodSearch();
                showSearchView();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a full-screen camera scan popup over the status bar; each success resets scan state
     * and counts one scan before the lookup.
     */
    private void navigateScan() {
        ScannerPopup scannerPopup = new ScannerPopup(MenuActivity.this);
        scannerPopup.setTitle(getContext().getResources().getString(R.string.caption_zxing_code_scan_menu));
        scannerPopup.setScanType("scanMenu");
        scannerPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String code) {
                resetShowContinuousScanDialogParams();
                // After the reset the count is always 1, so it only records that the latest action
                // was a scan.
                mContinuousScan++;
                // A code exactly 19 characters long loads a whole order through
                // fetchFlipMenuOrder; any other length is looked up as a single food.
                if (code.length() == 19) {
                    UmengCustomEventBuriedPointUtils.Event.multiPartFFCD();
                    mMenuPresenter.fetchFlipMenuOrder(code);
                } else {
                    mMenuPresenter.getSingleOriginalFood(code, mFoodSalePrice, mOrderSubType);
                }
            }

            @Override
            public void onRequestQrCode(String code) {
            }
        });

        // Cancelling the popup clears scan state, so no continuous-scan dialog appears afterwards.
        scannerPopup.setOnCancelListener(MenuActivity.this::resetShowContinuousScanDialogParams);

        StatusBarUtil.fitPopupWindowOverStatusBar(scannerPopup, true);
        scannerPopup.showAtLocation(mImgBack, Gravity.START | Gravity.TOP, 0, 0);
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(MenuActivity.this);
        // The scanner opens only when CAMERA is granted; a refusal shows a toast.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                navigateScan();
            } else {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_common_camera_permission_fail);
            }
        });
    }


    /**
     * Count of scans in the current scan flow; the continuous-scan dialog's cancel and
     * resetShowContinuousScanDialogParams set it back to 0.
     */
    private int mContinuousScan = 0;


    /**
     * Grid item view last tapped; it is the start point of the fly-to-cart animation and is set to
     * null for scan lookups so no animation runs.
     */
    private View mLastClickView;

    private void showContinuousScan() {
        // Confirming reopens the scanner; cancelling zeroes the scan count, so the dialog does not
        // come back on resume.
        final SplitTableDialog splitTableDialog = new SplitTableDialog(getContext());
        splitTableDialog.show();
        splitTableDialog.setMessage("是否继续扫码点菜");
        splitTableDialog.setOnConfirmListener(MenuActivity.this::navigateScan);
        splitTableDialog.setOnCancelListener(() -> mContinuousScan = 0);
    }

    private FirstCategoryAdapter firstCategoryAdapter;


    private void initView() {
        // The group-sorting setting shows the first-category bar and its picker and enables pull
        // down and pull up to move to the previous or next first category.
        boolean flat = App.getMdbConfig().getShopParam().isFoodListSortingByGroup();
        rvFirstCategory.setVisibility(flat ? View.VISIBLE : View.GONE);
        imgShowPop.setVisibility(flat ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setEnableLoadMore(flat);
        swipeRefreshLayout.setEnableRefresh(flat);

        mSv.setHintContent(getString(R.string.hint_menu_search));
        mSv.setNewStyle();
        addToShopCarAnim = new AddToShopCarAnim(MenuActivity.this);
        // After each fly animation, with quickSearch on and the search bar shown, the full menu is
        // redrawn and the keyboard reopens for the next search.
        addToShopCarAnim.setOnAnimListener(() -> {
            if (mSv != null && mSv.isShown()) {
                if (quickSearch) {
                    showOriginalSelectedFoods();
                    mSv.showKeyBoard();
                }
            }
        });

        mShopCar.showPreview(false);

        initGrid();
        initList();
        initWesternCategoryList();
        initSearchResult();
        naviProgressConfig();

        // Gross margin display and its range are shown only when ShopInfoUtils reports the YST
        // service; the range is passed max first, then min.
        isYSTServer = ShopInfoUtils.Params.isYstService();
        mShopCar.showGrossMargin(isYSTServer);
        if (isYSTServer) {
            Pair<BigDecimal, BigDecimal> pair = ShopInfoUtils.Params.fetchFoodGrossProfit();
            BigDecimal min = pair.getFirst();
            BigDecimal max = pair.getSecond();
            mShopCar.showGrossMarginInterval(max, min);
        }

        imgShowPop.setOnClickListener(v -> showSelectFirstCategoryPop());
        // Pull up moves to the next first category and pull down to the previous one.
        swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                navigateNextCategory();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                navigatePreviousCategory();
            }
        });


    }

    private void initSearchResult() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvSearchResult.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(MenuActivity.this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(MenuActivity.this, R.drawable.shape_common_split_line)));
        mRvSearchResult.addItemDecoration(dividerItemDecoration);
        mMenuSearchAdapter = new MenuSearchAdapter();
        mRvSearchResult.setAdapter(mMenuSearchAdapter);
        // Tapping a result only stores the food; it is dispatched when the search view hides.
        mMenuSearchAdapter.setOnItemClickListener(item -> {
            mSearchFoodModel = item;
        });
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvMenuCategory.setLayoutManager(layoutManager);
        menuAdapterV2 = new MenuAdapterV2();
        mRvMenuCategory.setAdapter(menuAdapterV2);
        mRvMenuCategory.setItemAnimator(null);
        // When the selection changes and the grid has foods, both lists go back to the top.
        menuAdapterV2.setOnItemSelectChangeListener(() -> {
            if (null != mFoodAdapter && !mFoodAdapter.getFoods().isEmpty()) {
                if (null != mRvMenuContent) {
                    mRvMenuContent.scrollToPosition(0);
                }
                if (null != mRvMenuCategory) {
                    mRvMenuCategory.scrollToPosition(0);
                }
            }
        });
        // Jumps the grid to the clicked category's header: the header String is found by indexOf
        // in the adapter's food list, and a name not in the list does nothing. Any header but the
        // first gets a -15 dp offset, and defendScroll keeps the scroll listener from overriding
        // the selection.
        menuAdapterV2.setOnItemClickListener(selectedCategory -> {
            if (isSearching) {
                handlerSearchHidden();
                showOriginalSelectedFoods();
            }

            int index = mFoodAdapter.getFoods().indexOf(selectedCategory);
            if (index < 0 || index > mFoodAdapter.getFoods().size() - 1) {
                return;
            }
            defendScroll = true;
            lastSelectedCategory = selectedCategory;
            int offset = 0;
            if (index != 0) {
                offset = DpiUtil.dip2px(getContext(), -15);
            }

            GridLayoutManager manager = (GridLayoutManager) mRvMenuContent.getLayoutManager();
            manager.scrollToPositionWithOffset(index, offset);
        });

        LinearLayoutManager layoutFirstCategoryManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvFirstCategory.setLayoutManager(layoutFirstCategoryManager);
        // The first-category adapter gets the flat bundle and area once here; a tap redraws the
        // grid through changeFirstCategory.
        firstCategoryAdapter = new FirstCategoryAdapter(mFoodManager.getCategoriesFlatFoodBundle(), areaName);
        firstCategoryAdapter.setOnItemClickListener(firstCategoryItem -> changeFirstCategory());

        rvFirstCategory.setAdapter(firstCategoryAdapter);
    }

    private void initGrid() {
        mFoodAdapter = new FoodAdapter();
        // The grid uses spanCount columns, matching the padding added in filterByOrderSubType.
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        mRvMenuContent.setLayoutManager(gridLayoutManager);
        mRvMenuContent.setHasFixedSize(true);
        mRvMenuContent.setItemAnimator(null);
        mRvMenuContent.setAdapter(mFoodAdapter);
        mRvMenuContent.addOnScrollListener(new OnScrollListener());
        mFoodAdapter.setOnMenuItemClickListener((itemView, data) -> {
            // Taps less than 260 ms apart are ignored, so one tap does not dispatch the same food
            // twice.
            if (OnClickUtils.isFastDoubleClick(-1, 260)) {
                return;
            }

            // The tapped view is kept as the animation start point before dispatch.
            mLastClickView = itemView;
            if (isSearching) {
                if (quickSearch) {
                    hideKeyboard();
                }
                mSv.clearEtContentFocus();
            }
            validateAndProgressDispatch(data);
        });
    }

    private void naviProgressConfig() {
        // Handlers given back can call it; it clears continuous-scan state only when a scan is in
        // progress.
        NavDispatchHandler.RevertCallBack back = () -> {
            if (mContinuousScan > 0) {
                resetShowContinuousScanDialogParams();
            }
        };
        // Handler order is fixed: sale checks, max count, temp-food permission and sold-out state
        // run before copy, sub type, western seat and quick-pick handling.
        config = new AbstractNavHandler.Builder()
                .addNext(new UnableSaleHandler(mFoodManager, back))
                .addNext(new SingleFoodSaleHandler(back))
                .addNext(new SingleFoodMaxCountHandler())
                .addNext(new TempFoodPermissionValidateHandler())
                .addNext(new ValidateFoodSoldOutStateHandler(mSoldOutManager, back))
                .addNext(new CopyNaviHandler())
                .addNext(new FoodSubTypeHandler())
                .addNext(new WesternPrintSeatNoHandler())
                .addNext(new QuickPickModeStrategyHandler(back));
    }

    private void validateAndProgressDispatch(FoodModel data) {

        // Each call builds a new chain run whose final naviDispatch attaches western print
        // category and promotions, then opens the set-food screen, adds the food directly, or
        // opens the detail screen.
        config.build(new AbstractNavHandler() {
            @Override
            public void naviDispatch(@NonNull Context context, @NonNull FoodModel requestItem) {
                UmengCustomEventBuriedPointUtils.Event.foodDetail();
                Log.i(TAG, "naviDispatch: 责任链回调");
                updateWesternPrintCategory(requestItem);
                requestItem.setPromotionListModels(mMenuPresenter.getPromotionWithFood(requestItem));

                if (FoodAide.isSetFood(requestItem)) {
                    navigateToPackageDetail();
                } else {
                    // Quick-pick mode adds directly only foods that FoodAide says need no detail
                    // screen; the boolean passed to addFood is the inverse of popupRequired.
                    if (ShopInfoUtils.Params.activeQuickPickMode() && !FoodAide.enterDetail(requestItem)) {
                        mCanContinuousScan = true;
                        mShopCar.addFood(requestItem, !FoodAide.popupRequired(requestItem));
                        if (null != mLastClickView) {
                            addToShopCarAnim.addCarShopList(mRootView, mLastClickView, mShopCar);
                        }
                        // A quick add after a scan can offer another scan at once, without waiting
                        // for onResume.
                        canShowContinuousScanDialog();
                    } else {
                        navigateToDetail(1);
                    }
                }
            }
        }).naviDispatch(getContext(), data);
    }


    /**
     * Currently selected western print category; an empty value means none, and
     * updateWesternPrintCategory then leaves foods unchanged.
     */
    private String westernPrintCategory = "";

    /**
     * Stamps the selected western print category on a food, only in seat-number mode, outside fast
     * mode, for non-set foods and when a category is selected; on the YST service a food's
     * existing value is kept.
     */
    private void updateWesternPrintCategory(FoodModel requestItem) {
        if (!ShopInfoUtils.Params.isSeatNo()) {
            return;
        }

        if (mFastMode) {
            return;
        }

        if (FoodAide.isSetFood(requestItem)) {
            return;
        }

        if (TextUtils.isEmpty(westernPrintCategory)) {
            return;
        }


        if (isYSTServer) {
            if (TextUtils.isEmpty(requestItem.getWesternPrint())) {
                requestItem.setWesternPrint(westernPrintCategory);
            }
        } else {
            requestItem.setWesternPrint(westernPrintCategory);
        }
    }


    @BindView(R.id.ivSpeech)
    ImageView ivSpeech;

    @BindView(R.id.rlSpeech)
    BottomTouchRelativeLayout rlSpeech;

    @BindView(R.id.speechView)
    VoiceLineView speechView;

    @BindView(R.id.rvFirstCategory)
    RecyclerView rvFirstCategory;

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;


    /**
     * Shows the western category bar only in seat-number mode outside fast mode and when the
     * configured string yields at least one category; otherwise the bar is hidden and
     * westernPrintCategory stays empty.
     */
    private void initWesternCategoryList() {

        boolean seatNo = ShopInfoUtils.Params.isSeatNo();
        if (!seatNo) {
            mLlcWesternContainer.setVisibility(View.GONE);
            return;
        }

        if (mFastMode) {
            mLlcWesternContainer.setVisibility(View.GONE);
            return;
        }

        mLlcWesternContainer.setVisibility(View.VISIBLE);

        String westernCategory = ShopInfoUtils.Params.getWesternCategory();

        FoodAttachHelper foodAttachHelper = FoodAttachHelper.newInstance();
        List<String> categoryList = foodAttachHelper.progressWesternCategories(westernCategory);

        if (categoryList.isEmpty()) {
            mLlcWesternContainer.setVisibility(View.GONE);
            return;
        }

        WesternCategoryAdapter adapter = new WesternCategoryAdapter();
        mRlWesternCagegory.setAdapter(adapter);

        adapter.setData(categoryList);
        // The adapter's default position picks the initial category, so foods are stamped before
        // the user picks one.
        westernPrintCategory = categoryList.get(adapter.getDefaultPosition());

        adapter.setOnItemClickListener(category -> {
            Log.i(TAG, "initWesternCategoryList: westernPrintCategory" + westernPrintCategory);
            westernPrintCategory = category;
            Log.i(TAG, "initWesternCategoryList: westernPrintCategory" + category);
            // The listener is a Unit-returning function type, so Java returns null.
            return null;
        });
    }

    /**
     * Reads the head count from the stored order and lets the cart update foods whose recipes
     * depend on it.
     */
    private void afterUpdatePersonCount() {
        OrderModel order = OrderStoreV2.getInstance().getOrder();
        int personCount = order.getPerson();
        ShopCartManager.getInstance().updateFoodRecipesWhenPeopleChange(personCount);
    }


    /**
     * Set from the shop's fast-food choose-table setting; it makes fast-mode pay open table
     * selection and is passed to the cart and table screens.
     */
    private boolean mFastFirstMenu = false;

    private static final int FAST_MODE_REQUEST_CODE = 0x09;
    private static final int FIRST_MENU_REQUEST_CODE = 0x0A;
    private static final int FAST_TO_PAY_CODE = 0x0B;

    /**
     * Reloaded from MMKV on every resume; when true, adding a food during search hides the
     * keyboard, and after the animation the full menu and keyboard come back.
     */
    private boolean quickSearch;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch runs when the result code equals FAST_MODE_REQUEST_CODE, whatever request
        // was made; it then submits the fast order as the pay chain's final step does.
        if (resultCode == FAST_MODE_REQUEST_CODE) {
            mMenuPresenter.setMode(true);

            OrderModel order = OrderStoreV2.getInstance().getOrder();

            // A changed head count updates recipes, clears the add cache and rebuilds order data
            // before the order is sent.
            if (order.isPersonCountChange()) {
                afterUpdatePersonCount();
                ShopCartManager.getInstance().cleanAddCache();
                ShopCartManager.getInstance().integrationOrderData();
            }

            if (!TextUtils.isEmpty(order.getSaasOrderKey())) {
                mMenuPresenter.updateOrderHead();
            } else {
                mMenuPresenter.submitFastFirstMenuOrder();
            }
        }


        // A successful table pick in first-menu flow closes this screen.
        if (requestCode == FIRST_MENU_REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }

        // Payment returning result code 1 opens a new menu screen for the next order.
        if (requestCode == FAST_TO_PAY_CODE && resultCode == 1) {
            navigateToMenu();
        }

    }


    private void navigateToHeaderInfo() {
        Intent intent = new Intent(getContext(), HeaderInfoActivity.class);
        // SOURCE 3 is what the header info screen receives for this flow; its result is handled in
        // onActivityResult.
        intent.putExtra("SOURCE", 3);
        startActivityForResult(intent, FAST_MODE_REQUEST_CODE);
    }

    private void navigateToDetail(int navigateSource) {
        Intent intent = new Intent(getContext(), FoodDetailActivity.class);
        intent.putExtra("mNavigateSource", navigateSource);
        startActivity(intent);
    }

    private void navigateToPackageDetail() {
        Intent intent = new Intent(getContext(), PackageInfoActivityV2.class);
        intent.putExtra("areaName", areaName);
        startActivity(intent);
    }

    private void navigateToCart() {
        Intent intent = new Intent(getContext(), ShopCartActivity.class);
        // The cart screen gets the fast-first-menu flag and the order key used to save the cart.
        intent.putExtra("fastFirstMenu", mFastFirstMenu);
        intent.putExtra("saasOrderKey", saasOrderKey);
        startActivity(intent);
    }

    private void navigateToTable() {
        Intent intent = new Intent(getContext(), TableSelectedActivity.class);
        intent.putExtra("firstMenu", mFirstMenu);
        intent.putExtra("fastFirstMenu", mFastFirstMenu);
        // Table selection is started for a result so a successful pick can close this screen.
        intent.putExtra("pageType", 10);
        startActivityForResult(intent, FIRST_MENU_REQUEST_CODE);
    }

    private void navigatePay() {
        Intent intent = new Intent(MenuActivity.this, PayActivity.class);
        // Payment gets mFastMode under the key fastFirstMenu, unlike the cart and table screens,
        // which get mFastFirstMenu.
        intent.putExtra("fastFirstMenu", mFastMode);
        startActivityForResult(intent, FAST_TO_PAY_CODE);
    }

    private void navigateToMenu() {
        Intent intent = new Intent(MenuActivity.this, MenuActivity.class);
        startActivity(intent);
    }


    @BindView(R.id.imgShowPop)
    ImageView imgShowPop;

    private void showSelectFirstCategoryPop() {
        // The picker is placed at the first-category bar's vertical position; a choice updates the
        // adapter, scrolls the bar to it and redraws the grid.
        SelectFirstCategoryDialog tagSelect = SelectFirstCategoryDialog.Companion.newInstance((int) rvFirstCategory.getY(), areaName);

        tagSelect.setStyle(R.style.FullScreenDialogTheme, R.style.MyDialogTheme);
        tagSelect.setFoodBundleModel(mFoodManager.getFoodCache(mMenuPresenter.isFlat()));
        tagSelect.setSelectName(firstCategoryAdapter.getSelectedFirstCategoryName());
        tagSelect.setOnSelectItemChangeListener(selectedFirstCategoryName -> {
            firstCategoryAdapter.setSelectedName(selectedFirstCategoryName);
            rvFirstCategory.scrollToPosition(firstCategoryAdapter.getSelectedPosition());
            changeFirstCategory();
        });

        tagSelect.show(getFragmentManager(), "TagSelectFirstCategoryDialog");
    }

    /**
     * Redraws grid and category list for the selected first category without resetting scroll; a
     * null bundle leaves everything unchanged.
     */
    private void changeFirstCategory() {
        FoodBundleModel foodBundleModel = mFoodManager.getFoodCache(mMenuPresenter.isFlat());
        if (foodBundleModel == null) {
            return;
        }
        List<FoodModel> foodList = new ArrayList<>();

        // This path checks first categories for the area, while renderMenu and
        // showOriginalSelectedFoods check group categories.
        if (ShopInfoUtils.Params.foodSortingByGroup() && foodBundleModel.getFirstCategories(areaName).size() > 0) {

            Map<String, List<FoodModel>> secondCategories =
                    foodBundleModel.getSecondCategoryByName(firstCategoryAdapter.getSelectedFirstCategoryName(), areaName);

            for (List<FoodModel> list : secondCategories.values()) {
                foodList.addAll(list);
            }
        } else {
            foodList.addAll(foodBundleModel.getAll(areaName));
        }
        List<Object> models = filterByOrderSubType(foodList, mOrderSubType);
        List<String> categoryValueList = filterCategoriesByOrderSubType(foodList, mOrderSubType);
        mFoodAdapter.setCategoriesData(categoryValueList);
        mFoodAdapter.setData(models);
        new Handler().postDelayed(() -> menuAdapterV2.setCategoryData(categoryValueList), 200);
    }

    /**
     * Pull-down handler: selects the previous first category and redraws the grid; refresh is
     * always finished, including on the early returns.
     */
    private void navigatePreviousCategory() {
        FoodBundleModel foodBundleModel = mFoodManager.getFoodCache(mMenuPresenter.isFlat());
        if (foodBundleModel == null) {
            swipeRefreshLayout.finishRefresh();
            return;
        }
        List<String> categoryList = foodBundleModel.getFirstCategories(areaName);
        if (categoryList == null) {
            swipeRefreshLayout.finishRefresh();
            return;
        }

        // The scan keeps the last match; if the selected name is not found the index stays 0, and
        // nothing moves.
        int index = 0;
        for (int i = 0; i < categoryList.size(); i++) {
            if (TextUtils.equals(categoryList.get(i), firstCategoryAdapter.getSelectedFirstCategoryName())) {
                index = i;
            }
        }

        // Example: categories A, B, C with B selected gives index 1, so A at 0 is selected; with A
        // selected nothing changes.
        if (index >= 1) {
            firstCategoryAdapter.setmSelectedPosition(index - 1);
            rvFirstCategory.getLayoutManager().scrollToPosition(index - 1);
            changeFirstCategory();
        }
        swipeRefreshLayout.finishRefresh();
    }

    /**
     * Pull-up handler: selects the next first category; at the last one the layout is told there
     * is no more data instead.
     */
    private void navigateNextCategory() {
        FoodBundleModel foodBundleModel = mFoodManager.getFoodCache(mMenuPresenter.isFlat());
        if (foodBundleModel == null) {
            swipeRefreshLayout.finishLoadMore();
            return;
        }
        List<String> categoryList = foodBundleModel.getFirstCategories(areaName);
        if (categoryList == null) {
            swipeRefreshLayout.finishLoadMore();
            return;
        }

        int index = 0;
        for (int i = 0; i < categoryList.size(); i++) {
            if (TextUtils.equals(categoryList.get(i), firstCategoryAdapter.getSelectedFirstCategoryName())) {
                index = i;
            }
        }

        // Example: categories A, B, C with C selected gives index 2, which is not below 2, so
        // load-more ends with no more data.
        if (index < categoryList.size() - 1) {
            firstCategoryAdapter.setmSelectedPosition(index + 1);
            rvFirstCategory.getLayoutManager().scrollToPosition(index + 1);
            changeFirstCategory();
            swipeRefreshLayout.finishLoadMore();
        } else {
            swipeRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event is first fed to the scan gun, which reads codes typed by a
        // keyboard-style scanner, and is then dispatched as usual.
        scanGun.dispatchKeyEvent(event);
        return super.dispatchKeyEvent(event);
    }

    private void initScanGun() {
        // Scan gun codes always go to the single food lookup; the 19-character whole-order path
        // only exists for camera scans.
        scanGun.setOnScanSuccessListener(code ->
                mMenuPresenter.getSingleOriginalFood(code, mFoodSalePrice, mOrderSubType));
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Area from the intent; it filters every food bundle lookup and is passed to the
     * first-category adapter, the first-category picker and the set-food screen.
     */
    private String areaName;
}
