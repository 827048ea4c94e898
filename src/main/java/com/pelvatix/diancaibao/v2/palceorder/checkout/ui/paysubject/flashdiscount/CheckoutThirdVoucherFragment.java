/*
 * Redeems a third-party voucher against the order in two requests. A code, typed or scanned, is
 * sent to `VoucherPrepareConsumeUseCase` in `queryVoucher`. The returned voucher is kept in
 * `mPrepareConsumeModel` and shown with a preset usage count. `confirmToConsume` then sends the
 * voucher code, the order key from `mOrderStoreV2`, the chosen count and `voucherType` to
 * `ThirdVerifyUseCase`. On success it notifies listeners of the order change and asks
 * `PayActivity` to remove the fragment. Both requests depend on `voucherType`, which is derived
 * from the pay subject key in `init`.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.misc.SpanHelper;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.R;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.ThirdVerifyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.VoucherPrepareConsumeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.VoucherPrepareConsumeModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

@SuppressLint({"NonConstantResourceId"})
public class CheckoutThirdVoucherFragment extends BasePaySubjectFragment {

    public static BasePaySubjectFragment newInstance(PaySubjectModel paySubjectModel) {
        CheckoutThirdVoucherFragment paySubjectFragment = new CheckoutThirdVoucherFragment();
        paySubjectFragment.putPaySubject(paySubjectModel);
        return paySubjectFragment;
    }


    // Does nothing: the voucher panel and its preset count are only recomputed on the next
    // successful query.
    @Override
    public void onOrderChanged() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.pelvatix.diancaibao.v2.R.layout.fragment_third_voucher, container,false);
    }

    // `voucherType` is set before any request can be built. The use cases are created last, still
    // before any click handler can use them.
    @Override
    public void init() {
        initData();
        updateView();
        initUseCase();
    }

    // Sent with both the prepare and the verify request. The key "ps_51010520" maps to 1, and
    // every other key, including "ps_11310020", maps to 0.
    private int voucherType;
    private void initData() {
        String subjectKey = mPaySubject.getSubjectKey();

        switch (subjectKey) {
            case "ps_11310020":
                voucherType=0;
                break;
            case "ps_51010520":
                voucherType=1;
                break;
            default:
                voucherType=0;
                break;
        }
    }
    private ThirdVerifyUseCase mThirdVerifyUseCase;
    private VoucherPrepareConsumeUseCase prepareConsumeUseCase;
    private void initUseCase() {
        mThirdVerifyUseCase = App.getMdbService().create(ThirdVerifyUseCase.class);
        prepareConsumeUseCase = App.getMdbService().create(VoucherPrepareConsumeUseCase.class);
    }

    // 优惠券名称
    @BindView(2131298631)
    TextView tvVoucherName;
    // 面额
    @BindView(2131298624)
    TextView tvVoucherAmount;
    // 购买金额
    @BindView(2131298625)
    TextView tvVoucherBuyAmount;
    // 最多可使用
    @BindView(2131298007)
    TextView tvCanUsedNum;
    // 使用数量
    @BindView(2131296518)
    CustomCarCounterView cccvThirdVoucherNum;
    // 主页面
    @BindView(2131297169)
    LinearLayout llContainer;

    @BindView(2131296405)
    Button mBtnLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private void updateView() {
        mBtnLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mPaySubject.getSubjectName());
    }

    // Makes the voucher panel visible and fills in the name, face value, purchase price and
    // maximum count. The maximum count also caps the counter.
    private void renderVoucherData(VoucherPrepareConsumeModel prepareConsumeModel) {
        llContainer.setVisibility(View.VISIBLE);
        tvVoucherName.setText(prepareConsumeModel.getGiftName());
        BigDecimal giftValue = prepareConsumeModel.getGiftValue();
        tvVoucherAmount.setText(ValueUtil.stripTrailingZeros(giftValue));
        tvVoucherBuyAmount.setText(ValueUtil.stripTrailingZeros(prepareConsumeModel.getCouponBuyPrice()));

        tvCanUsedNum.setText(SpanHelper.start()
                .next(requireContext().getString(com.pelvatix.diancaibao.v2.R.string.caption_most_can_use)).setTextColor(Color.parseColor("#787878"))
                .next(String.valueOf(prepareConsumeModel.getGiftCount())).setTextColor(Color.parseColor("#FF6600")).setTextSize(16)
                .next(requireContext().getString(com.pelvatix.diancaibao.v2.R.string.caption_zhang)).setTextColor(Color.parseColor("#787878"))
                .get());
        // The preset count is how many whole vouchers fit in the unpaid amount, capped at
        // `giftCount`. It stays "0" when the face value is zero, negative or larger than the
        // unpaid amount.
        int giftCount = prepareConsumeModel.getGiftCount();
        cccvThirdVoucherNum.setMaxCount(BigDecimal.valueOf(giftCount));

        // 订单应付金额
        BigDecimal unpaidAmount = mOrderSession.getOrder().getUnpaidAmount();
        //最多使用券数量 面额*最多使用券数 才是闪惠支付金额
        // 在回填最多使用券数量的时候 看一下订单实际应该支付多少钱

        String card = String.valueOf(0);
        // Requiring a positive face value also keeps the division below from dividing by zero.
        if (giftValue.compareTo(unpaidAmount) <= 0 && giftValue.compareTo(BigDecimal.ZERO) > 0) {
            // The quotient is rounded down to a whole number, so both 95.00 / 20 and 95 / 20
            // give 4.
            BigDecimal divide = unpaidAmount.divide(giftValue, 0, RoundingMode.DOWN);
            // With 95 unpaid and a face value of 20, the quotient is 4. If `giftCount` is 3, the
            // counter shows 3. If it is 10, the counter shows 4.
            if (divide.compareTo(BigDecimal.valueOf(giftCount)) > 0) {
                card = String.valueOf(giftCount);
            } else {
                card = ValueUtil.stripTrailingZeros(divide);
            }
        }

        cccvThirdVoucherNum.setNumber(card);

    }
    // Set only by a successful prepare request, so it is null until the first voucher has been
    // found. A failed later query leaves the previous voucher in place.
    private VoucherPrepareConsumeModel mPrepareConsumeModel;

    // One handler serves the back, scan, query and confirm views, each mapped by id to one action
    // below. The back action casts the host to `PayActivity`.
    @OnClick({2131296405, 2131297127, 2131297067, 2131296357})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297067:
                queryVoucher();
                break;
            case 2131296357:
                confirmToConsume();
                break;
            case 2131297127:
                navigateScan();
                break;
            case 2131296405:
                ((PayActivity) requireActivity()).removeFragment();
                break;
            default:
                break;
        }
    }

    // A count of zero or less shows a toast. With no prepared voucher nothing is sent.
    // `toPlainString` sends the count without exponent notation, for example "3".
    private void confirmToConsume() {
        BigDecimal number = cccvThirdVoucherNum.getNumber();
        if (number.compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtil.showWithoutIconToast(requireContext(), com.pelvatix.diancaibao.v2.R.string.caption_please_input_used_num);
            return;
        }
        if (mPrepareConsumeModel != null) {
            ThirdVerifyUseCase.Params params = ThirdVerifyUseCase.Params.forVerify(mPrepareConsumeModel.getCouponCode(), mOrderStoreV2.getOrder().getSaasOrderKey(), number.toPlainString(), voucherType);
            mThirdVerifyUseCase.execute(new VerifyObserver(), params);
        }
    }

    @BindView(2131296671)
    EditText mEtInput;

    // The popup fills the screen from the top-left corner. A successful scan writes the code into
    // the input and runs the same `queryVoucher` path as a manual query.
    private void navigateScan() {
        ScannerPopup scannerPopup = new ScannerPopup(getContext());
        scannerPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setScanType("meituanDiscount");
        scannerPopup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String s) {
                mEtInput.setText(s);
                queryVoucher();
            }

            @Override
            public void onRequestQrCode(String code) {

            }
        });
        scannerPopup.showAtLocation(mEtInput, Gravity.START | Gravity.TOP, 0, 0);
    }

    // The input is trimmed first, so a blank or whitespace-only entry is rejected with a toast,
    // and the trimmed code is what gets sent.
    private void queryVoucher() {
        String input = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtil.showWithoutIconToast(requireContext(), com.pelvatix.diancaibao.v2.R.string.caption_please_input_code);
            return;
        }
        VoucherPrepareConsumeUseCase.Params params = VoucherPrepareConsumeUseCase.Params.forPrepareConsume(input, mOrderStoreV2.getOrder().getSaasOrderKey(), voucherType);
        prepareConsumeUseCase.execute(new PrepareConsumeObserver(), params);
    }

    // Each use case is disposed and then set to null, so a repeated call skips disposal instead of
    // disposing twice.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (prepareConsumeUseCase != null) {
            prepareConsumeUseCase.dispose();
            this.prepareConsumeUseCase = null;
        }
        if (mThirdVerifyUseCase != null) {
            mThirdVerifyUseCase.dispose();
            this.mThirdVerifyUseCase = null;
        }
    }

    private class PrepareConsumeObserver extends DefaultObserver<VoucherPrepareConsumeModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        /**
         * The model is stored before rendering, so `confirmToConsume` always uses the voucher
         * currently on screen.
         */
        @Override
        public void onNext(VoucherPrepareConsumeModel model) {
            hideLoading();
            mPrepareConsumeModel = model;
            renderVoucherData(model);
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            ErrorUtil.handle(requireContext(), e);
        }
    }

    //核销回调
    private class VerifyObserver extends DefaultObserver<VoucherPrepareConsumeModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        /**
         * The returned model is not read. Success only notifies listeners that the order changed
         * and closes this fragment.
         */
        @Override
        public void onNext(@NonNull VoucherPrepareConsumeModel thirdVerifyModel) {
            hideLoading();
            notifyOrderChanged();
            ((PayActivity) requireActivity()).removeFragment();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            hideLoading();
            ErrorUtil.handle(requireContext(), e);
        }
    }


}
