/*
 * Cash checkout screen: a number pad lets the cashier key in the cash received, shows paid and
 * change amounts as keys are pressed, and on confirm writes the payment into the order session.
 * When a second, standard pay subject is supplied, the entered amount is treated as foreign
 * currency: the unpaid balance is converted into it by the pay subject's exchange rate, and change
 * is shown in both currencies. init must run once the views are bound; it wires the pad in
 * initView, then calls renderOrder, which loads the rate and unpaid balance that every later
 * keystroke and confirm rely on. After a successful payment the order is re-rendered, listeners
 * are notified, and the hosting PayActivity removes this fragment.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.cash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.math.BigDecimal;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class CheckoutPageCashFragmentV2 extends BasePaySubjectFragment {
    private static final String LOG_TAG = "CheckoutPageCashFragmentV2";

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
    @BindView(R.id.tv_checkout_page_cash_shoudao)
    TextView tvCheckoutPageCashShoudao;

    @BindView(R.id.ll_checkout_page_cash)
    LinearLayout llCheckoutPageCash;
    @BindView(R.id.tv_checkout_page_cash_currency)
    TextView tvCheckoutPageCashCurrency;
    @BindView(R.id.rl_checkout_page_cash_standard_currency)
    RelativeLayout rlCheckoutPageCashStandardCurrency;
    @BindView(R.id.tv_checkout_page_cash_standard_currency)
    TextView tvCheckoutPageCashStandardCurrency;
    @BindView(R.id.tv_checkout_page_cash_standard_currency_unpaid_label)
    TextView tvCheckoutPageCashStandardCurrencyUnpaidLabel;
    @BindView(R.id.tv_checkout_page_cash_standard_currency_unpaid)
    TextView tvCheckoutPageCashStandardCurrencyUnpaid;
    @BindView(R.id.tv_checkout_page_cash_standard_currency_paid_label)
    TextView tvCheckoutPageCashStandardCurrencyPaidLabel;
    @BindView(R.id.tv_checkout_page_cash_standard_currency_paid)
    TextView tvCheckoutPageCashStandardCurrencyPaid;
    @BindView(R.id.tv_checkout_page_cash_standard_currency_change_label)
    TextView tvCheckoutPageCashStandardCurrencyChangeLabel;
    @BindView(R.id.tv_checkout_page_cash_standard_currency_change)
    TextView tvCheckoutPageCashStandardCurrencyChange;
    @BindView(R.id.tv_checkout_page_cash_unpaid_label)
    TextView tvCheckoutPageCashUnpaidLabel;
    @BindView(R.id.tv_checkout_page_cash_paid_label)
    TextView tvCheckoutPageCashPaidLabel;
    @BindView(R.id.tv_checkout_page_cash_change_label)
    TextView tvCheckoutPageCashChangeLabel;
    @BindView(R.id.rl_checkout_page_cash_currency)
    RelativeLayout rlCheckoutPageCashCurrency;
    @BindView(R.id.content_container)
    RelativeLayout contentContainer;

    private PaySubjectModel standardPaySubject;//本位币
    /**
     * Unpaid balance in the pay subject's own currency, refreshed by renderOrder; it stays zero
     * until renderOrder finds an order session.
     */
    private BigDecimal mUnpaid = BigDecimal.ZERO;
    /**
     * Copied from the pay subject on each renderOrder and null until then, so
     * calculationUnPaidAmount must not run before the first render.
     */
    private BigDecimal exchangeRate;//汇率
    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;

    public CheckoutPageCashFragmentV2() {
    }

    /**
     * Both subjects travel through the fragment arguments; passing null for standardPaySubject
     * selects the single-currency path in init, initView and the confirm handler.
     */
    public static CheckoutPageCashFragmentV2 newInstance(PaySubjectModel cash, PaySubjectModel standardPaySubject) {
        CheckoutPageCashFragmentV2 fragment = new CheckoutPageCashFragmentV2();
        Bundle args = new Bundle();
        args.putParcelable("arg_pay_subject", cash);
        args.putParcelable("arg_standard_pay_subject", standardPaySubject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_check_out_page_cash2, container, false);
        return contentView;
    }

    @Override
    public void onOrderChanged() {
        renderOrder();
    }

    @Override
    public void init() {
        // requireNonNull throws NullPointerException if the fragment was created without
        // arguments; a missing standard subject only leaves the field null.
        standardPaySubject = Objects.requireNonNull(getArguments()).getParcelable("arg_standard_pay_subject");
        // Labels and the pad listener are set up first, then renderOrder fills in the amounts and
        // resets the pad.
        initView();
        renderOrder();
    }

    private void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(mPaySubject.getSubjectName());
        tvCheckoutPageCashShoudao.setText(String.format(getString(R.string.caption_cash_checkout_receive), mPaySubject.getSubjectName()));
        // Without a standard subject the currency row is hidden and the standard label shows the
        // cash subject's own name.
        if (standardPaySubject == null) {
            rlCheckoutPageCashCurrency.setVisibility(View.GONE);
            tvCheckoutPageCashStandardCurrency.setText(mPaySubject.getSubjectName());
        } else {
            rlCheckoutPageCashCurrency.setVisibility(View.VISIBLE);
            tvCheckoutPageCashCurrency.setText(mPaySubject.getSubjectName());
            tvCheckoutPageCashStandardCurrency.setText(standardPaySubject.getSubjectName());
        }

        mNpPad.setOnInputListener(new NumberPad.OnInputListener() {
            @Override
            public void onConfirmed(BigDecimal value) {
                // When the pad reports zero but the input text is not that zero, the text is
                // parsed directly; e.g. text 12.5 with a pad value of 0 confirms 12.5.
                if (value.compareTo(BigDecimal.ZERO) == 0 && !value.toPlainString().equals(mTvInput.getText().toString())) {
                    try {
                        value = new BigDecimal(mTvInput.getText().toString());
                    } catch (NumberFormatException ignored) {
                        // Unfinished or non-plain expression: keep the pad value.
                    }
                }
                if (standardPaySubject == null) {//币种相同时
                    // ValueUtil.min caps the amount at mUnpaid, and a zero entry pays the whole
                    // balance: with unpaid 80, entering 100 records 80, entering 30 records 30,
                    // entering 0 records 80.
                    BigDecimal diff = ValueUtil.min(mUnpaid, value);
                    if (diff.compareTo(BigDecimal.ZERO) == 0) {
                        diff = mUnpaid;
                    }
                    // Loading is shown before the asynchronous update and hidden again in both
                    // callbacks.
                    showLoading();
                    mOrderProvider.getOrderSession().updatePaySet(mPaySubject, diff, new
                            OnResultListener<OrderModel>() {
                                @Override
                                public void onSuccess(OrderModel data) {
                                    hideLoading();
                                    // Re-rendering before notifying resets the pad and amounts to
                                    // the new balance; removeFragment then returns to the host
                                    // screen.
                                    renderOrder();
                                    notifyOrderChanged();
                                    ((PayActivity) requireActivity()).removeFragment();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    ErrorUtil.handle(getContext(), e);
                                }
                            });
                } else {//币种不相同时
                    // In the foreign path the entry is not capped: with mUnpaid 20, entering 25
                    // records 25, while zero records the converted full balance.
                    BigDecimal diff;
                    if (value.compareTo(BigDecimal.ZERO) == 0) {//支付外币为0时 -> 支全款
                        diff = mUnpaid;
                    } else {
                        diff = value;
                    }
                    showLoading();
                    mOrderProvider.getOrderSession().updatePaySetForeign(mPaySubject, diff, new
                            OnResultListener<OrderModel>() {
                                @Override
                                public void onSuccess(OrderModel data) {
                                    hideLoading();
                                    renderOrder();
                                    notifyOrderChanged();
                                    ((PayActivity) requireActivity()).removeFragment();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    ErrorUtil.handle(getContext(), e);
                                }
                            });
                }
            }

            @Override
            public void onChanged(String expression) {
                // Each keystroke refreshes the displayed amounts without touching the order.
                calculationUnPaidAmount(expression);
            }
        });
    }

    /**
     * 根据输入计算实收与找零
     */
    private void calculationUnPaidAmount(String expression) {
        mTvInput.setText(expression);
        // Amounts are taken from the pad's value, not from the expression text.
        BigDecimal value = mNpPad.getValue();
        // Converted to standard currency by multiplying; with rate 7, entering 25 gives 175.
        BigDecimal payStandardValue = value.multiply(exchangeRate);
        mUnpaid.multiply(exchangeRate);

        tvCheckoutPageCashPaid.setText(ValueUtil.stripTrailingZerosSpan(value));
        tvCheckoutPageCashStandardCurrencyPaid.setText(ValueUtil.stripTrailingZerosSpan(payStandardValue));

        // Standard change is measured against the order's unpaid amount in standard units: unpaid
        // 140 and paid 175 give change 35, and anything at or below 140 shows 0.
        BigDecimal finalUnPaid = mOrderModel.getUnpaidAmount();
        BigDecimal standard_diff;
        if (payStandardValue.compareTo(finalUnPaid) > 0) {
            standard_diff = payStandardValue.subtract(finalUnPaid);
        } else {
            standard_diff = BigDecimal.ZERO;
        }
        tvCheckoutPageCashStandardCurrencyChange.setText(ValueUtil.stripTrailingZerosSpan(standard_diff));


        BigDecimal diff;
        // Foreign change uses mUnpaid in pay-subject units: with mUnpaid 20 and 25 entered, change
        // is 5.
        if (value.compareTo(mUnpaid) > 0) {
            diff = value.subtract(mUnpaid);
        } else {
            diff = BigDecimal.ZERO;
        }
        mTvChange.setText(ValueUtil.stripTrailingZerosSpan(diff));
    }

    private void renderOrder() {
        // The rate is reread on every render, before anything in this method uses it.
        exchangeRate = mPaySubject.getExchangeRate();
        // The pad is reset to zero even when there is no session.
        mNpPad.setValue(BigDecimal.ZERO);
        if (mOrderSession != null) {
            OrderModel order = mOrderSession.getOrder();
            //订单金额(外币) = 订餐金额(本币)/汇率(换算成外币)
            if (standardPaySubject == null) {//币种相同时
                mUnpaid = order.getUnpaidAmount();
            } else {//币种不相同时
                // Converted with two decimals, rounding half-up: a standard balance of 100 at rate
                // 7 becomes 14.29.
                mUnpaid = order.getUnpaidAmount().divide(exchangeRate, 2, BigDecimal.ROUND_HALF_UP);
            }
            mTvUnpaid.setText(ValueUtil.stripTrailingZerosSpan(this.mUnpaid));
            // The standard-currency row shows the order's unconverted unpaid amount in both paths.
            tvCheckoutPageCashStandardCurrencyUnpaid.setText(ValueUtil.stripTrailingZerosSpan(
                    order.getUnpaidAmount()));
            // Paid, input and change are cleared so the screen matches the zeroed pad.
            tvCheckoutPageCashPaid.setText(ValueUtil.stripTrailingZerosSpan(BigDecimal.ZERO));
            mTvInput.setText(ValueUtil.stripTrailingZeros(BigDecimal.ZERO));
            mTvChange.setText(ValueUtil.stripTrailingZerosSpan(BigDecimal.ZERO));
        }
    }

    /**
     * The back button closes this fragment without recording any payment.
     */
    @OnClick(R.id.btn_left)
    public void onClick() {
        ((PayActivity) requireActivity()).removeFragment();
    }

}
