/*
 * Shows a paged bill list filtered by report date, bill sub-type, paid status and a search keyword
 * or scanned code. Resume, each filter change, a search or a top pull calls refreshBillList, which
 * goes back to page 1 and runs GetLocalOrderListUseCase with the current filter fields; a bottom
 * pull asks for the page after mPage. An OrderListObserver made per request remembers its page,
 * then replaces or extends the stored list and advances mPage only when that page had orders. A
 * scanned code takes a separate branch that may open the bill's detail screen directly.
 */
package com.pelvatix.diancaibao.v2.more.bill;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.view.SearchView;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.member.ui.views.DatePickerDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableFinishDetailActivity;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetLocalOrderListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalOrderModel;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 查询账单
 */
public class BillActivity extends BaseActivity {

    private static final String LOG_TAG = BillActivity.class.getSimpleName();
    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 20;
    private static final String TAG_DATE_DIALOG = "tag_date_dialog";
    /**
     * Gives today's date as year, month and day digits with no separators, the same shape the date
     * picker builds for mData.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat mDateFormatter = new SimpleDateFormat("yyyyMMdd");
    private final Calendar mCalendar = Calendar.getInstance();
    private final BillAdapter mAdapter = new BillAdapter();

    @BindView(R.id.sv_bill)
    SearchView           mSv;
    @BindView(R.id.rg_bill_type)
    RadioGroup           mRgType;
    @BindView(R.id.img_bill_date)
    ImageView            mImgDate;
    @BindView(R.id.img_bill_back)
    ImageView            mImgBack;
    @BindView(R.id.rv_bill_list)
    RecyclerView         mRvList;
    @BindView(R.id.img_bill_search)
    ImageView            mImgSearch;
    @BindView(R.id.swipe_bill_list)
    SwipyRefreshLayout   mSwipeContainer;
    @BindView(R.id.rg_button_pay_status)
    RadioGroup           mRgStatus;
    /**
     * Report date sent as reportDate; initData sets it to today and the date picker replaces it.
     */
    private String mData;
    // 账单子类型
    private int                      mOrderSubType = -1;
    private final boolean            mScanQuery    = false;
    private List<LocalOrderModel>    mOrders;
    private GetLocalOrderListUseCase mGetLocalOrderListUseCase;
    private int                      mOrderStatus  = 20;// 订单状态(20=未支付，40=已支付)
    private int                      mPage         = FIRST_PAGE;// 当前页
    private String                   mSearchKey    = "";// 检索关键字
    /**
     * Non-empty only between a scan and the reply to it; it routes that reply to the scan branch
     * of OrderListObserver.onNext, which then empties it.
     */
    private String                   mScanResult;
    private ScannerPopup             scannerPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
    }

    /**
     * 在页面恢复的时候重新刷新当前列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshBillList();
    }

    @Override
    public void init() {
        initUseCase();
        initView();
        initList();
        initEvent();
        initData();
    }

    private void initEvent() {
        // 状态
        mRgStatus.setOnCheckedChangeListener((group, id) -> {
            switch (id) {
                case R.id.rb_button_pay_status_paid:
                    // Paid status also shows the scan entry in the search bar; any other choice
                    // falls back to the unpaid status and hides it.
                    mOrderStatus = 40;
                    mSv.showSearchScanView(true);
                    break;
                default:
                    mSv.showSearchScanView(false);
                    mOrderStatus = 20;
                    break;
            }
            refreshBillList();
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mData = mDateFormatter.format(new Date());
        refreshBillList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One use case instance serves every fetch, so it is disposed once here.
        mGetLocalOrderListUseCase.dispose();
    }

    /**
     * 初始化UseCase对象
     */
    private void initUseCase() {
        mGetLocalOrderListUseCase = App.getMdbService().create(GetLocalOrderListUseCase.class);
    }

    /**
     * 初始化View属性
     */
    private void initView() {
        mSv.setHintContent(getString(R.string.hint_bill_detail_search));
        // Closing the search bar also drops the keyword and its text, then reloads so the list is
        // no longer filtered.
        mSv.setOnViewHiddenListener(() -> {// 隐藏搜索栏
            hiddenSearchView();
            mSearchKey = "";
            mSv.clean();
            refreshBillList();
        });
        // A submitted search replaces the keyword and restarts from page 1.
        mSv.setOnSearchListener(searchKey -> {// 搜索
            hideKeyboard();
            mSearchKey = searchKey;
            refreshBillList();
        });
        mSv.setOnScanListener(this::navigateScan);
        mRgType.setOnCheckedChangeListener((group, id) -> {// 类型
            switch (id) {
                case R.id.rb_bill_filter_all:// 全部账单
                    // Sub-type codes passed to the use case. An id that matches no case keeps the
                    // previous sub-type but still reloads.
                    mOrderSubType = -1;
                    break;
                case R.id.rb_bill_filter_hall:// 堂食账单
                    mOrderSubType = 0;
                    break;
                case R.id.rb_bill_filter_pick:// 自提账单
                    mOrderSubType = 21;
                    break;
                case R.id.rb_bill_filter_takeout:// 外卖账单
                    mOrderSubType = 20;
                    break;
            }
            refreshBillList();
        });
    }

    /**
     * 初始化列表属性
     */
    private void initList() {
        mAdapter.setOnOrderClickListener((position) -> {
            // Taps are ignored while no list is stored or when the position lies outside it.
            if (null == mOrders || mOrders.isEmpty()) return;
            if (position >= mOrders.size()) return;
            LocalOrderModel localOrderModel = mOrders.get(position);
            // Paid bills open the finished-order detail; other bills open the table detail with
            // navigateSource 2.
            if (40 == mOrderStatus) {
                navigateToFinishTableDetail(localOrderModel);
            } else {
                navigateToTableDetail(localOrderModel);
            }
        });
        mRvList.setAdapter(mAdapter);
        mRvList.setItemAnimator(null);
        mRvList.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(
                ContextCompat.getDrawable(this, R.drawable.shape_common_split_line)));
        mRvList.addItemDecoration(itemDecoration);
        // TOP reloads from page 1; BOTTOM asks for the page after the last one that returned
        // orders.
        mSwipeContainer.setOnRefreshListener(direction -> {
            switch (direction) {
                case TOP:
                    refreshBillList();
                    break;
                case BOTTOM:
                    fetchOrderList(mPage + 1);
                    break;
            }
        });
    }

    private void navigateScan() {
        // A new popup is built for every scan request and replaces any earlier reference.
        if (scannerPopup != null) {
            scannerPopup = null;
        }
        scannerPopup = new ScannerPopup(getContext());
        scannerPopup.setTitle("查询账单");
        scannerPopup.setTips("扫描账单二维码");
        scannerPopup.setAutoDismiss(false);
        scannerPopup.setDecodeMode(false);
        scannerPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        scannerPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        scannerPopup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String result) {
                // The scanned code becomes the keyword for the reload, and mScanResult makes the
                // reply take the scan branch.
                mSearchKey = result;
                mScanResult = result;
                refreshBillList();
            }

            @Override
            public void onRequestQrCode(String name) {

            }
        });
        // Anchored on the back button's window and pushed down by the status bar height so it
        // starts below the status bar.
        scannerPopup.showAtLocation(mImgBack, Gravity.TOP | Gravity.START, 0, QMUIDisplayHelper.getStatusBarHeight(this));
    }

    /**
     * 导航至已结账订单详情界面
     *
     * @param model LocalOrderModel
     */
    private void navigateToFinishTableDetail(LocalOrderModel model) {
        Intent intent = new Intent(this, TableFinishDetailActivity.class);
        // Both detail screens receive the same three extras under these keys; TableDetailActivity
        // also gets navigateSource.
        intent.putExtra("saasOrderKey", model.getSaasOrderKey());
        intent.putExtra("tableName", model.getTableName());
        intent.putExtra("areaName", model.getAreaName());
        startActivity(intent);
    }

    /**
     * 导航至餐台管理的订单详情界面
     *
     * @param model LocalOrderModel
     */
    private void navigateToTableDetail(LocalOrderModel model) {
        Intent intent = new Intent(this, TableDetailActivity.class);
        intent.putExtra("saasOrderKey", model.getSaasOrderKey());
        intent.putExtra("tableName", model.getTableName());
        intent.putExtra("areaName", model.getAreaName());
        intent.putExtra("navigateSource", 2);
        startActivity(intent);
    }

    /**
     * 刷新账单列表
     */
    private void refreshBillList() {
        // Resetting mPage before fetching means a later bottom pull continues from page 2.
        mPage = FIRST_PAGE;
        fetchOrderList(mPage);
    }

    /**
     * 查询订单列表
     *
     * @param pageNo Page
     */
    private void fetchOrderList(int pageNo) {
        // The observer captures pageNo so its reply knows which page it answers. The filter fields
        // are read at call time, so each call uses whatever filters are current.
        mGetLocalOrderListUseCase.execute(new OrderListObserver(pageNo),
                new GetLocalOrderListUseCase.Params.Builder().orderSubType(mOrderSubType)
                        .orderStatus(mOrderStatus)
                        .reportDate(mData)
                        .keyword(mSearchKey)
                        .pageNo(pageNo)
                        .pageSize(PAGE_SIZE)
                        .build());
    }

    /**
     * 显示列表加载中
     */
    private void showListLoading() {
        // The views can be null once the bindings are cleared, so a reply arriving after that
        // skips the spinner.
        if (null != mSwipeContainer) {
            mSwipeContainer.setRefreshing(true);
        }
    }

    /**
     * 隐藏列表加载中
     */
    private void hideListLoading() {
        if (null != mSwipeContainer) {
            mSwipeContainer.setRefreshing(false);
        }
    }

    @OnClick({R.id.img_bill_back, R.id.img_bill_date, R.id.img_bill_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bill_back:
                finishView();
                break;
            case R.id.img_bill_date:// 显示日期选择
                showDataPickerDialog();
                break;
            case R.id.img_bill_search:// 搜索操作
                showSearchView();
                break;
        }
    }

    /**
     * 显示日期选择框
     */
    private void showDataPickerDialog() {
        DatePickerDialog dialog = new DatePickerDialog(getContext());
        dialog.setListener((year, monthOfYear, dayOfMonth) -> {
            // Builds the key in the same digits-only shape, padding month and day below 10 with a
            // leading zero; month 3 and day 12 give "03" and "12" after the year. The month is
            // used as the dialog passes it.
            mData = year + ((monthOfYear < 10) ? ("0" + monthOfYear) : String.valueOf(monthOfYear))
                    + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : String.valueOf(dayOfMonth));
            refreshBillList();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 显示搜索框
     */
    private void showSearchView() {
        // Slides the bar down from one bar-height above its place; it becomes visible when the
        // animation starts, so the slide is seen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mSv, "translationY", -mSv.getHeight(), 0F);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mSv.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * 隐藏搜索栏
     */
    private void hiddenSearchView() {
        hideKeyboard();
        // Reverse slide; the bar is set GONE only after the animation ends, and the null check
        // covers bindings cleared during those 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mSv, "translationY", 0F, -mSv.getHeight());
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (null != mSv) {
                    mSv.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }

    private class OrderListObserver extends DefaultObserver<List<LocalOrderModel>> {

        /**
         * Page this request asked for; it shadows the activity's mPage, which is written through
         * BillActivity.this only when orders come back.
         */
        private final int mPage;

        OrderListObserver(int page) {
            mPage = page;
        }

        @Override
        protected void onStart() {
            super.onStart();
            showListLoading();
        }

        @Override
        public void onNext(List<LocalOrderModel> orders) {
            super.onNext(orders);
            hideListLoading();
            // Scan results are not paged.
            if (!TextUtils.isEmpty(mScanResult)) {//扫码查询订单
                Log.i(LOG_TAG, "onNext: 扫码查询");
                // For a scan, an empty reply while viewing paid bills only shows the not-found
                // toast. Otherwise a single order whose key equals the scanned code opens its
                // finished-order detail, and any other reply replaces the list and shows the code
                // in the search bar.
                if (!(orders.isEmpty() && mOrderStatus == 40)) {
                    if (orders.size() == 1 && TextUtils.equals(mScanResult, orders.get(0).getSaasOrderKey())) {//查看订单详情界面
                        LocalOrderModel localOrderModel = orders.get(0);
                        navigateToFinishTableDetail(localOrderModel);
                        mSv.hidden();
                    } else {
                        mOrders = orders;
                        mAdapter.setOrders(mOrders);
                        mSv.setSearchContent(mSearchKey);
                    }
                    // The popup was set not to dismiss itself, so it is closed here, and only
                    // while viewing paid bills.
                    if (scannerPopup != null && mOrderStatus == 40) {
                        if (scannerPopup.isShowing()) {
                            scannerPopup.dismiss();
                        }
                    }
                } else {
                    ToastUtil.showWithoutIconToast(getContext(), "查询不到该账单");
                }
                //查询完成 清空查询词条
                mSearchKey = "";
                mScanResult = "";
            } else {//普通查询
                Log.i(LOG_TAG, "onNext: 通用查询");
                // Page 1, or any page while no list is stored, replaces the list, and later pages
                // append to it. addAll requires the stored list to accept additions.
                if (mPage == FIRST_PAGE || null == mOrders) {
                    mOrders = orders;
                    mAdapter.setOrders(mOrders);
                } else {
                    mOrders.addAll(orders);
                    mAdapter.setOrders(mOrders);
                }
                // 当前分页有数据，使更新的页码生效
                if (!orders.isEmpty()) {
                    BillActivity.this.mPage = mPage;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The spinner is also stopped on error, and the error is then passed to ErrorUtil with
            // this activity.
            hideListLoading();
            ErrorUtil.handle(BillActivity.this, e);
        }
    }
}
