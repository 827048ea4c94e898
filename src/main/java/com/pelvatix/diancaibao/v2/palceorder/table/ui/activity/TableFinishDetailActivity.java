/*
 * Shows a table order that has already been checked out and runs the follow-up actions on it. The
 * presenter loads the order by the key from the intent and hands it back through renderData, which
 * fills the header, the dish list, the deposit refund button and the bottom menu state. Swipe
 * menus on a dish send single-item print, urge or mark-served requests. The bottom grid starts
 * re-checkout, rejection, charge back, invoice or a supplementary bill. The shared operateState
 * field records which follow-up is in progress, and onBackPressed and onActivityResult read it to
 * decide whether leaving needs a new checkout.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.misc.TimeUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.DpiUtil;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.presenter.TableDetailPresenter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.TableDetailView;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.FinishBottomMenuAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableDetailAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodOperateDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.InvoiceDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.RefundDepositDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.SplitTableDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide;
import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.TableLockedInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the TableDetailView for TableDetailPresenter. The presenter drives every data change,
 * and this class only renders results and turns user input into presenter calls or navigation.
 */
@SuppressLint("NonConstantResourceId")
public class TableFinishDetailActivity extends BaseActivity implements TableDetailView, HasPresenter<TableDetailPresenter> {
    private static final String TAG = "TableFinishDetailActivity";
    /**
     * The order's create time is parsed with this pattern, so it must arrive as a 14-digit
     * timestamp string. One static formatter is shared by every instance of the screen.
     */
    private static final String PATTERN = "yyyyMMddHHmmss";
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat(PATTERN);
    @BindView(R.id.img_finish_order_back)
    ImageView mImgBack;
    @BindView(R.id.tv_head_table_time)
    TextView mTvTime;
    @BindView(R.id.tv_head_table_bill_type)
    TextView mTvType;
    @BindView(R.id.tv_head_bill_head_no_content)
    TextView mTvHeaderNo;
    @BindView(R.id.tv_head_table_head_no_content)
    TextView mTvTableNo;
    @BindView(R.id.tv_head_table_person_num)
    TextView mTvPersonNum;
    @BindView(R.id.tv_head_table_price)
    TextView mTvPrice;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_head_table_remark_content)
    TextView mTvRemark;
    @BindView(R.id.tv_head_table_waiter)
    TextView mTvWaiter;
    @BindView(R.id.rv_bottom_sheet_menu)
    RecyclerView mRvMenu;
    @BindView(R.id.cl_confirm_order_title)
    ConstraintLayout mClConfirmOrder;
    @BindView(R.id.img_confirm_title)
    TextView mTvTitle;
    @BindView(R.id.btn_bottom_right)
    Button mBtnRight;
    @BindView(R.id.cb_bottom_sheet_select_all)
    CheckBox mCbSelectedAll;
    @BindView(R.id.rv_confirm_order)
    SwipeRecyclerView mRvDishLst;
    /**
     * Both adapters are created in initView and used by renderData, so they must exist before the
     * presenter can deliver an order.
     */
    private TableDetailAdapter mAdapter;
    private FinishBottomMenuAdapter mMenuAdapter;
    private TableDetailPresenter mPresenter;
    /**
     * Read once from the first device parameter entry. The swipe actions check it and refuse to
     * run in fast mode.
     */
    private boolean isFastMode;
    /**
     * Set just before opening the header screen, so that onResume reloads the order once on
     * return.
     */
    private boolean jump = false;
    /**
     * Cleared by renderData when the order carries a charge-back flag of 1 or 2, which blocks
     * opening the header screen.
     */
    private boolean canNavigateToHeader = true;
    private String mAreaName;
    private String mTableName;
    private String mSaasOrderKey;
    /**
     * Kept only after the create time parses, and later passed to the invoice dialog. It stays
     * null until a parse succeeds.
     */
    private String createTime;
    //当前操作状态，为1时返回需重新结账
    private int operateState = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_finish_detail);
    }

    @Override
    public TableDetailPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void init() {
        // The order of these calls matters: intent data must be read before the presenter is given
        // the order key, and the views and adapters must exist before initPresenter can trigger
        // renderData.
        getIntentData();
        initView();
        initEvent();
        initPresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // jump is true only after navigateToHeaderInfo, so returning from any other screen does
        // not reload the order.
        if (jump) {
            mPresenter.init(mSaasOrderKey);
            jump = false;
        }
    }

    private void getIntentData() {
        // get(0) throws IndexOutOfBoundsException if the device parameter list is empty. Missing
        // extras leave the matching fields null.
        isFastMode = App.getMdbConfig().getDeviceParams().get(0).isFastFoodMode();
        Intent i = getIntent();
        mAreaName = i.getStringExtra("areaName");
        mTableName = i.getStringExtra("tableName");
        mSaasOrderKey = i.getStringExtra("saasOrderKey");
    }

    private void initEvent() {
        mImgBack.setOnClickListener(v -> onBackPressed());
        // The box has already toggled by the time the listener runs, so its new state is pushed to
        // the adapter as select-all or deselect-all. The adapter's select listener, set in
        // initView, writes back the real all-selected state.
        mCbSelectedAll.setOnClickListener(v -> {
            if (mCbSelectedAll.isChecked()) {
                mCbSelectedAll.setChecked(true);
                mAdapter.selected(true);
            } else {
                mCbSelectedAll.setChecked(false);
                mAdapter.selected(false);
            }
        });
        // Header editing is reachable only while renderData allows it; charge-back flags 1 and 2
        // turn it off.
        mClConfirmOrder.setOnClickListener(v -> {
            if (canNavigateToHeader) {
                navigateToHeaderInfo();
            }
        });
        // The double-click guard stops a fast second tap from opening two refund dialogs.
        mBtnRight.setOnClickListener(v -> {
            if (OnClickUtils.isFastDoubleClick()) {
                return;
            }
            cashRefund();
        });
    }

    @Override
    public void onBackPressed() {
        // States 0 (idle), 2 (charge back) and 3 (supplementary bill) leave at once. State 1, set
        // by a negative amount or a confirmed rejection, and any other value, force the
        // re-checkout prompt instead.
        if (operateState == 0 || operateState == 3 || operateState == 2) {
            finish();
        } else {
            showReBillDialog();
        }
    }

    private void showReBillDialog() {
        // The dialog is shown before it is configured. Confirming needs the same permission as the
        // re-checkout menu item and then opens the reason screen with type 0, whose result can
        // lead to PayActivity.
        SplitTableDialog splitTableDialog = new SplitTableDialog(getContext());
        splitTableDialog.show();
        splitTableDialog.showCloseBtn(true);
        splitTableDialog.setLeftText(R.string.caption_order_repay);
        splitTableDialog.setMessage("账单金额为负, 请重新结账");
        splitTableDialog.setOnConfirmListener(() -> {
            if (validatePermission(Permission.P_MODIFYPRICE_AFTEP_CHECKOUT)) {
                navigateReason(0);
            }
        });

    }

    @Override
    public void renderData(OrderModel orderModel) {
        renderHeaderData(orderModel);
        mAdapter.setData(orderModel.getFoodList());
        // Only the negative case writes operateState here. A zero or positive amount keeps
        // whatever value the field already holds.
        if (orderModel.getRealNeedPayAmount().compareTo(BigDecimal.ZERO) < 0) {
            operateState = 1;
        }
        // The refund button is shown only when the order has deposit foods. Its label carries
        // their summed amount, and it is enabled only when OrderAide.canDeposit allows a refund
        // for that list.
        List<OrderFoodModel> list = OrderAide.hasDepositFood(orderModel);
        if (!list.isEmpty()) {
            mBtnRight.setVisibility(View.VISIBLE);
            String price = ValueUtil.stripTrailingZeros(OrderAide.getDepositFoodAmount(list));
            mBtnRight.setText("退押金: " + price);
            boolean canRefund = OrderAide.canDeposit(list);
            mBtnRight.setEnabled(canRefund);
        } else {
            mBtnRight.setVisibility(View.GONE);
        }

        // The default case shares case 0's branch, so any unexpected flag value behaves like a
        // normal order. Flags 1 and 2 both disable header navigation and swipe menus and differ
        // only in the bottom-menu status they set.
        switch (orderModel.getChargeBackFlag()) {
            case 0:
            default:
                canNavigateToHeader = true;
                mMenuAdapter.updateButtonStatus(FinishBottomMenuAdapter.MENU_STATUS_NORMAL);
                mRvDishLst.setSwipeItemMenuEnabled(true);
                break;
            case 1:
                canNavigateToHeader = false;
                mMenuAdapter.updateButtonStatus(FinishBottomMenuAdapter.MENU_STATUS_MULTI_DISABLE);
                mRvDishLst.setSwipeItemMenuEnabled(false);
                break;
            case 2:
                canNavigateToHeader = false;
                mMenuAdapter.updateButtonStatus(FinishBottomMenuAdapter.MENU_STATUS_DISABLE);
                mRvDishLst.setSwipeItemMenuEnabled(false);
                break;
        }
        // Runs after setData and the swipe toggle, so rows redraw with the new data and menu state
        // together.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelSuccess() {
        ToastUtil.showPositiveIconToast(this, R.string.caption_table_execute_success);
        finish();
    }

    @Override
    public void foodTransFormSuccess() {

    }

    private void renderHeaderData(OrderModel orderModel) {
        mTvType.setText(String.format("%s%s", getString(R.string.msg_header_info_type), getString(OrderStoreV2.getOrderType(orderModel))));
        mTvHeaderNo.setText(orderModel.getSaasOrderNo());
        mTvTableNo.setText(orderModel.getTableName());
        mTvPersonNum.setText(String.format("%s%s", getString(R.string.msg_header_info_person_num), orderModel.getPerson()));
        mTvPrice.setText(ValueUtil.formatPrice(orderModel.getTotalAmount()));
        // A real amount due of exactly zero hides the total. Any nonzero value, including a
        // negative one, is shown.
        if (orderModel.getRealNeedPayAmount().compareTo(BigDecimal.ZERO) == 0) {
            mTvTotalPrice.setVisibility(View.GONE);
        } else {
            mTvTotalPrice.setVisibility(View.VISIBLE);
            mTvTotalPrice.setText(ValueUtil.formatPrice(orderModel.getRealNeedPayAmount()));
        }
        // Null and empty remarks both become an empty string, so the text view never shows stale
        // or null text.
        mTvRemark.setText(TextUtils.isEmpty(orderModel.getSaasOrderRemark()) ? "" : orderModel.getSaasOrderRemark());
        mTvWaiter.setText(String.format("%s%s", getString(R.string.msg_header_info_employ), orderModel.getCreateBy()));
        // If parsing fails, the exception is only printed. The time label and createTime then keep
        // their previous values instead of being cleared.
        try {
            Date date = sDateFormat.parse(orderModel.getCreateTime());
            mTvTime.setText(String.format("%s%s", getString(R.string.msg_header_info_time), TimeUtil.getElapseTime(this, date)));
            createTime = orderModel.getCreateTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mAdapter = new TableDetailAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_common_split_line);
        // requireNonNull throws immediately if the divider drawable cannot be resolved, rather
        // than failing later during drawing.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(drawable));
        mRvDishLst.addItemDecoration(dividerItemDecoration);
        mRvDishLst.setLayoutManager(layoutManager);
        // Menu indices must match the switch in the item-menu listener below. Right side: index 0
        // prints the making list and index 1 urges. Left side: index 0 marks the dish served. The
        // same three items are built for every view type.
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            //打印制作单
            SwipeMenuItem cookingMenu = new SwipeMenuItem(getContext());
            cookingMenu.setBackgroundColor(Color.parseColor("#ff5e6b84"));
            cookingMenu.setText("打印\n制作单");
            cookingMenu.setTextColorResource(R.color.white);
            cookingMenu.setWidth(DpiUtil.dip2px(getContext(), 70));
            cookingMenu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(cookingMenu);
            //催菜
            SwipeMenuItem cookMenu = new SwipeMenuItem(getContext());
            cookMenu.setBackgroundColor(Color.parseColor("#ffe64839"));
            cookMenu.setText("催叫");
            cookMenu.setTextColorResource(R.color.white);
            cookMenu.setWidth(DpiUtil.dip2px(getContext(), 70));
            cookMenu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(cookMenu);

            // The single left item is twice as wide (140 dp) as each right item (70 dp), so it
            // spans the width of the two right items together.
            SwipeMenuItem HcMenu = new SwipeMenuItem(getContext());
            HcMenu.setBackgroundColor(Color.parseColor("#fff7970a"));
            HcMenu.setText("划菜");
            HcMenu.setTextColorResource(R.color.white);
            HcMenu.setWidth(DpiUtil.dip2px(getContext(), 140));
            HcMenu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            leftMenu.addMenuItem(HcMenu);
        };
        mRvDishLst.setSwipeMenuCreator(mSwipeMenuCreator);

        mRvDishLst.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // The menu closes before the double-click check, so a rejected fast tap still
            // collapses the swiped row.
            menuBridge.closeMenu();
            if (OnClickUtils.isFastDoubleClick()) {
                return;
            }
            List<OrderFoodModel> list = mAdapter.getFoodList();
            if (list.isEmpty()) {
                return;
            }
            // adapterPosition is used directly as an index into the adapter's food list, so the
            // list must be in the same order as the rows.
            OrderFoodModel model = list.get(adapterPosition);
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // Any direction other than right is treated as the left menu. Menu positions that have
            // no case do nothing.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                switch (menuPosition) {
                    case 0:
                        patchPrintMaking(model);
                        break;
                    case 1:
                        urging(model);
                        break;
                }
            } else {
                switch (menuPosition) {
                    case 0:
                        optionHc(model);
                        break;
                }
            }
        });

        mRvDishLst.setAdapter(mAdapter);
        initBottomSheet();
        mAdapter.setOnSelectListener((isSelected, isAllSelected) -> mCbSelectedAll.setChecked(isAllSelected));
    }

    private void optionHc(OrderFoodModel model) {
        if (isFastMode) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_fast_not_hc);
            return;
        }
        // The three single-dish actions run the same guards in the same order: fast mode, then
        // order status 10, then make status 3. Each failing guard shows its own toast and sends
        // nothing.
        if (model.getOrderStatus() == 10) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_save_note_huacai);
            return;
        }
        if (model.getMakeStatus() == 3) {
            ToastUtil.showWithoutIconToast(getContext(), "已划菜品不能进行划菜");
            return;
        }
        mPresenter.finishFoodLifeCycle(Collections.singletonList(model));
    }

    private void urging(OrderFoodModel model) {
        if (isFastMode) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_save_note_urging_fast_mode);
            return;
        }
        if (model.getOrderStatus() == 10) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_save_note_urging);
            return;
        }
        int makeStatus = model.getMakeStatus();
        if (makeStatus == 3) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_urging_not_urging);
            return;
        }
        // Make status 2 returns without a toast, so an urge on such a dish is dropped silently.
        // Only the remaining statuses reach the presenter.
        if (makeStatus == 2) {
            return;
        }
        mPresenter.urging(Collections.singletonList(model), true);
    }

    private void patchPrintMaking(OrderFoodModel model) {
        if (isFastMode) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_not_promise_printmaking);
            return;
        }
        if (model.getOrderStatus() == 10) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_not_save_promise_printmaking);
            return;
        }
        if (model.getMakeStatus() == 3) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_hc_not_promise_printmaking);
            return;
        }
        mPresenter.printMakingList(Collections.singletonList(model));
    }

    private void initBottomSheet() {
        mMenuAdapter = new FinishBottomMenuAdapter();
        // Five columns hold the five menu positions that the click listener below handles.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        mRvMenu.setLayoutManager(layoutManager);
        mRvMenu.setAdapter(mMenuAdapter);
        mMenuAdapter.setOnItemClickListener(position -> {
            if (OnClickUtils.isFastDoubleClick()) {
                return;
            }
            // Positions follow the five-column grid: 0 re-checkout, 1 reject, 2 charge back, 3
            // invoice, 4 supplementary checkout bill. operateState is set before navigating so the
            // value is in place when the result or a back press arrives.
            switch (position) {
                case 0:
                    if (validatePermission(Permission.P_MODIFYPRICE_AFTEP_CHECKOUT)) {
                        UmengCustomEventBuriedPointUtils.Event.billCXJZ();
                        navigateReason(0);
                    }
                    break;

                case 1:
                    UmengCustomEventBuriedPointUtils.Event.billTC();
                    // Checks run in this order. validateFreeFood and hasNoPromotion both return
                    // true when nothing is selected. So with an empty selection, the first two
                    // checks pass and the user gets the please-select toast.
                    if (!validateFreeFood()) {
                        ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_not_promise_tuicai);
                        return;
                    }
                    if (!hasNoPromotion()) {
                        ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_promotion_not_reject);
                        return;
                    }
                    if (getSelectedFood().isEmpty()) {
                        ToastUtil.showWithoutIconToast(getContext(), R.string.msg_table_detail_please_select_food);
                        return;
                    }

                    // A temporary authorization is asked for only when the user lacks the reject
                    // permission and at least one selected dish still needs verification.
                    // Otherwise the reject dialog opens directly.
                    if (!Permission.validatePermissionWithoutNotify(this, Permission.P_TUICAI) && isNotVerifyReturnDish()) {
                        showTempPermissionDialog();
                    } else {
                        showBottomDialog(FoodOperateDialog.TYPE_REJECT_FOOD);
                    }
                    break;

                case 2:
                    if (validatePermission(Permission.P_CHARGE_BACK)) {
                        UmengCustomEventBuriedPointUtils.Event.billTD();
                        operateState = 2;
                        navigateReason(1);
                    }
                    break;

                case 3:
                    UmengCustomEventBuriedPointUtils.Event.billDZFP();
                    showInvoiceDialog();
                    break;

                case 4:
                    if (validatePermission(Permission.P_BUDAJIEZHANGDAN)) {
                        // The supplementary bill is fetched through the presenter. With state 3, a
                        // back press simply finishes.
                        operateState = 3;
                        mPresenter.fetchSupplementOrder();
                    }
                    break;
                // Only positions outside 0 to 4 reach this branch and reset operateState.
                default:
                    operateState = 0;
                    break;
            }
        });
    }

    /**
     * Null until the authorization dialog returns a code and password. Once set, it stays set for
     * the life of this screen, so every later reject call from here sends the same pair.
     */
    private Pair<String, String> tempPermission;

    private void showTempPermissionDialog() {
        AuthorizationDialog.Companion.newDialogBuilder()
                .setPermissionID(Permission.P_TUICAI[0])
                .setPermissionName(Permission.P_TUICAI[1])
                .build()
                .setCallBack((empCode, empPwd) -> {
                    // The granted code and password are stored and sent with the reject request.
                    tempPermission = Pair.create(empCode, empPwd);
                    showBottomDialog(FoodOperateDialog.TYPE_REJECT_FOOD);
                }).show(getSupportFragmentManager(), "dialog");
    }

    private void showInvoiceDialog() {
        InvoiceDialog dialog = new InvoiceDialog(getContext());
        dialog.show();
        // The print option is offered only when the front printer is enabled. Clicks pass the
        // dialog's view to PrintManager for printing.
        dialog.showPrint(PrintManager.getInstance().isFrontPrinterEnabled());
        // createTime is null if no order has rendered yet or its time failed to parse.
        dialog.fetchInvoice(mSaasOrderKey, createTime);
        dialog.setOnClickListener(v -> {
            PrintManager.getInstance().print(v);
            return null;
        });
    }

    /**
     * Returns true when no selected dish has a nonzero send number. For example, with two selected
     * dishes whose send numbers are 0 and 1, the second one is collected, so the result is false
     * and rejection is refused.
     */
    private boolean validateFreeFood() {
        List<OrderFoodModel> list = new ArrayList<>();
        if (validateSelected()) {
            for (OrderFoodModel model : getSelectedFood()) {
                if (model.getFoodSendNumber().compareTo(BigDecimal.ZERO) != 0) {
                    list.add(model);
                }
            }
        }
        return list.isEmpty();
    }

    /**
     * Returns true when no selected dish is a promotion item or carries a promotion. It also
     * returns true when nothing is selected.
     */
    public boolean hasNoPromotion() {
        List<OrderFoodModel> list = new ArrayList<>();
        if (validateSelected()) {
            for (OrderFoodModel model : getSelectedFood()) {
                if (model.isPromotionItem() || model.hasPromotion()) {
                    list.add(model);
                }
            }
        }
        return list.isEmpty();
    }

    /**
     * Returns true as soon as one selected dish is not a set-food child, a recipe or a batching
     * food, and the shop parameters do not waive return verification for its food code. Each call
     * fetches the selection from the adapter twice, once to test and once to loop.
     */
    private boolean isNotVerifyReturnDish() {
        if (validateSelected()) {
            for (OrderFoodModel model : getSelectedFood()) {
                if (!FoodAide.isSetFoodChild(model) && !FoodAide.isRecipe(model) && !FoodAide.isBatchingFood(model)
                        && !App.getMdbConfig().getShopParam().isNotVerifyReturnDish(model.getFoodCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void navigateToHeaderInfo() {
        // The flag is set before starting the activity so that onResume, which runs on return,
        // sees it and reloads the order.
        jump = true;
        Intent i = new Intent(this, HeaderInfoActivity.class);
        i.putExtra("SOURCE", 4);
        startActivity(i);
    }

    /**
     * Delegates to Permission.validatePermission with this screen as context. Unlike
     * validatePermissionWithoutNotify, this is the variant the menu uses for user-facing checks.
     */
    private boolean validatePermission(String[] permission) {
        return Permission.validatePermission(getContext(), permission);
    }

    private boolean validateSelected() {
        return !getSelectedFood().isEmpty();
    }

    /**
     * The selection is read fresh from the adapter on every call rather than cached, so it
     * reflects the latest checkbox changes.
     */
    private List<OrderFoodModel> getSelectedFood() {
        return mAdapter.getAllSelectedItem();
    }

    private void showBottomDialog(int type) {
        // The dialog is shown first and then given its type and the current selection. The
        // selection is read at open time, so later list changes do not reach it.
        FoodOperateDialog dialog = new FoodOperateDialog(this);
        dialog.show();
        dialog.setShowType(type);
        dialog.initList(getSelectedFood());
        // On confirming a rejection, operateState becomes 1 before any filtering. Leaving the screen
        // afterwards then asks for re-checkout even when no request was sent.
        dialog.setOnConfirmListener((showType, selectedList, reason, breakageType) -> {
            switch (showType) {
                case FoodOperateDialog.TYPE_REJECT_FOOD:
                    //退菜
                    operateState = 1;
                    Iterator<OrderFoodModel> iterator = selectedList.iterator();
                    while (iterator.hasNext()) {
                        OrderFoodModel temp = iterator.next();
                        // Drops dishes whose food key contains "20-" and dishes already fully
                        // cancelled. For example, a dish with food number 2 and cancel number 2 is
                        // removed from the request.
                        if (temp.getFoodKey().contains("20-") || temp.getFoodCancelNumber().compareTo(temp.getFoodNumber()) == 0) {
                            iterator.remove();
                        }
                    }
                    // A positive reject count replaces the food number, so a dish of 3 with reject
                    // count 1 is sent as 1. With breakage type 1, the reject count and reason are
                    // recorded as breakage. Any other type clears both.
                    for (OrderFoodModel item : selectedList) {
                        BigDecimal rejectCount = item.getRejectCount();
                        if (rejectCount.compareTo(BigDecimal.ZERO) > 0) {
                            item.setFoodNumber(rejectCount);
                        }
                        if (breakageType == 1) {
                            item.setFoodBreakageNumber(rejectCount);
                            item.setFoodBreakageReason(reason);
                        } else {
                            item.setFoodBreakageNumber(BigDecimal.ZERO);
                            item.setFoodBreakageReason("");
                        }
                    }
                    // Reached when every selected item was filtered out. No request is sent, but
                    // operateState stays 1.
                    if (selectedList.isEmpty()) {
                        ToastUtil.showWithoutIconToast(getContext(), "操作的太快了,反应有些不及时,请重新操作");
                        return;
                    }
                    mPresenter.reject(selectedList, reason, true, tempPermission);
                    break;
                // Stamps the dialog's reason as the send reason on each selected dish before
                // asking the presenter to mark them free.
                case FoodOperateDialog.TYPE_FREE_FOOD:
                    for (OrderFoodModel item : selectedList) {
                        item.setSendReason(reason);
                    }
                    mPresenter.foodFree(selectedList);
                    break;
            }
        });
    }

    private void initPresenter() {
        // The view is attached before init so the presenter has a target when the order arrives
        // and renderData is called.
        mPresenter = new TableDetailPresenter();
        mPresenter.setView(this);
        mPresenter.init(mSaasOrderKey);
    }

    private void cashRefund() {
        showRefundDepositDialog();
    }

    private void showRefundDepositDialog() {
        // The dialog lists the order's payments grouped by OrderAide.progressSubjectGroup. The
        // refund request uses the amount and channel the user confirms, together with this order's
        // key.
        RefundDepositDialog dialog = new RefundDepositDialog(getContext());
        dialog.show();
        dialog.setData(renderGroupData());
        dialog.setOnConfirmListener((refundAmount, refundChannel) -> {
            mPresenter.cashPledgeRefund(mSaasOrderKey, refundAmount, refundChannel);
            return null;
        });
    }

    private MultiLinkedHashMap<String, OrderPayModel> renderGroupData() {
        // Reads the presenter's cached order, so this works only after the presenter has loaded
        // one. The refund button that leads here is shown only from renderData.
        return OrderAide.progressSubjectGroup(mPresenter.getOrder().getPayList());
    }

    /**
     * This and the other empty callbacks below are TableDetailView methods that this screen does
     * not react to, so presenter calls to them have no effect here.
     */
    @Override
    public void orderIsPaid(boolean isBalance) {

    }

    /**
     * Request codes are the navigateType passed to navigateReason (0 re-checkout, 1 charge back)
     * and 2 for PayActivity. Request 0 opens payment only on result 0. Request 1 closes the screen
     * on a positive result and resets operateState to 0 on any other. Any return from payment closes
     * this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // resultCode 0 has the value of Activity.RESULT_CANCELED. The platform also
                // delivers that code when the reason screen finishes without setting a result, so
                // that case opens payment as well.
                if (resultCode == 0) {
                    navigateToRePay();
                }
                break;
            case 1:
                // Only codes from RESULT_FIRST_USER (1) upward count as positive. RESULT_OK is -1,
                // so it takes the reset branch.
                if (resultCode > 0) {
                    cancelSuccess();
                } else {
                    operateState = 0;
                }
                break;
            case 2:
                finish();
                break;
        }
    }

    private void navigateToRePay() {
        Intent i = new Intent(this, PayActivity.class);
        // fjzType carries the current operateState. Re-checkout from the bottom menu does not set
        // the field first, so the value passed depends on earlier actions such as a negative
        // amount or a rejection.
        i.putExtra("fjzFlag", true);
        i.putExtra("fjzType", operateState);
        startActivityForResult(i, 2);
    }

    private void navigateReason(int navigateType) {
        Intent i = new Intent(this, InputReasonActivity.class);
        // The navigation type is also used as the request code, which ties type 0 and type 1 to
        // the matching cases in onActivityResult.
        i.putExtra("navigateType", navigateType);
        startActivityForResult(i, navigateType);
    }

    @Override
    public void renderProgressLinkedData(OrderModel model) {

    }

    @Override
    public void cleanCheckoutTableSuccess() {

    }

    @Override
    public void checkLockedInfo(TableLockedInfoModel checkTableLockedInfoModel) {

    }

    @Override
    public void cancelLockSuccess() {

    }

    @Override
    public Context getContext() {
        // Returns this activity, which the dialogs and toasts in this class use as their context.
        return this;
    }
}
