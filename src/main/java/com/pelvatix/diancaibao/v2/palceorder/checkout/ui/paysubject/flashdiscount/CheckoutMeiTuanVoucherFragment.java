/*
 * Redeems a voucher as a payment for the current order in two server steps. The cashier types or
 * scans a code, and queryVoucher sends it with the order key to the prepare-consume use case.
 * PrepareConsumeObserver keeps the returned model, shows the voucher's name, value, buy price and
 * usable count, and caps the counter at that count. confirmToConsume then sends the prepared
 * coupon code and the chosen count to the verify use case, and VerifyObserver reports the order
 * change and closes the screen. Both use cases are created in init and disposed in onDestroyView,
 * and voucherType, picked from the pay subject key, goes with both requests.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.misc.SpanHelper;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.MeiTuanVerifyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.VoucherPrepareConsumeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.VoucherPrepareConsumeModel;

import io.reactivex.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * @Package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount
 * @Description: 美团团购券
 */

public class CheckoutMeiTuanVoucherFragment extends BasePaySubjectFragment {


    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_can_used_num)
    TextView tvCanUsedNum;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_voucher_name)
    TextView tvVoucherName;
    @BindView(R.id.rl_meituan_op)
    LinearLayout rlMeituanOp;
    @BindView(R.id.et_meituan_input)
    EditText etMeituanInput;
    @BindView(R.id.tv_voucher_amount)
    TextView tvVoucherAmount;
    @BindView(R.id.cccv_meituan_voucher_num)
    CustomCarCounterView cccvMeituanVoucherNum;
    @BindView(R.id.tv_voucher_buy_amount)
    TextView tvVoucherBuyAmount;
    /**
     * Context saved in onAttach; the toasts, error handling and string lookups use it.
     */
    private Context mContext;
    private VoucherPrepareConsumeUseCase prepareConsumeUseCase;
    private MeiTuanVerifyUseCase meiTuanVerifyUseCase;
    /**
     * Result of the last successful query. It supplies the coupon code sent for verification, and
     * confirm does nothing until it is set.
     */
    private VoucherPrepareConsumeModel mPrepareConsumeModel;
    private String inputCode;
    /**
     * Sent with both the query and the verify request. init sets it to 0 or 1 from the subject
     * key, and any other key leaves it at 0.
     */
    private int voucherType = 0;

    public static BasePaySubjectFragment newInstance(PaySubjectModel paySubject) {
        CheckoutMeiTuanVoucherFragment fragment = new CheckoutMeiTuanVoucherFragment();
        fragment.putPaySubject(paySubject);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_meituan_voucher, container, false);
    }

    @Override
    public void init() {
        // Objects.equals is used so that a null subject key falls through to the default type
        // instead of throwing.
        if (Objects.equals("ps_11310020", mPaySubject.getSubjectKey())) {
            voucherType = 0;
        } else if (Objects.equals("ps_51010520", mPaySubject.getSubjectKey())) {
            voucherType = 1;
        }
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(mPaySubject.getSubjectName());
        // queryVoucher and confirmToConsume use these fields directly, so they rely on init having
        // run.
        prepareConsumeUseCase = App.getMdbService().create(VoucherPrepareConsumeUseCase.class);
        meiTuanVerifyUseCase = App.getMdbService().create(MeiTuanVerifyUseCase.class);

    }

    /**
     * Empty: an order change made elsewhere neither refreshes nor clears this screen.
     */
    @Override
    public void onOrderChanged() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @OnClick({R.id.btn_left, R.id.iv_meituan_scan, R.id.btn_confirm, R.id.img_meituan_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                ((PayActivity) requireActivity()).removeFragment();
                return;
            case R.id.btn_confirm:
                confirmToConsume();
                break;
            case R.id.iv_meituan_scan:
                navigateScan();
                break;
            case R.id.img_meituan_query:
                queryVoucher();
                break;
        }
    }

    private void confirmToConsume() {
        // The count comes from the counter, which a successful query sets to 1 with the voucher's
        // usable count as its maximum. A count of zero shows a toast instead.
        BigDecimal buyNum = cccvMeituanVoucherNum.getNumber();
        if (buyNum.compareTo(BigDecimal.ZERO) > 0) {
            if (mPrepareConsumeModel != null) {
                showLoading();
                // The coupon code comes from the prepared model, not from the input box. Editing
                // the box after a query therefore does not change which voucher is verified until
                // the query runs again. With a count above zero but no prepared model, the tap
                // does nothing.
                meiTuanVerifyUseCase.execute(new VerifyObserver(), MeiTuanVerifyUseCase.Params.forVerify(mPrepareConsumeModel.getCouponCode(), mOrderStoreV2.getOrder().getSaasOrderKey(), buyNum.toPlainString(), voucherType));
            }
        } else {
            ToastUtil.showWithoutIconToast(mContext, R.string.caption_please_input_used_num);

        }

    }

    private void navigateScan() {
        // Opens a full-screen scanner popup anchored to the input box. A scanned code fills the
        // box and is queried straight away, the same as tapping the query button.
        ScannerPopup scannerPopup = new ScannerPopup(getContext());
        scannerPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setScanType("meituanDiscount");
        scannerPopup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String code) {
                etMeituanInput.setText(code);
                queryVoucher();
            }

            @Override
            public void onRequestQrCode(String codeUrl) {

            }
        });
        scannerPopup.showAtLocation(etMeituanInput, Gravity.START | Gravity.TOP, 0, 0);
    }

    private void queryVoucher() {
        // The code is trimmed before the empty check, so input made only of spaces gets the same
        // toast as an empty box.
        inputCode = etMeituanInput.getText().toString().trim();
        if (TextUtils.isEmpty(inputCode)) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.caption_please_input_code);
            return;
        }
        showLoading();
        prepareConsumeUseCase.execute(new PrepareConsumeObserver(), VoucherPrepareConsumeUseCase.Params.forPrepareConsume(inputCode, mOrderStoreV2.getOrder().getSaasOrderKey(), voucherType));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes both use cases along with the view, since their observers write to this
        // fragment's views.
        if (prepareConsumeUseCase != null) prepareConsumeUseCase.dispose();
        if (meiTuanVerifyUseCase != null) meiTuanVerifyUseCase.dispose();
    }

    private class PrepareConsumeObserver extends DisposableObserver<VoucherPrepareConsumeModel> {

        @Override
        public void onNext(VoucherPrepareConsumeModel model) {
            hideLoading();
            mPrepareConsumeModel = model;
            llContainer.setVisibility(View.VISIBLE);
            tvVoucherName.setText(model.getGiftName());
            tvVoucherAmount.setText(model.getGiftValue().toPlainString());
            tvVoucherBuyAmount.setText(model.getCouponBuyPrice().toPlainString());
            tvCanUsedNum.setText(SpanHelper
                    .start()
                    .next(mContext.getString(R.string.caption_most_can_use))
                    .setTextColor(Color.parseColor("#787878"))
                    .next(String.valueOf(model.getGiftCount()))
                    .setTextColor(Color.parseColor("#FF6600"))
                    .setTextSize(16)
                    .next(mContext.getString(R.string.caption_zhang))
                    .setTextColor(Color.parseColor("#787878"))
                    .get());
            // Capping the counter at the usable count and resetting it to 1 means a new query
            // discards any count chosen for the previous voucher.
            cccvMeituanVoucherNum.setMaxCount(BigDecimal.valueOf(model.getGiftCount()));
            cccvMeituanVoucherNum.setNumber("1");
        }

        @Override
        public void onError(Throwable t) {
            hideLoading();
            ErrorUtil.handle(mContext, t);
        }

        @Override
        public void onComplete() {

        }
    }

    private class VerifyObserver extends DisposableObserver<VoucherPrepareConsumeModel> {
        @Override
        public void onNext(VoucherPrepareConsumeModel model) {
            // Notifies the order change before removing the fragment, in the same order the cash
            // screen uses after a successful payment.
            hideLoading();
            notifyOrderChanged();
            ((PayActivity) Objects.requireNonNull(getActivity())).removeFragment();
        }

        @Override
        public void onError(Throwable t) {
            hideLoading();
            ErrorUtil.handle(mContext, t);
        }

        @Override
        public void onComplete() {
            hideLoading();
        }
    }
}
