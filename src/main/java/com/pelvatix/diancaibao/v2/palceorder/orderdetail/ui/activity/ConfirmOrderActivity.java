/*
 * Shows the dishes in the cart's pending list and the order header for review, then submits them
 * through ConfirmOrderPresenter. After a successful submit it can print a reservation slip, clears
 * the cart and the MMKV entry cached for the order, and opens the table detail screen. init must
 * read the save-mode shop setting first, because both the presenter and the button caption use it,
 * and it builds the presenter before initView reads the presenter's order. A radio group picks a
 * make status that is pushed into the presenter, and one choice needs the P_BUDAN permission. Fast
 * mode comes from the first device parameter; it hides the order number and one status option, and
 * it submits at once instead of first fetching the order by key.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.misc.TimeUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.Config;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.event.FirstMenuEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.presenter.ConfirmOrderPresenter;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.ConfirmOrderView;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.FoodLstAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.HeaderInfoActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class ConfirmOrderActivity extends BaseActivity implements ConfirmOrderView, HasPresenter<ConfirmOrderPresenter> {

    private static final String TAG = ConfirmOrderActivity.class.getSimpleName();
    /**
     * Fourteen digits with no separators: year, month, day, hour, minute, second; createTime must
     * follow exactly this layout to parse.
     */
    private static final String PATTERN = "yyyyMMddHHmmss";

    /**
     * Read from the firstMenu intent extra; when true, a successful submit also posts
     * FirstMenuEvent and closes this screen.
     */
    private boolean mFirstMenu = false;//是否新开台下单

    /**
     * SimpleDateFormat keeps mutable parse state, so this shared static instance should only be
     * touched from one thread.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat(PATTERN);
    @BindView(R.id.tv_confirm_order_title)
    TextView mTvConfirmOrderTitle;
    @BindView(R.id.tv_head_bill_head_no_content)
    TextView mTvHeaderNo;
    @BindView(R.id.tv_head_table_head_no_content)
    TextView mTvTableNo;
    @BindView(R.id.tv_head_table_bill_type)
    TextView mTvType;
    @BindView(R.id.tv_head_table_person_num)
    TextView mTvPersonNum;
    @BindView(R.id.tv_head_table_price)
    TextView mTvPrice;
    @BindView(R.id.tv_head_table_remark_content)
    TextView mTvRemark;
    @BindView(R.id.tv_head_table_waiter)
    TextView mTvWaiter;
    @BindView(R.id.tv_head_table_time)
    TextView mTvTime;
    @BindView(R.id.rv_confirm_order)
    RecyclerView mRvConfirmOrder;
    @BindView(R.id.rg_confirm_order_status)
    RadioGroup mRgOrderStatus;
    @BindView(R.id.rb_confirm_order_jq)
    RadioButton mRgOrderStatusJq;
    @BindView(R.id.rb_confirm_order_ht)
    RadioButton mRgOrderStatusHt;
    @BindView(R.id.rb_confirm_order_bd)
    RadioButton mRgOrderStatusBd;
    @BindView(R.id.btn_confirm_order)
    Button mBtnConfirm;
    @BindView(R.id.cl_confirm_order_title)
    ConstraintLayout mClConfirmOrder;
    @BindView(R.id.tv_confirm_order_total_amount)
    TextView mTvTotalAmount;

    /**
     * Null until renderFoodListData runs, which is why the status listener checks it before
     * refreshing.
     */
    private FoodLstAdapter mAdapter;

    /**
     * Status applied to the dishes: 1 for jq, which is also the starting value, 0 for dj, 2 for
     * jj, and 3 for bd once permitted; it is also used to restore the previous check when bd is
     * refused.
     */
    private int mMakeStatus = 1;
    /**
     * True when the shop's kitchen print dined-mode param equals "1"; it picks the save caption
     * over the commit caption and is handed to the presenter.
     */
    private boolean isSaveMode;// 保存模式

    private ConfirmOrderPresenter mPresenter;
    private final ShopCartManager mShopCartManager = ShopCartManager.getInstance();
    private final PrintManager mPrintManager = PrintManager.getInstance();
    /**
     * Recomputed on every renderHeaderData call: any business model other than "0", null included,
     * sets it to true.
     */
    private boolean isFastMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
    }

    @Override
    public ConfirmOrderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void submitOrderStatus(boolean isConfirm) {
    }

    @Override
    public void submitOrder(OrderModel orderModel) {
        // Printer text needs CRLF, so each literal backslash-n pair in the print content is turned
        // into a real carriage return and line feed.
        if (Config.getInstance().isPrintTableReservation()) {
            mPrintManager.printTableReservation(orderModel.getPrintContent().replace("\\n","\r\n"));
        }
        // The local cart and this order's cached MMKV entry are both dropped, so the next order
        // starts empty.
        mShopCartManager.clearShopCartCache();
        MMKV.defaultMMKV().removeValueForKey(orderModel.getSaasOrderKey());
        // Table detail opens in every case; in the first-menu flow this screen also notifies
        // listeners and then finishes.
        navigateTableDetail(orderModel);
        if(mFirstMenu){ //台位自动下单完成
            EventBus.getDefault().post(FirstMenuEvent.forFirstMenu());
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter stays null until init runs initPresenter, hence the guard; after that, every
        // return to this screen redraws the header from the presenter's current order.
        if (mPresenter != null) {
            renderHeaderData(mPresenter.getOrder());
        }
    }

    @Override
    public void init() {
        // Must come before initPresenter and initView, which both read isSaveMode.
        isSaveMode = "1".equals(App.getMdbConfig().getShopParam().getKitchenPrintDinedModeDCD());
        getIntentData();
        // Has to run before initView, which calls mPresenter.getOrder(), and before the listener
        // in initEvent can call the presenter.
        initPresenter();
        initView();
        initEvent();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mFirstMenu = intent.getBooleanExtra("firstMenu", false);
    }

    private void initEvent() {
        // Each check change maps the selected button to a make status, pushes it through the
        // presenter and refreshes the list.
        mRgOrderStatus.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_confirm_order_jq:
                    mMakeStatus = 1;
                    break;
                case R.id.rb_confirm_order_dj:
                    mMakeStatus = 0;
                    break;
                case R.id.rb_confirm_order_jj:
                    mMakeStatus = 2;
                    break;
                case R.id.rb_confirm_order_ht:
                    validatePermission(Permission.P_CAIPINGHUANGTAI);
                    break;
                case R.id.rb_confirm_order_bd:
                    // Calling check() here fires this listener again with the restored id; for
                    // example, with mMakeStatus 2 it re-enters as jj, sets 2 and pushes it, so the
                    // return stops a second push.
                    if (!validatePermission(Permission.P_BUDAN)) {
                        // no permission: restore the previous selection
                        switch (mMakeStatus) {
                            case 1:
                                mRgOrderStatus.check(R.id.rb_confirm_order_jq);
                                break;
                            case 0:
                                mRgOrderStatus.check(R.id.rb_confirm_order_dj);
                                break;
                            case 2:
                                mRgOrderStatus.check(R.id.rb_confirm_order_jj);
                                break;
                            default:
                                mRgOrderStatus.clearCheck();
                                break;
                        }

                        return;
                    } else {
                        mMakeStatus = 3;
                    }
                    break;
                default:
                    break;
            }
            // The adapter is refreshed afterwards, because the dish data it shows may have been
            // changed by the presenter.
            mPresenter.setOrderFoodListMakeStatus(mMakeStatus);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        });
        // Tapping the title block opens header info with SOURCE set to 1.
        mClConfirmOrder.setOnClickListener(v -> navigateToHeaderInfo());
    }

    /**
     * Delegates to Permission.validatePermission with this activity as the context; the result
     * decides whether the bd selection may stand.
     */
    private boolean validatePermission(String[] permissions) {
        return Permission.validatePermission(getContext(), permissions);
    }

    private void initView() {

        mBtnConfirm.setText(isSaveMode ? R.string.caption_common_save : R.string.caption_order_commit_order);
        // The total comes from the cart's real pay price, while the header price below comes from
        // the order model.
        mTvTotalAmount.setText(ValueUtil.formatPrice(mShopCartManager.getTotalPayPriceReal()));
        // Relies on mPresenter, so initPresenter must already have run.
        renderHeaderData(mPresenter.getOrder());
        renderFoodListData();
    }

    private void renderFoodListData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable decoration = ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line);
        // requireNonNull makes a missing divider drawable fail here with a NullPointerException
        // rather than inside the decoration later.
        itemDecoration.setDrawable(Objects.requireNonNull(decoration));
        mRvConfirmOrder.addItemDecoration(itemDecoration);
        mRvConfirmOrder.setLayoutManager(layoutManager);

        mAdapter = new FoodLstAdapter();
        mRvConfirmOrder.setAdapter(mAdapter);
        // Rows come from OrderStoreV2's add-food cache, not from the order model.
        mAdapter.setData(OrderStoreV2.getInstance().getAddFoodCache());
    }

    private void renderHeaderData(OrderModel orderModel) {
        // Sub-type 20 shows the takeout caption and 21 shows the pick caption; any other value
        // falls back to the hall caption.
        switch (orderModel.getOrderSubType()) {
            case 20:
                mTvType.setText(R.string.caption_order_commit_type_takeout);
                break;
            case 21:
                mTvType.setText(R.string.caption_order_commit_type_pick);
                break;
            default:
                mTvType.setText(R.string.caption_order_commit_type_hall);
                break;
        }

        List<DeviceParamModel> deviceModels = App.getMdbConfig().getDeviceParams();
        // Only the first device parameter is read, so the list must not be empty or get(0) throws.
        String bizModel = deviceModels.get(0).getDeviceBizModel();
        if (!TextUtils.equals(bizModel,"0")) {
            isFastMode =true;
        } else {
            isFastMode =false;
        }

        // In fast mode the order number is blanked, the ht option is hidden, and the elapsed time
        // is never set.
        if (isFastMode){
            mTvHeaderNo.setText("");
            mRgOrderStatusHt.setVisibility(View.GONE);
        }else {
            mTvHeaderNo.setText(orderModel.getSaasOrderNo());
            if (!TextUtils.isEmpty(orderModel.getCreateTime())) {
                try {
                    // A createTime that fits PATTERN is turned into elapsed-time text by TimeUtil,
                    // relative to now.
                    Date date = sDateFormat.parse(orderModel.getCreateTime());
                    String elapseTime = TimeUtil.getElapseTime(this, date);
                    mTvTime.setText(elapseTime);
                } catch (ParseException e) {
                    // On a parse failure a toast is shown and the time field keeps its previous
                    // text.
                    ToastUtil.showNegativeIconToast(getContext(), "时间为空");
                }
            }
        }
        mTvConfirmOrderTitle.setText("核对点单");
        mTvTableNo.setText(orderModel.getTableName());
        mTvPersonNum.setText(String.valueOf(orderModel.getPerson()));
        mTvPrice.setText(ValueUtil.formatPrice(orderModel.getTotalAmount()));
        // An empty remark clears the text so that the hint shows through.
        if (TextUtils.isEmpty(orderModel.getSaasOrderRemark())){
            mTvRemark.setText("");
            mTvRemark.setHint(R.string.hint_confirm_order_no_remark);
        }else {
            mTvRemark.setText(orderModel.getSaasOrderRemark());
        }
        mTvWaiter.setText(orderModel.getCreateBy());


    }

    private void initPresenter() {
        mPresenter = new ConfirmOrderPresenter();
        mPresenter.setView(this);
        // Receives isSaveMode, which init computed before building the presenter.
        mPresenter.setMode(isSaveMode);
    }

    @OnClick({R.id.img_confirm_order_back, R.id.btn_confirm_order, R.id.tv_confirm_order_remark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_confirm_order_back:
                finishView();
                break;
            case R.id.btn_confirm_order:
                // Drops rapid repeat taps so one press submits once, on top of the debouncing done
                // by the view binding.
                if (!OnClickUtils.isFastDoubleClick()) {
                    confirmOrder();
                }
                break;
            case R.id.tv_confirm_order_remark:
                navigateOrderRemark();
                break;
            default:
                break;
        }
    }

    private void confirmOrder() {
        // Fast mode submits at once with false; otherwise the presenter first loads the order by
        // its key.
        if (isFastMode){
            mPresenter.submitOrder(false);
        }else {
            mPresenter.getOrderByKey();
        }
    }

    private void navigateOrderRemark() {
        Intent intent = new Intent(getContext(),OrderRemarkActivity.class);
        startActivity(intent);
    }

    private void navigateTableDetail(OrderModel orderModel) {
        Intent intent = new Intent(getContext(), TableDetailActivity.class);
        intent.putExtra("saasOrderKey", orderModel.getSaasOrderKey());
        intent.putExtra("tableName", orderModel.getTableName());
        intent.putExtra("areaName", orderModel.getAreaName());
        // This local shadows the field and is read from the shop param's isSaveMode(), not from
        // the dined-mode value that set the field.
        boolean isSaveMode = App.getMdbConfig().getShopParam().isSaveMode();
        boolean isFastFoodMode = App.getMdbConfig().getDeviceParams().get(0).isFastFoodMode();
        // True only when both flags are false; for example, save mode false and fast-food mode
        // false give true, and either one true gives false.
        intent.putExtra("submitSuccess", !isSaveMode && !isFastFoodMode);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void navigateToHeaderInfo() {
        final Intent intent = new Intent(this, HeaderInfoActivity.class);
        intent.putExtra("SOURCE", 1);
        startActivity(intent);
    }
}
