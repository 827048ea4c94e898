/*
 * Shows received orders in a pull-to-refresh list with a search bar, three dropdown filters and a
 * from/to date pair, and forwards every choice to a RecvOrderPresenter for which the activity also
 * acts as the view. Setup runs through init: it registers the EventBus subscriber, builds the list
 * and adapter, wires the listeners and only then creates the presenter, which fetches delivery
 * platforms and the unhandled count. The first list load is started from renderDeliveryPlatform
 * with today's date as both bounds. The presenter drives the list back through renderOrderList and
 * the notify methods, and asks for popups for order details, refunds, rejections, delivery and
 * table choice. A chosen table comes back as a TableSelectedEvent.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.view.SearchView;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.TableSelectedEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.center.misc.Const;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableSelectedActivity;
import com.pelvatix.diancaibao.v2.recvorder.event.UpdateRecvOrderDetailEvent;
import com.pelvatix.diancaibao.v2.recvorder.presenter.RecvOrderPresenter;
import com.pelvatix.diancaibao.v2.recvorder.ui.RecvOrderView;
import com.pelvatix.diancaibao.v2.recvorder.ui.adapter.RecvOrderAdapter;
import com.pelvatix.diancaibao.v2.recvorder.ui.dialog.DatePickerDialog;
import com.pelvatix.diancaibao.v2.recvorder.ui.dialog.DeliverChannelDialog;
import com.pelvatix.diancaibao.v2.recvorder.ui.dialog.ListSelectedPopupWindow;
import com.pelvatix.diancaibao.v2.recvorder.ui.dialog.RecvOrderDetailPopupWindow;
import com.pelvatix.diancaibao.v2.recvorder.ui.dialog.RefundReasonPopup;
import com.pelvatix.diancaibao.v2.recvorder.ui.dialog.RejectOrderReasonPopup;
import com.pelvatix.diancaibao.v2.recvorder.ui.dialog.RejectRefundReasonPopup;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.UntreatedModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DistributyItemData;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecvOrderActivity extends BaseActivity implements RecvOrderView, HasPresenter<RecvOrderPresenter> {

    /**
     * Besides searching, this view is the anchor for every full-screen popup, which is placed at
     * its top-start corner with a zero offset.
     */
    @BindView(R.id.sv_recv_search) SearchView mSv;
    @BindView(R.id.qrb_recv_order_from_time) QMUIRoundButton mQrbFromTime;
    @BindView(R.id.qrb_recv_order_to_time) QMUIRoundButton mQrbToTime;
    @BindView(R.id.rv_recv_order) RecyclerView mRvRecvOrder;
    @BindView(R.id.swipe_recv_order) SwipyRefreshLayout mSwipeContainer;
    @BindView(R.id.tv_recv_order_type) TextView mTvType;
    @BindView(R.id.tv_recv_order_status) TextView mTvStatus;
    @BindView(R.id.tv_recv_order_status_pay) TextView mTvStatusPay;
    /**
     * Shows only the count passed to updateUnhandledCount.
     */
    @BindView(R.id.tv_recv_order_notify_count) TextView mTvNotifyCount;

    /**
     * These codes say which filter a value belongs to in getShowTypeData, getLastSelectedData and
     * setLastSelectedData.
     */
    private static final int DATA_TYPE_ORDER_TYPE = 0;
    private static final int DATA_TYPE_ORDER_STATUS = 1;
    private static final int DATA_TYPE_ORDER_PAY_STATUS = 2;

    private RecvOrderAdapter mRecvOrderAdapter;
    private RecvOrderPresenter mPresenter;
    /**
     * Order remembered by showTableSelect so the table chosen in TableSelectedActivity can be
     * paired with it when the event arrives; it stays set until the next showTableSelect replaces
     * it.
     */
    private RecvOrderModel mSelectedRecvOrder;
    /**
     * Both dates are held as yyyyMMdd strings and are null until the picker sets them; the
     * presenter is told about each change directly.
     */
    private String mFromDate;
    private String mToDate;
    /**
     * Starts empty and is passed to the presenter on the first load.
     */
    private String mSearchKey = "";
    /**
     * False until requestPlatform finds platforms; navigateToOrderDetail passes the current value
     * to the detail popup.
     */
    private boolean showPlatfrom;
    /**
     * 记录上一次选择"删选订单"列表数据
     */
    private String mLastOrderType = "全部";
    /**
     * These values are what the filter popup marks as current, and they change only through
     * setLastSelectedData.
     */
    private String mLastOrderStatus = "全部";
    private String mLastOrderPayStatus = "全部";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are wired later, in init, not here.
        setContentView(R.layout.activity_recv_order);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initEventBus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public RecvOrderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showListLoading(boolean show) {
        // Drives the spinner for both pull directions.
        mSwipeContainer.setRefreshing(show);
    }

    @Override
    public void navigateToOrderDetail(int position, RecvOrderModel order) {
        // The popup gets the list position, the order key and the current showPlatfrom flag, and
        // reports its actions to the presenter.
        RecvOrderDetailPopupWindow recvOrderDetailPopupWindow = new RecvOrderDetailPopupWindow(
            getContext(),
            position,
            order.getOrderKey(),
            showPlatfrom
        );
        recvOrderDetailPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        recvOrderDetailPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        recvOrderDetailPopupWindow.setListener(mPresenter);
        recvOrderDetailPopupWindow.showAtLocation(mSv, Gravity.START | Gravity.TOP, 0, 0);
    }

    @Override
    public void renderOrderList(List<RecvOrderModel> list) {
        mRecvOrderAdapter.setData(list);
        // Posted after the adapter has the new data, so subscribers to this event see the updated
        // list.
        EventBus.getDefault().post(new UpdateRecvOrderDetailEvent());
    }

    @Override
    public void updateUnhandledCount(List<UntreatedModel> list, int count) {
        mTvNotifyCount.setText(String.valueOf(count));
    }

    @Override
    public void renderDeliveryPlatform(List<DistributyItemData> list) {
        mRecvOrderAdapter.setrDeliveryPlatform(list);
        // 获取渠道信息后拉去数据
        mPresenter.init(getSearchData(), getSearchData(), mSearchKey);
    }

    @Override
    public void showTableSelect(RecvOrderModel order) {
        // 记录需要选中的订单
        mSelectedRecvOrder = order;
        // 跳转到餐桌列表
        navigateToTable(Const.Table.EVENT_TYPE_DEFAULT);
    }

    @Override
    public void requestRefundReason(RecvOrderModel order) {
        RefundReasonPopup refundReasonPopup = new RefundReasonPopup(getContext());
        refundReasonPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        refundReasonPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        refundReasonPopup.setData(order);
        // The popup's data argument is ignored; the presenter is only told that the refund
        // finished.
        refundReasonPopup.setOnRefundListener(data -> mPresenter.onRefundComplete());
        refundReasonPopup.showAtLocation(mSv, Gravity.START | Gravity.TOP, 0, 0);
    }

    @Override
    public void requestRejectOrderReason(RecvOrderModel order) {
        RejectOrderReasonPopup rejectOrderReasonPopup = new RejectOrderReasonPopup(getContext(), order);
        rejectOrderReasonPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rejectOrderReasonPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rejectOrderReasonPopup.setData(order);
        // Rejecting an order reports to onRejectRefundComplete, the same callback used when a
        // refund is rejected.
        rejectOrderReasonPopup.setOnOrderRejectListener(data -> mPresenter.onRejectRefundComplete());
        rejectOrderReasonPopup.showAtLocation(mSv, Gravity.START | Gravity.TOP, 0, 0);
    }

    @Override
    public void requestRejectRefundReason(RecvOrderModel order) {
        RejectRefundReasonPopup rejectRefundReasonPopup = new RejectRefundReasonPopup(getContext());
        rejectRefundReasonPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rejectRefundReasonPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rejectRefundReasonPopup.setData(order);
        rejectRefundReasonPopup.setOnRejectRefundListener(data -> mPresenter.onRejectRefundComplete());
        rejectRefundReasonPopup.showAtLocation(mSv, Gravity.START | Gravity.TOP, 0, 0);
    }

    @Override
    public void requestPlatform(RecvOrderModel order) {
        List<DistributyItemData> data = mPresenter.getPlatforms();
        // 渠道弹窗 防止渠道信息未拉取到 隐藏配送平台 item
        showPlatfrom = !data.isEmpty();
        DeliverChannelDialog lDeliverChannelDialog = new DeliverChannelDialog(getContext());
        lDeliverChannelDialog.show();
        lDeliverChannelDialog.setPlatformData(data);
        // idx indexes the same list handed to the dialog, so the chosen platform, the order and
        // the free-text remark go to the presenter together.
        lDeliverChannelDialog.setListener((idx, remark) -> mPresenter.requestDeliverOrder(data.get(idx), order, remark));
    }

    @Override
    public void notifyOrderChange(int position) {
        mRecvOrderAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyOrderChange(int fromPos, int itemCount) {
        // Marks itemCount rows starting at fromPos as changed.
        mRecvOrderAdapter.notifyItemRangeChanged(fromPos, itemCount);
    }

    @Override
    public void notifyOrderInsert(int position) {
        mRecvOrderAdapter.notifyItemInserted(position);
    }

    @Override
    public void notifyOrderRemove(int position) {
        mRecvOrderAdapter.notifyItemRemoved(position);
    }

    @Override
    public void moveToPosition(int position) {
        // -1 means there is nothing to scroll to.
        if (position == -1) {
            return;
        }

        mRvRecvOrder.scrollToPosition(position);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvRecvOrder.getLayoutManager();
        // The cast relies on the LinearLayoutManager set in initializedLst; an offset of 0 puts
        // the item at the top edge, which scrollToPosition alone does not promise.
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public boolean validatePermission(String[] permissions) {
        return Permission.validatePermission(getContext(), permissions);
    }

    @Override
    public void init() {
        // The order matters: initPresenter gives the adapter the presenter as its listener, so
        // initView must already have built the adapter, and the bus is registered before any
        // presenter work starts.
        initEventBus();
        initView();
        initEvent();
        initPresenter();
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    private void initView() {
        initializedLst();
        initializedFromAndToData();
    }

    private void initializedFromAndToData() {
        // Only the button labels show today as yyyy/MM/dd; mFromDate and mToDate stay null until a
        // date is picked.
        mQrbFromTime.setText(getDataNow());
        mQrbToTime.setText(getDataNow());
    }

    private void initializedLst() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvRecvOrder.setLayoutManager(linearLayoutManager);
        // The adapter has no listener yet; initPresenter attaches it.
        mRecvOrderAdapter = new RecvOrderAdapter();
        mRvRecvOrder.setAdapter(mRecvOrderAdapter);
    }

    /**
     * Delivered on the main thread, where the presenter and views are used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TableSelectedEvent tableSelectedEvent) {
        if (tableSelectedEvent == null) {
            return;
        }

        List<TableStatusModel> tables = tableSelectedEvent.getSelectedTables();
        // A null event or an empty table list leaves the order untouched.
        if (tables.isEmpty()) {
            return;
        }

        // Only the first selected table is used, even if several were chosen.
        TableStatusModel table = tables.get(0);

        mPresenter.onTableSelect(mSelectedRecvOrder, table.getTableName());
    }

    private void initEvent() {
        mSv.setHintContent(getString(R.string.hint_bill_detail_search));
        // Closing the search slides the bar up, clears the key in the presenter and empties the
        // field, but does not reload the list.
        mSv.setOnViewHiddenListener(() -> {
            hiddenSearchView();
            mSearchKey = "";
            mPresenter.setSearchKey(mSearchKey);
            mSv.clean();
        });
        mSv.setOnSearchListener(key -> {
            hideKeyboard();
            // An empty key only hides the keyboard; the previous key and the list stay as they
            // were.
            if (key.length() < 1) {
                return;
            }

            mSearchKey = key;
            mPresenter.setSearchKey(mSearchKey);
            mPresenter.refresh();
        });
        // Pulling down from the top reloads the list, and pulling up at the bottom asks the
        // presenter for the next page.
        mSwipeContainer.setOnRefreshListener(direction -> {
            switch (direction) {
                case TOP:
                    refreshRecvOrderList();
                    break;
                case BOTTOM:
                    fetchOrderList();
                    break;
                default:
                    break;
            }
        });
    }

    private void fetchOrderList() {
        mPresenter.loadMore();
    }

    private void refreshRecvOrderList() {
        mPresenter.refresh();
    }

    private void initPresenter() {
        mPresenter = new RecvOrderPresenter();
        mPresenter.setView(this);
        // Requires the adapter created in initializedLst.
        mRecvOrderAdapter.setListener(mPresenter);
        // 拉取渠道信息
        mPresenter.fetchDistributies();
        mPresenter.fetchUnhandledCount();
    }

    @OnClick({
        R.id.img_recv_order_back,
        R.id.img_revc_order_search,
        R.id.img_revc_order_notify,
        R.id.rl_recv_order_type,
        R.id.rl_recv_order_status,
        R.id.rl_recv_order_status_pay,
        R.id.qrb_recv_order_from_time,
        R.id.qrb_recv_order_to_time
    })
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.img_recv_order_back:
                finish();
                break;
            case R.id.img_revc_order_search:
                showSearchView();
                break;
            case R.id.rl_recv_order_type:
                setClickDrawable(mTvType, true);
                showListSelectedPopup(getShowTypeData(DATA_TYPE_ORDER_TYPE), DATA_TYPE_ORDER_TYPE);
                break;
            case R.id.qrb_recv_order_from_time:
                showDataPickerDialog(mQrbFromTime, R.id.qrb_recv_order_from_time);
                break;
            case R.id.qrb_recv_order_to_time:
                showDataPickerDialog(mQrbToTime, R.id.qrb_recv_order_to_time);
                break;
            case R.id.img_revc_order_notify:
                // The notify icon applies the abnormal-status filter directly, updating the label
                // and the presenter without opening the popup.
                setLastSelectedData(
                    DATA_TYPE_ORDER_STATUS,
                    getString(R.string.caption_recv_order_status_filter_abnormal)
                );
                break;
            case R.id.rl_recv_order_status:
                setClickDrawable(mTvStatus, true);
                showListSelectedPopup(getShowTypeData(DATA_TYPE_ORDER_STATUS), DATA_TYPE_ORDER_STATUS);
                break;
            case R.id.rl_recv_order_status_pay:
                setClickDrawable(mTvStatusPay, true);
                showListSelectedPopup(getShowTypeData(DATA_TYPE_ORDER_PAY_STATUS), DATA_TYPE_ORDER_PAY_STATUS);
                break;
        }
    }

    private void showListSelectedPopup(List<String> list, int type) {
        ListSelectedPopupWindow listSelectedPopupWindow = new ListSelectedPopupWindow(getContext());
        listSelectedPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        listSelectedPopupWindow.setData(list, getLastSelectedData(type));
        // The popup drops below the type label for all three filters; picking an item stores it
        // through setLastSelectedData and then closes the popup.
        listSelectedPopupWindow.showAsDropDown(mTvType);
        listSelectedPopupWindow.setOnItemTypeChangeListener(data -> {
            setLastSelectedData(type, data);
            listSelectedPopupWindow.dismiss();
        });
        // All three arrows are reset on dismiss, whichever filter opened the popup.
        listSelectedPopupWindow.setOnDismissListener(() -> {
            setClickDrawable(mTvType, false);
            setClickDrawable(mTvStatus, false);
            setClickDrawable(mTvStatusPay, false);
        });
    }

    private String getLastSelectedData(int type) {
        switch (type) {
            // An unknown type falls through to the order-type value.
            default:
            case DATA_TYPE_ORDER_TYPE:
                return mLastOrderType;
            case DATA_TYPE_ORDER_STATUS:
                return mLastOrderStatus;
            case DATA_TYPE_ORDER_PAY_STATUS:
                return mLastOrderPayStatus;
        }
    }

    /**
     * Any type other than DATA_TYPE_ORDER_TYPE, DATA_TYPE_ORDER_STATUS and
     * DATA_TYPE_ORDER_PAY_STATUS changes nothing.
     */
    private void setLastSelectedData(int type, String data) {
        switch (type) {
            case DATA_TYPE_ORDER_TYPE:
                mLastOrderType = data;
                mTvType.setText(mLastOrderType);
                dispatchOrderTypeChange(mLastOrderType);
                break;
            case DATA_TYPE_ORDER_STATUS:
                mLastOrderStatus = data;
                mTvStatus.setText(mLastOrderStatus);
                dispatchOrderStatusChange(mLastOrderStatus);
                break;
            case DATA_TYPE_ORDER_PAY_STATUS:
                mLastOrderPayStatus = data;
                mTvStatusPay.setText(mLastOrderPayStatus);
                dispatchOrderPayStatusChange(mLastOrderPayStatus);
                break;
            default:
                break;
        }
    }

    private void dispatchOrderPayStatusChange(String payStatus) {
        // Captions map to pay codes: all gives 3, paid 1, unpaid 0 and refunded 2; any caption
        // that does not match also gives 3, the same as all.
        if (TextUtils.equals(payStatus, getString(R.string.caption_recv_order_pay_status_all_01))) {
            mPresenter.onPayStatusChange(3);
        } else if (TextUtils.equals(payStatus, getString(R.string.caption_recv_order_pay_status_paid))) {
            mPresenter.onPayStatusChange(1);
        } else if (TextUtils.equals(payStatus, getString(R.string.caption_recv_order_pay_status_unpaid))) {
            mPresenter.onPayStatusChange(0);
        } else if (TextUtils.equals(payStatus, getString(R.string.caption_recv_order_pay_status_refunded))) {
            mPresenter.onPayStatusChange(2);
        } else {
            mPresenter.onPayStatusChange(3);
        }
    }

    private void dispatchOrderStatusChange(String orderStatus) {
        // Captions map to status codes: all gives 4, not accepted 8, not submitted 0, submitted 1,
        // completed 7, rejected 2 and abnormal 3; an unmatched caption gives 4, the same as all.
        if (TextUtils.equals(orderStatus, getString(R.string.caption_recv_order_status_filter_all_01))) {
            mPresenter.onOrderStatusChange(4);
        } else if (TextUtils.equals(orderStatus, getString(R.string.caption_recv_order_status_filter_not_accept))) {
            mPresenter.onOrderStatusChange(8);
        } else if (TextUtils.equals(orderStatus, getString(R.string.caption_recv_order_status_filter_not_submit))) {
            mPresenter.onOrderStatusChange(0);
        } else if (TextUtils.equals(orderStatus, getString(R.string.caption_recv_order_status_filter_submitted))) {
            mPresenter.onOrderStatusChange(1);
        } else if (TextUtils.equals(orderStatus, getString(R.string.caption_recv_order_status_filter_completed))) {
            mPresenter.onOrderStatusChange(7);
        } else if (TextUtils.equals(orderStatus, getString(R.string.caption_recv_order_status_filter_rejected))) {
            mPresenter.onOrderStatusChange(2);
        } else if (TextUtils.equals(orderStatus, getString(R.string.caption_recv_order_status_filter_abnormal))) {
            mPresenter.onOrderStatusChange(3);
        } else {
            mPresenter.onOrderStatusChange(4);
        }
    }

    private void dispatchOrderTypeChange(String orderSubTypeName) {
        // Each caption sets the channel first and then the subtype. The takeout caption and the
        // two captions after buffet all send subtype 20 with different channel strings, so the
        // channel is what tells them apart; all and unmatched captions clear the channel to an
        // empty string with subtype 0.
        if (TextUtils.equals(orderSubTypeName, getString(R.string.caption_recv_order_type_filter_all_01))) {
            mPresenter.onChannelChange("");
            mPresenter.onSubtypeChange(0);
        } else if (TextUtils.equals(orderSubTypeName, getString(R.string.caption_recv_order_type_filter_flash))) {
            mPresenter.onChannelChange("100_weixin");
            mPresenter.onSubtypeChange(11);
        } else if (TextUtils.equals(orderSubTypeName, getString(R.string.caption_recv_order_type_filter_takeout))) {
            mPresenter.onChannelChange("200_weixin");
            mPresenter.onSubtypeChange(20);
        } else if (TextUtils.equals(orderSubTypeName, getString(R.string.caption_recv_order_type_filter_reserve))) {
            mPresenter.onChannelChange("100_weixin");
            mPresenter.onSubtypeChange(10);
        } else if (TextUtils.equals(orderSubTypeName, getString(R.string.caption_recv_order_type_filter_pick))) {
            mPresenter.onChannelChange("100_weixin");
            mPresenter.onSubtypeChange(21);
        } else if (TextUtils.equals(orderSubTypeName, getString(R.string.caption_recv_order_type_filter_buffet))) {
            mPresenter.onChannelChange("100_weixin");
            mPresenter.onSubtypeChange(41);
        } else if (TextUtils.equals(orderSubTypeName, getString(R.string.caption_recv_order_type_filter_elmeme))) {
            mPresenter.onChannelChange("200_eleme");
            mPresenter.onSubtypeChange(20);
        } else if (TextUtils.equals(orderSubTypeName, getString(R.string.caption_recv_order_type_filter_meituan))) {
            mPresenter.onChannelChange("200_meituan");
            mPresenter.onSubtypeChange(20);
        } else {
            mPresenter.onChannelChange("");
            mPresenter.onSubtypeChange(0);
        }
    }

    private List<String> getShowTypeData(int type) {
        switch (type) {
            default:
                // An unknown type yields an empty list, so the popup would show no items.
                return Collections.emptyList();
            case DATA_TYPE_ORDER_TYPE:
                return Arrays.asList(getResources().getStringArray(R.array.recv_order_sub_type));
            case DATA_TYPE_ORDER_STATUS:
                return Arrays.asList(getResources().getStringArray(R.array.recv_order_status));
            case DATA_TYPE_ORDER_PAY_STATUS:
                return Arrays.asList(getResources().getStringArray(R.array.recv_order_pay_status));
        }
    }

    private void showDataPickerDialog(QMUIRoundButton textView, int type) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext());
        datePickerDialog.show();
        datePickerDialog.setListener((year, month, day) -> {
            // The label is not padded while the query value is: month 3 and day 7 show as year/3/7
            // on the button but become the year followed by 0307, which matches the yyyyMMdd form
            // from getSearchData.
            textView.setText(String.valueOf(year) + "/" + month + "/" + day);
            String getMonth = month < 10 ? "0" + month : String.valueOf(month);
            String getDay = day < 10 ? "0" + day : String.valueOf(day);
            // type is the view id of the button that opened the picker, which decides whether the
            // start or the end date changes.
            switch (type) {
                case R.id.qrb_recv_order_from_time:
                    mFromDate = String.valueOf(year) + getMonth + getDay;
                    mPresenter.onStartDateChange(mFromDate);
                    break;
                case R.id.qrb_recv_order_to_time:
                    mToDate = String.valueOf(year) + getMonth + getDay;
                    mPresenter.onEndDateChange(mToDate);
                    break;
            }
            datePickerDialog.dismiss();
        });

    }

    private String getDataNow() {
        // Display format used on the date buttons.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return simpleDateFormat.format(new Date());

    }

    private String getSearchData() {
        // Query format, the same form the date picker produces.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    private void setClickDrawable(TextView textView, boolean isClick) {
        Drawable drawable;
        int color;
        if (isClick) {
            // A true isClick shows the pakeup icon in the accent color, and false restores the
            // open icon and the normal text color.
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.orders_icon_pakeup);
            color = ContextCompat.getColor(getContext(), R.color.colorAccent);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.orders_icon_open);
            color = ContextCompat.getColor(getContext(), R.color.mdbui_main_text_content);
        }
        // setCompoundDrawables draws only with bounds set, so the icon's minimum size is applied
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setTextColor(color);
    }

    private void navigateToTable(@Const.Table.TableOperate int tableOperate) {
        Intent intent = new Intent(getContext(), TableSelectedActivity.class);
        // The operation code travels under the "pageType" extra key. TableSelectedActivity
        // reports the choice back through TableSelectedEvent, not through an activity result.
        intent.putExtra("pageType", tableOperate);
        startActivity(intent);
    }

    private void showSearchView() {
        // Slides the bar down from one full height above its place to its resting position over
        // 300 ms.
        ObjectAnimator y = ObjectAnimator.ofFloat(
            mSv,
            "translationY",
            -mSv.getHeight(),
            0
        ).setDuration(300);
        y.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible when the slide starts so the motion can be seen.
                mSv.setVisibility(View.VISIBLE);
            }
        });
        y.start();
    }

    private void hiddenSearchView() {
        // The keyboard is hidden before the bar slides up out of view.
        hideKeyboard();
        ObjectAnimator y = ObjectAnimator.ofFloat(
            mSv,
            "translationY",
            0,
            -mSv.getHeight()
        ).setDuration(300);
        y.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removed from layout only after the slide ends, so the whole motion stays
                // visible.
                mSv.setVisibility(View.GONE);
            }
        });
        y.start();
    }
}
