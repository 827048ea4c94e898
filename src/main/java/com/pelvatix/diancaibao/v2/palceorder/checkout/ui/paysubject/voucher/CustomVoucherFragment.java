/*
 * Lets the user pay part of an order with a custom voucher pay subject. The user picks a
 * whole-number count from 1 to 999, and the subject's face value and received amount are each
 * multiplied by that count. Confirming sends both totals to the order session's pay set. init runs
 * once the views are bound: initData wires the counter and fills the labels, and renderOrder
 * redraws the unpaid amount whenever the order changes.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.voucher;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.math.BigDecimal;

public class CustomVoucherFragment extends BasePaySubjectFragment {
    private static final String LOG_TAG = CustomVoucherFragment.class.getSimpleName();

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.btn_left)
    Button btnLeft;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.btn_right)
    Button btnRight;
    @SuppressLint("NonConstantResourceId")
    @BindView(com.pelvatix.mendianbao.mdbcore.R.id.tv_title)
    TextView tvTitle;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_checkout_page_custom_voucher_unpaid_amount)
    TextView mTvUnpaidAmount;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_custom_voucher_amount)
    TextView mTvVoucherPrice;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ccv_custom_voucher_count)
    CustomCarCounterView mCcvCount;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_custom_voucher_real_amount)
    TextView mTvVoucherPayPrice;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_custom_voucher_deduction_amount)
    TextView mTvVoucherName;

    /**
     * Stores the pay subject through the base class before any view exists, because initData later
     * reads it as mPaySubject.
     */
    public static CustomVoucherFragment newInstance(PaySubjectModel paySubject) {
        CustomVoucherFragment fragment = new CustomVoucherFragment();
        fragment.putPaySubject(paySubject);
        return fragment;
    }

    /**
     * Total face value to deduct from the order, equal to face value times count. It starts at one
     * voucher, and confirm sends it as the debit amount.
     */
    private BigDecimal mDebitAmount = BigDecimal.ZERO; //可抵扣金额
    /**
     * Total actually received, equal to the per-voucher received amount times count. Confirm sends
     * it alongside the debit amount.
     */
    private BigDecimal mReceiveAmount = BigDecimal.ZERO; //实收金额

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_out_page_custom_voucher, container, false);
    }

    /**
     * Only the unpaid amount depends on the order, so only that label is redrawn when the order
     * changes.
     */
    @Override
    public void onOrderChanged() {
        renderOrder();
    }

    @Override
    public void init() {
        initData();
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        tvTitle.setText(mPaySubject.getSubjectName());
        // Sets the counter to whole numbers between 1 and 999, starting at 1.
        mCcvCount.setAllowDecimal(false);
        mCcvCount.setNumber(BigDecimal.ONE);
        mCcvCount.setMinCount(BigDecimal.ONE);
        mCcvCount.setMaxCount(BigDecimal.valueOf(999));
        mCcvCount.setModifyHint("最大可输入999");
        // Each count change rebuilds both totals from the per-voucher values, not from the
        // previous totals. For example, face value 50 and received 45 at count 3 give a debit of
        // 150 and a receive amount of 135. Only the deduction label is refreshed here.
        mCcvCount.setUpdateNumberListener(count -> {
            mDebitAmount = mPaySubject.getFaceValue().multiply(count);
            mReceiveAmount = mPaySubject.getReceivedAmount().multiply(count);

            Log.i(LOG_TAG, "count: " + count);
            Log.i(LOG_TAG, "getFaceValue: " + mPaySubject.getFaceValue());
            Log.i(LOG_TAG, "getReceivedAmount: " + mPaySubject.getReceivedAmount());
            Log.i(LOG_TAG, "mDebitAmount: " + mDebitAmount);
            Log.i(LOG_TAG, "mReceiveAmount: " + mReceiveAmount);
            mTvVoucherName.setText(ValueUtil.formatPrice(mDebitAmount));
        });
        // setNumber ran before the listener was attached, so the totals for count 1 must be set
        // here. Otherwise they stay at zero and confirm would send zero.
        mDebitAmount = mPaySubject.getFaceValue();
        mReceiveAmount = mPaySubject.getReceivedAmount();
        mTvVoucherPrice.setText(ValueUtil.formatPrice(mDebitAmount));
        // Shows the received amount for a single voucher after the paid-amount caption. This text
        // does not change with the count.
        mTvVoucherPayPrice.setText(requireActivity().getString(R.string.caption_bill_detail_paid_amount_2) + ValueUtil.formatPrice(mPaySubject.getReceivedAmount()));
        mTvVoucherName.setText(ValueUtil.formatPrice(mDebitAmount));
        // Fills the unpaid amount once at start, because onOrderChanged only covers later changes.
        renderOrder();
    }

    private void initView() {
        btnLeft.setVisibility(View.VISIBLE);
    }

    private void renderOrder() {
        // While no order session is attached the redraw is skipped, and the unpaid label keeps its
        // previous text.
        if (mOrderSession != null) {
            OrderModel orderModel = mOrderSession.getOrder();
            mTvUnpaidAmount.setText(ValueUtil.formatPrice(orderModel.getUnpaidAmount()));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_left, R.id.btn_custom_voucher_confirm})
    public void onViewClicked(View view) {
        // Back closes this fragment without touching the order. Confirm submits the totals for the
        // current count.
        switch (view.getId()) {
            case R.id.btn_left:
                finishFragment();
                break;
            case R.id.btn_custom_voucher_confirm:
                updateOrderPaySet(mDebitAmount, mReceiveAmount);
                break;
            default:
                break;
        }
    }

    private void updateOrderPaySet(BigDecimal debitAmount, BigDecimal receiveAmount) {
        // Both result paths below hide this loading indicator again.
        showLoading();
        mOrderProvider.getOrderSession().updatePaySet(mPaySubject, debitAmount, receiveAmount, new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel orderModel) {
                // On success the unpaid label is refreshed, other listeners are told the order
                // changed, and then the host removes this screen. The cast requires the host
                // activity to be a PayActivity.
                hideLoading();
                renderOrder();
                notifyOrderChanged();
                ((PayActivity) requireActivity()).removeFragment();
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the fragment stays open with its count unchanged, and the throwable
                // goes to ErrorUtil with the current context.
                hideLoading();
                ErrorUtil.handle(getContext(), throwable);
            }
        });
    }
}
