/*
 * Runs the table-ordering home screen: a view pager of table areas with a tab strip, a slide-in
 * search bar, and a picker for which amount each table shows. TableViewModel's table status fills
 * both the page adapter and the tab adapter, then requests CRM info, which is reposted on EventBus
 * for other subscribers. CRM pushes and refresh events from EventBus start those updates again.
 * init() registers the observers, subscribes to EventBus, builds the adapters and then wires the
 * listeners; the status observer writes to adapters created in initView. The chosen amount mode is
 * saved in MMKV under "tableAmountType" and broadcast as a TableAmountTypeEvent.
 */
package com.pelvatix.diancaibao.v2.home.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.view.SearchView;
import com.pelvatix.diancaibao.v2.home.ui.adapter.CustomTabViewAdapter;
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.TableAmountTypeEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.TableCrmInfoEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.TableRefreshEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.presenter.TableViewModel;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableAmountStateAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableAreaAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.fragment.TableFragment;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableCrmInfoPush;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    @BindView(R.id.sv_table)
    SearchView mSv;
    @BindView(R.id.vp_place_order)
    ViewPager mVpTable;
    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.tv_table_amount_type)
    TextView mTvTableAmount;

    private TableAreaAdapter mAdapter;

    /**
     * Current amount mode, 0, 1 or 2 as mapped by fetchAmountType. It is loaded from MMKV in
     * initView and updated only by dispatchOperateEvent.
     */
    private int defaultAmountType;
    private CustomTabViewAdapter customTabViewAdapter;
    private TableViewModel tableViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v2);
    }

    @Override
    public void init() {
        initViewModel();
        initEventBus();
        initView();
        initEvent();
    }

    private void initViewModel() {
        tableViewModel = ViewModelProviders.of(this).get(TableViewModel.class);
        // CRM results are not applied here; they are posted as a TableCrmInfoEvent for whoever
        // subscribes.
        tableViewModel.renderTableCrmInfo().observe(this, tableCrmInfos -> {
            EventBus.getDefault().post(TableCrmInfoEvent.forTableCrmInfo(tableCrmInfos));
        });
        // Each status update refreshes the area pages and the tabs, then chains a CRM fetch so the
        // CRM data follows the latest table list.
        tableViewModel.renderTableStatus().observe(this, tableStatuses -> {
            mAdapter.setTables(tableStatuses);
            customTabViewAdapter.setData(tableStatuses);
            tableViewModel.fetchTableCrmInfo();
        });
        tableViewModel.mErrorInfo.observe(this, apiError -> ErrorUtil.handle(getContext(), apiError));
        tableViewModel.mLoadingState.observe(this, aBoolean -> {
            if (aBoolean) {
                showLoading();
            } else {
                hideLoading();
            }
        });
    }

    private void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the table page active while in the foreground; onPause clears it again.
        tableViewModel.setTablePage(true);
        tableViewModel.refreshOnManual();
        // A non-null dish list held by App shows a "please select a table" toast each time the
        // screen resumes.
        if (App.getInstance().getFoodLstFromHuacaidan() != null) {
            ToastUtil.showWithoutIconToast(getContext(), "请选择桌台");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        tableViewModel.setTablePage(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventBus, so that events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    private void initEvent() {
        findViewById(R.id.img_main_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.img_table_search).setOnClickListener(v -> {
            UmengCustomEventBuriedPointUtils.Event.tableQuery();
            showSearchView();
            mSv.showKeyBoard();
        });
        mSv.setHintContent(R.string.hint_table_search_enter_table_condition);
        mSv.setOnSearchListener(query -> {
            // Search callbacks are ignored while the bar is hidden and when the query is empty.
            if (mSv != null && !mSv.isShown()) return;
            if (TextUtils.isEmpty(query)) return;
            // filterByCondition runs twice: first with true, with its result discarded, then with
            // false, and only that second list goes to the current page.
            TableCenter.getInstance().filterByCondition(query, true);
            List<TableStatusModel> setSearchResults = TableCenter.getInstance().filterByCondition(query, false);
            setHandlerData(setSearchResults, false);
        });
        // On hiding, the full list for the area under the current tab is restored: that position's
        // area key is turned into a string, and its tables are fetched with 0 as the second
        // argument.
        mSv.setOnViewHiddenListener(() -> {
            hiddenSearchView();
            int position = customTabViewAdapter.getCurrentIndicatorPosition();
            String key = String.valueOf(mAdapter.getAreaNameKeyByPosition(position));
            List<TableStatusModel> tableStatuses = TableCenter.getInstance()
                    .getTableStatus()
                    .getTables(key, 0);
            setHandlerData(tableStatuses, true);
        });
        mTvTableAmount.setOnClickListener(v -> {
            showTableAmountMode(v);
        });
    }

    /**
     * flag is false for search results and true for a restored area list, and is passed on
     * unchanged. The page at the current tab position is cast to TableFragment. Nothing happens
     * before mAdapter exists.
     */
    private void setHandlerData(List<TableStatusModel> setSearchResults, boolean flag) {
        if (mAdapter != null) {
            TableFragment fragment = (TableFragment) mAdapter.getItem(customTabViewAdapter.getCurrentIndicatorPosition());
            fragment.setSetSearchData(setSearchResults, flag);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the search bar on leaving the screen, so it is not still open on return.
        hiddenSearch();
    }

    private void hiddenSearch() {
        if (mSv != null && mSv.isShown()) mSv.hidden();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TableCrmInfoPush event) {
        tableViewModel.fetchTableCrmInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TableRefreshEvent event) {
        customTabViewAdapter.setData(TableCenter.getInstance().getTableStatus());
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initView() {
        mAdapter = new TableAreaAdapter(getSupportFragmentManager());
        mVpTable.setAdapter(mAdapter);
        customTabViewAdapter = new CustomTabViewAdapter(mVpTable);
        recyclerTabLayout.setUpWithAdapter(customTabViewAdapter);
        customTabViewAdapter.setOnTabClickListener(position -> {
            // All tabs are redrawn so the indicator follows the click. If search is open, it is
            // closed and the area list reloaded, the same as in the hidden-listener path.
            customTabViewAdapter.notifyDataSetChanged();
            if (mSv.isShown()) {
                mSv.hidden();
                String key = String.valueOf(mAdapter.getAreaNameKeyByPosition(customTabViewAdapter.getCurrentIndicatorPosition()));
                List<TableStatusModel> tableStatuses = TableCenter.getInstance()
                        .getTableStatus()
                        .getTables(key, 0);
                setHandlerData(tableStatuses, true);
            }
        });
        // A missing key yields 0, so the first launch starts on the bill amount.
        defaultAmountType = MMKV.defaultMMKV().decodeInt("tableAmountType", 0);
        mTvTableAmount.setText(fetchAmountType(defaultAmountType));
    }

    private void showSearchView() {
        // Slides the bar from one bar height above its place down to 0 over 300 ms. It becomes
        // visible at the start, so the slide itself can be seen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mSv, "translationY", -mSv.getHeight(), 0);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mSv.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    private void hiddenSearchView() {
        hideKeyboard();
        // The keyboard goes first. The bar is set GONE only at the end, so it stays visible while
        // it slides up; the null check covers a view that is already cleared.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mSv, "translationY", 0, -mSv.getHeight());
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mSv != null) mSv.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private void showTableAmountMode(View view) {
        TableAmountStateAdapter adapter = new TableAmountStateAdapter(fetchAmountType(defaultAmountType));
        // The popup is one third of the screen width, so a 1080 px screen gives 360 px. Its height
        // comes from dp_255.
        int dp255 = (int) getResources().getDimension(R.dimen.dp_255);
        int width = DeviceInfoUtil.getScreenWidth(this);
        QMUIListPopup popup = new QMUIListPopup(this, QMUIListPopup.DIRECTION_NONE, adapter);
        popup.create(width / 3, dp255, (adapter1, view1, position, id) -> {
            // The item's label text is what dispatchOperateEvent matches on, so the labels and the
            // switch cases must agree.
            dispatchOperateEvent((String) adapter.getItem(position));
            popup.dismiss();
        });
        // Restores full opacity on every dismissal, including the dismiss after an item click.
        popup.setOnDismissListener(() -> backgroundAlpha(1f));
        popup.setAnimStyle(3);
        popup.setPositionOffsetYWhenTop(30);
        popup.setPositionOffsetYWhenBottom(-30);
        popup.setPreferredDirection(QMUIListPopup.DIRECTION_TOP);
        popup.show(view);
        // Dims only after show, so the dim starts together with the popup.
        backgroundAlpha(0.5f);
    }

    /**
     * Turns a label into a mode: bill amount gives 0, per-person gives 2, unpaid gives 1. Each
     * case saves the mode, updates the field and button text and posts the event. Unknown labels
     * change nothing. The codes must match fetchAmountType's reverse mapping.
     */
    private void dispatchOperateEvent(String itemName) {
        switch (itemName) {
            case "账单金额":
                MMKV.defaultMMKV().encode("tableAmountType", 0);
                defaultAmountType = 0;
                mTvTableAmount.setText(itemName);
                EventBus.getDefault().post(TableAmountTypeEvent.forTableAmountType(0));
                break;
            case "人均金额":
                MMKV.defaultMMKV().encode("tableAmountType", 2);
                defaultAmountType = 2;
                mTvTableAmount.setText(itemName);
                EventBus.getDefault().post(TableAmountTypeEvent.forTableAmountType(2));
                break;
            case "未付金额":
                MMKV.defaultMMKV().encode("tableAmountType", 1);
                defaultAmountType = 1;
                mTvTableAmount.setText(itemName);
                EventBus.getDefault().post(TableAmountTypeEvent.forTableAmountType(1));
                break;
            default:
                break;
        }
    }

    /**
     * 设置窗口背景透明度
     *
     * @param alpha 透明度值   0f=屏幕透明  1f=不透明  0.5f=半透明
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        // Only exactly 1f clears the dim flag; any other value, such as 0.5f, adds it.
        if (alpha == 1f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Maps a mode code back to its label. Any unknown code, such as 5, falls back to the label for
     * 0.
     */
    private String fetchAmountType(int defaultAmountType) {
        String string;
        switch (defaultAmountType) {
            case 0:
                string = "账单金额";
                break;
            case 1:
                string = "未付金额";
                break;
            case 2:
                string = "人均金额";
                break;
            default:
                string = "账单金额";
                break;
        }
        return string;
    }
}
