/*
 * Collects a new member's details, an opening-fee choice and a payment method, checks them, and
 * hands them to InputMemberPresenter to create the member card. init reads the card type from the
 * intent, then builds the presenter, the level and fee options, and the views, in that order,
 * because initData needs both the model and the presenter. The fee checkboxes and the pickers
 * write shared fields such as finalPrice, payAmount, isShowPayWay, mPaySubject and
 * mCardLevelListItemModel, and the confirm path reads them at submit time. Confirm either submits
 * with no payment or goes through the chosen pay subject, which may need camera permission and a
 * scanner popup that submits the scanned code. A successful add posts a MemberEvent, opens the
 * success screen and closes this one.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.member.event.MemberEvent;
import com.pelvatix.diancaibao.v2.member.presenter.InputMemberPresenter;
import com.pelvatix.diancaibao.v2.member.ui.InputMemberView;
import com.pelvatix.diancaibao.v2.member.ui.adapter.PayWayAdapter;
import com.pelvatix.diancaibao.v2.member.ui.views.DatePickerDialog;
import com.pelvatix.diancaibao.v2.member.ui.views.MemberCardLvBottomSheet;
import com.pelvatix.diancaibao.v2.member.ui.views.MemberPayScannerPopup;
import com.pelvatix.diancaibao.v2.misc.IdcardUtils;
import com.pelvatix.diancaibao.v2.misc.NumUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardLevelListItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>Title: InputMemberActivity </p>
 */
@SuppressLint("NonConstantResourceId")
public class InputMemberActivity extends AbstractNfcActivity implements InputMemberView, HasPresenter<InputMemberPresenter> {

    private static final String TAG = InputMemberActivity.class.getSimpleName();
    @BindView(R.id.rg_member_gender)
    RadioGroup mRgMemberGender;
    @BindView(R.id.tv_card_enter_id_no)
    EditText mEtCardEnterIdNo;
    @BindView(R.id.tv_card_user_phone)
    EditText mEtCardUserPhone;
    @BindView(R.id.tv_card_physical_no)
    EditText mEtCardPhysicalNo;
    @BindView(R.id.tv_card_physical_pwd)
    EditText mEtCardPhysicalPwd;
    @BindView(R.id.tv_card_enter_member_name)
    EditText mEtCardEnterMemberName;
    @BindView(R.id.tv_card_enter_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_card_type_name)
    TextView mTvCardTypeName;
    @BindView(R.id.qmb_card_get_validate)
    QMUIRoundButton mQmbValidate;
    @BindView(R.id.ll_card_enter_validate)
    LinearLayout mLlCodeValidate;
    @BindView(R.id.tv_card_enter_validate)
    EditText mEtCardEnterValidate;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.cb_member_input_validate)
    CheckBox mCbValidatePhone;
    @BindView(R.id.tv_card_physical_lv)
    TextView mTvCardLV;
    @BindView(R.id.fl_member_cost_content)
    QMUIFloatLayout mFlMemberCostContent;
    @BindView(R.id.tv_card_physical_id)
    TextView mEtCardPhysicalID;
    @BindView(R.id.rv_member_pay_way)
    RecyclerView mRvMemberPayWay;
    @BindView(R.id.ll_member_pay_way)
    LinearLayout mLlPayWay;
    /**
     * Defaults to "1", the value initEvent assigns for the male radio button, so the gender is
     * sent even if the user never touches the group.
     */
    private String mGender = "1";
    private InputMemberPresenter mPresenter;
    private CardTypeParamsItemModel mCardTypeParamsItemModel;
    private CardLevelListItemModel mCardLevelListItemModel;
    private PayWayAdapter mPayWapAdapter;
    private CountDownTimer timer;
    private MemberVerifyCodeModel validateCode;
    private PaySubjectModel mPaySubject;
    /**
     * Card ID from the last NFC read; submitAddMember sends an empty string when no card has been
     * read.
     */
    private String mTagId;
    /**
     * Index of the default level in the card level list, passed to the bottom sheet as its
     * preselected row; it stays 0 when no level is flagged as default.
     */
    private int mDefalutSelectedItem = 0;
    /**
     * Opening fee sent to the presenter as the amount; showOrHiddenPayWay and the fee checkbox
     * clicks overwrite it.
     */
    private String payAmount = "0";
    /**
     * Set by showPaySubjectPage for each pay subject and passed unchanged into submitAddMember.
     */
    private String qrCodeType;
    /**
     * 最终金额
     */
    private float finalPrice = 0F;
    /**
     * Mobile number that the last code was issued for; validateCreate requires the phone field to
     * still equal it.
     */
    private String verificationPhone;
    /**
     * 是否显示支付方式
     */
    private boolean isShowPayWay = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_member);
    }

    @Override
    public void init() {
        getIntentData();
        initPresenter();
        initData();
        initView();
        initEvent();
    }


    private void getIntentData() {
        // Reads the extra only while the model is still null, so a model that is already set is
        // kept.
        if (mCardTypeParamsItemModel == null) {
            mCardTypeParamsItemModel = (CardTypeParamsItemModel) getIntent().getSerializableExtra("cardTypeParamsItemModel");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its ticks do not touch the button after the screen is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public InputMemberPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 实体卡
     */
    @Override
    public void physicalCardRead(ReadCardResult readCardResult) {
        mEtCardPhysicalID.setVisibility(View.VISIBLE);
        // Kept so that submitAddMember sends it as the last argument.
        mTagId = readCardResult.getCardID();
        mEtCardPhysicalID.setText(String.format(getString(R.string.caption_member_physical_card_id), mTagId));
    }

    /**
     * 获取验证吗
     */
    @Override
    public void renderValidateCode(MemberVerifyCodeModel validateCode) {
        // Stored so that validateCreate can compare the entered code with getSMSVerCode and the
        // phone field with this mobile.
        this.validateCode = validateCode;
        verificationPhone = validateCode.getCustomerMobile();
    }

    @Override
    public void renderPaySubject(List<PaySubjectModel> paySubjectModels) {
        mPayWapAdapter.setData(paySubjectModels);
    }

    @Override
    public void addMemberSuccess() {
        // Posted before the screen finishes so that subscribers can refresh their member data.
        EventBus.getDefault().post(new MemberEvent());
        navigateSuccess();
        finishView();
    }

    private void navigateSuccess() {
        Intent i = new Intent(getContext(), MemberSuccessActivity.class);
        // The phone extra is added only when a number was entered; the card number is always sent,
        // even when empty.
        i.putExtra("navigateType", 0);
        i.putExtra("cardNo", getInputContent(mEtCardPhysicalNo));
        if (!TextUtils.isEmpty(getInputContent(mEtCardUserPhone))) {
            i.putExtra("phoneNo", getInputContent(mEtCardUserPhone));
        }
        startActivity(i);
    }

    private void initData() {

        // Picks the first level flagged as default. If none is flagged, mCardLevelListItemModel
        // stays null, and validateCreate blocks submission until a level is picked in the bottom
        // sheet.
        List<CardLevelListItemModel> cardLevelList = mCardTypeParamsItemModel.getCardLevelList();
        int cardLevelCount = cardLevelList.size();
        for (int i = 0; i < cardLevelCount; i++) {
            CardLevelListItemModel model = cardLevelList.get(i);
            if (model.isDefaultLevel()) {
                mDefalutSelectedItem = i;
                mCardLevelListItemModel = model;
                break;
            }
        }

        String openFeeLst = mCardTypeParamsItemModel.getOpenFeeLst();
        Log.i(TAG, "initData: openFeeLst" + openFeeLst);
        // openFeeLst is comma-separated. For example, "0,50" gives two checkboxes: the free
        // caption for "0" and the formatted price for "50". Only the exact string "0" gets the
        // free caption.
        String[] split = openFeeLst.split(",");
        for (int i = 0; i < split.length; i++) {
            String feeText;
            if (split[i].equals("0")) {
                feeText = getString(R.string.caption_member_make_fee_free);
            } else {
                feeText = ValueUtil.formatPrice(new BigDecimal(split[i]));
            }

            // The index becomes the checkbox id and decides which box starts checked, so only the
            // first fee is selected at first.
            addItemToFloatLayout(mFlMemberCostContent, split[i], feeText, i);
        }
        // Asks the presenter for the pay subjects; renderPaySubject puts them into the adapter
        // that initView creates.
        mPresenter.getPaySubjectPermission();
    }

    private void initView() {
        mTvCardTypeName.setText(mCardTypeParamsItemModel.getCardTypeName());
        // Prefilled with six digits, so the default password already meets the six-character
        // minimum in validateCreate.
        mEtCardPhysicalPwd.setText("888888");
        mTvDeposit.setText(ValueUtil.formatPrice(mCardTypeParamsItemModel.getDeposit()));
        if (mCardLevelListItemModel != null) {
            mTvCardLV.setText(mCardLevelListItemModel.getCardLevelName());
        }

        // When the config requires a phone check, the code row is shown and the checkbox is locked
        // in the checked state. Otherwise the row starts hidden and the user may toggle it.
        if (App.getMdbConfig().isCheckPhone()) {
            mLlCodeValidate.setVisibility(View.VISIBLE);
            mCbValidatePhone.setChecked(true);
            mCbValidatePhone.setClickable(false);
        } else {
            mLlCodeValidate.setVisibility(View.GONE);
            mCbValidatePhone.setClickable(true);
        }

        mCbValidatePhone.setOnCheckedChangeListener((buttonView, isChecked) -> mLlCodeValidate.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        // Vertical scrolling and nested scrolling are turned off so that the short pay-way list
        // lays out in full inside the page's own scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvMemberPayWay.setNestedScrollingEnabled(false);
        mRvMemberPayWay.setHasFixedSize(true);
        mRvMemberPayWay.setFocusable(false);
        mRvMemberPayWay.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.shape_common_split_line)));
        mRvMemberPayWay.addItemDecoration(itemDecoration);

        mPayWapAdapter = new PayWayAdapter();
        mRvMemberPayWay.setAdapter(mPayWapAdapter);
        // The tapped subject is what showPaySubjectPage later switches on.
        mPayWapAdapter.setOnItemClickListener(item -> mPaySubject = item);

    }

    private void initEvent() {
        mRgMemberGender.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other checked id leaves mGender unchanged.
            switch (checkedId) {
                case R.id.rb_member_female:
                    mGender = "0";
                    break;
                case R.id.rb_member_male:
                    mGender = "1";
                    break;
            }
        });
    }

    private void showPaySubjectPage() {

        // validateCreate has already ensured mPaySubject is set when payment is shown. Cash keys
        // submit at once with an empty type. The two QR keys set qrCodeType and go to the camera.
        // Any other key does nothing.
        switch (mPaySubject.getSubjectKey()) {
            case "dummy_key_cash":
            case "ps_10020001":
                qrCodeType = "";
                submitAddMember(mPaySubject.getSubjectName(), payAmount, qrCodeType, "");
                break;
            case "dummy_key_alipay":
                qrCodeType = "PELVATIX_ALIPAY";
                requestCameraPermission();
                break;
            case "dummy_key_wechat":
                qrCodeType = "PELVATIX_WEIXIN";
                requestCameraPermission();
                break;
        }
    }

    /**
     * Arguments follow the presenter's positional order. The birthday comes from the view's tag
     * (yyyy-MM-dd), not from the displayed text. finalPrice is the total paid and the deposit goes
     * separately. The level model must be non-null, which validateCreate guarantees.
     */
    private void submitAddMember(String subName, String amount, String payType, String authCode) {
        mPresenter.addMember(
                //会员卡类型ID
                mCardTypeParamsItemModel.getCardTypeID(),
                //支付方式名称
                subName,
                //性别
                mGender,
                //姓名无姓名显示
                getInputContent(mEtCardEnterMemberName),
                //会员手机号码
                getInputContent(mEtCardUserPhone),
                //生日
                mTvBirthday.getTag() == null ? "" : mTvBirthday.getTag().toString(),
                //会员卡密码
                getInputContent(mEtCardPhysicalPwd),
                //会员卡等级ID
                mCardLevelListItemModel.getCardLevelID(),
                //实体号
                getInputContent(mEtCardPhysicalNo),
                //证件
                getInputContent(mEtCardEnterIdNo),
                //金额
                amount,
                // 勾兑支付二维码类型
                qrCodeType,
                // 服务端支付类型
                payType,
                // 用户条码
                authCode,
                // 支付金额
                String.valueOf(finalPrice),
                // 押金
                getDeposit(),
                TextUtils.isEmpty(mTagId) ? "" : mTagId
        );
    }


    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // The scanner opens only when the camera permission is granted; a refusal shows a toast
        // and nothing is submitted.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                navigateScan();
            } else {
                ToastUtil.showNegativeIconToast(this, R.string.msg_common_camera_permission_fail);
            }
        });
    }

    private void navigateScan() {

        MemberPayScannerPopup scannerPopup = new MemberPayScannerPopup(this);
        scannerPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Shows the total, deposit plus fee, rather than the fee alone.
        scannerPopup.setPrice(ValueUtil.formatPrice(new BigDecimal(finalPrice)));
        scannerPopup.setOnScanResultListener(new MemberPayScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String qrCode, String payType, String subjectName, String subjectCode) {

                // The scanned code goes in as the auth code with payType "20". The qrCodeType
                // field still holds the value that showPaySubjectPage set.
                submitAddMember(mPaySubject.getSubjectName(), payAmount, "20", qrCode);
            }

            @Override
            public void checkPay() {

            }
        });
        // The popup fills the screen from the top-left corner; mTvCardTypeName only supplies the
        // window it attaches to.
        scannerPopup.showAtLocation(mTvCardTypeName, Gravity.TOP | Gravity.START, 0, 0);
    }

    public String getDeposit() {
        // Deposit as a plain decimal string, such as "20" rather than an exponent form, or "0"
        // when there is no card type model.
        return mCardTypeParamsItemModel != null ? mCardTypeParamsItemModel.getDeposit().toPlainString() : "0";
    }


    private void initPresenter() {
        mPresenter = new InputMemberPresenter();
        mPresenter.setView(this);
    }

    @OnClick({R.id.qmb_card_get_validate, R.id.img_card_choose_date, R.id.qmb_member_input_confirm, R.id.tv_card_physical_lv, R.id.img_member_input_back})
    public void onClicked(View view) {

        switch (view.getId()) {
            case R.id.img_card_choose_date:
                showDataPickerDialog();
                break;
            case R.id.qmb_member_input_confirm:
                if (validateCreate()) {

                    // When the total is zero, no pay subject is needed and the member is submitted
                    // with an empty subject and amount "0".
                    if (!isShowPayWay) {
                        qrCodeType = "";
                        submitAddMember("", "0", qrCodeType, "");
                    } else {
                        showPaySubjectPage();
                    }
                }
                break;
            case R.id.tv_card_physical_lv:
                showCardMemberLV();
                break;
            case R.id.qmb_card_get_validate: {
                // 五位数字验证码
                String verificationCode = String.valueOf(new SecureRandom().nextInt(90000) + 10000);
                verificationCode = verificationCode.substring(0, 5);

                String phone = getInputContent(mEtCardUserPhone);
                getInputContent(mEtCardPhysicalNo);

                if (validateCode()) {
                    // The countdown starts only after validateCode passes, so a rejected phone
                    // number does not lock the button.
                    mPresenter.fetchVerifyCode(phone, verificationCode, mCardTypeParamsItemModel.getCardTypeID(), mCardTypeParamsItemModel.getCardTypeName());
                    countDown();
                }
            }
            break;
            case R.id.img_member_input_back:
                finishView();
                break;
        }
    }

    private void countDown() {
        // Runs 60 seconds with one-second ticks. Each tick disables and greys the button and shows
        // the seconds left, such as 59. onFinish re-enables it with the accent color and the
        // original caption.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mQmbValidate.setEnabled(false);
                mQmbValidate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
                mQmbValidate.setText(String.format(getString(R.string.caption_member_get_verify_code_send_time), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mQmbValidate.setEnabled(true);
                mQmbValidate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                mQmbValidate.setText(R.string.caption_member_get_verify_code);
            }
        };

        timer.start();
    }

    /**
     * Checks run in a fixed order; the first failure shows its toast and returns false. With phone
     * checking on, a phone number is required; otherwise either a physical number or a phone
     * number is enough.
     */
    public boolean validateCreate() {
        if (App.getMdbConfig().isCheckPhone()) {
            if (TextUtils.isEmpty(getInputContent(mEtCardUserPhone))) {
                ToastUtil.showWithoutIconToast(this, R.string.hint_member_enter_phone_no);
                return false;
            }
        } else {
            if (TextUtils.isEmpty(getInputContent(mEtCardPhysicalNo)) && TextUtils.isEmpty(getInputContent(mEtCardUserPhone))) {
                ToastUtil.showWithoutIconToast(this, R.string.msg_member_please_input_physical_no);
                return false;
            }
        }
        if (TextUtils.isEmpty(getInputContent(mEtCardPhysicalPwd))) {
            ToastUtil.showWithoutIconToast(this, R.string.hint_member_physical_pwd_no);
            return false;
        }
        if (mCardLevelListItemModel == null || TextUtils.isEmpty(mCardLevelListItemModel.getCardTypeID())) {
            ToastUtil.showWithoutIconToast(this, R.string.caption_member_choose_member_level);
            return false;
        }
        // Comes after the empty check, so a blank password gets its own message; a password such
        // as "12345" is rejected as too short.
        if (getInputContent(mEtCardPhysicalPwd).length() < 6) {
            ToastUtil.showWithoutIconToast(this, R.string.msg_member_pwd_short);
            return false;
        }

        if (TextUtils.isEmpty(getInputContent(mEtCardEnterMemberName))) {
            ToastUtil.showWithoutIconToast(this, R.string.msg_member_enter_member_name);
            return false;
        }
        // When verification is on, the code and phone must be non-empty, the phone must pass
        // checkCellphone, and both must match the last renderValidateCode result. A number changed
        // after requesting a code fails the match.
        if (mCbValidatePhone.isChecked()) {
            if (TextUtils.isEmpty(getInputContent(mEtCardEnterValidate))) {
                ToastUtil.showWithoutIconToast(this, R.string.msg_member_verification_code_empty);
                return false;
            }
            if (TextUtils.isEmpty(getInputContent(mEtCardUserPhone))) {
                ToastUtil.showWithoutIconToast(this, R.string.msg_member_phone_num_empty);
                return false;
            } else if (!NumUtil.checkCellphone(getInputContent(mEtCardUserPhone))) {
                ToastUtil.showWithoutIconToast(this, R.string.msg_member_please_input_mobile_phone_first);
                return false;
            }

            if (!TextUtils.equals(getInputContent(mEtCardEnterValidate), validateCode == null ? "0" : validateCode.getSMSVerCode()) ||
                    !TextUtils.equals(getInputContent(mEtCardUserPhone), verificationPhone)) {
                ToastUtil.showWithoutIconToast(this, R.string.msg_member_verification_code_error);
                return false;
            }

        }

        // The ID number is optional and is validated only when entered.
        if (!TextUtils.isEmpty(getInputContent(mEtCardEnterIdNo)) && !IdcardUtils.validateCard(getInputContent(mEtCardEnterIdNo))) {
            ToastUtil.showWithoutIconToast(this, R.string.msg_member_id_error);
            return false;
        }

        // A pay subject is required only when the total is non-zero and the pay-way list is
        // showing.
        if (isShowPayWay && mPaySubject == null) {
            ToastUtil.showWithoutIconToast(this, R.string.msg_checkout_need_select_pay_type);
            return false;
        }

        return true;
    }

    private boolean validateCode() {
        // An empty phone with the checkbox unchecked skips the first branch but still fails
        // checkCellphone, so a code is never requested without a phone number.
        if (TextUtils.isEmpty(getInputContent(mEtCardUserPhone)) && mCbValidatePhone.isChecked()) {
            ToastUtil.showWithoutIconToast(this, R.string.msg_member_phone_num_empty);
            return false;
        } else if (!NumUtil.checkCellphone(getInputContent(mEtCardUserPhone))) {
            ToastUtil.showWithoutIconToast(this, R.string.msg_member_please_input_mobile_phone_first);
            return false;
        }

        // A level must be chosen before requesting a code, the same as at submit time.
        if (mCardLevelListItemModel == null || TextUtils.isEmpty(mCardLevelListItemModel.getCardTypeID())) {
            ToastUtil.showWithoutIconToast(this, R.string.msg_member_choose_card_level);
            return false;
        }
        return true;
    }


    private String getInputContent(EditText editText) {
        // Trimmed, so whitespace-only input counts as empty in every check.
        return editText.getText().toString().trim();
    }

    private void showCardMemberLV() {
        MemberCardLvBottomSheet bottomSheet = new MemberCardLvBottomSheet(getContext());
        bottomSheet.setOnItemChooseListener(cardLevelListItemModel -> {
            // Replaces the chosen level; mDefalutSelectedItem is not updated, so the sheet reopens
            // with the default row preselected.
            mCardLevelListItemModel = cardLevelListItemModel;
            mTvCardLV.setText(mCardLevelListItemModel.getCardLevelName());
        });
        bottomSheet.show();

        bottomSheet.setData(mCardTypeParamsItemModel.getCardLevelList(), mDefalutSelectedItem);
    }


    /**
     * 添加一个开卡费用选项
     */
    private void addItemToFloatLayout(QMUIFloatLayout flMemberCostContent, String openFee, String feeText, int i) {
        // The layout's root must be a CheckBox, since it is cast directly and added as the float
        // layout's child.
        View itemView = LayoutInflater.from(this).inflate(R.layout.view_member_tag, null, false);
        CheckBox checkBox = (CheckBox) itemView;
        checkBox.setChecked(i == 0);
        // The id (the index) identifies the box in the click handler; the tag holds the raw fee
        // string that is parsed there.
        checkBox.setId(i);
        checkBox.setTag(openFee);
        checkBox.setText(feeText);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flMemberCostContent.setChildVerticalSpacing(QMUIDisplayHelper.dp2px(this, 12));

        flMemberCostContent.addView(checkBox, layoutParams);

        // Only the first box starts checked, so the starting total is the deposit plus the first
        // fee.
        if (checkBox.isChecked()) {
            showOrHiddenPayWay(Float.parseFloat(openFee));
        }

        // Makes the boxes act like radio buttons: the tapped box is forced checked and all others
        // are cleared. payAmount is set from the tag, then showOrHiddenPayWay replaces it; for
        // example, "50" becomes "50.0", or "0" when the total is zero.
        checkBox.setOnClickListener(view -> {
            for (int j = 0; j < flMemberCostContent.getChildCount(); j++) {
                CheckBox mCheckBox = (CheckBox) flMemberCostContent.getChildAt(j);
                if (mCheckBox.getId() == view.getId()) {
                    mCheckBox.setChecked(true);
                    float resetPrice = Float.parseFloat(mCheckBox.getTag().toString());
                    payAmount = mCheckBox.getTag().toString();
                    showOrHiddenPayWay(resetPrice);
                } else {
                    mCheckBox.setChecked(false);
                }
            }

        });
    }

    private void showOrHiddenPayWay(float openCost) {
        // Deposit plus fee as a float. For example, deposit 20 and fee 50 give 70.0, which shows
        // the pay ways and sets payAmount to "50.0". Deposit 0 and fee 0 give 0, which hides them
        // and sets payAmount to "0".
        finalPrice = mCardTypeParamsItemModel.getDeposit().floatValue() + openCost;
        if (finalPrice == 0) {
            payAmount = "0";
            isShowPayWay = false;
            mRvMemberPayWay.setVisibility(View.GONE);
            mLlPayWay.setVisibility(View.GONE);
        } else {
            payAmount = String.valueOf(openCost);
            mRvMemberPayWay.setVisibility(View.VISIBLE);
            mLlPayWay.setVisibility(View.VISIBLE);
            isShowPayWay = true;
        }
    }


    private void showDataPickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext());
        datePickerDialog.setListener((year, month, day) -> {
            // For example, 1990, 3, 7 is displayed as "1990/3/7" and tagged "1990-03-07";
            // submitAddMember sends the tag.
            String date = year + "/" + month + "/" + day;
            String time = year + "-" + dateFormat(month) + "-" + dateFormat(day);
            mTvBirthday.setText(date);
            mTvBirthday.setTag(time);
            datePickerDialog.dismiss();
        });
        datePickerDialog.show();
    }

    @SuppressLint("DefaultLocale")
    private String dateFormat(int date) {
        // Zero-pads to at least two digits, so 3 becomes "03" and 12 stays "12".
        return String.format("%02d", date);
    }

}
