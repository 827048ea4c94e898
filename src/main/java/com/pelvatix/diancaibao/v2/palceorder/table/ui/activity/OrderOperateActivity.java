/*
 * Runs one table operation (change, copy, merge or link), chosen by the "pageType" extra, from a
 * source table to one or more target tables. init reads the extras, registers with EventBus,
 * creates the presenter and then sets up the views. The presenter must exist before initView,
 * because initView may call it at once. Table choices are made in TableSelectedActivity and come
 * back as a TableSelectedEvent, and mSelect decides whether that event fills the source side or
 * the target side. The presenter answers through the OrderOperateView callbacks, and the bottom
 * button either queries the source or runs the operation, depending on mBtnStatus.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.MultipleTableEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.TableSelectedEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.center.misc.Const;
import com.pelvatix.diancaibao.v2.palceorder.table.presenter.OrderOperatePresenter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.OrderOperateView;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.OrderOpAdapter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.UnionTablesModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class OrderOperateActivity extends BaseActivity implements OrderOperateView, HasPresenter<OrderOperatePresenter> {

    private static final String TAG = OrderOperateActivity.class.getSimpleName();

    private OrderOpAdapter mAdapter;
    private OrderOperatePresenter mPresenter;
    /**
     * Operation kind from the "pageType" extra, compared against the Const.Table.EVENT_TYPE_*
     * values; it is -1 when the extra is absent.
     */
    private int mPageType;
    private String mFromTableName;
    /**
     * Where the screen was opened from, read from the "pageSource" extra (0 when absent). Values 1
     * and 2 mean the source is already given, so the target picker opens at once. Value 2 also
     * uses its own link title and posts a MultipleTableEvent on success.
     */
    private int mPageSource;
    @BindView(R.id.btn_order_op_query)
    Button mBtnBottom;
    @BindView(R.id.tv_order_operate_title)
    TextView mTvTitle;
    @BindView(R.id.tv_order_op_navigate)
    TextView mTvNavigate;
    @BindView(R.id.rv_order_op_info)
    RecyclerView mRvInfo;

    @BindView(R.id.tv_order_op_navigate_from)
    TextView mTvNavigateFrom;
    @BindView(R.id.tv_order_op_navigate_to)
    TextView mTvNavigateTo;
    @BindView(R.id.tv_order_op_navigate_now)
    TextView mTvNavigateNow;

    private final TableCenter tableCenter = TableCenter.getInstance();

    /**
     * When false, the bottom button queries the source table; when true, it runs the operation
     * through dispatchTableOperate. It becomes true once order info or link status arrives or a
     * link target is picked, and goes back to false when a new non-link source is picked.
     */
    private boolean mBtnStatus = false;
    //选台操作 1源 2目标
    private int mSelect = 1;
    /**
     * A non-empty "tableLinked" extra makes a link-mode start load the existing link instead of
     * opening the picker.
     */
    private String mTableLinked;
    private String mExcludedTableName;
    /**
     * Chosen target tables. Change, copy and merge use only index 0, while link sends the whole
     * list.
     */
    private List<TableStatusModel> mToSelectedTable;
    private List<TableStatusModel> mFromSelectedTable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_operate);
    }

    @Override
    public OrderOperatePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void renderOrderInfo(List<OrderFoodModel> orderFoodModleList) {
        // The source order is now loaded, so the next button press performs the operation instead
        // of querying again.
        mBtnStatus = true;
        mAdapter.setData(orderFoodModleList);
        mBtnBottom.setText(R.string.caption_common_confirm);
    }

    @Override
    public void renderOrder(OrderModel orderModel) {
        finishView();
    }

    @Override
    public void success() {
        // Only screens opened with pageSource 2 announce the change with a MultipleTableEvent
        // before closing.
        if (mPageSource == 2) {
            EventBus.getDefault().post(new MultipleTableEvent());
        }
        ToastUtil.showPositiveIconToast(getContext(), R.string.caption_member_operation_success);
        finish();
    }

    @Override
    public void renderTableLinked(MultiLinkedHashMap<String, UnionTablesModel> multiLinkedHashMap) {
        //主台
        UnionTablesModel h = multiLinkedHashMap.get("HOST").getFirst();
        // The first "HOST" entry is shown as the source table.
        mTvNavigateFrom.setText(h.getTableName());

        //副台
        LinkedList<UnionTablesModel> vice = multiLinkedHashMap.get("VICE");
        StringBuilder tableNames = new StringBuilder();
        int size = vice.size();
        // Replaces the target list with the linked tables, each resolved by name through
        // TableCenter, so that confirming sends the current link set. For example, VICE entries A2
        // and A3 are shown as "A2,A3".
        mToSelectedTable = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            UnionTablesModel model = vice.get(i);
            String tableName = model.getTableName();
            TableStatusModel tableStatusModel = tableCenter.queryByTableName(tableName);
            mToSelectedTable.add(tableStatusModel);
            tableNames.append(tableName);
            if (i != size - 1) {
                tableNames.append(",");
            }
        }
        mTvNavigateTo.setText(tableNames.toString());

        // The link status is known, so the button now confirms the link.
        mBtnStatus = true;

        mBtnBottom.setVisibility(View.VISIBLE);


    }

    @Override
    public void init() {
        // The order matters: initView reads the intent fields, and it may call
        // mPresenter.fetchTableLinkedStatus straight away.
        getIntentData();
        initEventBus();
        initPresenter();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, such as on return from the picker: the button shows only
        // when both the source and the target text are filled.
        if (!TextUtils.isEmpty(mTvNavigateFrom.getText()) && !TextUtils.isEmpty(mTvNavigateTo.getText())) {
            mBtnBottom.setVisibility(View.VISIBLE);
        } else {
            mBtnBottom.setVisibility(View.GONE);
        }
        // Link mode always shows the button as confirm, overriding the check above, so the button
        // stays available even with no target chosen.
        if (mPageType == Const.Table.EVENT_TYPE_LINK) {
            mBtnBottom.setVisibility(View.VISIBLE);
            mBtnBottom.setText(R.string.caption_common_confirm);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Missing extras give -1, null, 0 and null respectively.
        mPageType = intent.getIntExtra("pageType", -1);
        mFromTableName = intent.getStringExtra("tableName");
        mPageSource = intent.getIntExtra("pageSource", 0);
        mTableLinked = intent.getStringExtra("tableLinked");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEventBus; without it, EventBus would keep delivering
        // TableSelectedEvent to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Picker results are delivered on the main thread because this handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TableSelectedEvent event) {
        if (event != null) {
            List<TableStatusModel> tableStatusModels = event.getSelectedTables();
            Log.i(TAG, "onMessageEvent: " + tableStatusModels.toString());

            // Joins the selected names with commas; for example, A1 and B2 give "A1,B2", and an
            // empty selection gives an empty string.
            StringBuilder tableNames = new StringBuilder();
            int size = tableStatusModels.size();
            for (int i = 0; i < size; i++) {
                tableNames.append(tableStatusModels.get(i).getTableName());
                if (i != size - 1) tableNames.append(",");
            }

            // mSelect is set just before the picker opens, and it tells which side this selection
            // fills.
            if (mSelect == 1) {
                // Outside link mode, a new source makes any loaded order stale, so the list is
                // cleared and the button goes back to query mode.
                if (mPageType != Const.Table.EVENT_TYPE_LINK) {
                    mBtnStatus = false;
                    mAdapter.setData(new ArrayList<>());
                    mBtnBottom.setText(R.string.caption_member_query);
                } else {
                    // In link mode, the joined names become the source and its link status is
                    // fetched at once, with no query press needed.
                    mFromTableName = tableNames.toString();
                    mPresenter.fetchTableLinkedStatus(mFromTableName);
                }
                mFromSelectedTable = tableStatusModels;
                mTvNavigateFrom.setText(tableNames.toString());
            } else {
                mToSelectedTable = tableStatusModels;
                mTvNavigateTo.setText(tableNames.toString());
                // Link mode needs no order query, so picking targets arms the button directly and
                // re-reads the source from the shown text.
                if (mPageType == Const.Table.EVENT_TYPE_LINK) {
                    mBtnStatus = true;
                    mFromTableName = mTvNavigateFrom.getText().toString();
                }
            }
        }
    }

    private void transformTable() {
        // Change moves the order to the first chosen target only; if no target is chosen, a toast
        // is shown and nothing is sent.
        if (mToSelectedTable != null && !mToSelectedTable.isEmpty()) {
            mPresenter.transformOrder(mToSelectedTable.get(0));
        } else ToastUtil.showWithoutIconToast(getContext(), R.string.caption_target_table_empty);
    }

    private void initView() {
        // Sets the title and captions for each operation; any other page type keeps the layout's
        // own text.
        switch (mPageType) {
            case Const.Table.EVENT_TYPE_CHANGE:
                mTvTitle.setText(R.string.caption_table_operation_order_change);
                mTvNavigate.setText(R.string.caption_table_operation_order_change_to);
                break;
            case Const.Table.EVENT_TYPE_LINK:
                if (mPageSource == 2) {
                    mTvTitle.setText("一单多发-联台");
                } else {
                    mTvTitle.setText(R.string.caption_button_pad_cancel_connect_table);
                }
                mTvNavigateNow.setText("联台主台");
                mTvNavigate.setText("副台");
                break;
            case Const.Table.EVENT_TYPE_COPY:
                mTvTitle.setText(R.string.caption_table_operation_order_copy);
                mTvNavigate.setText(R.string.caption_table_operation_order_copy_to);

                break;
            case Const.Table.EVENT_TYPE_MERGE:
                mTvTitle.setText(R.string.caption_table_operation_order_merge);
                mTvNavigate.setText(R.string.caption_table_operation_order_merge_to);
                break;
            default:
                break;
        }

        mTvNavigateFrom.setText(mFromTableName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvInfo.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here with a NullPointerException.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line)));
        mRvInfo.addItemDecoration(divider);
        mAdapter = new OrderOpAdapter();
        mRvInfo.setAdapter(mAdapter);
        // The button starts in query mode, which matches mBtnStatus being false.
        mBtnBottom.setText(R.string.caption_member_query);

        // For these sources the source table is already given, so the screen goes straight to
        // picking targets and passes the source name along.
        if (mPageSource == 1 || mPageSource == 2) {
            //选台操作 2 目标
            mSelect = 2;
            mExcludedTableName = mTvNavigateFrom.getText().toString().trim();

            // An existing link is loaded instead of opening the picker, so its secondary tables
            // appear as targets.
            if (mPageType == Const.Table.EVENT_TYPE_LINK && !TextUtils.isEmpty(mTableLinked)) {
                mPresenter.fetchTableLinkedStatus(mFromTableName);
            } else
                navigateToChooseTable(mPageType, mExcludedTableName);
        }
    }

    private void initPresenter() {
        mPresenter = new OrderOperatePresenter();
        mPresenter.setView(this);
    }

    @OnClick({R.id.btn_order_op_query, R.id.ll_order_op_navigate, R.id.img_order_operate_title, R.id.ll_order_op_navigate_from})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order_op_query:
                // After a successful query the press runs the operation; before that, it queries
                // the shown source, for example table "A1".
                if (mBtnStatus) {
                    dispatchTableOperate();
                } else {
                    mFromTableName = mTvNavigateFrom.getText().toString();
                    mPresenter.queryTableStatus(mFromTableName);
                }
                break;
            case R.id.ll_order_op_navigate:
                mSelect = 2;
                mExcludedTableName = mTvNavigateFrom.getText().toString().trim();
                // Targets can only be picked once a source is set; otherwise a toast asks for a
                // table number.
                if (!TextUtils.isEmpty(mExcludedTableName))
                    navigateToChooseTable(mPageType, mExcludedTableName);
                else
                    ToastUtil.showWithoutIconToast(getContext(), R.string.caption_enter_table_num);
                break;
            case R.id.ll_order_op_navigate_from:
                // In link mode the source is fixed once it is set, so tapping it again does
                // nothing.
                if (!TextUtils.isEmpty(mFromTableName) && mPageType == Const.Table.EVENT_TYPE_LINK) return;
                mSelect = 1;
                // Source picking passes an empty name, so no table is given as excluded.
                navigateToChooseTable(mPageType, "");
                break;
            case R.id.img_order_operate_title:
                finishView();
                break;
        }
    }

    /**
     * 根据不同类型分发点击操作
     */
    private void dispatchTableOperate() {
        switch (mPageType) {
            case Const.Table.EVENT_TYPE_CHANGE:
                transformTable();
                break;
            case Const.Table.EVENT_TYPE_COPY:
                copyOrder();
                break;
            case Const.Table.EVENT_TYPE_LINK:
                tableLinked();
                break;
            case Const.Table.EVENT_TYPE_MERGE:
                orderMerge();
                break;
            default:
                break;
        }
    }

    //联台
    private void tableLinked() {
        // Unlike the other operations, link sends the whole target list.
        mPresenter.connectTable(mFromTableName, mToSelectedTable);
    }

    private void orderMerge() {
        if (mToSelectedTable != null && !mToSelectedTable.isEmpty())
            mPresenter.mergeOrder(mToSelectedTable.get(0));
        else ToastUtil.showWithoutIconToast(getContext(), R.string.caption_target_table_empty);
    }

    private void copyOrder() {
        if (mToSelectedTable != null && !mToSelectedTable.isEmpty())
            mPresenter.copyOrder(mToSelectedTable.get(0));
        else ToastUtil.showWithoutIconToast(getContext(), R.string.caption_target_table_empty);
    }

    private void navigateToChooseTable(int pageType, String tableName) {
        int type;
        // Known operation types pass through unchanged; any other value is sent as 0.
        switch (pageType) {
            case Const.Table.EVENT_TYPE_COPY:
                type = Const.Table.EVENT_TYPE_COPY;
                break;
            case Const.Table.EVENT_TYPE_MERGE:
                type = Const.Table.EVENT_TYPE_MERGE;
                break;
            case Const.Table.EVENT_TYPE_LINK:
                type = Const.Table.EVENT_TYPE_LINK;
                break;
            case Const.Table.EVENT_TYPE_CHANGE:
                type = Const.Table.EVENT_TYPE_CHANGE;
                break;
            default:
                type = 0;
                break;

        }
        navigateTable(type, tableName);
    }

    private void navigateTable(int pageType, String tableName) {
        Intent intent = new Intent(getContext(), TableSelectedActivity.class);
        intent.putExtra("mTableName", tableName);
        intent.putExtra("mSelect", mSelect);
        intent.putExtra("pageType", pageType);
        // In link mode the current target text, for example "A2,A3", is also passed as
        // "selectedTableName".
        if (mPageType == Const.Table.EVENT_TYPE_LINK) {
            intent.putExtra("selectedTableName", mTvNavigateTo.getText().toString());
        }
        startActivity(intent);
    }
}
