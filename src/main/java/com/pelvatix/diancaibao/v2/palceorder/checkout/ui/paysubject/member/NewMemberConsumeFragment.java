/*
 * Runs the member-card checkout screen: a card is found by typed number, scan or physical card
 * read, its details and vouchers are shown, and the cashier splits the unpaid amount between
 * vouchers, points and stored balance before sending one deduction request. Lookups go through
 * NewMemberManagerPresenter, which answers in renderMemberList; a single card leads to
 * initCardData, then updateOrderHeader, then updateOrderHeaderSuccess, getVoucherListData and
 * initListData. The fields totalAmount, voucherValue, noPoint and noPayment hold the split, and
 * setEditValue recomputes it after each voucher or switch change. A successful deduction prints
 * the returned receipt text, reloads the order and asks PayActivity to remove the fragment.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.PopupWindowCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.base.ui.view.NumberOperationView;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper;
import com.pelvatix.diancaibao.v2.member.presenter.NewMemberManagerPresenter;
import com.pelvatix.diancaibao.v2.member.ui.NewMemberManagerView;
import com.pelvatix.diancaibao.v2.misc.DateTimeUtils;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog.AffirmanceCodeDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.mendianbao.common.ui.util.CipherUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.view.dialog.TipDialog;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.DeDuctMoneyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardAdditionalInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.DeductMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.ExchangeVoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2ModelMapper;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;
import com.pelvatix.mendianbao.v2.mdbpos.util.PosEnv;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the presenter's view and as the card-type popup's listener, so a channel picked in
 * cardTypeSelect is the one sent by later lookups.
 */
@SuppressLint("NonConstantResourceId")
public class NewMemberConsumeFragment extends BasePaySubjectFragment implements NewMemberManagerView, HasPresenter<NewMemberManagerPresenter>, MemberCardTypePopupWindow.OnCardTypeSelectListener {

    private static final String TAG = "NewMemberConsumeFragment";
    /**
     * 卡号类型 手机号
     */
    private static final int CARD_NO_TYPE_MOBILE = 1;
    /**
     * 卡号类型 卡号
     */
    private static final int CARD_NO_TYPE_NO = 2;
    /**
     * 微商惠CRMID,需要二次验证
     */
    private static final int CARD_CRM_CHANNEL_ID_WSH = 12;
    /**
     * 乐享居CRMID
     */
    private static final int CARD_CRM_CHANNEL_ID_LXJ = 16;
    /**
     * 巧美channelId
     **/
    private static final int CARD_CRM_CHANNEL_ID_QM = 19;
    /**
     * 伍什伍CRMID
     */
    private static final int CARD_CRM_CHANNEL_ID_WHY = 15;

    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(com.pelvatix.mendianbao.v2.mdbpos.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_unpaid_amount)
    TextView tv_unpaid_paid;

    @BindView(R.id.tv_amount_paid)
    TextView tv_amount_paid;

    @BindView(R.id.tv_password)
    TextView tv_password;

    @BindView(R.id.tv_monetary)
    TextView tv_monetary;

    @BindView(R.id.tv_point_as_money)
    TextView tv_point_as_money;

    @BindView(R.id.edit_point)
    MemberPayEdit edit_point;

    @BindView(R.id.edit_card)
    MemberPayEdit edit_card;


    @BindView(R.id.rl_change_member_type)
    RelativeLayout rl_change_member_type;

    @BindView(R.id.rb_no_cardNo)
    RadioButton rb_cardNo;
    @BindView(R.id.et_member_input)
    EditText mEtCardNo;
    @BindView(R.id.sch_member_edit_point)
    Switch mSwPoint;
    @BindView(R.id.sch_member_edit_card)
    Switch mSwValue;
    @BindView(R.id.tv_customer_mobile)
    TextView tv_customer_mobile;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_card_type_name)
    TextView tv_card_type_name;
    @BindView(R.id.tv_card_limit)
    TextView tv_card_limit;
    @BindView(R.id.tv_card_balance)
    TextView tv_card_balance;
    @BindView(R.id.tv_point_balance)
    TextView tv_point_balance;

    @BindView(R.id.rl_customer_visit_container)
    RelativeLayout rl_visit_container;

    @BindView(R.id.tv_customer_visit_date)
    TextView tv_visit_date;

    @BindView(R.id.ll_data)
    LinearLayout ll_data;

    @BindView(R.id.view_voucher)
    NoScrollRecyclerView view_voucher;
    @BindView(R.id.btn_member_multiple_card_type_confirm)
    Button btn_submit;

    @BindView(R.id.rg_no_type)
    RadioGroup rg_no_type;

    @BindView(R.id.tv_card_no)
    TextView tv_card_no;

    @BindView(R.id.rl_password)
    RelativeLayout rl_password;
    @BindView(R.id.btn_change)
    RelativeLayout btn_change;

    @BindView(R.id.tv_switch)
    TextView tv_Switch;

    @BindView(R.id.edit_code)
    EditText edit_code;

    @BindView(R.id.btn_code)
    Button btn_code;

    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @BindView(R.id.ll_voucher_list)
    LinearLayout ll_voucher_list;

    @BindView(R.id.radio_member)
    CheckBox radio_member;

    @BindView(R.id.tv_default_pwd_tips)
    TextView mTvDefaultPwdTips;

    @BindView(R.id.radio_member_price)
    CheckBox radio_member_price;
    /**
     * Created in initPresenter; updateOrderHeader and queryCardData use it, so neither may run
     * before init reaches initPresenter.
     */
    private NewMemberManagerPresenter mPresenter;
    /**
     * 查询出来的会员卡信息
     */
    private MemberCardDetailModel mCardModel;
    /**
     * 查询时的会员卡号
     */
    private String mCardNo;
    /**
     * 查询时输入的会员卡号
     */
    private String mInputCardNO;
    /**
     * 查询时的手机号码
     */
    private String mCustomerMobile;
    /**
     * 账单key
     */
    private String mSaasOrderKey;

    private MemberVoucherLstAdapter mAdapter;
    /**
     * Food amount of the order; setupRadioMemberPrice compares the card balance against it when
     * the card's not-enough level is "1".
     */
    private BigDecimal foodAmount = BigDecimal.ZERO;
    /**
     * Money to be covered by points in the current split, capped by cardPointAsMoney, or in
     * base-point mode by the money value of numberView's maximum.
     */
    private BigDecimal noPoint = BigDecimal.ZERO;
    /**
     * Money to be covered by stored balance in the current split, capped by cardBalance.
     */
    private BigDecimal noPayment = BigDecimal.ZERO;
    /**
     * Unpaid amount of the order, clamped at zero in renderOrder so a negative unpaid amount never
     * yields a negative split.
     */
    private BigDecimal totalAmount = BigDecimal.ZERO;
    private BigDecimal cardBalance = BigDecimal.ZERO;
    /**
     * Total value of the chosen vouchers; voucherChanged caps it at totalAmount, and a successful
     * promotion run resets it to zero.
     */
    private BigDecimal voucherValue = BigDecimal.ZERO;
    /**
     * Largest money amount the card's points may cover outside base-point mode, taken from the
     * card's discount params.
     */
    private BigDecimal cardPointAsMoney = BigDecimal.ZERO;
    /**
     * Stored-balance and point amounts read from the inputs right before deductMoney and sent as
     * the request's deduct values.
     */
    private BigDecimal deductMoneyAmount = BigDecimal.ZERO;
    private BigDecimal deductPointAmount = BigDecimal.ZERO;
    /**
     * Vouchers chosen in the adapter; when it is null or empty deductMoneyVerification passes
     * without looking at the adapter.
     */
    private List<ExecuteV2Model> mVoucherLst = new ArrayList<>();
    /**
     * 是否境外环境
     */
    private boolean mIsInternationalSaas;
    /**
     * Ciphered card password and dynamic code sent with the deduction; each submit path clears
     * them before filling the one its safety level needs.
     */
    private String mCardPWD = "";
    private String mDynamicPWD = "";
    private String trdPlatformID = "";
    /**
     * Card channel sent with lookups and deductions; cardTypeSelect sets it before a lookup and
     * initCardData replaces it with the found card's channel.
     */
    private int crmChannelID = 1;
    private String mCardID;
    /**
     * Starts as CARD_NO_TYPE_MOBILE; queryCardData passes "search by mobile" for every value
     * except CARD_NO_TYPE_NO.
     */
    private int mCardNoType = 1;
    private AffirmanceCodeDialog affirmanceCodeDialog;
    private CountDownTimer timer;
    private ExecuteV2Model memberModel;
    private ExecuteV2Model memberPriceModel;

    // 查询结果是否需要保存多卡类型
    private boolean isRecordData = false;
    /**
     * True when the last lookup came from a physical card read; with the shop hotkey setting it
     * allows the automatic deduction in renderMemberList.
     */
    private boolean isReadIdCard;

    /**
     * Mirror the point and balance switches; the balance one also seeds the inputs' enabled state
     * in initListener.
     */
    private boolean isPoint = false;
    private boolean isValue = false;
    /**
     * Tells onAffirmanceCode whether the verification dialog was opened from the back button,
     * which leaves the screen, or from confirm, which deducts.
     */
    private boolean isBack = false;

    private final Gson gson = new Gson();

    private final MemberHelper memberHelper = MemberHelper.newInstance();
    @BindView(R.id.tvPointBase)
    TextView tvPointBase;
    @BindView(R.id.clBasePoint)
    View clBasePoint;
    @BindView(R.id.numberView)
    NumberOperationView numberView;
    @BindView(R.id.tvBasedPointTotal)
    TextView tvBasedPointTotal;
    @BindView(R.id.tvBasedPointAmount)
    TextView tvBasedPointAmount;

    /**
     * Point settings copied from the card's CRM params in initCardData; isBasePointMode needs rule
     * 3, a positive base and a positive rate before numberView is used.
     */
    private BigDecimal pointExchangeRate = BigDecimal.ZERO;
    private int pointDeductionRule = 1;
    private long pointBase = 0;
    private long pointBaseResUpperLimit = 0;

    /**
     * Stores the pay subject through the base class so later calls can pass mPaySubject to
     * PayActivity.
     */
    public static NewMemberConsumeFragment newInstance(PaySubjectModel subjectModel) {
        NewMemberConsumeFragment memberConsumeFragment = new NewMemberConsumeFragment();
        memberConsumeFragment.putPaySubject(subjectModel);
        return memberConsumeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_consume, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels a running verification-code countdown so its ticks no longer touch btn_code, and
        // lets MemberHelper drop its state.
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
        if (memberHelper != null) {
            memberHelper.clean();
        }
    }

    @Override
    public void init() {
        // Order matters: initData sets mOrderModel, initPresenter creates mPresenter that
        // initCardData needs for updateOrderHeader, and renderOrder fills the inputs before
        // initListener attaches the switch and text listeners.
        initView();
        initData();
        initPresenter();
        initCardData();
        renderOrder();
        initListener();
        autoQuery();
    }

    private void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.caption_member_checkout_title));
        // When the shop disallows typing member numbers, the field is locked and its hint asks for
        // a scan, so lookups come only from scan or card read.
        if (!App.getMdbConfig().getShopParam().isEnableInputMemberNo()) {
            mEtCardNo.setEnabled(false);
            mEtCardNo.setFocusable(false);
            mEtCardNo.setFocusableInTouchMode(false);
            mEtCardNo.setKeyListener(null);
            mEtCardNo.setHint(R.string.hint_member_please_scan_query);
        }
        tv_point_as_money.setText(ValueUtil.formatPrice(BigDecimal.ZERO));
    }

    private void initData() {
        // mOrderModel keeps this snapshot; the order key is later taken from it for lookups,
        // deductions and reloads.
        mOrderModel = mOrderSession.getOrder();
        mSaasOrderKey = mOrderModel.getSaasOrderKey();
    }


    private void initPresenter() {
        mPresenter = new NewMemberManagerPresenter();
        mPresenter.setView(this);
        // Passes the locally known international flag straight to the view callback instead of
        // waiting for a request.
        getProductInfoSuccess(ShopInfoUtils.Params.isInternationalServer());
    }

    private void autoQuery() {
        // Only fills the field with the order's card number; no lookup starts until the cashier
        // taps query.
        if (mOrderSession != null) {
            String cardNo = mOrderSession.getOrder().getCardNo();
            if (!TextUtils.isEmpty(cardNo)) {
                mEtCardNo.setText(cardNo);
            }
        }
    }

    /**
     * Reloads amounts from the session order and refreshes the split; for an unpaid amount of -5,
     * totalAmount becomes 0 while the label still shows -5.
     */
    private void renderOrder() {
        if (mOrderSession != null) {
            OrderModel order = mOrderSession.getOrder();
            BigDecimal unpaidAmount = order.getUnpaidAmount();
            foodAmount = order.getFoodAmount();
            totalAmount = order.getUnpaidAmount();
            if (totalAmount.compareTo(BigDecimal.ZERO) < 0) {
                totalAmount = BigDecimal.ZERO;
            }
            // A detached fragment keeps the amounts updated above but skips every view write after
            // this point.
            if (isDetached()) {
                return;
            }
            tv_unpaid_paid.setText(ValueUtil.formatPrice(unpaidAmount));
            tv_amount_paid.setText(ValueUtil.formatPrice(order.getTotalDebitAmount()));
            tv_monetary.setText(ValueUtil.formatPrice(order.getTotalAmount()));
            // In base-point mode the counter is rebuilt first, so the setEditValue call below caps
            // points by the new maximum.
            if (isBasePointMode()) {
                setupBasePointUI();
            }
            // 刷新值
            setEditValue(App.getMdbConfig().isMembershipCheckoutByBonusPointsFirst());
        }
    }

    public void setPhysicalCardContent(ReadCardResult readCardResult) {
        isReadIdCard = true;
        // For channel 5 third-party reads the hex id is used as the number; other reads use the
        // plain card id, and both save the result list.
        String cardNo = 5 == crmChannelID && readCardResult.isThirdPart() ? readCardResult.getHexCardId() : readCardResult.getCardID();
        queryCardData(cardNo, true, true);
    }

    /**
     * 会员储值抵扣开关
     *
     * @param pointFirst 是否积分优先
     */
    private void setEditValue(Boolean pointFirst) {
        boolean pointChecked = mSwPoint.isChecked();
        boolean valueChecked = mSwValue.isChecked();
        // Example: total 100, vouchers 20 give residual 80; with balance 50 and points worth 30,
        // noPayment is capped to 50 and noPoint to 30 before the chosen order splits the rest.
        BigDecimal residualAmount = totalAmount.subtract(voucherValue);
        noPayment = totalAmount.subtract(voucherValue);
        noPoint = totalAmount.subtract(voucherValue);
        // In base-point mode the point cap is the money value of numberView's maximum, not
        // cardPointAsMoney.
        if (isBasePointMode()) {
            BigDecimal max = getInputBaseAmount(numberView.getMax());
            if (noPoint.compareTo(max) > 0) {
                noPoint = max;
            }
        } else {
            if (noPoint.compareTo(cardPointAsMoney) > 0) {
                noPoint = cardPointAsMoney;
            }
        }

        if (noPayment.compareTo(cardBalance) > 0) {
            noPayment = cardBalance;
        }
        // The shop setting for points first decides which source the residual meets first; callers
        // from the switches pass their own choice instead.
        if (pointFirst) {
            deductPointFirst(valueChecked, pointChecked, residualAmount);
        } else {
            deductCardBalanceFirst(valueChecked, pointChecked, residualAmount);
        }
        // Only switched-on sources have their result written back; the values are shown without
        // trailing zeros and the cursor is placed at the end.
        if (pointChecked) {
            if (isBasePointMode()) {
                updateNumberViewByNoPoint();
            } else {
                switchViewFocus(edit_point, true);
                edit_point.setVisibility(View.VISIBLE);
                edit_point.setText(ValueUtil.stripTrailingZeros(noPoint));
                edit_point.setSelection(getInputContent(edit_point).length());
            }
        }
        if (valueChecked) {
            switchViewFocus(edit_card, true);
            edit_card.setVisibility(View.VISIBLE);
            edit_card.setText(ValueUtil.stripTrailingZeros(noPayment));
            edit_card.setSelection(getInputContent(edit_card).length());
        }
    }

    /**
     * Splits the residual with stored balance first. Example with both switches on, residual 80,
     * noPayment capped at 50 and noPoint at 30: 80 > 50 so noPayment = 50, residual 30, and 30 ≤
     * 30 gives noPoint = 30. With residual 40 instead, noPayment = 40 and noPoint = 0.
     */
    private void deductCardBalanceFirst(boolean switchValue, boolean switchPoint, BigDecimal residualAmount) {
        if (switchValue) {
            // 储值开关打开
            if (residualAmount.compareTo(noPayment) <= 0) {
                // 储值>=剩余消费金额，储值扣减剩余消费金额
                noPayment = residualAmount;
                noPoint = BigDecimal.ZERO;
                residualAmount = residualAmount.subtract(noPayment);
            } else {
                noPayment = cardBalance;
                residualAmount = residualAmount.subtract(noPayment);
                // Points take what the balance left, capped at their own maximum; with the point
                // switch off noPoint is zeroed.
                if (switchPoint) {
                    // 积分、储值开关都打开
                    if (residualAmount.compareTo(noPoint) <= 0) {
                        noPoint = residualAmount;
                    } else {
                        if (isBasePointMode()) {
                            noPoint = getInputBaseAmount(numberView.getMax());
                        } else {
                            noPoint = cardPointAsMoney;
                        }
                    }
                    residualAmount = residualAmount.subtract(noPoint);
                } else {
                    // 积分开关关闭
                    noPoint = BigDecimal.ZERO;
                }
            }
        } else {
            // 储值开关关闭
            noPayment = BigDecimal.ZERO;
            // With balance off, points cover the residual only when it is positive and the point
            // switch is on, else noPoint is zeroed.
            if (residualAmount.compareTo(BigDecimal.ZERO) > 0 && switchPoint) {
                // 积分开关打开
                if (residualAmount.compareTo(noPoint) <= 0) {
                    // 可抵扣积分的金额 大于 剩余消费金额，积分开关打开
                    noPoint = residualAmount;
                } else {
                    if (isBasePointMode()) {
                        noPoint = getInputBaseAmount(numberView.getMax());
                    } else {
                        noPoint = cardPointAsMoney;
                    }
                }
            } else {
                // 积分开关关闭
                noPoint = BigDecimal.ZERO;
            }
            residualAmount = residualAmount.subtract(noPoint);

        }
    }

    /**
     * Mirror of deductCardBalanceFirst with points taken first. Example with both switches on,
     * residual 80, noPoint capped at 30 and noPayment at 50: 80 > 30 gives noPoint = 30, residual
     * 50, and 50 ≤ 50 gives noPayment = 50.
     */
    private void deductPointFirst(boolean switchValue, boolean switchPoint, BigDecimal residualAmount) {
        if (switchPoint) {
            // 积分开关打开
            if (residualAmount.compareTo(noPoint) <= 0) {
                // 可抵扣积分的金额 大于 剩余消费金额，积分开关打开
                noPoint = residualAmount;
                noPayment = BigDecimal.ZERO;
                residualAmount = residualAmount.subtract(noPoint);
            } else {
                if (isBasePointMode()) {
                    noPoint = getInputBaseAmount(numberView.getMax());
                } else {
                    noPoint = cardPointAsMoney;
                }
                residualAmount = residualAmount.subtract(noPoint);
                // Balance covers what points left, up to cardBalance; with the balance switch off
                // noPayment is zeroed.
                if (switchValue) {
                    // 储值开关打开
                    if (residualAmount.compareTo(noPayment) <= 0) {
                        noPayment = residualAmount;
                    } else {
                        noPayment = cardBalance;
                    }
                    residualAmount = residualAmount.subtract(noPayment);
                } else {
                    // 储值开关关闭
                    noPayment = BigDecimal.ZERO;
                }
            }
        } else {
            // 积分开关关闭
            noPoint = BigDecimal.ZERO;
            // With points off, balance covers the residual only when it is positive and the
            // balance switch is on, else noPayment is zeroed.
            if (residualAmount.compareTo(BigDecimal.ZERO) > 0 && switchValue) {
                if (residualAmount.compareTo(noPayment) <= 0) {
                    noPayment = residualAmount;
                } else {
                    noPayment = cardBalance;
                    residualAmount = residualAmount.subtract(noPayment);
                }
            } else {
                // 储值开关关闭
                noPayment = BigDecimal.ZERO;
            }
            residualAmount.subtract(noPayment);
        }
    }

    /**
     * Fills the screen from the card MemberHelper holds as selected and does nothing when none is
     * set; it is also rerun after a failed deduction to redraw the same card.
     */
    @SuppressLint("SetTextI18n")
    private void initCardData() {
        mCardModel = memberHelper.getSingleMemberCardDetailModel();
        if (mCardModel != null) {
            // Starts the chain that ends in updateOrderHeaderSuccess, which loads the vouchers and
            // member promotions for this card.
            updateOrderHeader(mCardModel);
            mCardID = mCardModel.getCardID();
            crmChannelID = mCardModel.getCardTypeCrmParam().getCrmChannelID();
            pointDeductionRule = mCardModel.getCardTypeCrmParam().getPointDeductionRule();
            pointBase = mCardModel.getCardTypeCrmParam().getPointBase();
            pointBaseResUpperLimit = mCardModel.getCardTypeCrmParam().getPointBaseResUpperLimit();
            pointExchangeRate = mCardModel.getCardTypeCrmParam().getPointExchangeRate();
            setDataVisible(true);
            // For CARD_CRM_CHANNEL_ID_WHY a card returned without a number takes the number typed
            // for the query.
            if (crmChannelID == CARD_CRM_CHANNEL_ID_WHY && TextUtils.isEmpty(mCardModel.getCardNO())) {
                mCardModel.setCardNO(mInputCardNO);
            }
            if (!TextUtils.isEmpty(mCardModel.getCardNO())) {
                mCardNo = mCardModel.getCardNO();
                if (mIsInternationalSaas) {
                    rb_cardNo.setChecked(true);
                }
            }
            mCustomerMobile = mCardModel.getCustomerMobile();
            // A shop rate of exactly 1 shows the no-discount caption; otherwise the rate is
            // multiplied by 10, so 0.85 is shown as 8.5 with the discount caption.
            if (mCardModel.getCardDiscountParam().getShopDiscountRate().compareTo(BigDecimal.ONE) == 0) {
                radio_member.setText(getResources().getString(R.string.caption_flavor_no_discount));
            } else {
                BigDecimal multiply = mCardModel.getCardDiscountParam().getShopDiscountRate().multiply(new BigDecimal(10));
                radio_member.setText(ValueUtil.stripTrailingZeros(multiply) + getString(R.string.caption_checkout_pay_category_discount));
            }
            if (mCardModel.getCardDiscountParam().isViPPrice()) {
                radio_member_price.setText(R.string.caption_member_checkout_vip_price);
            } else {
                radio_member_price.setText(R.string.caption_member_checkout_vip_price_no);
            }
            String customerName = mCardModel.getCustomerName();
            BigDecimal creditAmount = mCardModel.getCreditAmount();
            mEtCardNo.setText(mCardNo);
            tv_card_no.setText(mCardNo);
            tv_customer_mobile.setText(mCustomerMobile);
            tv_customer_name.setText(customerName);
            tv_card_limit.setText(String.format(getString(R.string.caption_member_checkout_card_limit), ValueUtil.formatPrice(creditAmount)));
            tv_card_type_name.setText(mCardModel.getCardTypeName());
            cardPointAsMoney = mCardModel.getCardDiscountParam().getCardPointAsMoney();
            cardBalance = mCardModel.getCardBalance();
            BigDecimal pointBalance = mCardModel.getPointBalance();
            tv_card_balance.setText(String.format(getString(R.string.caption_member_checkout_card_balance), ValueUtil.formatPrice(cardBalance)));
            // In base-point mode the label states how many points cover 1; when the server value
            // is zero or less it becomes 1 / rate, so rate 0.01 shows 100.
            if (isBasePointMode()) {
                BigDecimal pointAgainstIntegral = mCardModel.getCardTypeCrmParam().getPointAgainstIntegral();
                //如果返回后台积分兑现金额为0, 则使用积分兑换1元所需要的积分
                if (pointAgainstIntegral.compareTo(BigDecimal.ZERO) <= 0) {
                    pointAgainstIntegral = BigDecimal.ONE.divide(pointExchangeRate, 8, RoundingMode.HALF_UP);
                }
                tv_point_balance.setText(String.format(getString(R.string.caption_member_checkout_point_balance), pointBalance)
                        + "（每" + ValueUtil.stripTrailingZeros(pointAgainstIntegral) + "积分抵扣1元）");
            } else {
                tv_point_balance.setText(String.format(getString(R.string.caption_member_checkout_point_balance), pointBalance)
                        + "\n" + String.format(getString(R.string.caption_member_checkout_point_deduction), ValueUtil.formatPrice(cardPointAsMoney)));
            }
            setupRadioMemberPrice();
            // The card's safety level picks the password UI: 0 hides the row, 1 shows a masked
            // fixed password or the default-password tip, 2 also shows the mode toggle, and 3
            // shows the get-code button; the last two prefill any scanned code.
            switch (mCardModel.getCardTypeCrmParam().getTransSafeLevel()) {
                case 0:
                    rl_password.setVisibility(View.GONE);
                    btn_change.setVisibility(View.GONE);
                    break;
                case 1:
                    rl_password.setVisibility(View.VISIBLE);
                    edit_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (mCardModel.isVerifyDefaultPassword()) {
                        edit_code.setVisibility(View.GONE);
                        mTvDefaultPwdTips.setVisibility(View.VISIBLE);
                    } else {
                        edit_code.setVisibility(View.VISIBLE);
                        mTvDefaultPwdTips.setVisibility(View.GONE);
                        edit_code.setHint(R.string.caption_member_checkout_pay_fixed_password_enter);
                        tv_password.setText(R.string.caption_member_checkout_pay_fixed_password);
                    }
                    btn_change.setVisibility(View.GONE);
                    btn_code.setVisibility(View.GONE);
                    break;
                case 2:
                    rl_password.setVisibility(View.VISIBLE);
                    btn_change.setVisibility(View.VISIBLE);
                    edit_code.setText(mDynamicPWD);
                    break;
                case 3:
                    rl_password.setVisibility(View.VISIBLE);
                    btn_change.setVisibility(View.GONE);
                    btn_code.setVisibility(View.VISIBLE);
                    edit_code.setText(mDynamicPWD);
                    break;
            }

            // Cards of CARD_CRM_CHANNEL_ID_WHY hide all password controls, since their confirm
            // path reads a scanned code instead.
            if (crmChannelID == CARD_CRM_CHANNEL_ID_WHY) {
                rl_password.setVisibility(View.GONE);
                btn_change.setVisibility(View.GONE);
                btn_code.setVisibility(View.GONE);
            }
            // 设置到店时间
            CardAdditionalInfoModel cardAdditionalInfoModel = mCardModel.getCardAdditionalInfo();
            // The last visit time must be a non-empty yyyyMMddHHmmss string other than "0"; an
            // unparsable value hides the row instead of failing.
            if (cardAdditionalInfoModel != null
                    && !TextUtils.isEmpty(cardAdditionalInfoModel.getLastTransTime()) && !TextUtils.equals(cardAdditionalInfoModel.getLastTransTime(), "0")) {
                rl_visit_container.setVisibility(View.VISIBLE);
                String lastTransDate = cardAdditionalInfoModel.getLastTransTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                try {
                    Date lastDate = dateFormat.parse(lastTransDate);
                    int betweenDays = DateTimeUtils.betweenDays(lastDate, new Date());
                    tv_visit_date.setText(String.format(getString(R.string.caption_common_date_day), String.valueOf(betweenDays)));
                } catch (ParseException e) {
                    rl_visit_container.setVisibility(View.GONE);
                }
            } else {
                rl_visit_container.setVisibility(View.GONE);
            }
        }
    }

    private void updateOrderHeader(MemberCardDetailModel cardDetailModel) {
        // Passes the session's FJZ flag so the presenter can update the order header for this
        // card.
        OrderModel order = mOrderSession.getOrder();
        boolean mIsFJZ = mOrderSession.isFjz();
        mPresenter.updateOrderHeader(order, cardDetailModel, mIsFJZ);
    }

    /**
     * Enables the two promotion checkboxes only when a matching promotion was returned and the
     * balance rule of the card's not-enough level holds: "1" compares balance with the food
     * amount, "2" with a set limit, "3" with the unpaid total; other levels only need the
     * promotion.
     */
    private void setupRadioMemberPrice() {
        switch (mCardModel.getCardDiscountParam().getNotEnoughLevel()) {
            case "1":
                if (cardBalance.compareTo(foodAmount) < 0) {
                    radio_member_price.setEnabled(false);
                    radio_member.setEnabled(false);

                } else {
                    radio_member_price.setEnabled(memberPriceModel == null ? false : true);
                    radio_member.setEnabled(memberModel == null ? false : true);
                }
                break;
            case "2":
                // With level "2" and an empty limit the checkboxes keep their current enabled
                // state.
                if (!TextUtils.isEmpty(mCardModel.getCardDiscountParam().getNotEnoughLevelBalanceLimit())) {
                    BigDecimal notEnoughLevelBalanceLimit = new BigDecimal(mCardModel.getCardDiscountParam().getNotEnoughLevelBalanceLimit());
                    //余额达到
                    if (cardBalance.compareTo(notEnoughLevelBalanceLimit) < 0) {
                        radio_member_price.setEnabled(false);
                        radio_member.setEnabled(false);
                    } else {
                        radio_member_price.setEnabled(memberPriceModel == null ? false : true);
                        radio_member.setEnabled(memberModel == null ? false : true);
                    }
                }
                break;
            case "3":
                if (cardBalance.compareTo(totalAmount) < 0) {
                    radio_member_price.setEnabled(false);
                    radio_member.setEnabled(false);
                } else {
                    radio_member_price.setEnabled(memberPriceModel == null ? false : true);
                    radio_member.setEnabled(memberModel == null ? false : true);
                }
                break;
            default:
                radio_member_price.setEnabled(memberPriceModel == null ? false : true);
                radio_member.setEnabled(memberModel == null ? false : true);
                break;
        }
    }

    private void initListener() {
        // Turning points on fills them using points first unless balance is already on; turning
        // them off zeroes the points, resplits with balance first and, in base-point mode, drops
        // the counter's maximum to 0.
        mSwPoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isPoint = isChecked;
            switchViewFocus(edit_point, isChecked);
            if (isChecked) {
                edit_point.setVisibility(isBasePointMode() ? View.GONE : View.VISIBLE);
                setEditValue(!mSwValue.isChecked());
                if (isBasePointMode()) {
                    resetNumMax();
                }
            } else {
                if (isBasePointMode()) {
                    numberView.setCurrentValue(0);
                    noPoint = BigDecimal.ZERO;
                    edit_point.setVisibility(View.GONE);
                } else {
                    edit_point.setText("0");
                    edit_point.setVisibility(View.INVISIBLE);
                }
                setEditValue(false);
                if (isBasePointMode()) {
                    numberView.setMax(0);
                }
            }
            clBasePoint.setVisibility(isChecked && isBasePointMode() ? View.VISIBLE : View.GONE);
        });
        // Turning balance on resplits in the order given by the point switch; turning it off
        // zeroes the input and resplits points first.
        mSwValue.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isValue = isChecked;
            switchViewFocus(edit_card, isChecked);
            if (isChecked) {
                edit_card.setVisibility(View.VISIBLE);
                setEditValue(mSwPoint.isChecked());
            } else {
                edit_card.setText("0");
                edit_card.setVisibility(View.INVISIBLE);
                setEditValue(true);
            }

        });
        //初始化状态
        switchViewFocus(edit_card, isValue);
        switchViewFocus(edit_point, isPoint);
        // Both switch states are read once here, so the text listeners below use the states at
        // attach time rather than the current ones.
        final boolean finalSwitch = mSwPoint.isChecked();
        final boolean finalFalse = mSwValue.isChecked();
        edit_card.addTextChanged();
        // Caps typed balance at what is left after points and vouchers, capped again at
        // cardBalance; a larger value raises a toast and is replaced by the cap. Example: total
        // 100, points 30, cap 70, typing 80 rewrites the field to 70.
        edit_card.setOnTextChangeListener(text -> {
            if (finalSwitch) {
                noPayment = totalAmount.subtract(noPoint).subtract(voucherValue);
            } else {
                noPayment = totalAmount.subtract(voucherValue);
            }
            if (noPayment.compareTo(cardBalance) > 0) {
                noPayment = cardBalance;
            }
            if (text.compareTo(noPayment) > 0) {
                ToastUtil.showNegativeIconToast(requireActivity(), getResources().getString(R.string.caption_member_checkout_card_out));
                edit_card.setText(ValueUtil.stripTrailingZeros(noPayment));
                edit_card.setSelection(getInputContent(edit_card).length());
            }
            BigDecimal num = TextUtils.isEmpty(getInputContent(edit_card)) ? BigDecimal.ZERO : new BigDecimal(getInputContent(edit_card));
            if (noPayment.compareTo(cardBalance) > 0) {
                noPayment = cardBalance;
            } else {
                noPayment = num;
            }
            // After the balance changes in base-point mode the counter's maximum is recomputed
            // from the amount the balance leaves.
            if (isBasePointMode() && mSwPoint.isChecked()) {
                resetNumMax();
            }

        });
        edit_point.addTextChanged();
        // Same capping for the points input, against cardPointAsMoney and what is left after
        // balance and vouchers.
        edit_point.setOnTextChangeListener(text -> {
            if (finalFalse) {
                noPoint = totalAmount.subtract(noPayment).subtract(voucherValue);
            } else {
                noPoint = totalAmount.subtract(voucherValue);
            }
            if (noPoint.compareTo(cardPointAsMoney) > 0) {
                noPoint = cardPointAsMoney;
            }
            if (text.compareTo(noPoint) > 0) {
                ToastUtil.showNegativeIconToast(requireActivity(), getResources().getString(R.string.caption_member_checkout_card_out));
                edit_point.setText(ValueUtil.stripTrailingZeros(noPoint));
                edit_point.setSelection(getInputContent(edit_point).length());
            }
            BigDecimal num = TextUtils.isEmpty(getInputContent(edit_point)) ? BigDecimal.ZERO : new BigDecimal(getInputContent(edit_point));
            if (noPoint.compareTo(cardPointAsMoney) > 0) {
                noPoint = cardPointAsMoney;
            } else {
                noPoint = num;
            }
        });
        // The lookup type follows the radio group: the mobile button selects mobile search and any
        // other selection selects card number.
        rg_no_type.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_mobile) {
                mCardNoType = CARD_NO_TYPE_MOBILE;
            } else {
                mCardNoType = CARD_NO_TYPE_NO;
            }
        });
        // Checking runs the returned promotion linked to this checkbox; unchecking looks for the
        // matching pay record of this card and cancels its promotion.
        radio_member.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //点击升级
                if (memberModel != null) {
                    executeMyPromotionV2(gson.toJson(memberModel), false, false, "", "");
                }
            } else {
                List<OrderPayModel> payList = mOrderSession.getOrder().getPayList();
                if (payList == null || payList.isEmpty()) {
                    return;
                }
                // Only the first pay record with this key and the current card's number is
                // cancelled; the loop stops there.
                for (OrderPayModel payModel : payList) {
                    String paySubjectKey = payModel.getPaySubjectKey();
                    //点击退款
                    if (!TextUtils.isEmpty(paySubjectKey) && TextUtils.equals(paySubjectKey, "ps_51010555")) {
                        if (!TextUtils.isEmpty(mCardModel.getCardNO()) && payModel.getMemberCardNO().equals(mCardModel.getCardNO())) {
                            //削除整单会员升级促销
                            cancelPromotion(payModel.getPromotionId(), payModel.getItemId());
                            break;
                        }
                    }
                }
            }
        });
        // Same pattern for the member-price checkbox, using memberPriceModel and its own
        // pay-subject key.
        radio_member_price.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (memberPriceModel != null) {
                    executeMyPromotionV2(gson.toJson(memberPriceModel), false, true, "", "");
                }
            } else {
                List<OrderPayModel> payList = mOrderSession.getOrder().getPayList();
                if (payList == null || payList.isEmpty()) {
                    return;
                }
                for (OrderPayModel payModel : payList) {
                    String paySubjectKey = payModel.getPaySubjectKey();
                    //点击退款
                    if (!TextUtils.isEmpty(paySubjectKey) && TextUtils.equals(paySubjectKey, "ps_51010502")) {
                        if (!TextUtils.isEmpty(mCardModel.getCardNO()) && payModel.getMemberCardNO().equals(mCardModel.getCardNO())) {
                            cancelPromotion(payModel.getPromotionId(), payModel.getItemId());
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Enabled, focusable and touch-focusable are switched together so a disabled input cannot take
     * focus by touch.
     */
    private void switchViewFocus(EditText editText, boolean isFocus) {
        editText.setEnabled(isFocus);
        editText.setFocusable(isFocus);
        editText.setFocusableInTouchMode(isFocus);
    }

    /**
     * Loads the vouchers and member promotions for the selected card, reloads the order and fills
     * the list; an order already checked out, when the session is not FJZ, shows the pay-completed
     * dialog instead.
     */
    private void getVoucherListData() {
        showLoading();
        //劵
        if (mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_QM) {
            //查询是否有保存已选的促销
            hideLoading();
            renderOrder();
            // For CARD_CRM_CHANNEL_ID_QM with saved promotion records, those records are mapped
            // and shown without calling executeV2; when none are saved the code falls through to
            // executeV2.
            if (memberHelper.getPromotionRecords() != null) { // 判断返回的List数据
                mOrderSession.load(mSaasOrderKey, new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel mOrderModel) {
                        hideLoading();
                        renderOrder();
                        if (mOrderModel.isCheckedOut() && !mOrderSession.isFjz()) {
                            showPayCompleted();
                            return;
                        }
                        List<ExecuteV2Model> executeV2Models = MapperUtil.transformList(memberHelper.getPromotionRecords(), ExecuteV2ModelMapper::transform);
                        initListData(executeV2Models);

                    }

                    @Override
                    public void onError(Throwable error) {
                        onRequestError(error);
                    }
                });
                return;
            }
        }
        // Promotions are run first and the order is reloaded after, so the screen shows amounts
        // that already reflect them.
        mOrderSession.executeV2(memberHelper.getSingleMemberCardDetailModel(), new OnResultListener<List<ExecuteV2Model>>() {
            @Override
            public void onSuccess(List<ExecuteV2Model> executeV2Models) {
                mOrderSession.load(mSaasOrderKey, new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel mOrderModel) {
                        hideLoading();
                        renderOrder();
                        if (mOrderModel.isCheckedOut() && !mOrderSession.isFjz()) {
                            showPayCompleted();
                            return;
                        }
                        if (executeV2Models != null && requireActivity() != null) {
                            //初始化展示列表
                            initListData(executeV2Models);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        onRequestError(error);
                    }
                });
            }

            @Override
            public void onError(Throwable error) {
                onRequestError(error);
            }
        });

    }

    @OnClick({R.id.iv_member_scan, R.id.btn_left, R.id.tv_member_query, R.id.rl_change_member_type, R.id.btn_member_multiple_card_type_confirm,
            R.id.rl_change_card, R.id.btn_code, R.id.btn_change})
    public void onClick(View v) {
        // Taps arriving too close together are ignored so one press cannot start two lookups or
        // deductions.
        if (OnClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_member_scan:
                navigateScan();
                break;
            case R.id.tv_member_query:
                // The typed number is kept in mInputCardNO, which initCardData uses for
                // CARD_CRM_CHANNEL_ID_WHY cards returned without a number.
                if (validateInput(mEtCardNo.getText().toString())) {
                    mInputCardNO = mEtCardNo.getText().toString();
                    queryCardData(mEtCardNo.getText().toString(), true, false);
                }
                break;
            case R.id.rl_change_member_type:
                selectCardType();
                break;
            case R.id.rl_change_card:
                ((PayActivity) requireActivity()).showMemberConsumeLstFragment(mPaySubject);
                break;
            case R.id.btn_left:
                // Leaving goes through the verification dialog for CARD_CRM_CHANNEL_ID_WSH cards
                // that need it; isBack tells onAffirmanceCode to reload and close afterwards.
                isBack = true;
                //微商惠二次验证逻辑
                if (mCardModel != null) {
                    if (mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_WSH
                            && mCardModel.getCardTypeCrmParam().isAffirmanceCode()) {
                        //显示二次验证框
                        showConfirmCodeDialog();
                        return;
                    }
                }
                getOrderByKey();
                break;
            case R.id.btn_member_multiple_card_type_confirm:

                // When the shop restricts member payments, a typed balance below the whole unpaid
                // total stops the payment with a dialog; points are not counted toward this check.
                if (ShopInfoUtils.Params.restrictMemberConsume()) {
                    if (TextUtils.isEmpty(getInputContent(edit_card))) {
                        deductMoneyAmount = BigDecimal.ZERO;
                    } else {
                        deductMoneyAmount = new BigDecimal(getInputContent(edit_card));
                    }
                    if (totalAmount.compareTo(deductMoneyAmount) > 0) {
                        //支付失败,会员抵扣金额不足,请重新支付
                        new MessageDialog.Builder(requireActivity())
                                .setTitle("支付失败")
                                .setMessage("会员抵扣金额不足,请重新支付")
                                .setCancelBtnVisible(false)
                                .setPositiveBtnVisible(false)
                                .setTouchOutSetDismiss(false)
                                .setOperationButton(R.string.caption_know, Dialog::dismiss)
                                .show();
                        return;
                    }
                }

                //伍什伍抵扣储值弹出全屏二维码扫描
                if (mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_WHY) {
                    // CARD_CRM_CHANNEL_ID_WHY cards open a full-screen scan, and the scanned
                    // content is sent as the dynamic password with no card password.
                    ScannerPopup popup = new ScannerPopup(requireContext());
                    popup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
                    popup.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
                    popup.setScanType("pay_code");
                    popup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
                        @Override
                        public void onScanSuccess(String content) {
                            if (deductMoneyVerification()) {
                                if (TextUtils.isEmpty(getInputContent(edit_card))) {
                                    deductMoneyAmount = BigDecimal.ZERO;
                                } else {
                                    deductMoneyAmount = new BigDecimal(getInputContent(edit_card));
                                }
                                if (TextUtils.isEmpty(getInputContent(edit_point))) {
                                    deductPointAmount = BigDecimal.ZERO;
                                } else {
                                    if (isBasePointMode()) {
                                        deductPointAmount = getInputBaseAmount(numberView.getCurrentValue());
                                    } else {
                                        deductPointAmount = new BigDecimal(getInputContent(edit_point));
                                    }
                                }
                                mCardPWD = "";
                                mDynamicPWD = content;
                                deductMoney(false);
                            }
                        }

                        @Override
                        public void onRequestQrCode(String content) { }
                    });
                    popup.showAtLocation(mEtCardNo, Gravity.START | Gravity.TOP, 0, 0);
                    return;
                }
                //微商惠二次验证逻辑
                if (mCardModel != null) {
                    // isBack is cleared so the verification result leads to a deduction rather
                    // than leaving the screen.
                    if (mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_WSH
                            && mCardModel.getCardTypeCrmParam().isAffirmanceCode()) {
                        isBack = false;
                        //显示二次验证框
                        showConfirmCodeDialog();
                        return;
                    }
                }
                // A verification failure stops the submit with a toast; otherwise balance and
                // points are read from the inputs, and in base-point mode points come from the
                // counter.
                if (deductMoneyVerification()) {
                    if (TextUtils.isEmpty(getInputContent(edit_card))) {
                        deductMoneyAmount = BigDecimal.ZERO;
                    } else {
                        deductMoneyAmount = new BigDecimal(getInputContent(edit_card));
                    }
                    if (TextUtils.isEmpty(getInputContent(edit_point))) {
                        deductPointAmount = BigDecimal.ZERO;
                    } else {
                        if (isBasePointMode()) {
                            deductPointAmount = getInputBaseAmount(numberView.getCurrentValue());
                        } else {
                            deductPointAmount = new BigDecimal(getInputContent(edit_point));
                        }
                    }
                    mCardPWD = "";
                    mDynamicPWD = "";
                    mCardModel.getCardPWD();
                    String inputPWD = getInputContent(edit_code);
                    // Safety level 1 sends the card's stored password when the default is
                    // verified, else the typed one ciphered with the card number; level 2 sends
                    // the typed code in code mode or the password otherwise; level 3 always sends
                    // the typed code.
                    switch (mCardModel.getCardTypeCrmParam().getTransSafeLevel()) {
                        case 0:
                            break;
                        case 1:
                            if (mCardModel.isVerifyDefaultPassword()) {
                                mCardPWD = mCardModel.getCardPWD();
                            } else {
                                mCardPWD = CipherUtil.cipherPassword(mCardNo, inputPWD);
                            }
                            break;
                        case 2:
                            // Code mode is detected by the toggle label currently showing the
                            // password-mode caption, so that label's text is part of the state.
                            if (tv_Switch.getText().toString().equals(getResources().getString(R.string.caption_member_checkout_change_mode_password))) {
                                if (TextUtils.isEmpty(inputPWD)) {
                                    ToastUtil.showWithoutIconToast(requireActivity(), "请输入动态验证码");
                                    return;
                                } else {
                                    mDynamicPWD = inputPWD;
                                }
                            } else {
                                if (mCardModel.isVerifyDefaultPassword()) {
                                    mCardPWD = mCardModel.getCardPWD();
                                } else {
                                    mCardPWD = CipherUtil.cipherPassword(mCardNo, inputPWD);
                                }
                            }
                            break;
                        case 3:
                            mDynamicPWD = inputPWD;
                            break;
                        default:
                            break;
                    }
                    deductMoney(false);
                }
                break;
            case R.id.btn_code:
                // A code is requested only when the card has a mobile number, and the button is
                // locked for a 60-second countdown.
                if (validateCode()) {
                    mPresenter.fetchTransPwd(mCardModel.getCardID(), mCardModel.getCardTypeID());
                    countDown();
                }
                break;
            case R.id.btn_change:
                // Flips between fixed-password mode (masked input or default tip, no code button)
                // and code mode (plain input and code button), clearing the input and swapping the
                // toggle caption.
                edit_code.setText("");
                if (tv_Switch.getText().toString().equals(getResources().getString(R.string.caption_member_checkout_change_mode_password))) {
                    edit_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_Switch.setText(getResources().getString(R.string.caption_member_checkout_change_mode_verify_code));
                    btn_code.setVisibility(View.GONE);
                    tv_password.setText(R.string.caption_member_checkout_pay_fixed_password);
                    if (mCardModel.isVerifyDefaultPassword()) {
                        edit_code.setVisibility(View.GONE);
                        mTvDefaultPwdTips.setVisibility(View.VISIBLE);
                    } else {
                        mTvDefaultPwdTips.setVisibility(View.GONE);
                        edit_code.setVisibility(View.VISIBLE);
                        edit_code.setHint(R.string.caption_member_checkout_pay_fixed_password_enter);
                    }
                } else {
                    mTvDefaultPwdTips.setVisibility(View.GONE);
                    edit_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edit_code.setVisibility(View.VISIBLE);
                    tv_Switch.setText(getResources().getString(R.string.caption_member_checkout_change_mode_password));
                    btn_code.setVisibility(View.VISIBLE);
                    tv_password.setText(R.string.caption_member_checkout_pay_password);
                    edit_code.setHint(R.string.hint_member_enter_confirm_code);
                }
                break;
        }
    }

    /**
     * One dialog is reused; its listener is reattached each time and sends the entered code with
     * the order key and card id to the presenter.
     */
    private void showConfirmCodeDialog() {
        if (affirmanceCodeDialog == null) {
            affirmanceCodeDialog = new AffirmanceCodeDialog(requireActivity());
        }
        affirmanceCodeDialog.setOnAffirmanceCodeListener(verifyCode -> mPresenter.wshAffirmanceCode(mSaasOrderKey, mCardID, verifyCode));
        affirmanceCodeDialog.show();
    }

    /**
     * Empty numbers are ignored; the save and physical-read flags are stored first because
     * renderMemberList reads them when the answer arrives.
     */
    private void queryCardData(String cardNo, boolean isNeedSave, boolean isFromPhysicalCard) {
        if (!TextUtils.isEmpty(cardNo)) {
            isRecordData = isNeedSave;
            isReadIdCard = isFromPhysicalCard;
            mPresenter.getCheckOutPageMemberInformation(cardNo, String.valueOf(crmChannelID), trdPlatformID,
                    mOrderModel.getSaasOrderKey(), mIsInternationalSaas, mCardNoType != CARD_NO_TYPE_NO, isFromPhysicalCard);
        }
    }

    /**
     * 抵扣校验
     */
    private boolean deductMoneyVerification() {
        // For channels other than CARD_CRM_CHANNEL_ID_LXJ and CARD_CRM_CHANNEL_ID_QM, a voucher
        // chosen but not yet written off blocks the deduction; those two channels send the chosen
        // voucher inside the deduction instead.
        if (mCardModel.getCardTypeCrmParam().getCrmChannelID() != CARD_CRM_CHANNEL_ID_LXJ
                && mCardModel.getCardTypeCrmParam().getCrmChannelID() != CARD_CRM_CHANNEL_ID_QM) {
            //未选择券时不需要校验
            if (mVoucherLst == null || mVoucherLst.size() == 0) {
                return true;
            }
            //选中券种后抵扣时校验
            ExecuteV2Model executeModel = mAdapter.getChooseExecuteV2Model();
            if (executeModel != null) {
                ExecuteV2Model.Voucher voucher = executeModel.getVoucher();
                ToastUtil.showNegativeIconToast(requireActivity(), String.format(getString(R.string.caption_selected_unused), voucher.getGiftName()));
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one request from the card, order and split; isDialog true, used by the automatic
     * path, sends zero points whatever deductPointAmount holds.
     */
    private void deductMoney(boolean isDialog) {
        showLoading();
        DeDuctMoneyUseCase.Params.Builder builder =
                new DeDuctMoneyUseCase.Params.Builder()
                        .cardID(mCardModel.getCardID())
                        .transType("30")
                        .transWay("0")
                        .isSaveCardPayIntoOrder("1")
                        .customerName(TextUtils.isEmpty(mCardModel.getCustomerName()) ? "" : mCardModel.getCustomerName())
                        .customerMobile(TextUtils.isEmpty(mCardModel.getCustomerMobile()) ? "" : mCardModel.getCustomerMobile())
                        .customerID(mCardModel.getCustomerID())
                        .cardNO(mCardModel.getCardNO())
                        .crmChannelID(String.valueOf(crmChannelID))
                        .exchangeItemIDList("")
                        .posOrderNo(mOrderModel.getSaasOrderKey())
                        .deductGiftAmount(voucherValue.compareTo(BigDecimal.ZERO) == 0 ? "0" : voucherValue.toPlainString())
                        .consumptionAmount(mOrderModel.getTotalAmount().toPlainString())
                        .deductMoneyAmount(deductMoneyAmount.toPlainString())
                        .deductPointAmount(isDialog ? "0" : deductPointAmount.toPlainString())
                        .cardPWD(mCardPWD)
                        .dynamicPWD(mDynamicPWD)
                        .printWay(PrintManager.getInstance().getPrintWay())
                        .isFJZ(mOrderSession.isFjz());
        // For CARD_CRM_CHANNEL_ID_LXJ and CARD_CRM_CHANNEL_ID_QM the chosen voucher is trimmed to
        // its use count and sent as a promotion. Example: face value 10 and use count 3 give a
        // gift amount of 30.
        if (mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_LXJ
                || mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_QM) {
            List<ExecuteV2Model> list = new ArrayList<>();
            if (mAdapter != null) {
                ExecuteV2Model executeModel = mAdapter.getChooseExecuteV2Model();
                if (executeModel != null) {
                    executeModel.setCardIDList(Collections.emptyList());
                    executeModel.setFoodLst(Collections.emptyList());
                    executeModel.setFoodOrderKeys(Collections.emptyList());
                    ExecuteV2Model.Voucher voucher = executeModel.getVoucher();
                    BigDecimal integer = executeModel.getVoucher().getUseNumber();
                    voucher.setItemID(voucher.getHandlerItemList(integer.intValue()));
                    //券数量
                    voucher.setGiftCount(integer);
                    //设置使用券数量
                    executeModel.setUsedCount(integer);
                    //券面值合计
                    String giftAmount = ValueUtil.stripTrailingZeros(voucher.getGiftValue().multiply(integer));
                    //设置促销金额
                    executeModel.setPromotionAmount(voucher.getGiftValue().multiply(integer));
                    list.add(executeModel);
                    builder.promotionLst(gson.toJson(list));
                    //区分乐享居和巧美渠道的抵扣现券
                    if (mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_LXJ) {
                        builder.deductGiftAmount(giftAmount);
                    }
                    builder.deductGiftFaceValueAmount(giftAmount);
                    builder.EGiftItemIDList(voucher.getEGiftItemIDList(integer.intValue()));
                }
            }
        }
        DeDuctMoneyUseCase.Params params = builder.build();
        mOrderSession.deductMoney(params, new OnResultListener<DeductMoneyModel>() {
            @Override
            public void onSuccess(DeductMoneyModel data) {
                if (mAdapter != null) {
                    mAdapter.clean();
                }
                // Shop setting 0 prints the first receipt text, 1 prints both texts, 2 prints the
                // second; any other value prints nothing.
                int isPrintCustomerTransCer = App.getMdbConfig().getShopParam().getIsPrintCustomerTransCer();
                if (isPrintCustomerTransCer == 0) {
                    PrintManager.getInstance().printMemberStatement(data.getTransReceiptsTxt());
                } else if (isPrintCustomerTransCer == 1) {
                    //客留票
                    PrintManager.getInstance().printMemberStatement(data.getTransReceiptsTxt());
                    //商留票
                    PrintManager.getInstance().printMemberStatement(data.getTransReceiptsTxt2());
                } else if (isPrintCustomerTransCer == 2) {
                    //商留票
                    PrintManager.getInstance().printMemberStatement(data.getTransReceiptsTxt2());
                }
                getOrderByKey();
            }

            @Override
            public void onError(Throwable error) {
                // On failure the card view is rebuilt before the error is shown, so the inputs
                // return to the card's values.
                initCardData();
                onRequestError(error);
            }
        });
    }

    /**
     * Reloads the order by key, then tells listeners it changed and asks PayActivity to remove
     * this fragment; loading is hidden only on the success path or in onRequestError.
     */
    private void getOrderByKey() {
        PayActivity activity = (PayActivity) requireActivity();
        activity.hideKeyboard();
        mOrderSession.load(mOrderModel.getSaasOrderKey(), new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel mOrderModel) {
                hideLoading();
                notifyOrderChanged();
                activity.removeFragment();
            }

            @Override
            public void onError(Throwable error) {
                onRequestError(error);
            }
        });
    }

    /**
     * Fills the password fields by safety level in the same way as the confirm path, except level
     * 1 always ciphers the typed input.
     */
    private void getPassWord() {
        mCardPWD = "";
        mDynamicPWD = "";
        switch (mCardModel.getCardTypeCrmParam().getTransSafeLevel()) {
            case 0:
                break;
            case 1:
                mCardPWD = CipherUtil.cipherPassword(mCardNo, getInputContent(edit_code));
                break;
            case 2:
                if (tv_Switch.getText().toString().equals(getResources().getString(R.string.caption_member_checkout_change_mode_password))) {
                    mDynamicPWD = getInputContent(edit_code);
                } else {
                    mCardPWD = CipherUtil.cipherPassword(mCardNo, getInputContent(edit_code));
                }
                break;
            case 3:
                mDynamicPWD = getInputContent(edit_code);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view takes focus so the back key reaches this listener, which leaves through
        // the same reload path as the back button.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getOrderByKey();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onOrderChanged() {
        renderOrder();
    }


    /**
     * Splits the returned models: program types 30, 40 and 41 go to the voucher list, and models
     * with VIP info set memberModel (type 1) or memberPriceModel (type 0); a later model of the
     * same type replaces an earlier one.
     */
    private void initListData(List<ExecuteV2Model> executeV2Models) {
        List<ExecuteV2Model> returnList = new ArrayList<>();
        memberModel = null;
        memberPriceModel = null;
        for (ExecuteV2Model executeModel : executeV2Models) {
            if (executeModel.getProgramType() == 30
                    || executeModel.getProgramType() == 40
                    || executeModel.getProgramType() == 41) {
                returnList.add(executeModel);
            }
            //过滤出改档和会员价
            if (executeModel.getVipInfo() != null) {
                if (executeModel.getVipInfo().getVipType() == 1) {//改档
                    memberModel = executeModel;
                }
                if (executeModel.getVipInfo().getVipType() == 0) {//会员价
                    memberPriceModel = executeModel;
                }
            }
        }
        if (ll_voucher_list != null) {
            ll_voucher_list.setVisibility(returnList.isEmpty() ? View.GONE : View.VISIBLE);
        }

        // The adapter is made once per fragment, and its promotion flag uses the channel at that
        // moment.
        if (mAdapter == null) {
            mAdapter = new MemberVoucherLstAdapter(requireActivity());
            // 乐享居和巧美渠道不能执行促销
            mAdapter.setCanExecutePromotion(crmChannelID != CARD_CRM_CHANNEL_ID_LXJ && crmChannelID != CARD_CRM_CHANNEL_ID_QM);
        }

        mAdapter.setList(returnList);
        view_voucher.setAdapter(mAdapter);
        mAdapter.setVoucherChangeListener(new MemberVoucherLstAdapter.VoucherChangeListener() {
            @Override
            public void voucherChange(List<ExecuteV2Model> executeModelList) {
                mVoucherLst = executeModelList;
                voucherChanged(executeModelList);
            }

            @Override
            public void voucherUsed(List<ExecuteV2Model> executeV2ModelList, int position) {
                ExecuteV2Model executeModel = executeV2ModelList.get(position);
                ExecuteV2Model.Voucher voucher = executeModel.getVoucher();
                if (voucher.getUseNumber().compareTo(BigDecimal.ZERO) == 0) {
                    return;
                }
                BigDecimal useNumber = voucher.getUseNumber();
                executeModel.setUsedCount(useNumber);
                ExecuteV2Model.Voucher v = executeModel.getVoucher();
                if (v.getGiftType() != 10) {
                    //设置促销金额
                    executeModel.setPromotionAmount(executeModel.getPromotionAmount().multiply(useNumber).divide(v.getGiftCount(), 2, RoundingMode.HALF_UP));
                } else {
                    //现金券特殊
                    executeModel.setPromotionAmount(v.getGiftValue().multiply(useNumber));
                }
                v.setItemID(v.getItemID().subList(0, useNumber.intValue()));
                String strJson = gson.toJson(executeModel);
                //定制中间渠道需要传入可执行的券种
                executeMyPromotionV2(strJson, true, false, getCustomerVoucherLst(), mCardID);
            }
        });

        setupRadioMemberPrice();

        // b and c record whether this card's pay record for member price or for radio_member was
        // found while no matching promotion is offered; a checkbox with no such record is
        // unchecked below.
        List<OrderPayModel> payList = mOrderSession.getOrder().getPayList();
        int b = 0, c = 0;
        if (payList != null && payList.size() != 0) {
            for (OrderPayModel payModel : payList) {
                //会员价
                if (payModel.getPaySubjectKey().equals("ps_51010502") && payModel.getMemberCardNO().equals(mCardModel.getCardNO()) && memberPriceModel == null) {
                    radio_member_price.setChecked(true);
                    radio_member_price.setEnabled(true);
                    b = 1;
                }
                //改档
                if (payModel.getPaySubjectKey().equals("ps_51010555") && payModel.getMemberCardNO().equals(mCardModel.getCardNO()) && memberModel == null) {
                    radio_member.setChecked(true);
                    radio_member.setEnabled(true);
                    c = 1;
                }
            }

        }
        if (c == 0) {//改档如果没有就取消勾选
            radio_member.setChecked(false);
        }
        if (b == 0) {//会员价如果没有就取消勾选
            radio_member_price.setChecked(false);
        }

    }

    /**
     * After a cancel the card is queried again without saving the list, which reruns the whole
     * display chain.
     */
    private void cancelPromotion(
            String promotionId, String itemID) {
        showLoading();
        mOrderSession.cancelPromotionV2(promotionId, itemID, new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel mOrderModel) {
                hideLoading();
                queryCardData(mCardNo, false, false);
            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
                ErrorUtil.handle(requireContext(), error);
            }
        });
    }


    /**
     * On success the voucher value is reset and the card is queried again; on failure the checkbox
     * that started a non-voucher run is unchecked.
     */
    private void executeMyPromotionV2(String items, boolean isVoucher, boolean isPriceVipMode, String voucherList, String cardID) {
        showLoading();
        mOrderSession.executeMemberPromotionV2(items, String.valueOf(crmChannelID), voucherList, cardID, new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel model) {
                voucherValue = BigDecimal.ZERO;
                hideLoading();
                if (isVoucher) {
                    if (mAdapter != null) {
                        mAdapter.clean();
                    }
                    ToastUtil.showPositiveIconToast(requireContext(), R.string.msg_member_write_off_success);
                }
                tv_point_as_money.setText(ValueUtil.formatPrice(BigDecimal.ZERO));
                //更新状态
                queryCardData(mCardNo, false, false);
            }

            @Override
            public void onError(Throwable error) {
                onRequestError(error);

                if (!isVoucher) {//非券种
                    if (isPriceVipMode) {//会员价
                        radio_member_price.setChecked(false);
                        radio_member_price.setSelected(false);
                    } else {//改档
                        radio_member.setSelected(false);
                        radio_member.setChecked(false);
                    }
                }

            }
        });
    }

    /**
     * Sums chosen vouchers: type 10 adds face value × use count, others add promotion amount ÷
     * gift count rounded up to cents × use count. Example: 10.00 ÷ 3 = 3.34, × 2 = 6.68; the sum
     * is capped at totalAmount.
     */
    private void voucherChanged(List<ExecuteV2Model> executeModelList) {
        voucherValue = BigDecimal.ZERO;
        for (ExecuteV2Model executeV2Model : executeModelList) {
            ExecuteV2Model.Voucher voucher = executeV2Model.getVoucher();
            if (voucher.getGiftType() == 10) { // 现金券
                voucherValue = voucherValue.add(voucher.getGiftValue().multiply(voucher.getUseNumber()));
            } else {
                voucherValue = voucherValue.add(executeV2Model.getPromotionAmount().divide(voucher.getGiftCount(), 2, RoundingMode.UP).multiply(voucher.getUseNumber()));
            }
        }
        //使用金额大于消费金额时，金额等于消费金额
        if (voucherValue.compareTo(totalAmount) > 0) {
            voucherValue = totalAmount;
        }
        tv_point_as_money.setText(ValueUtil.formatPrice(voucherValue));
        setEditValue(App.getMdbConfig().isMembershipCheckoutByBonusPointsFirst());
    }

    private boolean validateCode() {
        if (TextUtils.isEmpty(mCustomerMobile)) {
            ToastUtil.showWithoutIconToast(requireActivity(), getResources().getString(R.string.msg_member_card_have_no_moblie));
            return false;
        }
        return true;
    }

    private String getInputContent(EditText text) {
        return text.getText().toString().trim();
    }

    /**
     * Sixty-second timer with one-second ticks; each tick shows the seconds left, and the end
     * restores the button text and enables it.
     */
    private void countDown() {

        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_code.setEnabled(false);
                long time = millisUntilFinished / 1000;
                btn_code.setText(String.format(getString(R.string.caption_already_send), String.valueOf(time)));
            }

            @Override
            public void onFinish() {
                btn_code.setEnabled(true);
                btn_code.setText(getResources().getString(R.string.caption_member_get_verify_code));
            }
        };
        timer.start();

    }

    /**
     * Every request error ends the loading state before the shared handler shows the error.
     */
    private void onRequestError(Throwable error) {
        hideLoading();
        ErrorUtil.handle(requireContext(), error);
    }

    @Override
    public NewMemberManagerPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * An empty result hides the card area; several cards open the list fragment; one card is
     * selected and shown.
     */
    @Override
    public void renderMemberList(MemberCardListModel model) {
        List<MemberCardDetailModel> cardModelList = model.getRecords();
        if (cardModelList == null || cardModelList.size() == 0) {
            setDataVisible(false);
            return;
        }
        if (isRecordData) {
            memberHelper.setMultipleCardType(cardModelList);
        }
        if (cardModelList.size() > 1) {
            ((PayActivity) requireActivity()).showMemberConsumeLstFragment(mPaySubject);
        } else {
            memberHelper.setPromotionRecords(model.getPromotionRecords());
            //填充数据
            setDataVisible(true);
            memberHelper.setSelectedMemberCardDetailModel(cardModelList.get(0));
            // With the shop hotkey set to "1", a physical read and the POS environment check, a
            // card needing no password whose balance covers the whole unpaid total is charged
            // automatically; otherwise a toast shows and the card is simply displayed.
            if ("1".equals(App.getMdbConfig().getShopParam().getCheckoutHotkeyByMembersCard())
                    && isReadIdCard && PosEnv.isSunMiPos()) {
                mSwValue.setChecked(true);
                mCardModel = memberHelper.getSingleMemberCardDetailModel();
                if (mCardModel == null || mCardModel.getCardTypeCrmParam().getTransSafeLevel() != 0) {
                    ToastUtil.showWithoutIconToast(getContext(), "请输入密码");
                    initCardData();
                    return;
                }
                if (mCardModel != null && mCardModel.getCardTypeCrmParam().getTransSafeLevel() == 0) {
                    cardBalance = mCardModel.getCardBalance();
                    if (cardBalance.compareTo(totalAmount) >= 0) {
                        deductMoneyAmount = totalAmount;
                        deductMoney(true);
                        return;
                    } else {
                        ToastUtil.showWithoutIconToast(getContext(), R.string.msg_member_card_point_not_enough);
                        initCardData();
                        return;
                    }
                }
            } else {
                initCardData();
            }
        }

    }

    @Override
    public void getProductInfoSuccess(boolean isInternational) {
        // International servers show the number-type group, and a number already in the field
        // switches the type to card number.
        mIsInternationalSaas = isInternational;
        rg_no_type.setVisibility(isInternational ? View.VISIBLE : View.GONE);
        String trim = mEtCardNo.getText().toString().trim();
        if (mIsInternationalSaas && !TextUtils.isEmpty(trim)) {
            rb_cardNo.setChecked(true);
        }
    }

    @Override
    public void checkRightSuccess(String type, String name, String right) { }

    /**
     * Closing an error dialog asks PayActivity to run its check again.
     */
    @Override
    public void onErrorDialogDismiss() {
        PayActivity activity = (PayActivity) requireActivity();
        activity.retryCheck();
    }

    /**
     * Called after the verification code is accepted: closes the dialog, then leaves or deducts by
     * isBack; here points are read from the text field only.
     */
    @Override
    public void onAffirmanceCode() {
        if (affirmanceCodeDialog != null) {
            if (affirmanceCodeDialog.isShowing()) {
                affirmanceCodeDialog.dismiss();
            }
        }
        //返回
        if (isBack) {
            getOrderByKey();
        } else { //点收款消费
            if (deductMoneyVerification()) {
                if (TextUtils.isEmpty(getInputContent(edit_card))) {
                    deductMoneyAmount = BigDecimal.ZERO;
                } else {
                    deductMoneyAmount = new BigDecimal(getInputContent(edit_card));
                }
                if (TextUtils.isEmpty(getInputContent(edit_point))) {
                    deductPointAmount = BigDecimal.ZERO;
                } else {
                    deductPointAmount = new BigDecimal(getInputContent(edit_point));
                }
                deductMoney(false);
            }
        }
    }

    @Override
    public void updateOrderHeaderSuccess(OrderModel mOrderModel) {
        getVoucherListData();
    }

    private boolean validateInput(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showWithoutIconToast(requireActivity(), getResources().getString(R.string.msg_member_card_inout_card_no));
            return false;
        }
        return true;
    }

    private void selectCardType() {
        // The popup's choice arrives in cardTypeSelect.
        MemberCardTypePopupWindow popupWindow = new MemberCardTypePopupWindow(this);
        PopupWindowCompat.showAsDropDown(popupWindow, rl_change_member_type, 0, 0, Gravity.BOTTOM);
    }

    @Override
    public void cardTypeSelect(String crmChannelID, String subChannelID, int resId) {
        this.crmChannelID = Integer.parseInt(crmChannelID);
        PayActivity activity = (PayActivity) requireActivity();
        if (this.crmChannelID == 5) {
            activity.mThirdPartRead = 5;
        }else {
            activity.mThirdPartRead = 0;
        }
        trdPlatformID = subChannelID;
        iv_logo.setBackgroundResource(resId);
    }

    private void navigateScan() {
        ScannerPopup popup = new ScannerPopup(requireContext());
        popup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popup.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        popup.setScanType("member"); // 查询会员信息 - 默认走会员卡查询
        popup.splitScanResultAboutWechatInfo(false);
        popup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String content) {
                // Content with "$" is split into card number and dynamic password, the latter kept
                // for safety levels that prefill a code.
                if (content.contains("$")) {
                    String[] s = content.split("\\$");
                    mCardNo = s[0];
                    mEtCardNo.setText(mCardNo);
                    mDynamicPWD = s[1];
                } else {
                    mEtCardNo.setText(content);
                    mCardNo = content;
                }
                if (validateInput(mEtCardNo.getText().toString())) {
                    queryCardData(mEtCardNo.getText().toString(), true, false);
                }
            }

            @Override public void onRequestQrCode(String qrText) { }
        });
        popup.showAtLocation(mEtCardNo, Gravity.START | Gravity.TOP, 0, QMUIDisplayHelper.getStatusBarHeight(App.getContext()));
    }

    /**
     * The confirm button is shown and hidden together with the data area, so it is absent while no
     * card is loaded.
     */
    private void setDataVisible(boolean isVisible) {
        if (isVisible) {
            btn_submit.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.VISIBLE);
        } else {
            btn_submit.setVisibility(View.GONE);
            ll_data.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the card's cash and exchange vouchers into one reused list and returns it as JSON, or
     * an empty string when both are empty.
     */
    private String getCustomerVoucherLst() {
        String voucherList = "";
        // 获得所有可用券项目
        List<VoucherModel> cashVoucherLst = mCardModel.getCashVoucherLst();
        List<ExchangeVoucherModel> exchangeVoucherLst = mCardModel.getExchangeVoucherLst();
        if (this.list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list.clear();
        }
        if (cashVoucherLst != null && !cashVoucherLst.isEmpty()) {
            this.list.addAll(cashVoucherLst);
        }
        if (exchangeVoucherLst != null && !exchangeVoucherLst.isEmpty()) {
            this.list.addAll(exchangeVoucherLst);
        }
        if (this.list.size() != 0) {
            voucherList = gson.toJson(this.list);
        }
        return voucherList;
    }

    /**
     * Shown when the reloaded order is already checked out; confirm tells listeners and removes
     * the fragment, and the dialog cannot be dismissed by back or outside taps.
     */
    private void showPayCompleted() {
        TipDialog dialog = new TipDialog.Builder().context(requireActivity())
                .title("提示")
                .btnText(getString(R.string.caption_common_confirm))
                .info("支付完成").build();
        dialog.setListener(new TipDialog.TipDialogClickListener() {
            @Override
            public void clickCancel() {
                dialog.dismiss();
            }

            @Override
            public void clickSure() {
                PayActivity activity = (PayActivity) requireActivity();
                notifyOrderChanged();
                activity.removeFragment();
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setBtnCloseStatus(false);
    }

    /**
     * Reused holder for getCustomerVoucherLst, filled fresh on each call.
     */
    List<Object> list = null;

    /**
     * Sets up the counter for base-point mode; the points input stays visible only when the rule
     * is 1, which base-point mode excludes.
     */
    private void setupBasePointUI() {
        edit_point.setVisibility(pointDeductionRule == 1 ? View.VISIBLE : View.GONE);
        clBasePoint.setVisibility(isBasePointMode() ? View.VISIBLE : View.GONE);
        setUpBaseDefaultNum();
        // Each counter change sets noPoint to the counter's money value, or to the maximum's value
        // when the remaining amount is above it.
        numberView.setOnValueChangeListener(num -> {
            isPoint = num > 0;
            updateBaseNumView();
            if (mSwValue.isChecked()) {
                noPoint = totalAmount.subtract(noPayment).subtract(voucherValue);
            } else {
                noPoint = totalAmount.subtract(voucherValue);
            }
            BigDecimal max = getInputBaseAmount(numberView.getMax());
            if (noPoint.compareTo(max) > 0) {
                noPoint = getInputBaseAmount(numberView.getMax());
            } else {
                noPoint = getInputBaseAmount(numberView.getCurrentValue());
            }

        });
    }

    /**
     * Computes how many point bases may be used. Example: total 50, rate 0.01, base 100, balance
     * 8000: points are worth 80 > 50, so 50 ÷ 0.01 = 5000 points and max = 50; a usage limit of
     * 2000 lowers it to 20.
     */
    private void setUpBaseDefaultNum() {
        tvPointBase.setText(String.valueOf(pointBase));
        BigDecimal baseAmount = getBaseAmount();
        BigDecimal def = totalAmount.subtract(voucherValue);
        int max;
        //兑换比例为0， 则积分不可用
        if (pointExchangeRate.compareTo(BigDecimal.ZERO) != 0) {
            if (baseAmount.compareTo(def) > 0) {
                //积分可抵金额高于消费金额，按消费金额换算
                BigDecimal pointNum = def.divide(pointExchangeRate, 2);
                max = pointNum.divideToIntegralValue(new BigDecimal(pointBase)).intValue();
            } else {
                // When the points are worth no more than the bill, the maximum is the whole
                // balance in bases, e.g. 3000 points ÷ 100 = 30.
                max = mCardModel.getPointBalance().divideToIntegralValue(new BigDecimal(pointBase)).intValue();
            }
        } else {
            max = 0;
        }
        // A positive usage limit caps the maximum at limit ÷ base with integer division; this
        // method runs only in base-point mode, so the base is positive.
        if (pointBaseResUpperLimit > 0) {
            //使用上限约束 (取小)
            max = max > (pointBaseResUpperLimit / pointBase)
                    ? (int) (pointBaseResUpperLimit / pointBase) : max;
            numberView.setMax(max);
        }
        numberView.setMax(max);
        numberView.setMin(0);
        numberView.setCurrentValue(0);
        // The counter starts at 0 and jumps to the maximum only when the point switch is already
        // on.
        if (mSwPoint.isChecked()) {
            numberView.setCurrentValue(max);
        }
        updateBaseNumView();
        noPoint = getInputBaseAmount(numberView.getCurrentValue());
    }

    /**
     * Like setUpBaseDefaultNum but takes the balance part off the remaining amount first and moves
     * the counter to the new maximum; it runs only in base-point mode, so the division by
     * pointBase is by a positive value.
     */
    private void resetNumMax() {
        BigDecimal max = BigDecimal.ZERO;
        BigDecimal baseAmount = getBaseAmount();
        BigDecimal def = totalAmount.subtract(voucherValue).subtract(noPayment);
        BigDecimal resBaseNum = new BigDecimal(pointBaseResUpperLimit / pointBase);
        //兑换比例为0， 则积分不可用
        if (pointExchangeRate.compareTo(BigDecimal.ZERO) != 0) {
            if (baseAmount.compareTo(def) > 0) {
                //积分可抵金额高于消费金额，按消费金额换算
                BigDecimal pointNum = def.divide(pointExchangeRate, 2);
                max = pointNum.divideToIntegralValue(new BigDecimal(pointBase));
            } else {
                max = mCardModel.getPointBalance().divideToIntegralValue(new BigDecimal(pointBase));
            }
        }
        if (resBaseNum.compareTo(BigDecimal.ZERO) > 0) {
            if (max.compareTo(resBaseNum) > 0) {
                //最大基数不大于 积分使用上限
                max = resBaseNum;
            }
        }
        numberView.setMax(max.intValue());
        numberView.setCurrentValue(max.intValue());
    }

    /**
     * Money value of the whole point balance rounded down to whole units, e.g. 8050 points × 0.01
     * = 80; zero with no card, rate or base.
     */
    private BigDecimal getBaseAmount() {
        if (mCardModel == null || pointExchangeRate.compareTo(BigDecimal.ZERO) == 0 || pointBase == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal pointBalance = mCardModel.getPointBalance();
        BigDecimal baseAmount = pointBalance.multiply(pointExchangeRate); //可用积分抵扣成的钱
        return baseAmount.setScale(0, RoundingMode.DOWN);
    }

    /**
     * Money value of a count of bases, e.g. 3 × 100 points × 0.01 = 3.00; the product num ×
     * pointBase is taken as a long.
     */
    private BigDecimal getInputBaseAmount(int num) {
        if (pointExchangeRate.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(num * pointBase).multiply(pointExchangeRate);
    }

    /**
     * Turns noPoint back into whole bases and rounds it to them, e.g. 35.50 at rate 0.01 is 3550
     * points, 35 bases of 100, so noPoint becomes 35.
     */
    private void updateNumberViewByNoPoint() {
        if (noPoint.compareTo(BigDecimal.ZERO) == 0 || pointExchangeRate.compareTo(BigDecimal.ZERO) == 0) {
            return;
        }
        // 可抵扣金额 转换成 积分
        BigDecimal div = noPoint.divide(pointExchangeRate, 2);
        // 抵扣的积分需要与积分使用基数整除 剩下的舍去
        BigDecimal baseNum = div.divideToIntegralValue(new BigDecimal(pointBase));
        numberView.setCurrentValue(baseNum.intValue());
        noPoint = getInputBaseAmount(numberView.getCurrentValue());
    }


    /**
     * All three conditions must hold, which keeps later divisions by pointBase and by the rate
     * away from zero.
     */
    private boolean isBasePointMode() {
        return pointDeductionRule == 3 && pointBase > 0 && pointExchangeRate.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * Shows the counter total and its money value with a smaller currency sign; the noPoint set
     * here is replaced right after by each caller.
     */
    private void updateBaseNumView() {
        tvBasedPointTotal.setText("合计: " + pointBase * numberView.getCurrentValue() + "积分");
        SpannableStringBuilder pStr = new SpannableStringBuilder("￥" + ValueUtil.stripTrailingZeros(pointExchangeRate.multiply(new BigDecimal(numberView.getCurrentValue() * pointBase))));
        pStr.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBasedPointAmount.setText(pStr);
        BigDecimal numAsMoney = new BigDecimal(numberView.getCurrentValue() * pointBase).multiply(pointExchangeRate);
        noPoint = totalAmount.subtract(voucherValue).subtract(numAsMoney);
    }

}
