/*
 * Runs the main screen shown after login: a toolbar over one swappable fragment (home grid, more
 * page or edit page) that routes button events to the feature screens. init sets things up in a
 * fixed order: logging, EventBus registration, presenter, views, the table or fast-food mode
 * decision with its table loading, language and currency setup, sold-out bridging, the push
 * service and print defaults. Page and button requests arrive as HomePageEvent and HomeButtonEvent
 * on EventBus and are handled on the main thread, gated by mIsFastFoodMode and staff permissions.
 * A QR scan becomes a URL table lookup, then a cached status check, then the open-table page or
 * the table detail page. onDestroy unregisters the bus, stops the push service and stops the TTS
 * engine.
 */
package com.pelvatix.diancaibao.v2.home.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.app.AppConfig;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.service.PushService;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.misc.LoginUtil;
import com.pelvatix.diancaibao.v2.chuanchuan.view.ChuanActivity;
import com.pelvatix.diancaibao.v2.home.BaseHomeEvent;
import com.pelvatix.diancaibao.v2.home.event.HomeButtonEvent;
import com.pelvatix.diancaibao.v2.home.event.HomePageEvent;
import com.pelvatix.diancaibao.v2.home.presenter.HomePresenter;
import com.pelvatix.diancaibao.v2.home.ui.HomeView;
import com.pelvatix.diancaibao.v2.home.ui.fragment.EditFragment;
import com.pelvatix.diancaibao.v2.home.ui.fragment.HomeFragment;
import com.pelvatix.diancaibao.v2.home.ui.fragment.MoreFragment;
import com.pelvatix.diancaibao.v2.home.ui.views.MaturityNotifyDialog;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.home.ui.views.TableOperateBottomSheet;
import com.pelvatix.diancaibao.v2.login.LogOut;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberActivity;
import com.pelvatix.diancaibao.v2.misc.Config;
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil;
import com.pelvatix.diancaibao.v2.misc.LiveDataBus;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.misc.mulitlanguage.LocalManageUtil;
import com.pelvatix.diancaibao.v2.misc.mulitlanguage.MulitLanguageEvent;
import com.pelvatix.diancaibao.v2.more.bill.BillActivity;
import com.pelvatix.diancaibao.v2.more.call.misc.TtsEngine;
import com.pelvatix.diancaibao.v2.more.call.ui.activity.CallActivity;
import com.pelvatix.diancaibao.v2.more.checkcode.OrderCheckCodeActivity;
import com.pelvatix.diancaibao.v2.more.drink.DrinksManagerActivity;
import com.pelvatix.diancaibao.v2.more.event.BaseDataUpdateEvent;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.more.questionnaire.QuestionnaireActivity;
import com.pelvatix.diancaibao.v2.more.setting.SettingActivity;
import com.pelvatix.diancaibao.v2.more.soldout.ui.activity.SoldOutActivity;
import com.pelvatix.diancaibao.v2.palceorder.event.SoldOutChangedEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.TasteMakeSoldOutChangedEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.MenuActivity;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.diancaibao.v2.palceorder.table.center.misc.Const;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.OpenTableActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.OrderOperateActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableSelectedActivity;
import com.pelvatix.diancaibao.v2.recvorder.ui.activity.RecvOrderActivity;
import com.pelvatix.md_log.Logger;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.ShutDownPush;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TransParamMapModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.diancaibao.QuestionnaireModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the shared table, order and cart singletons for its whole life. The toolbar views are
 * reconfigured on every page switch, so the visible page and the toolbar always change together
 * inside navigatePage.
 */
@SuppressLint("NonConstantResourceId")
public class HomeActivity extends BaseActivity implements HomeView, HasPresenter<HomePresenter> {

    private static final String TAG = HomeActivity.class.getSimpleName();

    @BindView(R.id.img_home_back)
    ImageView mImgBack;
    @BindView(R.id.tv_home_title)
    TextView mTvTitle;
    @BindView(R.id.tv_home_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_home_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_home_complete)
    TextView mTvComplete;
    @BindView(R.id.tv_home_login_user_info)
    TextView mTvLoginUserInfo;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.rl_home_questionnaire)
    RelativeLayout mRlQuestionnaire;
    @BindView(R.id.img_home_questionnaire)
    ImageView mImgQuestionnaire;
    @BindView(R.id.img_home_questionnaire_close)
    ImageView mImgClose;
    @BindView(R.id.imgDot)
    ImageView mImgDot;

    /**
     * Page ids passed to navigatePage; their string forms ("0", "1", "2") are also the fragment
     * tags used when each page is added.
     */
    private static final int SHOW_PAGE_HOME = 0;
    private static final int SHOW_PAGE_MORE = 1;
    private static final int SHOW_PAGE_EDIT = 2;
    private static final long EXIT_DAILY_TIME = 2000L; // 双击返回退出间隔时间
    /**
     * Button ids carried by HomeButtonEvent and switched on in dispatchPagerEvent; ids with no
     * case there, such as 7, 8 and 10, are ignored.
     */
    private static final int EVENT_POSITION_SCAN_OPEN = 0;
    private static final int EVENT_POSITION_INPUT_OPEN = 1;
    private static final int EVENT_POSITION_SCAN_ORDER = 2;
    private static final int EVENT_POSITION_INPUT_ORDER = 3;
    private static final int EVENT_POSITION_VIP = 4;
    private static final int EVENT_POSITION_OPERATING = 5;
    private static final int EVENT_POSITION_STATUS = 6;
    private static final int EVENT_POSITION_BOOK = 7;
    private static final int EVENT_POSITION_LW = 8; // 流水
    private static final int EVENT_POSITION_SCAN_BIND = 9; // 桌牌绑定
    private static final int EVENT_POSITION_SETTING = 10;
    private static final int EVENT_POSITION_CCX = 11; // 传菜系
    private static final int EVENT_POSITION_HISTORY = 12;
    private static final int EVENT_POSITION_QUICK = 13; // 快餐入口
    private static final int EVENT_POSITION_MORE = 14;
    private static final int EVENT_POSITION_FIRST_MENU = 15;
    private static final int EVENT_POSITION_JIEDAN = 16; // 接单
    private static final int EVENT_POSITION_SOLD_OUT = 17;
    private static final int EVENT_POSITION_WECHAT_CODE = 18;
    private static final int EVENT_POSITION_CALL = 19;
    private static final int EVENT_POSITION_DRINK = 20;
    private static final int EVENT_POSITION_DEPOSIT = 21;

    /**
     * The fragment currently in the container; addFragment removes it before adding the next, and
     * onBackPressed uses its type to decide between going home and exiting.
     */
    private Fragment mLastVisibleFragment;
    /**
     * Time in milliseconds of the last back press on the home page; zero until the first press, so
     * the first press can never exit on its own.
     */
    private long firstPressedTime;
    private HomePresenter mHomePresenter;
    private EventBus mEventBus;
    private Intent mService;

    /**
     * String resource id for the scan popup title; set by dispatchPagerEvent before the camera
     * permission request and read later in navigateScan.
     */
    private int mScanTitle;
    /**
     * Either "table" or "refund"; read when the camera permission is granted, so every scan case
     * must set it before calling requestCameraPermission.
     */
    private String scanType = "table";
    private String mQuestionnaireUrl;
    private boolean allowQuestionnaire = false;
    private boolean mIsFastFoodMode; // 是否是快餐模式

    /**
     * Process-wide singletons captured once; initData, onResume and the scan flow all work on
     * these same instances.
     */
    private final TableCenter tableCenter = TableCenter.getInstance();
    private final OrderStoreV2 orderStoreV2 = OrderStoreV2.getInstance();
    private final ShopCartManager shopCartManager = ShopCartManager.getInstance();

    /**
     * Stays non-null after the first show, which limits the maturity notice to one showing per
     * activity instance.
     */
    private MaturityNotifyDialog dialog;


    /**
     * After a process or configuration restore, the fragment manager brings back old fragments
     * while mLastVisibleFragment starts as null, so addFragment could never remove them. Removing
     * them all here keeps the container to the single fragment that navigatePage adds later.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        String currentLanguageStr = LocalManageUtil.getSelectLanguage(this);
        Log.i(TAG, "onCreate: selectLanguage  : -> " + currentLanguageStr);
        // A null bundle means a fresh start with no restored fragments, so nothing needs clearing.
        if (savedInstanceState != null) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            Log.i(TAG, "onCreate: " + fragmentList.size());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragmentList) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
    }

    /**
     * Checks on every start whether the logged-in user is flagged for maturity and, if so, shows
     * the notice dialog, then hands it the user after it is shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        UserModel user = App.getMdbConfig().getUser();

        if (user.isMaturity()) {
            // The null check stops repeated onStart calls, such as returning from another screen,
            // from stacking a second dialog.
            if (dialog == null){

                dialog = new MaturityNotifyDialog(getContext());
                dialog.show();
                dialog.setUser(user);
            }

        }

    }

    /**
     * Runs every time the screen returns to the front, so each visit to the home screen begins
     * with a fresh order in OrderStoreV2.
     */
    @Override
    protected void onResume() {
        super.onResume();
        orderStoreV2.newOrder();
        // In fast-food mode the cart cache is cleared on each resume, so a cart left behind in
        // MenuActivity does not carry over to the next customer.
        if (mIsFastFoodMode) {
            shopCartManager.clearShopCartCache();
        }
        // 花菜单扫码跳转
        if (!TextUtils.isEmpty(App.getInstance().getFoodLstFromHuacaidan())) {
            // A non-empty food list from that source triggers the same mode-based jump used when
            // the home menu is skipped: the menu in fast-food mode, the table list otherwise.
            dispatchNavigate();
        }
    }

    /**
     * Reads the "showQuestionnaire" flag from MMKV, defaulting to true when the key was never
     * written. It only ever makes the icon visible and never hides it.
     */
    private void showQuestionnaireInfo() {
        boolean isShowQuestionnaire = MMKV.defaultMMKV().getBoolean("showQuestionnaire", true);
        if (isShowQuestionnaire) {
            mImgQuestionnaire.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the whole questionnaire row and persists false under the same key that
     * showQuestionnaireInfo reads, so the choice survives restarts.
     */
    private void hiddenQuestionnaireInfo() {
        mRlQuestionnaire.setVisibility(View.GONE);
        MMKV.defaultMMKV().putBoolean("showQuestionnaire", false);
    }

    /**
     * Whenever an existing instance receives a new intent, the screen is reset to the home grid,
     * whichever page was showing before.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        navigatePage(SHOW_PAGE_HOME);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Undoes what init set up: the EventBus registration, the push service started by
     * startPushService, and the TTS engine initialised in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyEventBus();
        stopPushService();
        TtsEngine.getInstance().stop();
    }

    /**
     * When the More or Edit page is showing, or no fragment is tracked yet, back goes to the home
     * grid. On the home grid, two presses within EXIT_DAILY_TIME end the process. Example: a first
     * press at t=10000 ms stores the time and shows a toast; a second press at 11500 ms (1500 <
     * 2000) exits, while one at 12500 ms only shows the toast again with a new start time.
     */
    @Override
    public void onBackPressed() {
        if (!(mLastVisibleFragment instanceof HomeFragment)) {
            navigatePage(SHOW_PAGE_HOME);
        } else if (System.currentTimeMillis() - firstPressedTime < EXIT_DAILY_TIME) {
            MdbPos.getInstance().destroy();
            MobclickAgent.onKillProcess(App.getContext());
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else {
            // Storing the press time here opens the 2000 ms window in which the next press exits.
            firstPressedTime = System.currentTimeMillis();
            ToastUtil.showWithoutIconToast(getContext(), R.string.caption_common_press_exit);
        }
    }

    /**
     * The order matters. initData must run before dispatchNavigate because it sets
     * mIsFastFoodMode, which picks the menu or the table list. initEventBus runs before initView
     * so that page events posted while the first fragment loads have a registered receiver.
     */
    @Override
    public void init() {
        initLog();
        initEventBus();
        initViewModel();
        initPresenter();
        initView();
        initData();
        initLanguageSetting();
        initSymbol();
        initSoldOut();
        startPushService();
        // When the shop skips the home menu, the user goes straight to the menu or the table list,
        // and this screen stays underneath for back navigation.
        if (ShopInfoUtils.Params.skipHomeMenu()) {
            dispatchNavigate();
        }
        // Runs after the push service has started and before the update-dot observer is attached;
        // it depends only on printer and config state.
        initPrintPaperDefaultCheck();
        setupUpdateImageDot();
    }



    private void initViewModel() {
        mAppViewModel.updateLoginState(true);
    }

    /**
     * The choice depends only on mIsFastFoodMode, so before initData sets it, this always opens
     * the table list.
     */
    private void dispatchNavigate() {
        if (mIsFastFoodMode) {
            navigateToMenu();
        } else {
            navigateTable();
        }
    }

    /**
     * Copies the configured currency symbol into the shop parameters so that code reading prices
     * from ShopParamModel gets the same symbol.
     */
    private void initSymbol() {
        MdbConfig mdbConfig = App.getMdbConfig();

        String mSymbol = mdbConfig.getSymbol(); //比如 ￥、$

        ShopParamModel param = mdbConfig.getShopParam();
        param.setCurrencySymbol(mSymbol);
    }


    /**
     * Syncs the food manager and config to the locally chosen language, but only when the shop's
     * language at that index has the same value.
     */
    private void initLanguageSetting() {
        ShopLanguageBundleModel shopLang = App.getMdbConfig().getLanguage();
        if (shopLang == null) {
            return;
        } //获取选择语言索引

        // A negative index means no local selection, so the current language indexes are left as
        // they are.
        int langIndex = LocalManageUtil.getSelectLanguageIndex(getContext());
        if (langIndex < 0) {
            return;
        }

        //通讯语言设置

        String currentLanguageStr = LocalManageUtil.getSelectLanguage(getContext());   //获取本地语言值

        List<ShopLanguageModel> shopLanguageModelList = shopLang.getShopLangs();//获取店铺设置语言列表信息
        // langIndex must be within the shop's language list, since List.get throws for an index at
        // or past its size.
        ShopLanguageModel shopLanguageModel = shopLanguageModelList.get(langIndex);
        String shopLangStr = shopLanguageModel.getLangValue();
        // Example: with the local language "en" at index 1, an entry at index 1 whose value is
        // "en" sets index 1 in both places; if that entry holds any other value, nothing changes.
        if (shopLangStr.equals(currentLanguageStr)) {

            App.getMdbService().getFoodManager().setLangIndex(langIndex); //设置index

            App.getMdbConfig().setLangeIndex(langIndex);
        }
    }

    /**
     * Points the disk log cache at an id built from the app name and the shop id, so logs are kept
     * apart per shop.
     */
    private void initLog() {
        String shopId = App.getMdbConfig().getShopParam().getShopId();
        Logger.INSTANCE.configDiskCacheId(this, getString(R.string.app_name), shopId);
    }

    /**
     * Presenter callback. A null model leaves the questionnaire state unchanged. Otherwise it
     * stores the URL used by navigateQuestionnaire and the switch that navigatePage checks when
     * returning to the home grid.
     */
    @Override
    public void renderQuestionnaireInfo(QuestionnaireModel model) {
        if (model == null) {
            return;
        }
        mQuestionnaireUrl = model.questionUrl;
        // The icon's visibility follows the server switch directly, which overrides any earlier
        // local setting for the current page.
        allowQuestionnaire = model.isQuestionSwitch();
        mImgQuestionnaire.setVisibility(allowQuestionnaire? View.VISIBLE:View.GONE);
    }

    @Override
    public HomePresenter getPresenter() {
        return this.mHomePresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Runs after a base-data update event. Only table mode keeps a table list in memory, so
     * fast-food mode has nothing to refetch.
     */
    private void reloadMemoryCacheData() {
        if (!mIsFastFoodMode) {
            tableCenter.fetchTable();
        }
        // 重新加载一些缓存数据
    }

    /**
     * The view is attached before init, so anything the presenter does during init already has
     * this activity as its view.
     */
    private void initPresenter() {
        this.mHomePresenter = new HomePresenter();
        mHomePresenter.setView(this);
        this.mHomePresenter.init();
    }

    /**
     * The null guard keeps init from registering twice; EventBus throws when the same subscriber
     * is registered again.
     */
    private void initEventBus() {
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            mEventBus.register(this);
        }
    }

    /**
     * isRegistered guards against unregistering when init never ran, which EventBus reports
     * through its own logging instead of failing.
     */
    private void destroyEventBus() {
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this); // 解除注册
        }
    }

    /**
     * Turns the two sold-out managers' change callbacks into EventBus events, so any screen
     * subscribed to SoldOutChangedEvent or TasteMakeSoldOutChangedEvent refreshes without holding
     * a manager listener of its own.
     */
    private void initSoldOut() {
        App.getMdbService().getSoldOutManager().setOnSoldOutChangedListener(
                () -> EventBus.getDefault().post(new SoldOutChangedEvent())
        );

        App.getMdbService().getSoldOutForTasteMakeManager().setOnTasteMakeSoldOutChangedListener(
                () -> EventBus.getDefault().post(new TasteMakeSoldOutChangedEvent())
        );

    }

    /**
     * Keeps the intent in mService so that onDestroy can stop the same service.
     */
    private void startPushService() {
        mService = new Intent(getContext(), PushService.class);
        // From Android O the platform limits background service starts, so startForegroundService
        // is used there, and the started service must promote itself to the foreground shortly
        // after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(mService);
        } else {
            startService(mService);
        }
    }

    private void stopPushService() {
        stopService(mService);
    }

    /**
     * Decides the working mode and prepares the order state. Only the SaaS service type touches
     * the mode; any other type leaves mIsFastFoodMode false and never initialises TableCenter.
     */
    private void initData() {
        TtsEngine.getInstance().init(getContext());
        if (App.getMdbConfig().getServiceType() == MdbConfig.SERVICE_TYPE_SAAS) {
            if (App.getMdbConfig().getDeviceParams() != null && !App.getMdbConfig().getDeviceParams().isEmpty()) {
                // The first device parameter decides the mode. A business model of "0" means table
                // mode and any other value means fast food. Example: "0" gives false, "1" gives
                // true, and a null value also gives true because TextUtils.equals(null, "0") is
                // false.
                mIsFastFoodMode = !TextUtils.equals(App.getMdbConfig().getDeviceParams().get(0).getDeviceBizModel(), "0");
            } else {
                mIsFastFoodMode = App.getMdbConfig().isFastFoodMode();
            }
            // Table data is needed only in table mode, and the fetch runs only when TableCenter
            // reports a successful init, so a failed init leaves the table list unloaded.
            if (!mIsFastFoodMode) {
                tableCenter.init();
                if (tableCenter.initSuccess()) {
                    tableCenter.fetchTable();  // 加载桌台列表
                }
            }
        }
        // Resets the order store to a plain new order for both modes, before any page can start
        // ordering.
        orderStoreV2.setFjz(false);
        orderStoreV2.newOrder();
    }

    /**
     * Both checks run independently, not as else-if, so an event type that extended both classes
     * would switch the page and fire the button action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseHomeEvent event) {
        if (event instanceof HomePageEvent) {
            navigatePage(((HomePageEvent) event).getHomePageType());
        }

        if (event instanceof HomeButtonEvent) {
            dispatchPagerEvent(((HomeButtonEvent) event).getHomeButtonType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseDataUpdateEvent(BaseDataUpdateEvent event) {
        if (event != null) {
            // 数据更新
            reloadMemoryCacheData();
        }
    }

    /**
     * A shutdown push from the server logs the user out and clears login data, whichever page is
     * showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseDataUpdateEvent(ShutDownPush event) {
        LoginUtil.logoutAndClear(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onLanguageChangeMsg(MulitLanguageEvent event){

    }
    /**
     * Closes this screen when a LogOut event is posted anywhere in the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOut(LogOut logOut) {
        finishView();
    }

    /**
     * Swaps the container fragment and reconfigures the toolbar in a single transaction. An
     * unknown page id still commits an empty transaction, leaving the current fragment in place
     * with the questionnaire icon hidden.
     */
    private void navigatePage(int homePage) {
        // Hidden first because only the home page may show it again, and only when
        // allowQuestionnaire is true.
        mImgQuestionnaire.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (homePage) {
            case SHOW_PAGE_HOME:
                addFragment(transaction, HomeFragment.newInstance(), String.valueOf(SHOW_PAGE_HOME));
                mImgBack.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvComplete.setVisibility(View.GONE);
                mTvTitle.setText(R.string.caption_home_title_app);
                mIvSetting.setVisibility(View.VISIBLE);
                mTvLoginUserInfo.setVisibility(View.VISIBLE);
                // The dot's tag records a pending update even while the dot is hidden on other
                // pages, so returning home restores it from the tag.
                if (mImgDot.getTag() != null) {
                    mImgDot.setVisibility(View.VISIBLE);
                } else {
                    mImgDot.setVisibility(View.GONE);
                }
                if (allowQuestionnaire) {
                    mImgQuestionnaire.setVisibility(View.VISIBLE);
                }
                break;
            case SHOW_PAGE_MORE:
                addFragment(transaction, MoreFragment.newInstance(), String.valueOf(SHOW_PAGE_MORE));
                mImgBack.setVisibility(View.VISIBLE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.GONE);
                mTvComplete.setVisibility(View.GONE);
                mTvTitle.setText(R.string.caption_home_title_more);
                mIvSetting.setVisibility(View.GONE);
                mTvLoginUserInfo.setVisibility(View.VISIBLE);
                mImgDot.setVisibility(View.GONE);
                break;
            case SHOW_PAGE_EDIT:
                addFragment(transaction, EditFragment.newInstance(), String.valueOf(SHOW_PAGE_EDIT));
                mTvCancel.setVisibility(View.VISIBLE);
                mTvComplete.setVisibility(View.VISIBLE);
                mImgBack.setVisibility(View.GONE);
                mTvEdit.setVisibility(View.GONE);
                mTvTitle.setText(R.string.caption_home_title_customize);
                mIvSetting.setVisibility(View.GONE);
                mTvLoginUserInfo.setVisibility(View.GONE);
                mImgDot.setVisibility(View.GONE);
                break;
        }
        // commit is asynchronous, so the new fragment is attached on a later main-thread pass,
        // while mLastVisibleFragment already points to it.
        transaction.commit();
    }

    /**
     * Replaces the container's content by removing the tracked fragment and adding the new one
     * under the given tag. Each call gets a fresh fragment instance, so a page's state is not kept
     * between visits.
     */
    private void addFragment(FragmentTransaction ft, Fragment fragment, String tag) {
        if (mLastVisibleFragment != null) {
            ft.remove(mLastVisibleFragment);
        }
        ft.add(R.id.fl_home_container, fragment, tag);
        mLastVisibleFragment = fragment;
    }

    /**
     * Shows the logged-in employee as name(code), for example "Chef(1024)"; both the name and the
     * code must be non-null, since String.concat throws on null.
     */
    private void initView() {
        UserModel data = App.getMdbConfig().getUser();
        String loginInfo = data.getEmpName().concat("(").concat(data.getEmpCode()).concat(")");
        mTvLoginUserInfo.setText(loginInfo);

        // 默认首页配置与本地配置长度不一致时清除本地配置
        String defaultConfig = "{\"appConfig\":[{\"position\": 0,\"name\": 0,\"icon\": 0,\"showAtHome\": 1} ,{\"position\": 4,\"name\": 4,\"icon\": 4,\"showAtHome\": 1} ,{\"position\": 5,\"name\": 5,\"icon\": 5,\"showAtHome\": 1} ,{\"position\": 6,\"name\": 6,\"icon\": 6,\"showAtHome\": 1} ,{\"position\": 9,\"name\": 9,\"icon\": 9,\"showAtHome\": 0} ,{\"position\": 11,\"name\": 11,\"icon\": 11,\"showAtHome\": 1} ,{\"position\": 12,\"name\": 12,\"icon\": 12,\"showAtHome\": 1} ,{\"position\": 13,\"name\": 13,\"icon\": 13,\"showAtHome\": 0} ,{\"position\": 17,\"name\": 17,\"icon\": 17,\"showAtHome\": 0} ,{\"position\": 18,\"name\": 18,\"icon\": 18,\"showAtHome\": 0} ,{\"position\": 19,\"name\": 19,\"icon\": 19,\"showAtHome\": 1} ,{\"position\": 14,\"name\": 14,\"icon\": 14,\"showAtHome\": 1} ,{\"position\": 20,\"name\": 20,\"icon\": 20,\"showAtHome\": 0} ]}";

        // Only the lengths are compared, after spaces and newlines are removed from the default. A
        // saved config that differs only by a digit, such as one showAtHome flipped from 0 to 1,
        // has the same length and is kept; any change in length clears the saved config.
        String savedConfig = AppConfig.getConfig();
        String compactDefaultConfig = defaultConfig.replace("\n", "")
                .replace(" ", "");


        if (compactDefaultConfig.length() != savedConfig.length()) {
            AppConfig.clearConfig();
        }

        navigatePage(SHOW_PAGE_HOME);
    }

    /**
     * Toolbar click handler bound by ButterKnife to the eight listed view ids; the questionnaire
     * row and its image both open the questionnaire page.
     */
    @OnClick({R.id.img_home_back, R.id.tv_home_edit, R.id.tv_home_cancel, R.id.tv_home_complete, R.id.iv_setting, R.id.rl_home_questionnaire, R.id.img_home_questionnaire, R.id.img_home_questionnaire_close})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.img_home_back:
                navigatePage(SHOW_PAGE_HOME);
                break;
            case R.id.tv_home_edit:
                UmengCustomEventBuriedPointUtils.Event.homeCustom();
                navigatePage(SHOW_PAGE_EDIT);
                break;
            case R.id.tv_home_cancel:
                navigatePage(SHOW_PAGE_MORE);
                break;
            case R.id.tv_home_complete:
                navigatePage(SHOW_PAGE_MORE);
                // Cancel and complete both return to the More page; only complete posts the save
                // event, and it does so after the page switch has been queued.
                EventBus.getDefault().post(new HomePageEvent(BaseHomeEvent.EVENT_PAGE_SAVE));
                break;
            case R.id.iv_setting:
                UmengCustomEventBuriedPointUtils.Event.homeSetting();
                navigateSetting();
                break;
            case R.id.img_home_questionnaire_close:
                hiddenQuestionnaireInfo();
                break;
            case R.id.img_home_questionnaire:
            case R.id.rl_home_questionnaire:
                navigateQuestionnaire();
                break;
        }
    }

    /**
     * Routes a home button id to its feature. Table-only actions show a toast and stop in
     * fast-food mode. Most ordering actions first pass the P_OPENTABLE permission check.
     */
    private void dispatchPagerEvent(int eventPosition) {
        switch (eventPosition) {
            case EVENT_POSITION_SCAN_OPEN:
                if (mIsFastFoodMode) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.caption_home_mode_fast);
                    break;
                }
                UmengCustomEventBuriedPointUtils.Event.homeScan();
                // The title is set before the permission check, so a denied permission still
                // leaves mScanTitle changed.
                mScanTitle = R.string.caption_home_scan_open;
                if (validatePermission(Permission.P_OPENTABLE)) {
                    scanType = "table";
                    requestCameraPermission();
                }
                break;
            case EVENT_POSITION_INPUT_OPEN:
                if (mIsFastFoodMode) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.caption_home_mode_fast);
                    break;
                }
                if (validatePermission(Permission.P_OPENTABLE)) {
                    navigateOpenTable();
                }
                break;
            case EVENT_POSITION_SCAN_ORDER:
                mScanTitle = R.string.caption_home_scan_order;
                if (validatePermission(Permission.P_OPENTABLE)) {
                    scanType = "table";
                    requestCameraPermission();
                }
                break;
            case EVENT_POSITION_INPUT_ORDER:
                if (validatePermission(Permission.P_OPENTABLE)) {
                    navigateOpenTable();
                }
                break;
            // The member page opens only when the shop has the CRM module active; otherwise a
            // toast explains that members are unavailable.
            case EVENT_POSITION_VIP:
                if (ShopInfoUtils.Params.activeCrmModule()) {
                    UmengCustomEventBuriedPointUtils.Event.homeMember();
                    navigateMember();
                } else {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.caption_checkout_member_unable);
                }
                break;
            case EVENT_POSITION_OPERATING:
                if (mIsFastFoodMode) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.caption_home_mode_fast);
                    break;
                }
                UmengCustomEventBuriedPointUtils.Event.homeTableOperation();
                showTableOperatingSheetGrid();
                break;
            case EVENT_POSITION_STATUS:
                if (mIsFastFoodMode) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.caption_home_mode_fast);
                    break;
                }
                UmengCustomEventBuriedPointUtils.Event.homeTable();
                navigateTable();
                break;
            case EVENT_POSITION_SCAN_BIND:
                if (mIsFastFoodMode){
                    ToastUtil.showNegativeIconToast(getContext(), R.string.caption_home_mode_fast);
                    break;
                }
                UmengCustomEventBuriedPointUtils.Event.homeScanBind();
                navigateScanBind();
                break;
            case EVENT_POSITION_CCX:
                UmengCustomEventBuriedPointUtils.Event.homeCcx();
                navigateCCX();
                break;
            case EVENT_POSITION_HISTORY:
                // 进入账单页需要判断店铺参数是否允许
                ShopParamModel param = App.getMdbConfig().getShopParam();
                if (param != null) {
                    TransParamMapModel map = param.getTransParamMap();
                    if (map != null) {
                        String allowEnterBillingPage = map.getAllowEnterBillingPage();
                        // A missing or empty flag counts as "1", so only an explicit other value
                        // blocks the bill page. Example: "0" shows the reject toast, while "" or a
                        // null parameter map lets it open.
                        if (!"1".equals(TextUtils.isEmpty(allowEnterBillingPage) ? "1" : allowEnterBillingPage)) {
                            ToastUtil.showWithoutIconToast(getContext(), R.string.caption_bill_enter_reject);
                            break;
                        }
                    }
                }
                UmengCustomEventBuriedPointUtils.Event.homeBill();
                navigateBill();
                break;
            // The reverse of the table-only guards: the fast menu opens only in fast-food mode,
            // and table mode gets a toast saying so.
            case EVENT_POSITION_QUICK:
                if (validatePermission(Permission.P_OPENTABLE)) {
                    if (mIsFastFoodMode) {
                        UmengCustomEventBuriedPointUtils.Event.homeFastMode();
                        navigateToMenu();
                    } else  {
                        ToastUtil.showWithoutIconToast(getContext(), R.string.caption_home_mode_normal);
                    }
                }
                break;
            case EVENT_POSITION_MORE:
                UmengCustomEventBuriedPointUtils.Event.homeMore();
                navigatePage(SHOW_PAGE_MORE);
                break;
            case EVENT_POSITION_FIRST_MENU:
                if (mIsFastFoodMode) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.caption_home_mode_fast);
                    break;
                }
                UmengCustomEventBuriedPointUtils.Event.homeFastMode();
                navigateToFirstMenu(true);
                break;
            case EVENT_POSITION_JIEDAN:
                recvOrder();
                break;
            // Checks the sold-out permission without a notice. Lacking it, staff get a
            // temporary-authorization dialog instead of a refusal, and that dialog can still lead
            // to the sold-out page.
            case EVENT_POSITION_SOLD_OUT:
                boolean isPermission = Permission.validatePermissionWithoutNotify(this, Permission.P_SET_SOLDOUT);
                if (isPermission) {
                    UmengCustomEventBuriedPointUtils.Event.homeSoldOut();
                    navigateSoldOut();
                } else {
                    showTempPermissionDialog();
                }
                break;
            case EVENT_POSITION_WECHAT_CODE:
                //微信核销
                UmengCustomEventBuriedPointUtils.Event.homeWeChatCode();
                navigateOrderCheckCodeActivity();
                break;
            case EVENT_POSITION_CALL:
                UmengCustomEventBuriedPointUtils.Event.homeCall();
                navigateToCall();
                break;
            case EVENT_POSITION_DRINK:
                //酒水预警
                UmengCustomEventBuriedPointUtils.Event.homeDrink();
                navigateDrink();
                break;
            // Unlike the table scans, no staff permission check runs before this one; it reuses
            // the camera flow with the "refund" scan type.
            case EVENT_POSITION_DEPOSIT:
                UmengCustomEventBuriedPointUtils.Event.homeDeposit();
                mScanTitle = R.string.caption_home_scan_refund;
                scanType = "refund";
                requestCameraPermission();
                break;
            default:
                break;
        }

    }

    /**
     * Element 0 of P_SET_SOLDOUT is passed as the permission id and element 1 as its name. The
     * dialog callback opens the sold-out page once the authorization it handles succeeds.
     */
    private void showTempPermissionDialog() {
        AuthorizationDialog.Companion.newDialogBuilder().setPermissionID(
                Permission.P_SET_SOLDOUT[0]
        ).setPermissionName(
                Permission.P_SET_SOLDOUT[1]
        ).build().setCallBack((id, permissionName) -> navigateSoldOut()).show(getSupportFragmentManager(), "dialog");
    }

    private void navigateToCall() {
        Intent intent = new Intent(getContext(), CallActivity.class);
        startActivity(intent);
    }

    private void navigateOrderCheckCodeActivity() {
        startActivity(new Intent(getContext(), OrderCheckCodeActivity.class));
    }

    private void recvOrder() {
        Intent intent = new Intent(getContext(), RecvOrderActivity.class);
        startActivity(intent);
    }

    private void navigateSoldOut() {
        Intent intent = new Intent(getContext(), SoldOutActivity.class);
        startActivity(intent);
    }

    /**
     * MenuActivity receives the firstMenu flag as a boolean extra; navigateToMenu starts the same
     * activity without it.
     */
    private void navigateToFirstMenu(boolean isFirstMenu) {
        Intent intent = new Intent(getContext(), MenuActivity.class);
        intent.putExtra("firstMenu", isFirstMenu);
        startActivity(intent);
    }

    private void navigateToMenu() {
        Intent intent = new Intent(getContext(), MenuActivity.class);
        startActivity(intent);
    }

    private void navigateMember() {
        Intent intent = new Intent(getContext(), MemberActivity.class);
        startActivity(intent);
    }

    private void navigateScanForDeposit(String content) {
    }

    private void navigateTable() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the table picker with pageType 8 under the same "pageType" key that navigateToTable
     * fills with a table-operation type.
     */
    private void navigateScanBind() {
        Intent intent = new Intent(getContext(), TableSelectedActivity.class);
        intent.putExtra("pageType", 8);
        startActivity(intent);
    }

    private void navigateCCX() {
        Intent intent = new Intent(getContext(), ChuanActivity.class);
        startActivity(intent);
    }

    private void navigateSetting() {
        Intent intent = new Intent(getContext(), SettingActivity.class);
        startActivity(intent);
    }

    private void navigateOpenTable() {

        Intent intent = new Intent(getContext(), OpenTableActivity.class);
        startActivity(intent);
    }

    private void navigateBill() {
        Intent intent = new Intent(getContext(), BillActivity.class);
        startActivity(intent);
    }

    private void navigateDrink() {
        Intent intent = new Intent(getContext(), DrinksManagerActivity.class);
        startActivity(intent);
    }

    /**
     * The click listener is attached after show and handles every item the same way: it dispatches
     * the chosen operation and then dismisses the sheet.
     */
    private void showTableOperatingSheetGrid() {
        TableOperateBottomSheet bottomSheet = TableOperateBottomSheet.Companion.newInstance();
        bottomSheet.show(getSupportFragmentManager(), "table");
        // Dismissing after the dispatch means the next activity is already starting while the
        // sheet closes.
        bottomSheet.setOnItemClickListener(item -> {
            dispatchTableOpEvent(item);
            bottomSheet.dismiss();
        });
    }

    /**
     * The subscription result is discarded, hence the CheckResult suppression; the request runs
     * until the user answers.
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // The grant callback reads the scanType field at that moment, so it uses whatever the
        // calling case stored just before this call.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                // 有权限
                navigateScan(scanType);
            } else {
                // 无权限
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_common_camera_permission_fail);
            }
        }, throwable -> {
            Log.i(TAG, "requestCameraPermission: " + throwable);
        });
    }

    /**
     * The scanType parameter shadows the field, and the result listener captures the parameter, so
     * each popup keeps the type it was opened with.
     */
    private void navigateScan(String scanType) {
        ScannerPopup target = new ScannerPopup(getContext());
        target.setTitle(mScanTitle);
        target.setScanType(scanType);
        // MATCH_PARENT makes the popup cover the whole window.
        target.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        target.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        target.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String result) {
                HomeActivity.this.dispatchScanResult(result, scanType);
            }

            @Override
            public void onRequestQrCode(String qrCode) {

            }
        });
        // The bottom button always calls navigateScanForDeposit with an empty string, whichever
        // scan type is showing.
        target.setOnBottomButtonListener(() -> HomeActivity.this.navigateScanForDeposit(""));
        // Anchored at the top-left and offset by the status bar height, so the full-size popup
        // starts just below the status bar.
        target.showAtLocation(mImgBack, Gravity.START | Gravity.TOP, 0,
                QMUIDisplayHelper.getStatusBarHeight(this));

    }

    /**
     * Only the exact value "refund" goes to the deposit path; any other type, including null, is
     * treated as a table QR code.
     */
    private void dispatchScanResult(String data, String scanType) {
        if ("refund".equals(scanType)) {
            navigateScanForDeposit(data);
        } else {
            scanQueryTable(data);
        }
    }

    /**
     * The scanned text is sent to TableCenter as a table URL; the observer below handles the
     * loading indicator and the outcome.
     */
    private void scanQueryTable(String data) {
        tableCenter.queryTableByUrl(data, new TableInfoByUrlObserver());
    }

    /**
     * Change and merge require the matching bill permissions and go to the order-operation page.
     * Cancel requires its permission and goes to the table picker. Link and copy go to the
     * order-operation page and batch goes to the table picker without a check. Any other type is
     * ignored.
     */
    private void dispatchTableOpEvent(@Const.Table.TableOperate int operateType) {
        switch (operateType) {
            case Const.Table.EVENT_TYPE_CHANGE:
                if (validatePermission(Permission.P_ZHANGDANHUANGTAI)) {
                    navigateToOrderOp(operateType);
                }
                break;
            case Const.Table.EVENT_TYPE_LINK:
                navigateToOrderOp(operateType);
                break;
            case Const.Table.EVENT_TYPE_CANCEL:
                if (validatePermission(Permission.P_CANCEL_TABLE)) {
                    navigateToTable(operateType);
                }
                break;
            case Const.Table.EVENT_TYPE_BATCH:
                navigateToTable(operateType);
                break;
            case Const.Table.EVENT_TYPE_COPY:
                navigateToOrderOp(operateType);
                break;
            case Const.Table.EVENT_TYPE_MERGE:
                if (validatePermission(Permission.P_ZHANGDANBINGTAI)) {
                    navigateToOrderOp(operateType);
                }
                break;
        }
    }

    /**
     * Passes the operation type as "pageType", so the single OrderOperateActivity adapts its
     * screen to change, link, copy or merge.
     */
    private void navigateToOrderOp(@Const.Table.TableOperate int pageType) {
        Intent intent = new Intent(getContext(), OrderOperateActivity.class);
        intent.putExtra("pageType", pageType);
        startActivity(intent);
    }

    private void navigateToTable(@Const.Table.TableOperate int pageType) {
        Intent intent = new Intent(getContext(), TableSelectedActivity.class);
        intent.putExtra("pageType", pageType);
        startActivity(intent);
    }

    /**
     * Overload used after a scan on a free table; it pre-fills the default person count, the table
     * name and the area name.
     */
    private void navigateOpenTable(TableStatusModel tableStatusModel) {
        Intent intent = new Intent(getContext(), OpenTableActivity.class);
        intent.putExtra("personCount", tableStatusModel.getDefaultPerson());
        intent.putExtra("tableName", tableStatusModel.getTableName());
        intent.putExtra("areaName", tableStatusModel.getAreaName());
        startActivity(intent);
    }

    /**
     * Used after a scan on an occupied table; the order key and food total go along with the table
     * and area names.
     */
    private void navigateTableDetail(TableStatusModel tableStatusModel) {
        Intent intent = new Intent(getContext(), TableDetailActivity.class);
        intent.putExtra("saasOrderKey", tableStatusModel.getSaasOrderKey());
        intent.putExtra("tableName", tableStatusModel.getTableName());
        intent.putExtra("areaName", tableStatusModel.getAreaName());
        intent.putExtra("foodSalePrice", tableStatusModel.getFoodSalePrice());
        startActivity(intent);
    }

    /**
     * mQuestionnaireUrl stays null until renderQuestionnaireInfo has received a model, and the
     * null is then passed on as the extra.
     */
    private void navigateQuestionnaire(){
        Intent intent = new Intent(getContext(), QuestionnaireActivity.class);
        intent.putExtra("questionnaireUrl", mQuestionnaireUrl);
        startActivity(intent);
    }

    private boolean validatePermission(String[] permissionId) {
        return Permission.validatePermission(getContext(), permissionId);
    }

    /**
     * Observer for the scan's table lookup. It shows loading when the request starts and hides it
     * on both the result and the error path, so the indicator cannot stay up after either.
     */
    private class TableInfoByUrlObserver extends TableCenter.TableBaseObserver<List<TableInfoModel>> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(List<TableInfoModel> tableInfoModels) {
            super.onNext(tableInfoModels);
            hideLoading();
            // Only the first match is used. An empty or null list hides the loading indicator and
            // then does nothing, with no message to the user.
            if (tableInfoModels != null && !tableInfoModels.isEmpty()) {
                String tableName = tableInfoModels.get(0).getTableName();
                queryTableStatus(tableName);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.handle(getContext(), e);
        }
    }

    /**
     * The status comes from TableCenter's in-memory list, which is loaded in initData and reloaded
     * on base-data updates; a table added since the last fetch is not found.
     */
    public void queryTableStatus(String tableName) {
        TableStatusModel tableStatusModel = tableCenter.queryByTableName(tableName);
        // A table missing from TableCenter's cache leads to no navigation. A free table opens the
        // open-table page, any other status opens the table detail.
        if (tableStatusModel == null) {
            return;
        }
        if (tableStatusModel.isFree()) { // 空台
            navigateOpenTable(tableStatusModel);
        } else {
            navigateTableDetail(tableStatusModel);
        }

    }

    /**
     * The new-task and clear-task flags empty the current task, so a fresh HomeActivity becomes
     * its only activity, even when called from a non-activity context.
     */
    public static void reStart(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }


    /**
     * 前台打印已开启但各单据均未勾选时，默认全部勾选
     */
    private void initPrintPaperDefaultCheck() {
        DeviceInfoUtil.firstInstallTime(getContext());
        System.currentTimeMillis();

        // Requires both POS printer support and an enabled front printer, with all six receipt
        // flags off. Example: if only the pre-check receipt is on, needForce is false and nothing
        // changes.
        boolean needForce = PrintManager.getInstance().isPosPrinterSupported()
                && PrintManager.getInstance().isFrontPrinterEnabled()
                && !Config.getInstance().isPrintTableReservation()
                && !Config.getInstance().isPrintCheckDetail()
                && !Config.getInstance().isPrintPreCheck()
                && !Config.getInstance().isPrintCheck()
                && !Config.getInstance().isPrintMemberStatement()
                && !Config.getInstance().isPrintRefundOrderBill();

        // Turns all six receipt types on together. The front-printer flag, already true when this
        // branch runs, is set again with them.
        if (needForce) {
            PrintManager.getInstance().setFrontPrinterEnabled(true);
            Config.getInstance().setPrintTableReservation(true);
            Config.getInstance().setPrintCheckDetail(true);
            Config.getInstance().setPrintPreCheck(true);
            Config.getInstance().setPrintCheck(true);
            Config.getInstance().setPrintMemberStatement(true);
            Config.getInstance().setPrintRefundOrderBill(true);
        }
    }


    /**
     * Observes "update_data" on LiveDataBus for this activity's lifecycle, so updates are
     * delivered only while it is active and the observer is removed on destroy.
     */
    private void setupUpdateImageDot() {
        LiveDataBus.getInstance().with("update_data", Boolean.class).observe(this, isSuccess -> {
            // The dot is kept only for a true value while the setting icon is visible, which is
            // only on the home page. Example: an update arriving on the More page clears the tag,
            // so returning home shows no dot.
            if (isSuccess != null && isSuccess && mIvSetting.getVisibility() == View.VISIBLE) {

                mImgDot.setTag("needShow");
                mImgDot.setVisibility(View.VISIBLE);
            } else {
                mImgDot.setTag(null);
                mImgDot.setVisibility(View.GONE);
            }
        });
    }
}
