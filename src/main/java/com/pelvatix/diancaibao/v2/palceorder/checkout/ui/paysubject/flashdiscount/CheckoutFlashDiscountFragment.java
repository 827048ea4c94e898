/*
 * Lets the cashier redeem a flash-discount voucher against the current order and record it as a
 * payment on the order session. The cashier types or scans a voucher code. `checkBill` sends the
 * code and the order to `ThirdPartyVerifyUseCase`. `orderPaySet` then writes the verified amount,
 * capped at the unpaid amount, as a pay set through `updatePaySet`. On success the session order
 * is replaced, listeners are notified and the fragment asks `PayActivity` to remove it. The two
 * use cases are created in `init` and disposed in `onDestroyView`.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode.GetQrCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.ThirdPartyVerifyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper.ThirdPartyVerifyModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"NonConstantResourceId"})
public class CheckoutFlashDiscountFragment extends BasePaySubjectFragment {
    private static final String LOG_TAG = "CheckoutFlashDiscountFragment";

    // Stores the pay subject through `putPaySubject`, so `mPaySubject` is available by the time
    // `init` runs.
    public static CheckoutFlashDiscountFragment newInstance(PaySubjectModel paySubjectModel) {
        CheckoutFlashDiscountFragment fragment = new CheckoutFlashDiscountFragment();
        fragment.putPaySubject(paySubjectModel);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_out_page_flash_discount, container, false);
    }

    // The use cases are created first, so they exist before any click can call `execute`. The
    // header is filled before the bill amount is rendered from the session order.
    @Override
    public void init() {
        initUseCase();
        initView();
        renderOrder();
    }

    private GetQrCodeUseCase mGetQrCodeUseCase;
    private ThirdPartyVerifyUseCase mThirdPartyVerifyUseCase;

    private void initUseCase() {
        mGetQrCodeUseCase = App.getMdbService().create(GetQrCodeUseCase.class);
        mThirdPartyVerifyUseCase = App.getMdbService().create(ThirdPartyVerifyUseCase.class);
    }

    // Both use cases are only assigned in `init`, so `init` must have run before the view is
    // destroyed. Disposing them stops any request still in flight.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mGetQrCodeUseCase.dispose();
        mThirdPartyVerifyUseCase.dispose();
    }

    @BindView(R.id.mdbui_btn_partial_dialog_header_negative)
    Button btnLeft;
    @BindView(R.id.mdbui_tv_partial_dialog_header_title)
    TextView tvTitle;
    @BindView(R.id.mdbui_btn_partial_dialog_header_positive)
    Button btnRight;
    @BindView(R.id.btn_scan)
    ImageView btnScan;
    @BindView(R.id.main_container)
    RelativeLayout mainContainer;
    @BindView(R.id.tv_bill_amount_title)
    TextView tvBillAmountTitle;
    @BindView(R.id.tv_bill_amount)
    TextView tvBillAmount;

    private void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(mPaySubject.getSubjectName());
        mPaySubject.getSubjectKey().equals("ps_11310021");
    }

    // Shows the order's total amount, not its unpaid amount, formatted by `ValueUtil.formatPrice`.
    private void renderOrder() {
        tvBillAmount.setText(ValueUtil.formatPrice(mOrderSession.getOrder().getTotalAmount()));
    }

    // Called when the session order changes, so the displayed total follows payments made
    // elsewhere.
    @Override
    public void onOrderChanged() {
        renderOrder();
    }

    private void getQrCodeInfo() {
        GetQrCodeUseCase.Params params = GetQrCodeUseCase.Params.forMeiTuan(mOrderModel, false, false);
        mGetQrCodeUseCase.execute(new GetQrCodeInfoObserver(), params);
    }

    // Shows the loading state when the request starts and hides it on a result or an error. A
    // result is only written to the log.
    private final class GetQrCodeInfoObserver extends DefaultObserver<QrCodeModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(@NotNull QrCodeModel qrCodeModel) {
            super.onNext(qrCodeModel);
            hideLoading();
            Log.i(LOG_TAG, "onNext: " + qrCodeModel.toString());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.handle(requireActivity(), e);
        }
    }


    @BindView(R.id.et_voucher)
    EditText etVoucher;
    @BindView(R.id.btn_query)
    Button btnQuery;

    // One handler serves three views, chosen by id. The back button casts the host to
    // `PayActivity`, so this fragment must be hosted there.
    @OnClick({R.id.btn_query, R.id.btn_scan, R.id.mdbui_btn_partial_dialog_header_negative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                checkBill();
                break;
            case R.id.btn_scan:
                navigateScan();
                break;
            case R.id.mdbui_btn_partial_dialog_header_negative:
                ((PayActivity) requireActivity()).removeFragment();
                break;
        }
    }

    // An empty field shows a toast and sends no request. Each query builds a fresh observer and
    // passes the current session order along with the code.
    private void checkBill() {
        String code = etVoucher.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.caption_checkout_bill_number_can_not_null);
            return;
        }
        ThirdPartyVerifyUseCase.Params params = ThirdPartyVerifyUseCase.Params.forCheckFlshDiscount(etVoucher.getText().toString(), mOrderSession.getOrder());
        mThirdPartyVerifyUseCase.execute(new ThirdPartyVerifyObserver(), params);
    }

    // The popup fills the screen and is placed one status-bar height from the top. A successful
    // scan writes the code into the field and runs the same `checkBill` path as a manual query.
    private void navigateScan() {
        ScannerPopup scannerPopup = new ScannerPopup(getContext());
        scannerPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        scannerPopup.setScanType("flashDiscount");
        scannerPopup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String s) {
                etVoucher.setText(s);
                checkBill();
            }

            @Override
            public void onRequestQrCode(String code) {

            }
        });
        scannerPopup.showAtLocation(etVoucher, Gravity.START | Gravity.TOP, 0, QMUIDisplayHelper.getStatusBarHeight(App.getContext()));
    }

    // `onNext` does not hide the loading state. It stays visible until the `updatePaySet` callback
    // in `orderPaySet` finishes, because the request isn't complete until the pay set has been
    // saved.
    private class ThirdPartyVerifyObserver extends DefaultObserver<ThirdPartyVerifyModel> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(@NotNull ThirdPartyVerifyModel thirdPartyVerifyModel) {
            orderPaySet(thirdPartyVerifyModel);

        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            ErrorUtil.handle(getContext(), e);
        }
    }

    // The payment amount is the voucher's original price, lowered to the order's unpaid amount
    // when the price reaches or exceeds it. With a price of 50 and 30 unpaid, 30 is paid. With a
    // price of 20 and 30 unpaid, 20 is paid. With 30 and 30, the unpaid 30 is used.
    private void orderPaySet(ThirdPartyVerifyModel thirdPartyVerifyModel) {

        BigDecimal originalPrice = thirdPartyVerifyModel.getOriginalPrice();

        BigDecimal discountPrice = originalPrice;
        if (thirdPartyVerifyModel.getOriginalPrice().compareTo(mOrderSession.getOrder().getUnpaidAmount()) >= 0) {
            discountPrice = mOrderSession.getOrder().getUnpaidAmount();
        }
        // On success the session order is replaced before `notifyOrderChanged`, so listeners,
        // including `onOrderChanged` here, read the updated amounts. Only after that is the
        // fragment removed.
        mOrderSession.updatePaySet(mPaySubject, discountPrice, new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel orderModel) {
                hideLoading();
                mOrderSession.setOrder(orderModel);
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
