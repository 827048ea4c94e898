/*
 * Shows the tables of one area in a three-column grid and routes taps and long presses on them to
 * table operations. Table lists arrive either through EventBus events answered from the shared
 * TableCenter or from callers through setSetSearchData. Both feed one cached list whose positions
 * the click listeners index into. A tap leads to clearing, opening or the detail page, possibly
 * after a status query and a pre-bill authorization. A long press opens a popup whose chosen
 * string id picks a navigation or a TableCenter call. init must run after the view is bound and
 * before any tap, and onDestroy undoes its bus registration and use case.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.diancaibao.v2.base.ui.fragment.AbstractLazyFragment;
import com.pelvatix.md_log.view.GridDividerItemDecoration;
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberOpActivity;
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.misc.TableUtils;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.TableAmountTypeEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.TableCrmInfoEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.TableRefreshEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.center.misc.Const;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.OpenTableActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.OrderOperateActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.PopupMenuAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.ClearTableDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.SplitTableDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.TableCrmInfoDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Lint check suppressed because dispatchOperateEvent switches on R.string ids, which are not
 * compile-time constants in library modules.
 */
@SuppressLint("NonConstantResourceId")
public class TableFragment extends AbstractLazyFragment {

    private static final String TAG = "TableFragment";
    /**
     * Tells the temporary-authorization callback which step to resume: 1 goes on to the table
     * detail page, 2 reopens the clear-table dialog.
     */
    private static final int P_TYPE_PRE_LOCK = 1;//预结
    private static final int P_TYPE_TABLE_CLEAR = 2;//清台

    /**
     * Callers must set an arguments bundle holding an "area" key before init runs, since initData
     * reads it through getArguments().
     */
    public static TableFragment newInstance() {
        return new TableFragment();
    }

    @BindView(R.id.rl_root_view)
    RelativeLayout mClRootView;
    @BindView(R.id.swipe_table_list)
    SwipyRefreshLayout mSwipeContainer;
    @BindView(R.id.iv_table_no_data)
    ImageView mImgNoData;
    @BindView(R.id.rv_table_grid)
    RecyclerView mRvTable;

    /**
     * While false, TableRefreshEvent is ignored, so a list set by setSetSearchData is not replaced
     * until a later call passes true.
     */
    private boolean mRefresh = true;

    /**
     * Singleton shared with the rest of the ordering screens; it holds the fetched table status
     * and runs table operations.
     */
    private final TableCenter mTableCenter = TableCenter.getInstance();
    /**
     * Area name used to pick this page's tables out of the fetched status bundle.
     */
    private String mArea;
    /**
     * Shop parameter read once in initData: "0" skips the status query before entering an occupied
     * table, and "1" and "2" change the text of showNotifyDialog.
     */
    private String monopolizeDeskSwitch;
    private GetMemberCardUseCase mGetMemberCardUseCase;

    /**
     * Must hold the same list the adapter shows, because click positions index into it; every
     * update below sets both from one list.
     */
    private List<TableStatusModel> mTableStatusModels;
    /**
     * Last tapped table; asynchronous callbacks (authorization, status query, notify dialog) read
     * it later, so a newer tap changes what they act on.
     */
    private TableStatusModel mTableStatusModel;
    /**
     * Created in initView; null before that, which onResume and updateTableAmountType check for.
     */
    private TableAdapter mAdapter;
    /**
     * Holds the user id and user password from the last temporary authorization, null until one is
     * granted.
     */
    private Pair<String, String> tempPermission;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_table_content, container, false);

    }

    /**
     * Re-pushes the cached list and CRM info when the page comes back while visible; skipped until
     * initView has built the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            setLstData(mAdapter != null);
        }
    }

    /**
     * The flag only gates the call; a null cached list becomes an empty list, and CRM info is
     * always re-read from TableCenter rather than from a field.
     */
    private void setLstData(boolean notNull) {
        if (notNull) {
            if (mTableStatusModels != null) {
                mAdapter.setTables(mTableStatusModels);
            } else {
                mAdapter.setTables(new ArrayList<>());
            }
            mAdapter.setTableCrmInfo(TableCenter.getInstance().getTableCrmInfoModels());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Unregisters the bus subscription made in init and disposes the member-card use case so its
     * observer gets no late results.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mGetMemberCardUseCase != null) mGetMemberCardUseCase.dispose();
    }

    /**
     * Visibility changes retrigger lazyLoad, whose own guards keep it to one pass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * initEvent must follow initView because it attaches listeners to the adapter created there;
     * initUseCase must precede any getMemberInformation call.
     */
    @Override
    public void init() {
        initEventBus();
        initUseCase();
        initData();
        initView();
        initEvent();
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Runs only once the inherited isPrepared flag is set and the page is visible to the user.
        // isLoaded is set on the first pass, so later calls from init or setUserVisibleHint
        // return at once.
        if (!isPrepared || isLoaded || !getUserVisibleHint()) return;
        isLoaded = true;
    }

    /**
     * 根据桌台显示设置类型刷新列表
     */
    private void updateTableAmountType(int type) {
        if (mAdapter != null) {
            mAdapter.setTableAmountType(type);
        }
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Both values are read once, so a later change to the shop parameter is seen only by a new
     * fragment instance.
     */
    private void initData() {
        mArea = getArguments().getString("area");
        monopolizeDeskSwitch = App.getMdbConfig().getShopParam().getMonopolizeDeskSwitch();
    }

    /**
     * Any BasePlaceOrderEvent first stops the pull-to-refresh spinner, before the two-second
     * fallback in initView. The three type checks are separate ifs, so each matching branch runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        hideListLoading();
        if (event instanceof TableRefreshEvent) {
            if (mRefresh) {
                TableStatusBundleModel bundle = TableCenter.getInstance().getTableStatus();
                if (bundle != null) {
                    // Takes all statuses for this page's area; a null bundle leaves the current
                    // list untouched.
                    List<TableStatusModel> data = bundle.getTables(mArea, TableStatusBundleModel.TABLE_STATUS_ALL);
                    renderTables(data);
                    mAdapter.setTables(data);
                }
            }
        }
        if (event instanceof TableCrmInfoEvent) { // 当前的会员信息
            // The list is read from TableCenter, not from the event, and the adapter must already
            // exist here.
            List<TableCrmInfoModel> list = TableCenter.getInstance().getTableCrmInfoModels();
            mAdapter.setTableCrmInfo(list);
        }
        if (event instanceof TableAmountTypeEvent) {//可用总金额显示
            updateTableAmountType(((TableAmountTypeEvent) event).getTableAmountStatus());
        }
    }

    /**
     * Only caches the list; callers push it to the adapter themselves.
     */
    public void renderTables(List<TableStatusModel> models) {
        mTableStatusModels = models;
    }

    /**
     * A null list is treated as empty. For example, an empty search result shows the no-data image
     * and clears the grid; needRefresh false then keeps that result in place against later refresh
     * events.
     */
    public void setSetSearchData(List<TableStatusModel> data, boolean needRefresh) {
        this.mRefresh = needRefresh;
        if (data == null) data = Collections.emptyList();
        renderTables(data);
        if (mImgNoData != null) {
            mImgNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.setTables(data);
        }
    }

    private void initView() {
        // Falls back to 0 when no amount-display type has been stored.
        int tableAmountType = MMKV.defaultMMKV().decodeInt("tableAmountType", 0);
        mAdapter = new TableAdapter(tableAmountType);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);

        gridLayoutManager.isAutoMeasureEnabled();
        mRvTable.setLayoutManager(gridLayoutManager);
        // With no item animator, list updates redraw directly without the default change
        // animation.
        mRvTable.setItemAnimator(null);
        RecyclerView.ItemDecoration itemDecoration = new GridDividerItemDecoration(requireActivity(), R.drawable.shape_item_decoration);
        mRvTable.addItemDecoration(itemDecoration);
        mRvTable.setAdapter(mAdapter);

        // Pushes a list that arrived through a search or event before the view existed.
        setLstData(mTableStatusModels != null);

        // Only a pull from the top reloads: the page is flagged as the table page, a fetch is
        // started, and the spinner is hidden after 2000 ms even if no event arrives.
        mSwipeContainer.setOnRefreshListener(direction -> {
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                if (!TableCenter.getInstance().isTablePage()) {
                    TableCenter.getInstance().setTablePage(true);
                }
                TableCenter.getInstance().fetchTable();
                new Handler().postDelayed(() -> {
                    hideListLoading();
                }, 2000);
            }
        });
    }

    /**
     * Acts only while the spinner is showing and the view is still bound.
     */
    private void hideListLoading() {
        if (null != mSwipeContainer && mSwipeContainer.isRefreshing()) {
            mSwipeContainer.setRefreshing(false);
        }
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener(position -> {
            // Rapid repeated taps are rejected with a toast before any state changes.
            if (OnClickUtils.isFastDoubleClick()) {
                ToastUtil.showWithoutIconToast(getContext(), "点的太快了");
                return;
            }
            mTableStatusModel = mTableStatusModels.get(position);
            if (mTableStatusModel == null) return;
            // In save mode, a table with the pending-order flag only gets an informational dialog
            // and goes no further.
            if (ShopInfoUtils.Params.isSaveMode()) {
                if (TableUtils.Table.hasPaddingOrderFlag(mTableStatusModel)) {
                    new MessageDialog.Builder(getContext())
                            .setTitle(R.string.caption_tips)
                            .setMessage(R.string.caption_table_save_mode_not_allow_dhd)
                            .setCancelBtnVisible(false)
                            .setPositiveBtnVisible(false)
                            .setTouchOutSetDismiss(false)
                            .setOperationButton(R.string.caption_know, Dialog::dismiss)
                            .show();
                    return;
                }
            }
            // When isCleared() is true the clear flow runs; otherwise the open-table page opens.
            if (mTableStatusModel.isFree()) {//空闲状态，如果未清台，需要先清台
                if (mTableStatusModel.isCleared()) {
                    String pers = App.getMdbConfig().getUser().getNotRightLst();
                    // An empty permission string lets the clear go ahead; a non-empty one lacking
                    // P_CLEAR_TABLE[0] shows a toast with P_CLEAR_TABLE[1] and stops.
                    if (!TextUtils.isEmpty(pers) && !pers.contains(Permission.P_CLEAR_TABLE[0])) {
                        String notice = String.format(requireContext().getString(R.string.msg_common_app_permission_fail), Permission.P_CLEAR_TABLE[1]);
                        ToastUtil.showWithoutIconToast(requireContext(), notice);
                        return;
                    }
                    showClearDialog(mTableStatusModel);
                } else {
                    UmengCustomEventBuriedPointUtils.Event.tableOpen();
                    navigateOpenTable(mTableStatusModel);
                }
            } else {
                // Occupied tables go through the optional status query and pre-bill check before
                // the detail page.
                dispatchNavigate();
            }
        });
        // canOperate comes from the adapter and decides which menu entries are offered.
        mAdapter.setOnItemLongClickListener((position, view, canOperate) -> {
            TableStatusModel mTableStatusModel = mTableStatusModels.get(position);
            initPopup(mTableStatusModel, view, canOperate);
        });
    }

    /**
     * Occupied tables get a menu built from three flags: no union-table group name, temporary, and
     * canOperate. Free temporary tables go straight to the split dialog. Free regular tables get
     * the empty-table menu only when canOperate is true, otherwise nothing happens.
     */
    private void initPopup(TableStatusModel statusModel, final View view, boolean canOperate) {
        if (!statusModel.isFree()) {
            String unionTableGroupName = statusModel.getUnionTableGroupName();
            PopupMenuAdapter adapter = new PopupMenuAdapter(TextUtils.isEmpty(unionTableGroupName), statusModel.isTemporary(), canOperate);
            buildMenuPopup(statusModel, view, adapter);
        } else {
            if (statusModel.isTemporary()) {
                showSplitDialog(statusModel);
            } else {
                if (canOperate) {//空桌台菜单
                    PopupMenuAdapter adapter = new PopupMenuAdapter();
                    buildMenuPopup(statusModel, view, adapter);
                }
            }
        }
    }

    /**
     * The popup is a third of the screen wide and dp_255 high. Each adapter item is an Integer
     * string id that becomes the operation key, and the window is dimmed to 0.5 while the popup
     * shows and restored to 1 on dismiss.
     */
    private void buildMenuPopup(TableStatusModel statusModel, View view, PopupMenuAdapter adapter) {
        requireContext().getResources().getDimension(R.dimen.dp_60);
        int showHeight = (int) requireContext().getResources().getDimension(R.dimen.dp_255);
        requireContext().getResources().getDimension(R.dimen.dp_30);
        requireContext().getResources().getDimension(R.dimen.dp_m_30);
        int width = DeviceInfoUtil.getScreenWidth(requireContext());
        final QMUIListPopup popup = new QMUIListPopup(requireActivity(), QMUIListPopup.DIRECTION_NONE, adapter);

        popup.create(width / 3, showHeight, (parent, view1, position, id) -> {
            // Adapter items must be Integer string ids for this cast and for the switch in
            // dispatchOperateEvent.
            dispatchOperateEvent(statusModel, (Integer) adapter.getItem(position));
            popup.dismiss();
        });
        popup.setOnDismissListener(() -> backgroundAlpha(1f));
        popup.setAnimStyle(3);
        popup.setPositionOffsetYWhenTop(30);
        popup.setPositionOffsetYWhenBottom(-30);
        popup.setPreferredDirection(QMUIListPopup.DIRECTION_TOP);
        popup.show(view);
        backgroundAlpha(0.5f);
    }

    @SuppressLint("NonConstantResourceId")
    private void dispatchOperateEvent(TableStatusModel model, Integer title) {
        switch (title) {
            case R.string.caption_table_operation_order_merge://合台
                UmengCustomEventBuriedPointUtils.Event.tableOpMerge();
                navigateToOrderOp(Const.Table.EVENT_TYPE_MERGE, model);
                break;
            case R.string.caption_table_operation_order_change://换台
                UmengCustomEventBuriedPointUtils.Event.tableOpChange();
                navigateToOrderOp(Const.Table.EVENT_TYPE_CHANGE, model);
                break;
            case R.string.caption_button_pad_cancel_connect_table:
                UmengCustomEventBuriedPointUtils.Event.tableOpLinked();
                navigateToOrderOp(Const.Table.EVENT_TYPE_LINK, model);
                break;
            case R.string.caption_table_operation_order_copy:
                UmengCustomEventBuriedPointUtils.Event.tableOpCopy();
                navigateToOrderOp(Const.Table.EVENT_TYPE_COPY, model);
                break;
            case R.string.caption_table_operation_cancel://退菜并清台
                // Cancelling the open table also requires P_CANCEL_TABLE; without it nothing is
                // sent.
                if (validatePermission(Permission.P_CANCEL_TABLE)) {
                    UmengCustomEventBuriedPointUtils.Event.tableOpCancel();
                    mTableCenter.cancelOpenTable(model, new TableObserver());
                }
                break;
            case R.string.caption_table_operation_split:
                UmengCustomEventBuriedPointUtils.Event.tableOpSplit();
                mTableCenter.splitTable(model, new TableObserver());
                break;
            case R.string.caption_table_operation_cancel_split:
                mTableCenter.cancelSplitTable(model, new TableObserver());
                break;
            case R.string.caption_table_operation_crm_info:
                handlerTableCrmInfo(model);
                break;
        }
    }

    /**
     * One linked member is fetched directly, several open a chooser, and with none the table's own
     * card number is used, doing nothing when that is empty.
     */
    private void handlerTableCrmInfo(TableStatusModel model) {
        List<TableCrmInfoModel> list = model.getTableCrmInfoModels();
        String cardNo = model.getCardNo();
        if (!list.isEmpty()) {
            if (list.size() == 1) {//单个会员信息
                TableCrmInfoModel infoModel = list.get(0);
                getMemberInformation(infoModel.getCardNO());
            } else { // 多个关联会员
                showMultiTableCrmInfoDialog(list);
            }
        } else { // 单个会员信息
            if (!TextUtils.isEmpty(cardNo)) {
                getMemberInformation(cardNo);
            }
        }
    }

    private void showMultiTableCrmInfoDialog(List<TableCrmInfoModel> list) { // 多个关联会员弹窗选择
        final TableCrmInfoDialog dialog = new TableCrmInfoDialog(requireContext());
        dialog.show();
        dialog.setTableCrmInfoLst(list);
        // The chosen entry's card number starts the same lookup as the single-member case.
        dialog.setOnConfirmListener(tableCrmInfoModel -> {
            getMemberInformation(tableCrmInfoModel.getCardNO());
        });
    }

    private boolean validatePermission(String[] permission) {
        return Permission.validatePermission(requireContext(), permission);
    }

    /**
     * pageSource is fixed at 1 for calls from this grid; tableLinked carries the union group name,
     * which can be empty.
     */
    private void navigateToOrderOp(@Const.Table.TableOperate int type, TableStatusModel statusModel) {
        Intent intent = new Intent(requireActivity(), OrderOperateActivity.class);
        intent.putExtra("pageType", type);
        intent.putExtra("pageSource", 1);
        intent.putExtra("tableId", statusModel.getTableID());
        intent.putExtra("tableName", statusModel.getTableName());
        intent.putExtra("tableLinked", statusModel.getUnionTableGroupName());
        startActivity(intent);
    }

    /**
     * On success the granted user id and password are kept in tempPermission, where they stay for
     * later clearTable calls. The step chosen by type then resumes with the currently tapped
     * table.
     */
    private void showTempAuthorizationDialog(String pId, String pName, int type) {
        AuthorizationDialog.Companion.newDialogBuilder()
                .setPermissionID(pId)
                .setPermissionName(pName)
                .build()
                .setCallBack((userId, userPwd) -> {
                    tempPermission = Pair.create(userId, userPwd);
                    if (type == P_TYPE_PRE_LOCK) {
                        navigateTableDetail(mTableStatusModel);
                    } else if (type == P_TYPE_TABLE_CLEAR) {
                        showClearDialog(mTableStatusModel);
                    }
                })
                .show(getFragmentManager(), "dialog");
    }


    /**
     * With the switch at anything but "0", the server is asked about the table first. Success
     * continues to preBillLock, and an error shows its message in showNotifyDialog.
     */
    private void dispatchNavigate() {
        if (!monopolizeDeskSwitch.equals("0")) {
            mTableCenter.queryTableStatus(mTableStatusModel, new TableStatusObserver());
        } else {
            preBillLock();
        }
    }

    /**
     * Authorization is demanded only when the clear flag is "1", pre-bill lock is active for the
     * shop, and the user lacks P_PRE_BILL_LOCK. In every other case the detail page opens at once.
     */
    private void preBillLock() {
        if (mTableStatusModel.getClearFlag().equals("1")) {
            if (ShopInfoUtils.Params.activePreBillLock()) {// 预结功能开启
                if (!Permission.validatePermissionWithoutNotify(requireActivity(), Permission.P_PRE_BILL_LOCK)) {
                    showTempAuthorizationDialog(Permission.P_PRE_BILL_LOCK[0], Permission.P_PRE_BILL_LOCK[1], P_TYPE_PRE_LOCK);
                    return;
                }
            }
        }
        navigateTableDetail(mTableStatusModel);
    }

    /**
     * The two checks are independent, so for a table that is both occupied and temporary the
     * cancel-split message and listener replace the split ones. initPopup only calls this for free
     * temporary tables, where only the second branch runs.
     */
    private void showSplitDialog(TableStatusModel model) {
        SplitTableDialog dialog = new SplitTableDialog(Objects.requireNonNull(getContext()));
        if (!model.isFree()) {
            dialog.show();
            dialog.setMessage(R.string.caption_table_operation_split);
            dialog.setOnConfirmListener(() -> {
                mTableCenter.splitTable(model, new TableObserver());
                dialog.dismiss();
            });
        }
        if (model.isTemporary()) {
            dialog.show();
            dialog.setMessage(R.string.caption_table_operation_cancel_split);
            dialog.setOnConfirmListener(() -> {
                mTableCenter.cancelSplitTable(model, new TableObserver());
                dialog.dismiss();
            });
        }
    }

    /**
     * tempPermission is null unless an authorization was granted earlier; success refetches the
     * table list through TableObserver.
     */
    private void showClearDialog(TableStatusModel model) {
        ClearTableDialog dialog = new ClearTableDialog(Objects.requireNonNull(getContext()));
        dialog.show();
        dialog.setOnConfirmListener(() -> {
            mTableCenter.clearTable(model, tempPermission, new TableObserver());
            dialog.dismiss();
        });
    }

    /**
     * Returns quietly when the fragment is detached, since requireActivity would throw.
     */
    private void navigateOpenTable(TableStatusModel model) {
        if (getActivity() == null) return;
        Intent intent = new Intent(requireActivity(), OpenTableActivity.class);
        intent.putExtra("tableName", model.getTableName());
        intent.putExtra("personCount", model.getDefaultPerson());
        intent.putExtra("tableId", model.getTableID());
        intent.putExtra("areaName", model.getAreaName());
        intent.putExtra("reserveArrive", model.isHasReserveOrder());
        intent.putExtra("foodSalePrice", model.getFoodSalePrice());
        startActivity(intent);
    }

    /**
     * paddingOrder passes the same pending-order flag that save mode checks on tap.
     */
    private void navigateTableDetail(TableStatusModel model) {
        if (getActivity() == null) return;
        UmengCustomEventBuriedPointUtils.Event.tableOrderDetail();
        Intent intent = new Intent(requireActivity(), TableDetailActivity.class);
        intent.putExtra("saasOrderKey", model.getSaasOrderKey());
        intent.putExtra("tableName", model.getTableName());
        intent.putExtra("tableId", model.getTableID());
        intent.putExtra("areaName", model.getAreaName());
        intent.putExtra("foodSalePrice", model.getFoodSalePrice());
        intent.putExtra("paddingOrder", TableUtils.Table.hasPaddingOrderFlag(model));
        startActivity(intent);
    }

    /// 独占就餐类型的操作弹框---独占就餐1仅提示、独占就餐2可确认进入
    private void showNotifyDialog(String msg) {
        // Other switch values keep the plain message; the confirm listener is attached in every
        // case and continues to preBillLock.
        SplitTableDialog dialog = new SplitTableDialog(requireActivity());
        dialog.show();
        if (monopolizeDeskSwitch.equals("1")) {
            dialog.setMessage(msg);
            dialog.setRightText(R.string.caption_know);
            dialog.hiddenLeft();
        }
        if (monopolizeDeskSwitch.equals("2")) {
            dialog.setMessage(msg + getString(R.string.msg_confirm_enter_table));
        }
        dialog.setOnConfirmListener(() -> {
            preBillLock();
            dialog.dismiss();
        });
    }

    /**
     * An alpha of exactly 1 removes the dim flag and any other value adds it. The popup uses 0.5
     * when shown and 1 on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        requireActivity().getWindow().setAttributes(lp);
    }

    private void initUseCase() {
        mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);
    }

    /**
     * Only the card number or mobile varies; the flag and source values are fixed. The result is
     * handled by MemberManagerObservable, which opens the member page.
     */
    public void getMemberInformation(String cardNo) {
        GetMemberCardUseCase.Params params = new GetMemberCardUseCase.Params.Builder()
                .needCardDiscountParam("1")
                .needCardAdditional("1")
                .needCustomerDetailInfo("1")
                .needSaveMoneySetIDs("1")
                .needCardTypeCrmParams("1")
                .needVoucherList("1")
                .needCardInterest("0")
                .sourceType("20")
                .source("PC")
                .sourceWay("0")
                .cardNoOrMobile(cardNo)
                .build();
        mGetMemberCardUseCase.execute(new MemberManagerObservable(), params);
    }

    /**
     * Opened only after MemberManagerObservable has filled MemberHelper.
     */
    private void navigateMemberDetail() {
        Intent intent = new Intent(getContext(), MemberOpActivity.class);
        intent.putExtra("pageType", 1);
        startActivity(intent);
    }

    /**
     * Shared by every table operation: loading shows while it runs, and success hides it and asks
     * TableCenter to fetch tables again. Errors hide loading and go to ErrorUtil.
     */
    private final class TableObserver extends TableCenter.TableBaseObserver<TableOperationModel> {

        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(@NonNull TableOperationModel operationModel) {
            super.onNext(operationModel);
            hideLoading();
            mTableCenter.fetchTable();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.handle(getActivity(), e);
        }
    }

    /**
     * The Boolean result is not inspected, so any successful reply continues to preBillLock.
     */
    private final class TableStatusObserver extends TableCenter.TableBaseObserver<Boolean> {
        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            preBillLock();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            super.onError(e);
            // The isAdded check matters because showNotifyDialog uses requireActivity, which
            // throws once the fragment is detached.
            if (isAdded()) {
                showNotifyDialog(e.getMessage());
            }
        }
    }

    /**
     * Loads the member card for a table, fills MemberHelper from it and opens the member page.
     */
    private final class MemberManagerObservable extends DefaultObserver<MemberCardListModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(@NotNull MemberCardListModel model) {
            super.onNext(model);
            hideLoading();
            List<MemberCardDetailModel> records = model.getRecords();
            // With null records, loading is hidden but MemberHelper is left as it was and no page
            // opens.
            if (records != null) {
                // MemberHelper is cleaned before being refilled, so no data from an earlier lookup
                // carries over into this navigation.
                MemberHelper.newInstance().clean();
                MemberHelper.newInstance().setMultipleCardType(records);
                MemberHelper.newInstance().setDirect(true);
                MemberHelper.newInstance().setNavigateFromTable(true);
                MemberHelper.newInstance().setCustomerTagDetail(model.getCustomerTagDetail());
                MemberHelper.newInstance().setConsumeFoodList(model.getConsumeFoodList());
                navigateMemberDetail();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.handle(requireContext(), e);
        }
    }

}
