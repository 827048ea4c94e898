/*
 * A dialog for applying a voucher promotion to the current order. The user types or scans a
 * voucher code, and queryConsume checks it through PrepareConsumeUseCase. renderVoucherInfo then
 * shows the voucher's name, remaining count and code, and limits the quantity counter. On confirm,
 * checkCoupon verifies the code through ThirdPartyVerifyUseCase, whose success chains into
 * executePromotionV2 on the OrderSession. That call stores the returned order, notifies the
 * listener and closes the dialog. mVoucher, set once in initView, is shared by the render methods,
 * so a voucher must be queried before the counter and confirm flow have a range to work with.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.ViewUtil;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.PrepareConsumeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.ThirdPartyVerifyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.PrepareConsumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.VoucherPrepareConsumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper.ThirdPartyVerifyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.math.BigDecimal;

/**
 * The switch in onViewClicked compares against R.id values, which lint flags because resource ids
 * are not constants in library modules; the annotation silences that check.
 */
@SuppressLint("NonConstantResourceId")
public class CouponDetailDialog extends Dialog {
    private static final String LOG_TAG = CouponDetailDialog.class.getSimpleName();
    @BindView(R.id.mdbui_tv_partial_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.mdbui_btn_partial_dialog_header_negative)
    Button mBtnLeft;
    @BindView(R.id.mdbui_btn_partial_dialog_header_positive)
    Button mBtnRight;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.btn_scan)
    ImageView btnScan;
    @BindView(R.id.et_voucher)
    EditText etVoucher;
    @BindView(R.id.tv_checked)
    TextView tvChecked;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_bill_amount)
    TextView tvBillAmount;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_coupon_detail)
    TextView tvCouponDetail;
    @BindView(R.id.btn_voucher_confirm)
    Button btnVoucherConfirm;
    @BindView(R.id.npv_coupon_number)
    CustomCarCounterView mNpvNumber;
    @BindView(R.id.rel_voucher_detail)
    RelativeLayout relVoucherDetail;
    /**
     * Shown while a voucher query runs and dismissed in every observer and promotion callback,
     * both on success and on error.
     */
    private final LoadingDialog mLoading;

    private OnVoucherApplyListener mListener;

    /**
     * Must carry a promotion with a vouch group; initView dismisses the dialog when either is
     * null.
     */
    private final ExecuteV2Model mPromotion;
    private final OrderSession mOrderSession;
    /**
     * Assigned only in initView, and only when the vouch group exists.
     */
    private ExecuteV2Model.Promotion mPromotionItem;

    private ThirdPartyVerifyUseCase mThirdPartyVerifyUseCase;
    private PrepareConsumeUseCase mPrepareConsumeUseCase;

    /**
     * Read by renderVoucherInfo for the maximum use count and by renderVoucher for the unit value,
     * so both rely on initView having set it.
     */
    private ExecuteV2Model.Promotion.VouchGroup mVoucher;

    /**
     * Called after the order with the voucher applied has been written back to the session, just
     * before the dialog dismisses itself.
     */
    public interface OnVoucherApplyListener {
        void onVoucherApplied();
    }

    /**
     * Only stores the session and promotion; views are not bound until onCreate. Outside taps
     * cannot close the dialog, so a request in flight is not left without its dialog.
     */
    public CouponDetailDialog(Context context, OrderSession orderSession, ExecuteV2Model promotion) {
        super(context, R.style.common_dialog);
        mOrderSession = orderSession;
        mPromotion = promotion;
        mLoading = new LoadingDialog(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_checkout_promotion_coupon_detail);
        // Binding must come before init, because initView writes into the bound views.
        ButterKnife.bind(this);
        init();
    }

    public void setOnVoucherApplyListener(OnVoucherApplyListener listener) {
        mListener = listener;
    }

    @OnClick({R.id.mdbui_btn_partial_dialog_header_negative, R.id.tv_bill_amount, R.id.btn_query, R.id.btn_scan, R.id.btn_voucher_confirm})
    public void onViewClicked(View view) {
        // Returns early on a rapid second tap, so one press cannot start two queries or two
        // verify-and-apply sequences.
        if (OnClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mdbui_btn_partial_dialog_header_negative:
                dismiss();
                break;
            case R.id.btn_query:
                queryConsume();
                break;
            case R.id.btn_scan:
                navigateScan();
                break;
            case R.id.btn_voucher_confirm:
                checkCoupon();
                break;
        }
    }

    private void init() {
        // The use cases are created before the views are set up, so they exist before any click
        // can reach queryConsume or checkCoupon.
        initUseCase();
        initView();
    }

    private void initView() {
        // The header's positive button stays hidden; applying goes through btnVoucherConfirm
        // instead.
        mBtnRight.setVisibility(View.INVISIBLE);
        // Shows the session order's total amount as the bill amount.
        tvBillAmount.setText(ValueUtil.formatPrice(mOrderSession.getOrder().getTotalAmount()));
        mNpvNumber.setCanShowModify(false);
        if (mPromotion.getPromotion() != null && mPromotion.getPromotion().getVouchGroup() != null) {
            mPromotionItem = mPromotion.getPromotion();
            mVoucher = mPromotionItem.getVouchGroup();
            mTvTitle.setText(mPromotionItem.getPromotionName());
        } else {
            // Without a vouch group there is nothing to apply, so the dialog closes and mVoucher
            // stays null.
            dismiss();
        }
    }

    private void initUseCase() {
        mPrepareConsumeUseCase = App.getMdbService().create(PrepareConsumeUseCase.class);
        mThirdPartyVerifyUseCase = App.getMdbService().create(ThirdPartyVerifyUseCase.class);
    }

    /**
     * Reads the typed code and stops with a toast when it is empty. Otherwise it sends the code
     * together with the vouch group's voucher value, trailing zeros stripped, and lets
     * PrepareConsumeObserver handle the reply.
     */
    private void queryConsume() {
        String voucherId = etVoucher.getText().toString();
        String saasOrderKey = mOrderSession.getOrder().getSaasOrderKey();
        if (TextUtils.isEmpty(voucherId)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.caption_checkout_voucher_number_can_not_null);
            return;
        }
        PrepareConsumeUseCase.Params params = PrepareConsumeUseCase.Params.forQueryCoupon(voucherId, ValueUtil.stripTrailingZeros(mPromotion.getPromotion().getVouchGroup().getVoucherValue()));
        mPrepareConsumeUseCase.execute(new PrepareConsumeObserver(), params);
    }

    /**
     * Sends the typed code, the counter's current quantity and the order key for verification. The
     * reply is handled by ThirdPartyVerifyObserver, which goes on to apply the promotion.
     */
    private void checkCoupon() {
        String saasOrderKey = mOrderSession.getOrder().getSaasOrderKey();
        ThirdPartyVerifyUseCase.Params params = ThirdPartyVerifyUseCase.Params.forCheckCoupon(etVoucher.getText().toString(), ValueUtil.stripTrailingZeros(mNpvNumber.getNumber()), saasOrderKey);
        mThirdPartyVerifyUseCase.execute(new ThirdPartyVerifyObserver(), params);
    }

    /**
     * Locks or unlocks the confirm button and the counter together, so the quantity cannot change
     * while verification and application are in progress.
     */
    private void updateOperateState(boolean enabled) {
        btnVoucherConfirm.setEnabled(enabled);
        mNpvNumber.setCanSwitch(enabled);
    }

    /**
     * Reveals the detail panel and fills the caption template with the remaining count and the
     * code. The counter is then limited to 1 through the smaller of the vouch group's maximum use
     * count and the remaining count, so with a maximum of 3 and 5 remaining it runs 1–3. Each
     * counter change re-renders the amounts, and the first render uses 1.
     */
    private void renderVoucherInfo(String couponName, int remainNumber, String couponCode) {
        relVoucherDetail.setVisibility(View.VISIBLE);
        tvCouponName.setText(couponName);
        String couponDetailHtml = String.format(getContext().getString(R.string.caption_checkout_voucher_detail), remainNumber, couponCode);
        ViewUtil.renderHtml(tvCouponDetail, couponDetailHtml);

        BigDecimal min = BigDecimal.ONE;
        BigDecimal max = BigDecimal.valueOf(Math.min(mVoucher.getMaxUseCount(), remainNumber));
        mNpvNumber.setRange(min, max);
        mNpvNumber.setUpdateNumberListener(this::renderVoucher);
        renderVoucher(min);
    }

    /**
     * Asks the session to apply the promotion with the chosen quantity and code. On success the
     * returned order replaces the session's order before the listener runs, so the listener sees
     * the applied voucher. On error the controls are unlocked again so the user can retry.
     */
    private void executePromotionV2() {
        mOrderSession.executePromotionV2(
                mPromotion, ValueUtil.stripTrailingZeros(mNpvNumber.getNumber()),
                etVoucher.getText().toString(), new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel order) {
                        mOrderSession.setOrder(order);
                        mLoading.dismiss();
                        if (mListener != null) {
                            mListener.onVoucherApplied();
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable err) {
                        mLoading.dismiss();
                        ErrorUtil.handle(getContext(), err);
                        updateOperateState(true);
                    }
                });
    }

    /**
     * 导航至扫一扫
     */
    private void navigateScan() {
        // Opens a full-screen scanner in coupon mode, offset below the status bar. A scanned
        // result is written into the code field and queried at once, so no extra tap on the query
        // button is needed.
        ScannerPopup scannerPopup = new ScannerPopup(this.getContext());
        scannerPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setScanType("coupon");
        scannerPopup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String resultContent) {
                etVoucher.setText(resultContent);
                queryConsume();
            }

            @Override
            public void onRequestQrCode(String url) {

            }
        });
        scannerPopup.showAtLocation(etVoucher, Gravity.TOP | Gravity.START, 0, QMUIDisplayHelper.getStatusBarHeight(App.getContext()));
    }

    /**
     * Shows the count and sets both the discount and coupon price to voucher value × the counter's
     * current number. For example, a value of 20 with 3 selected shows 60 in both views.
     */
    private void renderVoucher(BigDecimal count) {
        tvChecked.setText(ValueUtil.stripTrailingZeros(count));
        tvDiscount.setText(ValueUtil.formatPrice(mVoucher.getVoucherValue().multiply(mNpvNumber.getNumber())));
        tvCouponPrice.setText(ValueUtil.formatPrice(mVoucher.getVoucherValue().multiply(mNpvNumber.getNumber())));

    }

    /**
     * Shows the loading dialog while the voucher query runs, then renders the deal title,
     * remaining count and coupon code from the reply.
     */
    private class PrepareConsumeObserver extends DefaultObserver<PrepareConsumeModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mLoading.show();
        }

        @Override
        public void onNext(PrepareConsumeModel model) {
            mLoading.dismiss();
            String couponName = model.getDealTitle();
            int remainNumber = model.getCount();
            String couponCode = model.getCouponCode();
            renderVoucherInfo(couponName, remainNumber, couponCode);
        }

        @Override
        public void onError(Throwable error) {
            mLoading.dismiss();
            ErrorUtil.handle(getContext(), error);
        }
    }

    /**
     * Locks the controls as verification starts. On success it hands off to executePromotionV2,
     * which unlocks them only on error, because on success the dialog closes.
     */
    private class ThirdPartyVerifyObserver extends DefaultObserver<ThirdPartyVerifyModel> {
        @Override
        protected void onStart() {
            super.onStart();
            updateOperateState(false);
        }

        @Override
        public void onNext(ThirdPartyVerifyModel model) {
            executePromotionV2();
        }

        @Override
        public void onError(Throwable error) {
            mLoading.dismiss();
            updateOperateState(true);
            ErrorUtil.handle(getContext(), error);
        }
    }

    /**
     * Same flow as PrepareConsumeObserver, but reads the gift name and gift count from a
     * VoucherPrepareConsumeModel.
     */
    private final class VoucherPrepareConsumeObserver extends DefaultObserver<VoucherPrepareConsumeModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mLoading.show();
        }

        @Override
        public void onNext(@NonNull VoucherPrepareConsumeModel t) {
            super.onNext(t);
            mLoading.dismiss();
            String couponName = t.getGiftName();
            int remainNumber = t.getGiftCount();
            String couponCode = t.getCouponCode();
            renderVoucherInfo(couponName, remainNumber, couponCode);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoading.dismiss();
            ErrorUtil.handle(getContext(), e);
        }
    }

    /**
     * Same flow as ThirdPartyVerifyObserver, but for replies typed as VoucherPrepareConsumeModel.
     */
    private final class ThirdVerifyObserver extends DefaultObserver<VoucherPrepareConsumeModel> {
        @Override
        protected void onStart() {
            super.onStart();
            updateOperateState(false);
        }

        @Override
        public void onNext(@NonNull VoucherPrepareConsumeModel t) {
            super.onNext(t);
            executePromotionV2();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoading.dismiss();
            updateOperateState(true);
            ErrorUtil.handle(getContext(), e);
        }
    }
}
