/*
 * Runs checkout for one pay subject in one of two modes: a camera scan of the customer's payment
 * code, or a merchant QR code drawn on screen for the customer to scan. A decoded code goes
 * through dispatchScanSuccess. For some WeChat codes that step first asks the activity-scoped
 * SharePayInfoViewModel for a member lookup, and onScanSuccess then asks the fragment-scoped
 * CheckoutPageScanQrcodeViewModel to apply the pay. LiveData observers registered in initViewModel
 * handle the outcomes, and scanResult holds the code while a lookup is pending. For some channels
 * a five-second countdown leads to a result-query dialog, and EventBus pushes for the current
 * order can query the result or close the page.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.scanqrcode;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.ResultPoint;
import com.google.zxing.WriterException;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.common.BitMatrix;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.dialog.WechatAuthorizeDialog;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.ViewUtil;
import com.pelvatix.diancaibao.v2.base.ui.view.CustomViewfinderView;
import com.pelvatix.diancaibao.v2.misc.BitmapUtils;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.checkout.page.PaySubjectMergeHelper;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel.CheckoutPageScanQrcodeViewModel;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel.SharePayInfoViewModel;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.md_log.Logger;
import com.pelvatix.mendianbao.common.ui.view.dialog.TipDialog;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.ScanPaidPush;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderNotPaidButScanPaid;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderRequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.QrCodeUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.Size;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@SuppressLint("NonConstantResourceId")
public class CheckoutPageScanQrcodeFragment extends BasePaySubjectFragment {

    private static final String TAG = CheckoutPageScanQrcodeFragment.class.getSimpleName();

    /**
     * Channel and pay type go into the fragment arguments, so each instance keeps its own values
     * and they are restored when the process restarts.
     */
    public static CheckoutPageScanQrcodeFragment newInstance(PaySubjectModel paySubject, String channel, int payType) {
        // putPaySubject runs first, and any bundle it set is extended rather than replaced, so the
        // pay subject and the two extra arguments end up in the same arguments bundle.
        CheckoutPageScanQrcodeFragment fragment = new CheckoutPageScanQrcodeFragment();
        fragment.putPaySubject(paySubject);
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putString(ARG_CHANNEL, channel);
        args.putInt(ARG_PAY_TYPE, payType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mChannel stays null and mPayType stays 0, so initView opens scan mode
        // and getChannelType may infer the channel from the code.
        Bundle args = getArguments();
        if (args != null) {
            mChannel = args.getString(ARG_CHANNEL);
            mPayType = args.getInt(ARG_PAY_TYPE);
        }
    }

    /**
     * Result-query dialog from showScanCheckDialog, kept so repeated triggers reuse the open one
     * and onPause can dismiss it.
     */
    private TipDialog dialog;
    @BindView(R.id.tv_scan_bind_table_tips)
    TextView tv_scan_bind_table_tips;
    @BindView(R.id.dbv_scanner)
    DecoratedBarcodeView dbvScanner;
    @BindView(R.id.tvSubjects)
    TextView tvSubjects;
    @BindView(R.id.tvSubjectsQrCode)
    TextView tvSubjectsQrCode;
    @BindView(R.id.imgContainer)
    LinearLayout imgContainer;

    /**
     * A value of 1 means QR-code display mode and any other value means scan mode, but
     * getChannelType only infers the channel from the scanned code when the value is exactly 0.
     */
    private int mPayType;
    /**
     * Compared against fixed channel strings throughout to choose the bottom info, the QR logo,
     * whether a countdown runs and how pay errors are shown.
     */
    private String mChannel;
    private static final String ARG_CHANNEL = "arg_channel";
    private static final String ARG_PAY_TYPE = "arg_pay_type";

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.rb_qrcode)
    View rbQrcode;
    @BindView(R.id.tv_pay_notice)
    TextView tvPayNotice;
    @BindView(R.id.rel_scan)
    RelativeLayout relScan;
    @BindView(R.id.rel_qrcode)
    NestedScrollView relQrcode;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_pay_amount_qrcode)
    TextView tvPayAmountQrcode;
    @BindView(R.id.v_header)
    View vHeader;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.zxing_viewfinder_view)
    CustomViewfinderView customViewfinderView;
    @BindView(R.id.dividerLine)
    View dividerLine;
    @BindView(R.id.tvSymbol)
    TextView tvSymbol;
    @BindView(R.id.symbolQrCode)
    TextView symbolQrCode;

    @BindView(R.id.tvHelp)
    TextView tvHelp;

    @BindView(R.id.llBottom)
    View llBottom;

    @BindView(R.id.imgContainerQrCode)
    LinearLayout imgContainerQrCode;

    @BindView(R.id.clBottom)
    View clBottom;

    @BindView(R.id.btn_left)
    Button btnLeft;

    @BindView(com.pelvatix.mendianbao.mdbcore.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.fra_qr_code)
    FrameLayout fraQrCode;

    /**
     * Last decoded code, set before any member lookup so the shared view model observers can
     * submit it once the lookup ends; reset to "" after a deferred submission so it is not sent
     * twice.
     */
    private String scanResult;
    private BeepManager mBeepManager;
    private CheckoutPageScanQrcodeViewModel checkoutPageScanQrcodeViewModel;
    private SharePayInfoViewModel mSharePayInfoViewModel;
    /**
     * onPause removes any pending posts of runnable from this handler, so a queued result dialog
     * cannot appear after the page is paused.
     */
    private final Handler showScanCheckHandler = new Handler();
    /**
     * Non-null only while a countdown is running; onPause uses that to know a countdown loading
     * dialog must be hidden.
     */
    private CountDownTimer countDownTimer;
    Runnable runnable = this::showScanCheckDialog;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_out_page_scan_qrcode, container, false);
    }

    @Override
    public void onOrderChanged() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isVisible()) {
            hideLoading();
        }
        // Pairs with the register call in initEventBus so push handlers stop reaching this
        // fragment's views once they are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the camera preview that onPause stopped.
        dbvScanner.resume();
    }

    /**
     * 返回页面更新
     */
    public void updateAfterUsedMember() {
        Log.i(TAG, "updateAfterUsedMember:  ==>" + mSharePayInfoViewModel.renderPageType());
        Log.i(TAG, "updateAfterUsedMember: scanResult ==>" + scanResult);
        // Only acts when the shared view model reports the member page, so a normal return to this
        // page does nothing.
        if (TextUtils.equals(mSharePayInfoViewModel.renderPageType(), "page_crm")) {
            updateViewData();
            // The held code is copied before any reset so it can still be submitted after the
            // shared state is returned to its defaults.
            String scanResult = this.scanResult;
            mSharePayInfoViewModel.clearCrmInfoForWechatQuery();
            // Page type and CRM state go back to their defaults before the pay is submitted, so a
            // later call of this method skips the block.
            mSharePayInfoViewModel.updatePageSwitch("page_default");
            mSharePayInfoViewModel.setCrmPayState("crm_unused");
            Log.i(TAG, "还原跳转页面为默认值 ==>");
            onScanSuccess(scanResult);
            // Clearing after submission stops the dispatch and error observers from submitting the
            // same code again, since both read scanResult and onScanSuccess ignores an empty
            // value.
            this.scanResult = "";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dbvScanner.pause();
        showScanCheckHandler.removeCallbacks(runnable);
        if (countDownTimer != null) {
            hideLoading();
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void init() {
        // Order matters: the view models must exist before initView, because initView can start
        // fetchQrCode, which uses the fragment view model, and initScanView creates the beep
        // manager that DecodeSuccessListener needs.
        initViewModel();
        initScanView();
        initEventBus();
        initView();
    }

    private void initViewModel() {
        // Scoped to the activity so member and page-switch state is shared with the other checkout
        // screens; the view model at the next step is scoped to this fragment only.
        mSharePayInfoViewModel = ViewModelProviders.of(requireActivity()).get(SharePayInfoViewModel.class);
        // Only the WeChat CRM settings "3" and "2" react. Under "3", true switches to the member
        // page and false submits the held code directly. Under "2" the countdown starts, and any
        // other setting ignores the event.
        mSharePayInfoViewModel.getDispatchPageLiveData().observe(this, isDispatch -> {
            String wechatCrm = ShopInfoUtils.Params.usedWechatCrm();
            if (TextUtils.equals(wechatCrm, "3")) {
                if (isDispatch) {
                    //跳转到crm页面
                    Log.i(TAG, "根据会员返回内容进行跳转分发");
                    mSharePayInfoViewModel.updatePageSwitch("page_crm");
                } else {
                    if (!TextUtils.isEmpty(scanResult)) {
                        String scanResult = this.scanResult;
                        onScanSuccess(scanResult);
                        this.scanResult = "";
                    }
                }
            } else if (TextUtils.equals(wechatCrm, "2")) {
                countDownLoadingState();
            }
        });
        // A failure in the shared view model still lets the held code be paid normally; with no
        // held code, onScanSuccess returns at once.
        mSharePayInfoViewModel.mErrorInfo.observe(this, e -> {
            onScanSuccess(scanResult);
            scanResult = "";
        });
        // Both view models drive the same loading dialog through loadState.
        mSharePayInfoViewModel.mLoadingState.observe(this, this::loadState);
        checkoutPageScanQrcodeViewModel = ViewModelProviders.of(this).get(CheckoutPageScanQrcodeViewModel.class);
        checkoutPageScanQrcodeViewModel.mErrorInfo.observe(this, e -> ErrorUtil.handle(requireActivity(), e));
        checkoutPageScanQrcodeViewModel.getApplyPayLoadingState().observe(this, this::loadState);
        checkoutPageScanQrcodeViewModel.getQrCodeLoadingState().observe(this, loading -> {
            if (loading) {
                showLoadingQrCode();
            } else {
                hideLoadingQrCode();
            }
        });
        checkoutPageScanQrcodeViewModel.getQrcodeLiveData().observe(this, this::renderQrCode);
        checkoutPageScanQrcodeViewModel.getErrorInfo().observe(this, e -> {
            // This case means the scan pay went through even though the order reports unpaid, so
            // the page closes after telling the host the order changed; other errors re-arm the
            // scanner when their dialog closes.
            if (e instanceof OrderNotPaidButScanPaid) {
                notifyOrderChanged();
                finishFragment();
            } else {
                ErrorUtil.handle(getContext(), e, dialog -> decodeNext());
            }
        });
        checkoutPageScanQrcodeViewModel.getOrderInfoLiveData().observe(this, order -> {
            // The checked-out order is stored in the session before the host is notified, so
            // listeners read the new order.
            mOrderSession.setOrder(order);
            notifyOrderCheckedOut();
        });
        checkoutPageScanQrcodeViewModel.getPrintContentLiveData().observe(this, content -> PrintManager.getInstance().printCheckout(content));
        checkoutPageScanQrcodeViewModel.getApplyPayErrorLiveData().observe(this, e -> {
            // The camera is paused so no new code is decoded while the error is shown; each error
            // path below re-arms it through decodeNext when its dialog is dismissed.
            dbvScanner.pause();
            if (e instanceof OrderRequestFailedException) {
                OrderModel orderModel = ((OrderRequestFailedException) e).getOrder();
                if (orderModel != null) {
                    PrintManager.getInstance().printOrder(orderModel);
                }
            }
            if (TextUtils.equals(mChannel, "WECHAT")) {
                showWechatAuthorizeDialog(e);
            } else {
                ErrorUtil.handle(requireActivity(), e, dialog -> decodeNext());
            }
        });

        // Both a pay-result loading change and a successful pay application start the countdown;
        // countDownLoadingState itself ignores channels outside its list.
        checkoutPageScanQrcodeViewModel.getPayResultLoadingState().observe(this, b -> countDownLoadingState());
        checkoutPageScanQrcodeViewModel.getApplyPayLiveData().observe(this, b -> countDownLoadingState());
    }

    /**
     * 支付宝、微信、银联和聚合支付需要倒计时做处理
     * 超过5s自动弹出查询结果提示框
     */
    private void countDownLoadingState() {
        // The loading dialog shows 5 before the first tick. On ticks, whole seconds left plus one
        // are shown: remaining 4990 ms gives 4 + 1 = 5 and 990 ms gives 0 + 1 = 1. At zero,
        // onFinish swaps the loading dialog for the query dialog.
        if ("ALIPAY".equals(mChannel) ||
                "WECHAT".equals(mChannel) ||
                "UNIONPAY".equals(mChannel) || "JUHEPAY".equals(mChannel)) {
            showLoading(String.format(getString(R.string.msg_scan_check_result_timer), "5"));
            // Cancelling the previous timer keeps only one countdown alive when both observers
            // fire for the same pay.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long l) {
                    String seconds = String.valueOf((int) (l / 1000) + 1);
                    if (mLoadingDialog != null && getActivity() != null) {
                        mLoadingDialog.setMessage(String.format(getString(R.string.msg_scan_check_result_timer), seconds));
                    }
                }

                @Override
                public void onFinish() {
                    // The timer can finish after the fragment is detached; returning then avoids
                    // touching the dialog or requireActivity.
                    if (getActivity() == null) return;
                    hideLoading();
                    showScanCheckDialog();
                }
            };
            countDownTimer.start();
        }
    }

    private void loadState(Boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setTextColor(0xFF333333);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(R.string.msg_scan_qr_query_result);
        dividerLine.setVisibility(View.GONE);
        dbvScanner.setStatusText("");
        tvTitle.setText(mPaySubject.getSubjectName());
        updateViewData();
        // Mode comes from the pay type argument: 1 opens the QR code view, anything else opens the
        // camera scanner.
        if (mPayType != 1) {
            showScanView();
        } else {
            showQrCodeView();
        }

        rbQrcode.setOnClickListener(v -> {
            // This switch also changes getChannelType for this instance.
            mPayType = 1;
            showQrCodeView();
        });

        // The QR switch is hidden for the Macao channel and for the two BH channels, since the BH
        // check runs last and overrides the helper flag. For other channels the merge helper
        // decides.
        if (isMacaoPay()) {
            rbQrcode.setVisibility(View.GONE);
        } else {
            rbQrcode.setVisibility(PaySubjectMergeHelper.isIsCanJumpQrcode() ? View.VISIBLE : View.GONE);
        }

        if (isBhPaySubject()) {
            rbQrcode.setVisibility(View.GONE);
        }
    }


    private void updateViewData() {
        // Amounts are only filled when the session holds an order, but the currency symbols are
        // always set.
        if (mOrderSession != null && mOrderSession.getOrder() != null) {
            String unpaidAmount = ValueUtil.stripTrailingZeros(mOrderSession.getOrder().getUnpaidAmount());
            tvPayAmount.setText(unpaidAmount);
            tvPayAmountQrcode.setText(unpaidAmount);
        }
        tvSymbol.setText(ValueUtil.getCurrencySymbol());
        symbolQrCode.setText(ValueUtil.getCurrencySymbol());
    }

    private void initScanView() {
        // 设置区域大小
        int scanWidth = (int) (QMUIDisplayHelper.getScreenHeight(App.getContext()) * 0.36);
        int scanHeight = (int) (QMUIDisplayHelper.getScreenHeight(App.getContext()) * 0.36);
        dbvScanner.getBarcodeView().setFramingRectSize(new Size(scanWidth, scanHeight));
        // 设置提示语位置 margin top 10%
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_scan_bind_table_tips.getLayoutParams();
        int tvHeight = (int) (QMUIDisplayHelper.getScreenHeight(App.getContext()) * 0.1);
        layoutParams.setMargins(0, tvHeight, 0, 0);

        // Created here because DecodeSuccessListener calls it on every decoded code.
        mBeepManager = new BeepManager(requireActivity());
        customViewfinderView.setCheckOutStyle();
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    private void showScanView() {

        if (getActivity() != null) {
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.white);
        }
        showBottomSubjectInfo();
        relScan.setVisibility(View.VISIBLE);
        relQrcode.setVisibility(View.GONE);
        tvPayNotice.setVisibility(View.GONE);
        vHeader.setBackgroundColor(0xFFFFFFFF);
        // Arms a single decode, since the scanner stops after each result.
        decodeNext();
    }

    private void showBottomSubjectInfo() {
        // BH channels get their own icon set, the Macao channel hides the bottom area but keeps
        // its space, and every other channel uses the shared set.
        if (isBhPaySubject()) {
            setupBottomSubjectInfoForBh();
        } else if (isMacaoPay()) {
            clBottom.setVisibility(View.INVISIBLE);
        } else {
            setupBottomSubject();
        }
    }

    private boolean isBhPaySubject() {
        return TextUtils.equals(mChannel, "BIHE_SCAN") || TextUtils.equals(mChannel, "QIANXI_SUBSIDY");
    }

    private boolean isMacaoPay() {
        return TextUtils.equals(mChannel, "MACAUPAY_SCAN");
    }

    private void setupBottomSubjectInfoForBh() {
        // Each icon is 30 dp tall with a 12 dp end margin, both converted to pixels for the
        // current display.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dp2px(requireContext(), 30));
        llp.setMarginEnd(QMUIDisplayHelper.dp2px(requireContext(), 12));

        Pair<LinkedHashSet<Integer>, LinkedHashSet<String>> integerSetPair;
        // QIANXI_SUBSIDY uses the BH scan set, while BIHE_SCAN uses the QR-code set.
        if (TextUtils.equals(mChannel, "QIANXI_SUBSIDY")) {
            integerSetPair = PaySubjectMergeHelper.getSubjectImgIdAndScanTxtForBH();
        } else {
            integerSetPair = PaySubjectMergeHelper.getSubjectImgIdAndQrcodeTxt();
        }

        LinkedHashSet<Integer> subjectImgIdList = integerSetPair.first;
        StringBuilder bottomText = new StringBuilder();
        // Old icons are removed first so repeated calls do not stack duplicates.
        imgContainer.removeAllViews();
        for (Integer imgResId : subjectImgIdList) {
            ImageView img = new ImageView(getContext());
            img.setLayoutParams(llp);
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setImageResource(imgResId);
            imgContainer.addView(img);
        }

        LinkedHashSet<String> supportType = integerSetPair.second;
        // Unlike setupBottomSubject, the prefix is added only when there are names, so an empty
        // set leaves tvSubjects with whatever text it had.
        if (!supportType.isEmpty()) {
            bottomText.append("支持");
        }

        for (String txt : supportType) {
            bottomText.append(txt).append("、");
        }

        String lastTxt = "";
        // Each name is followed by a separator, and dropping the last character removes the
        // trailing one: names {A, B} build prefix + "A、B、", which is trimmed to prefix + "A、B".
        if (supportType.size() > 0) {
            lastTxt = bottomText.substring(0, bottomText.length() - 1);
        }
        if (!TextUtils.isEmpty(lastTxt)) {
            tvSubjects.setText(lastTxt + "收款");
        }
    }

    private void setupBottomSubject() {
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dp2px(requireContext(), 30));
        llp.setMarginEnd(QMUIDisplayHelper.dp2px(requireContext(), 12));
        Pair<LinkedHashSet<Integer>, LinkedHashSet<String>> integerSetPair = PaySubjectMergeHelper.getSubjectImgIdAndScanTxt();
        LinkedHashSet<Integer> subjectImgIdList = integerSetPair.first;
        // The prefix is always present here, so an empty name set still leaves lastTxt as "" and
        // the view shows only the suffix.
        StringBuilder bottomText = new StringBuilder("支持");
        imgContainer.removeAllViews();
        for (Integer imgResId : subjectImgIdList) {
            ImageView img = new ImageView(getContext());
            img.setLayoutParams(llp);
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setImageResource(imgResId);
            imgContainer.addView(img);
        }

        LinkedHashSet<String> supportType = integerSetPair.second;
        for (String txt : supportType) {
            bottomText.append(txt).append("、");
        }
        String lastTxt = "";
        if (supportType.size() > 0) {
            lastTxt = bottomText.substring(0, bottomText.length() - 1);
        }
        tvSubjects.setText(lastTxt + "收款");

        // This second pass fills the QR-code view's bottom row with the helper's QR set, so both
        // modes have their icons ready whichever one is shown.
        Pair<LinkedHashSet<Integer>, LinkedHashSet<String>> oldInfo = PaySubjectMergeHelper.getSubjectImgIdAndQrcodeTxt();

        LinkedHashSet<Integer> newImgIdList = oldInfo.first;
        StringBuilder newBottomText = new StringBuilder("支持");
        imgContainerQrCode.removeAllViews();
        for (Integer imgResId : newImgIdList) {
            ImageView img = new ImageView(getContext());
            img.setLayoutParams(llp);
            // These QR icons keep the ImageView's default scale type, unlike the scan-row icons.
            img.setImageResource(imgResId);
            imgContainerQrCode.addView(img);
        }

        LinkedHashSet<String> oldSupportType = oldInfo.second;
        for (String txt : oldSupportType) {
            newBottomText.append(txt).append("、");
        }

        String newLastTxt = "";
        if (oldSupportType.size() > 0) {
            newLastTxt = newBottomText.substring(0, newBottomText.length() - 1);
        }

        tvSubjectsQrCode.setText(newLastTxt + "收款");
    }

    private void showQrCodeView() {
        if (getActivity() != null) {
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.color_F5F5F5);
        }
        qrCodeStyle();
        // The camera is paused because the scan layout is hidden in this mode.
        dbvScanner.pause();
        relScan.setVisibility(View.GONE);
        relQrcode.setVisibility(View.VISIBLE);
        vHeader.setBackgroundColor(0xFFF5F5F5);
        // The result comes back through the QR-code LiveData into renderQrCode, and the progress
        // bar follows the QR loading state.
        fetchQrCode();
        setupBottomSubject();
    }

    private void qrCodeStyle() {
        tvPayNotice.setVisibility(View.VISIBLE);
        // DCEP_QRCODE gets an HTML-formatted notice. DCEP_QRCODE and MEITUANPAY hide the bottom
        // subject row, and the others show it.
        if (TextUtils.equals(mChannel, "DCEP_QRCODE")) {
            tvPayNotice.setText(Html.fromHtml(getString(R.string.txt_dcep_qr_code_tip)));
            llBottom.setVisibility(View.GONE);
        } else if (TextUtils.equals(mChannel, "MEITUANPAY")) {
            tvPayNotice.setText(getString(R.string.caption_checkout_page_please_scan_with_paysubject_name));
            llBottom.setVisibility(View.GONE);
        } else {
            tvPayNotice.setText(getString(R.string.caption_checkout_page_please_scan_with_paysubject_name));
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    private void decodeNext() {

        // decodeSingle delivers one result and stops, so every error dialog calls this on dismiss
        // to scan again; nothing is armed while the fragment is not visible.
        if (isVisible()) {
            dbvScanner.decodeSingle(new DecodeSuccessListener());
            dbvScanner.resume();
        }
    }

    private void fetchQrCode() {
        String subjectKey = mPaySubject.getSubjectKey();
        boolean isFjz = mOrderSession.isFjz();
        // Passes the subject key, the channel and the session's isFjz flag, together with the
        // order model, so the view model can request a code for this order.
        checkoutPageScanQrcodeViewModel.fetchQrcode(subjectKey, mChannel, isFjz, mOrderModel);
    }

    private void renderQrCode(QrCodeModel qrCodeModel) {
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // A zero quiet-zone margin lets the 200 dp square code fill its view; the channel then
            // chooses an optional centre logo.
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix bit = barcodeEncoder.encode(qrCodeModel.getQrCodeTxt(), BarcodeFormat.QR_CODE, (int) ViewUtil.dpToPx(200), (int) ViewUtil.dpToPx(200), hints);
            Bitmap bitmap;
            switch (mChannel) {
                case "CMBPAY":
                    bitmap = BitmapUtils.addLogo(barcodeEncoder.createBitmap(bit), BitmapFactory.decodeResource(getResources(), R.drawable.ic_icbc));
                    break;
                case "UNIONPAY":
                    bitmap = BitmapUtils.addLogo(barcodeEncoder.createBitmap(bit), BitmapFactory.decodeResource(getResources(), R.drawable.ic_qrcode_unionpay_logo));
                    break;
                case "HLL":
                    bitmap = BitmapUtils.addLogo(barcodeEncoder.createBitmap(bit), BitmapFactory.decodeResource(getResources(), R.drawable.ic_vip_scan));
                    break;
                case "MEITUANPAY":
                    bitmap = BitmapUtils.addLogo(barcodeEncoder.createBitmap(bit), BitmapFactory.decodeResource(getResources(), R.drawable.icon_meituan_dianping));
                    break;
                case "DCEP_QRCODE":
                    bitmap = BitmapUtils.addLogo(barcodeEncoder.createBitmap(bit), BitmapFactory.decodeResource(getResources(), R.drawable.ic_decp_mini));
                    break;
                default:
                    bitmap = barcodeEncoder.createBitmap(bit);
                    break;
            }
            ivQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            ViewUtil.showError(getContext(), R.string.msg_pelvatix_encode_failed);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRec(OrderPaidPush msgFromServer) {
        OrderPaidPush.MsgData msgData = msgFromServer.getMsgData();
        // Only a paid push for the order in this session counts. Under the Yst service a "FILL"
        // event marks the query as a message, and otherwise a "PRINT" event does.
        boolean isPaid = Objects.equals(msgData.getOrderKey(), mOrderSession.getOrder().getSaasOrderKey()) && msgData.isPaid();
        if (isPaid) {
            if (ShopInfoUtils.Params.isYstService()) {
                checkPayResult(TextUtils.equals(msgFromServer.getMsgEvent(), "FILL"));
            } else {
                checkPayResult(TextUtils.equals(msgFromServer.getMsgEvent(), "PRINT"));
            }
        }
    }

    private void showLoadingQrCode() {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoadingQrCode() {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageScanPaidRec(ScanPaidPush pushFromServer) {
        Logger.INSTANCE.id("扫码结账推送: " + pushFromServer.getMsgData().toString());

        ScanPaidPush.MsgData msgData = pushFromServer.getMsgData();
        // A single-paid push for this session's order closes the page after notifying the host
        // that the order changed.
        boolean isPaid = Objects.equals(msgData.getOrderKey(), mOrderSession.getOrder().getSaasOrderKey()) && msgData.isSinglePaid();
        if (isPaid) {
            notifyOrderChanged();
            finishFragment();
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.tvHelp})
    public void onViewClicked(View view) {
        // The left button leaves without paying, while the help text and the right button both
        // query the pay result.
        switch (view.getId()) {
            case R.id.btn_left:
                notifyOrderChanged();
                finishFragment();
                break;
            case R.id.tvHelp:
            case R.id.btn_right:
                checkPayResult();
                break;
        }
    }

    private void checkPayResult() {
        // Manual and dialog-triggered queries always pass true for the message flag.
        checkPayResult(true);
    }

    private void checkPayResult(boolean isMessage) {
        // Print template size, local-print and invoice flags are read from the shared view model
        // at query time, so the latest choices made elsewhere in checkout are used.
        boolean isFjz = mSharePayInfoViewModel.renderFjzFlag();
        int template = mSharePayInfoViewModel.printPageSize();
        boolean isPrintLocal = mSharePayInfoViewModel.isPrintLocal();
        boolean needScanPrint = mSharePayInfoViewModel.renderInvoiceState();
        checkoutPageScanQrcodeViewModel.queryPayResult(template, isPrintLocal, needScanPrint, isMessage, isFjz);
    }

    private void dispatchScanSuccess(String result) {
        // Stored before any branch so that, if a member lookup starts, the shared view model
        // observers can submit this code when it ends.
        scanResult = result;
        String channelType = QrCodeUtil.getChannel(scanResult);
        // A member lookup runs only when the stored order has no CRM info, the code is recognised
        // as WeChat, and the WeChat CRM setting is "2" or "3"; every other case pays straight
        // away.
        if (!OrderAide.hasCrmInfo(OrderStoreV2.getInstance().getOrder())
                && TextUtils.equals(channelType, "WECHAT")) {
            String wechatCrm = ShopInfoUtils.Params.usedWechatCrm();
            switch (wechatCrm) {
                case "2":
                case "3":
                    navigateCrmPay(scanResult);
                    break;
                default:
                    onScanSuccess(scanResult);
                    break;
            }
        } else {
            onScanSuccess(scanResult);
        }
    }

    private void navigateCrmPay(String result) {
        String saasOrderKey = mOrderModel.getSaasOrderKey();
        // Looks up a member for this scanned code under the current order key, through the shared
        // view model.
        mSharePayInfoViewModel.fetchMemberByWechatCode(saasOrderKey, result);
    }

    private void onScanSuccess(String result) {
        // Empty input is ignored, which lets the observers call this with a cleared scanResult
        // safely.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        showLoading();
        // Only the three special channels pass themselves as the result channel, and otherwise it
        // stays null. For example, mChannel "QIANXI_SUBSIDY" gives null, then "QIANXI_SUBSIDY",
        // and the third step keeps it.
        String resultChannel = "BIHE_SCAN".equals(mChannel) ? "BIHE_SCAN" : null;
        resultChannel = "QIANXI_SUBSIDY".equals(mChannel) ? "QIANXI_SUBSIDY" : resultChannel;
        resultChannel = "MACAUPAY_SCAN".equals(mChannel) ? "MACAUPAY_SCAN" : resultChannel;
        String channelType = getChannelType(result);
        boolean isFjz = mSharePayInfoViewModel.renderFjzFlag();
        boolean isPrintLocal = mSharePayInfoViewModel.isPrintLocal();
        checkoutPageScanQrcodeViewModel.fetchApplyPay(channelType, result, resultChannel, isPrintLocal, isFjz);
    }

    private String getChannelType(String result) {
        // 聚合或碧合类科目扫码时按付款码内容识别渠道，无法识别时按数字人民币处理
        if ((TextUtils.equals(mChannel, "JUHEPAY") || isBhPaySubject()) && mPayType == 0) {
            // For a JUHEPAY subject in scan mode, a code recognised as ALIPAY is applied as ALIPAY
            // and an UNKNOWN code as DCEP_QRCODE. After switching to QR mode, mPayType is 1 and
            // mChannel is returned.
            return TextUtils.equals(QrCodeUtil.getChannel(result), "UNKNOWN") ? "DCEP_QRCODE" : QrCodeUtil.getChannel(result);
        } else {
            return mChannel;
        }
    }

    private void showScanCheckDialog() {
        try {
            // Returning while a dialog is showing stops the countdown and the handler from
            // stacking several copies.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            dialog = new TipDialog.Builder().context(requireActivity()).title(getString(R.string.msg_scan_check_result_title)).
                    info(getString(R.string.msg_scan_check_result_info)).btnText(getString(R.string.msg_scan_check_result_query)).build();
            dialog.setListener(new TipDialog.TipDialogClickListener() {
                @Override
                public void clickCancel() {
                    dialog.dismiss();
                }

                @Override
                public void clickSure() {
                    dialog.dismiss();
                    checkPayResult();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showWechatAuthorizeDialog(Throwable throwable) {
        if (getContext() == null) return;
        if (throwable instanceof RequestFailedException) {
            // Only a request failure whose message contains this marker text opens the WeChat
            // authorisation dialog. That dialog and every other error path resume scanning when
            // dismissed.
            if (throwable.getMessage().contains("商户开户意愿确认")) {
                WechatAuthorizeDialog wechatAuthorizeDialog = new WechatAuthorizeDialog(requireActivity());
                wechatAuthorizeDialog.setMessageTxt(getString(R.string.txt_wechat_intent_msg))
                        .setHelpTxt(getString(R.string.txt_wechat_intent_help))
                        .setTelTex(getString(R.string.txt_wechat_intent_tel))
                        .setOnDismissListener(dialog -> decodeNext());
                wechatAuthorizeDialog.create();
                wechatAuthorizeDialog.show();
            } else {
                ErrorUtil.handle(getContext(), throwable, dialog -> decodeNext());
            }
        } else {
            ErrorUtil.handle(getContext(), throwable, dialog -> decodeNext());
        }
    }

    private class DecodeSuccessListener implements BarcodeCallback {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Feedback plays before dispatch, so the user hears the scan even if the pay request
            // later fails.
            mBeepManager.playBeepSoundAndVibrate();
            dispatchScanSuccess(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    }
}
