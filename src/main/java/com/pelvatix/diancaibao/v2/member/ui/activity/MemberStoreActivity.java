/*
 * Runs the member recharge screen. The user first finds a member card by typed number, camera scan
 * or physical card read. They then pick one of three modes (a preset package, custom amounts, or a
 * gift card) and confirm. The activity is the view for MemberStorePresenter, which init() creates,
 * and presenter callbacks such as renderMemberList, renderPaySubject, saveMoneySuccess and payFail
 * drive the UI. confirm() needs shared state to be filled first: the resolved card in
 * mMemberCardDetail, the package or custom item in setItemModel, the pay subject in mPaySubject,
 * and the mode in mStoreType. A scan payment can end in a ten-second countdown or an EventBus
 * push, and either one leads to checkPayResult.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.dialog.WechatAuthorizeDialog;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper;
import com.pelvatix.diancaibao.v2.member.presenter.MemberStorePresenter;
import com.pelvatix.diancaibao.v2.member.ui.MemberStoreView;
import com.pelvatix.diancaibao.v2.member.ui.adapter.MemberStoreTypeAdapter;
import com.pelvatix.diancaibao.v2.member.ui.adapter.PayWayAdapter;
import com.pelvatix.diancaibao.v2.member.ui.views.MemberPayScannerPopup;
import com.pelvatix.diancaibao.v2.member.ui.views.MultipleCardDialog;
import com.pelvatix.diancaibao.v2.misc.Config;
import com.pelvatix.diancaibao.v2.misc.EditTextInputFilter;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MemberStorePush;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.QueryGiftCardModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.SaveMoneySetItemModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员功能——充值
 */
@SuppressLint("NonConstantResourceId")
public class MemberStoreActivity extends AbstractNfcActivity implements MemberStoreView, HasPresenter<MemberStorePresenter> {

    private static final String TAG = "MemberStoreActivity";
    /**
     * Mode codes kept in mStoreType. The radio-group listener sets the mode and confirm() switches
     * on it to decide what to submit.
     */
    private static final int STORE_DEFAULT = 0;
    private static final int STORE_CUSTOM = 1;
    private static final int STORE_GIFT_CARD = 2;

    private MemberStorePresenter mPresenter;

    /**
     * 储值类型切换
     */
    @BindView(R.id.rg_member_store_tab)
    RadioGroup mRgStoreType;
    /**
     * 自定义储值
     */
    @BindView(R.id.ll_member_store_custom)
    LinearLayout mLlCustomStore;
    /**
     * 货币符号
     */
    @BindView(R.id.tv_member_store_custom_value)
    TextView mTvCustomValue;
    /**
     * 货币符号
     */
    @BindView(R.id.tv_member_store_custom_back)
    TextView mTvCustomBack;
    /**
     * 会员储值金额
     */
    @BindView(R.id.et_store_custom_price)
    EditText mEtCustomAmount;
    /**
     * 返还金额
     */
    @BindView(R.id.et_store_custom_price_back)
    EditText mEtCustomAmountBack;
    /**
     * 返还积分
     */
    @BindView(R.id.et_store_custom_point)
    EditText mEtCustomPoint;
    /**
     * 设置储值
     */
    @BindView(R.id.rv_member_card_store_type)
    RecyclerView rvMemberCardStoreType;
    /**
     * Lists the card's preset packages. Clicking one fills setItemModel, and each tab switch calls
     * reset() together with clearing setItemModel.
     */
    private MemberStoreTypeAdapter mMemberStoreTypeAdapter;
    /**
     * 支付方式
     */
    @BindView(R.id.rv_member_store_pay_subject)
    RecyclerView rvMemberPaySubject;
    @BindView(R.id.tv_member_card_store)
    TextView tvMemberCardStore;
    @BindView(R.id.rl_member_pay)
    RelativeLayout mRlMemberPay;
    private PayWayAdapter mPayWapAdapter;
    @BindView(R.id.et_member_card_store_remark)
    EditText etMemberCardStoreRemark;

    @BindView(R.id.tv_store_query_query)
    TextView mTvForQuery;
    @BindView(R.id.img_store_query_scan)
    ImageView mImgScanForQuery;
    @BindView(R.id.et_store_query_input)
    EditText mEtMemberID;
    @BindView(R.id.nsv_store_view)
    NestedScrollView mSrcollContent;
    @BindView(R.id.ll_member_remark)
    LinearLayout mLlMemberRemark;
    /**
     * Set only by renderData(), so it stays null until a card lookup succeeds. Gift card recharge,
     * the countdown, the push handler and navigateSuccess all read its card ID or number.
     */
    private MemberCardDetailModel mMemberCardDetail;
    /**
     * Records whether the lookup returned a single card (direct) or several, and which card the
     * user picked from the dialog.
     */
    private final MemberHelper memberHelper = MemberHelper.newInstance();
    /**
     * Holds the package chosen in preset mode, or the item built by confirm() in custom mode. Null
     * in preset mode means nothing has been chosen yet.
     */
    private SaveMoneySetItemModel setItemModel;
    private int mStoreType = STORE_DEFAULT;

    @BindView(R.id.contentLin)
    LinearLayout mContentLin;

    @BindView(R.id.etCardNO)
    EditText etCardNO;
    @BindView(R.id.etCardPWD)
    EditText etCardPWD;
    @BindView(R.id.tvCardAmount)
    TextView mTvCardAmount;
    @BindView(R.id.tvCardStatus)
    TextView mTvCardStatus;

    @BindView(R.id.btn_member_care_store_confirm)
    Button btnMemberCareStoreConfirm;
    private MemberPayScannerPopup scannerPopup;
    /**
     * Type string from the most recent payment scan. payFail compares it to choose the error
     * dialog, and non-scan pay subjects reset it to empty.
     */
    private String qrCodeType = "";
    @BindView(R.id.tv_member_card_need_pay)
    TextView tvMemberCardNeedPay;
    /**
     * Created on first use and then reused for later multi-card lookups.
     */
    private MultipleCardDialog cardDialog;
    /**
     * 查询支付结果倒计时
     */
    private CountDownTimer mCountDownTimer;
    /**
     * 选中的支付方式
     */
    private PaySubjectModel mPaySubject;
    /**
     * 全部支付方式
     */
    private List<PaySubjectModel> mAllSubjects;
    /**
     * 临时权限码
     */
    private Pair<String,String> tempPermission;

    /**
     * The EventBus registration here is paired with the unregister in onDestroy, so onMessageEvent
     * receives pushes for the activity's whole lifetime.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_store);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order matters. initView checks a radio button, which fires the tab listener before
     * initStoreTypeList creates the adapter (hence the null guard in the custom case).
     * initPresenter must also run before getIntentData, which calls the presenter.
     */
    @Override
    public void init() {
        initView();
        initPaySubjectList();
        initStoreTypeList();
        initPresenter();
        getIntentData();
    }

    /**
     * Temporary credentials are kept only when both the ID and the password extras are non-empty.
     * A card number passed in is shown in the field and looked up straight away.
     */
    private void getIntentData() {
        String cardNO = getIntent().getStringExtra("cardNo");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tempId"))
            && !TextUtils.isEmpty(getIntent().getStringExtra("tempPassword"))){
            tempPermission = Pair.create(getIntent().getStringExtra("tempId")
            ,getIntent().getStringExtra("tempPassword"));
        }
        if (!TextUtils.isEmpty(cardNO)) {
            mEtMemberID.setText(cardNO);
            mPresenter.getMemberInformation(cardNO);
        }
    }

    private void initView() {
        // When the shop forbids typing member numbers, the field becomes read-only and its hint
        // asks for a scan. If the shop parameters are null, the field stays editable.
        if (App.getMdbConfig().getShopParam() != null) {
            if (!App.getMdbConfig().getShopParam().isEnableInputMemberNo()) {
                mEtMemberID.setEnabled(false);
                mEtMemberID.setFocusable(false);
                mEtMemberID.setFocusableInTouchMode(false);
                mEtMemberID.setKeyListener(null);
                mEtMemberID.setHint(R.string.hint_member_please_scan_query);
            }
        }
        // A single filter instance is shared by all three custom fields and caps each value at
        // Integer.MAX_VALUE (2147483647).
        EditTextInputFilter inputFilter = new EditTextInputFilter();
        inputFilter.setMaxValue(new BigDecimal(Integer.MAX_VALUE));
        mEtCustomAmount.setFilters(new InputFilter[]{inputFilter});
        mEtCustomAmountBack.setFilters(new InputFilter[]{inputFilter});
        mEtCustomPoint.setFilters(new InputFilter[]{inputFilter});

        mEtCustomAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the amount-to-pay label in step with the custom amount. Emptying the field
                // does not update the label, so it keeps its previous text.
                if (!TextUtils.isEmpty(editable)) {
                    tvMemberCardNeedPay.setText(ValueUtil.formatPrice(new BigDecimal(editable.toString())));
                }
            }
        });

        // Each tab shows or hides the package list, custom inputs, gift card section, pay
        // subjects, remark and pay row, and records the matching mode.
        mRgStoreType.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                // Preset mode clears the custom inputs and the package selection, sets the amount
                // due to zero, and re-enables confirm, which a failed gift card query may have
                // disabled.
                case R.id.rb_member_store_lst:
                    // Umeng Track Custom Buried Point
                    UmengCustomEventBuriedPointUtils.Event.memberStoreSet();
                    mEtCustomAmount.setText("");
                    mEtCustomAmountBack.setText("");
                    mEtCustomPoint.setText("");
                    rvMemberPaySubject.setVisibility(View.VISIBLE);
                    mLlMemberRemark.setVisibility(View.VISIBLE);
                    mRlMemberPay.setVisibility(View.VISIBLE);
                    rvMemberCardStoreType.setVisibility(View.VISIBLE);
                    mLlCustomStore.setVisibility(View.GONE);
                    mContentLin.setVisibility(View.GONE);
                    mStoreType = STORE_DEFAULT;
                    mMemberStoreTypeAdapter.reset();
                    setItemModel = null;
                    btnMemberCareStoreConfirm.setEnabled(true);
                    btnMemberCareStoreConfirm.setFocusable(true);
                    tvMemberCardNeedPay.setText(ValueUtil.formatPrice(BigDecimal.ZERO));
                    break;
                case R.id.rb_member_store_custom:
                    // Umeng Track Custom Buried Point
                    UmengCustomEventBuriedPointUtils.Event.memberStoreVoluntariness();
                    // The currency symbol from the shop parameters labels both custom money
                    // fields. If it is missing or empty, the labels keep their layout text.
                    String currencySymbol = null;
                    //货币符号
                    if (App.getMdbConfig().getShopParam() != null) {
                        currencySymbol = App.getMdbConfig().getShopParam().getCurrencySymbol();
                    }
                    if (!TextUtils.isEmpty(currencySymbol)) {
                        mTvCustomValue.setText(currencySymbol);
                        mTvCustomBack.setText(currencySymbol);
                    }
                    rvMemberPaySubject.setVisibility(View.VISIBLE);
                    mLlMemberRemark.setVisibility(View.VISIBLE);
                    mRlMemberPay.setVisibility(View.VISIBLE);
                    rvMemberCardStoreType.setVisibility(View.GONE);
                    mLlCustomStore.setVisibility(View.VISIBLE);
                    mContentLin.setVisibility(View.GONE);
                    mStoreType = STORE_CUSTOM;
                    btnMemberCareStoreConfirm.setEnabled(true);
                    btnMemberCareStoreConfirm.setFocusable(true);
                    // This guard matters on the first call, which comes from initView before
                    // initStoreTypeList has created the adapter.
                    if (mMemberStoreTypeAdapter != null) {
                        mMemberStoreTypeAdapter.reset();
                        setItemModel = null;
                    }
                    tvMemberCardNeedPay.setText(ValueUtil.formatPrice(BigDecimal.ZERO));
                    break;
                // Gift card mode hides every payment-related view. The confirm button keeps
                // whatever state the last gift card query gave it.
                case R.id.rb_member_store_value:
                    // Umeng Track Custom Buried Point
                    UmengCustomEventBuriedPointUtils.Event.memberStoreVoucher();
                    rvMemberPaySubject.setVisibility(View.GONE);
                    mLlMemberRemark.setVisibility(View.GONE);
                    mRlMemberPay.setVisibility(View.GONE);
                    rvMemberCardStoreType.setVisibility(View.GONE);
                    mLlCustomStore.setVisibility(View.GONE);
                    mContentLin.setVisibility(View.VISIBLE);
                    mStoreType = STORE_GIFT_CARD;
                    break;
            }
        });

        // Checking the second child fires the tab listener immediately, so the screen opens in the
        // mode mapped to that button. The cast assumes that child is a RadioButton.
        final RadioButton radioButton = (RadioButton) mRgStoreType.getChildAt(1);
        radioButton.setChecked(true);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void renderStoreType() {

    }

    @Override
    public void renderPaySubject(List<PaySubjectModel> paySubjects) {
        mPayWapAdapter.setData(paySubjects);
    }

    /**
     * Stored so that navigateScan can give the payment scanner the complete list of pay subjects.
     */
    @Override
    public void allPaySubject(List<PaySubjectModel> allPaySubjects) {
        mAllSubjects = allPaySubjects;
    }

    /**
     * Cancelling here keeps onFinish from starting a result check after the screen stops, and it
     * also hides the countdown dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopCountDown();
    }

    /**
     * Prints only when member statements are enabled. A shop setting of 0 prints merchantCustomer,
     * 1 prints both, 2 prints customerTrans, and any other value prints nothing. The screen then
     * opens the success page and closes.
     */
    @Override
    public void saveMoneySuccess(String merchantCustomer, String customerTrans) {
        if (scannerPopup != null && scannerPopup.isShowing()) {
            scannerPopup.dismiss();
        }
        if (Config.getInstance().isPrintMemberStatement()) {
            int isPrintCustomerTransCer = App.getMdbConfig().getShopParam().getIsPrintCustomerTransCer();
            if (isPrintCustomerTransCer == 0) {
                PrintManager.getInstance().printMemberStatement(merchantCustomer);
            } else if (isPrintCustomerTransCer == 1) {
                PrintManager.getInstance().printMemberStatement(merchantCustomer);
                PrintManager.getInstance().printMemberStatement(customerTrans);
            } else if (isPrintCustomerTransCer == 2) {
                PrintManager.getInstance().printMemberStatement(customerTrans);
            }
        }
        navigateSuccess();
        finishView();
    }

    @Override
    public void queryPayResultFail() {
        ToastUtil.showNegativeIconToast(getContext(), R.string.caption_member_no_pay_result);
    }

    /**
     * Null or empty records change nothing. Exactly one card is rendered straight away as a direct
     * result, while two or more open the picker dialog and rendering waits for the user's choice.
     */
    @Override
    public void renderMemberList(MemberCardListModel memberCardList) {
        List<MemberCardDetailModel> cardDetailList = memberCardList.getRecords();
        if (cardDetailList != null && !cardDetailList.isEmpty()) {
            memberHelper.setMultipleCardType(cardDetailList);
            if (cardDetailList.size() > 1) {
                memberHelper.setDirect(false);
                showMultipleCardDialog(cardDetailList);
            } else {
                memberHelper.setDirect(true);
                renderData();
                mSrcollContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Confirm is enabled only when the gift status equals 12. Any other status shows the server's
     * toast text and disables confirm, so an invalid card cannot be submitted.
     */
    @Override
    public void queryGiftCardSuccess(QueryGiftCardModel queryGiftCard) {
        if (queryGiftCard != null) {
            mTvCardAmount.setText(ValueUtil.stripTrailingZeros(queryGiftCard.getGiftValue()));
            mTvCardStatus.setText(queryGiftCard.getGiftStatusInfo());
            if (queryGiftCard.getGiftStatus() != 12) {
                ToastUtil.showWithoutIconToast(this, queryGiftCard.getToastInfo());
                btnMemberCareStoreConfirm.setEnabled(false);
                btnMemberCareStoreConfirm.setFocusable(false);
            } else {
                btnMemberCareStoreConfirm.setEnabled(true);
                btnMemberCareStoreConfirm.setFocusable(true);
            }
        }
    }

    /**
     * Submits the recharge again with the current pay subject, item and card, leaving the three
     * scan fields empty, and adds the temporary credentials when they are present.
     */
    @Override
    public void jalraRixPaySuccess() {
        if (tempPermission == null){
            mPresenter.saveMoney(mPaySubject, setItemModel, mMemberCardDetail, "", "", "");
        } else {
            mPresenter.saveMoney(mPaySubject, setItemModel, mMemberCardDetail, "", "", "",tempPermission.first,tempPermission.second);
        }
    }

    @Override
    public void onErrorDialogDismiss() {
        retryCheck();
    }

    @Override
    public void countDown() {
        startCountDown();
    }

    /**
     * The shared error handler resumes the payment scanner when its dialog closes, so the user can
     * scan a new code without reopening the popup.
     */
    @Override
    public void payFail(Throwable e) {
        if (TextUtils.equals(qrCodeType, "PELVATIX_WEIXIN")) {
            showWechatAuthorizeDialog(e);
        } else {
            ErrorUtil.handle(getContext(), e, dialog -> {
                if (scannerPopup != null) {
                    scannerPopup.resumeScanner();
                }
            });
        }
    }

    /**
     * Also hides the loading dialog. Nulling the field means repeated calls only hide the loading
     * dialog and leave the timer alone.
     */
    public void stopCountDown() {
        hideLoading();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Expects mMemberCardDetail to be set, because its card number is passed on together with
     * navigateType 1.
     */
    private void navigateSuccess() {
        Intent intent = new Intent(this, MemberSuccessActivity.class);
        intent.putExtra("navigateType", 1);
        intent.putExtra("cardNo", mMemberCardDetail.getCardNO());
        startActivity(intent);
    }

    /**
     * This layout manager does not scroll vertically, so the list lays out all its rows inside the
     * nested scroll view. A click stores the chosen subject, which confirm() later requires.
     */
    private void initPaySubjectList() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvMemberPaySubject.setNestedScrollingEnabled(false);
        rvMemberPaySubject.setHasFixedSize(true);
        rvMemberPaySubject.setFocusable(false);
        rvMemberPaySubject.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.shape_common_split_line)));
        rvMemberPaySubject.addItemDecoration(itemDecoration);
        mPayWapAdapter = new PayWayAdapter();
        rvMemberPaySubject.setAdapter(mPayWapAdapter);
        mPayWapAdapter.setOnItemClickListener(paySubjectModel -> mPaySubject = paySubjectModel);
    }

    /**
     * Built the same way as the pay subject list. A click stores the package and shows its save
     * amount as the amount to pay.
     */
    private void initStoreTypeList() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvMemberCardStoreType.setNestedScrollingEnabled(false);
        rvMemberCardStoreType.setHasFixedSize(true);
        rvMemberCardStoreType.setFocusable(false);
        rvMemberCardStoreType.setLayoutManager(mLinearLayoutManager);
        mMemberStoreTypeAdapter = new MemberStoreTypeAdapter();
        rvMemberCardStoreType.setAdapter(mMemberStoreTypeAdapter);
        mMemberStoreTypeAdapter.setOnItemClickListener(saveMoneySetItemModel -> {
            setItemModel = saveMoneySetItemModel;
            tvMemberCardNeedPay.setText(ValueUtil.formatPrice(saveMoneySetItemModel.getSetSaveMoney()));
        });
    }

    /**
     * Attaches this activity as the view and requests the pay subjects, which come back through
     * renderPaySubject and allPaySubject.
     */
    private void initPresenter() {
        mPresenter = new MemberStorePresenter();
        mPresenter.setView(this);
        mPresenter.fetchPaySubject();
    }

    @Override
    public MemberStorePresenter getPresenter() {
        return mPresenter;
    }

    @OnClick({R.id.img_member_store_back, R.id.tv_store_query_query, R.id.tvCardQuery, R.id.img_store_query_scan, R.id.btn_member_care_store_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_member_store_back:
                finishView();
                break;
            case R.id.tv_store_query_query:
                // Looks up the card by the trimmed typed number. If the field is blank, a toast
                // asks for input and nothing is requested.
                String cardNo = getInput(mEtMemberID);
                if (!TextUtils.isEmpty(cardNo)) {
                    mPresenter.getMemberInformation(cardNo);
                } else {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.caption_hint_member_id);
                }
                break;
            case R.id.img_store_query_scan:
                // Type 0 opens the member lookup scanner; confirm uses type 1 for the payment
                // scanner.
                requestCameraPermission(0);
                break;
            // Queries the gift card so its balance and status are shown. Confirm in gift card mode
            // sends the recharge itself.
            case R.id.tvCardQuery:
                String cardNO = etCardNO.getText().toString().trim();
                if (TextUtils.isEmpty(cardNO)) {
                    ToastUtil.showWithoutIconToast(this, R.string.caption_msg_input_query_card);
                    return;
                }
                String cardPWD = etCardPWD.getText().toString().trim();
                mPresenter.requestQueryGiftCard(cardNO, TextUtils.isEmpty(cardPWD) ? "" : cardPWD);
                break;
            case R.id.btn_member_care_store_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    private String getInput(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Checks the current mode and then either submits directly or passes on to the pay subject
     * flow. Gift card mode returns early, so it never needs a pay subject.
     */
    private void confirm() {
        BigDecimal inputNum;
        BigDecimal returnNum;
        BigDecimal returnPoint;
        switch (mStoreType) {
            case STORE_DEFAULT:
                if (setItemModel == null) {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.caption_member_store_type);
                    return;
                }
                break;
            case STORE_CUSTOM:
                // Builds a new item on every confirm with an empty set ID, using the three inputs
                // (blank counts as 0). It is rejected only when all three are zero or less. For
                // example, an empty amount with 5 returned money passes this check.
                setItemModel = new SaveMoneySetItemModel();
                setItemModel.setSaveMoneySetID("");
                inputNum = getInputValue(mEtCustomAmount);
                setItemModel.setSetSaveMoney(inputNum);
                returnNum = getInputValue(mEtCustomAmountBack);
                setItemModel.setReturnMoney(returnNum);
                returnPoint = getInputValue(mEtCustomPoint);
                setItemModel.setReturnPoint(returnPoint);
                if (inputNum.compareTo(BigDecimal.ZERO) <= 0
                    && returnNum.compareTo(BigDecimal.ZERO) <= 0
                    && returnPoint.compareTo(BigDecimal.ZERO) <= 0
                ) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.caption_amount_note_empty);
                    return;
                }
                break;
            case STORE_GIFT_CARD:
                String cardNO = etCardNO.getText().toString().trim();
                if (TextUtils.isEmpty(cardNO)) {
                    ToastUtil.showWithoutIconToast(this, R.string.caption_msg_input_query_card);
                    return;
                }
                String cardPWD = etCardPWD.getText().toString().trim();
                // Needs a resolved card, because the card ID of mMemberCardDetail is sent along
                // with the gift card number and password.
                mPresenter.rechargeByGiftUseCase(mMemberCardDetail.getCardID(), cardNO, TextUtils.isEmpty(cardPWD) ? "" : cardPWD);
                return;
        }
        if (mPaySubject == null) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.caption_member_choose_pay_method);
            return;
        }
        showPaySubjectPage(mPaySubject);
    }

    /**
     * 支付类型
     */
    private void showPaySubjectPage(PaySubjectModel paySubjectModel) {
        Log.v(TAG, "showPaySubjectPage(): paySubject = " + paySubjectModel);
        // The "dummy_key_scan" key leads to the camera payment flow. Any other key submits right
        // away with empty scan fields and clears qrCodeType, so later failures use the shared
        // error handler.
        switch (paySubjectModel.getSubjectKey()) {
            case "dummy_key_scan":
                // Scan payment needs a nonzero save amount. A custom entry with only 10 returned
                // points has a save amount of 0 and stops here.
                if (setItemModel.getSetSaveMoney().compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.caption_member_store_zero);
                    return;
                }
                requestCameraPermission(1);
                break;
            default:
                qrCodeType = "";
                if (tempPermission == null) {
                    mPresenter.saveMoney(paySubjectModel, setItemModel, mMemberCardDetail, "", "", "");
                } else {
                    mPresenter.saveMoney(paySubjectModel, setItemModel, mMemberCardDetail, "", "", "",tempPermission.first,tempPermission.second);
                }
                break;
        }
    }

    /**
     * Opens the scanner only after camera permission is granted, type 0 for lookup and anything
     * else for payment. A denial shows a toast.
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermission(int type) {
        new RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribe(granted -> {
                if (granted) {
                    if (type == 0) {
                        navigateScanForQuery();
                    } else {
                        navigateScan();
                    }
                } else {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.msg_common_camera_permission_fail);
                }
            });
    }

    private void startCountDown() {
        // 类似一个倒计时查询服务器结果
        showLoading(String.format(getString(R.string.msg_scan_check_result_timer), "10"));
        // Counts down 10 seconds, ticking once per second. Each tick shows the whole seconds left
        // by truncating the remaining milliseconds; for example, 9999 ms shows "9".
        mCountDownTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                String time = String.valueOf((int) (l / 1000));
                if (mLoadingDialog != null) {
                    mLoadingDialog.setMessage(String.format(getString(R.string.msg_scan_check_result_timer), time));
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the dialog closes and the payment result is checked
                // once.
                mLoadingDialog.setMessage("");
                hideLoading();
                mPresenter.checkPayResult(mMemberCardDetail.getCardID(), mMemberCardDetail.getCardNO());
            }
        };
        mCountDownTimer.start();
    }

    private void navigateScanForQuery() {
        // A local popup, not the scannerPopup field, so payFail and the error dialogs never resume
        // or dismiss this lookup scanner.
        ScannerPopup scannerPopup = new ScannerPopup(this.getContext());
        scannerPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setScanType("member");
        scannerPopup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String data) {
                // The scanned text is written to the field and then read back trimmed for the
                // lookup.
                mEtMemberID.setText(data);
                mPresenter.getMemberInformation(getInput(mEtMemberID));
            }

            @Override
            public void onRequestQrCode(String data) {
            }
        });
        // Placed just below the status bar by offsetting it by the status bar height.
        scannerPopup.showAtLocation(mEtMemberID, Gravity.TOP | Gravity.START, 0, QMUIDisplayHelper.getStatusBarHeight(this));
    }

    private void navigateScan() {
        // Kept in a field so that saveMoneySuccess can dismiss it and the failure dialogs can
        // resume scanning. Its displayed price comes from setItemModel, which confirm() has
        // already checked.
        scannerPopup = new MemberPayScannerPopup(this);
        scannerPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setPrice(ValueUtil.formatPrice(setItemModel.getSetSaveMoney()));
        scannerPopup.setAllPaySubjects(mAllSubjects);
        scannerPopup.setTvMemberScanTipsTxt(getString(R.string.txt_show_payment_code));
        scannerPopup.setOnScanResultListener(new MemberPayScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String authCode, String type, String subjectName, String subjectCode) {
                // The scanned payment overwrites the name and code of the selected subject object.
                // That same object is then passed to saveMoney and to jalraRixPaySuccess().
                qrCodeType = type;
                mPaySubject.setSubjectName(subjectName);
                mPaySubject.setSubjectCode(subjectCode);
                if (tempPermission == null) {
                    mPresenter.saveMoney(mPaySubject, setItemModel, mMemberCardDetail, type,
                        authCode, "20");
                } else {
                    mPresenter.saveMoney(mPaySubject, setItemModel, mMemberCardDetail, type,
                        authCode, "20",tempPermission.first,tempPermission.second);
                }
            }

            // A manual check from the popup uses the same presenter call as the countdown and the
            // push handler.
            @Override
            public void checkPay() {
                mPresenter.checkPayResult(mMemberCardDetail.getCardID(), mMemberCardDetail.getCardNO());
            }

        });
        scannerPopup.showAtLocation(tvMemberCardStore, Gravity.TOP | Gravity.START, 0, 0);
    }

    /**
     * Chooses the single card or the one picked in the dialog, then fills the card type label, the
     * member number field and the package list.
     */
    private void renderData() {
        if (memberHelper.isDirectJump()) {
            mMemberCardDetail = memberHelper.getSingleMemberCardDetailModel();
        } else {
            mMemberCardDetail = memberHelper.getSelectedMemberCardDetailModel();
        }
        tvMemberCardStore.setText(String.format(getString(R.string.caption_member_card_type), mMemberCardDetail.getCardTypeName()));
        mEtMemberID.setText(mMemberCardDetail.getCardNO());
        mMemberStoreTypeAdapter.setData(mMemberCardDetail.getSaveMoneySets());
    }

    /**
     * Data and the confirm listener are set again on every call. Confirming saves the choice in
     * memberHelper, reveals the content and renders that card.
     */
    private void showMultipleCardDialog(List<MemberCardDetailModel> memberCardList) {
        if (cardDialog == null) {
            cardDialog = new MultipleCardDialog(this);
        }
        cardDialog.show();
        cardDialog.setData(memberCardList);
        cardDialog.setOnConfirmListener(model -> {
            memberHelper.setSelectedMemberCardDetailModel(model);
            cardDialog.dismiss();
            mSrcollContent.setVisibility(View.VISIBLE);
            renderData();
        });
    }

    /**
     * Blank input counts as zero, so custom fields that are left empty still add up to a complete
     * item.
     */
    private BigDecimal getInputValue(EditText editText) {
        String value = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(value)) {
            return new BigDecimal(value);
        } else {
            return BigDecimal.ZERO;
        }
    }

    @Override
    public void physicalCardRead(ReadCardResult readCardResult) {
        // 实体卡
        mPresenter.getMemberInformationWithSerialNumber(readCardResult.getCardID());
    }

    /**
     * A push stops any running countdown and checks the result immediately instead of waiting the
     * full ten seconds. The check needs a resolved card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemberStorePush push) {
        if (push != null) {
            stopCountDown();
            mPresenter.checkPayResult(mMemberCardDetail.getCardID(), mMemberCardDetail.getCardNO());
        }
    }

    /**
     * 显示微信授权不成功提示
     */
    private void showWechatAuthorizeDialog(Throwable e) {
        // Any error other than RequestFailedException uses the shared error handler.
        if (e instanceof RequestFailedException) {
            // Only a request failure whose message contains this fixed marker text gets the
            // dedicated dialog with message, help and contact strings. Other request failures use
            // the shared handler.
            if (e.getMessage().contains("\u5546\u6237\u5f00\u6237\u610f\u613f\u786e\u8ba4")) {
                WechatAuthorizeDialog wechatAuthorizeDialog = new WechatAuthorizeDialog(this)
                    .setMessageTxt(getString(R.string.txt_wechat_intent_msg))
                    .setHelpTxt(getString(R.string.txt_wechat_intent_help))
                    .setTelTex(getString(R.string.txt_wechat_intent_tel));
                wechatAuthorizeDialog.create();
                // Closing this dialog resumes the payment scanner in the same way as the shared
                // handler's callback.
                wechatAuthorizeDialog.setOnDismissListener(dialog -> {
                    if (scannerPopup != null) {
                        scannerPopup.resumeScanner();
                    }
                });
                wechatAuthorizeDialog.show();
            } else {
                ErrorUtil.handle(getContext(), e, dialog -> {
                    if (scannerPopup != null) {
                        scannerPopup.resumeScanner();
                    }
                });
            }
        } else {
            ErrorUtil.handle(getContext(), e, dialog -> {
                if (scannerPopup != null) {
                    scannerPopup.resumeScanner();
                }
            });
        }
    }
}
