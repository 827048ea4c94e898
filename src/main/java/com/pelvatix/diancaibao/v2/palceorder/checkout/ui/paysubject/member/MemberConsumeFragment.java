/*
 * Runs member-card payment for one order inside PayActivity. The cashier finds a card by typed
 * number, scan, physical read or a shared card list, and sees its balance, points, vouchers and
 * member activities. The unpaid amount is then split between card balance, point cash-out and
 * vouchers before a deduct request is sent. Lookups go through MemberViewModel.fetchMemberCard and
 * come back to progressQueryResult, which records the chosen card in memberHelper and asks the
 * presenter to update the order header; updateOrderHeaderSuccess then stores the order, fills the
 * card panel in initCardData and loads activities and vouchers in getVoucherListData. The split
 * lives in shared BigDecimal fields (totalAmount, voucherValue, noPayment, noPoint, cardBalance,
 * cardPointAsMoney) that setEditValue, the two switches, the two amount fields and the base-point
 * stepper all rewrite, so a change to one path has to keep the caps used by the others consistent.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Range;
import com.google.gson.Gson;
import com.renralia.hll_uikit.alert.ButtonItem;
import com.renralia.hll_uikit.alert.HLLDialog;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.base.ui.view.NumberOperationView;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper;
import com.pelvatix.diancaibao.v2.member.presenter.MemberManagerPresenter;
import com.pelvatix.diancaibao.v2.member.ui.MemberManagerView;
import com.pelvatix.diancaibao.v2.member.ui.views.MultipleCardDialog;
import com.pelvatix.diancaibao.v2.misc.Config;
import com.pelvatix.diancaibao.v2.misc.CountDownUtils;
import com.pelvatix.diancaibao.v2.misc.NumUtil;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog.AffirmanceCodeDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel.MemberViewModel;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel.SharePayInfoViewModel;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.common.ui.util.CipherUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.view.dialog.TipDialog;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.DeDuctMoneyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardAdditionalInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardDiscountParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeCrmParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.DeductMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.ExchangeVoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model.Voucher;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2ModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2RecordMapper;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;
import com.pelvatix.mendianbao.v2.mdbpos.util.PosEnv;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil.formatPrice;
import static com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil.stripTrailingZeros;
import static com.pelvatix.diancaibao.v2.misc.DateTimeUtils.betweenDays;
import static com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil.transformList;
import static com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil.isPrinterPos;
import static com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil.isJalraRix3;
import static java.math.BigDecimal.ONE;
import static java.math.BigDecimal.ZERO;
import static java.math.RoundingMode.HALF_UP;
import static java.util.Collections.emptyList;

/**
 * Member-card pay subject. It is the view for its own MemberManagerPresenter, receiving
 * renderMemberList, updateOrderHeaderSuccess, onAffirmanceCode and the other view callbacks below.
 * It also receives card-type choices from MemberCardTypePopupWindow through cardTypeSelect. Its
 * fields hold the bound views as well as the money state that the listeners keep recomputing.
 */
@SuppressLint("NonConstantResourceId")
public class MemberConsumeFragment extends BasePaySubjectFragment implements MemberManagerView,
        HasPresenter<MemberManagerPresenter>, MemberCardTypePopupWindow.OnCardTypeSelectListener {

    private static final String LOG_TAG = "MemberConsumeFragment";

    /**
     * Channel IDs compared with crmChannelID or with the selected card's CardTypeCrmParam. LXJ and
     * QM send the chosen voucher inside the deduct request and stop the adapter from executing
     * promotions, and QM can reuse promotion records returned by the lookup. WSH may require an
     * affirmance code on confirm and on back. WHY hides the password row and scans a pay code at
     * confirm.
     */
    private static final int CARD_CRM_CHANNEL_ID_LXJ = 16;
    private static final int CARD_CRM_CHANNEL_ID_YX = 22;
    private static final int CARD_CRM_CHANNEL_ID_QM = 19;
    private static final int CARD_CRM_CHANNEL_ID_WSH = 12;
    private static final int CARD_CRM_CHANNEL_ID_WHY = 15;

    /**
     * Lookup kind chosen by rg_no_type in the international layout. queryCardData sends true for
     * every value except CARD_NO_TYPE_NO, so mobile-number lookup is the default until the
     * card-number radio is checked.
     */
    private static final int CARD_NO_TYPE_MOBILE = 1;
    private static final int CARD_NO_TYPE_NO = 2;

    /**
     * Back button. onClick leaves through getOrderByKey(false), or, for a WSH card that needs an
     * affirmance code, first opens the code dialog with isBack set.
     */
    @BindView(R.id.btn_left)
    Button btnLeft;
    /**
     * Container of the base-point stepper, shown only while the point switch is on and
     * isBasePointMode holds.
     */
    @BindView(R.id.clBasePoint)
    View clBasePoint;
    /**
     * Stepper counting base-point units, not points: one step is pointBase points, worth pointBase
     * × pointExchangeRate in money (see getInputBaseAmount).
     */
    @BindView(R.id.numberView)
    NumberOperationView numberView;
    @BindView(R.id.tvBasedPointTotal)
    TextView tvBasedPointTotal;
    @BindView(R.id.tvBasedPointAmount)
    TextView tvBasedPointAmount; // 合计积分抵现金额
    @BindView(R.id.tvPointBase)
    TextView tvPointBase; // 积分基准
    @BindView(R.id.btn_member_multiple_card_type_confirm)
    Button btn_submit;
    @BindView(R.id.rl_change_member_type)
    RelativeLayout rl_change_member_type;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    /**
     * Point cash-out amount entered in money rather than points. Its listener runs
     * validateInputValue for values above zero. It is hidden in base-point mode, where numberView
     * takes its place.
     */
    @BindView(R.id.edit_point)
    MemberPayEdit edit_point;
    /*收银会员类型列表内容区域*/
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    /*会员卡 会员电话 会员姓名 会员卡消费限额 类型名称*/
    @BindView(R.id.tv_card_no)
    TextView tv_card_no;
    @BindView(R.id.tv_customer_mobile)
    TextView tv_customer_mobile;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_card_limit)
    TextView tv_card_limit;
    @BindView(R.id.tv_card_type_name)
    TextView tv_card_type_name;
    /*未付*/
    @BindView(R.id.tv_unpaid_amount)
    TextView tv_unpaid_paid;
    /*已付*/
    @BindView(R.id.tv_amount_paid)
    TextView tv_amount_paid;

    @BindView(R.id.tv_monetary)
    TextView tv_monetary;

    /*积分余额*/
    @BindView(R.id.tv_point_balance)
    TextView tv_point_balance;
    /**
     * Despite its id, this shows the voucher deduction total from voucherChanged. It is reset to
     * zero when a promotion or write-off succeeds.
     */
    @BindView(R.id.tv_point_as_money)
    TextView tv_point_as_money;
    /**
     * Shown instead of edit_code when the card still uses its default password; confirming then
     * sends the card's stored password and nothing needs to be typed.
     */
    @BindView(R.id.tv_default_pwd_tips)
    TextView mTvDefaultPwdTips;

    /*卡余额*/
    @BindView(R.id.tv_card_balance)
    TextView tv_card_balance;
    /**
     * Card-balance amount in money. Its listener caps it at the unpaid amount left after points
     * and vouchers, and at cardBalance.
     */
    @BindView(R.id.edit_card)
    MemberPayEdit edit_card;

    @BindView(R.id.ll_voucher_list)
    LinearLayout ll_voucher_list;
    @BindView(R.id.view_voucher)
    NoScrollRecyclerView view_voucher;

    /**
     * Requests a dynamic code for the card's mobile and starts the 60-second countdown in
     * countDown.
     */
    @BindView(R.id.btn_code)
    Button btn_code;

    @BindView(R.id.rl_password)
    RelativeLayout rl_password;

    @BindView(R.id.tv_password)
    TextView tv_password;

    /**
     * Visible only for transSafeLevel 2; toggles edit_code between fixed password and dynamic
     * code.
     */
    @BindView(R.id.btn_change)
    RelativeLayout btn_change;

    /**
     * Its text doubles as the level-2 mode flag. When it reads
     * caption_member_checkout_change_mode_password, edit_code holds a dynamic code; otherwise it
     * holds a fixed password. The confirm branch and getPassWord both compare this text, so
     * changing the label strings changes how the mode is detected.
     */
    @BindView(R.id.tv_switch)
    TextView tv_Switch;
    /**
     * Password or code input: masked by PasswordTransformationMethod for passwords, shown plainly
     * through HideReturnsTransformationMethod for codes.
     */
    @BindView(R.id.edit_code)
    EditText edit_code;

    /*编辑会员卡号*/
    @BindView(R.id.et_member_input)
    EditText mEtCardNo;

    /**
     * Row for the days since the card's last transaction. It is hidden when there is no time, when
     * the time is "0", or when it fails to parse.
     */
    @BindView(R.id.rl_customer_visit_container)
    RelativeLayout rl_visit_container;
    @BindView(R.id.tv_customer_visit_date)
    TextView tv_visit_date;
    /*会员类型信息 radio*/
    @BindView(R.id.radio_member)
    CheckBox radio_member;
    /**
     * Member price checkbox, paired with memberPriceModel and with pay records under ps_51010502.
     * radio_member pairs the same way with memberModel and ps_51010555. Checking a box executes
     * its activity, and unchecking it cancels the matching pay record.
     */
    @BindView(R.id.radio_member_price)
    CheckBox radio_member_price;

    /*切换按钮*/
    @BindView(R.id.sch_member_edit_card)
    Switch mSwValue;
    /**
     * Point switch. Its listener re-splits the amount and favours points only while the balance
     * switch is off.
     */
    @BindView(R.id.sch_member_edit_point)
    Switch mSwPoint;

    // 国际版按手机号或卡号查询
    @BindView(R.id.rg_no_type)
    RadioGroup rg_no_type;
    /**
     * Card-number radio in the international layout. It is checked whenever a card is identified
     * by number, and the group listener then switches mCardNoType to CARD_NO_TYPE_NO.
     */
    @BindView(R.id.rb_no_cardNo)
    RadioButton rb_cardNo;

    /**
     * Holds the looked-up card list, the selected card and its promotion records. initCardData
     * reads the selected card from here, and onDestroyView cleans it.
     */
    private final MemberHelper memberHelper = MemberHelper.newInstance();
    /**
     * Reusable buffer for getCustomerVoucherLst, cleared and refilled on each call.
     */
    List<Object> list = null;
    private MemberManagerPresenter mPresenter;
    /**
     * Countdown for btn_code on the main panel; the verify dialog uses codeCountDownUtils instead.
     * Both are cancelled in onDestroyView.
     */
    private CountDownTimer timer;
    /*会员弹框选择*/
    private MultipleCardDialog cardDialog;
    /**
     * Member discount activity (vipType "1") from the last initListData. While it is null,
     * setupRadioMemberPrice keeps radio_member disabled.
     */
    private ExecuteV2Model memberModel;
    /**
     * Member price activity (vipType "0") from the last initListData. While it is null,
     * radio_member_price stays disabled.
     */
    private ExecuteV2Model memberPriceModel;
    /*确认码弹框*/
    private AffirmanceCodeDialog affirmanceCodeDialog;
    /**
     * Activity-scoped view model. Its lookup results, errors and loading state are observed in
     * initViewModel.
     */
    private MemberViewModel memberViewModel;
    @BindView(com.pelvatix.mendianbao.mdbcore.R.id.tv_title)
    TextView tvTitle;

    /**
     * CRM card ID of the selected card, sent with affirmance codes and voucher write-offs. The
     * card number is kept separately in mCardNo.
     */
    private String mCardID;
    /**
     * Credentials for deductMoney. mCardPWD holds the enciphered fixed password or the card's
     * stored default, and mDynamicPWD holds a typed code, a scanned pay code or the part after "$"
     * of a member scan. Both are reset before each normal confirm, but the affirmance-code path
     * sends whatever they last held.
     */
    private String mCardPWD = ""; // 密码
    private String mDynamicPWD = ""; // 验证码

    /**
     * Third-party platform ID from the card-type popup, passed to every lookup.
     */
    private String trdPlatformID = "";

    /**
     * Starts at 1 until the popup or initCardData sets it. Lookups send it as a string, and
     * setPhysicalCardContent reads it to choose the hex card ID.
     */
    private int crmChannelID = 1;
    private int mCardNoType = CARD_NO_TYPE_MOBILE;

    /**
     * Order food amount, compared with the card balance when notEnoughLevel is "1".
     */
    private BigDecimal foodAmount = ZERO;
    /**
     * Current point cash-out share in money, set by setEditValue, validateInputValue and the
     * base-point stepper.
     */
    private BigDecimal noPoint = ZERO;
    /**
     * Current card-balance share in money, set by setEditValue and the edit_card listener.
     */
    private BigDecimal noPayment = ZERO;
    /**
     * Unpaid order amount floored at zero by renderOrder; every split subtracts from it.
     */
    private BigDecimal totalAmount = ZERO;
    /**
     * Balance of the selected card, the upper cap on noPayment.
     */
    private BigDecimal cardBalance = ZERO;
    /**
     * Total value of the chosen vouchers from voucherChanged, capped at totalAmount. It is zeroed
     * after each successful promotion call.
     */
    private BigDecimal voucherValue = ZERO;
    /**
     * Money value of the card's points as given by its discount params; it caps noPoint outside
     * base-point mode.
     */
    private BigDecimal cardPointAsMoney = ZERO;
    /**
     * Amounts actually sent by deductMoney, read from the fields just before each call.
     */
    private BigDecimal deductMoneyAmount = ZERO;
    private BigDecimal deductPointAmount = ZERO;
    /**
     * Lower exchange limit in points from the card type; maxPoint below is the upper limit, also
     * in points.
     */
    private BigDecimal minPoint = ZERO;
    private BigDecimal maxPoint = ZERO;
    /**
     * Lower limit in whole money units; when it exceeds cardPointAsMoney, points cannot be used at
     * all.
     */
    private BigDecimal minPointAsMoney = ZERO;

    /**
     * Set by queryCardData. isRecordData makes progressQueryResult save the returned card list,
     * and isReadIdCard marks a lookup from a physical read for the hotkey deduction.
     */
    private boolean isRecordData = false;
    /**
     * Mirror the point and balance switches through their listeners. setEditValue reads the
     * switches directly instead.
     */
    private boolean isPoint = false;
    private boolean isValue = false;
    /**
     * Tells onAffirmanceCode whether the code dialog came from back (just leave) or from confirm
     * (deduct).
     */
    private boolean isBack = false;
    private boolean isReadIdCard;

    /**
     * Allowed point cash-out input, set by initCardData: any non-negative value for rule "0", or
     * zero up to the computed limit for rules "1" and "2".
     */
    private Range<BigDecimal> validateRange = Range.atLeast(ZERO);
    /**
     * Serialises promotion records, the customer voucher lists and the LXJ/QM promotion list for
     * the server calls.
     */
    private final Gson gson = new Gson();

    /**
     * Selected card copied from memberHelper by initCardData; null until a lookup completes.
     */
    private MemberCardDetailModel mCardModel;
    /**
     * Voucher list adapter, created once in initListData. Its chosen voucher decides
     * deductMoneyVerification and the LXJ/QM promotion payload.
     */
    private MemberVoucherLstAdapter mAdapter;
    /**
     * Countdown on the verify dialog's send-code button; each send cancels the previous one.
     */
    private CountDownUtils codeCountDownUtils;

    /**
     * Last voucher list reported by the adapter's voucherChange. A non-empty list makes
     * deductMoneyVerification look for a chosen voucher.
     */
    private List<ExecuteV2Model> mVoucherLst = new ArrayList<>();
    /**
     * mCardNo is the selected card's number, used for password ciphering and re-queries.
     * mInputCardNO is the last number typed before a query, given to WHY cards that come back
     * without a number.
     */
    private String mCardNo, mInputCardNO;
    /**
     * Needed for dynamic codes; validateCode refuses to request one without it.
     */
    private String mCustomerMobile;

    /**
     * Money per point. A value of zero turns off base-point mode and makes the base-point helpers
     * return zero.
     */
    private BigDecimal pointExchangeRate = ZERO;

    /**
     * Value 3 selects base-point mode, together with a positive pointBase and rate.
     */
    private int pointDeductionRule = 1;
    /**
     * Points per stepper step.
     */
    private long pointBase = 0; // 基准积分
    /**
     * Point cap for base-point mode. It is divided by pointBase with long division, and 0 means no
     * cap.
     */
    private long pointBaseResUpperLimit = 0;

    /**
     * Upper-limit type "0", "1" or "2"; initCardData switches on it to set validateRange and
     * defaultPointToValue.
     */
    private String deductionRule;// 积分抵扣上限类型
    /**
     * Cleared after a successful verify-dialog deduction, so later vouchers for the same card skip
     * the dialog. It is set again when a different number is queried, unless the order already has
     * a pay record with that number.
     */
    private boolean isNeedVerifyDialog = true;// 使用优惠卷时 需要身份验证
    /**
     * Credentials collected by the verify dialog, kept apart from mCardPWD and mDynamicPWD.
     */
    private String mCardPWDDialog = "";// 密码
    private String mDynamicPWDDialog = "";// 验证码
    /**
     * Dialog handle stored on confirm, so deductVochers can dismiss the dialog only after success.
     */
    private DialogInterface hllDialogInterface; // 验证码弹框监听
    /**
     * Point cash-out limit from rules "1" and "2", null for rule "0". setEditValue caps it to the
     * amount due for one call and then restores it.
     */
    private BigDecimal defaultPointToValue; // 积分抵现默认值
    // 是否是国际版的saas
    private boolean mIsInternationalSaas;
    /**
     * Activity-scoped pay state: the shared card list, the page switch and the CRM pay state read
     * by dispatchFinishNavigate.
     */
    SharePayInfoViewModel mPayInfoViewModel;
    /**
     * Order key taken in initData; orders are reloaded with it after promotions.
     */
    private String mSaasOrderKey;
    /**
     * Stores the pay subject on a new fragment. The order itself comes from mOrderSession in
     * initData.
     */
    public static MemberConsumeFragment newInstance(PaySubjectModel paySubjectModel) {

        MemberConsumeFragment fragment = new MemberConsumeFragment();
        fragment.putPaySubject(paySubjectModel);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_consume, container, false);
    }

    @Override
    public void onDestroyView() {
        // Both countdowns are cancelled so their ticks stop writing to views that are gone, then
        // memberHelper is cleaned.
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
        if (codeCountDownUtils != null) {
            codeCountDownUtils.cancle();
        }
        if (memberHelper != null) {
            memberHelper.clean();
        }
    }

    @Override
    public void init() {
        // Order matters here. The view models come first because queries and their results pass
        // through memberViewModel. initData must run before initCardData, which reads mOrderModel
        // under rule "2", and before initShareCardData, whose query sends the order key. The
        // presenter must exist before a lookup result asks it to update the header, and
        // renderOrder sets totalAmount before any split.
        initViewModel();
        initView();
        initData();
        initPresenter();
        renderOrder();
        initCardData();
        initListener();
        autoQuery();
        initShareCardData();
    }

    /**
     * 分享码收银
     * 当{@link ShopInfoUtils.Params#usedWechatCrm()}值为3时，属于分享码，
     * 有多张卡时弹出卡选择框，只有一张卡时直接查询该卡
     */
    private void initShareCardData() {
        // Both the shop setting and the shared page type must match, and a null list from the
        // share view model also ends it.
        if (!TextUtils.equals(ShopInfoUtils.Params.usedWechatCrm(), "3") ||
                !TextUtils.equals(mPayInfoViewModel.renderPageType(), "page_crm")) {
            return;
        }
        MemberCardListModel value = mPayInfoViewModel.getCrmInfoLiveData().getValue();
        if (value == null) {
            return;
        }
        List<MemberCardDetailModel> cardList = value.getRecords();
        // Several cards go straight to progressQueryResult, which opens the card chooser.
        if (cardList.size() > 1) {
            progressQueryResult(value);
            return;
        }
        // Otherwise the first card is written into the input and queried with isRecordData true,
        // so its list is saved for the change-card button.
        String cardNO = cardList.get(0).getCardNO();
        mEtCardNo.setText(cardNO);
        if (mIsInternationalSaas) {
            rb_cardNo.setChecked(true);
        }
        queryCardData(cardNO, true, false);
    }

    private void initViewModel() {
        // Both view models are scoped to the hosting activity, so other fragments of PayActivity
        // see the same instances.
        mPayInfoViewModel = ViewModelProviders.of(requireActivity()).get(SharePayInfoViewModel.class);
        memberViewModel = ViewModelProviders.of(requireActivity()).get(MemberViewModel.class);
        // The observers use this fragment as lifecycle owner; errors go to ErrorUtil and the
        // loading flag to loadState.
        memberViewModel.mErrorInfo.observe(this, e -> ErrorUtil.handle(requireActivity(), e));
        memberViewModel.mLoadingState.observe(this, this::loadState);
        // Every card lookup started by queryCardData returns here through the crm info live data.
        memberViewModel.getCrmInfoLiveData().observe(this, this::progressQueryResult);
    }

    private void loadState(boolean state) {
        if (state) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.caption_member_checkout_title));
        // When the shop does not allow typing member numbers, the input is locked so only scans
        // and card reads can fill it.
        if (!App.getMdbConfig().getShopParam().isEnableInputMemberNo()) {
            mEtCardNo.setEnabled(false);
            mEtCardNo.setFocusable(false);
            mEtCardNo.setFocusableInTouchMode(false);
            mEtCardNo.setKeyListener(null);
            mEtCardNo.setHint(R.string.hint_member_please_scan_query);
        }
        // The voucher total display starts at zero.
        tv_point_as_money.setText(ValueUtil.formatPrice(ZERO));
    }

    private void initData() {
        // mOrderModel keeps the order as it was at init; deductMoney and getOrderByKey read its
        // key and total from here.
        mOrderModel = mOrderSession.getOrder();
        mSaasOrderKey = mOrderModel.getSaasOrderKey();
    }

    private void initPresenter() {
        // The presenter gets this view first. getProductInfoSuccess is then called directly with
        // the shop's international flag, which sets the lookup mode before any query.
        mPresenter = new MemberManagerPresenter();
        mPresenter.setView(this);
        getProductInfoSuccess(ShopInfoUtils.Params.isInternationalServer());
    }

    @Override
    public MemberManagerPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Fills the input with the order's card number without querying; the cashier still has to
     * press query.
     */
    private void autoQuery() {
        if (mOrderSession != null) {
            String cardNo = mOrderSession.getOrder().getCardNo();
            if (!TextUtils.isEmpty(cardNo)) {
                mEtCardNo.setText(cardNo);
            }
        }
    }

    private void renderOrder() {
        if (mOrderSession != null) {
            OrderModel order = mOrderSession.getOrder();
            // Example: an unpaid amount of -2.00 is shown as -2.00, but totalAmount becomes 0, so
            // no split starts from a negative amount.
            BigDecimal unpaidAmount = order.getUnpaidAmount();
            foodAmount = order.getFoodAmount();
            totalAmount = order.getUnpaidAmount();
            if (totalAmount.compareTo(ZERO) < 0) {
                totalAmount = ZERO;
            }
            // The fields are updated even when detached; only the text views are skipped.
            if (isDetached()) {
                return;
            }
            tv_unpaid_paid.setText(formatPrice(unpaidAmount));
            tv_amount_paid.setText(formatPrice(order.getTotalDebitAmount()));
            tv_monetary.setText(formatPrice(order.getTotalAmount()));
        }
    }

    @Override
    public void onOrderChanged() {
        renderOrder();
    }

    public void setPhysicalCardContent(ReadCardResult readCardResult) {
        // isReadIdCard is set here and again inside queryCardData.
        isReadIdCard = true;
        String cardID;
        //渠道5且为第三方读卡规则时使用十六进制卡号
        if (crmChannelID == 5 && readCardResult.isThirdPart()) {
            cardID = readCardResult.getHexCardId();
        } else {
            cardID = readCardResult.getCardID();
        }
        // The read card is queried with isRecordData and isReadIdCard true, which lets
        // progressQueryResult take the hotkey deduction when it finds a single card.
        queryCardData(cardID, true, true);
    }

    /**
     * Recomputes the balance and point shares and writes them into the fields. Both caps start at
     * totalAmount minus vouchers; noPoint is then capped at cardPointAsMoney (or at the stepper
     * maximum in base mode) and noPayment at cardBalance, and a priority helper hands out the
     * remainder. Example: unpaid 100, vouchers 10, balance 50, point money 30, no default, both
     * switches on, balance first: noPayment 50, 40 left, noPoint 30. With points first, noPoint is
     * 30 and then noPayment is 50.
     */
    private void setEditValue(final Boolean needPointFirst) {
        boolean isPoint = mSwPoint.isChecked();
        boolean isValue = mSwValue.isChecked();
        //未付金额减去券抵扣
        BigDecimal totalAmount = mOrderSession.getOrder().getUnpaidAmount().subtract(voucherValue);
        Log.i(LOG_TAG, "setEditValue: leftMoney == > " + totalAmount);
        // The field value, already floored at zero, is the starting point for both caps.
        BigDecimal unpaidAmount = this.totalAmount;
        this.noPayment = unpaidAmount.subtract(voucherValue);
        this.noPoint = unpaidAmount.subtract(voucherValue);
        // Saved so the cap below applies only during this call, and restored right after the
        // helpers run. Example: a default of 40 with 25 due becomes 25 here and is 40 again
        // afterwards.
        BigDecimal configuredPointToValue = defaultPointToValue;
        //积分默认抵现值超过剩余金额时取剩余金额
        if (defaultPointToValue != null) {
            defaultPointToValue = (totalAmount.compareTo(defaultPointToValue) <= 0) ?
                    totalAmount : defaultPointToValue;
        }

        //当前积分是否基准模式
        if (isBasePointMode()) {
            BigDecimal baseAmount = getInputBaseAmount(numberView.getMax());
            if (noPoint.compareTo(baseAmount) > 0) {
                noPoint = baseAmount;
            }
        } else {
            if (noPoint.compareTo(cardPointAsMoney) >= 0) {
                noPoint = cardPointAsMoney;
            }
        }
        if (this.noPayment.compareTo(cardBalance) >= 0) {
            this.noPayment = cardBalance;
        }
        // Both helpers write their results into noPayment and noPoint.
        if (needPointFirst) {
            deductPointFirst(isValue, isPoint, totalAmount);
        } else {
            deductCardBalanceFirst(isValue, isPoint, totalAmount);
        }
        defaultPointToValue = configuredPointToValue;
        // Only the shares of switched-on sources are written to the views.
        if (isPoint) {
            //积分基准模式 滑块
            if (isBasePointMode()) {
                // The stepper is moved to the point share, rounded down to whole base units.
                updateNumberViewByNoPoint();
            } else {
                edit_point.setVisibility(View.VISIBLE);
                this.switchViewFocus(edit_point, true);

                // When the lower limit's money value is above the card's point money, points
                // cannot be used, so the field shows 0.
                if (minPointAsMoney.compareTo(cardPointAsMoney) <= 0) {
                    edit_point.setText(ValueUtil.stripTrailingZeros(noPoint));
                    edit_point.setSelection(getInputContent(edit_point).length());
                } else {
                    edit_point.setText(ValueUtil.stripTrailingZeros(ZERO));
                    edit_point.setSelection(getInputContent(edit_point).length());
                }
            }
        }
        // The balance share is written last and the cursor is placed at its end.
        if (isValue) {
            this.switchViewFocus(edit_card, true);
            edit_card.setVisibility(View.VISIBLE);
            edit_card.setText(ValueUtil.stripTrailingZeros(this.noPayment));
            edit_card.setSelection(getInputContent(edit_card).length());
        }
    }

    /**
     * 扣余额优先于积分
     *
     * @param isValue     余额 开启状态
     * @param isPoint     积分 开启状态
     * @param totalAmount 扣除券抵扣后的待付金额
     */
    private void deductCardBalanceFirst(boolean isValue, boolean isPoint, BigDecimal totalAmount) {
        // Results leave only through the noPayment and noPoint fields; totalAmount is a parameter,
        // so the subtractions stay local. On entry, noPayment is already capped at cardBalance and
        // noPoint at the point money.
        if (isValue) {
            // Example: with 40 due and noPayment 50, the balance pays 40 and points get nothing.
            if (totalAmount.compareTo(noPayment) <= 0) {//会员卡余额抵扣够了
                noPayment = totalAmount;
                noPoint = ZERO;
                totalAmount = totalAmount.subtract(noPayment);
            } else {//会员卡余额抵扣不够
                // The balance cannot cover everything, so all of it is used and points may cover
                // the rest.
                noPayment = cardBalance;
                totalAmount = totalAmount.subtract(noPayment);
                if (isPoint) {//有开启积分抵扣
                    // The remainder fits within the point cap. Points take defaultPointToValue
                    // when rule "1" or "2" set one, otherwise the whole remainder.
                    if (totalAmount.compareTo(noPoint) <= 0) {
                        if (defaultPointToValue != null) {
                            noPoint = defaultPointToValue;
                        } else {
                            noPoint = totalAmount;
                        }
                    } else {
                        //积分余额小于最小可用积分时禁止编辑
                        if (isBasePointMode()) {
                            // In base mode, points take the money value of the stepper maximum.
                            noPoint = getInputBaseAmount(numberView.getMax());
                        } else {
                            BigDecimal pointBalance = mCardModel.getPointBalance();
                            // A point balance below the lower limit locks edit_point and zeroes
                            // the share. Otherwise points take the default capped at
                            // cardPointAsMoney, or all of cardPointAsMoney when there is no
                            // default.
                            if (minPoint.compareTo(pointBalance) > 0) {
                                switchViewFocus(edit_point, false);
                                noPoint = ZERO;
                            } else {
                                switchViewFocus(edit_point, true);
                                if (defaultPointToValue != null) {
                                    noPoint = defaultPointToValue.compareTo(cardPointAsMoney) > 0
                                            ? cardPointAsMoney : defaultPointToValue;
                                } else {
                                    noPoint = cardPointAsMoney;
                                }
                            }
                        }
                    }
                } else {
                    noPoint = ZERO;
                }
                totalAmount = totalAmount.subtract(noPoint);
            }

        } else {//会员卡没开启抵扣余额
            // With the balance off, its share is zero, and points alone may cover the remainder
            // when it is positive.
            noPayment = ZERO;
            if (totalAmount.compareTo(ZERO) > 0 && isPoint) {//有开启积分抵扣
                if (totalAmount.compareTo(noPoint) <= 0) {
                    if (defaultPointToValue != null) {
                        noPoint = defaultPointToValue;
                    } else {
                        noPoint = totalAmount;
                    }
                } else {// 积分余额小于最小可用积分时禁止编辑
                    if (isBasePointMode()) {
                        noPoint = getInputBaseAmount(numberView.getMax());
                    } else {
                        BigDecimal pointBalance = mCardModel.getPointBalance();
                        if (minPoint.compareTo(pointBalance) > 0) {
                            switchViewFocus(edit_point, false);
                            noPoint = ZERO;
                        } else {
                            switchViewFocus(edit_point, true);
                            if (defaultPointToValue != null) {
                                noPoint = defaultPointToValue.compareTo(cardPointAsMoney) > 0
                                        ? cardPointAsMoney : defaultPointToValue;
                            } else {
                                noPoint = cardPointAsMoney;
                            }
                        }
                    }
                }
            } else {
                noPoint = ZERO;
            }
            totalAmount = totalAmount.subtract(noPoint);
        }
    }

    /**
     * 积分优选于扣余额
     *
     * @param isValue     余额 开启状态
     * @param isPoint     积分 开启状态
     * @param totalAmount 扣除券抵扣后的待付金额
     */
    private void deductPointFirst(boolean isValue, boolean isPoint, BigDecimal totalAmount) {

        // Same contract as deductCardBalanceFirst, but points are taken before the balance.
        if (isPoint) {//有开启积分抵扣
            // Example: 30 due, point cap 50, default 20: noPoint is 20, 10 is left, and noPayment
            // is 10 when the balance is at least 10. Without a default, points take the whole 30
            // and the balance nothing.
            if (totalAmount.compareTo(noPoint) <= 0) {//积分全部抵扣
                if (defaultPointToValue != null) {
                    noPoint = defaultPointToValue;
                    totalAmount = totalAmount.subtract(noPoint);
                    noPayment = totalAmount.compareTo(cardBalance) >= 0 ? cardBalance : totalAmount;
                } else {
                    noPoint = totalAmount;
                    noPayment = ZERO;
                }

            } else {//会员卡积分抵扣不够
                // Points fall short, so they take the largest allowed value and the balance then
                // takes what remains.
                if (isBasePointMode()) {
                    noPoint = getInputBaseAmount(numberView.getMax());
                } else {
                    //积分余额小于最小可用积分时禁止编辑
                    BigDecimal pointBalance = mCardModel.getPointBalance();
                    if (minPoint.compareTo(pointBalance) > 0) {
                        switchViewFocus(edit_point, false);
                        noPoint = ZERO;
                    } else {
                        switchViewFocus(edit_point, true);
                        if (defaultPointToValue != null) {
                            noPoint = defaultPointToValue.compareTo(cardPointAsMoney) > 0
                                    ? cardPointAsMoney : defaultPointToValue;
                        } else {
                            noPoint = cardPointAsMoney;
                        }
                    }
                }
                totalAmount = totalAmount.subtract(noPoint);
                if (isValue) {
                    // noPayment still holds the balance cap, so a remainder within it is paid in
                    // full; otherwise the whole card balance is used.
                    if (totalAmount.compareTo(noPayment) <= 0) {
                        noPayment = totalAmount;
                    } else {
                        noPayment = cardBalance;
                    }
                } else {
                    noPayment = ZERO;
                }
                totalAmount = totalAmount.subtract(noPayment);
            }
        } else {//会员卡没开启抵扣积分
            // With points off, the balance covers the positive remainder up to its cap.
            noPoint = ZERO;
            if (totalAmount.compareTo(ZERO) > 0 && isValue) {//有开启余额抵扣
                if (totalAmount.compareTo(noPayment) <= 0) {//全部由余额抵扣
                    noPayment = totalAmount;
                } else {//不够
                    noPayment = cardBalance;
                    totalAmount = totalAmount.subtract(noPayment);
                }
            } else {
                noPayment = ZERO;
            }
            totalAmount = totalAmount.subtract(noPayment);

        }
    }


    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
    private void initCardData() {
        mCardModel = memberHelper.getSingleMemberCardDetailModel();
        if (mCardModel != null) {

            mCardID = mCardModel.getCardID();
            CardTypeCrmParamModel cardTypeCrmParam = mCardModel.getCardTypeCrmParam();

            // Copies the card type's point settings into the fields that the split and the
            // base-point helpers read.
            pointBase = cardTypeCrmParam.getPointBase();
            crmChannelID = cardTypeCrmParam.getCrmChannelID();
            pointExchangeRate = cardTypeCrmParam.getPointExchangeRate();

            pointDeductionRule = cardTypeCrmParam.getPointDeductionRule();
            pointBaseResUpperLimit = cardTypeCrmParam.getPointBaseResUpperLimit();

            BigDecimal pointBalance = mCardModel.getPointBalance();
            BigDecimal pointExchangeRate = cardTypeCrmParam.getPointExchangeRate();
            deductionRule = cardTypeCrmParam.getPointExchangeUpperLimitType();
            // Lower limit in points. Example: 100 points at rate 0.015 give 1.5, truncated to a
            // minPointAsMoney of 1.
            minPoint = new BigDecimal(cardTypeCrmParam.getPointExchangeLowerLimit());

            minPointAsMoney = minPoint.multiply(pointExchangeRate).setScale(0, RoundingMode.DOWN);
            maxPoint = new BigDecimal(cardTypeCrmParam.getPointExchangeUpperLimit());
            BigDecimal maxP;
            // maxP is the smaller of point balance and upper limit; e.g. a balance of 800 and a
            // limit of 2500 give 800.
            if (pointBalance.compareTo(maxPoint) < 0) {
                maxP = pointBalance;
            } else {
                maxP = maxPoint;
            }
            switch (deductionRule) {
                // Rule "0" and unknown values leave point input unbounded and without a default.
                case "0":
                default:
                    validateRange = Range.atLeast(ZERO);
                    defaultPointToValue = null;
                    break;
                case "1":
                    //积分折现金额=min(积分余额,最大可用积分)*积分对现金比例
                    BigDecimal pointMoney = maxP.multiply(pointExchangeRate).setScale(0, RoundingMode.DOWN);
                    // Example: maxP 2500 at rate 0.01 gives 25.00, truncated to 25. Input is then
                    // limited to [0, 25], and 25 also becomes the default.
                    validateRange = Range.closed(ZERO, pointMoney);
                    // 默认展示积分抵现值
                    defaultPointToValue = pointMoney;
                    break;
                case "2":
                    //比例金额=订单总额 x min(积分余额,最大可用积分)%
                    BigDecimal totalAmount = mOrderModel.getTotalAmount();
                    // Rule "2" reads maxP as a percentage, and totalAmount here is the order
                    // total, shadowing the unpaid field. Example: maxP 15 gives 0.15 (two
                    // decimals, rounded down), and an order total of 208.00 then gives 31.2000,
                    // truncated to 31, as both range top and default.
                    BigDecimal ratioPoint = maxP.divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
                    pointMoney = totalAmount.multiply(ratioPoint).setScale(0, RoundingMode.DOWN);
                    validateRange = Range.closed(ZERO, pointMoney);

                    defaultPointToValue = pointMoney;
                    break;
            }
            setDataVisible(true);
            // A WHY card returned without a number takes the number typed before the query.
            if (crmChannelID == CARD_CRM_CHANNEL_ID_WHY
                    && TextUtils.isEmpty(mCardModel.getCardNO())) {
                mCardModel.setCardNO(mInputCardNO);
            }
            // When the card has no number, mCardNo keeps its earlier value.
            if (!TextUtils.isEmpty(mCardModel.getCardNO())) {
                mCardNo = mCardModel.getCardNO();
                if (mIsInternationalSaas) {
                    rb_cardNo.setChecked(true);
                }
            }
            mCustomerMobile = mCardModel.getCustomerMobile();

            CardDiscountParamModel cardDiscountParam = mCardModel.getCardDiscountParam();
            // A rate of 1 means no discount. Other rates are shown times ten, e.g. 0.85 becomes
            // 8.5 followed by the discount caption.
            if (cardDiscountParam.getShopDiscountRate().compareTo(ONE) == 0) {
                radio_member.setText(getResources().getString(R.string.caption_flavor_no_discount));
            } else {
                BigDecimal discountRate = cardDiscountParam.getShopDiscountRate().multiply(new BigDecimal(10));
                radio_member.setText(ValueUtil.stripTrailingZeros(discountRate) + getString(R.string.caption_checkout_pay_category_discount));
            }
            if (cardDiscountParam.isViPPrice()) {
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
            tv_card_limit.setText(String.format(getString(R.string.caption_member_checkout_card_limit), formatPrice(creditAmount)));
            tv_card_type_name.setText(mCardModel.getCardTypeName());
            // Point money comes from the discount params as sent, not from points × rate.
            cardPointAsMoney = cardDiscountParam.getCardPointAsMoney();
            cardBalance = mCardModel.getCardBalance();
            tv_card_balance.setText(String.format(getString(R.string.caption_member_checkout_card_balance),
                    formatPrice(cardBalance)));
            if (isBasePointMode()) {
                // 积分余额（每%s积分抵扣1元）
                BigDecimal pointAgainstIntegral = cardTypeCrmParam.getPointAgainstIntegral();
                // Points per money unit: pointAgainstIntegral when it is positive, otherwise 1 ÷
                // rate at scale 0. For example, rate 0.01 gives 100 and rate 0.03 gives 33.
                BigDecimal pointAmount = pointAgainstIntegral.compareTo(ZERO) <= 0
                        ? ONE.divide(this.pointExchangeRate, RoundingMode.HALF_UP) : pointAgainstIntegral;
                tv_point_balance.setText(String.format(getString(R.string.caption_member_checkout_point_balance), pointBalance) +
                        "（每" + stripTrailingZeros(pointAmount) + "积分抵扣" + "1元）");
            } else {//积分余额（可抵现金额）
                tv_point_balance.setText(String.format(
                        getString(R.string.caption_member_checkout_point_balance), pointBalance)
                        + "\n" + String.format(getString(R.string.caption_member_checkout_point_deduction), formatPrice(cardPointAsMoney)));
            }

            //根据余额限制设置会员价和会员折扣是否可选
            setupRadioMemberPrice();
            // 0：无需验证  1：密码  2：密码或验证码  3：验证码
            switch (cardTypeCrmParam.getTransSafeLevel()) {
                // Level 0 needs no credentials, so the password row and the mode switch are
                // hidden.
                case 0:
                    rl_password.setVisibility(View.GONE);
                    btn_change.setVisibility(View.GONE);
                    break;
                // Level 1 uses a masked fixed password only. With a default password the field is
                // hidden, and confirm sends the stored one.
                case 1:
                    rl_password.setVisibility(View.VISIBLE);
                    edit_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //默认密码时隐藏输入框并提示
                    if (mCardModel.isVerifyDefaultPassword()) {
                        edit_code.setVisibility(View.GONE);
                        mTvDefaultPwdTips.setVisibility(View.VISIBLE);
                    } else {
                        edit_code.setVisibility(View.VISIBLE);
                        mTvDefaultPwdTips.setVisibility(View.GONE);
                    }
                    edit_code.setHint(R.string.caption_member_checkout_pay_fixed_password_enter);
                    tv_password.setText(R.string.caption_member_checkout_pay_fixed_password);
                    btn_change.setVisibility(View.GONE);
                    btn_code.setVisibility(View.GONE);
                    break;
                // Level 2 starts in code mode. tv_Switch's text is set to the code-mode label,
                // which is the flag read at confirm.
                case 2:
                    rl_password.setVisibility(View.VISIBLE);
                    btn_change.setVisibility(View.VISIBLE);
                    edit_code.setText(mDynamicPWD);
                    edit_code.setHint(R.string.msg_member_please_input_verification_code);
                    edit_code.setVisibility(View.VISIBLE);
                    btn_code.setVisibility(View.VISIBLE);
                    tv_password.setText(R.string.caption_member_checkout_pay_password);
                    mTvDefaultPwdTips.setVisibility(View.GONE);
                    tv_Switch.setText(R.string.caption_member_checkout_change_mode_password);
                    break;
                // Level 3 uses a dynamic code only, so there is no mode switch.
                case 3:
                    rl_password.setVisibility(View.VISIBLE);
                    btn_change.setVisibility(View.GONE);
                    btn_code.setVisibility(View.VISIBLE);
                    edit_code.setText(mDynamicPWD);
                    edit_code.setVisibility(View.VISIBLE);
                    mTvDefaultPwdTips.setVisibility(View.GONE);
                    edit_code.setHint(R.string.msg_member_please_input_verification_code);
                    tv_password.setText(R.string.caption_member_checkout_pay_password);
                    break;
            }
            /*该渠道确认时扫码获取支付码，所以隐藏密码和验证码框*/
            if (crmChannelID == CARD_CRM_CHANNEL_ID_WHY) {
                rl_password.setVisibility(View.GONE);
                btn_change.setVisibility(View.GONE);
                btn_code.setVisibility(View.GONE);
            }
            /*积分基准模式*/
            if (isBasePointMode()) {
                setupBasePointUI();
            }
            // The shop config chooses whether points are spent before the balance.
            setEditValue(App.getMdbConfig().isMembershipCheckoutByBonusPointsFirst());
            //最近一次交易时间
            CardAdditionalInfoModel additionalInfoModel = mCardModel.getCardAdditionalInfo();
            if (additionalInfoModel != null && !TextUtils.isEmpty(additionalInfoModel.getLastTransTime()) &&
                    !TextUtils.equals(additionalInfoModel.getLastTransTime(), "0")) {
                rl_visit_container.setVisibility(View.VISIBLE);
                // The time is parsed as yyyyMMddHHmmss, and the days from then to now are shown.
                SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                try {
                    int days = betweenDays(dataFormat.parse(additionalInfoModel.getLastTransTime()), new Date());
                    tv_visit_date.setText(String.format(getString(R.string.caption_common_date_day), days));
                } catch (ParseException e) {
                    rl_visit_container.setVisibility(View.GONE);
                }

            } else {
                rl_visit_container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the presenter to attach the card to the order. updateOrderHeaderSuccess is this view's
     * handler for the updated order.
     */
    private void updateOrderHeader(MemberCardDetailModel memberCardDetailModel) {
        OrderModel order = mOrderSession.getOrder();
        boolean isFjz = mOrderSession.isFjz();
        mPresenter.updateOrderHeader(order, memberCardDetailModel, isFjz);
    }

    /**
     * Enables the member discount and member price checkboxes only when an activity exists for
     * each and the card balance passes the card's notEnoughLevel rule. It also runs from
     * initCardData before initListData has set the models for a new card, and again at the end of
     * initListData.
     */
    private void setupRadioMemberPrice() {
        String notEnoughLevel = mCardModel.getCardDiscountParam().getNotEnoughLevel();
        switch (notEnoughLevel) {
            // Rule "1" compares against the food amount; e.g. a balance of 40 against food of 55
            // disables both boxes.
            case "1": //会员卡可用余额 小于 活动使用金额，无法使用该活动；
                //会员卡可用余额
                if (cardBalance.compareTo(foodAmount) < 0) {
                    radio_member_price.setEnabled(false);
                    radio_member.setEnabled(false);
                } else {
                    radio_member_price.setEnabled(memberPriceModel != null);
                    radio_member.setEnabled(memberModel != null);
                }
                break;
            case "2":
                // Rule "2" with an empty limit leaves both checkboxes as they were.
                if (!TextUtils.isEmpty(mCardModel.getCardDiscountParam().getNotEnoughLevelBalanceLimit())) {
                    //会员卡可用余额低于此限额，无法使用该活动
                    BigDecimal moneyLimit = new BigDecimal(mCardModel.getCardDiscountParam().getNotEnoughLevelBalanceLimit());
                    if (cardBalance.compareTo(moneyLimit) < 0) {
                        radio_member_price.setEnabled(false);
                        radio_member.setEnabled(false);
                    } else {
                        radio_member_price.setEnabled(memberPriceModel != null);
                        radio_member.setEnabled(memberModel != null);
                    }
                }
                break;
            case "3"://会员卡可用余额小于商品总金额，无法使用该活动；
                // Rule "3" compares against the unpaid amount floored at zero.
                if (cardBalance.compareTo(this.totalAmount) < 0) {
                    radio_member_price.setEnabled(false);
                    radio_member.setEnabled(false);

                } else {
                    radio_member_price.setEnabled(memberPriceModel != null);
                    radio_member.setEnabled(memberModel != null);
                }
                break;
            case "0":
            default:
                radio_member_price.setEnabled(memberPriceModel != null);
                radio_member.setEnabled(memberModel != null);
                break;
        }
    }

    /**
     * Wires the switches, the two amount fields, the lookup kind and the two activity checkboxes.
     * Each switch change re-splits through setEditValue, so the shares in the fields follow the
     * switches.
     */
    private void initListener() {
        mSwPoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isPoint = isChecked;
            switchViewFocus(edit_point, isChecked);
            if (isChecked) {
                edit_point.setVisibility(isBasePointMode() ? View.GONE : View.VISIBLE);
                // Points come first only while the balance switch is off; with both on, the
                // balance keeps priority.
                boolean isFirst = !(mSwValue.isChecked());
                setEditValue(isFirst);
                if (isBasePointMode()) {
                    resetNumMax();
                }
            } else {
                // Switching points off zeroes the stepper or the field and gives the remainder to
                // the balance.
                if (isBasePointMode()) {
                    numberView.setCurrentValue(0);
                    noPoint = ZERO;
                    edit_point.setVisibility(View.GONE);
                } else {
                    edit_point.setText("0");
                    edit_point.setVisibility(View.INVISIBLE);
                }
                setEditValue(false);
                if (isBasePointMode()) {
                    // A maximum of 0 keeps the stepper at zero until points are switched on again,
                    // when resetNumMax raises it.
                    numberView.setMax(0);
                }
            }
            clBasePoint.setVisibility(isChecked && isBasePointMode() ? View.VISIBLE : View.GONE);
        });
        //余额开关变化
        mSwValue.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isValue = isChecked;
            switchViewFocus(edit_card, isChecked);
            if (isChecked) {
                edit_card.setVisibility(View.VISIBLE);
                // Turning the balance on gives points priority only while the point switch is on.
                setEditValue(mSwPoint.isChecked());
            } else {
                edit_card.setText("0");
                edit_card.setVisibility(View.INVISIBLE);
                // Turning the balance off re-splits with points first, so points can take the
                // freed amount.
                setEditValue(true);
            }
        });

        // The initial enabled state comes from isValue and isPoint, both false at this point.
        switchViewFocus(edit_card, isValue);
        switchViewFocus(edit_point, isPoint);

        // The custom field reports numeric values to the listener set next.
        edit_card.addTextChanged();
        edit_card.setOnTextChangeListener(cardValue -> {
            // The cap is the unpaid amount minus vouchers and, when points are on, minus the point
            // share, and never above cardBalance. Example: 100 due, 30 in points and 10 in
            // vouchers give 60; a balance of 50 makes it 50, so typing 55 resets the field to 50
            // with a toast.
            if (mSwPoint.isChecked()) {
                noPayment = totalAmount.subtract(noPoint).subtract(voucherValue);
            } else {
                noPayment = totalAmount.subtract(voucherValue);
            }
            if (noPayment.compareTo(cardBalance) > 0) {
                noPayment = cardBalance;
            }

            //输入超过 支付金额，或则可用金额
            if (cardValue.compareTo(noPayment) > 0) {
                //验证
                ToastUtil.showNegativeIconToast(requireActivity(),
                        getResources().getString(R.string.caption_member_checkout_card_out));
                edit_card.setText(ValueUtil.stripTrailingZeros(noPayment));
                edit_card.setSelection(getInputContent(edit_card).length());
            }

            // An empty field counts as zero.
            BigDecimal noPaymentTemp = TextUtils.isEmpty(getInputContent(edit_card)) ? ZERO
                    : new BigDecimal(getInputContent(edit_card));
            if (noPayment.compareTo(cardBalance) > 0) {
                noPayment = cardBalance;
            } else {
                noPayment = noPaymentTemp;
            }
            // In base mode the stepper maximum shrinks to what the balance leaves.
            if (isBasePointMode() && mSwPoint.isChecked()) {
                resetNumMax();
            }
        });

        edit_point.addTextChanged();
        edit_point.setOnTextChangeListener(pointValue -> {
            // Zero input skips validation.
            if (pointValue.compareTo(ZERO) > 0) {
                validateInputValue(pointValue, mSwValue.isChecked());
            }
        });

        rg_no_type.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_mobile) {
                mCardNoType = CARD_NO_TYPE_MOBILE;
            } else {
                // 是点了卡号的点击事件
                mCardNoType = CARD_NO_TYPE_NO;
            }
        });
        // Checking executes memberModel's activity as a member discount. Unchecking looks in the
        // order's pay list for the first record under ps_51010555 carrying this card's number and
        // cancels that promotion.
        radio_member.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (memberModel != null) {
                    executeMyPromotionV2(gson.toJson(ExecuteV2RecordMapper.transform(memberModel)),
                            false, false, "", "");
                }
            } else {
                List<OrderPayModel> payList = mOrderSession.getOrder().getPayList();
                if (payList != null && !payList.isEmpty()) {
                    for (OrderPayModel model : payList) {
                        String paySubjectKey = model.getPaySubjectKey();
                        if (!TextUtils.isEmpty(paySubjectKey) && TextUtils.equals(paySubjectKey, "ps_51010555")) {
                            //按照循环查账
                            if (!TextUtils.isEmpty(mCardModel.getCardNO()) && model.getMemberCardNO().equals(mCardModel.getCardNO())) {
                                cancelPromotion(model.getPromotionId(), model.getItemId());
                                break;
                            }
                        }
                    }
                }

            }
        });
        // Same as radio_member, but for memberPriceModel and the pay subject key ps_51010502.
        radio_member_price.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (memberPriceModel != null) {
                    executeMyPromotionV2(gson.toJson(ExecuteV2RecordMapper.transform(memberPriceModel)),
                            false, true, "", "");
                }
            } else {
                //取消优惠
                List<OrderPayModel> payList = mOrderSession.getOrder().getPayList();
                if (payList != null && !payList.isEmpty()) {
                    for (OrderPayModel model : payList) {
                        String paySubjectKey = model.getPaySubjectKey();
                        if (!TextUtils.isEmpty(paySubjectKey) && TextUtils.equals(paySubjectKey, "ps_51010502")) {
                            //按照循环查账
                            if (!TextUtils.isEmpty(mCardModel.getCardNO()) && model.getMemberCardNO().equals(mCardModel.getCardNO())) {
                                cancelPromotion(model.getPromotionId(), model.getItemId());
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 更改了积分
     *
     * @param cardValue 输入的积分抵现金额
     * @param isValue   余额开关是否开启
     */
    private void validateInputValue(BigDecimal cardValue, boolean isValue) {
        if (isValue) {
            noPoint = totalAmount.subtract(noPayment).subtract(voucherValue);
        } else {
            noPoint = totalAmount.subtract(voucherValue);
        }
        // 积分抵扣默认值
        if (defaultPointToValue != null) {
            noPoint = (noPoint.compareTo(defaultPointToValue) <= 0) ?
                    noPoint : defaultPointToValue;
        }
        if (noPoint.compareTo(cardPointAsMoney) > 0) {
            if (defaultPointToValue != null) {
                noPoint = defaultPointToValue.compareTo(cardPointAsMoney) > 0
                        ? cardPointAsMoney : defaultPointToValue;
            } else {
                noPoint = cardPointAsMoney;
            }
        }
        // When even the lower limit exceeds the card's point money, any positive input is reset to
        // 0.
        if (minPointAsMoney.compareTo(cardPointAsMoney) > 0
                && cardValue.compareTo(ZERO) > 0) {
            ToastUtil.showNegativeIconToast(requireActivity(),
                    "积分可抵扣金额不满足最小抵扣金额");
            edit_point.setText(ValueUtil.stripTrailingZeros(ZERO));
            edit_point.setSelection(getInputContent(edit_point).length());

        } else {
            // The caller passes only values above zero, and the rule "0" range accepts all of
            // them. The out-of-range branch below is therefore reached only under rules "1" and
            // "2", where defaultPointToValue is set.
            if (validateRange.contains(cardValue)) {
                // Input above the cap resets the field to the cap and leaves noPoint at the cap.
                if (cardValue.compareTo(noPoint) > 0) {//验证
                    ToastUtil.showNegativeIconToast(requireActivity(),
                            getResources().getString(R.string.caption_member_checkout_card_out));
                    edit_point.setText(ValueUtil.stripTrailingZeros(noPoint));
                    edit_point.setSelection(getInputContent(edit_point).length());
                    return;
                }

                // Otherwise noPoint takes the typed value, with an empty field counting as zero.
                BigDecimal noPointTemp = TextUtils.isEmpty(getInputContent(edit_point))
                        ? ZERO : new BigDecimal(getInputContent(edit_point));
                if (noPoint.compareTo(cardPointAsMoney) > 0) {
                    noPoint = cardPointAsMoney;
                } else {
                    noPoint = noPointTemp;
                }

            } else {
                ToastUtil.showNegativeIconToast(requireActivity(),
                        getResources().getString(R.string.caption_member_checkout_card_out));
                //超过最大积分限制，将输入框默认值赋值为最大积分限制值
                noPoint = (noPoint.compareTo(defaultPointToValue) >= 0) ?
                        defaultPointToValue : noPoint;
                edit_point.setText(ValueUtil.stripTrailingZeros(noPoint));
                edit_point.setSelection(getInputContent(edit_point).length());
            }
        }
    }

    /**
     * The parameter names shadow the fields; the method works on any EditText.
     */
    private void switchViewFocus(EditText edit_point, boolean isPoint) {
        edit_point.setEnabled(isPoint);
        edit_point.setFocusable(isPoint);
        edit_point.setFocusableInTouchMode(isPoint);
    }

    /**
     * Loads activities and vouchers for the selected card, then reloads the order. For a QM card
     * with promotion records from the lookup, those records are used without executeV2; otherwise
     * executeV2 computes them. Either way, a checked-out order that is not isFjz shows the
     * completion dialog instead of the list.
     */
    private void getVoucherListData() {
        showLoading();
        if (mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_QM) {
            hideLoading();
            renderOrder();
            if (memberHelper.getPromotionRecords() != null) {
                mOrderSession.load(mSaasOrderKey, new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(@NonNull OrderModel result) {
                        hideLoading();
                        renderOrder();
                        // QM records are listed only after the reload, so a finished order never
                        // shows them.
                        if (result.isCheckedOut() && !mOrderSession.isFjz()) {
                            showPayCompleted();
                            return;
                        }
                        initListData(transformList(memberHelper.getPromotionRecords(),
                                ExecuteV2ModelMapper::transform));
                    }

                    @Override
                    public void onError(Throwable error) {
                        onRequestError(error);
                    }
                });
                return;
            }
        }
        // executeV2 runs with the card stored in memberHelper; the order is reloaded before the
        // split is recomputed and the list is shown.
        mOrderSession.executeV2(memberHelper.getSingleMemberCardDetailModel(),
                new OnResultListener<List<ExecuteV2Model>>() {

                    @Override
                    public void onSuccess(@NonNull List<ExecuteV2Model> executeV2Models) {
                        mOrderSession.load(mSaasOrderKey, (new OnResultListener<OrderModel>() {
                            @Override
                            public void onSuccess(@NonNull OrderModel result) {
                                hideLoading();
                                renderOrder();
                                // The split is recomputed from the reloaded unpaid amount that
                                // renderOrder has just stored.
                                setEditValue(App.getMdbConfig()
                                        .isMembershipCheckoutByBonusPointsFirst());
                                if (result.isCheckedOut() && !mOrderSession.isFjz()) { //订单已结账
                                    showPayCompleted();
                                } else if (executeV2Models != null &&
                                        requireActivity() != null) {
                                    initListData(executeV2Models);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                onRequestError(error);
                            }
                        }));

                    }

                    @Override
                    public void onError(Throwable error) {
                        onRequestError(error);
                    }
                });
    }

    /**
     * 解析礼券列表及会员折扣、会员价活动
     *
     * @param executeV2Models 活动列表
     */
    private void initListData(List<ExecuteV2Model> executeV2Models) {
        List<ExecuteV2Model> temp = new ArrayList<>();
        memberModel = null;
        memberPriceModel = null;
        for (ExecuteV2Model executeV2Model : executeV2Models) {
            if (executeV2Model.getProgramType() == 30 || executeV2Model.getProgramType() == 40 ||
                    executeV2Model.getProgramType() == 41) {
                temp.add(executeV2Model);
            }
            if (executeV2Model.getVipInfo() != null) {
                if (TextUtils.equals(executeV2Model.getVipInfo().getVipType(), "1")) {
                    memberModel = executeV2Model;
                }
                if (TextUtils.equals(executeV2Model.getVipInfo().getVipType(), "0")) {
                    memberPriceModel = executeV2Model;
                }
            }
        }
        if (ll_voucher_list != null) {
            ll_voucher_list.setVisibility(temp.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Built once, so whether it may execute promotions is fixed by the channel at that moment.
        if (mAdapter == null) {
            mAdapter = new MemberVoucherLstAdapter(requireActivity());
            mAdapter.setCanExecutePromotion(crmChannelID != CARD_CRM_CHANNEL_ID_LXJ
                    && crmChannelID != CARD_CRM_CHANNEL_ID_QM);
        }

        mAdapter.setList(temp);
        view_voucher.setAdapter(mAdapter);
        // voucherChange updates voucherValue and the split. voucherUsed writes off a voucher,
        // through the verify dialog when the shop requires a password on paying, this card still
        // needs verification and its level is not 0.
        mAdapter.setVoucherChangeListener(new MemberVoucherLstAdapter.VoucherChangeListener() {
            @Override
            public void voucherChange(List<ExecuteV2Model> executeV2Model) {
                mVoucherLst = executeV2Model;
                voucherChanged(executeV2Model);
            }

            @Override
            public void voucherUsed(List<ExecuteV2Model> executeV2Model, int position) {
                if (App.getMdbConfig().getShopParam().isEnableMemberVerifyPasswordOnPaying()
                        && isNeedVerifyDialog && mCardModel.getCardTypeCrmParam().getTransSafeLevel() != 0) {
                    showVerifyDialog(executeV2Model, position);
                } else {
                    useVoucher(executeV2Model, position);
                }
            }
        });
        //根据余额限制设置会员价和会员折扣是否可选
        setupRadioMemberPrice();

        // Restores checkbox state from the pay list. A record for this card under the activity's
        // key, while no activity is offered, means the promotion is already applied, so the box is
        // checked and enabled. setChecked fires the listeners when the state changes: a check does
        // nothing there because the model is null, while an uncheck runs the cancel search.
        List<OrderPayModel> payList = mOrderSession.getOrder().getPayList();
        boolean flagR = false, flagM = false;
        if (payList != null && payList.size() != 0) {
            for (OrderPayModel model : payList) {
                if (model.getPaySubjectKey().equals("ps_51010502") && model.getMemberCardNO().equals(mCardModel.getCardNO()) && memberPriceModel == null) {
                    radio_member_price.setChecked(true);
                    radio_member_price.setEnabled(true);
                    flagM = true;

                }

                if (model.getPaySubjectKey().equals("ps_51010555") && model.getMemberCardNO().equals(mCardModel.getCardNO()) && memberModel == null) {
                    radio_member.setChecked(true);
                    radio_member.setEnabled(true);
                    flagR = true;
                }
            }
        }

        if (!flagR) {
            radio_member.setChecked(false);
        }
        if (!flagM) {
            radio_member_price.setChecked(false);
        }
    }

    /**
     * Writes off the adapter's voucher at position for its chosen count; a count of zero does
     * nothing. The promotion amount is rescaled to that count, and the item IDs are trimmed to the
     * first useNumber entries. The record then goes to executeMyPromotionV2 with the customer's
     * voucher JSON and mCardID.
     */
    private void useVoucher(List<ExecuteV2Model> executeV2Model, int position) {
        ExecuteV2Model executeV2Model1 = executeV2Model.get(position);
        Voucher voucher = executeV2Model1.getVoucher();
        if (voucher.getUseNumber().compareTo(BigDecimal.ZERO) == 0) {
            return;
        }
        BigDecimal useNumber = voucher.getUseNumber();
        //抵扣金额由使用数量决定
        executeV2Model1.setUsedCount(useNumber);
        //兑换金额
        ExecuteV2Model.Voucher voucher2 = executeV2Model1.getVoucher();
        // For the non-exchange type, the amount is divided by the gift count (at the amount's
        // scale, HALF_UP) and multiplied by the count; e.g. 60.00 for 3 with 2 used gives 40.00.
        // For the exchange type it is face value × count, e.g. 15 × 2 = 30.
        if (voucher2.getGiftType() != 10) {
            //不为兑换，已兑换时金额为单份兑换金额x总份数，现变为兑换金额/总份数*使用份数
            BigDecimal realValue = executeV2Model1.getPromotionAmount()
                    .divide(voucher2.getGiftCount(), RoundingMode.HALF_UP)
                    .multiply(useNumber);
            executeV2Model1.setPromotionAmount(realValue);
        } else {
            //为兑换，已兑换时兑换数量 x 每个兑换券的面值
            BigDecimal realValue = voucher2
                    .getGiftValue()
                    .multiply(useNumber);
            executeV2Model1.setPromotionAmount(realValue);
        }
        // subList requires useNumber to be no larger than the item list; it throws otherwise.
        voucher2.setItemID(voucher2.getItemID().subList(0, useNumber.intValue()));
        String data = gson.toJson(ExecuteV2RecordMapper.transform(executeV2Model1));
        executeMyPromotionV2(data, true, false, getCustomerVoucherLst(), mCardID);
    }

    /**
     * Collects a fixed password or a dynamic code for the card before a voucher write-off, with
     * the controls shown by transSafeLevel. Confirm stores the credentials in the dialog fields
     * and calls deductVochers. The dialog does not close by itself, so missing input or a failed
     * request keeps it open, and only a successful deduction dismisses it.
     */
    private void showVerifyDialog(List<ExecuteV2Model> executeV2Model, int position) {

        final View inflate = View.inflate(getContext(), R.layout.dialog_member_verify, null);
        RadioGroup radioGroup = inflate.findViewById(R.id.rgCheck);
        RadioButton radioButtonCode = inflate.findViewById(R.id.rbPhoneCode);
        RadioButton radioButtonPwd = inflate.findViewById(R.id.rbPWD);
        TextView tvVerifyPhone = inflate.findViewById(R.id.tvVerifyPhone);
        tvVerifyPhone.setText(getString(R.string.caption_member_get_verification_phone) + "：" + NumUtil.hidden(mCustomerMobile));

        EditText edPWD = inflate.findViewById(R.id.edCode);
        //设置密码框（密码隐藏）
        edPWD.setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextView tvSendCode = inflate.findViewById(R.id.tvSendCode);
        //是否是默认密码
        TextView tvDefaultPWDTips = inflate.findViewById(R.id.tvDefaultPWDTips);
        // A default password is taken from the card up front, so confirm can send it without
        // typing.
        if (mCardModel.isVerifyDefaultPassword()) {
            tvDefaultPWDTips.setVisibility(View.VISIBLE);
            mCardPWDDialog = mCardModel.getCardPWD();
        }
        tvSendCode.setOnClickListener(v -> {
            // Codes need a mobile on the card; after a request, the button is disabled for a
            // 60-second countdown that ticks every second.
            if (validateCode()) {
                //获取身份验证码
                mPresenter.fetchTransPwd(mCardModel.getCardID(), mCardModel.getCardTypeID());
                //倒计时
                if (codeCountDownUtils != null) {
                    codeCountDownUtils.cancle();
                }
                codeCountDownUtils = new CountDownUtils(60 * 1000, 1000);
                codeCountDownUtils.setUpdateListener(millisUntilFinished -> {
                    //发送验证码计时
                    long msgCountdown = millisUntilFinished / 1000;
                    tvSendCode.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_999999));
                    tvSendCode.setText(String.format(getString(R.string.txt_send_next), msgCountdown));
                    tvSendCode.setEnabled(false);
                });
                codeCountDownUtils.setFinishListener(() -> {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setTextColor(ContextCompat.getColor(App.getContext(), R.color.colorAccent));
                    tvSendCode.setText(getString(R.string.caption_member_get_verification_code));
                });
                codeCountDownUtils.start();
                tvVerifyPhone.setText(String.format(getString(R.string.txt_code_sended), NumUtil.hidden(mCustomerMobile)));
            }
        });
        // Switching mode clears the field and swaps the masking, the hint and the send-code
        // controls.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.rbPWD) {
                if (mCardModel.isVerifyDefaultPassword()) {
                    tvDefaultPWDTips.setVisibility(View.VISIBLE);
                } else {
                    tvDefaultPWDTips.setVisibility(View.GONE);
                }
                edPWD.setHint(R.string.caption_member_checkout_pay_fixed_password_enter);
                tvSendCode.setVisibility(View.GONE);
                tvVerifyPhone.setVisibility(View.GONE);
                edPWD.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                //获取验证码
                edPWD.setHint(R.string.msg_member_please_input_verification_code);
                tvSendCode.setVisibility(View.VISIBLE);
                tvVerifyPhone.setVisibility(View.VISIBLE);
                edPWD.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                tvDefaultPWDTips.setVisibility(View.GONE);
            }
            edPWD.setText("");

        });
        // Level 1 fixes password mode, level 2 shows the choice starting with code, and level 3
        // fixes code mode. Checking the hidden radio buttons matters, because confirm reads
        // getCheckedRadioButtonId.
        switch (mCardModel.getCardTypeCrmParam().getTransSafeLevel()) {
            case 1:
                radioGroup.setVisibility(View.GONE);
                tvVerifyPhone.setVisibility(View.GONE);
                edPWD.setVisibility(View.VISIBLE);
                edPWD.setHint(R.string.caption_member_checkout_pay_fixed_password_enter);
                tvSendCode.setVisibility(View.GONE);
                radioButtonPwd.setChecked(true);
                if (mCardModel.isVerifyDefaultPassword()) {
                    tvDefaultPWDTips.setVisibility(View.VISIBLE);
                } else {
                    tvDefaultPWDTips.setVisibility(View.GONE);
                }
                break;
            case 2:
                radioGroup.setVisibility(View.VISIBLE);
                tvVerifyPhone.setVisibility(View.GONE);
                edPWD.setVisibility(View.VISIBLE);
                tvSendCode.setVisibility(View.VISIBLE);
                tvDefaultPWDTips.setVisibility(View.GONE);
                radioButtonCode.setChecked(true);
                break;
            case 3:
                radioGroup.setVisibility(View.GONE);
                tvVerifyPhone.setVisibility(View.VISIBLE);
                edPWD.setVisibility(View.VISIBLE);
                edPWD.setHint(R.string.msg_member_please_input_verification_code);
                tvSendCode.setVisibility(View.VISIBLE);
                edPWD.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                radioButtonCode.setChecked(true);
                tvDefaultPWDTips.setVisibility(View.GONE);
                break;
        }


        HLLDialog.newBuilder(getContext(), inflate)
                .title(getString(R.string.txt_verification))
                .showCloseImg(true)
                .dialogWidthPercent(0.81F)
                .button(new ButtonItem()
                        .text(getString(R.string.caption_button_pad_confirm))
                        .backgroundColor(Color.parseColor("#ff6600"))
                        .textColor(Color.WHITE)
                        .backgroundRadius(15)
                        .textMargin(20, 0, 20, 24)
                        .onClickListener((dialogInterface, which) -> {

                            // Passwords are enciphered with the card number through CipherUtil; a
                            // default password sends the card's stored value instead.
                            switch (mCardModel.getCardTypeCrmParam().getTransSafeLevel()) {
                                case 1:
                                    mCardPWDDialog = mCardModel.isVerifyDefaultPassword()
                                            ? mCardModel.getCardPWD()
                                            : CipherUtil.cipherPassword(mCardNo, edPWD.getText().toString());
                                    break;
                                case 2:
                                    if (radioGroup.getCheckedRadioButtonId() == R.id.rbPWD) {
                                        mCardPWDDialog = mCardModel.isVerifyDefaultPassword()
                                                ? mCardModel.getCardPWD() :
                                                CipherUtil.cipherPassword(mCardNo, edPWD.getText().toString());
                                    } else {
                                        mDynamicPWDDialog = edPWD.getText().toString();
                                    }
                                    break;
                                case 3:
                                    mDynamicPWDDialog = edPWD.getText().toString();
                                    break;
                            }
                            // Empty credentials stop here with a toast, and the dialog stays open.
                            if (radioGroup.getCheckedRadioButtonId() == R.id.rbPWD) {
                                if (TextUtils.isEmpty(mCardPWDDialog)) {
                                    ToastUtil.showWithoutIconToast(getContext(), getString(R.string.caption_member_checkout_pay_fixed_password_enter));
                                    return;
                                }
                            } else {
                                if (TextUtils.isEmpty(mDynamicPWDDialog)) {
                                    ToastUtil.showWithoutIconToast(getContext(), getString(R.string.msg_member_please_input_verification_code));
                                    return;
                                }
                            }
                            hllDialogInterface = dialogInterface;
                            deductVochers(executeV2Model, position);

                        }).autoDismiss(false))
                .show();


        // With a default fixed password there is nothing to type, so the keyboard is not opened.
        if (mCardModel.getCardTypeCrmParam().getTransSafeLevel() == 1
                && mCardModel.isVerifyDefaultPassword()) {
            return;
        }
        edPWD.setFocusable(true);
        edPWD.setFocusableInTouchMode(true);
        edPWD.requestFocus();
        QMUIKeyboardHelper.showKeyboard(edPWD, true);


    }

    /**
     * Sends a deduct request with every amount "0", carrying only the dialog's credentials, before
     * the voucher is written off. On success useVoucher runs, the dialog closes, and later
     * vouchers for this card skip it. On error initCardData resets the panel and the error is
     * shown while the dialog stays open.
     */
    private void deductVochers(List<ExecuteV2Model> executeV2Model, int position) {
        showLoading();
        DeDuctMoneyUseCase.Params params = new DeDuctMoneyUseCase.Params.Builder()
                .cardID(mCardModel.getCardID())
                .transType("30")
                .transWay("0")
                .isSaveCardPayIntoOrder("1")
                .customerName(TextUtils.isEmpty(mCardModel
                        .getCustomerName()) ? "" : mCardModel
                        .getCustomerName())
                .customerMobile(TextUtils.isEmpty(mCardModel
                        .getCustomerMobile()) ? "" : mCardModel
                        .getCustomerMobile())
                .customerID(mCardModel.getCustomerID())
                .cardNO(mCardModel.getCardNO())
                .crmChannelID(String.valueOf(crmChannelID))
                .exchangeItemIDList("")
                .posOrderNo(mOrderModel.getSaasOrderKey())
                .deductGiftAmount("0")
                .consumptionAmount("0")
                .deductMoneyAmount("0")
                .deductPointAmount("0")
                .cardPWD(mCardPWDDialog)
                .dynamicPWD(mDynamicPWDDialog)
                .isFJZ(mOrderSession.isFjz())
                .build();

        mOrderSession.deductMoney(params, new OnResultListener<DeductMoneyModel>() {
            @Override
            public void onSuccess(@NonNull DeductMoneyModel result) {
                useVoucher(executeV2Model, position);
                isNeedVerifyDialog = false;
                if (hllDialogInterface != null)
                    hllDialogInterface.dismiss();

            }

            @Override
            public void onError(Throwable error) {
                initCardData();
                onRequestError(error);
            }
        });


    }


    @OnClick({R.id.btn_member_multiple_card_type_confirm,          // 确认
            R.id.rl_change_card,                            // 切换会员卡
            R.id.iv_member_scan,
            R.id.btn_code,
            R.id.btn_left,
            R.id.btn_change,
            R.id.tv_member_query,
            R.id.rl_change_member_type
    })
    public void onClick(View view) {
        // Repeated fast taps are dropped.
        if (OnClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.rl_change_member_type:

                selectCardType();
                break;
            case R.id.iv_member_scan:
                navigateScan();
                break;
            // 验证账号是否已经验证过
            case R.id.tv_member_query:
                // A new number needs verification again for vouchers, unless the order already
                // carries a pay record with that card number.
                String cardNO = mEtCardNo.getText().toString();
                if (validateInput(cardNO)) {
                    if (!TextUtils.equals(mCardNo, mEtCardNo.getText().toString())) {
                        isNeedVerifyDialog = true;// 使用优惠卷时 需要身份验证
                    }
                    List<OrderPayModel> models = OrderStoreV2.getInstance().getOrder().getPayList();
                    for (OrderPayModel model : models) {
                        if (TextUtils.equals(model.getMemberCardNO(), mEtCardNo.getText().toString())) {
                            isNeedVerifyDialog = false;// 使用优惠卷时 需要身份验证
                        }
                    }
                    mInputCardNO = mEtCardNo.getText().toString();
                    queryCardData(mEtCardNo.getText().toString(), true, false);
                }
                break;
            case R.id.rl_change_card:
                // Reopens the card chooser with the list MemberHelper.newInstance() returns;
                // nothing happens without one.
                List<MemberCardDetailModel> multipleCardModels = MemberHelper.newInstance().getMemberCardDetailModels();
                if (multipleCardModels == null || multipleCardModels.isEmpty()) {
                    return;
                }
                showMultipleCardDialog(multipleCardModels);
                break;
            case R.id.btn_left:
                // isBack tells onAffirmanceCode to leave after the code instead of deducting.
                isBack = true;
                if (mCardModel == null ||
                        mCardModel.getCardTypeCrmParam().getCrmChannelID() != CARD_CRM_CHANNEL_ID_WSH ||
                        !mCardModel.getCardTypeCrmParam().isAffirmanceCode()) {
                    // Other cards mark the CRM pay as cancelled, then reload the order and return
                    // to the pay list.
                    mPayInfoViewModel.setCrmPayState("crm_cancel");
                    getOrderByKey(false);
                } else {
                    showConfirmCodeDialog();
                }
                break;

            case R.id.btn_member_multiple_card_type_confirm:
                // With restricted member consumption, the balance share alone must cover the whole
                // unpaid amount; e.g. 80 due with 50 entered is refused.
                if (ShopInfoUtils.Params.restrictMemberConsume()) {
                    if (TextUtils.isEmpty(getInputContent(edit_card))) {
                        deductMoneyAmount = BigDecimal.ZERO;
                    } else {
                        deductMoneyAmount = new BigDecimal(getInputContent(edit_card));
                    }
                    if (totalAmount.compareTo(deductMoneyAmount) > 0) {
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
                // WHY cards are confirmed by scanning a pay code, which is sent as the dynamic
                // password with an empty fixed password.
                if (mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_WHY) {
                    final ScannerPopup scannerPopup = new ScannerPopup(requireContext());

                    scannerPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                    scannerPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                    /*"pay_code"指扫描支付码*/
                    scannerPopup.setScanType("pay_code");

                    scannerPopup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
                        @Override
                        public void onScanSuccess(String scanResult) {
                            if (deductMoneyVerification()) {
                                if (TextUtils.isEmpty(getInputContent(edit_card))) {
                                    deductMoneyAmount = BigDecimal.ZERO;
                                } else {
                                    deductMoneyAmount = new BigDecimal(getInputContent(edit_card));
                                }
                                if (TextUtils.isEmpty(getInputContent(edit_point))) {
                                    deductPointAmount = BigDecimal.ZERO;
                                } else if (isBasePointMode()) {
                                    deductPointAmount = getInputBaseAmount(numberView.getCurrentValue());
                                } else {
                                    deductPointAmount = new BigDecimal(getInputContent(edit_point));
                                }

                                mCardPWD = "";
                                mDynamicPWD = scanResult;
                                deductMoney(false);
                            }
                        }

                        @Override
                        public void onRequestQrCode(String url) {

                        }
                    });


                    scannerPopup.showAtLocation(mEtCardNo, Gravity.START | Gravity.TOP,
                            0, 0);


                } else {

                    // WSH cards with an affirmance code deduct only after the code is accepted, in
                    // onAffirmanceCode.
                    if (mCardModel != null &&
                            mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_WSH &&
                            mCardModel.getCardTypeCrmParam().isAffirmanceCode()) {
                        isBack = false;
                        showConfirmCodeDialog();
                    } else {
                        // Amounts come from the fields; in base mode, a non-empty point field is
                        // replaced by the stepper's money value.
                        if (deductMoneyVerification()) {
                            if (TextUtils.isEmpty(getInputContent(edit_card))) {
                                deductMoneyAmount = BigDecimal.ZERO;
                            } else {
                                deductMoneyAmount = new BigDecimal(getInputContent(edit_card));
                            }
                            if (TextUtils.isEmpty(getInputContent(edit_point))) {
                                deductPointAmount = BigDecimal.ZERO;
                            } else if (isBasePointMode()) {
                                deductPointAmount = getInputBaseAmount(numberView.getCurrentValue());
                            } else {
                                deductPointAmount = new BigDecimal(getInputContent(edit_point));
                            }

                            mCardPWD = "";
                            mDynamicPWD = "";
                            CardTypeCrmParamModel paramCrm = mCardModel.getCardTypeCrmParam();
                            String input = getInputContent(edit_code);
                            // Credentials follow transSafeLevel. Only level 2 in code mode rejects
                            // an empty input here, and level 0 sends both empty.
                            switch (paramCrm.getTransSafeLevel()) {
                                case 1://密码
                                    mCardPWD = mCardModel.isVerifyDefaultPassword()
                                            ? mCardModel.getCardPWD()
                                            : CipherUtil.cipherPassword(mCardNo, input);
                                    break;
                                case 2://密码或验证码
                                    if (tv_Switch.getText().toString()
                                            .equals(getResources().getString(R.string.caption_member_checkout_change_mode_password))) {//显示的是验证码
                                        if (TextUtils.isEmpty(input)) {
                                            ToastUtil.showWithoutIconToast(requireActivity(), "请输入动态验证码");
                                            return;
                                        }
                                        mDynamicPWD = input;
                                    } else {
                                        mCardPWD = mCardModel.isVerifyDefaultPassword()
                                                ? mCardModel.getCardPWD()
                                                : CipherUtil.cipherPassword(mCardNo, input);
                                    }
                                    break;
                                case 3://验证码
                                    mDynamicPWD = input;
                                    break;
                            }
                            deductMoney(false);
                        }

                    }

                }
                break;

            case R.id.btn_code://获取验证码
                // A code needs a mobile on the card; after the request, btn_code counts down for
                // 60 seconds.
                if (validateCode()) {
                    mPresenter.fetchTransPwd(mCardModel.getCardID(), mCardModel.getCardTypeID());
                    countDown();
                }
                break;


            case R.id.btn_change://切换密码/验证码
                edit_code.setText("");
                // tv_Switch's text shows the current mode. This branch moves to fixed password and
                // the other to dynamic code, and each one flips the text for the next tap.
                if (tv_Switch.getText().toString().equals(getResources().getString(R.string.caption_member_checkout_change_mode_password))) {//当页面显示的是密码切换
                    edit_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_Switch.setText(getResources().getString(R.string.caption_member_checkout_change_mode_verify_code));//切换回密码
                    btn_code.setVisibility(View.GONE);
                    tv_password.setText(R.string.caption_member_checkout_pay_fixed_password);//切换回密码

                    if (mCardModel.isVerifyDefaultPassword()) {
                        edit_code.setVisibility(View.GONE);
                        mTvDefaultPwdTips.setVisibility(View.VISIBLE);
                    } else {
                        mTvDefaultPwdTips.setVisibility(View.GONE);
                        edit_code.setVisibility(View.VISIBLE);
                    }
                    edit_code.setHint(R.string.caption_member_checkout_pay_fixed_password_enter);
                } else {
                    mTvDefaultPwdTips.setVisibility(View.GONE);
                    //设置密码框（密码显示）
                    edit_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edit_code.setVisibility(View.VISIBLE);

                    tv_Switch.setText(getResources().getString(R.string.caption_member_checkout_change_mode_password));//切换回验证码
                    btn_code.setVisibility(View.VISIBLE);

                    tv_password.setText(R.string.caption_member_checkout_pay_password);
                    edit_code.setHint(R.string.msg_member_please_input_verification_code);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Reuses one dialog and replaces its listener on each show. The code goes to the presenter
     * with the order key and card ID, and onAffirmanceCode is this view's handler for an accepted
     * code.
     */
    private void showConfirmCodeDialog() {
        if (affirmanceCodeDialog == null) {
            affirmanceCodeDialog = new AffirmanceCodeDialog(requireActivity());
        }
        affirmanceCodeDialog.setOnAffirmanceCodeListener(
                affirmanceCode -> {
                    mPresenter.wshAffirmanceCode(mSaasOrderKey, mCardID, affirmanceCode);
                });
        affirmanceCodeDialog.show();
    }

    /**
     * Empty card IDs are ignored. isRecordData is stored for progressQueryResult, which saves the
     * returned card list only when it is true. isReadIdCard is stored for its hotkey path, so a
     * later query that is not a card read does not deduct on its own.
     */
    private void queryCardData(String cardID, boolean isRecordData, boolean isReadIdCard) {
        if (!TextUtils.isEmpty(cardID)) {
            this.isRecordData = isRecordData;
            this.isReadIdCard = isReadIdCard;
            memberViewModel.fetchMemberCard(cardID, String.valueOf(crmChannelID), trdPlatformID, mOrderModel.getSaasOrderKey(), mIsInternationalSaas, mCardNoType != CARD_NO_TYPE_NO, isReadIdCard);
        }
    }

    /**
     * For channels other than LXJ and QM, a voucher chosen in the adapter but not yet written off
     * blocks the deduction with a toast naming it. LXJ and QM send that voucher inside the deduct
     * request instead.
     */
    private boolean deductMoneyVerification() {
        if (mCardModel.getCardTypeCrmParam().getCrmChannelID() != CARD_CRM_CHANNEL_ID_LXJ &&
                mCardModel.getCardTypeCrmParam().getCrmChannelID() != CARD_CRM_CHANNEL_ID_QM) {
            if (mVoucherLst != null && mVoucherLst.size() != 0) {
                ExecuteV2Model choosedExecuteModel = mAdapter.getChooseExecuteV2Model();
                if (choosedExecuteModel != null) {
                    ExecuteV2Model.Voucher voucher = choosedExecuteModel.getVoucher();
                    ToastUtil.showNegativeIconToast(requireActivity(),
                            String.format(getString(R.string.caption_selected_unused), voucher.getGiftName()));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 会员卡扣款
     */
    private void deductMoney(boolean isCrmComplete) {
        showLoading();
        //扣款请求体
        DeDuctMoneyUseCase.Params.Builder deDuctBuilder = new DeDuctMoneyUseCase.Params.Builder()
                .cardID(mCardModel.getCardID())
                .transType("30")
                .transWay("0")
                .isSaveCardPayIntoOrder("1")
                .customerName(TextUtils.isEmpty(mCardModel
                        .getCustomerName()) ? "" : mCardModel
                        .getCustomerName())
                .customerMobile(TextUtils.isEmpty(mCardModel
                        .getCustomerMobile()) ? "" : mCardModel
                        .getCustomerMobile())
                .customerID(mCardModel.getCustomerID())
                .cardNO(mCardModel.getCardNO())
                .crmChannelID(String.valueOf(crmChannelID))
                .exchangeItemIDList("")
                .posOrderNo(mOrderModel.getSaasOrderKey())
                .deductGiftAmount(voucherValue.compareTo(BigDecimal.ZERO) == 0 ? "0" : voucherValue.toPlainString())
                .consumptionAmount(mOrderModel.getTotalAmount().toPlainString())
                .deductMoneyAmount(deductMoneyAmount.toPlainString())
                .deductPointAmount(isCrmComplete ? "0" : deductPointAmount.toPlainString())
                .cardPWD(mCardPWD)
                .dynamicPWD(mDynamicPWD)
                .printWay(PrintManager.getInstance().getPrintWay())
                .isFJZ(mOrderSession.isFjz());
        // LXJ and QM add the chosen voucher: its lists are cleared, item IDs and count come from
        // useNumber, and its amount is giftValue × useNumber, e.g. 20 × 3 gives "60". LXJ also
        // sends that figure as the gift amount.
        if (mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_LXJ ||
                mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_QM) {
            List<ExecuteV2Model> promotionLst = new ArrayList<>();
            if (mAdapter != null) {
                ExecuteV2Model executeV2Model = mAdapter.getChooseExecuteV2Model();
                if (executeV2Model != null) {
                    //礼券不需要 FoodKeys、CardIDList、FoodList
                    executeV2Model.setCardIDList(emptyList());
                    executeV2Model.setFoodLst(emptyList());
                    executeV2Model.setFoodOrderKeys(emptyList());
                    //使用的券id值的集合
                    Voucher voucher = executeV2Model.getVoucher();
                    BigDecimal useNumber = executeV2Model.getVoucher().getUseNumber();
                    voucher.setItemID(voucher.getHandlerItemList(useNumber.intValue()));
                    voucher.setGiftCount(useNumber);

                    executeV2Model.setUsedCount(useNumber);
                    //券抵扣金额
                    String giftValueStr = ValueUtil
                            .stripTrailingZeros(voucher.getGiftValue().multiply(useNumber));
                    executeV2Model.setPromotionAmount(voucher.getGiftValue().multiply(useNumber));
                    promotionLst.add(executeV2Model);
                    deDuctBuilder.promotionLst(gson.toJson(promotionLst));
                    //lxj消费时，消费金额字段需要抵减掉voucherValue，非lxj则不需要
                    if (mCardModel.getCardTypeCrmParam().getCrmChannelID() == CARD_CRM_CHANNEL_ID_LXJ) {
                        deDuctBuilder.deductGiftAmount(giftValueStr);
                    }
                    deDuctBuilder.deductGiftFaceValueAmount(giftValueStr);
                    deDuctBuilder.EGiftItemIDList(voucher.getEGiftItemIDList(useNumber.intValue()));
                }
            }
        }
        DeDuctMoneyUseCase.Params params = deDuctBuilder.build();
        mOrderSession.deductMoney(params, new OnResultListener<DeductMoneyModel>() {
            @Override
            public void onSuccess(@NonNull DeductMoneyModel result) {
                // On success the adapter's choices are cleared, and the statement is printed if
                // configured before the order reload decides where to go.
                if (mAdapter != null) {
                    mAdapter.clean();
                }
                try {
                    if (isPrinterPos(requireContext())) {
                        // On JalraRix3 the card reader is stopped before printing and restarted in
                        // the print callback. A failure here is only logged and does not stop the
                        // flow.
                        if (isJalraRix3()) {
                            ((PayActivity) requireActivity()).stopCardReaderCheck();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean printMemberConsumeRecord = Config.getInstance().isPrintMemberStatement();
                if (printMemberConsumeRecord) {
                    int customerTransMode = ShopInfoUtils.Params.getCustomerTransMode();
                    // Receipt mode 0 prints the first text, mode 1 prints both, and mode 2 prints
                    // the second.
                    if (customerTransMode == 0) {
                        PrintManager.getInstance().printMemberStatement(result.getTransReceiptsTxt());
                    } else if (customerTransMode == 1) {
                        PrintManager.getInstance().printMemberStatement(result.getTransReceiptsTxt());
                        PrintManager.getInstance().printMemberStatement(result.getTransReceiptsTxt2());
                    } else if (customerTransMode == 2) {
                        PrintManager.getInstance().printMemberStatement(result.getTransReceiptsTxt2());
                    }
                    // A blank print job provides a completion callback, in which the card reader
                    // is restarted on the device type that stopped it before printing.
                    PrintManager.getInstance().print("  ", 1, new PrintManager.PrintResultListener() {
                        @Override
                        public void onComplete() {

                            try {
                                if (isPrinterPos(requireContext())) {
                                    if (isJalraRix3()) {
                                        ((PayActivity) requireActivity()).restartCheck();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // With isFinish true, a fully paid order closes the page.
                getOrderByKey(true);
            }

            @Override
            public void onError(Throwable error) {
                // On failure the panel is rebuilt from the card and the split is reset.
                initCardData();
                onRequestError(error);
            }
        });
    }

    /**
     * 根据订单key 获取消费后订单详情
     */
    private void getOrderByKey(boolean isFinish) {
        // Reloads the order and navigates. With isFinish, an order that is checked out, cancelled
        // or has nothing unpaid, and is not isFjz, finishes through dispatchFinishNavigate. Every
        // other case, and any load error, returns to the pay list.
        PayActivity activity = (PayActivity) requireActivity();
        activity.hideKeyboard();
        //订单详情
        mOrderSession.load(mOrderModel.getSaasOrderKey(), new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(@NonNull OrderModel result) {
                hideLoading();
                if (isFinish && (result.isCheckedOut() || result.isCanceled()
                        || result.getUnpaidAmount().compareTo(ZERO) <= 0)
                        && !mOrderSession.isFjz()) {
                    mPayInfoViewModel.updatePageSwitch("page_default");
                    dispatchFinishNavigate(activity);
                } else {
                    activity.navigatePayListFragment();
                }

            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showPositiveIconToast(requireActivity(), R.string.msg_pay_failed);
                activity.navigatePayListFragment();
            }
        });

    }

    /**
     * 根据会员支付状态跳转：未完成时返回扫码页，其余情况关闭当前页
     *
     * @param activity
     */
    final void dispatchFinishNavigate(PayActivity activity) {
        // "crm_un_complete" goes back to the scan page; every other state closes this fragment
        // after reporting the order change.
        switch (mPayInfoViewModel.getCrmPayState()) {
            case "crm_un_complete":
                activity.navigateToScanPage();
                break;
            default:
                mPayInfoViewModel.updatePageSwitch("page_default");
                notifyOrderChanged();
                activity.removeFragment();
                break;
        }
    }

    /**
     * Fills mCardPWD or mDynamicPWD from edit_code by transSafeLevel, like the confirm branch but
     * without its default-password and empty-code handling.
     */
    private void getPassWord() {
        mCardPWD = "";
        mDynamicPWD = "";
        CardTypeCrmParamModel paramCrm = mCardModel.getCardTypeCrmParam();
        String input = getInputContent(edit_code);
        switch (paramCrm.getTransSafeLevel()) {
            case 1://密码
                mCardPWD = CipherUtil.cipherPassword(mCardNo, input);
                break;
            case 2://密码或验证码
                if (tv_Switch.getText().toString()
                        .equals(getResources().getString(R.string.caption_member_checkout_change_mode_password))) {//显示的是验证码
                    mDynamicPWD = input;
                } else {
                    mCardPWD = CipherUtil.cipherPassword(mCardNo, input);
                }
                break;
            case 3://验证码
                mDynamicPWD = input;
                break;
        }
    }

    /**
     * On success the card is queried again with isRecordData false; the lookup then updates the
     * header, and the header update reloads activities and vouchers.
     */
    private void cancelPromotion(String promotionID, String itemId) {

        showLoading();
        mOrderSession.cancelPromotionV2(promotionID, itemId, (new OnResultListener<OrderModel>() {

            @Override
            public void onSuccess(@NonNull OrderModel result) {
                hideLoading();
                queryCardData(mCardNo, false, false);
            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
                ErrorUtil.handle(requireContext(), error);
            }
        }));
    }

    /**
     * Applies a member activity (isHx false) or writes off a voucher (isHx true). Success clears
     * voucherValue and re-queries the card to refresh everything. When an activity fails, its box
     * is unchecked, which fires the checkbox listener's cancel search.
     */
    private void executeMyPromotionV2(String data, boolean isHx, boolean isMemberPrice,
                                      String customerVoucherLst, String cardID) {
        showLoading();
        mOrderSession.executeMemberPromotionV2(data, String.valueOf(crmChannelID), customerVoucherLst, cardID,
                new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(@NonNull OrderModel result) {
                        voucherValue = ZERO;
                        hideLoading();
                        //核销券成功
                        if (isHx) {
                            if (mAdapter != null) {
                                mAdapter.clean();
                            }
                            ToastUtil.showPositiveIconToast(requireContext(), R.string.msg_member_write_off_success);
                        }
                        tv_point_as_money.setText(ValueUtil.formatPrice(ZERO));
                        queryCardData(mCardNo, false, false);
                    }

                    @Override
                    public void onError(Throwable error) {
                        onRequestError(error);
                        if (!isHx) {
                            if (isMemberPrice) {
                                radio_member_price.setChecked(false);
                                radio_member_price.setSelected(false);
                            } else {
                                radio_member.setSelected(false);
                                radio_member.setChecked(false);
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the printer POS device type, the card reader is restarted. The back key is routed to
        // getOrderByKey(false), and any exception is only logged.
        try {
            if (isPrinterPos(requireContext())) {
                if (isJalraRix3()) {
                    ((PayActivity) requireActivity()).restartCheck();
                }
            }
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    getOrderByKey(false);
                    return true;
                }
                return false;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the card reader on the same device type; an exception is only logged.
        try {
            if (isPrinterPos(requireContext())) {
                if (isJalraRix3()) {
                    ((PayActivity) requireActivity()).stopCardReaderCheck();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sums the chosen vouchers. The exchange type counts face value × count; others count amount ÷
     * gift count (two decimals, rounded up) × count, e.g. 50.00 over 3 is 16.67, and 2 used give
     * 33.34. The total is capped at totalAmount, shown, and the split is recomputed.
     */
    private void voucherChanged(List<ExecuteV2Model> executeV2Models) {
        voucherValue = BigDecimal.ZERO;
        for (ExecuteV2Model executeV2Model : executeV2Models) {
            Voucher voucher = executeV2Model.getVoucher();
            if (voucher.getGiftType() == 10) {
                voucherValue = voucherValue.add(voucher.getGiftValue().multiply(voucher.getUseNumber()));
            } else {
                voucherValue = voucherValue.add(executeV2Model.getPromotionAmount()
                        .divide(voucher.getGiftCount(), 2, RoundingMode.UP)
                        .multiply(voucher.getUseNumber()));
            }
        }
        if (voucherValue.compareTo(totalAmount) > 0) {
            voucherValue = totalAmount;
        }
        tv_point_as_money.setText(ValueUtil.formatPrice(voucherValue));

        setEditValue(App.getMdbConfig().isMembershipCheckoutByBonusPointsFirst());
    }

    private boolean validateCode() {
        // Dynamic codes go to the card's mobile, so a card without one is refused with a toast.
        if (TextUtils.isEmpty(mCustomerMobile)) {
            ToastUtil.showWithoutIconToast(requireActivity(),
                    getResources().getString(R.string.msg_member_card_have_no_moblie));
            return false;
        }
        return true;
    }

    private String getInputContent(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void countDown() {
        // Runs 60 seconds with one tick per second, keeping btn_code disabled and showing the
        // seconds left.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("StringFormatMatches")
            @Override
            public void onTick(long millisUntilFinished) {
                btn_code.setEnabled(false);
                long currentSeconds = millisUntilFinished / 1000;
                btn_code.setText(String.format(getString(R.string.caption_already_send), currentSeconds));
            }

            @Override
            public void onFinish() {
                btn_code.setEnabled(true);
                btn_code.setText(getResources().getString(R.string.caption_member_get_verify_code));
            }
        };
        timer.start();
    }

    final void onRequestError(Throwable throwable) {
        // Hides the loading state before ErrorUtil shows the error.
        hideLoading();
        ErrorUtil.handle(requireContext(), throwable);
    }


    @Override
    public void renderMemberList(MemberCardListModel result) {
        progressQueryResult(result);
    }

    /**
     * No cards hides the panel. More than one opens the chooser, and the list is saved only when
     * isRecordData is set. A single card becomes the selected card together with its promotion
     * records, and the order header is updated for it.
     */
    private void progressQueryResult(MemberCardListModel memberCardListModel) {
        List<MemberCardDetailModel> memberCardModels = memberCardListModel.getRecords();

        if (memberCardModels == null || memberCardModels.size() == 0) {
            setDataVisible(false);
            return;
        }
        if (isRecordData) {
            memberHelper.setMultipleCardType(memberCardModels);
        }
        if (memberCardModels.size() > 1) {
            showMultipleCardDialog(memberCardModels);
            if (mIsInternationalSaas) {
                rb_cardNo.setChecked(true);
            }
        } else {
            memberHelper.setPromotionRecords(memberCardListModel.getPromotionRecords());
            memberHelper.setSelectedMemberCardDetailModel(memberCardModels.get(0));
            // The hotkey path needs the shop setting "1", a lookup from a physical read and the
            // PosEnv device check. A level-0 card whose balance is at least totalAmount is charged
            // the whole unpaid amount at once; otherwise a toast shows and the header is updated
            // as usual.
            if ("1".equals(App.getMdbConfig().getShopParam().getCheckoutHotkeyByMembersCard()) && isReadIdCard && PosEnv.isSunMiPos()) {
                //开启了"会员卡作为收银快捷键"功能则 当只有一张卡的时候 直接开启卡抵扣 并扣除
                mSwValue.setChecked(true);
                mCardModel = memberHelper.getSingleMemberCardDetailModel();
                if (mCardModel != null && mCardModel.getCardTypeCrmParam().getTransSafeLevel() == 0) {
                    cardBalance = mCardModel.getCardBalance();
                    //卡余额足够支付时直接扣款
                    if (cardBalance.compareTo(totalAmount) >= 0) {
                        deductMoneyAmount = totalAmount;
                        deductMoney(true);
                    } else {
                        ToastUtil.showWithoutIconToast(getContext(), R.string.msg_member_card_point_not_enough);
                        updateOrderHeader(memberHelper.getSingleMemberCardDetailModel());
                    }
                } else {
                    ToastUtil.showWithoutIconToast(getContext(), "请输入密码");
                    updateOrderHeader(memberHelper.getSingleMemberCardDetailModel());
                }
            } else {
                updateOrderHeader(memberHelper.getSingleMemberCardDetailModel());

            }
        }
    }

    /**
     * 弹出 多个会员卡选择框
     */
    private void showMultipleCardDialog(List<MemberCardDetailModel> memberCardModels) {
        // The dialog is created once; it is shown and then given the new list.
        if (cardDialog == null) {
            cardDialog = new MultipleCardDialog(requireContext());
        }
        cardDialog.show();
        cardDialog.setData(memberCardModels);
        cardDialog.setOnConfirmListener(cardDetail -> {
            memberHelper.setSelectedMemberCardDetailModel(cardDetail);
            cardDialog.dismiss();
            // The chosen card is queried again by its number to load its details; the member's
            // card list is kept for 切换会员卡.
            queryCardData(cardDetail.getCardNO(), false, false);
        });
    }

    @Override
    public void getProductInfoSuccess(boolean isInternationalSaas) {
        // The number-type choice is shown only in international mode, and card number is
        // preselected when the input already holds a value.
        mIsInternationalSaas = isInternationalSaas;
        rg_no_type.setVisibility(isInternationalSaas ? View.VISIBLE : View.GONE);
        String cardNo = mEtCardNo.getText().toString().trim();
        if (mIsInternationalSaas && !TextUtils.isEmpty(cardNo)) {
            rb_cardNo.setChecked(true);
        }
    }

    @Override
    public void onErrorDialogDismiss() {
        // Asks the activity to retry its check after an error dialog closes.
        PayActivity activity = (PayActivity) requireActivity();
        activity.retryCheck();
    }

    @Override
    public void onAffirmanceCode() {
        if (affirmanceCodeDialog != null && affirmanceCodeDialog.isShowing()) {
            affirmanceCodeDialog.dismiss();
        }
        if (isBack) {
            getOrderByKey(false);
        } else {
            if (deductMoneyVerification()) {
                if (TextUtils.isEmpty(getInputContent(edit_card))) {
                    deductMoneyAmount = BigDecimal.ZERO;
                } else {
                    deductMoneyAmount = new BigDecimal(getInputContent(edit_card));
                }
                if (isBasePointMode()) {
                    deductPointAmount = getInputBaseAmount(numberView.getCurrentValue());
                } else if (TextUtils.isEmpty(getInputContent(edit_point))) {
                    deductPointAmount = BigDecimal.ZERO;
                } else {
                    deductPointAmount = new BigDecimal(getInputContent(edit_point));
                }
                deductMoney(false);
            }
        }
    }

    @Override
    public void updateOrderHeaderSuccess(OrderModel orderModel) {
        mOrderSession.setOrder(orderModel);
        renderOrder();
        initCardData();
        getVoucherListData();
    }

    private boolean validateInput(String cardNo) {

        // Empty input is refused with a toast.
        if (TextUtils.isEmpty(cardNo)) {//如果为空 则提示
            ToastUtil.showWithoutIconToast(requireActivity(),
                    getResources().getString(R.string.msg_member_card_inout_card_no));
            return false;
        }
        return true;
    }

    private void selectCardType() {

        // Opens the card-type popup under its row; the choice comes back through cardTypeSelect.
        MemberCardTypePopupWindow popupWindow = new MemberCardTypePopupWindow(this);
        PopupWindowCompat.showAsDropDown(popupWindow, rl_change_member_type, 0, 0, Gravity.BOTTOM);
    }

    @Override
    public void cardTypeSelect(String typeID, String platformID, int resID) {
        // typeID must be numeric, since Integer.parseInt throws otherwise. Channel 5 tells the
        // activity to use third-party card reading, and the logo and platform ID follow the
        // choice.
        crmChannelID = Integer.parseInt(typeID);
        PayActivity payActivity = (PayActivity) requireActivity();
        //渠道5使用第三方物理读卡
        if (crmChannelID == 5) {
            payActivity.mThirdPartRead = 5;
        } else {
            payActivity.mThirdPartRead = 0;
        }
        trdPlatformID = platformID;
        iv_logo.setBackgroundResource(resID);
    }

    private void navigateScan() {
        // A scan containing "$" is split into a card number (first part) and a dynamic code
        // (second part); any other scan is the card number. A non-empty result is queried with
        // isRecordData true. The popup is placed below the status bar.
        final ScannerPopup scannerPopup = new ScannerPopup(requireContext());
        scannerPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        scannerPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        scannerPopup.setScanType("member");
        scannerPopup.splitScanResultAboutWechatInfo(false);
        scannerPopup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String scanResult) {
                if (scanResult.contains("$")) {
                    String[] ss = scanResult.split("\\$");
                    mCardNo = ss[0];
                    mEtCardNo.setText(mCardNo);
                    mDynamicPWD = ss[1];
                } else {
                    mEtCardNo.setText(scanResult);
                    mCardNo = scanResult;
                }
                if (validateInput(mEtCardNo.getText().toString())) {//不为空
                    queryCardData(mEtCardNo.getText().toString(), true, false);
                }
            }

            @Override
            public void onRequestQrCode(String url) {
            }
        });

        scannerPopup.showAtLocation(mEtCardNo, Gravity.START | Gravity.TOP,
                0, QMUIDisplayHelper.getStatusBarHeight(App.getContext()));

    }

    /**
     * 根据是否有效的数据，显示区域
     */
    private void setDataVisible(boolean isVisible) {
        // The confirm button and the card data area are shown or hidden together.
        if (isVisible) {
            btn_submit.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.VISIBLE);
        } else {
            btn_submit.setVisibility(View.GONE);
            ll_data.setVisibility(View.GONE);
        }
    }

    private String getCustomerVoucherLst() {
        // Combines the card's cash vouchers and then its exchange vouchers into one JSON array;
        // returns an empty string when the card has neither.
        String customerVoucherLst = "";
        List<VoucherModel> cashVoucherLst = mCardModel.getCashVoucherLst();
        List<ExchangeVoucherModel> exchangeVoucherLst = mCardModel.getExchangeVoucherLst();
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (cashVoucherLst != null && !cashVoucherLst.isEmpty()) {
            list.addAll(cashVoucherLst);
        }
        if (exchangeVoucherLst != null && !exchangeVoucherLst.isEmpty()) {
            list.addAll(exchangeVoucherLst);
        }
        if (list.size() != 0) {
            customerVoucherLst = gson.toJson(list);
        }
        return customerVoucherLst;
    }

    private void showPayCompleted() {
        // The dialog cannot be cancelled; its confirm reports the order change and closes the
        // fragment.
        final TipDialog dialog =
                new TipDialog.Builder()
                        .context(requireActivity())
                        .title("提示")
                        .btnText(getString(R.string.caption_common_confirm))
                        .info("支付完成")
                        .build();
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

    /*****************************基准积分*****************************/

    private void setupBasePointUI() {
        // This is called only when isBasePointMode holds, which requires pointDeductionRule 3, so
        // edit_point is hidden here. The stepper listener sets noPoint to the money value of the
        // current step, or to the value of the stepper maximum when the remainder exceeds it.
        edit_point.setVisibility(pointDeductionRule == 1 ? View.VISIBLE : View.GONE);
        clBasePoint.setVisibility(isBasePointMode() ? View.VISIBLE : View.GONE);
        setUpBaseDefaultNum();
        numberView.setOnValueChangeListener(value -> {
            isPoint = value > 0;
            updateBaseNumView();
            if (mSwValue.isChecked()) {
                noPoint = totalAmount.subtract(noPayment).subtract(voucherValue);
            } else {
                noPoint = totalAmount.subtract(voucherValue);
            }
            if (noPoint.compareTo(getInputBaseAmount(numberView.getMax())) > 0) {
                noPoint = getInputBaseAmount(numberView.getMax());
            } else {
                noPoint = getInputBaseAmount(numberView.getCurrentValue());
            }
        });
    }

    private void setUpBaseDefaultNum() {
        // Sets the stepper range from the amount due or the point balance, whichever limits first,
        // then applies the point cap. Example with the cap: pointBaseResUpperLimit 2550 and
        // pointBase 100 allow 2550 / 100 = 25 units by long division, so a value of 30 becomes 25.
        tvPointBase.setText(String.valueOf(pointBase));
        BigDecimal amount = getBaseAmount();
        BigDecimal totalAmount = this.totalAmount.subtract(voucherValue);
        //计算基准积分数量
        int value = 0;
        if (pointExchangeRate.compareTo(ZERO) != 0) {
            if (amount.compareTo(totalAmount) > 0) {
                // The quotient keeps the scale of totalAmount and rounds up. Example: due 30.50 at
                // rate 0.01 gives 3050.00 points, and divideToIntegralValue by pointBase 100 gives
                // 30 base units.
                value = totalAmount.divide(pointExchangeRate, BigDecimal.ROUND_CEILING)
                        .divideToIntegralValue(new BigDecimal(pointBase)).intValue();
            } else {
                // When the points are worth no more than the amount due, every whole base unit of
                // the balance counts, e.g. 2450 points at base 100 give 24.
                value = mCardModel.getPointBalance()
                        .divideToIntegralValue(new BigDecimal(pointBase)).intValue();
            }
        }

        if (pointBaseResUpperLimit > 0) {
            if (value > pointBaseResUpperLimit / pointBase) {
                value = (int) (pointBaseResUpperLimit / pointBase);
            }
            numberView.setMax(value);
        }

        numberView.setMax(value);
        numberView.setMin(0);
        numberView.setCurrentValue(0);

        // The stepper starts full only when points are already switched on.
        if (mSwPoint.isChecked()) {
            numberView.setCurrentValue(value);
        }
        updateBaseNumView();
        // noPoint follows the stepper's current value.
        noPoint = getInputBaseAmount(numberView.getCurrentValue());
    }

    /**
     * Works like setUpBaseDefaultNum but also subtracts the balance share, and moves the current
     * value to the new maximum. pointLimit uses long division, and 0 means no cap.
     */
    private void resetNumMax() {
        BigDecimal value = ZERO;
        BigDecimal amount = getBaseAmount();
        BigDecimal totalAmount = this.totalAmount.subtract(voucherValue).subtract(noPayment);
        BigDecimal pointLimit = new BigDecimal(pointBaseResUpperLimit / pointBase);
        //根据剩余待付金额和积分余额计算基准积分数量上限
        if (pointExchangeRate.compareTo(ZERO) != 0) {
            if (amount.compareTo(totalAmount) > 0) {
                // As in setUpBaseDefaultNum, the quotient rounds up and keeps the scale of the
                // remaining amount.
                value = totalAmount.divide(pointExchangeRate, BigDecimal.ROUND_CEILING)
                        .divideToIntegralValue(new BigDecimal(pointBase));
            } else {
                value = mCardModel.getPointBalance()
                        .divideToIntegralValue(new BigDecimal(pointBase));
            }
        }
        if (pointLimit.compareTo(ZERO) > 0 && value.compareTo(pointLimit) > 0) {
            value = pointLimit;
        }

        numberView.setMax(value.intValue());
        numberView.setCurrentValue(value.intValue());
    }

    /**
     * 积分余额可抵现金额
     */
    private BigDecimal getBaseAmount() {
        // Point balance in money, truncated to whole units, e.g. 1234 points × 0.01 = 12.34 gives
        // 12. Returns zero without a card, a rate or a base.
        if (mCardModel == null) {
            return ZERO;
        }
        if (pointExchangeRate.compareTo(ZERO) == 0 || pointBase == 0) {
            return ZERO;
        }
        // 积分余额*积分兑换比例
        return mCardModel.getPointBalance()
                .multiply(pointExchangeRate)
                .setScale(0, RoundingMode.DOWN);
    }

    private BigDecimal getInputBaseAmount(int pointNum) {
        // Money value of pointNum steps: pointNum × pointBase × rate, e.g. 3 × 100 × 0.01 = 3.00.
        // The product pointNum × pointBase is computed as a long.
        if (pointExchangeRate.compareTo(ZERO) == 0) {
            return ZERO;
        }

        return new BigDecimal(pointNum * pointBase)
                .multiply(pointExchangeRate);
    }

    /**
     * 根据noPoint 设置积分抵现的输入框状态
     */
    private void updateNumberViewByNoPoint() {
        // Moves the stepper to the number of whole base units in noPoint, then sets noPoint to
        // their value. Example: 30.50 at rate 0.01 is 3050.00 points, which is 30 units of 100, so
        // noPoint becomes 30.00.
        if (noPoint.compareTo(ZERO) == 0 || pointExchangeRate.compareTo(ZERO) == 0) {
            return;
        }
        BigDecimal baseValue = noPoint.divide(pointExchangeRate, HALF_UP)
                .divideToIntegralValue(new BigDecimal(pointBase));
        numberView.setCurrentValue(baseValue.intValue());
        noPoint = getInputBaseAmount(numberView.getCurrentValue());
    }

    /**
     * 积分基准模式
     * 1. 积分抵扣规则是基准模式
     * 2. 积分抵扣基准积分大于0
     * 3. 积分折现比例大于0
     */
    private boolean isBasePointMode() {
        return pointDeductionRule == 3
                && pointBase > 0
                && pointExchangeRate.compareTo(ZERO) > 0;
    }

    /**
     * 更新基准积分显示
     */
    private void updateBaseNumView() {
        // Shows the current points and their money value, with the first character drawn at 70%
        // size. noPoint is left as the remainder after vouchers and the stepper value; both
        // callers assign noPoint again right after this.
        tvBasedPointTotal.setText("合计: " + numberView.getCurrentValue() * pointBase + "积分");
        String amount = formatPrice(pointExchangeRate
                .multiply(new BigDecimal(numberView.getCurrentValue() * pointBase)));
        SpannableStringBuilder builder = new SpannableStringBuilder(amount);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
        builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBasedPointAmount.setText(builder);
        noPoint = totalAmount.subtract(voucherValue)
                .subtract(new BigDecimal(numberView.getCurrentValue() * pointBase).multiply(pointExchangeRate));
    }
}
