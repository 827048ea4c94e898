/*
 * Screen for editing an order's header details: table name, guest count, customer name, sex, phone
 * and address, order type and, for take-out, the sales channel, all starting from the order held
 * by HeaderInfoViewModel. init reads the source from the intent, wires the view model, copies the
 * order into the form, asks for the channel list and then attaches listeners. The listeners keep
 * mOrderSubType, mUserSex and mChannelPosition in step with the form. save may first ask for
 * confirmation when the order type changed and the cart has foods; update then writes the form
 * back onto mOrder and the order store. In fast mode opened from SOURCE_FAST the screen finishes
 * with result code 9; otherwise it calls updateHeaderInfo, and the fetchOrderModel observer is
 * what closes it.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.misc.NumUtil;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.palceorder.event.PersonCountChangeEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity.OrderRemarkActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.viewmodels.HeaderInfoViewModel;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.SplitTableDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ChannelModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lint's NonConstantResourceId check is silenced because the order-type listener in initEvent uses
 * R.id values as switch case labels.
 */
@SuppressLint("NonConstantResourceId")
public class HeaderInfoActivity extends BaseActivity {
    /**
     * Values of the "SOURCE" intent extra; getIntentData falls back to SOURCE_TABLE when it is
     * absent, SOURCE_TABLE makes the order observer reopen table detail, and SOURCE_FAST selects
     * the local save path in update.
     */
    private static final int SOURCE_TABLE = 0;
    private static final int SOURCE_CONFIRM = 1;
    private static final int SOURCE_FAST = 3;
    private static final int SOURCE_BILL = 4;
    @BindView(R.id.img_confirm_back)
    ImageView mImgBack;
    @BindView(R.id.tv_order_header_no_context)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_header_time)
    TextView mTvTime;
    @BindView(R.id.tv_order_header_waiter)
    TextView mTvWaiter;
    @BindView(R.id.tv_order_info_people_count)
    EditText mTvPeopleCount;
    @BindView(R.id.tv_order_info_remark_context)
    TextView mTvRemark;
    @BindView(R.id.tv_order_info_table_no_context)
    EditText mTvTableNo;
    @BindView(R.id.tv_order_info_name_content)
    EditText mEtUserName;
    @BindView(R.id.rg_order_info_gender)
    RadioGroup mRgGender;
    @BindView(R.id.rg_order_info_gender_male)
    RadioButton mRgMale;
    @BindView(R.id.rg_order_info_gender_female)
    RadioButton mRgFemale;
    @BindView(R.id.tv_order_info_phone_content)
    EditText mTvPhone;
    @BindView(R.id.tv_order_info_addr_content)
    EditText mTvAddr;
    @BindView(R.id.rg_order_info_type)
    RadioGroup mRgOrderType;
    @BindView(R.id.rb_order_info_dine)
    RadioButton mRbDine;
    @BindView(R.id.rb_order_info_take_out)
    RadioButton mRbTakeOut;
    @BindView(R.id.rb_order_info_self)
    RadioButton mRbSelf;
    @BindView(R.id.rl_order_info_channel)
    RelativeLayout mRlChannelArea;
    @BindView(R.id.ll_order_info_remark_container)
    LinearLayout mLlRemarkContainer;
    @BindView(R.id.qmfl_channel_content)
    QMUIFloatLayout mQMUIFloatLayout;
    @BindView(R.id.btn_order_info_save)
    Button mBtnSave;
    private HeaderInfoViewModel headerInfoViewModel;
    /**
     * Starts as an empty list so the take-out branch in update is skipped until a channel list
     * arrives.
     */
    private List<ChannelModel> mChannels = Collections.emptyList();
    /**
     * Guest count when the screen opened; update compares the entered count with it to set the
     * person-count-change flag.
     */
    private int mOldPersonCount;
    private int mLangIndex;
    private String mChannelKey;
    /**
     * Index into mChannels of the checked channel box; it stays 0 when no box matches the order's
     * channel, so a take-out save then takes the first channel.
     */
    private int mChannelPosition;
    private int mSourceType;
    /**
     * Masked phone shown for the 100_dingduoduo channel, otherwise null; update uses it to tell an
     * untouched masked number from a newly typed one.
     */
    private String mUserMobile;
    /**
     * True unless the first device parameter's biz model is "0"; together with SOURCE_FAST it
     * makes update save locally and finish instead of calling the view model.
     */
    private boolean isFastMode;
    private int mUserSex;
    /**
     * Order type being edited: the radio listener sets 0 for dine-in, 20 for take-out and 21 for
     * the self option.
     */
    private int mOrderSubType;
    /**
     * Order type at open; save compares it with mOrderSubType to decide whether the cart warning
     * is needed.
     */
    private int mDefaultOrderSubType;
    /**
     * Set by update when a non-empty count differs from mOldPersonCount; the fast path posts
     * PersonCountChangeEvent only when it is true.
     */
    private boolean mPersonCountChange;
    private OrderModel mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from OrderRemarkActivity, so the remark line
        // shows mOrder's current all-food remark; it dereferences mOrder, which init assigns.
        mTvRemark.setText(mOrder.getAllFoodRemark());
    }

    @Override
    public void init() {
        // Order matters: initData needs the view model, initView and the channel boxes read mOrder
        // and mLangIndex, and listeners come last so the setChecked calls in initView do not fire
        // them.
        getIntentData();
        initViewModel();
        initData();
        fetchChannel();
        initView();
        initEvent();
    }

    private void initViewModel() {
        headerInfoViewModel = ViewModelProviders.of(this).get(HeaderInfoViewModel.class);
        headerInfoViewModel.mErrorInfo.observe(this, e -> ErrorUtil.handle(getContext(), e));
        // Each emitted channel list is kept for the take-out branch in update and turned into
        // checkboxes; the lambda parameter shadows the field, hence this.mChannels.
        headerInfoViewModel.renderChannelLst().observe(this, mChannels -> {
            this.mChannels = mChannels;
            addChannelContent(mChannels);
        });
        // When the view model emits an order, PersonCountChangeEvent is posted whether or not the
        // count changed, table detail opens only for SOURCE_TABLE, and the screen then closes.
        headerInfoViewModel.fetchOrderModel().observe(this, m -> {
            EventBus.getDefault().post(new PersonCountChangeEvent());
            if (this.mSourceType == SOURCE_TABLE) {
                navigateToTableDetail();
            }
            finishView();
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mSourceType = intent.getIntExtra("SOURCE", SOURCE_TABLE);
    }

    private void initData() {
        // With no order in the view model, mOrder is null and the count and order-type fields keep
        // their default 0.
        mOrder = headerInfoViewModel.renderOrder();
        if(headerInfoViewModel.renderOrder()!= null){
            mOldPersonCount = mOrder.getPerson();
            mOrderSubType = mOrder.getOrderSubType();
            mDefaultOrderSubType = mOrder.getOrderSubType();
        }
        // Language index later used to pick the channel name shown on each checkbox.
        mLangIndex = App.getMdbConfig().getLangeIndex();
    }

    private void initView() {
        // Expects at least one device parameter entry and reads only the first.
        DeviceParamModel deviceParamModel = App.getMdbConfig().getDeviceParams().get(0);
        // Biz model "0" locks the table name field against all editing and turns fast mode off;
        // any other value leaves it editable and turns fast mode on.
        if (TextUtils.equals(deviceParamModel.getDeviceBizModel(), "0")) {
            mTvTableNo.setEnabled(false);
            mTvTableNo.setFocusable(false);
            mTvTableNo.setFocusableInTouchMode(false);
            mTvTableNo.setKeyListener(null);
            isFastMode = false;
        } else {
            isFastMode = true;
        }
        mTvOrderNo.setText(mOrder.getSaasOrderNo());
        mTvWaiter.setText(mOrder.getCreateBy());
        mTvTableNo.setText(mOrder.getTableName());
        mTvPeopleCount.setText(String.valueOf(mOrder.getPerson()));
        mTvRemark.setText(mOrder.getAllFoodRemark());
        mEtUserName.setText(mOrder.getUserName());
        mUserSex = mOrder.getUserSex();
        // 0 checks female and 1 checks male; any other value leaves both unchecked, and mUserSex
        // keeps it until the user picks.
        switch (mUserSex) {
            case 0:
                mRgFemale.setChecked(true);
                break;
            case 1:
                mRgMale.setChecked(true);
                break;
            default:
                break;
        }
        String userMobile = mOrder.getUserMobile();
        // For the 100_dingduoduo channel the number is shown masked through NumUtil.hidden, and
        // the masked text is kept in mUserMobile; other channels show it in full.
        if (TextUtils.equals("100_dingduoduo", mOrder.getChannelKey())) {
            mUserMobile = NumUtil.hidden(userMobile);
            mTvPhone.setText(mUserMobile);
        } else {
            mTvPhone.setText(userMobile);
        }

        mTvAddr.setText(mOrder.getUserAddress());
        // Only take-out (20) shows the channel area; 21 checks the self option, and every other
        // value checks dine-in while mOrderSubType keeps the order's own value.
        switch (mOrder.getOrderSubType()) {
            case 20:
                mRbTakeOut.setChecked(true);
                mRlChannelArea.setVisibility(View.VISIBLE);
                break;
            case 21:
                mRbSelf.setChecked(true);
                break;
            default:
                mRbDine.setChecked(true);
                break;
        }
        if (!TextUtils.isEmpty(mOrder.getCreateTime())) {
            try {
                // Takes the characters after the first eight as HHmm, so a create time whose ninth
                // to twelfth characters are 1430 shows 14:30; a string too short throws, and the
                // catch leaves the time blank.
                String createTime = mOrder.getCreateTime().substring(8);
                String format = createTime.substring(0, 2) + ":" + createTime.substring(2, 4);
                mTvTime.setText(format);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void fetchChannel() {
        headerInfoViewModel.fetchChannel();
    }

    private void initEvent() {
        mImgBack.setOnClickListener(v -> finish());
        mBtnSave.setOnClickListener(v -> save());
        mLlRemarkContainer.setOnClickListener(v -> navigateToAllFoodRemark());
        // Keeps mOrderSubType and the channel area in step with the order-type radios; only
        // take-out shows the channel list.
        mRgOrderType.setOnCheckedChangeListener((v, id) -> {
            switch (id) {
                case R.id.rb_order_info_dine:
                    mRlChannelArea.setVisibility(View.GONE);
                    mOrderSubType = 0;
                    break;
                case R.id.rb_order_info_take_out:
                    mRlChannelArea.setVisibility(View.VISIBLE);
                    mOrderSubType = 20;
                    break;
                case R.id.rb_order_info_self:
                    mRlChannelArea.setVisibility(View.GONE);
                    mOrderSubType = 21;
                    break;
                default:
                    break;
            }
        });
        mRgGender.setOnCheckedChangeListener((v, id) -> {
            // Any checked id other than female counts as male (1).
            if (id == R.id.rg_order_info_gender_female) {
                mUserSex = 0;
            } else {
                mUserSex = 1;
            }
        });
    }

    private void update() {
        // Fields are read trimmed; the remark comes from mOrder because this screen shows it only
        // as plain text.
        String oldTableName = getInputContent(mTvTableNo);
        String personCount = getInputContent(mTvPeopleCount);
        String remark = mOrder.getAllFoodRemark();
        String phone = getInputContent(mTvPhone);
        // If the phone text still equals the masked value, the original unmasked number is saved
        // rather than the mask.
        if (TextUtils.equals(phone, mUserMobile)) {
            phone = mOrder.getUserMobile();
        }
        String address = getInputContent(mTvAddr);
        String userName = getInputContent(mEtUserName);

        //订单来源
        if (mOrderSubType == 20 && mChannels != null && !mChannels.isEmpty()) {
            ChannelModel model = mChannels.get(mChannelPosition);
            String channelName = model.getChannelName();
            String channelKey = model.getChannelKey();
            mOrder.setChannelName(channelName);
            mOrder.setChannelKey(channelKey);
        } else {
            if(TextUtils.isEmpty(mOrder.getChannelKey())){
                mOrder.setChannelName("点菜宝点餐");
                mOrder.setChannelKey("100_diancaibao");
            }
        }
        //用餐人数
        if (!TextUtils.isEmpty(personCount)) {
            int newPersonCount = Integer.parseInt(personCount);
            mOrder.setPerson(Integer.parseInt(personCount));
            mPersonCountChange = newPersonCount != mOldPersonCount;
            mOrder.setPersonCountChange(mPersonCountChange);
        }
        //订单备注
        mOrder.setSaasOrderRemark(remark);
        mOrder.setAllFoodRemark(remark);
        mOrder.setUserName(userName);
        mOrder.setUserSex(mUserSex);
        mOrder.setUserMobile(phone);
        mOrder.setUserAddress(address);
        mOrder.setOrderSubType(mOrderSubType);
        mOrder.setTableName(oldTableName);
        // The order store is updated before either branch; the fast path below then changes the
        // table name on mOrder.
        headerInfoViewModel.renderOrderStore().updateOrder(mOrder);
        if(isFastMode && mSourceType == SOURCE_FAST){//快速点餐
            // Adds the -DCB suffix once: "A5" becomes "A5-DCB", "A5-DCB" stays as it is, and an
            // empty name stays empty.
            String tableName = TextUtils.isEmpty(oldTableName)?"":oldTableName.contains("-DCB")?oldTableName:oldTableName+"-DCB" ;
            mOrder.setTableName(tableName);
            // When the shop's fast-mode parameter is 2, an empty table name blocks the save with a
            // toast and the screen stays open; otherwise it returns result code 9 and finishes.
            if(TextUtils.isEmpty(getInputContent(mTvTableNo)) &&  App.getMdbConfig().getShopParam().getFastModeCreateOrderBeforePopOH() == 2){
                ToastUtil.showNegativeIconToast(this,R.string.caption_header_info_table_empty);
            }else{
                //人数有变化时发送通知
                if (mPersonCountChange) {
                    EventBus.getDefault().post(new PersonCountChangeEvent());
                }
                setResult(9);
                finish();
            }
        }else {
            // This path does not finish the screen itself; closing is left to the fetchOrderModel
            // observer.
            headerInfoViewModel.updateHeaderInfo(mOrder);
        }
    }

    private void save() {
        // Returns early on a rapid repeat tap, as judged by OnClickUtils, so one save is not sent
        // twice.
        if (OnClickUtils.isFastDoubleClick(-1, 100)) {
            return;
        }
        if (mDefaultOrderSubType == mOrderSubType) {
            update();
        } else {
            // With foods in the cart, a type change first shows a dialog warning that cart foods
            // and the prices of new ones may change; confirming passes the new type to
            // ShopCartManager and then saves, and without confirmation nothing is saved.
            if(!ShopCartManager.getInstance().getFoods().isEmpty()){
                SplitTableDialog dialog = new SplitTableDialog(getContext());
                dialog.show();
                dialog.setMessage("修改订单类型会影响购物车菜品，新加入的菜品价格可能会有变化");
                dialog.setLeftText("修改");
                dialog.setOnConfirmListener(()->{
                    ShopCartManager.getInstance().orderSubTypeChange(mOrderSubType);
                    update();
                });
            }else{//购物车为空不提示
                update();
            }
        }
    }


    private String getInputContent(EditText et) {
        return et.getText().toString().trim();
    }

    private void navigateToAllFoodRemark() {
        // Opens the remark screen with no extras; onResume then shows mOrder's remark again.
        Intent intent = new Intent(this, OrderRemarkActivity.class);
        startActivity(intent);
    }

    /**
     * 保存修改后返回桌详
     */
    private void navigateToTableDetail() {
        Intent intent = new Intent(this, TableDetailActivity.class);
        // The order's saasOrderKey is the only extra passed to table detail.
        intent.putExtra("saasOrderKey", mOrder.getSaasOrderKey());
        startActivity(intent);
    }

    private void addChannelContent(List<ChannelModel> data) {
        // One checkbox per channel, with its list index as both id and tag.
        for (int i = 0; i < data.size(); i++) {
            ChannelModel channelModel = data.get(i);
            addItemToFloatLayout(mQMUIFloatLayout, channelModel, i);
        }
    }

    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, ChannelModel channelModel, int position) {
        LayoutInflater inflater = LayoutInflater.from(this);
        CheckBox cb = (CheckBox) inflater.inflate(R.layout.view_food_detail_unit,null,false);
        // A box starts checked when its channel name equals the order's, which must be non-null
        // here; if names repeat, several boxes start checked and the last match sets
        // mChannelPosition.
        if (mOrder.getChannelName().equals(channelModel.getChannelName())) {
            cb.setChecked(true);
            mChannelKey = channelModel.getChannelKey();
        }
        // The id is what the click handler matches on, and the tag is parsed to set
        // mChannelPosition.
        cb.setId(position);
        cb.setTag(position);
        cb.setText(channelModel.getChannelName(mLangIndex));
        if (cb.isChecked()) {
            mChannelPosition = position;
        }
        floatLayout.addView(cb, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Makes the boxes act as a single choice: the tapped box is forced checked, so tapping the
        // selected one again cannot clear it, every other box is unchecked, and mChannelPosition
        // follows the tap.
        cb.setOnClickListener(v -> {
            for (int i = 0; i < floatLayout.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) floatLayout.getChildAt(i);
                if (checkBox.getId() == v.getId()) {
                    checkBox.setChecked(true);
                    mChannelPosition = Integer.parseInt(checkBox.getTag().toString());
                } else {
                    checkBox.setChecked(false);
                }
            }
        });
    }
}
