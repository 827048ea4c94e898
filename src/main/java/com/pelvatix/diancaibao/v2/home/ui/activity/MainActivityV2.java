/*
 * Shows restaurant tables by area in a ViewPager with a tab strip above it, and keeps them in sync
 * with TableViewModel LiveData. Each table-status update fills both the pager adapter and the tab
 * adapter, then asks for CRM info, which is reposted on EventBus. A search bar slides in to filter
 * the current area's fragment through TableCenter, and hiding it or clicking a tab restores that
 * area's full list. The amount display mode (0, 1 or 2) is kept in MMKV under "tableAmountType",
 * shown in a TextView and broadcast as a TableAmountTypeEvent.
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
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableCrmInfoPush;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目主界面
 */
public class MainActivityV2 extends BaseActivity {
    private static final String TAG = "MainActivityV2";

    /**
     * Scoped to this activity; onResume and onPause flip its table-page flag so it knows whether
     * the table page is visible.
     */
    private TableViewModel tableViewModel;

    /**
     * 顶部搜索布局
     */
    @BindView(R.id.sv_table)
    SearchView mSv;
    /**
     * 主界面内容布局viewpager
     */
    @BindView(R.id.vp_place_order)
    ViewPager mVpTable;

    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.tv_table_amount_type)
    TextView mTvTableAmount;

    private TableAreaAdapter mAdapter;
    private CustomTabViewAdapter customTabViewAdapter;
    /**
     * Current amount mode as stored in MMKV: 0, 1 or 2; fetchAmountType shows any other value with
     * mode 0's label.
     */
    private int defaultAmountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v2);
    }

    @Override
    public void init() {
        // The observers registered in initViewModel use mAdapter and customTabViewAdapter, which
        // are created in initView, so a status value delivered before initView runs would hit null
        // adapters.
        initViewModel();
        initEventBus();
        initView();
        initEvent();
    }
    private void initViewModel() {
        tableViewModel = ViewModelProviders.of(this).get(TableViewModel.class);
        // CRM info is not used here; it is forwarded to EventBus subscribers as a
        // TableCrmInfoEvent.
        tableViewModel.renderTableCrmInfo()
                .observe(this, tableCrmInfos -> EventBus.getDefault().post(TableCrmInfoEvent.forTableCrmInfo(tableCrmInfos)));
        // A CRM fetch follows every status refresh, and the CRM result comes back through the
        // renderTableCrmInfo observer above.
        tableViewModel.renderTableStatus().observe(this, tables -> {
            mAdapter.setTables(tables);
            customTabViewAdapter.setData(tables);
            tableViewModel.fetchTableCrmInfo();
        });
        tableViewModel.mErrorInfo.observe(this, errorInfo -> ErrorUtil.handle(MainActivityV2.this.getContext(), errorInfo));
        tableViewModel.mLoadingState.observe(this, aBoolean -> {
            // The Boolean is unboxed here, so a null value posted to mLoadingState would throw.
            if (aBoolean) {
                showLoading();
            } else {
                hideLoading();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is marked active before the manual refresh; onPause clears the flag again.
        tableViewModel.setTablePage(true);
        tableViewModel.refreshOnManual();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tableViewModel.setTablePage(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventBus, ending both onMessageEvent subscriptions.
        EventBus.getDefault().unregister(this);
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * method:handler event
     */
    private void initEvent() {

        findViewById(R.id.img_main_title_back).setOnClickListener((view) -> finish());

        findViewById(R.id.img_table_search).setOnClickListener((view) -> {
            //友盟统计
            UmengCustomEventBuriedPointUtils.Event.tableQuery();
            showSearchView();
            mSv.showKeyBoard();
        });
        mSv.setHintContent(R.string.hint_table_search_enter_table_condition);
        mSv.setOnSearchListener((searchContent) -> {

            //首先判断界面是否在显示界面中
            if (mSv != null && !mSv.isShown()) return;
            //把内容为空的过滤掉
            if (!TextUtils.isEmpty(searchContent)) {
                //首先获取到total 数据
                TableCenter.getInstance().filterByCondition(searchContent,true);
                //把听到的数据暂时更新出去
                setHandlerData(TableCenter.getInstance().filterByCondition(searchContent,false), false);
            }

        });
        // On hide, the key of the area at the current tab position selects the full table list
        // from TableCenter, which is pushed back with isDispatch true.
        mSv.setOnViewHiddenListener(() -> {
            hiddenSearchView();
            //这个这里进行一下处理，因为当四个tab被点击的情况下这个id肯定已经和tab 的 区域是相同的，
            String key = String.valueOf(mAdapter.getAreaNameKeyByPosition(customTabViewAdapter.getCurrentIndicatorPosition()));
            setHandlerData(TableCenter.getInstance().getTableStatus().getTables(key,0),true);
        });
        mTvTableAmount.setOnClickListener(this::showTableAmountMode);
    }

    /**
     * Assumes the pager item at the current tab index is a TableFragment and that tab and pager
     * positions match; does nothing while mAdapter is null.
     */
    private void setHandlerData(List<TableStatusModel> tables, boolean isDispatch) {
        if (mAdapter != null) {
            TableFragment item = (TableFragment) mAdapter.getItem(customTabViewAdapter.getCurrentIndicatorPosition());
            item.setSetSearchData(tables,isDispatch);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        //使用软键盘的时候切换页面会导致键盘显示问题，这里隐藏搜索布局。
        hiddenSearch();
    }

    private void hiddenSearch() {
        if (mSv != null && mSv.isShown()) {
            mSv.hidden();
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    private void initPresenter() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TableCrmInfoPush message) {
        tableViewModel.fetchTableCrmInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TableRefreshEvent event) {
        // Only the tab data is rebuilt from TableCenter's cached status; the pager adapter is not
        // updated here.
        customTabViewAdapter.setData(TableCenter.getInstance().getTableStatus());
    }

    /**
     * method:config view
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initView() {

        mAdapter = new TableAreaAdapter(getSupportFragmentManager());
        mVpTable.setAdapter(mAdapter);
        customTabViewAdapter = new CustomTabViewAdapter(mVpTable);
        recyclerTabLayout.setUpWithAdapter(customTabViewAdapter);
        // Every tab click redraws all tabs through a full notifyDataSetChanged, which is why the
        // lint check is suppressed; an open search is closed and the area's full list is restored,
        // as in the hide listener.
        customTabViewAdapter.setOnTabClickListener((position) -> {
            customTabViewAdapter.notifyDataSetChanged();
            if (mSv.isShown()){
                mSv.hidden();
                //这个这里进行一下处理，因为当四个tab被点击的情况下这个id肯定已经和tab 的 区域是相同的，
                String key = String.valueOf(mAdapter.getAreaNameKeyByPosition(customTabViewAdapter.getCurrentIndicatorPosition()));
                TableStatusBundleModel bundle = TableCenter.getInstance().getTableStatus();
                setHandlerData(bundle.getTables(key,0),true);
            }
        });

        // Defaults to mode 0 when nothing has been saved yet.
        defaultAmountType = MMKV.defaultMMKV().decodeInt("tableAmountType", 0);
        mTvTableAmount.setText(fetchAmountType(defaultAmountType));
    }

    private void showSearchView() {
        // Slides from one bar height above its resting spot down to 0 over 300 ms; visibility is
        // set at the start so the bar is visible while it moves.
        ObjectAnimator mShowView = ObjectAnimator.ofFloat(mSv, "translationY", -mSv.getHeight(), 0);
        mShowView.setDuration(300);
        mShowView.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mSv.setVisibility(View.VISIBLE);
            }
        });

        mShowView.start();
    }

    private void hiddenSearchView() {
        hideKeyboard();
        // The reverse slide; GONE is set only at the end so the motion stays visible, and the null
        // check covers mSv being cleared by then.
        ObjectAnimator mHiddenView = ObjectAnimator.ofFloat(mSv, "translationY", 0, -mSv.getHeight());
        mHiddenView.setDuration(300);
        mHiddenView.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mSv != null) mSv.setVisibility(View.GONE);
            }
        });
        mHiddenView.start();
    }

    private void showTableAmountMode(View view) {

        // The adapter is given the label of the current mode.
        TableAmountStateAdapter tableAmountStateAdapter = new TableAmountStateAdapter(fetchAmountType(defaultAmountType));


        // 创建Popup
        int listItemHeightPx = (int) this.getResources().getDimension(R.dimen.dp_255);

        int screenWidth = DeviceInfoUtil.getScreenWidth(this);
        QMUIListPopup listPopup = new QMUIListPopup(this, QMUIListPopup.DIRECTION_NONE, tableAmountStateAdapter);
        listPopup.create(screenWidth / 3,
                listItemHeightPx, (adapterView, view1, i, l) -> {
                    // The chosen label is applied before the popup closes; closing runs the
                    // dismiss listener, which restores window alpha.
                    dispatchOperateEvent((String) tableAmountStateAdapter.getItem(i));
                    listPopup.dismiss();
                });
        listPopup.setOnDismissListener(() -> backgroundAlpha(1f));
        listPopup.setAnimStyle(3);

        listPopup.setPositionOffsetYWhenTop(30);

        listPopup.setPositionOffsetYWhenBottom(-30);
        listPopup.setPreferredDirection(QMUIListPopup.DIRECTION_TOP);
        listPopup.show(view);

        // Dims the window while the popup is open; the dismiss listener resets it to 1.
        backgroundAlpha(0.5f);
    }

    private void dispatchOperateEvent(String content) {
        // Maps each label to its code 0, 1 or 2: saves it to MMKV, updates the field and TextView,
        // and posts the event. Unknown text is ignored. The labels must match those in
        // fetchAmountType.
        switch (content) {
            case "账单金额":
                MMKV.defaultMMKV().encode("tableAmountType", 0);
                defaultAmountType = 0;
                mTvTableAmount.setText(content);
                EventBus.getDefault().post(TableAmountTypeEvent.forTableAmountType(0));
                break;
            case "未付金额":
                MMKV.defaultMMKV().encode("tableAmountType", 1);
                defaultAmountType = 1;
                mTvTableAmount.setText(content);
                EventBus.getDefault().post(TableAmountTypeEvent.forTableAmountType(1));
                break;
            case "人均金额":
                MMKV.defaultMMKV().encode("tableAmountType", 2);
                defaultAmountType = 2;
                mTvTableAmount.setText(content);
                EventBus.getDefault().post(TableAmountTypeEvent.forTableAmountType(2));
                break;
            default:
                break;
        }

    }

    /**
     * Sets window alpha; exactly 1 clears FLAG_DIM_BEHIND and any other value adds it, so 0.5f
     * dims when the popup opens and 1f undims on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    private String fetchAmountType(int defaultAmountType) {
        String typeName;
        // The inverse of dispatchOperateEvent: 1 and 2 give their labels, and 0 or any unknown
        // value such as 5 falls to the default label.
        switch (defaultAmountType) {
            case 1:
                typeName = "未付金额";
                break;
            case 2:
                typeName = "人均金额";
                break;
            default:
                typeName = "账单金额";
                break;
        }
        return typeName;
    }
}
