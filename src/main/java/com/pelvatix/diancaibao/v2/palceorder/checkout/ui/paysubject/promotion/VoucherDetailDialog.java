/*
 * Lets the user pick how many vouchers of one voucher-group promotion to apply to the current
 * order, then applies them through the order session. On creation the views are looked up, the
 * back and confirm buttons are wired, and the counter is limited to between one and the voucher
 * group's maximum use count; every counter change redraws the face value and the usable amount.
 * Confirming validates the count, shows a loading dialog and calls executePromotionVoucherV2.
 * Success notifies the optional listener and closes the dialog; failure hides the loading dialog,
 * reports the error and leaves the dialog open for another try.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.diancaibao.v2.misc.ViewUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.util.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.math.BigDecimal;

public class VoucherDetailDialog extends Dialog {
    private static final String LOG_TAG = "VoucherDetailDialog";

    private Button mBtnPositive;
    private TextView mTvTitle;
    private TextView mTvUsed;
    private TextView mTvValue;
    private TextView mTvMaxNumber;
    private CustomCarCounterView mNpvNumber;
    private Button btnBack;
    private Button btnConfirm;

    private OnVoucherApplyListener mListener;
    private final OrderSession mOrderSession;
    private final BigDecimal mUnpaid;
    private final ExecuteV2Model mPromotion;
    private final LoadingDialog mLoading;
    /**
     * Both are set in init, and only after its null checks pass; renderVoucher and validateInput
     * read mVoucher, so they rely on init having completed.
     */
    private ExecuteV2Model.Promotion.VouchGroup mVoucher;
    private ExecuteV2Model.Promotion mPromotionItem;

    public VoucherDetailDialog(Context context, OrderSession orderSession, ExecuteV2Model promotion) {
        super(context, R.style.common_dialog);
        mOrderSession = orderSession;
        mPromotion = promotion;
        // The unpaid amount is read once, when the dialog is built, so later changes to the order
        // do not update it.
        mUnpaid = mOrderSession.getOrder().getUnpaidAmount();
        mLoading = new LoadingDialog(context);
        // Taps outside the dialog do not close it; the header back button dismisses it instead.
        setCanceledOnTouchOutside(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_checkout_promotion_voucher_detail);
        // initView must run first because initEvent and init dereference the view fields it fills.
        initView();
        initEvent();
        init();
    }

    private void initEvent() {
        btnBack.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v -> onConfirmClick());
    }

    private void initView() {
        mBtnPositive = findViewById(R.id.mdbui_btn_partial_dialog_header_positive);
        mTvTitle = findViewById(R.id.mdbui_tv_partial_dialog_header_title);
        mTvUsed = findViewById(R.id.tv_checkout_promotion_voucher_used);
        mTvValue = findViewById(R.id.tv_checkout_promotion_voucher_value);
        mNpvNumber = findViewById(R.id.npv_checkout_promotion_voucher_number);
        mTvMaxNumber = findViewById(R.id.btn_checkout_promotion_voucher_max_number);
        btnBack = findViewById(R.id.mdbui_btn_partial_dialog_header_negative);
        btnConfirm = findViewById(R.id.btn_checkout_promotion_voucher_confirm);
    }


    private void onConfirmClick() {
        final BigDecimal number = validateInput();
        // validateInput has already shown a toast when it returns null.
        if (number == null) {
            return;
        }
        mLoading.show();
        // intValue is exact here because validateInput rejects counts that are not whole numbers.
        mOrderSession.executePromotionVoucherV2(mPromotion, number.intValue(),
                new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel model) {
                        mLoading.dismiss();
                        if (mListener != null) {
                            mListener.onVoucherApplied();
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable err) {
                        mLoading.dismiss();
                        // The dialog stays open after a failure, so the user can change the count
                        // and confirm again.
                        ErrorUtil.handle(getContext(), err);
                    }
                });
    }

    public void setOnVoucherApplyListener(OnVoucherApplyListener listener) {
        mListener = listener;
    }

    private void init() {
        mBtnPositive.setVisibility(View.INVISIBLE);
        // Without a promotion or a voucher group the dialog closes right away, the rest of the
        // setup is skipped, and mVoucher stays null.
        if (mPromotion.getPromotion() == null || mPromotion.getPromotion().getVouchGroup() == null) {
            dismiss();
            return;
        }
        mPromotionItem = mPromotion.getPromotion();
        mVoucher = mPromotionItem.getVouchGroup();
        // The counter is limited to 1..maxUseCount; for a maximum of 3 it accepts 1, 2 or 3.
        mNpvNumber.setRange(BigDecimal.ONE, new BigDecimal(mVoucher.getMaxUseCount()));
        mNpvNumber.setUpdateNumberListener(this::renderVoucher);
        mTvTitle.setText(mPromotionItem.getPromotionName());
        final String hint = String.format(
                getContext().getString(R.string.caption_checkout_voucher_max_number),
                mVoucher.getMaxUseCount());
        ViewUtil.renderHtml(mTvMaxNumber, hint);
        // The first render uses one voucher, matching the counter's lower bound.
        renderVoucher(BigDecimal.ONE);
    }

    /**
     * The face value is voucherValue times the count, and the usable amount is capped by the
     * deductible amount. For example, a 20 voucher used 3 times shows 60, and with a deductible
     * amount of 50 the used figure is 50.
     */
    private void renderVoucher(BigDecimal number) {
        final BigDecimal value = mVoucher.getVoucherValue().multiply(number);
        mTvValue.setText(ValueUtil.stripTrailingZeros(value));
        final BigDecimal used = ValueUtil.min(value, mVoucher.getDeductibleAmount());
        mTvUsed.setText(ValueUtil.stripTrailingZeros(used));
    }

    /**
     * Returns the counter's value, or null after showing a toast when the value is negative, above
     * maxUseCount or not a whole number, or when reading it throws NumberFormatException. The
     * checks run in that order, so with a maximum of 3 the value 4 gets the exceed-maximum message
     * and 2.5 gets the integer message.
     */
    private BigDecimal validateInput() {
        try {
            final BigDecimal number = mNpvNumber.getNumber();
            if (number.compareTo(BigDecimal.ZERO) < 0) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_invalid_number_input);
                return null;
            }
            if (number.compareTo(new BigDecimal(mVoucher.getMaxUseCount())) > 0) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_voucher_exceed_max_number);
                return null;
            }
            if (!ValueUtil.isIntegerValue(number)) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_require_integer_input);
                return null;
            }
            return number;
        } catch (NumberFormatException ex) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_invalid_number_input);
            return null;
        }
    }

    /**
     * Called after the voucher has been applied successfully, just before the dialog dismisses
     * itself.
     */
    public interface OnVoucherApplyListener {
        public void onVoucherApplied();
    }
}
