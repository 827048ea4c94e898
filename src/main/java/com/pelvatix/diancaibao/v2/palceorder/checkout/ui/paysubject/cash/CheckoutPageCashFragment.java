/*
 * Takes a cash payment for one pay subject during checkout. The order's unpaid amount is kept in
 * mUnpaid, and as the cashier types on the number pad the screen shows the entered amount and the
 * change owed against that figure. On confirm, the amount returned by ValueUtil.min of the unpaid
 * amount and the entry is written to the order session's pay set. On success the screen resets,
 * reports the order change and closes itself through PayActivity. renderOrder is the one place
 * that resets the pad and labels; it runs from init, from onOrderChanged and after a successful
 * payment.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.cash;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public class CheckoutPageCashFragment extends BasePaySubjectFragment {
    private static final String LOG_TAG = CheckoutPageCashFragment.class.getSimpleName();

    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.tv_checkout_page_cash_unpaid)
    TextView mTvUnpaid;
    @BindView(R.id.tv_checkout_page_cash_change)
    TextView mTvChange;
    @BindView(R.id.tv_checkout_page_cash_input)
    TextView mTvInput;
    @BindView(R.id.np_checkout_page_cash_pad)
    NumberPad mNpPad;
    @BindView(R.id.tv_checkout_page_cash_paid)
    TextView tvCheckoutPageCashPaid;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;

    /**
     * Balance that change and payment are measured against. renderOrder reloads it only while an
     * order session exists, so it stays zero until one is present.
     */
    private BigDecimal mUnpaid = BigDecimal.ZERO;

    /**
     * Stores the pay subject through putPaySubject so initView can show its name and the payment
     * can be booked under it.
     */
    public static CheckoutPageCashFragment newInstance(PaySubjectModel paySubject) {
        CheckoutPageCashFragment fragment = new CheckoutPageCashFragment();
        fragment.putPaySubject(paySubject);
        return fragment;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_out_page_cash, container, false);
    }

    @Override
    public void onOrderChanged() {
        Log.v(LOG_TAG, "onOrderChanged()");
        renderOrder();
    }

    @Override
    public void init() {
        initView();
        renderOrder();
    }

    private void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(mPaySubject.getSubjectName());
        mNpPad.setOnInputListener(new NumberPad.OnInputListener() {
            @Override
            public void onConfirmed(BigDecimal value) {
                // When the pad reports zero, the amount is re-read from the input text. Text that
                // is not a plain number leaves the amount at zero.
                if (value.compareTo(BigDecimal.ZERO) == 0 && !value.toPlainString().equals(mTvInput.getText().toString())) {
                    try {
                        value = new BigDecimal(mTvInput.getText().toString());
                    } catch (NumberFormatException e) {
                        Log.w(LOG_TAG, "onConfirmed(): input is not a number: " + mTvInput.getText());
                    }
                }
                BigDecimal pay = ValueUtil.min(mUnpaid, value);
                Log.v(LOG_TAG, "onConfirmed(): mUnpaid = " + mUnpaid + ", input = " + value + ", pay = " + pay);
                // A zero result shows a toast and sends no request.
                if (pay.compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_cash_unpaid_is_zero);
                    return;
                }
                // Loading stays up until the session answers, and both callbacks hide it.
                showLoading();
                mOrderProvider.getOrderSession().updatePaySet(mPaySubject, pay, new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel order) {
                        // Order after success: renderOrder resets the pad and loads the new unpaid
                        // amount, notifyOrderChanged passes the change on, and only then does the
                        // fragment remove itself from PayActivity.
                        hideLoading();
                        renderOrder();
                        notifyOrderChanged();
                        ((PayActivity) (getActivity())).removeFragment();
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        ErrorUtil.handle(getContext(), t);
                    }
                });
            }

            @Override
            public void onChanged(String value) {
                // Change is computed from the pad's numeric value, not from the text passed in.
                // With mUnpaid 30 and input 50 the change is 20; with input 20 it is 0, never
                // negative.
                BigDecimal input = mNpPad.getValue();
                BigDecimal change = (input.compareTo(mUnpaid) > 0) ? input.subtract(mUnpaid) : BigDecimal.ZERO;
                mTvInput.setText(value);
                tvCheckoutPageCashPaid.setText(ValueUtil.formatPrice(input));
                mTvChange.setText(ValueUtil.formatPrice(change));
            }
        });
    }

    private void renderOrder() {
        // The pad is reset even without an order session. The labels and mUnpaid are refreshed
        // only when a session exists, so otherwise mUnpaid keeps its previous value.
        mNpPad.setValue(BigDecimal.ZERO);
        if (mOrderSession != null) {
            mUnpaid = mOrderSession.getOrder().getUnpaidAmount();
            tvCheckoutPageCashPaid.setText(ValueUtil.formatPrice(BigDecimal.ZERO));
            mTvUnpaid.setText(ValueUtil.formatPrice(mUnpaid));
            mTvInput.setText(ValueUtil.stripTrailingZeros(BigDecimal.ZERO));
            mTvChange.setText(ValueUtil.stripTrailingZeros(BigDecimal.ZERO));
            Log.v(LOG_TAG, "renderOrder(): mUnpaid = " + mUnpaid + ", " + mUnpaid.stripTrailingZeros().toPlainString());
        }
    }

    /**
     * Back button: leaves this screen without booking anything.
     */
    @OnClick(R.id.btn_left)
    public void onClick() {
        ((PayActivity) (getActivity())).removeFragment();
    }
}
