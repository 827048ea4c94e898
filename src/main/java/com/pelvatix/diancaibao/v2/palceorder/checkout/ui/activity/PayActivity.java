package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.member.ui.activity.AbstractNfcActivity;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.misc.Config;
import com.pelvatix.diancaibao.v2.misc.GsonUtil;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.checkout.page.PaySubjectHelper;
import com.pelvatix.diancaibao.v2.palceorder.checkout.page.PaySubjectMergeHelper;
import com.pelvatix.diancaibao.v2.palceorder.checkout.receiver.SunmiPayResultReceiver;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.OnOrderChangedListener;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.OrderProvider;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter.PaySubjectAdapter;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter.UsedPaySubjectAdapter;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog.CashSelectDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog.ContextNotifyDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog.PartRefundDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog.RefundResultDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog.UnionOptionSelectDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc.AbstractUsedSubjectHandler;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc.CloudUnpaidHandler;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc.DelNotifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc.RejectAmountWithCrmHandler;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc.RejectAmountWithPromotionHandler;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc.RejectAmountWithSunmiHandler;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc.RejectAmountWithUnionBusinessHandler;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc.RejectAmountWithJalraRixHandler;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc.UpdateHeaderInfoInUsedSubjectHandler;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.misc.UpdatePaySetHandler;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.billreduce.CheckoutPageBillReduceFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.cash.CheckoutPageCashFragmentV2;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount.CheckoutFlashDiscountFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount.douyinVoucher.DouYinVoucherFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount.thirdvoucher.CheckoutThirdVoucherFragmentKt;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member.MemberConsumeFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member.MemberConsumeLstFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.other.CheckoutPageOtherPayFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.ui.fragment.CurrentFoodPromotionFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.scanqrcode.CheckoutPageScanQrcodeFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.voucher.CheckoutPageVoucherFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.voucher.CustomVoucherFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.view.PayGuidanceDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel.PayViewModel;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel.SharePayInfoViewModel;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity.OrderRemarkActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog;
import com.pelvatix.md_log.Logger;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.view.dialog.TipDialog;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.CheckOutLockedPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RefundResultPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkout.CheckOutCancelTableLocked;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkout.CheckOutTableLockedUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPayTypeListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetPrintContentUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.CancelAllPromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetPartRefundInfoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.PartRefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.QueryPartRefundResultUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectData;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PayTypeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.PartRefundInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.posresult.ResultMsg;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.PayResult;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.pay.SunmiPayResponse;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.pay.SunmiSwipeCardUseCase;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.pay.SunminPosPay;
import com.pelvatix.mendianbao.v2.mdbpos.pos.union.pay.UnionPosPayResult;
import com.pelvatix.mendianbao.v2.mdbpos.pos.union.pay.UnionPosPayUseCase;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.pay.JalraRixPayResponse;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.pay.JalraRixPayResult;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.pay.JalraRixPayUseCase;
import com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/*结账页*/
@SuppressLint("NonConstantResourceId")
public class PayActivity extends AbstractNfcActivity implements OrderProvider, OnOrderChangedListener {

    /**
     * MMKV boolean key read in onResume. When it holds true, the pay guide dialog is shown and
     * showGuide writes false back, so each true value shows the guide at most once.
     */
    public static String MKV_KEY = "payActivityFirstGuide";
    private static final String TAG = "PayActivity";
    /**
     * Request code for OrderRemarkActivity; its result carries the whole-order remark under the
     * extra "allFoodRemark".
     */
    private static final int REQUEST_ORDER_REMARK_ACTIVITY = 10000;
    /**
     * Request code shared by unionBOCOMPay and cancelUnionBOCOMPay, so the result of both
     * external-app calls is parsed by the same onActivityResult branch as a ResultMsg JSON string.
     */
    private static final int REQUEST_BOCOM_PAY_CODE = 3328;/*交行结账码*/

    /**
     * Registered only by navigateToScanPage. On each back-stack change it checks whether the scan
     * fragment is current and exactly one fragment remains, meaning the member fragment pushed by
     * navigateToCrmPage has been popped. It then lets the scan fragment refresh after member use.
     * navigateToScanPage removes the listener before adding it, so it is never attached twice.
     */
    private final FragmentManager.OnBackStackChangedListener backChangeListener = () -> {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Log.i(TAG, "移除fragment栈变化 size():  ==> " + fragments.size());
        if (this.mCurrentFragment instanceof CheckoutPageScanQrcodeFragment && fragments.size() == 1) {
            Log.i(TAG, "移除fragment栈变化:  ==>");
            ((CheckoutPageScanQrcodeFragment) this.mCurrentFragment).updateAfterUsedMember();
        }
    };
    /**
     * Created while the activity is constructed, so it posts to the main looper; used to dismiss
     * the more popup 100 ms after a selection.
     */
    private final Handler mHandler = new Handler();
    private final PrintManager mPrintManager = PrintManager.getInstance();
    /**
     * Promotion entries shown in the more popup. PromotionListObserver rebuilds this list on every
     * result, and after each rebuild index 0 holds a placeholder marked as the food promotion.
     */
    private final List<ExecuteV2Model> mPromotions = new ArrayList<>();
    /**
     * The three subject lists, for the more popup, the cash subjects used by showCashPay and the
     * bottom grid, are cleared and refilled together in PaySubjectObserver on every load. Any
     * reference handed out earlier therefore sees the new contents.
     */
    private final List<PaySubjectModel> mMorePaySubject = new ArrayList<>();
    private final List<PaySubjectModel> mCashPaySubjects = new ArrayList<>();
    private final List<PaySubjectModel> mBottomPaySubject = new ArrayList<>();
    /**
     * Set to true as soon as the terminal returns non-empty data in showJalraRixPay, before the
     * response code is checked, and set to false on a terminal error.
     */
    private boolean isJalraRixPaySuccess = false;/*微pos是否支付成功*/
    /**
     * Starts true and is only changed by a CheckOutLockedPush for this activity's table.
     * onBackPressed asks the server to unlock the table only while this is true.
     */
    private boolean lockByLoginUser = true;/*台号是否由当前登录用户锁定*/
    /**
     * True when the shop is not in YST service mode and the user has a non-zero websocket port. It
     * gates creating, calling and disposing the table lock use cases, so they must not be touched
     * while it is false.
     */
    private boolean mPos2_5Active = false; //是否激活了2.5的特性
    /**
     * Credentials entered in the authorization dialog. Once set, they are never cleared, so every
     * later multiPartRefund in this activity uses the temporary-permission parameters.
     */
    private Pair<String, String> tempPermission;/*多次部分退*/

    /**
     * The member consume fragment remembered while the consume list is shown on top of it, so
     * showMemberConsumeFragment can bring it back. physicalCardRead also sets it.
     */
    private MemberConsumeFragment memberConsumeFragment;/*会员*/
    private PaySubjectAdapter mPaySubjectAdapter;/*交易方式*/
    private UsedPaySubjectAdapter mUsedPaySubjectAdapter;/*已使用的交易方式*/
    private SunmiPayResultReceiver mResultReceiver;
    private RefundResultDialog refundResultDialog;/*退款结果通知*/
    private CardPayer mCardPayer;
    /**
     * Head of the refund handler chain built by buildUsedPayAround; deleting an applied payment
     * enters here through requestProgress.
     */
    private AbstractUsedSubjectHandler refundSubjectBuild;
    /**
     * Set by PayTypeObserver when a matching QR-code pay type exists, and passed to the
     * pay-subject helpers that split the subjects into grid, more and cash lists.
     */
    private boolean hasShanHui;
    private PayViewModel mPayViewModel;
    private CheckOutTableLockedUseCase mCheckOutTableLockedUseCase;
    private CheckOutCancelTableLocked mCheckOutCancelTableLocked;
    private String mTableName;/*桌台名称*/
    /**
     * Order number sent to the union pay terminal, formed as saas order key plus "-" plus the
     * current millis, e.g. "K1-123456". It is kept in the field so that the query option in
     * showUnionScan can look up the last payment attempt.
     */
    private String extOrderNo;/*联联订单no*/
    private boolean mFastFirstMenu;/*快餐*/
    /**
     * Read from the intent extra "fjzFlag". It blocks back navigation, adds the
     * P_MODIFYPRICE_AFTEP_CHECKOUT permission check to checkout, makes checkout return result 2,
     * and enables multi-part refund mode when the unpaid amount is negative.
     */
    public boolean fjzFlag;
    private PayMorePopupWindow morePopupWindow;
    /**
     * Public flag; this class only clears it, once promotion execution returns either a result or
     * an error.
     */
    public boolean mProcessingPromotion;/*正在处理促销*/
    /**
     * Fragment currently shown in the payment container, or null when only the subject grid is
     * visible. removeAllFragments resets it to null, and onBackPressed uses it to decide between
     * closing a fragment and leaving the screen.
     */
    public BasePaySubjectFragment mCurrentFragment;
    @BindView(R.id.img_pay_print)
    ImageView imgPayPrint;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.rl_pay_title)
    RelativeLayout rlPayTitle;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    @BindView(R.id.tv_pay_table_name)
    TextView tvPayTableName;
    @BindView(R.id.rv_pay_subject)
    RecyclerView rvPaySubject;
    @BindView(R.id.tv_pay_already_pay_price)
    TextView tvPayAlreadyPayPrice;
    @BindView(R.id.qmrb_order_remark)
    QMUIRoundButton qmrbOrderRemark;
    @BindView(R.id.tv_pay_need_pay_price)
    QMUIFontFitTextView tvPayNeedPayPrice;
    @BindView(R.id.sch_pay_print_qr)
    Switch mSwitch;
    @BindView(R.id.btn_checkout)
    Button btnCheckout;
    @BindView(R.id.tv_pay_total_price)
    TextView tvPayTotalPrice;
    @BindView(R.id.ll_pay_right)
    LinearLayout llPayRight;
    @BindView(R.id.qmrb_pay_deposit)
    QMUIRoundButton qmrbPayDeposit;
    @BindView(R.id.qmrb_wipe_zero)
    QMUIRoundButton qmrbWipeZero;
    private OrderSession mOrderSession;
    private OrderModel mOrderModel;
    /**
     * The order instance that mergeMemberPayWay last processed. The identity check stops the same
     * pay list from being merged twice, which would otherwise append the card-number suffix to the
     * names again.
     */
    private OrderModel mMergedOrder;
    private GetPayTypeListUseCase mGetPayTypeListUseCase;
    private GetPrintContentUseCase mGetPrintContentUseCase;
    private UpdateOrderHeadUseCase mUpdateOrderHeadUseCase;
    private GetPaySubjectListUseCase mGetPaySubjectListUseCase;
    private PromotionExecuteV2UseCase mPromotionExecuteV2UseCase;
    private CancelAllPromotionUseCase mCancelAllPromotionUseCase;
    private GetPartRefundInfoUseCase mGetPartRefundInfoUseCase;
    private PartRefundUseCase mPartRefundUseCase;
    private QueryPartRefundResultUseCase mQueryPartRefundResultUseCase;/*退款结果*/
    private SharePayInfoViewModel mPayInfoViewModel;

    // 全单备注
    private String allFoodRemark;

    private boolean hasLinkedInfo;/*linkedInfo*/
    /**
     * Subject chosen for the external bank-app payment. It is held across startActivityForResult
     * so that a "00" result can record it, and is cleared once recorded.
     */
    private PaySubjectModel usedSubject;/*正在使用交易方式*/
    private int fjzType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only the layout is set here; the checkout setup sequence runs in init().
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
    }

/*刷新当前订单*/
    final void updateOrderInfo(boolean checkout) {
        // Reloads the order from the server by the stored saas key and stores the result. If
        // checkout is true and the order is not yet complete, it also tries to check out. Payment
        // callbacks pass true so that an order is closed as soon as its payments cover it.
        showLoading();
        mOrderSession.load(OrderStoreV2.getInstance().getOrder().getSaasOrderKey(), new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel model) {
                hideLoading();
                OrderStoreV2.getInstance().setOrder(model);
                // Outside fjz mode, a complete order goes to printBill, which reloads again
                // together with print content and closes the screen. Any other state is redrawn.
                if (!mOrderSession.isFjz() && OrderAide.isOrderComplete(model)) {
                    printBill();
                } else {
                    renderOrder();
                    if (checkout) checkout(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ErrorUtil.handle(getContext(), e);
            }
        });
    }
    /**
     * 结账成功后打印小票的方法
     */
    private void printBill() {
        // Reloads the order together with its checkout print content, sized for the selected front
        // printer and including the invoice QR when that is switched on. The receipt is printed
        // only when isPrintLocal() holds; the QR-code variant is used when the order has pay-QR
        // text. The screen then closes through onOrderCheckedOut. An order that is still
        // incomplete is only redrawn.
        showLoading();
        mOrderSession.loadAndGetPrint(OrderStoreV2.getInstance().getOrder().getSaasOrderKey(),
                mPrintManager.isFrontPrinterEnabled(), isPrintInvoice(), mPrintManager.getSelectedFrontPrinterPageSize(),
                new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel model) {
                        hideLoading();
                        OrderStoreV2.getInstance().setOrder(model);
                        if (!mOrderSession.isFjz() && OrderAide.isOrderComplete(model)) {
                            if (isPrintLocal()) {
                                if (!TextUtils.isEmpty(model.getPayQRCodeTxt())) {
                                    mPrintManager.printCheckout(model.getPrintContentWithQrCode(isPrintInvoice()));
                                } else {
                                    Logger.INSTANCE.id("结账单 : " + model.getPrintContent());
                                    mPrintManager.printCheckout(model.formatPrintContentWithQrCode(model.getPrintContent()));
                                }
                            }
                            onOrderCheckedOut();
                        } else {
                            renderOrder();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ErrorUtil.handle(getContext(), e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so pushes stop reaching this finished activity. The result
        // receiver is unregistered only on the device type where it can have been registered.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (DeviceInfoUtil.isSunMiPos()) unregisterReceiver();
        // Disposes the session and every use case created in initUseCase. The lock use cases exist
        // only in 2.5 mode, hence the guard.
        mOrderSession.dispose();
        mPartRefundUseCase.dispose();
        mGetPayTypeListUseCase.dispose();
        mGetPrintContentUseCase.dispose();
        mUpdateOrderHeadUseCase.dispose();
        mGetPaySubjectListUseCase.dispose();
        mPromotionExecuteV2UseCase.dispose();
        mCancelAllPromotionUseCase.dispose();
        mGetPartRefundInfoUseCase.dispose();
        mQueryPartRefundResultUseCase.dispose();
        if(mPos2_5Active){
            mCheckOutTableLockedUseCase.dispose();
            mCheckOutCancelTableLocked.dispose();
        }
        if(mCardPayer !=null)mCardPayer.destroy();
    }

    @Override
    public void onBackPressed() {
        // In fjz mode the screen cannot be left with back until checkout finishes; only a toast is
        // shown.
        if (fjzFlag) {
            ToastUtil.showNegativeIconToast(this, R.string.msg_checkout_page_reject_un_finish);
            return;
        }

        // An open payment fragment is closed instead of leaving the screen. The member consume
        // list returns to the member consume page, any other fragment returns to the grid, and the
        // order is redrawn.
        if (mCurrentFragment != null) {
            /*当前在会员消费记录界面*/
            if (mCurrentFragment instanceof MemberConsumeLstFragment) {
                showMemberConsumeFragment(false);
            } else {
                removeFragment();
            }
            renderOrder();
            return;
        }
        if (mFastFirstMenu) {
            // In fast-food first-menu mode, a back press with any promotion still applied shows a
            // notice and keeps the screen open.
            if (mOrderSession.getOrder().hasAnyPromotion()) {
                new ErrorDialog.Builder(this)
                        .setTitle(R.string.caption_tips)
                        .setMessage(getContext().getString(R.string.caption_tips_cancel_promotion))
                        .setCancelBtnVisible(false)
                        .setPositiveBtnVisible(false)
                        .setOperationButton(getContext().getString(R.string.caption_know), Dialog::dismiss)
                        .create().show();
                return;
            }
            // The session's order is written back to the store so the caller sees changes made
            // here. Result -1 equals Activity.RESULT_OK for the fast first-menu path and 1 is used
            // otherwise. The table is then unlocked if this user holds the lock.
            OrderStoreV2.getInstance().setOrder(mOrderSession.getOrder());
            setResult(-1);
        } else {
            OrderStoreV2.getInstance().setOrder(mOrderSession.getOrder());
            setResult(1);
        }
         /*退出界面时,若台号由当前用户锁定则解锁*/
        if(mPos2_5Active && lockByLoginUser)mPayViewModel.cancelLocked(mTableName);
        finishView();
    }
    /*订单变化*/
    @Override
    public void onOrderChanged() {
        // Every order edit re-executes the bill promotions. PromotionListObserver then reloads and
        // redraws the order, so callers need not redraw themselves.
        fetchPromotion();
    }
    /*结账成功*/
    @Override
    public void onOrderCheckedOut() {
        // The success toast appears only when the order is complete. In fjz mode the result is 2
        // and the store is left alone; otherwise the store gets the session's order and the result
        // is 1.
        if (OrderAide.isOrderComplete(mOrderSession.getOrder()))
            ToastUtil.showPositiveIconToast(getContext(), R.string.msg_table_detail_order_success);
        if (fjzFlag) {
            setResult(2);
        } else {
            OrderStoreV2.getInstance().setOrder(mOrderSession.getOrder());
            setResult(1);
        }
        finish();
    }
    @Override
    public OrderSession getOrderSession() {
        return mOrderSession;
    }

    @Override
    public void init() {
        // Order matters: initData builds the session that resetPromotion uses, initUseCase creates
        // the use cases that fetchPromotion and initView rely on, initViewModel must precede
        // initView, and locked needs mTableName from initData.
        initEventBus();
        initViewModel();
        initData();
        initUseCase();
        buildUsedPayAround();
        resetPromotion();
        initView();
        // The table lock is requested only in 2.5 mode, matching the unlock in onBackPressed.
        if(mPos2_5Active) locked();
    }

    private void initEventBus(){EventBus.getDefault().register(this);}

    private void initData() {
        ShopInfoUtils.Params.isFastMode();
        boolean saasMode = ShopInfoUtils.Params.isYstService();
        boolean isWebPort = App.getMdbConfig().getUser().getWebSocketPort() != 0;

        // The 2.5 flag is computed before the null-order return below, so it is set even when no
        // order is loaded.
        if (!saasMode && isWebPort) mPos2_5Active = true;/*符合2.5条件*/

        mOrderModel = OrderStoreV2.getInstance().getOrder();
        // Without a stored order, the session, intent flags and table name are left unset.
        if (mOrderModel == null) return;
        mOrderSession = OrderSession.fromOrder(App.getMdbService(), mOrderModel, true);
        hasLinkedInfo = getIntent().getBooleanExtra("hasLinkedInfo", false);
        fjzFlag = getIntent().getBooleanExtra("fjzFlag", false);
        // -1 is the default when the caller sends no fjzType.
        fjzType = getIntent().getIntExtra("fjzType", -1);
        mFastFirstMenu = getIntent().getBooleanExtra("fastFirstMenu", false);/*快餐*/
        mTableName = mOrderModel.getTableName();/*记录当前打开订单的桌台名称*/
        // The session carries the fjz flag, so later isFjz() checks in printing, promotion and
        // header updates follow it.
        mOrderSession.setFjz(fjzFlag);
    }

    private void loadOrderInfo() {
        // Silent resync used after a failed checkout: the store receives the server's current
        // order, but there is no loading indicator and no redraw.
        mOrderSession.load(OrderStoreV2.getInstance().getOrder().getSaasOrderKey(),
                new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel model) {
                        OrderStoreV2.getInstance().setOrder(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorUtil.handle(getContext(), e);
                    }
                });
    }

    private void initUseCase() {
        // Every use case comes from App.getMdbService(). The lock pair is created only in 2.5
        // mode, which matches the guard in onDestroy.
        mPartRefundUseCase = App.getMdbService().create(PartRefundUseCase.class);
        mGetPayTypeListUseCase = App.getMdbService().create(GetPayTypeListUseCase.class);
        mGetPrintContentUseCase = App.getMdbService().create(GetPrintContentUseCase.class);
        mUpdateOrderHeadUseCase = App.getMdbService().create(UpdateOrderHeadUseCase.class);
        mGetPaySubjectListUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);
        mPromotionExecuteV2UseCase = App.getMdbService().create(PromotionExecuteV2UseCase.class);
        mCancelAllPromotionUseCase = App.getMdbService().create(CancelAllPromotionUseCase.class);
        mGetPartRefundInfoUseCase = App.getMdbService().create(GetPartRefundInfoUseCase.class);
        mQueryPartRefundResultUseCase = App.getMdbService().create(QueryPartRefundResultUseCase.class);
        if(mPos2_5Active){
            mCheckOutTableLockedUseCase = App.getMdbService().create(CheckOutTableLockedUseCase.class);
            mCheckOutCancelTableLocked = App.getMdbService().create(CheckOutCancelTableLocked.class);
        }
    }
      /*初始化Viewmodel*/
    private void initViewModel(){
        // Both view models are scoped to this activity, so anything requesting them with this
        // activity as owner gets the same instances.
        mPayViewModel = ViewModelProviders.of(this).get(PayViewModel.class);
        mPayInfoViewModel = ViewModelProviders.of(this).get(SharePayInfoViewModel.class);
        // Page-switch requests published on the shared view model: "page_crm" opens the member
        // page over the scan page, while empty or unknown values are ignored.
        mPayInfoViewModel.getPageSwitchLiveData().observe(this, s -> {
            Log.i(TAG, "接到跳转通知:  ==>");
            if (TextUtils.isEmpty(s)) return;
            switch (s) {
                case "page_crm": navigateToCrmPage(); break;
                default: break;
            }
        });

    }
    /*锁定当前订单台号*/
    private void locked(){mPayViewModel.locked(mTableName);}

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // The pay-subject grid is built only after the camera permission is granted. If it is
        // denied, only a toast appears and the grid is not filled on this path.
        new RxPermissions(this)
                .request("android.permission.CAMERA")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        initPaySubjectGrid();
                    } else {
                        ToastUtil.showWithoutIconToast(getContext(), R.string.msg_common_camera_permission_fail);
                    }
                });
    }
        /*交易方式*/
    private void initPaySubjectGrid() {
        // Four-column grid. The adapter is kept across calls, so re-running this after the edit
        // popup reuses it, replaces the select listener and refetches the data.
        GridLayoutManager pagerManager = new GridLayoutManager(getContext(), 4);
        rvPaySubject.setLayoutManager(pagerManager);
        if (mPaySubjectAdapter == null) {
            mPaySubjectAdapter = new PaySubjectAdapter();
        }
        mPaySubjectAdapter.setOnSelectListener(model -> {
            // Fast double taps are ignored, and a balanced order accepts no further payment.
            if (OnClickUtils.isFastDoubleClick()) return;
            if (OrderAide.isBalance(mOrderModel)) {
                ToastUtil.showWithoutIconToast(getContext(), R.string.msg_order_not_need_pay);
                return;
            }
            showPaySubjectPage(model);
        });
        rvPaySubject.setAdapter(mPaySubjectAdapter);
        // Pay types are fetched bypassing the cache. PayTypeObserver then loads the pay subjects
        // from the cache, whether or not the type request succeeded.
        mGetPayTypeListUseCase.execute(new PayTypeObserver(), CacheParam.INVALIDATE_CACHE);
    }
    /*已使用的交易方式*/
    private void initUsedPaySubjectList() {
        // Builds the list of already-applied payments, with a divider drawable between rows.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvPay.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line)));
        rvPay.addItemDecoration(decoration);
        mUsedPaySubjectAdapter = new UsedPaySubjectAdapter();
        mUsedPaySubjectAdapter.setOnDeleteListener(model -> {
            if (OnClickUtils.isFastDoubleClick()) return;
            // Deleting a payment row runs it through the refund handler chain rather than removing
            // it directly.
            refundSubjectBuild.requestProgress(getContext(), model);
        });
        mUsedPaySubjectAdapter.setOnMultiPartRefundListener(model -> {
            // Without the multi-part refund permission, a temporary-authorization dialog asks for
            // credentials instead of refusing the refund.
            if (!Permission.validatePermissionWithoutNotify(getContext(), Permission.P_MULTI_PART_REFUND)) {
                showTempPermissionDialog(model);
            } else {
                getMultiPartRefund(model, null);
            }
        });

        // Multi-part refund mode applies only in fjz mode with a negative unpaid amount;
        // renderOrder re-evaluates it after every redraw.
        mUsedPaySubjectAdapter.setMode(fjzFlag && enablePartRefund());
        rvPay.setAdapter(mUsedPaySubjectAdapter);
    }
    /*pay set 退钱*/
    private void refundForPaySet(OrderPayModel payModel) {
        // The observer keeps payModel so that a refund-pending error can open the refund result
        // dialog for this payment.
        showLoading();
        mOrderSession.removePaySet(payModel.getItemId(), new OrderChangeObserver(payModel));
    }
    /*撤销促销活动*/
    private void refundForPromotion(OrderPayModel orderPayModel) {
        showLoading();
        mOrderSession.cancelPromotionV2(orderPayModel, new OrderChangeObserver());
    }
    /*会员卡撤销*/
    private void refundForCrm(OrderPayModel model) {
        showLoading();
        // Revokes a member transaction. TransRevokeObserver prints member receipts according to
        // the shop setting and then reloads.
        mOrderSession.transRevoke(model, mPrintManager.getPrintWay(), new TransRevokeObserver());
    }
    /*微pos退款*/
    private void refundForJalraRix(OrderPayModel model) {
        // The remark written at payment time by showJalraRixPay has the form
        // "orderKey,payOrderNo". Index 1 is passed as trans_no and index 0 as pay_order_no. A
        // missing remark or any other shape does nothing.
        String payRemark = model.getPayRemark();
        BigDecimal refundAmount = model.getDebitAmount();
        if (!TextUtils.isEmpty(payRemark)){
            String[] split = payRemark.split(",");
            if (split.length == 2)
                jalraRixRefund(split[1], split[0], ValueUtil.stripTrailingZeros(refundAmount), model.getItemId());
        }
    }
    /*sunmipos退款*/
    private void refundForSuminPOS(OrderPayModel model) {
        // Converts yuan to cents for the terminal: an amount of 12.34 becomes 1234. longValue
        // drops any fraction below a cent. The order key comes from mOrderModel.
        sunmiPosRefund(mOrderModel.getSaasOrderKey(), model.getDebitAmount().multiply(new BigDecimal(100)).longValue(), model.getItemId());
    }
   /*退款unionpos*/
    private void refundForUnionPOS(OrderPayModel model) {
        // The remark has the form "orderNo,traceNo", as written by unionPosPay or unionPosQuery.
        // Any other shape is ignored.
        String payRemark = model.getPayRemark();
        if (!TextUtils.isEmpty(payRemark)) {
            String[] split = payRemark.split(",");
            if (split.length == 2) unionPosCancel(split[0], split[1], model.getItemId());
        }
    }
    /*删除交易方式*/
    private void buildUsedPayAround() {
        // Each handler gets a callback into this activity. The builder links them in the order
        // added, and UpdatePaySetHandler, which removes the pay set, is passed to build() last.
        refundSubjectBuild = new AbstractUsedSubjectHandler.Builder()
                .addNext(new CloudUnpaidHandler())
                .addNext(new DelNotifyHandler())
                .addNext(new UpdateHeaderInfoInUsedSubjectHandler((context, model) -> updateHeaderInfo()))  // #更新头部信息
                .addNext(new RejectAmountWithUnionBusinessHandler((context, model) -> refundForUnionPOS(model)))       // 退款区分联联
                .addNext(new RejectAmountWithSunmiHandler((context, model) -> refundForSuminPOS(model)))         //退款区分SunmiPos退款
                .addNext(new RejectAmountWithJalraRixHandler((context, model) -> refundForJalraRix(model)))         //退款区分微Pos退款
                .addNext(new RejectAmountWithCrmHandler((context, model) -> refundForCrm(model)))             //crm撤销
                .addNext(new RejectAmountWithPromotionHandler((context, model) -> refundForPromotion(model)))     //#撤销促销方式
                .build(new UpdatePaySetHandler((context, model) -> refundForPaySet(model)));         //#删除交易方式
    }
    /*退款弹出提示*/
    private void showMultiPartRefundDialog(PartRefundInfoModel infoModel, OrderPayModel orderPayModel) {
        PartRefundDialog dialog = new PartRefundDialog(getContext());
        // The confirmed amount is normalised with stripTrailingZeros before it is sent as the
        // refund amount string.
        dialog.setOnConfirmListener(amount -> multiPartRefund(ValueUtil.stripTrailingZeros(amount), orderPayModel));
        dialog.show();
        dialog.setData(infoModel);
    }
    /*部分退 Api*/
    private void getMultiPartRefund(OrderPayModel payModel, Pair<String, String> permission) {
        // Looks up the refundable info for this payment item. GetPartRefundInfoObserver then opens
        // the amount dialog.
        GetPartRefundInfoUseCase.Params params =
                GetPartRefundInfoUseCase.Params.forOrder(mOrderModel.getSaasOrderKey(), payModel.getItemId());
        mGetPartRefundInfoUseCase.execute(new GetPartRefundInfoObserver(payModel), params);
    }
    /*多次退款*/
    private void multiPartRefund(String amount, OrderPayModel orderPayModel) {
        // The plain params are used until temporary credentials have been given; after that the
        // credential variant is used for every call.
        PartRefundUseCase.Params params = tempPermission == null ?
                PartRefundUseCase.Params.forOrder(mOrderModel.getSaasOrderKey(), orderPayModel.getPaymentId(), orderPayModel.getItemId(), amount) :
                PartRefundUseCase.Params.forOrderWithTempPermission(mOrderModel.getSaasOrderKey(), orderPayModel.getPaymentId(), orderPayModel.getItemId(), amount, tempPermission.first, tempPermission.second);
        mPartRefundUseCase.execute(new ExecutePartRefundObserver(orderPayModel), params);
    }

    private void showTempPermissionDialog(OrderPayModel model) {
        // The dialog is given the permission id and name taken from P_MULTI_PART_REFUND. On
        // confirm, the credentials are stored in tempPermission and the refund info request is
        // retried.
        AuthorizationDialog.Companion.newDialogBuilder()
                .setPermissionID(Permission.P_MULTI_PART_REFUND[0])
                .setPermissionName(Permission.P_MULTI_PART_REFUND[1])
                .build().setCallBack((userId, password) -> {
            tempPermission = Pair.create(userId, password);
            getMultiPartRefund(model, tempPermission);
        }).show(getSupportFragmentManager(), "dialog");
    }
/*是否允许多次退款*/
    private boolean enablePartRefund() {
        // A negative unpaid amount enables multi-part refund: an unpaid amount of -5.00 gives
        // true, while 0.00 or 3.00 gives false.
        return mOrderModel.getUnpaidAmount().compareTo(BigDecimal.ZERO) < 0;
    }

    @OnClick({R.id.btn_checkout, R.id.img_pay_back, R.id.img_pay_print, R.id.qmrb_order_remark,
            R.id.qmrb_pay_deposit, R.id.qmrb_wipe_zero})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_checkout:/*结算*/
                // Checkout needs P_CHECKOUT, and in fjz mode also P_MODIFYPRICE_AFTEP_CHECKOUT.
                // The analytics event is logged once the first check passes.
                if (validatePermission(Permission.P_CHECKOUT)) {
                    UmengCustomEventBuriedPointUtils.Event.payPaySuccess();
                    /* fjz mode */
                    if (fjzFlag) {
                        if (validatePermission(Permission.P_MODIFYPRICE_AFTEP_CHECKOUT)) {
                            checkout(false);
                        }
                    } else {
                        checkout(false);
                    }
                }
                break;
            case R.id.img_pay_print: /*打印*/
                if (validatePermission(Permission.P_DAYINYUJIEDAN)) {
                    // When the front printer is on, card reader checking is stopped before the
                    // pre-bill is requested.
                    if (mPrintManager.isFrontPrinterEnabled()) stopCardReaderCheck();
                    renderPreBill();
                }
                break;
            case R.id.qmrb_order_remark:{ navigateToOrderRemarkActivity(); break; }
            case R.id.qmrb_pay_deposit:{ depositValue(); break; }
            case R.id.qmrb_wipe_zero:
                UmengCustomEventBuriedPointUtils.Event.payML();
                // Wiping zero goes through roundPaySet, whose observer re-executes promotions and
                // redraws.
                roundPaySet(); /* 抹零  */
                break;
            case R.id.img_pay_back:
                onBackPressed(); /* 返回  */
                break;
        }
    }

    private void navigateToOrderRemarkActivity() {
        Intent orderRemarkIntent = new Intent(getContext(), OrderRemarkActivity.class);
        // The flag tells OrderRemarkActivity it was opened from the checkout page.
        orderRemarkIntent.putExtra("isFromPayActivity", true);
        startActivityForResult(orderRemarkIntent, REQUEST_ORDER_REMARK_ACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data is handled here. A null remark means nothing is saved.
        if (resultCode == Activity.RESULT_OK && Objects.nonNull(data)) {
            switch (requestCode) {
                case REQUEST_ORDER_REMARK_ACTIVITY:
                    this.allFoodRemark = data.getStringExtra("allFoodRemark");
                    if (allFoodRemark != null) {
                        // The remark is set on the session's order before saving it, and the store
                        // is updated only after the server accepts it. On error only the loading
                        // indicator is hidden.
                        mOrderSession.getOrder().setAllFoodRemark(allFoodRemark);
                        showLoading();
                        mOrderSession.saveOrderToServer(new OnResultListener<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel model) {
                                OrderStoreV2.getInstance().setOrder(model);
                                hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                            }
                        });
                    }
                    break;
                case REQUEST_BOCOM_PAY_CODE:
                    // The external bank app returns its result as JSON in "transData"; an empty
                    // value is ignored.
                    String transData = data.getStringExtra("transData");
                    if (!TextUtils.isEmpty(transData)) {
                        Log.i(TAG, "onActivityResult: " + transData);
                        ResultMsg resultMsg = GsonUtil.toObject(transData, ResultMsg.class);
                        Log.i(TAG, "onActivityResult: " + resultMsg.toString());
                        /*支付成功*/
                        if ("00".equals(resultMsg.getResCode())) {
                            // On result code "00", the whole current unpaid amount is recorded
                            // against usedSubject. The field is then cleared, and the order is
                            // reloaded and checked out.
                            BigDecimal price = mOrderSession.getOrder().getUnpaidAmount();
                            mOrderSession.updatePaySet(usedSubject, price, new OnResultListener<OrderModel>() {
                                @Override
                                public void onSuccess(OrderModel model) {
                                    usedSubject = null;
                                    updateOrderInfo(true);
                                }
                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    ErrorUtil.handle(getContext(), e);
                                }
                            });
                        } else {
                            /*失败*/
                            ToastUtil.showWithoutIconToast(getContext(), resultMsg.getResMsg());
                        }
                    }
                    break;
            }
        }
        // A cancelled bank-app call only shows a toast; other cancelled requests are ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == REQUEST_BOCOM_PAY_CODE) {
                ToastUtil.showWithoutIconToast(getContext(), "支付已取消");
            }
        }
    }

    /*校验权限*/
    private boolean validatePermission(String[] permission) {
        return Permission.validatePermission(this, permission);
    }
    /*预结单*/
    private void renderPreBill() {
        // Requests the pre-checkout print content. The false flag keeps the screen open after
        // printing.
        mGetPrintContentUseCase.execute(
                new PrintContentObserver(false),
                GetPrintContentUseCase.Params
                        .forPreCheckoutPrint(mOrderModel.getSaasOrderKey(),
                                mPrintManager.getSelectedFrontPrinterPageSize(),
                                mPrintManager.getPrintWay())
        );
    }

    private void renderCheckOutList() {
        // Requests the checkout print content. The true flag closes the screen once the content
        // arrives.
        mGetPrintContentUseCase.execute(
                new PrintContentObserver(true),
                GetPrintContentUseCase.Params
                        .forCheckoutPrint(mOrderModel.getSaasOrderKey(),
                                mPrintManager.getSelectedFrontPrinterPageSize(),
                                mPrintManager.getPrintWay()));
    }
    /*checkout*/
    private void checkout(boolean quickPay) {
        // quickPay is passed through to the session. The other flags choose front-printer output,
        // the invoice QR, and whether the shop runs in fast or save mode.
        showLoading();
        mOrderSession.checkout(new OnResultListener<OrderModel>() {
                                   @Override
                                   public void onSuccess(OrderModel model) {
                                       hideLoading();
                                       OrderStoreV2.getInstance().setOrder(model);
                                       if (isPrintLocal()) {
                                           if (!TextUtils.isEmpty(model.getPayQRCodeTxt())) {
                                               mPrintManager.printCheckout(model.getPrintContentWithQrCode(isPrintInvoice()));
                                           } else {
                                               mPrintManager.printCheckout(model.formatPrintContentWithQrCode(model.getPrintContent()));
                                           }
                                       }
                                       onOrderCheckedOut();
                                   }
                                   @Override
                                   public void onError(Throwable e) {
                                       hideLoading();
                                       // After a failed checkout, the stored order is resynced
                                       // before the error is shown.
                                       loadOrderInfo();
                                       ErrorUtil.handle(getContext(), e);
                                   }
                               }
                , mPrintManager.isFrontPrinterEnabled(),
                isPrintInvoice(),
                ShopInfoUtils.Params.isFastMode() || ShopInfoUtils.Params.isSaveMode(),
                quickPay);
    }

    private void depositValue() {
        ToastUtil.showWithoutIconToast(getContext(), R.string.caption_deposit);
    }

    private void roundPaySet() {
        // Rounds away the small change on the order. OrderChangeObserver then triggers
        // onOrderChanged, which redraws the order.
        showLoading();
        mOrderSession.roundPaySet(mOrderModel.getSaasOrderKey(), new OrderChangeObserver());
    }

    private void renderOrder() {
        // Pulls the session's latest order into mOrderModel so other methods work on it.
        // mergeMemberPayWay rewrites its pay list before the adapter receives the list.
        mOrderModel = mOrderSession.getOrder();
        tvPayAlreadyPayPrice.setText(ValueUtil.formatPrice(mOrderModel.getTotalPayPriceReal()));
        tvPayNeedPayPrice.setText(ValueUtil.formatPrice(mOrderModel.getUnpaidAmount()));
        tvPayTotalPrice.setText(ValueUtil.formatPrice(mOrderModel.getTotalAmount()));
        tvPayAlreadyPayPrice.setText(ValueUtil.formatPrice(mOrderModel.getTotalDebitAmount()));

        String tableName = OrderAide.hasOrderTableName(mOrderModel) ?
                getString(R.string.caption_common_none) : mOrderModel.getTableName();
        tvPayTableName.setText(String.format(getString(R.string.caption_checkout_table_number), tableName));
        mergeMemberPayWay();

        List<OrderPayModel> payModelList = mOrderModel.getPayList();
        mUsedPaySubjectAdapter.setData(payModelList);
        mUsedPaySubjectAdapter.setMode(fjzFlag && enablePartRefund());

        // The checkout button is visible only when the order is balanced.
        if (OrderAide.isBalance(mOrderModel)) {
            btnCheckout.setVisibility(View.VISIBLE);
        } else {
            btnCheckout.setVisibility(View.GONE);
        }
    }

    private void mergeMemberPayWay() {
        // Same instance as last time means the list was already merged. The map keeps insertion
        // order, so rows keep their original sequence after the rewrite.
        if (mMergedOrder == mOrderModel) return;
        mMergedOrder = mOrderModel;
        Map<String, OrderPayModel> payMap = new LinkedHashMap<>();
        List<OrderPayModel> points = new ArrayList<>();
        List<OrderPayModel> payList = mOrderModel.getPayList();
        if (payList != null && !payList.isEmpty()) {
            /* 查找并保存会员支付方式  */
            for (OrderPayModel payItem : payList) {
                String subjectKey = payItem.getPaySubjectKey();
                // Rows with any of these four subject keys are collected to tell whether a points
                // row exists; they are still added to the map below as normal.
                if (TextUtils.equals(subjectKey, "ps_51010609") || TextUtils.equals(subjectKey, "ps_51010613")
                        || TextUtils.equals(subjectKey, "ps_51010615") || TextUtils.equals(subjectKey, "ps_51010611")) {
                    points.add(payItem);
                }
                // Member-card rows are merged by card number unless they carry a promotion id
                // other than empty or "0".
                if (!TextUtils.isEmpty(payItem.getPaySubjectGroupName()) && payItem.getPaySubjectGroupName().equals("会员卡")) {
                    /*  检查是否有优惠促销  */
                    if (!TextUtils.isEmpty(payItem.getPromotionId()) && !TextUtils.equals(payItem.getPromotionId(), "0")) {
                        // Promotion rows get a random key, so they are never merged; only the card
                        // number is appended to the name.
                        payItem.setPaySubjectName(payItem.getPaySubjectName() + "(" + getString(R.string.caption_checkout_card_number) + ":" + payItem.getMemberCardNO() + ")");
                        payMap.put(UUID.randomUUID().toString(), payItem);
                    } else {/* 没有促销活动的按卡号合并*/
                        // Example: two rows on card C1 for 10 and 5. The first is stored under C1
                        // with the card suffix. The second finds it, renames it to the generic
                        // member-card label with C1, and raises its amount to 15, so one row of 15
                        // remains.
                        String cardNo = payItem.getMemberCardNO();
                        if (payMap.containsKey(cardNo)) {
                            OrderPayModel temp = payMap.get(cardNo);
                            temp.setPaySubjectName(getString(R.string.caption_checkout_member_card) + "(" + getString(R.string.caption_checkout_card_number) + ":" + cardNo + ")");
                            temp.setDebitAmount(temp.getDebitAmount().add(payItem.getDebitAmount()));
                        } else {
                            payItem.setPaySubjectName(payItem.getPaySubjectName() + "(" + getString(R.string.caption_checkout_card_number) + ":" + cardNo + ")");
                            payMap.put(cardNo, payItem);
                        }
                    }
                } else {
                    // Non-member rows get a random key, so they stay separate and keep their
                    // place.
                    payMap.put(UUID.randomUUID().toString(), payItem);
                }

                // These two subject codes also get the card number appended to their display name.
                if (TextUtils.equals(payItem.getPaySubjectCode(), "51010502")
                        || TextUtils.equals(payItem.getPaySubjectCode(), "51010555")) {
                    payItem.setPaySubjectName(payItem.getPaySubjectName() + "(" + getString(R.string.caption_checkout_card_number) + ":" + payItem.getMemberCardNO() + ")");
                }
            }

            // The order's own pay list is replaced in place with the merged rows.
            payList.clear();
            payList.addAll(payMap.values());
        }

        // When no points row was found but the order has a card number, a zero-amount member-card
        // row is inserted at the top so the card still shows.
        if (points.isEmpty() && !TextUtils.isEmpty(mOrderModel.getCardNo())) {
            OrderPayModel points2 = new OrderPayModel();
            points2.setDebitAmount(BigDecimal.ZERO);
            points2.setPaySubjectName(getString(R.string.caption_checkout_member_card) + "(" + getString(R.string.caption_checkout_card_number) + ":" + mOrderModel.getCardNo() + ")");
            payList.add(0, points2);
        }
    }
    /*各种交易方式*/
    private void showPaySubjectPage(PaySubjectModel paySubject) {
        // Subjects with special terminal or external-app flows are matched first, some only on a
        // given device model. Voucher-category subjects that are not global and not the two listed
        // keys open the custom voucher page, and everything else goes to dispatchPaySubject.
        String subjectKey = paySubject.getSubjectKey();
        if (TextUtils.equals(subjectKey, "ps_130000015")) {
            /*联联条码*/
            showUnionScan(paySubject);
        } else if (TextUtils.equals(subjectKey, "ps_10020050")) {
            /*联联银联卡*/
            extOrderNo = mOrderSession.getOrder()
                    .getSaasOrderKey()
                    .concat("-") /*创建联联订单no*/
                    .concat(String.valueOf(System.currentTimeMillis()));/*单号*/
            // Each card payment gets a fresh external order number, which is also kept in
            // extOrderNo.
            unionPosPay(mOrderSession.getOrder().getUnpaidAmount(), paySubject, "银行卡收款", "凭密消费", extOrderNo);
        } else if (TextUtils.equals(subjectKey, "ps_11310105") && DeviceInfoUtil.isSunMiPos()) {/*银行卡*/
            // Card payment through the terminal is offered only when the device check passes;
            // otherwise this key falls through to the later branches.
            showSunmiPay(paySubject);/*sunmi支持刷卡*/
        } else if (TextUtils.equals(subjectKey, "dummy_key_cash")) {
            /*现金*/
            UmengCustomEventBuriedPointUtils.Event.paySubjectCash();// 友盟统计操作
            showCashPay();
        } else if (TextUtils.equals(subjectKey, "ps_10020072") && "WPOS-3".equals(DeviceInfoUtil.getModel())) {
            /*微pos 支付*/
            showJalraRixPay(paySubject);
        } else if (TextUtils.equals(subjectKey, "ps_10020005") && "A8S".equals(DeviceInfoUtil.getModel())) {
            /*交行 POS机*/
            usedSubject = paySubject;
            // The subject is remembered because the outcome arrives later in onActivityResult.
            unionBOCOMPay(mOrderSession.getOrder().getSaasOrderKey(), /*单号*/
                    mOrderSession.getOrder().getUnpaidAmount());/*应付款*/
        } else if (TextUtils.equals(subjectKey, "ps_1001000111")) {
            /*快速结账*/
            UmengCustomEventBuriedPointUtils.Event.paySubjectQuick();// 友盟统计操作
            showQuickPay();
        } else if (TextUtils.equals(paySubject.getSubjectCategoryKey(), "voucher")
            /*不是整单优惠*/
                && !paySubject.isGlobal()
                && !TextUtils.equals(paySubject.getSubjectKey(), "ps_51010507")
                && !TextUtils.equals(paySubject.getSubjectKey(), "ps_11310090")) {
            /*优惠券*/
            mCurrentFragment = CustomVoucherFragment.newInstance(paySubject);
        } else {
            // May set mCurrentFragment or, for "more", only open a popup.
            dispatchPaySubject(paySubject);
        }
        // Whatever fragment is current is switched in. switchPage skips a fragment that is already
        // added, so a branch that leaves an old fragment current does not add it twice.
        if(mCurrentFragment != null)  switchPage(mCurrentFragment);
    }
   /*微pos支付*/
    private void showJalraRixPay(PaySubjectModel payModel) {
        // Pays the unpaid amount through the terminal's card payer and records the amount the
        // terminal reports.
        showLoading();
        String totalAmount = ValueUtil.stripTrailingZeros(mOrderSession.getOrder().getUnpaidAmount());
        String saasOrderNo = mOrderModel.getSaasOrderKey();
        // The payment order number is a random UUID with its hyphens removed, which gives 32
        // characters.
        String pay_order_no = UUID.randomUUID().toString().replaceAll("-", "");
        JalraRixPayUseCase.Params params = JalraRixPayUseCase.Params.forConsume(
                getContext(),
                pay_order_no,/*交易单号 */
                totalAmount,/*总金额*/
                saasOrderNo /*订单号 */
        );
        // Nothing is sent when the platform returns no card payer.
        mCardPayer = MdbPos.getInstance().getCardPayer();
        if(mCardPayer != null){
            mCardPayer.consume(new CardPayListener() {
                @Override
                public void onNext(PayResult payResult) {
                    hideLoading();
                    String otherData = payResult.getOtherData();/*交易的json str*/
                    if (!TextUtils.isEmpty(otherData)) {
                        isJalraRixPaySuccess = true;
                        Gson gson = new Gson();
                        JalraRixPayResponse response = gson.fromJson(otherData, JalraRixPayResponse.class);
                        // Code 0 means the nested data JSON is parsed. The recorded amount is the
                        // terminal's trans_amount rather than the amount requested.
                        if (response.getCode() == 0) {
                            JalraRixPayResponse.Data data = gson.fromJson(response.getData(), JalraRixPayResponse.Data.class);
                            String trans_amount = data.getTrans_amount();
                            BigDecimal payAmount = new BigDecimal(trans_amount);
                            data.getTrans_no();
                            // This remark is what refundForJalraRix splits to build the refund.
                            payModel.setPayRemark(saasOrderNo + "," + pay_order_no);
                            mOrderSession.updatePaySet(payModel, payAmount, new OnResultListener<OrderModel>() {
                                @Override
                                public void onSuccess(OrderModel model) {
                                    updateOrderInfo(true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    ErrorUtil.handle(getContext(), e);
                                }
                            });
                    
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    hideLoading();
                    isJalraRixPaySuccess = false;
                    ToastUtil.showNegativeIconToast(getContext(), throwable.getMessage());
                }
            },params);
        }
    }
    /*退单*/
    private void sunmiPosRefund(String sippOrderNo, long amout, String payItemId) {
        // The amount is in cents, as built by refundForSuminPOS.
        SunmiSwipeCardUseCase.Params params = SunmiSwipeCardUseCase.Params.forRefund(amout, sippOrderNo);
        SunminPosPay pos = (SunminPosPay) App.getMdbPos().getCardPayer();
        if (pos != null) {
            pos.consume(new CardPayListener() {
                @Override
                public void onNext(PayResult payResult) {
                    // The terminal has accepted the refund. The actual outcome arrives by
                    // broadcast, and transType "09" there removes this pay item.
                    registerResultReceiver(null, payItemId);
                }
                @Override
                public void onError(Throwable throwable) {
                    hideLoading();
                    ToastUtil.showNegativeIconToast(getContext(), throwable.getMessage());
                }
            }, params);
        }
    }
    /*微pos退单*/
    private void jalraRixRefund(String trans_no, String pay_order_no, String trans_amount, String payItemId) {
        // Each refund gets its own refund order number, a UUID without hyphens.
        String out_no = UUID.randomUUID().toString().replaceAll("-", "");//生成退款单
        /*微pos 退款*/
        JalraRixPayUseCase.Params params = JalraRixPayUseCase.Params.forRefund(
                getContext(),
                /*支付时生成的交易单号*/
                trans_no,
                /*退款单号*/
                out_no,
                /*退款*/
                trans_amount,
                pay_order_no);
        mCardPayer = MdbPos.getInstance().getCardPayer();
        if(mCardPayer != null){
            mCardPayer.consume(new CardPayListener() {
                @Override
                public void onNext(PayResult payResult) {
                    hideLoading();
                    String otherData = payResult.getOtherData();/*退款成功*/
                    if (!TextUtils.isEmpty(otherData)) {
                        Gson gson = new Gson();
                        JalraRixPayResult result = gson.fromJson(otherData, JalraRixPayResult.class);
                        int code = result.getCode();
                        // Code 0 removes the pay set and reloads without attempting checkout.
                        if (code == 0) {
                            mOrderSession.removePaySet(payItemId, new OnResultListener<OrderModel>() {
                                @Override
                                public void onSuccess(OrderModel model) {
                                    updateOrderInfo(false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    ErrorUtil.handle(getContext(), e);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    hideLoading();
                    ToastUtil.showNegativeIconToast(PayActivity.this.getContext(), throwable.getMessage());
                }
            }, params);
        }
    }

    /*sunmi pos */
    private void showSunmiPay(PaySubjectModel paySubject) {
        // Sends the unpaid amount in cents, e.g. 25.50 becomes 2550. The result arrives later
        // through SunmiPayResultReceiver, not in onNext.
        showLoading();
        SunmiSwipeCardUseCase.Params params =
                SunmiSwipeCardUseCase.Params.forConsume(
                        /*  * 根据传入的支付金额(应该是元为单位),进行分为单位的支付 */
                        mOrderSession.getOrder().getUnpaidAmount().multiply(
                                new BigDecimal(100)).longValue(),
                        mOrderModel.getSaasOrderKey());
        SunminPosPay pos = (SunminPosPay) App.getMdbPos().getCardPayer();
        // A missing card payer ends the flow with a toast and hides the loading indicator.
        if (pos == null) {
            hideLoading();
            ToastUtil.showNegativeIconToast(getContext(), "当前设备不支持刷卡支付");
            return;
        }
        pos.consume(new CardPayListener() {
            @Override
            public void onNext(PayResult payResult) {
            /*调取第三方成功*/
                registerResultReceiver(paySubject, null);
                // The loading indicator stays on until the broadcast callback in
                // registerResultReceiver hides it.
                Log.i(TAG, "onNext:  call third part success");
            }
            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                ToastUtil.showNegativeIconToast(getContext(), throwable.getMessage());
            }
        }, params);
    }

    /*加载新页面*/
    private void switchPage(BasePaySubjectFragment paySubjectFragment) {
        // A fragment that is already attached is left alone.
        if(paySubjectFragment.isAdded()) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_checkout_page_payment_container, paySubjectFragment);
        transaction.commit();
        // The add runs at once, so a later isAdded() check or back-stack listener sees the
        // fragment.
        getSupportFragmentManager().executePendingTransactions();
    }

    private void showCashPay() {
        // If several subjects are marked standard, the last one in the list becomes the standard.
        PaySubjectModel standard = null;
        for (PaySubjectModel subject : mCashPaySubjects) {
            if (subject.isStandard())standard = subject;
        }
        /*过滤现金数量*/
        if (mCashPaySubjects.isEmpty()) {
            // With no cash subject configured, a toast is shown and no page opens.
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_cash_standard_subject_no_using);
            return;
        }
        // International SaaS shops must have openStandard equal to 1 before cash can be used.
        if (App.getMdbConfig().isIntenationalSaaS() && 1 != App.getMdbConfig().getOpenStandard()) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_cash_paysubject_no_setting);
            return;
        }
        // With several cash subjects the user picks one in a dialog. The fragment is created and
        // switched in inside that callback.
        if (mCashPaySubjects.size() > 1) {
            CashSelectDialog dialog = new CashSelectDialog(getContext());
            dialog.setCashPaySubjects(mCashPaySubjects);
            PaySubjectModel finalStandard = standard;
            dialog.setSelectCashCallBack(subject -> {
                // Choosing the standard subject itself passes null as the second argument; any
                // other choice passes the standard subject alongside it.
                if(finalStandard != null && subject.getSubjectCode().equals(finalStandard.getSubjectCode())){
                    mCurrentFragment = CheckoutPageCashFragmentV2.newInstance(subject, null);
                }else{
                    mCurrentFragment = CheckoutPageCashFragmentV2.newInstance(subject, finalStandard);
                }
                switchPage(mCurrentFragment);
            });
            dialog.show();
        } else {
            // With exactly one subject, the fragment is only assigned here; showPaySubjectPage
            // switches it in afterwards.
            mCurrentFragment = CheckoutPageCashFragmentV2.newInstance(mCashPaySubjects.get(0), null);
        }
    }
    /*快速结账点击监听*/
    private void showQuickPay() {
        // Asks for confirmation, then runs checkout with quickPay true under the same permission
        // rules as the checkout button.
        TipDialog tipDialog = new TipDialog.Builder()
                .context(this)
                .title(getContext().getString(R.string.caption_msg_fast_pay))
                .btnText(getString(R.string.caption_common_confirm))
                .info(getContext().getString(R.string.caption_fast_pay_tips))
                .build();
        tipDialog.setListener(new TipDialog.TipDialogClickListener() {
            @Override
            public void clickCancel() {
                tipDialog.dismiss();
            }
            @Override
            public void clickSure() {
                if (validatePermission(Permission.P_CHECKOUT)) {
                    if (fjzFlag) {
                        if (validatePermission(Permission.P_MODIFYPRICE_AFTEP_CHECKOUT)) {
                            checkout(true);
                        }
                    } else {
                        checkout(true);
                    }
                }
                // The dialog is dismissed whether or not the permission checks passed.
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    /**
     * 展示联联扫一扫的弹框
     */
    private void showUnionScan(PaySubjectModel model) {
        // Offers to pay by scan or to query the last scan payment through the union pay terminal.
        UnionOptionSelectDialog dialog = new UnionOptionSelectDialog(getContext());
        dialog.setCallBack(new UnionOptionSelectDialog.CallBack() {
            @Override
            public void toPay() {
                // Every pay attempt builds a new external order number, replacing the one any
                // earlier query would use.
                extOrderNo = mOrderSession.getOrder().getSaasOrderKey()
                        .concat("-")
                        .concat(String.valueOf(System.currentTimeMillis()));
                unionPosPay(mOrderSession.getOrder().getUnpaidAmount(), model, "POS 通", "扫一扫", extOrderNo);
            }

            @Override
            public void toQuery() {
                // A query is only possible after a pay attempt in this activity has set
                // extOrderNo.
                if (TextUtils.isEmpty(extOrderNo)) {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.msg_tip_scan_first);
                } else {
                    unionPosQuery(extOrderNo, model);
                }
            }
        });
        dialog.show();
    }
    /*各种支付交易方式*/
    private void dispatchPaySubject(PaySubjectModel paySubject) {
        // Logs the chosen subject name as an analytics event, then picks the fragment for the
        // subject key.
        String subjectName = paySubject.getSubjectName();
        UmengCustomEventBuriedPointUtils.Event.paySubject(subjectName); /*  友盟统计操作*/

        switch (paySubject.getSubjectKey()) {
            // Opens the more popup without changing mCurrentFragment.
            case "dummy_key_more":/*更多 */
                showMorePopup();
                break;
            case "ps_51010505":   /*整单减免*/
                // Only one whole-bill reduction is allowed; a second one is refused with a toast.
                if (OrderAide.hasBillReduce(mOrderModel)) {
                    ToastUtil.showNegativeIconToast(getContext(), getContext().getString(R.string.caption_msg_order_haspaid_free));
                    return;
                }
                mCurrentFragment = CheckoutPageBillReduceFragment.newInstance(paySubject);
                break;
            case "ps_51010507":
            case "ps_11310090": /*赠券和优惠券*/
                mCurrentFragment = CheckoutPageVoucherFragment.newInstance(paySubject);
                break;
            case "ps_11310020":
            case "ps_51010520": /*其他代金券 */
                mCurrentFragment = CheckoutThirdVoucherFragmentKt.Companion.newInstance(paySubject);
                break;
            case "dummy_key_scan_collection": /*扫码收款*/
                // The scan fragment is reused for several channels. The channel string and the 0
                // or 1 mode are passed through unchanged.
                mCurrentFragment = CheckoutPageScanQrcodeFragment.newInstance(paySubject, "JUHEPAY", 0);
                break;
            case "dummy_key_qrcode_collection":   /*扫二维码*/
                mCurrentFragment = CheckoutPageScanQrcodeFragment.newInstance(paySubject, "JUHEPAY", 1);
                break;
            case "ps_11311032":  /*数字人民币收款*/
                mCurrentFragment = CheckoutPageScanQrcodeFragment.newInstance(paySubject, "DCEP_QRCODE", 1);
                break;
            case "ps_90000018":/*澳门支付扫码*/
                mCurrentFragment = CheckoutPageScanQrcodeFragment.newInstance(paySubject, "MACAUPAY_SCAN", 0);
                break;
            case "dummy_key_member": /*crm*/
                // Without the member query permission, nothing opens.
                if (!Permission.validatePermission(getContext(), Permission.P_VIP_QUERY)) return;
                UmengCustomEventBuriedPointUtils.Event.paySubjectMember(); /*  友盟统计操作*/
                mCurrentFragment = MemberConsumeFragment.newInstance(paySubject);
                break;
            case "dummy_key_dpmt": /* 美团支付*/
                mCurrentFragment = CheckoutPageScanQrcodeFragment.newInstance(paySubject, "MEITUANPAY", 1);
                break;
            case "ps_11310021":  /*闪惠 */
                mCurrentFragment = CheckoutFlashDiscountFragment.newInstance(paySubject);
                break;
            case "ps_51010530":
                mCurrentFragment = DouYinVoucherFragment.Companion.newInstance(paySubject);
                break;
            case "ps_90000047":   /*BIHE扫码*/
                mCurrentFragment = CheckoutPageScanQrcodeFragment.newInstance(paySubject, "BIHE_SCAN", 0);
                break;
            case "ps_90000048": /*千禧补贴*/
                mCurrentFragment = CheckoutPageScanQrcodeFragment.newInstance(paySubject, "QIANXI_SUBSIDY", 0);
                break;
            // This key has no case of its own and is handled like any unknown subject, by the
            // generic other-pay page.
            case "ps_10020001":
            default:/* 其他支付 */
                mCurrentFragment = CheckoutPageOtherPayFragment.newInstance(paySubject);
                break;
        }
    }
    /*联联撤销*/
    private void unionPosCancel(String orderNo, String logNo, String paySetId) {
        // Asks the union pay terminal to cancel the payment identified by orderNo and logNo.
        UnionPosPayUseCase.Params params = UnionPosPayUseCase
                .Params
                .forParamsToCancel(this, "公共资源", "撤销", orderNo, logNo);

        App.getMdbPos().getCardPayer().consume(new CardPayListener() {
            @Override
            public void onNext(PayResult payResult) {
                String otherData = payResult.getOtherData();
                Gson gson = new Gson();
                UnionPosPayResult result = gson.fromJson(otherData, UnionPosPayResult.class);
                if (null != result) {
                    String resultCode = result.getResultCode();
                    // Success needs resultCode "0" and transaction resCode "00". A failure shows
                    // the transaction description, or the raw JSON when no transaction data came
                    // back. A non-zero resultCode shows nothing.
                    if ("0".equals(resultCode)) {
                        UnionPosPayResult.TransDataBean transData = result.getTransData();
                        if (transData != null && "00".equals(transData.getResCode())) {
                            showLoading();
                            // The pay set is removed only after the terminal confirms the cancel.
                            mOrderSession.removePaySet(paySetId, new OrderChangeObserver());
                        } else {
                            if (transData != null) {
                                ToastUtil.showWithoutIconToast(getContext(), transData.getResDesc());
                            } else {
                                ToastUtil.showWithoutIconToast(getContext(), otherData);
                            }
                        }
                    }
                }
            }
            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showWithoutIconToast(getContext(), throwable.getMessage());
            }
        }, params);
    }
    /*联联查询*/
    private void unionPosQuery(String orderNo, PaySubjectModel paySubject) {
        // Looks up a scan payment by its external order number and records it when the terminal
        // reports it paid.
        UnionPosPayUseCase.Params params = UnionPosPayUseCase
                .Params
                .forParamsToQuery(this, "POS 通", "订单查询", orderNo);
        App.getMdbPos().getCardPayer().consume(new CardPayListener() {
            @Override
            public void onNext(PayResult payResult) {
                String otherData = payResult.getOtherData();
                Gson gson = new Gson();
                UnionPosPayResult result = gson.fromJson(otherData, UnionPosPayResult.class);
                if (null != result) {
                    String resultCode = result.getResultCode();
                    if ("0".equals(resultCode)) {
                        UnionPosPayResult.TransDataBean transData = result.getTransData();
                        if (transData != null && "00".equals(transData.getResCode())) {
                            // An original trade state of "0" records the trade: the remark becomes
                            // "orderNo,traceNo" and the paid amount is the terminal's amt.
                            if ("0".equals(transData.getOrgTradeState())) {
                                String orgTraceNo = transData.getTraceNo();
                                Log.i(TAG, "onNext: " + orderNo.concat(",").concat(orgTraceNo));
                                paySubject.setPayRemark(orderNo.concat(",").concat(orgTraceNo));
                                String amt = transData.getAmt();

                                showLoading();
                                mOrderSession.updatePaySet(paySubject, new BigDecimal(amt), new OnResultListener<OrderModel>() {
                                    @Override
                                    public void onSuccess(OrderModel model) {
                                        updateOrderInfo(true);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        hideLoading();
                                        ErrorUtil.handle(getContext(), e);
                                    }
                                });
                            } else {
                                ToastUtil.showWithoutIconToast(getContext(), transData.getResDesc());
                            }
                        } else {
                            if(transData != null) {
                                ToastUtil.showWithoutIconToast(getContext(), transData.getResDesc());
                            } else {
                                ToastUtil.showWithoutIconToast(getContext(), otherData);
                            }
                        }
                    }
                }
            }
            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showWithoutIconToast(getContext(), throwable.getMessage());
            }
        }, params);
    }
/*交行收款*/
    private void unionBOCOMPay(String orderNo, BigDecimal amount) {
        // Converts the amount to cents and left-pads it to 12 digits. For 12.50, amt is "1250",
        // and substring(4) keeps eight zeros, giving "000000001250". Amounts over 12 digits would
        // make substring throw.
        String amt = ValueUtil.stripTrailingZeros(amount.multiply(BigDecimal.valueOf(100)));
        // 端末交易的交易金额，不足12位补0
        String fillAmt = "000000000000".substring(amt.length()).concat(amt);
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("cn.bankcomm.pos.cloud.smartpay",
                "com.bankcomm.pos.activity.api.ThirdCallEntranceActivity");
        intent.setComponent(componentName);
        Map<String, String> transMap = new HashMap<>();
        transMap.put("amt", fillAmt);
        transMap.put("mchtOrderNo", orderNo);
        transMap.put("inputRemarkInfo", "");
        String transData = GsonUtil.toJson(transMap);
        Bundle bundle = new Bundle();
        bundle.putString("appName", "CloudSmartPay");
        // transId "01" is used for this payment call, and cancelUnionBOCOMPay sends "02".
        bundle.putString("transId", "01");
        bundle.putString("transData", transData);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_BOCOM_PAY_CODE);
    }
    /*取消交行*/
    private void cancelUnionBOCOMPay(String orgTraceNo) {
        // Sends a cancel request by original trace number to the same external app. Its result is
        // handled like a payment result because it shares REQUEST_BOCOM_PAY_CODE.
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("cn.bankcomm.pos.cloud.smartpay",
                "com.bankcomm.pos.activity.api.ThirdCallEntranceActivity");
        intent.setComponent(componentName);
        Map<String, String> transMap = new HashMap<>();
        transMap.put("orgTraceNo", orgTraceNo);
        transMap.put("inputRemarkInfo", "");
        String transData = GsonUtil.toJson(transMap);
        Bundle bundle = new Bundle();
        bundle.putString("appName", "CloudSmartPay");
        bundle.putString("transId", "02");
        bundle.putString("transData", transData);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_BOCOM_PAY_CODE);
    }
    /* 联联银-联卡收*/
    private void unionPosPay(BigDecimal price, PaySubjectModel paySubject, String title, String payMsg, String orderNo) {
        /*价格必须大于0 */
        if (price.compareTo(BigDecimal.ZERO) > 0) {
            // Only positive amounts reach the terminal; zero or negative shows the amount error
            // toast.
            try {
                UnionPosPayUseCase.Params params = UnionPosPayUseCase.Params.forParamsToPay(this, price, title, payMsg, orderNo);
                /* execute payment request */
                App.getMdbPos().getCardPayer().consume(new CardPayListener() {
                    @Override
                    public void onNext(PayResult payResult) {
                        String otherData = payResult.getOtherData();
                        Gson gson = new Gson();
                        UnionPosPayResult union3Result = gson.fromJson(otherData, UnionPosPayResult.class);
                        if (null != union3Result) {
                            String resultCode = union3Result.getResultCode();
                            if ("0".equals(resultCode)) {
                                UnionPosPayResult.TransDataBean transData = union3Result.getTransData();
                                if (transData != null && "00".equals(transData.getResCode())) {
                                    String traceNo = transData.getTraceNo();/*联联凭证号*/
                                    String extOrderNo = transData.getExtOrderNo();/*联联订单号*/
                                    // The remark "extOrderNo,traceNo" is what refundForUnionPOS
                                    // splits for a later cancel.
                                    paySubject.setPayRemark(extOrderNo.concat(",").concat(traceNo));
                                    showLoading();
                                    // The recorded amount is the requested price, not an amount
                                    // read back from the terminal.
                                    mOrderSession.updatePaySet(paySubject, price, new OnResultListener<OrderModel>() {
                                        @Override
                                        public void onSuccess(OrderModel model) {
                                            updateOrderInfo(true);
                                        }
                                        @Override
                                        public void onError(Throwable e) {
                                            hideLoading();
                                            ErrorUtil.handle(getContext(), e);
                                        }
                                    });
                                } else {
                                    if (transData != null) {
                                        ToastUtil.showWithoutIconToast(getContext(), transData.getResDesc());
                                    } else {
                                        ToastUtil.showWithoutIconToast(getContext(), otherData);
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtil.showWithoutIconToast(getContext(), throwable.getMessage());
                    }
                }, params);
            } catch (Exception e) {
                // Exceptions while building the params or calling the terminal are only logged,
                // with no message to the user.
                e.printStackTrace();
            }
        } else {
            ToastUtil.showWithoutIconToast(getContext(), R.string.caption_pay_amout_error);
        }
    }
    /*展开会员*/
    public void showMemberConsumeLstFragment(PaySubjectModel subjectModel) {
        // The member consume fragment is captured before mCurrentFragment is replaced, then hidden
        // rather than removed so its state survives under the list.
        if (mCurrentFragment instanceof MemberConsumeFragment) memberConsumeFragment = (MemberConsumeFragment) mCurrentFragment;
        mCurrentFragment = MemberConsumeLstFragment.newInstance(subjectModel);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(memberConsumeFragment);
        transaction.add(R.id.fl_checkout_page_payment_container, mCurrentFragment);
        // commitAllowingStateLoss lets this run even after the activity state has been saved.
        transaction.commitAllowingStateLoss();
    }
    /*返回会员消费页*/
    public void showMemberConsumeFragment(boolean isClick) {
        // Does nothing unless both the list and the saved member fragment exist. The list is
        // removed and the member fragment shown again, and isClick also re-runs its init().
        if (memberConsumeFragment == null || mCurrentFragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(mCurrentFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        transaction.show(memberConsumeFragment);/*显示会员消费*/
        if (isClick) memberConsumeFragment.init();
        mCurrentFragment = memberConsumeFragment;
    }
    /**
     * 界面展现
     */
    private void initView() {
        // Applies the shop settings: invoice printing seeds the view model and the switch, invoice
        // mode hides the right panel, and automatic rounding hides the manual wipe-zero button.
        boolean printInvoice = ShopInfoUtils.Params.activePrintInvoiceQrCode();
        boolean invoiceMode = ShopInfoUtils.Params.activeInvoiceQrCode();
        boolean isAutoWipe = ShopInfoUtils.Params.activeAutoMoling();/*是否自动抹零*/
        ShopInfoUtils.Params.isFastMode();

        mPayInfoViewModel.updateInvoiceState(printInvoice);
        llPayRight.setVisibility(invoiceMode ? View.GONE : View.VISIBLE);
        qmrbWipeZero.setVisibility(isAutoWipe ? View.GONE : View.VISIBLE);
        /*电子发票监听*/
        mSwitch.setChecked(printInvoice);
        // Each toggle of the switch updates the shared invoice state that isPrintInvoice() reads
        // at checkout.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean invoice) {
                mPayInfoViewModel.updateInvoiceState(invoice);
            }
        });
        OrderModel orderModel = OrderStoreV2.getInstance().getOrder();
        if (orderModel != null) {
            // Automatic rounding runs here only when no promotion reset is pending. Otherwise
            // ResetPromotionObserver runs roundPaySet after the reset.
            if (!OrderAide.isNeedResetPromotion(orderModel) && isAutoWipe) roundPaySet();
            initUsedPaySubjectList();
            // The used-payment list must exist before renderOrder, which fills its adapter.
            requestCameraPermission();
            renderOrder();
        }
    }
    /*会员*/
    private void navigateToCrmPage(){
        // Opens the member page only over the scan page. The page is pushed on the back stack, so
        // navigateToScanPage can pop back to the scan page.
        if (!(mCurrentFragment instanceof CheckoutPageScanQrcodeFragment)) return;
        MemberConsumeFragment crmPageFragment = MemberConsumeFragment.newInstance(null);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_checkout_page_payment_container, crmPageFragment).addToBackStack(null).commit();

        getSupportFragmentManager().executePendingTransactions();
    }

    public void navigateToScanPage(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With one fragment or none there is nothing to pop. The listener is re-registered so the
        // scan page refreshes once the pop completes.
        if (fragmentManager.getFragments().size() <= 1) return;
        fragmentManager.removeOnBackStackChangedListener(backChangeListener);
        fragmentManager.addOnBackStackChangedListener(backChangeListener);
        fragmentManager.popBackStack();
    }

    public void removeFragment(){
        // Hides the keyboard first so it does not stay over the grid after the fragments are gone.
        hideKeyboard();
        removeAllFragments();
    }

    /*返回支付列表*/
    public void navigatePayListFragment(){
        // Closes every payment fragment and redraws the totals.
        removeFragment();
        renderOrder();
    }

    private void removeAllFragments(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each fragment is removed in its own transaction, and mCurrentFragment is then cleared.
        for(Fragment f:fragmentManager.getFragments()){
            fragmentManager.beginTransaction().remove(f).commit();
        }
        mCurrentFragment = null;
    }

    private void showMorePopup() {
        // The popup receives the live subject and promotion lists, so later reloads can refresh
        // it.
        morePopupWindow = new PayMorePopupWindow(this, mMorePaySubject, mPromotions);
        morePopupWindow.setSelectPaySubjectListener(new PayMorePopupWindow.SelectPaySubjectListener() {
            @Override
            public void selectPaySubject(PaySubjectModel paySubjectModel) {
                showPaySubjectPage(paySubjectModel);
                // The popup is dismissed 100 ms after the selection, letting the new page start
                // first.
                mHandler.postDelayed(morePopupWindow::dismiss, 100L);
            }

            @Override
            public void selectFoodPromotion() {
                mCurrentFragment = CurrentFoodPromotionFragment.newInstance();
                switchPage(mCurrentFragment);
                // 延迟关闭
                mHandler.postDelayed(morePopupWindow::dismiss, 100L);
            }

            @Override
            public void toEdit() {
                showEditSubjectDialog();
            }
        });
        // The negative height offset places the popup over the title bar instead of below it.
        morePopupWindow.showAsDropDown(rlPayTitle, 0, 0 - rlPayTitle.getHeight());
    }

    private void showEditSubjectDialog() {
        // Edits the split between the grid and the more list.
        PayEditPopupWindow payEdit = new PayEditPopupWindow(this, mMorePaySubject, mBottomPaySubject);
        // On close, the grid is rebuilt, which refetches the pay types and subjects.
        payEdit.setOnDismissListener(() -> initPaySubjectGrid());
        payEdit.showAsDropDown(rlPayTitle, 0, 0 - rlPayTitle.getHeight());
    }

    public void fetchPromotion() {
        // Executes bill-type promotions for the session's order with automatic promotion
        // activities on and the session's fjz flag. PromotionListObserver handles the result.
        OrderModel orderModel = mOrderSession.getOrder();
        PromotionExecuteV2UseCase.Params params = new PromotionExecuteV2UseCase.Params.Builder(orderModel)
                .promotionType("BILL")
                .source("PC")
                .autoExecuteByPromotionAutoActivity("1") //自动执行活动相关逻辑
                .isFjz(mOrderSession.isFjz())
                .build();
        mPromotionExecuteV2UseCase.execute(new PromotionListObserver(), params);
    }

    /* 促销活动 */
    private void resetPromotion() {
        // When the session has no order yet but the store has one, the store's order is adopted
        // first. An order that needs a promotion reset is reset, and anything else just fetches
        // promotions.
        if (mOrderSession == null) return;
        OrderModel orderModel = mOrderSession.getOrder();
        if (orderModel == null && OrderStoreV2.getInstance().getOrder() != null) {
            orderModel = OrderStoreV2.getInstance().getOrder();
            mOrderSession.setOrder(orderModel);
        }
        if (orderModel != null && OrderAide.isNeedResetPromotion(orderModel)) {
            showLoading();
            mOrderSession.resetPromotion(new ResetPromotionObserver());
        } else {
            fetchPromotion();
        }

    }

    @Override
    public void retryCheck() {
        super.retryCheck();
    }

    @Override
    public void physicalCardRead(ReadCardResult result) {
        /*刷卡实体卡*/
        if (mCurrentFragment instanceof MemberConsumeFragment) {
            // A card read is passed on only when the member consume page is current and visible;
            // otherwise it is dropped.
            memberConsumeFragment = (MemberConsumeFragment) mCurrentFragment;
            if (mCurrentFragment.getUserVisibleHint()) {
                memberConsumeFragment.setPhysicalCardContent(result);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guide is shown when the stored flag is true.
        MMKV mmkv = MMKV.defaultMMKV();
        boolean isFirstGuide = mmkv.getBoolean(MKV_KEY, false);
        if (isFirstGuide)showGuide();
        // On this device type, card reader checking is stopped whenever the screen resumes.
        if (DeviceInfoUtil.isJalraRix()) stopCardReaderCheck();/*微pos停止读卡检查*/
    }
    /*sunmi支付结果监听*/
    private void registerResultReceiver(PaySubjectModel paySubject, String payItemId) {
        // The receiver is created once and reused. Each call replaces its callback, so only the
        // latest consume or refund context is handled.
        if (mResultReceiver == null) {
            mResultReceiver = new SunmiPayResultReceiver();
        }
        mResultReceiver.setCallback(json -> {
            hideLoading();
            Log.i(TAG, "receive:" + json);
            SunmiPayResponse sunmiPayResponse = new Gson().fromJson(json, SunmiPayResponse.class);
            if (sunmiPayResponse.paySuccess()) {
                String transType = sunmiPayResponse.getTransType();
                // transType "00" records the amount reported in cents as a pay set for paySubject.
                // For example, 1234 divided by 100 at scale 2 with HALF_UP gives 12.34. The order
                // is then reloaded and checked out.
                if (TextUtils.equals(transType, "00")) {
                    long amount = sunmiPayResponse.getAmount();
                    BigDecimal bigDecimal = BigDecimal.valueOf(amount);
                    BigDecimal payAmount = bigDecimal.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
                    mOrderSession.updatePaySet(paySubject, payAmount, new OnResultListener<OrderModel>() {
                        @Override
                        public void onSuccess(OrderModel orderModel) {
                            updateOrderInfo(true);
                        }
                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            ErrorUtil.handle(getContext(), e);
                        }
                    });
                }
                // transType "09" removes the pay item given by the refund flow and reloads without
                // checkout.
                if (TextUtils.equals(transType, "09")) {
                    mOrderSession.removePaySet(payItemId, new OnResultListener<OrderModel>() {
                        @Override
                        public void onSuccess(OrderModel model) {
                            updateOrderInfo(false);
                        }
                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            ErrorUtil.handle(getContext(), e);
                        }
                    });
                }
            }else{
                String resultMsg = sunmiPayResponse.getResultMsg();
                ToastUtil.showNegativeIconToast(getContext(), resultMsg);
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("sunmi.payment.action.result");
        // Registers for the terminal's result broadcast action.
        registerReceiver(mResultReceiver, filter);
    }
    /*第三方 Pos取消支付 显示结果*/
    private void showRefundResultNotify(String payItemId, OrderPayModel model) {
        // Shown when a refund is pending. Its operation button queries the refund result, and
        // closing it reloads the order.
        refundResultDialog = new RefundResultDialog(getContext());
        refundResultDialog.show();

        refundResultDialog.setOnOperationListener(() -> {
            String refundAmount = ValueUtil.stripTrailingZeros(model.getDebitAmount());
            fetchRefundResult(payItemId, refundAmount, model);
            return null;
        });
        refundResultDialog.setOnCloseListener(() -> {
            updateOrderInfo(false);
            return null;
        });
    }
     /*通知消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePushData pushData) {
        // EventBus delivers pushes on the main thread. A refund push with a positive status closes
        // the refund result dialog if it is showing.
        if (pushData instanceof RefundResultPush) {
            /*部分退,退款成功消息*/
            RefundResultPush refundResultPush = (RefundResultPush) pushData;
            Log.i(TAG, "onMessageEvent: 收到部分退,退款成功消息");
            if (refundResultPush == null || refundResultPush.getMsgEvent() == null) return;/*消息无效*/
            if (refundResultPush.getMsgData().isRefundStatus() && refundResultDialog != null && refundResultDialog.isShowing())refundResultDialog.dismiss();
        } else if (pushData instanceof CheckOutLockedPush) {
            /*台号刷新消息*/
            Log.i(TAG, "onMessageEvent: CheckOutLockedPush");
            CheckOutLockedPush lockedPush = (CheckOutLockedPush) pushData;
            CheckOutLockedPush.MsgData msgData = lockedPush.getMsgData();
            String lockedBy = msgData.getLockedBy(); /*锁定的用户名称*/
            String tableName = msgData.getTableName(); /*当前锁定的订单*/

            // Only a lock push for this activity's table changes lockByLoginUser, comparing the
            // locking user with the login user info.
            String userInfo = ShopInfoUtils.Params.getLoginUserInfo();
            boolean isTheSameTable = TextUtils.equals(mTableName,tableName);
            if (isTheSameTable) lockByLoginUser = TextUtils.equals(lockedBy,userInfo);
            if (!lockByLoginUser && isTheSameTable){
                ContextNotifyDialog contextNotifyDialog = new ContextNotifyDialog(getContext());
                contextNotifyDialog.show();
                Spanned content = Html.fromHtml(String.format(getString(R.string.caption_check_status_push_notify), lockedBy, tableName));
                contextNotifyDialog.setContext(content);
                // Confirming runs the normal back path. Because lockByLoginUser is now false
                // there, the table is not unlocked.
                contextNotifyDialog.setOnConfirmListener(() -> {
                    onBackPressed();
                    return null;
                });
            }
        }

    }

    public boolean isPrintLocal(){ return mPayInfoViewModel.isPrintLocal();}

    /**
     * Reads the current value of the invoice LiveData kept by the shared view model.
     */
    public boolean isPrintInvoice(){ return mPayInfoViewModel.getInvoice().getValue();}

    public boolean isSaveMode(){ return  ShopInfoUtils.Params.isSaveMode();}

    private void updateHeaderInfo() {
        // Updates the order head after a member is removed. UpdateOrderHeader then reloads the
        // order.
        UpdateOrderHeadUseCase.Params params = UpdateOrderHeadUseCase.Params.forRemoveMemberUpdate(mOrderModel, mOrderSession.isFjz());
        mUpdateOrderHeadUseCase.execute(new UpdateOrderHeader(), params);
    }

    private void showGuide(){
        // Shows the guide once and stores false so that onResume does not show it again.
        PayGuidanceDialog.Companion.newInstance().show(getFragmentManager(), "");
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putBoolean(MKV_KEY, false);
    }

    private void unregisterReceiver() {
        if (mResultReceiver != null) unregisterReceiver(mResultReceiver);
    }
     /*从错误信息中解析支付ItemId*/
    private String progressOnlinePayItemId(String msg) {
        // Takes the second line of the error text and keeps the part before the first "_". For
        // "pending\nP12_x9", it returns "P12". The message must have at least two lines.
        String splitResult = msg.split("\\n")[1];
        Log.i(TAG, "progressOnlinePayItemId splitResult: " + splitResult);
        String[] split = splitResult.split("_");
        String payItemId = split[0];/*itemId*/
        Log.i(TAG, "progressOnlinePayItemId payItemId: " + payItemId);
        return payItemId;
    }

    /*获取退款 */
    private void fetchRefundResult(String payItemId, String refundAmount, OrderPayModel payModel) {
        // Queries the refund result for the pay item taken from the error text, together with the
        // real pay item id of the row and the amount.
        QueryPartRefundResultUseCase.Params params = new QueryPartRefundResultUseCase.Params.Builder(fjzFlag)
                .setOrderKey(mOrderModel.getSaasOrderKey())
                .setPayItemId(payItemId)
                .setRealPayItemId(payModel.getItemId())
                .setRefundAmount(refundAmount)
                .build();
        mQueryPartRefundResultUseCase.execute(new RefundResultObserver(), params);
    }

    /** 部分退刷新 */
    public class ExecutePartRefundObserver extends DefaultObserver<OrderModel> {
        /**
         * Handles a part refund. Success reloads the order; an error whose message has a second
         * line opens the refund result dialog for the item named there. With the no-argument
         * constructor, orderPayModel stays null.
         */
        private OrderPayModel orderPayModel;
        public ExecutePartRefundObserver() { }

        public ExecutePartRefundObserver(OrderPayModel payModel) {
            orderPayModel = payModel;
        }

        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            if (orderModel != null) {
                updateOrderInfo(false);
            }
        }
        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            String errorMsg = exception.getMessage(); /*获取错误信息*/
            // A message with fewer than two lines cannot hold an item id, so it is handled as an
            // ordinary error.
            if (errorMsg == null || errorMsg.split("\\n").length < 2) {
                ErrorUtil.handle(getContext(), exception);
                return;
            }
            String itId = progressOnlinePayItemId(errorMsg);
            showRefundResultNotify(itId, orderPayModel);
        }
    }

    /**
     * Scans the pay types and sets hasShanHui on the first non-HLLCRM type with one of the three
     * listed QR-code types, then loads the pay subjects.
     */
    private class PayTypeObserver extends DefaultObserver<List<PayTypeModel>> {
        @Override
        public void onNext(List<PayTypeModel> payTypeModels) {
            super.onNext(payTypeModels);
            for (PayTypeModel model : payTypeModels) {
                if (!model.getQRCodeType().equals("HLLCRM")) {
                    if (model.getQRCodeType().equals("DIANPING") || model.getQRCodeType().equals("MEITUAN") || model.getQRCodeType().equals("MEITUANTUANGOUSHANHUI")) {
                        hasShanHui = true;
                        break;
                    }
                }
            }
            mGetPaySubjectListUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            hasShanHui = false;
            // On error, hasShanHui is reset to false and the pay subjects are still loaded, so the
            // grid is filled anyway.
            mGetPaySubjectListUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
        }
    }

    /*付款方式*/
    private class PaySubjectObserver extends DefaultObserver<PaySubjectData> {
        /**
         * Fills the three subject lists and the grid adapter from the loaded subjects.
         */
        @Override
        public void onNext(@NotNull PaySubjectData data) {
            super.onNext(data);
            List<PaySubjectModel> models = data.getPaySubjectModels();
            mMorePaySubject.clear();
            mCashPaySubjects.clear();
            mBottomPaySubject.clear();

            // The lists are already cleared, so an empty result leaves every list empty and the
            // adapter unchanged.
            if (models == null || models.isEmpty()) return;
            PaySubjectMergeHelper.setSubjectImgIdsAndTxt(getContext(), models);

            // A saved "MMKV_EDIT_SUB" layout string selects the merge helper; without it, the
            // default split is used.
            String mmkvvStr = MMKV.defaultMMKV().decodeString("MMKV_EDIT_SUB");
            if (!TextUtils.isEmpty(mmkvvStr)) {
                PaySubjectMergeHelper.getMergeSubjectLists(getContext(), mmkvvStr, models, mBottomPaySubject, mMorePaySubject, mCashPaySubjects, hasShanHui);
                mPaySubjectAdapter.setData(mBottomPaySubject);
                // 如果 更多页面已经被调起的话，那就刷新更多的数据
                if (morePopupWindow != null && morePopupWindow.isShowing()) {
                    morePopupWindow.setMoreData(mMorePaySubject);
                }
            } else {
                PaySubjectHelper.progressPaySubjectInfo(getContext(), models, mBottomPaySubject, mCashPaySubjects, mMorePaySubject, hasShanHui);
                // The default path hands the adapter a copy of the bottom list, while the merge
                // path hands over the live list.
                mPaySubjectAdapter.setData(new ArrayList<>(mBottomPaySubject));
            }
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            ErrorUtil.handle(getContext(), exception);
        }
    }

    /**
     * After a member revoke, prints member receipts when the shop prints member statements. Mode 0
     * prints the first text, mode 1 prints both and mode 2 prints the second. The order is then
     * reloaded, its print content printed, and promotions re-executed.
     */
    private class TransRevokeObserver implements OnResultListener<MemberTransRevokeModel> {
        @Override
        public void onSuccess(MemberTransRevokeModel memberTransRevokeModel) {

            if (Config.getInstance().isPrintMemberStatement()) {
                int customerTransMode = ShopInfoUtils.Params.getCustomerTransMode();
                Logger.INSTANCE.id("会员消费单: " + memberTransRevokeModel.getTransReceiptsTxt());
                Logger.INSTANCE.id("会员对账单: " + memberTransRevokeModel.getTransReceiptsTxt2());
                if (customerTransMode == 0) {
                    // 消费单
                    mPrintManager.printMemberStatement(memberTransRevokeModel.getTransReceiptsTxt());
                } else if (customerTransMode == 1) {
                    // 所有单据
                    mPrintManager.printMemberStatement(memberTransRevokeModel.getTransReceiptsTxt());
                    mPrintManager.printMemberStatement(memberTransRevokeModel.getTransReceiptsTxt2());
                } else if (customerTransMode == 2) {
                    // 对账单
                    mPrintManager.printMemberStatement(memberTransRevokeModel.getTransReceiptsTxt2());
                }
            }
            hideLoading();
            // The reloaded order's print content is printed unconditionally before onOrderChanged
            // runs.
            mOrderSession.load(mOrderSession.getOrder().getSaasOrderKey(), new OnResultListener<OrderModel>() {
                @Override
                public void onSuccess(OrderModel model) {
                    String printContent = model.getPrintContent();
                    mPrintManager.print(printContent);
                    hideLoading();
                    onOrderChanged();
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ErrorUtil.handle(getContext(), e);
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            ErrorUtil.handle(getContext(), e);
        }

    }

    /**
     * Rebuilds mPromotions with the food promotion placeholder first, clears mProcessingPromotion
     * and reloads the order without checkout. An error does the same apart from the rebuild.
     */
    private class PromotionListObserver extends DefaultObserver<List<ExecuteV2Model>> {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<ExecuteV2Model> executeV2Models) {
            super.onNext(executeV2Models);
            // 将菜品促销活动放在第一位
            mPromotions.clear();
            ExecuteV2Model foodPromotion = new ExecuteV2Model();
            foodPromotion.setFoodPromotion(true);
            mPromotions.add(foodPromotion);
            mPromotions.addAll(executeV2Models);
            mProcessingPromotion = false;
            updateOrderInfo(false);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mProcessingPromotion = false;
            ErrorUtil.handle(getContext(), e);
            updateOrderInfo(false);
        }
    }

    /*api回调*/
    private class ResetPromotionObserver implements OnResultListener<OrderModel> {
        /**
         * After a successful reset, rounding and promotion execution run and the current payment
         * fragment is told the order changed.
         */
        @Override
        public void onSuccess(OrderModel model) {
            hideLoading();
            roundPaySet();
            onOrderChanged();
            Log.v(TAG, "onSuccess(): mCurrentFragment = " + mCurrentFragment);
            if (mCurrentFragment != null) mCurrentFragment.onOrderChanged();
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            ErrorUtil.handle(getContext(), e);

        }
    }

    /**
     * Shared observer for order edits. Success triggers onOrderChanged. Error code "0101020299" is
     * handled by reading the pay item id from the message and opening the refund result dialog for
     * payModel; any other error is reported.
     */
    private class OrderChangeObserver implements OnResultListener<OrderModel> {

        private OrderPayModel payModel;

        public OrderChangeObserver() { }

        public OrderChangeObserver(OrderPayModel model) { payModel = model; }

        @Override
        public void onSuccess(OrderModel content) {
            hideLoading();
            onOrderChanged();
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            if (e instanceof RequestFailedException) {
                RequestFailedException failedException = (RequestFailedException) e;
                String errorCode = failedException.getCode();
                String errorMsg = failedException.getMessage();
                if (TextUtils.equals("0101020299", errorCode)) {
                    String payItemId = progressOnlinePayItemId(errorMsg); /*itemId*/
                    showRefundResultNotify(payItemId, payModel);
                } else ErrorUtil.handle(getContext(), e);
            } else {
                ErrorUtil.handle(getContext(), e);
            }
        }
    }

    /**
     * A returned refund result closes the dialog and reloads the order. Errors get only the
     * default observer handling.
     */
    private final class RefundResultObserver extends DefaultObserver<OrderModel> {
        @Override
        public void onNext(OrderModel orderModel) {
            super.onNext(orderModel);
            if (refundResultDialog != null && refundResultDialog.isShowing()) {
                refundResultDialog.dismiss();
            }
            updateOrderInfo(false);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Shows loading from subscription until the refund info arrives, then opens the part refund
     * amount dialog for the kept payment.
     */
    private class GetPartRefundInfoObserver extends DefaultObserver<PartRefundInfoModel> {
        private final OrderPayModel orderPayModel;

        public GetPartRefundInfoObserver(OrderPayModel model) {orderPayModel = model;}

        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(PartRefundInfoModel partRefundInfoModel) {
            super.onNext(partRefundInfoModel);
            hideLoading();
            // 需要展示部分退款对话框
            showMultiPartRefundDialog(partRefundInfoModel, orderPayModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.handle(getContext(), e);
        }
    }

    /**
     * Prints the first entry of the returned content when the pre-check print setting is on, and
     * closes the screen afterwards when created with true.
     */
    private class PrintContentObserver extends DefaultObserver<PrintContentModel> {
        private final boolean mPrintAfterClose;/*打印后关闭页面*/
        private PrintContentObserver(boolean printAfterClose) {mPrintAfterClose = printAfterClose;}

        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(@NotNull
                           PrintContentModel printContentModel) {
            super.onNext(printContentModel);
            hideLoading();
            // Empty content shows the same success toast as a finished print.
            if (CollectionUtil.isEmpty(printContentModel.getPrintContent())) {
                ToastUtil.showWithoutIconToast(getContext(), R.string.msg_print_yjzd_success);
            } else {
                if (Config.getInstance().isPrintPreCheck()) {
                    String preRecipe = printContentModel.getPrintContent().get(0);
                    // Only entry 0 is printed, formatted with its QR code; 1 is passed through to
                    // PrintManager.print unchanged.
                    PrintManager.getInstance().print(printContentModel.formatPrintContentWithQrCode(preRecipe), 1, new PrintManager.PrintResultListener() {
                        @Override
                        public void onComplete() {
                            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_print_yjzd_success);
                            mPrintManager.isFrontPrinterEnabled();
                        }
                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showWithoutIconToast(getContext(), e.getMessage());
                        }
                    });
                }
            }
            // The screen closes right after the print is started, without waiting for onComplete.
            if (mPrintAfterClose) {
                finishView();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.handle(PayActivity.this, e);
        }
    }

    /**
     * Shows loading while the header update runs, then reloads the order without attempting
     * checkout.
     */
    private final class UpdateOrderHeader extends DefaultObserver<OrderModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(@NotNull OrderModel orderModel) {
            super.onNext(orderModel);
            hideLoading();
            updateOrderInfo(false);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            hideLoading();
            ErrorUtil.handle(getContext(), exception);
        }
    }
}
