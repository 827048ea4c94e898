/*
 * Lets the cashier pay part or all of the unpaid order balance with one "other" pay subject,
 * typing the amount on a NumberPad. init sets up the pad and the title and then calls renderOrder.
 * renderOrder reads the order session into mUnpaid and the labels and runs again after each order
 * change. On confirm, the amount is capped at mUnpaid and sent through updatePaySet. On success
 * the screen refreshes, the order change is announced, and PayActivity removes the fragment. On
 * error the fragment stays open. While the cashier types, onChanged clamps the pad to the unpaid
 * amount so the displayed input never goes over it.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.other;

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

public class CheckoutPageOtherPayFragment extends BasePaySubjectFragment {
    private static final String LOG_TAG = CheckoutPageOtherPayFragment.class.getSimpleName();

    /**
     * Stores the pay subject through putPaySubject. initView later reads it as mPaySubject for the
     * title and updatePaySet uses it.
     */
    public static CheckoutPageOtherPayFragment newInstance(PaySubjectModel paySubject) {
        CheckoutPageOtherPayFragment fragment = new CheckoutPageOtherPayFragment();
        fragment.putPaySubject(paySubject);
        return fragment;
    }

    @BindView(R.id.tv_checkout_page_other_unpaid) TextView mTvUnpaid;
    @BindView(R.id.tv_checkout_page_total) TextView mTvBillAmount;
    @BindView(R.id.tv_checkout_page_other_input) TextView mTvInput;
    @BindView(R.id.np_checkout_page_other_pad) NumberPad mNpPad;

    @BindView(R.id.btn_left) Button btnLeft;
    @BindView(com.pelvatix.mendianbao.mdbcore.R.id.tv_title) TextView tvTitle;
    @BindView(R.id.btn_right) Button btnRight;

    /**
     * The order's unpaid amount, refreshed by renderOrder. Both the confirm cap and the typing
     * clamp use it.
     */
    private BigDecimal mUnpaid = BigDecimal.ZERO;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_out_page_other, container, false);

        return view;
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
                // A zero from the pad is replaced by the number parsed from mTvInput. renderOrder
                // fills mTvInput with the unpaid amount, so confirming an untouched pad pays the
                // whole balance.
                if (value.compareTo(BigDecimal.ZERO) == 0 && !(value.equals(mTvInput.getText()))) {
                    value = new BigDecimal(mTvInput.getText().toString());
                }
                // Never pays more than is owed. With 50 unpaid and 80 entered, 50 is paid.
                BigDecimal pay = ValueUtil.min(mUnpaid, value);
                Log.v(LOG_TAG, "onConfirmed(): mUnpaid = " + mUnpaid + ", input = "
                        + value + ", pay = " + pay);
                // Happens when the balance is already zero. A toast is shown and nothing is sent.
                if (pay.compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_cash_unpaid_is_zero);
                    return;
                }

                showLoading();
                mOrderProvider.getOrderSession().updatePaySet(
                        mPaySubject,
                        pay,
                        new OnResultListener<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel o) {
                                // After success the labels refresh, other screens are notified,
                                // and the fragment removes itself through PayActivity.
                                hideLoading();
                                renderOrder();
                                notifyOrderChanged();
                                ((PayActivity) getActivity()).removeFragment();
                            }

                            @Override
                            public void onError(Throwable t) {
                                // On failure the loading state is cleared and the fragment stays
                                // open, so the cashier can try again.
                                hideLoading();
                                ErrorUtil.handle(getContext(), t);
                            }
                        });
            }

            @Override
            public void onChanged(String inputText) {
                BigDecimal value = mNpPad.getValue();
                // Below the unpaid amount, the typed text is shown as is. At or above it, both the
                // pad and the text are set to the unpaid amount. With 30 unpaid, typing 45 shows
                // 30.
                if (value.compareTo(mUnpaid) < 0) {
                    mTvInput.setText(inputText);
                } else {
                    BigDecimal pay = ValueUtil.min(value, mUnpaid);
                    mNpPad.setValue(pay, false);
                    mTvInput.setText(ValueUtil.stripTrailingZeros(pay));
                }
            }
        });
    }

    private void renderOrder() {
        // Resetting the pad to zero each time makes a confirm without typing fall through to the
        // mTvInput value set below.
        mNpPad.setValue(BigDecimal.ZERO);
        // Without a session, the labels and mUnpaid keep their previous values.
        if (mOrderSession != null) {
            OrderModel order = mOrderSession.getOrder();
            mTvBillAmount.setText(ValueUtil.formatPrice(order.getTotalAmount()));

            mUnpaid = order.getUnpaidAmount();
            mTvUnpaid.setText(ValueUtil.formatPrice(mUnpaid));
            mTvInput.setText(ValueUtil.stripTrailingZeros(mUnpaid));
            Log.v(LOG_TAG, "renderOrder(): mUnpaid = " + mUnpaid + ", " +
                    mUnpaid.stripTrailingZeros().toPlainString());
        }
    }

    /**
     * The left title button closes this pay screen without changing the order.
     */
    @OnClick(R.id.btn_left)
    public void onClicked() {
        ((PayActivity) getActivity()).removeFragment();
    }
}
